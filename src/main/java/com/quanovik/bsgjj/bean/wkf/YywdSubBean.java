package com.quanovik.bsgjj.bean.wkf;

/**
 * one date of a branch and its free places
 */
public class YywdSubBean {

	/**
	 * Date and free places are both kept as strings as received.
	 */
	private String date;
	private String info;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
