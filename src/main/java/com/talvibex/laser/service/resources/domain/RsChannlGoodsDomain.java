/*
 * Holds one channel-goods resource record as a mutable bean. Each value lives in a private field
 * that only its own public getter and setter touch, with no validation, defaults or derived
 * values. Every field except the numeric id carries a @ColumnName label. The class extends
 * BaseDomain and implements Serializable. Nothing is computed here: a caller sets values in any
 * order and reads them back later, and any field never set reads as null.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields fall into groups: identity, three member code/name pairs, weights and quantities,
 * channel, scheduled dates, classification, status and version counters, rule and time window,
 * then SKU, category and brand. Each group has matching accessors further down.
 */
public class RsChannlGoodsDomain extends BaseDomain implements Serializable
{
    private Integer channlGoodsId;

    /**
     * 注释:代码
     */
    @ColumnName("代码")
    private String channlGoodsCode;

    /**
     * 注释:商家代码
     */
    @ColumnName("商家代码")
    private String memberBcode;

    /**
     * 注释:商家名称
     */
    @ColumnName("商家名称")
    private String memberBname;

    /**
     * 注释:卖方、门店代码
     */
    @ColumnName("卖方、门店代码")
    private String memberCode;

    /**
     * 注释:卖方、门店名称
     */
    @ColumnName("卖方、门店名称")
    private String memberName;

    /**
     * 注释:物权用户代码
     */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**
     * 注释:物权用户名称
     */
    @ColumnName("物权用户名称")
    private String memberMname;


    /**
     * 单重
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
     * 最小购买量
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /**
     * 安全库存数量
     */
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum;

    /**
     *安全库存重量
     */
    @ColumnName("安全库存重量")
    private BigDecimal goodsSeweight;

/**
 *安全库存数量
 */
@ColumnName("安全库存数量")
private BigDecimal goodsSenum1;

    /**
     * 注释:频道代码
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    /**
     * 注释:频道名称
     */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * 注释:SPU代码
     */
    @ColumnName("SPUCODE")
    private String spuCode;

    /**
     * 注释:定时上架时间
     */
    @ColumnName("定时上架时间")
    private Date goodsSdate;

    /**
     * 注释:定时下架时间
     */
    @ColumnName("定时下架时间")
    private Date goodsEdate;

    /**
     * 注释:老商品代码
     */
    @ColumnName("老商品代码")
    private String goodsOldcode;

    /**
     * 注释:定时上架时间
     */
    @ColumnName("定时上架时间")
    private Date goodsThdate;

    /**
     * 注释:有效日期
     */
    @ColumnName("有效日期")
    private Date goodsOdate;

    /**
     * 注释:挂牌日期
     */
    @ColumnName("挂牌日期")
    private Date goodsHdate;

    /**
     * 注释:资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /**
     * 注释:资源类别
     */
    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * 注释:显示商品名称
     */
    @ColumnName("显示商品名称")
    private String goodsShowname;

    /**
     * 注释:是否标品0不是1是
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;

    /**
     * 注释:是否自营0是1不是
     */
    @ColumnName("是否自营0是1不是")
    private String goodsPp;

    /**
     * 注释:商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**
     * 注释:商铺分类名称
     */
    @ColumnName("商铺分类名称")
    private String classtreeShopname;

    /**
     * 注释:渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * 注释:渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * 注释:商品代码
     */
    @ColumnName("商品代码")
    private String goodsCode;

    /**
     * 注释:图片
     */
    @ColumnName("图片")
    private String dataPic;

    /**
     * 注释:招标、竞价、团购等业务代号
     */
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;

    /**
     * 注释:下级业务状态
     */
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    /**
     * 注释:业务状态
     */
    @ColumnName("业务状态")
    private Integer dataOpbillstate;

    /**
     * 注释:三方同步版本号
     */
    @ColumnName("三方同步版本号")
    private Integer channelTver;

