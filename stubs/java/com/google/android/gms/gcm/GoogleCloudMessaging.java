// Stand-in for Google Cloud Messaging (not served here): register gives a new registration id for
// the sender, and getMessageType reads a RECEIVE broadcast's message_type extra.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		return senderIds[0] + ":" + UUID.randomUUID();
	}

	/** A RECEIVE broadcast without a message_type extra is a message; any other intent has none. */
	public String getMessageType(Intent intent) {
		if (!RECEIVE.equals(intent.getAction())) {
			return null;
		}
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}
}
