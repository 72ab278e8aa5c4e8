/*
 * Declares the remote API for CmCompany records: each method is published under the code in its
 * ApiMethod annotation, and paramStr lists the argument names in call order. Records are addressed
 * either by integer companyId or by the pair tenantCode plus companyCode. Writes report failure
 * through ApiException, while reads in the implementation return null instead.
 */
package com.talvibex.laser.service.uname.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.uname.domain.CmCompanyDomain;
import com.talvibex.laser.service.uname.model.CmCompany;

import java.util.List;
import java.util.Map;

@ApiService(id = "cmCompanyService", name = "等级设置规则明细", description = "等级设置规则明细服务")
public interface CmCompanyService extends BaseService {

	@ApiMethod(code = "uname.cmCompany.saveCmCompany", name = "等级设置规则明细新增", paramStr = "cmCompanyDomain", description = "等级设置规则明细新增")
    String saveCmCompany(CmCompanyDomain cmCompanyDomain) throws ApiException;

    /**
     * The implementation validates every element before inserting any, inserts them in one batch
     * and returns the companyCode of the last element; a null or empty list returns null.
     */
    @ApiMethod(code = "uname.cmCompany.saveCmCompanyBatch", name = "等级设置规则明细批量新增", paramStr = "cmCompanyDomainList", description = "等级设置规则明细批量新增")
    String saveCmCompanyBatch(List<CmCompanyDomain> cmCompanyDomainList) throws ApiException;

    /**
     * oldDataState is sent alongside dataState, and entries in map are merged over them, so a map
     * key such as dataState replaces the argument.
     */
    @ApiMethod(code = "uname.cmCompany.updateCmCompanyState", name = "等级设置规则明细状态更新ID", paramStr = "companyId,dataState,oldDataState,map", description = "等级设置规则明细状态更新ID")
    void updateCmCompanyState(Integer companyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "uname.cmCompany.updateCmCompanyStateByCode", name = "等级设置规则明细状态更新CODE", paramStr = "tenantCode,companyCode,dataState,oldDataState,map", description = "等级设置规则明细状态更新CODE")
    void updateCmCompanyStateByCode(String tenantCode, String companyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "uname.cmCompany.updateCmCompany", name = "等级设置规则明细修改", paramStr = "cmCompanyDomain", description = "等级设置规则明细修改")
    void updateCmCompany(CmCompanyDomain cmCompanyDomain) throws ApiException;

    @ApiMethod(code = "uname.cmCompany.getCmCompany", name = "根据ID获取等级设置规则明细", paramStr = "companyId", description = "根据ID获取等级设置规则明细")
    CmCompany getCmCompany(Integer companyId);

    @ApiMethod(code = "uname.cmCompany.deleteCmCompany", name = "根据ID删除等级设置规则明细", paramStr = "companyId", description = "根据ID删除等级设置规则明细")
    void deleteCmCompany(Integer companyId) throws ApiException;

    /**
     * The result pairs the matching rows with a record count taken from the same map; either one
     * falls back to null or zero if its query fails.
     */
    @ApiMethod(code = "uname.cmCompany.queryCmCompanyPage", name = "等级设置规则明细分页查询", paramStr = "map", description = "等级设置规则明细分页查询")
    QueryResult<CmCompany> queryCmCompanyPage(Map<String, Object> map);

    @ApiMethod(code = "uname.cmCompany.getCmCompanyByCode", name = "根据code获取等级设置规则明细", paramStr = "tenantCode,companyCode", description = "根据code获取等级设置规则明细")
    CmCompany getCmCompanyByCode(String tenantCode, String companyCode) throws ApiException;

    @ApiMethod(code = "uname.cmCompany.deleteCmCompanyByCode", name = "根据code删除等级设置规则明细", paramStr = "tenantCode,companyCode", description = "根据code删除等级设置规则明细")
    void deleteCmCompanyByCode(String tenantCode, String companyCode) throws ApiException;

    
}
