package com.valdaren.icon.flair.core;

import android.content.Context;

// SKELETON: to be written
public class RestClient {
	public static void get(Context context, String url, RestClientHandler handler) {
	}
}
