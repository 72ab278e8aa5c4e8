/*
 * Carries one product's pricing record for an organization, channel and customer type: a set of
 * BigDecimal prices, two Integer flags, a validity window held as start and end strings, and
 * currency, tenant, part and remark details. Every setter stores its argument unchanged, and no
 * method computes or checks anything. Any rule between prices, such as a floor under a retail
 * price, is therefore left to the code that fills or reads the object. No serialVersionUID is
 * declared, so the runtime derives one from the class structure.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @商品信息
 */
public class GoodsInfoDomain extends BaseDomain implements Serializable {

    /**    
     *  产品类型
     */
    private String proType;

    /**    
     * 商品代码
     */
    private String goodsCode;

    /**    
     * 频道编号
     */
    private String channelCode;
    /**    
     * 组织代码
     */
    private String orgCode;
    /**    
     * 客户类型
     */
    private Integer custType;
    /**    
     * 基础底价
     */
    private BigDecimal basePrice;
    /**    
     * 经销商价格
     */
    private BigDecimal distPrice;
    /**    
     * 零售价
     */
    private BigDecimal retailPrice;
    /**    
     * 运费
     */
    private BigDecimal transPrice;
    /**    
     * 是否允许商家返点
     */
    private Integer ifRebate;
    /**    
     * 是否测算
     */
    private Integer ifEstimated;
    /**    
     * 开始时间
     */
    private String startTime;
    /**    
     * 结束时间
     */
    private String endTime;
    /**    
     * 币种
     */
    private String currency;

    /**    
     * 租户
     */
    private String tenantCode;

    /**    
     * 封堵价	
     */
    private BigDecimal conPrice;
    /**    
     * 保底价格
     */
    private BigDecimal floorPrice;

    /**    
     * 终端价
     */
    private BigDecimal endPrice;

    /**    
     * 商品备注
     */
    private String goodsRemark;

    /**    
     * 部件代码
     */
    private String partCode;

    /**    
     * 部件描述 
     */
    private String partRemark;

    /**    
     * 经销价
     */
    private BigDecimal dealerPrice;

    /**    
     *   填写的是价格类型
     */
    private String priceType;


	/**
	 * proType and priceType are free strings, and this class defines no set of allowed values for
	 * them.
	 */
	public String getProType() {
		return proType;
	}

	public void setProType(String proType) {
		this.proType = proType;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public BigDecimal getConPrice() {
        return conPrice;
    }

    public void setConPrice(BigDecimal conPrice) {
        this.conPrice = conPrice;
    }

    public BigDecimal getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(BigDecimal floorPrice) {
        this.floorPrice = floorPrice;
    }

    public BigDecimal getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(BigDecimal endPrice) {
        this.endPrice = endPrice;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartRemark() {
        return partRemark;
    }

    public void setPartRemark(String partRemark) {
        this.partRemark = partRemark;
    }

    /**
     * dealerPrice and distPrice are separate fields, so setting one leaves the other unchanged.
     */
    public BigDecimal getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(BigDecimal dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    /**
     * Prices use BigDecimal, so they hold exact decimal amounts. Compare them with compareTo,
     * because equals also compares scale: for example, new BigDecimal("10.0").equals(new
     * BigDecimal("10.00")) is false, while compareTo returns 0.
     */
    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public BigDecimal getDistPrice() {
        return distPrice;
    }

    public void setDistPrice(BigDecimal distPrice) {
        this.distPrice = distPrice;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public BigDecimal getTransPrice() {
        return transPrice;
    }

    public void setTransPrice(BigDecimal transPrice) {
        this.transPrice = transPrice;
    }

    /**
     * ifRebate and ifEstimated are Integer flags with no values defined here. Each is null until
     * set, and auto-unboxing a null to int throws NullPointerException.
     */
    public Integer getIfRebate() {
        return ifRebate;
    }

    public void setIfRebate(Integer ifRebate) {
        this.ifRebate = ifRebate;
    }

    /**
     * Start and end times are plain strings with no parsing or format check. Comparing them as
     * text orders them correctly only if every value uses the same fixed-width format.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Currency is a separate free string. The price fields carry no currency of their own, so a
     * reader must pair them with this value.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getIfEstimated() {
        return ifEstimated;
    }

    public void setIfEstimated(Integer ifEstimated) {
        this.ifEstimated = ifEstimated;
    }
}
