/*
 * Exposes one paged query over the members of a tenant's enterprise account to the service bus.
 * Results are a QueryResult of EmployeeInfo entries taken from the signing API.
 */
package com.talvibex.laser.bus.ext.data.sign.service;

import com.fasc.open.api.v5_1.res.org.EmployeeInfo;
import com.talvibex.laser.bus.ext.data.sign.request.QueryMemberDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

/**
 * Registered under the orgService id. The paramStr value names the single domain parameter that
 * the method signature takes.
 */
@ApiService(id = "orgService",name = "组织管理服务接口",description = "组织管理服务接口")
public interface OrgService {

    /**
     * 查询企业下的成员列表
     */
    @ApiMethod(code = "busdata.orgService.queryMember", name = "查询企业下的成员列表", paramStr = "domain", description = "查询企业下的成员列表")
    public QueryResult<EmployeeInfo> queryMember(QueryMemberDomain domain);

}
