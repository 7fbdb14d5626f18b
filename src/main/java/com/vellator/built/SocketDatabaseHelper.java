/*
 * SQLiteOpenHelper for the socket cache file "built.ioSocket" at schema version 22. It creates the
 * BuiltSocket and BuiltSocketTimeStamp tables on first open.
 */
package com.vellator.built;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SocketDatabaseHelper extends SQLiteOpenHelper {

	final SocketCacheDatabase owner;
	SocketDatabaseHelper(SocketCacheDatabase socketCacheDatabase, Context context) {
		// A file stored with a lower version than 22 triggers onUpgrade on its next open.
		super(context, "built.ioSocket", null, 22);
		this.owner = socketCacheDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// creates the socket object and time stamp tables
		db.execSQL("CREATE TABLE BuiltSocket (_id INTEGER PRIMARY KEY AUTOINCREMENT, ClassUid STRING NOT NULL, ObjectUid STRING NOT NULL, ObjectVersion INTEGER NOT NULL, ObjectJson STRING NOT NULL);");	
		// ClassUid as primary key keeps one time stamp row per class, so a second insert for the
		// same class fails.
		db.execSQL("CREATE TABLE BuiltSocketTimeStamp (ClassUid STRING PRIMARY KEY, TimeStamp STRING NOT NULL );");	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops both tables and rebuilds them empty, discarding every cached object and
		// time stamp. IF EXISTS lets this run when a table is already gone.
		db.execSQL("DROP TABLE IF EXISTS BuiltSocket");	
		db.execSQL("DROP TABLE IF EXISTS BuiltSocketTimeStamp");	
		db.execSQL("CREATE TABLE BuiltSocket (_id INTEGER PRIMARY KEY AUTOINCREMENT, ClassUid STRING NOT NULL, ObjectUid STRING NOT NULL, ObjectVersion INTEGER NOT NULL, ObjectJson STRING NOT NULL);");	
		db.execSQL("CREATE TABLE BuiltSocketTimeStamp (ClassUid STRING PRIMARY KEY, TimeStamp STRING NOT NULL );");	
	}

}
