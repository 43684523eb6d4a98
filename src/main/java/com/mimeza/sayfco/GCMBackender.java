/*
 * Sends a new push registration id to the app's backend on a background thread and saves it
 * locally on success. doInBackground posts the previously stored token, the new id and a SHA-256
 * hash of SECRET_KEY, then reads a JSON reply whose status field decides the result. onPostExecute
 * then writes the id and the current version code to the preferences file that GCMRegistrar reads.
 * Failures only leave a message in msg, which is logged.
 */
package com.mimeza.sayfco;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class GCMBackender extends AsyncTask<Object, Integer , Boolean> {
	private MainActivity mainActivity;
	private int ecode;
	private String msg;
    Context context;
	private String regid;
	private String responseSTR;

	public GCMBackender(MainActivity ma) {	
		mainActivity = ma;
		context = mainActivity.getApplicationContext();
	}
	
	@Override
	protected Boolean doInBackground(Object... params) {
		// The registration id must be the first execute argument; GCMRegistrar supplies it through
		// gcmBackender.execute(regid).
		regid = (String)params[0];
		HttpParams httpParams = new BasicHttpParams();
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
		HttpClient httpclient = new DefaultHttpClient(httpParams);
		/* Create a new HttpClient and Post Header */
		HttpPost httppost = new HttpPost(Constants.kPNRegAWebService);
		try {
			String hash = Constants.hashString(Constants.SECRET_KEY);
	        SharedPreferences prefs = getGCMPreferences(context);
	        // On a first registration no token is stored yet, so an empty string is sent as ot.
	        String ot = prefs.getString(Constants.PREFS_PNDefaultTokenKey, "");

	        // Add your data
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	        nameValuePairs.add(new BasicNameValuePair("ot", ot));
	        nameValuePairs.add(new BasicNameValuePair("nt", regid));
	        nameValuePairs.add(new BasicNameValuePair("hash", hash));
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));	        
			HttpResponse response = httpclient.execute(httppost);
			msg = "";
			String status = "";
			responseSTR = Constants.inputStreamToString(response.getEntity().getContent()).toString();
			Log.i(Constants.TAG, "str:" + responseSTR);
			try {
				JSONObject jObject = new JSONObject(responseSTR);
				status = jObject.getString("status");
				msg = jObject.getString("msg");
			} catch (JSONException e) {
				msg = "GCMBackender JSON Exception:"+e.getMessage();
			}
			// If the reply is not valid JSON, status stays empty and the call fails. In that case
			// msg ends up as "GCMBackender Backend Error:GCMBackender JSON Exception:" followed by
			// the parser message.
			if(status.equalsIgnoreCase("true")) {
				return true;
			}
			else {
				msg = "GCMBackender Backend Error:"+msg;
				return false;
			}	
  	    } catch (ClientProtocolException e) {
  	    	msg = "GCMBackender Client Protocol Error:"+e.getMessage();
  	    } catch (IOException e) {
  	    	msg = "GCMBackender IOException:"+e.getMessage();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early returns inside the try, and releases the
			// client's connections.
			httpclient.getConnectionManager().shutdown();
		}
		return false;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {       
	    	storeRegistrationId(context, regid);
			Log.i(Constants.TAG, "regid stored");
	    } 
		else {
			Log.i(Constants.TAG, msg);
		}
	}

    /**
     * Stores the registration id and app versionCode in the
     * application's {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration id
     */
	private void storeRegistrationId(Context context, String regId) {
	   	SharedPreferences prefs = getGCMPreferences(context);
	    int appVersion = Constants.getAppVersion(context);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString(Constants.PREFS_PNDefaultTokenKey, regId);
	    // Storing the version code alongside the id lets GCMRegistrar treat the id as stale after
	    // an app update and register again.
	    editor.putInt(Constants.PREFS_APPVERSION_Key, appVersion);
		editor.commit();
	}

	private SharedPreferences getGCMPreferences(Context context) {
		// Opens, through mainActivity, the private preferences file named after MainActivity's
		// simple name. GCMRegistrar reads the same file.
		return mainActivity.getSharedPreferences(MainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
	}

}
