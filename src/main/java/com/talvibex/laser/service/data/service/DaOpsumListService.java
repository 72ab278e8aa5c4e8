/*
 * Declares the remote service registered under id daOpsumListService, whose methods callers reach
 * through the code in each @ApiMethod; every one of those codes starts with da.daopsumlist. The
 * methods fall into three groups. The first creates, changes the state of, updates, fetches and
 * deletes DaOpsumList records, either by numeric id or by tenant code plus record code. The second
 * is paged queries that take a loose parameter map and return a QueryResult. The third is push
 * methods that take a business object such as a contract, a user, auction goods info, a refund or
 * a send-goods record, and return a String. paramStr gives one name per argument in declaration
 * order, with a trailing map exposed as map. Only getOpsumList and the two paged queries do not
 * declare ApiException.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.AtAuctionGinfo;
import com.talvibex.laser.service.data.domain.DaOpsumListDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 汇总数据明细服务
 */
@ApiService(id="daOpsumListService",name="汇总数据明细",description="汇总数据明细服务")
public interface DaOpsumListService  extends BaseService {
    /**
     * 保存汇总数据明细信息
     * @param daOpsumListDomain 汇总数据明细信息
     * @return String 汇总数据明细ID
     */
    @ApiMethod(code = "da.daopsumlist.saveOpsumList", name = "汇总数据明细新增", paramStr = "daOpsumListDomain", description = "汇总数据明细新增")
    public String saveOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException;

    /**
     * Batch form of saveOpsumList. It takes a list of the same DaOpsumListDomain objects but
     * returns one String for the whole list rather than one per element, so nothing in the
     * signature maps an element to its ID.
     */
    @ApiMethod(code = "da.daopsumlist.saveOpsumListBatch", name = "汇总数据明细批量新增", paramStr = "daOpsumListDomainList", description = "汇总数据明细批量新增")
    public String saveOpsumListBatch(List<DaOpsumListDomain> daOpsumListDomainList) throws ApiException;

