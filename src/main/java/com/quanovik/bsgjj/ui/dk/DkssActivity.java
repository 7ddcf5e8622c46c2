/*
 * Drives a loan trial-calculation screen. It fetches provident-fund and commercial interest rates
 * for the chosen loan term and lets the user pick a loan type and repayment method. It then
 * validates the entered amounts and rates and opens DkssresultActivity with them as string extras.
 * Rates arrive through httpLLRequest, which stores them in fields and posts a LOAD_LL message, so
 * the handler copies them into the two rate boxes and stops the pull-to-refresh indicator. A rate
 * request goes out in onCreate, whenever the term spinner reports a selection, and on reset, each
 * time carrying the term held in loanDuration. Amounts are typed in units of ten thousand and
 * multiplied by 10000 before being passed on.
 */
package com.quanovik.bsgjj.ui.dk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.adapter.DkssdkqxAdapter;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

/**
 * 贷款试算
 */
public class DkssActivity extends BaseActivity implements Constant{

	/**
	 * Log tag used by the Log calls in the calculate handler.
	 */
	public final static String TAG = "DkssActivity";
	
	/**
	 * The et_gjj boxes hold the provident-fund amount and rate; the et_sy boxes hold the
	 * commercial amount and rate, which are read only in the combined-loan branch.
	 */
	private EditText et_gjjdkje,et_sydkje,et_gjjdkll,et_sydkll;
	private RadioGroup rg_dklx, rg_hkfs;
	private Spinner sp_hkfs, sp_dknx;
	/**
	 * Rows for the commercial amount and rate. They are hidden when rb_gjjdk is checked and shown
	 * when rb_zhdk is checked.
	 */
	private LinearLayout layout_sydkje, layout_sydkll;
	private DkssdkqxAdapter mAdapter;
	private Button btn_dkss_js,btn_dkss_reset;
	/**
	 * The Tmp fields hold trimmed and possibly zero-prefixed input during validation. The plain
	 * amount fields hold values scaled by 10000, and the plain rate fields hold the last rates
	 * from the server. loanDuration is the term in years as text and starts at "20" to match
	 * spinner position 19. repaymentType is "10" or "20".
	 */
	private String surplusLoanAmount,commercialLoanAmount, loanDuration="20", repaymentType, 
		surplusLoanInterestRate,commercialLoanInterestRate, surplusLoanAmountTmp, 
		surplusLoanInterestRateTmp, commercialLoanAmountTmp, commercialLoanInterestRateTmp;
	/**
	 * Set to refreshing before each rate request; every outcome of the request clears it again.
	 */
	private PullToRefreshAttacher mPullToRefreshAttacher;  
	
	/**
	 * Message code the rate callback posts to the handler.
	 */
	public final static int LOAD_LL  = 1;//获取利率
	
	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs on
	 * that thread. LOAD_LL overwrites whatever the user typed in the rate boxes with the last
	 * fetched rates.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_LL://获取利率
				et_gjjdkll.setText(surplusLoanInterestRate);
				et_sydkll.setText(commercialLoanInterestRate);
				
