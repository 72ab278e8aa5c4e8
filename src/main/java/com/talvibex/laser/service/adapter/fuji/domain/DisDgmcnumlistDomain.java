/*
 * Carries one row of channel goods settings as a serializable bean: the channel and its users, a
 * price rule with a rounding code, a value and bounds, a stock value with bounds, and the codes,
 * names, images and remarks of a parent and a child goods item. Every field is private and reached
 * only through a getter and setter pair that stores or returns the value unchanged. No accessor
 * validates, defaults or links fields to one another. Each data field's @ColumnName label restates
 * its Javadoc text, at times with brackets and spaces dropped.
 */
package com.talvibex.laser.service.adapter.fuji.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because it implements Serializable, every field type here (Integer, String, BigDecimal) must
 * stay serializable or be marked transient, or serializing an instance fails.
 */
public class DisDgmcnumlistDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID lets Java serialization read streams written by other builds of
     * this class; changing it makes existing serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7638818659640791445L;

     /** id **/
    @ColumnName("id")
    private Integer dgmcnumlistId;

    /** 渠道商品设置代码 **/
    @ColumnName("渠道商品设置代码")
    private String dgmcnumlistCode;

    /** 渠道代码 **/
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道名称 **/
    @ColumnName("渠道名称")
    private String channelName;

    /** 渠道分类（0销售（1采购）） **/
    @ColumnName("渠道分类0销售1采购")
    private String channelSort;

    /** 渠道类型(0线上2第三方1门店) **/
    @ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;

    /** 渠道管理的用户代码 **/
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;

    /** 渠道管理的用户名称 **/
    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    /** 渠道用户代码 **/
    @ColumnName("渠道用户代码")
    private String memberCode;

    /** 渠道用户名称 **/
    @ColumnName("渠道用户名称")
    private String memberName;

    /** 渠道商品设置代码 **/
    @ColumnName("渠道商品设置代码")
    private String dgmcnumCode;

    /** （02位四舍五入 表示11位四舍五入（2 表示整数四舍五入 **/
    @ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
    private Integer dgmcnumPric;

    /** 价格值 **/
    @ColumnName("价格值")
    private BigDecimal dgmcnumPricnum;

    /** 最底价格 **/
    @ColumnName("最底价格")
    private BigDecimal dgmcnumPricmin;

    /** 最高价格 **/
    @ColumnName("最高价格")
    private BigDecimal dgmcnumPricmax;

    /** 设置方式：0幅度 1折扣（2库存） **/
    @ColumnName("设置方式：0幅度1折扣2库存")
    private String dgmcnumPro;

    /** 同步属性：（0辅助单位 1计价单位） **/
    @ColumnName("同步属性：0辅助单位1计价单位")
    private String dgmcnumOrg;

    /** 库存值 **/
    @ColumnName("库存值")
    private BigDecimal dgmcnumPrice;

    /** 最底库存 **/
    @ColumnName("最底库存")
    private BigDecimal dgmcnumMin;

    /** 最高库存 **/
    @ColumnName("最高库存")
    private BigDecimal dgmcnumMax;

    /** 子商品货号 **/
    @ColumnName("子商品货号")
    private String dgmcnumSkuNo;

    /** 子商品商品编码 **/
    @ColumnName("子商品商品编码")
    private String dgmcnumGoodsNo;

    /** 子商品商品名称 **/
    @ColumnName("子商品商品名称")
    private String dgmcnumGoodsName;

    /** 母商品图片 **/
    @ColumnName("母商品图片")
    private String dgmcnumUrl;

    /** 母商品说明 **/
    @ColumnName("母商品说明")
    private String dgmcnumRemark;

    /** 母商品品货号 **/
    @ColumnName("母商品品货号")
    private String skuNo;

    /** 母商品商品编码 **/
    @ColumnName("母商品商品编码")
    private String goodsNo;

    /** 母商品商品名称 **/
    @ColumnName("母商品商品名称")
    private String goodsName;

    /** 子商品图片 **/
    @ColumnName("子商品图片")
    private String dgmcnumlistUrl;

    /** 子商品说明 **/
    @ColumnName("子商品说明")
    private String dgmcnumlistRemark;

    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The id is an Integer and is null on a new instance, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getDgmcnumlistId() {
        return this.dgmcnumlistId;
    }

    public void setDgmcnumlistId(Integer dgmcnumlistId) {
        this.dgmcnumlistId = dgmcnumlistId;
    }

    public String getDgmcnumlistCode() {
        return this.dgmcnumlistCode;
    }

    public void setDgmcnumlistCode(String dgmcnumlistCode) {
        this.dgmcnumlistCode = dgmcnumlistCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * channelSort holds its code as a String, labelled 0 for sales and 1 for purchase, so compare
     * it with "0" or "1" rather than with numbers; the setter accepts any text, including null.
     */
    public String getChannelSort() {
        return this.channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    /**
     * channelType is also a String code, labelled 0 online, 1 store and 2 third party, with 2
     * listed before 1 in the label.
     */
    public String getChannelType() {
        return this.channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * memberMcode and memberMname name the user who manages the channel, while memberCode and
     * memberName name the channel's own user; the two pairs are set independently.
     */
    public String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getDgmcnumCode() {
        return this.dgmcnumCode;
    }

    public void setDgmcnumCode(String dgmcnumCode) {
        this.dgmcnumCode = dgmcnumCode;
    }

    /**
     * dgmcnumPric is the only code field typed Integer, so compare it with 0, 1 or 2 and not with
     * strings. Its label gives 0 for rounding at two decimal places, 1 for one place and 2 for
     * whole numbers. The class itself applies no rounding, and unboxing a null value throws
     * NullPointerException.
     */
    public Integer getDgmcnumPric() {
        return this.dgmcnumPric;
    }

    public void setDgmcnumPric(Integer dgmcnumPric) {
        this.dgmcnumPric = dgmcnumPric;
    }

    /**
     * dgmcnumPricnum, dgmcnumPricmin and dgmcnumPricmax hold the price value with its lowest and
     * highest bound. The setters do not check that min ≤ value ≤ max, so a caller can store any
     * order.
     */
    public BigDecimal getDgmcnumPricnum() {
        return this.dgmcnumPricnum;
    }

    public void setDgmcnumPricnum(BigDecimal dgmcnumPricnum) {
        this.dgmcnumPricnum = dgmcnumPricnum;
    }

    public BigDecimal getDgmcnumPricmin() {
        return this.dgmcnumPricmin;
    }

    public void setDgmcnumPricmin(BigDecimal dgmcnumPricmin) {
        this.dgmcnumPricmin = dgmcnumPricmin;
    }

    public BigDecimal getDgmcnumPricmax() {
        return this.dgmcnumPricmax;
    }

    public void setDgmcnumPricmax(BigDecimal dgmcnumPricmax) {
        this.dgmcnumPricmax = dgmcnumPricmax;
    }

    /**
     * dgmcnumPro is a String code for how the setting applies: 0 range, 1 discount, 2 stock, per
     * its label.
     */
    public String getDgmcnumPro() {
        return this.dgmcnumPro;
    }

    public void setDgmcnumPro(String dgmcnumPro) {
        this.dgmcnumPro = dgmcnumPro;
    }

    /**
     * dgmcnumOrg is a String code for which unit is synced: 0 auxiliary unit, 1 pricing unit, per
     * its label.
     */
    public String getDgmcnumOrg() {
        return this.dgmcnumOrg;
    }

    public void setDgmcnumOrg(String dgmcnumOrg) {
        this.dgmcnumOrg = dgmcnumOrg;
    }

    /**
     * Despite its name, dgmcnumPrice is labelled as the stock value. Together with dgmcnumMin and
     * dgmcnumMax it forms the stock triple, kept separate from the price triple above.
     */
    public BigDecimal getDgmcnumPrice() {
        return this.dgmcnumPrice;
    }

    public void setDgmcnumPrice(BigDecimal dgmcnumPrice) {
        this.dgmcnumPrice = dgmcnumPrice;
    }

    public BigDecimal getDgmcnumMin() {
        return this.dgmcnumMin;
    }

    public void setDgmcnumMin(BigDecimal dgmcnumMin) {
        this.dgmcnumMin = dgmcnumMin;
    }

    public BigDecimal getDgmcnumMax() {
        return this.dgmcnumMax;
    }

    public void setDgmcnumMax(BigDecimal dgmcnumMax) {
        this.dgmcnumMax = dgmcnumMax;
    }

    /**
     * dgmcnumSkuNo, dgmcnumGoodsNo and dgmcnumGoodsName are labelled as the child goods item,
     * while skuNo, goodsNo and goodsName hold the parent item.
     */
    public String getDgmcnumSkuNo() {
        return this.dgmcnumSkuNo;
    }

    public void setDgmcnumSkuNo(String dgmcnumSkuNo) {
        this.dgmcnumSkuNo = dgmcnumSkuNo;
    }

    public String getDgmcnumGoodsNo() {
        return this.dgmcnumGoodsNo;
    }

    public void setDgmcnumGoodsNo(String dgmcnumGoodsNo) {
        this.dgmcnumGoodsNo = dgmcnumGoodsNo;
    }

    public String getDgmcnumGoodsName() {
        return this.dgmcnumGoodsName;
    }

    public void setDgmcnumGoodsName(String dgmcnumGoodsName) {
        this.dgmcnumGoodsName = dgmcnumGoodsName;
    }

    /**
     * Unlike the other dgmcnum-prefixed goods fields, dgmcnumUrl and dgmcnumRemark are labelled as
     * the parent item's image and remark. The child item's image and remark are held in
     * dgmcnumlistUrl and dgmcnumlistRemark.
     */
    public String getDgmcnumUrl() {
        return this.dgmcnumUrl;
    }

    public void setDgmcnumUrl(String dgmcnumUrl) {
        this.dgmcnumUrl = dgmcnumUrl;
    }

    public String getDgmcnumRemark() {
        return this.dgmcnumRemark;
    }

    public void setDgmcnumRemark(String dgmcnumRemark) {
        this.dgmcnumRemark = dgmcnumRemark;
    }

    public String getSkuNo() {
        return this.skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return this.goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDgmcnumlistUrl() {
        return this.dgmcnumlistUrl;
    }

    public void setDgmcnumlistUrl(String dgmcnumlistUrl) {
        this.dgmcnumlistUrl = dgmcnumlistUrl;
    }

    public String getDgmcnumlistRemark() {
        return this.dgmcnumlistRemark;
    }

    public void setDgmcnumlistRemark(String dgmcnumlistRemark) {
        this.dgmcnumlistRemark = dgmcnumlistRemark;
    }

    /**
     * The tenant id is held as a String, unlike the Integer dgmcnumlistId.
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
