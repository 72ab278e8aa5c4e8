/*
 * Declares the API for resend apis and their conf records under the service id
 * rsRessendApiService. Each @ApiMethod binds one method to a code such as
 * rs.ressendApi.saveRessendApi, and paramStr names that method's parameters in declaration order.
 * Both record kinds get the same operations: single and batch save, state change by id or by
 * tenant and code, full update, get, delete by id or code, and paged query.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsRessendApiDomain;
import com.talvibex.laser.service.resources.domain.RsRessendApiconfDomain;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;

import java.util.List;
import java.util.Map;

/**
 * Resource send apis (which api a goods flow record of a business type goes to) and their conditions;
 * the same shape as RsChannelsendApiService, whose implementation RsRessendApiServiceImpl mirrors.
 */
@ApiService(id = "rsRessendApiService", name = "资源发送API", description = "资源发送API服务")
public interface RsRessendApiService extends BaseService {
    /**
     * Returns one String. The batch form below also returns a single String for the whole list,
     * not one per record.
     */
    @ApiMethod(code = "rs.ressendApi.saveRessendApi", name = "资源发送API新增", paramStr = "rsRessendApiDomain", description = "资源发送API新增")
    public String saveRessendApi(RsRessendApiDomain rsRessendApiDomain) throws ApiException;
    @ApiMethod(code = "rs.ressendApi.saveRessendApiBatch", name = "资源发送API批量新增", paramStr = "rsRessendApiDomainList", description = "资源发送API批量新增")
    public String saveRessendApiBatch(List<RsRessendApiDomain> rsRessendApiDomainList) throws ApiException;
    /**
     * dataState is the target state and oldDataState the state the row is expected to hold.
     * paramStr calls the fourth parameter map, while the Java parameter is named paramMap.
     */
    @ApiMethod(code = "rs.ressendApi.updateRessendApiState", name = "资源发送API状态更新ID", paramStr = "ressendApiId,dataState,oldDataState,map", description = "资源发送API状态更新ID")
    public void updateRessendApiState(Integer ressendApiId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
     * The record code always travels with a tenant code, so the state change is scoped to one
     * tenant.
     */
    @ApiMethod(code = "rs.ressendApi.updateRessendApiStateByCode", name = "资源发送API状态更新CODE", paramStr = "tenantCode,ressendApiCode,dataState,oldDataState,map", description = "资源发送API状态更新CODE")
    public void updateRessendApiStateByCode(String tenantCode,String ressendApiCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    @ApiMethod(code = "rs.ressendApi.updateRessendApi", name = "资源发送API修改", paramStr = "rsRessendApiDomain", description = "资源发送API修改")
    public void updateRessendApi(RsRessendApiDomain rsRessendApiDomain) throws ApiException;
    /**
     * Unlike most methods here, this declares no ApiException. It returns the model type
     * RsRessendApi, not a domain object.
     */
    @ApiMethod(code = "rs.ressendApi.getRessendApi", name = "根据ID获取资源发送API", paramStr = "ressendApiId", description = "根据ID获取资源发送API")
    public RsRessendApi getRessendApi(Integer ressendApiId);

    @ApiMethod(code = "rs.ressendApi.deleteRessendApi", name = "根据ID删除资源发送API", paramStr = "ressendApiId", description = "根据ID删除资源发送API")
    public void deleteRessendApi(Integer ressendApiId) throws ApiException;
    /**
     * Filters and paging go in one untyped map. The QueryResult pairs the page's list with paging
     * data.
     */
    @ApiMethod(code = "rs.ressendApi.queryRessendApiPage", name = "资源发送API分页查询", paramStr = "map", description = "资源发送API分页查询")
    public QueryResult<RsRessendApi> queryRessendApiPage(Map<String, Object> map);
    /**
     * Lookup by code needs the tenant code as well, in the order given in paramStr.
     */
    @ApiMethod(code = "rs.ressendApi.getRessendApiByCode", name = "根据code获取资源发送API", paramStr = "tenantCode,ressendApiCode", description = "根据code获取资源发送API")
    public RsRessendApi getRessendApiByCode(String tenantCode,String ressendApiCode)throws ApiException;

    /**
     * Delete by code is keyed by the same tenant and code pair as the lookup above.
     */
    @ApiMethod(code = "rs.ressendApi.deleteRessendApiByCode", name = "根据code删除资源发送API", paramStr = "tenantCode,ressendApiCode", description = "根据code删除资源发送API")
    public void deleteRessendApiByCode(String tenantCode,String ressendApiCode) throws ApiException;
    /**
     * The conf methods share the rs.ressendApi prefix. Only their codes, which contain Apiconf,
     * tell them apart from the api methods, because their name and description texts repeat those
     * of saveRessendApi.
     */
    @ApiMethod(code = "rs.ressendApi.saveRessendApiconf", name = "资源发送API新增", paramStr = "rsRessendApiconfDomain", description = "资源发送API新增")
    public String saveRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain) throws ApiException;


    /**
     * Takes a list of conf domains and returns one String for the whole batch.
     */
    @ApiMethod(code = "rs.ressendApi.saveRessendApiconfBatch", name = "资源发送API批量新增", paramStr = "rsRessendApiconfDomainList", description = "资源发送API批量新增")
    public String saveRessendApiconfBatch(List<RsRessendApiconfDomain> rsRessendApiconfDomainList) throws ApiException;
    /**
     * Same parameter shape as updateRessendApiState, with a conf id in place of the api id.
     */
    @ApiMethod(code = "rs.ressendApi.updateRessendApiconfState", name = "资源发送API状态更新ID", paramStr = "ressendApiconfId,dataState,oldDataState,map", description = "资源发送API状态更新ID")
    public void updateRessendApiconfState(Integer ressendApiconfId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    @ApiMethod(code = "rs.ressendApi.updateRessendApiconfStateByCode", name = "资源发送API状态更新CODE", paramStr = "tenantCode,ressendApiconfCode,dataState,oldDataState,map", description = "资源发送API状态更新CODE")
    public void updateRessendApiconfStateByCode(String tenantCode,String ressendApiconfCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.ressendApi.updateRessendApiconf", name = "资源发送API修改", paramStr = "rsRessendApiconfDomain", description = "资源发送API修改")
    public void updateRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain) throws ApiException;

    /**
     * Like getRessendApi, this declares no ApiException and returns the model type.
     */
    @ApiMethod(code = "rs.ressendApi.getRessendApiconf", name = "根据ID获取资源发送API", paramStr = "ressendApiconfId", description = "根据ID获取资源发送API")
    public RsRessendApiconf getRessendApiconf(Integer ressendApiconfId);

    @ApiMethod(code = "rs.ressendApi.deleteRessendApiconf", name = "根据ID删除资源发送API", paramStr = "ressendApiconfId", description = "根据ID删除资源发送API")
    public void deleteRessendApiconf(Integer ressendApiconfId) throws ApiException;

    /**
     * Paged query over conf records, using the same single-map form as queryRessendApiPage.
     */
    @ApiMethod(code = "rs.ressendApi.queryRessendApiconfPage", name = "资源发送API分页查询", paramStr = "map", description = "资源发送API分页查询")
    public QueryResult<RsRessendApiconf> queryRessendApiconfPage(Map<String, Object> map);
    @ApiMethod(code = "rs.ressendApi.getRessendApiconfByCode", name = "根据code获取资源发送API", paramStr = "tenantCode,ressendApiconfCode", description = "根据code获取资源发送API")
    public RsRessendApiconf getRessendApiconfByCode(String tenantCode,String ressendApiconfCode)throws ApiException;

    /**
     * Deletes one conf record picked by tenant and conf code.
     */
    @ApiMethod(code = "rs.ressendApi.deleteRessendApiconfByCode", name = "根据code删除资源发送API", paramStr = "tenantCode,ressendApiconfCode", description = "根据code删除资源发送API")
    public void deleteRessendApiconfByCode(String tenantCode,String ressendApiconfCode) throws ApiException;
   

}
