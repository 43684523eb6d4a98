/*
 * Checks the home page's web view. On start it loads the updates page with the spinner showing,
 * and the spinner goes when loading finishes. An https link is loaded inside the same view without
 * starting any activity. A tel: link is handed to another app through ACTION_VIEW, and the view
 * stays on its last page.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
	@Test
	public void homePageLoadsUpdatesAndKeepsOnlyHttpsLinksInside() throws Exception {
		MainActivity ma = TestApp.start();
		WebView webview = (WebView) ma.findViewById(R.id.home_webview);
		View spinner = ma.findViewById(R.id.home_progressbar);
		assertEquals("https://builder.example/latest-updates.php", shadowOf(webview).getLastLoadedUrl());
		assertEquals(View.VISIBLE, spinner.getVisibility());

		WebViewClient client = shadowOf(webview).getWebViewClient();
		client.onPageFinished(webview, "https://builder.example/latest-updates.php");
		assertEquals(View.GONE, spinner.getVisibility());

		assertTrue(client.shouldOverrideUrlLoading(webview, "https://builder.example/news.php"));
		assertEquals("https://builder.example/news.php", shadowOf(webview).getLastLoadedUrl());
		assertNull(shadowOf(ma).getNextStartedActivity());

		// True here means the view itself loads nothing, so its last loaded URL must still be the
		// news page.
		assertTrue(client.shouldOverrideUrlLoading(webview, "tel:+15550101001"));
		Intent other = shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertEquals("tel:+15550101001", other.getDataString());
		assertEquals("https://builder.example/news.php", shadowOf(webview).getLastLoadedUrl());
	}
}
