/*
 * Carries one channel goods price-setting condition as a serializable BaseDomain bean, with a
 * ColumnName label on each field and a plain getter and setter pair for each, with no logic
 * between them. A condition pairs a target kind in dpriceConfType, a comparison in dpriceConfTerm
 * and a value with its display name, description, other names, codes and picture. It then adds a
 * pricing mode in dpriceConfPro with price, lower and upper bounds, and market and default prices.
 * Every instance field is a boxed or reference type, so an unset field reads as null and must be
 * checked before unboxing or BigDecimal arithmetic.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道商品设置
 */
public class DisDpriceConfDomain extends BaseDomain implements Serializable {


    /**
     * 序列号
     */
    private static final long serialVersionUID = -519678369569527336L;


    @ColumnName("id")
    private Integer dpriceConfId;


    /**
     * Its label calls this the price setting configuration code, while the label on dpriceConfCode
     * says price setting code, so go by the labels rather than the names when mapping.
     */
    @ColumnName("渠道商品价格设置配置代码")
    private String dpriceCode;


    @ColumnName("渠道商品价格设置代码")
    private String dpriceConfCode;


    @ColumnName("版本号")
    private Integer dpriceConfVer;


    /**
     * Sync flag kept as a String: the label gives 0 for not synced and 1 for synced, so compare it
     * with the string "1" rather than a number.
     */
    @ColumnName("同步0没1同步")
    private String dpriceConfSync;


    /**
     * Kind of target the condition applies to; the label lists codes such as PRAND for brand,
     * PNTTREE for category and GOODS for goods, plus SPU and SKU.
     */
    @ColumnName("价格设置类型：PRAND品牌、PNTTREE分类GOODS商品SPUSKU等")
    private String dpriceConfType;


    /**
     * Comparison operator held as text; the label names = as the default, with <, > and != also
     * listed, and the setter accepts any string.
     */
    @ColumnName("条件默认=<>!=")
    private String dpriceConfTerm;


    @ColumnName("对应数值")
    private String dpriceConfValue;


    @ColumnName("对应数值显示名称")
    private String dpriceConfValuen;


    @ColumnName("对应数值描述")
    private String dpriceConfDes;


    @ColumnName("对应数值其它名称")
    private String dpriceConfValuename;


    @ColumnName("对应数值其它编码")
    private String dpriceConfValueno;


    @ColumnName("对应数值图片")
    private String dpriceConfPicurl;


    /**
     * Pricing mode as a String code: per the label 0 is a range, 1 a discount and 2 a price;
     * nothing here checks the value against these.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String dpriceConfPro;


    @ColumnName("价格")
    private BigDecimal dpriceConfPrice;


    /**
     * The min and max bounds are labelled as limits for the pricing mode; nothing in this class
     * enforces min <= max or ties them to dpriceConfPrice.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceConfMin;


    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceConfMax;

    /**
     * Market price; the two def fields below are labelled as the sale and market prices used as
     * defaults when a record is newly added.
     */
    @ColumnName("价格(市场价)")
    private BigDecimal dpriceConfMprice;

    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal dpriceConfPricedef;

    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal dpriceConfMpricedef;

    /**
     * userCode
     */
    @ColumnName("代码")
    private String userCode;
    
    /**
     * tenantCode
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The getters and setters hand BigDecimal references straight through, which shares nothing
     * mutable because BigDecimal is immutable; compare amounts with compareTo, since equals treats
     * 2.0 and 2.00 as different.
     */
    public BigDecimal getDpriceConfMprice() {
        return dpriceConfMprice;
    }

    public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
        this.dpriceConfMprice = dpriceConfMprice;
    }

    public BigDecimal getDpriceConfPricedef() {
        return dpriceConfPricedef;
    }

    public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
        this.dpriceConfPricedef = dpriceConfPricedef;
    }

    public BigDecimal getDpriceConfMpricedef() {
        return dpriceConfMpricedef;
    }

    public void setDpriceConfMpricedef(BigDecimal dpriceConfMpricedef) {
        this.dpriceConfMpricedef = dpriceConfMpricedef;
    }

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }


    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }


    public String getDpriceCode() {
        return dpriceCode;
    }


    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }


    public String getDpriceConfCode() {
        return dpriceConfCode;
    }


    public void setDpriceConfCode(String dpriceConfCode) {
        this.dpriceConfCode = dpriceConfCode;
    }


    public Integer getDpriceConfVer() {
        return dpriceConfVer;
    }


    public void setDpriceConfVer(Integer dpriceConfVer) {
        this.dpriceConfVer = dpriceConfVer;
    }


    public String getDpriceConfSync() {
        return dpriceConfSync;
    }


    public void setDpriceConfSync(String dpriceConfSync) {
        this.dpriceConfSync = dpriceConfSync;
    }


    public String getDpriceConfType() {
        return dpriceConfType;
    }


    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType;
    }


    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }


    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm;
    }


    public String getDpriceConfValue() {
        return dpriceConfValue;
    }


    public void setDpriceConfValue(String dpriceConfValue) {
        this.dpriceConfValue = dpriceConfValue;
    }


    public String getDpriceConfValuen() {
        return dpriceConfValuen;
    }


    public void setDpriceConfValuen(String dpriceConfValuen) {
        this.dpriceConfValuen = dpriceConfValuen;
    }


    public String getDpriceConfDes() {
        return dpriceConfDes;
    }


    public void setDpriceConfDes(String dpriceConfDes) {
        this.dpriceConfDes = dpriceConfDes;
    }


    public String getDpriceConfValuename() {
        return dpriceConfValuename;
    }


    public void setDpriceConfValuename(String dpriceConfValuename) {
        this.dpriceConfValuename = dpriceConfValuename;
    }


    public String getDpriceConfValueno() {
        return dpriceConfValueno;
    }


    public void setDpriceConfValueno(String dpriceConfValueno) {
        this.dpriceConfValueno = dpriceConfValueno;
    }


    public String getDpriceConfPicurl() {
        return dpriceConfPicurl;
    }


    public void setDpriceConfPicurl(String dpriceConfPicurl) {
        this.dpriceConfPicurl = dpriceConfPicurl;
    }


    public String getDpriceConfPro() {
        return dpriceConfPro;
    }


    public void setDpriceConfPro(String dpriceConfPro) {
        this.dpriceConfPro = dpriceConfPro;
    }


    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }


    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }


    public BigDecimal getDpriceConfMin() {
        return dpriceConfMin;
    }


    public void setDpriceConfMin(BigDecimal dpriceConfMin) {
        this.dpriceConfMin = dpriceConfMin;
    }


    public BigDecimal getDpriceConfMax() {
        return dpriceConfMax;
    }


    public void setDpriceConfMax(BigDecimal dpriceConfMax) {
        this.dpriceConfMax = dpriceConfMax;
    }


    public String getUserCode() {
        return userCode;
    }


    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }


    /**
     * The label calls this the tenant ID, though it is held as a String.
     */
    public String getTenantCode() {
        return tenantCode;
    }


    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
