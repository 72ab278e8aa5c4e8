/*
 * Registers a report-data service with the ESB; it declares no methods.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "cdpDaService", name = "报表数据", description = "报表数据")
public interface CdpDaService {

}
