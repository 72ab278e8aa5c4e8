/*
 * Declares the API contract for distribution commission data. It is published under the service id
 * shShsettlOplistService, and every method code starts with sh.shsettlOplist. Two record types are
 * handled side by side: ShShsettlOplist records and ShShsettlList records. Both have save, batch
 * save, state change by id or by tenant code plus code, update, get, delete and paged query. State
 * changes pass the new dataState, the expected oldDataState and a free-form map. Only the
 * ShShsettlOplist side has a count query. Several calls return lists of ShChannelsend rather than
 * a String.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.OcRefundDomain;
import com.talvibex.laser.service.share.domain.ShShsettlListDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlOplistDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlOplist;

import java.util.List;
import java.util.Map;

/**
 * 分销分佣
 */
@ApiService(id = "shShsettlOplistService", name = "分销分佣", description = "分销分佣服务")
public interface ShShsettlOplistService extends BaseService {

    /**
     * 保存 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplist", name = "分销分佣新增", paramStr = "shShsettlOplistDomain", description = "分销分佣新增")
    public String saveShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException;

    /**
     * 保存批量 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplistBatch", name = "分销分佣批量新增", paramStr = "shShsettlOplistDomainList", description = "分销分佣批量新增")
    public String saveShsettlOplistBatch(List<ShShsettlOplistDomain> shShsettlOplistDomainList) throws ApiException;

    /**
     * 分销分佣状态更新ID
     * shsettlOplistId    分销分佣ID
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplistState", name = "分销分佣状态更新ID", paramStr = "shsettlOplistId,dataState,oldDataState,map", description = "分销分佣状态更新ID")
    public void updateShsettlOplistState(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
     * 分销分佣状态更新CODE
     * shsettlOplistCode    分销分佣CODE
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplistStateByCode", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlOplistCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    public void updateShsettlOplistStateByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 修改 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplist", name = "分销分佣修改", paramStr = "shShsettlOplistDomain", description = "分销分佣修改")
    public void updateShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException;

    /**
     * 根据ID获取 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlOplist", name = "根据ID获取分销分佣", paramStr = "shsettlOplistId", description = "根据ID获取分销分佣")
    public ShShsettlOplist getShsettlOplist(Integer shsettlOplistId);


    /**
     * 根据ID删除 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlOplist", name = "根据ID删除分销分佣", paramStr = "shsettlOplistId", description = "根据ID删除分销分佣")
    public void deleteShsettlOplist(Integer shsettlOplistId) throws ApiException;

    /**
     * 查询 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlOplistPage", name = "分销分佣分页查询", paramStr = "map", description = "分销分佣分页查询")
    public QueryResult<ShShsettlOplist> queryShsettlOplistPage(Map<String,Object> paramMap);

    /**
     * 获取 分销分佣数量
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlOplistCount", name = "分销分佣数量", paramStr = "map", description = "分销分佣数量")
    public int queryShsettlOplistCount(Map<String,Object> paramMap);

    /**
     * 根据CODE获取 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlOplistByCode", name = "根据code获取分销分佣", paramStr = "tenantCode,shsettlOplistCode", description = "根据code获取分销分佣")
    public ShShsettlOplist getShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException;

    /**
     * 根据CODE删除 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlOplistByCode", name = "根据code删除分销分佣", paramStr = "tenantCode,shsettlOplistCode", description = "根据code删除分销分佣")
    public void deleteShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException;










    /**
     * 保存 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlList", name = "分销分佣新增", paramStr = "shShsettlListDomain", description = "分销分佣新增")
    public List<ShChannelsend> saveShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException;

    /**
     * 保存批量 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlListBatch", name = "分销分佣批量新增", paramStr = "shShsettlListDomainList", description = "分销分佣批量新增")
    public String saveShsettlListBatch(List<ShShsettlListDomain> shShsettlListDomainList) throws ApiException;

    /**
     * 分销分佣状态更新ID
     * shsettlListId    分销分佣ID
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListState", name = "分销分佣状态更新ID", paramStr = "shsettlListId,dataState,oldDataState,map", description = "分销分佣状态更新ID")
    public void updateShsettlListState(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
     * 分销分佣状态更新CODE
     * shsettlListCode    分销分佣CODE
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateByCode", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlListCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    public void updateShsettlListStateByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
     * 分销分佣状态更新CODE
     * shsettlListCode    分销分佣CODE
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateByCodeToSend", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlListCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    public List<ShChannelsend> updateShsettlListStateByCodeToSend(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 修改 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlList", name = "分销分佣修改", paramStr = "shShsettlListDomain", description = "分销分佣修改")
    public void updateShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException;

    /**
     * 根据ID获取 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlList", name = "根据ID获取分销分佣", paramStr = "shsettlListId", description = "根据ID获取分销分佣")
    public ShShsettlList getShsettlList(Integer shsettlListId);


    /**
     * 根据ID删除 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlList", name = "根据ID删除分销分佣", paramStr = "shsettlListId", description = "根据ID删除分销分佣")
    public void deleteShsettlList(Integer shsettlListId) throws ApiException;

    /**
     * 查询 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlListPage", name = "分销分佣分页查询", paramStr = "map", description = "分销分佣分页查询")
    public QueryResult<ShShsettlList> queryShsettlListPage(Map<String,Object> paramMap);


    /**
     * 根据CODE获取 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlListByCode", name = "根据code获取分销分佣", paramStr = "tenantCode,shsettlListCode", description = "根据code获取分销分佣")
    public ShShsettlList getShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException;


    /**
     * 根据CODE删除 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlListByCode", name = "根据code删除分销分佣", paramStr = "tenantCode,shsettlListCode", description = "根据code删除分销分佣")
    public void deleteShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException;




    /**
     * 保存 分销分佣
     *
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplistBatchRe", name = "异步分销分佣业务记录批量新增", paramStr = "shShsettlOplistBeanList", description = "异步分销分佣业务记录批量新增")
    public List<ShShsettlOplist> saveShsettlOplistBatchRe(List<ShShsettlOplistBean> shShsettlOplistBeanList) throws ApiException;


    /**
     * Takes an already built ShShsettlOplist model rather than a domain object, and returns a list
     * of ShChannelsend entries. Unlike the save methods above, it declares no ApiException, so an
     * implementation can report failure to callers only through unchecked exceptions. Callers
     * should not expect a checked error path here.
     */
    @ApiMethod(code = "sh.shsettlOplist.saveSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    public List<ShChannelsend> saveSendList(ShShsettlOplist shShsettlOplist);

    /**
     * Shares its display name, description and single shShsettlOplist parameter with saveSendList,
     * but returns void. A caller that needs the resulting ShChannelsend list must call
     * saveSendList instead. Like saveSendList, it declares no ApiException, so failures can only
     * surface as unchecked exceptions.
     */
    @ApiMethod(code = "sh.shsettlOplist.autoSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    public void autoSendList(ShShsettlOplist shShsettlOplist);

    /**
     * Has no parameters, and its paramStr names none, so anything it processes cannot come from
     * the caller and must be found by the implementation itself. It returns void and declares no
     * checked exception, so a caller gets neither a result nor a checked error back from a run.
     */
    @ApiMethod(code = "sh.shsettlOplist.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend();


    /**
     * The API code spells this method savesendTransferList with a lower-case s, unlike the Java
     * method name, so anything that addresses it by code must use that exact string. It takes a
     * stored ShShsettlList model rather than a ShShsettlListDomain, returns a String and declares
     * no ApiException.
     */
    @ApiMethod(code = "sh.shsettlOplist.savesendTransferList", name = "异步分销分佣推送", paramStr = "shShsettlList", description = "异步分销分佣推送")
    public String saveSendTransferList(ShShsettlList shShsettlList) ;


    /**
     * This is the only method in the interface that takes an OcRefundDomain. The other
     * ShShsettlList updates take a ShShsettlListDomain, an id or a tenant code plus code. The ShSh
     * prefix appears both in the Java name and in the code string, so the two must be changed
     * together if either is renamed. It returns a String and may throw ApiException, like the save
     * methods.
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShShsettlListByRefund", name = "退款修改分佣流水", paramStr = "ocRefundDomain", description = "退款修改分佣流水")
    public String updateShShsettlListByRefund(OcRefundDomain ocRefundDomain) throws ApiException;

}
