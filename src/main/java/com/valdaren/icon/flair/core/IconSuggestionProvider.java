package com.valdaren.icon.flair.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

// SKELETON: to be written
public class IconSuggestionProvider extends ContentProvider {
	public boolean onCreate() { return true; }
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
	public String getType(Uri uri) { return null; }
	public Uri insert(Uri uri, ContentValues values) { return null; }
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
