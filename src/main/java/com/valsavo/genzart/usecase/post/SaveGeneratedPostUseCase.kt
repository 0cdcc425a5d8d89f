package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

/**
 * Keeps a post that a generation produced: stores it in the local database and puts it at the
 * front of the post service's list, its prompt labelled with the name of its filter.
 */
class SaveGeneratedPostUseCase @Inject constructor(
    private val dao: PostDao,
    private val mapper: PostMapper,
    private val postService: PostService,
    private val imageFilterDao: ImageFilterDao,
    private val datastore: AppPreferencesDatastoreService,
) {

    suspend fun run(post: Post) {
        val postDb = mapper.mapToDb(post)
        // The row is stored before the lookups below, so if one of them throws, the row stays
        // saved but the service list is not updated.
        dao.save(postDb)
        val filterName = imageFilterDao.getNameByCode(post.filterCode)
        // A missing user id is passed to the mapper as an empty string, as in the post service.
        val userId = datastore.getUserId().orEmpty()
        // The UI item is built from the stored row, so the list shows what the database holds.
        postService.insertGeneratedPost(mapper.mapToUi(postDb, userId, filterName))
    }
}
