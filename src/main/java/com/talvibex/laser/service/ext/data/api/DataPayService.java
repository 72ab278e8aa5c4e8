/*
 * Declares an empty service contract with no methods under the id dataPmService.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="dataPmService", name="支付结算", description="")
public interface DataPayService {
}
