/*
 * Shows a fixed web page in a JavaScript-enabled WebView, with a progress bar that stays visible
 * while a page loads and is hidden when loading finishes.
 */
package com.mimeza.sayfco;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class FacebookFragment extends Fragment {

	private WebView webview;
	private View V;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			return null;
		} else {
			V = inflater.inflate(R.layout.fb, container, false);
			webview = (WebView) V.findViewById(R.id.webview);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new SayfcoWebViewClient());
			return V;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((ProgressBar) V.findViewById(R.id.progressbar))
				.setVisibility(View.VISIBLE);
		// The page is reloaded on every resume. The progress bar made visible above stays until
		// onPageFinished hides it.
		webview.loadUrl("http://www.facebook.com/examplecompany");
	}

	private class SayfcoWebViewClient extends WebViewClient {

		// Display hyperlinks in the webview
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps followed links inside this
			// WebView instead of handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView wView, String url) {
			((ProgressBar) V.findViewById(R.id.progressbar)).setVisibility(View.GONE);
		}
	}
}
