/*
 * Checks the repayment plans DkssresultActivity lists for a 300000 loan at 3.25% over 20 years,
 * alone or with a commercial loan. It reads single adapter rows as period, principal, interest,
 * payment and balance.
 */
package com.quanovik.bsgjj.ui.dk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DkssresultActivityTest {

	/**
	 * Each call builds a new activity from the extras, so plans share no state; repaymentType "10"
	 * and "20" pick the two plan kinds asserted below.
	 */
	private ListView plan(String repaymentType, String commercialLoanAmount, String commercialLoanInterestRate) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DkssresultActivity.class)
				.putExtra("surplusLoanAmount", "300000.0").putExtra("loanDuration", "20").putExtra("surplusLoanInterestRate", "3.25")
				.putExtra("commercialLoanAmount", commercialLoanAmount).putExtra("commercialLoanInterestRate", commercialLoanInterestRate)
				.putExtra("repaymentType", repaymentType);
		return (ListView) Robolectric.buildActivity(DkssresultActivity.class, intent).setup().get().findViewById(R.id.lv_hkjh);
	}

	private String row(ListView plan, int position) {
		View row = plan.getAdapter().getView(position, null, plan);
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] { R.id.qs, R.id.yhbj, R.id.yhlx, R.id.yhke, R.id.dkye }) {
			shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
		}
		return shown.toString();
	}

	@Test
	public void equalInstalmentsEqualPrincipalAndCombinedPlans() {
		ListView debx = plan("10", "0", "0");
		assertEquals("240 1696.99 4.60 1701.59 0.00 ", row(debx, 240));
		ListView debj = plan("20", "0", "0");
		// Principal is 300000 / 240 = 1250.00. Month 1 interest is 300000 × 3.25% / 12 = 812.50,
		// and month 2 interest falls to 809.11 on the 298750.00 still owed.
		assertEquals("1 1250.00 812.50 2062.50 298750.00 ", row(debj, 1));
		assertEquals("2 1250.00 809.11 2059.11 297500.00 ", row(debj, 2));
		assertEquals("240 1250.00 3.39 1253.39 0.00 ", row(debj, 240));
		// The commercial loan adds 833.33 principal and 816.67 interest, giving 2083.33 and
		// 1629.17.
		assertEquals("1 2083.33 1629.17 3712.50 497916.67 ", row(plan("20", "200000.0", "4.90"), 1));
	}
}
