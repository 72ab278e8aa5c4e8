/*
 * Bundles an auction date, three BigDecimal price values and an auctionruleType String into one
 * bean with direct accessors and no derived values.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AuctionGinfoBean extends BaseDomain {
	/**
	 * The Date is stored and returned by reference.
	 */
	private Date atauctionDate;
	/**
	 * None of the three prices is computed from another here; each holds only what was set.
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal, while compareTo
	 * returns 0 for them.
	 */
	private BigDecimal atauctionprice;
	private BigDecimal auctionGinfoPrice;
	private String auctionruleType;
	private BigDecimal pricesetNprice;

	public Date getAtauctionDate() {
		return atauctionDate;
	}

	public void setAtauctionDate(Date atauctionDate) {
		this.atauctionDate = atauctionDate;
	}

	public BigDecimal getAtauctionprice() {
		return atauctionprice;
	}

	public void setAtauctionprice(BigDecimal atauctionprice) {
		this.atauctionprice = atauctionprice;
	}

	public BigDecimal getAuctionGinfoPrice() {
		return auctionGinfoPrice;
	}

	public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
		this.auctionGinfoPrice = auctionGinfoPrice;
	}

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
