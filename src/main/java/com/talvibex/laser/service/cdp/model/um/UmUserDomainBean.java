/*
 * Collects a userinfo profile as forty-five String properties, covering identity and certificate
 * fields, contact and address parts, personal and preference attributes, accumulated totals, store
 * and guide links, pictures and times. Every field is typed String, even ones that look numeric or
 * time-like, so the bean holds text exactly as given and does no parsing or validation. All fields
 * start null, and each setter replaces the value outright. There is no equals override, so two
 * beans with identical fields are still unequal under equals.
 */
package com.talvibex.laser.service.cdp.model.um;

public class UmUserDomainBean {
	private String userinfoCompname;
	/**
	 * userinfoCertNo, userinfoCert2No, userinfoCert1Url and userinfoCertUrl are four separate
	 * fields; setting one leaves the others unchanged, and nothing pairs a number with a url.
	 */
	private String userinfoCertNo;
	private String userinfoCode;
	/**
	 * The channel field here is named userinfoChannelcode, while UmUserInfo uses channelCode, so a
	 * property copy that matches by name would not pair the two.
	 */
	private String userinfoChannelcode;
	/**
	 * The phone field is named userPhone here but userinfoPhone in UmUserInfo, so a copy between
	 * them by property name would skip it.
	 */
	private String userPhone;
	private String fax;
	/**
	 * roadName, companyAddress, roadCode, provinceName, cityName and areaName are independent
	 * Strings; nothing here builds a full address from them or keeps a name in step with its code.
	 */
	private String roadName;
	private String companyAddress;
	private String roadCode;
	private String provinceName;
	private String cityName;
	private String areaName;
	private String describe;
	private String userinfoEmail;
	/**
	 * height and weight are text rather than numbers, so comparing them as Strings orders "100"
	 * before "99"; parse them before any numeric use.
	 */
	private String height;
	private String weight;
	/**
	 * children and marital are Strings with no allowed-value check, so any text, empty or null, is
	 * accepted.
	 */
	private String children;
	private String marital;
	private String occupation;
	/**
	 * customerPosture through dressOccasion hold text as given; nothing here splits entries that
	 * hold several values or checks them against a list.
	 */
	private String customerPosture;
	private String pricePreference;
	private String categoryPreference;
	private String customerPersonality;
	private String customerPreferences;
	private String dressOccasion;
	private String userinfoCert2No;
	private String userinfoCert1Url;
	private String userinfoCertUrl;
	/**
	 * accumulatedFrequency, accumulatedMoney and storedBalance are Strings, so arithmetic needs
	 * parsing first: new BigDecimal("12.50") works, while text such as "12,50" makes that
	 * constructor throw NumberFormatException.
	 */
	private String accumulatedFrequency;
	private String accumulatedMoney;
	private String storedBalance;
	private String lifeCycle;
	private String storeCode;
	private String unionId;
	/**
	 * userinfoLogo and userinfoPicpath are separate Strings, so setting one does not fill the
	 * other.
	 */
	private String userinfoLogo;
	private String userinfoPicpath;
	/**
	 * cardOpeningGuide and cardOpeningName are separate fields, so updating one leaves the other
	 * as it was.
	 */
	private String cardOpeningGuide;
	private String cardOpeningName;
	/**
	 * This field and invitationTime hold times as Strings in whatever format the caller used, so
	 * comparing two of them as Strings orders them correctly only when both follow the same
	 * zero-padded pattern.
	 */
	private String wechatBindingTime;
	/**
	 * userinfoDiscode is a String separate from userinfoCode; the bean neither derives one from
	 * the other nor checks them against each other.
	 */
	private String userinfoDiscode;
	/**
	 * invitationGuideName, exclusiveShoppingGuide and exclusiveShoppingName are set independently,
	 * so nothing keeps a guide value and its name consistent.
	 */
	private String invitationGuideName;
	private String exclusiveShoppingGuide;
	private String exclusiveShoppingName;
	private String invitationTime;
	private String userinfoOpcode;

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getMarital() {
		return marital;
	}

	public void setMarital(String marital) {
		this.marital = marital;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCustomerPosture() {
		return customerPosture;
	}

	public void setCustomerPosture(String customerPosture) {
		this.customerPosture = customerPosture;
	}

	public String getPricePreference() {
		return pricePreference;
	}

	public void setPricePreference(String pricePreference) {
		this.pricePreference = pricePreference;
	}

	public String getCategoryPreference() {
		return categoryPreference;
	}

	public void setCategoryPreference(String categoryPreference) {
		this.categoryPreference = categoryPreference;
	}

	public String getCustomerPersonality() {
		return customerPersonality;
	}

	public void setCustomerPersonality(String customerPersonality) {
		this.customerPersonality = customerPersonality;
	}

	public String getCustomerPreferences() {
		return customerPreferences;
	}

	public void setCustomerPreferences(String customerPreferences) {
		this.customerPreferences = customerPreferences;
	}

	public String getDressOccasion() {
		return dressOccasion;
	}

	public void setDressOccasion(String dressOccasion) {
		this.dressOccasion = dressOccasion;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getAccumulatedFrequency() {
		return accumulatedFrequency;
	}

	public void setAccumulatedFrequency(String accumulatedFrequency) {
		this.accumulatedFrequency = accumulatedFrequency;
	}

	public String getAccumulatedMoney() {
		return accumulatedMoney;
	}

	public void setAccumulatedMoney(String accumulatedMoney) {
		this.accumulatedMoney = accumulatedMoney;
	}

	public String getStoredBalance() {
		return storedBalance;
	}

	public void setStoredBalance(String storedBalance) {
		this.storedBalance = storedBalance;
	}

	public String getLifeCycle() {
		return lifeCycle;
	}

	public void setLifeCycle(String lifeCycle) {
		this.lifeCycle = lifeCycle;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getUserinfoLogo() {
		return userinfoLogo;
	}

	public void setUserinfoLogo(String userinfoLogo) {
		this.userinfoLogo = userinfoLogo;
	}

	public String getUserinfoPicpath() {
		return userinfoPicpath;
	}

	public void setUserinfoPicpath(String userinfoPicpath) {
		this.userinfoPicpath = userinfoPicpath;
	}

	public String getCardOpeningGuide() {
		return cardOpeningGuide;
	}

	public void setCardOpeningGuide(String cardOpeningGuide) {
		this.cardOpeningGuide = cardOpeningGuide;
	}

	public String getCardOpeningName() {
		return cardOpeningName;
	}

	public void setCardOpeningName(String cardOpeningName) {
		this.cardOpeningName = cardOpeningName;
	}

	public String getWechatBindingTime() {
		return wechatBindingTime;
	}

	public void setWechatBindingTime(String wechatBindingTime) {
		this.wechatBindingTime = wechatBindingTime;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getInvitationGuideName() {
		return invitationGuideName;
	}

	public void setInvitationGuideName(String invitationGuideName) {
		this.invitationGuideName = invitationGuideName;
	}

	public String getExclusiveShoppingGuide() {
		return exclusiveShoppingGuide;
	}

	public void setExclusiveShoppingGuide(String exclusiveShoppingGuide) {
		this.exclusiveShoppingGuide = exclusiveShoppingGuide;
	}

	public String getExclusiveShoppingName() {
		return exclusiveShoppingName;
	}

	public void setExclusiveShoppingName(String exclusiveShoppingName) {
		this.exclusiveShoppingName = exclusiveShoppingName;
	}

	public String getInvitationTime() {
		return invitationTime;
	}

	public void setInvitationTime(String invitationTime) {
		this.invitationTime = invitationTime;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}
}
