package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsFileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsFileUrl;

	private String goodsFileName;

	private Integer goodsFileId;

	private String goodsCode;

	private String tenantCode;

	private String memberCode;

	private String memberName;

	private Integer defaultState;

	private String goodsFileCode;

	private String skuCode;

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

	public String getGoodsFileName() {
		return goodsFileName;
	}

	public void setGoodsFileName(String goodsFileName) {
		this.goodsFileName = goodsFileName;
	}

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(Integer defaultState) {
		this.defaultState = defaultState;
	}

	public String getGoodsFileCode() {
		return goodsFileCode;
	}

	public void setGoodsFileCode(String goodsFileCode) {
		this.goodsFileCode = goodsFileCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
}
