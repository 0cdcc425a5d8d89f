/*
 * Looks up a locally stored image filter named by a bracketed tag in a prompt. Each bracketed
 * match is tried in order against the filter table by its bare name. The first hit returns that
 * filter's id and premium flag, with the tag removed from the prompt. A prompt with no tag, no
 * matching tag, or any error yields Empty.
 */
package com.valsavo.genzart.usecase.filter

import androidx.compose.runtime.Stable
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import javax.inject.Inject

class FindImageFilterUseCase @Inject constructor(
    private val imageFilterDao: ImageFilterDao,
) {

    class StyleIsMissingException : IllegalStateException("Style is missing")

    sealed class Result {

        @Stable
        data class Exist(
            val id: String,
            val prompt: String,
            val isPremium: Boolean,
        ) : Result()

        @Stable
        object Empty : Result()
    }

    suspend fun find(prompt: String): Result {
        try {
            val allPatterns: List<String> = getAllPatterns(prompt)
            if (allPatterns.isEmpty()) throw StyleIsMissingException()

            var result: Result.Exist? = null

            // The first pattern that names a stored filter wins
            for (pattern in allPatterns) {
                result = fetchResult(
                    name = prepareName(pattern),
                    prompt = preparePrompt(prompt, pattern),
                )

                if (result != null) break
            }

            if (result == null) throw StyleIsMissingException()

            return Result.Exist(
                id = result.id,
                prompt = result.prompt,
                isPremium = result.isPremium,
            )
        } catch (e: Exception) {
            // StyleIsMissingException covers the expected no-tag and no-match cases, so only other
            // failures are printed.
            if (e !is StyleIsMissingException) e.printStackTrace()

            return Result.Empty
        }
    }

    private suspend fun fetchResult(name: String, prompt: String): Result.Exist? {
        val db: ImageFilterDb? = imageFilterDao.getByName(name = name)
        return if (db != null) {
            Result.Exist(
                id = db.id,
                prompt = prompt,
                isPremium = db.isPremium,
            )
        } else {
            null
        }
    }

    private fun getAllPatterns(prompt: String): List<String> {
        // The pattern is greedy and does not span newlines. So for "[a] x [b]" on one line, it
        // yields the single match "[a] x [b]", which prepareName turns into "a x b".
        val regex: Regex = "\\[.+]".toRegex()
        return regex.findAll(prompt)
            .map { it.value }
            .toList()
    }

    private fun prepareName(pattern: String): String {
        return pattern.replace("[", "").replace("]", "")
    }

    private fun preparePrompt(prompt: String, pattern: String): String {
        // The newline-prefixed form is removed first so that a tag on its own line leaves no
        // trailing break: "cat\n[Anime]" becomes "cat", not "cat\n".
        return prompt.replace("\n$pattern", "").replace(pattern, "")
    }

}
