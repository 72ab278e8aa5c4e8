/*
 * Declares the remote contract for records that the annotations call user information push log
 * backups. Write calls accept ClsChannelsendBakDomain objects, while reads return
 * ClsChannelsendBak models or a QueryResult page of them. Each operation is published under an
 * @ApiMethod code of the form cls.channelsendbak.<method>. A record can be addressed either by its
 * Integer ID or by a tenantCode and record code pair.
 */
package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendBakDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "clsChannelsendBakService", name = "用户信息推送流水_BAK", description = "用户信息推送流水_BAK服务")
public interface ClsChannelsendBakService extends BaseService {

    /**
     * Returns a String rather than a ClsChannelsendBak, so a caller that needs the stored model
     * has to fetch it afterwards with one of the get methods.
     */
    @ApiMethod(code = "cls.channelsendbak.savechannelsendbak", name = "用户信息推送流水_BAK新增", paramStr = "clsChannelsendBakDomain", description = "用户信息推送流水_BAK新增")
    String savechannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain) throws ApiException;

    /**
     * Takes the whole list in one call and yields a single String for the batch, not one per
     * element.
     */
    @ApiMethod(code = "cls.channelsendbak.savechannelsendbakBatch", name = "用户信息推送流水_BAK批量新增", paramStr = "clsChannelsendBakDomainList", description = "用户信息推送流水_BAK批量新增")
    String savechannelsendbakBatch(List<ClsChannelsendBakDomain> clsChannelsendBakDomainList) throws ApiException;

    /**
     * Passes both the target dataState and an oldDataState, plus a free-form paramMap. The record
     * is chosen here by Integer ID, and by tenantCode and code in the ByCode variant below.
     */
    @ApiMethod(code = "cls.channelsendbak.updatechannelsendbakState", name = "用户信息推送流水_BAK状态更新ID", paramStr = "ClsChannelsendBakId,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新ID")
    void updatechannelsendbakState(Integer clsChannelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "cls.channelsendbak.updatechannelsendbakStateByCode", name = "用户信息推送流水_BAK状态更新CODE", paramStr = "tenantCode,ClsChannelsendBakCode,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新CODE")
    void updatechannelsendbakStateByCode(String tenantCode, String clsChannelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "cls.channelsendbak.updatechannelsendbak", name = "用户信息推送流水_BAK修改", paramStr = "clsChannelsendBakDomain", description = "用户信息推送流水_BAK修改")
    void updatechannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain) throws ApiException;
	
	/**
	 * Unlike the ByCode lookup, this read and the page query declare no ApiException, so the
	 * compiler does not force callers to handle one.
	 */
	@ApiMethod(code = "cls.channelsendbak.getchannelsendbak", name = "根据ID获取用户信息推送流水_BAK", paramStr = "ClsChannelsendBakId", description = "根据ID获取用户信息推送流水_BAK")
	ClsChannelsendBak getchannelsendbak(Integer ClsChannelsendBakId);

    @ApiMethod(code = "cls.channelsendbak.deletechannelsendbak", name = "根据ID删除用户信息推送流水_BAK", paramStr = "ClsChannelsendBakId", description = "根据ID删除用户信息推送流水_BAK")
    void deletechannelsendbak(Integer ClsChannelsendBakId) throws ApiException;

	/**
	 * Filter and paging criteria arrive as an untyped Map<String, Object>, so the implementation,
	 * not this signature, decides which keys are accepted.
	 */
	@ApiMethod(code = "cls.channelsendbak.querychannelsendbakPage", name = "用户信息推送流水_BAK分页查询", paramStr = "map", description = "用户信息推送流水_BAK分页查询")
	QueryResult<ClsChannelsendBak> querychannelsendbakPage(Map<String, Object> paramMap);

	@ApiMethod(code = "cls.channelsendbak.getchannelsendbakByCode", name = "根据code获取用户信息推送流水_BAK", paramStr = "tenantCode,ClsChannelsendBakCode", description = "根据code获取用户信息推送流水_BAK")
	ClsChannelsendBak getchannelsendbakByCode(String tenantCode, String ClsChannelsendBakCode) throws ApiException;

	/**
	 * Mirrors the lookup by code: tenantCode comes first, then the record code.
	 */
	@ApiMethod(code = "cls.channelsendbak.deletechannelsendbakByCode", name = "根据code删除用户信息推送流水_BAK", paramStr = "tenantCode,ClsChannelsendBakCode", description = "根据code删除用户信息推送流水_BAK")
	void deletechannelsendbakByCode(String tenantCode, String ClsChannelsendBakCode) throws ApiException;



}
