package com.valdaren.icon.flair.core;

/**
 * Implemented by the activity that opens a wallpaper tapped in the grid.
 */
public interface OnFragmentClickListener {
	public void onWallpaperSelected(NodeWallpaper node);
}
