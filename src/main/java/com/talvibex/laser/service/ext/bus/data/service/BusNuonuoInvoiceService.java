/*
 * Declares the bus-exposed contract for requesting an invoice. The ApiService and ApiMethod
 * annotations register the interface and its one method under the ids and code given. The method
 * takes the goods lines and the invoice-list header.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;

import java.util.List;

@ApiService(id = "busNuonuoInvoice", name = "诺诺发票", description = "")
public interface BusNuonuoInvoiceService {
	
	/** 请求开具发票
	 * @param invInvlistGoodsList
	 * @param invInvlist
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exInvoice.sendMakeInvoice", name = "请求开具发票", paramStr = "invInvlistGoodsList,invInvlist", description = "请求开具发票")
	public String sendMakeInvoice(
			List<InvInvlistGoods> invInvlistGoodsList,
			InvInvlist invInvlist)
			throws ApiException;

}
