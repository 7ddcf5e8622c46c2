/*
 * Pairs a condition id with its description as two strings, read and written through plain
 * accessors with no validation; both stay null until set.
 */
package com.quanovik.bsgjj.bean.gjj;

/**
 * 
 * @ClassName: ConditiongroupsBean
 * @Description: 业务疑问查询详情BEAN
 * 
 */
public class ConditiongroupsBean {
	private String conditionid;// 条件编号
	private String conditiondetail;// 条件描述

	public String getConditionid() {
		return conditionid;
	}

	public void setConditionid(String conditionid) {
		this.conditionid = conditionid;
	}

	public String getConditiondetail() {
		return conditiondetail;

	}

	public void setConditiondetail(String conditiondetail) {
		this.conditiondetail = conditiondetail;
	}

}
