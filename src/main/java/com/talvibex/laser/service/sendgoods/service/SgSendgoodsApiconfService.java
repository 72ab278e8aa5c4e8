/*
 * Declares the remote contract for SgSendgoodsApiconf records. It offers single and batch save, a
 * state change and a delete either by Integer ID or by tenant plus code, a full update, lookups
 * and a paged query. Writes take SgSendgoodsApiconfDomain and reads return SgSendgoodsApiconf.
 * Every operation code shares the sg.sendgoodsApiconf prefix.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsApiconfDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsApiconf;

import java.util.List;
import java.util.Map;

@ApiService(id="sgSendgoodsApiconfService",name="发货单API条件",description="发货单API条件服务")
public interface SgSendgoodsApiconfService extends BaseService {


    /**
     * Returns a String for the saved record rather than the record itself.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.saveSendgoodsApiconf", name = "发货单API条件新增", paramStr = "sgSendgoodsApiconfDomain", description = "发货单API条件新增")
    public String saveSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) throws ApiException;


    /**
     * The whole list yields one String, not one per element.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.saveSendgoodsApiconfBatch", name = "发货单API条件批量新增", paramStr = "sgSendgoodsApiconfDomainList", description = "发货单API条件批量新增")
    public String saveSendgoodsApiconfBatch(List<SgSendgoodsApiconfDomain> sgSendgoodsApiconfDomainList) throws ApiException;

    /**
     * Callers pass both the target dataState and an oldDataState; paramStr labels the last
     * argument map, not paramMap.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.updateSendgoodsApiconfState", name = "发货单API条件状态更新ID", paramStr = "sendgoodsApiconfId,dataState,oldDataState,map", description = "发货单API条件状态更新ID")
    public void updateSendgoodsApiconfState(Integer sendgoodsApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * A record is addressed here by tenantCode and code together, never by code alone.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.updateSendgoodsApiconfStateByCode", name = "发货单API条件状态更新CODE", paramStr = "tenantCode,sendgoodsApiconfCode,dataState,oldDataState,map", description = "发货单API条件状态更新CODE")
    public void updateSendgoodsApiconfStateByCode(String tenantCode, String sendgoodsApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    @ApiMethod(code = "sg.sendgoodsApiconf.updateSendgoodsApiconf", name = "发货单API条件修改", paramStr = "sgSendgoodsApiconfDomain", description = "发货单API条件修改")
    public void updateSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) throws ApiException;

    /**
     * Declares no ApiException, as with the paged query below, unlike the write operations.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.getSendgoodsApiconf", name = "根据ID获取发货单API条件", paramStr = "sendgoodsApiconfId", description = "根据ID获取发货单API条件")
    public SgSendgoodsApiconf getSendgoodsApiconf(Integer sendgoodsApiconfId);

    @ApiMethod(code = "sg.sendgoodsApiconf.deleteSendgoodsApiconf", name = "根据ID删除发货单API条件", paramStr = "sendgoodsApiconfId", description = "根据ID删除发货单API条件")
    public void deleteSendgoodsApiconf(Integer sendgoodsApiconfId) throws ApiException ;

    /**
     * Filters and paging come only from keys in the untyped map, so this signature does not show
     * what is accepted.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.querySendgoodsApiconfPage", name = "发货单API条件分页查询", paramStr = "map", description = "发货单API条件分页查询")
    public QueryResult<SgSendgoodsApiconf> querySendgoodsApiconfPage(Map<String, Object> paramMap);

    /**
     * Tenant-scoped lookup that, unlike the ID form, declares ApiException.
     */
    @ApiMethod(code = "sg.sendgoodsApiconf.getSendgoodsApiconfByCode", name = "根据code获取发货单API条件", paramStr = "tenantCode,sendgoodsApiconfCode", description = "根据code获取发货单API条件")
    public SgSendgoodsApiconf getSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode)  throws ApiException;


    @ApiMethod(code = "sg.sendgoodsApiconf.deleteSendgoodsApiconfByCode", name = "根据code删除发货单API条件", paramStr = "tenantCode,sendgoodsApiconfCode", description = "根据code删除发货单API条件")
    public void deleteSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode) throws ApiException;

}
