/*
 * Holds a first-level condition as a name and an id string, together with a list of GroupBean
 * entries. All three are read and written through plain accessors, stay null until set, and the
 * list is stored as passed.
 */
package com.quanovik.bsgjj.bean.gjj;

import java.util.List;

public class YwzxtjBean {

	private String conditionitemname;// 一级条件描述
	private String conditionitemid;// 一级条件编号
	private List<GroupBean> group;

	public String getConditionitemname() {
		return conditionitemname;
	}

	public void setConditionitemname(String conditionitemname) {
		this.conditionitemname = conditionitemname;
	}

	public String getConditionitemid() {
		return conditionitemid;
	}

	public void setConditionitemid(String conditionitemid) {
		this.conditionitemid = conditionitemid;
	}

	public List<GroupBean> getGroup() {
		return group;
	}

	public void setGroup(List<GroupBean> group) {
		this.group = group;
	}

}
