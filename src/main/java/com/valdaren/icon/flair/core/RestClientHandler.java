package com.valdaren.icon.flair.core;

import java.util.ArrayList;

// SKELETON: to be written
public class RestClientHandler {
	public interface OnRestResponseHandler {
		public void onResponse(ArrayList<NodeCategory> response);
	}

	public RestClientHandler(OnRestResponseHandler handler) {
	}
}
