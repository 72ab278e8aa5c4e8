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
 * 礼包性产品发放
 */
@ApiService(id = "gtGiftSendService", name = "礼包性产品发放", description = "礼包性产品发放服务")
public interface GtGiftSendService extends BaseService {
    /**
     * 礼包性产品发放新增
     */
    @ApiMethod(code = "gt.gtgiftsend.saveGiftSend", name = "礼包性产品发放新增", paramStr = "gtGiftSendDomain", description = "礼包性产品发放新增")
    public String saveGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException;

    /**
     * 礼包性产品发放批量新增
     */
    @ApiMethod(code = "gt.gtgiftsend.saveGiftSendBatch", name = "礼包性产品发放批量新增", paramStr = "gtGiftSendDomainList", description = "礼包性产品发放批量新增")
    public String saveGiftSendBatch(List<GtGiftSendDomain> gtGiftSendDomainList) throws ApiException;
    /**
     * 礼包性产品发放状态更新ID
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendState", name = "礼包性产品发放状态更新ID", paramStr = "giftSendId,dataState,oldDataState", description = "礼包性产品发放状态更新ID")
    public void updateGiftSendState(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼包性产品审核状态更新ID
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendVerifyState", name = "礼包性产品审核状态更新ID", paramStr = "giftSendId,verifyState,oldVerifyState", description = "礼包性产品发放状态更新ID")
    public void updateGiftSendVerifyState(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException;
    /**
     * 礼包性产品发放状态更新CODE
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSendStateByCode", name = "礼包性产品发放状态更新CODE", paramStr = "tenantCode,giftSendCode,dataState,oldDataState", description = "礼包性产品发放状态更新CODE")
    public void updateGiftSendStateByCode(String tenantCode,String giftSendCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼包性产品发放修改
     */
    @ApiMethod(code = "gt.gtgiftsend.updateGiftSend", name = "礼包性产品发放修改", paramStr = "gtGiftSendDomain", description = "礼包性产品发放修改")
    public void updateGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException;

    /**
     * 礼包性产品发放查询
     */
    @ApiMethod(code = "gt.gtgiftsend.getGiftSend", name = "根据ID获取礼包性产品发放", paramStr = "giftSendId", description = "根据ID获取礼包性产品发放")
    public GtGiftSend getGiftSend(Integer giftSendId);

    /**
     * 礼包性产品发放删除
     */
    @ApiMethod(code = "gt.gtgiftsend.deleteGiftSend", name = "根据ID删除礼包性产品发放", paramStr = "giftSendId", description = "根据ID删除礼包性产品发放")
    public void deleteGiftSend(Integer giftSendId) throws ApiException;

    /**
     * 礼包性产品发放查询带分页
     */
    @ApiMethod(code = "gt.gtgiftsend.queryGiftSendPage", name = "礼包性产品发放分页查询", paramStr = "map", description = "礼包性产品发放分页查询")
    public QueryResult<GtGiftSend> queryGiftSendPage(Map<String, Object> map);

    /**
     * 礼包性产品发放查询
     */
    @ApiMethod(code = "gt.gtgiftsend.getGiftSendByCode", name = "根据code获取礼包性产品发放", paramStr = "tenantCode,giftSendCode", description = "根据code获取礼包性产品发放")
    public GtGiftSend getGiftSendByCode(String tenantCode, String giftSendCode)throws ApiException;

    /**
     * 礼包性产品发放删除
     */
    @ApiMethod(code = "gt.gtgiftsend.deleteGiftSendByCode", name = "根据code删除礼包性产品发放", paramStr = "tenantCode,giftSendCode", description = "根据code删除礼包性产品发放")
    public void deleteGiftSendByCode(String tenantCode, String giftSendCode)throws ApiException;
}