				mPullToRefreshAttacher.setRefreshComplete();
				break;
			}
		};
	};
	
	@Override
	@SuppressLint("ResourceAsColor")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dk_dkss);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.dkss);
		
		// Refreshing is switched on at once because a rate request is sent at the end of onCreate.
		mPullToRefreshAttacher = new PullToRefreshAttacher(this);        
		mPullToRefreshAttacher.setRefreshing(true);
		
		layout_sydkje = (LinearLayout) findViewById(R.id.layout_sydkje);
		layout_sydkll = (LinearLayout) findViewById(R.id.layout_sydkll);
		
		et_gjjdkje = (EditText) findViewById(R.id.et_gjjdkje);
		et_sydkje = (EditText) findViewById(R.id.et_sydkje);
		et_gjjdkll = (EditText) findViewById(R.id.et_gjjdkll);
		et_sydkll = (EditText) findViewById(R.id.et_sydkll);
		btn_dkss_js = (Button) findViewById(R.id.btn_dkss_js);
		btn_dkss_reset = (Button) findViewById(R.id.btn_dkss_reset);
		
		rg_dklx = (RadioGroup) findViewById(R.id.rg_dklx);
		rg_dklx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the loan-type rows change here; which branch the calculation takes is
				// decided again from the checked id in onClick.
				switch (checkedId) {
				case R.id.rb_gjjdk:// 公积金
					layout_sydkje.setVisibility(View.GONE);
					layout_sydkll.setVisibility(View.GONE);
					break;
				case R.id.rb_zhdk:// 组合贷
					layout_sydkje.setVisibility(View.VISIBLE);
					layout_sydkll.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
		rg_hkfs = (RadioGroup) findViewById(R.id.rg_hkfs);
		rg_hkfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Keeps repaymentType in step with the selection. onClick sets it again from the
				// checked button before launching, so the extra does not depend on this listener
				// having fired.
				switch (checkedId) {
				case R.id.rb_hkfs_debx:
					repaymentType = "10";
					break;
				case R.id.rb_hkfs_debj:
					repaymentType = "20";
					break;
				}
			}
		});
		
		sp_dknx = (Spinner)findViewById(R.id.sp_dknx);
		mAdapter = new DkssdkqxAdapter(DkssActivity.this, getData());
		sp_dknx.setAdapter(mAdapter);
		sp_dknx.setPrompt("请选择贷款期限");
		// Index 19 is the entry "20年  240期", which matches the initial loanDuration of "20".
		sp_dknx.setSelection(19);
		sp_dknx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
				// Positions are zero-based and the entries start at one year, so position 9 gives
				// "10". The new term triggers a fresh rate fetch because rates are requested per
				// term.
				loanDuration = String.valueOf(position+1);
				mPullToRefreshAttacher.setRefreshing(true);
				httpLLRequest("http://api.loancalc.example/YBMAP/appapi00905.json" + GjjApplication.getInstance().getPublicField("5082") + "&loanDuration="+loanDuration);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
		btn_dkss_js.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v){
				
				// The fund amount and rate are read for both loan types; the commercial boxes are
				// read only in the combined branch.
				surplusLoanAmountTmp = et_gjjdkje.getText().toString().trim();
				surplusLoanInterestRateTmp = et_gjjdkll.getText().toString().trim();
				
				if (rg_dklx.getCheckedRadioButtonId() == R.id.rb_gjjdk) {// 公积金贷款

					// A leading dot gets a zero prefix, so ".5" becomes "0.5". A lone "." is left
					// as is because its length is 1, and the starts-with-dot check below then
					// rejects it.
					if(!surplusLoanAmountTmp.equals("") && surplusLoanAmountTmp.length()!=1 && surplusLoanAmountTmp.substring(0, 1).equals(".")){
						surplusLoanAmountTmp = "0"+surplusLoanAmountTmp;
						Log.i(TAG, "et_gjjdkje===0"+et_gjjdkje.getText().toString().trim());
					}
					
					if(!surplusLoanInterestRateTmp.equals("") && surplusLoanInterestRateTmp.length()!=1 && surplusLoanInterestRateTmp.substring(0, 1).equals(".")){
						surplusLoanInterestRateTmp = "0"+surplusLoanInterestRateTmp;
					}

					// Checks run in order, and only the first failing one shows a toast; nothing
					// is launched until all pass. The amount must be non-empty, must not start
					// with ".", and must be at least 1, meaning one unit of ten thousand. Zero and
					// negative values get their own messages before the < 1 test, so "0.5" reaches
					// the "不能小于1万" message.
					if (surplusLoanAmountTmp.equals("")) {
						Toast.makeText(DkssActivity.this, "请输入公积金贷款金额！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanAmountTmp.substring(0, 1).equals(".")) {// 输入以.开始
						Toast.makeText(DkssActivity.this, "请正确输入公积金贷款金额！",Toast.LENGTH_SHORT).show();
					}else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp)<0){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能小于0！",Toast.LENGTH_SHORT).show();
					}else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp) == 0){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能为0！",Toast.LENGTH_SHORT).show();
					}else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp) < 1){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能小于1万！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanInterestRateTmp.equals("")) {
						Toast.makeText(DkssActivity.this, "请输入公积金贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanInterestRateTmp.substring(0, 1).equals(".")) {
						Toast.makeText(DkssActivity.this, "请正确输入公积金贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp)>100) {// 公积金贷款利率最大为100
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能大于100！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp) == 0) {// 公积金贷款利率最小为0
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能为0！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp) < 0) {// 公积金贷款利率最小为0
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能小于0！",Toast.LENGTH_SHORT).show();
					}else{
						// Input is in units of ten thousand, so "30" becomes 300000.0 and
						// String.valueOf gives "300000.0", which is the value the result screen
						// receives.
						surplusLoanAmount = String.valueOf(Double.valueOf(surplusLoanAmountTmp)*10000);// 公积金贷款金额
						Intent intent = new Intent(DkssActivity.this, DkssresultActivity.class);
						intent.putExtra("surplusLoanAmount", surplusLoanAmount);
						intent.putExtra("loanDuration", loanDuration);
						// The rate is passed as the normalised text, not scaled. For a fund-only
						// loan the commercial rate and amount are sent as "0", so the result
						// screen still gets every key.
						intent.putExtra("surplusLoanInterestRate", surplusLoanInterestRateTmp);
						intent.putExtra("commercialLoanInterestRate", "0");
						// The repaymentType extra is added only when one of the two repayment
						// buttons is checked.
						if (rg_hkfs.getCheckedRadioButtonId() == R.id.rb_hkfs_debx) {
							repaymentType = "10";
							intent.putExtra("repaymentType", repaymentType);
						} else if (rg_hkfs.getCheckedRadioButtonId() == R.id.rb_hkfs_debj) {
							repaymentType = "20";
							intent.putExtra("repaymentType", repaymentType);
						}
						intent.putExtra("commercialLoanAmount", "0");
						
						startActivity(intent);
						// Slide-in-from-right transition for the result screen.
						overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
					}


				} else if (rg_dklx.getCheckedRadioButtonId() == R.id.rb_zhdk) {// 组合贷款
					
					// In the combined loan, both loans follow the same normalisation and rules.
					// They are checked in the order fund amount, commercial amount, fund rate,
					// commercial rate.
					commercialLoanAmountTmp = et_sydkje.getText().toString().trim();
					commercialLoanInterestRateTmp = et_sydkll.getText().toString().trim();
                    Log.i(TAG, "et_gjjdkje="+surplusLoanAmountTmp);

					if(!surplusLoanAmountTmp.equals("") && surplusLoanAmountTmp.length()!=1 && surplusLoanAmountTmp.substring(0, 1).equals(".")){
						surplusLoanAmountTmp = "0"+surplusLoanAmountTmp;
					}
					if(!commercialLoanAmountTmp.equals("") && commercialLoanAmountTmp.length()!=1 && commercialLoanAmountTmp.substring(0, 1).equals(".")){
						commercialLoanAmountTmp = "0"+commercialLoanAmountTmp;
					}
					if(!surplusLoanInterestRateTmp.equals("") && surplusLoanInterestRateTmp.length()!=1 && surplusLoanInterestRateTmp.substring(0, 1).equals(".")){
						surplusLoanInterestRateTmp = "0"+surplusLoanInterestRateTmp;
					}
					if(!commercialLoanInterestRateTmp.equals("") && commercialLoanInterestRateTmp.length()!=1 && commercialLoanInterestRateTmp.substring(0, 1).equals(".")){
						commercialLoanInterestRateTmp = "0"+commercialLoanInterestRateTmp;
					}
					
					if (surplusLoanAmountTmp.equals("")) {
						Toast.makeText(DkssActivity.this, "请输入公积金贷款金额！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanAmountTmp.substring(0, 1).equals(".")) {// 输入以.开始
						Toast.makeText(DkssActivity.this, "请正确输入公积金贷款金额！",Toast.LENGTH_SHORT).show();
					}else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp)<0){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能小于0！",Toast.LENGTH_SHORT).show();
					}else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp) == 0){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能为0！",Toast.LENGTH_SHORT).show();
                    }else if(!surplusLoanAmountTmp.equals("") && Double.valueOf(surplusLoanAmountTmp) < 1){
						Toast.makeText(DkssActivity.this, "公积金贷款金额不能小于1万！",Toast.LENGTH_SHORT).show();
					}else if (commercialLoanAmountTmp.equals("")) {
						Toast.makeText(DkssActivity.this, "请输入商业贷款金额！",Toast.LENGTH_SHORT).show();
					}else if (commercialLoanAmountTmp.substring(0, 1).equals(".")) {// 商业不能以.开始
						Toast.makeText(DkssActivity.this, "请正确输入商业贷款金额！",Toast.LENGTH_SHORT).show();
					}else if(!commercialLoanAmountTmp.equals("") && Double.valueOf(commercialLoanAmountTmp)<0){
						Toast.makeText(DkssActivity.this, "商业贷款金额不能小于0！",Toast.LENGTH_SHORT).show();
					}else if(!commercialLoanAmountTmp.equals("") && Double.valueOf(commercialLoanAmountTmp)==0){
						Toast.makeText(DkssActivity.this, "商业贷款金额不能为0！",Toast.LENGTH_SHORT).show();
					}else if(!commercialLoanAmountTmp.equals("") && Double.valueOf(commercialLoanAmountTmp) < 1){
						Toast.makeText(DkssActivity.this, "商业贷款不能小于1万！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanInterestRateTmp.equals("")) {// 公积金贷款利率不能为空
						Toast.makeText(DkssActivity.this, "请输入公积金贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (surplusLoanInterestRateTmp.substring(0, 1).equals(".")) {
						Toast.makeText(DkssActivity.this, "请正确输入公积金贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp)>100) {// 公积金贷款利率最大为100
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能大于100！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp)==0) {// 公积金贷款利率最小为0
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能为0！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(surplusLoanInterestRateTmp)<0){// 公积金贷款利率最小为0
						Toast.makeText(DkssActivity.this, "公积金贷款利率不能小于0！",Toast.LENGTH_SHORT).show();
					}else if (commercialLoanInterestRateTmp.equals("")) {// 商业贷款利率不能为空
						Toast.makeText(DkssActivity.this, "请输入商业贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (commercialLoanInterestRateTmp.substring(0, 1).equals(".")) {
						Toast.makeText(DkssActivity.this, "请正确输入商业贷款利率！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(commercialLoanInterestRateTmp)>100) {// 商业贷款利率最大为100
						Toast.makeText(DkssActivity.this, "商业贷款利率不能大于100！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(commercialLoanInterestRateTmp)==0) {// 商业贷款利率最小为0
						Toast.makeText(DkssActivity.this, "商业贷款利率不能为0！",Toast.LENGTH_SHORT).show();
					}else if (Double.valueOf(commercialLoanInterestRateTmp)<0) {// 商业贷款利率最小为0
						Toast.makeText(DkssActivity.this, "商业贷款利率不能小于0！",Toast.LENGTH_SHORT).show();
					}else{
						// 公积金贷款金额
						surplusLoanAmount = String.valueOf(Double.valueOf(surplusLoanAmountTmp)*10000);	
						// 商业贷款金额
						commercialLoanAmount = String.valueOf(Double.valueOf(commercialLoanAmountTmp)*10000);
						// Both amounts are scaled by 10000, so 40 and 20 give "400000.0" and
						// "200000.0"; both rates are sent unscaled.
						Intent intent = new Intent(DkssActivity.this, DkssresultActivity.class);
						intent.putExtra("surplusLoanAmount", surplusLoanAmount);
						intent.putExtra("loanDuration", loanDuration);
						intent.putExtra("surplusLoanInterestRate", surplusLoanInterestRateTmp);
						intent.putExtra("commercialLoanInterestRate", commercialLoanInterestRateTmp);
						if (rg_hkfs.getCheckedRadioButtonId() == R.id.rb_hkfs_debx) {
							repaymentType = "10";
							intent.putExtra("repaymentType", repaymentType);
						} else if (rg_hkfs.getCheckedRadioButtonId() == R.id.rb_hkfs_debj) {
							repaymentType = "20";
							intent.putExtra("repaymentType", repaymentType);
						}
						intent.putExtra("commercialLoanAmount", commercialLoanAmount);
						
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
					}

				}// 组合贷款结束
				
			}
		});
		
		btn_dkss_reset.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Restores the defaults: fund-only loan (the type listener hides the commercial
				// rows), rb_hkfs_debj repayment, and a 20-year term. The fund rate box is not
				// cleared here; it and the commercial rate box are refilled when the re-fetched
				// rates arrive.
				rg_dklx.check(R.id.rb_gjjdk);
        rg_hkfs.check(R.id.rb_hkfs_debj);
        sp_dknx.setSelection(19);
        loanDuration = "20";
        et_gjjdkje.setText("");
        et_sydkje.setText("");
        et_sydkll.setText("");
				// The fetch below uses the loanDuration of "20" just set, so the rates shown match
				// the restored term.
				mPullToRefreshAttacher.setRefreshing(true);
				httpLLRequest("http://api.loancalc.example/YBMAP/appapi00905.json" + GjjApplication.getInstance().getPublicField("5082") + "&loanDuration="+loanDuration);
			}
			
		});
		
		// The first rate fetch uses the default term of "20".
		httpLLRequest("http://api.loancalc.example/YBMAP/appapi00905.json" + GjjApplication.getInstance().getPublicField("5082") + "&loanDuration="+loanDuration);
		
	}
	
	/**
	 * Builds a request for url whose callbacks either store the rates and post LOAD_LL, or stop
	 * the refresh and show a toast. The request is then added to queue.
	 */
	private void httpLLRequest(String url) {
		JsonObjectTwentyHoursRequest jsonObjectRequest = new JsonObjectTwentyHoursRequest(
				url,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							String recode = null;
							String msg = null;
							
							// A response without recode counts as a failure. "000000" is success,
							// and any other code shows the server's msg text.
							if(response.has("recode")){
								recode = response.getString("recode");
								
								if (response.has("msg")) {
									msg = response.getString("msg");
								}
								
								if(recode.equals("000000")){
									if (response.has("result")) {
										JSONObject result = response
												.getJSONObject("result");
										// Each rate is replaced only when its key is present, so a
										// missing key leaves the previously fetched value for the
										// handler to show.
										if (result.has("surplusLoanInterestRate")) {
											surplusLoanInterestRate = result
													.getString("surplusLoanInterestRate");
										}
										if (result.has("commercialLoanInterestRate")) {
											commercialLoanInterestRate = result
													.getString("commercialLoanInterestRate");
										}
									}
									
									// The rate boxes are filled through the handler rather than
									// here. A success without a result object still sends LOAD_LL,
									// which stops the refresh.
									Message message = new Message();
									message.what = LOAD_LL; 
									handler.sendMessage(message);
								}else{
									// The refresh is stopped on every non-success path so the
									// indicator does not stay on.
									mPullToRefreshAttacher.setRefreshComplete();
									Toast.makeText(DkssActivity.this, msg,Toast.LENGTH_SHORT).show();
								}
							}else{
								mPullToRefreshAttacher.setRefreshComplete();
								Toast.makeText(DkssActivity.this, "获取利率失败！",Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							// Errors thrown while reading the JSON end here and are reported the
							// same way as a missing recode.
							mPullToRefreshAttacher.setRefreshComplete();
							Toast.makeText(DkssActivity.this, "获取利率失败！",Toast.LENGTH_SHORT).show();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network and request errors reported by Volley end the refresh with the
						// same failure toast.
						mPullToRefreshAttacher.setRefreshComplete();
						Toast.makeText(DkssActivity.this, "获取利率失败！",Toast.LENGTH_SHORT).show();
					}
				});

		queue.add(jsonObjectRequest);
	}
	
    /**
     * Fixed labels for the two repayment methods; the screen itself uses the rg_hkfs radio
     * buttons.
     */
    public String[] getHkfsData(){  
        String[] list={"等额本息","等额本金"};  
        return list;  
    } 
    /**
     * Fixed labels for the two loan types; the screen itself uses the rg_dklx radio buttons.
     */
    public String[] getDklxData(){  
        String[] list={"公积金贷款","组合贷款"};  
        return list;  
    }
	/**
	 * Thirty term labels, one per year from 1 to 30 with 12 instalments per year. An entry's index
	 * plus one is the loanDuration sent to the server and the result screen, so the list must stay
	 * in ascending order starting at one year.
	 */
	public String[] getData() {
		String[] list = { "1年  12期", "2年  24期", "3年  36期", "4年  48期",
				"5年  60期", "6年  72期", "7年  84期", "8年  96期", "9年  108期",
				"10年  120期", "11年  132期", "12年  144期", "13年  156期",
				"14年  168期", "15年  180期", "16年  192期", "17年  204期",
				"18年  216期", "19年  228期", "20年  240期", "21年  252期",
				"22年  264期", "23年  276期", "24年  288期", "25年  300期",
				"26年  312期", "27年  324期", "28年  336期", "29年  348期",
				"30年  360期", };
		return list;
	}

}
