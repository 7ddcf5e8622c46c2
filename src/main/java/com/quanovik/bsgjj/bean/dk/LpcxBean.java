/*
 * Groups three parts of one result: a list of LpcxlistBean rows, a MapShortBean and a list of
 * ContentBean items. Each part is stored and returned as given, with no copying or checks.
 */
package com.quanovik.bsgjj.bean.dk;

import com.quanovik.bsgjj.bean.wdcx.ContentBean;
import com.quanovik.bsgjj.bean.wdcx.MapShortBean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: LpcxBean
 * @Description: 楼盘查询
 * 
 */
public class LpcxBean implements Serializable {

	/**
	 * Fixed serialization id; if it changes, instances serialized under the old value no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = -9103739578842245903L;
	private List<LpcxlistBean> list;
	private MapShortBean map;
	private List<ContentBean> content;

	public List<LpcxlistBean> getList() {
		return list;
	}

	public void setList(List<LpcxlistBean> list) {
		this.list = list;
	}

	public MapShortBean getMap() {
		return map;
	}

	public void setMap(MapShortBean map) {
		this.map = map;
	}

	public List<ContentBean> getContent() {
		return content;
	}

	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

}
