/*
 * Declares the order-related operations that the ApiService/ApiMethod annotations bind to API
 * codes under the orderService id, so callers reach an implementation through those codes. Paged
 * queries, exports and statistics take a loose String-keyed map of criteria, and the interface
 * does not fix which keys it must hold. Synchronisation calls instead take a single order or
 * refund code, and the parameterless methods take no input at all. The store performance methods
 * return untyped maps or sets whose contents only the implementation defines. The interface holds
 * no state and requires no call order of its own.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.ContractFootmarkPageDomain;
import com.talvibex.laser.service.da.domain.ContractStateStatisticsNum;
import com.talvibex.laser.service.da.domain.ExportOrderDomain;
import com.talvibex.laser.service.da.domain.OcContract;
import com.talvibex.laser.service.da.domain.OcContractReDaDomain;
import com.talvibex.laser.service.da.domain.OcContractStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单 服务类
 *
 */

@ApiService(id = "orderService", name = "订单", description = "订单")
public interface OrderService {


    /**
     * 获取订单列表分页
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.order.queryOrderPage", name = "获取订单列表", paramStr = "map", description = "获取订单列表")
    public SupQueryResult<OcContractReDaDomain> queryOrderPage(Map<String, Object> map);


    /**
     * 订单支付金额，订单数量，订单退款金额，订单取消数量，商品数量，订单取消金额
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.order.orderTotalStatistics", name = "获取订单数量统计", paramStr = "map", description = "订单支付金额，订单数量，订单退款金额，订单取消数量，商品数量，订单取消金额")
    public OcContractStatistics orderTotalStatistics(Map<String,Object> map);

    /**
     * 订单导出
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.order.exportOrder", name = "导出订单", paramStr = "map", description = "导出订单")
    public List<ExportOrderDomain> exportOrder(Map<String,Object> map);


    /**
     * 概要订单导出
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.order.exportOutlineOrder", name = "概要订单导出", paramStr = "map", description = "概要订单导出")
    public List<ExportOrderDomain> exportOutlineOrder(Map<String,Object> map);

    /**
     * Returns a page of OcContract records under a lancy.contract code. It is a separate listing
     * from queryOrderPage, which pages OcContractReDaDomain rows. Both results come wrapped in
     * SupQueryResult, and the filter and paging keys are left to the implementation.
     */
    @ApiMethod(code = "lancy.contract.queryContractPage", name = "获取微商城订单列表", paramStr = "map", description = "获取微商城订单列表")
    public SupQueryResult<OcContract> queryContractPage(Map<String, Object> map);

    /**
     * 手工同步订单
     * @param map
     */
    @ApiMethod(code = "lancy.order.syOrderTemp", name = "手动同步订单", paramStr = "map", description = "手动同步订单")
    public void syOrderTemp(Map<String, Object> map);



    /**
     * 单个订单节点更新
     * @param contractBillcode
     */
    @ApiMethod(code = "lancy.order.nodeUpdateOrSyncContract", name = "节点更新/同步订单", paramStr = "contractBillcode", description = "节点更新/同步订单")
    public void nodeUpdateOrSyncContract( String contractBillcode);

    /**
     * 单个退单订单节点更新
     * @param refundCode
     */
    @ApiMethod(code = "lancy.order.nodeSyncRefundContract", name = "节点更新/同步退单订单", paramStr = "refundCode", description = "节点更新/同步退单订单")
    public void nodeSyncRefundContract(String refundCode);

    /**
     * *定时任务拉取支付时间
     */
    @ApiMethod(code = "lancy.contract.saveOrderTime", name = "定时任务拉取支付时间", paramStr = "", description = "定时任务拉取支付时间")
    public void saveOrderTime();

    /**
     * *定时任务拉取视频号端售后单
     */
    @ApiMethod(code = "lancy.contract.saveChargeBack", name = "定时任务拉取视频号端售后单", paramStr = "", description = "定时任务拉取视频号端售后单")
    public void saveChargeBack();


    /**
     * *定时任务拉取退款完成时间
     */
    @ApiMethod(code = "lancy.contract.saveRefund", name = "定时任务拉取退款完成时间", paramStr = "", description = "定时任务拉取退款完成时间")
    public void saveRefund();


    /**
     * 定时任务拉取视频号端退货退款单
     */
    @ApiMethod(code = "lancy.contract.refund", name = "定时任务拉取视频号端退货退款单", paramStr = "", description = "定时任务拉取视频号端退货退款单")
    public void refund();



    /**
     * *视频号端确认收货信息同步微商城
     */
    @ApiMethod(code = "lancy.contract.receive", name = "视频号端确认收货信息同步微商城", paramStr = "", description = "视频号端确认收货信息同步微商城")
    public void receive();

    /**
     * 视频号端物流信息同步微商城
     */
    @ApiMethod(code = "lancy.contract.logistics", name = "视频号端物流信息同步微商城", paramStr = "", description = "视频号端物流信息同步微商城")
    public void logistics();

