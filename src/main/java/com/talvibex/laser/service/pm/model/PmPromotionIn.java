/*
 * Holds one promotion record as a plain mutable bean: many private, nullable fields for codes,
 * names, states, time windows, discount amounts, coupon counters, and channel, store and supplier
 * data, exposed through getter and setter pairs. Nothing here computes, validates or links one
 * field to another, so callers may fill and read it in any order. Many String setters trim their
 * input and keep null as null, while other String setters, and every non-String setter, store the
 * argument exactly as given. The class is Serializable with a fixed version id, and a few fields
 * carry ColumnName labels.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PmPromotionIn implements Serializable {
    /**
     * An explicit serialVersionUID keeps the stream id stable when fields are added or removed, so
     * older serialized instances still load, with fields missing from the stream left null;
     * changing this number makes earlier serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4321324890611008398L;
    /**
     * Carries a ColumnName label; unlike most String fields, its setter stores the argument
     * untrimmed, so surrounding spaces survive.
     */
    @ColumnName("资源类别")
    private String goodsClass;
    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * Both shop fields take input as given, untrimmed, so a code read here may still hold
     * whitespace that a trimmed field such as promotionCode would have lost.
     */
    private String classtreeShopcode;

    private String classtreeShopname;

    /**
     * A wrapper type, so null is a valid state whenever the setter was never called or was passed
     * null; code that unboxes this to int must check for null first or it gets a
     * NullPointerException.
     */
    private Integer promotionInId;

    private String promotionInCode;

    private String promotionInType;

    private String promotionPcode;

    private String promotionType;

    /**
     * A plain Integer with no range check; any value, including null or a negative number, is kept
     * unchanged.
     */
    private Integer promotionState;

    private String promotionActurl;

    private Integer promotionPaytime;

    private Integer couponOnceNump;

    private String promotionActcode;

    private String promotionActname;

    private String pbCode;
    
    private String pbName;
    
    private String couponBatchCode;
    
    private String promotionCode;

    private String promotionName;

    private String couponBatch;

    /**
     * Begin and end times hold the caller's own Date objects, not copies, and no order between
     * them is checked; if a caller later mutates the Date it passed in, this bean's value changes
     * too.
     */
    private Date promotionBegintime;

    private Date promotionEndtime;

    private Date receiveStart;

    private Date receiveEnd;

    /**
     * The class gives discType no meaning and no allowed set of values; it is stored and returned
     * exactly as set.
     */
    private Integer discType;

    private String discName;

    /**
     * BigDecimal keeps decimal amounts exact, but BigDecimal.equals also compares scale, so 1.0
     * and 1.00 are unequal there while compareTo treats them as equal.
     */
    private BigDecimal discAmount;

    /**
     * The lower and upper bounds are independent fields; nothing checks that discStart is at most
     * discEnd or that either one is non-negative.
     */
    private BigDecimal discStart;

    private BigDecimal discEnd;

    private Integer promotionFrequency;

    private Integer promotionMoling;

    /**
     * The couponOnce counters are separate nullable Integers; the class enforces no minimum,
     * maximum or relation among them.
     */
    private Integer couponOnceNums;

    private Integer couponOnceNumd;

    private Integer couponOnceNumso;

    private Integer couponOnceNumsod;

    private Integer couponOnceOdate;

    private Integer dataState;

    /**
     * These timestamps are never filled in automatically here; they stay null until a caller sets
     * them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String promotionUrl;

    private Integer promotionMem;

    private String appmanageIcode;

    private Integer promotionDis;

    private Integer promotionTer;

    private String memberName;

    private String memberCode;

    private String tenantCode;
    
    private Integer activationMode;
    
    /**
     * These fields follow the same pattern as those above: private and nullable, with the String
     * ones trimmed in their setters and the Integer ones passed through unchanged.
     */
    private Integer rangeType;
    private Integer targetType;
    private Integer priority;
    private Integer sharetype;
    private Integer refundtype;
    private Integer returngoodstype;
    private Integer sendtype;
    /**
     * Kept alongside the Integer promotionTer; neither value is derived from the other, so a
     * caller that sets one must set the other itself if both are needed.
     */
    private String promotionTerstr;
    private String memo;
    private String rangeCode;
    private String channelCode;
    private String ppmemMemcode;
    private String targetCode;
    private String promotionOldcode;
    private Integer dataOpnextbillstate;
    /**
     * Neither of these third-party values is trimmed by its setter, and promotionOstate is a
     * String while promotionState is an Integer, so the two states cannot be compared without
     * converting one.
     */
    @ColumnName("三方代码")
    private String promotionOcode;
    @ColumnName("三方状态")
    private String promotionOstate;
    
    /**
     * The ColumnName label documents 0 for all suppliers and 1 for specified ones, but the field
     * is a plain Integer, and any other value, or null, is stored unchanged.
     */
    @ColumnName("指定供应商0全部1指定")
    private Integer promotionSup;
    /**
     * Held by reference: the setter keeps the caller's list, and the getter returns that same
     * instance, so changes made through either side show in both; it may also be null.
     */
    private List<PmPromotionSup> pmPromotionSupList;
    /**
     * Supplier codes kept as one String next to the list above; nothing in this class derives one
     * from the other or keeps them in step.
     */
    @ColumnName("供应商集合")
    private String ppsupMemcode;

    /**
     * Separate from channelCode: channelCode's setter trims its input, while this setter stores it
     * as given, so the same text may differ in whitespace between the two.
     */
    @ColumnName("渠道代码")
    private String channelDiscode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * Separate from memberCode and memberName, whose setters trim; these store their input
     * untrimmed.
     */
    @ColumnName("门店CODE")
    private String memberCcode;

    @ColumnName("门店名称")
    private String memberCname;

    /**
     * The label lists the codes 0, 1 and 2 for where the promotion came from; the field accepts
     * any Integer or null without checking.
     */
    @ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;

    /**
     * A third time window, besides promotionBegintime and promotionEndtime and receiveStart and
     * receiveEnd; the class relates none of them and checks no order within this pair.
     */
    private Date promotionShowstime;

    private Date promotionShowetime;

    private Integer couponOnceCnums;

    private Integer promotionOkconf;

    private Integer promotionFsort;

    private Integer partRebate;

    private String promotionNcode;
    /**
     * Nullable amounts with no scale or sign rule applied here.
     */
    private BigDecimal promotionPamt;
    private BigDecimal promotionPuamt;
    /**
     * The name is spelled as declared, so JavaBeans introspection derives the property name
     * romotionStop from getRomotionStop, and any mapping by property name must use that spelling.
     */
    private Integer romotionStop;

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
        // Trims surrounding whitespace and keeps null as null: " PI01 " becomes "PI01", while an
        // all-blank input such as "   " becomes the empty string rather than null, so a check for
        // absence must test both null and empty.
        this.promotionInCode = promotionInCode == null ? null : promotionInCode.trim();
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType == null ? null : promotionInType.trim();
    }

    public String getPromotionPcode() {
        return promotionPcode;
    }

    public void setPromotionPcode(String promotionPcode) {
        this.promotionPcode = promotionPcode == null ? null : promotionPcode.trim();
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType == null ? null : promotionType.trim();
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
        this.promotionActurl = promotionActurl == null ? null : promotionActurl.trim();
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
        this.promotionActcode = promotionActcode == null ? null : promotionActcode.trim();
    }

    public String getPromotionActname() {
        return promotionActname;
    }

    public void setPromotionActname(String promotionActname) {
        this.promotionActname = promotionActname == null ? null : promotionActname.trim();
    }

    public String getPbCode() {
        return pbCode;
    }

    /**
     * Trimmed like promotionCode, so a brand code with stray spaces is stored without them.
     */
    public void setPbCode(String pbCode) {
        this.pbCode = pbCode == null ? null : pbCode.trim();
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName == null ? null : pbName.trim();
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode == null ? null : promotionCode.trim();
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName == null ? null : promotionName.trim();
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch == null ? null : couponBatch.trim();
    }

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
        this.discName = discName == null ? null : discName.trim();
    }

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    /**
     * Stored exactly as given, with no rounding or scale change: 10.5 keeps scale 1, and 10.50
     * keeps scale 2.
     */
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

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl == null ? null : promotionUrl.trim();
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
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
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
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed on the way in, so tenant codes that differ only in surrounding whitespace are
        // stored as the same value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        this.promotionTerstr = promotionTerstr == null ? null : promotionTerstr.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode == null ? null : rangeCode.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode == null ? null : ppmemMemcode.trim();
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode == null ? null : targetCode.trim();
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        // Unlike setPromotionCode, this setter does not trim, so " X " is stored with its spaces.
        this.promotionOcode = promotionOcode;
    }

    public String getPromotionOstate() {
        return promotionOstate;
    }

    public void setPromotionOstate(String promotionOstate) {
        this.promotionOstate = promotionOstate;
    }

    public Integer getPromotionSup() {
        return promotionSup;
    }

    public void setPromotionSup(Integer promotionSup) {
        this.promotionSup = promotionSup;
    }

    public List<PmPromotionSup> getPmPromotionSupList() {
        return pmPromotionSupList;
    }

    /**
     * No defensive copy is made; see the field for the shared-list behaviour.
     */
    public void setPmPromotionSupList(List<PmPromotionSup> pmPromotionSupList) {
        this.pmPromotionSupList = pmPromotionSupList;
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

    public Integer getPromotionOrgin() {
        return promotionOrgin;
    }

    public void setPromotionOrgin(Integer promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public Date getPromotionShowstime() {
        return promotionShowstime;
    }

    /**
     * Shares the caller's Date instance, like the other Date setters.
     */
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

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    /**
     * Stores the value untrimmed, whereas setCouponBatch trims; the two fields are independent,
     * and neither is set from the other.
     */
    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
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

    public String getPromotionNcode() {
        return promotionNcode;
    }

    /**
     * No trim and no null handling beyond storing the value, so null and blank strings are kept as
     * given.
     */
    public void setPromotionNcode(String promotionNcode) {
        this.promotionNcode = promotionNcode;
    }

    public BigDecimal getPromotionPamt() {
        return promotionPamt;
    }

    public void setPromotionPamt(BigDecimal promotionPamt) {
        this.promotionPamt = promotionPamt;
    }

    public BigDecimal getPromotionPuamt() {
        return promotionPuamt;
    }

    public void setPromotionPuamt(BigDecimal promotionPuamt) {
        this.promotionPuamt = promotionPuamt;
    }

    public Integer getRomotionStop() {
        return romotionStop;
    }

    /**
     * A plain Integer with no range check, stored as given.
     */
    public void setRomotionStop(Integer romotionStop) {
        this.romotionStop = romotionStop;
    }
}
