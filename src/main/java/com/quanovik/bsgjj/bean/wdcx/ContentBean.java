/*
 * Serializable title/info string pair. Its serialVersionUID is fixed at 1, so stored copies stay
 * readable while the fields stay unchanged.
 */
package com.quanovik.bsgjj.bean.wdcx;

import java.io.Serializable;

public class ContentBean implements Serializable {

	private static final long serialVersionUID = 1L;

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
