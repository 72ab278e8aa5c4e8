/*
 * Processor for order status messages, fed by SendOrderStatusPutThread and drained by
 * SendOrderStatusPollThread through doStart. Although it holds an EsOrderRefundService, doStart
 * acts only on the deliveryOrderSuccess type, passing it to deliveryOrderMessage. Every other type
 * is dropped without error.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;

/**
 * 发送消息服务类
 *
 */
public class SendOrderStatusService extends BaseProcessService<JdResponseMessageContentDomain> {
	private EsOrderRefundService esOrderRefundService;

	/**
	 * 消息发送服务类
	 *
	 * @param esOrderRefundService
	 */
	public SendOrderStatusService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService = esOrderRefundService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		if (null == t) {
			return "";
		}
		// Key is the id text plus the type, e.g. id 5 and type 9 give "59". A non-null id is
		// required.
		return t.getId().toString() + t.getType();
	}

	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}

	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (JdMessageType.deliveryOrderSuccess.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.deliveryOrderMessage(jdResponseMessageContentDomain);
		}

	}
}
