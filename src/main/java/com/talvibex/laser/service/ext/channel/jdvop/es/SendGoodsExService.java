/*
 * Queue processor for JD message content on the "Ex" path. Put threads enqueue items,
 * SendGoodsExPollThread takes them, and doStart sends each to EsGoodsService according to its
 * type: put/off goes to putOrOffGoodsEx, goods-info updates go to updateGoodsInfoEx, and
 * add/remove goes to addOrRemoveGoodsEx.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public  class SendGoodsExService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;

	public SendGoodsExService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		// Builds the key as id then type, concatenated with no separator; e.g. id 31 and type 4
		// give "314". A null item gives "".
		if (null == t) {
			return "";
		}
		return t.getId().toString() + t.getType();
	}

	/**
	 * Always answers true.
	 */
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {
	}

	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// Logs the message as JSON before choosing a branch.
		logger.error("AbstractProcessService.doStart jdResponseMessageContentDomain",
				JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
		// Types outside these three branches are skipped silently.
		if (JdMessageType.putOrOffGoods.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.putOrOffGoodsEx(jdResponseMessageContentDomain);
		} else if (JdMessageType.updateGoodsInfo.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.updateGoodsInfoEx(jdResponseMessageContentDomain);
		} else if (JdMessageType.addOrRemoveGoods.getType() == jdResponseMessageContentDomain.getType()) {
			esGoodsService.addOrRemoveGoodsEx(jdResponseMessageContentDomain);
		}
	}
}
