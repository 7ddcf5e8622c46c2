/*
 * Stand-in for the afinal library's FinalDb, which no registry serves: only the members the app
 * calls, written for this project. A table per class, named after the class, with an integer
 * "id" key and a TEXT or INTEGER column for each other field.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FinalDb {

	private final SQLiteDatabase db;

	private FinalDb(Context context, String dbName) {
		db = new SQLiteOpenHelper(context, dbName, null, 1) {
			public void onCreate(SQLiteDatabase db) {
			}

			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	/**
	 * isDebug is ignored in this stub, whereas in afinal it turns on logging of the SQL the
	 * database runs.
	 */
	public static FinalDb create(Context context, String dbName, boolean isDebug) {
		return new FinalDb(context, dbName);
	}

	public void save(Object entity) {
		db.insert(table(entity.getClass()), null, values(entity));
	}

	/** Writes every field of the row whose id is the entity's id. */
	public void update(Object entity) {
		try {
			Field id = entity.getClass().getDeclaredField("id");
			id.setAccessible(true);
			db.update(table(entity.getClass()), values(entity), "id = ?", new String[] { String.valueOf(id.get(entity)) });
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(table(clazz), null, strWhere, null, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.newInstance();
				for (Field f : fields(clazz)) {
					int column = cursor.getColumnIndex(f.getName());
					f.set(entity, f.getType() == int.class ? (Object) cursor.getInt(column) : cursor.getString(column));
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private String table(Class<?> clazz) {
		String name = clazz.getName().replace('.', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(clazz)) {
			if (!f.getName().equals("id")) {
				sql.append(", ").append(f.getName()).append(f.getType() == int.class ? " INTEGER" : " TEXT");
			}
		}
		db.execSQL(sql.append(")").toString());
		return name;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			// Only String and int fields are mapped in this stub, whereas afinal also maps other
			// field types such as long, boolean and Date.
			if (!Modifier.isStatic(f.getModifiers()) && (f.getType() == String.class || f.getType() == int.class)) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static ContentValues values(Object entity) throws IllegalArgumentException {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(entity.getClass())) {
				if (!f.getName().equals("id")) {
					Object value = f.get(entity);
					values.put(f.getName(), value == null ? null : value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		return values;
	}
}
