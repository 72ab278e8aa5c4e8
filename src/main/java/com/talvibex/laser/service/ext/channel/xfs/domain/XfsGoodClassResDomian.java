/*
 * Category response: the fields of XfsResDomian plus the category entries carried in result.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * 类目返回
 */
public class XfsGoodClassResDomian extends XfsResDomian{
	
	/**
	 * The list is named result here, while the bill response names its list data and extends a
	 * different base.
	 */
	private List<XfsGoodClassDetailResDomian> result;

	public List<XfsGoodClassDetailResDomian> getResult() {
		return result;
	}

	public void setResult(List<XfsGoodClassDetailResDomian> result) {
		this.result = result;
	}
	
	
}
