// Stand-in for the Google Maps view (not served here): a plain view holding one GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoogleMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {}

	public void onResume() {
		map.startMyLocation(getContext());
	}

	public void onPause() {
		map.stopMyLocation();
	}

	public void onDestroy() {}

	public void onLowMemory() {}
}
