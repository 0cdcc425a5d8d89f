/*
 * Stores and reads posts in the SQLite table post through Room, using a PostDb as the Java form of
 * one row. Writes go through two adapters that bind 24 PostDb properties in a fixed column order.
 * Dates, string lists, the Boolean list and one flag pass through four converter fields on the way
 * in. Three reusable delete statements cover removal by owner, by liked id and by post id. Two
 * paging queries and one single-row lookup map rows back into PostDb with the same converters in
 * reverse. Writes are suspend calls that each run in their own transaction; reads either return a
 * PagingSource that reloads when the table changes, or suspend and yield null when nothing
 * matches.
 */
package com.valsavo.genzart.repository.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsavo.genzart.repository.room.converter.BooleanTypeConverter;
import com.valsavo.genzart.repository.room.converter.DateDbConverter;
import com.valsavo.genzart.repository.room.converter.ListBooleanDbConverter;
import com.valsavo.genzart.repository.room.converter.ListStringDbConverter;
import com.valsavo.genzart.repository.room.model.PostDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every call shares the one database handle, the adapters and statements built in the constructor,
 * and one instance of each converter. Nothing here is rebuilt per call, so every row written or
 * read goes through these same objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl implements PostDao {
  // The database every statement, transaction and query here runs against. It is set once by the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a whole PostDb as one INSERT OR REPLACE of all 24 columns. save uses it for a single
  // post and saveAll for a list.
  private final EntityInsertionAdapter<PostDb> __insertionAdapterOfPostDb;

  // Writes the same 24 values as the insert, plus the post id a second time for the WHERE clause;
  // only update uses it.
  private final EntityDeletionOrUpdateAdapter<PostDb> __updateAdapterOfPostDb;

  // Compiled once and borrowed by each deleteAlbumImages call through acquire, then handed back
  // through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbumImages;

  // Shared delete for deleteLikedImages; it matches on the text of the likes column rather than on
  // a key column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLikedImages;

  // Shared delete for deleteById, keyed on the _id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Moves Date values to and from the long columns publication_date and creation_date, both on
  // write and on read.
  private final DateDbConverter __dateDbConverter = new DateDbConverter();

  // Stores each List<String> property as one text column. Eight columns use it: likes,
  // image_url_list, prompt_list, story_frames, story_prompts, audio_url_list, avatar_image_urls
  // and views.
  private final ListStringDbConverter __listStringDbConverter = new ListStringDbConverter();

  // Used only for avatar_liked, the single List<Boolean> column.
  private final ListBooleanDbConverter __listBooleanDbConverter = new ListBooleanDbConverter();

  // Maps the from_ref_image flag to an int for storage and back to a boolean on read.
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  // Only builds the adapter and statement objects here. The SQL each createQuery returns is
  // compiled by the Room base class when a statement is first acquired, so a bad query fails on
  // first use rather than at construction.
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostDb = new EntityInsertionAdapter<PostDb>(__db) {
      // Parameters 1 to 24 follow the column list in createQuery below. Adding, removing or
      // reordering a column means changing both places together; otherwise values land in the
      // wrong columns without any error.
      @Override
      protected void bind(SupportSQLiteStatement statement, PostDb value) {
        // Each nullable text property goes through bindNull when null and bindString otherwise, so
        // a null property is stored as SQL NULL. The same two-way branch repeats for every plain
        // text column below.
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserName());
        }
        if (value.getUserPhotoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserPhotoUrl());
        }
        // The converter result goes straight into bindLong with no null branch. Both date columns
        // therefore receive a number on every insert that succeeds.
        statement.bindLong(5, __dateDbConverter.fromEntity(value.getPublicationDate()));
        statement.bindLong(6, __dateDbConverter.fromEntity(value.getCreationDate()));
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        if (value.getHighResImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHighResImageUrl());
        }
        // Count and filter code are bound as plain numbers with no null branch, so these columns
        // are always written as numbers.
        statement.bindLong(9, value.getFakeLikesCount());
        statement.bindLong(10, value.getFilterCode());
        // Each list is first turned into a single string by the converter. A null result is stored
        // as SQL NULL and anything else as text. The names _tmp_2 to _tmp_10 keep the same meaning
        // in the readers further down.
        final String _tmp_2 = __listStringDbConverter.fromEntities(value.getLikes());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        // Same list handling as likes, written to image_url_list at parameter 12.
        final String _tmp_3 = __listStringDbConverter.fromEntities(value.getImageUrlList());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __listStringDbConverter.fromEntities(value.getPromptList());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // Story frames and story prompts go to parameters 14 and 15 through the same string-list
        // converter.
        final String _tmp_5 = __listStringDbConverter.fromEntities(value.getStoryFrames());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final String _tmp_6 = __listStringDbConverter.fromEntities(value.getStoryPrompts());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        // The audio list, at parameter 16, is separate from the single connected audio url bound
        // last at 24.
        final String _tmp_7 = __listStringDbConverter.fromEntities(value.getAudioUrlList());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        final String _tmp_8 = __listStringDbConverter.fromEntities(value.getAvatarImageUrls());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_8);
        }
        // avatar_liked is the only column encoded by the Boolean list converter; the reader must
        // decode it with the same converter.
        final String _tmp_9 = __listBooleanDbConverter.fromEntities(value.getAvatarLiked());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_9);
        }
        // The single prompt string is a separate column from prompt_list at parameter 13; the two
        // are stored independently.
        if (value.getPrompt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPrompt());
        }
        // Width and height are bound as numbers with no null branch, at parameters 20 and 21.
        statement.bindLong(20, value.getWidth());
        statement.bindLong(21, value.getHeight());
        // views is the last string list, bound at parameter 22.
        final String _tmp_10 = __listStringDbConverter.fromEntities(value.getViews());
        if (_tmp_10 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_10);
        }
        // The converter turns the boolean into an int, which is then bound as a long at parameter
        // 23.
        final int _tmp_11 = __booleanTypeConverter.fromBoolean(value.getFromRefImage());
        statement.bindLong(23, _tmp_11);
        // Parameter 24 is the last column in the list; the insert has exactly 24 placeholders to
        // match.
        if (value.getConnectedAudioUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getConnectedAudioUrl());
        }
      }

      // The column names here are the ones the readers look up by name with getColumnIndexOrThrow.
      // Renaming one here without renaming it there makes reads throw.
      @Override
      protected String createQuery() {
        // With OR REPLACE, if the new row clashes with an existing one on a unique constraint,
        // SQLite deletes the old row and inserts this one. save therefore overwrites an existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `post` (`_id`,`user_id`,`user_name`,`user_photo_url`,`publication_date`,`creation_date`,`image_url`,`high_res_image_url`,`fake_likes_count`,`filter_code`,`likes`,`image_url_list`,`prompt_list`,`story_frames`,`story_prompts`,`audio_url_list`,`avatar_image_urls`,`avatar_liked`,`prompt`,`width`,`height`,`views`,`from_ref_image`,`connected_audio_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfPostDb = new EntityDeletionOrUpdateAdapter<PostDb>(__db) {
      // Parameters 1 to 24 are bound exactly as in the insert adapter, then the post id again at
      // 25 for WHERE. The two bind bodies must stay in step with each other and with their SQL.
      @Override
      protected void bind(SupportSQLiteStatement statement, PostDb value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserName());
        }
        if (value.getUserPhotoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserPhotoUrl());
        }
        // Same number-only date binding as on insert.
        statement.bindLong(5, __dateDbConverter.fromEntity(value.getPublicationDate()));
        statement.bindLong(6, __dateDbConverter.fromEntity(value.getCreationDate()));
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        if (value.getHighResImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHighResImageUrl());
        }
        // Same number binding as on insert, at parameters 9 and 10.
        statement.bindLong(9, value.getFakeLikesCount());
        statement.bindLong(10, value.getFilterCode());
        final String _tmp_2 = __listStringDbConverter.fromEntities(value.getLikes());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __listStringDbConverter.fromEntities(value.getImageUrlList());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __listStringDbConverter.fromEntities(value.getPromptList());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        final String _tmp_5 = __listStringDbConverter.fromEntities(value.getStoryFrames());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final String _tmp_6 = __listStringDbConverter.fromEntities(value.getStoryPrompts());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        final String _tmp_7 = __listStringDbConverter.fromEntities(value.getAudioUrlList());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        final String _tmp_8 = __listStringDbConverter.fromEntities(value.getAvatarImageUrls());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_8);
        }
        // Same Boolean list encoding as on insert, at parameter 18.
        final String _tmp_9 = __listBooleanDbConverter.fromEntities(value.getAvatarLiked());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_9);
        }
        if (value.getPrompt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPrompt());
        }
        statement.bindLong(20, value.getWidth());
        statement.bindLong(21, value.getHeight());
        final String _tmp_10 = __listStringDbConverter.fromEntities(value.getViews());
        if (_tmp_10 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_10);
        }
        // Same flag conversion as on insert, bound at parameter 23.
        final int _tmp_11 = __booleanTypeConverter.fromBoolean(value.getFromRefImage());
        statement.bindLong(23, _tmp_11);
        if (value.getConnectedAudioUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getConnectedAudioUrl());
        }
        // Parameter 25 is the WHERE key, and it comes from the same getter as _id at parameter 1.
        // Because SET writes the id the row already has, update can never move a row to a new id.
        // When no row has that id, nothing changes and no row is inserted. A null id binds NULL,
        // and _id = NULL is never true, so nothing is updated.
        if (value.getPostId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getPostId());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, if these values break a unique constraint on some other row, SQLite
        // deletes that other row instead of aborting the update.
        return "UPDATE OR REPLACE `post` SET `_id` = ?,`user_id` = ?,`user_name` = ?,`user_photo_url` = ?,`publication_date` = ?,`creation_date` = ?,`image_url` = ?,`high_res_image_url` = ?,`fake_likes_count` = ?,`filter_code` = ?,`likes` = ?,`image_url_list` = ?,`prompt_list` = ?,`story_frames` = ?,`story_prompts` = ?,`audio_url_list` = ?,`avatar_image_urls` = ?,`avatar_liked` = ?,`prompt` = ?,`width` = ?,`height` = ?,`views` = ?,`from_ref_image` = ?,`connected_audio_url` = ? WHERE `_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAlbumImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose user_id equals the bound id, however many there are.
        final String _query = "DELETE FROM post WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLikedImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound id is wrapped in % wildcards and tested against the whole likes text. A row is
        // deleted when that text contains the id anywhere. For example, the id u1 becomes the
        // pattern %u1%.
        final String _query = "DELETE FROM post WHERE likes LIKE '%' || ? || '%' ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose _id equals the bound value; zero rows are removed when no such id
        // exists.
        final String _query = "DELETE FROM post WHERE _id = ?";
        return _query;
      }
    };
  }

  // Reports that no converters need to come from the database builder, because this class creates
  // its four converters itself in field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Java form of a suspend function. CoroutinesRoom runs the callable on Room's transaction
  // context (the true flag) and resumes $completion with Unit. The returned Object is either that
  // result or the coroutine-suspended marker.
  @Override
  public Object save(final PostDb post, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful ran first. Any
        // exception thrown by insert therefore rolls the write back and still propagates to the
        // caller.
        __db.beginTransaction();
        try {
          // Goes through INSERT OR REPLACE, so saving a post whose row already exists overwrites
          // that row.
          __insertionAdapterOfPostDb.insert(post);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every post in one transaction. If any element fails, the ones already written from this
  // list roll back too. An empty list commits a transaction with no changes.
  @Override
  public Object saveAll(final List<PostDb> posts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with an Iterable binds and runs the shared insert once per element, in list
          // order. If two posts in the list clash on a unique constraint, the later one replaces
          // the earlier under OR REPLACE.
          __insertionAdapterOfPostDb.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend update inside a transaction, built the same way as save but through the update
  // adapter.
  @Override
  public Object update(final PostDb post, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns a count of changed rows, but it is not used. The caller gets Unit
          // whether or not a row with that id existed.
          __updateAdapterOfPostDb.handle(post);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend delete of all posts owned by one user id, run in its own transaction.
  @Override
  public Object deleteAlbumImages(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire borrows the shared compiled statement and binding happens before the transaction
        // opens. The outer finally hands the statement back with release even when the delete
        // throws, so the next call can borrow it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbumImages.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and user_id = NULL is never true in SQL, so nothing is
        // deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is not used. The method returns Unit both when rows
            // matched and when none did.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAlbumImages.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend delete of posts whose likes text contains the given id, using the same acquire,
  // transaction and release sequence as deleteAlbumImages.
  @Override
  public Object deleteLikedImages(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLikedImages.acquire();
        int _argIndex = 1;
        // A null userId binds NULL. Concatenating NULL with the % strings yields NULL, and LIKE
        // NULL matches no row, so nothing is deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            // Runs inside the transaction, so a failure midway leaves the table unchanged after
            // rollback.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned to the shared statement in the outer finally, after the transaction has
          // ended.
          __preparedStmtOfDeleteLikedImages.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend delete of one post by _id, using the same acquire, bind, transaction and release order
  // as the other deletes.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and _id = NULL matches no row, so the call then does nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released even if the delete or the transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Not a suspend call: it returns a PagingSource at once and runs no query yet. Room later runs
  // the query page by page with LIMIT and OFFSET added. It invalidates the source when the post
  // table changes, so a consumer gets a fresh source after any write made through this class.
  @Override
  public PagingSource<Integer, PostDb> getAlbumImages(final String userId) {
    // Rows come newest first by the stored creation_date, so higher stored numbers come first: 200
    // before 150 before 100.
    final String _sql = "Select * FROM post WHERE user_id = ? ORDER BY creation_date DESC";
    // Pooled query object with one argument slot. It is bound once here and then kept by the
    // paging source for every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL never matches, so every page comes back empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table name "post" is what the source watches for changes; writes to other tables do not
    // invalidate it.
    return new LimitOffsetPagingSource<PostDb>(_statement, __db, "post") {
      // Called with the cursor for one page. Every row that cursor holds is mapped into a PostDb,
      // so a page of N rows gives a list of N posts in cursor order.
      @Override
      protected List<PostDb> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per cursor, not once per row.
        // getColumnIndexOrThrow throws when a name is absent, so a table lacking any of these 24
        // columns fails the whole page load.
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
        final int _cursorIndexOfUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_photo_url");
        final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(cursor, "publication_date");
        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfHighResImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "high_res_image_url");
        final int _cursorIndexOfFakeLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "fake_likes_count");
        final int _cursorIndexOfFilterCode = CursorUtil.getColumnIndexOrThrow(cursor, "filter_code");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfImageUrlList = CursorUtil.getColumnIndexOrThrow(cursor, "image_url_list");
        final int _cursorIndexOfPromptList = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_list");
        final int _cursorIndexOfStoryFrames = CursorUtil.getColumnIndexOrThrow(cursor, "story_frames");
        final int _cursorIndexOfStoryPrompts = CursorUtil.getColumnIndexOrThrow(cursor, "story_prompts");
        final int _cursorIndexOfAudioUrlList = CursorUtil.getColumnIndexOrThrow(cursor, "audio_url_list");
        final int _cursorIndexOfAvatarImageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_image_urls");
        final int _cursorIndexOfAvatarLiked = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_liked");
        final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        final int _cursorIndexOfFromRefImage = CursorUtil.getColumnIndexOrThrow(cursor, "from_ref_image");
        final int _cursorIndexOfConnectedAudioUrl = CursorUtil.getColumnIndexOrThrow(cursor, "connected_audio_url");
        // Sized to this page's row count so the list does not have to grow inside the loop.
        final List<PostDb> _result = new ArrayList<PostDb>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext visits each row exactly once and
        // stops when the rows run out. An empty page gives an empty list.
        while(cursor.moveToNext()) {
          final PostDb _item;
          final String _tmpPostId;
          // Text columns are checked with isNull first, so an SQL NULL becomes a Java null. The
          // same check repeats for every plain text column in this loop.
          if (cursor.isNull(_cursorIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpUserName;
          if (cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpUserPhotoUrl;
          if (cursor.isNull(_cursorIndexOfUserPhotoUrl)) {
            _tmpUserPhotoUrl = null;
          } else {
            _tmpUserPhotoUrl = cursor.getString(_cursorIndexOfUserPhotoUrl);
          }
          // Dates are read as long with no null check and turned into Date by the same converter
          // that wrote them, mirroring the bindLong on insert.
          final Date _tmpPublicationDate;
          final long _tmp;
          _tmp = cursor.getLong(_cursorIndexOfPublicationDate);
          _tmpPublicationDate = __dateDbConverter.toEntity(_tmp);
          final Date _tmpCreationDate;
          final long _tmp_1;
          _tmp_1 = cursor.getLong(_cursorIndexOfCreationDate);
          _tmpCreationDate = __dateDbConverter.toEntity(_tmp_1);
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpHighResImageUrl;
          if (cursor.isNull(_cursorIndexOfHighResImageUrl)) {
            _tmpHighResImageUrl = null;
          } else {
            _tmpHighResImageUrl = cursor.getString(_cursorIndexOfHighResImageUrl);
          }
          // Numeric columns are read with getInt and no null check, matching the number-only
          // binding on write.
          final int _tmpFakeLikesCount;
          _tmpFakeLikesCount = cursor.getInt(_cursorIndexOfFakeLikesCount);
          final int _tmpFilterCode;
          _tmpFilterCode = cursor.getInt(_cursorIndexOfFilterCode);
          // For list columns, a NULL column is passed to the converter as null, and the converter
          // decides what that null becomes in the PostDb. Every list column below follows this
          // two-step read.
          final List<String> _tmpLikes;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfLikes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfLikes);
          }
          _tmpLikes = __listStringDbConverter.toEntities(_tmp_2);
          final List<String> _tmpImageUrlList;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImageUrlList)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImageUrlList);
          }
          _tmpImageUrlList = __listStringDbConverter.toEntities(_tmp_3);
          final List<String> _tmpPromptList;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfPromptList)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfPromptList);
          }
          _tmpPromptList = __listStringDbConverter.toEntities(_tmp_4);
          final List<String> _tmpStoryFrames;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfStoryFrames)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfStoryFrames);
          }
          _tmpStoryFrames = __listStringDbConverter.toEntities(_tmp_5);
          final List<String> _tmpStoryPrompts;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfStoryPrompts)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfStoryPrompts);
          }
          _tmpStoryPrompts = __listStringDbConverter.toEntities(_tmp_6);
          final List<String> _tmpAudioUrlList;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfAudioUrlList)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfAudioUrlList);
          }
          _tmpAudioUrlList = __listStringDbConverter.toEntities(_tmp_7);
          final List<String> _tmpAvatarImageUrls;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfAvatarImageUrls)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfAvatarImageUrls);
          }
          _tmpAvatarImageUrls = __listStringDbConverter.toEntities(_tmp_8);
          final List<Boolean> _tmpAvatarLiked;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfAvatarLiked)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfAvatarLiked);
          }
          // Decoded with the Boolean list converter, the same one used to encode avatar_liked on
          // write.
          _tmpAvatarLiked = __listBooleanDbConverter.toEntities(_tmp_9);
          final String _tmpPrompt;
          if (cursor.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = cursor.getString(_cursorIndexOfPrompt);
          }
          final int _tmpWidth;
          _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
          final List<String> _tmpViews;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfViews)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfViews);
          }
          _tmpViews = __listStringDbConverter.toEntities(_tmp_10);
          // Read back as an int and mapped to boolean by the same converter that produced the int
          // on write.
          final boolean _tmpFromRefImage;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfFromRefImage);
          _tmpFromRefImage = __booleanTypeConverter.toBoolean(_tmp_11);
          final String _tmpConnectedAudioUrl;
          if (cursor.isNull(_cursorIndexOfConnectedAudioUrl)) {
            _tmpConnectedAudioUrl = null;
          } else {
            _tmpConnectedAudioUrl = cursor.getString(_cursorIndexOfConnectedAudioUrl);
          }
          // Constructor arguments come in the same 24-column order as the insert. Several
          // neighbouring arguments share a type, so a swapped pair would still compile and
          // silently mix up fields.
          _item = new PostDb(_tmpPostId,_tmpUserId,_tmpUserName,_tmpUserPhotoUrl,_tmpPublicationDate,_tmpCreationDate,_tmpImageUrl,_tmpHighResImageUrl,_tmpFakeLikesCount,_tmpFilterCode,_tmpLikes,_tmpImageUrlList,_tmpPromptList,_tmpStoryFrames,_tmpStoryPrompts,_tmpAudioUrlList,_tmpAvatarImageUrls,_tmpAvatarLiked,_tmpPrompt,_tmpWidth,_tmpHeight,_tmpViews,_tmpFromRefImage,_tmpConnectedAudioUrl);
          _result.add(_item);
        }
        // Holds only the rows of this page; paging combines the pages.
        return _result;
      }
    };
  }

  // Same paging, ordering and row mapping as getAlbumImages, but filtered with the same substring
  // LIKE test as deleteLikedImages. For a given id, this method lists exactly the rows that method
  // would delete.
  @Override
  public PagingSource<Integer, PostDb> getLikedImages(final String userId) {
    // The bound id is wrapped in % on both sides, so any row whose likes text contains it is
    // returned, newest creation_date first.
    final String _sql = "SELECT * FROM post WHERE likes LIKE '%' || ? || '%' ORDER BY creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId makes the LIKE pattern NULL, so no row matches and the pages are empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches the post table, so the source is invalidated after saves, updates and deletes made
    // through this class.
    return new LimitOffsetPagingSource<PostDb>(_statement, __db, "post") {
      @Override
      protected List<PostDb> convertRows(Cursor cursor) {
        // Row mapping here is identical to getAlbumImages. A change to how any column is read must
        // be repeated here and in getPostById.
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
        final int _cursorIndexOfUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "user_photo_url");
        final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(cursor, "publication_date");
        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfHighResImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "high_res_image_url");
        final int _cursorIndexOfFakeLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "fake_likes_count");
        final int _cursorIndexOfFilterCode = CursorUtil.getColumnIndexOrThrow(cursor, "filter_code");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfImageUrlList = CursorUtil.getColumnIndexOrThrow(cursor, "image_url_list");
        final int _cursorIndexOfPromptList = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_list");
        final int _cursorIndexOfStoryFrames = CursorUtil.getColumnIndexOrThrow(cursor, "story_frames");
        final int _cursorIndexOfStoryPrompts = CursorUtil.getColumnIndexOrThrow(cursor, "story_prompts");
        final int _cursorIndexOfAudioUrlList = CursorUtil.getColumnIndexOrThrow(cursor, "audio_url_list");
        final int _cursorIndexOfAvatarImageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_image_urls");
        final int _cursorIndexOfAvatarLiked = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_liked");
        final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        final int _cursorIndexOfFromRefImage = CursorUtil.getColumnIndexOrThrow(cursor, "from_ref_image");
        final int _cursorIndexOfConnectedAudioUrl = CursorUtil.getColumnIndexOrThrow(cursor, "connected_audio_url");
        final List<PostDb> _result = new ArrayList<PostDb>(cursor.getCount());
        while(cursor.moveToNext()) {
          final PostDb _item;
          final String _tmpPostId;
          if (cursor.isNull(_cursorIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpUserName;
          if (cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpUserPhotoUrl;
          if (cursor.isNull(_cursorIndexOfUserPhotoUrl)) {
            _tmpUserPhotoUrl = null;
          } else {
            _tmpUserPhotoUrl = cursor.getString(_cursorIndexOfUserPhotoUrl);
          }
          final Date _tmpPublicationDate;
          final long _tmp;
          _tmp = cursor.getLong(_cursorIndexOfPublicationDate);
          _tmpPublicationDate = __dateDbConverter.toEntity(_tmp);
          final Date _tmpCreationDate;
          final long _tmp_1;
          _tmp_1 = cursor.getLong(_cursorIndexOfCreationDate);
          _tmpCreationDate = __dateDbConverter.toEntity(_tmp_1);
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpHighResImageUrl;
          if (cursor.isNull(_cursorIndexOfHighResImageUrl)) {
            _tmpHighResImageUrl = null;
          } else {
            _tmpHighResImageUrl = cursor.getString(_cursorIndexOfHighResImageUrl);
          }
          final int _tmpFakeLikesCount;
          _tmpFakeLikesCount = cursor.getInt(_cursorIndexOfFakeLikesCount);
          final int _tmpFilterCode;
          _tmpFilterCode = cursor.getInt(_cursorIndexOfFilterCode);
          final List<String> _tmpLikes;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfLikes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfLikes);
          }
          _tmpLikes = __listStringDbConverter.toEntities(_tmp_2);
          final List<String> _tmpImageUrlList;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImageUrlList)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImageUrlList);
          }
          _tmpImageUrlList = __listStringDbConverter.toEntities(_tmp_3);
          final List<String> _tmpPromptList;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfPromptList)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfPromptList);
          }
          _tmpPromptList = __listStringDbConverter.toEntities(_tmp_4);
          final List<String> _tmpStoryFrames;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfStoryFrames)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfStoryFrames);
          }
          _tmpStoryFrames = __listStringDbConverter.toEntities(_tmp_5);
          final List<String> _tmpStoryPrompts;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfStoryPrompts)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfStoryPrompts);
          }
          _tmpStoryPrompts = __listStringDbConverter.toEntities(_tmp_6);
          final List<String> _tmpAudioUrlList;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfAudioUrlList)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfAudioUrlList);
          }
          _tmpAudioUrlList = __listStringDbConverter.toEntities(_tmp_7);
          final List<String> _tmpAvatarImageUrls;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfAvatarImageUrls)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfAvatarImageUrls);
          }
          _tmpAvatarImageUrls = __listStringDbConverter.toEntities(_tmp_8);
          final List<Boolean> _tmpAvatarLiked;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfAvatarLiked)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfAvatarLiked);
          }
          _tmpAvatarLiked = __listBooleanDbConverter.toEntities(_tmp_9);
          final String _tmpPrompt;
          if (cursor.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = cursor.getString(_cursorIndexOfPrompt);
          }
          final int _tmpWidth;
          _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
          final List<String> _tmpViews;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfViews)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfViews);
          }
          _tmpViews = __listStringDbConverter.toEntities(_tmp_10);
          final boolean _tmpFromRefImage;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfFromRefImage);
          _tmpFromRefImage = __booleanTypeConverter.toBoolean(_tmp_11);
          final String _tmpConnectedAudioUrl;
          if (cursor.isNull(_cursorIndexOfConnectedAudioUrl)) {
            _tmpConnectedAudioUrl = null;
          } else {
            _tmpConnectedAudioUrl = cursor.getString(_cursorIndexOfConnectedAudioUrl);
          }
          // Same 24-argument order as in getAlbumImages and as in the insert's column list.
          _item = new PostDb(_tmpPostId,_tmpUserId,_tmpUserName,_tmpUserPhotoUrl,_tmpPublicationDate,_tmpCreationDate,_tmpImageUrl,_tmpHighResImageUrl,_tmpFakeLikesCount,_tmpFilterCode,_tmpLikes,_tmpImageUrlList,_tmpPromptList,_tmpStoryFrames,_tmpStoryPrompts,_tmpAudioUrlList,_tmpAvatarImageUrls,_tmpAvatarLiked,_tmpPrompt,_tmpWidth,_tmpHeight,_tmpViews,_tmpFromRefImage,_tmpConnectedAudioUrl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Suspend lookup of one post by _id; the result is a PostDb, or null when no row has that id.
  @Override
  public Object getPostById(final String id, final Continuation<? super PostDb> $completion) {
    final String _sql = "SELECT * FROM post WHERE _id = ?";
    // Pooled query with one argument slot, bound before the callable runs and released inside it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not run inside a transaction. Room runs the callable
    // off the caller's thread and resumes $completion with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PostDb>() {
      @Override
      public PostDb call() throws Exception {
        // The cursor is not copied; it stays open only inside this try and is closed in the
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name and throw if a column is missing, as in the
          // paging readers.
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_photo_url");
          final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_date");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfHighResImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_res_image_url");
          final int _cursorIndexOfFakeLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_likes_count");
          final int _cursorIndexOfFilterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_code");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfImageUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_list");
          final int _cursorIndexOfPromptList = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_list");
          final int _cursorIndexOfStoryFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "story_frames");
          final int _cursorIndexOfStoryPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "story_prompts");
          final int _cursorIndexOfAudioUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url_list");
          final int _cursorIndexOfAvatarImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_image_urls");
          final int _cursorIndexOfAvatarLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_liked");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfFromRefImage = CursorUtil.getColumnIndexOrThrow(_cursor, "from_ref_image");
          final int _cursorIndexOfConnectedAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_audio_url");
          final PostDb _result;
          // Only the first row is read. If moveToFirst finds no row, the result is null. If more
          // than one row matched the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUserPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfUserPhotoUrl)) {
              _tmpUserPhotoUrl = null;
            } else {
              _tmpUserPhotoUrl = _cursor.getString(_cursorIndexOfUserPhotoUrl);
            }
            final Date _tmpPublicationDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfPublicationDate);
            _tmpPublicationDate = __dateDbConverter.toEntity(_tmp);
            final Date _tmpCreationDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
            _tmpCreationDate = __dateDbConverter.toEntity(_tmp_1);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpHighResImageUrl;
            if (_cursor.isNull(_cursorIndexOfHighResImageUrl)) {
              _tmpHighResImageUrl = null;
            } else {
              _tmpHighResImageUrl = _cursor.getString(_cursorIndexOfHighResImageUrl);
            }
            final int _tmpFakeLikesCount;
            _tmpFakeLikesCount = _cursor.getInt(_cursorIndexOfFakeLikesCount);
            final int _tmpFilterCode;
            _tmpFilterCode = _cursor.getInt(_cursorIndexOfFilterCode);
            final List<String> _tmpLikes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLikes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLikes);
            }
            _tmpLikes = __listStringDbConverter.toEntities(_tmp_2);
            final List<String> _tmpImageUrlList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageUrlList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImageUrlList);
            }
            _tmpImageUrlList = __listStringDbConverter.toEntities(_tmp_3);
            final List<String> _tmpPromptList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPromptList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPromptList);
            }
            _tmpPromptList = __listStringDbConverter.toEntities(_tmp_4);
            final List<String> _tmpStoryFrames;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStoryFrames)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStoryFrames);
            }
            _tmpStoryFrames = __listStringDbConverter.toEntities(_tmp_5);
            final List<String> _tmpStoryPrompts;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStoryPrompts)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStoryPrompts);
            }
            _tmpStoryPrompts = __listStringDbConverter.toEntities(_tmp_6);
            final List<String> _tmpAudioUrlList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAudioUrlList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAudioUrlList);
            }
            _tmpAudioUrlList = __listStringDbConverter.toEntities(_tmp_7);
            final List<String> _tmpAvatarImageUrls;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAvatarImageUrls)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAvatarImageUrls);
            }
            _tmpAvatarImageUrls = __listStringDbConverter.toEntities(_tmp_8);
            final List<Boolean> _tmpAvatarLiked;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAvatarLiked)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAvatarLiked);
            }
            _tmpAvatarLiked = __listBooleanDbConverter.toEntities(_tmp_9);
            final String _tmpPrompt;
            if (_cursor.isNull(_cursorIndexOfPrompt)) {
              _tmpPrompt = null;
            } else {
              _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final List<String> _tmpViews;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfViews);
            }
            _tmpViews = __listStringDbConverter.toEntities(_tmp_10);
            final boolean _tmpFromRefImage;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFromRefImage);
            _tmpFromRefImage = __booleanTypeConverter.toBoolean(_tmp_11);
            final String _tmpConnectedAudioUrl;
            if (_cursor.isNull(_cursorIndexOfConnectedAudioUrl)) {
              _tmpConnectedAudioUrl = null;
            } else {
              _tmpConnectedAudioUrl = _cursor.getString(_cursorIndexOfConnectedAudioUrl);
            }
            // Built with the same 24-argument order as the paging readers.
            _result = new PostDb(_tmpPostId,_tmpUserId,_tmpUserName,_tmpUserPhotoUrl,_tmpPublicationDate,_tmpCreationDate,_tmpImageUrl,_tmpHighResImageUrl,_tmpFakeLikesCount,_tmpFilterCode,_tmpLikes,_tmpImageUrlList,_tmpPromptList,_tmpStoryFrames,_tmpStoryPrompts,_tmpAudioUrlList,_tmpAvatarImageUrls,_tmpAvatarLiked,_tmpPrompt,_tmpWidth,_tmpHeight,_tmpViews,_tmpFromRefImage,_tmpConnectedAudioUrl);
          } else {
            // No matching row, so the caller receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query sit in finally, so both happen even
          // when mapping a row throws. After release the query object may be handed to another
          // caller and must not be used again here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
