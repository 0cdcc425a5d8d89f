/*
 * Deletes the signed-in user's content and leaves an emptied profile behind. delete() reads the
 * user id from preferences and fetches all posts, stories, avatars, follower ids and following ids
 * before it changes anything. It then cuts follow links in both directions and removes each item
 * from the remote repository, the local PostDao and PostService, along with its storage files.
 * Finally it saves the blanked profile and logs out. An exception in any step stops the rest and
 * is returned as Result.failure, except storage-file deletions, which are caught per file.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class DeleteProfileUseCase @Inject constructor(
    private val postFirebaseRepository: PostFirebaseRepository,
    private val avatarFirebaseRepository: AvatarFirebaseRepository,
    private val followersFirebaseRepository: FollowersFirebaseRepository,
    private val profileFirebaseRepository: ProfileFirebaseRepository,
    private val logOutUseCase: LogOutUseCase,
    private val postDao: PostDao,
    private val postService: PostService,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService,
    private val firebaseStorage: FirebaseStorage
) {

    /**
     * Each avatar is removed from the remote store, Room and PostService, then its image URL list
     * is deleted; a null list counts as empty.
     */
    private suspend fun deleteAvatars(avatars: List<Post>) {
        avatars.forEach { post ->
            avatarFirebaseRepository.deleteAvatar(post.postId)
            postDao.deleteById(post.postId)
            postService.delete(post.postId)
            removeResourcesFromStorage(post.avatarImageUrls ?: emptyList())
        }
    }

    private suspend fun deletePosts(posts: List<Post>) {
        posts.forEach { post ->
            postFirebaseRepository.deletePost(post.postId)
            postDao.deleteById(post.postId)
            postService.delete(post.postId)
            // imageUrl and connectedAudioUrl are always attempted, while highResImageUrl is
            // skipped when null or blank.
            removeResourceFromStorage(post.imageUrl)
            removeResourceFromStorage(post.connectedAudioUrl)
            if (!post.highResImageUrl.isNullOrBlank()) {
                removeResourceFromStorage(post.highResImageUrl)
            }
        }
    }

    private suspend fun deleteStories(stories: List<Post>) {
        stories.forEach { post ->
            postFirebaseRepository.deleteStory(post.postId)
            postDao.deleteById(post.postId)
            postService.delete(post.postId)
            // Stories can hold several images and audio clips, so both lists go through
            // removeResourcesFromStorage, with null treated as empty.
            removeResourcesFromStorage(post.imageUrlList ?: emptyList())
            removeResourceFromStorage(post.connectedAudioUrl)
            removeResourcesFromStorage(post.audioUrlList ?: emptyList())
        }
    }

    /**
     * Followers are removed one pair at a time, and then removeAllUserFollowers is called with no
     * user argument.
     */
    private suspend fun removeFollowers(userId: String, followers: List<String>) {
        followers.forEach { follower ->
            followersFirebaseRepository.removeFollower(userId, follower)
        }
        followersFirebaseRepository.removeAllUserFollowers()
    }

    private suspend fun removeResourceFromStorage(url: String) {
        try {
            // Public storage URLs are turned into gs:// references for lookup
            val fileRef = firebaseStorage.getReferenceFromUrl(
                url.replace(
                    "https://storage.googleapis.com/",
                    "gs://"
                )
            )
            // await suspends until the delete task finishes, so a failed deletion is thrown here,
            // inside the try.
            fileRef.delete().await()
        } catch (e: Exception) {
            // The error is only printed, so one missing or unparseable file does not stop the
            // other deletions or fail delete().
            e.printStackTrace()
        }
    }

    private suspend fun removeResourcesFromStorage(urlList: List<String>) {
        urlList.forEach { url ->
            removeResourceFromStorage(url)
        }
    }

    private suspend fun unfollowFollowings(userId: String, followings: List<String>) {
        followings.forEach { following ->
            followersFirebaseRepository.unfollowUser(userId, following)
        }
        followersFirebaseRepository.removeAllUserFollowings()
    }

    suspend fun delete(): Result<Unit> {
        return try {
            // A missing id fails the call before any data is read or changed.
            val userId = appPreferencesDatastoreService.getUserId() ?: throw Exception("User id not found")
            val posts = postFirebaseRepository.getUserPosts(userId)
            val stories = postFirebaseRepository.getUserStories(userId)
            val avatars = avatarFirebaseRepository.getAvatarsByUserId(userId)
            val followers = followersFirebaseRepository.getFollowersIds(userId)
            val followings = followersFirebaseRepository.getFollowingsIds(userId)
            // The profile record is kept but cleared of personal data and counters
            val profile = profileFirebaseRepository.getById(userId).copy(
                email = "",
                firstName = "",
                lastName = "",
                gender = "",
                description = "",
                followersCount = 0,
                followingsCount = 0,
                photoUrl = "",
                birthday = null,
                postsCount = 0,
                likesCount = 0,
                isPremium = false
            )
            // If a write fails from here on, the items already removed stay removed and the later
            // steps are not run.
            removeFollowers(userId, followers)
            unfollowFollowings(userId, followings)
            deletePosts(posts)
            deleteStories(stories)
            deleteAvatars(avatars)
            profileFirebaseRepository.save(profile)
            // Logout runs only after the blanked profile has been saved.
            logOutUseCase.logOut()
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
