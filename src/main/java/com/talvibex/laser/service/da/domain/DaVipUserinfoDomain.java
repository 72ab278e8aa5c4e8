/*
 * Holds one member profile record as a mutable bean with a getter and setter for each field, and
 * offers a static reflective diff that compares two objects of the same runtime class property by
 * property. That diff, compareFields, asks the JavaBeans introspector for the properties exposed
 * by getters and calls each getter on both objects. It returns a map from property name to a small
 * map of oldValue and newValue for each property that differs. Instances hold no logic of their
 * own, so compareFields judges two profiles only through these getters and the equals method of
 * each value's type. A main method also exists, and it only prints a fixed range of integers.
 */
package com.talvibex.laser.service.da.domain;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is private and reachable only through its get/set pair, which is what lets
 * compareFields see each one as a bean property; a field added without a public getter would be
 * invisible to that diff.
 */
public class DaVipUserinfoDomain {

	/**
	 * Not among the parameters of the long constructor, so an instance built that way keeps this
	 * field null until setUserinfoOcode is called.
	 */
	private String userinfoOcode;
	private String userinfoChannelCode;//微信VIP表编码
	/**
	 * The getter name follows bean naming rules, so compareFields reports this field under the key
	 * userinfoOcode.
	 */
	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}
	/**
	 * Overwrites without validation; setting null here makes compareFields record the property as
	 * cleared when the other object still holds a value.
	 */
	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}

	/**
	 * Leaves every field null; callers then fill only the values they have through the setters,
	 * and compareFields skips properties that are null on both sides.
	 */
	public DaVipUserinfoDomain() {
		super();
	}
	/**
	 * Assigns each argument to the field of the same name, in parameter order; since most
	 * parameters are Strings standing side by side, swapping two of them still compiles and
	 * silently stores values in the wrong fields. Only vipGrowthVal and integral are BigDecimal,
	 * and only daUserinfoId, vipStatus and accountStatus are Integer, so amounts and counts such
	 * as consumptionAmount or purchaseQuantity arrive as text.
	 */
	public DaVipUserinfoDomain(Integer daUserinfoId, String userinfoCode,
			String userinfoChannelCode, String wechatName, String vipCard,
			String vofflineCard, String vipName, String vipPhone,
			String vipLevel, String vipLevelOverdue, BigDecimal vipGrowthVal,
			String vipGender, String vipEmail, String dateBirth,
			String unionId, String vipDesc, String vipAge, String lifeCycle,
			Integer vipStatus, Integer accountStatus, String storedValNumber,
			String storedValMoney, BigDecimal integral, String openCardTime,
			String wechatOpenCardScenario, String openCardShoppersNo,
			String wechatBindingTime, String exclusiveShoppersNo,
			String exclusiveShoppersName, String invitationShoppersNo,
			String latelyConsumptionDate, String latelyConsumptionMoney,
			String latelyConsumptionNumber, String latelyConsumptionDiscount,
			String latelyUnitPrice, String numberFirstPurchase,
			String firstOrderConsumptionAmount,
			String firstOrderConsumptionDate, String averageUnitPriceCustomer,
			String minimumUnitPrice, String discount,
			String averageSinglePiece, String numberConsumption1,
			String averageUnitPriceAmount, String numberConsumption2,
			String biggestUnitPrice, String purchaseQuantity,
			String consumptionAmount, String finalReturnVisitTime,
			String specialVip, String wechatPublicStatus, String vipHeight,
			String vipWeight, String childrenStatus, String marriageStatus,
			String vipProfessional, String customerPosture,
			String pricePreferences, String categoryPreferences,
			String customerCharacter, String ustomerPreferences,
			String wearingOccasion, String vipKey1, String vipKey2,
			String vipKey3, String vipKey4, String vipKey5, String vipVal1,
			String vipVal2, String vipVal3, String vipVal4, String vipVal5,
			String vipUrl1, String vipUrl2, String vipUrl3, String vipUrl4,
			String vipUrl5, String vipMemo1, String vipMemo2, String vipMemo3,
			String vipMemo4, String vipMemo5, String provinceName,
			String areaName, String cityName, String provinceCode,
			String cityCode, String areaCode, String commonlyAddress,
			String gmtCreate, String gmtModified, String memo, String dataState,
			String tenantCode, String channelCode, String appmanageIcode) {
		super();
		// Stores the reference as given with no null check, so a null argument simply leaves the
		// field null.
		this.daUserinfoId = daUserinfoId;
		this.userinfoCode = userinfoCode;
		this.userinfoChannelCode = userinfoChannelCode;
		this.wechatName = wechatName;
		this.vipCard = vipCard;
		this.vofflineCard = vofflineCard;
		this.vipName = vipName;
		this.vipPhone = vipPhone;
		this.vipLevel = vipLevel;
		this.vipLevelOverdue = vipLevelOverdue;
		// Kept exactly as passed, scale included; BigDecimal equality counts scale, so
		// compareFields treats a growth value of 10.0 against 10.00 as a change.
		this.vipGrowthVal = vipGrowthVal;
		this.vipGender = vipGender;
		this.vipEmail = vipEmail;
		this.dateBirth = dateBirth;
		this.unionId = unionId;
		this.vipDesc = vipDesc;
		this.vipAge = vipAge;
		this.lifeCycle = lifeCycle;
		// Integer codes are compared in compareFields with Integer.equals, which compares values,
		// so a stored 1 against a new 1 is no change even when they are distinct Integer objects.
		this.vipStatus = vipStatus;
		this.accountStatus = accountStatus;
		this.storedValNumber = storedValNumber;
		this.storedValMoney = storedValMoney;
		// Same scale rule as vipGrowthVal: an integral of 5 and one of 5.0 are unequal to
		// compareFields, although their numeric values match.
		this.integral = integral;
		this.openCardTime = openCardTime;
		this.wechatOpenCardScenario = wechatOpenCardScenario;
		this.openCardShoppersNo = openCardShoppersNo;
		this.wechatBindingTime = wechatBindingTime;
		this.exclusiveShoppersNo = exclusiveShoppersNo;
		this.exclusiveShoppersName = exclusiveShoppersName;
		this.invitationShoppersNo = invitationShoppersNo;
		this.latelyConsumptionDate = latelyConsumptionDate;
		this.latelyConsumptionMoney = latelyConsumptionMoney;
		this.latelyConsumptionNumber = latelyConsumptionNumber;
		this.latelyConsumptionDiscount = latelyConsumptionDiscount;
		this.latelyUnitPrice = latelyUnitPrice;
		this.numberFirstPurchase = numberFirstPurchase;
		this.firstOrderConsumptionAmount = firstOrderConsumptionAmount;
		this.firstOrderConsumptionDate = firstOrderConsumptionDate;
		this.averageUnitPriceCustomer = averageUnitPriceCustomer;
		this.minimumUnitPrice = minimumUnitPrice;
		this.discount = discount;
		this.averageSinglePiece = averageSinglePiece;
		this.numberConsumption1 = numberConsumption1;
		this.averageUnitPriceAmount = averageUnitPriceAmount;
		this.numberConsumption2 = numberConsumption2;
		this.biggestUnitPrice = biggestUnitPrice;
		this.purchaseQuantity = purchaseQuantity;
		this.consumptionAmount = consumptionAmount;
		this.finalReturnVisitTime = finalReturnVisitTime;
		this.specialVip = specialVip;
		this.wechatPublicStatus = wechatPublicStatus;
		this.vipHeight = vipHeight;
		this.vipWeight = vipWeight;
		this.childrenStatus = childrenStatus;
		this.marriageStatus = marriageStatus;
		this.vipProfessional = vipProfessional;
		this.customerPosture = customerPosture;
		this.pricePreferences = pricePreferences;
		this.categoryPreferences = categoryPreferences;
		this.customerCharacter = customerCharacter;
		// The field, parameter, getter and setter all share the name ustomerPreferences, so
		// compareFields reports this value under that exact key.
		this.ustomerPreferences = ustomerPreferences;
		this.wearingOccasion = wearingOccasion;
		this.vipKey1 = vipKey1;
		this.vipKey2 = vipKey2;
		this.vipKey3 = vipKey3;
		this.vipKey4 = vipKey4;
		this.vipKey5 = vipKey5;
		this.vipVal1 = vipVal1;
		this.vipVal2 = vipVal2;
		this.vipVal3 = vipVal3;
		this.vipVal4 = vipVal4;
		this.vipVal5 = vipVal5;
		this.vipUrl1 = vipUrl1;
		this.vipUrl2 = vipUrl2;
		this.vipUrl3 = vipUrl3;
		this.vipUrl4 = vipUrl4;
		this.vipUrl5 = vipUrl5;
		this.vipMemo1 = vipMemo1;
		this.vipMemo2 = vipMemo2;
		this.vipMemo3 = vipMemo3;
		this.vipMemo4 = vipMemo4;
		this.vipMemo5 = vipMemo5;
		this.provinceName = provinceName;
		this.areaName = areaName;
		this.cityName = cityName;
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		this.areaCode = areaCode;
		this.commonlyAddress = commonlyAddress;
		// Timestamps are held as text, so compareFields compares them as exact strings, and two
		// renderings of the same moment in different formats count as a change.
		this.gmtCreate = gmtCreate;
		this.gmtModified = gmtModified;
		this.memo = memo;
		// A String rather than an Integer, so a state stored as "1" and as "01" would be reported
		// as different by compareFields.
		this.dataState = dataState;
		this.tenantCode = tenantCode;
		this.channelCode = channelCode;
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * 微信VIP表
	 */
	private Integer daUserinfoId;
	
	/**
	 * 抖音openid
	 */
	private String userinfoCode;

	/**
	 * 微信昵称
	 */
	private String wechatName;

	/**
	 * 云会员卡号
	 */ 
	private String vipCard;

	/**
	 * 线下会员卡
	 */
	private String vofflineCard;

	/**
	 * 姓名
	 */
	private String vipName;

	/**
	 * 手机号
	 */
	private String vipPhone;

	/**
	 * 会员等级
	 */
	private String vipLevel;

	/**
	 * 等级有效期
	 */
	private String vipLevelOverdue;

	/**
	 * 会员成长值
	 */
	private BigDecimal vipGrowthVal;

	/**
	 * 性别
	 */
	private String vipGender;

	/**
	 * 邮箱
	 */
	private String vipEmail;

	/**
	 * 生日
	 */
	private String dateBirth;

	/**
	 * UnionId
	 */
	private String unionId;

	/**
	 * 简介
	 */
	private String vipDesc;

	/**
	 * 年龄
	 */
	private String vipAge;

	/**
	 * 生命周期
	 */
	private String lifeCycle;

	/**
	 * 会员状态(0注销 1正常 2过期)
	 */
	private Integer vipStatus;

	/**
	 * 账户状态(0锁定 1活跃 2冻结)
	 */
	private Integer accountStatus;

	/**
	 * 储值账户余额
	 */
	private String storedValNumber;

	/**
	 * 累计储值金额
	 */
	private String storedValMoney;

	/**
	 * 积分余额
	 */
	private BigDecimal integral;

	/**
	 * 开通会员时间
	 */
	private String openCardTime;

	/**
	 * 开卡微信场景
	 */
	private String wechatOpenCardScenario;

	/**
	 * 开卡店铺
	 */
	private String openCardShoppersNo;

	/**
	 * 绑定微信时间
	 */
	private String wechatBindingTime;

	/**
	 * 专属店铺编号
	 */
	private String exclusiveShoppersNo;

	/**
	 * 专属店铺名称
	 */
	private String exclusiveShoppersName;

	/**
	 * 邀请店铺编号
	 */
	private String invitationShoppersNo;

	/**
	 * 最近一次消费日期
	 */
	private String latelyConsumptionDate;

	/**
	 * 最近一次消费金额
	 */
	private String latelyConsumptionMoney;

	/**
	 * 最近一次件数
	 */
	private String latelyConsumptionNumber;

	/**
	 * 最近一次折扣
	 */
	private String latelyConsumptionDiscount;

	/**
	 * 最近一次购买商品单价
	 */
	private String latelyUnitPrice;

	/**
	 * 首次购买件数
	 */
	private String numberFirstPurchase;

	/**
	 * 第一次下单金额
	 */
	private String firstOrderConsumptionAmount;

	/**
	 * 首次下单日期
	 */
	private String firstOrderConsumptionDate;

	/**
	 * 客户平均单价
	 */
	private String averageUnitPriceCustomer;

	/**
	 * 单次下单最低件单价
	 */
	private String minimumUnitPrice;

	/**
	 * 折扣
	 */
	private String discount;

	/**
	 * 平均单件金额
	 */
	private String averageSinglePiece;

	/**
	 * 客户件数
	 */
	private String numberConsumption1;

	/**
	 * 件单价(平均件数金额)
	 */
	private String averageUnitPriceAmount;

	/**
	 * 累计消费件数
	 */
	private String numberConsumption2;

	/**
	 * 单次下单最高件单价
	 */
	private String biggestUnitPrice;

	/**
	 * 累计购买件数
	 */
	private String purchaseQuantity;

	/**
	 * 累计消费金额
	 */
	private String consumptionAmount;

	/**
	 * 最后一次回访时间
	 */
	private String finalReturnVisitTime;

	/**
	 * 是否专属认证
	 */
	private String specialVip;

	/**
	 * 公众号状态
	 */
	private String wechatPublicStatus;

	/**
	 * 身高
	 */
	private String vipHeight;

	/**
	 * 体重
	 */
	private String vipWeight;

	/**
	 * 子女状态
	 */
	private String childrenStatus;

	/**
	 * 婚姻状态
	 */
	private String marriageStatus;

	/**
	 * 职业
	 */
	private String vipProfessional;

	/**
	 * 客户姿态
	 */
	private String customerPosture;

	/**
	 * 价格偏好
	 */
	private String pricePreferences;

	/**
	 * 品类偏好
	 */
	private String categoryPreferences;

	/**
	 * 客户性格
	 */
	private String customerCharacter;

	/**
	 * 客户偏好
	 */
	private String ustomerPreferences;
	/**
	 * 穿着场合
	 */
	private String wearingOccasion;
	/**
	 * 自定义字段 VIP_KEY1
	 */
	private String vipKey1;
	/**
	 * 自定义字段 VIP_KEY2
	 */
	private String vipKey2;
	/**
	 * 自定义字段 VIP_KEY3
	 */
	private String vipKey3;
	/**
	 * 自定义字段 VIP_KEY4
	 */
	private String vipKey4;
	/**
	 * 自定义字段 VIP_KEY5
	 */
	private String vipKey5;
	/**
	 * 自定义字段 VIP_VAL1
	 */
	private String vipVal1;
	/**
	 * 自定义字段 VIP_VAL2
	 */
	private String vipVal2;
	/**
	 * 自定义字段 VIP_VAL3
	 */
	private String vipVal3;
	/**
	 * 自定义字段 VIP_VAL4
	 */
	private String vipVal4;
	/**
	 * 自定义字段 VIP_VAL5
	 */
	private String vipVal5;
	/**
	 * 自定义字段 VIP_URL1
	 */
	private String vipUrl1;
	/**
	 * 自定义字段 VIP_URL2
	 */
	private String vipUrl2;
	/**
	 * 自定义字段 VIP_URL3
	 */
	private String vipUrl3;
	/**
	 * 自定义字段 VIP_URL4
	 */
	private String vipUrl4;
	/**
	 * 自定义字段 VIP_URL5
	 */
	private String vipUrl5;
	/**
	 * 自定义字段 VIP_MEMO1
	 */
	private String vipMemo1;
	/**
	 * 自定义字段 VIP_MEMO2
	 */
	private String vipMemo2;
	/**
	 * 自定义字段 VIP_MEMO3
	 */
	private String vipMemo3;
	/**
	 * 自定义字段 VIP_MEMO4
	 */
	private String vipMemo4;
	/**
	 * 自定义字段 VIP_MEMO5
	 */
	private String vipMemo5;

	/**
	 * 省
	 */
	private String provinceName;

	/**
	 * 县
	 */
	private String areaName;

	/**
	 * 市
	 */
	private String cityName;

	/**
	 * 省
	 */
	private String provinceCode;

	/**
	 * 市
	 */
	private String cityCode;

	/**
	 * 县
	 */
	private String areaCode;

	/**
	 * 常用地址
	 */
	private String commonlyAddress;

	/**
	 * gmtCreate
	 */
	private String gmtCreate;

	/**
	 * gmtModified
	 */
	private String  gmtModified;

	/**
	 * 备注
	 */
	private String memo;

	/**
	 * 资料状态(0待审核,1已审核,2已发布,3已归档)
	 */
	private String dataState;

	/**
	 * 租户编号
	 */
	private String tenantCode;

	/**
	 * 渠道编号
	 */
	private String channelCode;

	/**
	 * 应用管理编号
	 */
	private String appmanageIcode;

	/**
	 * Returns the boxed id, which is null when the no-argument constructor was used and nothing
	 * set it.
	 */
	public  Integer getDaUserinfoId(){
		return this.daUserinfoId;
	}
	public  void setDaUserinfoId(Integer daUserinfoId){
		this.daUserinfoId = daUserinfoId;
	}
	public  String getUserinfoCode(){
		return this.userinfoCode;
	}
	public  void setUserinfoCode(String userinfoCode){
		this.userinfoCode = userinfoCode;
	}
	public  String getWechatName(){
		return this.wechatName;
	}
	public  void setWechatName(String wechatName){
		this.wechatName = wechatName;
	}
	public  String getVipCard(){
		return this.vipCard;
	}
	public  void setVipCard(String vipCard){
		this.vipCard = vipCard;
	}
	public  String getVofflineCard(){
		return this.vofflineCard;
	}
	public  void setVofflineCard(String vofflineCard){
		this.vofflineCard = vofflineCard;
	}
	public  String getVipName(){
		return this.vipName;
	}
	public  void setVipName(String vipName){
		this.vipName = vipName;
	}
	public  String getVipPhone(){
		return this.vipPhone;
	}
	public  void setVipPhone(String vipPhone){
		this.vipPhone = vipPhone;
	}
	public  String getVipLevel(){
		return this.vipLevel;
	}
	public  void setVipLevel(String vipLevel){
		this.vipLevel = vipLevel;
	}
	public  String getVipLevelOverdue(){
		return this.vipLevelOverdue;
	}
	public  void setVipLevelOverdue(String vipLevelOverdue){
		this.vipLevelOverdue = vipLevelOverdue;
	}
	/**
	 * Getters like this one are what compareFields invokes through reflection; the returned
	 * BigDecimal is then compared with equals, not compareTo.
	 */
	public  BigDecimal getVipGrowthVal(){
		return this.vipGrowthVal;
	}
	public  void setVipGrowthVal(BigDecimal vipGrowthVal){
		this.vipGrowthVal = vipGrowthVal;
	}
	public  String getVipGender(){
		return this.vipGender;
	}
	public  void setVipGender(String vipGender){
		this.vipGender = vipGender;
	}
	public  String getVipEmail(){
		return this.vipEmail;
	}
	public  void setVipEmail(String vipEmail){
		this.vipEmail = vipEmail;
	}
	public  String getDateBirth(){
		return this.dateBirth;
	}
	public  void setDateBirth(String dateBirth){
		this.dateBirth = dateBirth;
	}
	public  String getUnionId(){
		return this.unionId;
	}
	public  void setUnionId(String unionId){
		this.unionId = unionId;
	}
	public  String getVipDesc(){
		return this.vipDesc;
	}
	public  void setVipDesc(String vipDesc){
		this.vipDesc = vipDesc;
	}
	public  String getVipAge(){
		return this.vipAge;
	}
	public  void setVipAge(String vipAge){
		this.vipAge = vipAge;
	}
	public  String getLifeCycle(){
		return this.lifeCycle;
	}
	public  void setLifeCycle(String lifeCycle){
		this.lifeCycle = lifeCycle;
	}
	public  Integer getVipStatus(){
		return this.vipStatus;
	}
	public  void setVipStatus(Integer vipStatus){
		this.vipStatus = vipStatus;
	}
	public  Integer getAccountStatus(){
		return this.accountStatus;
	}
	public  void setAccountStatus(Integer accountStatus){
		this.accountStatus = accountStatus;
	}
	/**
	 * Returns a String even though it holds a balance; any arithmetic must parse it first, and
	 * compareFields compares it as text, so "10" and "10.00" differ.
	 */
	public  String getStoredValNumber(){
		return this.storedValNumber;
	}
	public  void setStoredValNumber(String storedValNumber){
		this.storedValNumber = storedValNumber;
	}
	public  String getStoredValMoney(){
		return this.storedValMoney;
	}
	public  void setStoredValMoney(String storedValMoney){
		this.storedValMoney = storedValMoney;
	}
	public  BigDecimal getIntegral(){
		return this.integral;
	}
	public  void setIntegral(BigDecimal integral){
		this.integral = integral;
	}
	public  String getOpenCardTime(){
		return this.openCardTime;
	}
	public  void setOpenCardTime(String openCardTime){
		this.openCardTime = openCardTime;
	}
	public  String getWechatOpenCardScenario(){
		return this.wechatOpenCardScenario;
	}
	public  void setWechatOpenCardScenario(String wechatOpenCardScenario){
		this.wechatOpenCardScenario = wechatOpenCardScenario;
	}
	public  String getOpenCardShoppersNo(){
		return this.openCardShoppersNo;
	}
	public  void setOpenCardShoppersNo(String openCardShoppersNo){
		this.openCardShoppersNo = openCardShoppersNo;
	}
	public  String getWechatBindingTime(){
		return this.wechatBindingTime;
	}
	public  void setWechatBindingTime(String wechatBindingTime){
		this.wechatBindingTime = wechatBindingTime;
	}
	public  String getExclusiveShoppersNo(){
		return this.exclusiveShoppersNo;
	}
	public  void setExclusiveShoppersNo(String exclusiveShoppersNo){
		this.exclusiveShoppersNo = exclusiveShoppersNo;
	}
	public  String getExclusiveShoppersName(){
		return this.exclusiveShoppersName;
	}
	public  void setExclusiveShoppersName(String exclusiveShoppersName){
		this.exclusiveShoppersName = exclusiveShoppersName;
	}
	public  String getInvitationShoppersNo(){
		return this.invitationShoppersNo;
	}
	public  void setInvitationShoppersNo(String invitationShoppersNo){
		this.invitationShoppersNo = invitationShoppersNo;
	}
	public  String getLatelyConsumptionDate(){
		return this.latelyConsumptionDate;
	}
	public  void setLatelyConsumptionDate(String latelyConsumptionDate){
		this.latelyConsumptionDate = latelyConsumptionDate;
	}
	public  String getLatelyConsumptionMoney(){
		return this.latelyConsumptionMoney;
	}
	public  void setLatelyConsumptionMoney(String latelyConsumptionMoney){
		this.latelyConsumptionMoney = latelyConsumptionMoney;
	}
	public  String getLatelyConsumptionNumber(){
		return this.latelyConsumptionNumber;
	}
	public  void setLatelyConsumptionNumber(String latelyConsumptionNumber){
		this.latelyConsumptionNumber = latelyConsumptionNumber;
	}
	public  String getLatelyConsumptionDiscount(){
		return this.latelyConsumptionDiscount;
	}
	public  void setLatelyConsumptionDiscount(String latelyConsumptionDiscount){
		this.latelyConsumptionDiscount = latelyConsumptionDiscount;
	}
	public  String getLatelyUnitPrice(){
		return this.latelyUnitPrice;
	}
	public  void setLatelyUnitPrice(String latelyUnitPrice){
		this.latelyUnitPrice = latelyUnitPrice;
	}
	public  String getNumberFirstPurchase(){
		return this.numberFirstPurchase;
	}
	public  void setNumberFirstPurchase(String numberFirstPurchase){
		this.numberFirstPurchase = numberFirstPurchase;
	}
	public  String getFirstOrderConsumptionAmount(){
		return this.firstOrderConsumptionAmount;
	}
	public  void setFirstOrderConsumptionAmount(String firstOrderConsumptionAmount){
		this.firstOrderConsumptionAmount = firstOrderConsumptionAmount;
	}
	public  String getFirstOrderConsumptionDate(){
		return this.firstOrderConsumptionDate;
	}
	public  void setFirstOrderConsumptionDate(String firstOrderConsumptionDate){
		this.firstOrderConsumptionDate = firstOrderConsumptionDate;
	}
	public  String getAverageUnitPriceCustomer(){
		return this.averageUnitPriceCustomer;
	}
	public  void setAverageUnitPriceCustomer(String averageUnitPriceCustomer){
		this.averageUnitPriceCustomer = averageUnitPriceCustomer;
	}
	public  String getMinimumUnitPrice(){
		return this.minimumUnitPrice;
	}
	public  void setMinimumUnitPrice(String minimumUnitPrice){
		this.minimumUnitPrice = minimumUnitPrice;
	}
	public  String getDiscount(){
		return this.discount;
	}
	public  void setDiscount(String discount){
		this.discount = discount;
	}
	public  String getAverageSinglePiece(){
		return this.averageSinglePiece;
	}
	public  void setAverageSinglePiece(String averageSinglePiece){
		this.averageSinglePiece = averageSinglePiece;
	}
	/**
	 * The introspector turns getNumberConsumption1 into the property name numberConsumption1, so
	 * the digit stays in the key used by compareFields.
	 */
	public  String getNumberConsumption1(){
		return this.numberConsumption1;
	}
	public  void setNumberConsumption1(String numberConsumption1){
		this.numberConsumption1 = numberConsumption1;
	}
	public  String getAverageUnitPriceAmount(){
		return this.averageUnitPriceAmount;
	}
	public  void setAverageUnitPriceAmount(String averageUnitPriceAmount){
		this.averageUnitPriceAmount = averageUnitPriceAmount;
	}
	public  String getNumberConsumption2(){
		return this.numberConsumption2;
	}
	public  void setNumberConsumption2(String numberConsumption2){
		this.numberConsumption2 = numberConsumption2;
	}
	public  String getBiggestUnitPrice(){
		return this.biggestUnitPrice;
	}
	public  void setBiggestUnitPrice(String biggestUnitPrice){
		this.biggestUnitPrice = biggestUnitPrice;
	}
	public  String getPurchaseQuantity(){
		return this.purchaseQuantity;
	}
	public  void setPurchaseQuantity(String purchaseQuantity){
		this.purchaseQuantity = purchaseQuantity;
	}
	public  String getConsumptionAmount(){
		return this.consumptionAmount;
	}
	public  void setConsumptionAmount(String consumptionAmount){
		this.consumptionAmount = consumptionAmount;
	}
	public  String getFinalReturnVisitTime(){
		return this.finalReturnVisitTime;
	}
	public  void setFinalReturnVisitTime(String finalReturnVisitTime){
		this.finalReturnVisitTime = finalReturnVisitTime;
	}
	public  String getSpecialVip(){
		return this.specialVip;
	}
	public  void setSpecialVip(String specialVip){
		this.specialVip = specialVip;
	}
	public  String getWechatPublicStatus(){
		return this.wechatPublicStatus;
	}
	public  void setWechatPublicStatus(String wechatPublicStatus){
		this.wechatPublicStatus = wechatPublicStatus;
	}
	public  String getVipHeight(){
		return this.vipHeight;
	}
	public  void setVipHeight(String vipHeight){
		this.vipHeight = vipHeight;
	}
	public  String getVipWeight(){
		return this.vipWeight;
	}
	public  void setVipWeight(String vipWeight){
		this.vipWeight = vipWeight;
	}
	public  String getChildrenStatus(){
		return this.childrenStatus;
	}
	public  void setChildrenStatus(String childrenStatus){
		this.childrenStatus = childrenStatus;
	}
	public  String getMarriageStatus(){
		return this.marriageStatus;
	}
	public  void setMarriageStatus(String marriageStatus){
		this.marriageStatus = marriageStatus;
	}
	public  String getVipProfessional(){
		return this.vipProfessional;
	}
	public  void setVipProfessional(String vipProfessional){
		this.vipProfessional = vipProfessional;
	}
	public  String getCustomerPosture(){
		return this.customerPosture;
	}
	public  void setCustomerPosture(String customerPosture){
		this.customerPosture = customerPosture;
	}
	public  String getPricePreferences(){
		return this.pricePreferences;
	}
	public  void setPricePreferences(String pricePreferences){
		this.pricePreferences = pricePreferences;
	}
	public  String getCategoryPreferences(){
		return this.categoryPreferences;
	}
	public  void setCategoryPreferences(String categoryPreferences){
		this.categoryPreferences = categoryPreferences;
	}
	public  String getCustomerCharacter(){
		return this.customerCharacter;
	}
	public  void setCustomerCharacter(String customerCharacter){
		this.customerCharacter = customerCharacter;
	}
	public  String getUstomerPreferences(){
		return this.ustomerPreferences;
	}
	public  void setUstomerPreferences(String ustomerPreferences){
		this.ustomerPreferences = ustomerPreferences;
	}
	public  String getWearingOccasion(){
		return this.wearingOccasion;
	}
	public  void setWearingOccasion(String wearingOccasion){
		this.wearingOccasion = wearingOccasion;
	}
	/**
	 * The vipKey, vipVal, vipUrl and vipMemo groups are independent fields; nothing in this class
	 * ties vipKey1 to vipVal1, so any pairing between them is kept by callers.
	 */
	public  String getVipKey1(){
		return this.vipKey1;
	}
	public  void setVipKey1(String vipKey1){
		this.vipKey1 = vipKey1;
	}
	public  String getVipKey2(){
		return this.vipKey2;
	}
	public  void setVipKey2(String vipKey2){
		this.vipKey2 = vipKey2;
	}
	public  String getVipKey3(){
		return this.vipKey3;
	}
	public  void setVipKey3(String vipKey3){
		this.vipKey3 = vipKey3;
	}
	public  String getVipKey4(){
		return this.vipKey4;
	}
	public  void setVipKey4(String vipKey4){
		this.vipKey4 = vipKey4;
	}
	public  String getVipKey5(){
		return this.vipKey5;
	}
	public  void setVipKey5(String vipKey5){
		this.vipKey5 = vipKey5;
	}
	public  String getVipVal1(){
		return this.vipVal1;
	}
	public  void setVipVal1(String vipVal1){
		this.vipVal1 = vipVal1;
	}
	public  String getVipVal2(){
		return this.vipVal2;
	}
	public  void setVipVal2(String vipVal2){
		this.vipVal2 = vipVal2;
	}
	public  String getVipVal3(){
		return this.vipVal3;
	}
	public  void setVipVal3(String vipVal3){
		this.vipVal3 = vipVal3;
	}
	public  String getVipVal4(){
		return this.vipVal4;
	}
	public  void setVipVal4(String vipVal4){
		this.vipVal4 = vipVal4;
	}
	public  String getVipVal5(){
		return this.vipVal5;
	}
	public  void setVipVal5(String vipVal5){
		this.vipVal5 = vipVal5;
	}
	public  String getVipUrl1(){
		return this.vipUrl1;
	}
	public  void setVipUrl1(String vipUrl1){
		this.vipUrl1 = vipUrl1;
	}
	public  String getVipUrl2(){
		return this.vipUrl2;
	}
	public  void setVipUrl2(String vipUrl2){
		this.vipUrl2 = vipUrl2;
	}
	public  String getVipUrl3(){
		return this.vipUrl3;
	}
	public  void setVipUrl3(String vipUrl3){
		this.vipUrl3 = vipUrl3;
	}
	public  String getVipUrl4(){
		return this.vipUrl4;
	}
	public  void setVipUrl4(String vipUrl4){
		this.vipUrl4 = vipUrl4;
	}
	public  String getVipUrl5(){
		return this.vipUrl5;
	}
	public  void setVipUrl5(String vipUrl5){
		this.vipUrl5 = vipUrl5;
	}
	public  String getVipMemo1(){
		return this.vipMemo1;
	}
	public  void setVipMemo1(String vipMemo1){
		this.vipMemo1 = vipMemo1;
	}
	public  String getVipMemo2(){
		return this.vipMemo2;
	}
	public  void setVipMemo2(String vipMemo2){
		this.vipMemo2 = vipMemo2;
	}
	public  String getVipMemo3(){
		return this.vipMemo3;
	}
	public  void setVipMemo3(String vipMemo3){
		this.vipMemo3 = vipMemo3;
	}
	public  String getVipMemo4(){
		return this.vipMemo4;
	}
	public  void setVipMemo4(String vipMemo4){
		this.vipMemo4 = vipMemo4;
	}
	public  String getVipMemo5(){
		return this.vipMemo5;
	}
	public  void setVipMemo5(String vipMemo5){
		this.vipMemo5 = vipMemo5;
	}
	public  String getProvinceName(){
		return this.provinceName;
	}
	public  void setProvinceName(String provinceName){
		this.provinceName = provinceName;
	}
	public  String getAreaName(){
		return this.areaName;
	}
	public  void setAreaName(String areaName){
		this.areaName = areaName;
	}
	public  String getCityName(){
		return this.cityName;
	}
	public  void setCityName(String cityName){
		this.cityName = cityName;
	}
	public  String getProvinceCode(){
		return this.provinceCode;
	}
	public  void setProvinceCode(String provinceCode){
		this.provinceCode = provinceCode;
	}
	public  String getCityCode(){
		return this.cityCode;
	}
	public  void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}
	public  String getAreaCode(){
		return this.areaCode;
	}
	public  void setAreaCode(String areaCode){
		this.areaCode = areaCode;
	}
	public  String getCommonlyAddress(){
		return this.commonlyAddress;
	}
	public  void setCommonlyAddress(String commonlyAddress){
		this.commonlyAddress = commonlyAddress;
	}
	/**
	 * Returns the creation time string unchanged; this class never parses it.
	 */
	public  String getGmtCreate(){
		return this.gmtCreate;
	}
	public  void setGmtCreate(String gmtCreate){
		this.gmtCreate = gmtCreate;
	}
	public  String getGmtModified(){
		return this.gmtModified;
	}
	public  void setGmtModified(String gmtModified){
		this.gmtModified = gmtModified;
	}
	public  String getMemo(){
		return this.memo;
	}
	public  void setMemo(String memo){
		this.memo = memo;
	}
	public  String getDataState(){
		return this.dataState;
	}
	/**
	 * Accepts any string; the codes listed on the field are not checked here.
	 */
	public  void setDataState(String dataState){
		this.dataState = dataState;
	}
	public  String getTenantCode(){
		return this.tenantCode;
	}
	public  void setTenantCode(String tenantCode){
		// Like every setter here, stores the argument as is, with no trimming, so " A" and "A"
		// would differ under compareFields.
		this.tenantCode = tenantCode;
	}
	public  String getChannelCode(){
		return this.channelCode;
	}
	public  void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}
	/**
	 * Last getter in the class; because compareFields stops introspection at Object, getClass does
	 * not appear as a property, and only these get methods feed the diff.
	 */
	public  String getAppmanageIcode(){
		return this.appmanageIcode;
	}
	public  void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}


	/***
	 *
	 * @param oldObject 旧对象
	 * @param newObject 新对象
	 * @return  所有不一致的字段
	 */
	public  static  Map<String, Map<String,Object>> compareFields(Object oldObject,Object newObject){

		// Stays null unless both arguments share one runtime class, so callers must tell a null
		// result (classes differ, or a null argument made getClass throw) apart from an empty map
		// (same class, no differences).
		Map<String, Map<String,Object>> map = null;

		try {
			// Compares exact runtime classes with ==, so a subclass instance against a base-class
			// instance is not diffed at all; if either argument is null, a NullPointerException is
			// thrown here and the catch below absorbs it.
			if(oldObject.getClass()==newObject.getClass()){

				// Created only after the class check, so from here on the method returns a map,
				// which may be partial if a later step throws.
				map = new HashMap<String, Map<String,Object>>();

				// Introspection uses Object as the stop class, so the inherited class property
				// from getClass is left out; properties come from getter methods rather than
				// fields, and the same read method is then called on both objects, which is valid
				// because they share this class.
				Class<?> clazz = oldObject.getClass();
				/*获取所有属性*/
				PropertyDescriptor[] pds = Introspector.getBeanInfo(clazz, Object.class).getPropertyDescriptors();
				// Visits every property of the class; the order of descriptors does not affect the
				// result, since entries go into a HashMap whose iteration order is unspecified.
				for (PropertyDescriptor pd : pds) {
					/*属性名*/
					String name = pd.getName();
					/*读方法*/
					Method readMethod = pd.getReadMethod();
					/*在旧对象上调用get方法等同于获得旧对象的属性值*/
					Object oldValue = readMethod.invoke(oldObject);
					/*在新对象上调用get方法等同于获得新对象的属性值*/
					Object newValue = readMethod.invoke(newObject);

					// Both values are null: the property is unset on both sides and gets no entry.
					if(oldValue==null&&newValue==null){
						continue;
					}
					/*旧值为null,新值不为null,表示属性完成了初始化*/
					if(oldValue==null&&newValue!=null){
						// Old value null and new value set: the entry is recorded with oldValue
						// null, so vipName going from null to "A" yields vipName ->
						// {oldValue=null, newValue=A}.
						Map<String,Object> valueMap = new HashMap<String, Object>();
						valueMap.put("oldValue",oldValue);
						valueMap.put("newValue",newValue);
						// The key is the bean property name, such as vipPhone, and each name
						// occurs once among the descriptors, so an entry is never overwritten.
						map.put(name,valueMap);
					}else {
						/*非空情况下,旧值和新值不一致*/
						if(!oldValue.equals(newValue)){
							// Reached only when the old value is non-null and its equals rejects
							// the new one; a new value of null also lands here because
							// equals(null) is false, giving an entry such as {oldValue=1,
							// newValue=null}. For BigDecimal values 2.5 and 2.50, equals fails on
							// scale and an entry is made.
							Map<String,Object> valueMap = new HashMap<String, Object>();
							valueMap.put("oldValue",oldValue);
							valueMap.put("newValue",newValue);
							map.put(name,valueMap);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure in introspection or in a getter ends the scan: the stack trace is
			// printed, no exception reaches the caller, and the map in whatever state it reached
			// is returned.
			e.printStackTrace();
		}
		// Returns null, an empty map, or one entry per differing property; the value maps hold the
		// very objects the getters returned.
		return map;
	}

	/**
	 * Prints the integers from 2 through 34, one per line, 33 lines in all; it builds no instance
	 * and calls nothing else in the class.
	 */
	public static void main(String[] args) {
		// The bound is inclusive, so i takes 34 as its last value.
		for (int i = 2;i<=34;i++){
			System.out.println(i);
		}
	}
}
