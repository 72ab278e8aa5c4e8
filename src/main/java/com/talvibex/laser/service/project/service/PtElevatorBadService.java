/*
 * Declares the remote operations for elevator fault records: single-record methods keyed by an
 * Integer ID or by a code in a map, a paged and an unpaged model query, and three queries
 * returning Map rows. Those Map rows take their keys from the implementation, not from a type
 * declared here. The save takes a PtElevatorBadDomain and returns a String. Only the save, the two
 * updates and delete by ID declare ApiException.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtElevatorBadDomain;
import com.talvibex.laser.service.project.model.PtElevatorBad;

import java.util.List;
import java.util.Map;

@ApiService(id = "ptElevatorBadService", name = "电梯故障信息", description = "电梯故障信息")
public interface PtElevatorBadService extends BaseService {

	/**
	 * 电梯故障信息新增
	 * 
	 * @param ptElevatorBadDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.saveElevatorBad", name = "电梯故障信息新增", paramStr = "ptElevatorBadDomain", description = "")
	public String saveElevatorBad(PtElevatorBadDomain ptElevatorBadDomain) throws ApiException;

	/**
	 * 电梯故障信息状态更新
	 * 
	 * @param goodId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateElevatorBadState", name = "电梯故障信息状态更新", paramStr = "elevatorBadId,dataState,oldDataState", description = "")
	public void updateElevatorBadState(Integer goodId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 电梯故障信息更新
	 * 
	 * @param ptElevatorBadDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateElevatorBad", name = "电梯故障信息修改", paramStr = "ptElevatorBadDomain", description = "")
	public void updateElevatorBad(PtElevatorBadDomain ptElevatorBadDomain) throws ApiException;

	/**
	 * 获取电梯故障信息
	 * 
	 * @param goodId
	 * @return
	 */
    @ApiMethod(code = "pt.project.getElevatorBad", name = "根据ID获取电梯故障信息", paramStr = "elevatorBadId", description = "")
	public PtElevatorBad getElevatorBad(Integer goodId);

	/**
	 * 删除电梯故障信息
	 * 
	 * @param goodId
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.deleteElevatorBad", name = "根据ID删除电梯故障信息", paramStr = "elevatorBadId", description = "")
	public void deleteElevatorBad(Integer goodId) throws ApiException;

    /**
     * Paged query returning models; elevatorBadProjectStatisticsPage and queryElevatorBadProject
     * below page Map rows instead.
     */
    @ApiMethod(code = "pt.project.queryElevatorBadPage", name = "电梯故障信息分页查询", paramStr = "map", description = "电梯故障信息分页查询")
	public QueryResult<PtElevatorBad> queryElevatorBadPage(Map<String, Object> map);
	
    /**
     * Returns a single record for the code carried in the map.
     */
    @ApiMethod(code = "pt.project.getElevatorBadByCode", name = "根据code获取电梯故障信息", paramStr = "map", description = "根据code获取电梯故障信息")
	public PtElevatorBad getElevatorBadByCode(Map<String, Object> map);
	
    /**
     * Deletes by the code in the map; unlike deleteElevatorBad, it declares no ApiException.
     */
    @ApiMethod(code = "pt.project.delElevatorBadByCode", name = "根据code删除电梯故障信息", paramStr = "map", description = "根据code删除电梯故障信息")
	public void delElevatorBadByCode(Map<String, Object> map);

	/**
	 * 分页统计电梯故障信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.project.elevatorBadProjectStatisticsPage", name = "分页统计电梯故障信息", paramStr = "map", description = "分页统计电梯故障信息")
	QueryResult<Map<String,Object>> elevatorBadProjectStatisticsPage(Map<String, Object> map);

	/**
	 * 单台电梯故障分类统计
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.project.countBadClassify", name = "单台电梯故障分类统计", paramStr = "map", description = "单台电梯故障分类统计")
	List<Map<String, Object>> countBadClassify(Map<String, Object> map);

	/**
	 * Unpaged list of models. By contrast, countBadClassify returns unpaged Map rows, and
	 * queryElevatorBadProject pages them.
	 */
	@ApiMethod(code = "pt.project.queryElevatorBadList", name = "电梯故障信息查询", paramStr = "map", description = "电梯故障信息查询")
	public List<PtElevatorBad> queryElevatorBadList(Map<String, Object> map);
	/**
	 * 电梯故障信息综合查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.project.queryElevatorBadProject", name = "电梯故障信息综合查询", paramStr = "map", description = "电梯故障信息综合查询")
	QueryResult<Map<String,Object>> queryElevatorBadProject(Map<String, Object> map);
}
