package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpdis;

import java.util.List;
import java.util.Map;

/**
 * <p> 快递接口 </p>
 *
 */
@ApiService(id="wlFreightExpdisService",name="快递",description="快递服务")
public interface WlFreightExpdisService extends BaseService {

    /**
     * <p>快递添加</p>
     *
     * @param wlFreightExpdisDomain 类型
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.saveFreightExpdis", name = "快递新增", paramStr = "wlFreightExpdisDomain", description = "快递新增")
    String saveFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException;

    /**
     * <p>快递批量添加</p>
     *
     * @param wlFreightExpdisDomainList 多个类型的List<>
     * @return
     */
    @ApiMethod(code = "wl.freight.saveFreightExpdisBatch", name = "快递批量新增", paramStr = "wlFreightExpdisDomainList", description = "快递批量新增")
    String saveFreightExpdisBatch(List<WlFreightExpdisDomain> wlFreightExpdisDomainList) throws ApiException;

    /**
     * <p>快递更新状态根据ID</p>
     *
     * @param freightExpdisId 类型id
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdisState", name = "快递状态更新ID", paramStr = "freightExpdisId,dataState,oldDataState,map", description = "快递状态更新ID")
    void updateFreightExpdisState(Integer freightExpdisId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>快递更新状态根据freightExpdisCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpdisCode 类型freightExpdisCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdisStateByCode", name = "快递状态更新CODE", paramStr = "tenantCode,freightExpdisCode,dataState,oldDataState,map", description = "快递状态更新CODE")
    void updateFreightExpdisStateByCode(String tenantCode, String freightExpdisCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>快递修改</p>
     *
     * @param wlFreightExpdisDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdis", name = "快递修改", paramStr = "wlFreightExpdisDomain", description = "快递修改")
    void updateFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException;

    /**
     * <p>快递获取 根据ID</p>
     *
     * @param freightExpdisId 类型id
     * @return WlFreightExpdis
     */
    @ApiMethod(code = "wl.freight.getFreightExpdis", name = "根据ID获取快递", paramStr = "freightExpdisId", description = "根据ID获取快递")
    WlFreightExpdis getFreightExpdis(Integer freightExpdisId);

    /**
     * <p>快递删除 根据ID</p>
     *
     * @param freightExpdisId 类型id
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpdis", name = "根据ID删除快递", paramStr = "freightExpdisId", description = "根据ID删除快递")
    void deleteFreightExpdis(Integer freightExpdisId) throws ApiException;

    /**
     * <p>快递分页查询</p>
     *
     * @param map 类型
     * @return QueryResult<WlFreightExpdis>
     */
    @ApiMethod(code = "wl.freight.queryFreightExpdisPage", name = "快递分页查询", paramStr = "map", description = "快递分页查询")
    QueryResult<WlFreightExpdis> queryFreightExpdisPage(Map<String, Object> map);

    /**
     * <p>快递获取 根据tenantCode+freightExpdisCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpdisCode 类型freightExpdisCode
     * @return WlFreightExpdis
     */
    @ApiMethod(code = "wl.freight.getFreightExpdisByCode", name = "根据code获取快递", paramStr = "tenantCode,freightExpdisCode", description = "根据code获取快递")
    WlFreightExpdis getFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException;

    /**
     * <p>快递删除 根据tenantCode+freightExpdisCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpdisCode 类型freightExpdisCode
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpdisByCode", name = "根据code删除快递", paramStr = "tenantCode,freightExpdisCode", description = "根据code删除快递")
    void deleteFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException;
}
