/*
 * Declares the remote API for CrpUrechargeconf records, which the annotations name as a user's
 * shared credit quota. Saves and updates take CrpUrechargeconfDomain, while reads return
 * CrpUrechargeconf or a paged QueryResult of it. Every method is exposed under the crp.send
 * prefix, and its paramStr repeats the Java parameter names in order. Records are addressed by
 * urechargeConfId or by tenantCode plus urechargeConfCode, the same two keys the model class
 * carries.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpUrechargeconfDomain;
import com.talvibex.laser.service.crp.model.CrpUrechargeconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "crpUrechargeconfService", name = "用户信用共享额度", description = "用户信用共享额度服务")
public interface CrpUrechargeconfService extends BaseService {

    @ApiMethod(code = "crp.send.savecrpUrechargeconf", name = "用户信用共享额度新增", paramStr = "crpUrechargeconfDomain", description = "用户信用共享额度新增")
    public String savecrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain) throws ApiException;

    /**
     * Batch counterpart of the single save; both return a String.
     */
    @ApiMethod(code = "crp.send.savecrpUrechargeconfBatch", name = "用户信用共享额度批量新增", paramStr = "crpUrechargeconfDomainList", description = "用户信用共享额度批量新增")
    public String savecrpUrechargeconfBatch(List<CrpUrechargeconfDomain> crpUrechargeconfDomainList) throws ApiException;

    /**
     * Carries the new dataState, the prior oldDataState and an extra map together in one call,
     * keyed by ID.
     */
    @ApiMethod(code = "crp.send.updatecrpUrechargeconfState", name = "用户信用共享额度状态更新ID", paramStr = "urechargeConfId,dataState,oldDataState,map", description = "用户信用共享额度状态更新ID")
    public void updatecrpUrechargeconfState(Integer urechargeConfId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * Makes the same state change as the ID form, but finds the target by tenant and code.
     */
    @ApiMethod(code = "crp.send.updatecrpUrechargeconfStateByCode", name = "用户信用共享额度状态更新CODE", paramStr = "tenantCode,urechargeConfCode,dataState,oldDataState,map", description = "用户信用共享额度状态更新CODE")
    public void updatecrpUrechargeconfStateByCode(String tenantCode, String urechargeConfCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "crp.send.updatecrpUrechargeconf", name = "用户信用共享额度修改", paramStr = "crpUrechargeconfDomain", description = "用户信用共享额度修改")
    public void updatecrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain) throws ApiException;

    /**
     * Like the paged query, this declares no ApiException; every other method here declares it.
     */
    @ApiMethod(code = "crp.send.getcrpUrechargeconf", name = "根据ID获取用户信用共享额度", paramStr = "urechargeConfId", description = "根据ID获取用户信用共享额度")
    public CrpUrechargeconf getcrpUrechargeconf(Integer urechargeConfId);

    @ApiMethod(code = "crp.send.deletecrpUrechargeconf", name = "根据ID删除用户信用共享额度", paramStr = "urechargeConfId", description = "根据ID删除用户信用共享额度")
    public void deletecrpUrechargeconf(Integer urechargeConfId) throws ApiException;

    /**
     * Filters and paging values all travel in the one map parameter.
     */
    @ApiMethod(code = "crp.send.querycrpUrechargeconfPage", name = "用户信用共享额度分页查询", paramStr = "map", description = "用户信用共享额度分页查询")
    public QueryResult<CrpUrechargeconf> querycrpUrechargeconfPage(Map<String, Object> map);

    @ApiMethod(code = "crp.send.getcrpUrechargeconfByCode", name = "根据code获取用户信用共享额度", paramStr = "tenantCode,urechargeConfCode", description = "根据code获取用户信用共享额度")
    public CrpUrechargeconf getcrpUrechargeconfByCode(String tenantCode, String urechargeConfCode)
            throws ApiException;

    /**
     * Deletes by the tenant and code pair, the same parameters getcrpUrechargeconfByCode takes.
     */
    @ApiMethod(code = "crp.send.deletecrpUrechargeconfByCode", name = "根据code删除用户信用共享额度", paramStr = "tenantCode,urechargeConfCode", description = "根据code删除用户信用共享额度")
    public void deletecrpUrechargeconfByCode(String tenantCode, String urechargeConfCode) throws ApiException;

}
