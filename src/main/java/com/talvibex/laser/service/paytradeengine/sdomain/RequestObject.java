/*
 * Carries one user operation request as a mutable bean with twenty-one private fields and no other
 * logic; each field has a getter that returns it and a setter that replaces it. Seventeen fields
 * carry a ColumnName label and the last four do not. The request kind is held in requestType, but
 * no other field is tied to it here, so any combination of values can be set for any kind.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 * 用户操作上行
 */
public class RequestObject {
	@ColumnName("appcode")
	private String appmanageIcode;	
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("合作方ID")
	private String partnerCode;	
	@ColumnName("用户代码")
	private String userCode;
	@ColumnName("用户名称")
	private String userName;
	@ColumnName("收款方代码")
	private String userPcode;
	@ColumnName("收款方名称")
	private String userPname;
	/**
	 * The one amount of the request; unlike the trade part bean there is no portion or price, and
	 * no sign or scale check, so zero or negative values pass through unchanged.
	 */
	@ColumnName("金额")
	private BigDecimal money;
	@ColumnName("提现说明")
	private String remark;
	@ColumnName("支付渠道编码")
    private String fchannelCode;
    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;
	@ColumnName("参与账户ID")
    private String faccountId;
	@ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;
    /**
     * Payout account number and holder name are plain strings stored as given, whatever
     * requestType holds.
     */
    @ColumnName("用户提现账号")
    private String userbankNo;
    @ColumnName("用户提现账户名")
    private String userbankName;	
    /**
     * Held as the string "0" or "1", not a boolean, and other values are not rejected.
     */
    @ColumnName("渠道跳转类型,0：网关，1：直连")    
    private String fchannelMode;
    
    /**
     * A string code, so compare with values such as "02" rather than the number 2; an unknown or
     * null code is stored without complaint.
     */
    @ColumnName("业务产品类型,01:充值;02:提现,03:直接支付,04:转账")
    private String requestType;
    
    /**
     * This and the next three fields have no ColumnName label and no default, so they stay null
     * until their setters are called.
     */
    private String opBillno;
    
    private String routerDir;	
    private String appId;	 
    
    private String merchantFaccountType;
    
	public String getMerchantFaccountType() {
		return merchantFaccountType;
	}
	public void setMerchantFaccountType(String merchantFaccountType) {
		this.merchantFaccountType = merchantFaccountType;
	}
	public String getUserPcode() {
		return userPcode;
	}
	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}
	public String getUserPname() {
		return userPname;
	}
	public void setUserPname(String userPname) {
		this.userPname = userPname;
	}
	
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public BigDecimal getMoney() {
		return money;
	}
	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot let later changes leak in;
	 * null is stored too.
	 */
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getFaccountId() {
		return faccountId;
	}
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
	
	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}
	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}
	public String getUserbankNo() {
		return userbankNo;
	}
	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}
	public String getUserbankName() {
		return userbankName;
	}
	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}
	 
	public String getFchannelMode() {
		return fchannelMode;
	}
	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}
	public String getRequestType() {
		return requestType;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	public String getRouterDir() {
		return routerDir;
	}
	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getOpBillno() {
		return opBillno;
	}
	/**
	 * Stored untrimmed; a bill number repeated across requests is not detected by this bean.
	 */
	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

}
