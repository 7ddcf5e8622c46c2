/*
 * Holds a queue state record as eight string fields: site code and name, job id and name, status,
 * wait number, result and current time. Every value is set and read without parsing or checks, so
 * callers must read formats such as the time themselves.
 */
package com.quanovik.bsgjj.bean.wdcx;

/**
 * 
 * @ClassName: QueueCurStateBean
 * @Description: 排队情况
 * 
 */
public class QueueCurStateBean {
	/**
	 * The accessors follow this spelling as getWebsitemcode and setWebsitemcode, which differs
	 * from websitecode in QueueDetailBean.
	 */
	private String websitemcode;
	private String websitename;
	private String jobid;
	private String jobname;
	private String status;
	private String waitno;
	private String result;
	private String curtime;

	public String getWebsitemcode() {
		return websitemcode;
	}

	public void setWebsitemcode(String websitemcode) {
		this.websitemcode = websitemcode;
	}

	public String getWebsitename() {
		return websitename;
	}

	public void setWebsitename(String websitename) {
		this.websitename = websitename;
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
