/*
 * Declares a bus service contract with two no-argument operations, start and stop, each exposed
 * under its own ApiMethod code. Callers reach them through those codes.
 */
package com.talvibex.laser.service.esserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "esSeverService", name = "es服务", description = "es服务")
public interface EsSeverService extends BaseService{
    @SuppressWarnings("rawtypes")
    @ApiMethod(code = "es.esserver.start", name = "服务启动", paramStr = "", description = "")
    void start() throws ApiException;
    
    @SuppressWarnings("rawtypes")
    @ApiMethod(code = "es.esserver.stop", name = "服务停止", paramStr = "", description = "")
    void stop() throws ApiException;
    

}
