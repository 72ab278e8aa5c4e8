/*
 * Declares the company-creation operation exposed under code omns.welfarepoint.create; unlike the
 * point services, it does not extend BaseService.
 */
package com.talvibex.laser.service.adapter.flj.service;

import com.talvibex.laser.service.adapter.flj.pojo.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/***公司创建 服务编号 efuli.welfarepoint.corp.create
 */
@ApiService(id = "sendCompanyCreateService", name = "公司创建", description = "公司创建服务")
public interface SendCompanyCreateService {

    /**
     * Takes a user-info record and returns a JSON string whose state key reports success or error.
     */
    @ApiMethod(code = "omns.welfarepoint.create", name = "公司创建", paramStr = "umUserinfo", description = "公司创建服务")
    String sendCompanyCreate(UmUserinfo umUserinfo) throws ApiException;


}
