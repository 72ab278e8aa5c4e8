/*
 * Carries an invoice payload as two lists: ReceivingInvoices headers in OINV and Detailed line
 * items in INV1, each with a plain getter and setter.
 */
package com.talvibex.laser.service.adapter.ucc.model.sendgoodsInvoice;

import java.util.List;

public class Invoices {
	List<ReceivingInvoices> OINV;//主表
	List<Detailed> INV1;//行项目
	public List<ReceivingInvoices> getOINV() {
		return OINV;
	}
	public void setOINV(List<ReceivingInvoices> oINV) {
		OINV = oINV;
	}
	public List<Detailed> getINV1() {
		return INV1;
	}
	public void setINV1(List<Detailed> iNV1) {
		INV1 = iNV1;
	}

}
