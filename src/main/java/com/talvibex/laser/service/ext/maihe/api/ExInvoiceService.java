/*
 * Registers the exInvoice service id; the interface declares no methods.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "exInvoice", name = "发票同步内部", description = "")

public interface ExInvoiceService {
}
