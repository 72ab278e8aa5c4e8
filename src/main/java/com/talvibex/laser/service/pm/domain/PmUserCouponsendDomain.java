/*
 * A mutable record of one user coupon send or receive: identifiers, direction and origin codes,
 * the promotion and batch the coupon comes from, discount settings, validity dates, the owning
 * company, department, employee, member and channel, and amounts, weight and count. Each field is
 * reached only through its getter and setter pair, which store and return the value with no
 * checks, conversion or defaults. Most fields carry a @ColumnName label. goodsClass,
 * usercouponDate, discountCode, pmPromotionInDomain and dataState do not. The class extends
 * BaseDomain and is Serializable, so every field type here must also be serializable.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户优惠券发放
 */

public class PmUserCouponsendDomain extends BaseDomain implements Serializable{


	/**
	 * Fixed serial version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -8269193566446948668L;
	/**
	 * 主键
	 */
	@ColumnName("主键")
	private Integer userCouponsendId;
	private String goodsClass;
	/**
	 * Also unlabelled; as a Date it is mutable, and the setter keeps the reference it receives, so
	 * a caller that later changes that Date changes this record too.
	 */
	private Date usercouponDate;
	/**
	 * 用户优惠券编号
	 */
	@ColumnName("用户优惠券编号")
	private String usercouponCode;

