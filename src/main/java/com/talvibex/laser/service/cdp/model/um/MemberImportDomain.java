/*
 * Carries one member record for an import as a flat bag of text fields and one Integer flag, and
 * extends BaseDomain. Each getter and setter only reads or assigns its own field. None of them
 * converts, trims or checks a value, so data leaves exactly as it came in. Counts, money amounts,
 * rates, times and dates are all held as String, so parsing and range checks fall to the code that
 * fills or reads the object. Every field starts as null and stays null until its setter runs. No
 * call order is needed, and setting a field twice keeps only the last value.
 */
package com.talvibex.laser.service.cdp.model.um;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Mapping code can create
 * an empty instance and then fill only the columns it has, leaving the others null.
 */
public class MemberImportDomain extends BaseDomain {

    /**
     * Height is plain text with no unit or numeric check. "175" and "175cm" are both accepted and
     * stored as given.
     */
    private String height;//身高

    /**
     * Age is kept as text, so sorting or comparing two ages as strings goes by characters. "9"
     * sorts after "10" unless the reader parses them first.
     */
    private String age;//年龄
    /**
     * 简介描述
     */
    private String describe;
    /**
     * Weight follows the same rule as height: free text, no unit enforced, null when the source
     * gave nothing.
     */
    private String weight;//体重
    /**
     * Marital status is not limited to a fixed set of values. Any string, including an empty one,
     * is stored unchanged.
     */
    private String marital;//婚姻状况
    /**
     * Whether the member has children is held as text rather than a boolean. Readers must agree on
     * the encoding the importer writes.
     */
    private String children;//有无子女
    /**
     * Occupation is free text with no length limit in this class.
     */
    private String occupation;//职业
    /**
     * This and the preference fields below are independent profile strings. None is derived from
     * another, and setting one never clears the others.
     */
    private String customerPosture;//顾客姿势
    /**
     * Price preference is text, not a number range. A reader that needs bounds has to parse
     * whatever format the import supplied.
     */
    private String pricePreference;//价格偏好
    /**
     * Category preference holds whatever string the source gave; no list splitting is done here.
     */
    private String categoryPreference;//品类偏好
    /**
     * Personality is a descriptive string that is stored without any normalisation.
     */
    private String customerPersonality;//顾客个性
    /**
     * Clothing preference is a separate field from category preference. Both can be set
     * independently.
     */
    private String customerPreferences;//顾客服装偏好
    /**
     * Dress occasion is free text like the other profile fields.
     */
    private String dressOccasion;//穿着场合
    /**
     * The field name starts with an uppercase letter, but its accessors are getUnionId and
     * setUnionId. Accessor-based bean tools therefore see a property named unionId, while
     * field-based reflection sees UnionId. Renaming either side changes which name mapping code
     * has to use.
     */
    private String UnionId;

    /**
     * 累计次数
     */
    private String accumulatedFrequency;
    /**
     * 累计金额
     */
    private String accumulatedMoney;
    /**
     * 储值余额
     */
    private String storedBalance;// 储值余额

    /**
     * 生命周期
     */
    private String lifeCycle;

    /** 开卡导购*/
    private String cardOpeningGuide;
    /** 开卡导购名称*/
    private String cardOpeningName;
    /** 绑定微信时间*/
    private String wechatBindingTime;
    /** 专属导购*/
    private String exclusiveShoppingGuide;
    /** 专属导购名称*/
    private String exclusiveShoppingName;
    /** 邀请导购名称*/
    private String invitationGuideName;
    /** 邀请时间*/
    private String invitationTime;

    /**
     * 微信 微信头像
     */
    private String userinfoPicpath;



    /**
     * 最近消费件数
     */
    private String recentlyConsumedNumber;
    /**
     * 最近消费单价
     */
    private String latestUnitPrice;
    /**
     * 最初消费件数
     */
    private String firstConsumedNumber;
    /**
     * 最初消费金额
     */
    private String firstConsumedMoney;
    /**
     * 最初消费日期
     */
    private String firstConsumedDate;

