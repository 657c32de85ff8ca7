/*
 * Fills the shared text-and-button layout with the contact text. The button opens an email client
 * through an ACTION_SENDTO mailto intent, addressed to the app's email string with the app name as
 * subject.
 */
package com.valdaren.icon.flair.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valdaren.icon.flair.R;

/**
 * Contact page: a button that mails the app's address.
 */
public class ContactFrag extends Fragment {

	final String TAG = "ContactFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View view = inflater.inflate(R.layout.fragment_text_button, container, false);
		((TextView) view.findViewById(R.id.frag_text)).setText(R.string.contact_text);
		Button button = (Button) view.findViewById(R.id.frag_button);
		button.setText(R.string.contact_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mailto scheme with ACTION_SENDTO matches only apps that handle email.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
						+ getString(R.string.app_email)));
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				// startActivity throws ActivityNotFoundException when no app handles the intent; a
				// toast reports this instead of letting the app crash.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity(), "There are no email clients installed.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		return view;
	}
}
