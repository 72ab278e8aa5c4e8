/*
 * Holds one SKU's stock figures for a channel: counts, weights, supply, order and safety-stock
 * amounts, in main and auxiliary units. It also carries version counters, tenant and app codes,
 * and rule, list, channel and date fields. Each property is private with a plain getter and setter
 * and no checks, so any value, null included, is stored as given. Fields marked ColumnName carry a
 * Chinese column label, while the trailing rule, channel and date fields carry none.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RsChannelskuNumDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -6119385847620147486L;
	/**
	 * The id has no default, so it stays null until it is set.
	 */
	private Integer channelskuNumId;
	@ColumnName("代码")
	private String channelskuNumCode;
	/**
	 * The label defines the codes: 0 is SKU stock and 1 is stock from a sales setting; the String
	 * type accepts any other text too.
	 */
	@ColumnName("类型0sku库存1销售设置爱库存")
	private String channelskuNumType;
	@ColumnName("渠道商品发布设置代码")
	private String dgnumCode;
	@ColumnName("外系统")
	private String dgnumOcode;
	@ColumnName("商品代码")
	private String goodsCode;
	@ColumnName("关联SKU代码")
	private String skuCode;
	@ColumnName("关联货号")
	private String skuNo;
	@ColumnName("商家商品编码")
	private String goodsNo;
	/**
	 * The suffix-1 quantities pair with partsnameNumunit1, the auxiliary unit, while the plain
	 * ones pair with partsnameNumunit.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;
	/**
	 * Amounts are BigDecimal, so 5 and 5.00 differ under equals because their scales differ, but
	 * compareTo returns 0 for them; compare quantities with compareTo.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	/**
	 * This field has the same column label as goodsNum1, so the field name, not the label, tells
	 * the two apart.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsSupplynum1;
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
	/**
	 * This field has the same column label as goodsOrdnum, so only the field name separates them.
	 */
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum1;
	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
	/**
	 * Safety-stock figures come in the same three forms as the others: main count, auxiliary count
	 * and weight.
	 */
	@ColumnName("安全库存数量")
	private BigDecimal goodsSenum;
	@ColumnName("安全库存数量")
	private BigDecimal goodsSenum1;
	@ColumnName("安全库存重量")
	private BigDecimal goodsSeweight;
	/**
	 * Units are free text, with one unit each for count, weight and auxiliary count.
	 */
	@ColumnName("数量单位")
	private String partsnameNumunit;
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;
	/**
	 * channelVer is labelled as the version number and channelTver as the third-party sync
	 * version; both are Integer and may be null.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	/**
	 * The label names this field appcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The rule, list, channel and date fields below have no ColumnName label, unlike every field
	 * above them.
	 */
	private String druleCode;
	private String druleName;
	private Integer druleSort;
	private String disListCode;
    private String channelCode;
    private String channelName;
    /**
     * The Date getters and setters hand over the same object, so changing a returned Date changes
     * this domain's value as well.
     */
    private Date starDate;
    private Date endDate;
    public String getDruleCode() {
		return druleCode;
	}
	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}
	public String getDruleName() {
		return druleName;
	}
	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}
	public Integer getDruleSort() {
		return druleSort;
	}
	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}
	public String getDisListCode() {
		return disListCode;
	}
	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public Date getStarDate() {
		return starDate;
	}
	public void setStarDate(Date starDate) {
		this.starDate = starDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Integer getChannelskuNumId() {
		return channelskuNumId;
	}
	public void setChannelskuNumId(Integer channelskuNumId) {
		this.channelskuNumId = channelskuNumId;
	}
	public String getChannelskuNumCode() {
		return channelskuNumCode;
	}
	public void setChannelskuNumCode(String channelskuNumCode) {
		this.channelskuNumCode = channelskuNumCode;
	}
	public String getChannelskuNumType() {
		return channelskuNumType;
	}
	public void setChannelskuNumType(String channelskuNumType) {
		this.channelskuNumType = channelskuNumType;
	}
	public String getDgnumCode() {
		return dgnumCode;
	}
	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}
	public String getDgnumOcode() {
		return dgnumOcode;
	}
	public void setDgnumOcode(String dgnumOcode) {
		this.dgnumOcode = dgnumOcode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}
	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}
	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}
	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}
	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}
	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}
	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}
	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}
	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}
	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}
	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}
	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}
	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}
	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		this.goodsSenum1 = goodsSenum1;
	}
	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}
	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}
	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}
	public Integer getChannelVer() {
		return channelVer;
	}
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}
	public Integer getChannelTver() {
		return channelTver;
	}
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
