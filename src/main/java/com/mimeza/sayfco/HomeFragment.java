/*
 * Shows a remote page in a WebView with JavaScript on, reloading it on each resume and showing a
 * progress bar until the page finishes. The inner client keeps https links inside the WebView and
 * hands every other link to whatever app handles ACTION_VIEW. onCreateView must have built V and
 * webview before onResume or the client use them.
 */
package com.mimeza.sayfco;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class HomeFragment extends Fragment{
	private WebView webview;

	private View V; //View returned by inflater
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// With no container no view is built, and V and webview stay null.
		if (container == null) return null;
		
		V = inflater.inflate(R.layout.home, container, false);

		webview = (WebView) V.findViewById(R.id.home_webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new HomeWebViewClient());  

		return V;
	}
	@Override
	public void onResume(){
		super.onResume();
		
		ProgressBar pb = (ProgressBar)V.findViewById(R.id.home_progressbar);
		pb.setVisibility(View.VISIBLE);
		
		// The load runs on every resume, so returning to this screen refreshes the content.
		webview.loadUrl("https://builder.example/latest-updates.php");
	}

	private class HomeWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && url.toLowerCase(java.util.Locale.US).startsWith("https://")) {
				view.loadUrl(url); return true;}
			// Other links, such as mailto: or tel:, go to an external app, and if none can take
			// them nothing happens. Returning true in both branches stops the WebView from loading
			// the link itself.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
			}
			return true;}  
		@Override
		public void onPageFinished(WebView webView, String url) {
			ProgressBar pb = (ProgressBar)V.findViewById(R.id.home_progressbar);
			pb.setVisibility(View.GONE);}
	}
}
