/*
 * Holds one channel's goods price setting as a serializable BaseDomain bean. It groups codes for
 * the price, the published goods and the channel, the channel's kind with its managing and member
 * users, version and sync state, and a pricing mode with price and bounds. It also holds a list of
 * DisDpriceConf entries. Every instance field is a reference type that starts as null, and the
 * getters and setters pass references with no checks or conversions. The pricing fields carry the
 * same ColumnName labels as the matching fields of DisDpriceConfDomain, so the label codes read
 * the same in both.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.adapter.webshop.model.DisDpriceConf;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** 
 * @Description: 渠道设置
 */
public class DisDpriceDomain  extends BaseDomain implements Serializable {
	
	/**
	 * 序列号 
	 */
	private static final long serialVersionUID = 2209272768885236447L;
	
    
    @ColumnName("id")
	private Integer dpriceId;
	
    
    @ColumnName("渠道商品价格设置代码")
	private String dpriceCode;
	
    
    @ColumnName("渠道商品发布设置代码")
	private String dgoodsCode;
	
    
    @ColumnName("价格名称说明")
	private String dpriceName;
	
    
    @ColumnName("渠道名称")
	private String channelName;
	
    
    @ColumnName("渠道代码")
	private String channelCode;
	
    
    /**
     * Channel category as a String code; per its label 0 is sales and 1 is purchasing.
     */
    @ColumnName("渠道分类0销售1采购")
	private String channelSort;
	
    
    /**
     * Per the label 0 is online, 1 is store and 2 is third party; it is a String, so compare it as
     * text.
     */
    @ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;
	
    
    /**
     * The member fields come in two pairs: memberMcode and memberMname are labelled as the user
     * managing the channel, memberCode and memberName as the channel's own user.
     */
    @ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
    
    @ColumnName("渠道管理的用户名称")
	private String memberMname;
	
    
    @ColumnName("渠道用户代码")
	private String memberCode;
	
    
    @ColumnName("渠道用户名称")
	private String memberName;
	
    
    @ColumnName("类型")
	private String dpriceType;
	
    
    /**
     * dpriceVer and channelVer both carry the version-number label; only their names separate the
     * price setting's version from the channel's.
     */
    @ColumnName("版本号")
	private Integer dpriceVer;
	
    
    @ColumnName("同步0没1同步")
	private String dpriceSync;
	
    
    /**
     * An Integer rather than a String code like the flags around it, so it can be compared
     * numerically once checked for null.
     */
    @ColumnName("权重小权重大")
	private Integer dpriceWeight;
	
    
    /**
     * dpriceEydate and dpriceSydate carry the same sync-time label; Date is mutable, and the
     * accessors share the instance rather than copying it, so changing a returned Date changes
     * this object.
     */
    @ColumnName("同步时间")
	private Date dpriceEydate;
	
    @ColumnName("价格(市场价)")
    private BigDecimal dpriceMprice;

    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal dpricePricedef;

    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal dpriceMpricedef;

	@ColumnName("同步时间")
	private Date dpriceSydate;
	
    
    /**
     * Pricing mode for the price and min/max bounds below, with the same label codes as
     * dpriceConfPro: 0 range, 1 discount, 2 price.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
	private String dpricePro;
	
    
    @ColumnName("价格")
	private BigDecimal dpricePrice;
	
    
    @ColumnName("最低价格价格方式")
	private BigDecimal dpriceMin;
	
    
    @ColumnName("最高价格价格方式")
	private BigDecimal dpriceMax;
	
    
    /**
     * dpriceOcode and dpriceOcode1 share the external system code label.
     */
    @ColumnName("外系统代码")
	private String dpriceOcode;
	
    
    @ColumnName("外系统代码")
	private String dpriceOcode1;
	
    
    @ColumnName("版本号")
	private Integer channelVer;
	
    
    @ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * The only instance field with no ColumnName label and no private modifier, so same-package
	 * code can reach it directly; it holds model DisDpriceConf entries, not DisDpriceConfDomain,
	 * and stays null until set.
	 */
	List<DisDpriceConf> disDpriceConfList;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	/**
	 * The market price and the two def prices, labelled as defaults used when a record is newly
	 * added, mirror the DisDpriceConfDomain fields with the same labels.
	 */
	public BigDecimal getDpriceMprice() {
		return dpriceMprice;
	}

