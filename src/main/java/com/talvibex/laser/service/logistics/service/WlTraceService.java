package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlTraceDomain;
import com.talvibex.laser.service.logistics.model.WlTrace;

import java.util.List;
import java.util.Map;

/**
 * 物流信息
 *
 */
@ApiService(id="wlTraceService",name="物流信息",description="物流信息服务")
public interface WlTraceService extends BaseService {
    
	/**
	 * 物流信息  新增
	 * @param wlTraceDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="wl.trace.saveTrace", name="物流信息新增", paramStr="wlTraceDomain", description="")
    public void saveTrace(WlTraceDomain wlTraceDomain) throws ApiException;
    
    /**
     * 物流信息  状态更新
     * @param traceId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code="wl.trace.updateTraceState", name="物流信息状态更新", paramStr="traceId,dataState,oldDataState", description="")
    public void updateTraceState(Integer traceId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
	 * 物流信息  修改
	 * @param wlTraceDomain
     * @throws ApiException
     */
    @ApiMethod(code="wl.trace.updateTrace", name="物流信息修改", paramStr="wlTraceDomain", description="")
    public void updateTrace(WlTraceDomain wlTraceDomain) throws ApiException;
    
    /**
	 * 物流信息  查询
	 * @param traceId
	 * @return WlTrace
	 */
    @ApiMethod(code="wl.trace.getTrace", name="根据ID获取物流信息", paramStr="traceId", description="")
    public WlTrace getTrace(Integer traceId);
    
    /**
	 * 物流信息  删除
	 * @param traceId
	 * @throws ApiException
	 */
    @ApiMethod(code="wl.trace.deleteTrace", name="根据ID删除物流信息", paramStr="traceId", description="")
    public void deleteTrace(Integer traceId) throws ApiException;

    /**
	 * 物流信息  查询 map
	 * @param cataMap
	 * @return QueryResult<WlTrace>
	 */
    @ApiMethod(code="wl.trace.queryTracePage", name="物流信息分页查询", paramStr="map", description="物流信息分页查询")
    public QueryResult<WlTrace> queryTracePage(Map<String, Object> cataMap);
    
    /**
	 * 物流信息  获取 map
	 * @param cataMap
	 * @return WlTrace
	 */
    @ApiMethod(code="wl.trace.getTraceByCode", name="根据code获取物流信息", paramStr="map", description="根据code获取物流信息")
    public WlTrace getTraceByCode (Map<String, Object> cataMap);

    /**
	 * 物流信息  删除 map
	 * @param cataMap
	 */
    @ApiMethod(code="wl.trace.delTraceByCode", name="根据code删除物流信息", paramStr="map", description="根据code删除物流信息")
    public void delTraceByCode (Map<String, Object> cataMap);


    /**
     * 物流信息  按 map 更新
     * @param traceId
     * @param oldState
     * @param param
     * @throws ApiException
     */
    @ApiMethod(code = "wl.trace.updateTraceMap", name = "物流信息更新", paramStr = "traceId,oldDataState,map", description = "")
    void updateTraceMap(Integer traceId, Integer oldState,Map<String, Object> param) throws ApiException;

    /**
     * 物流信息  批量修改
     * @param wlTraceList
     * @throws ApiException
     */
    @ApiMethod(code = "wl.trace.updateTraceList", name = "物流信息修改批量", paramStr = "wlTraceList", description = "")
    void updateTraceList(List<WlTraceDomain> wlTraceList) throws ApiException;

    /**
     * 物流信息  新增
     * @param wlTraceDomain
     */
    @ApiMethod(code = "wl.trace.insertTrace", name = "物流信息新增", paramStr = "wlTraceDomain", description = "物流信息新增")
    void insertTrace(WlTraceDomain wlTraceDomain);
}
