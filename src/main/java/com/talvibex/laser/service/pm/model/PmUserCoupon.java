/*
 * Holds one coupon held by a user. It combines coupon terms (amount, batch, number, start and end
 * dates, type), discount terms (amount, start, end, name, type) and member, user, channel and
 * promotion descriptors in one flat bean. Each field has one getter and one setter, with no
 * validation or derived values, so every relation between fields is kept by whoever fills it.
 * Fields start null and the class keeps Object's equals. PmUserCouponlist shares many of these
 * names but lacks the discount, channel and user fields.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserCoupon {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String contractBillcode;
	/**
	 * Kept by reference, not copied, and null until set. Entries put into the caller's map after
	 * setContractBillcodeMap also appear through getContractBillcodeMap. The single
	 * contractBillcode above is a separate field that this map does not update.
	 */
	private Map<String,String> contractBillcodeMap;
	/**
	 * BigDecimal, so compare with compareTo. For example, 10.0 and 10.00 give compareTo 0 but
	 * equals false.
	 */
	private BigDecimal couponAmount;
	private String couponBatch;
	/**
	 * Date is mutable and stored by reference. A caller that shifts the Date it passed in with
	 * setTime also shifts this coupon's end. Nothing here relates couponEnd to couponStart.
	 */
	private Date couponEnd;
	private String couponNo;
	/**
	 * Integer here, while couponAmount and discAmount are BigDecimal. Arithmetic that mixes them
	 * needs an explicit conversion such as BigDecimal.valueOf(couponOddamount), which throws
	 * NullPointerException on unboxing if this field is unset.
	 */
	private Integer couponOddamount;
	/**
	 * Same mutability as couponEnd. The setter stores the reference, so a later change to the
	 * passed Date also changes this field.
	 */
	private Date couponStart;
	private Integer couponType;
	private Integer dataState;
	private BigDecimal discAmount;
	/**
	 * BigDecimal bound, stored alone. Nothing here compares it with discStart, so any ordering
	 * between the two is kept by the code that sets them.
	 */
	private BigDecimal discEnd;
	private String discName;
	private BigDecimal discStart;
	/**
	 * Boxed Integer, null until set. Unboxing it in a switch before it is set throws
	 * NullPointerException.
	 */
	private Integer discType;
	private String drawCouponPlayCouponCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String pbCode;
	private String pbLogo;
	private String pbName;
	private String proappCode;
	private String promotionCode;
	/**
	 * Integer beside the String promotionDisstr. The two are set independently, and no setter here
	 * updates one from the other.
	 */
	private Integer promotionDis;
	private String promotionDisstr;
	private String promotionInType;
	private String promotionName;
	/**
	 * Integer, like PmPtask.promotionOrgin, while usercouponOrgin at the end of the list is a
	 * String, so copying between those two needs a conversion.
	 */
	private Integer promotionOrgin;
	private String promotionRemark;
	private String promotionType;
	/**
	 * Boxed Integer with no range check in the setter. It is null until set.
	 */
	private Integer rangeType;
	private String tenantCode;
	private String userCode;
	private String userName;
	/**
	 * Boxed count, null until set. Code such as userNum + 1 throws NullPointerException while it
	 * is unset.
	 */
	private Integer userNum;
	private String usercouponCode;
	/**
	 * Integer id, null on a new bean. Compare it with equals, since boxed values above 127 are not
	 * shared.
	 */
	private Integer usercouponId;
	private String usercouponOcode;
	private String usercouponOrgin;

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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Map<String,String> getContractBillcodeMap() {
		return contractBillcodeMap;
	}

	public void setContractBillcodeMap(Map<String,String> contractBillcodeMap) {
		this.contractBillcodeMap = contractBillcodeMap;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getCouponBatch() {
		return couponBatch;
	}

	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}

	public Date getCouponEnd() {
		return couponEnd;
	}

	public void setCouponEnd(Date couponEnd) {
		this.couponEnd = couponEnd;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public Integer getCouponOddamount() {
		return couponOddamount;
	}

	public void setCouponOddamount(Integer couponOddamount) {
		this.couponOddamount = couponOddamount;
	}

	public Date getCouponStart() {
		return couponStart;
	}

	public void setCouponStart(Date couponStart) {
		this.couponStart = couponStart;
	}

	public Integer getCouponType() {
		return couponType;
	}

	public void setCouponType(Integer couponType) {
		this.couponType = couponType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public String getDrawCouponPlayCouponCode() {
		return drawCouponPlayCouponCode;
	}

	public void setDrawCouponPlayCouponCode(String drawCouponPlayCouponCode) {
		this.drawCouponPlayCouponCode = drawCouponPlayCouponCode;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbLogo() {
		return pbLogo;
	}

	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getPromotionDisstr() {
		return promotionDisstr;
	}

	public void setPromotionDisstr(String promotionDisstr) {
		this.promotionDisstr = promotionDisstr;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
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

	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}

	public Integer getUsercouponId() {
		return usercouponId;
	}

	public void setUsercouponId(Integer usercouponId) {
		this.usercouponId = usercouponId;
	}

	public String getUsercouponOcode() {
		return usercouponOcode;
	}

	public void setUsercouponOcode(String usercouponOcode) {
		this.usercouponOcode = usercouponOcode;
	}

	public String getUsercouponOrgin() {
		return usercouponOrgin;
	}

	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}
}
