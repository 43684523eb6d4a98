/*
 * Runs as a Robolectric test only to print output. It dumps the visible view tree of the current
 * page, then that of a showing dialog if there is one, then the names in the app folder. Each
 * visible view with an app resource id or some text gets its own indented line.
 */
package com.mimeza.sayfco;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): launches MainActivity as Android's launcher would, lets it settle,
 * and prints what its screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		MainActivity ma = TestApp.start();
		TestApp.settle(3000);
		// -Dpage=projects (or another Constants.menuList page) picks that page from the menu.
		if (System.getProperty("page") != null) {
			// The name is looked up by its index in Constants.menuList, which is the tab order
			// showView expects.
			ma.showView(java.util.Arrays.asList(Constants.menuList).indexOf(System.getProperty("page")));
			TestApp.settle(3000);
		}
		System.out.println("== Page: " + ma.mTabHost.getCurrentTabTag() + " (" + TestApp.page(ma).getClass().getSimpleName() + ")");
		print(ma.getWindow().getDecorView(), "");
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
			System.out.println("== Dialog:");
			print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
		}
		System.out.println("== Files: " + String.join(", ", new java.io.File(Constants.appPath).list()));
	}

	private static void print(View v, String indent) {
		// A hidden view skips its whole subtree, so gone pages and closed menus print nothing.
		if (v.getVisibility() != View.VISIBLE) return;
		// Only ids whose top byte is 0x7f, the app's own resource package, get a name; framework
		// ids print without one.
		String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\""
				: v instanceof WebView ? " " + shadowOf((WebView) v).getLastLoadedUrl()
				: v.getContentDescription() != null ? " [" + v.getContentDescription() + "]" : "";
		if (!name.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + " " + name + text);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
		}
	}
}
