/*
 * Declares the service contract for the channel information push detail records named in the
 * ApiService and ApiMethod annotations. As an interface it fixes only signatures, which a
 * BaseService implementation must fulfil. A record is reached either by its Integer id or by a
 * tenant code paired with its own code. Get, delete and status update each exist in both forms.
 * Writes take the SpChannelsendlistbakDomain type, while reads return the SpChannelsendlistbak
 * model. The paged search takes an open Map of criteria and wraps its matches in a QueryResult,
 * and creation returns a String.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistbakDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id spChannelsendlistbakService. Every method code below is
 * sp.spChannelsendlistbak. followed by the Java method name, and each paramStr lists that method's
 * parameters in signature order. The batch save takes a whole list but still returns a single
 * String, not one per element. Status updates take the new dataState and the oldDataState as
 * separate Integers, plus a Map of extra values. Lookup by id and the paged query declare no
 * ApiException. Lookup by code and every write do, so only their callers must catch or rethrow it.
 */
@ApiService(id = "spChannelsendlistbakService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface SpChannelsendlistbakService extends BaseService {


        /**
	 * 
	 * 新增渠道信息推送流水明细
	 * 
	 * @param spChannelsendlistbakDomain
     * 渠道信息推送流水明细Domain
	 * @return String
	 * 返回渠道信息推送流水明细编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.saveChannelsendlistbak", name = "渠道信息推送流水明细新增", paramStr = "spChannelsendlistbakDomain", description = "渠道信息推送流水明细新增")
	public String saveChannelsendlistbak(SpChannelsendlistbakDomain spChannelsendlistbakDomain) throws ApiException;


	/**
	 * 
	 * 新增渠道信息推送流水明细(批量接口)
	 * 
	 * @param spChannelsendlistbakDomainList
     * 渠道信息推送流水明细Domain
	 * @return String
	 * 返回渠道信息推送流水明细编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.saveChannelsendlistbakBatch", name = "渠道信息推送流水明细批量新增", paramStr = "spChannelsendlistbakDomainList", description = "渠道信息推送流水明细批量新增")
	public String saveChannelsendlistbakBatch(List<SpChannelsendlistbakDomain> spChannelsendlistbakDomainList) throws ApiException;
	
	
	
	/**
	 * 
	 * 保存渠道信息推送流水明细状态
	 * 
	 * @param channelsendlistbakId
     * 渠道信息推送流水明细ID
     *  @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.updateChannelsendlistbakState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
	public void updateChannelsendlistbakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	
	/**
	 * 
	 * 保存渠道信息推送流水明细状态
	 * 
	 * @param  tenantCode
     * 租户
     * @param  channelsendlistCode
     * 渠道信息推送流水明细编号
     * @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.updateChannelsendlistbakStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
	public void updateChannelsendlistbakStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	

	/**
	 * 
	 * 修改渠道信息推送流水明细
	 * 
	 * @param spChannelsendlistbakDomain
     *渠道信息推送流水明细Domain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.updateChannelsendlistbak", name = "渠道信息推送流水明细修改", paramStr = "spChannelsendlistbakDomain", description = "渠道信息推送流水明细修改")
	public void updateChannelsendlistbak(SpChannelsendlistbakDomain spChannelsendlistbakDomain) throws ApiException;
	
	


	/**
	 * 渠道信息推送流水明细 通过ID获取渠道信息推送流水明细
	 * @param channelsendlistbakId
	 * @return 渠道信息推送流水明细
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.getChannelsendlistbak", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道信息推送流水明细")
    public SpChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);
	
	/**
	 * 
	 * 删除渠道信息推送流水明细
	 * 
	 * @param channelsendlistbakId
     * 渠道信息推送流水明细ID
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.deleteChannelsendlistbak", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道信息推送流水明细")
	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;
	
	

	/**
	 * 渠道信息推送流水明细 分页查询
	 * @param map
	 * @return 分页结果
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.queryChannelsendlistbakPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<SpChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);
	
	 /**
	 * 获取渠道信息推送流水明细
	 * 
	 * @param tenantCode
     * 租户
     * @param channelsendlistCode
     * 渠道信息推送流水明细编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.getChannelsendlistbakByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
	public SpChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
	
	/**
	 * 
	 * 删除渠道信息推送流水明细
	 * 
     * @param tenantCode
     * 租户
     * @param channelsendlistCode
     * 渠道信息推送流水明细编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spChannelsendlistbak.deleteChannelsendlistbakByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
	public void deleteChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
	

}
