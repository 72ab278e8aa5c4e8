/*
 * Declares the remote operations for pending return-order instructions (待处理退单指令), registered as
 * ocRecflowPprocessService with codes under oc.recflowPprocess. It offers single and batch save,
 * state update by id or by code, full update, get by id or by code, delete by id and paged query.
 * Both saves return void, unlike the contract extension and NVR services whose saves return
 * String. In every by-code method here, recflowPprocessCode comes before tenantCode, the reverse
 * of those services, so argument order must be checked when calling.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 待处理退单指令接口
 */
@ApiService(id = "ocRecflowPprocessService", name = "待处理退单", description = "待处理退单指令服务")
public interface OcRecflowPprocessService extends BaseService {
       /**
      * 保存待处理退单指令信息
      * @param ocRecflowPprocessDomain
      * @return void
      */
    @ApiMethod(code = "oc.recflowPprocess.saveRecflowPprocess", name = "待处理退单指令新增", paramStr = "ocRecflowPprocessDomain", description = "")
    void saveRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException;

    /**
     * Saves a list of domain objects in one call and, like the single save, returns nothing, so
     * callers learn of failure only through ApiException.
     */
    @ApiMethod(code = "oc.recflowPprocess.saveBatchRecflowPprocess", name = "批量待处理退单指令新增", paramStr = "ocRecflowPprocessDomainList", description = "")
    void saveBatchRecflowPprocess(List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList) throws ApiException ;

      /**
      * 待处理退单指令状态更新ID
      * @param recflowPprocessId
      * @param dataState
      * @param oldDataState
      */
    @ApiMethod(code = "oc.recflowPprocess.updateRecflowPprocessState", name = "待处理退单指令状态更新", paramStr = "recflowPprocessId,dataState,oldDataState", description = "")
    void updateRecflowPprocessState(Integer recflowPprocessId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Shares its display name with the id-based state update; the distinct code is what tells them
     * apart. Arguments run code, then tenant, then the two states, and no extra map is taken here.
     */
    @ApiMethod(code = "oc.recflowPprocess.updateRecflowPprocessStateByCode", name = "待处理退单指令状态更新", paramStr = "recflowPprocessCode,tenantCode,dataState,oldDataState", description = "")
    void updateRecflowPprocessStateByCode(String recflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException;
      /**
      * 更新对象为需要的字段
      * @param ocRecflowPprocessDomain
      */
    @ApiMethod(code = "oc.recflowPprocess.updateRecflowPprocess", name = "待处理退单指令修改", paramStr = "ocRecflowPprocessDomain", description = "")
    void updateRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException;
      
     /**
      * 根据ID获取
      * @param recflowPprocessId
      * @return OcRecflowPprocess
      */
    @ApiMethod(code = "oc.recflowPprocess.getRecflowPprocess", name = "根据ID获取待处理退单指令", paramStr = "recflowPprocessId", description = "")
    OcRecflowPprocess getRecflowPprocess(Integer recflowPprocessId);

    /**
     * 根据CODE获取
     * @param recflowPprocessCode
     * @param tenantCode
     * @return OcRecflowPprocess
     */
    @ApiMethod(code = "oc.recflowPprocess.getRecflowPprocessByCode", name = "根据ID获取待处理退单指令", paramStr = "recflowPprocessCode,tenantCode", description = "")
    OcRecflowPprocess getRecflowPprocessByCode(String recflowPprocessCode, String tenantCode);

      /**
      * 根据ID删除
      * @param recflowPprocessId
      */
    @ApiMethod(code = "oc.recflowPprocess.deleteRecflowPprocess", name = "根据ID删除待处理退单指令", paramStr = "recflowPprocessId", description = "")
    void deleteRecflowPprocess(Integer recflowPprocessId) throws ApiException;

      /**
      * 分页查询字段"待处理退单指令"
      * @param map 分页条件
      * @return QueryResult<OcRecflowPprocess>
      */
    @ApiMethod(code = "oc.recflowPprocess.queryRecflowPprocessPage", name = "待处理退单指令分页查询", paramStr = "map", description = "待处理退单指令分页查询")
    public QueryResult<OcRecflowPprocess> queryRecflowPprocessPage(Map<String, Object> map);
}
