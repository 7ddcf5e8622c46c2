/*
 * Feeds ZoomGestureText two-finger events and checks two results: the font-size script it loads
 * into the WebView and the toast naming the size.
 */
package com.quanovik.bsgjj.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoomGestureTextTest {
	private WebView webView;
	private ZoomGestureText zoom;

	/**
	 * Pointer 0 stays at x 0 and pointer 1 sits at x spread, so spread is the distance between the
	 * fingers. The result joins the last loaded URL and the latest toast.
	 */
	private String touch(int action, float spread) {
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[1].x = spread;
		zoom.onMyTouch(webView, MotionEvent.obtain(0, 0, action, 2, new int[] { 0, 1 }, at, 0, 1, 1, 0, 0, 0, 0));
		return shadowOf(webView).getLastLoadedUrl() + " " + ShadowToast.getTextOfLatestToast();
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		webView = new WebView(activity);
		zoom = new ZoomGestureText(activity, webView);
		// Every test starts with both fingers down 300 apart.
		touch(MotionEvent.ACTION_POINTER_2_DOWN, 300);
	}

	@Test
	public void aSpreadStepsTheFontUpAndAPinchDownAndTheEndsHold() {
		// A spread 29 beyond 300 changes nothing. The sequence below steps by 3 between 12 and 24,
		// and repeats at either end add no toast, hence the count of 5.
		assertEquals("null null", touch(MotionEvent.ACTION_MOVE, 329));
		String shown = "";
		for (float x : new float[] { 360, 400, 360, 320, 280, 240, 200 }) {
			shown += touch(MotionEvent.ACTION_MOVE, x).replace("javascript:changeFontSize", "") + ",";
		}
		assertEquals("(24) 超大字体,(24) 超大字体,(21) 大号字体,(18) 中号字体,(15) 小号字体,(12) 超小字体,(12) 超小字体,", shown);
		assertEquals(5, ShadowToast.shownToastCount());
	}

	@Test
	public void aSlowSpreadAddsUpToAStep() {
		touch(MotionEvent.ACTION_MOVE, 310);
		touch(MotionEvent.ACTION_MOVE, 320);
		assertEquals("javascript:changeFontSize(24) 超大字体", touch(MotionEvent.ACTION_MOVE, 330));
	}
}
