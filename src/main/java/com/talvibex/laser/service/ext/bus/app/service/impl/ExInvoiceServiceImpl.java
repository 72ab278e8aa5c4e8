/*
 * Exposes the external invoice send and cancel entry points by extending the invoice base service
 * and implementing the external invoice interface, each taking one invoice list record.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.ext.bus.app.api.ExInvoiceService;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.ext.bus.app.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Both invoice methods return null whatever the input.
 */
public class ExInvoiceServiceImpl extends InvoiceBaseService implements ExInvoiceService {

    /**
     * Prefix for log and error codes, held per instance rather than as a constant.
     */
    private String SYS_CODE = "app.ExInvoiceServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExInvoiceServiceImpl.class);

    public String sendInvoice(InvInvlist invInvlist){
        return null;
    }

    public String sendInvoiceCannel(InvInvlist invInvlist){
        return  null;
    }
}
