/*
 * Declares the remote contract for two record types, SgSendgoodsApi and SgSendgoodsApimap, and
 * gives each the same ten operations. Those operations are single and batch save, a state change
 * by Integer ID or by tenant and code, a full update, get and delete by ID or by tenant and code,
 * and a paged query. Writes take the Domain types and reads return the model types. Both halves
 * publish their codes under the single sg.sendgoodsApi prefix. One further method,
 * querySendgoodsApiLoadCache, takes no arguments and is tied to no record.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsApiDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsApimapDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsApi;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsApimap;

import java.util.List;
import java.util.Map;

/**
 * The id and name here cover the Apimap operations too, since the interface carries no second
 * service annotation for the map records.
 */
@ApiService(id="sgSendgoodsApiService",name="API设置",description="API设置服务")
public interface SgSendgoodsApiService extends BaseService {


    /**
     * Takes the Domain type rather than the SgSendgoodsApi model that the getters return, and
     * yields a String for the saved record rather than the record itself.
     */
    @ApiMethod(code = "sg.sendgoodsApi.saveSendgoodsApi", name = "API设置新增", paramStr = "sgSendgoodsApiDomain", description = "API设置新增")
    public String saveSendgoodsApi(SgSendgoodsApiDomain sgSendgoodsApiDomain) throws ApiException;


    /**
     * The whole list yields a single String, not one per element, so a caller cannot read per-item
     * results from the return value alone.
     */
    @ApiMethod(code = "sg.sendgoodsApi.saveSendgoodsApiBatch", name = "API设置批量新增", paramStr = "sgSendgoodsApiDomainList", description = "API设置批量新增")
    public String saveSendgoodsApiBatch(List<SgSendgoodsApiDomain> sgSendgoodsApiDomainList) throws ApiException;

