/*
 * Mirrors one Firestore document as a Post in a state flow, passes each change to collectors, and
 * can copy the current value into the local database through the mapper. Values appear only after
 * sync, and calling sync again removes the previous listener so only one document is watched.
 */
package com.valsavo.genzart.service

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PostSessionService @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val dao: PostDao,
    private val mapper: PostMapper
) {
 /**
  * Null before sync, after clear, after a listener error, or when the snapshot is missing.
  */
 private val post = MutableStateFlow<Post?>(null)
 private var firebaseListener: ListenerRegistration? = null

 suspend fun collect(block: (Post?) -> Unit) {
  // A StateFlow never completes, so this suspends until the caller's coroutine is cancelled; block
  // gets the current value first, then each distinct change.
  post.onEach { block(it) }.collect()
 }

 fun clear() {
  this.post.value = null
 }

 fun sync(id: String) {
  firebaseListener?.remove()
  firebaseListener = repository.getRef(id).addSnapshotListener { snapshot, e ->
   if (e != null) {
    e.printStackTrace()
    this.post.value = null
   } else {
    this.post.value = snapshot?.toObject(Post::class.java)
   }
  }
 }

 suspend fun updateLocalData() {
  try {
   // Does nothing while no post is held; mapping or save failures are printed and swallowed.
   post.value?.let {
    val dbPost = mapper.mapToDb(it)
    dao.save(dbPost)
   }
  } catch (e: Exception) {
   e.printStackTrace()
  }
 }
}
