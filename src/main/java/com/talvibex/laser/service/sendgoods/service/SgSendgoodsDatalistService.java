package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalistbak;

import java.util.List;
import java.util.Map;

/** 
 * 描述：发货推送明细接口
 */
@ApiService(id = "sgSendgoodsDatalistService", name = "发货推送明细", description = "发货推送明细服务")
public interface SgSendgoodsDatalistService extends BaseService {
    
    /**
     * 描述：发货推送明细新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.saveSendgoodsDatalist", name = "发货推送明细新增", paramStr = "sgSendgoodsDatalistDomain", description = "发货推送明细新增")
    String saveSendgoodsDatalist(SgSendgoodsDatalistDomain sgSendgoodsDatalistDomain) throws ApiException;

    /**
     * 描述：发货推送明细批量新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.saveSendgoodsDatalistBatch", name = "发货推送明细批量新增", paramStr = "sgSendgoodsDatalistDomainList", description = "发货推送明细批量新增")
    List<SgSendgoodsDatalist> saveSendgoodsDatalistBatch(List<SgSendgoodsDatalistDomain> sgSendgoodsDatalistDomainList) throws ApiException;


    /**
     * 描述：发货推送明细状态更新ID
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalistState", name = "发货推送明细状态更新ID", paramStr = "sendgoodsDatalistId,dataState,oldDataState,map", description = "发货推送明细状态更新ID")
    void updateSendgoodsDatalistState(Integer sendgoodsDatalistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货推送明细状态更新CODE
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalistStateByCode", name = "发货推送明细状态更新CODE", paramStr = "tenantCode,sendgoodsDatalistCode,dataState,oldDataState,map", description = "发货推送明细状态更新CODE")
    void updateSendgoodsDatalistStateByCode(String tenantCode, String sendgoodsDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货推送明细修改
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalist", name = "发货推送明细修改", paramStr = "sgSendgoodsDatalistDomain", description = "发货推送明细修改")
    void updateSendgoodsDatalist(SgSendgoodsDatalistDomain sgSendgoodsDatalistDomain) throws ApiException;

    /**
     * 描述：根据ID获取发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.getSendgoodsDatalist", name = "根据ID获取发货推送明细", paramStr = "sendgoodsDatalistId", description = "根据ID获取发货推送明细")
    SgSendgoodsDatalist getSendgoodsDatalist(Integer sendgoodsDatalistId);

    /**
     * 描述：根据ID删除发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.deleteSendgoodsDatalist", name = "根据ID删除发货推送明细", paramStr = "sendgoodsDatalistId", description = "根据ID删除发货推送明细")
    void deleteSendgoodsDatalist(Integer sendgoodsDatalistId) throws ApiException;

    /**
     * 描述：发货推送明细分页查询
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.querySendgoodsDatalistPage", name = "发货推送明细分页查询", paramStr = "map", description = "发货推送明细分页查询")
    QueryResult<SgSendgoodsDatalist> querySendgoodsDatalistPage(Map<String, Object> map);

    /**
     * 描述：根据code获取发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.getSendgoodsDatalistByCode", name = "根据code获取发货推送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code获取发货推送明细")
    SgSendgoodsDatalist getSendgoodsDatalistByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException;

    /**
     * 描述：根据code删除发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.deleteSendgoodsDatalistByCode", name = "根据code删除发货推送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code删除发货推送明细")
    void deleteSendgoodsDatalistByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException;

    /**
     * 描述：发货推送明细新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.saveSendgoodsDatalistbak", name = "发货推送明细新增", paramStr = "sgSendgoodsDatalistbakDomain", description = "发货推送明细新增")
    String saveSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain sgSendgoodsDatalistbakDomain) throws ApiException;

    /**
     * 描述：发货推送明细批量新增
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.saveSendgoodsDatalistbakBatch", name = "发货推送明细批量新增", paramStr = "sgSendgoodsDatalistbakDomainList", description = "发货推送明细批量新增")
    String saveSendgoodsDatalistbakBatch(List<SgSendgoodsDatalistbakDomain> sgSendgoodsDatalistbakDomainList) throws ApiException;

    /**
     * 描述：发货推送明细状态更新ID
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalistbakState", name = "发货推送明细状态更新ID", paramStr = "sendgoodsDatalistbakId,dataState,oldDataState,map", description = "发货推送明细状态更新ID")
    void updateSendgoodsDatalistbakState(Integer sendgoodsDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货推送明细状态更新CODE
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalistbakStateByCode", name = "发货推送明细状态更新CODE", paramStr = "tenantCode,sendgoodsDatalistCode,dataState,oldDataState,map", description = "发货推送明细状态更新CODE")
    void updateSendgoodsDatalistbakStateByCode(String tenantCode, String sendgoodsDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 描述：发货推送明细修改
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.updateSendgoodsDatalistbak", name = "发货推送明细修改", paramStr = "sgSendgoodsDatalistbakDomain", description = "发货推送明细修改")
    void updateSendgoodsDatalistbak(SgSendgoodsDatalistbakDomain sgSendgoodsDatalistbakDomain) throws ApiException;

    /**
     * 描述：根据ID获取发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.getSendgoodsDatalistbak", name = "根据ID获取发货推送明细", paramStr = "sendgoodsDatalistbakId", description = "根据ID获取发货推送明细")
    SgSendgoodsDatalistbak getSendgoodsDatalistbak(Integer sendgoodsDatalistbakId);

    /**
     * 描述：根据ID删除发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.deleteSendgoodsDatalistbak", name = "根据ID删除发货推送明细", paramStr = "sendgoodsDatalistbakId", description = "根据ID删除发货推送明细")
    void deleteSendgoodsDatalistbak(Integer sendgoodsDatalistbakId) throws ApiException;

    /**
     * 描述：发货推送明细分页查询
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.querySendgoodsDatalistbakPage", name = "发货推送明细分页查询", paramStr = "map", description = "发货推送明细分页查询")
    QueryResult<SgSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> paramMap);

    /**
     * 描述：根据code获取发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.getSendgoodsDatalistbakByCode", name = "根据code获取发货推送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code获取发货推送明细")
    SgSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException;

    /**
     * 描述：根据code删除发货推送明细
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.deleteSendgoodsDatalistbakByCode", name = "根据code删除发货推送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code删除发货推送明细")
    void deleteSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException;

    /**
     * 描述：推送数据
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.saveApiSendgoodssendList", name = "推送数据", paramStr = "sgSendgoodsDatalist", description = "推送数据")
    boolean saveApiSendgoodssendList(SgSendgoodsDatalist sgSendgoodsDatalist) throws ApiException;


    /**
     * 描述：加载db
     *
     */
    @ApiMethod(code = "sg.sgSendgoodsDatalist.loadSendgoodsListSendProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendgoodsListSendProcess();

}
