/*
 * Collects feedback text and an email address, posts them with session and device data on a worker
 * thread, and reports the outcome on the UI thread. The submit button runs checkData, which
 * validates both fields, stores them in fkyj and address, shows a progress indicator and starts
 * runnable. postLytjConnection builds a form body from getParams_2, signs the header fields, sends
 * the request and stores the parsed reply in resultobject before messaging handler. Message 5
 * means a 200 response parsed into JSON and 4 means any failure; both dismiss the indicator, and a
 * reply whose recode is "000000" closes the screen.
 */
package com.quanovik.bsgjj.ui.more;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.utils.EncryptionByMD5;
import com.quanovik.bsgjj.utils.RSAEncrypt;
import com.quanovik.bsgjj.view.ProgressHUD;
import com.hxyd.bsgjj.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示意见反馈信息
 * 
 */
public class YjfkActivity extends BaseActivity implements Constant {
	public static final String TAG = "YjfkActivity";
	private EditText suggestion;
	private EditText email;
	private Button submit;
	private String fkyj;
	private String address;
	private JSONObject resultobject;
	private ProgressHUD mProgressHUD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yjfk);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("意见反馈");
		// 意见
		suggestion = (EditText) findViewById(R.id.suggestion);
		// 用户邮箱
		email = (EditText) findViewById(R.id.email);
		// 提交按纽
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkData();
			}
		});
	}

	/*
	 * 检测输入数据不能为空
	 */
	protected void checkData() {
		// Both fields are trimmed, so whitespace-only input counts as empty and is rejected by the
		// checks below.
		fkyj = suggestion.getText().toString().trim();
		address = email.getText().toString().trim();
		if (fkyj.equals("")) {
			Toast.makeText(YjfkActivity.this, "请填写您宝贵的意见！", Toast.LENGTH_SHORT).show();
		} else if (address.equals("")) {
			Toast.makeText(YjfkActivity.this, "请输入您的邮箱", Toast.LENGTH_SHORT).show();
		} else {
			if (address.equals("")) {
				address = GjjApplication.getInstance().getUserId_2();
			}
			// The HUD is dismissed only by handler on message 4 or 5, and postLytjConnection sends
			// one of them whether the request succeeds, returns another status or throws.
			mProgressHUD = ProgressHUD.show(this,"提交中...",true,false,null);
			new Thread(runnable).start();
		}
	}
	/**
	 * 将获取的Json数据解析，显示到界面上
	 */
	@SuppressLint("HandlerLeak") 
	private Handler handler = new Handler() {
		// Runs on the main thread, where toasts and finish may be called.
		public void handleMessage(android.os.Message msg) {
			String recode = null;
			String reason = null;
			switch (msg.what) {
			case 4:
				mProgressHUD.dismiss();
				Toast.makeText(YjfkActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				mProgressHUD.dismiss();
				try {
					if (resultobject != null) {
						if(resultobject.has("recode")){
							 recode =resultobject.getString("recode");
							 if(resultobject.has("msg")){
								 reason = resultobject.getString("msg");
							 }
							 // Only "000000" counts as success; any other code shows the reply's
							 // msg text.
							 if(recode.equals("000000")){
								 Toast.makeText(YjfkActivity.this, "意见提交成功！", Toast.LENGTH_SHORT).show();
								 finish();
							 }else{
								 Toast.makeText(YjfkActivity.this, reason, Toast.LENGTH_SHORT).show();
							 }
						}else{
							// A reply that lacks recode is treated as a failed request.
							Toast.makeText(YjfkActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(YjfkActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
					}
					Log.i(TAG, "Response: "+resultobject);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(YjfkActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
	//启动线程去请求网络获取数据
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// Runs off the main thread, so the blocking HTTP call does not stall the UI.
			postLytjConnection("http://www.12329app.com/YBMAP/appapi40102.json");
		}
	};
	/**
	 * 新版接口规则的请求参数
	 */
	private Map<String, String> getParams_2() {
		// Eleven of these fields also appear in the signed header string; title and detail carry
		// the user's input, encrypted with the application's aes object, and are not signed.
		Map<String, String> params = new HashMap<String, String>();
		params.put("centerId", GjjApplication.getInstance().getCenterId());//centerId
		params.put("channel",GjjApplication.getInstance().getChannel()); //渠道
		params.put("userId", GjjApplication.getInstance().getUserId_2());//用户号 
		params.put("surplusAccount", GjjApplication.getInstance().getSurplusAccount()); //公积金账号
		params.put("deviceType", GjjApplication.getInstance().getDeviceType()); //设备类型
		params.put("deviceToken", GjjApplication.getInstance().getDeviceToken());//设备令牌
		params.put("currenVersion", GjjApplication.getInstance().getCurrenVersion());//当前版本
		params.put("buzType", "5303");//业务编号
		params.put("devtoken", GjjApplication.getInstance().getDevtoken());//令牌
		params.put("fullName", GjjApplication.getInstance().getUserName());//用户名
		params.put("idcardNumber", GjjApplication.getInstance().getIdcardNum());//身份证号
		params.put("title", GjjApplication.getInstance().aes.encrypt(fkyj));//标题
		params.put("detail",GjjApplication.getInstance().aes.encrypt(address));//详细内容	
		return params;
	}
	/**
	 * POST请求，返回结果为json
	 * 
	 * @param url
	 */
	void postLytjConnection(String url) {
		Log.i(TAG, "url==" + url);
		// 请求的参数转换为byte数组
		Map<String, String> params = getParams_2();
		OutputStream outStream=null;
		InputStream inStream=null;
		try {
			StringBuilder data = new StringBuilder();
			// Joins key=value pairs with '&', URL-encoding only the values as UTF-8, then drops
			// the trailing '&'; for example {a: "x y", b: "1"} becomes a=x+y&b=1, in whatever
			// order the HashMap yields.
			if (params != null && !params.isEmpty()) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					data.append(entry.getKey()).append("=");
					data.append(URLEncoder.encode(entry.getValue(),"utf-8"));
					data.append('&');
				}
				data.deleteCharAt(data.length() - 1);
			}
			// URL-encoded output and the keys are ASCII, so these default-charset bytes match the
			// string and entity.length is the true Content-Length.
			byte[] entity = data.toString().getBytes();
			// 新建一个URL对象
			URL strUrl = new URL(url);
			// 打开一个HttpURLConnection连接
			HttpURLConnection connection = (HttpURLConnection) strUrl.openConnection();
			// 设置连接超时时间
			connection.setConnectTimeout(15 * 1000);
			// 设置请求方式为POST
			connection.setRequestMethod("POST");
			// 设置请求头
			connection.setRequestProperty("Cookie", GjjApplication.getInstance().getSessionCookie());
			// 设置发送数据的格式
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// 设置发送数据的长度
			connection.setRequestProperty("Content-Length", String.valueOf(entity.length));
			// 新增加头
			String headpara = "centerId,channel,userId,surplusAccount,deviceType,deviceToken,currenVersion,buzType,devtoken,fullName,idcardNumber";
			// Lists the signed fields in the same order as strSign below, where values are
			// concatenated without URL encoding.
			connection.setRequestProperty("headpara", headpara);
			// 签名：headparaMD5 = Base64(RSA私钥加密(MD5(头参数串)))
			String strSign = "centerId="
					+ GjjApplication.getInstance().getCenterId()+ "&channel="
					+ GjjApplication.getInstance().getChannel()+"&userId="
					+ GjjApplication.getInstance().getUserId_2()+ "&surplusAccount="
					+ GjjApplication.getInstance().getSurplusAccount() + "&deviceType="
					+ GjjApplication.getInstance().getDeviceType()
					+ "&deviceToken="+ GjjApplication.getInstance().getDeviceToken()
					+ "&currenVersion="
					+ GjjApplication.getInstance().getCurrenVersion()
					+ "&buzType=5303"
					+ "&devtoken="
					+ GjjApplication.getInstance().getDevtoken()
					+ "&fullName="
					+ GjjApplication.getInstance().getUserName()
					+ "&idcardNumber="
					+ GjjApplication.getInstance().getIdcardNum();
			// getMD5 returns a String, and it is that string's bytes, not raw digest bytes, that
			// are signed with the private key.
			byte[] md5 = EncryptionByMD5.getMD5(strSign.getBytes()).getBytes();
			byte[] encryptSign = RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSA_PRIVATE_KEY), md5);// 用私钥加密摘要
			// Base64.DEFAULT inserts line breaks, which are stripped so the signature fits in one
			// header value.
			String headparaMD5 = Base64.encodeToString(encryptSign, Base64.DEFAULT).replaceAll("\n", "");// Base64编码
			connection.setRequestProperty("headparaMD5", headparaMD5);// 签字
			// Post请求必须设置允许输出
			connection.setDoOutput(true);
			// 获得输出流，向服务器写入数据
			outStream = connection.getOutputStream();
			outStream.write(entity);
			outStream.flush();
			// Blocks until the status line arrives; only 200 leads to reading the body.
			int response = connection.getResponseCode();// 获得服务器的响应码
			if (response == HttpURLConnection.HTTP_OK) {
				StringBuffer sb = new StringBuffer();
				inStream = connection.getInputStream();// 获得输入流
				BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));// 获得结果带unicode，转为字符串
				String line = null;
				while ((line = reader.readLine()) != null) {
					// Lines are rejoined with "\n" because readLine drops terminators; non-JSON
					// text makes the JSONObject constructor throw, which the catch turns into
					// message 4.
					sb.append(line).append("\n");
				}
				reader.close();
				// Must be assigned before message 5 is sent, since handler reads it as soon as it
				// handles that message.
				resultobject = new JSONObject(sb.toString());
				Message msg = new Message();
				msg.what = 5;
				handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 4;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception from building the body, signing, connecting or parsing ends as message
			// 4.
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 4;
			handler.sendMessage(msg);
		} finally{
			// Runs whatever the outcome; on success inStream was already closed through reader,
			// and closing a closed stream has no effect.
			try {
				if(outStream!=null){
					outStream.close();
				}
				if(inStream!=null){
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
