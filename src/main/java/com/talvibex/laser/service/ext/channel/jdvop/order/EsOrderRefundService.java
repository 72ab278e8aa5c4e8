/*
 * Declares eleven handlers, each taking one parsed channel message; five return nothing and six
 * return a String whose meaning this interface does not fix.
 */
package com.talvibex.laser.service.ext.channel.jdvop.order;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;

/**
 * The JD VOP channel's order and after-sale message handlers its queue threads call (bean
 * "esOrderRefundService"); each takes one JD message with its channel and client.
 */
public interface EsOrderRefundService {

	/**
	 * The message dispatcher's type switch routes no type to this method; it reaches the other
	 * ten.
	 */
	void updateRefundState(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void refundSuccessForOrder(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void refundSuccessForApply(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void updateRefundApplyState(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	void saveOrUpdateRefundState(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	/**
	 * The dispatcher ignores the returned String; only a thrown exception stops the message being
	 * deleted.
	 */
	String cancelOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String rejectionOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String deliveryOrderMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String orderFinishByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String subOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain);

	String address(JdResponseMessageContentDomain jdResponseMessageContentDomain);
}
