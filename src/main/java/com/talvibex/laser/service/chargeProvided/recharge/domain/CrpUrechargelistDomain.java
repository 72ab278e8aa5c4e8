/*
 * Holds one recharge-list record as a mutable bean whose private fields are each reached only
 * through a matching getter and setter. No accessor validates, converts, defaults or reads any
 * other field, so null and any value pass straight through and fields can be set and read in any
 * order. Most fields carry a @ColumnName label. The id, channel, goods-class and member fields
 * carry none. Amounts are kept as BigDecimal, times as Date, and coded choices such as direction,
 * mode and category as Strings.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type used here (String, Integer, BigDecimal, Date) is itself Serializable, so the
 * fields declared in this class add nothing that would block Java serialization of an instance.
 */
public class CrpUrechargelistDomain extends BaseDomain  implements Serializable{
	/**
	 * A fixed serialVersionUID keeps the stream identity stable when the class is recompiled;
	 * changing it makes previously serialized instances fail to read back with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2883733921440733503L;
   /**
    * Unlabelled boxed id that stays null until set; unboxing it into an int while unset throws
    * NullPointerException.
    */
   private Integer urechargelistId;
   /**
    * Shares the label 流水号 (serial number) with urechargelistCode just below, so only the field
    * name tells the two apart.
    */
   @ColumnName("流水号")
   private String urechargeCode;
   @ColumnName("流水号")
   private String urechargelistCode; 
   @ColumnName("操作员代码")
   private String userCode;
   @ColumnName("操作员名称")
   private String userName;
   @ColumnName("对应用户代码")
   private String userinfoCode;
   @ColumnName("对应用户名称")
   private String userinfoName;
   /**
    * The label gives the encoding 0 for increase and 1 for decrease. The value is a String, so
    * callers compare with "0".equals(...), and nothing here rejects other values.
    */
   @ColumnName("0增加1减少")
   private String urechargelistDir;
   @ColumnName("名称")
   private String rechargeName;
   /**
    * Labelled 0 for online and 1 for offline, held as text with no check on the value.
    */
   @ColumnName("模式(0线上/1线下)")
   private String rechargeMode;
   @ColumnName("类型04")
   private String rechargeType;
   /**
    * Labelled 1 for personal and 2 for enterprise, also held as unchecked text.
    */
   @ColumnName("类别(1个人/2企业)")
   private String rechargeCategory;
   /**
    * Boxed Integer labelled 账期 (account period); it is null until set.
    */
   @ColumnName("账期")
   private Integer rechargePeriod;
   /**
    * This field and rechargeOpno1 to rechargeOpno4 all carry the label 来源业务代码 (source business
    * code). rechargeOpno1 is declared after rechargeOpno4, and each of the five is an independent
    * slot.
    */
   @ColumnName("来源业务代码")
   private String rechargeOpno;
   @ColumnName("来源业务代码")
   private String rechargeOpno2;
   @ColumnName("来源业务代码")
   private String rechargeOpno3;
   @ColumnName("来源业务代码")
   private String rechargeOpno4;
   @ColumnName("来源业务代码")
   private String rechargeOpno1;
   /**
    * rechargeName1 to rechargeName10 all share the label 业务说明 (business description). Nothing here
    * requires the slots to be filled in order or at all.
    */
   @ColumnName("业务说明")
   private String rechargeName1;
   @ColumnName("业务说明")
   private String rechargeName2;
   @ColumnName("业务说明")
   private String rechargeName3;
   @ColumnName("业务说明")
   private String rechargeName4;
   @ColumnName("业务说明")
   private String rechargeName5;
   @ColumnName("业务说明")
   private String rechargeName6;
   @ColumnName("业务说明")
   private String rechargeName7;
   @ColumnName("业务说明")
   private String rechargeName8;
   @ColumnName("业务说明")
   private String rechargeName9;
   @ColumnName("业务说明")
   private String rechargeName10;
   /**
    * Total amount as an exact decimal. Compare amounts with compareTo rather than equals, because
    * equals also checks scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false,
    * while compareTo returns 0.
    */
   @ColumnName("总额度")
   private BigDecimal rechargeAllmoney;
   /**
    * Remaining amount. Nothing in this class ties it to rechargeAllmoney or keeps it non-negative;
    * a setter stores whatever it is given, including null.
    */
   @ColumnName("剩余额度")
   private BigDecimal rechargeSmoney;
   /**
    * This field and rechargeUrl1 to rechargeUrl4 share the label 凭证图片 (voucher image) and are
    * filled independently.
    */
   @ColumnName("凭证图片")
   private String rechargeUrl;
   @ColumnName("凭证图片")
   private String rechargeUrl2;
   @ColumnName("凭证图片")
   private String rechargeUrl3;
   @ColumnName("凭证图片")
   private String rechargeUrl4;
   @ColumnName("凭证图片")
   private String rechargeUrl1;
   @ColumnName("凭证代码")
   private String rechargeOpcode;
   @ColumnName("说明")
   private String rechargeRemark;
   /**
    * Boxed state code with no list of allowed values here; unboxing it while null throws
    * NullPointerException.
    */
   @ColumnName("状态")
   private Integer rechargeState;
   /**
    * Labelled partner ID and, on the next field, tenant ID. Both are plain Strings with no format
    * check.
    */
   @ColumnName("合作方ID")
   private String partnerCode;
   @ColumnName("租户ID")
   private String tenantCode;
   @ColumnName("appcode")
   private String appmanageIcode;
   @ColumnName("支付渠道编码")
   private String fchannelCode;
   @ColumnName("渠道分类编码")
   private String fchannelClassifyCode;
   @ColumnName("参与账户ID")
   private String faccountId;
   @ColumnName("渠道编码WEBAPPWAP")
   private String fchannelPmodeCode;
   @ColumnName("资金属性")
   private String fundType;
   @ColumnName("用户充值账号")
   private String userbankNo;
   @ColumnName("用户充值账户名")
   private String userbankName;
   @ColumnName("平台银行对应的名称")
   private String bankcodeName;
   @ColumnName("平台银行对应的CODE")
   private String bankcardCode;
   /**
    * Start and end times are stored separately, and nothing checks that rechargeStart comes before
    * rechargeEnd.
    */
   @ColumnName("开始时间")
   private Date rechargeStart;
   @ColumnName("结束时间")
   private Date rechargeEnd;
   
