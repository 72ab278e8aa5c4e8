package com.talvibex.laser.html.facade.exchange.bean;

import java.util.Date;

/**
 * Goods as the resource service answers them (rs.resourceGoods.getResourceGoodsByCode): the goods the pages send
 * (RsResourceGoodsDomain, which the resource pages edit and send back) with the answer's times and memo.
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
