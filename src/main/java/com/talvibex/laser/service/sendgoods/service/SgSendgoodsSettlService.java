package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsSettl;

import java.util.List;
import java.util.Map;

/**
 * 发货单结算信息表接口
 * SgSendgoodsSettlService
 */
@ApiService(id="sgSendgoodsSettlService",name="发货单结算信息",description="发货单结算信息服务")
public interface SgSendgoodsSettlService extends BaseService {


    /**
     * 保存发货单结算信息
     * @param sgSendgoodsSettlDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.saveSendgoodsSettl", name = "发货单结算信息新增", paramStr = "sgSendgoodsSettlDomain", description = "发货单结算信息新增")
    public String saveSendgoodsSettl(SgSendgoodsSettlDomain sgSendgoodsSettlDomain) throws ApiException;
    /**
     * 批量保存发货单结算信息
     * @param sgSendgoodsSettlDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.saveSendgoodsSettlBatch", name = "发货单结算信息批量新增", paramStr = "sgSendgoodsSettlDomainList", description = "发货单结算信息批量新增")
    public String saveSendgoodsSettlBatch(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) throws ApiException;


    /**
     * 更新发货单结算信息状态
     * @param sendgoodsSettlId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.updateSendgoodsSettlState", name = "发货单结算信息状态更新ID", paramStr = "sendgoodsSettlId,dataState,oldDataState,map", description = "发货单结算信息状态更新ID")
    public void updateSendgoodsSettlState(Integer sendgoodsSettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新发货单结算信息状态
     *
     * @param tenantCode
     * @param sendgoodsSettlCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.updateSendgoodsSettlStateByCode", name = "发货单结算信息状态更新CODE", paramStr = "tenantCode,sendgoodsSettlBillcode,dataState,oldDataState,map", description = "发货单结算信息状态更新CODE")
    public void updateSendgoodsSettlStateByCode(String tenantCode, String sendgoodsSettlCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改发货单结算信息
     * @param sgSendgoodsSettlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.updateSendgoodsSettl", name = "发货单结算信息修改", paramStr = "sgSendgoodsSettlDomain", description = "发货单结算信息修改")
    public void updateSendgoodsSettl(SgSendgoodsSettlDomain sgSendgoodsSettlDomain) throws ApiException;

    /**
     * 根据ID获取
     * @param sendgoodsSettlId
     * @return
     */
    @ApiMethod(code = "sg.sendgoodsSettl.getSendgoodsSettl", name = "根据ID获取发货单结算信息", paramStr = "sendgoodsSettlId", description = "根据ID获取发货单结算信息")
    public SgSendgoodsSettl getSendgoodsSettl(Integer sendgoodsSettlId);

    /**
     * 根据ID删除
     * @param sendgoodsSettlId
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.deleteSendgoodsSettl", name = "根据ID删除发货单结算信息", paramStr = "sendgoodsSettlId", description = "根据ID删除发货单结算信息")
    public void deleteSendgoodsSettl(Integer sendgoodsSettlId) throws ApiException;

    /**
     * 分页查询
     * @param paramMap
     * @return QueryResult<SgSendgoodsSettl>
     */
    @ApiMethod(code = "sg.sendgoodsSettl.querySendgoodsSettlPage", name = "发货单结算信息分页查询", paramStr = "map", description = "发货单结算信息分页查询")
    public QueryResult<SgSendgoodsSettl> querySendgoodsSettlPage(Map<String,Object> paramMap);

    /**
     * 根据code获取
     * @param tenantCode
     * @param sendgoodsSettlCode
     * @return
     */
    @ApiMethod(code = "sg.sendgoodsSettl.getSendgoodsSettlByCode", name = "根据code获取发货单结算信息", paramStr = "tenantCode,sendgoodsSettlBillcode", description = "根据code获取发货单结算信息")
    public SgSendgoodsSettl getSendgoodsSettlByCode(String tenantCode, String sendgoodsSettlCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode
     * @param sendgoodsSettlCode
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoodsSettl.deleteSendgoodsSettlByCode", name = "根据code删除发货单结算信息", paramStr = "tenantCode,sendgoodsSettlBillcode", description = "根据code删除发货单结算信息")
    public void deleteSendgoodsSettlByCode(String tenantCode, String sendgoodsSettlCode) throws ApiException;

    /**
     * 更新退款信息
     * @param map
     */
    @ApiMethod(code = "sg.sendgoodsSettl.updateontractSettlRefund", name = "更新退款信息", paramStr = "map", description = "更新退款信息")
    public void updateontractSettlRefund(Map<String, Object> map);
}
