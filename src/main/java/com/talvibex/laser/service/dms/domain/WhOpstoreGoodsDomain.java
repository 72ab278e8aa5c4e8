/*
 * Holds one goods line of WhOpstoreDomain's list: a BigDecimal goods quantity and a nested list of
 * WhOpstoreSkuDomain entries.
 */
package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class WhOpstoreGoodsDomain extends BaseDomain {
	private BigDecimal goodsNum;
	/**
	 * The list is stored by reference and is null until set; a caller editing the returned list
	 * edits this bean's list.
	 */
	private List<WhOpstoreSkuDomain> whOpstoreSkuDomainList;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public List<WhOpstoreSkuDomain> getWhOpstoreSkuDomainList() {
		return whOpstoreSkuDomainList;
	}

	public void setWhOpstoreSkuDomainList(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
		this.whOpstoreSkuDomainList = whOpstoreSkuDomainList;
	}
}
