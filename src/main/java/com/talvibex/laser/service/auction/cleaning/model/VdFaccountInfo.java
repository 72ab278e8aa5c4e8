/*
 * Holds one outer fund-account record as a mutable bean and builds such beans from VdFaccountOuter
 * objects. Most String setters trim their argument and keep null as null; setFundType,
 * setMerchantName and the BigDecimal, Date, Integer and List setters store the value as given.
 * convertToVdFaccountInfo hands the source to a nested Spring Converter, which creates a fresh
 * instance and fills it through BeanUtils.copyProperties. Because that copy goes through these
 * setters, copied strings that pass through trimming setters come out trimmed.
 */
package com.talvibex.laser.service.auction.cleaning.model;

import com.talvibex.laser.service.at.domain.VdFaccountOuter;
import com.talvibex.laser.service.at.domain.VdFaccountOuterSubset;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.core.convert.converter.Converter;

public class VdFaccountInfo {

	public String getFundType() {
		return fundType;
	}

	/**
	 * Unlike most String setters here, this one does not trim, so a value set or copied with
	 * surrounding spaces keeps them.
	 */
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	
	public List<VdFaccountOuterSubset> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(List<VdFaccountOuterSubset> subsetList) {
		this.subsetList = subsetList;
	}

	private String faccountOuterNo;

    private String faccountOuterName;

    private String merchantCode;

    private String merchantName;

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Also stores the value untrimmed, unlike setMerchantCode.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * BeanUtils.copyProperties fills this field only when the source bean has a readable property
	 * named exactly faccountTitileCode with a compatible type.
	 */
	private String faccountTitileCode;

    private String currencyCode;

    private String currencyDirection;

    private String faccountAttribute;

    private String faccountType;

    private String faccountLevel;

    private String faccountDirection;

    private BigDecimal faccountAmount;

    private BigDecimal faccountPortion;

    private BigDecimal faccountPrice;

    private String faccountReqno;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;
    
    /**
     * fundType and subsetList are copied only if VdFaccountOuter exposes matching properties,
     * otherwise they stay null after conversion; a copied list is the source's own list object,
     * not a new one.
     */
    private String fundType;
    private List<VdFaccountOuterSubset>  subsetList;

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        // Trims leading and trailing whitespace, so " A01 " is stored as "A01" and a blank "  "
        // becomes the empty string, while null stays null.
        this.faccountOuterNo = faccountOuterNo == null ? null : faccountOuterNo.trim();
    }

    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName == null ? null : faccountOuterName.trim();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode == null ? null : currencyCode.trim();
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection == null ? null : currencyDirection.trim();
    }

    public String getFaccountAttribute() {
        return faccountAttribute;
    }

    public void setFaccountAttribute(String faccountAttribute) {
        this.faccountAttribute = faccountAttribute == null ? null : faccountAttribute.trim();
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType == null ? null : faccountType.trim();
    }

    public String getFaccountLevel() {
        return faccountLevel;
    }

    public void setFaccountLevel(String faccountLevel) {
        this.faccountLevel = faccountLevel == null ? null : faccountLevel.trim();
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection == null ? null : faccountDirection.trim();
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    /**
     * Stored unchanged with no rounding or rescaling, so 1.50 keeps its scale of 2.
     */
    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getFaccountReqno() {
        return faccountReqno;
    }

    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date object itself; because Date is mutable, later changes made to it by
     * the caller show up here.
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
    
    /**
     * Reads nothing from this instance: each call allocates a new converter and returns a separate
     * new VdFaccountInfo, so it may be called on any instance, even an empty one.
     */
    public <T> VdFaccountInfo convertToVdFaccountInfo(VdFaccountOuter vdFaccountOuter){
    	VdFaccountInfoConvert vdFaccountInfoConvert = new VdFaccountInfoConvert();
    	return vdFaccountInfoConvert.convert(vdFaccountOuter);
    }

    /**
     * Holds no fields, so creating one per call shares no state between conversions.
     */
    private static class VdFaccountInfoConvert implements Converter<VdFaccountOuter, VdFaccountInfo> {

		@Override
		public VdFaccountInfo convert(VdFaccountOuter source) {
			VdFaccountInfo vdFaccountInfo = new VdFaccountInfo();
			// Copies every property that is readable on the source and writable on the target with
			// an assignable type; properties missing on either side are skipped without error.
			BeanUtils.copyProperties(source, vdFaccountInfo);
			return vdFaccountInfo;
		}
    	
    }
}
