/*
 * Declares the sales-control floor service, registered as ptFloorService, with all of its
 * @ApiMethod codes under pt.project. Floors are created, read, updated and deleted by numeric id
 * or by a code in a map. They are listed through a paged QueryResult and moved between states by
 * passing the new and the previous dataState. Two later methods return the PtFloor after creating
 * it or after changing its household count.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtFloorDomain;
import com.talvibex.laser.service.project.model.PtFloor;

import java.util.Map;

/**
 * 销控楼层信息
 */
@ApiService(id = "ptFloorService", name = "销控楼层信息", description = "销控楼层信息")

public interface PtFloorService extends BaseService{
		
	/**
	 * 新增销控楼层信息
	 * 参数：PtFloorDomain
	 */
	@ApiMethod(code = "pt.project.saveFloor", name = "销控楼层信息新增", paramStr = "ptFloorDomain", description = "")
	public void saveFloor(PtFloorDomain ptFloorDomain) throws ApiException;
	
	
	/**
	 * 修改销控楼层信息状态
	 * 参数：floorId,修改后的状态，修改前的状态
	 */
	@ApiMethod(code = "pt.project.updateFloorState", name = "销控楼层信息状态更新", paramStr = "floorId,dataState,oldDataState", description = "")
	public void updateFloorState(Integer ptFloorId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 修改销控楼层信息
	 * 参数：ptFloorDomain
	 */
	@ApiMethod(code = "pt.project.updateFloor", name = "销控楼层信息修改", paramStr = "ptFloorDomain", description = "")
	public void updateFloor(PtFloorDomain ptFloorDomain) throws ApiException;
	

	/**
	 * 根据ID获取销控楼层信息
	 */
	@ApiMethod(code = "pt.project.getFloor", name = "根据ID获取销控楼层信息", paramStr = "floorId", description = "")
	public PtFloor getFloor(Integer floorId);

	/**
	 * 根据ID删除销控楼层信息
	 * 参数：floorId
	 */
	@ApiMethod(code = "pt.project.deleteFloor", name = "根据ID删除销控楼层信息", paramStr = "floorId", description = "")
	public void deleteFloor(Integer floorId) throws ApiException;
	
	
	/**
	 *销控楼层信息分页查询
	 */
	@ApiMethod(code = "pt.project.queryFloorPage", name = "销控楼层信息分页查询", paramStr = "map", description = "销控楼层信息分页查询")
	public QueryResult<PtFloor> queryFloorPage(Map<String, Object> map);
	
	/**
	 * 根据code获取销控楼层信息
	 */
	@ApiMethod(code = "pt.project.getFloorByCode", name = "根据code获取销控楼层信息", paramStr = "map", description = "根据code获取销控楼层信息")
	public PtFloor getFloorByCode(Map<String, Object> map);
	/**
	 * 根据code删除销控楼层信息
	 */
	@ApiMethod(code = "pt.project.delFloorByCode", name = "根据code删除销控楼层信息", paramStr = "map", description = "根据code删除销控楼层信息")
	public void delFloorByCode(Map<String, Object> map);


	/**
	 * Takes the same input as saveFloor, which returns void; this variant hands back the saved
	 * PtFloor, so callers need not query it again.
	 */
	@ApiMethod(code = "pt.project.saveFloorRet", name = "销控楼层信息新增返回对象", paramStr = "ptFloorDomain", description = "销控楼层信息新增返回对象")
	PtFloor saveFloorRet(PtFloorDomain ptFloorDomain) throws ApiException;

	/**
	 * Takes its arguments in a map instead of a PtFloorDomain and returns the resulting PtFloor.
	 * Like the other write methods here, it declares ApiException.
	 */
	@ApiMethod(code = "pt.project.updateFloorHouseNum", name = "修改楼层所在的户数", paramStr = "map", description = "修改楼层所在的户数")
	PtFloor updateFloorHouseNum(Map<String, Object> map) throws ApiException;
}
