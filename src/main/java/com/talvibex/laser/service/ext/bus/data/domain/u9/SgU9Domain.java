package com.talvibex.laser.service.ext.bus.data.domain.u9;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A receivable of U9 for a send-goods bill (218_data's SqlServerUtils): the OMS bill code, the receivable's date and
 * number, the invoiced amount and the tax invoice number.
 */
public class SgU9Domain {

	private String sendgoodsCode;

	private Date gmtCreate;

	private String docno;

	private BigDecimal fpAmount;

	private String fpNo;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getDocno() {
		return docno;
	}

	public void setDocno(String docno) {
		this.docno = docno;
	}

	public BigDecimal getFpAmount() {
		return fpAmount;
	}

	public void setFpAmount(BigDecimal fpAmount) {
		this.fpAmount = fpAmount;
	}

	public String getFpNo() {
		return fpNo;
	}

	public void setFpNo(String fpNo) {
		this.fpNo = fpNo;
	}
}
