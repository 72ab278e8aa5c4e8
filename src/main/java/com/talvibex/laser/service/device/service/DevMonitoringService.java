/*
 * Declares the remote-callable contract for 大棚数据 records, registered as devMonitoringService. It
 * has the same shape as the monitoring history contract, but takes DevMonitoringDomain input and
 * returns DevMonitoring models. A record is created from a domain object with a String result and
 * updated either in full or through a dataState change that passes the previous state alongside
 * the new one. Records are fetched or deleted by Integer id, or looked up and deleted by a code
 * supplied in a parameter map. Paged queries return a QueryResult, while a separate list query
 * returns a plain List.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevMonitoringDomain;
import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * DevMonitoringService
 * 大棚数据
 */
@ApiService(id="devMonitoringService",name="大棚数据",description="大棚数据")
public interface DevMonitoringService extends BaseService{

	/**
	 * 保存 大棚数据信息
	 * @param devMonitoringDomain
	 * @return String
	 */
	@ApiMethod(code="dev.device.saveMonitoring",name="大棚数据新增",paramStr="devMonitoringDomain",description="")
    public String saveMonitoring(DevMonitoringDomain devMonitoringDomain) throws ApiException;

	/**
	 * 修改 大棚数据状态
	 * @param monitoringId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code="dev.device.updateMonitoringState",name="大棚数据状态更新",paramStr="monitoringId,dataState,oldDataState",description="")
	public void updateMonitoringState(Integer monitoringId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改 大棚数据信息
	 * @param devMonitoringDomain
	 */
	@ApiMethod(code="dev.device.updateMonitoring",name="大棚数据修改",paramStr="devMonitoringDomain",description="")
	public void updateMonitoring(DevMonitoringDomain devMonitoringDomain) throws ApiException;

	/**
	 * 根据ID 大棚数据
	 * @param monitoringId
	 * @return DevMonitoring
	 */
	@ApiMethod(code="dev.device.getMonitoring",name="根据ID获取大棚数据",paramStr="monitoringId",description="")
	public DevMonitoring getMonitoring(Integer monitoringId);

	/**
	 * 根据ID 删除 大棚数据
	 * @param monitoringId
	 */
	@ApiMethod(code="dev.device.deleteMonitoring",name="根据ID删除大棚数据",paramStr="monitoringId",description="")
	public void deleteMonitoring(Integer monitoringId) throws ApiException;


	/**
	 * 根据参数查询 大棚数据
	 * @param map 参数集合
	 * @return QueryResult
	 */
	@ApiMethod(code="dev.device.queryMonitoringPage",name="大棚数据分页查询",paramStr="map",description="大棚数据分页查询")
	public QueryResult<DevMonitoring> queryMonitoringPage(Map<String, Object> map);

	/**
	 * 通过code获取 大棚数据
	 * @param map
	 * @return DevMonitoring
	 */
	@ApiMethod(code="dev.device.getMonitoringByCode",name="根据code获取大棚数据",paramStr="map",description="根据code获取大棚数据")
	public DevMonitoring getMonitoringByCode(Map<String, Object> map);

	/**
	 * 通过code删除 大棚数据
	 * @param map
	 */
	@ApiMethod(code="dev.device.delMonitoringByCode",name="根据code删除大棚数据",paramStr="map",description="根据code删除大棚数据")
	public void delMonitoringByCode(Map<String, Object> map);
	
	List<DevMonitoring> queryMonitoringList(Map<String, Object> param);

	void updateMonitoring(DevMonitoringDomain devMonitoringDomain, Integer monitoringId) throws ApiException;
}
