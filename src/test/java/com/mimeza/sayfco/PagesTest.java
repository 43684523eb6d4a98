/*
 * Opens the overview, social and contact tabs on a fresh start through TestApp.startOn, which
 * picks a page by its index in Constants.menuList, and checks what each shows or starts. The call
 * buttons go through DialogShower's call prompt, so the dialog text and the ACTION_CALL intent are
 * checked against the Constants phone values. The mail button must start a chooser wrapping an
 * ACTION_SEND, and the location button must start LocationActivity with coordinates as string
 * extras.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	@Test
	public void overviewShowsItsScrollingText() throws Exception {
		MainActivity ma = TestApp.startOn(1);
		TextView text = (TextView) ma.findViewById(R.id.tv_overview_text);
		assertEquals(ma.getString(R.string.tv_overview_text), text.getText().toString());
		assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void socialPageLoadsTheCompanyPageAndKeepsLinksInside() throws Exception {
		MainActivity ma = TestApp.startOn(3);
		WebView webview = (WebView) ma.findViewById(R.id.webview);
		assertEquals("http://www.facebook.com/examplecompany", shadowOf(webview).getLastLoadedUrl());
		assertEquals(View.VISIBLE, ma.findViewById(R.id.progressbar).getVisibility());
		// True means the WebViewClient loaded the link itself in the same view instead of leaving
		// it to the system.
		assertTrue(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "http://www.facebook.com/examplecompany/photos"));
		assertEquals("http://www.facebook.com/examplecompany/photos", shadowOf(webview).getLastLoadedUrl());
		shadowOf(webview).getWebViewClient().onPageFinished(webview, "http://www.facebook.com/examplecompany/photos");
		assertEquals(View.GONE, ma.findViewById(R.id.progressbar).getVisibility());
	}

	/**
	 * Reads the text of the newest AlertDialog, which is the message DialogShower set.
	 */
	private static String dialogMessage() {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void contactButtonsCallMailAndLocate() throws Exception {
		MainActivity ma = TestApp.startOn(4);

		ma.findViewById(R.id.btn_tel1).performClick();
		assertEquals("Call " + Constants.SAYFCO_PHONE1_STR + "?", dialogMessage());
		// OK runs the listener that starts ACTION_CALL, and idling lets the started activity be
		// recorded before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		Intent call = shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + Constants.SAYFCO_PHONE1, call.getDataString());

		ma.findViewById(R.id.btn_tel2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call " + Constants.SAYFCO_PHONE2_STR + "?", dialogMessage());
		// Cancel has no listener, so nothing may be started. The same dialog is then shown again
		// to prove its OK still dials the second number.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
		assertNull(shadowOf(ma).getNextStartedActivity());
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals("tel:" + Constants.SAYFCO_PHONE2, shadowOf(ma).getNextStartedActivity().getDataString());

		ma.findViewById(R.id.btn_mailSayfco).performClick();
		Intent chooser = shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "mail@company.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

		ma.findViewById(R.id.btn_contactView).performClick();
		Intent location = shadowOf(ma).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
		// The coordinates travel as strings, so they are compared with the Constants strings as
		// they stand.
		assertEquals(Constants.SayfcoTowerLatitude, location.getStringExtra("latitude"));
		assertEquals(Constants.SayfcoTowerLongitude, location.getStringExtra("longitude"));
	}
}
