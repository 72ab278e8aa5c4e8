/*
 * Declares the remote API for order summary records, with each operation registered by @ApiMethod
 * under a code in the da.daordertotal namespace and the interface registered by @ApiService as
 * daOrderTotalService. It covers single and batch creation, updates, lookup and deletion by
 * numeric ID or by tenant code plus summary code, and paged queries with or without detail lines.
 * Other operations build summary records from a contract, a refund or a report map, and update
 * order or refund states and times by an order number and a date. State changes take both a new
 * and an old state value. Many operations take loosely typed Map criteria whose keys the interface
 * does not fix.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOrderTotalDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.data.model.PteBalancelist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单汇总单服务
 *
 */
@ApiService(id = "daOrderTotalService", name = "订单汇总单", description = "订单汇总单服务")
public  interface DaOrderTotalService extends BaseService {


    /**
     * 订单汇总单新增
     *
     * @param daOrderTotalDomain 订单汇总单信息
     * @return String 返回编码
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotal", name = "订单汇总单新增", paramStr = "daOrderTotalDomain", description = "订单汇总单新增")
    String saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException;

    /**
     * 订单汇总单新增
     *
     * @param daOrderTotalDomain 订单汇总单信息
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWhere", name = "订单汇总单新增", paramStr = "daOrderTotalDomain", description = "订单汇总单新增")
    int saveOrderTotalWhere(DaOrderTotalDomain daOrderTotalDomain) throws ApiException;

    /**
     * 报表生成汇总单
     *
     * @param map 报表数据
     * @return String 返回编码
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithReport", name = "报表生成汇总单", paramStr = "ocContractDomainList", description = "报表生成汇总单")
    String saveOrderTotalWithReport(Map<String,Object> map) throws ApiException;

    /**
     * 订单汇总单批量新增
     *
     * @param daOrderTotalDomainList 订单汇总单信息

     * @return String 返回编码
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalBatch", name = "订单汇总单批量新增", paramStr = "daOrderTotalDomainList", description = "订单汇总单批量新增")
    String saveOrderTotalBatch(List<DaOrderTotalDomain> daOrderTotalDomainList) throws ApiException;

    /**
     * 订单汇总单状态更新ID
     *
     * @param orderTotalId 订单汇总单ID
     * @param dataState 状态
     * @param oldDataState 老的状态
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalState", name = "订单汇总单状态更新ID", paramStr = "orderTotalId,dataState,oldDataState,map", description = "订单汇总单状态更新ID")
    void updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

    /**
     * 订单汇总单状态更新code
     *
     * @param tenantCode 租户码
     * @param orderTotalCode 订单汇总单code
     * @param dataState 状态
     * @param oldDataState 老状态
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalStateByCode", name = "订单汇总单状态更新CODE", paramStr = "tenantCode,orderTotalCode,dataState,oldDataState,map", description = "订单汇总单状态更新CODE")
    void updateOrderTotalStateByCode(String tenantCode, String orderTotalCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException ;

    /**
     * 订单汇总单修改
     *
     * @param daOrderTotalDomain 订单汇总单信息

     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotal", name = "订单汇总单修改", paramStr = "daOrderTotalDomain", description = "订单汇总单修改")
    void updateOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException;

    /**
     * 根据ID获取订单汇总单
     *
     * @param orderTotalId 订单汇总单ID
     * @return DaOrderTotal 订单汇总单信息
     */
    @ApiMethod(code = "da.daordertotal.getOrderTotal", name = "根据ID获取订单汇总单", paramStr = "orderTotalId", description = "根据ID获取订单汇总单")
    DaOrderTotal getOrderTotal(Integer orderTotalId);

    /**
     * 根据ID删除订单汇总单
     *
     * @param orderTotalId 订单汇总单ID
     */
    @ApiMethod(code = "da.daordertotal.deleteOrderTotal", name = "根据ID删除订单汇总单", paramStr = "orderTotalId", description = "根据ID删除订单汇总单")
    void deleteOrderTotal(Integer orderTotalId) throws ApiException;

    /**
     * 订单汇总单分页查询
     *
     * @param map 查询条件
     * @return QueryResult<DaOrderTotal> 订单汇总单列表

     */
    @ApiMethod(code = "da.daordertotal.queryOrderTotalPage", name = "订单汇总单分页查询", paramStr = "map", description = "订单汇总单分页查询")
    QueryResult<DaOrderTotal> queryOrderTotalPage(Map<String, Object> map);

