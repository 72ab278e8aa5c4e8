/*
 * Declares the remote contract for records that the annotations call channel information push
 * logs. The shape matches the backup service: write operations take ClsChannelsendDomain, while
 * lookups return ClsChannelsend or a QueryResult page. Operation codes follow
 * cls.channelsend.<method>. Each read, state change and delete comes in two forms, one keyed by
 * Integer ID and one keyed by tenantCode plus channelsendCode.
 */
package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "clsChannelsendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface ClsChannelsendService extends BaseService {

    /**
     * The String result is the only thing returned from a save, and the created ClsChannelsend
     * model must be read back separately.
     */
    @ApiMethod(code = "cls.channelsend.savechannelsend", name = "渠道信息推送流水新增", paramStr = "clsChannelsendDomain", description = "渠道信息推送流水新增")
    String savechannelsend(ClsChannelsendDomain clsChannelsendDomain) throws ApiException;

    /**
     * Accepts a list in a single call and returns one String for the whole batch.
     */
    @ApiMethod(code = "cls.channelsend.savechannelsendBatch", name = "渠道信息推送流水批量新增", paramStr = "clsChannelsendDomainList", description = "渠道信息推送流水批量新增")
    String savechannelsendBatch(List<ClsChannelsendDomain> clsChannelsendDomainList) throws ApiException;

    /**
     * Supplies the new dataState together with the oldDataState, and a paramMap for any extra
     * values the implementation reads.
     */
    @ApiMethod(code = "cls.channelsend.updatechannelsendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updatechannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change, but the target is located by the tenantCode and channelsendCode pair
     * instead of an ID.
     */
    @ApiMethod(code = "cls.channelsend.updatechannelsendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updatechannelsendStateByCode(String tenantCode,String channelsendCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "cls.channelsend.updatechannelsend", name = "渠道信息推送流水修改", paramStr = "clsChannelsendDomain", description = "渠道信息推送流水修改")
    void updatechannelsend(ClsChannelsendDomain clsChannelsendDomain) throws ApiException;
	
	/**
	 * Declares no checked exception, unlike getchannelsendByCode, so callers need no try block for
	 * ApiException here.
	 */
	@ApiMethod(code = "cls.channelsend.getchannelsend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
	ClsChannelsend getchannelsend(Integer ClsChannelsendId);

    @ApiMethod(code = "cls.channelsend.deletechannelsend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
    void deletechannelsend(Integer ClsChannelsendId) throws ApiException;

	/**
	 * The query criteria are an open Map<String, Object>, and results come back wrapped in
	 * QueryResult rather than as a plain list.
	 */
	@ApiMethod(code = "cls.channelsend.querychannelsendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
	QueryResult<ClsChannelsend> querychannelsendPage(Map<String, Object> paramMap);

	@ApiMethod(code = "cls.channelsend.getchannelsendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
	ClsChannelsend getchannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	@ApiMethod(code = "cls.channelsend.deletechannelsendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
	void deletechannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;



}
