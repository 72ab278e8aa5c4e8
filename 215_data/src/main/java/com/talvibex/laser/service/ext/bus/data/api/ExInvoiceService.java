/*
 * Declares the exInvoice API service, labelled internal invoice synchronisation, with no methods.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "exInvoice", name = "发票同步内部", description = "")
public interface ExInvoiceService {
}
