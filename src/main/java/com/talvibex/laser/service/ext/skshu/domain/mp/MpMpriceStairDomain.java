/*
 * Carries one tier of a channel goods price setting as a plain serializable bean. Each private
 * field holds one value, carries a ColumnName label in Chinese that describes its column, and is
 * reached only through a matching getter and setter. No method validates, converts or derives
 * anything, so whatever a setter receives, including null, the getter returns unchanged. Coded
 * values such as counting unit, condition operator and pricing mode stay raw strings, so their
 * meaning lives only in the labels.
 */
package com.talvibex.laser.service.ext.skshu.domain.mp;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is a reference type, so a newly constructed instance returns null from each getter
 * until the matching setter runs.
 */
public class MpMpriceStairDomain extends BaseDomain implements Serializable {
    /**
     * Pins the serialized form, because Java serialization rejects streams written under a
     * different value; changing it stops instances already serialized from being read back.
     */
    private static final long serialVersionUID = -198280824525201995L;
    /**
     * Its label is only id, and as an Integer it stays null until a value is assigned.
     */
    @ColumnName("id")
    private Integer mpriceStairId;

    /**
     * Its label calls this the price-setting configuration code, while mpriceStairCode below
     * carries the price-setting code; nothing here links the two.
     */
    @ColumnName("渠道商品价格设置配置代码")
    private String mpriceCode;

    @ColumnName("渠道商品价格设置代码")
    private String mpriceStairCode;

    /**
     * By their labels, this field and the next hold the start and end quantities of the tier;
     * nothing here checks that start is below end.
     */
    @ColumnName("开始量")
    private BigDecimal mpriceStairStart;

    @ColumnName("结束量")
    private BigDecimal mpriceStairEnd;

    /**
     * The label gives 0 for counting in the main unit and 1 for the auxiliary unit; the String is
     * stored without any check.
     */
    @ColumnName("统计量0主单位1辅单位")
    private String mpriceStairMain;

    @ColumnName("同步0没1同步")
    private String mpriceConfSync;

