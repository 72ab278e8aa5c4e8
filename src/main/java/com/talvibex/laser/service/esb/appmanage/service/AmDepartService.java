/*
 * Declares department operations, each tagged with a dotted am.depart code and a paramStr that
 * lists its parameters in order, where the entry "map" stands for the paramMap argument. A
 * department can be addressed either by Integer id or by a tenantCode and departCode pair. Both
 * state updates take the new state, the old state and an extra parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmDepartDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmDepart;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 部门管理服务，注册为 amDepartService。
 */
@ApiService(id = "amDepartService", name = "部门管理", description = "部门新增、修改、删除，查询")
public interface AmDepartService extends BaseService {

	@ApiMethod(code = "am.depart.saveDepart", name = "部门新增", paramStr = "amDepartDomain", description = "返回部门代码")
	String saveDepart(AmDepartDomain amDepartDomain) throws ApiException;

	/**
	 * Returns one String for the whole list, which the annotation describes as the code of the
	 * last department, so the codes of earlier entries are not returned.
	 */
	@ApiMethod(code = "am.depart.saveDepartBatch", name = "部门批量新增", paramStr = "amDepartDomainList", description = "返回最后一个部门代码")
	String saveDepartBatch(List<AmDepartDomain> amDepartDomainList) throws ApiException;

	@ApiMethod(code = "am.depart.updateDepartState", name = "部门状态更新", paramStr = "departId,dataState,oldDataState,map", description = "")
	void updateDepartState(Integer departId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Takes tenantCode together with departCode, the same pair that getDepartByCode and
	 * deleteDepartByCode use.
	 */
	@ApiMethod(code = "am.depart.updateDepartStateByCode", name = "根据代码更新部门状态", paramStr = "tenantCode,departCode,dataState,oldDataState,map", description = "")
	void updateDepartStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "am.depart.updateDepart", name = "部门修改", paramStr = "amDepartDomain", description = "")
	void updateDepart(AmDepartDomain amDepartDomain) throws ApiException;

	@ApiMethod(code = "am.depart.getDepart", name = "根据ID获取部门", paramStr = "departId", description = "")
	AmDepart getDepart(Integer departId);

	@ApiMethod(code = "am.depart.deleteDepart", name = "根据ID删除部门", paramStr = "departId", description = "")
	void deleteDepart(Integer departId) throws ApiException;

	/**
	 * Criteria arrive as an untyped map, so key names and value types are checked only at run
	 * time.
	 */
	@ApiMethod(code = "am.depart.queryDepartPage", name = "部门分页查询", paramStr = "map", description = "部门分页查询")
	QueryResult<AmDepart> queryDepartPage(Map<String, Object> paramMap);

	/**
	 * Unlike getDepart by id, this lookup declares ApiException.
	 */
	@ApiMethod(code = "am.depart.getDepartByCode", name = "根据代码获取部门", paramStr = "tenantCode,departCode", description = "")
	AmDepart getDepartByCode(String tenantCode, String departCode) throws ApiException;

	@ApiMethod(code = "am.depart.deleteDepartByCode", name = "根据代码删除部门", paramStr = "tenantCode,departCode", description = "")
	void deleteDepartByCode(String tenantCode, String departCode) throws ApiException;
}
