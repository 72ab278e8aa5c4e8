/*
 * Declares the service contract for channel data send detail records and for their history (Bak)
 * copies, exposed through the ESB annotations so that each method can be called by its code
 * string. Both record kinds get the same set of operations: save one or a batch, update fields or
 * state, look up or delete by numeric id or by tenant code plus record code, and query a page from
 * a criteria map. Two extra operations push a single record and run a load step.
 */
package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListBakDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.model.OrgChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * The id here registers the interface as a service, and each method below is published under the
 * code in its own ApiMethod annotation; paramStr names the method's arguments in declaration
 * order.
 */
@ApiService(id = "orgChannelsendListService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface OrgChannelsendListService extends BaseService {

    /**
     * 
     * 新增渠道数据发送明细
     * 
     * @param orgChannelsendListDomain
     * @return
     * @throws ApiException
     *
     */
    @ApiMethod(code = "org.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "orgChannelsendListDomain", description = "渠道数据发送明细新增")
    String saveChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) throws ApiException;

    /**
     * Returns a String for the whole batch, while the method below takes the same list and returns
     * the saved OrgChannelsendList models; both share one name and description, so only the code
     * tells them apart.
     */
    @ApiMethod(code = "org.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "orgChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException;

    @ApiMethod(code = "org.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "orgChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    List<OrgChannelsendList> saveChannelsendlistsBatch(List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException;

    /**
     * Takes both a new and an old data state, plus a map of extra values for the update.
     */
    @ApiMethod(code = "org.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as the id variant, but the target row is found by the tenantCode and
     * channelsendlistCode pair instead of by id.
     */
    @ApiMethod(code = "org.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "org.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "orgChannelsendListDomain", description = "渠道数据发送明细修改")
    void updateChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) throws ApiException;

    /**
     * Unlike the by-code lookup, this id lookup declares no ApiException, so callers are not
     * forced to handle one.
     */
    @ApiMethod(code = "org.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    OrgChannelsendList getChannelsendList(Integer id);

    @ApiMethod(code = "org.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendList(Integer id) throws ApiException;

    /**
     * Paging and filter criteria travel together in one untyped map, and the result is wrapped in
     * a QueryResult of OrgChannelsendList.
     */
    @ApiMethod(code = "org.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<OrgChannelsendList> queryChannelsendListPage(Map<String, Object> map);
    
    /**
     * Lookup and delete by code both need the tenantCode as well as the record code to pick out a
     * row.
     */
    @ApiMethod(code = "org.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    OrgChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode)throws ApiException;

    @ApiMethod(code = "org.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode)throws ApiException;


    /**
     * 
     * 新增渠道数据发送明细历史表
     * 
     * @param orgChannelsendListBakDomain
     * @return
     * @throws ApiException
     *
     */
    @ApiMethod(code = "org.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "orgChannelsendListBakDomain", description = "渠道数据发送明细新增")
    String saveChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) throws ApiException;

    /**
     * History methods mirror the live ones above but take or return OrgChannelsendListBak types;
     * their names and descriptions repeat those of the live methods, so a caller must use the Bak
     * codes to reach them.
     */
    @ApiMethod(code = "org.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "orgChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBakBatch(List<OrgChannelsendListBakDomain> orgChannelsendListBakDomainList) throws ApiException;

    @ApiMethod(code = "org.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Reuses the channelsendlistCode parameter name to find a history row by code within a tenant.
     */
    @ApiMethod(code = "org.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "org.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "orgChannelsendListBakDomain", description = "渠道数据发送明细修改")
    void updateChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) throws ApiException;

    /**
     * As with the live table, the id-based get declares no ApiException while the code-based get
     * does.
     */
    @ApiMethod(code = "org.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    OrgChannelsendListBak getChannelsendListBak(Integer id);

    @ApiMethod(code = "org.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendListBak(Integer id) throws ApiException;

    @ApiMethod(code = "org.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<OrgChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map);
    
    @ApiMethod(code = "org.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    OrgChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode)throws ApiException;

    @ApiMethod(code = "org.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode)throws ApiException;




    /**
     * Unlike the save methods, this one takes the OrgChannelsendList model itself rather than a
     * domain object, and it returns a String.
     */
    @ApiMethod(code = "org.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "orgChannelsendList", description = "推送数据")
    String saveApiSendChannelsendlist(OrgChannelsendList orgChannelsendList)throws ApiException;

    /**
     * Takes no arguments and returns nothing, so its paramStr is empty, and it declares no
     * ApiException.
     */
    @ApiMethod(code = "org.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    void loadSendChannelsendlistProcess();
}
