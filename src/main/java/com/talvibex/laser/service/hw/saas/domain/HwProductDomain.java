/*
 * Carries one marketplace product request as a serializable bean. It holds the identity of the
 * instance, customer and user, order and SKU data, flags, charging and period data, size values,
 * and the timestamp and token that came with the request. Every member is a plain property with no
 * validation, so nulls, empty strings and unparsed text are kept exactly as set. Times and flags
 * stay strings, so whoever reads them must parse or compare them.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A product (instance) request of the marketplace, with the parameters it sends.
 */
public class HwProductDomain implements Serializable {

	/**
	 * The explicit serial version keeps previously serialized instances readable; changing the
	 * number makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 106950838116263507L;

	/**
	 * NewInstanceResp has a field with the same name, so a value taken from here can be copied
	 * across without conversion.
	 */
	private String instanceId;
	/**
	 * Kept as free text; this class does not restrict which values are allowed.
	 */
	private String activity;
	private String customerId;
	private String customerName;
	private String userId;
	private String userName;
	private String mobilePhone;
	private String email;
	private String businessId;
	private String orderId;
	private String skuCode;
	private String productId;
	/**
	 * testFlag and trialFlag are strings rather than booleans, so whatever the request sends is
	 * stored as is, and the caller decides what counts as set.
	 */
	private String testFlag;
	private String trialFlag;
	/**
	 * expireTime, acceptanceTime and timeStamp are all strings, and no date format is checked or
	 * enforced here.
	 */
	private String expireTime;
	private String chargingMode;
	/**
	 * The extended parameters arrive as a single string and are neither split nor parsed in this
	 * class.
	 */
	private String saasExtendParams;
	/**
	 * amount, diskSize and bandWidth are Integer objects, so an absent value stays null rather
	 * than 0. Unboxing a null into an int throws NullPointerException.
	 */
	private Integer amount;
	private Integer diskSize;
	private Integer bandWidth;
	private String periodType;
	/**
	 * periodNumber is an Integer for the same reason: an unset period reads as null, not 0.
	 */
	private Integer periodNumber;
	/**
	 * BigDecimal keeps the order amount exact in decimal. For example, new
	 * BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3, whereas doubles give
	 * 0.30000000000000004.
	 */
	private BigDecimal orderAmount;
	/**
	 * provisionType may be null when unset; test for null before comparing it to an int.
	 */
	private Integer provisionType;
	private String acceptanceTime;
	private String timeStamp;
	/**
	 * The token is stored and returned unchanged, and this class performs no check on it.
	 */
	private String authToken;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getTestFlag() {
		return testFlag;
	}

	public void setTestFlag(String testFlag) {
		this.testFlag = testFlag;
	}

	public String getTrialFlag() {
		return trialFlag;
	}

	public void setTrialFlag(String trialFlag) {
		this.trialFlag = trialFlag;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getChargingMode() {
		return chargingMode;
	}

	public void setChargingMode(String chargingMode) {
		this.chargingMode = chargingMode;
	}

	public String getSaasExtendParams() {
		return saasExtendParams;
	}

	public void setSaasExtendParams(String saasExtendParams) {
		this.saasExtendParams = saasExtendParams;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getDiskSize() {
		return diskSize;
	}

	public void setDiskSize(Integer diskSize) {
		this.diskSize = diskSize;
	}

	public Integer getBandWidth() {
		return bandWidth;
	}

	public void setBandWidth(Integer bandWidth) {
		this.bandWidth = bandWidth;
	}

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public Integer getPeriodNumber() {
		return periodNumber;
	}

	public void setPeriodNumber(Integer periodNumber) {
		this.periodNumber = periodNumber;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Integer getProvisionType() {
		return provisionType;
	}

	public void setProvisionType(Integer provisionType) {
		this.provisionType = provisionType;
	}

	public String getAcceptanceTime() {
		return acceptanceTime;
	}

	public void setAcceptanceTime(String acceptanceTime) {
		this.acceptanceTime = acceptanceTime;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
