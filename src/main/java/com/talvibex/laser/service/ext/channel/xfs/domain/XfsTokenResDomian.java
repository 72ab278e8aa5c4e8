/*
 * Token response: the fields of XfsResDomian plus a single token detail in result, rather than a
 * list.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * 新分销Token返回值类型
 */
public class XfsTokenResDomian extends XfsResDomian{
	
	private XfsTokenDetailResDomain result;

	public XfsTokenDetailResDomain getResult() {
		return result;
	}

	public void setResult(XfsTokenDetailResDomain result) {
		this.result = result;
	}
	

}
