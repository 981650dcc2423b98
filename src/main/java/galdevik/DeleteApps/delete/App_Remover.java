/*
 * Shows a light Holo progress dialog inside a DialogFragment. newInstance packs the drawable id
 * and message into the fragment's arguments Bundle, and onCreateDialog reads them back to build
 * the dialog. erMsg changes the message later, so it needs the dialog to exist already, since it
 * casts getDialog().
 */
package galdevik.DeleteApps.delete;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;

public class App_Remover extends DialogFragment {

	int indeterminateDrawable = 0;
	String message = null;
	public static App_Remover newInstance(int indeterminateDrawable, String message) {
		App_Remover f = new App_Remover();
		Bundle args = new Bundle();
		args.putInt("indeterminateDrawable", indeterminateDrawable);
		args.putString("message", message);
		f.setArguments(args);
		return f;
	}

	public void erMsg(String nmessage) {
		// A null message leaves the current text unchanged.
		if (nmessage != null) {
			((ProgressDialog) getDialog()).setMessage(nmessage);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		indeterminateDrawable = getArguments().getInt("indeterminateDrawable");
		message = getArguments().getString("message");
		ProgressDialog progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
		// A drawable id of 0 or less means none was given, so the dialog keeps its default
		// spinner.
		if (indeterminateDrawable > 0) {
			Resources res = getActivity().getResources();
			progressDialog.setIndeterminateDrawable(res.getDrawable(indeterminateDrawable));
		}
		if (message != null) progressDialog.setMessage(message);
		return progressDialog;
	}
}
