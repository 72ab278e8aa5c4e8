/*
 * Registers the ESB service id "exInvoice"; the interface declares no methods.
 */
package com.talvibex.laser.service.ext.channel.yz.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "exInvoice", name = "发票同步内部", description = "")
public interface ExInvoiceService {

}
