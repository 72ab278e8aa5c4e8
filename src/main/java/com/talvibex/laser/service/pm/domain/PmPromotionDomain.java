/*
 * Holds a whole promotion as one object tree. It carries its own settings, including time and
 * receive windows, coupon details, scope, target, stacking, refund and send codes, along with
 * seller, app and tenant codes. It also carries lists of child objects such as targets, ranges,
 * terminals, conditions and discount rules. Every child list and Date is held by reference, so a
 * filled instance is the unit passed between callers. The scalar fields up to memo carry
 * @ColumnName labels; the lists and every field declared after them carry none. All fields start
 * null, and every setter stores what it receives without validation or conversion.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionComboDomain;
import com.talvibex.laser.service.pm.model.PmPromotionType;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**domain:营销
 *
 */
public class PmPromotionDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization checks this number against serialized data, so changing it makes
     * previously serialized promotions unreadable.
     */
    private static final long serialVersionUID=-5241131790114998837L;

    /**
    * 主键
    */
    @ColumnName("主键")
     private Integer promotionId;

    /**
    * 营销基本编号
    */
    @ColumnName("营销基本编号")
     private String pbCode;

    /**
    * 营销编号
    */
    @ColumnName("营销编号")
     private String promotionCode;

    /**
    * 营销活动名字
    */
    @ColumnName("营销活动名字")
     private String promotionName;

    /**
    * 开始时间
    */
    @ColumnName("开始时间")
     private Date promotionBegintime;

    /**
    * 结束时间
    */
    @ColumnName("结束时间")
     private Date promotionEndtime;

    /**
     * 优惠券批次
     */
    @ColumnName("优惠券批次")
    private String couponBatch;

    /**
     * 优惠券单次总张数
     */
    @ColumnName("优惠券单次总张数")
    private Integer couponOnceNums;

    /**
     * 领取开始时间
     */
    @ColumnName("领取开始时间")
    private Date receiveStart;

    /**
     * 领取结束时间
     */
    @ColumnName("领取结束时间")
    private Date receiveEnd;

    /**
     * 参数次数
     */
    @ColumnName("参数次数")
    private Integer promotionFrequency;

    /**
     * 是否抹零
     */
    @ColumnName("是否抹零")
    private Integer promotionMoling;

    /**
    * 营销页面URL
    */
    @ColumnName("营销页面URL")
     private String promotionUrl;

    /**
    * 卖家CODE
    */
    @ColumnName("卖家CODE")
     private String memberCode;

    /**
    * 卖家名称
    */
    @ColumnName("卖家名称")
     private String memberName;

    /**
    * APPCODE
    */
    @ColumnName("APPCODE")
     private String appmanageIcode;

    /**
    * 租户CODE
    */
    @ColumnName("租户CODE")
     private String tenantCode;

    /**
    * 激活方式(系统0会员1)
    */
    @ColumnName("激活方式(系统0会员1)")
     private Integer activationMode;

    /**
    * 营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品5)
    */
    @ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品5)")
     private Integer rangeType;

    /**
    * 营销对象(所有0会员等级1会员组2会员标签3会员4)
    */
    @ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")
     private Integer targetType;

    /**
    * 优先级
    */
    @ColumnName("优先级")
     private Integer priority;

    /**
    * 是否可叠加使用(不可以-0可以-1)
    */
    @ColumnName("是否可叠加使用(不可以-0可以-1)")
     private Integer sharetype;

    /**
    * 退款类型(不可以-0可以-1)
    */
    @ColumnName("退款类型(不可以-0可以-1)")
     private Integer refundtype;

    /**
    * 退货类型(不可以-0可以-1)
    */
    @ColumnName("退货类型(不可以-0可以-1)")
     private Integer returngoodstype;

    /**
    * 发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)
    */
    @ColumnName("发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)")
     private Integer sendtype;

    /**
     * 备注
     */
    @ColumnName("备注")
     private String memo;

    /**
    * 营销对象列表
    */
     private List<PmPromotionTargetlistDomain> pmPromotionTargetList;

    /**
    * 营销范围组列表
    */
     private List<PmPromotionRangelistDomain> pmPromotionRangeList;

    /**
    * 营销终端
    */
     private List<PmPromotionTerminalDomain> pmPromotionTerminalList;

    /**
    * 营销条件
    */
     private List<PmPromotionConditionDomain> pmPromotionConditionList;

    /**
    * 营销优惠
    */
     private List<PmPromotionDiscountDomain> pmPromotionDiscountList;

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    public Integer getCouponOnceNums() {
        // Boxed Integer: null when unset, and nothing keeps it positive.
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getReceiveStart() {
        // Date is mutable and this returns the stored object itself, so calling setTime on the
        // result moves this promotion's receive window; copy it first when adjusting.
        return receiveStart;
    }

    public void setReceiveStart(Date receiveStart) {
        // Keeps the caller's Date object; nothing checks that receiveStart precedes receiveEnd or
        // that it lies inside promotionBegintime to promotionEndtime.
        this.receiveStart = receiveStart;
    }

    public Date getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(Date receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public List<PmPromotionTargetlistDomain> getPmPromotionTargetList() {
        // Like every list getter here, returns the held list, not a copy, and null rather than an
        // empty list if never set; check for null before looping.
        return pmPromotionTargetList;
    }

    public void setPmPromotionTargetList(List<PmPromotionTargetlistDomain> pmPromotionTargetList) {
        // Entries are stored without being compared against targetType.
        this.pmPromotionTargetList = pmPromotionTargetList;
    }

    public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
        // Child entries keep their own promotionCode; nothing here copies this object's code into
        // them.
        return pmPromotionRangeList;
    }

    public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
        this.pmPromotionRangeList = pmPromotionRangeList;
    }

    public List<PmPromotionTerminalDomain> getPmPromotionTerminalList() {
        // Terminal and condition lists follow the same rules: stored and returned by reference,
        // null until set.
        return pmPromotionTerminalList;
    }

    public void setPmPromotionTerminalList(List<PmPromotionTerminalDomain> pmPromotionTerminalList) {
        this.pmPromotionTerminalList = pmPromotionTerminalList;
    }

    public List<PmPromotionConditionDomain> getPmPromotionConditionList() {
        return pmPromotionConditionList;
    }

    public void setPmPromotionConditionList(List<PmPromotionConditionDomain> pmPromotionConditionList) {
        this.pmPromotionConditionList = pmPromotionConditionList;
    }

    public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
        // Each rule in turn holds its own item list, so discount data nests two levels below this
        // object.
        return pmPromotionDiscountList;
    }

    public void setPmPromotionDiscountList(List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
        this.pmPromotionDiscountList = pmPromotionDiscountList;
    }

    public Integer getPromotionFrequency() {
        // Unchecked Integer; null until set, and zero or negative values are accepted.
        return promotionFrequency;
    }

    public void setPromotionFrequency(Integer promotionFrequency) {
        this.promotionFrequency = promotionFrequency;
    }

    public Integer getPromotionMoling() {
        return promotionMoling;
    }

    public void setPromotionMoling(Integer promotionMoling) {
        this.promotionMoling = promotionMoling;
    }

    /**
     * 获取 主键
     */
    public Integer getPromotionId() {
        return this.promotionId;
    }
    /**
     * 设置 主键
     */
    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }
    /**
     * 获取 营销基本编号
     */
    public String getPbCode() {
        return this.pbCode;
    }
    /**
     * 设置 营销基本编号
     */
    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }
    /**
     * 获取 营销编号
     */
    public String getPromotionCode() {
        return this.promotionCode;
    }
    /**
     * 设置 营销编号
     */
    public void setPromotionCode(String promotionCode) {
        // Only this field changes; range, discount and discount item children keep the
        // promotionCode they already hold, so they must be updated too when the code changes.
        this.promotionCode = promotionCode;
    }
    /**
     * 获取 营销活动名字
     */
    public String getPromotionName() {
        return this.promotionName;
    }
    /**
     * 设置 营销活动名字
     */
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
    /**
     * 获取 开始时间
     */
    public Date getPromotionBegintime() {
        // Returns the stored Date itself, so changes made to the result change this promotion's
        // start.
        return this.promotionBegintime;
    }
    /**
     * 设置 开始时间
     */
    public void setPromotionBegintime(Date promotionBegintime) {
        // No check that begin is not later than end; a begin after the end is stored as given.
        this.promotionBegintime = promotionBegintime;
    }
    /**
     * 获取 结束时间
     */
    public Date getPromotionEndtime() {
        return this.promotionEndtime;
    }
    /**
     * 设置 结束时间
     */
    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }
    /**
     * 获取 营销页面URL
     */
    public String getPromotionUrl() {
        return this.promotionUrl;
    }
    /**
     * 设置 营销页面URL
     */
    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }
    /**
     * 获取 卖家CODE
     */
    public String getMemberCode() {
        return this.memberCode;
    }
    /**
     * 设置 卖家CODE
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    /**
     * 获取 卖家名称
     */
    public String getMemberName() {
        return this.memberName;
    }
    /**
     * 设置 卖家名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    /**
     * 获取 APPCODE
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }
    /**
     * 设置 APPCODE
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    /**
     * 获取 租户CODE
     */
    public String getTenantCode() {
        return this.tenantCode;
    }
    /**
     * 设置 租户CODE
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * 获取 激活方式(系统0会员1)
     */
    public Integer getActivationMode() {
        return this.activationMode;
    }
    /**
     * 设置 激活方式(系统0会员1)
     */
    public void setActivationMode(Integer activationMode) {
        this.activationMode = activationMode;
    }
    /**
     * 获取 营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品5)
     */
    public Integer getRangeType() {
        // Not tied to pmPromotionRangeList: 0 can be stored alongside a non-empty range list, and
        // any other code alongside a null list.
        return this.rangeType;
    }
    /**
     * 设置 营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品5)
     */
    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }
    /**
     * 获取 营销对象(所有0会员等级1会员组2会员标签3会员4)
     */
    public Integer getTargetType() {
        // Stored unchecked and not compared with pmPromotionTargetList.
        return this.targetType;
    }
    /**
     * 设置 营销对象(所有0会员等级1会员组2会员标签3会员4)
     */
    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }
    /**
     * 获取 优先级
     */
    public Integer getPriority() {
        return this.priority;
    }
    /**
     * 设置 优先级
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }
    /**
     * 获取 是否可叠加使用(不可以-0可以-1)
     */
    public Integer getSharetype() {
        // PmPromotionBaseDomain has its own sharetype; nothing here copies one into the other.
        return this.sharetype;
    }
    /**
     * 设置 是否可叠加使用(不可以-0可以-1)
     */
    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
    }
    /**
     * 获取 退款类型(不可以-0可以-1)
     */
    public Integer getRefundtype() {
        return this.refundtype;
    }
    /**
     * 设置 退款类型(不可以-0可以-1)
     */
    public void setRefundtype(Integer refundtype) {
        this.refundtype = refundtype;
    }
    /**
     * 获取 退货类型(不可以-0可以-1)
     */
    public Integer getReturngoodstype() {
        return this.returngoodstype;
    }
    /**
     * 设置 退货类型(不可以-0可以-1)
     */
    public void setReturngoodstype(Integer returngoodstype) {
        this.returngoodstype = returngoodstype;
    }
    /**
     * 获取 发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)
     */
    public Integer getSendtype() {
        // Unchecked: null or a number outside the labeled codes is kept as is.
        return this.sendtype;
    }
    /**
     * 设置 发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)
     */
    public void setSendtype(Integer sendtype) {
        this.sendtype = sendtype;
    }

	private Integer dataState;

	public Integer getDataState() {
		// No label and no check; null until set.
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	private String userCode;

	public String getUserCode() {
		// userCode and userName are separate fields; setting one never fills the other.
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	private List<PmPromotionDisDomain> pmPromotionDisList;

	public List<PmPromotionDisDomain> getPmPromotionDisList() {
		// The lists declared from here down follow the same rules as the earlier ones: stored and
		// returned by reference, null until set.
		return pmPromotionDisList;
	}

	public void setPmPromotionDisList(List<PmPromotionDisDomain> pmPromotionDisList) {
		this.pmPromotionDisList = pmPromotionDisList;
	}

	private List<PmPromotionMemDomain> pmPromotionMemList;

	public List<PmPromotionMemDomain> getPmPromotionMemList() {
		return pmPromotionMemList;
	}

	public void setPmPromotionMemList(List<PmPromotionMemDomain> pmPromotionMemList) {
		this.pmPromotionMemList = pmPromotionMemList;
	}

	private List<PmPromotionSupDomain> pmPromotionSupList;

	public List<PmPromotionSupDomain> getPmPromotionSupList() {
		return pmPromotionSupList;
	}

	public void setPmPromotionSupList(List<PmPromotionSupDomain> pmPromotionSupList) {
		this.pmPromotionSupList = pmPromotionSupList;
	}

	private List<PmPromotionProDomain> pmPromotionProDomainList;

	public List<PmPromotionProDomain> getPmPromotionProDomainList() {
		return pmPromotionProDomainList;
	}

	public void setPmPromotionProDomainList(List<PmPromotionProDomain> pmPromotionProDomainList) {
		this.pmPromotionProDomainList = pmPromotionProDomainList;
	}

	private PmRsgiftDomain pmRsgiftDomain;

	public PmRsgiftDomain getPmRsgiftDomain() {
		// A single object, not a list; null when none was set.
		return pmRsgiftDomain;
	}

	public void setPmRsgiftDomain(PmRsgiftDomain pmRsgiftDomain) {
		this.pmRsgiftDomain = pmRsgiftDomain;
	}

	private Integer promotionOrgin;

	public Integer getPromotionOrgin() {
		// Unlabeled Integer, stored unchecked.
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	private String promotionType;

	public String getPromotionType() {
		// The String promotionType and the PmPromotionType object in pmPromotionType are
		// independent; setting either never updates the other, so code that changes one must also
		// set the other when both are read.
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	private List<PmPromotionSavgDomain> pmPromotionSavgDomainList;

	public List<PmPromotionSavgDomain> getPmPromotionSavgDomainList() {
		return pmPromotionSavgDomainList;
	}

	public void setPmPromotionSavgDomainList(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) {
		this.pmPromotionSavgDomainList = pmPromotionSavgDomainList;
	}

	private List<PmPromotionRangelistDomain> delPmPromotionRangeList;

	public List<PmPromotionRangelistDomain> getDelPmPromotionRangeList() {
		// Same element type as pmPromotionRangeList but a separate list; adding an entry to one
		// never removes it from the other.
		return delPmPromotionRangeList;
	}

	public void setDelPmPromotionRangeList(List<PmPromotionRangelistDomain> delPmPromotionRangeList) {
		this.delPmPromotionRangeList = delPmPromotionRangeList;
	}

	private String goodsClass;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/** 1: the promotion is bound to its member list (pmPromotionMemList); callers send 0 otherwise */
	private Integer promotionMem;

	public Integer getPromotionMem() {
		return promotionMem;
	}

	public void setPromotionMem(Integer promotionMem) {
		// Nothing here checks the flag against pmPromotionMemList, so 1 can be stored while that
		// list is null or empty.
		this.promotionMem = promotionMem;
	}

	/** how long a coupon drawn, given or distributed from the promotion is valid: 0 a hundred years,
	 * 1/2/3/4 one, two, three, six months, 5 effectiveTimeNum days (effectiveTimeUnit 0) or months */
	private Integer effectiveTimeType;

	private Integer effectiveTimeNum;

	private Integer effectiveTimeUnit;
	private String couponBatchCode;
	private String promotionAucode;

	public Integer getEffectiveTimeType() {
		// Only the three values are stored and nothing here turns them into an end date; per the
		// field comment, type 5 with num 7 and unit 0 means seven days, and with unit 1 seven
		// months.
		return effectiveTimeType;
	}

	public void setEffectiveTimeType(Integer effectiveTimeType) {
		this.effectiveTimeType = effectiveTimeType;
	}

	public Integer getEffectiveTimeNum() {
		return effectiveTimeNum;
	}

	public void setEffectiveTimeNum(Integer effectiveTimeNum) {
		// Stored even when effectiveTimeType is not 5, where the field comment gives it no role;
		// zero and negative values are accepted.
		this.effectiveTimeNum = effectiveTimeNum;
	}

	public Integer getEffectiveTimeUnit() {
		return effectiveTimeUnit;
	}

	public void setEffectiveTimeUnit(Integer effectiveTimeUnit) {
		this.effectiveTimeUnit = effectiveTimeUnit;
	}

	public String getCouponBatchCode() {
		// couponBatch and couponBatchCode are separate fields with no link; setting one leaves the
		// other unchanged.
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public String getPromotionAucode() {
		return promotionAucode;
	}

	public void setPromotionAucode(String promotionAucode) {
		this.promotionAucode = promotionAucode;
	}

	/** the skshu bridge sets "0" when blank (ExRsGoodsServiceImpl) */
	private String promotionInType;

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		// The blank-to-"0" default noted above is not applied here; this setter keeps null or an
		// empty string as given.
		this.promotionInType = promotionInType;
	}

	private String promotionOcode;

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
	}

	private String pbName;

	public String getPbName() {
		// pbCode and pbName are stored independently; nothing here loads pbName from a
		// PmPromotionBaseDomain with the same pbCode.
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	private PmPromotionType pmPromotionType;

	public PmPromotionType getPmPromotionType() {
		return pmPromotionType;
	}

	public void setPmPromotionType(PmPromotionType pmPromotionType) {
		this.pmPromotionType = pmPromotionType;
	}

	private List<PmPromotionComboDomain> pmPromotionComboList;

	public List<PmPromotionComboDomain> getPmPromotionComboList() {
		// The element type comes from the skshu ext domain package, unlike the other child lists;
		// the same by-reference and null rules apply.
		return pmPromotionComboList;
	}

	public void setPmPromotionComboList(List<PmPromotionComboDomain> pmPromotionComboList) {
		this.pmPromotionComboList = pmPromotionComboList;
	}
}
