package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosRouteChgInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosRouteChgInf;

import java.util.Map;

/**
 * 路由切换管理
 *
 */
@ApiService(id = "routeChgInfService", name = "路由切换管理", description = "路由切换管理")
public interface RouteChgInfService extends BaseService {
    /**
     * 路由切换新增
     *
     * @param PosRouteChgInfDomain 路由切换信息
     */
	@ApiMethod(code = "pb.baseinfo.saveRouteChgInf", name = "路由切换新增", paramStr = "posRouteChgInfDomain", description = "")
    void saveRouteChgInf(PosRouteChgInfDomain PosRouteChgInfDomain) throws ApiException; 

    /**
     * 根据ID更新路由切换
     *
     * @param routeChgInfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateRouteChgInfState", name = "路由切换状态更新", paramStr = "routeChgInfId,dataState,oldDataState", description = "")
    void updateRouteChgInfState(Integer routeChgInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 路由切换修改
     *
     * @param posRouteChgInfDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateRouteChgInf", name = "路由切换修改", paramStr = "posRouteChgInfDomain", description = "")
    void updateRouteChgInf(PosRouteChgInfDomain posRouteChgInfDomain) throws ApiException;


    /**
     * 根据ID获取路由切换
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getRouteChgInf", name = "根据ID获取路由切换", paramStr = "routeChgInfId", description = "")
    PosRouteChgInf getRouteChgInf(Integer id);


    /**
     * 根据ID删除路由切换
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteRouteChgInf", name = "根据ID删除路由切换", paramStr = "routeChgInfId", description = "")
    void deleteRouteChgInf(Integer id) throws ApiException;

    /**
     * 路由切换分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryRouteChgInfPage", name = "路由切换分页查询", paramStr = "map", description = "路由切换分页查询")
    public QueryResult<PosRouteChgInf> queryRouteChgInfPage(Map<String, Object> map);
 
}
