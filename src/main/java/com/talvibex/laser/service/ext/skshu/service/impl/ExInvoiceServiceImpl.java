/*
 * Invoice service implementation whose behaviour all comes from InvoiceBaseService; it adds only
 * its own log prefix and logger.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.ext.skshu.api.ExInvoiceService;
import com.talvibex.laser.service.ext.skshu.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {
	private String SYS_CODE = "SKS.ExEsbServiceImpl";
	private static final  SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);


}
