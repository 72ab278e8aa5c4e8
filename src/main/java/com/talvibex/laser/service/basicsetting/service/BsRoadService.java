/*
 * Declares the street-information service published under ApiService id bsRoadService, where each
 * method has an ApiMethod code under "bs.road" and a paramStr listing its argument names in order.
 * Rows can be saved singly or in a batch, and read singly or as a paged QueryResult. They can also
 * be changed in state or deleted, either by id or by tenantCode plus RoadCode, and each state
 * change takes both the new dataState and the oldDataState.
 */
package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsRoadDomain;
import com.talvibex.laser.service.basicsetting.model.BsRoad;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The paramStr names match the parameter order of each method, for example
 * "tenantCode,RoadCode,dataState,oldDataState" for updateRoadStateByCode. Both save methods return
 * a String, while the update and delete methods return nothing and report problems through
 * ApiException.
 */
@ApiService(id = "bsRoadService", name = "街道信息", description = "街道信息服务")
public interface BsRoadService extends BaseService {

    /**
     * 街道信息新增
     *
     * @param bsRoadDomain
     * @return java.lang.String
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.saveRoad", name = "街道信息新增", paramStr = "bsRoadDomain", description = "街道信息新增")
    String saveRoad(BsRoadDomain bsRoadDomain) throws ApiException;

    /**
     * 街道信息批量新增
     *
     * @param bsRoadDomain
     * @return java.lang.String
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.saveRoadBatch", name = "街道信息批量新增", paramStr = "bsRoadDomainList", description = "街道信息批量新增")
    String saveRoadBatch(List<BsRoadDomain> bsRoadDomain) throws ApiException;

    /**
     * 街道信息状态更新ID
     *
     * @param roadId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.updateRoadState", name = "街道信息状态更新ID", paramStr = "RoadId,dataState,oldDataState", description = "街道信息状态更新ID")
    void updateRoadState(Integer roadId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 街道信息状态更新CODE
     *
     * @param tenantCode
     * @param RoadCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.updateRoadStateByCode", name = "街道信息状态更新CODE", paramStr = "tenantCode,RoadCode,dataState,oldDataState", description = "街道信息状态更新CODE")
    void updateRoadStateByCode(String tenantCode, String RoadCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 街道信息修改
     *
     * @param bsRoadDomain
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.updateRoad", name = "街道信息修改", paramStr = "bsRoadDomain", description = "街道信息修改")
    void updateRoad(BsRoadDomain bsRoadDomain) throws ApiException;

    /**
     * 根据ID获取街道信息
     *
     * @param RoadId
     * @return
     */
    @ApiMethod(code = "bs.road.getRoad", name = "根据ID获取街道信息", paramStr = "RoadId", description = "根据ID获取街道信息")
    BsRoad getRoad(Integer RoadId);

    /**
     * 根据ID删除街道信息
     *
     * @param RoadId
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.deleteRoad", name = "根据ID删除街道信息", paramStr = "RoadId", description = "根据ID删除街道信息")
    void deleteRoad(Integer RoadId) throws ApiException;

    /**
     * 街道信息分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "bs.road.queryRoadPage", name = "街道信息分页查询", paramStr = "map", description = "街道信息分页查询")
    QueryResult<BsRoad> queryRoadPage(Map<String, Object> map);

    /**
     * 根据code获取街道信息
     *
     * @param tenantCode
     * @param RoadCode
     * @return
     */
    @ApiMethod(code = "bs.road.getRoadByCode", name = "根据code获取街道信息", paramStr = "tenantCode,RoadCode", description = "根据code获取街道信息")
    BsRoad getRoadByCode(String tenantCode, String RoadCode) throws ApiException;

    /**
     * 根据code删除街道信息
     *
     * @param tenantCode
     * @param RoadCode
     * @throws ApiException
     */
    @ApiMethod(code = "bs.road.deleteRoadByCode", name = "根据code删除街道信息", paramStr = "tenantCode,RoadCode", description = "根据code删除街道信息")
    void deleteRoadByCode(String tenantCode, String RoadCode) throws ApiException;

}
