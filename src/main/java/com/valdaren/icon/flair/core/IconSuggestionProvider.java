/*
 * Answers search-suggestion queries by routing on the URI's first path segment to IconLoadHelper,
 * which builds a cursor from the icon string-arrays. Inserts, updates and deletes do nothing, and
 * getType returns null.
 */
package com.valdaren.icon.flair.core;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Search suggestions: .../search_suggest_query/<text> lists the icons whose name holds the text,
 * .../icon/<id> gives that icon's row.
 */
public class IconSuggestionProvider extends ContentProvider {

	final String TAG = "IconSuggestionProvider";

	public boolean onCreate() { return true; }

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Log.i(TAG, "query " + uri);
		IconLoadHelper helper = new IconLoadHelper(getContext());
		// The suggestion path segment means a name search on the last segment; any other path is
		// read as a numeric icon id.
		if (SearchManager.SUGGEST_URI_PATH_QUERY.equals(uri.getPathSegments().get(0))) {
			return helper.searchByName(uri.getLastPathSegment());
		}
		// Integer.valueOf throws NumberFormatException when the last segment is not a number.
		return helper.searchByInputText(Integer.valueOf(uri.getLastPathSegment()));
	}

	public String getType(Uri uri) { return null; }
	public Uri insert(Uri uri, ContentValues values) { return null; }
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