    /**
     * 根据code获取订单汇总单
     *
     * @param tenantCode 租户码
     * @param orderTotalCode 订单汇总单code
     * @return DaOrderTotal 订单汇总单信息

     */
    @ApiMethod(code = "da.daordertotal.getOrderTotalByCode", name = "根据code获取订单汇总单", paramStr = "tenantCode,orderTotalCode", description = "根据code获取订单汇总单")
    DaOrderTotal getOrderTotalByCode(String tenantCode,String orderTotalCode) throws ApiException;

    /**
     * 根据code删除订单汇总单
     *
     * @param tenantCode 租户码
     * @param orderTotalCode 订单汇总单code
     */
    @ApiMethod(code = "da.daordertotal.deleteOrderTotalByCode", name = "根据code删除订单汇总单", paramStr = "tenantCode,orderTotalCode", description = "根据code删除订单汇总单")
    void deleteOrderTotalByCode(String tenantCode, String orderTotalCode) throws ApiException;


    /**
     * 订单汇总单批量新增
     *
     * @param daOrderTotalList 订单汇总单信息
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalReBatch", name = "订单汇总单批量新增", paramStr = "daOrderTotalList", description = "订单汇总单批量新增")
    String saveOrderTotalReBatch(List<DaOrderTotal> daOrderTotalList) throws ApiException;

    /**
     * 汇总单分页查询(包含明细)
     *
     * @param map 查询条件
     */
    @ApiMethod(code = "da.daordertotal.queryOrderTotalReDomainPage", name = "汇总单分页查询(包含明细)", paramStr = "map", description = "汇总单分页查询(包含明细)")
    QueryResult<DaOrderTotalReDomain> queryOrderTotalReDomainPage(Map<String, Object> map);

    /**
     * 根据code获取订单汇总单(包含明细)
     *
     * @param tenantCode 租户简称
     * @param orderTotalCode 汇总单编号
     */
    @ApiMethod(code = "da.daordertotal.getOrderTotalReDomainByCode", name = "根据code获取订单汇总单(包含明细)", paramStr = "tenantCode,orderTotalCode", description = "根据code获取订单汇总单(包含明细)")
    DaOrderTotalReDomain getOrderTotalReDomainByCode(String tenantCode,String orderTotalCode) throws ApiException;

    /**
     * 根据订单生成订单report
     *
     * @param ocContractDomain 订单信息
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithContract", name = "根据订单生成订单report", paramStr = "ocContractDomain", description = "根据订单生成订单report")
    String saveOrderTotalWithContract(OcContractDomain ocContractDomain) throws  ApiException;


    /**
     * 根据退单生成订单report
     *
     * @param ocRefundDomain 退单信息
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithRefund", name = "根据退单生成订单report", paramStr = "ocRefundDomain", description = "根据退单生成订单report")
    String saveOrderTotalWithRefund(OcRefundDomain ocRefundDomain) throws  ApiException;

    /**
     * 关联汇总单code
     *
     * @param tenantCode 租户码
     * @param orderTotalCode 汇总单编号
     * @param insuranceOpcode3 订单编码
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalOpCodeByCode", name = "关联汇总单code", paramStr = "tenantCode, orderTotalCode, insuranceOpcode3", description = "关联汇总单code")
    void updateOrderTotalOpCodeByCode(String tenantCode,String orderTotalCode,String insuranceOpcode3) throws ApiException;


    /**
     * 根据订单号更新report状态
     *
     * @param tenantCode 租户码
     * @param orderTotalDate1 时间
     * @param insuranceOpcode 订单号
     * @param dataOcstate 状态
     * @param oldDataOcstate 老状态

     * @return java.lang.String
     */
    @ApiMethod(code = "da.daordertotal.updateCoOcStateByOpCode", name = "根据订单号更新report状态", paramStr = "tenantCode, orderTotalDate1, insuranceOpcode, dataOcstate, oldDataOcstate", description = "根据订单号更新report状态")
    String updateOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException;


    /**
     * 根据订单号更新退单report状态
     *
     * @param tenantCode 租户码
     * @param orderTotalDate1 时间
     * @param insuranceOpcode 订单号
     * @param dataOcstate 状态
     * @param oldDataOcstate 老状态
     * @return java.lang.String
     */
    @ApiMethod(code = "da.daordertotal.updateReOcStateByOpCode", name = "根据订单号更新退单report状态", paramStr = "tenantCode, orderTotalDate1, insuranceOpcode, dataOcstate, oldDataOcstate", description = "根据订单号更新report状态")
    String updateReOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException;

