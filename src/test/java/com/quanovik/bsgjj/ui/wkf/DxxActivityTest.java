/*
 * Exercises the message list of DxxActivity against the Server: sign-in through LoginActivity, the
 * personal and public tabs, time labels, and marking a message read both on screen and on the
 * server. It also checks that stored messages still list when the server has nothing new or cannot
 * be reached.
 */
package com.quanovik.bsgjj.ui.wkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.Server;
import com.quanovik.bsgjj.adapter.DxxAdapter;
import com.quanovik.bsgjj.bean.wkf.WkfBean;
import com.quanovik.bsgjj.ui.more.LoginActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DxxActivityTest {

	@Before
	public void setUp() {
		Server.start();
	}

	/**
	 * Waits until the adapter holds exactly two messages, then lays out the rows so getChildAt
	 * returns views, and checks both titles in order.
	 */
	private ListView listed(DxxActivity a, String first, String second) throws Exception {
		ListView list = (ListView) a.findViewById(R.id.lv_dxx);
		Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		shadowOf(list).populateItems();
		assertEquals(first, text(list.getChildAt(0), R.id.title));
		assertEquals(second, text(list.getChildAt(1), R.id.title));
		return list;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Sets a user on the application before the activity starts, as a completed sign-in would.
	 */
	private DxxActivity signedIn() throws Exception {
		GjjApplication.getInstance().setUser(new JSONObject("{userId:zhangsan}"));
		return Robolectric.buildActivity(DxxActivity.class).setup().get();
	}

	@Test
	public void signsInListsOpensAndMarksReadOnTheServer() throws Exception {
		ActivityController<DxxActivity> c = Robolectric.buildActivity(DxxActivity.class).setup();
		// Without a user the activity starts LoginActivity for a result, and that intent is reused
		// so the result can be routed back.
		Intent toLogin = shadowOf(c.get()).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("zhangsan");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.login).performClick();
		Server.waitFor(login::isFinishing);
		// The login finishes with result code 1, which is handed back to DxxActivity; idling the
		// main looper then runs what that posts.
		assertEquals(1, shadowOf(login).getResultCode());
		shadowOf(c.get()).receiveResult(toLogin, 1, null);
		shadowOf(Looper.getMainLooper()).idle();
		DxxActivity dxx = c.get();
		ListView list = listed(dxx, "贷款审批结果通知", "提取业务办理完成");
		// A message from today shows 今天 and its time rather than the date.
		assertEquals("今天  09:30:00", text(list.getChildAt(0), R.id.time));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.dot).getVisibility());
		// Opening an unread message hides its dot once the rows are laid out again, and the server
		// is then polled until it records message "4" as read.
		shadowOf(list).performItemClick(0);
		shadowOf(list).populateItems();
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.dot).getVisibility());
		DxxcontentActivity_new detail = Robolectric.buildActivity(DxxcontentActivity_new.class,
				shadowOf(dxx).getNextStartedActivity()).setup().get();
		assertEquals("贷款审批结果通知", text(detail.getWindow().getDecorView(), R.id.title));
		assertEquals("您的公积金贷款申请已审批通过。", text(detail.getWindow().getDecorView(), R.id.content));
		assertEquals("0875-12329", text(detail.getWindow().getDecorView(), R.id.phone));
		assertEquals(4, ((LinearLayout) detail.findViewById(R.id.images)).getChildCount());
		Server.waitFor(() -> stub.StubServer.isRead("4"));
	}

	@Test
	public void publicTabListsThePublicMessages() throws Exception {
		DxxActivity dxx = signedIn();
		listed(dxx, "贷款审批结果通知", "提取业务办理完成");
		dxx.findViewById(R.id.radio_gg).performClick();
		ListView list = listed(dxx, "节假日安排", "缴存基数调整通知");
		assertEquals(LocalDate.now().minusDays(10) + " 08:00:00", text(list.getChildAt(1), R.id.time));
	}

	@Test
	public void aMessageFromAYearAgoShowsItsDateNotToday() throws Exception {
		// Builds DxxAdapter by hand on a plain Activity, so no server is involved.
		WkfBean old = new WkfBean();
		old.setIsread("1");
		old.setMessagetime(LocalDate.now().minusYears(1) + " 07:00:00");
		ListView list = new ListView(Robolectric.buildActivity(Activity.class).setup().get());
		list.setAdapter(new DxxAdapter(list.getContext(), Arrays.asList(old)));
		shadowOf(list).populateItems();
		assertEquals(old.getMessagetime(), text(list.getChildAt(0), R.id.time));
	}

	@Test
	public void withNoNewMessagesOrNoServerTheStoredOnesAreListed() throws Exception {
		// The first load stores the messages. The second launch gets none new and still lists
		// them.
		listed(signedIn(), "贷款审批结果通知", "提取业务办理完成");
		DxxActivity again = Robolectric.buildActivity(DxxActivity.class).setup().get();
		Server.waitFor(() -> "暂时没有新的短消息".equals(ShadowToast.getTextOfLatestToast()));
		listed(again, "贷款审批结果通知", "提取业务办理完成");
		ShadowToast.reset();
		// Routes HTTP through a proxy on a local port where the request is expected to fail. The
		// finally block clears it so later tests reach the server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			listed(Robolectric.buildActivity(DxxActivity.class).setup().get(), "贷款审批结果通知", "提取业务办理完成");
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		// The reset above makes this show that a failed request raises no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
