/*
 * Refreshes the local image filter table from the remote repository and preloads each filter's
 * image. Fetched filters are narrowed to the visible ones, mapped to database rows and written
 * with replaceAll. Then each row's imageUrl is requested through the Coil loader. Errors are
 * printed, not propagated.
 */
package com.valsavo.genzart.usecase.filter

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.model.ImageFilter
import com.valsavo.genzart.repository.firebase.ImageFilterFirebaseRepository
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadImageFilterUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: ImageFilterFirebaseRepository,
    private val imageFilterDao: ImageFilterDao,
    private val imageLoader: ImageLoader,
) {

    // Runs in the background; the caller does not wait for the result
    suspend fun load() {
        // The job runs in a fresh scope with its own Job on the IO dispatcher. load returns at
        // once, and the work is not cancelled along with the caller's scope.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val fetched: List<ImageFilter> = repository.getAll()
                val visible: List<ImageFilter> = fetched.filter { it.isVisible }
                val dbs: List<ImageFilterDb> = visible.map { ImageFilterMapper.mapToDb(it) }
                // The table is replaced before any image is requested, so the stored filters do
                // not depend on the image loads.
                imageFilterDao.replaceAll(filters = dbs)
                dbs.forEach {
                    imageLoader.load(it.imageUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun ImageLoader.load(url: String) {
        val request: ImageRequest = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        // execute suspends until each request completes, so images are fetched one after another.
        execute(request)
    }

}
