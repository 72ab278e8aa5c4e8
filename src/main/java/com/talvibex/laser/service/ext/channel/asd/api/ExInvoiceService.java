package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 
 * 
 *  Type interface
 *   类名称  {@link ExInvoiceService}
 */     
@ApiService(id="exInvoice",name="发票同步内部",description="")
public interface ExInvoiceService {
    
}
