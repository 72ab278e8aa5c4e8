/*
 * Declares the service contract for gift-pack product issue records, published under service id
 * gtGiftSendService. Each method is exposed under the code in its ApiMethod annotation, and
 * paramStr names its arguments in order. A record is reached either by an Integer id or by the
 * pair tenantCode plus giftSendCode. State changes come in three forms: by id, by code, and by
 * code with an extra map. The lookup by id and the paged query declare no ApiException, while the
 * writes, the deletes and the lookup by code all do.
 */
package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftSendDomain;
import com.talvibex.laser.service.gt.model.GtGiftSend;

import java.util.List;
import java.util.Map;

/**
 * 礼包性产品发放 服务类
 */
@ApiService(id="gtGiftSendService",name="礼包性产品发放",description="礼包性产品发放服务")
public interface GtGiftSendService extends BaseService {

    
    /**
     * Creates a single record from a domain object. saveGiftSendBatch below is the list form of
     * the same call, and both declare ApiException for failure.
     */
    @ApiMethod(code = "gt.gtgiftsend.saveGiftSend", name = "礼包性产品发放新增", paramStr = "gtGiftSendDomain", description = "礼包性产品发放新增")
    public String saveGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException;

    /**
     * Batch create that takes a whole List of domain objects in one call, named
     * gtGiftSendDomainList in paramStr. How an empty or null list is handled is decided by the
     * implementation, not by this contract.
     */
    @ApiMethod(code = "gt.gtgiftsend.saveGiftSendBatch", name = "礼包性产品发放批量新增", paramStr = "gtGiftSendDomainList", description = "礼包性产品发放批量新增")
    public String saveGiftSendBatch(List<GtGiftSendDomain> gtGiftSendDomainList) throws ApiException;
    
    /**
     * 处理产品发放的流程
     * @param giftSendId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendState", name = "礼包性产品发放状态更新ID", paramStr = "giftSendId,dataState,oldDataState", description = "礼包性产品发放状态更新ID")
    public void updateGiftSendState(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 处理产品发放的审核
     * @param giftSendId
     * @param verifyState
     * @param oldVerifyState
     * @throws ApiException
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendVerifyState", name = "礼包性产品审核状态更新ID", paramStr = "giftSendId,verifyState,oldVerifyState", description = "礼包性产品发放状态更新ID")
    public void updateGiftSendVerifyState(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException;

    /**
     * Same state change as updateGiftSendState, but the record is selected by tenantCode plus
     * giftSendCode instead of giftSendId. It still passes both the new and the old dataState.
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendStateByCode", name = "礼包性产品发放状态更新CODE", paramStr = "tenantCode,giftSendCode,dataState,oldDataState", description = "礼包性产品发放状态更新CODE")
    public void updateGiftSendStateByCode(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState)
                    throws ApiException;

    /**
     * Code-keyed state change that also carries paramMap. paramStr lists this last argument as
     * map, so map is the name the annotation exposes.
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendStateByMap", name = "礼包性产品发放状态更新CODE", paramStr = "tenantCode,giftSendCode,dataState,oldDataState,map", description = "礼包性产品发放状态更新CODE")
    public void updateGiftSendStateByMap(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState,
                                      Map<String, Object> paramMap) throws ApiException;

    /**
     * Full update built from a domain object, as opposed to the state-only updates above.
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSend", name = "礼包性产品发放修改", paramStr = "gtGiftSendDomain", description = "礼包性产品发放修改")
    public void updateGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException;

    /**
     * Returns the model type GtGiftSend, not the domain type used for writes, and declares no
     * ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsend.getGiftSend", name = "根据ID获取礼包性产品发放", paramStr = "giftSendId", description = "根据ID获取礼包性产品发放")
    public GtGiftSend getGiftSend(Integer giftSendId);

    /**
     * Deletes by Integer id. deleteGiftSendByCode is the counterpart keyed by tenant and code.
     */
    @ApiMethod(code = "gt.gtgiftsend.deleteGiftSend", name = "根据ID删除礼包性产品发放", paramStr = "giftSendId", description = "根据ID删除礼包性产品发放")
    public void deleteGiftSend(Integer giftSendId) throws ApiException;

    /**
     * Paged query whose filter and paging values all travel in one untyped map. Its result is a
     * QueryResult of model records.
     */
    @ApiMethod(code = "gt.gtgiftsend.queryGiftSendPage", name = "礼包性产品发放分页查询", paramStr = "map", description = "礼包性产品发放分页查询")
    public QueryResult<GtGiftSend> queryGiftSendPage(Map<String, Object> map);

    /**
     * Lookup keyed by tenantCode plus giftSendCode. Unlike getGiftSend, it declares ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsend.getGiftSendByCode", name = "根据code获取礼包性产品发放", paramStr = "tenantCode,giftSendCode", description = "根据code获取礼包性产品发放")
    public GtGiftSend getGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException;

    /**
     * Deletes the record selected by tenantCode plus giftSendCode, with failures reported through
     * ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsend.deleteGiftSendByCode", name = "根据code删除礼包性产品发放", paramStr = "tenantCode,giftSendCode", description = "根据code删除礼包性产品发放")
    public void deleteGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException;

}