    /**
     * 最近消费折扣率
     */
    private String recentConsumptionDiscountRate;
    /**
     * 月均最近价位
     */
    private String averageMonthsRecentPrice;
    /**
     * 月均消费金额
     */
    private String averageMonthsMoney;
    /**
     * 月均折扣
     */
    private String averageMonthsDiscount;
    /**
     * 经营名片
     */
    private String userinfoIntroduction;
    /**
     * 月均单品数
     */
    private String averageMonthsSingleton;
    /**
     * 月均消费次数
     */
    private String averageMonthsConsumptionTimes;
    /**
     * 月均件数
     */
    private String averageMonthsParts;
    /**
     * 月均消费次数(排除1元消费)
     */
    private String averageMonthsConsumptionTimesExcluding;
    /**
     * 月均最高消费金额
     */
    private String averageMonthsMaximumMoney;
    /**
     * 附加活动-特殊会员
     */
    private String specialMember;
    /**
     * 官方账号状态
     */
    private String officialAccountStatus;
    /**
     * 月均购买件数
     */
    private String averageMonthsPurchasedNumber;
    /**
     * 月均消耗
     */
    private String averageMonthsConsumptionAmount;

    /**
     * 最后回访时间
     */
    private String lastReturnVisitTime;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 门店编号
     */
    private String storeCode;


    /**
     * 顾客开卡日期
     */
    private String cardDate;
    /**
     * 顾客邀请码
     */
    private String invitationCode;

    /**
     * 顾客消费金额
     */
    private String consumptionMoney;

    /**
     * 实体卡号保存
     */
    private String offlineCardNumber;

    /**保存会员地址 */
    private String address ;
    /**用户登录时间 */
    private String userinfoLoginDate;

    /**是否关注微会员*/
    private Integer followOfficialAccount;
    /**
     * Province, city and area names are kept as three separate strings apart from the free-form
     * address field. Nothing here keeps them consistent with one another or with the address.
     */
    private String memberProvinceName;//省名称
    /**
     * County or district name. It may be set while province or city stays null, because no setter
     * checks the others.
     */
    private String memberAreaName;//县或区名称
    /**
     * City name. It sits between province and area in meaning, but the class does not enforce that
     * order.
     */
    private String memberCityName;//市名称
    /**
     * Kept as an opaque string with no length or format check.
     */
    private String memberUserMsg;
    /**
     * Birthday is text, so its date format is whatever the import supplied. Comparing or computing
     * age requires parsing it first.
     */
    private String memberUserBirthday;
    /**
     * Email is stored unchecked; an invalid address is accepted as readily as a valid one.
     */
    private String memberEmail;
    /**
     * This image field is separate from userinfoPicpath, and each has its own setter. Setting one
     * leaves the other unchanged.
     */
    private String userinfoLogo;//微信

    public String getStoreName() {
        return storeName;
    }

    /**
     * Store name and store code are set independently, so a record can carry a name without a code
     * or the reverse. Any code that matches stores has to decide which one to trust.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The store code is returned as text, so a code such as "0012" keeps its leading zeros.
     * Converting it to a number would turn it into 12.
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getSpecialMember() {
        return specialMember;
    }

    public void setSpecialMember(String specialMember) {
        this.specialMember = specialMember;
    }

    public String getOfficialAccountStatus() {
        return officialAccountStatus;
    }

    public void setOfficialAccountStatus(String officialAccountStatus) {
        this.officialAccountStatus = officialAccountStatus;
    }

    public String getUserinfoIntroduction() {
        return userinfoIntroduction;
    }

    public void setUserinfoIntroduction(String userinfoIntroduction) {
        this.userinfoIntroduction = userinfoIntroduction;
    }

    public String getAverageMonthsPurchasedNumber() {
        return averageMonthsPurchasedNumber;
    }

    public void setAverageMonthsPurchasedNumber(String averageMonthsPurchasedNumber) {
        this.averageMonthsPurchasedNumber = averageMonthsPurchasedNumber;
    }

    public String getAverageMonthsConsumptionAmount() {
        return averageMonthsConsumptionAmount;
    }

    public void setAverageMonthsConsumptionAmount(String averageMonthsConsumptionAmount) {
        this.averageMonthsConsumptionAmount = averageMonthsConsumptionAmount;
    }

    /**
     * The last return-visit time is text with no parsing. Ordering members by it only works if
     * every value shares one sortable format.
     */
    public String getLastReturnVisitTime() {
        return lastReturnVisitTime;
    }

