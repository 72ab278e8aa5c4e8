/*
 * Declares the remote operations for app model records. It offers the same create, update, state
 * change, get, delete, paged query and cache-load set as the parameter service, plus two lookups.
 * getAppmodelByName resolves a single model from two Strings, and getAppmodelList returns
 * MrAppmodelReDomain items for a criteria map rather than MrAppmodel entities. Save, update and
 * delete calls declare ApiException, while the getters and queries declare no checked exception.
 */
package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrAppmodelDomain;
import com.talvibex.laser.service.model.domain.MrAppmodelReDomain;
import com.talvibex.laser.service.model.model.MrAppmodel;

import java.util.List;
import java.util.Map;

/**
 * APP模型
 *
 */

@ApiService(id = "appmodelService", name = "APP模型", description = "APP模型")
public interface AppmodelService extends BaseService {

    @ApiMethod(code = "mr.model.saveAppmodel", name = "APP模型新增", paramStr = "mrAppmodelDomain", description = "")
    void saveAppmodel(MrAppmodelDomain mrAppmodelDomain) throws ApiException;

    /**
     * Sends the id, the new state and the old state as three Integers, listed in paramStr in that
     * order.
     */
    @ApiMethod(code = "mr.model.updateAppmodelState", name = "APP模型状态更新", paramStr = "appmodelId,dataState,oldDataState", description = "")
    void updateAppmodelState(Integer appmodelId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "mr.model.updateAppmodel", name = "APP模型修改", paramStr = "mrAppmodelDomain", description = "")
    void updateAppmodel(MrAppmodelDomain mrAppmodelDomain) throws ApiException;
    
    @ApiMethod(code = "mr.model.getAppmodel", name = "根据ID获取APP模型", paramStr = "appmodelId", description = "")
    public MrAppmodel getAppmodel(Integer appmodelId);

    @ApiMethod(code = "mr.model.deleteAppmodel", name = "根据ID删除APP模型", paramStr = "appmodelId", description = "")
    void deleteAppmodel(Integer appmodelId) throws ApiException;

	/**
	 * Criteria come in an open map and results come back as MrAppmodel entities inside a
	 * QueryResult.
	 */
	@ApiMethod(code = "mr.model.queryAppmodelPage", name = "APP模型分页查询", paramStr = "map", description = "APP模型分页查询")
	public QueryResult<MrAppmodel> queryAppmodelPage(Map<String, Object> map);
	
    @ApiMethod(code = "mr.model.queryAppmodelCache", name = "APP模型缓存加载", paramStr = "", description = "")
    public void queryAppmodelCache();;
    
    /**
     * Takes two Strings and returns a single MrAppmodel; the contract does not say what happens
     * when no row or several rows match.
     */
    @ApiMethod(code = "mr.model.getAppmodelByName", name = "根据参数名获取APP模型", paramStr = "appmanageApptype,paramName", description = "")
    MrAppmodel getAppmodelByName(String appmanageApptype,String paramName);
    
    /**
     * Returns a List of MrAppmodelReDomain, a different type from the entity returned by the other
     * reads, selected by an open criteria map.
     */
    @ApiMethod(code = "mr.model.getAppmodelList", name = "根据参数名获取APP模型", paramStr = "map", description = "")
    public List<MrAppmodelReDomain> getAppmodelList(Map<String, Object> map);
}
