/*
 * Checks the Room DAOs for posts and image filters on a database from RoomModule under
 * Robolectric, and closes it after each test. Posts are read back through their PagingSource
 * queries, using a helper that loads only the first refresh page. Filters are checked through
 * replaceAll and the code lookups.
 */
package com.valsavo.genzart.repository.room

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.valsavo.genzart.di.RoomModule
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import com.valsavo.genzart.repository.room.model.PostDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db = RoomModule.getDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    @Test
    fun postsRoundTripThroughThePagingQueries() = runBlocking {
        val dao = db.postDao()
        dao.saveAll(
            listOf(
                PostDb(postId = "a", userId = "u1", creationDate = Date(1_000), likes = listOf("u2"), prompt = "cat"),
                PostDb(postId = "b", userId = "u1", creationDate = Date(2_000), storyFrames = listOf("f1", "f2")),
                PostDb(postId = "c", userId = "u2", creationDate = Date(3_000))
            )
        )

        val album = dao.getAlbumImages("u1").firstPage()
        // Only u1's posts come back, newest creationDate first: b (2_000) before a (1_000). Post c
        // belongs to u2.
        assertEquals(listOf("b", "a"), album.map { it.postId })
        assertEquals(listOf("f1", "f2"), album.first().storyFrames)
        // a is the only post whose likes list holds u2.
        assertEquals(listOf("a"), dao.getLikedImages("u2").firstPage().map { it.postId })

        dao.deleteById("a")
        assertNull(dao.getPostById("a"))
        // deleteAlbumImages must remove u1's remaining post b and leave u2's post c, as the next
        // two lines check.
        dao.deleteAlbumImages("u1")
        assertEquals(emptyList<PostDb>(), dao.getAlbumImages("u1").firstPage())
        assertEquals("c", dao.getPostById("c")?.postId)
    }

    @Test
    fun filtersAreReplacedAndReadInTheirOrder() = runBlocking {
        val dao = db.imageFilterDao()
        // old is saved first, so the final check shows that replaceAll drops rows missing from the
        // new list.
        dao.saveAll(listOf(ImageFilterDb(id = "old", code = 9, order = 0)))
        dao.replaceAll(
            listOf(
                ImageFilterDb(id = "anime", code = 2, name = "Anime", order = 2),
                ImageFilterDb(id = "photo", code = 1, name = "Photo", order = 1)
            )
        )
        // Rows come back by order, not by insertion: photo (1) before anime (2).
        assertEquals(listOf("photo", "anime"), dao.getAll().map { it.id })
        assertEquals("anime", dao.getIdByCode(2))
        assertEquals("Photo", dao.getNameByCode(1))
        assertNull(dao.getById("old"))
    }

    /**
     * Loads with a null key and a load size of 20, enough for the three posts here. The cast fails
     * the test if the source returns an Error or Invalid result instead of a Page.
     */
    private suspend fun PagingSource<Int, PostDb>.firstPage(): List<PostDb> =
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data
}
