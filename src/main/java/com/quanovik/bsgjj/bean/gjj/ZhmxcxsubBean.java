/*
 * Plain title/info string pair with getters and setters. Both fields stay null until they are set.
 */
package com.quanovik.bsgjj.bean.gjj;

public class ZhmxcxsubBean {

	private String title;
	private String info;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
