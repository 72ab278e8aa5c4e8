/*
 * Declares the remote service contract for channel data send detail records, with every operation
 * published through the ESB annotations under its own dotted code string. It covers two parallel
 * record families: the live ShChannelsendList records and the ShChannelsendListBak records. Each
 * family offers single and batch save, state change by numeric id or by tenant code plus record
 * code, full update, get, delete and paged query. The live family also has a second batch save
 * that returns the saved records. Save and update calls take Domain objects, while reads return
 * the model types, and the push method takes a model object directly. Getters by id and the paged
 * queries declare no ApiException, while the by-code getters do, so callers handle the two lookup
 * styles differently.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShChannelsendListBakDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendListDomain;
import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.share.model.ShChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * The id on this annotation and the code on each ApiMethod are the strings the ESB annotations
 * attach to this service and its methods. Each paramStr lists the parameter names comma-separated
 * in signature order, with "map" standing for the paramMap argument. When a signature gains, loses
 * or reorders parameters, its paramStr has to be changed to match. State-change methods take both
 * the target dataState and an oldDataState alongside a free-form map, so the expected prior state
 * is passed in with every transition.
 */
@ApiService(id = "shChannelsendListService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface ShChannelsendListService extends BaseService {
	/**
	* 渠道数据发送明细新增
	*
	* @param shChannelsendListDomain
	* @return
	*/
	@ApiMethod(code = "sh.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "shChannelsendListDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendList(ShChannelsendListDomain shChannelsendListDomain) throws ApiException;

	/**
	 * Batch save for live records that reports its outcome as a single String rather than the
	 * stored rows. The next method takes the same kind of list but returns the saved
	 * ShChannelsendList objects. Both carry the same display name, and their codes differ only in
	 * "List" versus "lists" and letter case. A caller addressing them by code must copy the exact
	 * spelling to reach the intended variant.
	 */
	@ApiMethod(code = "sh.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "shChannelsendListDomainList", description = "渠道数据发送明细批量新增")
	public String saveChannelsendListBatch(List<ShChannelsendListDomain> shChannelsendListDomainList)
			throws ApiException;

	/**
	 * List-returning batch save, for callers that need the persisted ShChannelsendList objects
	 * back, for example to read fields filled in during saving. Its paramStr still reads
	 * shChannelsendListDomainList although the Java parameter is named channelsendListDomainList.
	 * This keeps the declared name identical to the sibling batch method while the Java name
	 * differs.
	 */
	@ApiMethod(code = "sh.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "shChannelsendListDomainList", description = "渠道数据发送明细批量新增")
	public List<ShChannelsendList> saveChannelsendlistsBatch(List<ShChannelsendListDomain> channelsendListDomainList)
			throws ApiException;

	/**
	 * 渠道数据发送明细 更新状态
	 *
	 * @param channelsendlistId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "sh.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
    		Map<String, Object> paramMap) throws ApiException;

	/**
	* 渠道数据发送明细 更新状态
	*
	* @param tenantCode
	* @param channelsendlistCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
	@ApiMethod(code = "sh.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public  void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 渠道数据发送明细修改
	*
	* @param shChannelsendListDomain
	* @throws ApiException 
	*/
	@ApiMethod(code = "sh.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "shChannelsendListDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendList(ShChannelsendListDomain shChannelsendListDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     *
     * @param channelsendlistId
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
	public ShChannelsendList getChannelsendList(Integer channelsendlistId);

    /**
     * 根据ID删除渠道数据发送明细
     *
     * @param channelsendlistId
     */
	@ApiMethod(code = "sh.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
	public void deleteChannelsendList(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道数据发送明细分页查询
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<ShChannelsendList> queryChannelsendListPage(Map<String, Object> paramMap);

    /**
     * 根据code获取渠道数据发送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	public ShChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
	@ApiMethod(code = "sh.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	public void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	* 渠道数据发送明细新增
	*
	* @param shChannelsendListBakDomain
	* @return
	*/
	@ApiMethod(code = "sh.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "shChannelsendListBakDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) throws ApiException;

	/**
	 * Batch save for the Bak family, mirroring the String-returning live batch save. Unlike the
	 * live family, the Bak family has no variant that returns the saved ShChannelsendListBak
	 * objects. A caller needing them must read them back afterwards through the by-id, by-code or
	 * paged Bak lookups. Its by-code state update and lookups reuse the parameter name
	 * channelsendlistCode, the same name the live family uses.
	 */
	@ApiMethod(code = "sh.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "shChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
	public String saveChannelsendListBakBatch(List<ShChannelsendListBakDomain> shChannelsendListBakDomainList)
			throws ApiException;

	/**
	 * 渠道数据发送明细 更新状态
	 *
	 * @param channelsendlistbakId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "sh.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
    		Map<String, Object> paramMap) throws ApiException;

	/**
	* 渠道数据发送明细 更新状态
	*
	* @param tenantCode
	* @param channelsendlistCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
	@ApiMethod(code = "sh.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public  void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 渠道数据发送明细修改
	*
	* @param shChannelsendListBakDomain
	* @throws ApiException 
	*/
	@ApiMethod(code = "sh.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "shChannelsendListBakDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     *
     * @param channelsendlistbakId
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
	public ShChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId);

    /**
     * 根据ID删除渠道数据发送明细
     *
     * @param channelsendlistbakId
     */
	@ApiMethod(code = "sh.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
	public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 渠道数据发送明细分页查询
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<ShChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> paramMap);

    /**
     * 根据code获取渠道数据发送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
	@ApiMethod(code = "sh.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	public ShChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
	@ApiMethod(code = "sh.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	public void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;
	/**
	 * 推送数据
	 *
	 * @param shChannelsendList
	 * @return
	 */
	@ApiMethod(code = "sh.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "shChannelsendList", description = "推送数据")
	public String saveApiSendChannelsendlist(ShChannelsendList shChannelsendList) throws ApiException;
	/**
	 * Takes no parameters, so its paramStr names none, and it returns nothing. It also declares no
	 * ApiException in its throws clause, unlike the push method above it. The push method takes
	 * one ShChannelsendList model object and returns a String. This one gives the caller no input
	 * and no result to check, so its effect can only be observed through the other lookups.
	 */
	@ApiMethod(code = "sh.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	public void loadSendChannelsendlistProcess();

}
