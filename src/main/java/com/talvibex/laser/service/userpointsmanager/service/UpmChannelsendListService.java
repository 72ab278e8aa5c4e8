/*
 * Declares the ESB contract for channel send detail records and their backup counterparts,
 * extending BaseService. Both record kinds get parallel operations: insert from domain objects,
 * update, state change, fetch and delete either by integer id or by tenant code plus record code,
 * and paged query driven by a parameter map. State changes take both the new and the previous
 * dataState together with an extra parameter map. Two further operations push a single model
 * record and trigger a parameterless load step. Most operations declare ApiException, but the
 * id-based fetches, the page queries and the load step do not.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListBakDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * Registers under id upmChannelsendListService. In each ApiMethod below, paramStr names the
 * arguments in signature order, with map standing for the trailing parameter map. Batch insert of
 * detail records comes in two forms: one returns a String, and saveChannelsendlistsBatch returns
 * the saved UpmChannelsendList objects. The backup side offers only the String form. Backup
 * operations reuse the detail record's Chinese names and the code-based ones take the same
 * channelsendlistCode parameter, so the method name and return type are what tell the two apart.
 */
@ApiService(id="upmChannelsendListService",name="渠道数据发送明细",description="渠道数据发送明细服务")
public interface UpmChannelsendListService extends BaseService{
	
	
	/**
     * 渠道数据发送明细新增
     */
    @ApiMethod(code = "upm.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "upmChannelsendListDomain", description = "渠道数据发送明细新增")
    String saveChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     */
    @ApiMethod(code = "upm.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "upmChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List<UpmChannelsendListDomain> upmChannelsendListDomainList) throws ApiException;
     /**
     * 渠道数据发送明细批量新增
     */
    @ApiMethod(code = "upm.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "upmChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    public List<UpmChannelsendList> saveChannelsendlistsBatch(List<UpmChannelsendListDomain> upmChannelsendListDomainList) throws ApiException;

    /**
     * 渠道数据发送明细状态更新ID
     */
    @ApiMethod(code = "upm.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     */
    @ApiMethod(code = "upm.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
     /**
     * 渠道数据发送明细修改
     */
    @ApiMethod(code = "upm.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "upmChannelsendListDomain", description = "渠道数据发送明细修改")
    void updateChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    UpmChannelsendList getChannelsendList(Integer channelsendlistId);

    /**
     * 根据ID删除渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendList(Integer channelsendlistId) throws ApiException;
 
	/**
     * 渠道数据发送明细分页查询
     */
    @ApiMethod(code = "upm.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<UpmChannelsendList> queryChannelsendListPage(Map<String, Object> map);

    /**
     * 根据code获取渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    UpmChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 渠道数据发送明细新增
     */
    @ApiMethod(code = "upm.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "upmChannelsendListBakDomain", description = "渠道数据发送明细新增")
    String saveChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     */
    @ApiMethod(code = "upm.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "upmChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBakBatch(List<UpmChannelsendListBakDomain> upmChannelsendListBakDomainList) throws ApiException;
    
    /**
     * 渠道数据发送明细状态更新ID
     */
    @ApiMethod(code = "upm.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     */
    @ApiMethod(code = "upm.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
     /**
     * 渠道数据发送明细修改
     */
    @ApiMethod(code = "upm.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "upmChannelsendListBakDomain", description = "渠道数据发送明细修改")
    void updateChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    UpmChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId);

    /**
     * 根据ID删除渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException;

	/**
     * 渠道数据发送明细分页查询
     */
    @ApiMethod(code = "upm.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<UpmChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map);

    /**
     * 根据code获取渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    UpmChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     */
    @ApiMethod(code = "upm.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * Takes the UpmChannelsendList model itself, not a domain object as the insert methods above
	 * do, and returns a String. Its ESB name describes it as pushing data.
	 */
	@ApiMethod(code = "upm.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "upmChannelsendList", description = "推送数据")
	String saveApiSendChannelsendlist(UpmChannelsendList upmChannelsendList) throws ApiException;

	/**
	 * Takes no arguments, has an empty paramStr, returns nothing and declares no ApiException, so
	 * an ESB caller gets neither a return value nor a declared error. Its ESB name describes it as
	 * loading from the database.
	 */
	@ApiMethod(code = "upm.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	void loadSendChannelsendlistProcess();
}
