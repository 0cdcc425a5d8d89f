// Stand-in for the app's generation backend (the AI server behind network/api/PostApi), not the
// real service. Its 14 endpoints answer under <local>/api/ (the Remote Config stand-in's URLs);
// every result is computed from the request, and generated works are written where the app's
// session services listen for them: documents in the Firestore stand-in (imagePosts, stories,
// avatars, with the fields of the app's Post model) and media through the Storage stand-in. Each
// request is done before it is answered, so the documents exist when the app reads them back.
package stubs.server

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.dto.post.GetUserPostsDto
import com.valsavo.genzart.network.dto.post.PostDto
import com.valsavo.genzart.network.dto.post.UpscaleImageDto
import com.valsavo.genzart.network.dto.post.avatar.AvatarUrlResultDto
import com.valsavo.genzart.network.dto.post.avatar.DownloadAvatarDto
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarDto
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerateAudioDto
import com.valsavo.genzart.network.dto.post.generation.GenerateImageDto
import com.valsavo.genzart.network.dto.post.generation.GenerateVoiceStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerationImageByImageDto
import com.valsavo.genzart.network.dto.post.generation.RealtimeImageGenerationDto
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingDto
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingResultDto
import com.valsavo.genzart.network.dto.post.modify.PostMasksDto
import com.valsavo.genzart.network.dto.post.modify.PostMasksResultDto
import com.valsavo.genzart.network.dto.post.story.RequestVideoUriDto
import com.valsavo.genzart.network.dto.post.story.VideoUriResultDto
import java.awt.image.BufferedImage
import java.util.Date

internal object GenerationBackend {
    private const val PAGE_SIZE = 10
    private val published = listOf("imagePosts", "stories", "avatars")
    private val db get() = FirebaseFirestore.getInstance()

    fun handle(req: Request, name: String) {
        if (req.method != "POST") throw HttpError(405, "Use POST")
        val feed = Regex("feed/u=([^&/]*)&pageNum=(\\d+)").matchEntire(name)
        when {
            feed != null -> req.json(200, feed(feed.groupValues[1], feed.groupValues[2].toInt()))
            name == "user-posts" -> req.json(200, userPosts(req.parse(GetUserPostsDto::class.java)))
            name == "generate-image" -> ack(req, generateImage(req.parse(GenerateImageDto::class.java)))
            name == "generate-image-by-image" -> ack(req, generateByImage(req.parse(GenerationImageByImageDto::class.java)))
            name == "realtime-image-generation" -> ack(req, realtime(req.parse(RealtimeImageGenerationDto::class.java)))
            name == "generate-audio" -> ack(req, audio(req.parse(GenerateAudioDto::class.java)))
            name == "voice-to-story" -> ack(req, voiceStory(req.parse(GenerateVoiceStoryDto::class.java)))
            name == "generate-avatar" -> ack(req, avatar(req.parse(GenerateAvatarDto::class.java)))
            name == "generate-avatar-story" -> ack(req, avatarStory(req.parse(GenerateAvatarStoryDto::class.java)))
            name == "download-avatar" -> req.json(200, downloadAvatar(req.parse(DownloadAvatarDto::class.java)))
            name == "upscale-image" -> ack(req, upscale(req.parse(UpscaleImageDto::class.java)))
            name == "segmentation" -> req.json(200, masks(req.parse(PostMasksDto::class.java)))
            name == "inpainting" -> req.json(200, inpaint(req.parse(PostInpaintingDto::class.java)))
            name == "story-video" -> req.json(200, video(req.parse(RequestVideoUriDto::class.java)))
            else -> throw HttpError(404, "No endpoint /api/$name")
        }
    }

    private fun ack(req: Request, id: String) = req.json(200, mapOf("message" to "OK", "uuid" to id))

    // region common

    private class Style(val code: Int, val name: String, val prompt: String, val premium: Boolean) {
        val text get() = "$name, $prompt"
    }

