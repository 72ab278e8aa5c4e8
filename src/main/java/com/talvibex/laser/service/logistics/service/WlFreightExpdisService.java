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
 * Contract for the express records published under id "wlFreightExpdisService"; every method is
 * exposed by a "wl.freight.*" code, and each paramStr names the arguments in the same order as the
 * Java parameters, so a change to either must be mirrored in the other. The two state-update
 * methods take dataState before oldDataState, matching paramStr, although the Javadoc lists them
 * the other way round. A record is found either by the Integer freightExpdisId or by tenantCode
 * together with freightExpdisCode. deleteFreightExpByCode is a separate operation: it keys on
 * freightExpCode rather than freightExpdisCode, so the two delete-by-code methods are not
 * interchangeable. getFreightExpdis and queryFreightExpdisPage declare no ApiException, while the
 * save, update and delete methods do. The page query takes all of its criteria through one untyped
 * map.
 */
@ApiService(id = "wlFreightExpdisService", name = "快递", description = "快递服务")
public interface WlFreightExpdisService extends BaseService {
    /**
     * 快递新增
     * @param wlFreightExpdisDomain 输入对象
     * @return String
     */
    @ApiMethod(code = "wl.freight.saveFreightExpdis", name = "快递新增", paramStr = "wlFreightExpdisDomain", description = "快递新增")
    String saveFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException;

    /**
     * 快递批量新增
     * @param wlFreightExpdisDomainList 快递对象列表
     * @return String
     */
    @ApiMethod(code = "wl.freight.saveFreightExpdisBatch", name = "快递批量新增", paramStr = "wlFreightExpdisDomainList", description = "快递批量新增")
    String saveFreightExpdisBatch(List<WlFreightExpdisDomain> wlFreightExpdisDomainList) throws ApiException;

    /**
     * 快递状态更新ID
     * @param freightExpdisId 快递ID
     * @param oldDataState 旧数据状态
     * @param dataState 数据状态
     * @param map
     * @return void
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdisState", name = "快递状态更新ID", paramStr = "freightExpdisId,dataState,oldDataState,map", description = "快递状态更新ID")
    void updateFreightExpdisState(Integer freightExpdisId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 快递状态更新CODE
     * @param tenantCode 租户代码
     * @param freightExpdisCode 快递CODE
     * @param oldDataState 旧数据状态
     * @param dataState 数据状态
     * @param map
     * @return void
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdisStateByCode", name = "快递状态更新CODE", paramStr = "tenantCode,freightExpdisCode,dataState,oldDataState,map", description = "快递状态更新CODE")
    void updateFreightExpdisStateByCode(String tenantCode, String freightExpdisCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 快递修改
     * @param wlFreightExpdisDomain 输入对象
     * @return void
     */
    @ApiMethod(code = "wl.freight.updateFreightExpdis", name = "快递修改", paramStr = "wlFreightExpdisDomain", description = "快递修改")
    void updateFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException;

    /**
     * 根据ID获取快递
     * @param freightExpdisId 快递ID
     * @return WlFreightExpdis
     */
    @ApiMethod(code = "wl.freight.getFreightExpdis", name = "根据ID获取快递", paramStr = "freightExpdisId", description = "根据ID获取快递")
    WlFreightExpdis getFreightExpdis(Integer freightExpdisId);

    /**
     * 根据ID删除快递
     * @param freightExpdisId 快递ID
     * @return void
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpdis", name = "根据ID删除快递", paramStr = "freightExpdisId", description = "根据ID删除快递")
    void deleteFreightExpdis(Integer freightExpdisId) throws ApiException;

    /**
     * 快递分页查询
     * @param map
     * @return QueryResult<WlFreightExpdis>
     */
    @ApiMethod(code = "wl.freight.queryFreightExpdisPage", name = "快递分页查询", paramStr = "map", description = "快递分页查询")
    QueryResult<WlFreightExpdis> queryFreightExpdisPage(Map<String, Object> map);

    /**
     * 根据code获取快递
     * @param tenantCode 租户代码
     * @param freightExpdisCode 快递CODE
     * @return WlFreightExpdis
     */
    @ApiMethod(code = "wl.freight.getFreightExpdisByCode", name = "根据code获取快递", paramStr = "tenantCode,freightExpdisCode", description = "根据code获取快递")
    WlFreightExpdis getFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException;

    /**
     * 根据code删除快递
     * @param tenantCode 租户代码
     * @param freightExpdisCode 快递CODE
     * @return void
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpdisByCode", name = "根据code删除快递", paramStr = "tenantCode,freightExpdisCode", description = "根据code删除快递")
    void deleteFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException;

    /**
     * 根据freightExpCode删除快递
     * @param tenantCode 租户代码
     * @param freightExpCode 快递CODE
     * @return void
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpByCode", name = "根据freightExpCode删除快递", paramStr = "tenantCode,freightExpCode", description = "根据freightExpCode删除快递")
    void deleteFreightExpByCode(String tenantCode, String freightExpCode) throws ApiException;
}
