/*
 * Declares remote operations for two related record kinds: app model values (MrAppmodelValue) and
 * their detail records (MrAppmodelValueapp). Value operations use codes under mr.model and cover
 * single and list creation, update, state change, get, delete by id or by two codes, paged query
 * and cache load. Detail operations use codes under ba.Model and repeat most of that set, adding a
 * get and a delete driven by a criteria map. Saves and full updates take Domain objects, while
 * gets and queries return the entity types.
 */
package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrAppmodelValueDomain;
import com.talvibex.laser.service.model.domain.MrAppmodelValueappDomain;
import com.talvibex.laser.service.model.model.MrAppmodelValue;
import com.talvibex.laser.service.model.model.MrAppmodelValueapp;

import java.util.List;
import java.util.Map;

/**
 * APP模型设值
 *
 */

@ApiService(id = "appmodelValueService", name = "APP模型设值", description = "APP模型设值")
public interface AppmodelValueService extends BaseService {

    @ApiMethod(code = "mr.model.saveAppmodelValue", name = "APP模型设值新增", paramStr = "mrAppmodelValueDomain", description = "")
    void saveAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain) throws ApiException;

    /**
     * Batch form of saveAppmodelValue: one call carries a whole List of domain objects, and
     * paramStr names that single list argument.
     */
    @ApiMethod(code = "mr.model.saveAppmodelValueList", name = "APP模型设值新增", paramStr = "mrAppmodelValueDomainList", description = "")
    void saveAppmodelValueList(List<MrAppmodelValueDomain> mrAppmodelValueDomainList) throws ApiException;

    /**
     * The id, the new state and the old state travel as three Integers, in the order paramStr
     * lists them.
     */
    @ApiMethod(code = "mr.model.updateAppmodelValueState", name = "APP模型设值状态更新", paramStr = "appmodelValueId,dataState,oldDataState", description = "")
    void updateAppmodelValueState(Integer appmodelValueId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "mr.model.updateAppmodelValue", name = "APP模型设值修改", paramStr = "mrAppmodelValueDomain", description = "")
    void updateAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain) throws ApiException;
    
    @ApiMethod(code = "mr.model.getAppmodelValue", name = "根据ID获取APP模型设值", paramStr = "appmodelValueId", description = "")
    public MrAppmodelValue getAppmodelValue(Integer appmodelValueId);

    @ApiMethod(code = "mr.model.deleteAppmodelValue", name = "根据ID删除APP模型设值", paramStr = "appmodelValueId", description = "")
    void deleteAppmodelValue(Integer appmodelValueId) throws ApiException;
    
    /**
     * Selects what to delete by two String codes, appmanageIcode and productCode, rather than by
     * an id.
     */
    @ApiMethod(code = "mr.model.deleteAppmodelValueByCode", name = "根据ID删除APP模型设值", paramStr = "appmanageIcode,productCode", description = "")
    void deleteAppmodelValueByCode(String appmanageIcode,String productCode) throws ApiException;

	/**
	 * Filters arrive in an open map; matching MrAppmodelValue rows come back inside a QueryResult.
	 */
	@ApiMethod(code = "mr.model.queryAppmodelValuePage", name = "APP模型设值分页查询", paramStr = "map", description = "APP模型设值分页查询")
	public QueryResult<MrAppmodelValue> queryAppmodelValuePage(Map<String, Object> map);
	
    /**
     * Takes no arguments and returns nothing.
     */
    @ApiMethod(code = "mr.model.queryAppmodelValueCache", name = "APP模型设值缓存加载", paramStr = "", description = "")
    public void queryAppmodelValueCache();;
    
    /**
     * From here on the codes switch to the ba.Model prefix, and the operations act on
     * MrAppmodelValueapp detail records instead of MrAppmodelValue.
     */
    @ApiMethod(code = "ba.Model.saveAppmodelValueapp", name = "APP模型设值明细新增", paramStr = "mrAppmodelValueappDomain", description = "")
    void saveAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain) throws ApiException;

    /**
     * Same three-Integer shape as the value state update, applied to a detail record id.
     */
    @ApiMethod(code = "ba.Model.updateAppmodelValueappState", name = "APP模型设值明细状态更新", paramStr = "appmodelValueappId,dataState,oldDataState", description = "")
    void updateAppmodelValueappState(Integer appmodelValueappId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "ba.Model.updateAppmodelValueapp", name = "APP模型设值明细修改", paramStr = "mrAppmodelValueappDomain", description = "")
    void updateAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain) throws ApiException;
    
    @ApiMethod(code = "ba.Model.getAppmodelValueapp", name = "根据ID获取APP模型设值明细", paramStr = "appmodelValueappId", description = "")
    public MrAppmodelValueapp getAppmodelValueapp(Integer appmodelValueappId);

    @ApiMethod(code = "ba.Model.deleteAppmodelValueapp", name = "根据ID删除APP模型设值明细", paramStr = "appmodelValueappId", description = "")
    void deleteAppmodelValueapp(Integer appmodelValueappId) throws ApiException;

	/**
	 * Paged detail query: criteria come in an open map and results are wrapped in a QueryResult of
	 * MrAppmodelValueapp.
	 */
	@ApiMethod(code = "ba.Model.queryAppmodelValueappPage", name = "APP模型设值明细分页查询", paramStr = "map", description = "APP模型设值明细分页查询")
	public QueryResult<MrAppmodelValueapp> queryAppmodelValueappPage(Map<String, Object> map);
	
	/**
	 * Looks up one detail record from a criteria map instead of an id; the map keys are not fixed
	 * here, and a single entity is returned.
	 */
	@ApiMethod(code = "ba.Model.getAppmodelValueappByCode", name = "根据code获取APP模型设值明细", paramStr = "map", description = "根据code获取APP模型设值明细")
	public MrAppmodelValueapp getAppmodelValueappByCode(Map<String, Object> map);
	
	/**
	 * Removes detail records that match a criteria map and returns nothing; unlike
	 * deleteAppmodelValueapp, it declares no ApiException.
	 */
	@ApiMethod(code = "ba.Model.delAppmodelValueappByCode", name = "根据code删除APP模型设值明细", paramStr = "map", description = "根据code删除APP模型设值明细")
	public void delAppmodelValueappByCode(Map<String, Object> map);
	
	
    

}
