/*
 * Describes one scope row attached to a goods-publishing setting. The row gives the channel it
 * belongs to and a condition made of a type, a comparison term and a value, with the value's
 * display names, description, picture and maximum. It can also carry price settings with a sync
 * window. DisDgoodsDomain holds a list of these rows. Every accessor only reads or writes its
 * field, so none of the value sets named in the labels is enforced.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/*****
 * <p>商品所选渠道配置表</p>
 */
public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable {
	
	/**
	 * This value must stay fixed for rows serialized earlier to keep deserializing.
	 */
	private static final long serialVersionUID = -3559289737986879186L;
	private Integer dgoodsScopelistState;
	private Integer dgoodsScopelistId;
	@ColumnName(value = "代码")
	private String dgoodsScopelistCode;
	/**
	 * Same name and type as the dgoodsCode field of DisDgoodsDomain.
	 */
	@ColumnName(value = "代码")
	private String dgoodsCode;

	@ColumnName(value = "渠道名称")
	private String channelName;
//	渠道类型(0 线上2 第三方1 门店)
	@ColumnName(value = "渠道类型(0线上2第三方1门店)")
	private String channelType;
//	渠道分类0 销售1 采购2 直销
	@ColumnName(value = "渠道分类0销售1采购2直销")
	private String channelSort;

	/**
	 * Type, term and value together form one condition. The type label lists goods, attribute
	 * name, major category and brand, and the term label names =, <, > and != with = as the
	 * default. Nothing here applies that default, so a term that was never set stays null.
	 */
	@ColumnName(value = "类别goods属性名大类品牌")
	private String dgoodsScopelistType;
	
	@ColumnName(value = "条件默认=<>!=")
	private String dgoodsScopelistTerm;
	
	@ColumnName(value = "值")
	private String dgoodsScopelistValue;
	
	/**
	 * The value's display name, description, alternate name, alternate code and picture are
	 * companion texts for the same value; none of them is checked against it.
	 */
	@ColumnName(value = "值显示名称")
	private String dgoodsScopelistValuen;
	
	@ColumnName(value = "对应数值描述")
	private String dgoodsScopelistDes;
	
	@ColumnName(value = "对应数值其它名称")
	private String dgoodsScopelistValuename;
	
	@ColumnName(value = "对应数值其它编码")
	private String dgoodsScopelistValueno;
	
	@ColumnName(value = "对应数值图片")
	private String dgoodsScopelistPicurl;

	/**
	 * BigDecimal keeps the maximum exact; the field is null until set.
	 */
	@ColumnName(value = "最大量")
	private BigDecimal dgoodsScopelistMax;
//	渠道代码
	@ColumnName(value = "渠道代码")
	private String channelCode;
//	最大量
	@ColumnName(value = "最大量")
	private String dpriceConfPro;
//	价格（销售价）
	@ColumnName(value = "价格（销售价）")
	private BigDecimal dpriceConfPrice;
//	价格(市场价)
	@ColumnName(value = "价格(市场价)")
	private BigDecimal dpriceConfMprice;
//	同步结束时间
	@ColumnName(value = "同步结束时间")
	private Date dpriceEydate;
//	同步开始时间
	@ColumnName(value = "同步开始时间")
	private Date dpriceSydate;

    @ColumnName(value = "渠道用户代码")
	private String memberCode;
	@ColumnName(value = "渠道管理的用户代码")
	private String memberMcode;
	@ColumnName(value = "渠道管理的用户名称")
	private String memberMname;
	@ColumnName(value = "渠道用户名称")
	private String memberName;
	
	@ColumnName(value = "租户ID")
	private String tenantCode;
	/**
	 * Declared without an access modifier and the only field with an explicit default: a new row
	 * reports false from isPriceSave until setPriceSave(true) is called.
	 */
	boolean priceSave=false;

	public Integer getDgoodsScopelistState() {
		return dgoodsScopelistState;
	}

	public void setDgoodsScopelistState(Integer dgoodsScopelistState) {
		this.dgoodsScopelistState = dgoodsScopelistState;
	}

	public Integer getDgoodsScopelistId() {
		return dgoodsScopelistId;
	}

	public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
		this.dgoodsScopelistId = dgoodsScopelistId;
	}

	public String getDgoodsScopelistCode() {
		return dgoodsScopelistCode;
	}

	public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
		this.dgoodsScopelistCode = dgoodsScopelistCode;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

	public String getDgoodsScopelistValuen() {
		return dgoodsScopelistValuen;
	}

	public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
		this.dgoodsScopelistValuen = dgoodsScopelistValuen;
	}

	public String getDgoodsScopelistDes() {
		return dgoodsScopelistDes;
	}

	public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
		this.dgoodsScopelistDes = dgoodsScopelistDes;
	}

	public String getDgoodsScopelistValuename() {
		return dgoodsScopelistValuename;
	}

	public void setDgoodsScopelistValuename(String dgoodsScopelistValuename) {
		this.dgoodsScopelistValuename = dgoodsScopelistValuename;
	}

	public String getDgoodsScopelistValueno() {
		return dgoodsScopelistValueno;
	}

	public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
		this.dgoodsScopelistValueno = dgoodsScopelistValueno;
	}

	public String getDgoodsScopelistPicurl() {
		return dgoodsScopelistPicurl;
	}

	public void setDgoodsScopelistPicurl(String dgoodsScopelistPicurl) {
		this.dgoodsScopelistPicurl = dgoodsScopelistPicurl;
	}

	public BigDecimal getDgoodsScopelistMax() {
		return dgoodsScopelistMax;
	}

	public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax) {
		this.dgoodsScopelistMax = dgoodsScopelistMax;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDpriceConfPro() {
		return dpriceConfPro;
	}

	public void setDpriceConfPro(String dpriceConfPro) {
		this.dpriceConfPro = dpriceConfPro;
	}

	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	public BigDecimal getDpriceConfMprice() {
		return dpriceConfMprice;
	}

	public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
		this.dpriceConfMprice = dpriceConfMprice;
	}

	public Date getDpriceEydate() {
		return dpriceEydate;
	}

	public void setDpriceEydate(Date dpriceEydate) {
		this.dpriceEydate = dpriceEydate;
	}

	public Date getDpriceSydate() {
		return dpriceSydate;
	}

	public void setDpriceSydate(Date dpriceSydate) {
		this.dpriceSydate = dpriceSydate;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public boolean isPriceSave() {
		return priceSave;
	}

	public void setPriceSave(boolean priceSave) {
		this.priceSave = priceSave;
	}

}
