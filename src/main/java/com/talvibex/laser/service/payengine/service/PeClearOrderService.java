/*
 * Declares the clearing service contract on the bus for three record kinds: clearing orders, send
 * records (PeClearCtrl) and feedback records (PeClearResp). Each kind has save, state update,
 * update, get by id, delete, and a paged query driven by a parameter map. Each state update takes
 * both a new and an old dataState. Callback handling is split in two: saveClearOrderNext turns a
 * SupperRuestDomain into a list of PeClearResp, and sendClearOrderNext accepts that list. Several
 * further entries are described as scheduler-executed.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.domain.PeClearCtrlDomain;
import com.talvibex.laser.service.payengine.domain.PeClearOrderDomain;
import com.talvibex.laser.service.payengine.domain.PeClearRespDomain;
import com.talvibex.laser.service.payengine.model.PeClearCtrl;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseService and is registered as peClearOrderService. Most method codes use the
 * pe.clearOrder prefix, but the last two use pe.protEtc.
 */
@ApiService(id = "peClearOrderService", name = "清算服务", description = "清算服务")
public interface PeClearOrderService extends BaseService {

    //清算指令新增
    @ApiMethod(code = "pe.clearOrder.saveClearOrder", name = "清算指令新增", paramStr = "peClearOrderDomain", description = "")
    void saveClearOrder(PeClearOrderDomain peClearOrderDomain) throws ApiException;

    /**
     * Takes already-built PeClearOrder entities rather than domain objects, so its input matches
     * the list that saveClearOrderBatch returns.
     */
    @ApiMethod(code = "pe.clearOrder.saveClearOrderSend", name = "清算指令发送", paramStr = "peClearOrderlist", description = "")
    void saveClearOrderSend(List<PeClearOrder> peClearOrderlist) throws ApiException;
    //清算指令新增
    @ApiMethod(code = "pe.clearOrder.saveClearOrderBatch", name = "清算指令新增", paramStr = "peClearOrderDomain", description = "")
    List<PeClearOrder> saveClearOrderBatch(List<PeClearOrderDomain> peClearOrderDomainList) throws ApiException;

    //清算指令状态更新
    @ApiMethod(code = "pe.clearOrder.updateClearOrderState", name = "清算指令状态更新", paramStr = "clearOrderId,dataState,oldDataState", description = "")
    void updateClearOrderState(Integer clearOrderId, Integer dataState, Integer oldDataState) throws ApiException;

    //清算指令修改
    @ApiMethod(code = "pe.clearOrder.updateClearOrder", name = "清算指令修改", paramStr = "peClearOrderDomain", description = "")
    void updateClearOrder(PeClearOrderDomain peClearOrderDomain) throws ApiException;

    //根据ID获取清算指令
    @ApiMethod(code = "pe.clearOrder.getClearOrder", name = "根据ID获取清算指令", paramStr = "clearOrderId", description = "")
    PeClearOrder getClearOrder(Integer clearOrderId);

    //根据ID删除清算指令
    @ApiMethod(code = "pe.clearOrder.deleteClearOrder", name = "根据ID删除清算指令", paramStr = "clearOrderId", description = "")
    void deleteClearOrder(Integer clearOrderId) throws ApiException;

    //清算指令分页查询
    @ApiMethod(code = "pe.clearOrder.queryClearOrderPage", name = "清算指令分页查询", paramStr = "map", description = "清算指令分页查询")
    QueryResult<PeClearOrder> queryClearOrderPage(Map<String, Object> param);

    //发送流水新增
    @ApiMethod(code = "pe.clearOrder.saveClearCtrl", name = "发送流水新增", paramStr = "peClearCtrlDomain", description = "")
    void saveClearCtrl(PeClearCtrlDomain peClearCtrlDomain) throws ApiException;

    //发送流水状态更新
    @ApiMethod(code = "pe.clearOrder.updateClearCtrlState", name = "发送流水状态更新", paramStr = "clearCtrlId,dataState,oldDataState", description = "")
    void updateClearCtrlState(Integer clearCtrlId, Integer dataState, Integer oldDataState) throws ApiException;

    //发送流水修改
    @ApiMethod(code = "pe.clearOrder.updateClearCtrl", name = "发送流水修改", paramStr = "peClearCtrlDomain", description = "")
    void updateClearCtrl(PeClearCtrlDomain peClearCtrlDomain) throws ApiException;

    //根据ID获取发送流水
    @ApiMethod(code = "pe.clearOrder.getClearCtrl", name = "根据ID获取发送流水", paramStr = "clearCtrlId", description = "")
    PeClearCtrl getClearCtrl(Integer clearCtrlId);

    //根据ID删除发送流水
    @ApiMethod(code = "pe.clearOrder.deleteClearCtrl", name = "根据ID删除发送流水", paramStr = "clearCtrlId", description = "")
    void deleteClearCtrl(Integer clearCtrlId) throws ApiException;

    //发送流水分页查询
    @ApiMethod(code = "pe.clearOrder.queryClearCtrlPage", name = "发送流水分页查询", paramStr = "map", description = "发送流水分页查询")
    QueryResult<PeClearCtrl> queryClearCtrlPage(Map<String, Object> param);

