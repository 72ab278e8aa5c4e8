/*
 * Declares the order-channel service contract registered under id disOrderService, in which every
 * method carries an ApiMethod code in the cmc.disOrder namespace and a paramStr naming its
 * parameters in the same order as the Java signature. The operations cover pulling and looking up
 * orders, moving an order through accept, pickup, delivery, cancellation and refund, handling
 * comments and reminders, reconciliation and balance queries, freight and stock checks over
 * WhGoodsBean lists, and jdvop message handling. Most methods take an untyped Map plus memberCode
 * and tenantCode and return a String, so the expected map keys and the response format are set by
 * the implementing class, not by this interface. A few methods return domain objects such as
 * DisContractDomain, SgSendgoodsDomain, DisRefundDomain or DisStatementContract, and
 * queryReconciliation, retrievalOrder and saveStoreNotice return plain Object. The interface holds
 * no state and declares no required call order between its methods.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;

import java.util.List;
import java.util.Map;

/**
 * 订单
 */
@ApiService(id = "disOrderService", name = "订单", description = "" )
public interface DisOrderService {
    /**
     * <p>
     * 根据条件查询订单
     * </p>
     *
     * @param param
     * @param pageNo
     * @param pageSize
     */
    @ApiMethod(code = "cmc.disOrder.queryOrder", name = "拉取订单信息", paramStr = "memberCode,tenantCode,param,pageNo,pageSize", description = "" )
    public QueryResult<DisContractDomain> queryOrder(String memberCode, String tenantCode, String param, int pageNo, int pageSize);

    /**
     * Carries the same display name as queryOrder and returns the same paged QueryResult of
     * DisContractDomain, but it takes every input in one map. Member, tenant, paging and any
     * filter values therefore have to arrive as map keys that the implementation reads, and
     * paramStr "map" names that single argument. saveSendOrderState, queryReconciliation,
     * retrievalOrder and saveStoreNotice follow the same map-only shape and also take no separate
     * memberCode or tenantCode. If a separate argument is ever added here, paramStr has to list it
     * in the same position as in the signature.
     */
    @ApiMethod(code = "cmc.disOrder.queryTimeOrder", name = "拉取订单信息", paramStr = "map", description = "" )
    public QueryResult<DisContractDomain> queryTimeOrder(Map<String, Object> map);

    /**
     * <p>
     * 根据订单号查询订单
     * </p>
     *
     * @param contractNbillcode
     */
    @ApiMethod(code = "cmc.disOrder.getSendOrder", name = "获取订单信息", paramStr = "contractNbillcode,memberCode,tenantCode", description = "" )
    public DisContractDomain getSendOrder(String contractNbillcode, String memberCode, String tenantCode);

    /**
     * <p>
     * 获取/订阅订单状态信息
     * </p>
     *
     * @param map
     */
    @ApiMethod(code = "cmc.disOrder.saveSendOrderState", name = "获取/订阅 订单状态信息", paramStr = "map", description = "" )
    public String saveSendOrderState(Map<String, Object> map);


    /**
     * <p>
     * 订单取消且退款
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderCanRefund", name = "订单取消且退款", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderCanRefund(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 订单状态查询接口
     * </p>
     *
     * @param contractNbillcode,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.viewStatus", name = "订单状态查询接口", paramStr = "contractNbillcode,memberCode,tenantCode", description = "" )
    public String viewStatus(String contractNbillcode, String memberCode, String tenantCode);

    /**
     * <p>
     * 获取用户隐私信息
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.privateinfo", name = "获取用户隐私信息", paramStr = "map,memberCode,tenantCode", description = "" )
    public String privateinfo(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 根据门店获取订单评价
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.queryComment", name = "根据门店获取订单评价", paramStr = "map,memberCode,tenantCode", description = "" )
    public String queryComment(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 获取所有店铺评价
     * </p>
     *
     * @param page,pageSize,tenantCode,channelCode,hour
     */
    @ApiMethod(code = "cmc.disOrder.queryCommentStoreAll", name = "获取所有店铺评价", paramStr = "page,pageSize,tenantCode,channelCode,hour", description = "" )
    public String queryCommentStoreAll(String page, String pageSize, String tenantCode, String channelCode, Integer hour);