    public void setLastReturnVisitTime(String lastReturnVisitTime) {
        this.lastReturnVisitTime = lastReturnVisitTime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getRecentlyConsumedNumber() {
        return recentlyConsumedNumber;
    }

    public void setRecentlyConsumedNumber(String recentlyConsumedNumber) {
        this.recentlyConsumedNumber = recentlyConsumedNumber;
    }

    public String getLatestUnitPrice() {
        return latestUnitPrice;
    }

    public void setLatestUnitPrice(String latestUnitPrice) {
        this.latestUnitPrice = latestUnitPrice;
    }

    public String getFirstConsumedNumber() {
        return firstConsumedNumber;
    }

    public void setFirstConsumedNumber(String firstConsumedNumber) {
        this.firstConsumedNumber = firstConsumedNumber;
    }

    public String getFirstConsumedMoney() {
        return firstConsumedMoney;
    }

    public void setFirstConsumedMoney(String firstConsumedMoney) {
        this.firstConsumedMoney = firstConsumedMoney;
    }

    /**
     * The first consumption date is a raw string like the other dates. Null means the source had
     * no value, not that the member never bought.
     */
    public String getFirstConsumedDate() {
        return firstConsumedDate;
    }

    public void setFirstConsumedDate(String firstConsumedDate) {
        this.firstConsumedDate = firstConsumedDate;
    }

    /**
     * The discount rate is text, so "0.85" and "85%" are both stored as given. A reader has to
     * know which form the import used before doing any arithmetic.
     */
    public String getRecentConsumptionDiscountRate() {
        return recentConsumptionDiscountRate;
    }

    public void setRecentConsumptionDiscountRate(String recentConsumptionDiscountRate) {
        this.recentConsumptionDiscountRate = recentConsumptionDiscountRate;
    }

    public String getAverageMonthsRecentPrice() {
        return averageMonthsRecentPrice;
    }

    public void setAverageMonthsRecentPrice(String averageMonthsRecentPrice) {
        this.averageMonthsRecentPrice = averageMonthsRecentPrice;
    }

    public String getAverageMonthsMoney() {
        return averageMonthsMoney;
    }

    public void setAverageMonthsMoney(String averageMonthsMoney) {
        this.averageMonthsMoney = averageMonthsMoney;
    }

    public String getAverageMonthsDiscount() {
        return averageMonthsDiscount;
    }

    public void setAverageMonthsDiscount(String averageMonthsDiscount) {
        this.averageMonthsDiscount = averageMonthsDiscount;
    }

    public String getAverageMonthsSingleton() {
        return averageMonthsSingleton;
    }

    public void setAverageMonthsSingleton(String averageMonthsSingleton) {
        this.averageMonthsSingleton = averageMonthsSingleton;
    }

    public String getAverageMonthsConsumptionTimes() {
        return averageMonthsConsumptionTimes;
    }

    public void setAverageMonthsConsumptionTimes(String averageMonthsConsumptionTimes) {
        this.averageMonthsConsumptionTimes = averageMonthsConsumptionTimes;
    }

    public String getAverageMonthsParts() {
        return averageMonthsParts;
    }

    public void setAverageMonthsParts(String averageMonthsParts) {
        this.averageMonthsParts = averageMonthsParts;
    }

    /**
     * This count is kept apart from averageMonthsConsumptionTimes. The two are set independently,
     * and nothing here computes one from the other or checks that this one is not larger.
     */
    public String getAverageMonthsConsumptionTimesExcluding() {
        return averageMonthsConsumptionTimesExcluding;
    }

    public void setAverageMonthsConsumptionTimesExcluding(String averageMonthsConsumptionTimesExcluding) {
        this.averageMonthsConsumptionTimesExcluding = averageMonthsConsumptionTimesExcluding;
    }

    /**
     * The monthly maximum amount is stored, not derived from the other monthly fields. It can
     * disagree with them if the source data does.
     */
    public String getAverageMonthsMaximumMoney() {
        return averageMonthsMaximumMoney;
    }

    public void setAverageMonthsMaximumMoney(String averageMonthsMaximumMoney) {
        this.averageMonthsMaximumMoney = averageMonthsMaximumMoney;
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

    public String getInvitationGuideName() {
        return invitationGuideName;
    }

    public void setInvitationGuideName(String invitationGuideName) {
        this.invitationGuideName = invitationGuideName;
    }

    public String getInvitationTime() {
        return invitationTime;
    }

    public void setInvitationTime(String invitationTime) {
        this.invitationTime = invitationTime;
    }

    public String getUserinfoPicpath() {
        return userinfoPicpath;
    }

    public void setUserinfoPicpath(String userinfoPicpath) {
        this.userinfoPicpath = userinfoPicpath;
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

    public String getUnionId() {
        return UnionId;
    }

    /**
     * The parameter is named unionId while the field is UnionId. Because the case differs, the
     * assignment needs no this prefix and still writes the field rather than the parameter.
     */
    public void setUnionId(String unionId) {
        UnionId = unionId;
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

    /**
     * The stored balance is a String, so a value like "100.50" keeps its exact decimal text. No
     * rounding happens here, and the value becomes a number only once a reader parses it.
     */
    public void setStoredBalance(String storedBalance) {
        this.storedBalance = storedBalance;
    }

    public String getLifeCycle() {
        return lifeCycle;
    }

    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCardDate() {
        return cardDate;
    }

    /**
     * The card-opening date is text. Comparing it with invitationTime or wechatBindingTime
     * requires parsing all of them into a common type.
     */
    public void setCardDate(String cardDate) {
        this.cardDate = cardDate;
    }


    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getConsumptionMoney() {
        return consumptionMoney;
    }

    /**
     * The consumption amount is held apart from accumulatedMoney and the monthly averages. Setting
     * it does not update them.
     */
    public void setConsumptionMoney(String consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }

    public String getOfflineCardNumber() {
        return offlineCardNumber;
    }

    /**
     * The physical card number is stored as a String, which preserves leading zeros. For example,
     * "000123" stays "000123", whereas parsing it to an int would give 123.
     */
    public void setOfflineCardNumber(String offlineCardNumber) {
        this.offlineCardNumber = offlineCardNumber;
    }

    public String getUserinfoLogo() {
        return userinfoLogo;
    }

    public void setUserinfoLogo(String userinfoLogo) {
        this.userinfoLogo = userinfoLogo;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberUserBirthday() {
        return memberUserBirthday;
    }

    public void setMemberUserBirthday(String memberUserBirthday) {
        this.memberUserBirthday = memberUserBirthday;
    }

    public String getMemberUserMsg() {
        return memberUserMsg;
    }

    public void setMemberUserMsg(String memberUserMsg) {
        this.memberUserMsg = memberUserMsg;
    }

    /**
     * The free-form address is stored apart from the province, city and area names. Setting it
     * does not split or fill those fields.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserinfoLoginDate() {
        return userinfoLoginDate;
    }

    public void setUserinfoLoginDate(String userinfoLoginDate) {
        this.userinfoLoginDate = userinfoLoginDate;
    }

    /**
     * This is the only non-String field. It returns an Integer that is null until its setter is
     * called, so assigning the result straight to an int throws NullPointerException on such a
     * record.
     */
    public Integer getFollowOfficialAccount() {
        return followOfficialAccount;
    }

    /**
     * Any Integer, including null, is accepted. No range is enforced, so values other than the
     * ones readers expect are stored as given.
     */
    public void setFollowOfficialAccount(Integer followOfficialAccount) {
        this.followOfficialAccount = followOfficialAccount;
    }

    public String getMemberProvinceName() {
        return memberProvinceName;
    }

    public void setMemberProvinceName(String memberProvinceName) {
        this.memberProvinceName = memberProvinceName;
    }

    public String getMemberAreaName() {
        return memberAreaName;
    }

    public void setMemberAreaName(String memberAreaName) {
        this.memberAreaName = memberAreaName;
    }

    public String getMemberCityName() {
        return memberCityName;
    }

    /**
     * Like the other location setters, this one replaces only its own field and leaves province,
     * area and address untouched.
     */
    public void setMemberCityName(String memberCityName) {
        this.memberCityName = memberCityName;
    }
}
