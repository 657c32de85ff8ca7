package com.valdaren.icon.flair.core;

import java.io.Serializable;

/**
 * One wallpaper of the server's list.
 */
public class NodeWallpaper implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String author;
	public String url;
	public String thumbUrl;
}
