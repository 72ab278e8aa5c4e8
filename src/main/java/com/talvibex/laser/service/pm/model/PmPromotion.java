/*
 * Holds one promotion in eighty-one private fields read and written through plain getters and
 * setters, twelve of them Lists and one a single PmRsgiftDomain, nesting records of both this
 * package's model types and imported domain types. No method derives, validates or links anything:
 * setters store exactly what they receive, List and Date setters keep the caller's reference, and
 * every field starts null. Values such as a begin and end time are never checked against each
 * other here, so keeping them consistent is up to whatever code fills or reads the bean.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.domain.PmRsgiftDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotion {
	/**
	 * Declared first while its accessor pair sits near the end of the class; field and method
	 * order have no effect on behavior.
	 */
	private String promotionOcode;
	/**
	 * Boxed Integer, null until set; unboxing it unset throws NullPointerException.
	 */
	private Integer activationMode;
	/**
	 * appmanageIcode, channelCode and channelName are free Strings; a channel name is never looked
	 * up from its code here.
	 */
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	/**
	 * classtreeShopcode and classtreeShopname are stored apart, with no derivation between code
	 * and name.
	 */
	private String classtreeShopcode;
	private String classtreeShopname;
	/**
	 * couponBatch and couponBatchCode are two separate Strings; setting one leaves the other as it
	 * was.
	 */
	private String couponBatch;
	private String couponBatchCode;
	/**
	 * An Integer here but a String on PmCouponBatch; copying between them needs a conversion, for
	 * example String.valueOf(3) gives "3" and Integer.valueOf("3") gives 3.
	 */
	private Integer couponBatchOrgin;
	/**
	 * These five counts are independent Integers; no setter relates them or rejects negative, zero
	 * or null values.
	 */
	private Integer couponOnceNumd;
	private Integer couponOnceNump;
	private Integer couponOnceNums;
	private Integer couponOnceNumso;
	private Integer couponOnceNumsod;
	private Integer dataState;
	/**
	 * Holds PmPromotionRangelistDomain elements while pmPromotionRangeList holds
	 * PmPromotionRangelist, so elements cannot move between the two lists without conversion, and
	 * the bean never compares their contents.
	 */
	private List<PmPromotionRangelistDomain> delPmPromotionRangeList;
	/**
	 * The three effective-time Integers are stored apart and never combined into a Date here; a
	 * number of 7 stays 7 whatever unit or type value is set beside it.
	 */
	private Integer effectiveTimeNum;
	private Integer effectiveTimeType;
	private Integer effectiveTimeUnit;
	/**
	 * Mutable Dates stored by reference; a caller changing one after setting it changes this bean
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * memberCcode, memberCname, memberCode and memberName are four independent Strings; a code
	 * never fills in its name or the reverse.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * memo and promotionRemark are separate Strings; setting one does not fill the other.
	 */
	private String memo;
	/**
	 * pbCode and pbName are independent Strings.
	 */
	private String pbCode;
	private String pbName;
	/**
	 * Each List setter keeps the caller's list and each getter returns that same list, so adding
	 * to the result changes this bean; an unset list is null, and iterating it throws
	 * NullPointerException.
	 */
	private List<PmPromotionCondition> pmPromotionConditionList;
	private List<PmPromotionDis> pmPromotionDisList;
	private List<PmPromotionDiscount> pmPromotionDiscountList;
	private List<PmPromotionMem> pmPromotionMemList;
	/**
	 * Holds PmPromotionPro elements; JavaBeans tools derive the property name from the accessors,
	 * so it appears as pmPromotionProDomainList.
	 */
	private List<PmPromotionPro> pmPromotionProDomainList;
	private List<PmPromotionRangelist> pmPromotionRangeList;
	/**
	 * Holds PmPromotionSavgDomain elements, while pmPromotionSavgList holds PmPromotionSavg; the
	 * two lists are set separately and never reconciled here.
	 */
	private List<PmPromotionSavgDomain> pmPromotionSavgDomainList;
	private List<PmPromotionSavg> pmPromotionSavgList;
	private List<PmPromotionSup> pmPromotionSupList;
	private List<PmPromotionTargetlist> pmPromotionTargetList;
	private List<PmPromotionTerminal> pmPromotionTerminalList;
	/**
	 * A single object rather than a List; the getter returns the same instance that was set, not a
	 * copy.
	 */
	private PmRsgiftDomain pmRsgiftDomain;
	/**
	 * Boxed Integer with no ordering logic in this class; sorting by it must handle null, since
	 * unboxing an unset priority throws NullPointerException.
	 */
	private Integer priority;
	/**
	 * The three promotionAct fields are free Strings set one by one; nothing pairs the url with
	 * the code.
	 */
	private String promotionActcode;
	private String promotionActname;
	private String promotionActurl;
	/**
	 * No check ties this to promotionEndtime, so an end earlier than the begin is stored as given.
	 */
	private Date promotionBegintime;
	private String promotionCode;
	/**
	 * promotionDis and promotionMem are Integers independent of pmPromotionDisList and
	 * pmPromotionMemList; setting a list never updates them, nor the reverse.
	 */
	private Integer promotionDis;
	private Date promotionEndtime;
	/**
	 * Boxed Integer stored without a range check.
	 */
	private Integer promotionFrequency;
	private Integer promotionId;
	/**
	 * Kept as a String with no parsing or check against promotionType.
	 */
	private String promotionInType;
	private Integer promotionMem;
	/**
	 * Boxed Integer, null until set; the bean gives no meaning to its value.
	 */
	private Integer promotionMoling;
	private String promotionName;
	private Integer promotionOkconf;
	private Integer promotionOrgin;
	/**
	 * promotionPamt and promotionPuamt are BigDecimals kept with the caller's scale; equals treats
	 * 5.0 and 5.00 as different, while compareTo returns 0.
	 */
	private BigDecimal promotionPamt;
	/**
	 * Boxed Integer with no range check; a negative value is stored as given.
	 */
	private Integer promotionPaytime;
	private String promotionPcode;
	private BigDecimal promotionPuamt;
	private String promotionRemark;
	/**
	 * Like the begin and end times, a mutable Date with no ordering check against them.
	 */
	private Date promotionShowstime;
	/**
	 * promotionState and promotionStop are separate Integers with no transition rules; any value
	 * can be set in any order, and setting one never changes the other.
	 */
	private Integer promotionState;
	private Integer promotionStop;
	private String promotionType;
	/**
	 * A plain String; the bean does not parse or check its format.
	 */
	private String promotionUrl;
	private Integer rangeType;
	/**
	 * Stored with no check against receiveStart, so a window that ends before it starts is
	 * accepted.
	 */
	private Date receiveEnd;
	private Date receiveStart;
	/**
	 * These four Integer fields are each stored as given, null until set, and read by nothing in
	 * this class but their getters.
	 */
	private Integer refundtype;
	private Integer returngoodstype;
	private Integer sendtype;
	private Integer sharetype;
	private Integer targetType;
	/**
	 * A plain String; setting it does not copy the value into any of the nested lists or the
	 * PmRsgiftDomain.
	 */
	private String tenantCode;
	/**
	 * userCode and userName are independent Strings; neither is looked up from the other.
	 */
	private String userCode;
	private String userName;
	/** the approval remark (545_oa's promotion state sends it on) */
	private String promotionAuremark;
	/**
	 * Set independently of promotionAuremark; either can be null while the other holds a value.
	 */
	private String promotionAucode;

	public Integer getActivationMode() {
		return activationMode;
	}

	public void setActivationMode(Integer activationMode) {
		this.activationMode = activationMode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getCouponBatch() {
		return couponBatch;
	}

	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public Integer getCouponBatchOrgin() {
		return couponBatchOrgin;
	}

	public void setCouponBatchOrgin(Integer couponBatchOrgin) {
		this.couponBatchOrgin = couponBatchOrgin;
	}

	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

	public Integer getCouponOnceNump() {
		return couponOnceNump;
	}

	public void setCouponOnceNump(Integer couponOnceNump) {
		this.couponOnceNump = couponOnceNump;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getCouponOnceNumso() {
		return couponOnceNumso;
	}

	public void setCouponOnceNumso(Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}

	public Integer getCouponOnceNumsod() {
		return couponOnceNumsod;
	}

	public void setCouponOnceNumsod(Integer couponOnceNumsod) {
		this.couponOnceNumsod = couponOnceNumsod;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<PmPromotionRangelistDomain> getDelPmPromotionRangeList() {
		return delPmPromotionRangeList;
	}

	/**
	 * Replaces the whole list reference; the previous list is not cleared or merged, it is simply
	 * no longer held.
	 */
	public void setDelPmPromotionRangeList(List<PmPromotionRangelistDomain> delPmPromotionRangeList) {
		this.delPmPromotionRangeList = delPmPromotionRangeList;
	}

	public Integer getEffectiveTimeNum() {
		return effectiveTimeNum;
	}

	public void setEffectiveTimeNum(Integer effectiveTimeNum) {
		this.effectiveTimeNum = effectiveTimeNum;
	}

	public Integer getEffectiveTimeType() {
		return effectiveTimeType;
	}

	public void setEffectiveTimeType(Integer effectiveTimeType) {
		this.effectiveTimeType = effectiveTimeType;
	}

	public Integer getEffectiveTimeUnit() {
		return effectiveTimeUnit;
	}

	public void setEffectiveTimeUnit(Integer effectiveTimeUnit) {
		this.effectiveTimeUnit = effectiveTimeUnit;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public List<PmPromotionCondition> getPmPromotionConditionList() {
		return pmPromotionConditionList;
	}

	public void setPmPromotionConditionList(List<PmPromotionCondition> pmPromotionConditionList) {
		this.pmPromotionConditionList = pmPromotionConditionList;
	}

	/**
	 * Returns the held list itself, possibly null; callers iterating it should check for null
	 * first.
	 */
	public List<PmPromotionDis> getPmPromotionDisList() {
		return pmPromotionDisList;
	}

	public void setPmPromotionDisList(List<PmPromotionDis> pmPromotionDisList) {
		this.pmPromotionDisList = pmPromotionDisList;
	}

	public List<PmPromotionDiscount> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscount> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	public List<PmPromotionMem> getPmPromotionMemList() {
		return pmPromotionMemList;
	}

	public void setPmPromotionMemList(List<PmPromotionMem> pmPromotionMemList) {
		this.pmPromotionMemList = pmPromotionMemList;
	}

	public List<PmPromotionPro> getPmPromotionProDomainList() {
		return pmPromotionProDomainList;
	}

	public void setPmPromotionProDomainList(List<PmPromotionPro> pmPromotionProDomainList) {
		this.pmPromotionProDomainList = pmPromotionProDomainList;
	}

	public List<PmPromotionRangelist> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}

	public void setPmPromotionRangeList(List<PmPromotionRangelist> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}

	public List<PmPromotionSavgDomain> getPmPromotionSavgDomainList() {
		return pmPromotionSavgDomainList;
	}

	public void setPmPromotionSavgDomainList(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) {
		this.pmPromotionSavgDomainList = pmPromotionSavgDomainList;
	}

	public List<PmPromotionSavg> getPmPromotionSavgList() {
		return pmPromotionSavgList;
	}

	public void setPmPromotionSavgList(List<PmPromotionSavg> pmPromotionSavgList) {
		this.pmPromotionSavgList = pmPromotionSavgList;
	}

	public List<PmPromotionSup> getPmPromotionSupList() {
		return pmPromotionSupList;
	}

	public void setPmPromotionSupList(List<PmPromotionSup> pmPromotionSupList) {
		this.pmPromotionSupList = pmPromotionSupList;
	}

	public List<PmPromotionTargetlist> getPmPromotionTargetList() {
		return pmPromotionTargetList;
	}

	public void setPmPromotionTargetList(List<PmPromotionTargetlist> pmPromotionTargetList) {
		this.pmPromotionTargetList = pmPromotionTargetList;
	}

	public List<PmPromotionTerminal> getPmPromotionTerminalList() {
		return pmPromotionTerminalList;
	}

	public void setPmPromotionTerminalList(List<PmPromotionTerminal> pmPromotionTerminalList) {
		this.pmPromotionTerminalList = pmPromotionTerminalList;
	}

	public PmRsgiftDomain getPmRsgiftDomain() {
		return pmRsgiftDomain;
	}

	public void setPmRsgiftDomain(PmRsgiftDomain pmRsgiftDomain) {
		this.pmRsgiftDomain = pmRsgiftDomain;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}

	public String getPromotionActname() {
		return promotionActname;
	}

	public void setPromotionActname(String promotionActname) {
		this.promotionActname = promotionActname;
	}

	public String getPromotionActurl() {
		return promotionActurl;
	}

	public void setPromotionActurl(String promotionActurl) {
		this.promotionActurl = promotionActurl;
	}

	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public Integer getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(Integer promotionDis) {
		this.promotionDis = promotionDis;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	public Integer getPromotionId() {
		return promotionId;
	}

	/**
	 * Accepts null, which later unboxing of getPromotionId would turn into a NullPointerException.
	 */
	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public Integer getPromotionMem() {
		return promotionMem;
	}

	public void setPromotionMem(Integer promotionMem) {
		this.promotionMem = promotionMem;
	}

	public Integer getPromotionMoling() {
		return promotionMoling;
	}

	public void setPromotionMoling(Integer promotionMoling) {
		this.promotionMoling = promotionMoling;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionOkconf() {
		return promotionOkconf;
	}

	public void setPromotionOkconf(Integer promotionOkconf) {
		this.promotionOkconf = promotionOkconf;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public BigDecimal getPromotionPamt() {
		return promotionPamt;
	}

	/**
	 * Stores the BigDecimal as given; being immutable, it cannot be changed afterwards through the
	 * caller's reference.
	 */
	public void setPromotionPamt(BigDecimal promotionPamt) {
		this.promotionPamt = promotionPamt;
	}

	public Integer getPromotionPaytime() {
		return promotionPaytime;
	}

	public void setPromotionPaytime(Integer promotionPaytime) {
		this.promotionPaytime = promotionPaytime;
	}

	public String getPromotionPcode() {
		return promotionPcode;
	}

	public void setPromotionPcode(String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}

	public BigDecimal getPromotionPuamt() {
		return promotionPuamt;
	}

	public void setPromotionPuamt(BigDecimal promotionPuamt) {
		this.promotionPuamt = promotionPuamt;
	}

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	public Date getPromotionShowstime() {
		return promotionShowstime;
	}

	public void setPromotionShowstime(Date promotionShowstime) {
		this.promotionShowstime = promotionShowstime;
	}

	public Integer getPromotionState() {
		return promotionState;
	}

	public void setPromotionState(Integer promotionState) {
		this.promotionState = promotionState;
	}

	public Integer getPromotionStop() {
		return promotionStop;
	}

	public void setPromotionStop(Integer promotionStop) {
		this.promotionStop = promotionStop;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getPromotionUrl() {
		return promotionUrl;
	}

	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public Date getReceiveEnd() {
		return receiveEnd;
	}

	public void setReceiveEnd(Date receiveEnd) {
		this.receiveEnd = receiveEnd;
	}

	public Date getReceiveStart() {
		return receiveStart;
	}

	public void setReceiveStart(Date receiveStart) {
		this.receiveStart = receiveStart;
	}

	public Integer getRefundtype() {
		return refundtype;
	}

	public void setRefundtype(Integer refundtype) {
		this.refundtype = refundtype;
	}

	public Integer getReturngoodstype() {
		return returngoodstype;
	}

	public void setReturngoodstype(Integer returngoodstype) {
		this.returngoodstype = returngoodstype;
	}

	public Integer getSendtype() {
		return sendtype;
	}

	public void setSendtype(Integer sendtype) {
		this.sendtype = sendtype;
	}

	public Integer getSharetype() {
		return sharetype;
	}

	public void setSharetype(Integer sharetype) {
		this.sharetype = sharetype;
	}

	public Integer getTargetType() {
		return targetType;
	}

	public void setTargetType(Integer targetType) {
		this.targetType = targetType;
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

	/**
	 * Accessor for the field declared first; it behaves like every other pair, returning the
	 * stored String unchanged.
	 */
	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
	}

	public String getPromotionAuremark() {
		return promotionAuremark;
	}

	/**
	 * Stores the remark reference as passed, null or empty included.
	 */
	public void setPromotionAuremark(String promotionAuremark) {
		this.promotionAuremark = promotionAuremark;
	}

	public String getPromotionAucode() {
		return promotionAucode;
	}

	/**
	 * Last accessor in the class; like the rest it assigns without validation or side effects.
	 */
	public void setPromotionAucode(String promotionAucode) {
		this.promotionAucode = promotionAucode;
	}
}