    /**
     * 注释:版本号
     */
    @ColumnName("版本号")
    private Integer channelVer;

    /**
     * 注释:排序
     */
    @ColumnName("排序")
    private Integer goodsSort;

    /**
     * 注释:外系统商品代码
     */
    @ColumnName("外系统商品代码")
    private String goodsEocode;

    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    @ColumnName("操作员代码")
    private String operatorCode;

    /**
     * Labelled as the tenant ID but typed as String, so a tenant value is kept as text exactly as
     * supplied.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 注释:规则代码
     */
    @ColumnName("规则代码")
    private String druleCode;

    /**
     * 注释:规则名称
     */
    @ColumnName("规则名称")
    private String druleName;

    /**
     * 注释:规则优先级
     */
    @ColumnName("规则优先级")
    private Integer druleSort;

    /**
     * 注释:对应的流水单号
     */
    @ColumnName("对应的流水单号")
    private String disListCode;

    /**
     * 注释:开始时间
     */
    @ColumnName("开始时间")
    private Date starDate;

    /**
     * 注释:结束时间
     */
    @ColumnName("结束时间")
    private Date endDate;

    /**
     * Labelled SKUNO. It is held apart from spuCode and goodsCode, and none of the three is
     * derived from another.
     */
    @ColumnName("SKUNO")
    private String skuNo;


    /**
     * This back-end category pair is separate from the classtreeShopcode/classtreeShopname pair,
     * which the labels describe as the shop's own category.
     */
    @ColumnName("后台分类编码")
    private String classtreeCode;

    @ColumnName("后台分类名称")
    private String classtreeName;

    /**
     * The brand code and brand name are set independently, so nothing keeps them consistent with
     * each other.
     */
    @ColumnName("品牌编码")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    /**
     * Returns the stored Integer as is, so a record whose id was never assigned yields null, not
     * 0.
     */
    public Integer getChannlGoodsId()
    {
        return this.channlGoodsId;
    }

    public void setChannlGoodsId(Integer channlGoodsId)
    {
        this.channlGoodsId = channlGoodsId;
    }

    public String getChannlGoodsCode()
    {
        return this.channlGoodsCode;
    }

    public void setChannlGoodsCode(String channlGoodsCode)
    {
        this.channlGoodsCode = channlGoodsCode;
    }

    /**
     * 注释:频道代码
     */
    public String getMschannelCode()
    {
        return this.mschannelCode;
    }

    /**
     * mschannelCode is labelled 频道 (channel section) and is a different value from channelCode,
     * labelled 渠道 (sales channel). Setting one leaves the other unchanged.
     */
    public void setMschannelCode(String mschannelCode)
    {
        this.mschannelCode = mschannelCode;
    }


    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * 注释:SPU代码
     */
    public String getSpuCode()
    {
        return this.spuCode;
    }

    public void setSpuCode(String spuCode)
    {
        this.spuCode = spuCode;
    }

    /**
     * 注释:定时上架时间
     */
    public Date getGoodsSdate()
    {
        return this.goodsSdate;
    }

    /**
     * Stores the caller's Date reference itself, and the getter returns that same reference. A
     * later change to that Date object by either side is therefore seen through this record.
     */
    public void setGoodsSdate(Date goodsSdate)
    {
        this.goodsSdate = goodsSdate;
    }

    /**
     * 注释:定时下架时间
     */
    public Date getGoodsEdate()
    {
        return this.goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate)
    {
        this.goodsEdate = goodsEdate;
    }

    /**
     * 注释:老商品代码
     */
    public String getGoodsOldcode()
    {
        return this.goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode)
    {
        this.goodsOldcode = goodsOldcode;
    }

    public Date getGoodsThdate()
    {
        return this.goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate)
    {
        this.goodsThdate = goodsThdate;
    }

    /**
     * 注释:有效日期
     */
    public Date getGoodsOdate()
    {
        return this.goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate)
    {
        this.goodsOdate = goodsOdate;
    }

