/*
 * Implements ExInvoiceService on InvoiceBaseService with no methods of its own, adding only a
 * log-code prefix and a logger, so all its behavior is inherited.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.ext.maihe.api.ExInvoiceService;
import com.talvibex.laser.service.ext.maihe.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {

    private String SYS_CODE = "maihe.ExEsbServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);

}
