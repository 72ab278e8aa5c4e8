/*
 * Declares the remote service contract for goods-quota user usage detail records, built on
 * BaseService. A record can be saved singly or in a batch, updated, read, deleted, or moved to a
 * new data state, addressed either by integer id or by tenant code plus record code. Paged listing
 * takes a free-form parameter map. The save methods return a String, and the state-change methods
 * take both the new and the old data state plus an extra map. Nothing in the interface orders the
 * calls, so each operation stands alone.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaUserlistDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaUserlist;

import java.util.List;
import java.util.Map;

@ApiService(id = "stSalequotaUserlistService", name = "商品配额用户使用明细", description = "商品配额用户使用明细服务")
public interface StSalequotaUserlistService extends BaseService {
    /**
     * 商品配额用户使用明细新增
     * @param stSalequotaUserlistDomain
     * @return String
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.saveSalequotaUserlist", name = "商品配额用户使用明细新增", paramStr = "stSalequotaUserlistDomain", description = "商品配额用户使用明细新增")
    String saveSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) throws ApiException;

    /**
     * 商品配额用户使用明细批量新增
     * @param stSalequotaUserlistDomainList
     * @return String
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.saveSalequotaUserlistBatch", name = "商品配额用户使用明细批量新增", paramStr = "stSalequotaUserlistDomainList", description = "商品配额用户使用明细批量新增")
    String saveSalequotaUserlistBatch(List<StSalequotaUserlistDomain> stSalequotaUserlistDomainList) throws ApiException;

    /**
     * 商品配额用户使用明细状态更新ID
     * @param salequotaUserlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.updateSalequotaUserlistState", name = "商品配额用户使用明细状态更新ID", paramStr = "salequotaUserlistId,dataState,oldDataState,map", description = "商品配额用户使用明细状态更新ID")
    void updateSalequotaUserlistState(Integer salequotaUserlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品配额用户使用明细状态更新CODE
     * @param tenantCode
     * @param salequotaUserlistCode
     * @param dataState
     * @param oldDatastate
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.updateSalequotaUserlistStateByCode", name = "商品配额用户使用明细状态更新CODE", paramStr = "tenantCode,salequotaUserlistCode,dataState,oldDataState,map", description = "商品配额用户使用明细状态更新CODE")
    void updateSalequotaUserlistStateByCode(String tenantCode, String salequotaUserlistCode, Integer dataState, Integer oldDatastate, Map<String, Object> map) throws ApiException;

    /**
     * 商品配额用户使用明细修改
     * @param stSalequotaUserlistDomain
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.updateSalequotaUserlist", name = "商品配额用户使用明细修改", paramStr = "stSalequotaUserlistDomain", description = "商品配额用户使用明细修改")
    void updateSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) throws ApiException;

    /**
     * 根据ID获取商品配额用户使用明细
     * @param salequotaUserlistId
     * @return StSalequotaUserlist
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.getSalequotaUserlist", name = "根据ID获取商品配额用户使用明细", paramStr = "salequotaUserlistId", description = "根据ID获取商品配额用户使用明细")
    StSalequotaUserlist getSalequotaUserlist(Integer salequotaUserlistId);

    /**
     * 根据ID删除商品配额用户使用明细
     * @param salequotaUserlistId
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.deleteSalequotaUserlist", name = "根据ID删除商品配额用户使用明细", paramStr = "salequotaUserlistId", description = "根据ID删除商品配额用户使用明细")
    void deleteSalequotaUserlist(Integer salequotaUserlistId) throws ApiException;

    /**
     * 商品配额用户使用明细分页查询
     * @param map
     * @return QueryResult<StSalequotaUserlist>
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.querySalequotaUserlistPage", name = "商品配额用户使用明细分页查询", paramStr = "map", description = "商品配额用户使用明细分页查询")
    QueryResult<StSalequotaUserlist> querySalequotaUserlistPage(Map<String, Object> map);

    /**
     * 根据code获取商品配额用户使用明细
     * @param tenantCode
     * @param salequotaUserlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.getSalequotaUserlistByCode", name = "根据code获取商品配额用户使用明细", paramStr = "tenantCode,salequotaUserlistCode", description = "根据code获取商品配额用户使用明细")
    StSalequotaUserlist getSalequotaUserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException;

    /**
     * 根据code删除商品配额用户使用明细
     * @param tenantCode
     * @param salequotaUserlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "saleforecast.StSalequotaUserlist.deleteSalequotaUserlistByCode", name = "根据code删除商品配额用户使用明细", paramStr = "tenantCode,salequotaUserlistCode", description = "根据code删除商品配额用户使用明细")
    void deleteSalequotaUserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException;

}
