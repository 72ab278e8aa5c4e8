/*
 * Holds one store price-setting record as it moves through the service API: rule and SKU identity,
 * goods details, three BigDecimal prices, quantity, classification, dates, operator, audit and
 * province/city/area fields. Every field except ruleId carries a @ColumnName label giving its
 * display name. The class is a plain bean in which each field has one getter and one setter that
 * read or assign it directly, with no validation, defaults or derived values, so every unset field
 * stays null.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 门店商品价格设置 
 * 
 *
 */
public class RsStoreRuleDomain extends BaseDomain implements Serializable{

    private Integer ruleId;
    
    //RULE代码
    @ColumnName("RULE代码")
    private String ruleCode;
    
    //SKU代码
    @ColumnName("SKU代码")
    private String skuCode;

    // SKU名称
    @ColumnName("SKU名称")
    private String skuName;

    // 商品代码
    @ColumnName("商品代码")
    private String goodsCode;

    // 商品名称
    @ColumnName("商品名称")
    private String goodsName;

    // sku业务状态
    @ColumnName("sku业务状态")
    private Integer dataOpbillstate;

    // 当前价/挂牌价(销售价)
    @ColumnName("当前价/挂牌价(销售价)")
    private BigDecimal pricesetNprice;
    
    // 可让价
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    // 内部价
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;
    
    //详情描述
    @ColumnName("详情描述")
    private String ruleRemark;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;
    
    //数量
    @ColumnName("数量")
    private BigDecimal goodsNum;
    
    //分类代码
    @ColumnName("分类代码")
    private String classtreeCode;
    
    //商铺分类代码
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    // 有效时间
    @ColumnName("有效时间")
    private Date skuOdate;

    // 挂牌时间
    @ColumnName("挂牌时间")
    private Date skuHdate;

    // 条形码
    @ColumnName("条形码")
    private String skuBarcode;

    // 货号
    @ColumnName("货号")
    private String skuNo;

    // 货号/商品编码
    @ColumnName("货号/商品编码")
    private String goodsNo;

    // 排序
    @ColumnName("排序")
    private Integer skuSort;

    // 资源属性0普通1虚拟
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    // 资源类型
    @ColumnName("资源类型")
    private String goodsType;

    // 默认图片URL
    @ColumnName("默认图片URL")
    private String dataPic;

    // 操作员代码
    @ColumnName("操作员代码")
    private String userCode;

    // 操作员名称
    @ColumnName("操作员名称")
    private String userName;

    // 审核原因
    @ColumnName("审核原因")
    private String auditReasons;

    // 省份名称
    @ColumnName("省份名称")
    private String provincName;

    // 省代码
    @ColumnName("省代码")
    private String provinceCode;

    // 市名称
    @ColumnName("市名称")
    private String cityName;

    // 市代码
    @ColumnName("市代码")
    private String cityCode;

    // 区代码
    @ColumnName("区代码")
    private String areaCode;

    // 区名称
    @ColumnName("区名称")
    private String areaName;

    /**
     * Returns null on a new instance, since the field is an Integer with no default.
     */
    public Integer getRuleId() {
        return ruleId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    /**
     * Together with tenantCode, this code is what RsStoreRuleService's by-code methods take to
     * find, update or delete a rule.
     */
    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    /**
     * Stored as an Integer, so null stays distinct from any state value.
     */
    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * The price is kept exactly as passed, scale included; no rounding or sign check happens here.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    /**
     * Like the other two prices, this BigDecimal is assigned as given and may be null.
     */
    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public String getRuleRemark() {
        return ruleRemark;
    }

    public void setRuleRemark(String ruleRemark) {
        this.ruleRemark = ruleRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code pairs with ruleCode in the service's by-code lookups and state updates.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * Quantity is a BigDecimal rather than an integer, so fractional amounts pass through
     * unchanged.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public Date getSkuOdate() {
        return skuOdate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object show through
     * getSkuOdate.
     */
    public void setSkuOdate(Date skuOdate) {
        this.skuOdate = skuOdate;
    }

    public Date getSkuHdate() {
        return skuHdate;
    }

    /**
     * As with setSkuOdate, the passed Date reference is kept, not copied.
     */
    public void setSkuHdate(Date skuHdate) {
        this.skuHdate = skuHdate;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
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

    public Integer getSkuSort() {
        return skuSort;
    }

    /**
     * Integer sort key; null is allowed and nothing in this class orders records by it.
     */
    public void setSkuSort(Integer skuSort) {
        this.skuSort = skuSort;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    /**
     * Kept as a String although its label lists 0 and 1 as values, so comparisons against it must
     * use text values.
     */
    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getDataPic() {
        return dataPic;
    }

    /**
     * Holds the image URL as a plain String; no format is checked.
     */
    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditReasons() {
        return auditReasons;
    }

    /**
     * Audit reason text is assigned as given, including null or empty.
     */
    public void setAuditReasons(String auditReasons) {
        this.auditReasons = auditReasons;
    }

    public String getProvincName() {
        return provincName;
    }

    public void setProvincName(String provincName) {
        this.provincName = provincName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Province, city and area each have a code field and a name field that are set independently,
     * so nothing keeps a code and its name in step.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Area code, like the province and city codes, is a String, so leading zeros are preserved.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
   
}
