/*
 * Manages avatar reference images. It pages a user's images as UI models, saves new images to the
 * remote repository and then to the local DAO, uploads image files, and tracks the currently
 * selected image in a state flow. select and clear are the only writers of that flow, so observers
 * of image see the latest selection, or null after clear.
 */
package com.valsavo.genzart.service.avatar

import android.net.Uri
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.AvatarReferenceImageMapper
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.paging.avatar.AvatarReferenceImagePagerFactory
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class AvatarReferenceImageService @Inject constructor(
    private val referenceImageDao: AvatarReferenceImageDao,
    private val factory: AvatarReferenceImagePagerFactory,
    internal val mapper: AvatarReferenceImageMapper,
    private val repository: AvatarReferenceImageFirebaseRepository,
) {

    /**
     * Starts as null, meaning no image is selected until select is called.
     */
    private val _image: MutableStateFlow<ReferenceImageUi?> = MutableStateFlow(null)
    val image: StateFlow<ReferenceImageUi?> = _image.asStateFlow()

    fun clear() {
        _image.postValue(null)
    }

    /**
     * Calls the factory on every invocation and converts each item of each emitted page to its UI
     * form as the page is collected.
     */
    fun getImagesPager(userId: String): Flow<PagingData<ReferenceImageUi>> {
        return factory.getPager(userId)
            .flow
            .map { pagingData ->
                pagingData.map { mapper.mapToUi(it) }
            }
    }

    /**
     * The remote save runs first; if it throws, the local insert is skipped.
     */
    suspend fun save(model: ReferenceImage) {
        repository.save(model)
        val db = mapper.mapToDb(model)
        referenceImageDao.insert(db)
    }

    fun select(image: ReferenceImageUi) {
        _image.postValue(image)
    }

    suspend fun uploadImage(
        id: String,
        userId: String,
        uri: Uri,
    ): String {
        return repository.uploadImage(id, userId, uri)
    }

}
