/*
 * Holds the area name, waiting count and center name for one entry. The waiting count is kept as a
 * string, so any numeric use must parse it first.
 */
package com.quanovik.bsgjj.bean.more;

/**
 * 
 * @ClassName: WdpdBean
 * @Description: 窗口排队情况查询
 * 
 */
public class WdpdBean {

	private String areaname; //地区名称
	private String waitPersons; //等待人数
	private String centername;//中心名称

	public String getAreaname() {
		return areaname;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public String getWaitPersons() {
		return waitPersons;
	}
	public void setWaitPersons(String waitPersons) {
		this.waitPersons = waitPersons;
	}
	public String getCentername() {
		return centername;
	}
	public void setCentername(String centername) {
		this.centername = centername;
	}
	
}
