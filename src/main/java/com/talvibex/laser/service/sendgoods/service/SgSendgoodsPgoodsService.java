/*
 * Declares the operations exposed under the sgSendgoodsPgoodsService id for SgSendgoodsPgoods
 * records: single and batch create, state change, full update from a domain object, lookup,
 * delete, and a paged query driven by a parameter map. A record can be addressed either by an
 * Integer id or by a tenantCode plus sendgoodsPgoodsCode pair, and the get, delete and
 * state-update operations each have both an id form and a code form. Each @ApiMethod carries its
 * own code under the sg.sgSendgoodsPgoods prefix, plus a paramStr that lists the Java parameter
 * names in signature order, so keep the two in step when a signature changes.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPgoods;

import java.util.List;
import java.util.Map;

/**
 * 发货单包裹商品
 */
@ApiService(id="sgSendgoodsPgoodsService",name="发货单包裹商品",description="发货单包裹商品服务")
public interface SgSendgoodsPgoodsService extends BaseService{
        
    /**
     * 发货单包裹商品新增
     *
     * @param sgSendgoodsPgoodsDomain 入参
     * @return String
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.saveSendgoodsPgoods",name="发货单包裹商品新增",paramStr="sgSendgoodsPgoodsDomain",description="发货单包裹商品新增")
    public String saveSendgoodsPgoods(SgSendgoodsPgoodsDomain sgSendgoodsPgoodsDomain) throws ApiException;

    /**
     * Batch counterpart of saveSendgoodsPgoods: it takes a whole list of domain objects as one
     * parameter and, like the single save, returns one String rather than one per element. Its
     * paramStr names the list parameter exactly as the signature does.
     */
    @ApiMethod(code="sg.sgSendgoodsPgoods.saveSendgoodsPgoodsBatch",name="发货单包裹商品批量新增",paramStr="sgSendgoodsPgoodsDomainList",description="发货单包裹商品批量新增")
    public String saveSendgoodsPgoodsBatch(List<SgSendgoodsPgoodsDomain> sgSendgoodsPgoodsDomainList) throws ApiException;

    /**
     * 发货单包裹商品修改
     *
     * @param sendgoodsPgoodsId 入参
     * @param dataState  入参
     * @param oldDataState  入参
     * @param map  入参
     * @return void
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.updateSendgoodsPgoodsState",name="发货单包裹商品状态更新ID",paramStr="sendgoodsPgoodsId,dataState,oldDataState,map",description="发货单包裹商品状态更新ID")
    public void updateSendgoodsPgoodsState(Integer sendgoodsPgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单包裹商品修改
     *
     * @param tenantCode 入参
     * @param sendgoodsPgoodsCode  入参
     * @param dataState  入参
     * @param oldDataState  入参
     * @param map  入参
     * @return void
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.updateSendgoodsPgoodsStateByCode",name="发货单包裹商品状态更新CODE",paramStr="tenantCode,sendgoodsPgoodsCode,dataState,oldDataState,map",description="发货单包裹商品状态更新CODE")
    public void updateSendgoodsPgoodsStateByCode(String tenantCode, String sendgoodsPgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单包裹商品修改
     *
     * @param sgSendgoodsPgoodsDomain 入参
     * @return void
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.updateSendgoodsPgoods",name="发货单包裹商品修改",paramStr="sgSendgoodsPgoodsDomain",description="发货单包裹商品修改")
    public void updateSendgoodsPgoods(SgSendgoodsPgoodsDomain sgSendgoodsPgoodsDomain) throws ApiException;

    /**
     * 获取发货单包裹商品
     *
     * @param sendgoodsPgoodsId 入参
     * @return SgSendgoodsPgoods
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.getSendgoodsPgoods",name="根据ID获取发货单包裹商品",paramStr="sendgoodsPgoodsId",description="根据ID获取发货单包裹商品")
    public SgSendgoodsPgoods getSendgoodsPgoods(Integer sendgoodsPgoodsId);

    /**
     * 删除发货单包裹商品
     *
     * @param sendgoodsPgoodsId 入参
     * @return void
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.deleteSendgoodsPgoods",name="根据ID删除发货单包裹商品",paramStr="sendgoodsPgoodsId",description="根据ID删除发货单包裹商品")
    public void deleteSendgoodsPgoods(Integer sendgoodsPgoodsId) throws ApiException;
    /**
     * 发货单包裹商品分页查询
     *
     * @param map 参数
     * @return QueryResult<SgSendgoodsPgoods>
    */
    @ApiMethod(code="sg.sgSendgoodsPgoods.querySendgoodsPgoodsPage",name="发货单包裹商品分页查询",paramStr="map",description="发货单包裹商品分页查询")
    public QueryResult<SgSendgoodsPgoods> querySendgoodsPgoodsPage(Map<String, Object> map);

    /**
     * Lookup by business key instead of by id: tenantCode and sendgoodsPgoodsCode are both passed,
     * tenant first, in the order paramStr lists them. Unlike getSendgoodsPgoods, the id-based
     * lookup, this variant declares ApiException.
     */
    @ApiMethod(code="sg.sgSendgoodsPgoods.getSendgoodsPgoodsByCode",name="根据code获取发货单包裹商品",paramStr="tenantCode,sendgoodsPgoodsCode",description="根据code获取发货单包裹商品")
    public SgSendgoodsPgoods getSendgoodsPgoodsByCode(String tenantCode, String sendgoodsPgoodsCode) throws ApiException;

    /**
     * Delete counterpart of getSendgoodsPgoodsByCode, taking the same tenantCode and
     * sendgoodsPgoodsCode pair. deleteSendgoodsPgoods covers the same operation for callers that
     * hold the Integer id.
     */
    @ApiMethod(code="sg.sgSendgoodsPgoods.deleteSendgoodsPgoodsByCode",name="根据code删除发货单包裹商品",paramStr="tenantCode,sendgoodsPgoodsCode",description="根据code删除发货单包裹商品")
    public void deleteSendgoodsPgoodsByCode(String tenantCode, String sendgoodsPgoodsCode) throws ApiException;

}
