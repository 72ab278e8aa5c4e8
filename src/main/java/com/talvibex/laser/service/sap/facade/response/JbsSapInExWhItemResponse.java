/*
 * Jackson binds each field to the SAP key of the same uppercase name through @JsonProperty, and
 * every value, the quantity included, is held as a String with no conversion.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An item of SAP's delivery (in/out bill): material, its text, storage location, quantity and unit.
 */
public class JbsSapInExWhItemResponse {

	/** 物料号 */
	@JsonProperty("MATNR")
	private String MATNR;

	/** 物料描述 */
	@JsonProperty("ARKTX")
	private String ARKTX;

	/** 库存地点 */
	@JsonProperty("LGORT")
	private String LGORT;

	/** 数量 */
	@JsonProperty("LGMNG")
	private String LGMNG;

	/** 单位 */
	@JsonProperty("MEINS")
	private String MEINS;

	public String getMATNR() {
		return MATNR;
	}

	public void setMATNR(String MATNR) {
		this.MATNR = MATNR;
	}

	public String getARKTX() {
		return ARKTX;
	}

	public void setARKTX(String ARKTX) {
		this.ARKTX = ARKTX;
	}

	public String getLGORT() {
		return LGORT;
	}

	public void setLGORT(String LGORT) {
		this.LGORT = LGORT;
	}

	/**
	 * The quantity is returned as the raw text of LGMNG, so sums or comparisons need it parsed
	 * first, for example into a BigDecimal.
	 */
	public String getLGMNG() {
		return LGMNG;
	}

	public void setLGMNG(String LGMNG) {
		this.LGMNG = LGMNG;
	}

	public String getMEINS() {
		return MEINS;
	}

	public void setMEINS(String MEINS) {
		this.MEINS = MEINS;
	}
}
