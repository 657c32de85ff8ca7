/*
 * Shows an indeterminate "Gathering Icons" dialog while the request runs; dialogDismiss closes it
 * without the saved-state check.
 */
package com.valdaren.icon.flair.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Progress shown while the icon request is gathered.
 */
public class ProgressDialogIconRequest extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage("Gathering Icons");
		dialog.setIndeterminate(true);
		return dialog;
	}

	public void dialogDismiss() {
		// A dismiss after onSaveInstanceState would otherwise throw IllegalStateException;
		// allowing state loss skips that check.
		dismissAllowingStateLoss();
	}
}
