/*
 * Exposes the backup copies of API parameter records as remote operations under the service id
 * appapibakParamService. Its methods save, update, change the state of, get, delete and page
 * through AmAppapibakParam records. The id-based ones key on appapiParamId, and the paged query
 * takes a filter map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakParamDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapibakParam;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "appapibakParamService", name = "路由管理", description = "apiparam备份")
public interface AppapibakParamService extends BaseService{
    
	@ApiMethod(code = "am.appmanage.saveAppapibakParam", name = "apiparam备份新增", paramStr = "amAppapibakParamDomain", description = "")
    void saveAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain)throws ApiException;
	/**
	 * As with the other state updates, the caller gives the target dataState with an oldDataState.
	 * The backup record has no second state value, unlike the live parameter's dataCstate.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapibakParamState", name = "apiparam备份状态更新", paramStr = "appapiParamId,dataState,oldDataState", description = "")
	public void updateAppapibakParamState(Integer appapiParamId, Integer dataState, Integer oldDataState)throws ApiException;
	@ApiMethod(code = "am.appmanage.updateAppapibakParam", name = "apiparam备份修改", paramStr = "amAppapibakParamDomain", description = "")
	void updateAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain)throws ApiException;
	@ApiMethod(code = "am.appmanage.getAppapibakParam", name = "根据ID获取apiparam备份", paramStr = "appapiParamId", description = "")
	AmAppapibakParam getAppapibakParam(Integer appapiParamId);
	@ApiMethod(code = "am.appmanage.deleteAppapibakParam", name = "根据ID删除apiparam备份", paramStr = "appapiParamId", description = "")
	public void deleteAppapibakParam(Integer appapiParamId)throws ApiException;
	/**
	 * The map carries the paging and filter values, and the result is a QueryResult page of backup
	 * parameter records.
	 */
	@ApiMethod(code = "am.appmanage.queryAppapibakParamPage", name = "apiparam备份分页查询", paramStr = "map", description = "apiparam备份分页查询")
	public QueryResult<AmAppapibakParam> queryAppapibakParamPage(Map<String, Object> param);
}
