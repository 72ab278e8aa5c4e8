/*
 * Exposes save, update, state-change, delete, lookup and paged-query operations on OcCflowPservice
 * records as the ESB service "ocCflowPserviceService", plus cache, per-tenant init and list-save
 * calls. Each @ApiMethod code is "oc.cflowPservice." followed by the method name, and each
 * paramStr lists the parameter names in declaration order. Lookups by id and by map return the
 * model, but lookup by code returns OcCflowPserviceReDomain. Only the save, update, state and
 * deleteCflowPservice operations and saveCflowPserviceByList declare ApiException.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcCflowPserviceMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.contract.model.OcCflowPservice;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;

@ApiService(id = "ocCflowPserviceService", name = "OcCflowPserviceService", description = "OcCflowPserviceService")
public interface OcCflowPserviceService extends BaseService {

	/**
	 * Criteria come as an untyped map, so a wrong key shows up only at run time.
	 */
	@ApiMethod(code = "oc.cflowPservice.getCflowPserviceModelByCode", name = "getCflowPserviceModelByCode", paramStr = "map", description = "")
	OcCflowPservice getCflowPserviceModelByCode(Map<String, Object> map);

	/**
	 * Deletes by map criteria and, unlike deleteCflowPservice, declares no checked exception.
	 */
	@ApiMethod(code = "oc.cflowPservice.delCflowPserviceModelByCode", name = "delCflowPserviceModelByCode", paramStr = "map", description = "")
	void delCflowPserviceModelByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.cflowPservice.saveCflowPservice", name = "saveCflowPservice", paramStr = "ocCflowPserviceDomain", description = "")
	void saveCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) throws ApiException;

	/**
	 * Passes the new and the old data state as separate Integers. Unlike OcCflowPprocessService,
	 * there is no variant that picks the record by code.
	 */
	@ApiMethod(code = "oc.cflowPservice.updateCflowPserviceState", name = "updateCflowPserviceState", paramStr = "cflowPserviceId,dataState,oldDataState", description = "")
	void updateCflowPserviceState(Integer cflowPserviceId,Integer dataState,Integer oldDataState)throws ApiException;

	@ApiMethod(code = "oc.cflowPservice.updateCflowPservice", name = "updateCflowPservice", paramStr = "ocCflowPserviceDomain", description = "")
	void updateCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) throws ApiException;

	@ApiMethod(code = "oc.cflowPservice.getCflowPservice", name = "getCflowPservice", paramStr = "cflowPserviceId", description = "")
	OcCflowPservice getCflowPservice(Integer cflowPserviceId);

	@ApiMethod(code = "oc.cflowPservice.deleteCflowPservice", name = "deleteCflowPservice", paramStr = "cflowPserviceId", description = "")
	void deleteCflowPservice(Integer cflowPserviceId) throws ApiException;

	@ApiMethod(code = "oc.cflowPservice.queryCflowPservicePage", name = "queryCflowPservicePage", paramStr = "map", description = "")
	QueryResult<OcCflowPservice> queryCflowPservicePage(Map<String, Object> map);

	/**
	 * Returns OcCflowPserviceReDomain, whereas getCflowPservice returns the model.
	 */
	@ApiMethod(code = "oc.cflowPservice.getCflowPserviceByCode", name = "getCflowPserviceByCode", paramStr = "cflowPserviceCode,tenantCode", description = "")
	OcCflowPserviceReDomain getCflowPserviceByCode(String cflowPserviceCode,String tenantCode);

	/**
	 * Takes no arguments, so its paramStr is "", and it returns nothing, so any effect it has is a
	 * side effect.
	 */
	@ApiMethod(code = "oc.cflowPservice.queryCflowPserviceCache", name = "queryCflowPserviceCache", paramStr = "", description = "")
	void queryCflowPserviceCache();

	/**
	 * Takes only a tenant code, so any other input it needs must come from elsewhere.
	 */
	@ApiMethod(code = "oc.cflowPservice.saveCflowPserviceInit", name = "saveCflowPserviceInit", paramStr = "tenantCode", description = "")
	void saveCflowPserviceInit(String tenantCode);

	/**
	 * Takes model objects, not domains, unlike saveCflowPservice.
	 */
	@ApiMethod(code = "oc.cflowPservice.saveCflowPserviceByList", name = "saveCflowPserviceByList", paramStr = "list", description = "")
	void saveCflowPserviceByList(List<OcCflowPservice> list) throws ApiException;
}
