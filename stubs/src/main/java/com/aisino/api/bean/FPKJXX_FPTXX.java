// Stands in for com.aisino.api.bean.FPKJXX_FPTXX of the Aisino e-invoice SDK (not served by Maven Central):
// the head of an invoice request: request number, platform, seller, buyer, kind, amounts, remarks.
package com.aisino.api.bean;

public class FPKJXX_FPTXX {

	private String FPQQLSH;

	private String DSPTBM;

	private String NSRSBH;

	private String NSRMC;

	private String DKBZ;

	private String KPXM;

	private String BMB_BBH;

	private String XHF_NSRSBH;

	private String XHFMC;

	private String XHF_DZ;

	private String XHF_DH;

	private String XHF_YHZH;

	private String GHF_YHZH;

	private String GHF_SJ;

	private String GHF_DZ;

	private String GHF_NSRSBH;

	private String GHF_EMAIL;

	private String GHFMC;

	private String GHFQYLX;

	private String KPY;

	private String SKY;

	private String FHR;

	private String KPLX;

	private String CZDM;

	private String YFP_DM;

	private String YFP_HM;

	private String QD_BZ;

	private String KPHJJE;

	private String HJBHSJE;

	private String HJSE;

	private String BZ;

	private String BYZD1;

	private String BYZD2;

	private String BYZD3;

	private String BYZD4;

	private String BYZD5;

	public String getFPQQLSH() {
		return FPQQLSH;
	}

	public void setFPQQLSH(String FPQQLSH) {
		this.FPQQLSH = FPQQLSH;
	}

	public String getDSPTBM() {
		return DSPTBM;
	}

	public void setDSPTBM(String DSPTBM) {
		this.DSPTBM = DSPTBM;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public void setNSRSBH(String NSRSBH) {
		this.NSRSBH = NSRSBH;
	}

	public String getNSRMC() {
		return NSRMC;
	}

	public void setNSRMC(String NSRMC) {
		this.NSRMC = NSRMC;
	}

	public String getDKBZ() {
		return DKBZ;
	}

	public void setDKBZ(String DKBZ) {
		this.DKBZ = DKBZ;
	}

	public String getKPXM() {
		return KPXM;
	}

	public void setKPXM(String KPXM) {
		this.KPXM = KPXM;
	}

	public String getBMB_BBH() {
		return BMB_BBH;
	}

	public void setBMB_BBH(String BMB_BBH) {
		this.BMB_BBH = BMB_BBH;
	}

	public String getXHF_NSRSBH() {
		return XHF_NSRSBH;
	}

	public void setXHF_NSRSBH(String XHF_NSRSBH) {
		this.XHF_NSRSBH = XHF_NSRSBH;
	}

	public String getXHFMC() {
		return XHFMC;
	}

	public void setXHFMC(String XHFMC) {
		this.XHFMC = XHFMC;
	}

	public String getXHF_DZ() {
		return XHF_DZ;
	}

	public void setXHF_DZ(String XHF_DZ) {
		this.XHF_DZ = XHF_DZ;
	}

	public String getXHF_DH() {
		return XHF_DH;
	}

	public void setXHF_DH(String XHF_DH) {
		this.XHF_DH = XHF_DH;
	}

	public String getXHF_YHZH() {
		return XHF_YHZH;
	}

	public void setXHF_YHZH(String XHF_YHZH) {
		this.XHF_YHZH = XHF_YHZH;
	}

	public String getGHF_YHZH() {
		return GHF_YHZH;
	}

	public void setGHF_YHZH(String GHF_YHZH) {
		this.GHF_YHZH = GHF_YHZH;
	}

	public String getGHF_SJ() {
		return GHF_SJ;
	}

	public void setGHF_SJ(String GHF_SJ) {
		this.GHF_SJ = GHF_SJ;
	}

	public String getGHF_DZ() {
		return GHF_DZ;
	}

	public void setGHF_DZ(String GHF_DZ) {
		this.GHF_DZ = GHF_DZ;
	}

	public String getGHF_NSRSBH() {
		return GHF_NSRSBH;
	}

	public void setGHF_NSRSBH(String GHF_NSRSBH) {
		this.GHF_NSRSBH = GHF_NSRSBH;
	}

	public String getGHF_EMAIL() {
		return GHF_EMAIL;
	}

	public void setGHF_EMAIL(String GHF_EMAIL) {
		this.GHF_EMAIL = GHF_EMAIL;
	}

	public String getGHFMC() {
		return GHFMC;
	}

	public void setGHFMC(String GHFMC) {
		this.GHFMC = GHFMC;
	}

	public String getGHFQYLX() {
		return GHFQYLX;
	}

	public void setGHFQYLX(String GHFQYLX) {
		this.GHFQYLX = GHFQYLX;
	}

	public String getKPY() {
		return KPY;
	}

	public void setKPY(String KPY) {
		this.KPY = KPY;
	}

	public String getSKY() {
		return SKY;
	}

	public void setSKY(String SKY) {
		this.SKY = SKY;
	}

	public String getFHR() {
		return FHR;
	}

	public void setFHR(String FHR) {
		this.FHR = FHR;
	}

	public String getKPLX() {
		return KPLX;
	}

	public void setKPLX(String KPLX) {
		this.KPLX = KPLX;
	}

	public String getCZDM() {
		return CZDM;
	}

	public void setCZDM(String CZDM) {
		this.CZDM = CZDM;
	}

	public String getYFP_DM() {
		return YFP_DM;
	}

	public void setYFP_DM(String YFP_DM) {
		this.YFP_DM = YFP_DM;
	}

	public String getYFP_HM() {
		return YFP_HM;
	}

	public void setYFP_HM(String YFP_HM) {
		this.YFP_HM = YFP_HM;
	}

	public String getQD_BZ() {
		return QD_BZ;
	}

	public void setQD_BZ(String QD_BZ) {
		this.QD_BZ = QD_BZ;
	}

	public String getKPHJJE() {
		return KPHJJE;
	}

	public void setKPHJJE(String KPHJJE) {
		this.KPHJJE = KPHJJE;
	}

	public String getHJBHSJE() {
		return HJBHSJE;
	}

	public void setHJBHSJE(String HJBHSJE) {
		this.HJBHSJE = HJBHSJE;
	}

	public String getHJSE() {
		return HJSE;
	}

	public void setHJSE(String HJSE) {
		this.HJSE = HJSE;
	}

	public String getBZ() {
		return BZ;
	}

	public void setBZ(String BZ) {
		this.BZ = BZ;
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
