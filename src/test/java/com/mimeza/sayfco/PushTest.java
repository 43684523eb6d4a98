/*
 * Covers push registration and incoming messages. Registration runs in the background on a start,
 * so tests poll the preferences named after MainActivity until an id is stored. The id must be
 * stored with the app version and sent to the server once, not again on a later start with the
 * same version. receive() imitates GCM's broadcast and runs GcmIntentService directly so each
 * message's notification can be read back.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Rule
	public TestApp.StandIn standIn = new TestApp.StandIn();

	private static SharedPreferences gcmPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	}

	private static String storedId() {
		return gcmPrefs().getString(Constants.PREFS_PNDefaultTokenKey, "");
	}

	@Test
	public void firstStartRegistersOnceForThisAppVersion() throws Exception {
		standIn.start();
		TestApp.start();
		TestApp.waitFor(() -> !storedId().isEmpty());
		String id = storedId();
		assertTrue(id.startsWith(Constants.SENDER_ID + ":"));
		assertEquals(1, gcmPrefs().getInt(Constants.PREFS_APPVERSION_Key, 0));
		assertEquals(Set.of(id), standIn.server.tokens);

		// With the same version and an id already stored, a second start must neither change the
		// id nor send another to the server.
		TestApp.start();
		TestApp.settle(1000);
		assertEquals(id, storedId());
		assertEquals(Set.of(id), standIn.server.tokens);
	}

	@Test
	public void registrationRulesOnRefusalAndNewAppVersion() throws Exception {
		// A refused registration must leave no id stored.
		HttpServer refusing = TestApp.refusingServer();
		try {
			TestApp.start();
			TestApp.settle(1000);
			assertEquals("", storedId());
		} finally {
			refusing.stop(0);
		}

		standIn.start();
		standIn.server.tokens.add("old-id");
		// Version 0 with an old id marks the registration as older than the app's version 1. It
		// must be replaced both in the preferences and in the server's set.
		gcmPrefs().edit().putString(Constants.PREFS_PNDefaultTokenKey, "old-id").putInt(Constants.PREFS_APPVERSION_Key, 0).commit();
		TestApp.start();
		TestApp.waitFor(() -> !storedId().equals("old-id"));
		assertEquals(1, gcmPrefs().getInt(Constants.PREFS_APPVERSION_Key, 0));
		assertEquals(Set.of(storedId()), standIn.server.tokens);
	}

	/** Broadcasts a GCM intent as GCM does and runs the service that the receiver hands it to. */
	private static Notification receive(Intent gcm) {
		Context app = RuntimeEnvironment.getApplication();
		// Sent with the action and package category GCM uses; the receiver then sets the service
		// component on it, as the next lines check.
		app.sendBroadcast(gcm.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()));
		TestApp.idle();
		Intent handedOn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), handedOn.getComponent().getClassName());
		// The service is created and its onHandleIntent is run by hand on the handed-on intent, so
		// the notification is posted before it is read.
		Robolectric.buildService(GcmIntentService.class, handedOn).create().get().onHandleIntent(handedOn);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(GcmIntentService.NOTIFICATION_ID);
	}

	@Test
	public void pushMessageNotificationOpensTheAppShowingIt() throws Exception {
		Notification note = receive(new Intent().putExtra("msg", "New project: Harbour Lofts").putExtra("pnt", "2"));
		assertEquals("New project: Harbour Lofts", note.tickerText.toString());
		note = receive(new Intent().putExtra("msg", "New project: Cedar Court").putExtra("pnt", "3"));
		// The second notification replaces the first under the same NOTIFICATION_ID, so its tap
		// intent carries pnt 3.
		Intent open = shadowOf(note.contentIntent).getSavedIntent();
		assertEquals("3", open.getStringExtra("pnt"));

		// Opening the tapped intent after emptying the folder is a fresh start, and MainActivity
		// shows its msg extra in a dialog.
		TestApp.clearAppFolder();
		TestApp.start(open);
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals("New project: Cedar Court", message.getText().toString());
	}

	@Test
	public void sendErrorsAndDeletedMessagesAreNotifiedToo() {
		Notification error = receive(new Intent().putExtra("message_type", "send_error").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertTrue(error.tickerText.toString().startsWith("Send error: "));
		Notification deleted = receive(new Intent().putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
		assertTrue(deleted.tickerText.toString().startsWith("Deleted messages on server: "));
	}
}