    /**
     * Changes the state of one record chosen by numeric id. The call passes the new dataState
     * together with oldDataState, so it carries both the target state and the prior one. paramMap,
     * named map in paramStr, carries any further values. Because the method returns nothing, a
     * failure can surface only as ApiException.
     */
    @ApiMethod(code = "da.daopsumlist.updateOpsumListState", name = "汇总数据明细状态更新ID", paramStr = "opsumlistId,dataState,oldDataState,map", description = "汇总数据明细状态更新ID")
    public void updateOpsumListState(Integer opsumlistId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as updateOpsumListState, but the record is picked by opsumlistCode within
     * tenantCode instead of by id. Every by-code method of this service takes tenantCode first, so
     * a code is always passed together with its tenant.
     */
    @ApiMethod(code = "da.daopsumlist.updateOpsumListStateByCode", name = "汇总数据明细状态更新CODE", paramStr = "tenantCode,opsumlistCode,dataState,oldDataState,map", description = "汇总数据明细状态更新CODE")
    public void updateOpsumListStateByCode(String tenantCode,String opsumlistCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException ;
    /**
     * 修改汇总数据明细信息
     * @param daOpsumListDomain 汇总数据明细信息
     */
    @ApiMethod(code = "da.daopsumlist.updateOpsumList", name = "汇总数据明细修改", paramStr = "daOpsumListDomain", description = "汇总数据明细修改")
    public void updateOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException;

    /**
     * 获取汇总数据明细信息
     * @param opsumlistId 汇总数据明细ID
     * @return DaOpsumList 汇总数据明细信息
     */
    @ApiMethod(code = "da.daopsumlist.getOpsumList", name = "根据ID获取汇总数据明细", paramStr = "opsumlistId", description = "根据ID获取汇总数据明细")
    public DaOpsumList getOpsumList(Integer opsumlistId);

    /**
     * 删除汇总数据明细信息
     * @param opsumlistId 汇总数据明细ID
     */
    @ApiMethod(code = "da.daopsumlist.deleteOpsumList", name = "根据ID删除汇总数据明细", paramStr = "opsumlistId", description = "根据ID删除汇总数据明细")
    public void deleteOpsumList(Integer opsumlistId) throws ApiException;

    /**
     * 查询汇总数据明细分页列表
     *
     * @param paramMap 汇总数据明细信息
     * @return QueryResult<DaOpsumList> 汇总数据明细列表
     */
    @ApiMethod(code = "da.daopsumlist.queryOpsumListPage", name = "汇总数据明细分页查询", paramStr = "map", description = "汇总数据明细分页查询")
    public QueryResult<DaOpsumList> queryOpsumListPage(Map<String, Object> paramMap);

    /**
     * 根据code获取汇总数据明细信息
     *
     * @param tenantCode
     * @param opsumlistCode 汇总数据明细代码
     * @return DaOpsumList 汇总数据明细信息
     */
    @ApiMethod(code = "da.daopsumlist.getOpsumListByCode", name = "根据code获取汇总数据明细", paramStr = "tenantCode,opsumlistCode", description = "根据code获取汇总数据明细")
    public DaOpsumList getOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException;

    /**
     * 根据code删除汇总数据明细信息
     *
     * @param tenantCode
     * @param opsumlistCode 汇总数据明细代码
     */
    @ApiMethod(code = "da.daopsumlist.deleteOpsumListByCode", name = "根据code删除汇总数据明细", paramStr = "tenantCode,opsumlistCode", description = "根据code删除汇总数据明细")
    public void deleteOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException;

    /**
     * 订单新增明细推送
     * @param ocContractDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveSumList", name = "订单新增明细推送", paramStr = "ocContractDomain", description = "订单明细推送")
    public String saveSumList(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 用户明细推送
     * @param umUser
     * @param umUserinfo
     */
    @ApiMethod(code = "da.daopsumlist.saveUser", name = "用户明细推送", paramStr = "umUser,umUserinfo", description = "用户明细推送")
    public String saveUser(UmUser umUser,UmUserinfo umUserinfo) throws ApiException;

    /**
     * 竞价溢价明细推送
     * @param atAuctionGinfo
     */
    @ApiMethod(code = "da.daopsumlist.saveAtAuctionOffer", name = "竞价溢价明细推送", paramStr = "atAuctionGinfo", description = "竞价溢价明细推送")
    public String saveAtAuctionOffer(AtAuctionGinfo atAuctionGinfo) throws ApiException;

    /**
     * 订单付款明细推送
     * @param ocContractDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveOrderPay", name = "订单付款明细推送", paramStr = "ocContractDomain", description = "订单明细推送")
    public String saveOrderPay(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 退单待审核待办事项
     * @param ocRefundReDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveRefund", name = "退单待审核待办事项", paramStr = "ocRefundDomain", description = "销售退款")
    public String saveRefund(OcRefundReDomain ocRefundReDomain) throws ApiException;

    /**
     * 退单金额统计
     * @param ocRefundReDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveRefundMoney", name = "退单金额统计", paramStr = "ocRefundDomain", description = "退单金额统计")
    public String saveRefundMoney(OcRefundReDomain ocRefundReDomain) throws ApiException;

    /**
     * 订单发货明细推送
     * @param ocContractDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveSendgoods", name = "订单已发货", paramStr = "ocContractDomain", description = "订单已发货")
    public String saveSendgoods(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 发货单明细推送
     * @param sgSendgoodsReDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveSend", name = "发货单", paramStr = "sgSendgoodsReDomain", description = "发货单")
    public String saveSend(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 发货单发货待办事项
     * @param sgSendgoodsReDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveSendOk", name = "发货单已发货", paramStr = "sgSendgoodsReDomain", description = "发货单已发货")
    public String saveSendOk(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 退款待审核待办事项
     * @param ocRefundReDomain
     */
    @ApiMethod(code = "da.daopsumlist.saveRefundOk", name = "退单待审核待办事项已审核", paramStr = "ocRefundDomain", description = "退单待审核待办事项已审核")
    public String saveRefundOk(OcRefundReDomain ocRefundReDomain) throws ApiException;

    /**
     * 订单付款待办事项待支付
     * @param ocContractDomain
     */
    @ApiMethod(code = "da.daopsumlist.savePayOk", name = "待支付订单撤销", paramStr = "ocContractDomain", description = "待支付订单撤销")
    public String savePayOk(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单全过程推送
     * @param param
     */
    @ApiMethod(code = "da.daopsumlist.saveOrderAll", name = "订单全过程推送", paramStr = "map", description = "订单全过程推送")
    public String saveOrderAll(Map<String, Object> param) throws ApiException;

    /**
     * 汇总数据分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "da.daopsumlist.queryOpsumlistSumPage", name = "汇总数据分页查询", paramStr = "map", description = "汇总数据分页查询")
    public QueryResult<DaOpsumList> queryOpsumlistSumPage(Map<String, Object> paramMap);

    /**
     * The other update methods return void, but this one returns a boolean and takes all its input
     * as one map, so callers get a yes/no answer in addition to any ApiException. Which keys it
     * reads from the map is set by the implementation, not by this signature.
     */
    @ApiMethod(code = "da.daopsumlist.updateOpsumlistLock", name = "锁定", paramStr = "map", description = "锁定")
    public boolean updateOpsumlistLock(Map<String,Object> map) throws ApiException;
}
