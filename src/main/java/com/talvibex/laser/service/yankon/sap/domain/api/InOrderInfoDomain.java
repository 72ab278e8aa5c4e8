/*
 * Holds one order-to-account posting line returned by a query, bound from JSON keys by Jackson
 * through the @JsonProperty on each field. Amounts and quantities use BigDecimal and the posting
 * date uses java.util.Date, while the other values stay as Strings or Integers. It extends
 * BaseDomain and is Serializable without a declared serialVersionUID.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单对应科目条件查询信息
 */
public class InOrderInfoDomain extends BaseDomain implements Serializable {
	@JsonProperty("AUFNR") private String AUFNR;//订单
	@JsonProperty("KTEXT") private String KTEXT;//描述
	@JsonProperty("BUKRS") private String BUKRS;//公司代码
	@JsonProperty("GJAHR") private Integer GJAHR;//总账得年度
	/**
	 * Underscored names need the annotation too; Jackson's default naming taken from getH_MONAT
	 * would start the key with a lower-case h.
	 */
	@JsonProperty("H_MONAT") private Integer H_MONAT;//记帐期间
	@JsonProperty("H_BUDAT") private Date H_BUDAT;//由凭证中过帐日期
	@JsonProperty("HKONT") private String HKONT;//总账科目
	@JsonProperty("TXT50") private String TXT50;//详情
	/**
	 * DMBTR and MENGE are BigDecimal so that amounts and quantities keep exact decimal digits.
	 * Compare them with compareTo, because equals also compares scale, so 1.0 and 1.00 are not
	 * equal.
	 */
	@JsonProperty("DMBTR") private BigDecimal DMBTR;//本位币金额
	@JsonProperty("SHKZG") private String SHKZG;//借用
	@JsonProperty("PSWSL") private String PSWSL;//货币
	@JsonProperty("MATNR") private String MATNR;//物料
	@JsonProperty("WERKS") private String WERKS;//工厂代码
	@JsonProperty("MENGE") private BigDecimal MENGE;//数量
	@JsonProperty("MEINS") private String MEINS;//单位
	@JsonProperty("ZGCXM") private String ZGCXM;//工厂描述
	public String getAUFNR() {
		return AUFNR;
	}
	public void setAUFNR(String aUFNR) {
		AUFNR = aUFNR;
	}
	public String getKTEXT() {
		return KTEXT;
	}
	public void setKTEXT(String kTEXT) {
		KTEXT = kTEXT;
	}
	public String getBUKRS() {
		return BUKRS;
	}
	public void setBUKRS(String bUKRS) {
		BUKRS = bUKRS;
	}
	public Integer getGJAHR() {
		return GJAHR;
	}
	public void setGJAHR(Integer gJAHR) {
		GJAHR = gJAHR;
	}
	public Integer getH_MONAT() {
		return H_MONAT;
	}
	/**
	 * The parameter h_MONAT differs in case from H_MONAT, so the bare assignment writes the field.
	 */
	public void setH_MONAT(Integer h_MONAT) {
		H_MONAT = h_MONAT;
	}
	public Date getH_BUDAT() {
		return H_BUDAT;
	}
	public void setH_BUDAT(Date h_BUDAT) {
		H_BUDAT = h_BUDAT;
	}
	public String getHKONT() {
		return HKONT;
	}
	public void setHKONT(String hKONT) {
		HKONT = hKONT;
	}
	public String getTXT50() {
		return TXT50;
	}
	public void setTXT50(String tXT50) {
		TXT50 = tXT50;
	}
	public BigDecimal getDMBTR() {
		return DMBTR;
	}
	public void setDMBTR(BigDecimal dMBTR) {
		DMBTR = dMBTR;
	}
	public String getSHKZG() {
		return SHKZG;
	}
	public void setSHKZG(String sHKZG) {
		SHKZG = sHKZG;
	}
	public String getPSWSL() {
		return PSWSL;
	}
	public void setPSWSL(String pSWSL) {
		PSWSL = pSWSL;
	}
	public String getMATNR() {
		return MATNR;
	}
	public void setMATNR(String mATNR) {
		MATNR = mATNR;
	}
	public String getWERKS() {
		return WERKS;
	}
	public void setWERKS(String wERKS) {
		WERKS = wERKS;
	}
	public BigDecimal getMENGE() {
		return MENGE;
	}
	public void setMENGE(BigDecimal mENGE) {
		MENGE = mENGE;
	}
	public String getMEINS() {
		return MEINS;
	}
	public void setMEINS(String mEINS) {
		MEINS = mEINS;
	}
	public String getZGCXM() {
		return ZGCXM;
	}
	public void setZGCXM(String zGCXM) {
		ZGCXM = zGCXM;
	}
	
	
}
