/*
 * Declares the remote operations for SceneMenupri records under the service id
 * tmSceneMenupriService, and each method's ApiMethod code starts with tm.scene. while its paramStr
 * names the parameters in the same order as the Java signature. Records are addressed either by
 * the Integer sceneMenupriId or by tenantCode plus a code string, with tenantCode always passed
 * first. Writes take TmSceneMenupriDomain objects, and the single-record reads return the
 * TmSceneMenupri model.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenupriDomain;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenupri;
import java.util.List;
import java.util.Map;

/**
 * 场景个性路由
 */
@ApiService(id = "tmSceneMenupriService", name = "场景个性路由", description = "场景个性路由")
public interface TmSceneMenupriService extends BaseService {

	@ApiMethod(code = "tm.scene.saveSceneMenupri", name = "saveSceneMenupri", paramStr = "tmSceneMenupriDomain", description = "saveSceneMenupri")
	String saveSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) throws ApiException;

	/**
	 * Takes the whole list in one call and returns a single String for the batch, not one per
	 * element.
	 */
	@ApiMethod(code = "tm.scene.saveSceneMenupriBatch", name = "saveSceneMenupriBatch", paramStr = "tmSceneMenupriDomainList", description = "saveSceneMenupriBatch")
	String saveSceneMenupriBatch(List<TmSceneMenupriDomain> tmSceneMenupriDomainList) throws ApiException;

	/**
	 * The record is picked by sceneMenupriId rather than by a tenantCode and code pair; the new
	 * dataState comes before oldDataState, and a further map travels with them.
	 */
	@ApiMethod(code = "tm.scene.updateSceneMenupriState", name = "updateSceneMenupriState", paramStr = "sceneMenupriId,dataState,oldDataState,map", description = "updateSceneMenupriState")
	void updateSceneMenupriState(Integer sceneMenupriId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "tm.scene.updateSceneMenupriStateByCode", name = "updateSceneMenupriStateByCode", paramStr = "tenantCode,sceneMenupriCode,dataState,oldDataState,map", description = "updateSceneMenupriStateByCode")
	void updateSceneMenupriStateByCode(String tenantCode,String sceneMenupriCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "tm.scene.updateSceneMenupri", name = "updateSceneMenupri", paramStr = "tmSceneMenupriDomain", description = "updateSceneMenupri")
	void updateSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) throws ApiException;

	@ApiMethod(code = "tm.scene.getSceneMenupri", name = "getSceneMenupri", paramStr = "sceneMenupriId", description = "getSceneMenupri")
	TmSceneMenupri getSceneMenupri(Integer sceneMenupriId);

	@ApiMethod(code = "tm.scene.deleteSceneMenupri", name = "deleteSceneMenupri", paramStr = "sceneMenupriId", description = "deleteSceneMenupri")
	void deleteSceneMenupri(Integer sceneMenupriId) throws ApiException;

	/**
	 * The filter and paging criteria arrive only as an untyped map, so the key names are a
	 * contract with the implementation that the compiler does not check.
	 */
	@ApiMethod(code = "tm.scene.querySceneMenupriPage", name = "querySceneMenupriPage", paramStr = "map", description = "querySceneMenupriPage")
	QueryResult<TmSceneMenupri> querySceneMenupriPage(Map<String, Object> map);

	@ApiMethod(code = "tm.scene.getSceneMenupriByCode", name = "getSceneMenupriByCode", paramStr = "tenantCode,sceneMenupriCode", description = "getSceneMenupriByCode")
	TmSceneMenupri getSceneMenupriByCode(String tenantCode,String sceneMenupriCode) throws ApiException;

	@ApiMethod(code = "tm.scene.deleteSceneMenupriByCode", name = "deleteSceneMenupriByCode", paramStr = "tenantCode,sceneMenupriCode", description = "deleteSceneMenupriByCode")
	void deleteSceneMenupriByCode(String tenantCode,String sceneMenupriCode) throws ApiException;

	/**
	 * Keyed by sceneMenuCode rather than sceneMenupriCode, so it targets records by a different
	 * code than deleteSceneMenupriByCode does.
	 */
	@ApiMethod(code = "tm.scene.deleteSceneMenupriByPriCode", name = "deleteSceneMenupriByPriCode", paramStr = "tenantCode,sceneMenuCode", description = "deleteSceneMenupriByPriCode")
	void deleteSceneMenupriByPriCode(String tenantCode, String sceneMenuCode) throws ApiException;

	/**
	 * Returns a List of domain objects for a sceneMenuCode, so several records can match, whereas
	 * getSceneMenupriByCode yields a single model.
	 */
	@ApiMethod(code = "tm.scene.querySceneMenupriByCode", name = "querySceneMenupriByCode", paramStr = "tenantCode,sceneMenuCode", description = "querySceneMenupriByCode")
	List<TmSceneMenupriDomain> querySceneMenupriByCode(String tenantCode, String sceneMenuCode) throws ApiException;
}
