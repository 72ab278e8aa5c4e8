/*
 * Declares API methods for data-permission detail records, under codes that begin with
 * up.upOpdataList. A record can be addressed in two ways, by Integer opdataListId or by tenantCode
 * together with opdataListCode. Get, delete and state change each exist in both forms. All methods
 * except getOpdataList and queryOpdataListPage declare ApiException.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpOpdataListDomain;
import com.talvibex.laser.service.permis.model.UpOpdataList;

import java.util.List;
import java.util.Map;

/**
 * 数据权限明细服务接口：UpOpdataListServiceImpl (407_service) 的方法，codes in the style of up.upOpdatascs.*.
 */
@ApiService(id = "upOpdataListService", name = "数据权限明细", description = "数据权限明细")
public interface UpOpdataListService extends BaseService {

	@ApiMethod(code = "up.upOpdataList.saveOpdataList", name = "新增数据权限明细", paramStr = "upOpdataListDomain", description = "")
	String saveOpdataList(UpOpdataListDomain upOpdataListDomain) throws ApiException;

	/**
	 * Batch form of saveOpdataList over a list of domains; like the single save, it returns a
	 * String.
	 */
	@ApiMethod(code = "up.upOpdataList.saveOpdataListBatch", name = "批量新增数据权限明细", paramStr = "upOpdataListDomainList", description = "")
	String saveOpdataListBatch(List<UpOpdataListDomain> upOpdataListDomainList) throws ApiException;

	/**
	 * Carries the new and old dataState plus an extra Map; the Integer arguments must follow the
	 * paramStr order opdataListId, dataState, oldDataState.
	 */
	@ApiMethod(code = "up.upOpdataList.updateOpdataListState", name = "数据权限明细状态更新ID", paramStr = "opdataListId,dataState,oldDataState,map", description = "")
	void updateOpdataListState(Integer opdataListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Code-keyed twin of updateOpdataListState: tenantCode and opdataListCode replace
	 * opdataListId, and the remaining arguments are the same.
	 */
	@ApiMethod(code = "up.upOpdataList.updateOpdataListStateByCode", name = "数据权限明细状态更新代码", paramStr = "tenantCode,opdataListCode,dataState,oldDataState,map", description = "")
	void updateOpdataListStateByCode(String tenantCode, String opdataListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "up.upOpdataList.updateOpdataList", name = "修改数据权限明细", paramStr = "upOpdataListDomain", description = "")
	void updateOpdataList(UpOpdataListDomain upOpdataListDomain) throws ApiException;

	/**
	 * Reads by id without declaring ApiException, unlike getOpdataListByCode.
	 */
	@ApiMethod(code = "up.upOpdataList.getOpdataList", name = "根据ID获取数据权限明细", paramStr = "opdataListId", description = "")
	UpOpdataList getOpdataList(Integer opdataListId);

	@ApiMethod(code = "up.upOpdataList.deleteOpdataList", name = "根据ID删除数据权限明细", paramStr = "opdataListId", description = "")
	void deleteOpdataList(Integer opdataListId) throws ApiException;

	@ApiMethod(code = "up.upOpdataList.queryOpdataListPage", name = "分页查询数据权限明细", paramStr = "map", description = "")
	QueryResult<UpOpdataList> queryOpdataListPage(Map<String, Object> map);

	/**
	 * Both code-keyed lookups need tenantCode as well as opdataListCode.
	 */
	@ApiMethod(code = "up.upOpdataList.getOpdataListByCode", name = "根据code取数据权限明细", paramStr = "tenantCode,opdataListCode", description = "")
	UpOpdataList getOpdataListByCode(String tenantCode, String opdataListCode) throws ApiException;

	@ApiMethod(code = "up.upOpdataList.deleteOpdataListByCode", name = "根据code删除数据权限明细", paramStr = "tenantCode,opdataListCode", description = "")
	void deleteOpdataListByCode(String tenantCode, String opdataListCode) throws ApiException;
}
