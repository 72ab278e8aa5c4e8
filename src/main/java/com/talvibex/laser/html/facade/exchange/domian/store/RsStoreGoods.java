/*
 * Carries one goods' stock movement inside an allocation as a serializable bean of plain fields.
 * These are the goods with its class and spu codes, the tenant, the channel, two member pairs, the
 * movement and business types, a state, and the list of its sku lines. No method checks or works
 * anything out: each getter returns what its setter stored, and any field left unset stays null.
 */
package com.talvibex.laser.html.facade.exchange.domian.store;

import java.io.Serializable;
import java.util.List;

/**
 * A goods' stock movement of an allocation (rs.allocation.saveAllocation's rsStoreGoodsList): the goods, the channel and
 * members it moves between, the out (1) or in (2) type and business type, and its sku lines.
 */
public class RsStoreGoods implements Serializable {

	/**
	 * The fixed serial version keeps serialized forms readable across builds while the fields stay
	 * compatible. Change it only when a field change breaks that.
	 */
	private static final long serialVersionUID = -3187465503274421087L;

	private String goodsCode;
	private String goodsName;
	private String pntreeCode;
	private String spuCode;
	private String tenantCode;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	/**
	 * memberCode/memberName and memberBcode/memberBname are two separate member pairs, each filled
	 * on its own. Nothing here ties one pair to the other.
	 */
	private String memberBcode;
	private String memberBname;
	/**
	 * Both type codes are strings, so compare them as text, for example "1", not as numbers.
	 */
	private String storeGoodsType;
	private String storeGoodsBtype;
	/**
	 * dataState is a boxed Integer and is null when unset, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The sku list is kept by reference, so changes to the list given to the setter show through
	 * the getter.
	 */
	private List<RsStoreSku> stockSkulist;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<RsStoreSku> getStockSkulist() {
		return stockSkulist;
	}

	public void setStockSkulist(List<RsStoreSku> stockSkulist) {
		this.stockSkulist = stockSkulist;
	}
}
