/*
 * Declares an ESB service with two lookups, each taking one SksProjectInfoReqDomain request and
 * returning a String; callers reach them by their ApiMethod codes.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksProjectInfoReqDomain;

/**
 * 项目信息接口
 * 
 *
 */
@ApiService(id = "sksProjectService", name = "事业部绑定白名单", description = "事业部绑定白名单服务")
public interface SksProjectService extends BaseService {


    /**
     * Gets project information for the request's customer, returned as a String rather than a
     * typed model.
     */
    @ApiMethod(code = "sks.SksProject.getProjectByCustomerId", name = "获取查询项目信息", paramStr = "sksProjectInfoReqDomain", description = "项目信息列表请求")
    String getProjectByCustomerId(SksProjectInfoReqDomain sksProjectInfoReqDomain) throws ApiException;

    /**
     * Uses the same request type as the project lookup but has its own code, for contract
     * information.
     */
    @ApiMethod(code = "sks.SksProject.getContractByCustomerId", name = "获取合同信息", paramStr = "sksProjectInfoReqDomain", description = "项目信息列表请求")
    String getContractByCustomerId(SksProjectInfoReqDomain sksProjectInfoReqDomain) throws ApiException;

}