    /**
     * 视频号端取消售后同步微商城
     */
    @ApiMethod(code = "lancy.contract.cancel", name = "视频号端取消售后同步微商城", paramStr = "", description = "视频号端取消售后同步微商城")
    public void cancel();


    /**
     * *拉取视频号流水信息
     */
    @ApiMethod(code = "lancy.contract.running", name = "拉取视频号流水信息", paramStr = "", description = "拉取视频号流水信息")
    public void running();


    /**
     * *推送订单待支付状态通知
     */

    @ApiMethod(code = "lancy.contract.orderInform", name = "推送订单待支付状态通知", paramStr = "", description = "推送订单待支付状态通知")
    public void orderInform();

    /**
     * *推送订单退款完成状态通知
     */
    @ApiMethod(code = "lancy.contract.orderCompletion", name = "推送订单退款完成状态通知", paramStr = "", description = "推送订单退款完成状态通知")
    public void orderCompletion();


    /**
     * 修改訂單地址
     */
    @ApiMethod(code = "lancy.contract.updateContractAddress", name = "修改訂單地址", paramStr = "contractBillcode,goodsReceiptMem,goodsReceiptArrdess,goodsReceiptPhone", description = "修改訂單地址")
    public void updateContractAddress(String contractBillcode,String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone);


    /**
     * 是否是店长
     *
     * @param param
     * @return
     */
    @ApiMethod(code = "lancy.contract.isDz", name = "是否是店长", paramStr = "", description = "是否是店长")
    public Map<String,Object> isDz(Map<String, Object> param);

    /**
     * 门店业绩统计
     *
     * @param param
     * @return
     */
    @ApiMethod(code = "lancy.contract.mdtj", name = "门店业绩统计", paramStr = "", description = "门店业绩统计")
    public Map<String,Object> mdtj(Map<String, Object> param);


    /**
     * Has the same map-in, map-out signature as mdtj but is bound to its own API code, so each
     * variant can be called and changed on its own. The keys of the returned map are not declared
     * anywhere in this interface.
     */
    @ApiMethod(code = "lancy.contract.mdtj1", name = "门店业绩统计1", paramStr = "", description = "门店业绩统计1")
    public Map<String,Object> mdtj1(Map<String, Object> param);

    /**
     * Takes the same input as mdtj and mdtj1 and is exposed under a third code. Its annotation
     * declares an empty paramStr even though the method takes one map argument.
     */
    @ApiMethod(code = "lancy.contract.mdtj2", name = "门店业绩统计2", paramStr = "", description = "门店业绩统计2")
    public Map<String,Object> mdtj2(Map<String, Object> param);

    /**
     * Returns a Set of raw Map elements rather than a single map, so callers read each element
     * without type checks. Because it is a Set, elements that compare equal as maps appear only
     * once in the result.
     */
    @ApiMethod(code = "lancy.contract.mdtj3", name = "门店业绩统计3", paramStr = "", description = "门店业绩统计3")
    public Set<Map> mdtj3(Map<String, Object> param);


    /**
     * Declares the checked java.text.ParseException, so callers must catch or rethrow it. The
     * java.text parsers raise that exception when an input string does not match the expected
     * pattern.
     */
    @ApiMethod(code = "lancy.contract.mdtjdetails", name = "门店业绩统计明细", paramStr = "", description = "门店业绩统计明细")
    public Map<String,Object> mdtjdetails(Map<String, Object> map) throws ParseException;


    /**
     * Has the same signature and checked ParseException as mdtjdetails, bound to a separate API
     * code. A change to one detail variant does not carry over to the others through this
     * interface.
     */
    @ApiMethod(code = "lancy.contract.mdtjdetails1", name = "门店业绩统计明细1", paramStr = "", description = "门店业绩统计明细1")
    public Map<String,Object> mdtjdetails1(Map<String, Object> map) throws ParseException;

    /**
     * Is a third detail variant, again declaring ParseException, so any caller of this method must
     * also handle that exception.
     */
    @ApiMethod(code = "lancy.contract.mdtjdetails2", name = "门店业绩统计明细2", paramStr = "", description = "门店业绩统计明细2")
    public Map<String,Object> mdtjdetails2(Map<String, Object> map) throws ParseException;

    /**
     * Returns order counts grouped by state as one ContractStateStatisticsNum object rather than a
     * map. Unlike the store statistics methods above, its paramStr names the map argument.
     */
    @ApiMethod(code = "lancy.contract.contractStateStatisticsNum", name = "订单个状态数量统计", paramStr = "map", description = "订单个状态数量统计")
    public ContractStateStatisticsNum contractStateStatisticsNum(Map<String,Object> map);



    /**
     * 查询客户订单/售后记录
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.contract.queryContractFootmarkPage", name = "查询客户订单/售后记录", paramStr = "map", description = "查询客户订单/售后记录")
    public SupQueryResult<ContractFootmarkPageDomain> queryContractFootmarkPage(Map<String, Object> map);

}
