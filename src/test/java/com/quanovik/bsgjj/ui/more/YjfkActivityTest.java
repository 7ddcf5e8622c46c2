/*
 * Tests the feedback form. A filled form is posted to the Server, which keeps what it received,
 * while empty fields are rejected with a toast before any request.
 */
package com.quanovik.bsgjj.ui.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.Server;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YjfkActivityTest {
	private YjfkActivity activity;
	private EditText suggestion, email;

	@Before
	public void setUp() {
		Server.start();
		activity = Robolectric.buildActivity(YjfkActivity.class).setup().get();
		suggestion = (EditText) activity.findViewById(R.id.suggestion);
		email = (EditText) activity.findViewById(R.id.email);
	}

	@Test
	public void feedbackIsStoredOnTheServer() throws Exception {
		// The nanoTime suffix makes the text unique, so the last stored entry can only be this
		// run's.
		String text = "办理大厅请多开窗口" + System.nanoTime();
		suggestion.setText(text);
		email.setText("zs@example.com");
		activity.findViewById(R.id.submit).performClick();
		// A dialog shows while the request is in flight, and the activity finishes once the server
		// answers.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Server.waitFor(activity::isFinishing);
		assertEquals("意见提交成功！", ShadowToast.getTextOfLatestToast());
		List<String[]> stored = stub.StubServer.feedback();
		assertArrayEquals(new String[] { text, "zs@example.com" }, stored.get(stored.size() - 1));
	}

	@Test
	public void emptyFieldsAreAskedFor() {
		// The suggestion is checked before the email, so each press reports the first empty field.
		activity.findViewById(R.id.submit).performClick();
		assertEquals("请填写您宝贵的意见！", ShadowToast.getTextOfLatestToast());
		suggestion.setText("意见");
		activity.findViewById(R.id.submit).performClick();
		assertEquals("请输入您的邮箱", ShadowToast.getTextOfLatestToast());
		// No dialog means no request was sent.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
