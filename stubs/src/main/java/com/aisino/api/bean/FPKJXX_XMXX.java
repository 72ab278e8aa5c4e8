// Stands in for com.aisino.api.bean.FPKJXX_XMXX of the Aisino e-invoice SDK (not served by Maven Central):
// a goods line of an invoice request: name, unit, model, quantity, tax marks, codes, rate, amount and tax.
package com.aisino.api.bean;

public class FPKJXX_XMXX {

	private String XMMC;

	private String XMDW;

	private String GGXH;

	private String XMSL;

	private String HSBZ;

	private String FPHXZ;

	private String SPBM;

	private String ZXBM;

	private String YHZCBS;

	private String LSLBS;

	private String ZZSTSGL;

	private String KCE;

	private String SL;

	private String XMJE;

	private String SE;

	private String BYZD1;

	private String BYZD2;

	private String BYZD3;

	private String BYZD4;

	private String BYZD5;

	public String getXMMC() {
		return XMMC;
	}

	public void setXMMC(String XMMC) {
		this.XMMC = XMMC;
	}

	public String getXMDW() {
		return XMDW;
	}

	public void setXMDW(String XMDW) {
		this.XMDW = XMDW;
	}

	public String getGGXH() {
		return GGXH;
	}

	public void setGGXH(String GGXH) {
		this.GGXH = GGXH;
	}

	public String getXMSL() {
		return XMSL;
	}

	public void setXMSL(String XMSL) {
		this.XMSL = XMSL;
	}

	public String getHSBZ() {
		return HSBZ;
	}

	public void setHSBZ(String HSBZ) {
		this.HSBZ = HSBZ;
	}

	public String getFPHXZ() {
		return FPHXZ;
	}

	public void setFPHXZ(String FPHXZ) {
		this.FPHXZ = FPHXZ;
	}

	public String getSPBM() {
		return SPBM;
	}

	public void setSPBM(String SPBM) {
		this.SPBM = SPBM;
	}

	public String getZXBM() {
		return ZXBM;
	}

	public void setZXBM(String ZXBM) {
		this.ZXBM = ZXBM;
	}

	public String getYHZCBS() {
		return YHZCBS;
	}

	public void setYHZCBS(String YHZCBS) {
		this.YHZCBS = YHZCBS;
	}

	public String getLSLBS() {
		return LSLBS;
	}

	public void setLSLBS(String LSLBS) {
		this.LSLBS = LSLBS;
	}

	public String getZZSTSGL() {
		return ZZSTSGL;
	}

	public void setZZSTSGL(String ZZSTSGL) {
		this.ZZSTSGL = ZZSTSGL;
	}

	public String getKCE() {
		return KCE;
	}

	public void setKCE(String KCE) {
		this.KCE = KCE;
	}

	public String getSL() {
		return SL;
	}

	public void setSL(String SL) {
		this.SL = SL;
	}

	public String getXMJE() {
		return XMJE;
	}

	public void setXMJE(String XMJE) {
		this.XMJE = XMJE;
	}

	public String getSE() {
		return SE;
	}

	public void setSE(String SE) {
		this.SE = SE;
	}

	public String getBYZD1() {
		return BYZD1;
	}

	public void setBYZD1(String BYZD1) {
		this.BYZD1 = BYZD1;
	}

	public String getBYZD2() {
		return BYZD2;
	}

	public void setBYZD2(String BYZD2) {
		this.BYZD2 = BYZD2;
	}

	public String getBYZD3() {
		return BYZD3;
	}

	public void setBYZD3(String BYZD3) {
		this.BYZD3 = BYZD3;
	}

	public String getBYZD4() {
		return BYZD4;
	}

	public void setBYZD4(String BYZD4) {
		this.BYZD4 = BYZD4;
	}

	public String getBYZD5() {
		return BYZD5;
	}

	public void setBYZD5(String BYZD5) {
		this.BYZD5 = BYZD5;
	}

}
