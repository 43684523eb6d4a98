/*
 * Drives the project detail, gallery and location screens. Before each test, the StandIn rule's
 * server is started on a copy of its data, and the app is opened on the projects tab until every
 * image is saved. Tapping a row flips VF_projects to the detail child and hides the menu and tab
 * bar. From there the gallery and LocationActivity are opened to check photo snapping, the map
 * pin, camera moves on device fixes and the directions URL.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProjectViewTest {
	@Rule
	public TestApp.StandIn standIn = new TestApp.StandIn();
	private MainActivity ma;

	@Before
	public void startWithProjects() throws Exception {
		// The server must answer before the app starts, because startWithProjects waits for a
		// projects file listing projects, which the bundled empty list never does.
		standIn.start();
		ma = TestApp.startWithProjects();
	}

	/**
	 * Clicks a row by position, as the list's item listener sees it, then runs queued UI work so
	 * the detail view is filled before the asserts.
	 */
	private void tapProject(int position) {
		ListView lv = (ListView) ma.findViewById(R.id.lv_projects);
		lv.performItemClick(null, position, position);
		TestApp.idle();
	}

	@Test
	public void tappingAProjectShowsItsDetailsAndBackReturnsToTheList() {
		tapProject(0);
		ViewFlipper vf = (ViewFlipper) ma.findViewById(R.id.VF_projects);
		assertEquals(1, vf.getDisplayedChild());
		assertEquals(View.GONE, ma.custom_menu.getVisibility());
		assertEquals(View.GONE, ma.mTabHost.getTabWidget().getVisibility());
		assertEquals("Sayfco Tower", ((TextView) ma.findViewById(R.id.projectName)).getText().toString());
		assertEquals("Sayfco Tower\nOffices and apartments by the sea.", ((TextView) ma.findViewById(R.id.projectDescription)).getText().toString());
		assertNotNull(((ImageView) ma.findViewById(R.id.projectImg)).getDrawable());
		assertNotNull(((ImageView) ma.findViewById(R.id.projectLogo)).getDrawable());
		assertEquals(View.VISIBLE, ma.findViewById(R.id.btn_viewphotos).getVisibility());

		ma.findViewById(R.id.btn_projectBack).performClick();
		TestApp.idle();
		assertEquals(0, vf.getDisplayedChild());
		assertEquals(View.VISIBLE, ma.custom_menu.getVisibility());

		tapProject(2);
		assertEquals(View.GONE, ma.findViewById(R.id.btn_viewphotos).getVisibility());
	}

	/**
	 * Scrolls to scrollX, then sends a lone ACTION_UP, the touch end on which the gallery snaps to
	 * a page and updates its counter.
	 */
	private static void lift(HorizontalScrollView sv, int scrollX) {
		sv.scrollTo(scrollX, 0);
		long now = SystemClock.uptimeMillis();
		sv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void galleryPagesSnapToTheNearestPhoto() {
		tapProject(0);
		ma.findViewById(R.id.btn_viewphotos).performClick();
		TestApp.idle();
		TextView count = (TextView) ma.findViewById(R.id.tv_photocount);
		ViewGroup pages = (ViewGroup) ma.findViewById(R.id.scrollLayout);
		HorizontalScrollView sv = (HorizontalScrollView) ma.findViewById(R.id.imageScroll);
		assertEquals("(1 out of 3)", count.getText().toString());
		assertEquals(3, pages.getChildCount());
		assertNotNull(((ImageView) pages.getChildAt(2).findViewById(R.id.photoimg)).getDrawable());
		int width = sv.getMeasuredWidth();
		assertEquals(width, pages.getChildAt(0).getLayoutParams().width);

		// Half a page plus 10 px is past photo 1's midpoint, so the gallery snaps to photo 2. One
		// and a half pages minus 10 px is short of photo 3's midpoint, so it stays on 2. With a
		// width of 480, 250 and 710 both snap to 480.
		lift(sv, width / 2 + 10);
		assertEquals("(2 out of 3)", count.getText().toString());
		lift(sv, width + width / 2 - 10);
		assertEquals("(2 out of 3)", count.getText().toString());

		ma.findViewById(R.id.btn_galBack).performClick();
		TestApp.idle();
		// Back must remove the gallery fragment from its container, not merely hide it.
		assertNull(ma.getSupportFragmentManager().findFragmentById(R.id.photoview_container));
	}

	/**
	 * Returns a controller built from the intent the location button started, so a test can pause
	 * and resume LocationActivity.
	 */
	private ActivityController<LocationActivity> openLocation(int position) {
		tapProject(position);
		ma.findViewById(R.id.btn_viewloc).performClick();
		Intent intent = shadowOf(ma).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LocationActivity.class, intent).setup();
	}

	/**
	 * Feeds a GPS fix through the LocationManager shadow to the activity's listeners, then runs
	 * the main looper so the update is delivered.
	 */
	private static void deviceAt(Context context, double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		TestApp.idle();
	}

	@Test
	public void locationShowsThePinAndOpensDirections() {
		ActivityController<LocationActivity> location = openLocation(0);
		LocationActivity la = location.get();
		GoogleMap map = ((MapView) la.findViewById(R.id.mapView)).getMap();
		Marker pin = map.getMarkers().get(0);
		assertEquals("Sayfco Tower", pin.getTitle());
		assertEquals(33.90657944643732, pin.getPosition().latitude, 1e-9);
		assertEquals(35.57880252599716, pin.getPosition().longitude, 1e-9);
		assertEquals(33.90657944643732, map.getCameraPosition().target.latitude, 1e-9);
		deviceAt(la, 33.8938, 35.5018);
		assertEquals(33.8938, map.getCameraPosition().target.latitude, 1e-9);

		la.findViewById(R.id.btn_getdirections).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		Intent directions = shadowOf(la).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// saddr is the last device fix and daddr is the project's coordinates, each written as
		// lat,lng.
		assertEquals("http://maps.google.com/maps?saddr=33.8938,35.5018&daddr=33.90657944643732,35.57880252599716", directions.getDataString());

		// While paused, the activity must not follow fixes, so the camera stays on the earlier
		// fix.
		location.pause();
		deviceAt(la, 34.4367, 35.8497);
		assertEquals(33.8938, map.getCameraPosition().target.latitude, 1e-9);
		location.resume();

		la.findViewById(R.id.btn_locBack).performClick();
		assertTrue(la.isFinishing());
	}

	@Test
	public void emptyCoordinatesAreTakenAsZeroAndNoFixLeavesTheStartEmpty() {
		LocationActivity la = openLocation(2).get();
		Marker pin = ((MapView) la.findViewById(R.id.mapView)).getMap().getMarkers().get(0);
		assertEquals(0, pin.getPosition().latitude, 0);
		assertEquals(0, pin.getPosition().longitude, 0);

		la.findViewById(R.id.btn_getdirections).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		// With no device fix yet, saddr stays empty, and the zero coordinates are written as 0,0.
		assertEquals("http://maps.google.com/maps?saddr=&daddr=0,0", shadowOf(la).getNextStartedActivity().getDataString());
	}
}
