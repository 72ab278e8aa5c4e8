/*
 * Carries one recharge record as a plain mutable bean: private fields with matching get/set pairs
 * and no logic, validation or defaults of its own, so every property is null until set.
 * CpRechargeServiceImpl fills it from a CpRechargeDomain by property copying and gives it insert
 * defaults for dataState, gmtCreate, gmtModified, rechargeState and rechargeCode. It then hands
 * the bean to CpRechargeMapper for insert, update and queries. rechargeId is the key the service
 * uses to load, update and delete a row, and the bean can travel through Java serialization.
 */
package com.talvibex.laser.service.recharge.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the recharge service; the properties its callers get and set.
 */
public class CpRecharge implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay readable after fields are added; removing a field
	 * or changing its type still breaks older serialized data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps exact decimal places, but nothing here fixes a scale or rounds, and
	 * BigDecimal.equals treats 1.0 and 1.00 as different, so compare amounts with compareTo.
	 */
	private BigDecimal amountMoney;
	private String appmanageIcode;
	private String bankcardCode;
	private String bankcodeName;
	/**
	 * A separate stored amount; neither this bean nor the service derives it from amountMoney,
	 * rechargeMoney or the fees.
	 */
	private BigDecimal bankcommissionMoney;
	private String channelCode;
	private String channelName;
	/**
	 * At insert, setRechargeDefault sets this to 0 when it is null. updateRechargeState moves it
	 * from 0 to 1, from 1 to 0 or from 1 to 2, and checks the stored value first.
	 */
	private Integer dataState;
	private String ddTypeCurrency;
	private String faccountId;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * On insert the service keeps a value the caller set and fills it from the database clock only
	 * when it is null; the update path starts from the loaded row.
	 */
	private Date gmtCreate;
	/**
	 * Replaced with the database time on every insert and update made through the service, so a
	 * value the caller set here does not survive either path.
	 */
	private Date gmtModified;
	private String goodsClass;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	private String organizationalCode;
	private String organizationalName;
	private String partnerCode;
	private String receipt;
	private Date receiveModified;
	private String receiveNo;
	private String rechargeCategory;
	private String rechargeChannel;
	/**
	 * On insert, setRechargeDefault fills it with createUUIDString() when StringUtils.isBlank
	 * reports it blank.
	 */
	private String rechargeCode;
	/**
	 * rechargeFee, rechargeFee1, rechargeFee2 and rechargeFee3 are four independent amounts; none
	 * is computed from another in this bean or the service.
	 */
	private BigDecimal rechargeFee;
	private BigDecimal rechargeFee1;
	private BigDecimal rechargeFee2;
	private BigDecimal rechargeFee3;
	/**
	 * The primary key that getRechargeModelById, updateRechargeState, updateRecharge and
	 * deleteRecharge use; with a null id the loader returns null and the deleter does nothing.
	 */
	private Integer rechargeId;
	private String rechargeMethod;
	private String rechargeMode;
	/**
	 * Stored beside amountMoney; nothing here keeps the two equal.
	 */
	private BigDecimal rechargeMoney;
	private String rechargeName;
	/**
	 * rechargeOpcode and rechargeOpcode1 to rechargeOpcode10 are eleven separate String slots, and
	 * this bean gives their numbering no meaning.
	 */
	private String rechargeOpcode;
	private String rechargeOpcode1;
	private String rechargeOpcode10;
	private String rechargeOpcode2;
	private String rechargeOpcode3;
	private String rechargeOpcode4;
	private String rechargeOpcode5;
	private String rechargeOpcode6;
	private String rechargeOpcode7;
	private String rechargeOpcode8;
	private String rechargeOpcode9;
	private String rechargeRemark;
	/**
	 * setRechargeDefault forces this to 0 on insert even if the caller set it. updateRechargeState
	 * writes 1 for a 0→1 change of dataState, 2 for 1→0, 3 for 1→2 and 0 for any other pair.
	 */
	private Integer rechargeState;
	private String rechargeType;
	private String rechargeUcode;
	private String rechargeUname;
	private String rechargeUrl;
	private String remitterName;
	private String tenantCode;
	/**
	 * userCode and usercode are distinct JavaBeans properties, named from getUserCode and
	 * getUsercode, so setting one leaves the other untouched.
	 */
	private String userCode;
	/**
	 * userName and username are likewise two separate properties with separate fields.
	 */
	private String userName;
	private String userbankName;
	private String userbankNo;
	private String usercode;
	private String userinfoCode;
	private String userinfoName;
	private String username;

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change this
	 * bean's amount through it.
	 */
	public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	/**
	 * Stores the value as given: null, negative values and any scale are accepted.
	 */
	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public BigDecimal getBankcommissionMoney() {
		return bankcommissionMoney;
	}

	public void setBankcommissionMoney(BigDecimal bankcommissionMoney) {
		this.bankcommissionMoney = bankcommissionMoney;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Returns null until set; comparing the result with an int unboxes it, which throws
	 * NullPointerException on null.
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * No range check here; the service checks the allowed transitions.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	/**
	 * Returns the stored Date object, not a copy, so changing it changes this bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date show up here.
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getOrganizationalCode() {
		return organizationalCode;
	}

	public void setOrganizationalCode(String organizationalCode) {
		this.organizationalCode = organizationalCode;
	}

	public String getOrganizationalName() {
		return organizationalName;
	}

	public void setOrganizationalName(String organizationalName) {
		this.organizationalName = organizationalName;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public Date getReceiveModified() {
		return receiveModified;
	}

	public void setReceiveModified(Date receiveModified) {
		this.receiveModified = receiveModified;
	}

	public String getReceiveNo() {
		return receiveNo;
	}

	public void setReceiveNo(String receiveNo) {
		this.receiveNo = receiveNo;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	public String getRechargeChannel() {
		return rechargeChannel;
	}

	public void setRechargeChannel(String rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}

	public String getRechargeCode() {
		return rechargeCode;
	}

	/**
	 * A non-blank code set before insert stops setRechargeDefault from generating one.
	 */
	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public BigDecimal getRechargeFee() {
		return rechargeFee;
	}

	public void setRechargeFee(BigDecimal rechargeFee) {
		this.rechargeFee = rechargeFee;
	}

	public BigDecimal getRechargeFee1() {
		return rechargeFee1;
	}

	public void setRechargeFee1(BigDecimal rechargeFee1) {
		this.rechargeFee1 = rechargeFee1;
	}

	public BigDecimal getRechargeFee2() {
		return rechargeFee2;
	}

	public void setRechargeFee2(BigDecimal rechargeFee2) {
		this.rechargeFee2 = rechargeFee2;
	}

	public BigDecimal getRechargeFee3() {
		return rechargeFee3;
	}

	public void setRechargeFee3(BigDecimal rechargeFee3) {
		this.rechargeFee3 = rechargeFee3;
	}

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getRechargeMethod() {
		return rechargeMethod;
	}

	public void setRechargeMethod(String rechargeMethod) {
		this.rechargeMethod = rechargeMethod;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getRechargeName() {
		return rechargeName;
	}

	public void setRechargeName(String rechargeName) {
		this.rechargeName = rechargeName;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public String getRechargeOpcode1() {
		return rechargeOpcode1;
	}

	public void setRechargeOpcode1(String rechargeOpcode1) {
		this.rechargeOpcode1 = rechargeOpcode1;
	}

	public String getRechargeOpcode10() {
		return rechargeOpcode10;
	}

	public void setRechargeOpcode10(String rechargeOpcode10) {
		this.rechargeOpcode10 = rechargeOpcode10;
	}

	public String getRechargeOpcode2() {
		return rechargeOpcode2;
	}

	public void setRechargeOpcode2(String rechargeOpcode2) {
		this.rechargeOpcode2 = rechargeOpcode2;
	}

	public String getRechargeOpcode3() {
		return rechargeOpcode3;
	}

	public void setRechargeOpcode3(String rechargeOpcode3) {
		this.rechargeOpcode3 = rechargeOpcode3;
	}

	public String getRechargeOpcode4() {
		return rechargeOpcode4;
	}

	public void setRechargeOpcode4(String rechargeOpcode4) {
		this.rechargeOpcode4 = rechargeOpcode4;
	}

	public String getRechargeOpcode5() {
		return rechargeOpcode5;
	}

	public void setRechargeOpcode5(String rechargeOpcode5) {
		this.rechargeOpcode5 = rechargeOpcode5;
	}

	public String getRechargeOpcode6() {
		return rechargeOpcode6;
	}

	public void setRechargeOpcode6(String rechargeOpcode6) {
		this.rechargeOpcode6 = rechargeOpcode6;
	}

	public String getRechargeOpcode7() {
		return rechargeOpcode7;
	}

	public void setRechargeOpcode7(String rechargeOpcode7) {
		this.rechargeOpcode7 = rechargeOpcode7;
	}

	public String getRechargeOpcode8() {
		return rechargeOpcode8;
	}

	public void setRechargeOpcode8(String rechargeOpcode8) {
		this.rechargeOpcode8 = rechargeOpcode8;
	}

	public String getRechargeOpcode9() {
		return rechargeOpcode9;
	}

	public void setRechargeOpcode9(String rechargeOpcode9) {
		this.rechargeOpcode9 = rechargeOpcode9;
	}

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}

	/**
	 * The service itself writes only the values 0 to 3 here.
	 */
	public Integer getRechargeState() {
		return rechargeState;
	}

	/**
	 * A value set before saveRecharge is discarded, because the insert defaults reset it to 0.
	 */
	public void setRechargeState(Integer rechargeState) {
		this.rechargeState = rechargeState;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeUcode() {
		return rechargeUcode;
	}

	public void setRechargeUcode(String rechargeUcode) {
		this.rechargeUcode = rechargeUcode;
	}

	public String getRechargeUname() {
		return rechargeUname;
	}

	public void setRechargeUname(String rechargeUname) {
		this.rechargeUname = rechargeUname;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}

	public String getRemitterName() {
		return remitterName;
	}

	public void setRemitterName(String remitterName) {
		this.remitterName = remitterName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	/**
	 * Reads usercode, not userCode; the two property names differ only in case.
	 */
	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	/**
	 * Reads username, which is separate from userName.
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
