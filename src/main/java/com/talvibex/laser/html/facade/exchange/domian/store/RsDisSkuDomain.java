package com.talvibex.laser.html.facade.exchange.domian.store;

import java.math.BigDecimal;

/**
 * A goods line rationed to a channel (rs.rsDisGoods.*) as the ration page sends and lists it: the service's domain
 * plus the page's rationed number, prices and buyer, which the service does not keep.
 */
public class RsDisSkuDomain extends com.talvibex.laser.service.resources.domain.RsDisSkuDomain {

	private static final long serialVersionUID = 1L;

	private BigDecimal goodsDnum;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetMakeprice;
	private String memberBcode;
	private String memberBname;

	public BigDecimal getGoodsDnum() {
		return goodsDnum;
	}

	public void setGoodsDnum(BigDecimal goodsDnum) {
		this.goodsDnum = goodsDnum;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}
