package com.valdaren.icon.flair.dialog.adapter;

import android.app.Activity;
import android.widget.GridView;

// SKELETON: to be written
public class AsyncTaskIconsNew {
	public AsyncTaskIconsNew(GridView gridView) {
	}

	public void updateActivity(Activity activity) {
	}

	public void execute() {
	}
}
