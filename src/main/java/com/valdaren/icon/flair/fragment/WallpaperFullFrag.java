package com.valdaren.icon.flair.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.util.List;

// SKELETON: to be written
public class WallpaperFullFrag extends Fragment {
	public interface TaskCallbacks {
		void onPreExecuteApplyWall();

		void onPostExecuteApplyWall(List<Uri> picUri);

		void onPreExecuteExportWall();

		void onPostExecuteExportWall(File picUri);

		void onPreExecuteLoadWall();

		void onProgressUpdateLoadWall(int current, int total);

		void onPostExecuteLoadWall();
	}
}
