/*
 * Holds one send-goods record: a send-goods code, a package bill number, and four dates named
 * gmtUse, gmtVaild, sendgoodsGetdate and sendgoodsVaildate. The accessors pass each value through
 * with no checks, so unset dates stay null and no order between the dates is enforced.
 */
package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class SgSendgoodsDomain extends BaseDomain {
	/**
	 * Each Date is kept by reference, so mutating it after calling its setter changes this bean as
	 * well.
	 */
	private Date gmtUse;
	private Date gmtVaild;
	private String packageBillno;
	private String sendgoodsCode;
	private Date sendgoodsGetdate;
	private Date sendgoodsVaildate;

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}

	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}

	public Date getSendgoodsVaildate() {
		return sendgoodsVaildate;
	}

	public void setSendgoodsVaildate(Date sendgoodsVaildate) {
		this.sendgoodsVaildate = sendgoodsVaildate;
	}
}
