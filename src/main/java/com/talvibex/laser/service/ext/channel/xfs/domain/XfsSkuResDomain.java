/*
 * SKU response: the fields of XfsResDomian plus a list of SKU detail entries in result, which is
 * null until set.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * sku返回值
 */
public class XfsSkuResDomain extends XfsResDomian{
	
	
	private List<XfsSkuDetailResDomain> result;

	public List<XfsSkuDetailResDomain> getResult() {
		return result;
	}

	public void setResult(List<XfsSkuDetailResDomain> result) {
		this.result = result;
	}
	

}
