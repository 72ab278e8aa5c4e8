/*
 * Declares the remote contract for disflowdataBak records, bound to the esb layer through
 * annotations and carrying no behaviour of its own. Writes come in as RsDisflowdataBakDomain
 * objects, one at a time or as a list, while reads return the RsDisflowdataBak model, either a
 * single record or a QueryResult page filtered by a parameter map. A record can be addressed in
 * two ways: by its Integer id alone, or by a tenantCode plus disflowdataBakCode pair. The get,
 * delete and state-update operations are each offered in both forms. A state update always carries
 * the new dataState, the prior oldDataState and an extra parameter map together.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisflowdataBakDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdataBak;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id rsDisflowdataBakService. Its name and description text is
 * identical to rsDisflowdataService's, so the id is what tells the two services apart. Each
 * ApiMethod code starts with rs.rsDisflowdataBak., and each paramStr lists the parameter names
 * comma-separated in declaration order, with the Map parameter written as map rather than
 * paramMap. Any change to a parameter list therefore needs the matching change in that string.
 * saveDisflowdataBak and saveDisflowdataBakBatch return a String, and getDisflowdataBak and
 * queryDisflowdataBakPage declare no ApiException.
 */
@ApiService(id = "rsDisflowdataBakService", name = "转换需要推送的消息推送渠道明细", description = "转换需要推送的消息推送渠道明细服务")
public interface RsDisflowdataBakService extends BaseService {
    /**
     * 转换需要推送的消息推送渠道明细新增
     *
     * @param rsDisflowdataBakDomain
     */

    @ApiMethod(code = "rs.rsDisflowdataBak.saveDisflowdataBak", name = "转换需要推送的消息推送渠道明细新增", paramStr = "rsDisflowdataBakDomain", description = "转换需要推送的消息推送渠道明细新增")
    public String saveDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) throws ApiException;

    /**
     * 转换需要推送的消息推送渠道明细批量新增
     *
     * @param rsDisflowdataBakDomainList
     */

    @ApiMethod(code = "rs.rsDisflowdataBak.saveDisflowdataBakBatch", name = "转换需要推送的消息推送渠道明细批量新增", paramStr = "rsDisflowdataBakDomainList", description = "转换需要推送的消息推送渠道明细批量新增")
    public String saveDisflowdataBakBatch(List<RsDisflowdataBakDomain> rsDisflowdataBakDomainList) throws ApiException;

    /**
     * 转换需要推送的消息推送渠道明细状态更新ID
     *
     * @param disflowdataBakId
     * @param dataState
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.updateDisflowdataBakState", name = "转换需要推送的消息推送渠道明细状态更新ID", paramStr = "disflowdataBakId,dataState,oldDataState,map", description = "转换需要推送的消息推送渠道明细状态更新ID")
    public void updateDisflowdataBakState(Integer disflowdataBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 转换需要推送的消息推送渠道明细状态更新CODE
     *
     * @param disflowdataBakCode
     * @param dataState
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.updateDisflowdataBakStateByCode", name = "转换需要推送的消息推送渠道明细状态更新CODE", paramStr = "tenantCode,disflowdataBakCode,dataState,oldDataState,map", description = "转换需要推送的消息推送渠道明细状态更新CODE")
    public void updateDisflowdataBakStateByCode(String tenantCode, String disflowdataBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 转换需要推送的消息推送渠道明细修改
     *
     * @param rsDisflowdataBakDomain
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.updateDisflowdataBak", name = "转换需要推送的消息推送渠道明细修改", paramStr = "rsDisflowdataBakDomain", description = "转换需要推送的消息推送渠道明细修改")
    public void updateDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) throws ApiException;

    /**
     * 根据ID获取转换需要推送的消息推送渠道明细
     *
     * @param disflowdataBakId
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.getDisflowdataBak", name = "根据ID获取转换需要推送的消息推送渠道明细", paramStr = "disflowdataBakId", description = "根据ID获取转换需要推送的消息推送渠道明细")
    public RsDisflowdataBak getDisflowdataBak(Integer disflowdataBakId);

    /**
     * 根据ID删除转换需要推送的消息推送渠道明细
     *
     * @param disflowdataBakId
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.deleteDisflowdataBak", name = "根据ID删除转换需要推送的消息推送渠道明细", paramStr = "disflowdataBakId", description = "根据ID删除转换需要推送的消息推送渠道明细")
    public void deleteDisflowdataBak(Integer disflowdataBakId) throws ApiException;

    /**
     * 转换需要推送的消息推送渠道明细分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.queryDisflowdataBakPage", name = "转换需要推送的消息推送渠道明细分页查询", paramStr = "map", description = "转换需要推送的消息推送渠道明细分页查询")
    public QueryResult<RsDisflowdataBak> queryDisflowdataBakPage(Map<String, Object> paramMap);

    /**
     * 根据code获取转换需要推送的消息推送渠道明细
     *
     * @param tenantCode
     * @param disflowdataBakCode
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.getDisflowdataBakByCode", name = "根据code获取转换需要推送的消息推送渠道明细", paramStr = "tenantCode,disflowdataBakCode", description = "根据code获取转换需要推送的消息推送渠道明细")
    public RsDisflowdataBak getDisflowdataBakByCode(String tenantCode, String disflowdataBakCode) throws ApiException;

    /**
     * 根据code删除转换需要推送的消息推送渠道明细
     *
     * @param tenantCode
     * @param disflowdataBakCode
     */
    @ApiMethod(code = "rs.rsDisflowdataBak.deleteDisflowdataBakByCode", name = "根据code删除转换需要推送的消息推送渠道明细", paramStr = "tenantCode,disflowdataBakCode", description = "根据code删除转换需要推送的消息推送渠道明细")
    public void deleteDisflowdataBakByCode(String tenantCode, String disflowdataBakCode) throws ApiException;


}
