/*
 * Declares the remote contract for records that the annotations call channel information push log
 * details. Writes take ClsChannelsendlistDomain, and reads return ClsChannelsendlist or a
 * QueryResult page of them. Every operation is exposed under a cls.channelsendlist.<method> code.
 * An entry can be reached by Integer ID or by tenantCode plus channelsendlistCode.
 */
package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendlistDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "clsChannelsendlistService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface ClsChannelsendlistService extends BaseService {

    /**
     * Gives back a String instead of the saved ClsChannelsendlist, so fetching the stored entry
     * takes a follow-up get call.
     */
    @ApiMethod(code = "cls.channelsendlist.savechannelsendlist", name = "渠道信息推送流水明细新增", paramStr = "clsChannelsendlistDomain", description = "渠道信息推送流水明细新增")
    String savechannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain) throws ApiException;

    /**
     * The whole list goes through one call, and one String comes back for all of it.
     */
    @ApiMethod(code = "cls.channelsendlist.savechannelsendlistBatch", name = "渠道信息推送流水明细批量新增", paramStr = "clsChannelsendlistDomainList", description = "渠道信息推送流水明细批量新增")
    String savechannelsendlistBatch(List<ClsChannelsendlistDomain> clsChannelsendlistDomainList) throws ApiException;

    /**
     * Needs the record's Integer ID, the new dataState and the oldDataState, with paramMap
     * carrying any additional values.
     */
    @ApiMethod(code = "cls.channelsendlist.updatechannelsendlistState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    void updatechannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * The code-keyed form of the state change puts tenantCode first, ahead of channelsendlistCode
     * and the two state values.
     */
    @ApiMethod(code = "cls.channelsendlist.updatechannelsendlistStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    void updatechannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Takes the same Domain type used for saving, so an update call carries a full
     * ClsChannelsendlistDomain rather than single fields.
     */
    @ApiMethod(code = "cls.channelsendlist.updatechannelsendlist", name = "渠道信息推送流水明细修改", paramStr = "clsChannelsendlistDomain", description = "渠道信息推送流水明细修改")
    void updatechannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain) throws ApiException;
	
	/**
	 * Throws no checked exception, while getchannelsendlistByCode declares ApiException, so the
	 * two lookups need different handling at call sites.
	 */
	@ApiMethod(code = "cls.channelsendlist.getchannelsendlist", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
	ClsChannelsendlist getchannelsendlist(Integer ClsChannelsendlistId);

    @ApiMethod(code = "cls.channelsendlist.deletechannelsendlist", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    void deletechannelsendlist(Integer ClsChannelsendlistId) throws ApiException;

	/**
	 * Paging and filter values are passed as an open Map<String, Object>, so this signature does
	 * not fix which keys apply.
	 */
	@ApiMethod(code = "cls.channelsendlist.querychannelsendlistPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
	QueryResult<ClsChannelsendlist> querychannelsendlistPage(Map<String, Object> paramMap);

	@ApiMethod(code = "cls.channelsendlist.getchannelsendlistByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
	ClsChannelsendlist getchannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * Takes tenantCode and channelsendlistCode in the same order as the lookup by code.
	 */
	@ApiMethod(code = "cls.channelsendlist.deletechannelsendlistByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
	void deletechannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;



}
