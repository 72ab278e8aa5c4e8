/*
 * Holds one promotion record as a flat, mutable bean with a getter and setter for each field and
 * no logic of its own. It carries scalar settings such as codes, names, time windows, discount
 * amounts and flag codes, along with lists of related rows for ranges, conditions, discounts,
 * channels, suppliers, targets and terminals. Most scalar fields carry a @ColumnName label, while
 * the lists, pmBean and a few others have none. Every setter stores the value it is given
 * unchanged, with no checks, conversion or copying, so callers own both the validity and the
 * sharing of the data.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance fails at runtime if any
 * non-null referenced object, such as pmBean or a list element, is not itself Serializable.
 */
public class PmPromotionInDomain  extends BaseDomain implements Serializable {

	
	/**
	 * Has package-private access with no modifier, so classes in the same package can read or
	 * replace it directly, bypassing getPmBean and setPmBean.
	 */
	PmBean pmBean;
    /**优惠券批次信息*/
  	@ColumnName("优惠券批次")
  	private String couponBatchCode;
	/**
	 * Each list field is null until its setter is called, so code that iterates a list from this
	 * bean must handle null as well as empty.
	 */
	private List<PmPromotionRangelist> pmPromotionRangelistList;
	private List<PmPromotionCondition> pmPromotionConditionList;
	/**
	 * Like pmBean, this list has package-private access and can be reached without its accessor
	 * from the same package.
	 */
	List<PmPromotionDiscount>  pmPromotionDiscountList;
	/**资源类别*/
  	@ColumnName("资源类别")
  	private String goodsClass;

	
	
	/**
	 * The serialization stream checks this fixed value. Changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5541792948578017879L;

    /**
     * As a boxed Integer it may be null. Unboxing it into an int, for example in arithmetic or an
     * int parameter, throws NullPointerException when it is unset.
     */
    @ColumnName("主键")
    private Integer promotionInId;

    @ColumnName("代码")
    private String promotionInCode;

    /**
     * Although its label lists numeric codes, the field is a String, so comparisons must use
     * String equality such as "1".equals(value). Comparing it to an int or Integer never matches.
     */
    @ColumnName("0活动1卷")
    private String promotionInType;

    @ColumnName("父营销编号")
    private String promotionPcode;

    /**
     * Also a String despite its 0/1 label, so the same String comparison rule applies as for
     * promotionInType.
     */
    @ColumnName("0主1子")
    private String promotionType;

    @ColumnName("三方代码")
    private String promotionOcode;

    @ColumnName("三方状态")
    private String promotionOstate;

    /**
     * Compare this Integer with equals rather than ==. The == operator compares references, which
     * only happens to match for small cached values such as 0, 1 and 2. For a value like 1000, two
     * separately boxed objects would compare unequal.
     */
    @ColumnName("0未完成1完成2失败")
    private Integer promotionState;

    @ColumnName("激活人头像")
    private String promotionActurl;

    @ColumnName("支付时间（分）")
    private Integer promotionPaytime;

    @ColumnName("支付后核销数量")
    private Integer couponOnceNump;

    @ColumnName("实际开团CODE")
    private String promotionActcode;

    @ColumnName("实际开团名称")
    private String promotionActname;

    @ColumnName("营销基本编号")
    private String pbCode;

    @ColumnName("营销名称")
    private String pbName;

    @ColumnName("营销编号")
    private String promotionCode;

    @ColumnName("营销活动名字")
    private String promotionName;

    @ColumnName("优惠券批次")
    private String couponBatch;

    /**
     * Date is mutable, and the setter stores the caller's object while the getter returns that
     * same object. Calling setTime on either reference changes the time held here.
     */
    @ColumnName("开始时间")
    private Date promotionBegintime;

    @ColumnName("结束时间")
    private Date promotionEndtime;

    @ColumnName("领取开始时间")
    private Date receiveStart;

    @ColumnName("领取结束时间")
    private Date receiveEnd;

