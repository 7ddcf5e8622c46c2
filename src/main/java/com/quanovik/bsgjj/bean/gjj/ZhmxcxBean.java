/*
 * Wraps the ZhmxcxsubBean list that ZhmxcxAdapter shows as one item, one title/info row per entry.
 */
package com.quanovik.bsgjj.bean.gjj;

import java.util.List;

/**
 * 
 * @ClassName: ZhmxcxBean
 * @Description: 账号明细查询返回信息
 * 
 */
public class ZhmxcxBean {

	private List<ZhmxcxsubBean> zhmxcxsub;

	public List<ZhmxcxsubBean> getZhmxcxsub() {
		return zhmxcxsub;
	}

	public void setZhmxcxsub(List<ZhmxcxsubBean> zhmxcxsub) {
		this.zhmxcxsub = zhmxcxsub;
	}
    
}
