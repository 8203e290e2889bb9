/*
 * Opens the story database and builds table REMEDIES when the database is first created, by
 * running each statement of the stories.sql asset in turn. It then answers bookmark queries
 * against that table. Callers pass a 0-based type, and the helper adds one to match TYPE_ID.
 * getBookmarks hands back an open cursor, and the caller must close it.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * The story database: table REMEDIES, created from assets/stories.sql. STATUS 2 marks a
 * bookmarked story, 1 one that is not.
 */
public class RemedyDatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    private final Context context;

    public RemedyDatabaseHelper(Context context) {
        super(context, "stories.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner statements = new Scanner(context.getAssets().open("stories.sql"), "UTF-8")) {
            // The scanner splits statements at a semicolon followed by optional whitespace and a
            // newline. A semicolon inside a line does not end a statement, so every statement in
            // the asset must end this way.
            statements.useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so a failed read is rethrown as the platform's
            // unchecked SQLException, and the database is not created.
            throw new SQLException("stories.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 1 when the story is bookmarked, else 0; typeId is the 0-based selected type. */
    public int getBookmarkStatus(int typeId, int subTypeId) {
        // Example: typeId 0 and subTypeId 2 query TYPE_ID=1 and SUB_TYPE_ID=2. Any such row with
        // STATUS 2 gives 1.
        try (Cursor cursor = getReadableDatabase().rawQuery("select ID from REMEDIES where TYPE_ID=? and SUB_TYPE_ID=? and STATUS=2",
                new String[]{String.valueOf(typeId + 1), String.valueOf(subTypeId)})) {
            return cursor.getCount() > 0 ? 1 : 0;
        }
    }

    public Cursor getBookmarks() {
        return getReadableDatabase().rawQuery("select TYPE_ID,SUB_TYPE_ID,ID,NAME,IMAGE from REMEDIES where STATUS=?", new String[]{"2"});
    }
}
