/*
 * Holder of one appointment: its id and its rows of WdyysubBean title/info pairs. The list is null
 * until it is set.
 */
package com.quanovik.bsgjj.bean.wkf;

import java.util.List;

/**
 * 我的预约: an appointment id and its title/info rows
 */
public class WdyyBean {

	private String id;
	private List<WdyysubBean> wdyylist;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<WdyysubBean> getWdyylist() {
		return wdyylist;
	}

	public void setWdyylist(List<WdyysubBean> wdyylist) {
		this.wdyylist = wdyylist;
	}
}
