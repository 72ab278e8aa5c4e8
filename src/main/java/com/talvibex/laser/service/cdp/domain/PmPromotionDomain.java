/*
 * Holds one promotion record as a mutable bean: sixty-six scalar values (codes, names, integer
 * flags and counts, several time points) plus six lists of related promotion rows. Each private
 * field is reached through its own getter and setter pair, and the setters store what they are
 * given with no checks, defaults or conversions. equals, hashCode and toString each read every
 * instance field through its getter, in one shared order. As a result, two instances are equal
 * only when all seventy-two fields match, list contents included. No method here depends on
 * another being called first.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.cdp.domain.pm.PmPromotionConditionDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionPro;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionRangelistDomain;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDis;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDiscount;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionTargetlist;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseDomain, but equals, hashCode and toString below read only the fields declared in
 * this class and never call the superclass versions. Any state inherited from BaseDomain therefore
 * plays no part in equality, hashing or the printed form. Implementing Serializable means every
 * value held at write time must itself be serializable. A list or element type that is not causes
 * NotSerializableException when the object is written.
 */
public class PmPromotionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version stamp for Java serialization. Changing it makes instances written before the
	 * change fail to deserialize with InvalidClassException, even when the fields still line up.
	 * Keeping it lets data written before a compatible field addition still be read, with the new
	 * field left null.
	 */
	private static final long serialVersionUID = 8782689347934089708L;
	/**主键*/
	@ColumnName("主键")
	private Integer promotionId;
	/**营销基本编号*/
	@ColumnName("营销基本编号")
	private String pbCode;
	
	@ColumnName("营销名称")
	private String pbName;
    /**营销编号*/
	@ColumnName("营销编号")
    private String promotionCode;
    /**营销活动名字*/
	@ColumnName("营销活动名字")
    private String promotionName;
    /**0活动1卷*/
	@ColumnName("0活动1卷")
    private String promotionInType;
    /**优惠券批次*/
	@ColumnName("优惠券批次")
    private String couponBatch;
    /**父营销编号*/
	@ColumnName("父营销编号")
    private String promotionPcode;
    /**0主1子*/
	@ColumnName("0主1子")
    private String promotionType;
    /**支付后核销数量*/
	@ColumnName("支付后核销数量")
    private Integer couponOnceNump;
    /**实际开团CODE*/
	@ColumnName("实际开团CODE")
    private String promotionActcode;
    /**指定供应商0全部1指定*/
	@ColumnName("指定供应商0全部1指定")
    private Integer promotionSup;
    /**老营销编号*/
	@ColumnName("老营销编号")
    private String promotionOldcode;
    /**下级业务状态*/
	@ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
    /**实际开团名称*/
	@ColumnName("实际开团名称")
    private String promotionActname;
    /**指定商家0全部1指定*/
	@ColumnName("指定商家0全部1指定")
    private Integer promotionMem;
    /**指定渠道0全部1指定*/
	@ColumnName("指定渠道0全部1指定")
    private Integer promotionDis;
    /**指定终端（产品）0全部1指定*/
	@ColumnName("指定终端（产品）0全部1指定")
    private Integer promotionTer;
    /**开始时间*/
	@ColumnName("开始时间")
    private Date promotionBegintime;
    /**结束时间*/
	@ColumnName("结束时间")
    private Date promotionEndtime;
    /**领取开始时间*/
	@ColumnName("领取开始时间")
    private Date receiveStart;
    /**领取结束时间*/
	@ColumnName("领取结束时间")
    private Date receiveEnd;
    /**参与次数(0不限次数)*/
	@ColumnName("参与次数(0不限次数)")
    private Integer promotionFrequency;
    /**是否抹零*/
	@ColumnName("是否抹零")
    private Integer promotionMoling;
    /**优惠券单次总张数*/
	@ColumnName("优惠券单次总张数")
    private Integer couponOnceNums;
    /**营销页面URL*/
	@ColumnName("营销页面URL")
    private String promotionUrl;
    /**卖家CODE*/
	@ColumnName("卖家CODE")
    private String memberCode;
    /**卖家名称*/
	@ColumnName("卖家名称")
    private String memberName;
    /**APPCODE*/
	@ColumnName("APPCODE")
    private String appmanageIcode;
    /**租户CODE*/
	@ColumnName("租户CODE")
    private String tenantCode;
    /**激活方式(系统0会员1)*/
	@ColumnName("激活方式(系统0会员1)")
    private Integer activationMode;
    /**营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)*/
	@ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)")
    private Integer rangeType;
    /**营销对象(所有0会员等级1会员组2会员标签3会员4)*/
	@ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")
    private Integer targetType;
    /**优先级*/
	@ColumnName("优先级")
    private Integer priority;
    /**是否可叠加使用(不可以-0可以-1)*/
	@ColumnName("是否可叠加使用(不可以-0可以-1)")
    private Integer sharetype;
    /**退款类型(不可以-0可以-1)*/
	@ColumnName("退款类型(不可以-0可以-1)")
    private Integer refundtype;
    /**退货类型(不可以-0可以-1)*/
	@ColumnName("退货类型(不可以-0可以-1)")
    private Integer returngoodstype;
    /**发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)*/
	@ColumnName("发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)")
    private Integer sendtype;
	private Integer couponOnceNumd;

	/**成团条件0达到人数1时间到*/
	@ColumnName("成团条件0达到人数1时间到")
	private Integer promotionOkconf;
	/**显示开始时间*/
	@ColumnName("显示开始时间")
	private Date promotionShowstime;
	/**显示结束时间*/
	@ColumnName("显示结束时间")
	private Date promotionShowetime;
	/**必选商品选择种类*/
	@ColumnName("必选商品选择种类")
	private Integer couponOnceCnums;
	/**每个人数（团购）*/
	@ColumnName("每个人数（团购）")
	private Integer couponOnceNumso;
	/**每个已经使用人数*/
	@ColumnName("每个已经使用人数")
	private Integer couponOnceNumsod;
	/**单个时效性（分）*/
	@ColumnName("单个时效性（分）")
	private Integer couponOnceOdate;

	/**支付时间（分）*/
	@ColumnName("支付时间（分）")
	private Integer promotionPaytime;
	/**0未完成1完成2失败*/
	@ColumnName("0未完成1完成2失败")
	private Integer promotionState;
	/**激活人头像*/
	@ColumnName("激活人头像")
	private String promotionActurl;

	/**三方代码*/
	@ColumnName("三方代码")
	private String promotionOcode;
	/**三方状态*/
	@ColumnName("三方状态")
	private String promotionOstate;
	/**渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;
	/**渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;
	/**门店CODE*/
	@ColumnName("门店CODE")
	private String memberCcode;
	/**门店名称*/
	@ColumnName("门店名称")
	private String memberCname;
	/**0自己发布1.渠道推送2.中间数据*/
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer promotionOrgin;
	private Integer promotionFsort;
	private Integer partRebate;
	/**商铺分类代码*/
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	/**商铺分类名称*/
	@ColumnName("商铺分类名称")
	private String classtreeShopname;
	/**优惠券批次*/
	@ColumnName("优惠券批次")
	private String couponBatchCode;

	/**
	 * employeeCode, employeeName, departCode and departShortname form an unlabelled group of four
	 * Strings. Each is set, read and compared on its own, and nothing here keeps a code and its
	 * matching name in step.
	 */
	private String employeeCode;


	private String employeeName;


	private String departCode;


	private String departShortname;

	/**
	 * The child lists start here. Each setter stores the caller's list reference as is, and each
	 * getter hands that same reference back. Adding to or removing from a list obtained from this
	 * object therefore changes this object, its equality and its hash code.
	 */
	private List<PmPromotionTargetlist> pmPromotionTargetList;

    /**策略活动*/
	private List<PmPromotionPro> pmPromotionProDomainList;

	/**优惠劵**/
	private List<PmPromotionDiscount> pmPromotionDiscountList;

	/**
	 * Separate from the Integer promotionDis field above. equals and hashCode treat the two
	 * independently, and setting one never touches the other.
	 */
	private List<PmPromotionDis> pmPromotionDisList;
	/**条件处理**/
	private List<PmPromotionConditionDomain> pmPromotionConditionList;
    /**范围处理**/
	private List<PmPromotionRangelistDomain> pmPromotionRangeList;
	/**资源类别**/
	@ColumnName("资源类别")
	private String goodsClass;
	
    /**
     * pbName's accessors come first, ahead of the main getter block. Like every accessor in this
     * class, they only read or write the field.
     */
    public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}
    public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

	/**
	 * Returns a nullable Integer. A caller that unboxes it to int while it is null gets a
	 * NullPointerException. The same holds for every Integer getter in this class, since no field
	 * is given a default value.
	 */
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}


	/**
	 * goodsClass is declared last among the fields. Even so, it is the first value compared in
	 * equals, the first mixed into hashCode and the first printed by toString.
	 */
	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * An Integer rather than int, so a record that was never given an id reports null here, not 0.
	 * equals compares it by value through Integer.equals, so two separately boxed ids of 1000
	 * still match.
	 */
	public Integer getPromotionId() {
		return promotionId;
	}

	public String getPbCode() {
		return pbCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public String getCouponBatch() {
		return couponBatch;
	}

	public String getPromotionPcode() {
		return promotionPcode;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public Integer getCouponOnceNump() {
		return couponOnceNump;
	}

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public Integer getPromotionSup() {
		return promotionSup;
	}

	public String getPromotionOldcode() {
		return promotionOldcode;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public String getPromotionActname() {
		return promotionActname;
	}

	public Integer getPromotionMem() {
		return promotionMem;
	}

	public Integer getPromotionDis() {
		return promotionDis;
	}

	public Integer getPromotionTer() {
		return promotionTer;
	}

	/**
	 * Returns the stored Date itself, not a copy. Because Date is mutable, calling setTime on the
	 * result changes this record's value and its hash code. The same holds for every Date getter
	 * below.
	 */
	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public Date getReceiveStart() {
		return receiveStart;
	}

	public Date getReceiveEnd() {
		return receiveEnd;
	}

	/**
	 * Zero is stored and returned like any other number. This class gives no special handling to
	 * the codes listed in the field comments and enforces no range on any Integer field.
	 */
	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public Integer getPromotionMoling() {
		return promotionMoling;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public String getPromotionUrl() {
		return promotionUrl;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public Integer getActivationMode() {
		return activationMode;
	}

	/**
	 * Nothing here checks that rangeType agrees with the contents of pmPromotionRangeList, or that
	 * targetType agrees with pmPromotionTargetList. Each value is stored and compared on its own.
	 */
	public Integer getRangeType() {
		return rangeType;
	}

	public Integer getTargetType() {
		return targetType;
	}

	public Integer getPriority() {
		return priority;
	}

	public Integer getSharetype() {
		return sharetype;
	}

	public Integer getRefundtype() {
		return refundtype;
	}

	public Integer getReturngoodstype() {
		return returngoodstype;
	}

	public Integer getSendtype() {
		return sendtype;
	}

	public Integer getPromotionOkconf() {
		return promotionOkconf;
	}

	public Date getPromotionShowstime() {
		return promotionShowstime;
	}

	public Date getPromotionShowetime() {
		return promotionShowetime;
	}

	public Integer getCouponOnceCnums() {
		return couponOnceCnums;
	}

	public Integer getCouponOnceNumso() {
		return couponOnceNumso;
	}

	public Integer getCouponOnceNumsod() {
		return couponOnceNumsod;
	}

	public Integer getCouponOnceOdate() {
		return couponOnceOdate;
	}

	public Integer getPromotionPaytime() {
		return promotionPaytime;
	}

	public Integer getPromotionState() {
		return promotionState;
	}

	public String getPromotionActurl() {
		return promotionActurl;
	}

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public String getPromotionOstate() {
		return promotionOstate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public Integer getPromotionFsort() {
		return promotionFsort;
	}

	public Integer getPartRebate() {
		return partRebate;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	/**
	 * Returns the live list held by this object, or null if none was set; no empty list is
	 * substituted. The other five list getters below behave the same way.
	 */
	public List<PmPromotionTargetlist> getPmPromotionTargetList() {
		return pmPromotionTargetList;
	}

	public List<PmPromotionPro> getPmPromotionProDomainList() {
		return pmPromotionProDomainList;
	}

	public List<PmPromotionDiscount> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public List<PmPromotionDis> getPmPromotionDisList() {
		return pmPromotionDisList;
	}

	public List<PmPromotionConditionDomain> getPmPromotionConditionList() {
		return pmPromotionConditionList;
	}

	public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}

	/**
	 * The setters from here on take final parameters. That only stops the method body from
	 * reassigning its argument; callers see no difference from the setters above.
	 */
	public void setGoodsClass(final String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Overwrites the id in place. Since the id feeds hashCode, changing it on an object already
	 * held in a hash-based collection leaves that object filed under its old hash.
	 */
	public void setPromotionId(final Integer promotionId) {
		this.promotionId = promotionId;
	}

	public void setPbCode(final String pbCode) {
		this.pbCode = pbCode;
	}

	public void setPromotionCode(final String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public void setPromotionName(final String promotionName) {
		this.promotionName = promotionName;
	}

	public void setPromotionInType(final String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public void setCouponBatch(final String couponBatch) {
		this.couponBatch = couponBatch;
	}

	public void setPromotionPcode(final String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}

	public void setPromotionType(final String promotionType) {
		this.promotionType = promotionType;
	}

	public void setCouponOnceNump(final Integer couponOnceNump) {
		this.couponOnceNump = couponOnceNump;
	}

	public void setPromotionActcode(final String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}

	public void setPromotionSup(final Integer promotionSup) {
		this.promotionSup = promotionSup;
	}

	public void setPromotionOldcode(final String promotionOldcode) {
		this.promotionOldcode = promotionOldcode;
	}

	public void setDataOpnextbillstate(final Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public void setPromotionActname(final String promotionActname) {
		this.promotionActname = promotionActname;
	}

	public void setPromotionMem(final Integer promotionMem) {
		this.promotionMem = promotionMem;
	}

	public void setPromotionDis(final Integer promotionDis) {
		this.promotionDis = promotionDis;
	}

	public void setPromotionTer(final Integer promotionTer) {
		this.promotionTer = promotionTer;
	}

	/**
	 * Stores the caller's Date reference, so a later setTime by the caller on that same Date
	 * object changes this record too. No check relates begin and end times, so an end before the
	 * begin is accepted.
	 */
	public void setPromotionBegintime(final Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public void setPromotionEndtime(final Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public void setReceiveStart(final Date receiveStart) {
		this.receiveStart = receiveStart;
	}

	public void setReceiveEnd(final Date receiveEnd) {
		this.receiveEnd = receiveEnd;
	}

	/**
	 * Accepts any Integer, including null and negative values; nothing here bounds it.
	 */
	public void setPromotionFrequency(final Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	public void setPromotionMoling(final Integer promotionMoling) {
		this.promotionMoling = promotionMoling;
	}

	public void setCouponOnceNums(final Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public void setPromotionUrl(final String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}

	public void setMemberCode(final String memberCode) {
		this.memberCode = memberCode;
	}

	public void setMemberName(final String memberName) {
		this.memberName = memberName;
	}

	public void setAppmanageIcode(final String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public void setTenantCode(final String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public void setActivationMode(final Integer activationMode) {
		this.activationMode = activationMode;
	}

	public void setRangeType(final Integer rangeType) {
		this.rangeType = rangeType;
	}

	public void setTargetType(final Integer targetType) {
		this.targetType = targetType;
	}

	public void setPriority(final Integer priority) {
		this.priority = priority;
	}

	public void setSharetype(final Integer sharetype) {
		this.sharetype = sharetype;
	}

	public void setRefundtype(final Integer refundtype) {
		this.refundtype = refundtype;
	}

	public void setReturngoodstype(final Integer returngoodstype) {
		this.returngoodstype = returngoodstype;
	}

	public void setSendtype(final Integer sendtype) {
		this.sendtype = sendtype;
	}

	public void setPromotionOkconf(final Integer promotionOkconf) {
		this.promotionOkconf = promotionOkconf;
	}

	public void setPromotionShowstime(final Date promotionShowstime) {
		this.promotionShowstime = promotionShowstime;
	}

	/**
	 * As with the other time pairs, nothing here requires the display window to relate to the
	 * begin and end times, or its end to follow its start.
	 */
	public void setPromotionShowetime(final Date promotionShowetime) {
		this.promotionShowetime = promotionShowetime;
	}

	public void setCouponOnceCnums(final Integer couponOnceCnums) {
		this.couponOnceCnums = couponOnceCnums;
	}

	public void setCouponOnceNumso(final Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}

	public void setCouponOnceNumsod(final Integer couponOnceNumsod) {
		this.couponOnceNumsod = couponOnceNumsod;
	}

	public void setCouponOnceOdate(final Integer couponOnceOdate) {
		this.couponOnceOdate = couponOnceOdate;
	}

	public void setPromotionPaytime(final Integer promotionPaytime) {
		this.promotionPaytime = promotionPaytime;
	}

	/**
	 * Accepts any Integer. No order between states is checked, so any value may replace any other.
	 */
	public void setPromotionState(final Integer promotionState) {
		this.promotionState = promotionState;
	}

	public void setPromotionActurl(final String promotionActurl) {
		this.promotionActurl = promotionActurl;
	}

	public void setPromotionOcode(final String promotionOcode) {
		this.promotionOcode = promotionOcode;
	}

	public void setPromotionOstate(final String promotionOstate) {
		this.promotionOstate = promotionOstate;
	}

	public void setChannelCode(final String channelCode) {
		this.channelCode = channelCode;
	}

	public void setChannelName(final String channelName) {
		this.channelName = channelName;
	}

	public void setMemberCcode(final String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public void setMemberCname(final String memberCname) {
		this.memberCname = memberCname;
	}

	public void setPromotionFsort(final Integer promotionFsort) {
		this.promotionFsort = promotionFsort;
	}

	public void setPartRebate(final Integer partRebate) {
		this.partRebate = partRebate;
	}

	public void setClasstreeShopcode(final String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public void setClasstreeShopname(final String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public void setCouponBatchCode(final String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public void setEmployeeCode(final String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public void setEmployeeName(final String employeeName) {
		this.employeeName = employeeName;
	}

	public void setDepartCode(final String departCode) {
		this.departCode = departCode;
	}

	public void setDepartShortname(final String departShortname) {
		this.departShortname = departShortname;
	}

	/**
	 * Replacing a list swaps the reference only. The previous list is left untouched, and any
	 * other holder of it keeps its contents.
	 */
	public void setPmPromotionTargetList(final List<PmPromotionTargetlist> pmPromotionTargetList) {
		this.pmPromotionTargetList = pmPromotionTargetList;
	}

	public void setPmPromotionProDomainList(final List<PmPromotionPro> pmPromotionProDomainList) {
		this.pmPromotionProDomainList = pmPromotionProDomainList;
	}

	public void setPmPromotionDiscountList(final List<PmPromotionDiscount> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	public void setPmPromotionDisList(final List<PmPromotionDis> pmPromotionDisList) {
		this.pmPromotionDisList = pmPromotionDisList;
	}

	public void setPmPromotionConditionList(final List<PmPromotionConditionDomain> pmPromotionConditionList) {
		this.pmPromotionConditionList = pmPromotionConditionList;
	}

	public void setPmPromotionRangeList(final List<PmPromotionRangelistDomain> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}

	/**
	 * Value equality across all seventy-two instance fields. It compares goodsClass first, then
	 * the rest in declaration order, and returns false at the first field that differs. Reordering
	 * the blocks changes only how soon a mismatch is found, not the result.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same-reference shortcut: an object is always equal to itself, so the field-by-field walk
		// is skipped.
		if (o == this) {
			return true;
		}
		// Rejects null and any object that is not a PmPromotionDomain or a subclass of it.
		// instanceof is false for null, so no separate null check is needed.
		if (!(o instanceof PmPromotionDomain)) {
			return false;
		}
		final PmPromotionDomain other = (PmPromotionDomain) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// admit only its own type, a plain instance and a subclass instance compare unequal in
		// both directions, which keeps equals symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		// Each block compares one field in a null-safe way. Both null counts as a match, exactly
		// one null is a mismatch, and otherwise the field's own equals decides. String comparison
		// is case-sensitive.
		final Object this$goodsClass = getGoodsClass();
		final Object other$goodsClass = other.getGoodsClass();
		if (this$goodsClass == null ? other$goodsClass != null : !this$goodsClass.equals(other$goodsClass)) {
			return false;
		}
		// The id is only one of seventy-two compared values. Two records with the same id but any
		// other differing field are unequal. Two records with null ids and all other fields
		// matching are equal.
		final Object this$promotionId = getPromotionId();
		final Object other$promotionId = other.getPromotionId();
		if (this$promotionId == null ? other$promotionId != null : !this$promotionId.equals(other$promotionId)) {
			return false;
		}
		final Object this$pbCode = getPbCode();
		final Object other$pbCode = other.getPbCode();
		if (this$pbCode == null ? other$pbCode != null : !this$pbCode.equals(other$pbCode)) {
			return false;
		}
		final Object this$pbName = getPbName();
		final Object other$pbName = other.getPbName();
		if (this$pbName == null ? other$pbName != null : !this$pbName.equals(other$pbName)) {
			return false;
		}
		final Object this$promotionCode = getPromotionCode();
		final Object other$promotionCode = other.getPromotionCode();
		if (this$promotionCode == null ? other$promotionCode != null : !this$promotionCode.equals(other$promotionCode)) {
			return false;
		}
		final Object this$promotionName = getPromotionName();
		final Object other$promotionName = other.getPromotionName();
		if (this$promotionName == null ? other$promotionName != null : !this$promotionName.equals(other$promotionName)) {
			return false;
		}
		final Object this$promotionInType = getPromotionInType();
		final Object other$promotionInType = other.getPromotionInType();
		if (this$promotionInType == null ? other$promotionInType != null : !this$promotionInType.equals(other$promotionInType)) {
			return false;
		}
		final Object this$couponBatch = getCouponBatch();
		final Object other$couponBatch = other.getCouponBatch();
		if (this$couponBatch == null ? other$couponBatch != null : !this$couponBatch.equals(other$couponBatch)) {
			return false;
		}
		final Object this$promotionPcode = getPromotionPcode();
		final Object other$promotionPcode = other.getPromotionPcode();
		if (this$promotionPcode == null ? other$promotionPcode != null : !this$promotionPcode.equals(other$promotionPcode)) {
			return false;
		}
		final Object this$promotionType = getPromotionType();
		final Object other$promotionType = other.getPromotionType();
		if (this$promotionType == null ? other$promotionType != null : !this$promotionType.equals(other$promotionType)) {
			return false;
		}
		final Object this$couponOnceNump = getCouponOnceNump();
		final Object other$couponOnceNump = other.getCouponOnceNump();
		if (this$couponOnceNump == null ? other$couponOnceNump != null : !this$couponOnceNump.equals(other$couponOnceNump)) {
			return false;
		}
		final Object this$promotionActcode = getPromotionActcode();
		final Object other$promotionActcode = other.getPromotionActcode();
		if (this$promotionActcode == null ? other$promotionActcode != null : !this$promotionActcode.equals(other$promotionActcode)) {
			return false;
		}
		final Object this$promotionSup = getPromotionSup();
		final Object other$promotionSup = other.getPromotionSup();
		if (this$promotionSup == null ? other$promotionSup != null : !this$promotionSup.equals(other$promotionSup)) {
			return false;
		}
		final Object this$promotionOldcode = getPromotionOldcode();
		final Object other$promotionOldcode = other.getPromotionOldcode();
		if (this$promotionOldcode == null ? other$promotionOldcode != null : !this$promotionOldcode.equals(other$promotionOldcode)) {
			return false;
		}
		final Object this$dataOpnextbillstate = getDataOpnextbillstate();
		final Object other$dataOpnextbillstate = other.getDataOpnextbillstate();
		if (this$dataOpnextbillstate == null ? other$dataOpnextbillstate != null : !this$dataOpnextbillstate.equals(other$dataOpnextbillstate)) {
			return false;
		}
		final Object this$promotionActname = getPromotionActname();
		final Object other$promotionActname = other.getPromotionActname();
		if (this$promotionActname == null ? other$promotionActname != null : !this$promotionActname.equals(other$promotionActname)) {
			return false;
		}
		final Object this$promotionMem = getPromotionMem();
		final Object other$promotionMem = other.getPromotionMem();
		if (this$promotionMem == null ? other$promotionMem != null : !this$promotionMem.equals(other$promotionMem)) {
			return false;
		}
		final Object this$promotionDis = getPromotionDis();
		final Object other$promotionDis = other.getPromotionDis();
		if (this$promotionDis == null ? other$promotionDis != null : !this$promotionDis.equals(other$promotionDis)) {
			return false;
		}
		final Object this$promotionTer = getPromotionTer();
		final Object other$promotionTer = other.getPromotionTer();
		if (this$promotionTer == null ? other$promotionTer != null : !this$promotionTer.equals(other$promotionTer)) {
			return false;
		}
		// Date.equals compares the instant in milliseconds. Two distinct Date objects for the same
		// moment therefore match.
		final Object this$promotionBegintime = getPromotionBegintime();
		final Object other$promotionBegintime = other.getPromotionBegintime();
		if (this$promotionBegintime == null ? other$promotionBegintime != null : !this$promotionBegintime.equals(other$promotionBegintime)) {
			return false;
		}
		final Object this$promotionEndtime = getPromotionEndtime();
		final Object other$promotionEndtime = other.getPromotionEndtime();
		if (this$promotionEndtime == null ? other$promotionEndtime != null : !this$promotionEndtime.equals(other$promotionEndtime)) {
			return false;
		}
		final Object this$receiveStart = getReceiveStart();
		final Object other$receiveStart = other.getReceiveStart();
		if (this$receiveStart == null ? other$receiveStart != null : !this$receiveStart.equals(other$receiveStart)) {
			return false;
		}
		final Object this$receiveEnd = getReceiveEnd();
		final Object other$receiveEnd = other.getReceiveEnd();
		if (this$receiveEnd == null ? other$receiveEnd != null : !this$receiveEnd.equals(other$receiveEnd)) {
			return false;
		}
		final Object this$promotionFrequency = getPromotionFrequency();
		final Object other$promotionFrequency = other.getPromotionFrequency();
		if (this$promotionFrequency == null ? other$promotionFrequency != null : !this$promotionFrequency.equals(other$promotionFrequency)) {
			return false;
		}
		final Object this$promotionMoling = getPromotionMoling();
		final Object other$promotionMoling = other.getPromotionMoling();
		if (this$promotionMoling == null ? other$promotionMoling != null : !this$promotionMoling.equals(other$promotionMoling)) {
			return false;
		}
		final Object this$couponOnceNums = getCouponOnceNums();
		final Object other$couponOnceNums = other.getCouponOnceNums();
		if (this$couponOnceNums == null ? other$couponOnceNums != null : !this$couponOnceNums.equals(other$couponOnceNums)) {
			return false;
		}
		final Object this$promotionUrl = getPromotionUrl();
		final Object other$promotionUrl = other.getPromotionUrl();
		if (this$promotionUrl == null ? other$promotionUrl != null : !this$promotionUrl.equals(other$promotionUrl)) {
			return false;
		}
		final Object this$memberCode = getMemberCode();
		final Object other$memberCode = other.getMemberCode();
		if (this$memberCode == null ? other$memberCode != null : !this$memberCode.equals(other$memberCode)) {
			return false;
		}
		final Object this$memberName = getMemberName();
		final Object other$memberName = other.getMemberName();
		if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName)) {
			return false;
		}
		final Object this$appmanageIcode = getAppmanageIcode();
		final Object other$appmanageIcode = other.getAppmanageIcode();
		if (this$appmanageIcode == null ? other$appmanageIcode != null : !this$appmanageIcode.equals(other$appmanageIcode)) {
			return false;
		}
		final Object this$tenantCode = getTenantCode();
		final Object other$tenantCode = other.getTenantCode();
		if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode)) {
			return false;
		}
		final Object this$activationMode = getActivationMode();
		final Object other$activationMode = other.getActivationMode();
		if (this$activationMode == null ? other$activationMode != null : !this$activationMode.equals(other$activationMode)) {
			return false;
		}
		final Object this$rangeType = getRangeType();
		final Object other$rangeType = other.getRangeType();
		if (this$rangeType == null ? other$rangeType != null : !this$rangeType.equals(other$rangeType)) {
			return false;
		}
		final Object this$targetType = getTargetType();
		final Object other$targetType = other.getTargetType();
		if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType)) {
			return false;
		}
		final Object this$priority = getPriority();
		final Object other$priority = other.getPriority();
		if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority)) {
			return false;
		}
		final Object this$sharetype = getSharetype();
		final Object other$sharetype = other.getSharetype();
		if (this$sharetype == null ? other$sharetype != null : !this$sharetype.equals(other$sharetype)) {
			return false;
		}
		final Object this$refundtype = getRefundtype();
		final Object other$refundtype = other.getRefundtype();
		if (this$refundtype == null ? other$refundtype != null : !this$refundtype.equals(other$refundtype)) {
			return false;
		}
		final Object this$returngoodstype = getReturngoodstype();
		final Object other$returngoodstype = other.getReturngoodstype();
		if (this$returngoodstype == null ? other$returngoodstype != null : !this$returngoodstype.equals(other$returngoodstype)) {
			return false;
		}
		final Object this$sendtype = getSendtype();
		final Object other$sendtype = other.getSendtype();
		if (this$sendtype == null ? other$sendtype != null : !this$sendtype.equals(other$sendtype)) {
			return false;
		}
		// Compared even though the field has no @ColumnName label; the label plays no role in
		// equality.
		final Object this$couponOnceNumd = getCouponOnceNumd();
		final Object other$couponOnceNumd = other.getCouponOnceNumd();
		if (this$couponOnceNumd == null ? other$couponOnceNumd != null : !this$couponOnceNumd.equals(other$couponOnceNumd)) {
			return false;
		}
		final Object this$promotionOkconf = getPromotionOkconf();
		final Object other$promotionOkconf = other.getPromotionOkconf();
		if (this$promotionOkconf == null ? other$promotionOkconf != null : !this$promotionOkconf.equals(other$promotionOkconf)) {
			return false;
		}
		final Object this$promotionShowstime = getPromotionShowstime();
		final Object other$promotionShowstime = other.getPromotionShowstime();
		if (this$promotionShowstime == null ? other$promotionShowstime != null : !this$promotionShowstime.equals(other$promotionShowstime)) {
			return false;
		}
		final Object this$promotionShowetime = getPromotionShowetime();
		final Object other$promotionShowetime = other.getPromotionShowetime();
		if (this$promotionShowetime == null ? other$promotionShowetime != null : !this$promotionShowetime.equals(other$promotionShowetime)) {
			return false;
		}
		final Object this$couponOnceCnums = getCouponOnceCnums();
		final Object other$couponOnceCnums = other.getCouponOnceCnums();
		if (this$couponOnceCnums == null ? other$couponOnceCnums != null : !this$couponOnceCnums.equals(other$couponOnceCnums)) {
			return false;
		}
		final Object this$couponOnceNumso = getCouponOnceNumso();
		final Object other$couponOnceNumso = other.getCouponOnceNumso();
		if (this$couponOnceNumso == null ? other$couponOnceNumso != null : !this$couponOnceNumso.equals(other$couponOnceNumso)) {
			return false;
		}
		final Object this$couponOnceNumsod = getCouponOnceNumsod();
		final Object other$couponOnceNumsod = other.getCouponOnceNumsod();
		if (this$couponOnceNumsod == null ? other$couponOnceNumsod != null : !this$couponOnceNumsod.equals(other$couponOnceNumsod)) {
			return false;
		}
		final Object this$couponOnceOdate = getCouponOnceOdate();
		final Object other$couponOnceOdate = other.getCouponOnceOdate();
		if (this$couponOnceOdate == null ? other$couponOnceOdate != null : !this$couponOnceOdate.equals(other$couponOnceOdate)) {
			return false;
		}
		final Object this$promotionPaytime = getPromotionPaytime();
		final Object other$promotionPaytime = other.getPromotionPaytime();
		if (this$promotionPaytime == null ? other$promotionPaytime != null : !this$promotionPaytime.equals(other$promotionPaytime)) {
			return false;
		}
		final Object this$promotionState = getPromotionState();
		final Object other$promotionState = other.getPromotionState();
		if (this$promotionState == null ? other$promotionState != null : !this$promotionState.equals(other$promotionState)) {
			return false;
		}
		final Object this$promotionActurl = getPromotionActurl();
		final Object other$promotionActurl = other.getPromotionActurl();
		if (this$promotionActurl == null ? other$promotionActurl != null : !this$promotionActurl.equals(other$promotionActurl)) {
			return false;
		}
		final Object this$promotionOcode = getPromotionOcode();
		final Object other$promotionOcode = other.getPromotionOcode();
		if (this$promotionOcode == null ? other$promotionOcode != null : !this$promotionOcode.equals(other$promotionOcode)) {
			return false;
		}
		final Object this$promotionOstate = getPromotionOstate();
		final Object other$promotionOstate = other.getPromotionOstate();
		if (this$promotionOstate == null ? other$promotionOstate != null : !this$promotionOstate.equals(other$promotionOstate)) {
			return false;
		}
		final Object this$channelCode = getChannelCode();
		final Object other$channelCode = other.getChannelCode();
		if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode)) {
			return false;
		}
		final Object this$channelName = getChannelName();
		final Object other$channelName = other.getChannelName();
		if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName)) {
			return false;
		}
		final Object this$memberCcode = getMemberCcode();
		final Object other$memberCcode = other.getMemberCcode();
		if (this$memberCcode == null ? other$memberCcode != null : !this$memberCcode.equals(other$memberCcode)) {
			return false;
		}
		final Object this$memberCname = getMemberCname();
		final Object other$memberCname = other.getMemberCname();
		if (this$memberCname == null ? other$memberCname != null : !this$memberCname.equals(other$memberCname)) {
			return false;
		}
		// Compared at its declaration position, even though its accessors sit near the top of the
		// class. The comparison order follows the fields, not the accessors.
		final Object this$promotionOrgin = getPromotionOrgin();
		final Object other$promotionOrgin = other.getPromotionOrgin();
		if (this$promotionOrgin == null ? other$promotionOrgin != null : !this$promotionOrgin.equals(other$promotionOrgin)) {
			return false;
		}
		final Object this$promotionFsort = getPromotionFsort();
		final Object other$promotionFsort = other.getPromotionFsort();
		if (this$promotionFsort == null ? other$promotionFsort != null : !this$promotionFsort.equals(other$promotionFsort)) {
			return false;
		}
		final Object this$partRebate = getPartRebate();
		final Object other$partRebate = other.getPartRebate();
		if (this$partRebate == null ? other$partRebate != null : !this$partRebate.equals(other$partRebate)) {
			return false;
		}
		final Object this$classtreeShopcode = getClasstreeShopcode();
		final Object other$classtreeShopcode = other.getClasstreeShopcode();
		if (this$classtreeShopcode == null ? other$classtreeShopcode != null : !this$classtreeShopcode.equals(other$classtreeShopcode)) {
			return false;
		}
		final Object this$classtreeShopname = getClasstreeShopname();
		final Object other$classtreeShopname = other.getClasstreeShopname();
		if (this$classtreeShopname == null ? other$classtreeShopname != null : !this$classtreeShopname.equals(other$classtreeShopname)) {
			return false;
		}
		final Object this$couponBatchCode = getCouponBatchCode();
		final Object other$couponBatchCode = other.getCouponBatchCode();
		if (this$couponBatchCode == null ? other$couponBatchCode != null : !this$couponBatchCode.equals(other$couponBatchCode)) {
			return false;
		}
		final Object this$employeeCode = getEmployeeCode();
		final Object other$employeeCode = other.getEmployeeCode();
		if (this$employeeCode == null ? other$employeeCode != null : !this$employeeCode.equals(other$employeeCode)) {
			return false;
		}
		final Object this$employeeName = getEmployeeName();
		final Object other$employeeName = other.getEmployeeName();
		if (this$employeeName == null ? other$employeeName != null : !this$employeeName.equals(other$employeeName)) {
			return false;
		}
		final Object this$departCode = getDepartCode();
		final Object other$departCode = other.getDepartCode();
		if (this$departCode == null ? other$departCode != null : !this$departCode.equals(other$departCode)) {
			return false;
		}
		final Object this$departShortname = getDepartShortname();
		final Object other$departShortname = other.getDepartShortname();
		if (this$departShortname == null ? other$departShortname != null : !this$departShortname.equals(other$departShortname)) {
			return false;
		}
		// List.equals requires the same size and pairwise-equal elements in the same order. The
		// same rows in a different order make the records unequal, and how each element compares
		// depends on its own type's equals. A null list and an empty list do not match.
		final Object this$pmPromotionTargetList = getPmPromotionTargetList();
		final Object other$pmPromotionTargetList = other.getPmPromotionTargetList();
		if (this$pmPromotionTargetList == null ? other$pmPromotionTargetList != null : !this$pmPromotionTargetList.equals(other$pmPromotionTargetList)) {
			return false;
		}
		final Object this$pmPromotionProDomainList = getPmPromotionProDomainList();
		final Object other$pmPromotionProDomainList = other.getPmPromotionProDomainList();
		if (this$pmPromotionProDomainList == null ? other$pmPromotionProDomainList != null : !this$pmPromotionProDomainList.equals(other$pmPromotionProDomainList)) {
			return false;
		}
		final Object this$pmPromotionDiscountList = getPmPromotionDiscountList();
		final Object other$pmPromotionDiscountList = other.getPmPromotionDiscountList();
		if (this$pmPromotionDiscountList == null ? other$pmPromotionDiscountList != null : !this$pmPromotionDiscountList.equals(other$pmPromotionDiscountList)) {
			return false;
		}
		final Object this$pmPromotionDisList = getPmPromotionDisList();
		final Object other$pmPromotionDisList = other.getPmPromotionDisList();
		if (this$pmPromotionDisList == null ? other$pmPromotionDisList != null : !this$pmPromotionDisList.equals(other$pmPromotionDisList)) {
			return false;
		}
		final Object this$pmPromotionConditionList = getPmPromotionConditionList();
		final Object other$pmPromotionConditionList = other.getPmPromotionConditionList();
		if (this$pmPromotionConditionList == null ? other$pmPromotionConditionList != null : !this$pmPromotionConditionList.equals(other$pmPromotionConditionList)) {
			return false;
		}
		final Object this$pmPromotionRangeList = getPmPromotionRangeList();
		final Object other$pmPromotionRangeList = other.getPmPromotionRangeList();
		if (this$pmPromotionRangeList == null ? other$pmPromotionRangeList != null : !this$pmPromotionRangeList.equals(other$pmPromotionRangeList)) {
			return false;
		}
		// Reached only when all seventy-two fields matched.
		return true;
	}

	/**
	 * Returns true for any PmPromotionDomain, including subclasses. A subclass that compares extra
	 * fields in its own equals should override this to test for its own type, so equality stays
	 * symmetric with this class.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PmPromotionDomain;
	}

	/**
	 * Mixes every field into one int, in the same order equals compares them, so equal objects get
	 * equal hash codes. Every field is mutable and included. Changing any field while the object
	 * is a key in a HashMap or an element of a HashSet leaves it filed under its old hash, and
	 * later lookups miss it.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $goodsClass = getGoodsClass();
		// Each step multiplies the running total by 59 and adds the field's hash, or 43 when the
		// field is null. Starting from 1, a null goodsClass gives 1*59+43 = 102. A promotionId of
		// 7 then gives 102*59+7 = 6025, since an Integer hashes to its own value.
		result = result * 59 + (($goodsClass == null) ? 43 : $goodsClass.hashCode());
		final Object $promotionId = getPromotionId();
		// After a few steps the multiplication overflows int and wraps silently. That is harmless
		// for hashing, and the final result may be negative.
		result = result * 59 + (($promotionId == null) ? 43 : $promotionId.hashCode());
		final Object $pbCode = getPbCode();
		result = result * 59 + (($pbCode == null) ? 43 : $pbCode.hashCode());
		final Object $pbName = getPbName();
		result = result * 59 + (($pbName == null) ? 43 : $pbName.hashCode());
		final Object $promotionCode = getPromotionCode();
		result = result * 59 + (($promotionCode == null) ? 43 : $promotionCode.hashCode());
		final Object $promotionName = getPromotionName();
		result = result * 59 + (($promotionName == null) ? 43 : $promotionName.hashCode());
		final Object $promotionInType = getPromotionInType();
		result = result * 59 + (($promotionInType == null) ? 43 : $promotionInType.hashCode());
		final Object $couponBatch = getCouponBatch();
		result = result * 59 + (($couponBatch == null) ? 43 : $couponBatch.hashCode());
		final Object $promotionPcode = getPromotionPcode();
		result = result * 59 + (($promotionPcode == null) ? 43 : $promotionPcode.hashCode());
		final Object $promotionType = getPromotionType();
		result = result * 59 + (($promotionType == null) ? 43 : $promotionType.hashCode());
		final Object $couponOnceNump = getCouponOnceNump();
		result = result * 59 + (($couponOnceNump == null) ? 43 : $couponOnceNump.hashCode());
		final Object $promotionActcode = getPromotionActcode();
		result = result * 59 + (($promotionActcode == null) ? 43 : $promotionActcode.hashCode());
		final Object $promotionSup = getPromotionSup();
		result = result * 59 + (($promotionSup == null) ? 43 : $promotionSup.hashCode());
		final Object $promotionOldcode = getPromotionOldcode();
		result = result * 59 + (($promotionOldcode == null) ? 43 : $promotionOldcode.hashCode());
		final Object $dataOpnextbillstate = getDataOpnextbillstate();
		result = result * 59 + (($dataOpnextbillstate == null) ? 43 : $dataOpnextbillstate.hashCode());
		final Object $promotionActname = getPromotionActname();
		result = result * 59 + (($promotionActname == null) ? 43 : $promotionActname.hashCode());
		final Object $promotionMem = getPromotionMem();
		result = result * 59 + (($promotionMem == null) ? 43 : $promotionMem.hashCode());
		final Object $promotionDis = getPromotionDis();
		result = result * 59 + (($promotionDis == null) ? 43 : $promotionDis.hashCode());
		final Object $promotionTer = getPromotionTer();
		result = result * 59 + (($promotionTer == null) ? 43 : $promotionTer.hashCode());
		final Object $promotionBegintime = getPromotionBegintime();
		// A Date's hash is derived from its millisecond value, so moving a stored Date with
		// setTime changes this hash code.
		result = result * 59 + (($promotionBegintime == null) ? 43 : $promotionBegintime.hashCode());
		final Object $promotionEndtime = getPromotionEndtime();
		result = result * 59 + (($promotionEndtime == null) ? 43 : $promotionEndtime.hashCode());
		final Object $receiveStart = getReceiveStart();
		result = result * 59 + (($receiveStart == null) ? 43 : $receiveStart.hashCode());
		final Object $receiveEnd = getReceiveEnd();
		result = result * 59 + (($receiveEnd == null) ? 43 : $receiveEnd.hashCode());
		final Object $promotionFrequency = getPromotionFrequency();
		result = result * 59 + (($promotionFrequency == null) ? 43 : $promotionFrequency.hashCode());
		final Object $promotionMoling = getPromotionMoling();
		result = result * 59 + (($promotionMoling == null) ? 43 : $promotionMoling.hashCode());
		final Object $couponOnceNums = getCouponOnceNums();
		result = result * 59 + (($couponOnceNums == null) ? 43 : $couponOnceNums.hashCode());
		final Object $promotionUrl = getPromotionUrl();
		result = result * 59 + (($promotionUrl == null) ? 43 : $promotionUrl.hashCode());
		final Object $memberCode = getMemberCode();
		result = result * 59 + (($memberCode == null) ? 43 : $memberCode.hashCode());
		final Object $memberName = getMemberName();
		result = result * 59 + (($memberName == null) ? 43 : $memberName.hashCode());
		final Object $appmanageIcode = getAppmanageIcode();
		result = result * 59 + (($appmanageIcode == null) ? 43 : $appmanageIcode.hashCode());
		final Object $tenantCode = getTenantCode();
		result = result * 59 + (($tenantCode == null) ? 43 : $tenantCode.hashCode());
		final Object $activationMode = getActivationMode();
		result = result * 59 + (($activationMode == null) ? 43 : $activationMode.hashCode());
		final Object $rangeType = getRangeType();
		result = result * 59 + (($rangeType == null) ? 43 : $rangeType.hashCode());
		final Object $targetType = getTargetType();
		result = result * 59 + (($targetType == null) ? 43 : $targetType.hashCode());
		final Object $priority = getPriority();
		result = result * 59 + (($priority == null) ? 43 : $priority.hashCode());
		final Object $sharetype = getSharetype();
		result = result * 59 + (($sharetype == null) ? 43 : $sharetype.hashCode());
		final Object $refundtype = getRefundtype();
		result = result * 59 + (($refundtype == null) ? 43 : $refundtype.hashCode());
		final Object $returngoodstype = getReturngoodstype();
		result = result * 59 + (($returngoodstype == null) ? 43 : $returngoodstype.hashCode());
		final Object $sendtype = getSendtype();
		result = result * 59 + (($sendtype == null) ? 43 : $sendtype.hashCode());
		final Object $couponOnceNumd = getCouponOnceNumd();
		result = result * 59 + (($couponOnceNumd == null) ? 43 : $couponOnceNumd.hashCode());
		final Object $promotionOkconf = getPromotionOkconf();
		result = result * 59 + (($promotionOkconf == null) ? 43 : $promotionOkconf.hashCode());
		final Object $promotionShowstime = getPromotionShowstime();
		result = result * 59 + (($promotionShowstime == null) ? 43 : $promotionShowstime.hashCode());
		final Object $promotionShowetime = getPromotionShowetime();
		result = result * 59 + (($promotionShowetime == null) ? 43 : $promotionShowetime.hashCode());
		final Object $couponOnceCnums = getCouponOnceCnums();
		result = result * 59 + (($couponOnceCnums == null) ? 43 : $couponOnceCnums.hashCode());
		final Object $couponOnceNumso = getCouponOnceNumso();
		result = result * 59 + (($couponOnceNumso == null) ? 43 : $couponOnceNumso.hashCode());
		final Object $couponOnceNumsod = getCouponOnceNumsod();
		result = result * 59 + (($couponOnceNumsod == null) ? 43 : $couponOnceNumsod.hashCode());
		final Object $couponOnceOdate = getCouponOnceOdate();
		result = result * 59 + (($couponOnceOdate == null) ? 43 : $couponOnceOdate.hashCode());
		final Object $promotionPaytime = getPromotionPaytime();
		result = result * 59 + (($promotionPaytime == null) ? 43 : $promotionPaytime.hashCode());
		final Object $promotionState = getPromotionState();
		result = result * 59 + (($promotionState == null) ? 43 : $promotionState.hashCode());
		final Object $promotionActurl = getPromotionActurl();
		result = result * 59 + (($promotionActurl == null) ? 43 : $promotionActurl.hashCode());
		final Object $promotionOcode = getPromotionOcode();
		result = result * 59 + (($promotionOcode == null) ? 43 : $promotionOcode.hashCode());
		final Object $promotionOstate = getPromotionOstate();
		result = result * 59 + (($promotionOstate == null) ? 43 : $promotionOstate.hashCode());
		final Object $channelCode = getChannelCode();
		result = result * 59 + (($channelCode == null) ? 43 : $channelCode.hashCode());
		final Object $channelName = getChannelName();
		result = result * 59 + (($channelName == null) ? 43 : $channelName.hashCode());
		final Object $memberCcode = getMemberCcode();
		result = result * 59 + (($memberCcode == null) ? 43 : $memberCcode.hashCode());
		final Object $memberCname = getMemberCname();
		result = result * 59 + (($memberCname == null) ? 43 : $memberCname.hashCode());
		final Object $promotionOrgin = getPromotionOrgin();
		result = result * 59 + (($promotionOrgin == null) ? 43 : $promotionOrgin.hashCode());
		final Object $promotionFsort = getPromotionFsort();
		result = result * 59 + (($promotionFsort == null) ? 43 : $promotionFsort.hashCode());
		final Object $partRebate = getPartRebate();
		result = result * 59 + (($partRebate == null) ? 43 : $partRebate.hashCode());
		final Object $classtreeShopcode = getClasstreeShopcode();
		result = result * 59 + (($classtreeShopcode == null) ? 43 : $classtreeShopcode.hashCode());
		final Object $classtreeShopname = getClasstreeShopname();
		result = result * 59 + (($classtreeShopname == null) ? 43 : $classtreeShopname.hashCode());
		final Object $couponBatchCode = getCouponBatchCode();
		result = result * 59 + (($couponBatchCode == null) ? 43 : $couponBatchCode.hashCode());
		final Object $employeeCode = getEmployeeCode();
		result = result * 59 + (($employeeCode == null) ? 43 : $employeeCode.hashCode());
		final Object $employeeName = getEmployeeName();
		result = result * 59 + (($employeeName == null) ? 43 : $employeeName.hashCode());
		final Object $departCode = getDepartCode();
		result = result * 59 + (($departCode == null) ? 43 : $departCode.hashCode());
		final Object $departShortname = getDepartShortname();
		result = result * 59 + (($departShortname == null) ? 43 : $departShortname.hashCode());
		final Object $pmPromotionTargetList = getPmPromotionTargetList();
		// A list's hash is built from its elements' hash codes in order. Mutating a held list, or
		// an element inside it, therefore changes this record's hash code.
		result = result * 59 + (($pmPromotionTargetList == null) ? 43 : $pmPromotionTargetList.hashCode());
		final Object $pmPromotionProDomainList = getPmPromotionProDomainList();
		result = result * 59 + (($pmPromotionProDomainList == null) ? 43 : $pmPromotionProDomainList.hashCode());
		final Object $pmPromotionDiscountList = getPmPromotionDiscountList();
		result = result * 59 + (($pmPromotionDiscountList == null) ? 43 : $pmPromotionDiscountList.hashCode());
		final Object $pmPromotionDisList = getPmPromotionDisList();
		result = result * 59 + (($pmPromotionDisList == null) ? 43 : $pmPromotionDisList.hashCode());
		final Object $pmPromotionConditionList = getPmPromotionConditionList();
		result = result * 59 + (($pmPromotionConditionList == null) ? 43 : $pmPromotionConditionList.hashCode());
		final Object $pmPromotionRangeList = getPmPromotionRangeList();
		// Any field mixed in here must also be compared in equals. A field that is hashed but not
		// compared would let equal objects get different hash codes.
		result = result * 59 + (($pmPromotionRangeList == null) ? 43 : $pmPromotionRangeList.hashCode());
		return result;
	}

	/**
	 * Prints every field by name, in the same order equals uses. null fields print as null, Dates
	 * go through Date.toString in the default time zone, and lists go through their own toString,
	 * which calls each element's toString. With full child lists the string can be very long.
	 */
	@Override
	public String toString() {
		// Every value is read through its getter, so a subclass that overrides a getter changes
		// what is printed here. It equally changes what equals and hashCode see.
		return "PmPromotionDomain(goodsClass=" + getGoodsClass() + ", promotionId=" + getPromotionId() + ", pbCode=" + getPbCode() + ", pbName=" + getPbName() + ", promotionCode=" + getPromotionCode() + ", promotionName=" + getPromotionName() + ", promotionInType=" + getPromotionInType() + ", couponBatch=" + getCouponBatch() + ", promotionPcode=" + getPromotionPcode() + ", promotionType=" + getPromotionType() + ", couponOnceNump=" + getCouponOnceNump() + ", promotionActcode=" + getPromotionActcode() + ", promotionSup=" + getPromotionSup() + ", promotionOldcode=" + getPromotionOldcode() + ", dataOpnextbillstate=" + getDataOpnextbillstate() + ", promotionActname=" + getPromotionActname() + ", promotionMem=" + getPromotionMem() + ", promotionDis=" + getPromotionDis() + ", promotionTer=" + getPromotionTer() + ", promotionBegintime=" + getPromotionBegintime() + ", promotionEndtime=" + getPromotionEndtime() + ", receiveStart=" + getReceiveStart() + ", receiveEnd=" + getReceiveEnd() + ", promotionFrequency=" + getPromotionFrequency() + ", promotionMoling=" + getPromotionMoling() + ", couponOnceNums=" + getCouponOnceNums() + ", promotionUrl=" + getPromotionUrl() + ", memberCode=" + getMemberCode() + ", memberName=" + getMemberName() + ", appmanageIcode=" + getAppmanageIcode() + ", tenantCode=" + getTenantCode() + ", activationMode=" + getActivationMode() + ", rangeType=" + getRangeType() + ", targetType=" + getTargetType() + ", priority=" + getPriority() + ", sharetype=" + getSharetype() + ", refundtype=" + getRefundtype() + ", returngoodstype=" + getReturngoodstype() + ", sendtype=" + getSendtype() + ", couponOnceNumd=" + getCouponOnceNumd() + ", promotionOkconf=" + getPromotionOkconf() + ", promotionShowstime=" + getPromotionShowstime() + ", promotionShowetime=" + getPromotionShowetime() + ", couponOnceCnums=" + getCouponOnceCnums() + ", couponOnceNumso=" + getCouponOnceNumso() + ", couponOnceNumsod=" + getCouponOnceNumsod() + ", couponOnceOdate=" + getCouponOnceOdate() + ", promotionPaytime=" + getPromotionPaytime() + ", promotionState=" + getPromotionState() + ", promotionActurl=" + getPromotionActurl() + ", promotionOcode=" + getPromotionOcode() + ", promotionOstate=" + getPromotionOstate() + ", channelCode=" + getChannelCode() + ", channelName=" + getChannelName() + ", memberCcode=" + getMemberCcode() + ", memberCname=" + getMemberCname() + ", promotionOrgin=" + getPromotionOrgin() + ", promotionFsort=" + getPromotionFsort() + ", partRebate=" + getPartRebate() + ", classtreeShopcode=" + getClasstreeShopcode() + ", classtreeShopname=" + getClasstreeShopname() + ", couponBatchCode=" + getCouponBatchCode() + ", employeeCode=" + getEmployeeCode() + ", employeeName=" + getEmployeeName() + ", departCode=" + getDepartCode() + ", departShortname=" + getDepartShortname() + ", pmPromotionTargetList=" + getPmPromotionTargetList() + ", pmPromotionProDomainList=" + getPmPromotionProDomainList() + ", pmPromotionDiscountList=" + getPmPromotionDiscountList() + ", pmPromotionDisList=" + getPmPromotionDisList() + ", pmPromotionConditionList=" + getPmPromotionConditionList() + ", pmPromotionRangeList=" + getPmPromotionRangeList() + ")";
	}

}
