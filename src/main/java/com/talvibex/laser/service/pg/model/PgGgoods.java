package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_ggoods, unique per tenantCode + ggoodsCode.
 */
public class PgGgoods {

	private Integer ggoodsId;
	private String ggoodsCode;
	private String groupCode;
	private BigDecimal labelInsideprice;
	private String labelNature;
	private BigDecimal labelSize;
	private String labelSizeUnit;
	private BigDecimal pricesetNprice;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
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

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public BigDecimal getLabelInsideprice() {
		return labelInsideprice;
	}

	public void setLabelInsideprice(BigDecimal labelInsideprice) {
		this.labelInsideprice = labelInsideprice;
	}

	public String getLabelNature() {
		return labelNature;
	}

	public void setLabelNature(String labelNature) {
		this.labelNature = labelNature;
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
