/*
 * Declares the remote operations for the order engine dictionary (订单引擎字典), registered as
 * ocDicSettingService. It offers create, state update, update, get, delete and paged query by
 * dicSettingId, plus one cache-loading call. Records here are reached only by Integer id; no
 * method takes a tenant code or business code. Method codes share the oc.dicSetting prefix, and
 * each paramStr lists argument names in signature order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcDicSettingDomain;
import com.talvibex.laser.service.contract.model.OcDicSetting;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 订单引擎字典接口
 */
@ApiService(id = "ocDicSettingService", name = "订单引擎字典", description = "订单引擎字典")
public interface OcDicSettingService extends BaseService {
       /**
      * 保存订单引擎字典信息
      * @param ocDicSettingDomain
      * @return void
      */
    @ApiMethod(code = "oc.dicSetting.saveDicSetting", name = "订单引擎字典新增", paramStr = "ocDicSettingDomain", description = "")
    public void saveDicSetting(OcDicSettingDomain ocDicSettingDomain) throws ApiException;

      /**
      * 订单引擎字典状态更新ID
      * @param dicSettingId
      * @param dataState
      * @param oldDataState
      */
    @ApiMethod(code = "oc.dicSetting.updateDicSettingState", name = "订单引擎字典状态更新", paramStr = "dicSettingId,dataState,oldDataState", description = "")
    public void updateDicSettingState(Integer dicSettingId, Integer dataState, Integer oldDataState) throws ApiException;

      /**
      * 更新对象为需要的字段
      * @param ocDicSettingDomain
      */
    @ApiMethod(code = "oc.dicSetting.updateDicSetting", name = "订单引擎字典修改", paramStr = "ocDicSettingDomain", description = "")
    public void updateDicSetting(OcDicSettingDomain ocDicSettingDomain) throws ApiException;
      
     /**
      * 根据ID获取
      * @param dicSettingId
      * @return OcDicSetting
      */
    @ApiMethod(code = "oc.dicSetting.getDicSetting", name = "根据ID获取订单引擎字典", paramStr = "dicSettingId", description = "")
    public OcDicSetting getDicSetting(Integer dicSettingId);

      /**
      * 根据ID删除
      * @param dicSettingId
      */
    @ApiMethod(code = "oc.dicSetting.deleteDicSetting", name = "根据ID删除订单引擎字典", paramStr = "dicSettingId", description = "")
    public void deleteDicSetting(Integer dicSettingId) throws ApiException;

      /**
      * 分页查询字段"订单引擎字典"
      * @param map 分页条件
      * @return QueryResult<OcDicSetting>
      */
    @ApiMethod(code = "oc.dicSetting.queryDicSettingPage", name = "订单引擎字典分页查询", paramStr = "map", description = "订单引擎字典分页查询")
    public QueryResult<OcDicSetting> queryDicSettingPage(Map<String, Object> map);

 	/**
 	 * Takes no arguments, returns nothing and declares no ApiException, so whatever it loads can
 	 * only show up as a side effect in the implementing service.
 	 */
 	@ApiMethod(code = "oc.dicSetting.queryDicSettingCache", name = "订单字典加载CACHE", paramStr = "", description = "")
	void queryDicSettingCache();
}
