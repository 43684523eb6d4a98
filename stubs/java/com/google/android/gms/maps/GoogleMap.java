// Stand-in for Google Maps (not served here): keeps the markers, camera, map type and listeners set
// on it, and passes the device's GPS fixes to the my-location listener while its view is resumed;
// it draws no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes reach the my-location listener only while my-location is enabled and a listener is set;
 * the marker-click listener is kept but never called, unlike the real map, which calls it when a
 * marker is tapped.
 */
public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraPosition cameraPosition;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private OnMyLocationChangeListener myLocationChangeListener;
	private OnMarkerClickListener markerClickListener;
	private LocationManager locationManager;
	private final LocationListener myLocationUpdates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (myLocationEnabled && myLocationChangeListener != null) {
				myLocationChangeListener.onMyLocationChange(location);
			}
		}
	};

	void startMyLocation(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationUpdates);
	}

	void stopMyLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(myLocationUpdates);
		}
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationChangeListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	/**
	 * Null before any moveCamera, unlike the real map, which always reports a position.
	 */
	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/** The stand-in's own accessor: the markers added so far. */
	public List<Marker> getMarkers() {
		return markers;
	}
}
