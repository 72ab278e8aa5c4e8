/*
 * Holds one promotion as a mutable bean: scalar fields for codes, names, time windows, range and
 * target selectors, coupon quantities and audit details, plus three child lists of range, target
 * and discount rows. Each scalar field carries a @ColumnName label, and every field is private and
 * reached only through a getter and setter pair that returns or stores the value as it is, with no
 * checks, defaults or derived values. Any rule about which values may appear together is therefore
 * left to the callers. Java serialization of an instance also needs the lists placed in it, and
 * their elements, to be serializable.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/*
 ** 营销域实体类
 */
public class MidPromotionDomain extends BaseDomain implements Serializable{

    /**
     * Primary key as a boxed Integer, so it is null until set; unboxing it to int before then
     * throws a NullPointerException.
     */
    @ColumnName("主键")

    private Integer promotionId;//主键

    /**
     * Returns the list instance held by this object, or null if none was set, so changes made
     * through the returned list show up here.
     */
    public List<MidPromotionRangelistDomain> getMidPromotionRangelistList() {
        return midPromotionRangelistList;
    }

    /**
     * Stores the caller's list by reference without copying it, so the caller and this object
     * share one list from then on.
     */
    public void setMidPromotionRangelistList(List<MidPromotionRangelistDomain> midPromotionRangelistList) {
        this.midPromotionRangelistList = midPromotionRangelistList;
    }

    /**
     * Same by-reference behaviour as the range list: null until set, and the returned list is the
     * one stored.
     */
    public List<MidPromotionTargetlistDomain> getMidPromotionTargetlistList() {
        return midPromotionTargetlistList;
    }

    /**
     * Keeps the given list as it is; an empty list and null stay distinct, because nothing here
     * replaces one with the other.
     */
    public void setMidPromotionTargetlistList(List<MidPromotionTargetlistDomain> midPromotionTargetlistList) {
        this.midPromotionTargetlistList = midPromotionTargetlistList;
    }

    public List<MidPromotionDiscountlistDomain> getMidPromotionDiscountlistList() {
        return midPromotionDiscountlistList;
    }

    public void setMidPromotionDiscountlistList(List<MidPromotionDiscountlistDomain> midPromotionDiscountlistList) {
        this.midPromotionDiscountlistList = midPromotionDiscountlistList;
    }

    private List<MidPromotionRangelistDomain> midPromotionRangelistList;
    private List<MidPromotionTargetlistDomain> midPromotionTargetlistList;
    private List<MidPromotionDiscountlistDomain> midPromotionDiscountlistList;

    /**
     * Promotion code. The range and target row classes each hold their own promotionCode, and
     * nothing here keeps those rows in step with this value, so any match depends on whoever fills
     * the lists.
     */
    @ColumnName("营销编号")

    private String promotionCode;//营销编号

    @ColumnName("营销活动名字")

    private String promotionName;//营销活动名字

    /**
     * Stored apart from promotionName; the two names are never linked or compared.
     */
    @ColumnName("营销名字")

    private String pbName;//营销名字

    /**
     * The label gives the codes 0 and 1, but the field is a String, so a test must compare text
     * such as "0" with equals rather than an integer, and it is null when unset.
     */
    @ColumnName("0活动1卷")

    private String promotionInType;//活动类型

    /**
     * Begin and end are independent Date fields; nothing here checks that the begin comes before
     * the end.
     */
    @ColumnName("开始时间")

    private Date promotionBegintime;//开始时间

    @ColumnName("结束时间")

    private Date promotionEndtime;//结束时间

    /**
     * The receive window is kept apart from the promotion window above, and the two are never
     * compared.
     */
    @ColumnName("领取开始时间")

    private Date receiveStart;//领取开始时间

    @ColumnName("领取结束时间")

    private Date receiveEnd;//领取结束时间

