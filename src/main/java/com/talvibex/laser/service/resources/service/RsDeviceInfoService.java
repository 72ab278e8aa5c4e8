/*
 * Declares the device-info api, exposed under rs.rsDeviceInfo codes, with each paramStr naming the
 * method's parameters in order. A device is addressed either by integer deviceId or by the pair
 * tenantCode and deviceCode. Writes declare ApiException, and so does the by-code lookup;
 * getDeviceInfo and queryDeviceInfoPage do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDeviceInfoDomain;
import com.talvibex.laser.service.resources.model.RsDeviceInfo;

import java.util.List;
import java.util.Map;

/**
 * 设备信息接口
 */
@ApiService(id = "rsDeviceInfoService", name = "设备信息", description = "设备信息服务")
public interface RsDeviceInfoService extends BaseService {

	@ApiMethod(code = "rs.rsDeviceInfo.saveDeviceInfo", name = "设备信息新增", paramStr = "rsDeviceInfoDomain", description = "设备信息新增")
	String saveDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) throws ApiException;

	/**
	 * Batch form of saveDeviceInfo. It takes a list of domains and returns a single String for the
	 * whole call.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.saveDeviceInfoBatch", name = "设备信息批量新增", paramStr = "rsDeviceInfoDomainList", description = "设备信息批量新增")
	String saveDeviceInfoBatch(List<RsDeviceInfoDomain> rsDeviceInfoDomainList) throws ApiException;

	/**
	 * Takes both the new dataState and the oldDataState, plus a map of further values, for the
	 * record with this deviceId.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.updateDeviceInfoState", name = "设备信息状态更新ID", paramStr = "deviceId,dataState,oldDataState,map", description = "设备信息状态更新ID")
	void updateDeviceInfoState(Integer deviceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same state change as updateDeviceInfoState, but addressed by tenantCode and deviceCode
	 * instead of deviceId.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.updateDeviceInfoStateByCode", name = "设备信息状态更新CODE", paramStr = "tenantCode,deviceCode,dataState,oldDataState,map", description = "设备信息状态更新CODE")
	void updateDeviceInfoStateByCode(String tenantCode, String deviceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "rs.rsDeviceInfo.updateDeviceInfo", name = "设备信息修改", paramStr = "rsDeviceInfoDomain", description = "设备信息修改")
	void updateDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) throws ApiException;

	@ApiMethod(code = "rs.rsDeviceInfo.getDeviceInfo", name = "根据ID获取设备信息", paramStr = "deviceId", description = "根据ID获取设备信息")
	RsDeviceInfo getDeviceInfo(Integer deviceId);

	@ApiMethod(code = "rs.rsDeviceInfo.deleteDeviceInfo", name = "根据ID删除设备信息", paramStr = "deviceId", description = "根据ID删除设备信息")
	void deleteDeviceInfo(Integer deviceId) throws ApiException;

	/**
	 * Filters and paging come in through the map, whose keys are not fixed by this signature.
	 * Results come back as a QueryResult of RsDeviceInfo.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.queryDeviceInfoPage", name = "设备信息分页查询", paramStr = "map", description = "设备信息分页查询")
	QueryResult<RsDeviceInfo> queryDeviceInfoPage(Map<String, Object> map);

	/**
	 * Unlike getDeviceInfo, this lookup by code declares ApiException.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.getDeviceInfoByCode", name = "根据code获取设备信息", paramStr = "tenantCode,deviceCode", description = "根据code获取设备信息")
	RsDeviceInfo getDeviceInfoByCode(String tenantCode, String deviceCode) throws ApiException;

	/**
	 * Deletes by the tenantCode and deviceCode pair, not by deviceId.
	 */
	@ApiMethod(code = "rs.rsDeviceInfo.deleteDeviceInfoByCode", name = "根据code删除设备信息", paramStr = "tenantCode,deviceCode", description = "根据code删除设备信息")
	void deleteDeviceInfoByCode(String tenantCode, String deviceCode) throws ApiException;
}