    /** The image filter with [code] as the store holds it (code 0, or an unknown one, is no style). */
    private fun style(code: Int): Style = db.collection("imageFilters").whereEqualTo("filterCode", code).get().result.documents.firstOrNull()
        .let { Style(code, it?.getString("filterName").orEmpty(), it?.getString("prompt").orEmpty(), it?.getBoolean("isPremium") == true) }

    private fun need(value: String, name: String): String = value.ifBlank { throw HttpError(400, "$name is missing") }

    private fun size(width: Int, height: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) throw HttpError(400, "Width and height must be positive")
        return width.coerceAtMost(2048) to height.coerceAtMost(2048)
    }

    /** A premium request needs a subscription, a free subscription or a coin on the user's profile (else 402). */
    private fun requireAccess(userId: String, premium: Boolean) {
        if (!premium) return
        val user = db.collection("users").document(userId).get().result
        val access = user.getString("userState") == "subscribed" || user.getBoolean("freeSubscription") == true || (user.getLong("coins") ?: 0L) > 0L
        if (!access) throw HttpError(402, "This style needs a subscription or a coin")
    }

    /** A new work's document: the fields of the app's Post model (plus userId, which its own queries use). */
    private fun work(id: String, userId: String, prompt: String, filterCode: Int, width: Int, height: Int, imageUrl: String, vararg more: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>(
            "postId" to id, "userUuid" to userId, "userId" to userId, "prompt" to prompt, "filterCode" to filterCode,
            "width" to width, "height" to height, "imageUrl" to imageUrl, "creationDate" to Date(), "publicationDate" to null,
            "likes" to emptyList<String>(), "flags" to emptyList<String>(), "views" to emptyList<String>(), "fakeLikesCount" to 0,
        ).apply { putAll(more) }

    private fun jpeg(path: String, img: BufferedImage) = Media.put(path, Art.jpeg(img))

    private fun captioned(img: BufferedImage, text: String) = Art.cover(img, img.width, img.height).also { Art.caption(it, text) }

    private fun document(collection: String, id: String): DocumentSnapshot =
        db.collection(collection).document(need(id, "id")).get().result.takeIf { it.exists() } ?: throw HttpError(404, "No $collection/$id")

    // endregion

    // region lists

    @Suppress("UNCHECKED_CAST")
    private fun flags(doc: DocumentSnapshot) = (doc["flags"] as? List<String>).orEmpty()

    private fun newestPublished(docs: List<DocumentSnapshot>, viewer: String, page: Int, own: Boolean = false): List<PostDto> = docs
        .filter { (own || it["publicationDate"] is Timestamp) && viewer !in flags(it) }
        .sortedByDescending { it["publicationDate"] as? Timestamp ?: it["creationDate"] as? Timestamp }
        .drop(page.coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)
        .map { dto(it) }

    /** The published works of everyone (images, stories, avatars), newest first, ten a page; none the viewer flagged. */
    private fun feed(viewer: String, page: Int) = newestPublished(published.flatMap { db.collection(it).get().result.documents }, viewer, page)

    /** A user's works, newest first; the owner also gets the unpublished ones (the album's hidden works). */
    private fun userPosts(dto: GetUserPostsDto) = newestPublished(
        published.flatMap { db.collection(it).whereEqualTo("userUuid", need(dto.visitedUserId, "visited_user_uuid")).get().result.documents },
        dto.visitingUserId, dto.page, own = dto.visitingUserId == dto.visitedUserId,
    )

    private fun dto(doc: DocumentSnapshot): PostDto {
        val p = doc.toObject(Post::class.java)!!
        val owner = p.userUuid.takeIf { it.isNotBlank() }?.let { db.collection("users").document(it).get().result }
        return PostDto(
            creationDate = p.creationDate, fakeLikesCount = p.fakeLikesCount, filterCode = p.filterCode, imageUrl = p.imageUrl,
            likes = p.likes, imageUrlList = p.imageUrlList, promptList = p.promptList, storyFrames = p.storyFrames,
            storyPrompts = p.storyPrompts, audioUrlList = p.audioUrlList, avatarImageUrls = p.avatarImageUrls,
            postId = p.postId.ifBlank { doc.id }, prompt = p.prompt, publicationDate = p.publicationDate, userUuid = p.userUuid,
            username = owner?.getString("username").orEmpty(), profilePhotoUrl = owner?.getString("photoUrl").orEmpty(),
            width = p.width, height = p.height, highResImageUrl = p.highResImageUrl, views = p.views, connectedAudioUrl = p.connectedAudioUrl,
        )
    }

    // endregion

    // region pictures

    private fun generateImage(dto: GenerateImageDto): String {
        need(dto.id, "image_uuid")
        val style = style(dto.filterCode)
        requireAccess(need(dto.userId, "user_uuid"), style.premium)
        val (w, h) = size(dto.width, dto.height)
        val url = jpeg("posts/${dto.userId}/${dto.id}/image.jpg", Art.draw(dto.prompt, style.text, w, h, Art.hash(dto.prompt, dto.id)))
        db.collection("imagePosts").document(dto.id).set(work(dto.id, dto.userId, dto.prompt, dto.filterCode, w, h, url)).result
        return dto.id
    }

    /** From a reference picture: its light and shade kept by [GenerationImageByImageDto.similarity]; always premium. */
    private fun generateByImage(dto: GenerationImageByImageDto): String {
        need(dto.id, "new_image_uuid")
        requireAccess(need(dto.userId, "user_uuid"), true)
        val style = style(dto.filterCode)
        val (w, h) = size(dto.width, dto.height)
        val img = Art.remix(Media.image(dto.parentImageUrl), dto.prompt, style.text, w, h, Art.hash(dto.prompt, dto.id), dto.similarity, caption = true)
        val url = jpeg("posts/${dto.userId}/${dto.id}/image.jpg", img)
        db.collection("imagePosts").document(dto.id)
            .set(work(dto.id, dto.userId, dto.prompt, dto.filterCode, w, h, url, "fromRefImage" to true, "parentImageId" to dto.parentImageId)).result
        return dto.id
    }

    /**
     * One picture of a realtime story (stories/{image_uuid}): drawn with the session's seed, kept
     * at the place of its call number in imageUrlList/promptList, with its captioned story frame
     * in storyFrames/storyPrompts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun realtime(dto: RealtimeImageGenerationDto): String {
        need(dto.postId, "image_uuid")
        need(dto.userId, "user_uuid")
        val style = style(dto.filterCode)
        val (w, h) = size(dto.width, dto.height)
        val img = Art.draw(dto.prompt, style.text, w, h, dto.seed, caption = false)
        val base = "stories/${dto.userId}/${dto.postId}"
        val image = jpeg("$base/image_${dto.callNumber}.jpg", img)
        val frame = jpeg("$base/frame_${dto.callNumber}.jpg", captioned(img, dto.prompt))
        val ref = db.collection("stories").document(dto.postId)
        db.runTransaction { t ->
            val old = t.get(ref)
            val calls = (old["realtimeCalls"] as? List<Number>).orEmpty().map { it.toInt() }
            fun list(field: String) = (old[field] as? List<String>).orEmpty()
            val entries = calls.indices.associate { calls[it] to listOf(list("imageUrlList"), list("promptList"), list("storyFrames")).map { l -> l.getOrElse(it) { "" } } }
                .plus(dto.callNumber to listOf(image, dto.prompt, frame)).toSortedMap()
            val fields = if (old.exists()) mutableMapOf() else work(dto.postId, dto.userId, dto.prompt, dto.filterCode, w, h, image).toMutableMap()
            fields += mapOf(
                "prompt" to dto.prompt, "filterCode" to dto.filterCode, "imageUrl" to entries.values.first()[0],
                "realtimeCalls" to entries.keys.toList(), "imageUrlList" to entries.values.map { it[0] },
                "promptList" to entries.values.map { it[1] }, "storyFrames" to entries.values.map { it[2] }, "storyPrompts" to entries.values.map { it[1] },
            )
            t.set(ref, fields, SetOptions.merge())
        }.result
        return dto.postId
    }

    private fun upscale(dto: UpscaleImageDto): String {
        val doc = document("imagePosts", dto.postId)
        val img = Media.image(doc.getString("imageUrl").orEmpty())
        val url = jpeg("posts/${doc.getString("userUuid")}/${dto.postId}/high_res.jpg", Art.scale(img, img.width * 2, img.height * 2))
        doc.reference.update("highResImageUrl", url).result
        return dto.postId
    }

    /** Masks of the regions around the tapped point of the given picture; the URLs end in "<mask number>.png". */
    private fun masks(dto: PostMasksDto): PostMasksResultDto {
        need(dto.requestId, "request_id")
        val img = Media.image(dto.imageUrl)
        val doc = db.collection(if (dto.isReferenceImage) "refImages" else "imagePosts").document(need(dto.postId, "image_uuid")).get().result
        val docW = doc.getLong("width")?.toInt()?.takeIf { it > 0 } ?: img.width
        val docH = doc.getLong("height")?.toInt()?.takeIf { it > 0 } ?: img.height
        val point = dto.cursorPositions.firstOrNull() ?: listOf(docW / 2, docH / 2)
        val masks = Art.segment(img, point[0] * img.width / docW, point.getOrElse(1) { docH / 2 } * img.height / docH)
        val base = "modify/${need(dto.userId, "user_uuid")}/${dto.requestId}"
        val urls = masks.mapIndexed { i, mask ->
            Media.put("$base/mask_$i.png", Art.png(Art.maskPicture(mask, img.width, img.height)))
            Media.put("$base/masked_$i.png", Art.png(Art.maskedView(img, mask)))
        }
        return PostMasksResultDto(statusCode = 200, message = "OK", images = urls)
    }

    /** The parent picture changed inside (or outside) the chosen mask; a new post new_image_uuid. */
    private fun inpaint(dto: PostInpaintingDto): PostInpaintingResultDto {
        need(dto.newImageId, "new_image_uuid")
        need(dto.userId, "user_uuid")
        val parent = Media.image(dto.parentImageUrl)
        val maskBytes = Media.stored("modify/${dto.userId}/${need(dto.segmentationId, "segmentation_request_id")}/mask_${dto.maskNumber}.png")
            ?: throw HttpError(404, "No mask ${dto.maskNumber} for request ${dto.segmentationId}")
        val mask = Art.readMask(Art.decode(maskBytes)!!, parent.width, parent.height)
        val style = style(dto.filterCode)
        var img = Art.inpaint(parent, mask, dto.actionType, dto.prompt, style.text, Art.hash(dto.prompt, dto.newImageId))
        if (dto.width > 0 && dto.height > 0 && (dto.width != img.width || dto.height != img.height)) img = Art.scale(img, dto.width, dto.height)
        val url = jpeg("posts/${dto.userId}/${dto.newImageId}/image.jpg", img)
        val parentPrompt = if (dto.isReferenceImage) "" else db.collection("imagePosts").document(need(dto.parentPostId, "parent_image_uuid")).get().result.getString("prompt").orEmpty()
        db.collection("imagePosts").document(dto.newImageId).set(
            work(dto.newImageId, dto.userId, dto.prompt.ifBlank { parentPrompt }, dto.filterCode, img.width, img.height, url, "fromRefImage" to dto.isReferenceImage, "parentImageId" to dto.parentPostId),
        ).result
        return PostInpaintingResultDto(statusCode = 200, message = "OK", imageUrl = url)
    }

    // endregion

    // region sound and stories

    /** Music or a soundscape made from the prompt, connected to the post or story (and listed among a story's tracks). */
    private fun audio(dto: GenerateAudioDto): String {
        need(dto.audioId, "audio_uuid")
        val doc = document(if (dto.postType == "story") "stories" else "imagePosts", dto.postId)
        val prompt = dto.prompt.ifBlank { doc.getString("prompt").orEmpty() }
        val seconds = (Art.words(prompt).size * 1.2).coerceIn(8.0, 20.0)
        val samples = if (dto.audioType == "music") Sound.music(prompt, seconds) else Sound.sound(prompt, seconds)
        val url = Media.put("audio/${need(dto.userId, "user_uuid")}/${dto.audioId}.wav", Sound.wav(samples))
        val fields = mutableMapOf<String, Any?>("connectedAudioUrl" to url)
        if (dto.postType == "story") fields["audioUrlList"] = FieldValue.arrayUnion(url)
        doc.reference.update(fields).result
        return dto.audioId
    }

    /**
     * A story from the user's recording: the voice is cut into parts (one per two seconds, two to
     * six), each part's loudness and brightness choose the words of its scene, and each scene is
     * drawn in the style; the recording is the story's track.
     */
    private fun voiceStory(dto: GenerateVoiceStoryDto): String {
        need(dto.postId, "image_uuid")
        val style = style(dto.filterCode)
        requireAccess(need(dto.userId, "user_uuid"), style.premium)
        val (w, h) = size(dto.width, dto.height)
        val (samples, rate) = try { Sound.read(Media.read(dto.inputVoiceUrl)) } catch (e: IllegalArgumentException) { throw HttpError(400, e.message.orEmpty()) }
        val n = (samples.size / rate.coerceAtLeast(1) / 2).coerceIn(2, 6)
        val moods = listOf("silent", "calm", "gentle", "bright", "wild", "stormy")
        val subjects = listOf("sea", "mountains", "forest", "flowers", "city", "stars")
        val times = listOf("dawn", "morning", "noon", "sunset", "night")
        val prompts = Sound.parts(samples, n).mapIndexed { i, (rms, zcr) ->
            val mood = moods[(rms / 0.05f).toInt().coerceIn(0, moods.size - 1)]
            val subject = subjects[(zcr / 0.03f).toInt().coerceIn(0, subjects.size - 1)]
            "$mood $subject at ${times[i * times.size / n]}"
        }
        val base = "stories/${dto.userId}/${dto.postId}"
        val images = prompts.mapIndexed { i, p -> Art.draw(p, style.text, w, h, dto.seed + i, caption = false) }
        val imageUrls = images.mapIndexed { i, img -> jpeg("$base/image_$i.jpg", img) }
        val frameUrls = images.mapIndexed { i, img -> jpeg("$base/frame_$i.jpg", captioned(img, prompts[i])) }
        db.collection("stories").document(dto.postId).set(
            work(
                dto.postId, dto.userId, prompts.joinToString(". "), dto.filterCode, w, h, imageUrls.first(),
                "imageUrlList" to imageUrls, "promptList" to prompts, "storyFrames" to frameUrls, "storyPrompts" to prompts,
                "audioUrlList" to listOf(dto.inputVoiceUrl),
            ),
        ).result
        return dto.postId
    }

    /** The story as an MP4 of its frames (story frames, else its pictures or avatar pictures). */
    private fun video(dto: RequestVideoUriDto): VideoUriResultDto {
        need(dto.storyId, "story_uuid")
        val doc = db.collection("stories").document(dto.storyId).get().result.takeIf { it.exists() } ?: document("avatars", dto.storyId)
        val p = doc.toObject(Post::class.java)!!
        val urls = p.storyFrames.orEmpty().ifEmpty { p.imageUrlList.orEmpty() }.ifEmpty { p.avatarImageUrls.orEmpty() }.ifEmpty { listOf(p.imageUrl) }.filter { it.isNotBlank() }
        if (urls.isEmpty()) throw HttpError(409, "The story has no frames yet")
        val url = Media.put("stories/${p.userUuid.ifBlank { need(dto.userId, "user_uuid") }}/${dto.storyId}/story.mp4", Video.mp4(urls.map { Media.image(it) }))
        return VideoUriResultDto(message = "OK", videoUrl = url)
    }

    // endregion

    // region avatars

    private fun selfie(referenceImageId: String, userId: String): BufferedImage {
        val ref = document("avatarRefImages", referenceImageId)
        if (ref.getString("userUuid").let { !it.isNullOrBlank() && it != userId }) throw HttpError(403, "The reference image belongs to another user")
        return Media.image(ref.getString("imageUrl").orEmpty())
    }

    /** Portraits (num_samples of them) of the user's reference photo, redrawn after the prompt in the style. */
    private fun avatar(dto: GenerateAvatarDto): String {
        need(dto.avatarId, "avatar_image_uuid")
        val style = style(dto.filterCode)
        requireAccess(need(dto.userId, "user_uuid"), style.premium)
        val (w, h) = size(dto.width, dto.height)
        val photo = selfie(dto.referenceImageId, dto.userId)
        val urls = (0 until dto.samplesNumber.coerceIn(1, 4)).map { i ->
            jpeg("avatars/${dto.userId}/${dto.avatarId}/avatar_$i.jpg", Art.remix(photo, dto.prompt, style.text, w, h, Art.hash(dto.prompt, dto.avatarId, i), 0.55f, caption = false))
        }
        db.collection("avatars").document(dto.avatarId).set(
            work(dto.avatarId, dto.userId, dto.prompt, dto.filterCode, w, h, urls.first(), "avatarImageUrls" to urls, "avatarLiked" to urls.map { false }, "referenceImageId" to dto.referenceImageId),
        ).result
        return dto.avatarId
    }

    /** An avatar story: the reference photo in four scenes (chosen by the story code) and music from the prompt. */
    private fun avatarStory(dto: GenerateAvatarStoryDto): String {
        need(dto.avatarId, "avatar_image_uuid")
        val style = style(dto.filterCode)
        requireAccess(need(dto.userId, "user_uuid"), style.premium)
        val (w, h) = size(dto.width, dto.height)
        val photo = selfie(dto.referenceImageId, dto.userId)
        val scenes = listOf("at dawn by the sea", "in the city at noon", "in a forest with flowers", "under the stars at night", "on the mountains at sunset", "in the clouds")
        val prompts = (0 until 4).map { i -> "${dto.prompt} ${scenes[(dto.storyCode + i).mod(scenes.size)]}".trim() }
        val base = "avatars/${dto.userId}/${dto.avatarId}"
        val urls = prompts.mapIndexed { i, p -> jpeg("$base/avatar_$i.jpg", Art.remix(photo, p, style.text, w, h, Art.hash(p, dto.avatarId), 0.5f, caption = false)) }
        val music = Media.put("$base/music.wav", Sound.wav(Sound.music(dto.prompt.ifBlank { prompts.first() }, 12.0)))
        db.collection("avatars").document(dto.avatarId).set(
            work(
                dto.avatarId, dto.userId, dto.prompt, dto.filterCode, w, h, urls.first(), "avatarImageUrls" to urls, "avatarLiked" to urls.map { false },
                "storyPrompts" to prompts, "connectedAudioUrl" to music, "referenceImageId" to dto.referenceImageId, "contentType" to dto.contentType,
            ),
        ).result
        return dto.avatarId
    }

    /** A full-quality JPEG of one picture of the user's own avatar, or of a published one. */
    @Suppress("UNCHECKED_CAST")
    private fun downloadAvatar(dto: DownloadAvatarDto): AvatarUrlResultDto {
        val doc = document("avatars", dto.avatarId)
        if (doc.getString("userUuid") != dto.userId && doc["publicationDate"] == null) throw HttpError(403, "The avatar belongs to another user")
        val urls = (doc["avatarImageUrls"] as? List<String>).orEmpty()
        val source = urls.getOrNull(dto.avatarIndex) ?: throw HttpError(400, "No avatar picture ${dto.avatarIndex}")
        val url = Media.put("avatars/${dto.userId}/${dto.avatarId}/download_${dto.avatarIndex}.jpg", Art.jpeg(Media.image(source), 0.95f))
        return AvatarUrlResultDto(message = "OK", avatarUrl = url)
    }

    // endregion
}
