/*
 * Declares a demonstration service contract registered by @ApiService as "exExample"; each
 * @ApiMethod gives a call code and a paramStr listing the parameter names in the same order as the
 * Java arguments.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;

import java.util.List;

@ApiService(id = "exExample", name = "测试演示", description = "演示用")
public interface ExExampleService {
    @ApiMethod(code = "busdata.exExample.testExample", name = "测试", paramStr = "value,testParam", description = "")
    public String testExample(String value, String testParam)
            throws Exception;

    @ApiMethod(code = "busdata.exExample.testCallService", name = "测试", paramStr = "userinfoOcode,tenantCode", description = "")
    public List<UmUserinfoDomain> testCallService(String userinfoOcode, String tenantCode)
            throws Exception;



}
