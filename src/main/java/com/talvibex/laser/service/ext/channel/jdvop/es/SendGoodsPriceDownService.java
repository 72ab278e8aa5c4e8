/*
 * Queue processor for price messages on the "down" path. Items arrive through
 * SendGoodsPriceDownPutThread, SendGoodsPriceDownPollThread takes them, and doStart passes each
 * one to EsGoodsService.updateGoodsPriceDown.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

public class SendGoodsPriceDownService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;

	public SendGoodsPriceDownService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		// The key is id then type with no separator, e.g. id 7 and type 3 give "73". A null item
		// gives "".
		if (null == t) {
			return "";
		}
		return t.getId().toString() + t.getType();
	}

	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}

	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// Every message goes to updateGoodsPriceDown; the message type is not checked.
		esGoodsService.updateGoodsPriceDown(jdResponseMessageContentDomain);
	}
}
