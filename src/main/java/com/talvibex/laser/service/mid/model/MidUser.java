/*
 * Holds forty-three values for one user record as a serializable bean. These cover identity and
 * contact fields, level and type codes, several BigDecimal amounts, region names paired with
 * region codes, parent and company fields, a gmtValid Date, and the usual state and audit fields.
 * Each getter returns its own field and each setter overwrites only that field, so nothing keeps a
 * name in step with its code or one amount in step with another. All fields are object types and
 * start as null, and no setter trims, validates or converts input.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidUser: the properties its callers get and set.
 */
public class MidUser implements Serializable {

	/**
	 * Kept at 1L so that adding or removing fields keeps older serialized forms loadable, with new
	 * fields read as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer userId;
	private String userCode;
	private String userName;
	private String userPhone;
	/**
	 * userinfoLevel and userinfoType are Integer, so each can be null; unboxing either in
	 * arithmetic or a switch throws NullPointerException when it is unset.
	 */
	private Integer userinfoLevel;
	private Integer userinfoType;
	/**
	 * The BigDecimal fields keep whatever scale they are given, so amounts like 1.5 and 1.50
	 * differ under equals and hashCode yet compareTo returns 0; compare them with compareTo.
	 */
	private BigDecimal faccountAmount;
	private BigDecimal upointsNum;
	/**
	 * Age is a String, not a number, so comparisons need parsing; as text "9" sorts after "10".
	 */
	private String age;
	private String userSex;
	private BigDecimal addMoney;
	private BigDecimal addAmount;
	private BigDecimal addIntegral;
	private BigDecimal reputation;
	/**
	 * Names and codes for province, city and area are separate fields with their own setters, so
	 * updating a code does not update the matching name and callers must set both.
	 */
	private String provinceName;
	private String perganaCode;
	private String perganaName;
	private String areaName;
	private String cityName;
	private String provinceCode;
	private String cityCode;
	private String areaCode;
	private String companyAddress;
	/**
	 * Kept as a String like userPhone, so leading zeros and a plus sign survive, which a numeric
	 * type would drop.
	 */
	private String recommendPhone;
	private String card;
	private String userOpenid;
	private String proappCode;
	/**
	 * The field is named number but typed String, so its content is not restricted to digits here.
	 */
	private String number;
	/**
	 * Parent code and name are stored independently, and nothing here checks that the code refers
	 * to an existing record or that it differs from userCode.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoCompname;
	private String userinfoScope;
	private String userinfoEmail;
	private String userinfoCorp;
	private String userinfoCoid;
	/**
	 * Date is mutable and stored by reference, so after setGmtValid the caller and this object
	 * share one gmtValid instance.
	 */
	private Date gmtValid;
	private String userPcode;
	private String tenantCode;
	private String userinfoQuality;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public Integer getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public BigDecimal getAddMoney() {
		return addMoney;
	}

	public void setAddMoney(BigDecimal addMoney) {
		this.addMoney = addMoney;
	}

	public BigDecimal getAddAmount() {
		return addAmount;
	}

	public void setAddAmount(BigDecimal addAmount) {
		this.addAmount = addAmount;
	}

	public BigDecimal getAddIntegral() {
		return addIntegral;
	}

	public void setAddIntegral(BigDecimal addIntegral) {
		this.addIntegral = addIntegral;
	}

	public BigDecimal getReputation() {
		return reputation;
	}

	public void setReputation(BigDecimal reputation) {
		this.reputation = reputation;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getPerganaCode() {
		return perganaCode;
	}

	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}

	public String getPerganaName() {
		return perganaName;
	}

	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getRecommendPhone() {
		return recommendPhone;
	}

	public void setRecommendPhone(String recommendPhone) {
		this.recommendPhone = recommendPhone;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getNumber() {
		return number;
	}

	/**
	 * Stores the argument as is; null and empty strings are both accepted.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public Date getGmtValid() {
		return gmtValid;
	}

	/**
	 * No check that the Date is in the future or after gmtCreate; any value, or null, is kept.
	 */
	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	/**
	 * userinfoQuality is a String code with no allowed values listed here, so any text is
	 * accepted.
	 */
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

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

	/**
	 * No equals or hashCode is declared anywhere in the class, so two MidUser objects with the
	 * same field values are distinct as set elements or map keys.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
