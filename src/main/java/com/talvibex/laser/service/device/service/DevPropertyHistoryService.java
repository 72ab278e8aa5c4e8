/*
 * Declares the remote-callable contract for 设备参数设置记录 (device parameter setting records),
 * registered as devPropertyHistoryService, with each record keyed by an Integer propertyHistoryId.
 * Records are created from a DevPropertyHistoryDomain with a String result and come back as
 * DevPropertyHistory models. Updates either replace a record or change its dataState given both
 * the new and the previous value. Single records are fetched or removed by id, or by a code
 * carried in a parameter map. Queries take a parameter map and return either a QueryResult page or
 * a plain List, and each annotated method's paramStr names its arguments in the order they are
 * declared.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevPropertyHistoryDomain;
import com.talvibex.laser.service.device.model.DevPropertyHistory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * DevPropertyHistoryService
 * 设备参数设置记录
 */
@ApiService(id="devPropertyHistoryService",name="设备参数设置记录",description="设备参数设置记录")
public interface DevPropertyHistoryService extends BaseService{

	/**
	 * 保存 设备参数设置记录信息
	 * @param devPropertyHistoryDomain
	 * @return String
	 */
	@ApiMethod(code="dev.device.savePropertyHistory",name="设备参数设置记录新增",paramStr="devPropertyHistoryDomain",description="")
    public String savePropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain) throws ApiException;

	/**
	 * 修改 设备参数设置记录状态
	 * @param propertyHistoryId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code="dev.device.updatePropertyHistoryState",name="设备参数设置记录状态更新",paramStr="propertyHistoryId,dataState,oldDataState",description="")
	public void updatePropertyHistoryState(Integer propertyHistoryId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改 设备参数设置记录信息
	 * @param devPropertyHistoryDomain
	 */
	@ApiMethod(code="dev.device.updatePropertyHistory",name="设备参数设置记录修改",paramStr="devPropertyHistoryDomain",description="")
	public void updatePropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain) throws ApiException;

	/**
	 * 根据ID 设备参数设置记录
	 * @param propertyHistoryId
	 * @return DevPropertyHistory
	 */
	@ApiMethod(code="dev.device.getPropertyHistory",name="根据ID获取设备参数设置记录",paramStr="propertyHistoryId",description="")
	public DevPropertyHistory getPropertyHistory(Integer propertyHistoryId);

	/**
	 * 根据ID 删除 设备参数设置记录
	 * @param propertyHistoryId
	 */
	@ApiMethod(code="dev.device.deletePropertyHistory",name="根据ID删除设备参数设置记录",paramStr="propertyHistoryId",description="")
	public void deletePropertyHistory(Integer propertyHistoryId) throws ApiException;


	/**
	 * 根据参数查询 设备参数设置记录
	 * @param map 参数集合
	 * @return QueryResult
	 */
	@ApiMethod(code="dev.device.queryPropertyHistoryPage",name="设备参数设置记录分页查询",paramStr="map",description="设备参数设置记录分页查询")
	public QueryResult<DevPropertyHistory> queryPropertyHistoryPage(Map<String, Object> map);

	/**
	 * 通过code获取 设备参数设置记录
	 * @param map
	 * @return DevPropertyHistory
	 */
	@ApiMethod(code="dev.device.getPropertyHistoryByCode",name="根据code获取设备参数设置记录",paramStr="map",description="根据code获取设备参数设置记录")
	public DevPropertyHistory getPropertyHistoryByCode(Map<String, Object> map);

	/**
	 * 通过code删除 设备参数设置记录
	 * @param map
	 */
	@ApiMethod(code="dev.device.delPropertyHistoryByCode",name="根据code删除设备参数设置记录",paramStr="map",description="根据code删除设备参数设置记录")
	public void delPropertyHistoryByCode(Map<String, Object> map);

	/**
	 * 查询 多个 设备参数设置记录
	 * @param map
	 * @return List
	 */
	@ApiMethod(code="dev.device.queryPropertyHistoryList",name="设备参数设置记录查询",paramStr="map",description="设备参数设置记录查询")
	public List<DevPropertyHistory> queryPropertyHistoryList(Map<String, Object> map);

    public List<Map<String, Object>> queryTrendChartList(Map<String, Object> parames);
}