    //反馈信息新增
    @ApiMethod(code = "pe.clearOrder.saveClearResp", name = "反馈信息新增", paramStr = "peClearRespDomain", description = "")
    PeClearResp saveClearResp(PeClearRespDomain peClearRespDomain) throws ApiException;

    //反馈信息状态更新
    @ApiMethod(code = "pe.clearOrder.updateClearRespState", name = "反馈信息状态更新", paramStr = "clearRespId,dataState,oldDataState", description = "")
    void updateClearRespState(Integer clearRespId, Integer dataState, Integer oldDataState) throws ApiException;

    //反馈信息修改
    @ApiMethod(code = "pe.clearOrder.updateClearResp", name = "反馈信息修改", paramStr = "peClearRespDomain", description = "")
    void updateClearResp(PeClearRespDomain peClearRespDomain) throws ApiException;

    //根据ID获取反馈信息
    @ApiMethod(code = "pe.clearOrder.getClearResp", name = "根据ID获取反馈信息", paramStr = "clearRespId", description = "")
    PeClearResp getClearResp(Integer clearRespId);

    //根据ID删除反馈信息
    @ApiMethod(code = "pe.clearOrder.deleteClearResp", name = "根据ID删除反馈信息", paramStr = "clearRespId", description = "")
    void deleteClearResp(Integer clearRespId) throws ApiException;
    //反馈信息分页查询
    @ApiMethod(code = "pe.clearOrder.queryClearRespPage", name = "反馈信息分页查询", paramStr = "map", description = "反馈信息分页查询")
    QueryResult<PeClearResp> queryClearRespPage(Map<String, Object> param);

    /**
     * First half of callback handling: it consumes a SupperRuestDomain and yields the PeClearResp
     * records that sendClearOrderNext takes as input.
     */
    @ApiMethod(code = "pe.clearOrder.saveClearOrderNext", name = "回调", paramStr = "ruestDomain", description = "")
    List<PeClearResp> saveClearOrderNext(SupperRuestDomain ruestDomain);

    /**
     * Takes the PeClearResp list produced by saveClearOrderNext, returns nothing and declares no
     * checked exception.
     */
    @ApiMethod(code = "pe.clearOrder.sendClearOrderNext", name = "回调", paramStr = "ruestDomain", description = "")
    void sendClearOrderNext(List<PeClearResp> clearResp);

    /**
     * Handles a single feedback record, whereas sendClearOrderNext takes a list.
     */
    @ApiMethod(code = "pe.clearOrder.saveClearOrderCall", name = "回调", paramStr = "peClearResp", description = "")
    void saveClearOrderCall(PeClearResp peClearResp);

    /**
     * Bus callers reach this method through code pe.clearOrder.defenderEtc rather than a code
     * matching saveEtc. It is keyed by protEtcSeqno and tenantCode and is described as
     * scheduler-executed.
     */
    @ApiMethod(code = "pe.clearOrder.defenderEtc", name = "清算服务守护者", paramStr = "protEtcSeqno,tenantCode", description = "调度执行")
    void saveEtc(String protEtcSeqno,String tenantCode);

    /**
     * Takes no arguments and is described as scheduler-run loading of session information.
     */
    @ApiMethod(code = "pe.clearOrder.defenderLoadEtcInfo", name = "场次信息加载", paramStr = "", description = "调度执行")
    void defenderLoadEtcInfo();

    /**
     * loadOrderRest and loadOrderRestafter are both described as scheduler-run callback loading;
     * the second one adds an int len argument.
     */
    @ApiMethod(code = "pe.clearOrder.loadOrderRest", name = "回调加载", paramStr = "", description = "调度执行")
    void loadOrderRest();

    @ApiMethod(code = "pe.clearOrder.loadOrderRestafter", name = "回调加载", paramStr = "len", description = "调度执行")
    void loadOrderRestafter(int len);

    @ApiMethod(code = "pe.clearOrder.sendExEtc", name = "实时执行场次", paramStr = "", description = "执行场次")
    void sendExEtc(List<PeClearOrder> peClearOrderlist);

    /**
     * Driven by a PayClearInfoQ and described as generating settlement information according to
     * rules; it returns nothing.
     */
    @ApiMethod(code = "pe.clearOrder.clearInfo", name = "", paramStr = "payClearInfoQ", description = "按规则生成结算信息")
    void clearInfo(PayClearInfoQ payClearInfoQ);

    /**
     * Registered under the pe.protEtc prefix rather than pe.clearOrder; it initializes clearing
     * and settlement session information for one tenant code.
     */
    @ApiMethod(code = "pe.protEtc.saveProtEtcInit", name = "初始化清结算场次信息", paramStr = "tenantCode", description = "清结算场次信息分页查询")
    void saveProtEtcInit(String tenantCode);

    /**
     * Takes PeProtEtc entities directly and is described as loading them into cache. It shares its
     * display name with saveProtEtcInit.
     */
    @ApiMethod(code = "pe.protEtc.saveProtEtcByList", name = "初始化清结算场次信息", paramStr = "list", description = "ProtEtc加载缓存")
    void saveProtEtcByList(List<PeProtEtc> list);
}
