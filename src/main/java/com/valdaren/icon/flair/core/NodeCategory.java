package com.valdaren.icon.flair.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of the server's wallpaper list.
 */
public class NodeCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public ArrayList<NodeWallpaper> wallpaperList = new ArrayList<NodeWallpaper>();
}
