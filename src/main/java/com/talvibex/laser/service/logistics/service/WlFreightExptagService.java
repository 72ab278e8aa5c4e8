package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;

import java.util.List;
import java.util.Map;

/**
 * <p> 物流费用目标范围接口 </p>
 *
 */
@ApiService(id="wlFreightExptagMapperService",name="物流费用目标范围",description="物流费用目标范围服务")
public interface WlFreightExptagService extends BaseService {

    /**
     * <p>物流费用目标范围添加</p>
     *
     * @param wlFreightExptagDomain 类型
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.saveFreightExptag", name = "物流费用目标范围新增", paramStr = "wlFreightExptagDomain", description = "物流费用目标范围新增")
    String saveFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) throws ApiException;

    /**
     * <p>物流费用目标范围批量添加</p>
     *
     * @param wlFreightExptagDomainList 多个类型的List<>
     * @return
     */
    @ApiMethod(code = "wl.freight.saveFreightExptagBatch", name = "物流费用目标范围批量新增", paramStr = "wlFreightExptagDomainList", description = "物流费用目标范围批量新增")
    String saveFreightExptagBatch(List<WlFreightExptagDomain> wlFreightExptagDomainList) throws ApiException;

    /**
     * <p>物流费用目标范围更新状态根据ID</p>
     *
     * @param freightExptagId 类型id
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExptagState", name = "物流费用目标范围状态更新ID", paramStr = "freightExptagId,dataState,oldDataState,map", description = "物流费用目标范围状态更新ID")
    void updateFreightExptagState(Integer freightExptagId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>物流费用目标范围更新状态根据freightExptagCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExptagCode 类型freightExptagCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExptagStateByCode", name = "物流费用目标范围状态更新CODE", paramStr = "tenantCode,freightExptagCode,dataState,oldDataState,map", description = "物流费用目标范围状态更新CODE")
    void updateFreightExptagStateByCode(String tenantCode, String freightExptagCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>物流费用目标范围修改</p>
     *
     * @param wlFreightExptagDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExptag", name = "物流费用目标范围修改", paramStr = "wlFreightExptagDomain", description = "物流费用目标范围修改")
    void updateFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) throws ApiException;

    /**
     * <p>物流费用目标范围获取 根据ID</p>
     *
     * @param freightExptagId 类型id
     * @return WlFreightExptag
     */
    @ApiMethod(code = "wl.freight.getFreightExptag", name = "根据ID获取物流费用目标范围", paramStr = "freightExptagId", description = "根据ID获取物流费用目标范围")
    WlFreightExptag getFreightExptag(Integer freightExptagId);

    /**
     * <p>物流费用目标范围删除 根据ID</p>
     *
     * @param freightExptagId 类型id
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.deleteFreightExptag", name = "根据ID删除物流费用目标范围", paramStr = "freightExptagId", description = "根据ID删除物流费用目标范围")
    void deleteFreightExptag(Integer freightExptagId) throws ApiException;

    /**
     * <p>物流费用目标范围分页查询</p>
     *
     * @param map 类型
     * @return QueryResult<WlFreightExptag>
     */
    @ApiMethod(code = "wl.freight.queryFreightExptagPage", name = "物流费用目标范围分页查询", paramStr = "map", description = "物流费用目标范围分页查询")
    QueryResult<WlFreightExptag> queryFreightExptagPage(Map<String, Object> map);

    /**
     * <p>物流费用目标范围获取 根据tenantCode+freightExptagCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExptagCode 类型freightExptagCode
     * @return WlFreightExptag
     */
    @ApiMethod(code = "wl.freight.getFreightExptagByCode", name = "根据code获取物流费用目标范围", paramStr = "tenantCode,freightExptagCode", description = "根据code获取物流费用目标范围")
    WlFreightExptag getFreightExptagByCode(String tenantCode, String freightExptagCode) throws ApiException;

    /**
     * <p>物流费用目标范围删除 根据tenantCode+freightExptagCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExptagCode 类型freightExptagCode
     */
    @ApiMethod(code = "wl.freight.deleteFreightExptagByCode", name = "根据code删除物流费用目标范围", paramStr = "tenantCode,freightExptagCode", description = "根据code删除物流费用目标范围")
    void deleteFreightExptagByCode(String tenantCode, String freightExptagCode) throws ApiException;
}
