/*
 * Application singleton that keeps the signed-in user's fields and builds the common query-string
 * prefix for requests. onCreate does four things: it stores the instance, detects a large screen,
 * reads the device id and app version, and starts the image loader. setUser fills the user fields
 * from a login result, and getPublicField reads them, so the prefix changes after sign-in.
 * getInstance returns null until onCreate has run.
 */
package com.quanovik.bsgjj;

import android.app.Application;
import android.content.res.Configuration;
import android.provider.Settings;

import com.quanovik.bsgjj.utils.AES;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONObject;

/**
 * Holds the signed-in user and the fields every request sends.
 */
public class GjjApplication extends Application implements Constant {

	/**
	 * Static so that any screen can reach the shared state through getInstance.
	 */
	private static GjjApplication instance;
	public static boolean ispad = false;
	public AES aes = new AES(AES_KEY);

	/**
	 * Every field starts as "" (the version as "1.0"). Before setUser, hasNoUserId is therefore
	 * true and getPublicField sends empty user values.
	 */
	private String userId = "", userName = "", idcardNum = "", surplusAccount = "", bindFlg = "",
			devtoken = "", sessionCookie = "", deviceToken = "", currenVersion = "1.0";

	public static GjjApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// A large or xlarge screen sets ispad. For example, a large layout masks to
		// SCREENLAYOUT_SIZE_LARGE, which passes the >= test.
		ispad = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null, and concatenating null would put "null" into getPublicField's
		// query string.
		deviceToken = androidId == null ? "" : androidId;
		try {
			// If the package lookup fails, currenVersion keeps its default "1.0".
			currenVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/** Stores the user that the server signed in (the login result). */
	public void setUser(JSONObject user) {
		// optString returns "" for a missing key, so a result without userId leaves hasNoUserId
		// true.
		userId = user.optString("userId");
		userName = user.optString("userName");
		idcardNum = user.optString("idcardNum");
		surplusAccount = user.optString("surplusAccount");
		bindFlg = user.optString("bindFlg");
		devtoken = user.optString("devtoken");
		// The cookie is derived from devtoken. For example, devtoken "abc" gives "JSESSIONID=abc".
		sessionCookie = "JSESSIONID=" + devtoken;
	}

	/** True when nobody is signed in. */
	public boolean hasNoUserId() {
		return userId.equals("");
	}

	/** The query string start every GET sends: "?centerId=..&...&buzType=". */
	public String getPublicField(String buzType) {
		// Values are concatenated as they are. For example, getPublicField("5001") ends with
		// "&devtoken=<devtoken>&buzType=5001".
		return "?centerId=" + CENTER_ID + "&channel=" + CHANNEL + "&userId=" + userId
				+ "&surplusAccount=" + surplusAccount + "&deviceType=" + DEVICE_TYPE
				+ "&deviceToken=" + deviceToken + "&currenVersion=" + currenVersion
				+ "&devtoken=" + devtoken + "&buzType=" + buzType;
	}

	public String getUserId_2() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getIdcardNum() {
		return idcardNum;
	}

	public String getSurplusAccount() {
		return surplusAccount;
	}

	public String getBindFlg() {
		return bindFlg;
	}

	public void setBindFlg(String bindFlg) {
		this.bindFlg = bindFlg;
	}

	public String getSessionCookie() {
		return sessionCookie;
	}

	public String getDevtoken() {
		return devtoken;
	}

	public String getCenterId() {
		return CENTER_ID;
	}

	public String getChannel() {
		return CHANNEL;
	}

	public String getDeviceType() {
		return DEVICE_TYPE;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public String getCurrenVersion() {
		return currenVersion;
	}
}
