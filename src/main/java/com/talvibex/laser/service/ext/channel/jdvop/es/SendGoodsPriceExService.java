/*
 * Supplies the hooks BaseProcessService calls for price messages: a key made from id and type, an
 * error check returning true, an empty end step, and a doStart that forwards the message.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

/**
 * Queue processor that passes each message to EsGoodsService.updateGoodsPriceEx.
 */
public class SendGoodsPriceExService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;

	public SendGoodsPriceExService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		// A null message returns here before getId is called.
		if (null == t) {
			return "";
		}
		// Id and type are joined with no separator, so id 12 and type 3 give "123".
		return t.getId().toString() + t.getType();
	}

	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		// Always true.
		return true;
	}

	/**
	 * Empty, so this end hook does nothing.
	 */
	protected void updateEnd() {

	}

	/**
	 * Every message goes to the price handler with no type check.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		esGoodsService.updateGoodsPriceEx(jdResponseMessageContentDomain);
	}
}
