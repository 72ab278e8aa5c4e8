/*
 * Bill response: the fields of XFsResultDomain plus a list of bill entries held in data.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * 账单返回
 */
public class XfsBillOderResDomian extends XFsResultDomain{
	
	/**
	 * The list is null until set, not empty.
	 */
	private List<XfsBillOderDomian> data;

	public List<XfsBillOderDomian> getData() {
		return data;
	}

	public void setData(List<XfsBillOderDomian> data) {
		this.data = data;
	}
	

}
