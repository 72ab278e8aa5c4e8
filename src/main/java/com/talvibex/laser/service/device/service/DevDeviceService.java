/*
 * Declares device operations under service id devDeviceService: create, update, state change,
 * fetch, delete and paged query by id, code or criteria map. It also covers a device login, an
 * online-device scan taking no arguments, homepage and detail listings returned as maps, and
 * controller details. A second group has no @ApiMethod: a boolean online check, a PageHelper
 * PageInfo page, two invokeCallBack overloads, inAsyncInvokeI taking a service id and map,
 * internalInvokeI taking a string and map and returning a string, and a user-info lookup by code.
 * Only saveDevice, saveDeviceInfo, updateDeviceState, updateDevice and deleteDevice declare
 * ApiException.
 */
package com.talvibex.laser.service.device.service;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Description: 设备服务接口
 *
 */
@ApiService(id = "devDeviceService", name = "设备服务", description = "设备服务")
public interface DevDeviceService extends BaseService {
    @ApiMethod(code = "dev.device.saveDevice", name = "设备服务新增", paramStr = "devDeviceDomain", description = "")
    String saveDevice(DevDeviceDomain devDeviceDomain) throws ApiException;

    @ApiMethod(code = "dev.device.updateDeviceState", name = "设备服务状态更新", paramStr = "deviceId,dataState,oldDataState", description = "")
    void updateDeviceState(Integer deviceId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dev.device.updateDevice", name = "设备服务修改", paramStr = "devDeviceDomain", description = "")
    void updateDevice(DevDeviceDomain devDeviceDomain) throws ApiException;

    @ApiMethod(code = "dev.device.getDevice", name = "根据ID获取设备服务", paramStr = "deviceId", description = "")
    DevDevice getDevice(Integer deviceId);

    @ApiMethod(code = "dev.device.deleteDevice", name = "根据ID删除设备服务", paramStr = "deviceId", description = "")
    void deleteDevice(Integer deviceId) throws ApiException;

    @ApiMethod(code = "dev.device.queryDevicePage",name = "设备服务分页查询",paramStr = "map",description = "设备服务分页查询")
    QueryResult<DevDevice> queryDevicePage(Map<String, Object> map);

    @ApiMethod(code = "dev.device.getDeviceByCode",name = "根据code获取设备服务",paramStr = "map",description = "根据code获取设备服务")
    DevDevice getDeviceByCode(Map<String, Object> map);

    @ApiMethod(code = "dev.device.delDeviceByCode",name = "根据code删除设备服务",paramStr = "map",description = "根据code删除设备服务")
    void delDeviceByCode(Map<String, Object> map);

    /**
     * Login input and result are both loosely typed maps; this signature does not fix the keys
     * used.
     */
    @ApiMethod(code = "dev.device.deviceLogin",name = "设备登陆",paramStr = "map",description = "设备登陆")
    Map<String, Object> deviceLogin(Map<String, Object> map);

    /**
     * 定时任务 批量扫描在线设备
     */
    @ApiMethod(code = "dev.device.batchOnlineDeviceScan", name = "定时在线设备扫描", paramStr = "", description = "")
    void batchOnlineDeviceScan();
    /**
     * 请求控制器设备，检测是否在线
     */
    boolean checkRequestDeviceByOnline(Map<String, Object> check);

    PageInfo<DevDevice> queryDeviceListPage(Map<String, Object> param);

    /**
     * 异步回调 发送
     * @param objectMap
     */
    void invokeCallBack(Map<String, Object> objectMap);

    /**
     * This overload takes any Object. An argument whose static type is Map<String, Object> binds
     * to the Map overload instead, because Java picks the most specific signature at compile time.
     */
    void invokeCallBack(Object objectMap);

    /**
     * 异步调用
     * @param serviceId
     * @param param
     */
    public void inAsyncInvokeI(String serviceId, Map<String, Object> param);

    /**
     * 首页设备控制列表
     * @param param
     * @return
     */
    @ApiMethod(code = "dev.device.queryHpDeviceList", name = "首页设备控制列表", paramStr = "map", description = "")
    List<Map<String, Object>>  queryHpDeviceList(Map<String, Object> param);

    @ApiMethod(code = "dev.device.queryDeviceList",name = "设备服务列表查询",paramStr = "map",description = "")
    List<DevDevice> queryDeviceList(Map<String, Object> param);

    /**
     * Changes state for a device identified through the map rather than by id, and unlike
     * updateDeviceState it declares no ApiException.
     */
    @ApiMethod(code = "dev.device.updateDeviceStateByCode",name = "设备服务状态更新",paramStr = "map",description = "")
    void updateDeviceStateByCode(Map<String, Object> param);

    @ApiMethod(code = "dev.device.queryDeviceInfoList",name="设备服务列表详情查询",paramStr = "map", description = "")
    List<Map<String, Object>> queryDeviceInfoList(Map<String, Object> param);

    @ApiMethod(code = "dev.device.queryControllerData",name="设备控制器详情",paramStr = "map", description = "")
    Map<String, Object> queryControllerData(Map<String, Object> param);

    Map<String, Object> getMbUserInfoByCode(Map<String, Object> param);

    /**
     * 内部调用服务
     * @param param
     * @param objectMap
     * @return
     */
    String internalInvokeI(String param, Map<String, Object> objectMap);

    /**
     * Shares the display name of saveDevice but is published under its own code,
     * dev.device.saveDeviceInfo.
     */
    @ApiMethod(code = "dev.device.saveDeviceInfo",name = "设备服务新增",paramStr = "devDeviceDomain",description = "")
    String saveDeviceInfo(DevDeviceDomain devDeviceDomain) throws ApiException;

}
