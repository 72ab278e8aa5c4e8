package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaSserlistDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaSserlist;

import java.util.List;
import java.util.Map;

/**
 * 商品配额用户使用明细
 *
 */
@ApiService(id = "stSalequotaSserlistService", name = "商品配额用户使用明细", description = "商品配额用户使用明细服务")
public interface StSalequotaSserlistService extends BaseService{


    /**
     * 保存商品配额用户使用明细信息
	 * @param stSalequotaSserlistDomain 商品配额用户使用明细信息
     * @return String
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.saveSalequotaSserlist", name = "商品配额用户使用明细新增", paramStr = "stSalequotaSserlistDomain", description = "商品配额用户使用明细新增")
    String saveSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) throws ApiException;

    /**
     * 商品配额用户使用明细批量新增
     *
     * @param stSalequotaSserlistDomainList
     * @return String
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.saveSalequotaSserlistBatch", name = "商品配额用户使用明细批量新增", paramStr = "stSalequotaSserlistDomainList", description = "商品配额用户使用明细批量新增")
    String saveSalequotaSserlistBatch(List<StSalequotaSserlistDomain> stSalequotaSserlistDomainList) throws ApiException;

    /**
     * 根据Id更新商品配额用户使用明细状态
     *
     * @param salequotaUserlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.updateSalequotaSserlistState", name = "商品配额用户使用明细状态更新ID", paramStr = "salequotaUserlistId,dataState,oldDataState,map", description = "商品配额用户使用明细状态更新ID")
    void updateSalequotaSserlistState(Integer salequotaUserlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据Code更新商品配额用户使用明细状态
     *
     * @param tenantCode
     * @param salequotaUserlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.updateSalequotaSserlistStateByCode", name = "商品配额用户使用明细状态更新CODE", paramStr = "tenantCode,salequotaUserlistCode,dataState,oldDataState,map", description = "商品配额用户使用明细状态更新CODE")
    void updateSalequotaSserlistStateByCode(String tenantCode, String salequotaUserlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据Id修改商品配额用户使用明细信息
     *
     * @param stSalequotaSserlistDomain 商品配额用户使用明细信息
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.updateSalequotaSserlist", name = "商品配额用户使用明细修改", paramStr = "stSalequotaSserlistDomain", description = "商品配额用户使用明细修改")
    void updateSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) throws ApiException;

    /**
     * 根据Id获取商品配额用户使用明细信息
     *
     * @param salequotaUserlistId 商品配额用户使用明细信息ID
     * @return StSalequotaSserlist 商品配额用户使用明细信息
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.getSalequotaSserlist", name = "根据ID获取商品配额用户使用明细", paramStr = "salequotaUserlistId", description = "根据ID获取商品配额用户使用明细")
    StSalequotaSserlist getSalequotaSserlist(Integer salequotaUserlistId);

    /**
     * 根据Id删除商品配额用户使用明细信息
     *
     * @param salequotaUserlistId 商品配额用户使用明细信息ID
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.deleteSalequotaSserlist", name = "根据ID删除商品配额用户使用明细", paramStr = "salequotaUserlistId", description = "根据ID删除商品配额用户使用明细")
    void deleteSalequotaSserlist(Integer salequotaUserlistId) throws ApiException;


    /**
     * 商品配额用户使用明细信息分页查询
     *
     * @param map
     * @return QueryResult 商品配额用户使用明细信息
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.querySalequotaSserlistPage", name = "商品配额用户使用明细分页查询", paramStr = "map", description = "商品配额用户使用明细分页查询")
    QueryResult<StSalequotaSserlist> querySalequotaSserlistPage(Map<String, Object> map);

    /**
     * 根据code获取商品配额用户使用明细信息
     *
     * @param tenantCode
     * @param salequotaUserlistCode
     * @return StSalequotaSserlist 商品配额用户使用明细信息
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.getSalequotaSserlistByCode", name = "根据code获取商品配额用户使用明细", paramStr = "tenantCode,salequotaUserlistCode", description = "根据code获取商品配额用户使用明细")
    StSalequotaSserlist getSalequotaSserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException;

    /**
     * 根据code删除商品配额用户使用明细信息
     *
     * @param tenantCode
     * @param salequotaUserlistCode
     */
    @ApiMethod(code = "saleforecast.StSalequotaSserlist.deleteSalequotaSserlistByCode", name = "根据code删除商品配额用户使用明细", paramStr = "tenantCode,salequotaUserlistCode", description = "根据code删除商品配额用户使用明细")
    void deleteSalequotaSserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException;

}
