/*
 * Declares a remote service contract with two parallel groups of methods: one creates, updates,
 * reads, deletes and pages ShShsettlOplist records, and the other does the same for ShShsettlList
 * entries. Further methods cover sending, statistics, forecasting and reversal. Records are
 * addressed either by an Integer id or by a tenant code plus record code pair, and each group
 * offers both forms. Several save and state-update methods return a list of ShChannelsend, so the
 * caller receives the send items produced by that call rather than querying for them afterwards.
 * The interface holds no fields; every operation takes its inputs as arguments.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlListDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlOplistDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlOplist;

import java.util.List;
import java.util.Map;

@ApiService(id="shShsettlOplistService", name="分销分佣", description="分销分佣服务")
public interface ShShsettlOplistService extends BaseService {

    /**
     *
     * 描述：分销分佣新增
     * @param shShsettlOplistDomain
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplist", name = "分销分佣新增", paramStr = "shShsettlOplistDomain", description = "分销分佣新增")
    String saveShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException;

    /**
     *
     * 描述：分销分佣批量新增
     * @param shShsettlOplistDomainList
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplistBatch", name = "分销分佣批量新增", paramStr = "shShsettlOplistDomainList", description = "分销分佣批量新增")
    String saveShsettlOplistBatch(List<ShShsettlOplistDomain> shShsettlOplistDomainList) throws ApiException;

    /**
     *
     * 描述：分销分佣状态更新ID
     * @param shsettlOplistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplistState", name = "分销分佣状态更新ID", paramStr = "shsettlOplistId,dataState,oldDataState,map", description = "分销分佣状态更新ID")
    void updateShsettlOplistState(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 描述：分销分佣状态更新CODE
     * @param tenantCode
     * @param shsettlOplistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplistStateByCode", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlOplistCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    void updateShsettlOplistStateByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 描述：分销分佣修改
     * @param shShsettlOplistDomain
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlOplist", name = "分销分佣修改", paramStr = "shShsettlOplistDomain", description = "分销分佣修改")
    void updateShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException;

    /**
     *
     * 描述：根据ID获取分销分佣
     * @param shsettlOplistId
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlOplist", name = "根据ID获取分销分佣", paramStr = "shsettlOplistId", description = "根据ID获取分销分佣")
    ShShsettlOplist getShsettlOplist(Integer shsettlOplistId);

    /**
     *
     * 描述：根据ID删除分销分佣
     * @param shsettlOplistId
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlOplist", name = "根据ID删除分销分佣", paramStr = "shsettlOplistId", description = "根据ID删除分销分佣")
    void deleteShsettlOplist(Integer shsettlOplistId) throws ApiException;

    /**
     *
     * 描述：分销分佣分页查询
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlOplistPage", name = "分销分佣分页查询", paramStr = "map", description = "分销分佣分页查询")
    QueryResult<ShShsettlOplist> queryShsettlOplistPage(Map<String,Object> paramMap);

    /**
     *
     * 描述：分销分佣数量
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlOplistCount", name = "分销分佣数量", paramStr = "map", description = "分销分佣数量")
    int queryShsettlOplistCount(Map<String,Object> paramMap);

    /**
     *
     * 描述：根据code获取分销分佣
     * @param tenantCode
     * @param shsettlOplistCode
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlOplistByCode", name = "根据code获取分销分佣", paramStr = "tenantCode,shsettlOplistCode", description = "根据code获取分销分佣")
    ShShsettlOplist getShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException;

    /**
     *
     * 描述：根据code删除分销分佣
     * @param tenantCode
     * @param shsettlOplistCode
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlOplistByCode", name = "根据code删除分销分佣", paramStr = "tenantCode,shsettlOplistCode", description = "根据code删除分销分佣")
    void deleteShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException;

    /**
     *
     * 描述：分销分佣新增
     * @param shShsettlListDomain
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlList", name = "分销分佣新增", paramStr = "shShsettlListDomain", description = "分销分佣新增")
    List<ShChannelsend> saveShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException;

    /**
     *
     * 描述：分销分佣批量新增
     * @param shShsettlListDomainList
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlListBatch", name = "分销分佣批量新增", paramStr = "shShsettlListDomainList", description = "分销分佣批量新增")
    String saveShsettlListBatch(List<ShShsettlListDomain> shShsettlListDomainList) throws ApiException;

    /**
     *
     * 描述：分销分佣状态更新ID
     * @param shsettlListId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListState", name = "分销分佣状态更新ID", paramStr = "shsettlListId,dataState,oldDataState,map", description = "分销分佣状态更新ID")
    void updateShsettlListState(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 描述：分销分佣状态更新CODE
     * @param tenantCode
     * @param shsettlListCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateByCode", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlListCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    void updateShsettlListStateByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 描述：分销分佣修改
     * @param shShsettlListDomain
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlList", name = "分销分佣修改", paramStr = "shShsettlListDomain", description = "分销分佣修改")
    void updateShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException;

    /**
     *
     * 描述：根据ID获取分销分佣
     * @param shsettlListId
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlList", name = "根据ID获取分销分佣", paramStr = "shsettlListId", description = "根据ID获取分销分佣")
    ShShsettlList getShsettlList(Integer shsettlListId);

    /**
     *
     * 描述：根据ID删除分销分佣
     * @param shsettlListId
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlList", name = "根据ID删除分销分佣", paramStr = "shsettlListId", description = "根据ID删除分销分佣")
    void deleteShsettlList(Integer shsettlListId) throws ApiException;

    /**
     *
     * 描述：分销分佣分页查询
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlListPage", name = "分销分佣分页查询", paramStr = "map", description = "分销分佣分页查询")
    QueryResult<ShShsettlList> queryShsettlListPage(Map<String,Object> paramMap);
    /**
     *
     * 描述：分销分佣分页查询
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlStatisticsListPage", name = "分销分佣分页查询", paramStr = "map", description = "分销分佣分页查询")
    QueryResult<ShShsettlList> queryShsettlStatisticsListPage(Map<String,Object> paramMap);

    /**
     *
     * 描述：根据code获取分销分佣
     * @param tenantCode
     * @param shsettlListCode
     */
    @ApiMethod(code = "sh.shsettlOplist.getShsettlListByCode", name = "根据code获取分销分佣", paramStr = "tenantCode,shsettlListCode", description = "根据code获取分销分佣")
    ShShsettlList getShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException;

    /**
     *
     * 描述：根据code删除分销分佣
     * @param tenantCode
     * @param shsettlListCode
     */
    @ApiMethod(code = "sh.shsettlOplist.deleteShsettlListByCode", name = "根据code删除分销分佣", paramStr = "tenantCode,shsettlListCode", description = "根据code删除分销分佣")
    void deleteShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException;

    /**
     * <p>
     * 异步分销分佣业务记录批量新增
     * </p>
     *
     * @param shShsettlOplistBeanList
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplistBatchRe", name = "异步分销分佣业务记录批量新增", paramStr = "shShsettlOplistBeanList", description = "异步分销分佣业务记录批量新增")
    List<ShShsettlOplist> saveShsettlOplistBatchRe(List<ShShsettlOplistBean> shShsettlOplistBeanList) throws ApiException;




    /**
     * <p>
     * 异步分销分佣业务记录批量新增
     * </p>
     *
     * @param shShsettlOplistBeanList
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlOplistBatchByCode", name = "异步分销分佣业务记录批量新增", paramStr = "shShsettlOplistBeanList", description = "异步分销分佣业务记录批量新增")
    List<ShShsettlOplist> saveShsettlOplistBatchByCode(List<ShShsettlOplistBean> shShsettlOplistBeanList) throws ApiException;



    /**
     * <p>
     * 异步分销分佣
     * </p>
     *
     * @param shShsettlOplist
     */
    @ApiMethod(code = "sh.shsettlOplist.saveSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    List<ShChannelsend> saveSendList(ShShsettlOplist shShsettlOplist);
    /**
     * <p>
     * 异步分销分佣
     * </p>
     *
     * @param shShsettlOplist
     */
    @ApiMethod(code = "sh.shsettlOplist.autoSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    void autoSendList(ShShsettlOplist shShsettlOplist);

    /**
     * <p>
     * 发送数据
     * </p>
     */
    @ApiMethod(code = "sh.shsettlOplist.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

    /**
     * <p>
     * 异步分销分佣推送
     * </p>
     *
     * @param shShsettlList
     */
    @ApiMethod(code = "sh.shsettlOplist.savesendTransferList", name = "异步分销分佣推送", paramStr = "shShsettlList", description = "异步分销分佣推送")
    String saveSendTransferList(ShShsettlList shShsettlList);

    /**
     * <p>
     * 分销分佣预计到账计算
     * </p>
     *
     * @param shShsettlOplistBean
     */
    @ApiMethod(code = "sh.shsettlOplist.autoForecastUserList", name = "分销分佣预计到账计算", paramStr = "shShsettlOplistBean", description = "分销分佣预计到账计算")
    String autoForecastUserList(ShShsettlOplistBean shShsettlOplistBean) throws ApiException;

    /**
     * <p>
     * 分销分佣作废返还
     * </p>
     *
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.saveSendTransferListBack", name = "分销分佣作废返还", paramStr = "map", description = "分销分佣作废返还")
    String saveSendTransferListBack(Map<String,Object> paramMap) throws ApiException;
    /**
     *
     * 描述：统计下单数量
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlListOrderNum", name = "统计下单数量", paramStr = "map", description = "统计下单数量")
    int queryShsettlListOrderNum(Map<String,Object> paramMap) throws ApiException;

    /**
     *
     * 描述：统计下单用户数量
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlListUserNum", name = "统计下单用户数量", paramStr = "map", description = "统计下单用户数量")
    int queryShsettlListUserNum(Map<String,Object> paramMap) throws ApiException;

    /**
     *
     * 描述：查询订单金额和分佣金额
     * @param paramMap
     */
    @ApiMethod(code = "sh.shsettlOplist.queryShsettlListMoney", name = "查询订单金额和分佣金额", paramStr = "map", description = "查询订单金额和分佣金额")
    ShShsettlList queryShsettlListMoney(Map<String,Object> paramMap) throws ApiException;
    /**
     *
     * 描述：根据code更新分销分佣状态，返回待发送数据
     * @param tenantCode
     * @param shsettlListCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateByCodeToSend", name = "分销分佣状态更新CODE", paramStr = "tenantCode,shsettlListCode,dataState,oldDataState,map", description = "分销分佣状态更新CODE")
    List<ShChannelsend> updateShsettlListStateByCodeToSend(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 描述：新增流水
     * @param shShsettlListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.saveShsettlListByOrder", name = "新增流水", paramStr = "shShsettlListDomain", description = "新增流水")
    String saveShsettlListByOrder(ShShsettlListDomain shShsettlListDomain) throws ApiException;

    /**
     *
     * 描述：修改分佣状态
     * @param param
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateByOrder", name = "修改状态", paramStr = "map", description = "修改状态")
    String updateShsettlListStateByOrder(Map<String, Object> param) throws ApiException;

    /**
     *
     * 描述：按类型修改状态
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     * @param shsettlType
     * @throws ApiException
     */
    @ApiMethod(code = "sh.shsettlOplist.updateShsettlListStateCache", name = "修改状态", paramStr = "tenantCode,dataState,oldDataState,shsettlType", description = "修改状态")
    void updateShsettlListStateCache(String tenantCode, Integer dataState, Integer oldDataState, String shsettlType) throws ApiException;

    void updateShsettlListStatusByCode(String tenantCode, String shsettlListCode, Integer status);
}