    /**
     * Integer code whose label lists the values 0 through 5; any other integer, or null, is stored
     * without complaint.
     */
    @ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)")

    private Integer rangeType;//营销范围类型

    /**
     * Integer code whose label lists the values 0 through 4, with the same lack of range checking
     * as rangeType.
     */
    @ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")

    private Integer targetType;//营销对象

    @ColumnName("租户CODE")

    private String tenantCode;//租户CODE

    /**
     * Two counts whose names differ only in the last letter: per the labels, s is the total per
     * issue and d the number issued per issue. The class never compares them.
     */
    @ColumnName("优惠券单次总张数")

    private Integer couponOnceNums;//优惠卷单次总张数

    @ColumnName("优惠券单次发放张数")

    private Integer couponOnceNumd;//优惠卷单次发放张数

    /**
     * The four flags promotionMem, promotionSup, promotionDis and promotionTer each use 0 for all
     * and 1 for specified, per their labels, and each is set independently of the others.
     */
    @ColumnName("指定商家0全部1指定")

    private Integer promotionMem;//指定商家0全部1指定

    @ColumnName("指定供应商0全部1指定")

    private Integer promotionSup;//指定供应商0全部1指定

    @ColumnName("指定渠道0全部1指定")

    private Integer promotionDis;//指定渠道0全部1指定

    @ColumnName("指定终端（产品）0全部1指定")

    private Integer promotionTer;//指定终端（产品）0全部1指定

    /**
     * Creator code and name are separate fields; setting one never fills in the other.
     */
    @ColumnName("创建人CODE")

    private String memberCode;//创建人CODE

    @ColumnName("创建人")

    private String memberName;//创建人

    /**
     * BigDecimal keeps the amount exact; compare values with compareTo, because equals also
     * compares scale, so 2.0 and 2.00 are not equal under equals.
     */
    @ColumnName("优惠数目")

    private BigDecimal discAmount;//优惠数目

    /**
     * These counts are held as Strings, so arithmetic needs a parse first, for example
     * Integer.parseInt("12") gives 12. A null or non-numeric value makes that parse throw a
     * NumberFormatException.
     */
    @ColumnName("已发放张数")

    private String promotionGrant;//已发放张数

    @ColumnName("已使用张数")

    private String promotionUse;//已使用张数

    /**
     * The audit time, reason, operator code and operator name are four independent fields with
     * nothing tying them together.
     */
    @ColumnName("审核时间")

    private Date promotionAudate;//审核时间

    @ColumnName("审核理由")

    private String promotionUex;//审核理由

    @ColumnName("审核操作员代码")

    private String promotionUcode;//审核操作员代码

    @ColumnName("审核操作员名称")

    private String promotionUname;//审核操作员名称

    /*
    获取 主键
     */
    public Integer getPromotionId() {

        return this.promotionId;

    }

    /*
	   设置 主键
	*/
    public void setPromotionId(Integer promotionId) {

        this.promotionId = promotionId;

    }

    /*
    获取 营销编号
     */
    public String getPromotionCode() {

        return this.promotionCode;

    }

    /*
	   设置 营销编号
	*/
    public void setPromotionCode(String promotionCode) {

        this.promotionCode = promotionCode;

    }

    /*
    获取 营销活动名字
     */
    public String getPromotionName() {

        return this.promotionName;

    }

    /*
	   设置 营销活动名字
	*/
    public void setPromotionName(String promotionName) {

        this.promotionName = promotionName;

    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    /*
    获取 0活动1卷 活动类型
     */
    public String getPromotionInType() {

        return this.promotionInType;

    }

    /*
	   设置 活动类型
	*/
    public void setPromotionInType(String promotionInType) {

        this.promotionInType = promotionInType;

    }

    /*
    获取 开始时间
     */
    public Date getPromotionBegintime() {

        // Returns the stored Date itself, so mutating it from outside moves this promotion's begin
        // time.
        return this.promotionBegintime;

    }

    /*
	   设置 开始时间
	*/
    public void setPromotionBegintime(Date promotionBegintime) {

        // Keeps the caller's Date by reference; changing that Date afterwards changes the stored
        // value too.
        this.promotionBegintime = promotionBegintime;

    }

    /*
    获取 结束时间
     */
    public Date getPromotionEndtime() {

        return this.promotionEndtime;

    }

    /*
	   设置 结束时间
	*/
    public void setPromotionEndtime(Date promotionEndtime) {

        this.promotionEndtime = promotionEndtime;

    }

    /*
    获取 领取开始时间
     */
    public Date getReceiveStart() {

        return this.receiveStart;

    }

    /*
	   设置 领取开始时间
	*/
    public void setReceiveStart(Date receiveStart) {

        this.receiveStart = receiveStart;

    }

    /*
    获取 领取结束时间
     */
    public Date getReceiveEnd() {

        return this.receiveEnd;

    }

    /*
	   设置 领取结束时间
	*/
    public void setReceiveEnd(Date receiveEnd) {

        this.receiveEnd = receiveEnd;

    }

    /*
   获取 营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)
    */
    public Integer getRangeType() {

        // A null return here means the range type was never set, so unboxing it needs a null check
        // first.
        return this.rangeType;

    }

    /*
      设置 营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)
   */
    public void setRangeType(Integer rangeType) {

        this.rangeType = rangeType;

    }

    /*
   获取 营销对象(所有0会员等级1会员组2会员标签3会员4)
    */
    public Integer getTargetType() {

        return this.targetType;

    }

    /*
      设置 营销对象(所有0会员等级1会员组2会员标签3会员4)
   */
    public void setTargetType(Integer targetType) {

        this.targetType = targetType;

    }

    /*
    获取 租户CODE
     */
    public String getTenantCode() {

        return this.tenantCode;

    }

    /*
	   设置 租户CODE
	*/
    public void setTenantCode(String tenantCode) {

        this.tenantCode = tenantCode;

    }

    /*
   获取 优惠券单次总张数
    */
    public Integer getCouponOnceNums() {

        return this.couponOnceNums;

    }

    /*
      设置 优惠券单次总张数
   */
    public void setCouponOnceNums(Integer couponOnceNums) {

        this.couponOnceNums = couponOnceNums;

    }

    /*
   获取 优惠券单次发放张数
    */
    public Integer getCouponOnceNumd() {

        return this.couponOnceNumd;

    }

    /*
      设置 优惠券单次发放张数
   */
    public void setCouponOnceNumd(Integer couponOnceNumd) {

        this.couponOnceNumd = couponOnceNumd;

    }

    /*
   获取 指定商家0全部1指定
    */
    public Integer getPromotionMem() {

        return this.promotionMem;

    }

    /*
      设置 指定商家0全部1指定
   */
    public void setPromotionMem(Integer promotionMem) {

        this.promotionMem = promotionMem;

    }

    /*
   获取 指定供应商0全部1指定
    */
    public Integer getPromotionSup() {

        return this.promotionSup;

    }

    /*
      设置 指定供应商0全部1指定
   */
    public void setPromotionSup(Integer promotionSup) {

        this.promotionSup = promotionSup;

    }

    /*
   获取 指定渠道0全部1指定
    */
    public Integer getPromotionDis() {

        return this.promotionDis;

    }

    /*
      设置 指定渠道0全部1指定
   */
    public void setPromotionDis(Integer promotionDis) {

        this.promotionDis = promotionDis;

    }

    /*
   获取 指定终端（产品）0全部1指定
    */
    public Integer getPromotionTer() {

        return this.promotionTer;

    }

    /*
      设置 指定终端（产品）0全部1指定
   */
    public void setPromotionTer(Integer promotionTer) {

        this.promotionTer = promotionTer;

    }

    /*
    获取 创建人CODE
     */
    public String getMemberCode() {

        return this.memberCode;

    }

    /*
	   设置 创建人CODE
	*/
    public void setMemberCode(String memberCode) {

        this.memberCode = memberCode;

    }

    /*
    获取 创建人
     */
    public String getMemberName() {

        return this.memberName;

    }

    /*
	   设置 创建人
	*/
    public void setMemberName(String memberName) {

        this.memberName = memberName;

    }

    /*
   获取 优惠数目
    */
    public BigDecimal getDiscAmount() {

        return this.discAmount;

    }

    /*
      设置 优惠数目
   */
    public void setDiscAmount(BigDecimal discAmount) {

        this.discAmount = discAmount;

    }

    /*
    获取 已发放张数
     */
    public String getPromotionGrant() {

        return this.promotionGrant;

    }

    /*
	   设置 已发放张数
	*/
    public void setPromotionGrant(String promotionGrant) {

        this.promotionGrant = promotionGrant;

    }

    /*
    获取 已使用张数
     */
    public String getPromotionUse() {

        return this.promotionUse;

    }

    /*
	   设置 已使用张数
	*/
    public void setPromotionUse(String promotionUse) {

        this.promotionUse = promotionUse;

    }

    /*
    获取 审核时间
     */
    public Date getPromotionAudate() {

        return this.promotionAudate;

    }

    /*
	   设置 审核时间
	*/
    public void setPromotionAudate(Date promotionAudate) {

        this.promotionAudate = promotionAudate;

    }

    /*
    获取 审核理由
     */
    public String getPromotionUex() {

        return this.promotionUex;

    }

    /*
	   设置 审核理由
	*/
    public void setPromotionUex(String promotionUex) {

        this.promotionUex = promotionUex;

    }

    /*
    获取 审核操作员代码
     */
    public String getPromotionUcode() {

        return this.promotionUcode;

    }

    /*
	   设置 审核操作员代码
	*/
    public void setPromotionUcode(String promotionUcode) {

        this.promotionUcode = promotionUcode;

    }

    /*
    获取 审核操作员名称
     */
    public String getPromotionUname() {

        return this.promotionUname;

    }

    /*
	   设置 审核操作员名称
	*/
    public void setPromotionUname(String promotionUname) {

        this.promotionUname = promotionUname;

    }


    /**
     * The explicit public no-argument constructor runs BaseDomain's no-argument constructor and
     * leaves every field null, so an instance is built empty and then filled through setters.
     */
    public MidPromotionDomain(){
        super();

    }

}