    /**
     * 统计公司订单数量
     *
     * @param map 查询条件
     * @return DaOrderTotal
     */
    @ApiMethod(code = "da.daordertotal.getOrderSum", name = "统计公司订单数量", paramStr = "map", description = "统计公司订单数量")
    DaOrderTotal getDaOrderTotalOrderSum(Map<String, Object> map);

    /**
     * 更新订单状态
     *
     * @param map 更新条件
     * @return java.lang.String
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalCyy", name = "根据订单号更新订单状态", paramStr = "map", description = "根据订单号更新订单状态")
    String updateOrderTotalCyy(Map<String, Object> map) throws ApiException;

    /**
     * 根据订单号更新退单时间
     *
     * @param tenantCode 租户码
     * @param orderTotalDate1 时间
     * @param channelClearSeqno 订单号
     * @param dataOcstate 状态
     * @param oldDataOcstate 老状态

     * @return java.lang.String
     */
    @ApiMethod(code = "da.daordertotal.updateReOcTimeByOpCode", name = "根据订单号更新退单时间", paramStr = "tenantCode, orderTotalDate1, channelClearSeqno, dataOcstate, oldDataOcstate", description = "根据订单号更新report状态")
    String updateReOcTimeByOpCode(String tenantCode, Date orderTotalDate1, String channelClearSeqno, Integer dataOcstate, Integer oldDataOcstate) throws ApiException;

    /**
     * 根据订单号更新退单时间
     *
     * @param ocRefundDomain 退单信息
     */
    @ApiMethod(code = "da.daordertotal.updateReOcTime", name = "根据订单号更新退单时间", paramStr = "ocRefundDomain", description = "根据退单生成订单report")
    String updateReOcTime(OcRefundDomain ocRefundDomain) throws  ApiException;

    /**
     *  异步推送返利账单
     * @param pteBalancelist 返利账单
     */
    @ApiMethod(code = "da.daordertotal.sendPteBalancelist", name = "异步推送返利账单", paramStr = "pteBalancelist", description = "异步推送返利账单")
    String sendPteBalancelist(PteBalancelist pteBalancelist);


    /**
     * 返利账单生成
     *
     * @param tenantCode 租户编码
     */
    @ApiMethod(code = "da.daordertotal.updateDataState", name = "返利账单生成", paramStr = "tenantCode", description = "返利账单生成")
    void updateDataState(String tenantCode);

    // 160_data's copy adds these
    @ApiMethod(code = "da.daordertotal.updateOrderTotalDataOcstate", name = "根据订单号更新订单状态", paramStr = "map", description = "根据订单号更新订单状态")
    String updateOrderTotalDataOcstate(Map<String, Object> paramMap) throws ApiException;
    /**
     * Updates summary data by card voucher number, according to the annotation name, and returns a
     * String. The criteria arrive as an untyped map, so the keys the implementation reads are not
     * fixed here. The paramStr value is map, not the Java parameter name paramMap, so the
     * annotation's name is the one exposed for this argument.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalDataBynbbillcode", name = "根据卡券号更新卡券状态", paramStr = "map", description = "根据卡券号更新卡券状态")
    String updateOrderTotalDataBynbbillcode(Map<String, Object> paramMap) throws ApiException;
    /**
     * Returns one DaOrderTotal rather than a list or a QueryResult, so the goods totals selected
     * by the map come back in the fields of a single record. Unlike the neighbouring update
     * methods, it declares no ApiException.
     */
    @ApiMethod(code = "da.daordertotal.getAmountSum", name = "根据code获取商品汇总", paramStr = "map", description = "根据code获取商品汇总")
    DaOrderTotal getAmountSum(Map<String, Object> paramMap);
    /**
     * Changes the review state, with the target records and the new state both passed in the map;
     * it returns a String and declares ApiException.
     */
    @ApiMethod(code = "da.daordertotal.updateCheckState", name = "修改审核状态", paramStr = "map", description = "修改审核状态")
    String updateCheckState(Map<String, Object> paramMap) throws ApiException;
    /**
     * Repairs report logistics data for one tenant and returns nothing. The tenant code is a
     * separate argument and the remaining criteria go in reMap. The paramStr list tenantCode,map
     * follows the order of the Java parameters, although it names the second one map instead of
     * reMap.
     */
    @ApiMethod(code = "da.daordertotal.repairOrderTotalData", name = "修复人才报表物流数据", paramStr = "tenantCode,map", description = "修复人才报表物流数据")
    void repairOrderTotalData(String tenantCode, Map<String, Object> reMap) throws ApiException;

}
