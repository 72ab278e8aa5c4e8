// Stands in for com.aisino.api.bean.REQUEST_FPXXXZ_NEW of the Aisino e-invoice SDK (not served by Maven Central):
// an invoice download request (platform, request number, taxpayer, download kind, order number).
package com.aisino.api.bean;

public class REQUEST_FPXXXZ_NEW {

	private String DSPTBM;

	private String FPQQLSH;

	private String NSRSBH;

	private String PDF_XZFS;

	private String DDH;

	public String getDSPTBM() {
		return DSPTBM;
	}

	public void setDSPTBM(String DSPTBM) {
		this.DSPTBM = DSPTBM;
	}

	public String getFPQQLSH() {
		return FPQQLSH;
	}

	public void setFPQQLSH(String FPQQLSH) {
		this.FPQQLSH = FPQQLSH;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public void setNSRSBH(String NSRSBH) {
		this.NSRSBH = NSRSBH;
	}

	public String getPDF_XZFS() {
		return PDF_XZFS;
	}

	public void setPDF_XZFS(String PDF_XZFS) {
		this.PDF_XZFS = PDF_XZFS;
	}

	public String getDDH() {
		return DDH;
	}

	public void setDDH(String DDH) {
		this.DDH = DDH;
	}

}
