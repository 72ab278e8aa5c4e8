/*
 * Declares the remote operations for sales-control building records. The interface carries
 * @ApiService, and each method carries an @ApiMethod whose code names the operation and whose
 * paramStr lists the parameter names in order. Records are addressed in three ways: by numeric
 * buildingId, by a code passed inside a Map, or by a bare buildingCode String. Writes take a
 * PtBuildingDomain and reads return PtBuilding, while several queries take an open Map whose keys
 * are not fixed here. Only the save, the two updates, delete by ID and queryBuildingByProjectCode
 * declare ApiException.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.BuildingBatchDomain;
import com.talvibex.laser.service.project.domain.PtBuildingDomain;
import com.talvibex.laser.service.project.model.PtBuilding;

import java.util.List;
import java.util.Map;

@ApiService(id = "ptBuildingService", name = "销控楼幢信息", description = "销控楼幢信息")
public interface PtBuildingService extends BaseService {

	/**
	 * 销控楼幢信息新增
	 * 
	 * @param ptBuildingDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.saveBuilding", name = "销控楼幢信息新增", paramStr = "ptBuildingDomain", description = "")
	public PtBuilding saveBuilding(PtBuildingDomain ptBuildingDomain) throws ApiException;

	/**
	 * 销控楼幢信息状态更新
	 * 
	 * @param buildingId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateBuildingState", name = "销控楼幢信息状态更新", paramStr = "buildingId,dataState,oldDataState", description = "")
	public void updateBuildingState(Integer buildingId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 销控楼幢信息更新
	 * 
	 * @param ptBuildingDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.updateBuilding", name = "销控楼幢信息修改", paramStr = "ptBuildingDomain", description = "")
	public void updateBuilding(PtBuildingDomain ptBuildingDomain) throws ApiException;

	/**
	 * 获取销控楼幢信息
	 * 
	 * @param buildingId
	 * @return
	 */
    @ApiMethod(code = "pt.project.getBuilding", name = "根据ID获取销控楼幢信息", paramStr = "buildingId", description = "")
	public PtBuilding getBuilding(Integer buildingId);

	/**
	 * 删除销控楼幢信息
	 * 
	 * @param buildingId
	 * @throws ApiException
	 */
    @ApiMethod(code = "pt.project.deleteBuilding", name = "根据ID删除销控楼幢信息", paramStr = "buildingId", description = "")
	public void deleteBuilding(Integer buildingId) throws ApiException;

    /**
     * Filter and paging keys all travel in the one map, and results come back wrapped in
     * QueryResult rather than as a plain list.
     */
    @ApiMethod(code = "pt.project.queryBuildingPage", name = "销控楼幢信息分页查询", paramStr = "map", description = "销控楼幢信息分页查询")
	public QueryResult<PtBuilding> queryBuildingPage(Map<String, Object> map);
	
    /**
     * Takes the code inside a map, while getBuildingByBuildingCode below takes it as a String;
     * both return a single PtBuilding.
     */
    @ApiMethod(code = "pt.project.getBuildingByCode", name = "根据code获取销控楼幢信息", paramStr = "map", description = "根据code获取销控楼幢信息")
	public PtBuilding getBuildingByCode(Map<String, Object> map);
	
    /**
     * Deletes by the code in the map; unlike deleteBuilding, it declares no ApiException.
     */
    @ApiMethod(code = "pt.project.delBuildingByCode", name = "根据code删除销控楼幢信息", paramStr = "map", description = "根据code删除销控楼幢信息")
	public void delBuildingByCode(Map<String, Object> map);

    /**
     * Reports the batch import outcome as a primitive boolean, with no per-row detail. Although
     * declared without public, it is public like every interface method.
     */
    @ApiMethod(code = "pt.project.insertInitBatchBuilding", name = "批量导入数据", paramStr = "list", description = "批量导入数据")
    boolean insertInitBatchBuilding(List<BuildingBatchDomain> list);

    /**
     * 根据projectCode获取楼幢单元信息
     * @param params
     * @return
     */
    @ApiMethod(code = "pt.project.getBuildingOrUnitInfo", name = "根据projectCode获取销控楼幢单元信息", paramStr = "map", description = "根据projectCode获取销控楼幢单元信息")
    public List<Map<String, Object>> getBuildingOrUnitInfo(Map<String, Object> params);

    /**
     * paramStr names the single parameter, buildingCode, matching the one String argument.
     */
    @ApiMethod(code = "pt.project.getBuildingByBuildingCode", name = "根据buildingCode获取销控楼幢信息", paramStr = "buildingCode", description = "根据buildingCode获取销控楼幢信息")
    public PtBuilding getBuildingByBuildingCode(String buildingCode);

   /***
    * @Description 根据项目code查询楼栋信息
    * @param params
    * @return
    */
    @ApiMethod(code = "pt.project.queryBuildingByProjectCode", name = "查询楼栋信息", paramStr = "map", description = "查询楼栋信息")
    public List<Map<String, String>> queryBuildingByProjectCode(Map<String, Object> params) throws ApiException;

}
