package com.mimeza.sayfco;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Constructing this class starts registration. It runs itself only when Play Services is available
 * and no valid id is stored, then passes the new id to GCMBackender.
 */
public class GCMRegistrar extends AsyncTask<Object, Integer, Boolean> {

	private MainActivity mainActivity;
	Context context;
	private GoogleCloudMessaging gcm;
	private String regid;
	private SharedPreferences prefs;
	private GCMBackender gcmBackender;
	/**
	 * Request code passed to the Play Services error dialog. The dialog's result reaches the
	 * activity's onActivityResult with this code.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public GCMRegistrar(MainActivity ma) {
		mainActivity = ma;
		context = mainActivity.getApplicationContext();
		// Created here for use in onPostExecute. An AsyncTask can execute only once, so each
		// GCMRegistrar triggers at most one backend call.
		gcmBackender = new GCMBackender(mainActivity);
		// Check device for Play Services APK. If check succeeds, proceed with
		// GCM registration.
		if (checkPlayServices()){
			Log.i(Constants.TAG, "GCM ok");
			gcm = GoogleCloudMessaging.getInstance(mainActivity);
			regid = getRegistrationId(context);
			if(regid.isEmpty()){
				Log.i(Constants.TAG, "regid empty");
				// execute() is called from the constructor, so this object must be constructed on
				// the UI thread.
				this.execute();
			}
		}
		else
			Log.i(Constants.TAG, "GCM not ok");
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */

	protected boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.
				isGooglePlayServicesAvailable(mainActivity);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, mainActivity,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i(Constants.TAG, "This device is not supported.");
				mainActivity.finish();
			}
			// Returns false both when the dialog is shown and when the activity is finishing.
			// Registration is attempted again only when a new GCMRegistrar is created.
			return false;
		}
		return true;
	}

	/**
	 * Gets the current registration id for application on GCM service, if there is one.
	 *
	 * @return registration id, or empty string if none is stored or the app
	 *         version has changed since it was stored.
	 */

	private String getRegistrationId(Context context) {
		SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString(Constants.PREFS_PNDefaultTokenKey, "");
		if (registrationId.isEmpty()) {
			Log.i(Constants.TAG, "Registration not found.");
			return "";
		}
		// If the app was updated, the stored registration ID is not used.
		int registeredVersion = prefs.getInt(Constants.PREFS_APPVERSION_Key, Integer.MIN_VALUE);
		int currentVersion = Constants.getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(Constants.TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}
	
	@Override
	protected Boolean doInBackground(Object... params) {
		return registerRegID();
	}

	private boolean registerRegID() {
		boolean result = false;
		try {
			if (gcm == null) {
				gcm = GoogleCloudMessaging.getInstance(context);
			}
			regid = gcm.register(Constants.SENDER_ID);
			Log.i(Constants.TAG, "regid registered:" + regid);
			result = true;
		} catch (IOException ex) {
			result = false;
		}
		return result;		
	}

	private SharedPreferences getGCMPreferences(Context context) {
		return mainActivity.getSharedPreferences(MainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			Log.i(Constants.TAG, "Start GCMBackender:");
			gcmBackender.execute(regid);
		} 
		else {
			Log.i(Constants.TAG, "GCMRegistrar Post Execute false");
		}
	}
}
