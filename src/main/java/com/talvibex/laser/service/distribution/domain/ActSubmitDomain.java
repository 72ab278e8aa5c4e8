/*
 * Carries one price-detail submission: the codes of the detail records, SKUs and goods involved,
 * the tenant and applying user, the per-detail parameter list, SKU specification data in JSON and
 * map form, and six price amounts. The accessors only read and assign, with no validation or
 * derivation, so the object holds exactly what callers put in. The six amounts start at
 * BigDecimal.ZERO, and every other field starts as null.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 价格明细提交BO
 */
public class ActSubmitDomain{
    /**价格明细编码**/
    private String dPriceSubCodeStr ;
    /**SKU编码**/
    private String skuCodeStr;
    /**租户编码**/
    private String tenantCode;
    /**价格明细参数**/
    private List<DisDpriceSubDomain> disDpriceSubDomainList;
    /**国家奖励基金**/
    private BigDecimal gjjlPrice = BigDecimal.ZERO;
    /**地区加价**/
    private BigDecimal dqPrice = BigDecimal.ZERO;
    /**品牌服务提成**/
    private BigDecimal pqPrice = BigDecimal.ZERO;
    /**国际运营总监期益**/
    private BigDecimal gjyzPrice = BigDecimal.ZERO;
    /**国家**/
    private BigDecimal gjPrice = BigDecimal.ZERO;
    /**支付总金额**/
    private BigDecimal payPrice = BigDecimal.ZERO;

    /**商品编码**/
    private String goodsCodeStr;
    /**商品对应规格**/
    private Map<String,String> goodsReSku;
    /**规格参数**/
    private JSONArray skuJsonArray;
    /**
     * SKU JSON objects keyed by string; null until set, so readers must check before calling get.
     */
    private Map<String ,JSONObject> skuJsonObject;
    /**
     * String-to-string SKU property map; the setter stores the caller's map itself, so later
     * changes to it show here.
     */
    private Map<String ,String> skuProperty;
    /**
     * Set independently of applyUserName; nothing here keeps the two in step.
     */
    private String applyUserCode;
    private String applyUserName;
    public Map<String, String> getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(Map<String, String> skuProperty) {
        this.skuProperty = skuProperty;
    }
    public Map<String, JSONObject> getSkuJsonObject() {
        return skuJsonObject;
    }

    public void setSkuJsonObject(Map<String, JSONObject> skuJsonObject) {
        this.skuJsonObject = skuJsonObject;
    }
    public String getApplyUserCode() {
        return applyUserCode;
    }

    public void setApplyUserCode(String applyUserCode) {
        this.applyUserCode = applyUserCode;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getGoodsCodeStr() {
        return goodsCodeStr;
    }

    public void setGoodsCodeStr(String goodsCodeStr) {
        this.goodsCodeStr = goodsCodeStr;
    }

    public Map<String, String> getGoodsReSku() {
        return goodsReSku;
    }

    public void setGoodsReSku(Map<String, String> goodsReSku) {
        this.goodsReSku = goodsReSku;
    }

    public JSONArray getSkuJsonArray() {
        return skuJsonArray;
    }

    public void setSkuJsonArray(JSONArray skuJsonArray) {
        this.skuJsonArray = skuJsonArray;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSkuCodeStr() {
        return skuCodeStr;
    }

    public void setSkuCodeStr(String skuCodeStr) {
        this.skuCodeStr = skuCodeStr;
    }

    /**
     * The lower-case d after get makes java.beans introspection report the property as
     * dPriceSubCodeStr, matching the field. Renaming to getDPriceSubCodeStr would change it to
     * DPriceSubCodeStr for any name-based binding.
     */
    public String getdPriceSubCodeStr() {
        return dPriceSubCodeStr;
    }

    public void setdPriceSubCodeStr(String dPriceSubCodeStr) {
        this.dPriceSubCodeStr = dPriceSubCodeStr;
    }

    public List<DisDpriceSubDomain> getDisDpriceSubDomainList() {
        return disDpriceSubDomainList;
    }

    /**
     * Stores the list reference as given, with no copy, so edits to the caller's list are visible
     * through the getter.
     */
    public void setDisDpriceSubDomainList(List<DisDpriceSubDomain> disDpriceSubDomainList) {
        this.disDpriceSubDomainList = disDpriceSubDomainList;
    }

    public BigDecimal getGjjlPrice() {
        return gjjlPrice;
    }

    /**
     * Accepts null, which replaces the ZERO default; a later add or compare on the getter's result
     * would then throw NullPointerException.
     */
    public void setGjjlPrice(BigDecimal gjjlPrice) {
        this.gjjlPrice = gjjlPrice;
    }

    public BigDecimal getDqPrice() {
        return dqPrice;
    }

    public void setDqPrice(BigDecimal dqPrice) {
        this.dqPrice = dqPrice;
    }

    public BigDecimal getPqPrice() {
        return pqPrice;
    }

    public void setPqPrice(BigDecimal pqPrice) {
        this.pqPrice = pqPrice;
    }

    public BigDecimal getGjyzPrice() {
        return gjyzPrice;
    }

    public void setGjyzPrice(BigDecimal gjyzPrice) {
        this.gjyzPrice = gjyzPrice;
    }

    public BigDecimal getGjPrice() {
        return gjPrice;
    }

    public void setGjPrice(BigDecimal gjPrice) {
        this.gjPrice = gjPrice;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    /**
     * Stored as set; nothing here sums the other five amounts into it, so a caller changing a
     * component must update this too.
     */
    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }
}
