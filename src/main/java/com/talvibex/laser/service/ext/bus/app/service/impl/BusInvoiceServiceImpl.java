/*
 * Satisfies the invoice interface with three handlers that neither read their argument nor call
 * into InvoiceBaseService, so no invoice data leaves this class.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.ext.bus.app.service.BusInvoiceService;
import com.talvibex.laser.service.ext.bus.app.supbase.InvoiceBaseService;

/**
 * Invoice push handlers; every method returns null for any input, including null.
 */
public class  BusInvoiceServiceImpl extends InvoiceBaseService 
implements BusInvoiceService{
	private String SYS_CODE = "app.BusInvoiceServiceImpl";
	/**
	 * Callers get null rather than "success" or "error", so only a null check can detect this
	 * outcome.
	 */
	@Override
	public String sendInvoice(InvInvlist invInvlist) {
		return null;
		
	}

	@Override
	public String sendInvoiceApplyOk(InvInvlist invInvlist) {
		return null;
	}

	@Override
	public String sendInvoiceCannel(InvInvlist invInvlist) {
		return null;
	}
	


}