    /**
     * The label lists PRAND brand, PNTTREE category, GOODS product and SPU or SKU as the kinds of
     * target the setting applies to.
     */
    @ColumnName("价格设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
    private String mpriceConfType;

    /**
     * The condition operator is kept as text; the label lists a default and operators including !=
     * and in.
     */
    @ColumnName("条件默认=<>!=in")
    private String mpriceConfTerm;

    @ColumnName("对应数值")
    private String mpriceConfValue;

    /**
     * It has exactly the same column label as mpriceConfValue, so only the field name tells the
     * two apart.
     */
    @ColumnName("对应数值")
    private String mpriceConfValue1;

    @ColumnName("对应数值显示名称")
    private String mpriceConfValuen;

    @ColumnName("对应数值描述")
    private String mpriceConfDes;

    @ColumnName("对应数值其它名称")
    private String mpriceConfValuename;

    @ColumnName("对应数值其它编码")
    private String mpriceConfValueno;

    @ColumnName("对应数值图片")
    private String mpriceConfPicurl;

    /**
     * The label gives 0 for an amplitude change, 1 for a discount and 2 for a fixed price, which
     * decides how the price fields below are read.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String mpriceStairPro;

    @ColumnName("价格（销售价）")
    private BigDecimal mpriceStairPrice;

    @ColumnName("价格(市场价)")
    private BigDecimal mpriceStairMprice;

    /**
     * By its label, this is the default sale price used when adding; mpriceStairMpricedef is the
     * market-price counterpart.
     */
    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal mpriceStairPricedef;

    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal mpriceStairMpricedef;

    /**
     * By their labels, this field and the next are the lower and upper bounds for the pricing
     * mode; no ordering between them is enforced.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal mpriceStairMin;

    @ColumnName("最高价格价格方式")
    private BigDecimal mpriceStairMax;

    /**
     * The tenant code has no default, so a row built without it has no tenant set.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getMpriceStairId() {
        return mpriceStairId;
    }

    public void setMpriceStairId(Integer mpriceStairId) {
        this.mpriceStairId = mpriceStairId;
    }

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        this.mpriceCode = mpriceCode;
    }

    public String getMpriceStairCode() {
        return mpriceStairCode;
    }

    public void setMpriceStairCode(String mpriceStairCode) {
        this.mpriceStairCode = mpriceStairCode;
    }

    public BigDecimal getMpriceStairStart() {
        return mpriceStairStart;
    }

    public void setMpriceStairStart(BigDecimal mpriceStairStart) {
        // Stores the caller's reference directly; BigDecimal is immutable, so the stored amount
        // cannot change afterwards.
        this.mpriceStairStart = mpriceStairStart;
    }

    public BigDecimal getMpriceStairEnd() {
        return mpriceStairEnd;
    }

    public void setMpriceStairEnd(BigDecimal mpriceStairEnd) {
        this.mpriceStairEnd = mpriceStairEnd;
    }

    public String getMpriceStairMain() {
        return mpriceStairMain;
    }

    public void setMpriceStairMain(String mpriceStairMain) {
        this.mpriceStairMain = mpriceStairMain;
    }

    public String getMpriceConfSync() {
        return mpriceConfSync;
    }

    public void setMpriceConfSync(String mpriceConfSync) {
        this.mpriceConfSync = mpriceConfSync;
    }

    public String getMpriceConfType() {
        return mpriceConfType;
    }

    public void setMpriceConfType(String mpriceConfType) {
        this.mpriceConfType = mpriceConfType;
    }

    public String getMpriceConfTerm() {
        return mpriceConfTerm;
    }

    public void setMpriceConfTerm(String mpriceConfTerm) {
        this.mpriceConfTerm = mpriceConfTerm;
    }

    public String getMpriceConfValue() {
        return mpriceConfValue;
    }

    public void setMpriceConfValue(String mpriceConfValue) {
        this.mpriceConfValue = mpriceConfValue;
    }

    public String getMpriceConfValue1() {
        return mpriceConfValue1;
    }

    public void setMpriceConfValue1(String mpriceConfValue1) {
        this.mpriceConfValue1 = mpriceConfValue1;
    }

    public String getMpriceConfValuen() {
        return mpriceConfValuen;
    }

    public void setMpriceConfValuen(String mpriceConfValuen) {
        this.mpriceConfValuen = mpriceConfValuen;
    }

    public String getMpriceConfDes() {
        return mpriceConfDes;
    }

    public void setMpriceConfDes(String mpriceConfDes) {
        this.mpriceConfDes = mpriceConfDes;
    }

    public String getMpriceConfValuename() {
        return mpriceConfValuename;
    }

    public void setMpriceConfValuename(String mpriceConfValuename) {
        this.mpriceConfValuename = mpriceConfValuename;
    }

    public String getMpriceConfValueno() {
        return mpriceConfValueno;
    }

    public void setMpriceConfValueno(String mpriceConfValueno) {
        this.mpriceConfValueno = mpriceConfValueno;
    }

    public String getMpriceConfPicurl() {
        return mpriceConfPicurl;
    }

    public void setMpriceConfPicurl(String mpriceConfPicurl) {
        this.mpriceConfPicurl = mpriceConfPicurl;
    }

    public String getMpriceStairPro() {
        return mpriceStairPro;
    }

    public void setMpriceStairPro(String mpriceStairPro) {
        this.mpriceStairPro = mpriceStairPro;
    }

    public BigDecimal getMpriceStairPrice() {
        return mpriceStairPrice;
    }

    public void setMpriceStairPrice(BigDecimal mpriceStairPrice) {
        this.mpriceStairPrice = mpriceStairPrice;
    }

    public BigDecimal getMpriceStairMprice() {
        return mpriceStairMprice;
    }

    public void setMpriceStairMprice(BigDecimal mpriceStairMprice) {
        this.mpriceStairMprice = mpriceStairMprice;
    }

    public BigDecimal getMpriceStairPricedef() {
        return mpriceStairPricedef;
    }

    public void setMpriceStairPricedef(BigDecimal mpriceStairPricedef) {
        this.mpriceStairPricedef = mpriceStairPricedef;
    }

    public BigDecimal getMpriceStairMpricedef() {
        return mpriceStairMpricedef;
    }

    public void setMpriceStairMpricedef(BigDecimal mpriceStairMpricedef) {
        this.mpriceStairMpricedef = mpriceStairMpricedef;
    }

    public BigDecimal getMpriceStairMin() {
        return mpriceStairMin;
    }

    public void setMpriceStairMin(BigDecimal mpriceStairMin) {
        this.mpriceStairMin = mpriceStairMin;
    }

    public BigDecimal getMpriceStairMax() {
        return mpriceStairMax;
    }

    public void setMpriceStairMax(BigDecimal mpriceStairMax) {
        this.mpriceStairMax = mpriceStairMax;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Like every setter here, it accepts null or any text without a check.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
