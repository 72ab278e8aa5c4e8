/*
 * Sits at the top of the shopping structure: a channel code, two amounts, and a list of
 * OcShoppingpackgeDomain packages, each holding OcShoppingGoodsDomain entries.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcShoppingReDomain extends BaseDomain {
	private String channelCode;
	/**
	 * channelRebMoney and rebMoney are stored independently. Nothing sums the package list into
	 * them, so they can disagree with the entries' rebGoodsMoney values.
	 */
	private BigDecimal channelRebMoney;
	private BigDecimal rebMoney;
	private List<OcShoppingpackgeDomain> shoppingpackageList;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getChannelRebMoney() {
		return channelRebMoney;
	}

	public void setChannelRebMoney(BigDecimal channelRebMoney) {
		this.channelRebMoney = channelRebMoney;
	}

	public BigDecimal getRebMoney() {
		return rebMoney;
	}

	public void setRebMoney(BigDecimal rebMoney) {
		this.rebMoney = rebMoney;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so a caller must guard both the
	 * list and each package's inner list.
	 */
	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
	}
}
