/*
 * Declares the remote operations for the elevator fault dictionary, in the same
 * @ApiService/@ApiMethod shape as the building service. The single save takes a
 * PtElevatorBadDtDomain and returns a String; reads return PtElevatorBadDt models, and lookup or
 * delete go either by badDtId or by a map. A single save and a batch save of a domain list share
 * one display name under different codes. Besides the paged query, there is an unpaged list query
 * and a cache-load operation that takes and returns nothing.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtElevatorBadDtDomain;
import com.talvibex.laser.service.project.model.PtElevatorBadDt;

import java.util.List;
import java.util.Map;

@ApiService(id = "ptElevatorBadDtService", name = "电梯故障字典", description = "电梯故障字典")
public interface PtElevatorBadDtService extends BaseService {

	/**
	 * 电梯故障字典新增
	 * 
	 * @param ptElevatorBadDtDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.saveElevatorBadDt", name = "电梯故障字典新增", paramStr = "ptElevatorBadDtDomain", description = "")
	public String saveElevatorBadDt(PtElevatorBadDtDomain ptElevatorBadDtDomain) throws ApiException;

	/**
	 * 电梯故障字典状态更新
	 * 
	 * @param badDtId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateElevatorBadDtState", name = "电梯故障字典状态更新", paramStr = "badDtId,dataState,oldDataState", description = "")
	public void updateElevatorBadDtState(Integer badDtId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 电梯故障字典更新
	 * 
	 * @param ptElevatorBadDtDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateElevatorBadDt", name = "电梯故障字典修改", paramStr = "ptElevatorBadDtDomain", description = "")
	public void updateElevatorBadDt(PtElevatorBadDtDomain ptElevatorBadDtDomain) throws ApiException;

	/**
	 * 获取电梯故障字典
	 * 
	 * @param badDtId
	 * @return
	 */
    @ApiMethod(code = "pt.project.getElevatorBadDt", name = "根据ID获取电梯故障字典", paramStr = "badDtId", description = "")
	public PtElevatorBadDt getElevatorBadDt(Integer badDtId);

	/**
	 * 删除电梯故障字典
	 * 
	 * @param badDtId
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.deleteElevatorBadDt", name = "根据ID删除电梯故障字典", paramStr = "badDtId", description = "")
	public void deleteElevatorBadDt(Integer badDtId) throws ApiException;

    /**
     * Paged form; use queryElevatorBadDtList below when all matches are needed as a plain list.
     */
    @ApiMethod(code = "pt.project.queryElevatorBadDtPage", name = "电梯故障字典分页查询", paramStr = "map", description = "电梯故障字典分页查询")
	public QueryResult<PtElevatorBadDt> queryElevatorBadDtPage(Map<String, Object> map);
	
    /**
     * Returns one dictionary entry for the code carried in the map, and declares no ApiException.
     */
    @ApiMethod(code = "pt.project.getElevatorBadDtByCode", name = "根据code获取电梯故障字典", paramStr = "map", description = "根据code获取电梯故障字典")
	public PtElevatorBadDt getElevatorBadDtByCode(Map<String, Object> map);
	
    /**
     * Deletes by the code in the map; unlike deleteElevatorBadDt, it declares no ApiException.
     */
    @ApiMethod(code = "pt.project.delElevatorBadDtByCode", name = "根据code删除电梯故障字典", paramStr = "map", description = "根据code删除电梯故障字典")
	public void delElevatorBadDtByCode(Map<String, Object> map);
    
    /**
     * Has no parameters, so paramStr is empty, and returns void, so a caller gets nothing back to
     * check.
     */
    @ApiMethod(code = "pt.project.queryElevatorBadDtCache", name = "电梯故障字典加载CACHE", paramStr = "", description = "")
    public void queryElevatorBadDtCache();
    
    /**
     * Unpaged list of models. The batch save after it returns a Boolean object rather than a
     * primitive, so its type allows null.
     */
    @ApiMethod(code = "pt.project.queryElevatorBadDtList", name = "电梯故障字典列表查询", paramStr = "map", description = "电梯故障字典列表查询")
	public List<PtElevatorBadDt> queryElevatorBadDtList(Map<String, Object> map);
	/**
	 * 电梯故障字典新增
	 * 
	 * @param list
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pt.project.saveElevatorBadDtBatch", name = "电梯故障字典新增", paramStr = "list", description = "电梯故障字典新增")
	public Boolean saveElevatorBadDtBatch(List<PtElevatorBadDtDomain> list) throws ApiException;
}
