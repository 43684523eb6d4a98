/*
 * Every type other than 3 or 4, not only 0, falls to the plain message. For 3 and 4, dialogSTR is
 * ignored and the text comes from Constants. The MainActivity passed in serves both as the
 * dialog's context and as what starts the call.
 */
package com.mimeza.sayfco;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Type 0 shows a message; types 3 and 4 ask whether to call Constants.SAYFCO_PHONE1 or
 * SAYFCO_PHONE2 and, on OK, call it.
 */
public class DialogShower {
	private MainActivity mainActivity;

	public DialogShower(MainActivity ma) {
		mainActivity = ma;
	}

	public void showDialog(String dialogSTR, int dialogType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
				.setIcon(R.drawable.logo)
				.setTitle(Constants.kAppName);
		if (dialogType == 3 || dialogType == 4) {
			// Final so the OK listener can read it. For example, type 4 dials SAYFCO_PHONE2 but
			// shows SAYFCO_PHONE2_STR in the question.
			final String phone = (dialogType == 3) ? Constants.SAYFCO_PHONE1 : Constants.SAYFCO_PHONE2;
			String phoneSTR = (dialogType == 3) ? Constants.SAYFCO_PHONE1_STR : Constants.SAYFCO_PHONE2_STR;
			builder.setMessage("Call " + phoneSTR + "?")
					.setNegativeButton("Cancel", null)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							mainActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
						}
					});
		} else {
			builder.setMessage(dialogSTR).setPositiveButton("OK", null);
		}
		builder.show();
	}
}
