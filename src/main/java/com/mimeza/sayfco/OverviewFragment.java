/*
 * Inflates the overview page, sets the overview text's font from an asset and lets that text
 * scroll by itself. On each resume it lets the host activity rotate freely with the sensor.
 */
package com.mimeza.sayfco;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OverviewFragment extends Fragment {
	private TextView tv_overview_title;
	private TextView tv_overview_text;

	private View V; //View returned by inflater

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		if (container == null) return null;

		V = inflater.inflate(R.layout.overview, container, false);

		// The font is loaded from assets again each time the view is created.
		Typeface tfOSLI = Typeface.createFromAsset(getActivity().getAssets(), Constants.kFontNameOSLI);

		tv_overview_text = (TextView) V.findViewById(R.id.tv_overview_text);
		tv_overview_text.setTypeface(tfOSLI);
		// ScrollingMovementMethod lets the TextView scroll its own text without a wrapping
		// ScrollView.
		tv_overview_text.setMovementMethod(new ScrollingMovementMethod());

		return V;
	}
	@Override
	public void onResume(){
		super.onResume();
		
		 // The request is set on the host activity, not the fragment, so it stays in effect after
		 // this fragment is gone.
		 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}
}
