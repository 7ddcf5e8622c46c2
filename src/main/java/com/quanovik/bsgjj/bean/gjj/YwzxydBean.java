/*
 * Holder for one guide step: its name and its list of guiderelation entries.
 * YwzxydFragment.newInstance copies a step's list, so that list must be set before the fragment is
 * made.
 */
package com.quanovik.bsgjj.bean.gjj;

import java.util.List;

/**
 * 业务咨询引导: one step and its entries
 */
public class YwzxydBean {

	private String stepname;
	private List<GuiderelationBean> guiderelation;

	public String getStepname() {
		return stepname;
	}

	public void setStepname(String stepname) {
		this.stepname = stepname;
	}

	public List<GuiderelationBean> getGuiderelation() {
		return guiderelation;
	}

	public void setGuiderelation(List<GuiderelationBean> guiderelation) {
		this.guiderelation = guiderelation;
	}
}
