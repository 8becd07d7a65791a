/*
 * Stores picture recovery records and looks them up by file path in the picture_recovery table
 * through Room. Inserts go through one EntityInsertionAdapter inside a transaction. Queries take a
 * pooled RoomSQLiteQuery, bind the path, read the cursor, and release both in finally. Every
 * method first asserts that no suspending transaction is open, so these calls are blocking ones.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvaria.base.database.PictureRecovery;

import java.util.ArrayList;
import java.util.List;

/** Room's implementation of {@link PictureRecoveryDao}, in the form its annotation processor gives. */
public final class PictureRecoveryDaoImpl implements PictureRecoveryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PictureRecovery> __insertionAdapterOfPictureRecovery;

  public PictureRecoveryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureRecovery = new EntityInsertionAdapter<PictureRecovery>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. OR ABORT makes
        // a conflicting row fail the insert with an exception.
        return "INSERT OR ABORT INTO `picture_recovery` (`id`,`filePath`,`size`,`lastModified`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureRecovery value) {
        // Indexes start at 1 and follow the column order of the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFilePath());
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getLastModified());
      }
    };
  }

  @Override
  public void insert(final PictureRecovery picture) {
    // Throws when a coroutine-based transaction is open, since this blocking insert must not join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPictureRecovery.insert(picture);
      // Without this, endTransaction rolls the insert back, which is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PictureRecovery> findByPath(final String filePath) {
    final String _sql = "SELECT * FROM picture_recovery WHERE filePath = ? LIMIT 1";
    // Taken from Room's statement pool with one argument slot; it must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filePath);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      // Because of LIMIT 1 the list holds zero or one record; getCount only sizes it.
      final List<PictureRecovery> _result = new ArrayList<PictureRecovery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PictureRecovery(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFilePath),
            _cursor.getLong(_cursorIndexOfSize), _cursor.getLong(_cursorIndexOfLastModified)));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on success and on failure
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByPath(final String filePath) {
    final String _sql = "SELECT COUNT(*) FROM picture_recovery WHERE filePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filePath);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, so 0 only covers an empty cursor; e.g. two rows with the
      // path give 2.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
