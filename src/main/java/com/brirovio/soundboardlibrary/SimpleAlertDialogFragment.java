package com.brirovio.soundboardlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog with a message and an OK button, built with the given AlertDialog theme.
 */
public class SimpleAlertDialogFragment extends DialogFragment {

	public static SimpleAlertDialogFragment newInstance(String message, int theme) {
		SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putInt("theme", theme);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity(), getArguments().getInt("theme"))
				.setMessage(getArguments().getString("message"))
				.setPositiveButton("OK", null)
				.create();
	}
}
