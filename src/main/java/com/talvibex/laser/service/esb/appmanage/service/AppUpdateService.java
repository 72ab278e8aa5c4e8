/*
 * Exposes the service-upgrade records of the app-management module as remote API operations. The
 * ApiService annotation registers the interface under the id appUpdateService. Every method
 * carries an ApiMethod code in the am.appmanage namespace and a paramStr that names its arguments.
 * The methods create a record (alone or with submission), edit it, move it between data states,
 * review it, publish it, stop calls, set its instance code, and read records by id, by code, as a
 * page or as a list.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppUpdate;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "appUpdateService", name = "服务升级管理", description = "服务升级")
public interface AppUpdateService extends BaseService {
	@ApiMethod(code = "am.appmanage.saveAppUpdate", name = "服务升级新增", paramStr = "amAppUpdateDomain", description = "")
	public void saveAppUpdate(AmAppUpdateDomain amAppUpdateDomain) throws ApiException;
	/**
	 * Unlike saveAppUpdate, this variant returns an AmAppUpdate, so a caller gets a record back
	 * from the same call that saves and submits it.
	 */
	@ApiMethod(code = "am.appmanage.saveAppUpdateSubmit", name = "服务升级新增并提交", paramStr = "amAppUpdateDomain", description = "")
	AmAppUpdate saveAppUpdateSubmit(AmAppUpdateDomain amAppUpdateDomain)throws ApiException;
	/**
	 * The call takes both a target dataState and an oldDataState, so a caller must know the
	 * record's current state as well as the state it moves to.
	 */
	@ApiMethod(code = "am.appmanage.updateAppUpdateState", name = "服务升级状态更新", paramStr = "appupdateId,dataState,oldDataState", description = "")
	public void updateAppUpdateState(Integer appupdateId, Integer dataState, Integer oldDataState)throws ApiException;
	@ApiMethod(code = "am.appmanage.updateAppUpdate", name = "服务升级修改", paramStr = "amAppUpdateDomain", description = "")
	public void updateAppUpdate(AmAppUpdateDomain amAppUpdateDomain)throws ApiException;
	@ApiMethod(code = "am.appmanage.getAppUpdate", name = "根据ID获取服务升级", paramStr = "appupdateId", description = "")
	public AmAppUpdate getAppUpdate(Integer appupdateId);
	/**
	 * The lookup goes by the string appupdateCode rather than the numeric appupdateId that
	 * getAppUpdate uses.
	 */
	@ApiMethod(code = "am.appmanage.getAppUpdateByAppupdateCode", name = "获取服务升级", paramStr = "appupdateCode", description = "根据appupdateCode获取服务升级")
	AmAppUpdate getAppUpdateByAppupdateCode(String appupdateCode);
	@ApiMethod(code = "am.appmanage.deleteAppUpdate", name = "根据ID删除服务升级", paramStr = "appupdateId", description = "")
	public void deleteAppUpdate(Integer appupdateId)throws ApiException;
	/**
	 * Paging and filter values travel as entries of the map. The result is a QueryResult page,
	 * while queryAppUpdateList below returns a plain List for the same kind of map.
	 */
	@ApiMethod(code = "am.appmanage.queryAppUpdatePage", name = "服务升级分页查询", paramStr = "map", description = "服务升级分页查询")
	public QueryResult<AmAppUpdate> queryAppUpdatePage(Map<String, Object> map);
	@ApiMethod(code = "am.appmanage.queryAppUpdateList", name = "服务升级列表查询", paramStr = "map", description = "服务升级列表查询")
	public List<AmAppUpdate> queryAppUpdateList(Map<String, Object> param);
	@ApiMethod(code = "am.appmanage.updateAppUpdateStateCheck", name = "服务升级审核", paramStr = "appupdateId,appupdateType,dataState,oldDataState,memo", description = "")
	public void updateAppUpdateStateCheck(Integer appupdateId,String appupdateType,Integer dataState, Integer oldDataState,String flagBack)throws ApiException;
	/**
	 * Publishing and stopping, on the next method, are both addressed by the upgrade id alone and
	 * carry no state arguments.
	 */
	@ApiMethod(code = "am.appmanage.updateReleaseApi", name = "服务升级发布", paramStr = "appupdateId", description = "")
	public void updateReleaseApi(Integer appupdateId)throws ApiException;
	@ApiMethod(code = "am.appmanage.updateStopApi", name = "服务停止调用", paramStr = "appupdateId", description = "")
	public void updateStopApi(Integer appupdateId)throws ApiException;
	/**
	 * The upgrade id and the new instance code arrive as two separate arguments rather than as a
	 * full domain object.
	 */
	@ApiMethod(code = "am.appmanage.updateAppUpdateInstanceCode", name = "服务升级文件code更新", paramStr = "appupdateId,instanceCode", description = "")
	public void updateAppUpdateInstanceCode(Integer appupdateId, String instanceCode)throws ApiException;
}
