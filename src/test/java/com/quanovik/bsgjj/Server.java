package com.quanovik.bsgjj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Starts the stub server (stubs/server) once, and waits for replies: Volley hands them to the
 * main looper, which the tests idle.
 */
public class Server {

	public static void start() {
		stub.StubServer.start();
	}

	/** Idles the main looper until the condition holds; fails after 10 seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 10000 ms from now.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling delivers any reply already queued on the main looper before the check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no reply in time");
			}
			// A short pause gives the network thread time before the next idle.
			Thread.sleep(20);
		}
	}
}
