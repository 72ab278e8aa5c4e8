/*
 * Queue-based handler for pushed after-sale messages. Component put threads add messages through
 * the inherited queue methods. A component poll thread takes each message and passes it to
 * doStart, which forwards it to the refund state save-or-update. getKey identifies each message by
 * its id and type, in the same way as the goods price service.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;

/**
 * 京东售后接口 方式2
 */
public class SendOrderRefundComponentService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsOrderRefundService esOrderRefundService;
	public SendOrderRefundComponentService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService = esOrderRefundService;
	}
	@Override
	protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (null == jdResponseMessageContentDomain) {
			return "";
		}
		// The key is the id's text followed by the type, so id 7 with type 10 gives "710". A null
		// message gets an empty key.
		return jdResponseMessageContentDomain.getId().toString()+jdResponseMessageContentDomain.getType();
	}
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}
	/**
	 * Every message in this queue goes to the refund state update, whatever its type.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain){
		esOrderRefundService.saveOrUpdateRefundState(jdResponseMessageContentDomain);
	}



}
