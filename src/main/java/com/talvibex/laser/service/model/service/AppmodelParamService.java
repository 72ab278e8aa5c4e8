/*
 * Declares the remote operations for app model parameter records: create, full update, state
 * change, fetch by id, delete by id, paged query and a cache load. Each method carries an
 * @ApiMethod code under the mr.model prefix, and its paramStr lists the argument names in
 * declaration order. Writes accept a MrAppmodelParamDomain, while reads return the MrAppmodelParam
 * entity, so callers send one type and receive another.
 */
package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrAppmodelParamDomain;
import com.talvibex.laser.service.model.model.MrAppmodelParam;

import java.util.Map;

/**
 * 属性模型参数匹配管理
 *
 */

@ApiService(id = "appmodelParamService", name = "属性模型参数匹配管理", description = "属性模型参数匹配管理")
public interface AppmodelParamService extends BaseService {

    @ApiMethod(code = "mr.model.saveAppmodelParam", name = "属性模型参数匹配新增", paramStr = "mrAppmodelParamDomain", description = "")
    void saveAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain) throws ApiException;

    /**
     * Passes the id, the new state and the old state as three separate Integers, named in paramStr
     * in the same order as the Java parameters.
     */
    @ApiMethod(code = "mr.model.updateAppmodelParamState", name = "属性模型参数匹配状态更新", paramStr = "appmodelParamId,dataState,oldDataState", description = "")
    void updateAppmodelParamState(Integer appmodelParamId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "mr.model.updateAppmodelParam", name = "属性模型参数匹配修改", paramStr = "mrAppmodelParamDomain", description = "")
    void updateAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain) throws ApiException;
    
    /**
     * Unlike the write methods, this lookup declares no ApiException, so its contract has no
     * checked failure.
     */
    @ApiMethod(code = "mr.model.getAppmodelParam", name = "根据ID获取属性模型参数匹配", paramStr = "appmodelParamId", description = "")
    public MrAppmodelParam getAppmodelParam(Integer appmodelParamId);

    @ApiMethod(code = "mr.model.deleteAppmodelParam", name = "根据ID删除属性模型参数匹配", paramStr = "appmodelParamId", description = "")
    void deleteAppmodelParam(Integer appmodelParamId) throws ApiException;

	/**
	 * Filter and paging values arrive in an untyped map whose keys this interface does not fix;
	 * the matching rows come back wrapped in a QueryResult.
	 */
	@ApiMethod(code = "mr.model.queryAppmodelParamPage", name = "属性模型参数匹配分页查询", paramStr = "map", description = "属性模型参数匹配分页查询")
	public QueryResult<MrAppmodelParam> queryAppmodelParamPage(Map<String, Object> map);
	
    /**
     * Takes no arguments and returns nothing, so any effect of the load is not visible in the
     * call's result.
     */
    @ApiMethod(code = "mr.model.queryAppmodelParamCache", name = "属性模型参数缓存加载", paramStr = "", description = "")
    public void queryAppmodelParamCache();;
    
}
