/*
 * Fills the shared text-and-button layout with the help text, and the button starts the
 * WelcomeBase activity. It is the same layout as ContactFrag and IconRequestFrag and differs only
 * in its strings and its click action.
 */
package com.valdaren.icon.flair.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.welcome.WelcomeBase;

/**
 * Help page: a short help text and a button that opens the welcome tutorial.
 */
public class HelpFrag extends Fragment {

	final String TAG = "HelpFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// Inflated without attaching to container, because the fragment manager adds the returned
		// view.
		View view = inflater.inflate(R.layout.fragment_text_button, container, false);
		((TextView) view.findViewById(R.id.frag_text)).setText(R.string.help_text);
		Button button = (Button) view.findViewById(R.id.frag_button);
		button.setText(R.string.help_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An explicit intent starts WelcomeBase directly by class, with no intent
				// resolution.
				startActivity(new Intent(getActivity(), WelcomeBase.class));
			}
		});
		return view;
	}
}
