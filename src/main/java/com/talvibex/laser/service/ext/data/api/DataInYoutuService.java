/*
 * Declares two inbound notification calls under bus id dataInYoutuService. One takes a raw
 * response string with a tenant code, and the other takes a map.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "dataInYoutuService", name = "优途", description = "外同步内")
public interface DataInYoutuService {
    
    /**
     * resStream is a plain String, so parsing it is left to the implementation.
     */
    @ApiMethod(code = "data.InYoutu.sendOcContract" , name = "点券核销通知", paramStr = "resStream,tenantCode", description = "")
    public String sendOcContract(String resStream,String tenantCode);
    
    @ApiMethod(code = "data.InYoutu.sendRefund" , name = "退券通知地址", paramStr = "map", description = "")
    public String sendRefund(Map<String, Object> map);
}
