/*
 * Holds one promotion record as a flat set of fields: codes, state flags, time windows, discount
 * amounts, quota counts, scope selectors, and supplier, channel and store data. Each field is
 * written only through its own setter and read back unchanged through its getter, and no method
 * reads or combines two fields. The String setters from setPromotionInCode through setTargetCode
 * trim their input and keep null as null. setPromotionOldcode and the setters from
 * setPromotionOcode on store strings exactly as given. All flags and counts are boxed Integers, so
 * an unset field reads as null, not 0.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every field null, including the
 * supplier list; callers must set each value or null-check it before use.
 */
public class PmPromotionInDomain {
    //序号
    private Integer promotionInId;

    //营销活动编码
    private String promotionInCode;

    //营销类型
    private String promotionInType;

    //营销类型编码
    private String promotionPcode;

    //营销子类型
    private String promotionType;

    //营销状态
    private Integer promotionState;

    //营销活动地址
    private String promotionActurl;

    //支付方式
    private Integer promotionPaytime;

    //单个订单限量
    private Integer couponOnceNump;

    //活动DIY CODE
    private String promotionActcode;

    //活动DIY 名称
    private String promotionActname;

    //PB 活动主键
    private String pbCode;

    //PB 活动名称
    private String pbName;

    //编码
    private String promotionCode;

    //名称
    private String promotionName;

    //批次
    private String couponBatch;

    //开始时间
    private Date promotionBegintime;

    //结束时间
    private Date promotionEndtime;

    //领取开始时间
    private Date receiveStart;

    //领取结束时间
    private Date receiveEnd;

    //满减
    private Integer discType;

    //名称
    private String discName;

    //营销金额(满减多少)DISC_AMOUNT
    private BigDecimal discAmount;

    //营销起点金额
    private BigDecimal discStart;

    //满减结束金额
    private BigDecimal discEnd;

    //营销频次 0天/1小时
    private Integer promotionFrequency;

    //营销模式 1.抢购 0预约
    private Integer promotionMoling;

    //营销限量
    private Integer couponOnceNums;

    //单个活动每天限量
    private Integer couponOnceNumd;

    //SERVICETYPE 类型 配置多个进行分割
    private Integer couponOnceNumso;

    //SERVICETYPE 每天限量 配置多个分割
    private Integer couponOnceNumsod;

    //服务类型每天限量 开关总每天限量 从此 可以不进行限量 0 控制 1不控制 默认是0
    private Integer couponOnceOdate;

    //数据状态
    private Integer dataState;

    //创建时间
    private Date gmtCreate;

    //修改事件
    private Date gmtModified;

    /**
     * Has no label of its own; setPromotionUrl trims it. It is a separate field from
     * promotionActurl, and nothing here keeps the two in step.
     */
    private String promotionUrl;

    //0否/1是 会员
    private Integer promotionMem;

    //应用ID
    private String appmanageIcode;

    //默认0 ，0全部，1指定 ，2排除
    private Integer promotionDis;

    //默认0 ，0全部，1指定 ，2排除
    private Integer promotionTer;

    //卖家会员
    private String memberName;

    //卖家会员CODE
    private String memberCode;

    //租户CODE
    private String tenantCode;

    //激活模式
    private Integer activationMode;

    //活动范围
    private Integer rangeType;

    //目标类型
    private Integer targetType;

    //优先级
    private Integer priority;

    //共享类型
    private Integer sharetype;

    //退款条件
    private Integer refundtype;

    //退货条件
    private Integer returngoodstype;

    //适用对象
    private Integer sendtype;

    //营销包含渠道
    private String promotionTerstr;

    //描述
    private String memo;

    //范围选择主键
    private String rangeCode;

    //渠道编码
    private String channelCode;

    //营销对象组CODE
    private String ppmemMemcode;

    //目标类型编码
    private String targetCode;
    
    /**旧的活动编号*/
    private String promotionOldcode;
    /**活动复制状态 0,部份复制 1,全部复制*/
    private Integer dataOpnextbillstate;
    @ColumnName("三方代码")
    private String promotionOcode;
    /**
     * Unlike promotionState, which is an Integer, this state is a String. Compare it as text
     * rather than as a number.
     */
    @ColumnName("三方状态")
    private String promotionOstate;
    /**
     * Only an Integer flag whose label names 0 and 1; nothing in this class ties its value to
     * whether pmPromotionSupList or ppsupMemcode is filled.
     */
    @ColumnName("指定供应商0全部1指定")
    private Integer promotionSup;
    /**
     * The only field in this block without a label. The list reference is stored and returned as
     * given, so changes a caller makes to the list show up in this object and the reverse.
     */
    private List<PmPromotionSup> pmPromotionSupList;
    /**
     * Its label says it is a collection, yet it is held as one String. The setter neither splits
     * nor trims it, and nothing derives it from pmPromotionSupList.
     */
    @ColumnName("供应商集合")
    private String ppsupMemcode;
    /**
     * A second channel code beside channelCode. Only channelCode is trimmed: setting " C1 " on
     * both stores "C1" in channelCode and " C1 " here, so the two will not compare equal.
     */
    @ColumnName("渠道代码")
    private String channelDiscode;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * Kept apart from memberCode. memberCode is trimmed by its setter and this field is not, so
     * mixing the two in lookups can give mismatches on padded input.
     */
    @ColumnName("门店CODE")
    private String memberCcode;
    @ColumnName("门店名称")
    private String memberCname;
    /**
     * The label lists 0, 1 and 2, but the setter accepts any Integer, including null.
     */
    @ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;