	/**
	 * 用户优惠券编号
	 */
	@ColumnName("用户优惠券编号")
	private String userCouponsendCode;
	/**
	 * 0接受1发放
	 */
	@ColumnName("0接受1发放")
	private Integer userCouponsendType;
	/**
	 * 0增加1减少
	 */
	@ColumnName("0增加1减少")
	private Integer userCouponsendDir;
	/**
	 * 营销基本编号
	 */
	@ColumnName("营销基本编号")
	private String pbCode;
	/**
	 * 营销名字
	 */
	@ColumnName("营销名字")
	private String pbName;
	/**
	 * 0自己发布1.渠道推送2.中间数据
	 */
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer promotionOrgin;
	/**优惠券批次*/
	@ColumnName("优惠券批次")
	private String couponBatchCode;
	/**
	 * 来源0领取1系统发放2转发
	 */
	@ColumnName("来源0领取1系统发放2转发")
	private String usercouponOrgin;
	/**
	 * 来源用户CODE
	 */
	@ColumnName("来源用户CODE")
	private String memberMcode;
	/**
	 * 来源用户名称
	 */
	@ColumnName("来源用户名称")
	private String memberMname;
	/**
	 * 来源代码
	 */
	@ColumnName("来源代码")
	private String userMcode;
	/**
	 * 来源登录名
	 */
	@ColumnName("来源登录名")
	private String userMname;
	/**
	 * 公司代码
	 */
	@ColumnName("公司代码")
	private String companyCode;
	/**
	 * 公司简称
	 */
	@ColumnName("公司简称")
	private String companyShortname;
	/**
	 * 部门代码
	 */
	@ColumnName("部门代码")
	private String departCode;
	/**
	 * 部门简称
	 */
	@ColumnName("部门简称")
	private String departShortname;
	/**
	 * 员工代码
	 */
	@ColumnName("员工代码")
	private String employeeCode;
	/**
	 * 员工名称
	 */
	@ColumnName("员工名称")
	private String employeeName;
	/**
	 * 业务代码
	 */
	@ColumnName("业务代码")
	private String usercouponOcode;
	/**
	 * 0活动1卷
	 */
	@ColumnName("0活动1卷")
	private String promotionInType;
	/**优惠券批次*/
	@ColumnName("优惠券批次")
	private String couponBatch;
	/**
	 * 营销编号
	 */
	@ColumnName("营销编号")
	private String promotionCode;
	/**
	 * 优惠券名
	 */
	@ColumnName("优惠券名")
	private String promotionName;
	/**
	 * 父营销编号
	 */
	@ColumnName("父营销编号")
	private String promotionPcode;
	/**
	 * 0主1子
	 */
	@ColumnName("0主1子")
	private String promotionType;
	/**
	 * 支付后核销数量
	 */
	@ColumnName("支付后核销数量")
	private Integer couponOnceNump;
	/**
	 * 实际开团CODE
	 */
	@ColumnName("实际开团CODE")
	private String promotionActcode;
	/**
	 * 实际开团名称
	 */
	@ColumnName("实际开团名称")
	private String promotionActname;
	/**
	 * 优惠券编号
	 */
	@ColumnName("优惠券编号")
	private String couponNo;
	/**
	 * 优惠券单次总张数
	 */
	@ColumnName("优惠券单次总张数")
	private Integer couponOnceNums;
	/**
	 * 每个人数（团购）
	 */
	@ColumnName("每个人数（团购）")
	private Integer couponOnceNumso;
	/**
	 * 优惠券剩余次数
	 */
	@ColumnName("优惠券剩余次数")
	private Integer couponOddamount;
	/**
	 * LOGO
	 */
	@ColumnName("LOGO")
	private String pbLogo;
	/**
	 * 优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)
	 */
	@ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
	private Integer discType;
	/**
	 * 优惠说明
	 */
	@ColumnName("优惠说明")
	private String discName;
	/**
	 * 优惠数目
	 */
	@ColumnName("优惠数目")
	private BigDecimal discAmount;
	/**
	 * 优惠开始区间
	 */
	@ColumnName("优惠开始区间")
	private BigDecimal discStart;
	/**
	 * 优惠结束区间
	 */
	@ColumnName("优惠结束区间")
	private BigDecimal discEnd;
	/**
	 * 优惠券金额
	 */
	@ColumnName("优惠券金额")
	private BigDecimal couponAmount;
	/**
	 * 优惠券开始
	 */
	@ColumnName("优惠券开始")
	private Date couponStart;
	/**
	 * 优惠券结束
	 */
	@ColumnName("优惠券结束")
	private Date couponEnd;
	/**
	 * 用户CODE
	 */
	@ColumnName("用户CODE")
	private String memberCode;
	/**
	 * 用户名称
	 */
	@ColumnName("用户名称")
	private String memberName;
	/**
	 * APPCODE
	 */
	@ColumnName("APPCODE")
	private String appmanageIcode;
	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String userCode;
	/**
	 * 登录名
	 */
	@ColumnName("登录名")
	private String userName;
	/**
	 * 指定渠道0全部1指定
	 */
	@ColumnName("指定渠道0全部1指定")
	private Integer promotionDis;
	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String proappCode;
	/**
	 * 分销渠道代码
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	/**
	 * 分销渠道名称
	 */
	@ColumnName("分销渠道名称")
	private String channelName;
	/**
	 * 租户CODE
	 */
	@ColumnName("租户CODE")
	private String tenantCode;
	/**
	 * 用户CODE(买家)
	 */
	@ColumnName("用户CODE(买家)")
	private String memberBcode;
	/**
	 * 用户名称(买家)
	 */
	@ColumnName("用户名称(买家)")
	private String memberBname;
	/**
	 * 总的使用次数
	 */
	@ColumnName("总的使用次数")
	private String discNums;
	/**
	 * 每个用户可以使用次数
	 */
	@ColumnName("每个用户可以使用次数")
	private String discUsenums;
	/**
	 * 开始时间
	 */
	@ColumnName("开始时间")
	private Date discBegintime;
	/**
	 * 结束时间
	 */
	@ColumnName("结束时间")
	private Date discEndtime;
	/**
	 * 营销优惠编号
	 */
	@ColumnName("营销优惠编号")
	private String ppdCode;
	/**
	 * 金额
	 */
	@ColumnName("金额")
	private BigDecimal usercouponAmt;
	/**
	 * 重量
	 */
	@ColumnName("重量")
	private BigDecimal usercouponWeight;
	/**
	 * 数量
	 */
	@ColumnName("数量")
	private Integer usercouponNum;
	/**
	 * 备注
	 */
	@ColumnName("备注")
	private String usercouponRemark;
	/**
	 * 业务代码1
	 */
	@ColumnName("业务代码1")
	private String usercouponOcode1;
	/**
	 * 业务代码2
	 */
	@ColumnName("业务代码2")
	private String usercouponOcode2;
	/**
	 * 指定渠道代码
	 */
	@ColumnName("指定渠道代码")
	private String promotionDisstr;
	/**
	 * Package-private with no label, so classes in this package can read or write it directly
	 * without going through the accessors below.
	 */
	String discountCode;
	/**
	 * Returns the field as stored, or null if it was never set.
	 */
	public String getDiscountCode() {
		return discountCode;
	}
	/**
	 * Stores the value as given; no trimming or validation.
	 */
	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}
	/**
	 * Holds a whole related PmPromotionInDomain object rather than a code. It is package-private,
	 * starts as null, and is shared by reference with whoever passed it to the setter.
	 */
	PmPromotionInDomain pmPromotionInDomain;
	/**
	 * An Integer code (0, 1 or 2 per its label), so compare it with Integer values; unboxing it
	 * while null throws a NullPointerException.
	 */
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}
	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}
	/**
	 * Boxed Integer key; it stays null until a caller sets it, so code that unboxes it must check
	 * for null first.
	 */
	public Integer getUserCouponsendId() {
		return this.userCouponsendId;
	}
	public void setUserCouponsendId(Integer userCouponsendId) {
		this.userCouponsendId = userCouponsendId;
	}
	public String getUsercouponCode() {
		return this.usercouponCode;
	}
	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}
	/**
	 * Separate field from usercouponCode even though both share one label; setting one does not
	 * affect the other.
	 */
	public String getUserCouponsendCode() {
		return this.userCouponsendCode;
	}
	public void setUserCouponsendCode(String userCouponsendCode) {
		this.userCouponsendCode = userCouponsendCode;
	}
	/**
	 * Integer code, 0 or 1 per its label; nothing here rejects other values.
	 */
	public Integer getUserCouponsendType() {
		return this.userCouponsendType;
	}
	public void setUserCouponsendType(Integer userCouponsendType) {
		this.userCouponsendType = userCouponsendType;
	}
	/**
	 * Integer direction code, 0 or 1 per its label; as with the type code, any Integer or null is
	 * accepted.
	 */
	public Integer getUserCouponsendDir() {
		return this.userCouponsendDir;
	}
	public void setUserCouponsendDir(Integer userCouponsendDir) {
		this.userCouponsendDir = userCouponsendDir;
	}
	public String getPbCode() {
		return this.pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getPbName() {
		return this.pbName;
	}
	public void setPbName(String pbName) {
		this.pbName = pbName;
	}
	/**
	 * Unlike promotionOrgin this origin code is a String, so a check must compare against "0", "1"
	 * or "2", not the Integer 0, 1 or 2.
	 */
	public String getUsercouponOrgin() {
		return this.usercouponOrgin;
	}
	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}
	public String getMemberMcode() {
		return this.memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getMemberMname() {
		return this.memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getUserMcode() {
		return this.userMcode;
	}
	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}
	public String getUserMname() {
		return this.userMname;
	}
	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}
	public String getCompanyCode() {
		return this.companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getCompanyShortname() {
		return this.companyShortname;
	}
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
	public String getDepartCode() {
		return this.departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	public String getDepartShortname() {
		return this.departShortname;
	}
	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}
	public String getEmployeeCode() {
		return this.employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return this.employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public String getUsercouponOcode() {
		return this.usercouponOcode;
	}
	public void setUsercouponOcode(String usercouponOcode) {
		this.usercouponOcode = usercouponOcode;
	}
	/**
	 * String code (0 or 1 per its label), so string comparison applies, not numeric.
	 */
	public String getPromotionInType() {
		return this.promotionInType;
	}
	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}
	/**
	 * couponBatch and couponBatchCode share one label but are independent fields; a value set
	 * through one accessor is not visible through the other.
	 */
	public String getCouponBatch() {
		return this.couponBatch;
	}
	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}
	public String getPromotionCode() {
		return this.promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return this.promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getPromotionPcode() {
		return this.promotionPcode;
	}
	public void setPromotionPcode(String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}
	/**
	 * String code marking main or child per its label; promotionPcode holds the parent code in the
	 * child case.
	 */
	public String getPromotionType() {
		return this.promotionType;
	}
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public Integer getCouponOnceNump() {
		return this.couponOnceNump;
	}
	public void setCouponOnceNump(Integer couponOnceNump) {
		this.couponOnceNump = couponOnceNump;
	}
	public String getPromotionActcode() {
		return this.promotionActcode;
	}
	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}
	public String getPromotionActname() {
		return this.promotionActname;
	}
	public void setPromotionActname(String promotionActname) {
		this.promotionActname = promotionActname;
	}
	public String getCouponNo() {
		return this.couponNo;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}
	/**
	 * Integer count; null and negative values are stored as given.
	 */
	public Integer getCouponOnceNums() {
		return this.couponOnceNums;
	}
	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	/**
	 * Another independent Integer count, distinct from couponOnceNums despite the similar name.
	 */
	public Integer getCouponOnceNumso() {
		return this.couponOnceNumso;
	}
	public void setCouponOnceNumso(Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}
	/**
	 * Remaining count as stored; nothing in this class decrements it or keeps it in step with
	 * couponOnceNums.
	 */
	public Integer getCouponOddamount() {
		return this.couponOddamount;
	}
	public void setCouponOddamount(Integer couponOddamount) {
		this.couponOddamount = couponOddamount;
	}
	public String getPbLogo() {
		return this.pbLogo;
	}
	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}
	/**
	 * Integer discount type; its label lists codes 0 to 8, but the setter accepts any Integer or
	 * null.
	 */
	public Integer getDiscType() {
		return this.discType;
	}
	public void setDiscType(Integer discType) {
		this.discType = discType;
	}
	public String getDiscName() {
		return this.discName;
	}
	public void setDiscName(String discName) {
		this.discName = discName;
	}
	/**
	 * BigDecimal amount returned as stored; its meaning depends on discType.
	 */
	public BigDecimal getDiscAmount() {
		return this.discAmount;
	}
	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}
	/**
	 * Lower bound of the discount range; nothing here ensures it is not greater than discEnd.
	 */
	public BigDecimal getDiscStart() {
		return this.discStart;
	}
	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}
	/**
	 * Upper bound of the discount range; it is set independently of discStart.
	 */
	public BigDecimal getDiscEnd() {
		return this.discEnd;
	}
	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}
	public BigDecimal getCouponAmount() {
		return this.couponAmount;
	}
	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}
	/**
	 * Returns the stored Date reference itself, so a caller that mutates it alters this record.
	 */
	public Date getCouponStart() {
		return this.couponStart;
	}
	/**
	 * Keeps the caller's Date reference rather than a copy.
	 */
	public void setCouponStart(Date couponStart) {
		this.couponStart = couponStart;
	}
	/**
	 * Same sharing rule as couponStart; no ordering between start and end is enforced here.
	 */
	public Date getCouponEnd() {
		return this.couponEnd;
	}
	public void setCouponEnd(Date couponEnd) {
		this.couponEnd = couponEnd;
	}
	public String getMemberCode() {
		return this.memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return this.memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * userCode and proappCode share one label, so go by field name when mapping them.
	 */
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
	/**
	 * Integer flag, 0 or 1 per its label; the matching channel codes are held as a String in
	 * promotionDisstr.
	 */
	public Integer getPromotionDis() {
		return this.promotionDis;
	}
	public void setPromotionDis(Integer promotionDis) {
		this.promotionDis = promotionDis;
	}
	/**
	 * Independent of userCode despite the shared label.
	 */
	public String getProappCode() {
		return this.proappCode;
	}
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
	public String getChannelCode() {
		return this.channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return this.channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getTenantCode() {
		return this.tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemberBcode() {
		return this.memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return this.memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	/**
	 * A count held as a String, so arithmetic on it needs parsing first, and a non-numeric or null
	 * value makes that parsing fail.
	 */
	public String getDiscNums() {
		return this.discNums;
	}
	public void setDiscNums(String discNums) {
		this.discNums = discNums;
	}
	/**
	 * Also a String count, so the same parsing caution as discNums applies.
	 */
	public String getDiscUsenums() {
		return this.discUsenums;
	}
	public void setDiscUsenums(String discUsenums) {
		this.discUsenums = discUsenums;
	}
	/**
	 * Stored Date reference, shared with the caller.
	 */
	public Date getDiscBegintime() {
		return this.discBegintime;
	}
	public void setDiscBegintime(Date discBegintime) {
		this.discBegintime = discBegintime;
	}
	/**
	 * Set independently of discBegintime; no check that it comes later.
	 */
	public Date getDiscEndtime() {
		return this.discEndtime;
	}
	public void setDiscEndtime(Date discEndtime) {
		this.discEndtime = discEndtime;
	}
	public String getPpdCode() {
		return this.ppdCode;
	}
	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}
	/**
	 * BigDecimal amount, returned as stored.
	 */
	public BigDecimal getUsercouponAmt() {
		return this.usercouponAmt;
	}
	public void setUsercouponAmt(BigDecimal usercouponAmt) {
		this.usercouponAmt = usercouponAmt;
	}
	/**
	 * BigDecimal weight, returned as stored.
	 */
	public BigDecimal getUsercouponWeight() {
		return this.usercouponWeight;
	}
	public void setUsercouponWeight(BigDecimal usercouponWeight) {
		this.usercouponWeight = usercouponWeight;
	}
	/**
	 * Integer quantity; may be null until set.
	 */
	public Integer getUsercouponNum() {
		return this.usercouponNum;
	}
	public void setUsercouponNum(Integer usercouponNum) {
		this.usercouponNum = usercouponNum;
	}
	public String getUsercouponRemark() {
		return this.usercouponRemark;
	}
	public void setUsercouponRemark(String usercouponRemark) {
		this.usercouponRemark = usercouponRemark;
	}
	public String getUsercouponOcode1() {
		return this.usercouponOcode1;
	}
	public void setUsercouponOcode1(String usercouponOcode1) {
		this.usercouponOcode1 = usercouponOcode1;
	}
	public String getUsercouponOcode2() {
		return this.usercouponOcode2;
	}
	public void setUsercouponOcode2(String usercouponOcode2) {
		this.usercouponOcode2 = usercouponOcode2;
	}
	/**
	 * Returns the channel code string as set; any separator format it uses is decided by callers,
	 * not by this class.
	 */
	public String getPromotionDisstr() {
		return promotionDisstr;
	}
	public void setPromotionDisstr(String promotionDisstr) {
		this.promotionDisstr = promotionDisstr;
	}
	/**
	 * Accessor for the unlabelled goodsClass field.
	 */
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	/**
	 * Returns the shared Date reference held in usercouponDate.
	 */
	public Date getUsercouponDate() {
		return usercouponDate;
	}
	public void setUsercouponDate(Date usercouponDate) {
		this.usercouponDate = usercouponDate;
	}
	/**
	 * Reads couponBatchCode, not couponBatch.
	 */
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	/**
	 * Returns the held object itself, so changes made through it are seen by every holder of the
	 * same reference.
	 */
	public PmPromotionInDomain getPmPromotionInDomain() {
		return pmPromotionInDomain;
	}

	/**
	 * Stores the reference as given; passing null clears the link.
	 */
	public void setPmPromotionInDomain(PmPromotionInDomain pmPromotionInDomain) {
		this.pmPromotionInDomain = pmPromotionInDomain;
	}

	/**
	 * Unlabelled Integer state; it is null until set, so unboxing it needs a null check.
	 */
	private Integer dataState;

	/**
	 * Returns dataState as stored, with no default value.
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer or null, with no range check.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