    /**
     * 注释:挂牌日期
     */
    public Date getGoodsHdate()
    {
        return this.goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate)
    {
        this.goodsHdate = goodsHdate;
    }

    /**
     * 注释:资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    public String getGoodsOrigin()
    {
        return this.goodsOrigin;
    }

    /**
     * Following the label, the expected strings are "0" for Excel import, "1" for warehouse
     * (consignment), "2" for ERP and "3" for warehouse (supervised). The setter accepts any
     * string, including null.
     */
    public void setGoodsOrigin(String goodsOrigin)
    {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * 注释:资源类别
     */
    public String getGoodsClass()
    {
        return this.goodsClass;
    }

    public void setGoodsClass(String goodsClass)
    {
        this.goodsClass = goodsClass;
    }

    /**
     * 注释:显示商品名称
     */
    public String getGoodsShowname()
    {
        return this.goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname)
    {
        this.goodsShowname = goodsShowname;
    }

    /**
     * 注释:是否标品0不是1是
     */
    public String getGoodsSp()
    {
        return this.goodsSp;
    }

    /**
     * Per its label, "1" marks a standard product and "0" a non-standard one; the value is a
     * String, not a boolean.
     */
    public void setGoodsSp(String goodsSp)
    {
        this.goodsSp = goodsSp;
    }

    /**
     * 注释:是否自营0是1不是
     */
    public String getGoodsPp()
    {
        return this.goodsPp;
    }

    /**
     * The label uses the opposite sense from goodsSp: "0" means self-operated and "1" means not.
     * So "0" is the affirmative value here, while for goodsSp it is "1".
     */
    public void setGoodsPp(String goodsPp)
    {
        this.goodsPp = goodsPp;
    }

    /**
     * 注释:商铺分类代码
     */
    public String getClasstreeShopcode()
    {
        return this.classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode)
    {
        this.classtreeShopcode = classtreeShopcode;
    }

    /**
     * 注释:商铺分类名称
     */
    public String getClasstreeShopname()
    {
        return this.classtreeShopname;
    }

    /**
     * The shop category name is stored on its own; setting it does not look up or change
     * classtreeShopcode.
     */
    public void setClasstreeShopname(String classtreeShopname)
    {
        this.classtreeShopname = classtreeShopname;
    }

    /**
     * 注释:渠道代码
     */
    public String getChannelCode()
    {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    /**
     * 注释:渠道名称
     */
    public String getChannelName()
    {
        return this.channelName;
    }

    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    /**
     * 注释:商品代码
     */
    public String getGoodsCode()
    {
        return this.goodsCode;
    }

    /**
     * goodsCode is labelled the goods code and is distinct from goodsOldcode and goodsEocode, the
     * external-system code. Each is stored independently.
     */
    public void setGoodsCode(String goodsCode)
    {
        this.goodsCode = goodsCode;
    }

    /**
     * 注释:图片
     */
    public String getDataPic()
    {
        return this.dataPic;
    }

    public void setDataPic(String dataPic)
    {
        this.dataPic = dataPic;
    }

    /**
     * 注释:招标、竞价、团购等业务代号
     */
    public String getGinfoCode()
    {
        return this.ginfoCode;
    }

    public void setGinfoCode(String ginfoCode)
    {
        this.ginfoCode = ginfoCode;
    }

    /**
     * 注释:下级业务状态
     */
    public Integer getDataOpnextbillstate()
    {
        return this.dataOpnextbillstate;
    }

    /**
     * The label calls this the next-level business status, paired with dataOpbillstate. The two
     * Integers are set separately, and no transition between them is enforced.
     */
    public void setDataOpnextbillstate(Integer dataOpnextbillstate)
    {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * 注释:业务状态
     */
    public Integer getDataOpbillstate()
    {
        return this.dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate)
    {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * 注释:三方同步版本号
     */
    public Integer getChannelTver()
    {
        return this.channelTver;
    }

    /**
     * channelTver is labelled the third-party sync version and channelVer the version number. Both
     * are plain Integers, and the setters neither increment them nor compare them; a caller
     * wanting a bump must read, add one and set.
     */
    public void setChannelTver(Integer channelTver)
    {
        this.channelTver = channelTver;
    }

    /**
     * 注释:版本号
     */
    public Integer getChannelVer()
    {
        return this.channelVer;
    }

    public void setChannelVer(Integer channelVer)
    {
        this.channelVer = channelVer;
    }

    /**
     * 注释:排序
     */
    public Integer getGoodsSort()
    {
        return this.goodsSort;
    }

    /**
     * goodsSort is labelled the ordering value. Being an Integer it may be null, so any code that
     * sorts on it must handle an unset value.
     */
    public void setGoodsSort(Integer goodsSort)
    {
        this.goodsSort = goodsSort;
    }

    /**
     * 注释:外系统商品代码
     */
    public String getGoodsEocode()
    {
        return this.goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode)
    {
        this.goodsEocode = goodsEocode;
    }

    public String getGoodsShowno()
    {
        return this.goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno)
    {
        this.goodsShowno = goodsShowno;
    }

    public String getOperatorCode()
    {
        return this.operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public String getTenantCode()
    {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode)
    {
        this.tenantCode = tenantCode;
    }

    /**
     * 注释:规则代码
     */
    public String getDruleCode()
    {
        return this.druleCode;
    }

    public void setDruleCode(String druleCode)
    {
        this.druleCode = druleCode;
    }

    /**
     * 注释:规则名称
     */
    public String getDruleName()
    {
        return this.druleName;
    }

    public void setDruleName(String druleName)
    {
        this.druleName = druleName;
    }

    /**
     * 注释:规则优先级
     */
    public Integer getDruleSort()
    {
        return this.druleSort;
    }

    /**
     * Labelled rule priority. It is set alongside druleCode and druleName, but none of the three
     * is checked against the others.
     */
    public void setDruleSort(Integer druleSort)
    {
        this.druleSort = druleSort;
    }

    /**
     * 注释:对应的流水单号
     */
    public String getDisListCode()
    {
        return this.disListCode;
    }

    public void setDisListCode(String disListCode)
    {
        this.disListCode = disListCode;
    }

    /**
     * 注释:开始时间
     */
    public Date getStarDate()
    {
        return this.starDate;
    }

    /**
     * The start and end dates are independent fields. Nothing here checks that starDate precedes
     * endDate, so, for example, a start after the end is stored exactly as given.
     */
    public void setStarDate(Date starDate)
    {
        this.starDate = starDate;
    }

    /**
     * 注释:结束时间
     */
    public Date getEndDate()
    {
        return this.endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    /**
     * Per their labels, the three member pairs are the merchant (memberBcode/memberBname), the
     * seller or store (memberCode/memberName) and the property-rights user
     * (memberMcode/memberMname). Each pair is set separately.
     */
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    /**
     * Labelled unit weight. BigDecimal keeps the decimal value exactly, and the reference is
     * stored as passed.
     */
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * Labelled minimum purchase quantity. A BigDecimal, so fractional minimums such as 0.5 can be
     * held as well as whole counts.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    /**
     * Labelled safety-stock weight, the weight counterpart of the quantity in goodsSenum. The two
     * are not derived from each other through goodsOneweight.
     */
    public BigDecimal getGoodsSeweight() {
        return goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public BigDecimal getGoodsSenum1() {
        return goodsSenum1;
    }

    public void setGoodsSenum1(BigDecimal goodsSenum1) {
        this.goodsSenum1 = goodsSenum1;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Like every setter here, this overwrites the field with the argument, null included, and
     * returns nothing, so calls cannot be chained.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
