/*
 * Serializable node with an id, detail text, a leaf flag and a parent id, whose child nodes are
 * ChildrenBean objects that can nest further. It declares no serialVersionUID, so the
 * serialization runtime derives one from the class shape, and changing the class changes that id.
 * toString includes the whole children list, printed through ChildrenBean.toString.
 */
package com.quanovik.bsgjj.bean.gjj;

import java.io.Serializable;
import java.util.List;

public class GuiderelationBean implements Serializable{
   private String consultid;
   private String detail;
   private String isleafflg;
   private String parentid;
   private List<ChildrenBean> children;
   
@Override
public String toString() {
	return "GuiderelationBean [consultid=" + consultid + ", detail=" + detail
			+ ", isleafflg=" + isleafflg + ", parentid=" + parentid
			+ ", children=" + children + "]";
}
public String getParentid() {
	return parentid;
}
public void setParentid(String parentid) {
	this.parentid = parentid;
}
public String getConsultid() {
	return consultid;
}
public void setConsultid(String consultid) {
	this.consultid = consultid;
}
public String getDetail() {
	return detail;
}
public void setDetail(String detail) {
	this.detail = detail;
}
public String getIsleafflg() {
	return isleafflg;
}
public void setIsleafflg(String isleafflg) {
	this.isleafflg = isleafflg;
}
public List<ChildrenBean> getChildren() {
	return children;
}
public void setChildren(List<ChildrenBean> children) {
	this.children = children;
}
}
