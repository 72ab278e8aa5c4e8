/*
 * Declares the employee-creation operation exposed under code omns.corp.create, which takes a user
 * record and returns a string.
 */
package com.talvibex.laser.service.adapter.flj.service;

import com.talvibex.laser.service.adapter.flj.pojo.UmUser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 福利金服务调用
 */
@ApiService(id = "yfSaveCorpService", name = "福利金员工创建接口", description = "创建员工")
public interface YfSaveCorpService {

    /**
     * Failure may be signalled by throwing ApiException.
     */
    @ApiMethod(code = "omns.corp.create", name = "创建员工", paramStr = "umUser", description = "创建员工")
    String saveCorp(UmUser umUser) throws ApiException;

}