    /**
     * <p>
     * 根据评价id添加商家回复
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.commentReply", name = "根据评价id添加商家回复", paramStr = "map,memberCode,tenantCode", description = "" )
    public String commentReply(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 商家接受订单
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAccept", name = "商家接受订单", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderAccept(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 商家拣货完成，通过平台呼叫配送员（由三方平台配送）
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPlatDelivery", name = "商家拣货完成，通过平台呼叫配送员", paramStr = "map,memberCode,tenantCode", description = "由三方平台配送" )
    public String updateSendOrderPlatDelivery(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 商家拣货完成，呼叫配送员状态
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderDelivery", name = "商家拣货完成，呼叫配送员状态", paramStr = "map,memberCode,tenantCode", description = "平台自己配送" )
    public String updateSendOrderDelivery(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家同意取货失败
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderReceiveAccept", name = "商家同意取货失败", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderReceiveAccept(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家妥投
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderOK", name = "商家妥投", paramStr = "map,memberCode,tenantCode", description = "自配送模式下" )
    public String updateSendOrderOK(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 订单已打印
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPrint", name = "订单已打印", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderPrint(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家同意用户取消
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserAccept", name = "商家同意用户取消", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderUserAccept(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家不同意用户取消
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserNoAccept", name = "商家不同意用户取消", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderUserNoAccept(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 获取订单日志
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getSendOrderLog", name = "获取订单日志", paramStr = "map,memberCode,tenantCode", description = "自配送模式下" )
    public String getSendOrderLog(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 商家确认拒收订单
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserCanelAccept", name = "商家确认拒收订单", paramStr = "map,memberCode,tenantCode", description = "自配送模式下" )
    public String updateSendOrderUserCanelAccept(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家增加小费
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAddTips", name = "商家增加小费", paramStr = "map,memberCode,tenantCode", description = "自配送模式下" )
    public String updateSendOrderAddTips(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 自提码核验
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPickCode", name = "自提码核验", paramStr = "map,memberCode,tenantCode", description = "自配送模式下" )
    public String updateSendOrderPickCode(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 催单回复接口
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.remindReply", name = "催单回复接口", paramStr = "map,memberCode,tenantCode", description = "" )
    public String remindReply(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 获取商户未处理催单
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.untreatedRemind", name = "获取商户未处理催单", paramStr = "map,memberCode,tenantCode", description = "" )
    public String untreatedRemind(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 获取未处理取消单/退单
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.untreatedCancelList", name = "获取未处理取消单/退单", paramStr = "map,memberCode,tenantCode", description = "" )
    public String untreatedCancelList(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 订单号转换
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.convertOrderNum", name = "订单号转换", paramStr = "map,memberCode,tenantCode", description = "" )
    public String convertOrderNum(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 获取当日最新订单流水号
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getOrderDaySeq", name = "获取当日最新订单流水号", paramStr = "map,memberCode,tenantCode", description = "" )
    public String getOrderDaySeq(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 商户发起部分退款申请
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.partrefundApply", name = "商户发起部分退款申请", paramStr = "map,memberCode,tenantCode", description = "" )
    public String partrefundApply(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 查看部分退款订单详情
     * </p>
     *
     * @param contractNbillcode,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getPartRefundDetail", name = "查看部分退款订单详情", paramStr = "contractNbillcode,memberCode,tenantCode", description = "" )
    public String getPartRefundDetail(String contractNbillcode, String memberCode, String tenantCode);


    /**
     * <p>
     * 被部分退款的商品详情
     * </p>
     *
     * @param contractNbillcode,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.partRefundFoodsDetail", name = "被部分退款的商品详情", paramStr = "contractNbillcode,memberCode,tenantCode", description = "" )
    public String partRefundFoodsDetail(String contractNbillcode, String memberCode, String tenantCode);

    /**
     * <p>
     * 查询订单中的活动信息
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getOrderActDetail", name = "查询订单中的活动信息", paramStr = "map,memberCode,tenantCode", description = "" )
    public String getOrderActDetail(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 根据流水号获取订单ID
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getOrderIdByDaySeq", name = "根据流水号获取订单ID", paramStr = "map,memberCode,tenantCode", description = "" )
    public String getOrderIdByDaySeq(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 根据流水号获取订单ID（分段）
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getOrderIdByDaySeqSection", name = "根据流水号获取订单ID（分段）", paramStr = "map,memberCode,tenantCode", description = "" )
    public String getOrderIdByDaySeqSection(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 根据订单号查看配送员取货异常上报订单处理详情
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.getHandleReportRecord", name = "根据订单号查看配送员取货异常上报订单处理详情", paramStr = "map,memberCode,tenantCode", description = "" )
    public String getHandleReportRecord(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 商家调整订单
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAdjust", name = "商家调整订单", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendOrderAdjust(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 已取货，配送中
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderDeling", name = "已取货，配送中", paramStr = "map,memberCode,tenantCode", description = "平台自己配送" )
    public String updateSendOrderDeling(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 获取配送订单信息
     * </p>
     *
     * @param map,memberCode,tenantCode
     * @return SgSendgoodsDomain
     */
    @ApiMethod(code = "cmc.disOrder.getSendCannelDelivery", name = "获取配送单", paramStr = "map,memberCode,tenantCode", description = "" )
    public SgSendgoodsDomain getSendCannelDelivery(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 根据渠道售后单号获取详情
     * </p>
     *
     * @param refundOcode,memberCode,tenantCode
     * @return DisRefundDomain
     */
    @ApiMethod(code = "cmc.disOrder.getSendRefundByOcode", name = "根据渠道售后单号获取详情", paramStr = "refundOcode,memberCode,tenantCode", description = "" )
    public DisRefundDomain getSendRefundByOcode(String refundOcode, String memberCode, String tenantCode);

    /**
     * <p>
     * 售后单确认收货 退货验货
     * </p>
     *
     * @param map,memberCode,tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.updateSendRefundReceipt", name = "售后单确认收货", paramStr = "map,memberCode,tenantCode", description = "" )
    public String updateSendRefundReceipt(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * <p>
     * 按条件获取对账单
     * </p>
     *
     * @param map
     * @return Object
     */
    @ApiMethod(code = "cmc.disOrder.queryReconciliation", name = "获取对账单拉取", paramStr = "map", description = "" )
    public Object queryReconciliation(Map<String, Object> map);

    /**
     * <p>
     * 按条件查询去重并且比较
     * </p>
     *
     * @param map
     * @return Object
     */
    @ApiMethod(code = "cmc.disOrder.retrievalOrder", name = "对账单比较", paramStr = "map", description = "" )
    public Object retrievalOrder(Map<String, Object> map);


    /**
     * <p>
     * 发布门店公告
     * </p>
     *
     * @param map
     * @return Object
     */
    @ApiMethod(code = "cmc.disOrder.saveStoreNotice", name = "发布门店公告", paramStr = "map", description = "" )
    public Object saveStoreNotice(Map<String, Object> map);

    /**
     * <p>
     * 按条件获取对账单
     * </p>
     *
     * @param map
     * @return DisStatementContract
     */
    @ApiMethod(code = "cmc.disOrder.getBalanceBillList", name = "获取对账单", paramStr = "map,memberCode,tenantCode", description = "" )
    public DisStatementContract getBalanceBillList(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * <p>
     * 合同新增
     * </p>
     *
     * @param memberCode
     */
    @ApiMethod(code = "cmc.disOrder.saveOcContract", name = "订单新增", paramStr = "ocContractReDomain,memberCode,tenantCode", description = "" )
    public String saveOcContract(OcContractReDomain ocContractReDomain, String memberCode, String tenantCode);

    /**
     * <p>
     * 合同状态变化
     * </p>
     *
     * @param memberCode
     */
    @ApiMethod(code = "cmc.disOrder.saveOcContractState", name = "订单状态变化", paramStr = "ocContractReDomain,memberCode,tenantCode", description = "" )
    public String saveOcContractState(OcContractReDomain ocContractReDomain, String memberCode, String tenantCode);

    /**
     * @param whGoodsBeanList 商品信息
     * @return java.lang.String
     * @description 获取运费
     */
    @ApiMethod(code = "cmc.disOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费" )
    public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException;

    /**
     * 统一余额查询
     *
     * @param memberCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disOrder.getBalance", name = "统一余额查询", paramStr = "memberCode,tenantCode", description = "统一余额查询" )
    public String getBalance(String memberCode, String tenantCode) throws ApiException;

    /**
     * 余额明细查询
     *
     * @param memberCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disOrder.getBalanceDetail", name = "余额明细查询", paramStr = "map,memberCode,tenantCode", description = "余额明细查询" )
    public String getBalanceDetail(Map<String, Object> map, String memberCode, String tenantCode) throws ApiException;

    /**
     * 地址导入
     *
     * @param memberCode
     * @param tenantCode
     * @throws Exception
     */
    @ApiMethod(code = "cmc.disOrder.sendProAreaRoad", name = "地址导入", paramStr = "memberCode,tenantCode", description = "地址导入" )
    public String sendProAreaRoad(String memberCode, String tenantCode) throws Exception;

    /**
     * @param whGoodsBeanList 商品信息
     * @return java.util.List
     * @description 查询是否有货
     */
    @ApiMethod(code = "cmc.disOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货" )
    public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException;

    /**
     * 查询物流状态
     *
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "cmc.disOrder.sendQuerySendgoodsLog", name = "查询物流状态", paramStr = "contractBillcode,contractNbillcode,memberCode,tenantCode", description = "" )
    List<SgSendgoodsLogDomain> sendQuerySendgoodsLog(String contractBillcode, String contractNbillcode, String memberCode, String tenantCode);

    /**
     * 查询订单详情
     *
     * @param thirdApplyId
     * @param orderId
     * @param memberCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disOrder.getOrderDetail", name = "查询订单详情", paramStr = "thirdApplyId,orderId,memberCode,tenantCode", description = "查询订单详情" )
    String getOrderDetail(String thirdApplyId, String orderId, String memberCode, String tenantCode) throws ApiException;

    /**
     * Unlike most methods in this interface, it takes a single skuId string rather than a map, and
     * it declares ApiException, so callers must catch or propagate it. The lack of a public
     * modifier changes nothing, because interface methods are implicitly public in Java. paramStr
     * lists skuId, memberCode and tenantCode in signature order, so reordering the Java parameters
     * without also changing paramStr would leave the two out of step.
     */
    @ApiMethod(code = "cmc.disOrder.getSimilarSkuList", name = "查询同类商品规格", paramStr = "skuId,memberCode,tenantCode", description = "查询同类商品规格" )
    String getSimilarSkuList(String skuId, String memberCode, String tenantCode) throws ApiException;

    /**
     * Takes readType as a raw string and returns the jdvop message list as a String whose layout
     * is fixed by the implementation. It declares no checked exception, unlike getSimilarSkuList
     * above it. The annotation description is left empty, so the display name is the only label
     * carried into the service registration for this method.
     */
    @ApiMethod(code = "cmc.disOrder.queryVopMsgList", name = "拉取京东消息列表", paramStr = "readType,memberCode,tenantCode", description = "" )
    String queryVopMsgList(String readType, String memberCode, String tenantCode);

    /**
     * <p>Instruction: jd 取消订单消息处理 </p>
     */
    @ApiMethod(code = "cmc.disOrder.orderCancelJdMessage", name = "jdvop取消订单消息处理", paramStr = "memberCode,tenantCode", description = "jdvop取消订单消息处理" )
    String orderCancelJdMessage(String memberCode, String tenantCode);

    /**
     * <p>Instruction: jd 订单妥投 </p>
     */
    @ApiMethod(code = "cmc.disOrder.orderRejectionJdMessage", name = "jdvop订单妥投消息处理", paramStr = "memberCode,tenantCode", description = "jdvop订单妥投消息处理" )
    String orderRejectionJdMessage(String memberCode, String tenantCode);

    /**
     * The annotation marks this method as a jdvop message mock interface intended for testing. It
     * takes the message body directly as messageContent, whereas orderCancelJdMessage and
     * orderRejectionJdMessage take only memberCode and tenantCode. It returns a String and
     * declares no checked exception, and paramStr lists messageContent first to match the
     * signature.
     */
    @ApiMethod(code = "cmc.disOrder.jdVopMessageVop", name = "jdvop消息mock接口-测试使用", paramStr = "messageContent,memberCode,tenantCode", description = "jdvop消息mock接口-测试使用" )
    String jdVopMessageVop(String messageContent,String memberCode, String tenantCode);
}
