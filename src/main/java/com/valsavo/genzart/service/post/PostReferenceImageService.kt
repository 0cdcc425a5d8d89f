/*
 * Tracks the one reference image currently picked for a post and links the remote repository, the
 * local Room table and a paged list of a user's images. The selection lives in a private state
 * flow: select and clear change it, getImage exposes it read-only, and fetchImageData maps
 * whatever is selected at that moment into ImageData. The paged list converts each stored item
 * into the UI model, and save writes remotely before writing locally.
 */
package com.valsavo.genzart.service.post

import android.net.Uri
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class PostReferenceImageService @Inject constructor(
    private val referenceImageDao: ReferenceImageDao,
    private val factory: ReferenceImagePagerFactory,
    private val mapper: ReferenceImageMapper,
    private val repository: PostReferenceImageFirebaseRepository
) {

    data class ImageData(
        val id: String,
        val url: String,
        val strength: Float,
    )

    /**
     * Null means no image is selected, and fetchImageData then returns null.
     */
    private val _image = MutableStateFlow<ReferenceImageUi?>(null)
    private val image = _image.asStateFlow()

    fun getImagesPager(userId: String): Flow<PagingData<ReferenceImageUi>> {
        /**
         * Each item is mapped only as its page loads, and each call builds a fresh pager for the
         * given user.
         */
        return factory.getPager(userId).flow.map { data -> data.map { mapper.mapToUi(it) } }
    }

    fun getImage(): StateFlow<ReferenceImageUi?> = image

    fun select(image: ReferenceImageUi) {
        _image.postValue(image)
    }

    fun clear() {
        _image.postValue(null)
    }

    /**
     * Reads the selection once at call time, so later changes do not affect the returned
     * ImageData.
     */
    fun fetchImageData(): ImageData? = image.value?.let { mapper.mapToData(it) }

    suspend fun save(model: ReferenceImage) {
        // The remote save runs first, so if it throws, the local insert is skipped.
        repository.save(model)
        referenceImageDao.insert(mapper.mapToDb(model))
    }

    suspend fun getById(id: String) = repository.getById(id)

    suspend fun uploadImage(id: String, userId: String, uri: Uri): String {
        return repository.uploadImage(id, userId, uri)
    }

}
