/*
 * Declares the remote-callable contract for 大棚数据记录 entries, registered under the service id
 * devMonitoringHistoryService. Records are written from a DevMonitoringHistoryDomain and read back
 * as DevMonitoringHistory models. Creation returns a String. Updates either replace a record from
 * a domain object or change its dataState, passing both the new and the previous value. Single
 * records are fetched or removed by Integer id, or by a code carried in a parameter map, and
 * listing also goes through a parameter map, returning a QueryResult page. Each @ApiMethod code
 * ties a method to a dev.device name, and its paramStr lists the method's argument names in the
 * order they are declared.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevMonitoringHistoryDomain;
import com.talvibex.laser.service.device.model.DevMonitoringHistory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * DevMonitoringHistoryService
 * 大棚数据记录
 */
@ApiService(id="devMonitoringHistoryService",name="大棚数据记录",description="大棚数据记录")
public interface DevMonitoringHistoryService extends BaseService{

	/**
	 * 保存 大棚数据记录信息
	 * @param devMonitoringHistoryDomain
	 * @return String
	 */
	@ApiMethod(code="dev.device.saveMonitoringHistory",name="大棚数据记录新增",paramStr="devMonitoringHistoryDomain",description="")
    public String saveMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain) throws ApiException;

	/**
	 * 修改 大棚数据记录状态
	 * @param monitoringId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code="dev.device.updateMonitoringHistoryState",name="大棚数据记录状态更新",paramStr="monitoringId,dataState,oldDataState",description="")
	public void updateMonitoringHistoryState(Integer monitoringId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改 大棚数据记录信息
	 * @param devMonitoringHistoryDomain
	 */
	@ApiMethod(code="dev.device.updateMonitoringHistory",name="大棚数据记录修改",paramStr="devMonitoringHistoryDomain",description="")
	public void updateMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain) throws ApiException;

	/**
	 * 根据ID 大棚数据记录
	 * @param monitoringId
	 * @return DevMonitoringHistory
	 */
	@ApiMethod(code="dev.device.getMonitoringHistory",name="根据ID获取大棚数据记录",paramStr="monitoringId",description="")
	public DevMonitoringHistory getMonitoringHistory(Integer monitoringId);

	/**
	 * 根据ID 删除 大棚数据记录
	 * @param monitoringId
	 */
	@ApiMethod(code="dev.device.deleteMonitoringHistory",name="根据ID删除大棚数据记录",paramStr="monitoringId",description="")
	public void deleteMonitoringHistory(Integer monitoringId) throws ApiException;


	/**
	 * 根据参数查询 大棚数据记录
	 * @param map 参数集合
	 * @return QueryResult
	 */
	@ApiMethod(code="dev.device.queryMonitoringHistoryPage",name="大棚数据记录分页查询",paramStr="map",description="大棚数据记录分页查询")
	public QueryResult<DevMonitoringHistory> queryMonitoringHistoryPage(Map<String, Object> map);

	/**
	 * 通过code获取 大棚数据记录
	 * @param map
	 * @return DevMonitoringHistory
	 */
	@ApiMethod(code="dev.device.getMonitoringHistoryByCode",name="根据code获取大棚数据记录",paramStr="map",description="根据code获取大棚数据记录")
	public DevMonitoringHistory getMonitoringHistoryByCode(Map<String, Object> map);

	/**
	 * 通过code删除 大棚数据记录
	 * @param map
	 */
	@ApiMethod(code="dev.device.delMonitoringHistoryByCode",name="根据code删除大棚数据记录",paramStr="map",description="根据code删除大棚数据记录")
	public void delMonitoringHistoryByCode(Map<String, Object> map);
	
	List<Map<String, Object>> queryTrendChartList(Map<String, Object> map);
}
