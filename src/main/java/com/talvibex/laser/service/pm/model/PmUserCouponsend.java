/*
 * Holds one coupon-send record as a mutable property bag with no logic of its own. Each private
 * field is reached only through a getter that returns the stored value and a setter that assigns
 * the argument unchanged. Nothing is checked, converted or defaulted, so after the implicit no-arg
 * constructor every field is null and stays null until it is set. Amounts are BigDecimal, counts
 * and kinds are Integer, time points are Date, one field nests a PmPromotionInDomain reference,
 * and the rest are Strings. No field is derived from another, so callers may fill and read them in
 * any order.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserCouponsend {
	/**
	 * Fields are sorted by name in case-sensitive order, with upper case before lower case, which
	 * is why userName comes before usercouponAmt. The getter and setter pairs below follow the
	 * same order.
	 */
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	/**
	 * BigDecimal.equals compares scale as well as value, so 5.0 and 5.00 are unequal under equals
	 * while compareTo returns 0 for them. Amounts read from here should be compared with
	 * compareTo.
	 */
	private BigDecimal couponAmount;
	private String couponBatch;
	private String couponBatchCode;
	/**
	 * The setter keeps the caller's own Date object and the getter hands out that same object.
	 * Calling setTime on it later changes what getCouponEnd returns, and the same holds for every
	 * Date field in this class.
	 */
	private Date couponEnd;
	private String couponNo;
	/**
	 * This field and the three couponOnce counters are Integer rather than int, so null means
	 * unset. Unboxing null throws NullPointerException: on a fresh bean, int n =
	 * getCouponOnceNums() + 1 fails.
	 */
	private Integer couponOddamount;
	private Integer couponOnceNump;
	private Integer couponOnceNums;
	private Integer couponOnceNumso;
	private Date couponStart;
	/**
	 * No range is enforced, so any int value or null is accepted.
	 */
	private Integer dataState;
	private String departCode;
	private String departShortname;
	private BigDecimal discAmount;
	/**
	 * discBegintime and discEndtime are Dates, while discStart and discEnd are BigDecimals, so the
	 * disc bounds come as two pairs of different kinds. The bean compares neither pair.
	 */
	private Date discBegintime;
	private BigDecimal discEnd;
	private Date discEndtime;
	private String discName;
	/**
	 * discNums and discUsenums are Strings, not numbers, so numeric use needs parsing by the
	 * caller. Integer.parseInt throws NumberFormatException on null or on text such as "3a".
	 */
	private String discNums;
	private BigDecimal discStart;
	private Integer discType;
	private String discUsenums;
	private String discountCode;
	private String employeeCode;
	private String employeeName;
	/**
	 * Nothing in the bean sets gmtCreate or gmtModified, so they hold only what a caller assigns.
	 */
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
	/**
	 * Only a reference is stored. Changes made through the object returned by the getter are seen
	 * by every holder of this bean.
	 */
	private PmPromotionInDomain pmPromotionInDomain;
	private String ppdCode;
	private String proappCode;
	private String promotionActcode;
	private String promotionActname;
	private String promotionCode;
	/**
	 * promotionDis (Integer) and promotionDisstr (String) are separate fields, and setting one
	 * does not update the other.
	 */
	private Integer promotionDis;
	private String promotionDisstr;
	private String promotionInType;
	private String promotionName;
	/**
	 * promotionOrgin is an Integer, whereas usercouponOrgin is a String, and the two are not
	 * linked.
	 */
	private Integer promotionOrgin;
	private String promotionPcode;
	private String promotionType;
	private String tenantCode;
	private String userCode;
	private String userCouponsendCode;
	private Integer userCouponsendDir;
	/**
	 * Stays null until set, so code that needs the id must test for null before unboxing it.
	 */
	private Integer userCouponsendId;
	private Integer userCouponsendType;
	private String userMcode;
	private String userMname;
	private String userName;
	/**
	 * Neither usercouponAmt nor usercouponWeight is rounded or rescaled. new BigDecimal("1.50") is
	 * kept at scale 2 and returned as 1.50.
	 */
	private BigDecimal usercouponAmt;
	private String usercouponCode;
	private Date usercouponDate;
	private Integer usercouponNum;
	/**
	 * usercouponOcode, usercouponOcode1 and usercouponOcode2 are three independent Strings, and no
	 * setter copies one into another.
	 */
	private String usercouponOcode;
	private String usercouponOcode1;
	private String usercouponOcode2;
	private String usercouponOrgin;
	/**
	 * Any String is accepted, including empty text, and no length limit is applied here.
	 */
	private String usercouponRemark;
	private BigDecimal usercouponWeight;

	/**
	 * Like every getter in this class, it returns the field directly with no fallback value, so on
	 * a new instance it returns null.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Like every setter in this class, it assigns without trimming or validation, and passing null
	 * clears the field.
	 */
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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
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

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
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

	public Date getCouponStart() {
		return couponStart;
	}

	public void setCouponStart(Date couponStart) {
		this.couponStart = couponStart;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public Date getDiscBegintime() {
		return discBegintime;
	}

	public void setDiscBegintime(Date discBegintime) {
		this.discBegintime = discBegintime;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public Date getDiscEndtime() {
		return discEndtime;
	}

	public void setDiscEndtime(Date discEndtime) {
		this.discEndtime = discEndtime;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public String getDiscNums() {
		return discNums;
	}

	public void setDiscNums(String discNums) {
		this.discNums = discNums;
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

	public String getDiscUsenums() {
		return discUsenums;
	}

	public void setDiscUsenums(String discUsenums) {
		this.discUsenums = discUsenums;
	}

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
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

	public PmPromotionInDomain getPmPromotionInDomain() {
		return pmPromotionInDomain;
	}

	public void setPmPromotionInDomain(PmPromotionInDomain pmPromotionInDomain) {
		this.pmPromotionInDomain = pmPromotionInDomain;
	}

	public String getPpdCode() {
		return ppdCode;
	}

	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getPromotionPcode() {
		return promotionPcode;
	}

	public void setPromotionPcode(String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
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

	public String getUserCouponsendCode() {
		return userCouponsendCode;
	}

	public void setUserCouponsendCode(String userCouponsendCode) {
		this.userCouponsendCode = userCouponsendCode;
	}

	public Integer getUserCouponsendDir() {
		return userCouponsendDir;
	}

	public void setUserCouponsendDir(Integer userCouponsendDir) {
		this.userCouponsendDir = userCouponsendDir;
	}

	public Integer getUserCouponsendId() {
		return userCouponsendId;
	}

	/**
	 * Any Integer is accepted, including negative values and null, and uniqueness is not checked
	 * here.
	 */
	public void setUserCouponsendId(Integer userCouponsendId) {
		this.userCouponsendId = userCouponsendId;
	}

	public Integer getUserCouponsendType() {
		return userCouponsendType;
	}

	public void setUserCouponsendType(Integer userCouponsendType) {
		this.userCouponsendType = userCouponsendType;
	}

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserMname() {
		return userMname;
	}

	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public BigDecimal getUsercouponAmt() {
		return usercouponAmt;
	}

	/**
	 * BigDecimal is immutable, so unlike the Date fields the stored amount cannot change after
	 * this call through the caller's reference.
	 */
	public void setUsercouponAmt(BigDecimal usercouponAmt) {
		this.usercouponAmt = usercouponAmt;
	}

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}

	public Date getUsercouponDate() {
		return usercouponDate;
	}

	public void setUsercouponDate(Date usercouponDate) {
		this.usercouponDate = usercouponDate;
	}

	public Integer getUsercouponNum() {
		return usercouponNum;
	}

	public void setUsercouponNum(Integer usercouponNum) {
		this.usercouponNum = usercouponNum;
	}

	public String getUsercouponOcode() {
		return usercouponOcode;
	}

	public void setUsercouponOcode(String usercouponOcode) {
		this.usercouponOcode = usercouponOcode;
	}

	public String getUsercouponOcode1() {
		return usercouponOcode1;
	}

	public void setUsercouponOcode1(String usercouponOcode1) {
		this.usercouponOcode1 = usercouponOcode1;
	}

	public String getUsercouponOcode2() {
		return usercouponOcode2;
	}

	public void setUsercouponOcode2(String usercouponOcode2) {
		this.usercouponOcode2 = usercouponOcode2;
	}

	public String getUsercouponOrgin() {
		return usercouponOrgin;
	}

	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}

	public String getUsercouponRemark() {
		return usercouponRemark;
	}

	public void setUsercouponRemark(String usercouponRemark) {
		this.usercouponRemark = usercouponRemark;
	}

	public BigDecimal getUsercouponWeight() {
		return usercouponWeight;
	}

	public void setUsercouponWeight(BigDecimal usercouponWeight) {
		this.usercouponWeight = usercouponWeight;
	}
}
