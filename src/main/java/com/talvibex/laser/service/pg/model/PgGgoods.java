/*
 * Holds one record in twenty private fields, covering codes, names, a groupCode, several
 * BigDecimal prices, a size with a separate unit string, timestamps, a memo and a data state.
 * Every field has a getter and setter that store and return the value as given, with no validation
 * or conversion. There is no equals or hashCode, so instances compare by identity.
 */
package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_ggoods, unique per tenantCode + ggoodsCode.
 */
public class PgGgoods {

	/**
	 * Boxed Integer that stays null until assigned, so unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Integer ggoodsId;
	private String ggoodsCode;
	private String brandName;
	private String classtreeName;
	private String goodsName;
	/**
	 * Has the same name and type as the key field of PgGroup. This class does not verify that such
	 * a group exists.
	 */
	private String groupCode;
	private String labelCode;
	/**
	 * Prices are BigDecimal, so compare them with compareTo. Under equals, 5.0 and 5.00 differ
	 * because their scales differ, while compareTo returns 0.
	 */
	private BigDecimal labelInsideprice;
	private BigDecimal labelJdprice;
	private String labelNature;
	private BigDecimal labelPrefprice;
	/**
	 * labelSize carries no unit of its own. The unit sits in the separate labelSizeUnit string,
	 * and nothing here ties the two together or converts between units, so comparing two sizes
	 * needs both fields.
	 */
	private BigDecimal labelSize;
	private String labelSizeUnit;
	private BigDecimal pricesetNprice;
	private String skuCode;
	private String tenantCode;
	/**
	 * The getter returns the stored Date itself, not a copy, so mutating it alters this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer that the setter accepts unchecked, including null and negative values.
	 */
	private Integer dataState;

	public Integer getGgoodsId() {
		return ggoodsId;
	}

	public void setGgoodsId(Integer ggoodsId) {
		this.ggoodsId = ggoodsId;
	}

	public String getGgoodsCode() {
		return ggoodsCode;
	}

	public void setGgoodsCode(String ggoodsCode) {
		this.ggoodsCode = ggoodsCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public BigDecimal getLabelInsideprice() {
		return labelInsideprice;
	}

	public void setLabelInsideprice(BigDecimal labelInsideprice) {
		this.labelInsideprice = labelInsideprice;
	}

	public BigDecimal getLabelJdprice() {
		return labelJdprice;
	}

	public void setLabelJdprice(BigDecimal labelJdprice) {
		this.labelJdprice = labelJdprice;
	}

	public String getLabelNature() {
		return labelNature;
	}

	public void setLabelNature(String labelNature) {
		this.labelNature = labelNature;
	}

	public BigDecimal getLabelPrefprice() {
		return labelPrefprice;
	}

	public void setLabelPrefprice(BigDecimal labelPrefprice) {
		this.labelPrefprice = labelPrefprice;
	}

	public BigDecimal getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(BigDecimal labelSize) {
		this.labelSize = labelSize;
	}

	public String getLabelSizeUnit() {
		return labelSizeUnit;
	}

	public void setLabelSizeUnit(String labelSizeUnit) {
		this.labelSizeUnit = labelSizeUnit;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
