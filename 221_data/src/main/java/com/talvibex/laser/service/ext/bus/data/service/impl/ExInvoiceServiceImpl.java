/*
 * Invoice service that declares only a log code and a logger, and adds no methods beyond those it
 * inherits from InvoiceBaseService.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExInvoiceService;
import com.talvibex.laser.service.ext.bus.data.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * 发票服务实现
 *
 */
public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService
{
	private String SYS_CODE = "busdataweibo.ExEsbServiceImpl";
	private final static SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);


	
}