	public void setDpriceMprice(BigDecimal dpriceMprice) {
		this.dpriceMprice = dpriceMprice;
	}

	public BigDecimal getDpricePricedef() {
		return dpricePricedef;
	}

	public void setDpricePricedef(BigDecimal dpricePricedef) {
		this.dpricePricedef = dpricePricedef;
	}

	public BigDecimal getDpriceMpricedef() {
		return dpriceMpricedef;
	}

	public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
		this.dpriceMpricedef = dpriceMpricedef;
	}

	public Integer getDpriceWeight() {
		return dpriceWeight;
	}

	public void setDpriceWeight(Integer dpriceWeight) {
		this.dpriceWeight = dpriceWeight;
	}

	public Date getDpriceEydate() {
		return dpriceEydate;
	}

	public void setDpriceEydate(Date dpriceEydate) {
		this.dpriceEydate = dpriceEydate;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this object; the setter likewise keeps the caller's list rather than a copy.
	 */
	public List<DisDpriceConf> getDisDpriceConfList() {
		return disDpriceConfList;
	}

	public void setDisDpriceConfList(List<DisDpriceConf> disDpriceConfList) {
		this.disDpriceConfList = disDpriceConfList;
	}

	public Integer getDpriceId() {
		return dpriceId;
	}


	public void setDpriceId(Integer dpriceId) {
		this.dpriceId = dpriceId;
	}

	
	public String getDpriceCode() {
		return dpriceCode;
	}


	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	
	public String getDgoodsCode() {
		return dgoodsCode;
	}


	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	
	public String getChannelCode() {
		return channelCode;
	}


	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	
	public String getChannelSort() {
		return channelSort;
	}


	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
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

	
	public String getDpriceType() {
		return dpriceType;
	}


	public void setDpriceType(String dpriceType) {
		this.dpriceType = dpriceType;
	}

	
	public Integer getDpriceVer() {
		return dpriceVer;
	}


	public void setDpriceVer(Integer dpriceVer) {
		this.dpriceVer = dpriceVer;
	}

	
	public String getDpriceSync() {
		return dpriceSync;
	}


	public void setDpriceSync(String dpriceSync) {
		this.dpriceSync = dpriceSync;
	}

	
	public Date getDpriceSydate() {
		return dpriceSydate;
	}


	public void setDpriceSydate(Date dpriceSydate) {
		this.dpriceSydate = dpriceSydate;
	}

	
	public String getDpricePro() {
		return dpricePro;
	}


	public void setDpricePro(String dpricePro) {
		this.dpricePro = dpricePro;
	}

	
	public BigDecimal getDpricePrice() {
		return dpricePrice;
	}


	public void setDpricePrice(BigDecimal dpricePrice) {
		this.dpricePrice = dpricePrice;
	}

	
	public BigDecimal getDpriceMin() {
		return dpriceMin;
	}


	public void setDpriceMin(BigDecimal dpriceMin) {
		this.dpriceMin = dpriceMin;
	}

	
	public BigDecimal getDpriceMax() {
		return dpriceMax;
	}


	public void setDpriceMax(BigDecimal dpriceMax) {
		this.dpriceMax = dpriceMax;
	}

	
	public String getDpriceOcode() {
		return dpriceOcode;
	}


	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}

	
	public String getDpriceOcode1() {
		return dpriceOcode1;
	}


	public void setDpriceOcode1(String dpriceOcode1) {
		this.dpriceOcode1 = dpriceOcode1;
	}

	
	public Integer getChannelVer() {
		return channelVer;
	}


	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	
	public String getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
	public String getDpriceName() {
		return dpriceName;
	}


	public void setDpriceName(String dpriceName) {
		this.dpriceName = dpriceName;
	}

	
	public String getChannelName() {
		return channelName;
	}


	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	
	
}
