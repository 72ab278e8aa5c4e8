/*
 * Holds one row that links goods to a display tag. The row carries the tag's code, name, font and
 * background, plus seller, tenant, channel and property-right user details. Every instance field
 * except goodsCode has a ColumnName label holding its descriptive name. Each getter returns
 * exactly what its setter stored.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Data holder linking goods to a tag with its display font and background. Accessors only read and
 * write fields, with no checks or defaults, so unset fields are null.
 */
public class RsGoodsRtagDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -726767381167633618L;
	/**
	 * Integer identity of the tag row. It stays null until a caller sets it, so code that reads it
	 * as an int must check for null first.
	 */
	@ColumnName("自增列")
	private Integer goodsRtagId;
	/**
	 * This field has the goods-code label, while the goodsCode field further down has none. Any
	 * lookup by that label text therefore reaches this field, not goodsCode.
	 */
	@ColumnName("商品代码")
	private String goodsRtagCode;
	@ColumnName("商品名称")
	private String goodsName;
	@ColumnName("标签代码")
	private String rtagCode;
	@ColumnName("标签名称")
	private String rtagName;
	/**
	 * Font and background are kept as free text. No format is checked here, so whatever a caller
	 * passes is stored as given.
	 */
	@ColumnName("标签字体")
	private String rtagFont;
	@ColumnName("标签背景")
	private String rtagBack;
	/**
	 * Seller code and name are set separately and never synced, so updating one leaves the other
	 * unchanged.
	 */
	@ColumnName("卖家代码")
	private String memberCode;
	@ColumnName("卖家名称")
	private String memberName;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Unlike the other labels, this one is plain ASCII, so a label lookup must use exactly that
	 * text.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * It has no label, so label-based mapping cannot find it. It is reached only through
	 * getGoodsCode and setGoodsCode.
	 */
	private String goodsCode;

	@ColumnName("资源类别")
	private String goodsClass;

	@ColumnName("渠道名称")
	private String channelName;
	/**
	 * Channel code and channel name are independent fields, and neither is derived from the other.
	 */
	@ColumnName("销售渠道代码")
	private String channelCode;
	/**
	 * memberMcode and memberMname carry distinct labels, so mapping by label text can tell them
	 * apart.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	@ColumnName("物权用户名称")
	private String memberMname;

	@ColumnName("商家商品编码")
	private String goodsNo;
	
	public Integer getGoodsRtagId() {
		return this.goodsRtagId;
	}
	
	public void setGoodsRtagId(Integer goodsRtagId) {
		this.goodsRtagId = goodsRtagId;
	}
	public String getGoodsRtagCode() {
		return this.goodsRtagCode;
	}
	
	public void setGoodsRtagCode(String goodsRtagCode) {
		this.goodsRtagCode = goodsRtagCode;
	}
	public String getGoodsName() {
		return this.goodsName;
	}
	
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getRtagCode() {
		return this.rtagCode;
	}
	
	public void setRtagCode(String rtagCode) {
		this.rtagCode = rtagCode;
	}
	public String getRtagName() {
		return this.rtagName;
	}
	
	public void setRtagName(String rtagName) {
		this.rtagName = rtagName;
	}
	public String getRtagFont() {
		return this.rtagFont;
	}
	
	public void setRtagFont(String rtagFont) {
		this.rtagFont = rtagFont;
	}
	public String getRtagBack() {
		return this.rtagBack;
	}
	
	public void setRtagBack(String rtagBack) {
		this.rtagBack = rtagBack;
	}
	public String getMemberCode() {
		return this.memberCode;
	}
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return this.memberName;
	}
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
}
