/*
 * Robolectric tests for DkssActivity against the stub server; setUp waits until the fetched
 * default rate fills the 公积金 rate field. One test covers term selection, reset and a valid
 * calculation through to DkssresultActivity's repayment plan. The other runs invalid inputs and
 * expects a specific toast and no started activity.
 */
package com.quanovik.bsgjj.ui.dk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DkssActivityTest {

	private DkssActivity activity;
	private EditText gjjje, gjjll, syje, syll;
	private RadioGroup dklx, hkfs;

	@Before
	public void setUp() throws Exception {
		Server.start();
		activity = Robolectric.buildActivity(DkssActivity.class).setup().get();
		gjjje = (EditText) activity.findViewById(R.id.et_gjjdkje);
		gjjll = (EditText) activity.findViewById(R.id.et_gjjdkll);
		syje = (EditText) activity.findViewById(R.id.et_sydkje);
		syll = (EditText) activity.findViewById(R.id.et_sydkll);
		dklx = (RadioGroup) activity.findViewById(R.id.rg_dklx);
		hkfs = (RadioGroup) activity.findViewById(R.id.rg_hkfs);
		// The default rates arrive asynchronously, so nothing is asserted before gjjll shows 3.25.
		Server.waitFor(() -> gjjll.getText().toString().equals("3.25"));
	}

	@Test
	public void ratesFollowTheTermResetRestoresAndGoodInputReachesThePlan() throws Exception {
		Spinner term = (Spinner) activity.findViewById(R.id.sp_dknx);
		assertEquals("4.90", syll.getText().toString());
		assertEquals(30, term.getCount());
		assertEquals("1年  12期", term.getItemAtPosition(0));
		assertEquals("30年  360期", term.getItemAtPosition(29));
		// Position 4 is the five-year term, and selecting it is expected to fetch rates 2.75 and
		// 4.75.
		term.setSelection(4);
		Server.waitFor(() -> gjjll.getText().toString().equals("2.75"));
		assertEquals("4.75", syll.getText().toString());

		dklx.check(R.id.rb_zhdk);
		hkfs.check(R.id.rb_hkfs_debx);
		gjjje.setText("30");
		syje.setText("20");
		// Reset is expected to select term position 19 (20 years), check rb_gjjdk and
		// rb_hkfs_debj, clear both amounts and reload the default rates.
		activity.findViewById(R.id.btn_dkss_reset).performClick();
		Server.waitFor(() -> gjjll.getText().toString().equals("3.25") && syll.getText().toString().equals("4.90"));
		assertEquals(19, term.getSelectedItemPosition());
		assertEquals(R.id.rb_gjjdk, dklx.getCheckedRadioButtonId());
		assertEquals(R.id.rb_hkfs_debj, hkfs.getCheckedRadioButtonId());
		assertEquals("", gjjje.getText().toString() + syje.getText());

		gjjje.setText("30");
		hkfs.check(R.id.rb_hkfs_debx);
		activity.findViewById(R.id.btn_dkss_js).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		ListView plan = (ListView) Robolectric.buildActivity(DkssresultActivity.class, next).setup().get().findViewById(R.id.lv_hkjh);
		// 30万 at 3.25% over 20 years with rb_hkfs_debx checked: the plan has 241 entries, with
		// period 1 at position 1. Its interest is 300000 × 3.25% / 12 = 812.50, so 889.09 of the
		// 1701.59 instalment is principal, leaving 299110.91.
		assertEquals(241, plan.getCount());
		View row = plan.getAdapter().getView(1, null, plan);
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] { R.id.qs, R.id.yhbj, R.id.yhlx, R.id.yhke, R.id.dkye }) {
			shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
		}
		assertEquals("1 889.09 812.50 1701.59 299110.91 ", shown.toString());
	}

	@Test
	public void badAmountsAndRatesToastAndOpenNothing() {
		// Each case is the fund amount, fund rate, commercial amount, commercial rate and expected
		// toast. They run in order on one screen, e.g. ".5" fails the 1万 minimum and "101" fails
		// the rate cap.
		String[][] cases = { { "", "3.25", "", "", "请输入公积金贷款金额！" }, { ".", "3.25", "", "", "请正确输入公积金贷款金额！" },
				{ ".5", "3.25", "", "", "公积金贷款金额不能小于1万！" }, { "30", "", "", "", "请输入公积金贷款利率！" },
				{ "30", "101", "", "", "公积金贷款利率不能大于100！" }, { "30", "3.25", "", "4.90", "请输入商业贷款金额！" },
				{ "30", "3.25", "0", "4.90", "商业贷款金额不能为0！" }, { "30", "3.25", "20", "", "请输入商业贷款利率！" },
				{ "30", " ", "20", "4.90", "请输入公积金贷款利率！" } };
		for (String[] c : cases) {
			// From case 5 on, rb_zhdk is checked so the commercial fields are shown and validated;
			// the last case shows that a fund rate of one space still counts as missing.
			if (c == cases[5]) {
				dklx.check(R.id.rb_zhdk);
				assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_sydkje).getVisibility());
			}
			gjjje.setText(c[0]);
			gjjll.setText(c[1]);
			syje.setText(c[2]);
			syll.setText(c[3]);
			activity.findViewById(R.id.btn_dkss_js).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}
}
