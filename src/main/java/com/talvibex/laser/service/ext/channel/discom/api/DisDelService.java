package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.discom.ComConstants;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;

import java.util.Map;

/**
 * Every method code below is built as SYS_CODE + ".disDel" + a suffix, e.g.
 * "cmc.disDel.updateSendOrderAccept", so changing SYS_CODE renames every operation at once.
 */
@ApiService(id="disDelService",name="订单配送",description="")
public interface DisDelService {
	/**
	 * paramStr lists the argument names in declaration order; when a parameter is renamed,
	 * reordered or added, update paramStr in the same edit so the two stay in step.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderAccept", name = "商家接受订单", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderAccept(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This is the refusal counterpart of updateSendOrderAccept, with the same map, memberCode and
	 * tenantCode shape; only the code suffix and name tell the two apart.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderNoAccept", name = "商家拒绝订单", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderNoAccept(Map<String, Object> map,String memberCode,String tenantCode);
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderPrint", name = "订单已打印", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderPrint(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * The next two methods answer a user's cancel request: this one agrees to it and the following
	 * one declines it.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderUserAccept", name = "商家同意用户取消", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderUserAccept(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderUserNoAccept", name = "商家不同意用户取消", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderUserNoAccept(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderAdjust", name = "商家调整订单", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderAdjust(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Per its description this variant hands delivery to a third-party platform, while
	 * updateSendOrderDelivery below covers the platform's own delivery; keep the two codes
	 * distinct.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderPlatDelivery", name = "商家拣货完成，通过平台呼叫配送员", paramStr = "map,memberCode,tenantCode", description = "由三方平台配送")
	public String updateSendOrderPlatDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderDelivery", name = "商家拣货完成，呼叫配送员状态", paramStr = "map,memberCode,tenantCode", description = "平台自己配送")
	public String updateSendOrderDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This pair answers a failed pickup: this one agrees and the next one refuses, mirroring the
	 * user-cancel pair above.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderReceiveAccept", name = "商家同意取货失败", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderReceiveAccept(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderReceiveNoAccept", name = "商家拒绝取货失败", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendOrderReceiveNoAccept(Map<String, Object> map,String memberCode,String tenantCode);
	
	/**
	 * The description limits this to self-delivery mode, and the same note is repeated on the next
	 * several methods.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderOK", name = "商家妥投", paramStr = "map,memberCode,tenantCode", description = "自配送模式下")
	public String updateSendOrderOK(Map<String, Object> map,String memberCode,String tenantCode);


	/**
	 * This is a read operation despite sharing the update methods' description; it returns the log
	 * as a String.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getSendOrderLog", name = "获取订单日志", paramStr = "map,memberCode,tenantCode", description = "自配送模式下")
	public String getSendOrderLog(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderUserCanelAccept", name = "商家确认拒收订单", paramStr = "map,memberCode,tenantCode", description = "自配送模式下")
	public String updateSendOrderUserCanelAccept(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderAddTips", name = "商家增加小费", paramStr = "map,memberCode,tenantCode", description = "自配送模式下")
	public String updateSendOrderAddTips(Map<String, Object> map,String memberCode,String tenantCode);
	
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendOrderPickCode", name = "自提码核验", paramStr = "map,memberCode,tenantCode", description = "自配送模式下")
	public String updateSendOrderPickCode(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".remindReply", name = "催单回复接口", paramStr = "map,memberCode,tenantCode", description = "")
	public String remindReply(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".untreatedRemind", name = "获取商户未处理催单", paramStr = "map,memberCode,tenantCode", description = "")
	public String untreatedRemind(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".untreatedCancelList", name = "获取未处理取消单/退单", paramStr = "map,memberCode,tenantCode", description = "")
	public String untreatedCancelList(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".convertOrderNum", name = "订单号转换", paramStr = "map,memberCode,tenantCode", description = "")
	public String convertOrderNum(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getOrderDaySeq", name = "获取当日最新订单流水号", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderDaySeq(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".partrefundApply", name = "商户发起部分退款申请", paramStr = "map,memberCode,tenantCode", description = "")
	public String partrefundApply(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Unlike most methods, this one and the next take a single contractNbillcode string instead of
	 * a map, and their paramStr names it first to match.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getPartRefundDetail", name = "查看部分退款订单详情", paramStr = "contractNbillcode,memberCode,tenantCode", description = "")
	public String getPartRefundDetail(String contractNbillcode,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".partRefundFoodsDetail", name = "被部分退款的商品详情", paramStr = "contractNbillcode,memberCode,tenantCode", description = "")
	public String partRefundFoodsDetail(String contractNbillcode,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getOrderActDetail", name = "查询订单中的活动信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderActDetail(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getOrderIdByDaySeq", name = "根据流水号获取订单ID", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderIdByDaySeq(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This is the sectioned variant of getOrderIdByDaySeq; it takes the same map, memberCode and
	 * tenantCode arguments.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getOrderIdByDaySeqSection", name = "根据流水号获取订单ID（分段）", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderIdByDaySeqSection(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getHandleReportRecord", name = "根据订单号查看配送员取货异常上报订单处理详情", paramStr = "map,memberCode,tenantCode", description = "")
	public String getHandleReportRecord(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * The create, update and capability-check methods take a SgSendgoodsDomain rather than a map,
	 * and paramStr names it "sgSendgoodsDomain" to match.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".saveSendDelivery", name = "新增配送单", paramStr = "sgSendgoodsDomain,memberCode,tenantCode", description = "")
	public String saveSendDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendDelivery", name = "修改配送单", paramStr = "sgSendgoodsDomain,memberCode,tenantCode", description = "")
	public String updateSendDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode,String tenantCode);
	
	/**
	 * Delete takes a map rather than the domain object used by create and update, so callers pass
	 * keys, not a full record.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".deleteSendDelivery", name = "删除配送单", paramStr = "map,memberCode,tenantCode", description = "")
	public String deleteSendDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getOrderSettlement", name = "根据订单号查询订单应结金额接口", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderSettlement(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".urgeDispatching", name = "催配送员抢单接口", paramStr = "map,memberCode,tenantCode", description = "")
	public String urgeDispatching(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This method and the next two choose how a picked order leaves: customer self-pickup, seller
	 * self-delivery, or switching from third-party delivery to seller delivery.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateOrderSelfMention", name = "拣货完成且顾客自提", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateOrderSelfMention(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateOrderSerllerDelivery", name = "拣货完成且商家自送", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateOrderSerllerDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateOrderModifySellerDelivery", name = "三方配送转商家自送", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateOrderModifySellerDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".sendOrderHandleReport", name = "商家处理配送员取货异常上报", paramStr = "map,memberCode,tenantCode", description = "")
	public String sendOrderHandleReport(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".updateSendCannelDelivery", name = "取消配送单", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendCannelDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This is the only method here that returns a SgSendgoodsDomain instead of a String, so
	 * callers get the object itself and need not parse it.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getSendCannelDelivery", name = "获取配送单", paramStr = "map,memberCode,tenantCode", description = "")
	public SgSendgoodsDomain getSendCannelDelivery(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getDeliveryStatus", name = "获取配送单状态", paramStr = "map,memberCode,tenantCode", description = "")
	public String getDeliveryStatus(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".checkIsDelivery", name = "配送能力校验", paramStr = "sgSendgoodsDomain,memberCode,tenantCode", description = "")
	public String checkIsDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".saveEvaluateHorseman", name = "评价骑手", paramStr = "map,memberCode,tenantCode", description = "")
	public String saveEvaluateHorseman(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getLocationHorseman", name = "获取骑手当前位置", paramStr = "map,memberCode,tenantCode", description = "")
	public String getLocationHorseman(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".getDeliveryArea", name = "查询合作方配送范围", paramStr = "map,memberCode,tenantCode", description = "")
	public String getDeliveryArea(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * This is the only method without memberCode and tenantCode; paramStr is just "map", so any
	 * member or tenant context has to travel inside the map.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".saveSendDelState", name = "获取/订阅物流状态信息", paramStr = "map", description = "")
	public String saveSendDelState(Map<String, Object> map);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".shippingFee", name = "批量查询众包配送费", paramStr = "map,memberCode,tenantCode", description = "")
	public String shippingFee(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Here the code suffix "orderStatus" does not match the Java method name getOrderStatus;
	 * callers resolve it by the code, so keep the suffix as it is even if the method is renamed.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".orderStatus", name = "获取订单配送状态", paramStr = "map,memberCode,tenantCode", description = "")
	public String getOrderStatus(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".preparationMealComplete", name = "商家拣货完成", paramStr = "map,memberCode,tenantCode", description = "")
	public String preparationMealComplete(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Both this method and arrived report progress on self-delivered orders; their codes are
	 * single words rather than the updateSendOrder prefix used above.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".delivering", name = "自配订单配送中", paramStr = "map,memberCode,tenantCode", description = "")
	public String delivering(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".arrived", name = "自配订单已送达", paramStr = "map,memberCode,tenantCode", description = "")
	public String arrived(Map<String, Object> map,String memberCode,String tenantCode);

	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".viewstatus", name = "查询订单状态", paramStr = "map,memberCode,tenantCode", description = "")
	public String viewstatus(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Every method returns the response as a String except getSendCannelDelivery, so callers
	 * handle success and error through its content.
	 */
	@ApiMethod(code = ComConstants.SYS_CODE + ".disDel" + ".logisticsPush", name = "下发美团配送订单", paramStr = "map,memberCode,tenantCode", description = "")
	public String logisticsPush(Map<String, Object> map,String memberCode,String tenantCode);
	
}
