/*
 * Serializable tree node with an id, a parent id, a leaf flag and detail text, all strings, plus a
 * list of child nodes of the same type, so nodes can nest to any depth. No code in this class
 * links childrenArray to the children list. toString prints the children first, which calls each
 * child's toString in turn.
 */
package com.quanovik.bsgjj.bean.gjj;

import java.io.Serializable;
import java.util.List;

public class ChildrenBean implements Serializable {
	private static final long serialVersionUID = 3699294883155504399L;
	private String consultid;
	private String parentid;
	private String isleafflg;
	private String detail;
	private String childrenArray;
	@Override
	public String toString() {
		return "ChildrenBean [children=" + children + ", detail=" + detail
				+ ", consultid=" + consultid + ", parentid=" + parentid
				+ ", isleafflg=" + isleafflg + "]";
	}
	/**
	 * Stored as given; toString shows a null list as "null" and an empty one as "[]".
	 */
	private List<ChildrenBean> children;
	public List<ChildrenBean> getChildren() {
		return children;
	}
	public void setChildren(List<ChildrenBean> children) {
		this.children = children;
	}
	public String getConsultid() {
		return consultid;
	}
	public void setConsultid(String consultid) {
		this.consultid = consultid;
	}
	public String getParentid() {
		return parentid;
	}
	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
	public String getIsleafflg() {
		return isleafflg;
	}
	public void setIsleafflg(String isleafflg) {
		this.isleafflg = isleafflg;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getChildrenArray() {
		return childrenArray;
	}
	public void setChildrenArray(String childrenArray) {
		this.childrenArray = childrenArray;
	}
	
}
