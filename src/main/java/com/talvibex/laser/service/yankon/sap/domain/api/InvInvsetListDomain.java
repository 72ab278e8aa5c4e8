/*
 * Carries the invoice reference for one sales order line as four String fields bound to upper-case
 * JSON keys by Jackson; it extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 根据销售订单及其行项目号查询开票信息
 */
public class InvInvsetListDomain extends BaseDomain implements Serializable{
	@JsonProperty("ZJSFP")private String ZJSFP;// 计税发票号
    @JsonProperty("VBELN")private String VBELN;// 销售和分销凭证编号
    @JsonProperty("VGBEL")private String VGBEL;// 单据编号
    /**
     * The line number is kept as a String, so a string value is stored as received, leading zeros
     * included.
     */
    @JsonProperty("VGPOS")private String VGPOS;// 明细行
	public String getZJSFP() {
		return ZJSFP;
	}
	public void setZJSFP(String zJSFP) {
		ZJSFP = zJSFP;
	}
	public String getVBELN() {
		return VBELN;
	}
	public void setVBELN(String vBELN) {
		VBELN = vBELN;
	}
	public String getVGBEL() {
		return VGBEL;
	}
	public void setVGBEL(String vGBEL) {
		VGBEL = vGBEL;
	}
	public String getVGPOS() {
		return VGPOS;
	}
	public void setVGPOS(String vGPOS) {
		VGPOS = vGPOS;
	}
    
    
}
