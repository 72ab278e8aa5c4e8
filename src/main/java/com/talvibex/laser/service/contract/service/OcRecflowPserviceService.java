/*
 * Declares the remote operations for service definitions (服务定义) in the return flow, registered as
 * ocRecflowPserviceService under the oc.recflowPservice code prefix. Besides save, state update,
 * update, get, delete and paged query by Integer id, it adds a code-based fetch, a cache load, a
 * per-tenant initialisation and a list save. The code-based fetch returns a richer domain type
 * instead of the plain model. Where code and tenant both appear, the code comes first.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowPserviceDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPservice;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 服务定义接口
 */
@ApiService(id = "ocRecflowPserviceService", name = "服务定义", description = "服务定义")
public interface OcRecflowPserviceService extends BaseService {
       /**
      * 保存服务信息
      * @param ocRecflowPserviceDomain
      * @return void
      */
    @ApiMethod(code = "oc.recflowPservice.saveRecflowPservice", name = "服务新增", paramStr = "ocRecflowPserviceDomain", description = "")
    public void saveRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain) throws ApiException;


      /**
      * 服务状态更新ID
      * @param recflowPserviceId
      * @param dataState
      * @param oldDataState
      */
    @ApiMethod(code = "oc.recflowPservice.updateRecflowPserviceState", name = "服务状态更新", paramStr = "recflowPserviceId,dataState,oldDataState", description = "")
    public void updateRecflowPserviceState(Integer recflowPserviceId, Integer dataState, Integer oldDataState) throws ApiException;

      /**
      * 更新对象为需要的字段
      * @param ocRecflowPserviceDomain
      */
    @ApiMethod(code = "oc.recflowPservice.updateRecflowPservice", name = "服务修改", paramStr = "ocRecflowPserviceDomain", description = "")
    public void updateRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain) throws ApiException;
      
     /**
      * 根据ID获取
      * @param recflowPserviceId
      * @return OcRecflowPservice
      */
    @ApiMethod(code = "oc.recflowPservice.getRecflowPservice", name = "根据ID获取服务", paramStr = "recflowPserviceId", description = "")
    public OcRecflowPservice getRecflowPservice(Integer recflowPserviceId);

      /**
      * 根据ID删除
      * @param recflowPserviceId
      */
    @ApiMethod(code = "oc.recflowPservice.deleteRecflowPservice", name = "根据ID删除服务", paramStr = "recflowPserviceId", description = "")
    public void deleteRecflowPservice(Integer recflowPserviceId) throws ApiException;

      /**
      * 分页查询字段"服务"
      * @param map 分页条件
      * @return QueryResult<OcRecflowPservice>
      */
    @ApiMethod(code = "oc.recflowPservice.queryRecflowPservicePage", name = "服务分页查询", paramStr = "map", description = "服务分页查询")
    public QueryResult<OcRecflowPservice> queryRecflowPservicePage(Map<String, Object> map);

 	/**
 	 * Returns OcRecflowPserviceReDomain rather than the OcRecflowPservice model; the annotation's
 	 * description says the result includes item (条目) information.
 	 */
 	@ApiMethod(code = "oc.recflowPservice.getRecflowPserviceByCode", name = "服务获取", paramStr = "recflowPserviceCode,tenantCode", description = "包括条目信息")
	OcRecflowPserviceReDomain getRecflowPserviceByCode(String recflowPserviceCode, String tenantCode);

 	/**
 	 * No arguments, no return value and no checked exception, so its effect is only visible
 	 * through later reads of whatever it loads.
 	 */
 	@ApiMethod(code = "oc.recflowPservice.queryRecflowPserviceCache", name = "加载CACHE", paramStr = "", description = "规则加载缓存")
	void queryRecflowPserviceCache();

 	/**
 	 * Takes only tenantCode and returns nothing, declaring no ApiException.
 	 */
 	@ApiMethod(code = "oc.recflowPservice.saveRecflowPserviceInit", name = "初始化服务", paramStr = "tenantCode", description = "")
	void saveRecflowPserviceInit(String tenantCode);

	/**
	 * Unlike saveRecflowPservice, this takes a List of OcRecflowPservice model objects rather than
	 * domain objects.
	 */
	@ApiMethod(code = "oc.recflowPservice.saveRecflowPserviceByList", name = "", paramStr = "list", description = "")
	void saveRecflowPserviceByList(List<OcRecflowPservice> list) throws ApiException;

}
