/*
 * Queue processor for JD message content on the "down" path. Put threads enqueue items, a poll
 * thread takes them and calls doStart, and doStart routes each item by its message type to an
 * EsGoodsService method. It has the same shape as SendGoodsExService, but goods-info updates go to
 * updateGoodsInfoDown and add/remove messages go to addOrRemoveGoodslog.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class SendGoodsDownService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;

	public SendGoodsDownService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		// The key is the message id followed directly by its type with no separator, e.g. id 5 and
		// type 2 give "52". A null item gives the empty string.
		if (null == t) {
			return "";
		}
		return t.getId().toString() + t.getType();
	}

	/**
	 * Returns true for every item.
	 */
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {
	}

	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// Serializes the message to JSON for the log entry before it is dispatched.
		logger.error("AbstractProcessService.doStart jdResponseMessageContentDomain",
				JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
		// Only the put/off, goods-info-update and add/remove types lead to a call. Any other type
		// falls through with no action and no error.
		if (JdMessageType.putOrOffGoods.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.putOrOffGoodsEx(jdResponseMessageContentDomain);
		} else if (JdMessageType.updateGoodsInfo.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.updateGoodsInfoDown(jdResponseMessageContentDomain);
		} else if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.addOrRemoveGoodslog(jdResponseMessageContentDomain);
		}
	}
}
