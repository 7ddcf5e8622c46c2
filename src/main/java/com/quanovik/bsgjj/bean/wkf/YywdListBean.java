/*
 * Holder for one appointment branch: its org id, title and info strings, and a list of YywdSubBean
 * entries, each a date and its free places. The list is null until it is set.
 */
package com.quanovik.bsgjj.bean.wkf;

import java.util.List;

/**
 * 预约网点: a branch and its first dates
 */
public class YywdListBean {

	private String orgId;
	private String title;
	private String info;
	private List<YywdSubBean> yywdlist;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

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

	public List<YywdSubBean> getYywdlist() {
		return yywdlist;
	}

	public void setYywdlist(List<YywdSubBean> yywdlist) {
		this.yywdlist = yywdlist;
	}
}
