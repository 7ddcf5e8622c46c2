/*
 * Drives the appointment screen YywdActivity against the Server. Each row is a service hall with a
 * strip of date cells showing free places. A cell or the calendar screen leads to YysjActivity for
 * booking, a pull reloads the list, and a notice dialog repeats until it is ticked off. Every test
 * starts from open(), which loads business "01".
 */
package com.quanovik.bsgjj.ui.wkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.Server;
import com.quanovik.bsgjj.bean.wkf.YywdListBean;
import com.quanovik.bsgjj.common.DateCountParcelable;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YywdActivityTest {

	private YywdActivity a;
	private ListView lv;

	@Before
	public void setUp() throws Exception {
		Server.start();
		open();
	}

	/**
	 * lv is the ListView inside the pull-to-refresh wrapper, and its adapter appears only after
	 * the server answers.
	 */
	private void open() throws Exception {
		a = Robolectric.buildActivity(YywdActivity.class, new Intent().putExtra("appobusiid", "01").putExtra("title", "公积金提取预约")).setup().get();
		lv = ((PullToRefreshListView) a.findViewById(R.id.lv_yywd)).getRefreshableView();
		Server.waitFor(() -> lv.getAdapter() != null);
	}

	/**
	 * Skips the header views the wrapper adds, so row 0 is the first hall.
	 */
	private View row(int i) {
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	private View cell(int r, int i) {
		return ((ViewGroup) row(r).findViewById(R.id.dateLin)).getChildAt(i);
	}

	private String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private CalendarViewActivity calendar(int row) {
		row(row).findViewById(R.id.dateButt).performClick();
		return Robolectric.buildActivity(CalendarViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	/**
	 * Fakes a downward drag on the wrapper, which starts a refresh: down at y 10, three moves
	 * ending at 600 (action 2 is ACTION_MOVE), then up.
	 */
	private void pull() {
		View p = a.findViewById(R.id.lv_yywd);
		int[] y = { 10, 40, 50, 600, 600 }, act = { MotionEvent.ACTION_DOWN, 2, 2, 2, MotionEvent.ACTION_UP };
		for (int i = 0; i < 5; i++) {
			p.dispatchTouchEvent(MotionEvent.obtain(0, 0, act[i], 50, y[i], 0));
		}
	}

	@Test
	public void dateCellBooksAndReloadShowsOnePlaceFewer() throws Exception {
		assertEquals("隆阳区服务大厅", text(row(0), R.id.info));
		String places = text(cell(0, 0), R.id.info);
		cell(0, 0).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		DateCountParcelable dc = next.getParcelableExtra("dateCount");
		assertEquals("0101", dc.getOrgid());
		assertEquals(dc.getDateList().get(0).getDate(), dc.getDate());
		// A cell shows the month and day of its date as MM月DD日, taken from the yyyy-MM-dd value
		// after the year.
		assertEquals(dc.getDate().substring(5).replace("-", "月") + "日", text(cell(0, 0), R.id.date));
		// Booking needs a signed-in user, so one is set before YysjActivity opens.
		GjjApplication.getInstance().setUser(new JSONObject("{\"userId\":\"zhangsan\"}"));
		YysjActivity y = Robolectric.buildActivity(YysjActivity.class, next).setup().get();
		assertEquals("网点名称：隆阳区服务大厅\n预约业务：公积金提取预约\n预约日期：" + dc.getDate(), text(y.getWindow().getDecorView(), R.id.info));
		y.findViewById(R.id.btn_commit).performClick();
		Server.waitFor(() -> text(y.getWindow().getDecorView(), R.id.messages).matches("预约成功，预约号：\\d+"));
		// A reload replaces the adapter, so waiting for a new instance waits for the refreshed
		// counts. These should show one place fewer after the booking.
		ListAdapter old = lv.getAdapter();
		pull();
		Server.waitFor(() -> lv.getAdapter() != old);
		assertEquals(Integer.parseInt(places.replace("人", "")) - 1 + "人", text(cell(0, 0), R.id.info));
	}

	@Test
	public void aNextYearCellBooksThatYear() throws Exception {
		// The row's first date is moved into next year. The cell still shows only 01月05日, but the
		// booking carries the full date with its year.
		String date = (LocalDate.now().getYear() + 1) + "-01-05";
		((YywdListBean) lv.getAdapter().getItem(lv.getHeaderViewsCount())).getYywdlist().get(0).setDate(date);
		assertEquals("01月05日", text(cell(0, 0), R.id.date));
		cell(0, 0).performClick();
		DateCountParcelable dc = shadowOf(a).getNextStartedActivity().getParcelableExtra("dateCount");
		assertEquals(date, dc.getDate());
	}

	@Test
	public void aRefusedPullStopsThePullSpinner() throws Exception {
		// The server refuses business "99". The pull must start refreshing, and the same refusal
		// must stop the spinner.
		a = Robolectric.buildActivity(YywdActivity.class, new Intent().putExtra("appobusiid", "99")).setup().get();
		Server.waitFor(() -> "预约业务不存在".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		pull();
		PullToRefreshListView p = (PullToRefreshListView) a.findViewById(R.id.lv_yywd);
		assertTrue(p.isRefreshing());
		Server.waitFor(() -> "预约业务不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(p.isRefreshing());
	}

	@Test
	public void zeroPlacesCellShowsTheHintInsteadOfBooking() throws Exception {
		// Row 2's first cell has no places, so a tap shows the 预约提示框 alert instead of starting a
		// booking.
		assertEquals("0人", text(cell(2, 0), R.id.info));
		cell(2, 0).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("预约提示框", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void noticeShowsAgainUntilDontShowAgainIsTicked() throws Exception {
		Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.请携带本人身份证原件按预约时间到场办理。\n2.不能按时到场的，请提前取消预约。", ((TextView) first.findViewById(R.id.messages)).getText().toString());
		// Closing the notice without ticking nomore lets it show again on the next open.
		first.findViewById(R.id.btn_commit).performClick();
		open();
		Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) second.findViewById(R.id.nomore)).setChecked(true);
		second.findViewById(R.id.btn_commit).performClick();
		open();
		// With nomore ticked, the pause gives a dialog time to appear; the latest one still being
		// the second shows that none did.
		Thread.sleep(500);
		Server.waitFor(() -> true);
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void calendarListsAllDatesAndOnlyADateWithPlacesBooks() throws Exception {
		// In row 2's calendar the first date starts nothing, as with the zero-places cell.
		CalendarViewActivity c = calendar(2);
		ListView dates = (ListView) c.findViewById(R.id.lv_date);
		shadowOf(dates).performItemClick(0);
		assertNull(shadowOf(c).getNextStartedActivity());
		c = calendar(1);
		dates = (ListView) c.findViewById(R.id.lv_date);
		assertEquals(5, dates.getCount());
		shadowOf(dates).performItemClick(4);
		Intent next = shadowOf(c).getNextStartedActivity();
		DateCountParcelable dc = next.getParcelableExtra("dateCount");
		// Each calendar entry reads as the date, two spaces, then the free count followed by 人.
		assertEquals(dc.getDate() + "  " + dc.getDateList().get(4).getCount() + "人", dates.getItemAtPosition(4));
		assertEquals("0102", dc.getOrgid());
		assertEquals(dc.getDateList().get(4).getDate(), dc.getDate());
		YysjActivity y = Robolectric.buildActivity(YysjActivity.class, next).setup().get();
		y.findViewById(R.id.btn_commit).performClick();
		// Without a user the booking is refused with 用户未登录, and the same screen books once a user
		// is set.
		Server.waitFor(() -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
		GjjApplication.getInstance().setUser(new JSONObject("{\"userId\":\"zhangsan\"}"));
		y.findViewById(R.id.btn_commit).performClick();
		Server.waitFor(() -> text(y.getWindow().getDecorView(), R.id.messages).matches("预约成功，预约号：\\d+"));
	}
}
