/*
 * Invoice service that adds nothing of its own beyond a log prefix and a logger, so all its
 * behaviour comes from InvoiceBaseService.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExInvoiceService;
import com.talvibex.laser.service.ext.bus.data.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {
    private String SYS_CODE = "busdata.ExEsbServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);


}
