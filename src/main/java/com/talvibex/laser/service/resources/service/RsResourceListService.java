/*
 * Declares the resource-detail api under rs.resourceList codes, with each paramStr naming the
 * parameters in order. Details are saved singly or in a batch. They are addressed by integer
 * resourceListId or by the pair tenantCode and resourceListCode for reads, state changes and
 * deletes, and paged through a map. Every write, and the lookup by code, declares ApiException;
 * the lookup by id and the page query do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.model.RsResourceList;

import java.util.List;
import java.util.Map;

/**
 * Unlike several other services here, the by-code methods take tenantCode and resourceListCode as
 * fixed parameters rather than a map. updateResourceListStateByCode mirrors
 * updateResourceListState, taking the new dataState and the oldDataState. saveResourceListBatch
 * returns a single String for the whole list.
 */
@ApiService(id = "rsResourceListService", name = "资源明细", description = "资源明细服务")
public interface RsResourceListService extends BaseService {

	/** 资源明细新增 */
    @ApiMethod(code = "rs.resourceList.saveResourceList", name = "资源明细新增", paramStr = "rsResourceListDomain", description = "")
    String saveResourceList(RsResourceListDomain rsResourceListDomain) throws ApiException;

	/** 资源明细批量新增 */
    @ApiMethod(code = "rs.resourceList.saveResourceListBatch", name = "资源明细批量新增", paramStr = "rsResourceListDomainList", description = "")
    String saveResourceListBatch(List<RsResourceListDomain> rsResourceListDomainList) throws ApiException;

	/** 资源明细状态更新 */
    @ApiMethod(code = "rs.resourceList.updateResourceListState", name = "资源明细状态更新", paramStr = "resourceListId,dataState,oldDataState", description = "")
    void updateResourceListState(Integer resourceListId, Integer dataState, Integer oldDataState) throws ApiException;

	/** 根据code更新资源明细状态 */
    @ApiMethod(code = "rs.resourceList.updateResourceListStateByCode", name = "根据code更新资源明细状态", paramStr = "tenantCode,resourceListCode,dataState,oldDataState", description = "")
    void updateResourceListStateByCode(String tenantCode, String resourceListCode, Integer dataState, Integer oldDataState) throws ApiException;

	/** 资源明细修改 */
    @ApiMethod(code = "rs.resourceList.updateResourceList", name = "资源明细修改", paramStr = "rsResourceListDomain", description = "")
    void updateResourceList(RsResourceListDomain rsResourceListDomain) throws ApiException;

	/** 根据ID获取资源明细 */
    @ApiMethod(code = "rs.resourceList.getResourceList", name = "根据ID获取资源明细", paramStr = "resourceListId", description = "")
    RsResourceList getResourceList(Integer resourceListId);

	/** 根据ID删除资源明细 */
    @ApiMethod(code = "rs.resourceList.deleteResourceList", name = "根据ID删除资源明细", paramStr = "resourceListId", description = "")
    void deleteResourceList(Integer resourceListId) throws ApiException;

	/** 资源明细分页查询 */
    @ApiMethod(code = "rs.resourceList.queryResourceListPage", name = "资源明细分页查询", paramStr = "map", description = "")
    QueryResult<RsResourceList> queryResourceListPage(Map<String, Object> map);

	/** 根据code获取资源明细 */
    @ApiMethod(code = "rs.resourceList.getResourceListByCode", name = "根据code获取资源明细", paramStr = "tenantCode,resourceListCode", description = "")
    RsResourceList getResourceListByCode(String tenantCode, String resourceListCode) throws ApiException;

	/** 根据code删除资源明细 */
    @ApiMethod(code = "rs.resourceList.delResourceListByCode", name = "根据code删除资源明细", paramStr = "tenantCode,resourceListCode", description = "")
    void delResourceListByCode(String tenantCode, String resourceListCode) throws ApiException;
}
