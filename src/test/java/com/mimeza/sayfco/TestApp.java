package com.mimeza.sayfco;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;

/** Starts the app as the launcher does and waits for its work. */
final class TestApp {
	static MainActivity start() {
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	static MainActivity start(Intent intent) {
		MainActivity ma = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return ma;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for the app's background tasks. */
	static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static Fragment page(MainActivity ma) {
		return ma.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}
}
