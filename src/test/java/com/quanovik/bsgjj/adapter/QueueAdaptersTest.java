/*
 * Robolectric tests for the queue adapters and the screens they lead to, run against the stub
 * server. setUp renders a WdpdqkAdapter with two jobs at one site. Before any signIn, the row
 * button opens LoginActivity; with bindFlg "1" it opens UserBindActivity, and with "0" it opens
 * PdlhActivity with the job's extras. A second test follows that path through binding and taking a
 * ticket, and a third checks how WdpdAdapter styles each status.
 */
package com.quanovik.bsgjj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.Server;
import com.quanovik.bsgjj.bean.wdcx.*;
import com.quanovik.bsgjj.ui.more.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueueAdaptersTest {
	private Activity activity;
	private ListView list;

	@Before
	public void setUp() {
		Server.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<QueueBean> jobs = new ArrayList<>();
		// Type "1" and "2" are expected to show the yuyue and putong icons respectively.
		for (int i = 1; i <= 2; i++) {
			QueueBean bean = new QueueBean();
			bean.setWebsitecode("W01");
			bean.setType("" + i);
			bean.setJobid("J0" + i);
			bean.setJobname(i == 1 ? "提取业务" : "贷款业务");
			bean.setWaitcount("等待" + i);
			jobs.add(bean);
		}
		// The last two arguments become the site name and the tips text; PdlhActivity is expected
		// to show "须知:证件;;取号" as "须知：\n证件；\n取号".
		show(new WdpdqkAdapter(activity, jobs, "中心", "须知:证件;;取号"));
	}

	private void show(BaseAdapter adapter) {
		list = new ListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(list).populateItems();
	}

	private View at(int row, int id) {
		return list.getChildAt(row).findViewById(id);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * getNextStartedActivity removes the intent from Robolectric's queue, so each press returns
	 * only its own launch.
	 */
	private Intent press(int row) {
		at(row, R.id.wdpdqk_pdlh).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Replaces the application's user with one holding just userId and the given bindFlg.
	 */
	private void signIn(String bindFlg) throws Exception {
		GjjApplication.getInstance().setUser(new JSONObject().put("userId", "zhangsan").put("bindFlg", bindFlg));
	}

	@Test
	public void rowsShowTheJobsAndTheButtonGoesToLoginBindingOrTicket() throws Exception {
		for (int i = 0; i < 2; i++) {
			assertEquals(i == 0 ? R.drawable.yuyue : R.drawable.putong, shadowOf(((ImageView) at(i, R.id.wdpdqk_yw)).getDrawable()).getCreatedFromResId());
		}
		assertEquals("贷款业务等待2", text(at(1, R.id.wdpdqk_ywlx)) + text(at(1, R.id.wdpdqk_persons)));
		assertEquals(LoginActivity.class.getName(), press(1).getComponent().getClassName());
		signIn("1");
		assertEquals(UserBindActivity.class.getName(), press(1).getComponent().getClassName());
		signIn("0");
		Intent ticket = press(1);
		String extras = ticket.getComponent().getClassName();
		for (String key : new String[] { "websitecode", "websitename", "jobname", "jobid", "tips" }) {
			extras += " " + ticket.getStringExtra(key);
		}
		assertEquals(PdlhActivity.class.getName() + " W01 中心 贷款业务 J02 须知:证件;;取号", extras);
	}

	@Test
	public void bindTheFundAccountThenTakeATicket() throws Exception {
		signIn("1");
		UserBindActivity bind = Robolectric.buildActivity(UserBindActivity.class, press(0)).setup().get();
		EditText account = (EditText) bind.findViewById(R.id.bind_account);
		account.setText("10029999");
		bind.findViewById(R.id.bind_submit).performClick();
		// A wrong account number must toast the refusal and keep the bind screen open. The right
		// one finishes it and sets the stored bindFlg to "0", so the next press reaches
		// PdlhActivity.
		Server.waitFor(() -> "公积金账号不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(bind.isFinishing());
		account.setText("10020030");
		bind.findViewById(R.id.bind_submit).performClick();
		Server.waitFor(bind::isFinishing);
		assertEquals("0", GjjApplication.getInstance().getBindFlg());
		PdlhActivity pdlh = Robolectric.buildActivity(PdlhActivity.class, press(0)).setup().get();
		assertEquals("中心 提取业务 须知：\n证件；\n取号", text(pdlh.findViewById(R.id.pdlh_websitename)) + " "
				+ text(pdlh.findViewById(R.id.pdlh_jobname)) + " " + text(pdlh.findViewById(R.id.pdlh_tips)));
		pdlh.findViewById(R.id.pdlh_submit).performClick();
		// The queue number and wait count come from the server, so the ticket text is matched by
		// pattern: A plus three digits, then a count.
		Server.waitFor(() -> text(pdlh.findViewById(R.id.pdlh_ticket)).matches("排队号：A\\d{3}\n等待人数：\\d+"));
	}

	@Test
	public void wdpdRowsFollowTheStatusAndOnlyAQueuedRowUpdates() {
		// Statuses in the order 02, 01, 03, each with the label, background and text color it
		// should produce: 服务中, 排队中 and 已完成.
		String[] status = { "02", "01", "03" }, state = { "服务中", "排队中", "已完成" };
		int[] bg = { R.drawable.fwz, R.drawable.pdz, R.drawable.ywc };
		int[] color = { R.color.wdpd_text_blue, R.color.wdpd_text_orange, R.color.wdpd_text_gray };
		List<QueueDetailBean> beans = new ArrayList<>();
		for (String s : status) {
			QueueDetailBean bean = new QueueDetailBean();
			bean.setStatus(s);
			beans.add(bean);
		}
		WdpdAdapter adapter = new WdpdAdapter(activity, beans);
		List<Integer> updated = new ArrayList<>();
		// updated::add records every position the adapter passes to the update listener; only row
		// 1, status 01, shows the button.
		adapter.setOnUpdateListener(updated::add);
		show(adapter);
		for (int i = 0; i < 3; i++) {
			assertEquals(state[i], text(at(i, R.id.wdpd_state)));
			assertEquals(bg[i], shadowOf(at(i, R.id.layout_left).getBackground()).getCreatedFromResId());
			assertEquals(activity.getResources().getColor(color[i]), ((TextView) at(i, R.id.wdpd_ywlx)).getCurrentTextColor());
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, at(i, R.id.wdpd_btn_update).getVisibility());
		}
		at(1, R.id.wdpd_btn_update).performClick();
		assertEquals(List.of(1), updated);
	}
}
