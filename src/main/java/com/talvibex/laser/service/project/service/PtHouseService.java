/*
 * Declares the sales-control household service, registered as ptHouseService. It follows the same
 * id, code, paged-query and two-state update pattern used for floors. On top of that it adds batch
 * writes, per-unit floor and household listings, and sale-status ratios. It also adds statistics
 * for unsold, sold and presale households and for finance, each returned as a list of maps.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtHouseDomain;
import com.talvibex.laser.service.project.model.PtHouse;

import java.util.List;
import java.util.Map;

/**
 * 销控房户信息
 */
@ApiService(id = "ptHouseService", name = "销控房户信息", description = "销控房户信息")

public interface PtHouseService extends BaseService{
		
	/**
	 * 新增销控房户信息
	 * 参数：PtHouseDomain
	 */
	@ApiMethod(code = "pt.project.saveHouse", name = "销控房户信息新增", paramStr = "ptHouseDomain", description = "")
	public void saveHouse(PtHouseDomain ptHouseDomain) throws ApiException;
	
	
	/**
	 * 修改销控房户信息状态
	 * 参数：houseId,修改后的状态，修改前的状态
	 */
	@ApiMethod(code = "pt.project.updateHouseState", name = "销控房户信息状态更新", paramStr = "houseId,dataState,oldDataState", description = "")
	public void updateHouseState(Integer ptHouseId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 修改销控房户信息
	 * 参数：ptHouseDomain
	 */
	@ApiMethod(code = "pt.project.updateHouse", name = "销控房户信息修改", paramStr = "ptHouseDomain", description = "")
	public void updateHouse(PtHouseDomain ptHouseDomain) throws ApiException;
	

	/**
	 * 根据ID获取销控房户信息
	 */
	@ApiMethod(code = "pt.project.getHouse", name = "根据ID获取销控房户信息", paramStr = "houseId", description = "")
	public PtHouse getHouse(Integer houseId);

	/**
	 * 根据ID删除销控房户信息
	 * 参数：houseId
	 */
	@ApiMethod(code = "pt.project.deleteHouse", name = "根据ID删除销控房户信息", paramStr = "houseId", description = "")
	public void deleteHouse(Integer houseId) throws ApiException;
	
	
	/**
	 *销控房户信息分页查询
	 */
	@ApiMethod(code = "pt.project.queryHousePage", name = "销控房户信息分页查询", paramStr = "map", description = "销控房户信息分页查询")
	public QueryResult<PtHouse> queryHousePage(Map<String, Object> map);
	
	/**
	 * 根据code获取销控房户信息
	 */
	@ApiMethod(code = "pt.project.getHouseByCode", name = "根据code获取销控房户信息", paramStr = "map", description = "根据code获取销控房户信息")
	public PtHouse getHouseByCode(Map<String, Object> map);
	/**
	 * 根据code删除销控房户信息
	 */
	@ApiMethod(code = "pt.project.delHouseByCode", name = "根据code删除销控房户信息", paramStr = "map", description = "根据code删除销控房户信息")
	public void delHouseByCode(Map<String, Object> map);


	/**
	 * Saves a whole list in one call and reports the outcome as a boolean, whereas saveHouse
	 * returns nothing.
	 */
	@ApiMethod(code = "pt.project.saveBatchHouse", name = "销控房户信息批量新增", paramStr = "list", description = "销控房户信息批量新增")
	boolean saveBatchHouse(List<PtHouseDomain> list) throws ApiException;

	/**
	 * Serves the sales-control screen: the filter travels in a map and the result is PtHouse rows.
	 * Unlike the other map-based reads here, it declares ApiException.
	 */
	@ApiMethod(code = "pt.project.getUnitFloorHouseInfo", name = "获取该单元下的楼层房户信息", paramStr = "map", description = "销控界面获取该单元下的楼层房户信息")
	List<PtHouse> getUnitFloorHouseInfo(Map<String, Object> map) throws ApiException;

	/**
	 * Returns ratios as rows of maps rather than typed objects; the building and unit to filter on
	 * travel in the map.
	 */
	@ApiMethod(code = "pt.project.getHouseSellPercent", name = "根据楼幢单元获取房户状态比例", paramStr = "map", description = "根据楼幢单元获取房户状态比例")
	List<Map<String, Object>> getHouseSellPercent(Map<String, Object> map);

	/**
	 * Map-based counterpart of updateHouse: the code that selects the household and the changed
	 * fields both arrive in one map.
	 */
	@ApiMethod(code = "pt.project.updateHouseByCode", name = "根据code修改销控房户信息", paramStr = "map", description = "根据code修改销控房户信息")
	void updateHouseByCode(Map<String, Object> map);

	/**
	 * The unsold, sold and presale statistics share one shape: a filter map goes in and a list of
	 * row maps comes out.
	 */
	@ApiMethod(code = "pt.project.queryUnSellStatistical", name = "未售列表统计", paramStr = "map", description = "未售列表统计")
	List<Map<String,Object>> queryUnSellStatistical(Map<String, Object> map);

	/**
	 * Sold-household counterpart of queryUnSellStatistical.
	 */
	@ApiMethod(code = "pt.project.querySelledStatistical", name = "已售列表统计", paramStr = "map", description = "已售列表统计")
    List<Map<String, Object>> querySelledStatistical(Map<String, Object> map);

	/**
	 * Presale counterpart of the two statistics above.
	 */
	@ApiMethod(code = "pt.project.queryPreSellStatistical", name = "预售列表统计", paramStr = "map", description = "预售列表统计")
    List<Map<String, Object>> queryPreSellStatistical(Map<String, Object> map);

	int updateBatchHouse(List<PtHouseDomain> list) throws ApiException;

	/**
	 * Overall finance totals; queryStatisUnSellFinance narrows the same kind of report to unsold
	 * households.
	 */
	@ApiMethod(code = "pt.project.queryStatisAllFinance", name = "财务统计总统", paramStr = "map", description = "财务统计总统")
	List<Map<String, Object>> queryStatisAllFinance(Map<String, Object> map);

	@ApiMethod(code = "pt.project.queryStatisUnSellFinance", name = "财务统计未售", paramStr = "map", description = "财务统计未售")
	List<Map<String, Object>> queryStatisUnSellFinance(Map<String, Object> map);

	/**
	 * Changes only the handover date, passed in a map, and reports success as a Boolean; unlike
	 * updateHouse, it declares no ApiException.
	 */
	@ApiMethod(code = "pt.project.updateHouseHandoverDate", name = "修改交房时间", paramStr = "map", description = "修改交房时间")
	Boolean updateHouseHandoverDate(Map<String, Object> map);

}
