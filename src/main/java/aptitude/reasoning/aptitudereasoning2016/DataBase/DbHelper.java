package aptitude.reasoning.aptitudereasoning2016.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import aptitude.reasoning.aptitudereasoning2016.Util.DataBean;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's SQLite database, built on first use from the SQL file in the assets: the notes'
 * categories and topics, the MCQ groups (mcq) and their questions (mcq_des).
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "aptitude.db";
    private static final String SQL_FILE = "aptitude.sql";
    /**
     * Same order as DataBean's constructor arguments; addQuestions reads them by position.
     */
    private static final String[] QUESTION_COLUMNS = {"question", "ans_one", "ans_two", "ans_three", "ans_four", "ans"};

    /**
     * The database that createDb() opened; the static fetches read it.
     */
    private static SQLiteDatabase database;
    private Context context;

    public DbHelper(Context context) {
        // Version 1 with an empty onUpgrade: schema changes reach an existing file only through
        // createDb(true).
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new; a missing asset throws, and the open fails.
        try (Scanner scanner = new Scanner(context.getAssets().open(SQL_FILE), "UTF-8")) {
            // One statement a run: each ends with ';' at the end of its line.
            scanner.useDelimiter(";\\s*\\n");
            while (scanner.hasNext()) {
                db.execSQL(scanner.next());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database for the static fetches; true builds it anew from the SQL file, false keeps
     * an existing one.
     */
    public void createDb(boolean fresh) {
        if (fresh) {
            // Closing first drops the connection to the file about to be deleted; the next open
            // then runs onCreate.
            close();
            context.deleteDatabase(DB_NAME);
        }
        // Until this runs, database is null, so the static question fetches need createDb first.
        database = getWritableDatabase();
    }

    /**
     * Rows (id, name) of table, ordered by orderBy; with byCategory only those of category
     * categoryId.
     */
    public ArrayList<NotedModel> fetchMainList(String table, int categoryId, boolean byCategory, String orderBy) {
        ArrayList<NotedModel> list = new ArrayList<>();
        // table and orderBy go into the SQL as written; only categoryId is bound as an argument.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "name"},
                byCategory ? "category_id = ?" : null,
                byCategory ? new String[]{String.valueOf(categoryId)} : null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(new NotedModel(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /**
     * Level 1 lists the categories, 4 the MCQ groups, any other level the topics of category id.
     */
    public static ArrayList<NotedModel> getStringModelFromDB(Context context, int level, int id) {
        DbHelper dbHelper = new DbHelper(context);
        // Levels 1 and 4 ignore id; e.g. level 2 with id 2 lists the topics of category 2.
        if (level == 1) {
            return dbHelper.fetchMainList("category", id, false, "id");
        } else if (level == 4) {
            return dbHelper.fetchMainList("mcq", id, false, "id");
        }
        return dbHelper.fetchMainList("topic", id, true, "id");
    }

    /**
     * The text of topic id.
     */
    public static String getDescription(Context context, int id) {
        try (Cursor cursor = new DbHelper(context).getReadableDatabase().query("topic", new String[]{"text"},
                "id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // An unknown id gives an empty string.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /**
     * Adds up to count questions of group, picked at random, to data; group 0 picks from every
     * group.
     */
    public static ArrayList<DataBean> fetchDataFromTable(int count, ArrayList<DataBean> data, int group) {
        // RANDOM() order with a limit of count: a group with fewer rows gives all it has.
        Cursor cursor = database.query("mcq_des", QUESTION_COLUMNS, group == 0 ? null : "mcq_id = ?",
                group == 0 ? null : new String[]{String.valueOf(group)}, null, null, "RANDOM()", String.valueOf(count));
        return addQuestions(cursor, data);
    }

    /**
     * Adds every question of group id in table to data.
     */
    public static ArrayList<DataBean> fetchData(String table, ArrayList<DataBean> data, int id) {
        Cursor cursor = database.query(table, QUESTION_COLUMNS, "mcq_id = ?", new String[]{String.valueOf(id)},
                null, null, "id");
        return addQuestions(cursor, data);
    }

    /**
     * Closes the cursor and appends to the list it was given, returning that same list.
     */
    private static ArrayList<DataBean> addQuestions(Cursor cursor, ArrayList<DataBean> data) {
        try (cursor) {
            while (cursor.moveToNext()) {
                data.add(new DataBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return data;
    }
}
