/*
 * Serializable holder for one child row of a goods-distribution setting. It names a child goods
 * and its parent goods. It carries a stock trio and a price trio, each a value with lowest and
 * highest bounds, plus a rounding code. Only get and set pairs exist, so no range or code is
 * checked here.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 设置数量和价格子表用
 */
public class DisDgmcnumlistDomain  extends BaseDomain implements Serializable{

    private static final long serialVersionUID = 7275992208164267335L;

    @ColumnName("id")
    private Integer dgmcnumlistId;
    /**
     * dgmcnumlistCode and dgmcnumCode carry the same label. dgmcnumCode has the same name as the
     * code field of DisDgmcnumDomain.
     */
    @ColumnName("渠道商品设置代码")
    private String dgmcnumlistCode;
    @ColumnName("渠道商品设置代码")
    private String dgmcnumCode;
    /**
     * Per label, "0" range, "1" discount and "2" stock, the same codes as the parent's field of
     * this name, held as a String.
     */
    @ColumnName("设置方式：0幅度1折扣2库存")
    private String dgmcnumPro;        
    /**
     * Per label, "0" auxiliary unit and "1" pricing unit.
     */
    @ColumnName("同步属性：0辅助单位1计价单位")
    private String dgmcnumOrg;      
    /**
     * Named as a price but labelled stock value; dgmcnumPricnum below is the field labelled price
     * value.
     */
    @ColumnName("库存值")
    private BigDecimal dgmcnumPrice;        
    @ColumnName("最底库存")
    private BigDecimal dgmcnumMin;        
    @ColumnName("最高库存")
    private BigDecimal dgmcnumMax; 
    /**
     * These three fields are labelled as the child goods, while skuNo, goodsNo and goodsName
     * further down are labelled as the parent goods.
     */
    @ColumnName("子商品货号")
    private String dgmcnumSkuNo;    
    @ColumnName("子商品商品编码")
    private String dgmcnumGoodsNo;  
    @ColumnName("子商品商品名称")
    private String dgmcnumGoodsName;    
    /**
     * Labelled as the parent goods' image and remark. dgmcnumlistUrl and dgmcnumlistRemark are
     * labelled as the child goods' image and remark.
     */
    @ColumnName("母商品图片")
    private String dgmcnumUrl;  
    @ColumnName("母商品说明")
    private String dgmcnumRemark;   
    @ColumnName("母商品品货号")
    private String skuNo;   
    @ColumnName("母商品商品编码")
    private String goodsNo; 
    @ColumnName("母商品商品名称")
    private String goodsName;   
    @ColumnName("子商品图片")
    private String dgmcnumlistUrl;  
    @ColumnName("子商品说明")
    private String dgmcnumlistRemark;   
    @ColumnName("租户ID")
    private String tenantCode;  
    /**
     * Per label, 0 rounds half up to two decimals, 1 to one decimal and 2 to a whole number. By
     * that rule, 12.345 becomes 12.35, 12.3 or 12. Unlike the other codes it is an Integer.
     */
    @ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
    private Integer dgmcnumPric;
    /**
     * Price value, separate from the stock value above; with dgmcnumPricmin and dgmcnumPricmax
     * below it forms the price trio, all BigDecimal so amounts stay exact.
     */
    @ColumnName("价格值")
    private BigDecimal dgmcnumPricnum;
    @ColumnName("最底价格")
    private BigDecimal dgmcnumPricmin;
    @ColumnName("最高价格")
    private BigDecimal dgmcnumPricmax;
    
    
    
