package com.talvibex.laser.service.paytradeengine.sdomain;

import java.math.BigDecimal;
import java.util.Date;

/** 
 * 功能：账户明细外部依赖表
 */
public class VdFaccountOuter {

	/** 主键 **/
	private Integer faccountOuterId;
	
	/** 账户依赖编号 **/
    private String faccountOuterNo;
    
    /** 账户依赖名称 **/
    private String faccountOuterName;
    
    /** 商户代码 **/
    private String merchantCode;
    
    /** 账户称号（标签） **/
    private String faccountTitileCode;
    
    /** 币种 **/
    private String currencyCode;
    
    /** 币种方向 **/
    private String currencyDirection;
    
    /** 账户属性(如充值账户，消费账户、返点账户等) **/
    private String faccountAttribute;

    /** 账户类型 **/
    private String faccountType;
    
    /** 级别（账户层次） **/
    private String faccountLevel;
    
    /** 方向 **/
    private String faccountDirection;
    
    /** 账户剩余金额 **/
    private BigDecimal faccountAmount;
    
    /** 剩余份额 **/
    private BigDecimal faccountPortion;
    
    /** 账户价格 **/
    private BigDecimal faccountPrice;
    
    /** 账户业务请求号 **/
    private String faccountReqno;
    
    /** 租户ID **/
    private String tenantCode;

    /** gmtCreate 创建时间 **/
    private Date gmtCreate;
    
    /** gmtModified 修改时间 **/
    private Date gmtModified;
    
    /** 备注 **/
    private String memo;
    
    /** 数据状态 **/
    private Integer dataState;

    /**
     * @return 主键
     */
    public Integer getFaccountOuterId() {
		return faccountOuterId;
	}

    /**
     * @param faccountOuterId 主键
     */
	public void setFaccountOuterId(Integer faccountOuterId) {
		this.faccountOuterId = faccountOuterId;
	}

	/**
	 * @return faccountOuterNo 账户依赖编号
	 */
	public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

	/**
	 * @param faccountOuterNo 账户依赖编号
	 */
    public void setFaccountOuterNo(String faccountOuterNo) {
        // Every String setter in this class trims, so " A1 " is stored as "A1". Null stays null
        // instead of throwing, and a blank input becomes "". Code comparing these fields can rely
        // on no surrounding whitespace, but only for values set through the setters.
        this.faccountOuterNo = faccountOuterNo == null ? null : faccountOuterNo.trim();
    }

    /**
     * @return faccountOuterName 账户依赖名称
     */
    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    /**
     * @param faccountOuterName 账户依赖名称
     */
    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName == null ? null : faccountOuterName.trim();
    }

    /**
     * @return merchantCode 商户代码
     */
    public String getMerchantCode() {
        return merchantCode;
    }

    /**
     * @param merchantCode 商户代码
     */
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    /**
     * @return faccountTitileCode 账户称号（标签）
     */
    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    /**
     * @param faccountTitileCode 账户称号（标签）
     */
    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
    }

    /**
     * @return currencyCode 币种
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode 币种
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode == null ? null : currencyCode.trim();
    }

    /**
     * @return currencyDirection 币种方向
     */
    public String getCurrencyDirection() {
        return currencyDirection;
    }

    /**
     * @param currencyDirection 币种方向
     */
    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection == null ? null : currencyDirection.trim();
    }

    /**
     * @return faccountAttribute 账户属性(如充值账户，消费账户、返点账户等)
     */
    public String getFaccountAttribute() {
        return faccountAttribute;
    }

    /**
     * @param faccountAttribute 账户属性(如充值账户，消费账户、返点账户等)
     */
    public void setFaccountAttribute(String faccountAttribute) {
        this.faccountAttribute = faccountAttribute == null ? null : faccountAttribute.trim();
    }

    /**
     * @return faccountType 账户类型
     */
    public String getFaccountType() {
        return faccountType;
    }

    /**
     * @param faccountType 账户类型
     */
    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType == null ? null : faccountType.trim();
    }

    /**
     * @return faccountLevel 级别（账户层次）
     */
    public String getFaccountLevel() {
        return faccountLevel;
    }

    /**
     * @param faccountLevel 级别（账户层次）
     */
    public void setFaccountLevel(String faccountLevel) {
        this.faccountLevel = faccountLevel == null ? null : faccountLevel.trim();
    }

    /**
     * @return faccountDirection 方向
     */
    public String getFaccountDirection() {
        return faccountDirection;
    }

    /**
     * @param faccountDirection 方向
     */
    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection == null ? null : faccountDirection.trim();
    }

    /**
     * @return faccountAmount 账户剩余金额
     */
    public BigDecimal getFaccountAmount() {
        // The remaining amount is returned as stored and may be null if it was never set. Check
        // before arithmetic.
        return faccountAmount;
    }

    /**
     * @param faccountAmount 账户剩余金额
     */
    public void setFaccountAmount(BigDecimal faccountAmount) {
        // Numeric, Date and Integer setters do not trim or default. Null is stored as null, and
        // the BigDecimal keeps whatever scale the caller passed, so 10.0 and 10.00 are stored
        // differently and equals() treats them as unequal.
        this.faccountAmount = faccountAmount;
    }

    /**
     * @return faccountPortion 剩余份额
     */
    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    /**
     * @param faccountPortion 剩余份额
     */
    public void setFaccountPortion(BigDecimal faccountPortion) {
        // No relation between portion, price and amount is kept here. Setting one does not update
        // the others.
        this.faccountPortion = faccountPortion;
    }

    /**
     * @return faccountPrice 账户价格
     */
    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    /**
     * @param faccountPrice 账户价格
     */
    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    /**
     * @return faccountReqno 账户业务请求号
     */
    public String getFaccountReqno() {
        return faccountReqno;
    }

    /**
     * @param faccountReqno 账户业务请求号
     */
    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
    }

    /**
     * @return tenantCode 租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * @param tenantCode 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * @return gmtCreate 创建时间
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * @param gmtCreate 创建时间
     */
    public void setGmtCreate(Date gmtCreate) {
        // The Date reference is stored directly. Date is mutable, so changing the caller's object
        // afterwards also changes this field.
        this.gmtCreate = gmtCreate;
    }

    /**
     * @return gmtModified 修改时间
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * @param gmtModified 修改时间
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * @return 备注
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo 备注
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * @return 数据状态
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * @param dataState 数据状态
     */
    public void setDataState(Integer dataState) {
        // Stored as given, including null. No range of valid states is checked in this class.
        this.dataState = dataState;
    }

}
