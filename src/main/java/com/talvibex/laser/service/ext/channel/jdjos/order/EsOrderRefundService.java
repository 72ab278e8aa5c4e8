package com.talvibex.laser.service.ext.channel.jdjos.order;

import com.jcloud.jcq.protocol.Message;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;

/**
 * The order side of the JD messages, as the queue services hand them on (bean "esOrderRefundService"):
 * refund states, cancellations, rejections and deliveries; and the order messages of the JD cloud queue
 * (ct*: an order's creation, payment, stock-out, delivery, completion, cancellation, refund, after-sales).
 */
public interface EsOrderRefundService {

	void updateRefundState(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void refundSuccessForOrder(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void refundSuccessForApply(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void updateRefundApplyState(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String cancelOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String rejectionOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String deliveryOrderMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String ctOrderCreate(Message message, String tenantCode);

	String ctOrderPay(Message message, String tenantCode);

	String ctStockOut(Message message, String tenantCode);

	String ctOrderDelivered(Message message, String tenantCode);

	String ctOrderFinish(Message message, String tenantCode);

	String ctOrderCancel(Message message, String tenantCode);

	String ctOrderRefund(Message message, String tenantCode);

	String ctAfsCreate(Message message, String tenantCode);

	String ctAfsStepResult(Message message, String tenantCode);

	String ctOrderBalanceNotEnough(Message message, String tenantCode);

	String ctClearanceResult(Message message, String tenantCode);
}
