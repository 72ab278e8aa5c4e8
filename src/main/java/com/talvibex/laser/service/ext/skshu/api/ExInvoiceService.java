package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发票
 */
@ApiService(id = "exInvoice", name = "发票同步内部", description = "")
public interface ExInvoiceService {
}
