/*
 * A mutable, serializable record that describes one link between a goods item and another item,
 * together with the seller, SKU, pricing, unit, bundle and image details that go with it. Every
 * instance field is private and is reached only through a plain getter and setter pair. There is
 * no validation, defaulting or derived value, so whatever a caller sets, including null, is what
 * the next getter returns. Most fields carry a ColumnName label naming the column they stand for.
 * The class extends BaseDomain and holds no logic of its own: it is filled and read entirely by
 * outside code.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field declared here is a String, Integer or BigDecimal, and each of those types is
 * Serializable, so Java serialization of this class's own fields needs no custom handling.
 */
public class RsGoodsRelDomain extends BaseDomain implements Serializable {
    /**
     * A fixed version stamp for Java serialization. While it stays unchanged, data serialized
     * before a field was added or removed can still be read back. Changing it makes existing
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8094784503629903471L;
    /**
     * An Integer rather than an int, so it stays null until set. It, memberCcode and memberCname
     * are the only instance fields without a ColumnName label.
     */
    private Integer goodsRelId;
    @ColumnName("代码")
    private String goodsRelCode;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("skucode")
    private String goodsSkuCode;
    @ColumnName("关联商品代码(goodscode)")
    private String goodsRelGcode;
    /**
     * Held as a String even though its label lists numeric kinds (1 recommended, 2 related, 3
     * bundle set). Checks must therefore compare text, as in "3".equals(getGoodsRelType()), which
     * also avoids a NullPointerException when the field is unset.
     */
    @ColumnName("类型1推荐2关联3打包套餐")
    private String goodsRelType;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    private String memberCcode;
    private String memberCname;
    /**
     * The label describes a hierarchical code built from two digits per level, with the parent's
     * code in front. By that rule a code such as 0103 sits under 01, so testing for a parent is a
     * prefix test on this string.
     */
    @ColumnName("PNTREE_REL_CODE代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeRelCode;
    @ColumnName("关联商品名称")
    private String goodsName;
    @ColumnName("条形码")
    private String skuBarcode;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("SKU名称")
    private String skuName;
    @ColumnName("货号")
    private String skuNo;
    @ColumnName("显示货号")
    private String skuShowno;
    /**
     * Prices and quantities here are BigDecimal, whose equals also compares scale. For example,
     * 2.0 and 2.00 are unequal under equals while compareTo returns 0, so value checks should use
     * compareTo.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("分类名称")
    private String goodsRelClassname;
    @ColumnName("转换比例")
    private BigDecimal goodsRelRat;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    /**
     * The label for this field and the next gives the bundle price difference a sign: positive
     * means the buyer pays extra and negative means money back. By that rule, -5.00 would mean
     * 5.00 returned.
     */
    @ColumnName("套餐售价差价+是补-退")
    private BigDecimal goodsRelBmakeprice;
    @ColumnName("套餐售价差价+是补-退")
    private BigDecimal goodsRelBnprice;
    @ColumnName("套餐售价")
    private BigDecimal goodsRelMakeprice;
    @ColumnName("套餐售价")
    private BigDecimal goodsRelNprice;
    @ColumnName("重量单位")
    private String goodsRelWeightunit;
    @ColumnName("数量单位")
    private String goodsRelNumunit;
    @ColumnName("单重")
    private BigDecimal goodsRelOneweight;
    @ColumnName("最小购买量")
    private BigDecimal goodsRelMinnum;
    @ColumnName("最大购买量")
    private BigDecimal goodsRelMaxnum;
    @ColumnName("套餐数量")
    private BigDecimal goodsRelNum;
    @ColumnName("套餐重量")
    private BigDecimal goodsRelWeight;
    /**
     * The label describes a flag rather than an ordering: 0 for a standard item and 1 for one that
     * may be changed or cancelled. As an Integer it may also be null.
     */
    @ColumnName("0标准1可以变化(可以取消)")
    private Integer goodsRelSort;
    @ColumnName("图片地址URL")
    private String dataPic;
    @ColumnName("图片物理地址")
    private String dataPicpath;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("退货类别")
    private String goodsClass;
    @ColumnName("退货提货方式")
    private String channelName;

    @ColumnName("退货类别")
    private String memberMcode;
    @ColumnName("退货提货方式")
    private String memberMname;
    @ColumnName("销售渠道代码")
    private String channelCode;

    @ColumnName("关联货号")
    private String goodsNo;

    /**
     * A text code whose label gives 0 for selling by the main unit and 1 for selling by the
     * auxiliary unit.
     */
    @ColumnName("dd属性, 销售方式 0 主单位 1 辅单位")
    private String pricesetType;

    /**
     * The label gives 0 for a range, 1 for a discount and 2 for a fixed price. The value is kept
     * as text, so compare it with equals against "0", "1" or "2".
     */
    @ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
    private String pricesetPro;

    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;


    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    /**
     * Paired with partsnameNumunit1 below, just as goodsNum is paired with partsnameNumunit. The
     * class keeps both pairs independently and never converts between them.
     */
    @ColumnName("数量1")
    private BigDecimal goodsNum1;
    @ColumnName("数量单位1")
    private String partsnameNumunit1;

    /**
     * Each getter below returns the stored reference, and each setter overwrites it with no check,
     * so passing null simply clears the field.
     */
    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }

    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }

    /**
     * Returns the raw code, which is null if never set. Write "1".equals(getPricesetPro()) rather
     * than calling equals on the result.
     */
    public String getPricesetPro() {
        return pricesetPro;
    }

    public void setPricesetPro(String pricesetPro) {
        this.pricesetPro = pricesetPro;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public Integer getGoodsRelId() {
        return goodsRelId;
    }

    public void setGoodsRelId(Integer goodsRelId) {
        this.goodsRelId = goodsRelId;
    }

    public String getGoodsRelCode() {
        return goodsRelCode;
    }

    public void setGoodsRelCode(String goodsRelCode) {
        this.goodsRelCode = goodsRelCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSkuCode() {
        return goodsSkuCode;
    }

    public void setGoodsSkuCode(String goodsSkuCode) {
        this.goodsSkuCode = goodsSkuCode;
    }

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode;
    }

    public String getGoodsRelType() {
        return goodsRelType;
    }

    public void setGoodsRelType(String goodsRelType) {
        this.goodsRelType = goodsRelType;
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

    public String getPntreeRelCode() {
        return pntreeRelCode;
    }

    public void setPntreeRelCode(String pntreeRelCode) {
        this.pntreeRelCode = pntreeRelCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    /**
     * Returns the same BigDecimal that was set. BigDecimal is immutable, so a caller cannot alter
     * the stored price through this reference, only replace it through the setter.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsRelClassname() {
        return goodsRelClassname;
    }

    public void setGoodsRelClassname(String goodsRelClassname) {
        this.goodsRelClassname = goodsRelClassname;
    }

    /**
     * Nothing in this class applies the ratio. Any conversion between units is done by callers
     * using the value read here.
     */
    public BigDecimal getGoodsRelRat() {
        return goodsRelRat;
    }

    public void setGoodsRelRat(BigDecimal goodsRelRat) {
        this.goodsRelRat = goodsRelRat;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * Returns null when unset, so code that adds this difference to a price must handle null
     * first, because BigDecimal.add throws NullPointerException on a null argument.
     */
    public BigDecimal getGoodsRelBmakeprice() {
        return goodsRelBmakeprice;
    }

    public void setGoodsRelBmakeprice(BigDecimal goodsRelBmakeprice) {
        this.goodsRelBmakeprice = goodsRelBmakeprice;
    }

    public BigDecimal getGoodsRelBnprice() {
        return goodsRelBnprice;
    }

    public void setGoodsRelBnprice(BigDecimal goodsRelBnprice) {
        this.goodsRelBnprice = goodsRelBnprice;
    }

    public BigDecimal getGoodsRelMakeprice() {
        return goodsRelMakeprice;
    }

    public void setGoodsRelMakeprice(BigDecimal goodsRelMakeprice) {
        this.goodsRelMakeprice = goodsRelMakeprice;
    }

    public BigDecimal getGoodsRelNprice() {
        return goodsRelNprice;
    }

    public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
        this.goodsRelNprice = goodsRelNprice;
    }

    public String getGoodsRelWeightunit() {
        return goodsRelWeightunit;
    }

    public void setGoodsRelWeightunit(String goodsRelWeightunit) {
        this.goodsRelWeightunit = goodsRelWeightunit;
    }

    public String getGoodsRelNumunit() {
        return goodsRelNumunit;
    }

    public void setGoodsRelNumunit(String goodsRelNumunit) {
        this.goodsRelNumunit = goodsRelNumunit;
    }

    public BigDecimal getGoodsRelOneweight() {
        return goodsRelOneweight;
    }

    public void setGoodsRelOneweight(BigDecimal goodsRelOneweight) {
        this.goodsRelOneweight = goodsRelOneweight;
    }

    public BigDecimal getGoodsRelMinnum() {
        return goodsRelMinnum;
    }

    public void setGoodsRelMinnum(BigDecimal goodsRelMinnum) {
        this.goodsRelMinnum = goodsRelMinnum;
    }

    /**
     * The minimum and maximum purchase setters are independent, so nothing here keeps
     * goodsRelMinnum at or below goodsRelMaxnum; a record can hold a minimum of 10 and a maximum
     * of 5.
     */
    public BigDecimal getGoodsRelMaxnum() {
        return goodsRelMaxnum;
    }

    public void setGoodsRelMaxnum(BigDecimal goodsRelMaxnum) {
        this.goodsRelMaxnum = goodsRelMaxnum;
    }

    public BigDecimal getGoodsRelNum() {
        return goodsRelNum;
    }

    public void setGoodsRelNum(BigDecimal goodsRelNum) {
        this.goodsRelNum = goodsRelNum;
    }

    public BigDecimal getGoodsRelWeight() {
        return goodsRelWeight;
    }

    public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
        this.goodsRelWeight = goodsRelWeight;
    }

    /**
     * Unboxing a null Integer throws NullPointerException, so int s = getGoodsRelSort() fails on
     * any record whose flag was never set.
     */
    public Integer getGoodsRelSort() {
        return goodsRelSort;
    }

    public void setGoodsRelSort(Integer goodsRelSort) {
        this.goodsRelSort = goodsRelSort;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returned exactly as stored. This class does not compare tenantCode with anything, so any
     * check that a record belongs to a tenant happens in its callers.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
     * channelCode and channelName are set separately, so nothing ties a code to its name. Setting
     * one leaves the other as it was.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * The label calls this the related item number. It is a separate field from skuNo and
     * skuShowno and is never filled from either of them.
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}
