/*
 * Serializable holder for a list of DkjdcxBean entries, set and read as given with no copying or
 * null checks.
 */
package com.quanovik.bsgjj.bean.dk;

import java.io.Serializable;
import java.util.List;

public class DkjdcxTimeLineBean implements Serializable {

	private static final long serialVersionUID = 1348960501123212922L;

	private List<DkjdcxBean> dkjdInfoList;

	public List<DkjdcxBean> getDkjdInfoList() {
		return dkjdInfoList;
	}

	public void setDkjdInfoList(List<DkjdcxBean> dkjdInfoList) {
		this.dkjdInfoList = dkjdInfoList;
	}
    
	
}