   private String channelCode;

	private String channelName;

	private String goodsClass;

	private String memberMcode;

	private String memberMname;
	

   /**
    * Returns the stored Date object itself, and the setter below keeps the caller's reference.
    * Because Date is mutable, calling setTime on either shared reference changes this record too.
    */
   public Date getRechargeStart() {
		return rechargeStart;
	}
	public void setRechargeStart(Date rechargeStart) {
		this.rechargeStart = rechargeStart;
	}
	public Date getRechargeEnd() {
		return rechargeEnd;
	}
	public void setRechargeEnd(Date rechargeEnd) {
		this.rechargeEnd = rechargeEnd;
	}
public Integer getUrechargelistId() {
	return this.urechargelistId;
}
public void setUrechargelistId(Integer urechargelistId) {
	this.urechargelistId = urechargelistId;
}
public String getUrechargeCode() {
	return this.urechargeCode;
}
public void setUrechargeCode(String urechargeCode) {
	this.urechargeCode = urechargeCode;
}
public String getUrechargelistCode() {
	return this.urechargelistCode;
}
public void setUrechargelistCode(String urechargelistCode) {
	this.urechargelistCode = urechargelistCode;
}
public String getUserCode() {
	return this.userCode;
}
public void setUserCode(String userCode) {
	this.userCode = userCode;
}
public String getUserName() {
	return this.userName;
}
public void setUserName(String userName) {
	this.userName = userName;
}
public String getUserinfoCode() {
	return this.userinfoCode;
}
public void setUserinfoCode(String userinfoCode) {
	this.userinfoCode = userinfoCode;
}
public String getUserinfoName() {
	return this.userinfoName;
}
public void setUserinfoName(String userinfoName) {
	this.userinfoName = userinfoName;
}
public String getUrechargelistDir() {
	return this.urechargelistDir;
}
public void setUrechargelistDir(String urechargelistDir) {
	this.urechargelistDir = urechargelistDir;
}
public String getRechargeName() {
	return this.rechargeName;
}
public void setRechargeName(String rechargeName) {
	this.rechargeName = rechargeName;
}
public String getRechargeMode() {
	return this.rechargeMode;
}
public void setRechargeMode(String rechargeMode) {
	this.rechargeMode = rechargeMode;
}
public String getRechargeType() {
	return this.rechargeType;
}
public void setRechargeType(String rechargeType) {
	this.rechargeType = rechargeType;
}
public String getRechargeCategory() {
	return this.rechargeCategory;
}
public void setRechargeCategory(String rechargeCategory) {
	this.rechargeCategory = rechargeCategory;
}
public Integer getRechargePeriod() {
	return this.rechargePeriod;
}
public void setRechargePeriod(Integer rechargePeriod) {
	this.rechargePeriod = rechargePeriod;
}
public String getRechargeOpno() {
	return this.rechargeOpno;
}
public void setRechargeOpno(String rechargeOpno) {
	this.rechargeOpno = rechargeOpno;
}
public String getRechargeOpno2() {
	return this.rechargeOpno2;
}
public void setRechargeOpno2(String rechargeOpno2) {
	this.rechargeOpno2 = rechargeOpno2;
}
public String getRechargeOpno3() {
	return this.rechargeOpno3;
}
public void setRechargeOpno3(String rechargeOpno3) {
	this.rechargeOpno3 = rechargeOpno3;
}
public String getRechargeOpno4() {
	return this.rechargeOpno4;
}
public void setRechargeOpno4(String rechargeOpno4) {
	this.rechargeOpno4 = rechargeOpno4;
}
public String getRechargeOpno1() {
	return this.rechargeOpno1;
}
public void setRechargeOpno1(String rechargeOpno1) {
	this.rechargeOpno1 = rechargeOpno1;
}
public String getRechargeName1() {
	return this.rechargeName1;
}
public void setRechargeName1(String rechargeName1) {
	this.rechargeName1 = rechargeName1;
}
public String getRechargeName2() {
	return this.rechargeName2;
}
public void setRechargeName2(String rechargeName2) {
	this.rechargeName2 = rechargeName2;
}
public String getRechargeName3() {
	return this.rechargeName3;
}
public void setRechargeName3(String rechargeName3) {
	this.rechargeName3 = rechargeName3;
}
public String getRechargeName4() {
	return this.rechargeName4;
}
public void setRechargeName4(String rechargeName4) {
	this.rechargeName4 = rechargeName4;
}
public String getRechargeName5() {
	return this.rechargeName5;
}
public void setRechargeName5(String rechargeName5) {
	this.rechargeName5 = rechargeName5;
}
public String getRechargeName6() {
	return this.rechargeName6;
}
public void setRechargeName6(String rechargeName6) {
	this.rechargeName6 = rechargeName6;
}
public String getRechargeName7() {
	return this.rechargeName7;
}
public void setRechargeName7(String rechargeName7) {
	this.rechargeName7 = rechargeName7;
}
public String getRechargeName8() {
	return this.rechargeName8;
}
public void setRechargeName8(String rechargeName8) {
	this.rechargeName8 = rechargeName8;
}
public String getRechargeName9() {
	return this.rechargeName9;
}
public void setRechargeName9(String rechargeName9) {
	this.rechargeName9 = rechargeName9;
}
public String getRechargeName10() {
	return this.rechargeName10;
}
public void setRechargeName10(String rechargeName10) {
	this.rechargeName10 = rechargeName10;
}
/**
 * Returns the stored BigDecimal reference. BigDecimal is immutable, so sharing it cannot alter
 * this record, unlike the Date accessors.
 */
public BigDecimal getRechargeAllmoney() {
	return this.rechargeAllmoney;
}
public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
	this.rechargeAllmoney = rechargeAllmoney;
}
public BigDecimal getRechargeSmoney() {
	return this.rechargeSmoney;
}
public void setRechargeSmoney(BigDecimal rechargeSmoney) {
	this.rechargeSmoney = rechargeSmoney;
}
public String getRechargeUrl() {
	return this.rechargeUrl;
}
public void setRechargeUrl(String rechargeUrl) {
	this.rechargeUrl = rechargeUrl;
}
public String getRechargeUrl2() {
	return this.rechargeUrl2;
}
public void setRechargeUrl2(String rechargeUrl2) {
	this.rechargeUrl2 = rechargeUrl2;
}
public String getRechargeUrl3() {
	return this.rechargeUrl3;
}
public void setRechargeUrl3(String rechargeUrl3) {
	this.rechargeUrl3 = rechargeUrl3;
}
public String getRechargeUrl4() {
	return this.rechargeUrl4;
}
public void setRechargeUrl4(String rechargeUrl4) {
	this.rechargeUrl4 = rechargeUrl4;
}
public String getRechargeUrl1() {
	return this.rechargeUrl1;
}
public void setRechargeUrl1(String rechargeUrl1) {
	this.rechargeUrl1 = rechargeUrl1;
}
public String getRechargeOpcode() {
	return this.rechargeOpcode;
}
public void setRechargeOpcode(String rechargeOpcode) {
	this.rechargeOpcode = rechargeOpcode;
}
public String getRechargeRemark() {
	return this.rechargeRemark;
}
public void setRechargeRemark(String rechargeRemark) {
	this.rechargeRemark = rechargeRemark;
}
/**
 * May return null when no state was set. Writing int s = getRechargeState() then throws
 * NullPointerException during unboxing.
 */
