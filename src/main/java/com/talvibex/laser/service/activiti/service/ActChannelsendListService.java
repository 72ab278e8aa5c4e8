/*
 * Declares the service contract for channel send-detail records and their backup copies, published
 * through the ESB annotations so that each method can be called by its code string. The operations
 * come in two parallel sets, one on ActChannelsendList and one on ActChannelsendListBak. Each set
 * has single and batch save, state updates by id or by tenant plus code, update, lookup, delete
 * and paged query. Writes take domain objects and reads return model objects. Two further entries
 * push a record and load work, and the implementing class decides how any of these reach storage.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.domain.ActChannelsendListBakDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;
import com.talvibex.laser.service.activiti.model.ActChannelsendListBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The id is the key the ESB uses to find this service, and the name and description are display
 * labels, so changing the id changes how callers address every method below.
 */
@ApiService(id = "actChannelsendListService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface ActChannelsendListService extends BaseService {

    /**
     * Returns a String rather than the saved model, so a caller that needs the stored rows of a
     * batch has to use saveChannelsendlistsBatch instead.
     */
    @ApiMethod(code = "act.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "ctChannelsendListDomain", description = "渠道数据发送明细新增")
    String saveChannelsendList(ActChannelsendListDomain channelsendListDomain) throws ApiException;

    /**
     * Takes the same input as the next method but gives back only a String, so results for each
     * row are not available to the caller.
     */
    @ApiMethod(code = "act.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List<ActChannelsendListDomain> channelsendListDomainList) throws ApiException;
    
    /**
     * This code differs from the previous one only by "lists" against "List", so the two strings
     * must stay distinct when either is edited.
     */
    @ApiMethod(code = "act.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    List<ActChannelsendList> saveChannelsendlistsBatch(List<ActChannelsendListDomain> channelsendListDomainList) throws ApiException;

    /**
     * Changes state by numeric id, with oldDataState passed alongside the new dataState and
     * paramMap carrying any extra values.
     */
    @ApiMethod(code = "act.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Locates the row by tenantCode together with channelsendlistCode instead of by id, and the
     * paramStr lists the parameters in that same order.
     */
    @ApiMethod(code = "act.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "ctChannelsendListDomain", description = "渠道数据发送明细修改")
    void updateChannelsendList(ActChannelsendListDomain channelsendListDomain) throws ApiException;

    /**
     * A lookup by id that, unlike most methods here, declares no ApiException.
     */
    @ApiMethod(code = "act.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    ActChannelsendList getChannelsendList(Integer channelsendlistId);

    @ApiMethod(code = "act.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendList(Integer channelsendlistId) throws ApiException;

    /**
     * A paged query whose filtering comes from the keys in paramMap, with the page wrapped in
     * QueryResult.
     */
    @ApiMethod(code = "act.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<ActChannelsendList> queryChannelsendListPage(Map<String, Object> paramMap);

    /**
     * Lookups by code take the tenant code as well as the record code.
     */
    @ApiMethod(code = "act.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    ActChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * Starts the backup set, which mirrors the methods above for ActChannelsendListBak; its
     * display labels match the live set, so only the code strings tell the two sets apart.
     */
    @ApiMethod(code = "act.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "ctChannelsendListBakDomain", description = "渠道数据发送明细新增")
    String saveChannelsendListBak(ActChannelsendListBakDomain channelsendListBakDomain) throws ApiException;

    /**
     * The backup batch save returns only a String and has no list-returning counterpart like
     * saveChannelsendlistsBatch.
     */
    @ApiMethod(code = "act.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBakBatch(List<ActChannelsendListBakDomain> channelsendListBakDomainList) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Even in the backup set, the code-based variants take channelsendlistCode rather than a
     * separate backup code.
     */
    @ApiMethod(code = "act.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "ctChannelsendListBakDomain", description = "渠道数据发送明细修改")
    void updateChannelsendListBak(ActChannelsendListBakDomain channelsendListBakDomain) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    ActChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId);

    @ApiMethod(code = "act.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<ActChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> paramMap);

    @ApiMethod(code = "act.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    ActChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    @ApiMethod(code = "act.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException;
    
    /**
     * Takes the ActChannelsendList model directly rather than a domain object, unlike the save
     * methods, and its labels read "push data".
     */
    @ApiMethod(code = "act.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "ctChannelsendList", description = "推送数据")
    String saveApiSendChannelsendlist(ActChannelsendList actChannelsendList) throws ApiException;
    
    /**
     * Has an empty paramStr, no arguments, no return value and no declared ApiException, and its
     * labels read "load db".
     */
    @ApiMethod(code = "act.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void  loadSendChannelsendlistProcess();
}
