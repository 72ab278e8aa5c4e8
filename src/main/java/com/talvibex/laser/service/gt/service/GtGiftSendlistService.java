/*
 * Declares the service contract for records that the annotations describe as the employees of a
 * gift-pack product issue, published under service id gtGiftSendlistService. Its methods mirror
 * GtGiftSendService: single and batch create, state updates by id, by code and by code with a map,
 * full update, lookups, deletes and a paged query. A record is keyed either by an Integer id or by
 * tenantCode plus giftSendlistCode.
 */
package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;

import java.util.List;
import java.util.Map;

/**
 * 礼包性产品发放员工 服务类
 */
@ApiService(id="gtGiftSendlistService",name="礼包性产品发放员工",description="礼包性产品发放员工服务")
public interface GtGiftSendlistService extends BaseService {

    /**
     * Creates one record from a domain object and returns a String. ApiException is declared for
     * failure.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.saveGiftSendlist", name = "礼包性产品发放员工新增", paramStr = "gtGiftSendlistDomain", description = "礼包性产品发放员工新增")
    public String saveGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException;

    /**
     * Batch create taking gtGiftSendlistDomainList in one call. Empty or null input handling is
     * decided by the implementation.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.saveGiftSendlistBatch", name = "礼包性产品发放员工批量新增", paramStr = "gtGiftSendlistDomainList", description = "礼包性产品发放员工批量新增")
    public String saveGiftSendlistBatch(List<GtGiftSendlistDomain> gtGiftSendlistDomainList) throws ApiException;

    /**
     * Changes the state of the record selected by giftSendlistId, passing both the new and the old
     * dataState. It returns nothing, so failure surfaces only as ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlistState", name = "礼包性产品发放员工状态更新ID", paramStr = "giftSendlistId,dataState,oldDataState", description = "礼包性产品发放员工状态更新ID")
    public void updateGiftSendlistState(Integer giftSendlistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Same state change as the id form, with the record selected by tenantCode plus
     * giftSendlistCode instead.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlistStateByCode", name = "礼包性产品发放员工状态更新CODE", paramStr = "tenantCode,giftSendlistCode,dataState,oldDataState", description = "礼包性产品发放员工状态更新CODE")
    public void updateGiftSendlistStateByCode(String tenantCode, String giftSendlistCode, Integer dataState, Integer oldDataState)
                    throws ApiException;

    /**
     * Code-keyed state change with an extra paramMap, which paramStr lists under the name map. Its
     * name field is the same text as updateGiftSendlistStateByCode, so only the code tells the two
     * apart.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlistStateByMap", name = "礼包性产品发放员工状态更新CODE", paramStr = "tenantCode,giftSendlistCode,dataState,oldDataState,map", description = "礼包性产品发放员工状态更新CODE")
    public void updateGiftSendlistStateByMap(String tenantCode, String giftSendlistCode, Integer dataState, Integer oldDataState,
                                      Map<String, Object> paramMap) throws ApiException;

    /**
     * Full update from a domain object, separate from the state-only updates.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.updateGiftSendlist", name = "礼包性产品发放员工修改", paramStr = "gtGiftSendlistDomain", description = "礼包性产品发放员工修改")
    public void updateGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException;

    /**
     * Fetches by id, returning the model type GtGiftSendlist. It declares no ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.getGiftSendlist", name = "根据ID获取礼包性产品发放员工", paramStr = "giftSendlistId", description = "根据ID获取礼包性产品发放员工")
    public GtGiftSendlist getGiftSendlist(Integer giftSendlistId);

    /**
     * Deletes by Integer id and may throw ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.deleteGiftSendlist", name = "根据ID删除礼包性产品发放员工", paramStr = "giftSendlistId", description = "根据ID删除礼包性产品发放员工")
    public void deleteGiftSendlist(Integer giftSendlistId) throws ApiException;

    /**
     * Paged query whose criteria all come in one untyped map, returning a QueryResult of model
     * records.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.queryGiftSendlistPage", name = "礼包性产品发放员工分页查询", paramStr = "map", description = "礼包性产品发放员工分页查询")
    public QueryResult<GtGiftSendlist> queryGiftSendlistPage(Map<String, Object> map);

    /**
     * Lookup by tenantCode plus giftSendlistCode. Unlike getGiftSendlist, it declares
     * ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.getGiftSendlistByCode", name = "根据code获取礼包性产品发放员工", paramStr = "tenantCode,giftSendlistCode", description = "根据code获取礼包性产品发放员工")
    public GtGiftSendlist getGiftSendlistByCode(String tenantCode, String giftSendlistCode) throws ApiException;

    /**
     * Deletes the record selected by tenantCode plus giftSendlistCode, reporting failure through
     * ApiException.
     */
    @ApiMethod(code = "gt.gtgiftsendlist.deleteGiftSendlistByCode", name = "根据code删除礼包性产品发放员工", paramStr = "tenantCode,giftSendlistCode", description = "根据code删除礼包性产品发放员工")
    public void deleteGiftSendlistByCode(String tenantCode, String giftSendlistCode) throws ApiException;

}
