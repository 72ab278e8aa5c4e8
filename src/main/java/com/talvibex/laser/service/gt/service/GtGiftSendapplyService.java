/*
 * Declares the service contract for gift-pack issue review records, published under service id
 * gtGiftSendapplyService. Every method code uses the gt.gtGiftSendapply prefix. Unlike the other
 * two gift services in this package, both state updates here take an infoMap, and there is no
 * separate map variant. A record is keyed either by an Integer id or by tenantCode plus
 * giftSendapplyCode.
 */
package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftSendapplyDomain;
import com.talvibex.laser.service.gt.model.GtGiftSendapply;

import java.util.List;
import java.util.Map;

/**
 * 礼包发放审核 服务类
 */
@ApiService(id="gtGiftSendapplyService",name="礼包发放审核",description="礼包发放审核服务")
public interface GtGiftSendapplyService extends BaseService {

    /**
     * Creates one review record from its domain object and returns a String. ApiException is
     * declared for failure.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.saveGiftSendapply", name = "礼包发放审核新增", paramStr = "gtGiftSendapplyDomain", description = "礼包发放审核新增")
    public String saveGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain) throws ApiException;

    /**
     * List form of saveGiftSendapply, taking gtGiftSendapplyDomainList in a single call.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.saveGiftSendapplyBatch", name = "礼包发放审核批量新增", paramStr = "gtGiftSendapplyDomainList", description = "礼包发放审核批量新增")
    public String saveGiftSendapplyBatch(List<GtGiftSendapplyDomain> gtGiftSendapplyDomainList) throws ApiException;

    /**
     * Changes the state of the record selected by id, passing the new and the old dataState plus
     * infoMap. paramStr lists that last argument as map.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.updateGiftSendapplyState", name = "礼包发放审核状态更新ID", paramStr = "giftSendapplyId,dataState,oldDataState,map", description = "礼包发放审核状态更新ID")
    public void updateGiftSendapplyState(Integer giftSendapplyId, Integer dataState, Integer oldDataState,Map<String,Object> infoMap) throws ApiException;

    /**
     * Code-keyed counterpart of updateGiftSendapplyState. It takes tenantCode and
     * giftSendapplyCode in place of the id and keeps the same state pair and infoMap.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.updateGiftSendapplyStateByCode", name = "礼包发放审核状态更新CODE", paramStr = "tenantCode,giftSendapplyCode,dataState,oldDataState,map", description = "礼包发放审核状态更新CODE")
    public void updateGiftSendapplyStateByCode(String tenantCode, String giftSendapplyCode, Integer dataState, Integer oldDataState,Map<String,Object> infoMap)
                    throws ApiException;

    /**
     * Full update from a domain object, kept separate from the two state-only updates.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.updateGiftSendapply", name = "礼包发放审核修改", paramStr = "gtGiftSendapplyDomain", description = "礼包发放审核修改")
    public void updateGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain) throws ApiException;

    /**
     * Fetches by id, returning the model GtGiftSendapply. It declares no ApiException.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.getGiftSendapply", name = "根据ID获取礼包发放审核", paramStr = "giftSendapplyId", description = "根据ID获取礼包发放审核")
    public GtGiftSendapply getGiftSendapply(Integer giftSendapplyId);

    /**
     * Deletes by Integer id and may throw ApiException.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.deleteGiftSendapply", name = "根据ID删除礼包发放审核", paramStr = "giftSendapplyId", description = "根据ID删除礼包发放审核")
    public void deleteGiftSendapply(Integer giftSendapplyId) throws ApiException;

    /**
     * Paged query that takes all its criteria in one Map and returns a QueryResult of model
     * records.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.queryGiftSendapplyPage", name = "礼包发放审核分页查询", paramStr = "map", description = "礼包发放审核分页查询")
    public QueryResult<GtGiftSendapply> queryGiftSendapplyPage(Map<String, Object> map);

    /**
     * Lookup by tenantCode plus giftSendapplyCode. Unlike the id lookup, it declares ApiException.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.getGiftSendapplyByCode", name = "根据code获取礼包发放审核", paramStr = "tenantCode,giftSendapplyCode", description = "根据code获取礼包发放审核")
    public GtGiftSendapply getGiftSendapplyByCode(String tenantCode, String giftSendapplyCode) throws ApiException;

    /**
     * Deletes the record selected by tenantCode plus giftSendapplyCode.
     */
    @ApiMethod(code = "gt.gtGiftSendapply.deleteGiftSendapplyByCode", name = "根据code删除礼包发放审核", paramStr = "tenantCode,giftSendapplyCode", description = "根据code删除礼包发放审核")
    public void deleteGiftSendapplyByCode(String tenantCode, String giftSendapplyCode) throws ApiException;

}
