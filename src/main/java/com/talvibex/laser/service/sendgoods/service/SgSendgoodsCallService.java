/*
 * Declares the remote contract for SgSendgoodsCall records, pairing the same CRUD set as the other
 * sendgoods services with four operations for sending and callbacks. callSendSgSendgoodsCall takes
 * a typed list of Domain objects. saveSendSgSendgoodsCall takes the SgSendgoodsCall model itself
 * rather than a Domain, and autoSend takes nothing. foreignCallSendSgSendgoodsCall takes a single
 * String and is the only one of the four to return a value. None of the four declares
 * ApiException, and autoSend and saveSendSgSendgoodsCall share one display name.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCallDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCall;

import java.util.List;
import java.util.Map;

/**
 *
 * SgSendgoodsCallService
 * 发货结果流水接口
 *
 * */
@ApiService(id="sgSendgoodsCallService",name="发货结果流水",description="发货结果流水服务")
public interface SgSendgoodsCallService extends BaseService {


    /**
     * Returns a String for the saved record, not the record itself.
     */
    @ApiMethod(code = "sg.sendgoodsCall.saveSendgoodsCall", name = "发货结果流水新增", paramStr = "sgSendgoodsCallDomain", description = "发货结果流水新增")
    public String saveSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCallDomain) throws ApiException;


    /**
     * The whole list yields a single String, so per-element results cannot be read from the return
     * value.
     */
    @ApiMethod(code = "sg.sendgoodsCall.saveSendgoodsCallBatch", name = "发货结果流水批量新增", paramStr = "sgSendgoodsCallDomainList", description = "发货结果流水批量新增")
    public String saveSendgoodsCallBatch(List<SgSendgoodsCallDomain> sgSendgoodsCallDomainList) throws ApiException;

    /**
     * Takes the target dataState, an oldDataState and a map that paramStr labels map rather than
     * paramMap.
     */
    @ApiMethod(code = "sg.sendgoodsCall.updateSendgoodsCallState", name = "发货结果流水状态更新ID", paramStr = "sendgoodsCallId,dataState,oldDataState,map", description = "发货结果流水状态更新ID")
    public void updateSendgoodsCallState(Integer sendgoodsCallId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Selects the record by tenantCode and sendgoodsCallCode together; the code alone is never
     * enough.
     */
    @ApiMethod(code = "sg.sendgoodsCall.updateSendgoodsCallStateByCode", name = "发货结果流水状态更新CODE", paramStr = "tenantCode,sendgoodsCallCode,dataState,oldDataState,map", description = "发货结果流水状态更新CODE")
    public void updateSendgoodsCallStateByCode(String tenantCode, String sendgoodsCallCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    @ApiMethod(code = "sg.sendgoodsCall.updateSendgoodsCall", name = "发货结果流水修改", paramStr = "sgSendgoodsCallDomain", description = "发货结果流水修改")
    public void updateSendgoodsCall(SgSendgoodsCallDomain sgSendgoodsCallDomain) throws ApiException;

    /**
     * Declares no ApiException, as with the paged query below.
     */
    @ApiMethod(code = "sg.sendgoodsCall.getSendgoodsCall", name = "根据ID获取发货结果流水", paramStr = "sendgoodsCallId", description = "根据ID获取发货结果流水")
    public SgSendgoodsCall getSendgoodsCall(Integer sendgoodsCallId);

    @ApiMethod(code = "sg.sendgoodsCall.deleteSendgoodsCall", name = "根据ID删除发货结果流水", paramStr = "sendgoodsCallId", description = "根据ID删除发货结果流水")
    public void deleteSendgoodsCall(Integer sendgoodsCallId) throws ApiException ;

    /**
     * Filter and paging keys travel only in the untyped map, and results come back inside
     * QueryResult.
     */
    @ApiMethod(code = "sg.sendgoodsCall.querySendgoodsCallPage", name = "发货结果流水分页查询", paramStr = "map", description = "发货结果流水分页查询")
    public QueryResult<SgSendgoodsCall> querySendgoodsCallPage(Map<String, Object> paramMap);

    /**
     * Tenant-scoped lookup that, unlike the ID lookup, declares ApiException.
     */
    @ApiMethod(code = "sg.sendgoodsCall.getSendgoodsCallByCode", name = "根据code获取发货结果流水", paramStr = "tenantCode,sendgoodsCallCode", description = "根据code获取发货结果流水")
    public SgSendgoodsCall getSendgoodsCallByCode(String tenantCode, String sendgoodsCallCode)  throws ApiException;


    /**
     * Like the other deletes it returns nothing, so a caller cannot tell from the return value
     * whether a record matched.
     */
    @ApiMethod(code = "sg.sendgoodsCall.deleteSendgoodsCallByCode", name = "根据code删除发货结果流水", paramStr = "tenantCode,sendgoodsCallCode", description = "根据code删除发货结果流水")
    public void deleteSendgoodsCallByCode(String tenantCode, String sendgoodsCallCode) throws ApiException;
    /**
     *
     * 回调数据接口
     *
     * */
    @ApiMethod(code = "sg.sendgoodsCall.callSendSgSendgoodsCall", name = "回调数据", paramStr = "sgSendgoodsCallDomainList", description = "回调数据")
    public void callSendSgSendgoodsCall(List<SgSendgoodsCallDomain> sgSendgoodsCallDomainList);
    /**
     *
     * 保存执行数据
     *
     * */
    @ApiMethod(code = "sg.sendgoodsCall.saveSendSgSendgoodsCall", name = "发送数据", paramStr = "sgSendgoodsCall", description = "发送数据")
    public void saveSendSgSendgoodsCall(SgSendgoodsCall sgSendgoodsCall);
    /**
     *
     * 执行接口
     *
     * */
    @ApiMethod(code = "sg.sendgoodsCall.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend();
    /**
     *
     * 外部回调接口
     *
     * */
    @ApiMethod(code = "sg.sendgoodsCall.foreignCallSendSgSendgoodsCall", name = "外部回调数据", paramStr = "sgSendgoodsCallDomainListStr", description = "回调数据")
    public String foreignCallSendSgSendgoodsCall(String sgSendgoodsCallDomainListStr);

}
