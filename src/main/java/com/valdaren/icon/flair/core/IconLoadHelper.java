package com.valdaren.icon.flair.core;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.Log;

/**
 * Finds icons by id or by name in the string-arrays of IconLoad; an icon's name is its drawable name.
 */
public class IconLoadHelper {

	static final String TAG = "IconLoadHelper";

	private static final String[] COLUMNS = { SearchManager.SUGGEST_COLUMN_TEXT_1,
			SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID };

	private Context mContext;

	public IconLoadHelper(Context context) {
		mContext = context;
	}

	// Row of one icon, moved to its first row; an unknown id gives an empty cursor
	public Cursor searchByInputText(Integer iconId) {
		Cursor cursor = search(null, iconId);
		cursor.moveToFirst();
		return cursor;
	}

	// Every icon whose name holds the text
	public Cursor searchByName(String text) {
		return search(text.toLowerCase(), null);
	}

	private Cursor search(String text, Integer iconId) {
		Log.i(TAG, "search " + text + " " + iconId);
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (int array : IconLoad.ARRAYS) {
			for (String name : mContext.getResources().getStringArray(array)) {
				int id = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
				if (text == null ? iconId == id : name.contains(text)) {
					cursor.addRow(new Object[] { name, id, id });
				}
			}
		}
		return cursor;
	}
}
