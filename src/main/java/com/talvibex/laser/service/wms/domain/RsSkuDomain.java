/*
 * Carries RsSku values as a mutable bean on BaseDomain. Each field has a getter that returns it as
 * stored and a setter that replaces it, with no checks, so unset fields read null. Goods and SKU
 * identifiers sit side by side as independent strings, and nothing here derives one from another
 * or checks that they agree.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsSku fields as a service call passes them. */
public class RsSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1, so serialized SKUs stay readable after field changes; fields absent from the
	 * stream load as null.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsCode;
	private String classtreeCode;
	private String classtreeName;
	private String goodsNo;
	private String goodsName;
	private String goodsEocode;
	private String spuCode;
	/**
	 * skuCode and skuName are set separately, so replacing one leaves the other as it was.
	 */
	private String skuCode;
	private String skuName;
	/**
	 * A lone name with no matching code field here, stored exactly as given.
	 */
	private String mschannelName;
	/**
	 * Boxed Integer that reads null until set; unboxing it then throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the given Date reference rather than a copy, so changes to that object show through
	 * getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
