/*
 * Repayment-plan screen. It rebuilds a month-by-month schedule from the loan figures in its Intent
 * extras. A double[months][4] table holds principal, interest, payment and remaining balance for
 * each month. add sums the housing-fund loan and the commercial loan into it, and a zero amount
 * leaves the table untouched. Each month then becomes five title/info cells for the list adapter.
 * The extras must all be present numeric strings, or parsing throws.
 */
package com.quanovik.bsgjj.ui.dk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.adapter.DksshkjhAdapter;
import com.quanovik.bsgjj.bean.dk.HkjhBean;
import com.quanovik.bsgjj.bean.dk.HkjhsubBean;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款计划: the plan of the loan DkssActivity sends (yuan, % a year, years), one row a month.
 */
public class DkssresultActivity extends BaseActivity implements Constant {

	/**
	 * The first title is the month number. The other four match table columns 0 to 3 in order.
	 */
	private static final String[] TITLES = { "期数", "还款本金", "还款利息", "还款金额", "贷款余额" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dk_dkssresult);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("还款计划");
		Intent intent = getIntent();
		// Repayment type "10" selects equal monthly payments. Any other value selects equal
		// principal.
		boolean debx = "10".equals(intent.getStringExtra("repaymentType"));
		// Months = years × 12. For example, loanDuration "20" gives 240 rows.
		double[][] plan = new double[Integer.parseInt(intent.getStringExtra("loanDuration")) * 12][4];
		add(plan, intent.getStringExtra("surplusLoanAmount"), intent.getStringExtra("surplusLoanInterestRate"), debx);
		add(plan, intent.getStringExtra("commercialLoanAmount"), intent.getStringExtra("commercialLoanInterestRate"), debx);
		List<HkjhBean> mList = new ArrayList<HkjhBean>();
		for (int i = 0; i < plan.length; i++) {
			List<HkjhsubBean> sub = new ArrayList<HkjhsubBean>();
			for (int j = 0; j < TITLES.length; j++) {
				HkjhsubBean s = new HkjhsubBean();
				s.setTitle(TITLES[j]);
				// Column j shows table column j−1 to two decimals. Column 0 shows the 1-based
				// month number instead.
				s.setInfo(j == 0 ? String.valueOf(i + 1) : String.format("%.2f", plan[i][j - 1]));
				sub.add(s);
			}
			HkjhBean b = new HkjhBean();
			b.setHkjhsub(sub);
			mList.add(b);
		}
		((ListView) findViewById(R.id.lv_hkjh)).setAdapter(new DksshkjhAdapter(this, mList));
	}

	/** Adds a loan's principal, interest, payment and balance to each month; 等额本息 when debx, else 等额本金. */
	private void add(double[][] plan, String amount, String rate, boolean debx) {
		// The yearly percentage becomes a monthly rate. For example, 4.8 gives 4.8 / 1200 = 0.004.
		double p = Double.parseDouble(amount), r = Double.parseDouble(rate) / 1200, b = p;
		// A zero loan adds nothing, so with only one loan the table holds that loan alone.
		if (p == 0) {
			return;
		}
		// The annuity payment p·r·(1+r)^n / ((1+r)^n − 1), with n the number of months. It is used
		// only when debx is true.
		double pay = p * r * Math.pow(1 + r, plan.length) / (Math.pow(1 + r, plan.length) - 1);
		for (double[] row : plan) {
			// Interest is charged on the remaining balance. For equal principal with p = 120000, r
			// = 0.004 and 12 months: principal is 10000, first interest 480, first payment 10480,
			// then the balance is 110000 and the second month's interest is 440.
			double lx = b * r, bj = debx ? pay - lx : p / plan.length;
			// Clamping keeps a tiny negative rounding remainder in the last month from showing as
			// a negative balance.
			b = Math.max(b - bj, 0);
			row[0] += bj;
			row[1] += lx;
			row[2] += bj + lx;
			row[3] += b;
		}
	}
}
