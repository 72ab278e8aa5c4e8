/*
 * Declares a service contract, registered through the ApiService annotation, whose single
 * operation takes string key-value pairs and returns a string.
 */
package com.talvibex.laser.service.adapter.dx.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

@ApiService(id = "dxService", name = "短信服务", description = "短信服务")
public interface DxService {

    /**
     * All request fields arrive in one string map; errors are signalled by ApiException.
     */
    @ApiMethod(code = "omns.dx.sendingSMS", name = "短信发送", paramStr = "map", description = "短信发送")
    public String sendingSMS(Map<String, String> map)throws ApiException;
}