    /**
     * The label lists the codes this field is expected to carry. Nothing in the class checks the
     * value, so any Integer, including null or an unlisted number, is stored as given.
     */
    @ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
    private Integer discType;

    @ColumnName("优惠说明")
    private String discName;

    /**
     * Equality on this amount should use compareTo, because BigDecimal.equals also compares scale.
     * new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    @ColumnName("优惠数目")
    private BigDecimal discAmount;

    /**
     * No ordering between discStart and discEnd is enforced. A start greater than the end is
     * accepted, as is either bound being null.
     */
    @ColumnName("优惠开始区间")
    private BigDecimal discStart;

    @ColumnName("优惠结束区间")
    private BigDecimal discEnd;

    /**
     * The label treats 0 as "no limit", so code reading this field must treat 0 specially rather
     * than as a zero-use cap. Nothing here enforces the convention.
     */
    @ColumnName("参与次数(0不限次数)")
    private Integer promotionFrequency;

    @ColumnName("是否抹零")
    private Integer promotionMoling;

    @ColumnName("优惠券单次总张数")
    private Integer couponOnceNums;

    @ColumnName("优惠券单次发放张数")
    private Integer couponOnceNumd;

    @ColumnName("每个人数（团购）")
    private Integer couponOnceNumso;

    @ColumnName("每个已经使用人数")
    private Integer couponOnceNumsod;

    @ColumnName("单个时效性（分）")
    private Integer couponOnceOdate;

    @ColumnName("营销页面URL")
    private String promotionUrl;

    @ColumnName("指定商家0全部1指定")
    private Integer promotionMem;

    @ColumnName("APPCODE")
    private String appmanageIcode;

    @ColumnName("指定渠道0全部1指定")
    private Integer promotionDis;

    @ColumnName("指定终端（产品）0全部1指定")
    private Integer promotionTer;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("卖家CODE")
    private String memberCode;

    @ColumnName("租户CODE")
    private String tenantCode;

    @ColumnName("激活方式(系统0会员1)")
    private Integer activationMode;

