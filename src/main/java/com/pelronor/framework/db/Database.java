/*
 * Maps plain classes to SQLite tables by reflection over the helper's writable database. Every
 * data method first calls open, which creates the class's table the first time this instance sees
 * that class. findAll and values convert between rows and the class's own non-static fields, with
 * int fields as INTEGER and all others as TEXT. idField and idArgs supply the int id that save
 * fills in and that update and delete match on.
 */
package com.pelronor.framework.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelronor.framework.db.query.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 实体与表的对应：表名为类名，列为类的字段，主键为 int 字段 id
 */
public class Database {
	final SQLiteOpenHelper helper;
	/**
	 * Holds the classes already passed to open on this instance; add returns true only the first
	 * time, so the CREATE statement runs once per class per Database.
	 */
	private final Set<Class<?>> tables = new HashSet<Class<?>>();

	Database(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/**
	 * 打开数据库，实体的表不存在时先创建
	 */
	synchronized SQLiteDatabase open(Class<?> type) {
		SQLiteDatabase db = helper.getWritableDatabase();
		if (tables.add(type)) {
			// For Message this gives id as the key plus msgTime, title, message, type and isRead
			// as TEXT. A field added to a class later gets no column in an existing table, because
			// IF NOT EXISTS leaves that table untouched.
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : columns(type)) {
				if (!"id".equals(field.getName())) {
					sql.append(", ").append(field.getName()).append(field.getType() == int.class ? " INTEGER" : " TEXT");
				}
			}
			db.execSQL(sql.append(")").toString());
		}
		return db;
	}

	static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		// getDeclaredFields returns only the class's own fields, so inherited fields never become
		// columns.
		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	static ContentValues values(Object entity) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : columns(entity.getClass())) {
			// id is left out so that insert lets SQLite assign it and update never rewrites it;
			// other values are stored as their toString text, and null as SQL NULL.
			if (!"id".equals(field.getName())) {
				Object value = field.get(entity);
				values.put(field.getName(), value == null ? null : value.toString());
			}
		}
		return values;
	}

	static Field idField(Class<?> type) throws NoSuchFieldException {
		Field field = type.getDeclaredField("id");
		field.setAccessible(true);
		return field;
	}

	static String[] idArgs(Object entity) throws Exception {
		return new String[] { String.valueOf(idField(entity.getClass()).getInt(entity)) };
	}

	/**
	 * 查询符合条件的记录
	 * @param where 条件，null 为全部
	 * @param orderBy 排序，如 "msgTime desc"，null 为不排序
	 */
	public <T> List<T> findAll(Class<T> type, WhereBuilder where, String orderBy) throws Exception {
		List<T> list = new ArrayList<T>();
		Cursor cursor = open(type).query(type.getSimpleName(), null, where == null ? null : where.getWhere(),
				where == null ? null : where.getArgs(), null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				T entity = type.getDeclaredConstructor().newInstance();
				for (Field field : columns(type)) {
					int index = cursor.getColumnIndex(field.getName());
					if (field.getType() == int.class) {
						field.setInt(entity, cursor.getInt(index));
					} else {
						field.set(entity, cursor.getString(index));
					}
				}
				list.add(entity);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 查询符合条件的第一条记录，没有时为 null
	 */
	public <T> T findFirst(Class<T> type, WhereBuilder where) throws Exception {
		List<T> list = findAll(type, where, null);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 保存新记录，并把生成的 id 写回实体
	 */
	public void save(Object entity) throws Exception {
		long id = open(entity.getClass()).insert(entity.getClass().getSimpleName(), null, values(entity));
		// insert returns the new row id, or -1 on error, and that value is written into the
		// entity's id.
		idField(entity.getClass()).setInt(entity, (int) id);
	}

	/**
	 * 按 id 修改记录
	 */
	public void update(Object entity) throws Exception {
		open(entity.getClass()).update(entity.getClass().getSimpleName(), values(entity), "id = ?", idArgs(entity));
	}

	/**
	 * 按 id 删除记录
	 */
	public void delete(Object entity) throws Exception {
		open(entity.getClass()).delete(entity.getClass().getSimpleName(), "id = ?", idArgs(entity));
	}
}
