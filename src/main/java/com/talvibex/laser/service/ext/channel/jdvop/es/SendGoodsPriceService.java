/*
 * Queue-based handler for pushed goods messages. Put threads add messages through the inherited
 * queue methods. A poll thread takes each message and passes it to doStart, which forwards it to
 * the goods price update. getKey identifies each message by its id and type.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

/**
 * 消息推送过来DEMO
 */

public class SendGoodsPriceService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;
	public SendGoodsPriceService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}
	@Override
	protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (null == jdResponseMessageContentDomain) {
			return "";
		}
		// The id's text is followed by the type, so id 12 with type 2 gives "122". A null message
		// gets an empty key.
		return jdResponseMessageContentDomain.getId().toString()+jdResponseMessageContentDomain.getType();
	}
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}
	/**
	 * Every message in this queue is handled as a price change, whatever its type.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain){
		esGoodsService.updateGoodsPrice(jdResponseMessageContentDomain);
	}











}
