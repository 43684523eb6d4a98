// Stand-in for Google Maps (not served here): nothing to initialize.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
	public static void initialize(Context context) {}
}
