/*
 * Shows one project's position on a map and offers to open directions to it in the Maps app. The
 * project name and coordinates arrive as string extras: onCreate parses them, pins the point and
 * centres the map on it. The original strings are kept for the directions request built in the
 * dialog. The activity's lifecycle callbacks are forwarded to the MapView, which needs them to
 * draw and release resources. The device's own position is shown too, and each change of it moves
 * the camera there.
 */
package com.mimeza.sayfco;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;

public class LocationActivity extends Activity {
	private MapView mapView;
	private GoogleMap map;

	private LocationManager lm;
	
	private ImageButton btn_back;
	private ImageButton btn_getdirections;

	private GeoPoint myLoc;
	private GeoPoint projectLoc;

	private String latitude;
	private String longitude;
	private String projectName;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);

		mapView = (MapView) findViewById(R.id.mapView);
		// The MapView must receive onCreate with the saved state before getMap is called.
		mapView.onCreate(savedInstanceState);

		map = mapView.getMap();
		lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Turning on the device's location layer is what feeds the position listener below.
		map.setMyLocationEnabled(true);
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
			@Override
			public void onMyLocationChange(Location location) {
				// The camera follows each position update, so once a fix arrives it moves away
				// from the project pin to the device.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), Constants.MAP_ZOOM_LEVEL));
			}});

		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Returning false keeps the default marker behaviour: the info window with the
				// project name opens and the camera centres on the pin.
				return false;
			}});

		// This initialises the Maps library before placePin calls BitmapDescriptorFactory, which
		// needs it.
		MapsInitializer.initialize(this);

		// These empty defaults remain if the activity starts without extras, and then no pin is
		// placed.
		longitude = "";
		latitude = "";

		Bundle extras = getIntent().getExtras();
		if(extras !=null){
			projectName = extras.getString("projectName");
			latitude = extras.getString("latitude");
			// Double.parseDouble throws on an empty string, so an empty value is first replaced by
			// "0", which puts that coordinate at zero.
			latitude = latitude.equals("") ? "0" : latitude;
			longitude = extras.getString("longitude");
			longitude = longitude.equals("") ? "0" : longitude;
			
			double lat = Double.parseDouble(latitude);
			double lng = Double.parseDouble(longitude);        

			// The coordinates are converted to microdegrees, truncated toward zero; for example,
			// 1.5 becomes 1500000.
			projectLoc = new GeoPoint((int)(lat * 1E6), (int)(lng * 1E6));
			placePin(lat, lng, R.drawable.pin, projectName);

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), Constants.MAP_ZOOM_LEVEL));
		}
		
		btn_back = (ImageButton) findViewById(R.id.btn_locBack);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		btn_getdirections = (ImageButton) findViewById(R.id.btn_getdirections);
		btn_getdirections.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Id 0 selects the directions dialog. The activity builds that dialog through
				// onCreateDialog on first use and then reuses it.
				showDialog(0);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	/**
	 * The icon is anchored at its bottom centre, so the tip of the pin marks the position, and the
	 * title shows in the marker's info window. Without a map the method only logs.
	 */
	private void placePin(double lat, double lng, int iconRes, String str_nm) {
		LatLng latlng = new LatLng(lat, lng);
		if (map != null) {
			map.addMarker(new MarkerOptions()
			.icon(BitmapDescriptorFactory.fromResource(iconRes))
			.anchor(.5f, 1)
			.title(str_nm)
			.snippet("")
			.position(latlng));}
		else
			Constants.Log("MAP NULL");
	}
	
	/**
	 * Only id 0 builds a dialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return new AlertDialog.Builder(LocationActivity.this)
			.setIcon(R.drawable.logo)
			.setTitle(Constants.kAppName)
			.setMessage("Get directions to \"" + projectName + "\" by switching to the Maps app?")
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The start is the device's last fix. Without one it stays empty, and the Maps
					// app starts from where the device is.
					Location here = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					String start = "";
					if (here != null) {
						// FORMAT_DEGREES writes decimal degrees, so a start of 1.5, 2.25 becomes
						// "1.5,2.25".
						String myLat = Location.convert(here.getLatitude(), Location.FORMAT_DEGREES);
						String myLng = Location.convert(here.getLongitude(), Location.FORMAT_DEGREES);
						start = myLat +","+ myLng;
					}
					
					// The destination uses the stored strings, with "0" in place of any that were
					// empty. For example, a start of 1.5,2.25 and a project at 1.6,2.3 give
					// saddr=1.5,2.25&daddr=1.6,2.3.
					String directions = "http://maps.google.com/maps?saddr="+ start +"&daddr="+ latitude +","+ longitude;
					Intent intent = new Intent(Intent.ACTION_VIEW, 
							Uri.parse(directions));
					startActivity(intent);
				}})
				.create();
		}
		return null;
	}
}
