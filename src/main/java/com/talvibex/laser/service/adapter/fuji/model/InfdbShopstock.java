/*
 * Plain bean for one stock row with quantity and cost, plus the tenant, channel and sku attached
 * to it; EsSendEngineService takes these from its queue and sends each as JSON.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import java.math.BigDecimal;
import java.util.List;

/** The stock of a goods in a shop of the retail system; disChannel and rsSkuDomain carry the matched channel and sku. */
public class InfdbShopstock extends BasePage {

	/**
	 * shopid and goodsid build the key in EsSendEngineService.getKey, so they decide which items
	 * group together; a null id turns into the text null in that key.
	 */
	private String shopid;
	private String goodsid;
	/**
	 * goodsids holds Integer ids while goodsid is text; the setter stores the list as given, not a
	 * copy.
	 */
	private List<Integer> goodsids;
	private BigDecimal qty;
	private BigDecimal cost;
	private String tenantCode;
	private DisChannel disChannel;
	private RsSkuDomain rsSkuDomain;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public List<Integer> getGoodsids() {
		return goodsids;
	}

	public void setGoodsids(List<Integer> goodsids) {
		this.goodsids = goodsids;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
