/*
 * Declares the bus contract for payment engine dictionary settings, registered as
 * peDicSettingService. It covers create, state change given a new and an old dataState, update,
 * fetch and delete by id, and a paged query driven by a parameter map, all working on PeDicSetting
 * records. A further no-argument entry loads the dictionary into a cache and returns nothing, so
 * callers get no data back from that call.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeDicSettingDomain;
import com.talvibex.laser.service.payengine.model.PeDicSetting;

import java.util.Map;

/**
 *
 * PeDicSettingService接口
 *
 */
@ApiService(id = "peDicSettingService", name = "支付引擎字典", description = "支付引擎字典")
public interface PeDicSettingService extends BaseService {

	//支付引擎字典新增
	@ApiMethod(code = "pe.dicSetting.saveDicSetting", name = "支付引擎字典新增", paramStr = "peDicSettingDomain", description = "")
	void saveDicSetting(PeDicSettingDomain peDicSettingDomain) throws ApiException;

    //支付引擎字典状态更新
    @ApiMethod(code = "pe.dicSetting.updateDicSettingState", name = "支付引擎字典状态更新", paramStr = "dicSettingId,dataState,oldDataState", description = "")
    void updateDicSettingState(Integer dicSettingId, Integer dataState, Integer oldDataState)  throws ApiException;

    //支付引擎字典修改
    @ApiMethod(code = "pe.dicSetting.updateDicSetting", name = "支付引擎字典修改", paramStr = "peDicSettingDomain", description = "")
    void updateDicSetting(PeDicSettingDomain peDicSettingDomain) throws ApiException;

    //根据ID获取支付引擎字典
    @ApiMethod(code = "pe.dicSetting.getDicSetting", name = "根据ID获取支付引擎字典", paramStr = "dicSettingId", description = "")
    PeDicSetting getDicSetting(Integer dicSettingId);

    //根据ID删除支付引擎字典
    @ApiMethod(code = "pe.dicSetting.deleteDicSetting", name = "根据ID删除支付引擎字典", paramStr = "dicSettingId", description = "")
    void deleteDicSetting(Integer dicSettingId) throws ApiException;

    //支付引擎字典分页查询
    @ApiMethod(code = "pe.dicSetting.queryDicSettingPage", name = "支付引擎字典分页查询", paramStr = "map", description = "支付引擎字典分页查询")
    QueryResult<PeDicSetting> queryDicSettingPage(Map<String, Object> param);

    /**
     * Despite the query prefix, this takes no arguments and returns void. The annotation describes
     * it as loading the payment dictionary into CACHE, so it triggers a refresh rather than
     * performing a lookup.
     */
    @ApiMethod(code = "pe.dicSetting.queryDicSettingCache", name = "支付字典加载CACHE", paramStr = "", description = "")
    void queryDicSettingCache();
}