public Integer getRechargeState() {
	return this.rechargeState;
}
public void setRechargeState(Integer rechargeState) {
	this.rechargeState = rechargeState;
}
public String getPartnerCode() {
	return this.partnerCode;
}
public void setPartnerCode(String partnerCode) {
	this.partnerCode = partnerCode;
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
public String getFchannelCode() {
	return this.fchannelCode;
}
public void setFchannelCode(String fchannelCode) {
	this.fchannelCode = fchannelCode;
}
public String getFchannelClassifyCode() {
	return this.fchannelClassifyCode;
}
public void setFchannelClassifyCode(String fchannelClassifyCode) {
	this.fchannelClassifyCode = fchannelClassifyCode;
}
public String getFaccountId() {
	return this.faccountId;
}
public void setFaccountId(String faccountId) {
	this.faccountId = faccountId;
}
public String getFchannelPmodeCode() {
	return this.fchannelPmodeCode;
}
public void setFchannelPmodeCode(String fchannelPmodeCode) {
	this.fchannelPmodeCode = fchannelPmodeCode;
}
public String getFundType() {
	return this.fundType;
}
public void setFundType(String fundType) {
	this.fundType = fundType;
}
public String getUserbankNo() {
	return this.userbankNo;
}
public void setUserbankNo(String userbankNo) {
	this.userbankNo = userbankNo;
}
public String getUserbankName() {
	return this.userbankName;
}
public void setUserbankName(String userbankName) {
	this.userbankName = userbankName;
}
public String getBankcodeName() {
	return this.bankcodeName;
}
public void setBankcodeName(String bankcodeName) {
	this.bankcodeName = bankcodeName;
}
public String getBankcardCode() {
	return this.bankcardCode;
}
public void setBankcardCode(String bankcardCode) {
	this.bankcardCode = bankcardCode;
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
public String getGoodsClass() {
	return goodsClass;
}
public void setGoodsClass(String goodsClass) {
	this.goodsClass = goodsClass;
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

   
   
}