    /**
     * Takes the target dataState together with an oldDataState and an open map of further values;
     * paramStr lists them in call order and labels the map as map rather than paramMap.
     */
    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApiState", name = "API设置状态更新ID", paramStr = "sendgoodsApiId,dataState,oldDataState,map", description = "API设置状态更新ID")
    public void updateSendgoodsApiState(Integer sendgoodsApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as the ID form, but the record is addressed by the pair tenantCode and
     * sendgoodsApiCode, so a code on its own never selects a record here.
     */
    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApiStateByCode", name = "API设置状态更新CODE", paramStr = "tenantCode,sendgoodsApiCode,dataState,oldDataState,map", description = "API设置状态更新CODE")
    public void updateSendgoodsApiStateByCode(String tenantCode, String sendgoodsApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * Returns nothing, so a caller that needs the stored result has to read it back with one of
     * the get methods.
     */
    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApi", name = "API设置修改", paramStr = "sgSendgoodsApiDomain", description = "API设置修改")
    public void updateSendgoodsApi(SgSendgoodsApiDomain sgSendgoodsApiDomain) throws ApiException;

    /**
     * Unlike most methods in this interface it declares no ApiException, and neither do the two
     * paged queries or the cache load.
     */
    @ApiMethod(code = "sg.sendgoodsApi.getSendgoodsApi", name = "根据ID获取API设置", paramStr = "sendgoodsApiId", description = "根据ID获取API设置")
    public SgSendgoodsApi getSendgoodsApi(Integer sendgoodsApiId);

    @ApiMethod(code = "sg.sendgoodsApi.deleteSendgoodsApi", name = "根据ID删除API设置", paramStr = "sendgoodsApiId", description = "根据ID删除API设置")
    public void deleteSendgoodsApi(Integer sendgoodsApiId) throws ApiException ;

    /**
     * Filters and paging arrive only through the untyped map, so the accepted keys are not visible
     * in this contract; results come wrapped in QueryResult rather than as a plain List.
     */
    @ApiMethod(code = "sg.sendgoodsApi.querySendgoodsApiPage", name = "API设置分页查询", paramStr = "map", description = "API设置分页查询")
    public QueryResult<SgSendgoodsApi> querySendgoodsApiPage(Map<String, Object> paramMap);

    /**
     * Lookup is scoped by tenantCode, and unlike the ID lookup above this form declares
     * ApiException.
     */
    @ApiMethod(code = "sg.sendgoodsApi.getSendgoodsApiByCode", name = "根据code获取API设置", paramStr = "tenantCode,sendgoodsApiCode", description = "根据code获取API设置")
    public SgSendgoodsApi getSendgoodsApiByCode(String tenantCode, String sendgoodsApiCode)  throws ApiException;


    @ApiMethod(code = "sg.sendgoodsApi.deleteSendgoodsApiByCode", name = "根据code删除API设置", paramStr = "tenantCode,sendgoodsApiCode", description = "根据code删除API设置")
    public void deleteSendgoodsApiByCode(String tenantCode, String sendgoodsApiCode) throws ApiException;

    /**
     * The Apimap operations mirror the Api ones one for one and reuse their display names and code
     * prefix, so only the code suffix and the parameter types tell each pair apart.
     */
    @ApiMethod(code = "sg.sendgoodsApi.saveSendgoodsApimap", name = "API设置新增", paramStr = "sgSendgoodsApimapDomain", description = "API设置新增")
    public String saveSendgoodsApimap(SgSendgoodsApimapDomain sgSendgoodsApimapDomain) throws ApiException;


    /**
     * As with the Api batch, one String stands for the whole list.
     */
    @ApiMethod(code = "sg.sendgoodsApi.saveSendgoodsApimapBatch", name = "API设置批量新增", paramStr = "sgSendgoodsApimapDomainList", description = "API设置批量新增")
    public String saveSendgoodsApimapBatch(List<SgSendgoodsApimapDomain> sgSendgoodsApimapDomainList) throws ApiException;

    /**
     * Same argument order as the Api state change: ID, target state, old state, then the map.
     */
    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApimapState", name = "API设置状态更新ID", paramStr = "sendgoodsApimapId,dataState,oldDataState,map", description = "API设置状态更新ID")
    public void updateSendgoodsApimapState(Integer sendgoodsApimapId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApimapStateByCode", name = "API设置状态更新CODE", paramStr = "tenantCode,sendgoodsApimapCode,dataState,oldDataState,map", description = "API设置状态更新CODE")
    public void updateSendgoodsApimapStateByCode(String tenantCode, String sendgoodsApimapCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    @ApiMethod(code = "sg.sendgoodsApi.updateSendgoodsApimap", name = "API设置修改", paramStr = "sgSendgoodsApimapDomain", description = "API设置修改")
    public void updateSendgoodsApimap(SgSendgoodsApimapDomain sgSendgoodsApimapDomain) throws ApiException;

    @ApiMethod(code = "sg.sendgoodsApi.getSendgoodsApimap", name = "根据ID获取API设置", paramStr = "sendgoodsApimapId", description = "根据ID获取API设置")
    public SgSendgoodsApimap getSendgoodsApimap(Integer sendgoodsApimapId);

    @ApiMethod(code = "sg.sendgoodsApi.deleteSendgoodsApimap", name = "根据ID删除API设置", paramStr = "sendgoodsApimapId", description = "根据ID删除API设置")
    public void deleteSendgoodsApimap(Integer sendgoodsApimapId) throws ApiException ;

    /**
     * Paged results for map records arrive in QueryResult, filtered only by keys in the untyped
     * map.
     */
    @ApiMethod(code = "sg.sendgoodsApi.querySendgoodsApimapPage", name = "API设置分页查询", paramStr = "map", description = "API设置分页查询")
    public QueryResult<SgSendgoodsApimap> querySendgoodsApimapPage(Map<String, Object> paramMap);

    @ApiMethod(code = "sg.sendgoodsApi.getSendgoodsApimapByCode", name = "根据code获取API设置", paramStr = "tenantCode,sendgoodsApimapCode", description = "根据code获取API设置")
    public SgSendgoodsApimap getSendgoodsApimapByCode(String tenantCode, String sendgoodsApimapCode)  throws ApiException;


    @ApiMethod(code = "sg.sendgoodsApi.deleteSendgoodsApimapByCode", name = "根据code删除API设置", paramStr = "tenantCode,sendgoodsApimapCode", description = "根据code删除API设置")
    public void deleteSendgoodsApimapByCode(String tenantCode, String sendgoodsApimapCode) throws ApiException;

    /**
     * Declares an empty paramStr and returns nothing, so the call itself tells the caller nothing
     * about what was loaded.
     */
    @ApiMethod(code = "sg.sendgoodsApi.querySendgoodsApiLoadCache", name = "加载配置", paramStr = "", description = "加载配置")
    public void querySendgoodsApiLoadCache();
}
