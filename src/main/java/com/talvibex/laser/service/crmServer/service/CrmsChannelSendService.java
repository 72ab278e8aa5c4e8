/*
 * Declares the remote operations for 服务单信息推送流水 records (service-order information push flow) under
 * the service id crmsChannelSendService. Writes take CrmsChannelSendDomain, reads return the
 * CrmsChannelSend model, and records are addressed by channelsendId or by tenantCode plus
 * channelsendCode. The send operation links this type to the detail service: it takes a single
 * CrmsChannelSend and returns a List of CrmsChannelSendList, the type that
 * CrmsChannelSendListService stores and pushes.
 */
package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crmsChannelSendService",name="服务单信息推送流水",description="服务单信息推送流水服务")
public interface CrmsChannelSendService extends BaseService{

    @ApiMethod(code = "crms.channelsend.saveChannelSend", name = "服务单信息推送流水新增", paramStr = "crmsChannelSendDomain", description = "服务单信息推送流水新增")
	public String saveChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException;

     /**
      * This batch insert returns the List of CrmsChannelSend models. The detail services'
      * saveChannelSendListBatch methods return a single String instead.
      */
     @ApiMethod(code = "crms.channelsend.saveChannelSendBatch", name = "服务单信息推送流水批量新增", paramStr = "crmsChannelSendDomainList", description = "服务单信息推送流水批量新增")
	public List<CrmsChannelSend> saveChannelSendBatch(List<CrmsChannelSendDomain> crmsChannelSendDomainList) throws ApiException;

    /**
     * This state update passes the new dataState together with the prior oldDataState and an
     * untyped map. The ByCode variant below keys the same change on tenantCode and
     * channelsendCode.
     */
    @ApiMethod(code = "crms.channelsend.updateChannelSendState", name = "服务单信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "服务单信息推送流水状态更新ID")
	public void updateChannelSendState(Integer channelsendId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "crms.channelsend.updateChannelSendStateByCode", name = "服务单信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "服务单信息推送流水状态更新CODE")
	public void updateChannelSendStateByCode(String tenantCode, String channelsendCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crms.channelsend.updateChannelSend", name = "服务单信息推送流水修改", paramStr = "crmsChannelSendDomain", description = "服务单信息推送流水修改")
    public void updateChannelSend(CrmsChannelSendDomain crmsChannelSendDomain) throws ApiException;

	/**
	 * The id lookup and the page query are the only two methods here that declare no ApiException.
	 */
	@ApiMethod(code = "crms.channelsend.getChannelSend", name = "根据ID获取服务单信息推送流水", paramStr = "channelsendId", description = "根据ID获取服务单信息推送流水")
    public CrmsChannelSend getChannelSend(Integer channelsendId);

    @ApiMethod(code = "crms.channelsend.deleteChannelSend", name = "根据ID删除服务单信息推送流水", paramStr = "channelsendId", description = "根据ID删除服务单信息推送流水")
    public void deleteChannelSend(Integer channelsendId) throws ApiException;

    @ApiMethod(code = "crms.channelsend.queryChannelSendPage", name = "服务单信息推送流水分页查询", paramStr = "map", description = "服务单信息推送流水分页查询")
    public QueryResult<CrmsChannelSend> queryChannelSendPage(Map<String, Object> paramMap);

    /**
     * Code-based lookup and delete identify a record by tenantCode together with channelsendCode,
     * never by the code alone.
     */
    @ApiMethod(code = "crms.channelsend.getChannelSendByCode", name = "根据code获取服务单信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取服务单信息推送流水")
	public CrmsChannelSend getChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException;

    @ApiMethod(code = "crms.channelsend.deleteChannelSendByCode", name = "根据code删除服务单信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除服务单信息推送流水")
    public void deleteChannelSendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * This method takes a CrmsChannelSend model rather than a Domain object and returns a List of
     * CrmsChannelSendList detail records; its annotation names it 发送数据 (send data).
     */
    @ApiMethod(code = "crms.channelsend.saveSendCrmsChannelSend", name = "发送数据", paramStr = "crmsChannelSend", description = "发送数据")
	public List<CrmsChannelSendList> saveSendCrmsChannelSend(CrmsChannelSend  crmsChannelSend) throws ApiException;
}
