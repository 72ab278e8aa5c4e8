/*
 * A contract for invoice-flow records, extending BaseService. Every method is exposed through
 * @ApiMethod under an "inv.invlist." code. A record is addressed either by its integer invlistId
 * or by the pair tenantCode plus invlistCode, and most operations come in both forms. Most write
 * operations return a list of InvChannelsend, the records the change produces, so callers can pass
 * them on. Reads return an InvInvlist, or a QueryResult page built from a parameter map. The
 * state-change methods take both the new dataState and the original one. Their map argument is
 * passed along without a fixed shape in this interface.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.domain.OcContractDomain;
import com.talvibex.laser.service.invoice.domain.OcRefundDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvInvlist;

import java.util.List;
import java.util.Map;

/**
 * 发票模块对外访问接口
 */
@ApiService(id = "invInvlistService", name = "开票流水", description = "开票流水服务")
public interface InvInvlistService extends BaseService {

    /**
     * 开票流水新增
     *
     * @param invInvlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.saveInvlist", name = "开票流水新增", paramStr = "invInvlistDomain", description = "开票流水新增")
    List<InvChannelsend> saveInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * 不同步发货单开票流水新增
     * @param invInvlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.saveInvlistOnly", name = "开票流水新增(不更新发货单状态)", paramStr = "invInvlistDomain", description = "开票流水新增")
    List<InvChannelsend> saveInvlistOnly(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * 开票流水批量新增
     *
     * @param invInvlistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.saveInvlistBatch", name = "开票流水批量新增", paramStr = "invInvlistDomainList", description = "开票流水批量新增")
    String saveInvlistBatch(List<InvInvlistDomain> invInvlistDomainList) throws ApiException;

    /**
     * 根据ID修改状态
     * @param invlistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     * @throws ApiException
     *
     */
    @ApiMethod(code = "inv.invlist.updateInvlistState", name = "开票流水状态更新ID", paramStr = "invlistId,dataState,oldDataState,map", description = "开票流水状态更新ID")
    List<InvChannelsend> updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState , Map<String,Object> map) throws ApiException;

    /**
     * This method has exactly the same parameters, paramStr and return type as updateInvlistState.
     * Its separate code "inv.invlist.updateInvlistStateAgainApply" and the name "重新申请开票" mark it
     * as the reapply-for-invoicing path. Callers choose between the two by code string, since the
     * argument lists cannot tell them apart. Like the other id-based updates, it returns a list of
     * InvChannelsend rather than void. It keeps the same parameter order: the id, then the new
     * state, then the original state, then the map.
     */
    @ApiMethod(code = "inv.invlist.updateInvlistStateAgainApply", name = "重新申请开票", paramStr = "invlistId,dataState,oldDataState,map", description = "重新申请开票")
    List<InvChannelsend> updateInvlistStateAgainApply(Integer invlistId, Integer dataState, Integer oldDataState , Map<String,Object> map) throws ApiException;

    /**
     * 根据码修改状态
     * @param tenantCode
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     * @throws ApiException
     *
     */
    @ApiMethod(code = "inv.invlist.updateInvlistStateByCode", name = "开票流水状态更新CODE", paramStr = "tenantCode,invlistCode,dataState,oldDataState,map", description = "开票流水状态更新CODE")
    List<InvChannelsend> updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState , Map<String,Object> map) throws ApiException;

    /**
     * 开票流水修改
     * @param invInvlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlist", name = "开票流水修改", paramStr = "invInvlistDomain", description = "开票流水修改")
    List<InvChannelsend> updateInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * 修改开票税号
     * @param invInvlistDomain
     * @param dataState
     * @param gmtModified
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlistRatecode", name = "修改开票税号", paramStr = "invInvlistDomain,dataState,gmtModified", description = "修改开票税号")
    List<InvChannelsend> updateInvlistRatecode(InvInvlistDomain invInvlistDomain,String dataState,String gmtModified) throws ApiException;
    /**
     * 根据ID获取开票流水
     *
     * @param invlistId
     * @return
     */
    @ApiMethod(code = "inv.invlist.getInvlist", name = "根据ID获取开票流水", paramStr = "invlistId", description = "根据ID获取开票流水")
    InvInvlist getInvlist(Integer invlistId);


    /**
     * 根据ID删除开票流水
     * @param invlistId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.deleteInvlist", name = "根据ID删除开票流水", paramStr = "invlistId", description = "根据ID删除开票流水")
    void deleteInvlist(Integer invlistId) throws ApiException;

    /**
     * 开票流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "inv.invlist.queryInvlistPage", name = "开票流水分页查询", paramStr = "map", description = "开票流水分页查询")
    public QueryResult<InvInvlist> queryInvlistPage(Map<String, Object> map);

    /**
     * 根据code获取开票流水
     * @param tenantCode
     * @param invlistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.getInvlistByCode", name = "根据code获取开票流水", paramStr = "tenantCode,invlistCode", description = "根据code获取开票流水")
    InvInvlist getInvlistByCode(String tenantCode, String invlistCode) throws ApiException;

    /**
     * 根据code删除开票流水
     * @param tenantCode
     * @param invlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.deleteInvlistByCode", name = "根据code删除开票流水", paramStr = "tenantCode,invlistCode", description = "根据code删除开票流水")
    void deleteInvlistByCode(String tenantCode, String invlistCode) throws ApiException;

    /**
     * 根据批次号开票流水状态更新
     *
     * @param tenantCode
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendInvlistStateByCode", name = "开票流水状态更新", paramStr = "tenantCode,invlistCode,dataState,oldDataState", description = "根据批次号开票流水状态更新CODE")
    String sendInvlistStateByCode(String tenantCode, String invlistCode ,Integer dataState, Integer oldDataState) throws ApiException;

    /*
     * 开票流水memo更新
     *
     * @param tenantCode
     * @param invlistCode
     * @param memo
     * @throws ApiException*/
    @ApiMethod(code = "inv.invlist.updateInvByCodeMemo", name = "开票memo更新", paramStr = "tenantCode,invlistCode,memo", description = "根据批开票code更新memo")
    void updateInvByCodeMemo(String tenantCode, String invlistCode ,String memo) throws ApiException;

    /*
     * 创建发票红票
     *
     * @param ocRefundDomain
     * @return
     * @throws ApiException*/
    @ApiMethod(code = "inv.invlist.sendRedInvoice", name = "创建发票红票", paramStr = "ocRefundDomain", description = "创建发票红票")
    String sendRedInvoice(OcRefundDomain ocRefundDomain) throws ApiException;
    /*
     * 创建发票蓝票
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException*/
    @ApiMethod(code = "inv.invlist.sendBlueInvoice", name = "创建发票蓝票", paramStr = "ocContractDomain", description = "创建发票蓝票")
    String sendBlueInvoice(OcContractDomain ocContractDomain) throws ApiException;

    /*
     * 创建积分待开票
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException*/
    @ApiMethod(code = "inv.invlist.sendBlueInvoiceByInv", name = "创建积分待开票", paramStr = "ocContractDomain", description = "创建积分待开票")
    String sendBlueInvoiceByInv(OcContractDomain ocContractDomain) throws ApiException;

    /*
     * 定时下载发票
     *
     * @param tenantCode
     * @return
     * @throws ApiException*/
    @ApiMethod(code = "inv.invlist.sendGetDlInv", name = "定时下载发票", paramStr = "tenantCode", description = "定时下载发票")
    String sendGetDlInv(String tenantCode) throws ApiException;

    /**
     * 描述： 修改发票状态
     */
    @ApiMethod(code = "inv.invlist.updateStateByInvlist", name = "修改发票状态为待开票", paramStr = "invInvlist", description = "修改发票状态")
    String updateStateByInvlist(InvInvlist invInvlist) throws ApiException;

    /**
     * One dataState and one oldDataState go with the whole list rather than one pair per element.
     * A caller that needs different states for different records must make separate calls. The
     * method returns void, so, unlike updateInvlistState or updateInvlist, it hands back no
     * InvChannelsend records. Its paramStr names the list first, then the two states, matching the
     * declaration order. Its description text matches that of saveInvlistBatch. The code string
     * "inv.invlist.updateInvlistBatch" is what distinguishes the two when they are invoked.
     */
    @ApiMethod(code = "inv.invlist.updateInvlistBatch", name = "修改发票信息", paramStr = "invInvlistDomainList,dataState,oldDataState", description = "开票流水批量新增")
    void updateInvlistBatch(List<InvInvlistDomain> invInvlistDomainList,Integer dataState,Integer oldDataState) throws ApiException;
}