    public String getPromotionOldcode() {
        return promotionOldcode;
    }

    /**
     * Stores the value untrimmed, unlike setPromotionInCode; padded input keeps its spaces.
     */
    public void setPromotionOldcode(String promotionOldcode) {
        this.promotionOldcode = promotionOldcode;
    }

    /**
     * The two states named in the field comment are not enforced. Any Integer, including null, is
     * returned as stored.
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * Returns null until set, so unboxing straight into an int throws NullPointerException.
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
        // Trims both ends and keeps null, e.g. "  PI01 " becomes "PI01". A string of only spaces
        // becomes an empty string, not null.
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

    /**
     * Stored without any check against a known set of states.
     */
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

    /**
     * No range check: zero, negative values and null are all stored as given.
     */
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

    /**
     * Trimmed here and in PmPromotionJob, but not in PmPromotionMemDomain. A code passed as " P1"
     * would match across the first two but not in the third.
     */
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

    /**
     * Stores the caller's Date reference rather than a copy, so changing that Date later also
     * changes this promotion's begin time.
     */
    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    /**
     * Not checked against promotionBegintime; an end before the begin is accepted.
     */
    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Date getReceiveStart() {
        return receiveStart;
    }

    /**
     * The receive window is kept apart from the promotion window, and nothing here requires one to
     * lie inside the other.
     */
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
     * The BigDecimal keeps its scale. 10 and 10.00 fail equals yet are equal under compareTo, so
     * compare amounts with compareTo.
     */
    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    /**
     * No ordering against discEnd is enforced; a start above the end is stored as given.
     */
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

    /**
     * The field comment names 0 and 1, but any Integer is accepted.
     */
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

    /**
     * The limits set from here through setCouponOnceNumsod are separate Integers. No total is
     * checked against its daily or per-type parts.
     */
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

    /**
     * No default is applied here. Until set, the getter returns null rather than the 0 the field
     * comment mentions.
     */
    public void setCouponOnceOdate(Integer couponOnceOdate) {
        this.couponOnceOdate = couponOnceOdate;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Not filled in automatically; it stays null unless a caller sets it.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Not stamped automatically; it holds only what a caller passes, and it shares the caller's
     * Date object.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Same as gmtCreate: never updated on its own when other setters run.
     */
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

    /**
     * The 0, 1 and 2 in the field comment are not applied or checked. An unset value reads as
     * null, not 0.
     */
    public void setPromotionDis(Integer promotionDis) {
        this.promotionDis = promotionDis;
    }

    public Integer getPromotionTer() {
        return promotionTer;
    }

    /**
     * Kept apart from promotionTerstr; nothing here keeps the Integer mode and the channel string
     * consistent.
     */
    public void setPromotionTer(Integer promotionTer) {
        this.promotionTer = promotionTer;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Trimmed like memberCode, so a padded seller name and a padded seller code are both stored
     * without their outer spaces.
     */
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

    /**
     * Trimmed here and in PmPromotionJob but stored raw in PmPromotionMemDomain.
     */
    public void setTenantCode(String tenantCode) {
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

    /**
     * Any Integer is accepted; rangeCode is not checked against it.
     */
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

    /**
     * Stored as given. This class does not sort or compare promotions by it.
     */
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

    /**
     * String.trim also strips line breaks and tabs at the ends, e.g. "A,B\n" becomes "A,B".
     */
    public void setPromotionTerstr(String promotionTerstr) {
        this.promotionTerstr = promotionTerstr == null ? null : promotionTerstr.trim();
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Whitespace inside the text is kept; only leading and trailing characters up to the space are
     * removed.
     */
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

    /**
     * Trimmed, unlike channelDiscode.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    /**
     * Trimmed here, while the field of the same name in PmPromotionMemDomain is stored raw.
     */
    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode == null ? null : ppmemMemcode.trim();
    }

    public String getTargetCode() {
        return targetCode;
    }

    /**
     * Trimmed; not checked against targetType.
     */
    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode == null ? null : targetCode.trim();
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    /**
     * From here on the setters assign directly with no trim, so surrounding spaces are kept.
     */
    public void setPromotionOcode(String promotionOcode) {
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

    /**
     * Setting 1 does not fill the supplier list, and setting 0 does not clear it.
     */
    public void setPromotionSup(Integer promotionSup) {
        this.promotionSup = promotionSup;
    }

    /**
     * Returns the stored list itself, which may be null, so check for null before iterating.
     */
    public List<PmPromotionSup> getPmPromotionSupList() {
        return pmPromotionSupList;
    }

    /**
     * Keeps the caller's list instance, so later additions by the caller become part of this
     * object.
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

    /**
     * Stored untrimmed, unlike setChannelCode.
     */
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

    /**
     * Stored untrimmed, unlike setMemberCode.
     */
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

    /**
     * Accepts values outside those the label names.
     */
    public void setPromotionOrgin(Integer promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }
}
