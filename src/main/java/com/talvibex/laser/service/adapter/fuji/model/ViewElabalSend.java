/*
 * Plain bean with only getters and setters; it pairs the retail row with the platform's DisChannel
 * and RsSkuDomain and inherits paging from BasePage, so it can also serve as a page query.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import java.math.BigDecimal;
import java.util.List;

/** A price change (old and new price) of a goods in a shop of the retail system; flag: handled. */
public class ViewElabalSend extends BasePage {

	private String shopid;
	/**
	 * goodsid is Integer here but text in InfdbShopstock and InfGoods, so matching across these
	 * beans needs a conversion.
	 */
	private Integer goodsid;
	private List<Integer> goodsids;
	private String goodsname;
	/**
	 * Prices are BigDecimal and stay null until set; nothing here compares the old price with the
	 * new one.
	 */
	private BigDecimal oldprice;
	private BigDecimal newprice;
	/**
	 * gendate is plain text; no date format is parsed or checked here.
	 */
	private String gendate;
	/**
	 * flag is a primitive boolean, so it starts false and is never null, unlike the boxed fields.
	 */
	private boolean flag;
	private DisChannel disChannel;
	private RsSkuDomain rsSkuDomain;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public Integer getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(Integer goodsid) {
		this.goodsid = goodsid;
	}

	public List<Integer> getGoodsids() {
		return goodsids;
	}

	public void setGoodsids(List<Integer> goodsids) {
		this.goodsids = goodsids;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public BigDecimal getOldprice() {
		return oldprice;
	}

	public void setOldprice(BigDecimal oldprice) {
		this.oldprice = oldprice;
	}

	public BigDecimal getNewprice() {
		return newprice;
	}

	public void setNewprice(BigDecimal newprice) {
		this.newprice = newprice;
	}

	public String getGendate() {
		return gendate;
	}

	public void setGendate(String gendate) {
		this.gendate = gendate;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}

	public RsSkuDomain getRsSkuDomain() {
		return rsSkuDomain;
	}

	public void setRsSkuDomain(RsSkuDomain rsSkuDomain) {
		this.rsSkuDomain = rsSkuDomain;
	}
}
