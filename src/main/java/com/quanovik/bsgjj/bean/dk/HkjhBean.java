/*
 * Holds the list of HkjhsubBean entries for one result; the list is stored and returned as given.
 */
package com.quanovik.bsgjj.bean.dk;

import java.util.List;

/**
 * 
 * @ClassName: HkjhBean
 * @Description: 还款计划查询接口返回信息
 * 
 */
public class HkjhBean {
	
	private List<HkjhsubBean> hkjhsub;

	public List<HkjhsubBean> getHkjhsub() {
		return hkjhsub;
	}

	public void setHkjhsub(List<HkjhsubBean> hkjhsub) {
		this.hkjhsub = hkjhsub;
	}

}