    /**
     * This code is stored separately from rangeCode and rangeCodeNew. Setting it does not clear or
     * update either of them, so the three can disagree.
     */
    @ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)")
    private Integer rangeType;

    /**
     * This type code is independent of targetCode and pmPromotionTargetlistList. All three are set
     * separately and are never reconciled here.
     */
    @ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")
    private Integer targetType;

    @ColumnName("优先级")
    private Integer priority;

    @ColumnName("是否可叠加使用(不可以-0可以-1)")
    private Integer sharetype;

    @ColumnName("退款类型(不可以-0可以-1)")
    private Integer refundtype;

    @ColumnName("退货类型(不可以-0可以-1)")
    private Integer returngoodstype;

    /**
     * The label lists the send-method codes. As with the other flag fields, the value is stored
     * unchecked.
     */
    @ColumnName("发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)")
    private Integer sendtype;

    @ColumnName("指定终端代码")
    private String promotionTerstr;

    @ColumnName("指定范围编号")
    private String rangeCode;

    @ColumnName("渠道集合")
    private String channelCode;

    @ColumnName("商家集合")
    private String ppmemMemcode;

    @ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
    private String targetCode;

    @ColumnName("老营销编号")
    private String promotionOldcode;

    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    @ColumnName("商铺分类名称")
    private String classtreeShopname;

    private Integer dataState;

    /**
     * This flag is stored independently of pmPromotionSupList and ppsupMemcode. Setting it to the
     * "specified" code does not fill either of them.
     */
    @ColumnName("指定供应商0全部1指定")
    private Integer promotionSup;
    /**
     * Unlike the other relation lists, its elements are PmPromotionSupDomain objects from this
     * package rather than model classes.
     */
    private List<PmPromotionSupDomain> pmPromotionSupList;

    /**
     * Has package-private access like the other unmodified list fields, so same-package code can
     * bypass its accessor.
     */
    List<PmPromotionDis> pmPromotionDisList;


    @ColumnName("供应商集合")
    private String ppsupMemcode;

    @ColumnName("渠道代码")
    private String channelDiscode;

    @ColumnName("渠道名称")
    private String channelName;


    @ColumnName("门店CODE")
    private String memberCcode;

    @ColumnName("门店名称")
    private String memberCname;

    /**
     * The field name is spelled promotionOrgin, and the bean property derived from its accessors
     * uses that same spelling.
     */
    @ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;

    @ColumnName("显示开始时间")
    private Date promotionShowstime;

    @ColumnName("显示结束时间")
    private Date promotionShowetime;

    @ColumnName("必选商品选择种类")
    private Integer couponOnceCnums;

    @ColumnName("成团条件0达到人数1时间到")
    private Integer promotionOkconf;

    @ColumnName("限制的类型0次数1下单数量")
    private Integer promotionFsort;

    /**
     * Per its label, this flag uses 1 and 2 rather than the 0/1 pairs of the other flags, so a 0
     * here matches neither labelled value.
     */
    @ColumnName("是否参与返利：1：参与；2：不参与")
    private Integer partRebate;

    /**
     * Both of these lists have package-private access and, like every list here, start out null.
     */
    List<PmPromotionTargetlist> pmPromotionTargetlistList;
    List<PmPromotionTerminal> pmPromotionTerminalList;

    private BigDecimal promotionPamt;// 营销总预算

    @ColumnName("项目代码")
    private String promotionNcode;

    @ColumnName("营销使用金额")
    private BigDecimal promotionPuamt;// 营销使用金额

    /**
     * The bean property follows the field name exactly, so reflective or name-based mapping must
     * use romotionStop.
     */
    @ColumnName("预算用完是否自动停止0不停止1停止")
    private Integer romotionStop;

    private String promotionRemark;
    private String promotionWhole;

    /**
     * Kept beside rangeCode with no link between them. Callers decide which one to read, and the
     * class never copies one into the other.
     */
    private String rangeCodeNew;//新范围编号

    /**
     * Returns whatever was last set, or null if nothing was.
     */
    public String getRangeCodeNew() {
        return rangeCodeNew;
    }

    public void setRangeCodeNew(String rangeCodeNew) {
        this.rangeCodeNew = rangeCodeNew;
    }

    public PmBean getPmBean() {
        return pmBean;
    }

    /**
     * Stores the reference, so later changes the caller makes to that PmBean are visible through
     * this bean.
     */
    public void setPmBean(PmBean pmBean) {
        this.pmBean = pmBean;
    }

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }
    	
    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the returned list
     * changes this bean's contents.
     */
    public List<PmPromotionRangelist> getPmPromotionRangelistList() {
        return pmPromotionRangelistList;
    }
    /**
     * Keeps the caller's list reference, so this bean and the caller share one list after the
     * call.
     */
    public void setPmPromotionRangelistList(List<PmPromotionRangelist> pmPromotionRangelistList) {
        this.pmPromotionRangelistList = pmPromotionRangelistList;
    }
    public List<PmPromotionCondition> getPmPromotionConditionList() {
        return pmPromotionConditionList;
    }
    public void setPmPromotionConditionList(List<PmPromotionCondition> pmPromotionConditionList) {
        this.pmPromotionConditionList = pmPromotionConditionList;
    }
    public List<PmPromotionDiscount> getPmPromotionDiscountList() {
        return pmPromotionDiscountList;
    }
    public void setPmPromotionDiscountList(List<PmPromotionDiscount> pmPromotionDiscountList) {
        this.pmPromotionDiscountList = pmPromotionDiscountList;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }

    public String getPromotionOstate() {
        return promotionOstate;
    }

    public void setPromotionOstate(String promotionOstate) {
        this.promotionOstate = promotionOstate;
    }

    /**
     * May return null, since dataState is a boxed Integer with no default.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public String getPromotionOldcode() {
        return promotionOldcode;
    }

    public void setPromotionOldcode(String promotionOldcode) {
        this.promotionOldcode = promotionOldcode;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * Returns null until an id is set. Callers that unbox the result must guard against that.
     */
    public Integer getPromotionInId() {
        return promotionInId;
    }

    public void setPromotionInId(Integer promotionInId) {
        this.promotionInId = promotionInId;
    }

    public String getPromotionInCode() {
        return promotionInCode;
    }

    public void setPromotionInCode(String promotionInCode) {
        this.promotionInCode = promotionInCode;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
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

    public Integer getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(Integer promotionState) {
        this.promotionState = promotionState;
    }

    public String getPromotionActurl() {
        return promotionActurl;
    }

    public void setPromotionActurl(String promotionActurl) {
        this.promotionActurl = promotionActurl;
    }

    public Integer getPromotionPaytime() {
        return promotionPaytime;
    }

    public void setPromotionPaytime(Integer promotionPaytime) {
        this.promotionPaytime = promotionPaytime;
    }

    public Integer getCouponOnceNump() {
        return couponOnceNump;
    }

    public void setCouponOnceNump(Integer couponOnceNump) {
        this.couponOnceNump = couponOnceNump;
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

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Reads couponBatch, not couponBatchCode. The two getters can return different values for the
     * same promotion.
     */
    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    /**
     * Returns the stored Date object, so mutating the result changes the promotion's start time in
     * place.
     */
    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Date getReceiveStart() {
        return receiveStart;
    }

    public void setReceiveStart(Date receiveStart) {
        this.receiveStart = receiveStart;
    }

    public Date getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(Date receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    /**
     * Returns the raw code as stored. No mapping to a named discount kind happens here.
     */
    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    /**
     * Returns the stored BigDecimal. Since BigDecimal is immutable, sharing it cannot change this
     * bean.
     */
    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    /**
     * A result of 0 carries the special "no limit" reading noted on the field, not a cap of zero.
     */
    public Integer getPromotionFrequency() {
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

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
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

    public Integer getCouponOnceOdate() {
        return couponOnceOdate;
    }

    public void setCouponOnceOdate(Integer couponOnceOdate) {
        this.couponOnceOdate = couponOnceOdate;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public Integer getPromotionMem() {
        return promotionMem;
    }

    public void setPromotionMem(Integer promotionMem) {
        this.promotionMem = promotionMem;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getPromotionDis() {
        return promotionDis;
    }

    public void setPromotionDis(Integer promotionDis) {
        this.promotionDis = promotionDis;
    }

    public Integer getPromotionTer() {
        return promotionTer;
    }

    public void setPromotionTer(Integer promotionTer) {
        this.promotionTer = promotionTer;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getActivationMode() {
        return activationMode;
    }

    public void setActivationMode(Integer activationMode) {
        this.activationMode = activationMode;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSharetype() {
        return sharetype;
    }

    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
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

    public String getPromotionTerstr() {
        return promotionTerstr;
    }

    public void setPromotionTerstr(String promotionTerstr) {
        this.promotionTerstr = promotionTerstr;
    }

    /**
     * Returns only rangeCode. Use getRangeCodeNew for the other range code, which may differ.
     */
    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public Integer getPromotionSup() {
        return promotionSup;
    }

    public void setPromotionSup(Integer promotionSup) {
        this.promotionSup = promotionSup;
    }

    /**
     * Returns the live supplier list, so edits to it are edits to this bean's data.
     */
    public List<PmPromotionSupDomain> getPmPromotionSupList() {
        return pmPromotionSupList;
    }

    public void setPmPromotionSupList(List<PmPromotionSupDomain> pmPromotionSupList) {
        this.pmPromotionSupList = pmPromotionSupList;
    }

    public List<PmPromotionDis> getPmPromotionDisList() {
        return pmPromotionDisList;
    }

    public void setPmPromotionDisList(List<PmPromotionDis> pmPromotionDisList) {
        this.pmPromotionDisList = pmPromotionDisList;
    }

    public String getPpsupMemcode() {
        return ppsupMemcode;
    }

    public void setPpsupMemcode(String ppsupMemcode) {
        this.ppsupMemcode = ppsupMemcode;
    }

    public String getChannelDiscode() {
        return channelDiscode;
    }

    public void setChannelDiscode(String channelDiscode) {
        this.channelDiscode = channelDiscode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    /**
     * The accessor name keeps the field's spelling, so serializers and mappers that use bean
     * properties see promotionOrgin.
     */
    public Integer getPromotionOrgin() {
        return promotionOrgin;
    }

    public void setPromotionOrgin(Integer promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public Date getPromotionShowstime() {
        return promotionShowstime;
    }

    public void setPromotionShowstime(Date promotionShowstime) {
        this.promotionShowstime = promotionShowstime;
    }

    public Date getPromotionShowetime() {
        return promotionShowetime;
    }

    public void setPromotionShowetime(Date promotionShowetime) {
        this.promotionShowetime = promotionShowetime;
    }

    public Integer getCouponOnceCnums() {
        return couponOnceCnums;
    }

    public void setCouponOnceCnums(Integer couponOnceCnums) {
        this.couponOnceCnums = couponOnceCnums;
    }

    public Integer getPromotionOkconf() {
        return promotionOkconf;
    }

    public void setPromotionOkconf(Integer promotionOkconf) {
        this.promotionOkconf = promotionOkconf;
    }

    public Integer getPartRebate() {
        return partRebate;
    }

    public void setPartRebate(Integer partRebate) {
        this.partRebate = partRebate;
    }

    public Integer getPromotionFsort() {
        return promotionFsort;
    }

    public void setPromotionFsort(Integer promotionFsort) {
        this.promotionFsort = promotionFsort;
    }

    public List<PmPromotionTargetlist> getPmPromotionTargetlistList() {
        return pmPromotionTargetlistList;
    }

    public void setPmPromotionTargetlistList(List<PmPromotionTargetlist> pmPromotionTargetlistList) {
        this.pmPromotionTargetlistList = pmPromotionTargetlistList;
    }

    public List<PmPromotionTerminal> getPmPromotionTerminalList() {
        return pmPromotionTerminalList;
    }

    public void setPmPromotionTerminalList(List<PmPromotionTerminal> pmPromotionTerminalList) {
        this.pmPromotionTerminalList = pmPromotionTerminalList;
    }

    /**
     * Returns the total amount, which may be null. Compare it with getPromotionPuamt using
     * compareTo after checking both for null.
     */
    public BigDecimal getPromotionPamt() {
        return promotionPamt;
    }

    public void setPromotionPamt(BigDecimal promotionPamt) {
        this.promotionPamt = promotionPamt;
    }

    public String getPromotionNcode() {
        return promotionNcode;
    }

    public void setPromotionNcode(String promotionNcode) {
        this.promotionNcode = promotionNcode;
    }

    public BigDecimal getPromotionPuamt() {
        return promotionPuamt;
    }

    public void setPromotionPuamt(BigDecimal promotionPuamt) {
        this.promotionPuamt = promotionPuamt;
    }

    /**
     * Accessor names follow the field, so the derived property name is romotionStop.
     */
    public Integer getRomotionStop() {
        return romotionStop;
    }

    public void setRomotionStop(Integer romotionStop) {
        this.romotionStop = romotionStop;
    }

    public String getPromotionRemark() {
        return promotionRemark;
    }

    public void setPromotionRemark(String promotionRemark) {
        this.promotionRemark = promotionRemark;
    }

    /**
     * Like every getter here, it simply returns the field, which is null until set.
     */
    public String getPromotionWhole() {
        return promotionWhole;
    }

    public void setPromotionWhole(String promotionWhole) {
        this.promotionWhole = promotionWhole;
    }
}
