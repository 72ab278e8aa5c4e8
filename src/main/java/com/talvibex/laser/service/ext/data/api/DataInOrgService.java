/*
 * Declares the company sync contract. Create and update take an OrgCompanyReDomain, a state change
 * takes a Map<String, Object>, and all three return String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.OrgCompanyReDomain;

import java.util.Map;

/**
 * Codes use the prefix data.inOrg followed by the Java method name, and the paramStr of each
 * method names its single parameter.
 */
@ApiService(id = "dataInOrgService", name = "组织", description = "外向内同步")
public interface DataInOrgService {


    /**
     * 入口编号：data.inOrg.saveSendCompany
     * 机构同步
     */
    @ApiMethod(code = "data.inOrg.saveSendCompany", name = "机构同步", paramStr = "orgCompanyReDomain", description = "")
    String saveSendCompany(OrgCompanyReDomain orgCompanyReDomain);

    /**
     * 入口编号：data.inOrg.updateSendCompany
     * 机构更新同步
     */
    @ApiMethod(code = "data.inOrg.updateSendCompany", name = "机构更新同步", paramStr = "orgCompanyReDomain", description = "")
    String updateSendCompany(OrgCompanyReDomain orgCompanyReDomain);

    /**
     * 入口编号：data.inOrg.updateSendCompanyState
     * 机构状态
     */
    @ApiMethod(code = "data.inOrg.updateSendCompanyState", name = "机构状态", paramStr = "map", description = "")
    String updateSendCompanyState(Map<String, Object> map);
}
