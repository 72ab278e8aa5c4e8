/*
 * A plain data holder for one account record. It stores the outer number and name, merchant, title
 * code, currency, attribute, type, level and direction, and the amount, portion and price. It also
 * holds the request number, tenant, timestamps, memo, state, fund type, employee name and a
 * register flag. Most String setters trim the value before storing and pass null through as null,
 * while the BigDecimal, Date, Integer and boolean setters store the value unchanged. Unlike
 * UpmUpointsDomain and UpmUpointsClearDomain, it has no base class, no @ColumnName labels and does
 * not implement Serializable.
 */
package com.talvibex.laser.service.exdate.domain;

import java.math.BigDecimal;
import java.util.Date;

public class VdFaccountInfo {
    private String faccountOuterNo;

    private String faccountOuterName;
    
    private String merchantCode;
    
    private String merchantName;

    private String faccountTitileCode;

    private String currencyCode;

    private String currencyDirection;

    private String faccountAttribute;

    private String faccountType;

    private String faccountLevel;

    private String faccountDirection;

    private BigDecimal faccountAmount;
    
    /**
     * The boolean is exposed as isRegister and setRegister, so bean tools see a property named
     * register; being primitive, it starts false.
     */
    private boolean isRegister;

    public boolean isRegister() {
		return isRegister;
	}

	public void setRegister(boolean isRegister) {
		this.isRegister = isRegister;
	}

	private BigDecimal faccountPortion;

    private BigDecimal faccountPrice;

    private String faccountReqno;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String fundType;

    private String employeeName;
    
    

    public String getFundType() {
		return fundType;
	}

	/**
	 * fundType, like employeeName, is stored untrimmed, so leading or trailing spaces survive here
	 * but not in the trimmed String fields.
	 */
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        // Trims before storing: "  A01 " becomes "A01", an all-space string becomes the empty
        // string rather than null, and null stays null.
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
     * The amount, portion and price are stored as given, and no relation between them is enforced;
     * BigDecimal is immutable, so the caller cannot alter the stored value later.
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
        // Unlike the tenantCode setters in the Upm domain classes, this one trims its input.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date instance itself; Date is mutable, so a later setTime on that object
     * changes gmtCreate too, and getGmtCreate hands out the same instance.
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

    /**
     * dataState is an Integer, so null and 0 are distinct values; no range is checked.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Unlike setMerchantCode, stores the name without trimming, so setMerchantName(" Shop ") keeps
	 * both spaces.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
    
}
