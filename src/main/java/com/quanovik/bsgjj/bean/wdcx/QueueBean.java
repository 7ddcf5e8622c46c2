/*
 * Holder of one queue business at a branch: the branch code, job id and name, type and waiting
 * count, all as strings. The names websitecode and jobid match the parameters PdlhActivity posts
 * to take a ticket.
 */
package com.quanovik.bsgjj.bean.wdcx;

/**
 * 排队业务: type "1" is an appointment business
 */
public class QueueBean {

	private String websitecode;
	private String jobid;
	private String jobname;
	private String type;
	/**
	 * Kept as text, so parse it before comparing it as a number.
	 */
	private String waitcount;

	public String getWebsitecode() {
		return websitecode;
	}

	public void setWebsitecode(String websitecode) {
		this.websitecode = websitecode;
	}

	public String getJobid() {
		return jobid;
	}

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}

	public String getJobname() {
		return jobname;
	}

	public void setJobname(String jobname) {
		this.jobname = jobname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWaitcount() {
		return waitcount;
	}

	public void setWaitcount(String waitcount) {
		this.waitcount = waitcount;
	}
}
