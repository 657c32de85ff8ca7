package com.valdaren.icon.flair.core;

import android.content.Context;
import android.database.Cursor;

// SKELETON: to be written
public class IconLoadHelper {
	public IconLoadHelper(Context context) {
	}

	public Cursor searchByInputText(Integer iconId) {
		return null;
	}
}
