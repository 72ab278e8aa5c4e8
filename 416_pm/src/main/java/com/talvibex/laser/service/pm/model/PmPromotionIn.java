/*
 * Holds the settings of one promotion as a serializable bean of private fields with public getters
 * and setters, and has no other behavior. Most String setters trim the argument and pass null
 * through, while goodsClass, the classtree pair, promotionOldcode, couponBatchCode and the fields
 * from promotionOcode onward are stored exactly as given. Callers that compare codes must
 * therefore know which fields were trimmed. Number and date fields are stored with no range or
 * ordering checks, so the limits written in the field comments hold only if callers keep them.
 * Several fields carry ColumnName labels from the esb annotation package.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PmPromotionIn implements Serializable {

    /**
     * Java serialization compares this fixed value when reading a stream, so a stream written
     * before a field was added still reads into this class, and the new field comes back null.
     * Changing the value makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4321324890611008398L;

    /**
     * Only some fields carry a ColumnName label, and the label is just the string given here. This
     * field's setter stores the value untrimmed, so " A1" and "A1" stay different.
     */
    @ColumnName("资源类别")
    private String goodsClass;

    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * Stored as given with no trim and no null handling, unlike most String setters below.
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * The shop code and shop name are separate fields. Setting one never updates the other, so
     * callers must set both to keep them in step.
     */
    private String classtreeShopcode;

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    private String classtreeShopname;

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    /**
     * 老活动代码
     */
    private String promotionOldcode;

    public String getPromotionOldcode() {
        return promotionOldcode;
    }

    /**
     * Stored untrimmed, so leading or trailing spaces from the caller remain in the stored value.
     */
    public void setPromotionOldcode(String promotionOldcode) {
        this.promotionOldcode = promotionOldcode;
    }

    /**
     * Integer fields are boxed, so an unset value is null rather than 0. Unboxing one into an int,
     * for example in a comparison with ==0, throws NullPointerException while it is still null.
     */
    private Integer dataOpnextbillstate;

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * Stays null until setPromotionInId is called, because nothing in this class assigns an id.
     */
    private Integer promotionInId;

    private String promotionInCode;
    private String promotionInType;
    private String promotionPcode;
    private String promotionType;
    private Integer promotionState;
    private String promotionActurl;
    /**
     * 支付时间（分）
     */
    private Integer promotionPaytime;
    /**
     * 用户单次领取张数
     */
    private Integer couponOnceNump;
    private String promotionActcode;
    private String promotionActname;
    private String pbCode;
    private String pbName;
    /**
     * Set through setCouponBatchCode, which stores it untrimmed. The similarly named couponBatch
     * is trimmed by its setter, so the two can differ only by surrounding spaces.
     */
    private String couponBatchCode;

    private String promotionCode;
    private String promotionName;
    /**
     * 优惠劵出的劵
     */
    private String couponBatch;
    private Date promotionBegintime;
    private Date promotionEndtime;

    /**
     * 领取开始时间
     */
    private Date receiveStart;
    /**
     * 领取结束时间
     */
    private Date receiveEnd;
    /**
     * 赠送类别
     */
    private Integer discType;
    private String discName;
    /**
     * 金额（满减）
     */
    private BigDecimal discAmount;
    /**
     * 起始值（满减）
     */
    private BigDecimal discStart;
    /**
     * 结束分（打折）
     */
    private BigDecimal discEnd;

    private Integer promotionFrequency;
    /**
     * 活动每ID领取总上限,0不限制
     */
    private Integer promotionMoling;

    private Integer couponOnceNums;

    /**
     * 单次下单最大折扣数
     */
    private Integer couponOnceNumd;

    /**
     * 单次下单链接商品数(不为空时需要此值大于这一项)
     */
    private Integer couponOnceNumso;
    /**
     * 单次下单单品数(不为空时需要此同款商品数量大于这一项)
     */
    private Integer couponOnceNumsod;

    /**
     * 一单多用
     */
    private Integer couponOnceOdate;

    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;

    private String promotionUrl;

    /**
     * 参与活动会员(0不限制)
     */
    private Integer promotionMem;
    /**
     * 这些定义，都在字典里面，按会员应用管理管理
     */
    private String appmanageIcode;
    private Integer promotionDis;
    /**
     * 1.小程序,2.公众号，3.app
     */
    private Integer promotionTer;
    private String memberName;
    private String memberCode;
    private String tenantCode;

    /**
     * 1.活动码,2.具体商品,3.全部商品,4.非非指定商品
     */
    private Integer activationMode;
    private Integer rangeType;

    /**
     * 1.单品,2.商品大类,3.平台,4.店铺
     */
    private Integer targetType;

    /**
     * 优先级，只要百位以内的数字,活动码不少于2位，具体商品1位，分类4位，全平台无
     */
    private Integer priority;
    /**
     * 是否可以分享(0正常1分享)
     */
    private Integer sharetype;
    /**
     * 是否退款(0不退款)
     */
    private Integer refundtype;
    /**
     * 0不可退货,1可以退货
     */
    private Integer returngoodstype;
    /**
     * (0 正常发送，1拼团)
     */
    private Integer sendtype;

    /**
     * 投放终端集合，1.小程序,2.公众号，3.app(promotionTer)
     */
    private String promotionTerstr;
    private String memo;
    private String rangeCode;
    private String channelCode;
    /**
     * 参与活动会员单位（不为0及promotionMem指定 ）memcode 集合
     */
    private String ppmemMemcode;
    private String targetCode;
    /**
     * 第三方活动码
     */
    @ColumnName("三方代码")
    private String promotionOcode;
    /**
     * 第三方状态
     */
    @ColumnName("三方状态")
    private String promotionOstate;
    /**
     * 指定供应商0全部1指定(promotionSup)
     */
    @ColumnName("指定供应商0全部1指定")
    private Integer promotionSup;

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     * Serializing this object also serializes the list, which succeeds only if the list and every
     * element are serializable.
     */
    private List<PmPromotionSup> pmPromotionSupList;

    /**
     * 指定的单位供应商集合 memcode 集合
     */
    @ColumnName("供应商集合")
    private String ppsupMemcode;

    /**
     * 打标渠道代码
     */
    @ColumnName("渠道代码")
    private String channelDiscode;
    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * 打标门店CODE
     */
    @ColumnName("门店CODE")
    private String memberCcode;

    /**
     * 打标门店名称
     */
    @ColumnName("门店名称")
    private String memberCname;

    /**
     * 0自己发布1.渠道推送2.中间数据
     */
    @ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;

    /**
     * 显示时间
     */
    private Date promotionShowstime;
    /**
     * The show end time is a separate field from the show start time, and no check keeps it after
     * the start.
     */
    private Date promotionShowetime;

    /**
     * 单次下单订单数单次累计时的参数  同 一订单+1
     */
    private Integer couponOnceCnums;

    /**
     * 参与活动门店(0不限制)
     */
    private Integer promotionOkconf;

    private Integer promotionFsort;

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }

    /**
     * 部分退款标准（ 商品价格>=部分退款标准，才 可以退款）（订单0，可以全退（默认0） 商品>=标准才可退）
     */
    private Integer partRebate;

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
        // Each trimming setter works the same way: null stays null, "  P01 " becomes "P01", and a
        // blank "   " becomes the empty string "", not null.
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
        // Any Integer is accepted. The allowed state values are not checked here.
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
        // Dates are stored by reference. A caller that mutates the Date after this call changes
        // this promotion's begin time too. No check keeps begin before end.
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
        // The receive window is stored separately from the promotion window, and nothing checks
        // that either window contains the other.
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

    public void setDiscAmount(BigDecimal discAmount) {
        // Stored as given, including a null or negative amount and any scale.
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
        // Zero and null are stored differently. Callers that treat 0 as unlimited must handle null
        // on their own.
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
        // Trimmed like most codes, so a dictionary lookup using this value sees no surrounding
        // spaces.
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
        // Trimmed before storing, so "T1 " and "T1" both become "T1".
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
        // No bound check. The value is stored exactly as passed.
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
        // Only surrounding spaces are removed. "1,2, 3" keeps the space before 3.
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
        // This and the setters that follow store their argument untrimmed, unlike the earlier code
        // setters.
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

    public void setPmPromotionSupList(List<PmPromotionSup> pmPromotionSupList) {
        // Stores the caller's list itself. Passing null clears the field.
        this.pmPromotionSupList = pmPromotionSupList;
    }

    public String getPpsupMemcode() {
        return ppsupMemcode;
    }

    public void setPpsupMemcode(String ppsupMemcode) {
        // Stored untrimmed. Compare with the trimmed ppmemMemcode if both lists are processed the
        // same way.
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
        // The store code and store name are separate untrimmed fields, and neither setter fills
        // the other.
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
        // Any Integer is accepted. Values outside the three listed in the field comment are stored
        // unchanged.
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
        // Stored by reference, like the other Date setters.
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
        // Integer and nullable. A null is distinct from the 0 that the field comment describes.
        this.promotionOkconf = promotionOkconf;
    }
}