    /**
     * The accessors start with dgmcnumOrg rather than following the declaration order.
     */
    public String getDgmcnumOrg() {
        return dgmcnumOrg;
    }
    public void setDgmcnumOrg(String dgmcnumOrg) {
        this.dgmcnumOrg = dgmcnumOrg;
    }
    public Integer getDgmcnumlistId() {
        return dgmcnumlistId;
    }
    public void setDgmcnumlistId(Integer dgmcnumlistId) {
        this.dgmcnumlistId = dgmcnumlistId;
    }
    public String getDgmcnumlistCode() {
        return dgmcnumlistCode;
    }
    public void setDgmcnumlistCode(String dgmcnumlistCode) {
        this.dgmcnumlistCode = dgmcnumlistCode;
    }
    public String getDgmcnumCode() {
        return dgmcnumCode;
    }
    public void setDgmcnumCode(String dgmcnumCode) {
        this.dgmcnumCode = dgmcnumCode;
    }
    public String getDgmcnumPro() {
        return dgmcnumPro;
    }
    public void setDgmcnumPro(String dgmcnumPro) {
        this.dgmcnumPro = dgmcnumPro;
    }
    public BigDecimal getDgmcnumPrice() {
        return dgmcnumPrice;
    }
    public void setDgmcnumPrice(BigDecimal dgmcnumPrice) {
        this.dgmcnumPrice = dgmcnumPrice;
    }
    public BigDecimal getDgmcnumMin() {
        return dgmcnumMin;
    }
    public void setDgmcnumMin(BigDecimal dgmcnumMin) {
        this.dgmcnumMin = dgmcnumMin;
    }
    public BigDecimal getDgmcnumMax() {
        return dgmcnumMax;
    }
    public void setDgmcnumMax(BigDecimal dgmcnumMax) {
        this.dgmcnumMax = dgmcnumMax;
    }
    public String getDgmcnumSkuNo() {
        return dgmcnumSkuNo;
    }
    public void setDgmcnumSkuNo(String dgmcnumSkuNo) {
        this.dgmcnumSkuNo = dgmcnumSkuNo;
    }
    public String getDgmcnumGoodsNo() {
        return dgmcnumGoodsNo;
    }
    public void setDgmcnumGoodsNo(String dgmcnumGoodsNo) {
        this.dgmcnumGoodsNo = dgmcnumGoodsNo;
    }
    public String getDgmcnumGoodsName() {
        return dgmcnumGoodsName;
    }
    public void setDgmcnumGoodsName(String dgmcnumGoodsName) {
        this.dgmcnumGoodsName = dgmcnumGoodsName;
    }
    public String getDgmcnumUrl() {
        return dgmcnumUrl;
    }
    public void setDgmcnumUrl(String dgmcnumUrl) {
        this.dgmcnumUrl = dgmcnumUrl;
    }
    public String getDgmcnumRemark() {
        return dgmcnumRemark;
    }
    public void setDgmcnumRemark(String dgmcnumRemark) {
        this.dgmcnumRemark = dgmcnumRemark;
    }
    public String getSkuNo() {
        return skuNo;
    }
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
    public String getGoodsNo() {
        return goodsNo;
    }
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getDgmcnumlistUrl() {
        return dgmcnumlistUrl;
    }
    public void setDgmcnumlistUrl(String dgmcnumlistUrl) {
        this.dgmcnumlistUrl = dgmcnumlistUrl;
    }
    public String getDgmcnumlistRemark() {
        return dgmcnumlistRemark;
    }
    public void setDgmcnumlistRemark(String dgmcnumlistRemark) {
        this.dgmcnumlistRemark = dgmcnumlistRemark;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * Returns the boxed code, which is null until set; unboxing it to int would then throw.
     */
    public Integer getDgmcnumPric() {
        return dgmcnumPric;
    }
    public void setDgmcnumPric(Integer dgmcnumPric) {
        this.dgmcnumPric = dgmcnumPric;
    }
    public BigDecimal getDgmcnumPricnum() {
        return dgmcnumPricnum;
    }
    public void setDgmcnumPricnum(BigDecimal dgmcnumPricnum) {
        this.dgmcnumPricnum = dgmcnumPricnum;
    }
    public BigDecimal getDgmcnumPricmin() {
        return dgmcnumPricmin;
    }
    public void setDgmcnumPricmin(BigDecimal dgmcnumPricmin) {
        this.dgmcnumPricmin = dgmcnumPricmin;
    }
    public BigDecimal getDgmcnumPricmax() {
        return dgmcnumPricmax;
    }
    /**
     * Stores the value as given; nothing compares it with dgmcnumPricmin.
     */
    public void setDgmcnumPricmax(BigDecimal dgmcnumPricmax) {
        this.dgmcnumPricmax = dgmcnumPricmax;
    }     
}
