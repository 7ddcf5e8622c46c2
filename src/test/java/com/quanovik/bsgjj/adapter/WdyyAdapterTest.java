/*
 * Books an appointment through YysjActivity on the stub server and takes its number from the
 * result text. It then cancels that booking twice from a WdyyAdapter row, expecting success and
 * then a refusal. It ends by recycling row views between beans with one and two sub-entries.
 */
package com.quanovik.bsgjj.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.Server;
import com.quanovik.bsgjj.bean.wkf.WdyyBean;
import com.quanovik.bsgjj.bean.wkf.WdyysubBean;
import com.quanovik.bsgjj.common.DateCountParcelable;
import com.quanovik.bsgjj.ui.wkf.YysjActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WdyyAdapterTest {

	@Test
	public void cancelButtonCancelsThatBookingAndARepeatShowsTheRefusal() throws Exception {
		Server.start();
		GjjApplication.getInstance().setUser(new JSONObject("{\"userId\":\"zhangsan\"}"));
		// Moves forward to the first Monday-to-Friday date after today; getValue returns 6 and 7
		// for Saturday and Sunday.
		LocalDate d = LocalDate.now().plusDays(1);
		while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
		// The date list is null, since YysjActivity reads only the branch, business and date
		// fields.
		YysjActivity y = Robolectric.buildActivity(YysjActivity.class, new Intent().putExtra("dateCount",
				new DateCountParcelable("0102", "施甸县管理部", d.toString(), "01", "公积金提取预约", null))).setup().get();
		y.findViewById(R.id.btn_commit).performClick();
		TextView booked = (TextView) y.findViewById(R.id.messages);
		Server.waitFor(() -> booked.getText().length() > 0);
		WdyysubBean sub = new WdyysubBean();
		sub.setTitle("预约网点");
		sub.setInfo("施甸县管理部");
		WdyyBean bean = new WdyyBean();
		// Removes every non-digit from "预约成功，预约号：<id>", leaving only the appointment id.
		bean.setId(booked.getText().toString().replaceAll("\\D", ""));
		bean.setWdyylist(Arrays.asList(sub));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(host);
		host.setContentView(list);
		list.setAdapter(new WdyyAdapter(host, Arrays.asList(bean)));
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		// The adapter shows each sub-entry title followed by a colon.
		assertEquals("预约网点:", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("施甸县管理部", ((TextView) row.findViewById(R.id.info)).getText().toString());
		row.findViewById(R.id.btn_cancle).performClick();
		Server.waitFor(() -> "撤销成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The same booking is cancelled again, so the server's refusal is expected as the toast.
		row.findViewById(R.id.btn_cancle).performClick();
		Server.waitFor(() -> "预约记录不存在".equals(ShadowToast.getTextOfLatestToast()));
		WdyyBean two = new WdyyBean();
		two.setWdyylist(Arrays.asList(sub, sub));
		WdyyAdapter recycling = new WdyyAdapter(host, Arrays.asList(bean, two));
		// Reusing row 0's view for the two-entry bean must give wdyymess two children, and reusing
		// that view for the one-entry bean must bring it back to one.
		View recycled = recycling.getView(1, row, list);
		assertEquals(2, ((ViewGroup) recycled.findViewById(R.id.wdyymess)).getChildCount());
		assertEquals(1, ((ViewGroup) recycling.getView(0, recycled, list).findViewById(R.id.wdyymess)).getChildCount());
	}
}
