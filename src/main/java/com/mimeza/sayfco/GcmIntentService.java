/*
 * Turns incoming cloud messages into a status-bar notification that opens MainActivity.
 * onHandleIntent runs on the IntentService worker thread. It sorts each intent by the message type
 * that the messaging library reports and passes the text to sendNotification. For ordinary
 * messages, the "msg" and "pnt" extras are also carried into the notification's intent. Every path
 * ends by completing the wakeful intent.
 */
package com.mimeza.sayfco;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	/**
	 * The id is fixed, so each new notification replaces the one still showing rather than
	 * stacking beside it.
	 */
	public static final int NOTIFICATION_ID = 1;
	NotificationCompat.Builder builder;
	private NotificationManager mNotificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// An empty bundle produces no notification. A message type matching none of the three
		// checks below is also dropped without a notification.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				sendNotification("Send error: " + extras.toString(), "");
			} 
			else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				sendNotification("Deleted messages on server: " + extras.toString(), "");
			} 
			else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				Log.i(Constants.TAG, "Completed work @ " + SystemClock.elapsedRealtime());
				
				// Either key may be absent, in which case getString returns null and null is
				// passed on.
				sendNotification(extras.getString("msg"), extras.getString("pnt"));
				Log.i(Constants.TAG, "Received: " + extras.toString());
			}
		}
		// This runs whether or not a notification was posted, so the wakeful start of every
		// handled intent is completed.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void sendNotification(String msg, String pnt) {
		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is stamped with wall-clock time, and msg also serves as the ticker
		// text.
		Notification note = new Notification(R.drawable.logo_small, msg, System.currentTimeMillis());
		Intent mainActivityIntent = new Intent(this, MainActivity.class);
		// The msg and pnt values are passed as extras for MainActivity to read when the
		// notification is tapped. FLAG_UPDATE_CURRENT puts this message's values in the pending
		// intent that an earlier notification made.
		mainActivityIntent.putExtra("msg", msg);
		mainActivityIntent.putExtra("pnt", pnt);

		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		note.setLatestEventInfo(this, Constants.kAppName, msg, pendingIntent);
		// Auto-cancel removes the notification once the user taps it.
		note.flags |= Notification.FLAG_AUTO_CANCEL;
		mNotificationManager.notify(NOTIFICATION_ID, note);
	}
}
