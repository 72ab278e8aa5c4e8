/*
 * Declares the remote contract for channel data-send condition records under the service id
 * tkChannelsendApiconfService. Each method is reached through its tk.channelsendApiconf.*
 * @ApiMethod code. Writes take TkChannelsendApiconfDomain objects, and reads return the
 * TkChannelsendApiconf model or a QueryResult page of it. A record is addressed either by its
 * Integer id or by the tenantCode plus channelsendApiconfCode pair. The state-update, get and
 * delete methods each come as a matching pair along that split, in the same shape as the API
 * record service above.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiconfDomain;
import com.talvibex.laser.service.tk.model.TkChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送条件服务
 *
 */
@ApiService(id="tkChannelsendApiconfService",name="渠道数据发送条件",description="渠道数据发送条件服务")
public interface TkChannelsendApiconfService extends BaseService {

	@ApiMethod(code = "tk.channelsendApiconf.saveChannelsendApiconf", name = "渠道数据发送条件新增", paramStr = "tkChannelsendApiconfDomain", description = "渠道数据发送条件新增")
	String saveChannelsendApiconf(TkChannelsendApiconfDomain channelsendApiconfDomain) throws ApiException;

    /**
     * Takes a list of condition domains for one batch save and, like the single save, returns a
     * String.
     */
    @ApiMethod(code = "tk.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道数据发送条件批量新增", paramStr = "tkChannelsendApiconfDomainList", description = "渠道数据发送条件批量新增")
    String saveChannelsendApiconfBatch(List<TkChannelsendApiconfDomain> channelsendApiconfDomainList) throws ApiException;

    /**
     * The caller gives the new dataState together with the oldDataState it expects, so each call
     * describes a transition rather than a bare assignment. paramMap rides along and is listed as
     * map in paramStr.
     */
    @ApiMethod(code = "tk.channelsendApiconf.updateChannelsendApiconfState", name = "渠道数据发送条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道数据发送条件状态更新ID")
    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Performs the same transition as the id-based method, but finds the condition by tenantCode
     * and channelsendApiconfCode together.
     */
    @ApiMethod(code = "tk.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道数据发送条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道数据发送条件状态更新CODE")
    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "tk.channelsendApiconf.updateChannelsendApiconf", name = "渠道数据发送条件修改", paramStr = "tkChannelsendApiconfDomain", description = "渠道数据发送条件修改")
    void updateChannelsendApiconf(TkChannelsendApiconfDomain channelsendApiconfDomain) throws ApiException;

    /**
     * This id lookup is the one read here that declares no ApiException, apart from the paged
     * query.
     */
    @ApiMethod(code = "tk.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道数据发送条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道数据发送条件")
    TkChannelsendApiconf getChannelsendApiconf(Integer id);

    @ApiMethod(code = "tk.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道数据发送条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道数据发送条件")
    void deleteChannelsendApiconf(Integer id) throws ApiException;

	/**
	 * Criteria come in a free-form map and results go back as a QueryResult of
	 * TkChannelsendApiconf. No checked ApiException is declared.
	 */
	@ApiMethod(code = "tk.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道数据发送条件分页查询", paramStr = "map", description = "渠道数据发送条件分页查询")
	public QueryResult<TkChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> params);

    /**
     * Looks up a condition by the tenantCode and channelsendApiconfCode pair and may throw
     * ApiException, unlike the id lookup.
     */
    @ApiMethod(code = "tk.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道数据发送条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道数据发送条件")
    TkChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * Deletes a condition by the same tenantCode and channelsendApiconfCode pair that the
     * code-based lookup uses.
     */
    @ApiMethod(code = "tk.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道数据发送条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道数据发送条件")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
