/*
 * Holds one line of a shipment query result as a plain Jackson-bound bean; it extends nothing and
 * is not Serializable.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * SAP发货情况查询返回
 */
public class ProSendDomain {

	@JsonProperty("BSTKD_E")
	private String BSTKD_E;// 客户参考

	@JsonProperty("VBELN")
	private String VBELN;// 交货单编号

	@JsonProperty("POSNR")
	private String POSNR;// 销售订单行项目号

	@JsonProperty("WADAT_IST")
	private Date WADAT_IST;// 实际货物移动日期

	@JsonProperty("KUNNR")
	private String KUNNR;// 售达方

	@JsonProperty("VKORG")
	private String VKORG;// 销售组织

	@JsonProperty("MATNR")
	private String MATNR;// 物料

	/**
	 * Kept as a String rather than a number, so arithmetic on the quantity needs explicit parsing,
	 * and a non-numeric value is stored without error.
	 */
	@JsonProperty("LFIMG")
	private String LFIMG;// 实际交货数量

	/**
	 * Getters return their field and setters overwrite it without checks.
	 */
	public String getPOSNR() {
		return POSNR;
	}

	public void setPOSNR(String POSNR) {
		this.POSNR = POSNR;
	}

	public String getBSTKD_E() {
		return BSTKD_E;
	}

	public void setBSTKD_E(String BSTKD_E) {
		this.BSTKD_E = BSTKD_E;
	}

	public String getVBELN() {
		return VBELN;
	}

	public void setVBELN(String VBELN) {
		this.VBELN = VBELN;
	}

	public Date getWADAT_IST() {
		return WADAT_IST;
	}

	public void setWADAT_IST(Date WADAT_IST) {
		this.WADAT_IST = WADAT_IST;
	}

	public String getKUNNR() {
		return KUNNR;
	}

	public void setKUNNR(String KUNNR) {
		this.KUNNR = KUNNR;
	}

	public String getVKORG() {
		return VKORG;
	}

	public void setVKORG(String VKORG) {
		this.VKORG = VKORG;
	}

	public String getMATNR() {
		return MATNR;
	}

	public void setMATNR(String MATNR) {
		this.MATNR = MATNR;
	}

	public String getLFIMG() {
		return LFIMG;
	}

	public void setLFIMG(String LFIMG) {
		this.LFIMG = LFIMG;
	}
}
