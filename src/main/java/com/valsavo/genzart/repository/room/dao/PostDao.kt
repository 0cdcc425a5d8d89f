/*
 * Caches posts locally, keyed by _id. It pages a user's own posts or the posts liked by a user,
 * newest first, and offers single-row lookup, save, update and delete. Liked posts are found by a
 * text search in the likes column.
 */
package com.valsavo.genzart.repository.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valsavo.genzart.repository.room.model.PostDb

@Dao
interface PostDao {

    @Query("SELECT * FROM POST WHERE user_id = :userId ORDER BY creation_date DESC")
    fun getAlbumImages(userId: String?): PagingSource<Int, PostDb>

    /**
     * The pattern wraps userId in % wildcards, so a row matches when its likes text contains
     * userId as a substring.
     */
    @Query("SELECT * FROM POST WHERE likes LIKE '%' || :userId || '%' ORDER BY creation_date DESC")
    fun getLikedImages(userId: String?): PagingSource<Int, PostDb>

    @Query("DELETE FROM POST WHERE user_id = :userId")
    suspend fun deleteAlbumImages(userId: String)

    /**
     * Uses the same substring match as getLikedImages, so it deletes the rows that query pages.
     */
    @Query("DELETE FROM POST WHERE likes LIKE '%' || :userId || '%'")
    suspend fun deleteLikedImages(userId: String)

    @Query("DELETE FROM POST WHERE _id = :id")
    suspend fun deleteById(id: String)

    /**
     * LIMIT 1 yields at most one row, and the result is null when the id is absent.
     */
    @Query("SELECT * FROM POST WHERE _id = :id LIMIT 1")
    suspend fun getPostById(id: String?): PostDb?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(posts: List<PostDb>)

    /**
     * REPLACE deletes any row with the same primary key and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(post: PostDb)

    /**
     * Updates the row matching the post's primary key; no row is added if none matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(post: PostDb)
}
