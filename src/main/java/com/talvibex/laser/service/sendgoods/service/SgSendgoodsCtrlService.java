package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCtrl;

import java.util.List;
import java.util.Map;

/** 
 * 描述：发货单引擎流水接口
 */
@ApiService(id = "sgSendgoodsCtrlService", name = "发货单引擎流水", description = "发货单引擎流水服务")
public interface SgSendgoodsCtrlService extends BaseService {
    
    /**
     * 描述：发货单引擎流水新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.saveSendgoodsCtrl", name = "发货单引擎流水新增", paramStr = "sgSendgoodsCtrlDomain", description = "发货单引擎流水新增")
    String saveSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) throws ApiException;

    /**
     * 描述：发货单引擎流水批量新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.saveSendgoodsCtrlBatch", name = "发货单引擎流水批量新增", paramStr = "sgSendgoodsCtrlDomainList", description = "发货单引擎流水批量新增")
    String saveSendgoodsCtrlBatch(List<SgSendgoodsCtrlDomain> sgSendgoodsCtrlDomainList) throws ApiException;


    /**
     * 描述：发货单引擎流水状态更新ID
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.updateSendgoodsCtrlState", name = "发货单引擎流水状态更新ID", paramStr = "sendgoodsCtrlId,dataState,oldDataState,map", description = "发货单引擎流水状态更新ID")
    void updateSendgoodsCtrlState(Integer sendgoodsCtrlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货单引擎流水状态更新CODE
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.updateSendgoodsCtrlStateByCode", name = "发货单引擎流水状态更新CODE", paramStr = "tenantCode,sendgoodsCtrlSeqno,dataState,oldDataState,map", description = "发货单引擎流水状态更新CODE")
    void updateSendgoodsCtrlStateByCode(String tenantCode, String sendgoodsCtrlSeqno, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货单引擎流水修改
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.updateSendgoodsCtrl", name = "发货单引擎流水修改", paramStr = "sgSendgoodsCtrlDomain", description = "发货单引擎流水修改")
    void updateSendgoodsCtrl(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) throws ApiException;

    /**
     * 描述：根据ID获取发货单引擎流水
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.getSendgoodsCtrl", name = "根据ID获取发货单引擎流水", paramStr = "sendgoodsCtrlId", description = "根据ID获取发货单引擎流水")
    SgSendgoodsCtrl getSendgoodsCtrl(Integer sendgoodsCtrlId);

    /**
     * 描述：根据ID删除发货单引擎流水
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.deleteSendgoodsCtrl", name = "根据ID删除发货单引擎流水", paramStr = "sendgoodsCtrlId", description = "根据ID删除发货单引擎流水")
    void deleteSendgoodsCtrl(Integer sendgoodsCtrlId) throws ApiException;

    /**
     * 描述：发货单引擎流水分页查询
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.querySendgoodsCtrlPage", name = "发货单引擎流水分页查询", paramStr = "map", description = "发货单引擎流水分页查询")
    QueryResult<SgSendgoodsCtrl> querySendgoodsCtrlPage(Map<String, Object> map);

    /**
     * 描述：根据code获取发货单引擎流水
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.getSendgoodsCtrlByCode", name = "根据code获取发货单引擎流水", paramStr = "tenantCode,sendgoodsCtrlSeqno", description = "根据code获取发货单引擎流水")
    SgSendgoodsCtrl getSendgoodsCtrlByCode(String tenantCode ,String sendgoodsCtrlSeqno) throws ApiException;


    /**
     * 描述：根据code删除发货单引擎流水
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.deleteSendgoodsCtrlByCode", name = "根据code删除发货单引擎流水", paramStr = "tenantCode,sendgoodsCtrlSeqno", description = "根据code删除发货单引擎流水")
    void deleteSendgoodsCtrlByCode(String tenantCode ,String sendgoodsCtrlSeqno) throws ApiException;


    /**
     * 描述：根据发货单code获取发货单引擎流水
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", name = "根据发货单code获取发货单引擎流水", paramStr = "tenantCode,sendgoodsCode", description = "根据发货单code获取发货单引擎流水")
    SgSendgoodsCtrl getSendgoodsCtrlBySenggoodsCode(String tenantCode ,String sendgoodsCode) throws ApiException;


    /**
     * 描述：更新用户失败信息
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsCtrl.updateSendgoodsCtrluStateByBillCode", name = "更新用户失败信息", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState", description = "更新用户失败信息")
    void updateSendgoodsCtrluStateByBillCode(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState);
}
