/*
 * Declares the remote operations for 服务单信息推送流水明细_BAK records (the annotation names read as
 * service-order information push flow details, BAK), registered under the service id
 * crmsChannelSendListBakService. Writes take a CrmsChannelSendListBakDomain, and reads return the
 * CrmsChannelSendListBak model. A record is addressed either by an Integer channelsendlistbakId or
 * by a tenantCode plus channelsendlistCode pair. Every method carries an @ApiMethod code under the
 * crms.channelsendlistbak prefix, and its paramStr lists the argument names in declaration order.
 */
package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListBakDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crmsChannelSendListBakService",name="服务单信息推送流水明细_BAK",description="服务单信息推送流水明细_BAK服务")
public interface CrmsChannelSendListBakService extends BaseService{

    /**
     * A single insert returns one String, and the batch insert below also returns one String for
     * the whole list.
     */
    @ApiMethod(code = "crms.channelsendlistbak.saveChannelSendListBak", name = "服务单信息推送流水明细_BAK新增", paramStr = "crmsChannelSendListBakDomain", description = "服务单信息推送流水明细_BAK新增")
	public String saveChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException;

     @ApiMethod(code = "crms.channelsendlistbak.saveChannelSendListBakBatch", name = "服务单信息推送流水明细_BAK批量新增", paramStr = "crmsChannelSendListBakDomainList", description = "服务单信息推送流水明细_BAK批量新增")
	public String saveChannelSendListBakBatch(List<CrmsChannelSendListBakDomain> crmsChannelSendListBakDomainList) throws ApiException;

    /**
     * A state change by id passes both the new dataState and the previous oldDataState, plus an
     * untyped map that paramStr calls map. The ByCode variant below takes the same three values
     * but is keyed on tenantCode and channelsendlistCode.
     */
    @ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBakState", name = "服务单信息推送流水明细_BAK状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "服务单信息推送流水明细_BAK状态更新ID")
	public void updateChannelSendListBakState(Integer channelsendlistbakId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBakStateByCode", name = "服务单信息推送流水明细_BAK状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "服务单信息推送流水明细_BAK状态更新CODE")
	public void updateChannelSendListBakStateByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBak", name = "服务单信息推送流水明细_BAK修改", paramStr = "crmsChannelSendListBakDomain", description = "服务单信息推送流水明细_BAK修改")
    public void updateChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException;

	/**
	 * This lookup by id declares no ApiException, and neither does the page query below; every
	 * other method in this interface declares it.
	 */
	@ApiMethod(code = "crms.channelsendlistbak.getChannelSendListBak", name = "根据ID获取服务单信息推送流水明细_BAK", paramStr = "channelsendlistbakId", description = "根据ID获取服务单信息推送流水明细_BAK")
    public CrmsChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId);

    @ApiMethod(code = "crms.channelsendlistbak.deleteChannelSendListBak", name = "根据ID删除服务单信息推送流水明细_BAK", paramStr = "channelsendlistbakId", description = "根据ID删除服务单信息推送流水明细_BAK")
    public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException;

    /**
     * All query criteria travel in one untyped map, and the matching CrmsChannelSendListBak rows
     * come back wrapped in QueryResult.
     */
    @ApiMethod(code = "crms.channelsendlistbak.queryChannelSendListBakPage", name = "服务单信息推送流水明细_BAK分页查询", paramStr = "map", description = "服务单信息推送流水明细_BAK分页查询")
    public QueryResult<CrmsChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> paramMap);

    /**
     * The code lookup and the code delete both pair tenantCode with channelsendlistCode, the same
     * code name the non-BAK CrmsChannelSendListService uses, rather than a BAK-specific code.
     */
    @ApiMethod(code = "crms.channelsendlistbak.getChannelSendListBakByCode", name = "根据code获取服务单信息推送流水明细_BAK", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取服务单信息推送流水明细_BAK")
	public CrmsChannelSendListBak getChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    @ApiMethod(code = "crms.channelsendlistbak.deleteChannelSendListBakByCode", name = "根据code删除服务单信息推送流水明细_BAK", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除服务单信息推送流水明细_BAK")
    public void deleteChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

}
