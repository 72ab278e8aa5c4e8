/*
 * Declares the remote operations for 服务单信息推送流水明细 records (service-order information push flow
 * details) under the service id crmsChannelSendListService. It follows the same save,
 * state-update, update, get, delete and page-query pattern as CrmsChannelSendListBakService.
 * Writes take CrmsChannelSendListDomain, reads return the CrmsChannelSendList model, and records
 * are addressed by channelsendlistId or by tenantCode plus channelsendlistCode. On top of that
 * pattern it adds a second batch insert that returns model objects, and a push operation that
 * takes a model directly. CrmsChannelSendService.saveSendCrmsChannelSend returns lists of this
 * same CrmsChannelSendList type.
 */
package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crmsChannelSendListService",name="服务单信息推送流水明细",description="服务单信息推送流水明细服务")
public interface CrmsChannelSendListService extends BaseService{

    @ApiMethod(code = "crms.channelsendlist.saveChannelSendList", name = "服务单信息推送流水明细新增", paramStr = "crmsChannelSendListDomain", description = "服务单信息推送流水明细新增")
	public String saveChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException;

     /**
      * This batch insert returns a single String for the whole list; saveChannelSendListsBatch
      * below is the variant that hands back CrmsChannelSendList objects.
      */
     @ApiMethod(code = "crms.channelsendlist.saveChannelSendListBatch", name = "服务单信息推送流水明细批量新增", paramStr = "crmsChannelSendListDomainList", description = "服务单信息推送流水明细批量新增")
	public String saveChannelSendListBatch(List<CrmsChannelSendListDomain> crmsChannelSendListDomainList) throws ApiException;

    /**
     * Its code uses the crp.send prefix rather than crms.channelsendlist like its neighbours, and
     * it returns a List of CrmsChannelSendList models instead of a String.
     */
    @ApiMethod(code = "crp.send.saveChannelSendListsBatch", name = "服务单发送明细批量新增", paramStr = "crmsChannelSendListDomains", description = "服务单发送明细批量新增")
    public List<CrmsChannelSendList> saveChannelSendListsBatch(List<CrmsChannelSendListDomain> crmsChannelSendListDomains) throws ApiException;

    /**
     * A state change needs both the new dataState and the prior oldDataState, plus an untyped map.
     * By id it uses channelsendlistId; the ByCode form below uses the tenantCode and
     * channelsendlistCode pair.
     */
    @ApiMethod(code = "crms.channelsendlist.updateChannelSendListState", name = "服务单信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "服务单信息推送流水明细状态更新ID")
	public void updateChannelSendListState(Integer channelsendlistId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "crms.channelsendlist.updateChannelSendListStateByCode", name = "服务单信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "服务单信息推送流水明细状态更新CODE")
	public void updateChannelSendListStateByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crms.channelsendlist.updateChannelSendList", name = "服务单信息推送流水明细修改", paramStr = "crmsChannelSendListDomain", description = "服务单信息推送流水明细修改")
    public void updateChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException;

	/**
	 * Like the page query below, this lookup by id declares no ApiException, while the other
	 * methods here do.
	 */
	@ApiMethod(code = "crms.channelsendlist.getChannelSendList", name = "根据ID获取服务单信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取服务单信息推送流水明细")
    public CrmsChannelSendList getChannelSendList(Integer channelsendlistId);

    @ApiMethod(code = "crms.channelsendlist.deleteChannelSendList", name = "根据ID删除服务单信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除服务单信息推送流水明细")
    public void deleteChannelSendList(Integer channelsendlistId) throws ApiException;

    @ApiMethod(code = "crms.channelsendlist.queryChannelSendListPage", name = "服务单信息推送流水明细分页查询", paramStr = "map", description = "服务单信息推送流水明细分页查询")
    public QueryResult<CrmsChannelSendList> queryChannelSendListPage(Map<String, Object> paramMap);

    @ApiMethod(code = "crms.channelsendlist.getChannelSendListByCode", name = "根据code获取服务单信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取服务单信息推送流水明细")
	public CrmsChannelSendList getChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    @ApiMethod(code = "crms.channelsendlist.deleteChannelSendListByCode", name = "根据code删除服务单信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除服务单信息推送流水明细")
    public void deleteChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * Unlike the save and update methods, which take Domain objects, this one takes the
     * CrmsChannelSendList model itself. Its annotation names it 推送数据 (push data), and it returns a
     * String.
     */
    @ApiMethod(code = "crms.channelsendlist.saveApiSendChannelSendlist", name = "推送数据", paramStr = "crmsChannelSendList", description = "推送数据")
	public String saveApiSendChannelSendlist(CrmsChannelSendList  crmsChannelSendList) throws ApiException;
}
