/*
 * Holds one queue ticket record as fourteen string fields: site code and name, ticket number, job
 * id and name, window number, three ticket times, how the ticket was got, status, wait number,
 * result and current time. It shares site name, job, status, wait number, result and current time
 * with QueueCurStateBean. It adds the ticket number, window, the three time fields and the get
 * method. No field is parsed or checked, so every value keeps whatever text form it was given.
 */
package com.quanovik.bsgjj.bean.wdcx;

/**
 * 
 * @ClassName: QueueDetailBean
 * @Description: 窗口信息预约
 * 
 */
public class QueueDetailBean {
	private String websitecode;
	private String websitename;
	/**
	 * This is the only camel-cased field, so its accessors are getTicketNo and setTicketNo, and
	 * mapping by property name must match that exact case.
	 */
	private String ticketNo;
	private String jobid;
	private String jobname;
	private String winno;
	/**
	 * The get, call and finish times are three separate strings; nothing here orders them or
	 * checks that any of them is set.
	 */
	private String gettickettime;
	private String calltickettime;
	private String finishtickettime;
	private String getmethod;
	private String status;
	private String waitno;
	private String result;
	private String curtime;

	public String getWebsitecode() {
		return websitecode;
	}

	public void setWebsitecode(String websitecode) {
		this.websitecode = websitecode;
	}

	public String getWebsitename() {
		return websitename;
	}

	public void setWebsitename(String websitename) {
		this.websitename = websitename;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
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

	public String getWinno() {
		return winno;
	}

	public void setWinno(String winno) {
		this.winno = winno;
	}

	public String getGettickettime() {
		return gettickettime;
	}

	public void setGettickettime(String gettickettime) {
		this.gettickettime = gettickettime;
	}

	public String getCalltickettime() {
		return calltickettime;
	}

	public void setCalltickettime(String calltickettime) {
		this.calltickettime = calltickettime;
	}

	public String getFinishtickettime() {
		return finishtickettime;
	}

	public void setFinishtickettime(String finishtickettime) {
		this.finishtickettime = finishtickettime;
	}

	public String getGetmethod() {
		return getmethod;
	}

	public void setGetmethod(String getmethod) {
		this.getmethod = getmethod;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWaitno() {
		return waitno;
	}

	public void setWaitno(String waitno) {
		this.waitno = waitno;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getCurtime() {
		return curtime;
	}

	public void setCurtime(String curtime) {
		this.curtime = curtime;
	}
}
