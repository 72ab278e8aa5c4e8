package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Transfer bean of PgGgoods as the api codes take it.
 */
public class PgGgoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ggoodsId;
	private String ggoodsCode;
	private String groupCode;
	private BigDecimal labelInsideprice;
	private String labelNature;
	private BigDecimal labelSize;
	private String labelSizeUnit;
	private BigDecimal pricesetNprice;
	private String tenantCode;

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
}
