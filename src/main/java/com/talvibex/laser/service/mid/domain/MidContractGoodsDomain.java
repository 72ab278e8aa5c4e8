/*
 * Holds one order line as a plain bean: the order bill code, SKU and goods names, listed and
 * discounted unit prices, quantity, commission and its rate, line type, brand, platform and shop
 * category codes, points, tenant, and a list of MidContractPmgoodsDomain entries. Every accessor
 * returns or assigns its field as given, so no price, commission or total is computed here and
 * unset fields read as null.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Holds no reference back to its order; the only tie to a MidContractDomain shown here is the
 * contractBillcode string.
 */
public class MidContractGoodsDomain extends BaseDomain  implements Serializable{

    /**
     *自增列
     */
    @ColumnName("自增列")
    private Integer contractGoodsId;
    /**
     *商品号
     */
    @ColumnName("商品号")
    private String contractGoodsCode;
    /**
     *订单号
     */
    @ColumnName("订单号")
    private String contractBillcode;
    /**
     *SKU代码
     */
    @ColumnName("SKU代码")
    private String skuCode;
    /**
     *商品规格
     */
    @ColumnName("商品规格")
    private String skuName;
    /**
     *商品名称
     */
    @ColumnName("商品名称")
    private String goodsName;
    /**
     *平台佣金
     */
    @ColumnName("平台佣金")
    private BigDecimal commission;
    /**
     *平台佣金比率
     */
    @ColumnName("平台佣金比率")
    private BigDecimal commissionRate;
    /**
     *当前价/挂牌价原价
     */
    @ColumnName("当前价/挂牌价原价")
    private BigDecimal pricesetNprice;
    /**
     *优惠后单价
     */
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;
    /**
     *选购数量
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;
    /**
     *商品类型：0正常1赠品2包装
     */
    @ColumnName("商品类型：0正常1赠品2包装")
    private String contractGoodsGtype;
    /**
     *订单商品备注
     */
    @ColumnName("订单商品备注")
    private String contractGoodsRemark;
    /**
     *租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     *品牌CODE
     */
    @ColumnName("品牌CODE")
    private String brandCode;
    /**
     *品牌名称
     */
    @ColumnName("品牌名称")
    private String brandName;
    /**
     *分类代码
     */
    @ColumnName("分类代码")
    private String classtreeCode;
    /**
     *商品分类名称
     */
    @ColumnName("商品分类名称")
    private String classtreeName;
    /**
     *商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /**
     *商铺分类名称
     */
    @ColumnName("商铺分类名称")
    private String classtreeShopname;
    /**
     *积分
     */
    @ColumnName("积分")
    private BigDecimal upointsListNum;

    /**
     * Returns the stored list reference, so edits made through it change this line; it is null
     * until set.
     */
    public List<MidContractPmgoodsDomain> getMidContractPmgoodsDomainList() {
        return midContractPmgoodsDomainList;
    }

    public void setMidContractPmgoodsDomainList(List<MidContractPmgoodsDomain> midContractPmgoodsDomainList) {
        this.midContractPmgoodsDomainList = midContractPmgoodsDomainList;
    }

    /**
     * Public like the same-named field on MidContractDomain, so a line and its order each hold
     * their own list; nothing here ties the two lists together.
     */
    public List<MidContractPmgoodsDomain> midContractPmgoodsDomainList;

    public Integer getContractGoodsId() {
        return contractGoodsId;
    }

    public void setContractGoodsId(Integer contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    /**
     * commission and commissionRate are set independently and no method derives one from the
     * other. A price of 100 with a rate of 0.05 does not make commission 5 unless the caller sets
     * it.
     */
    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * The listed price sits beside contractGoodsPrice, the discounted unit price. A line total
     * such as 2 × 45.50 = 91.00 is not stored and has to be computed by the caller.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    /**
     * Quantity is a BigDecimal, so a fractional amount such as 1.5 can be stored; nothing rejects
     * zero or negative values.
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    /**
     * String codes per the label: "0" normal, "1" gift, "2" packaging. Compare them as strings.
     */
    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public String getContractGoodsRemark() {
        return contractGoodsRemark;
    }

    public void setContractGoodsRemark(String contractGoodsRemark) {
        this.contractGoodsRemark = contractGoodsRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    /**
     * The shop category code is kept apart from classtreeCode; neither setter updates the other
     * field.
     */
    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public BigDecimal getUpointsListNum() {
        return upointsListNum;
    }

    /**
     * Points per line as a BigDecimal. No code here sums these into MidContractDomain's
     * pricesetRefrice, which is also labelled as points.
     */
    public void setUpointsListNum(BigDecimal upointsListNum) {
        this.upointsListNum = upointsListNum;
    }
}
