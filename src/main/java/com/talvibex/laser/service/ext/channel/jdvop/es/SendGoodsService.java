/*
 * Processes pushed goods messages. As a BaseProcessService it keys queued messages by id plus
 * type, and doStart routes each message by its JdMessageType to EsGoodsService, which handles
 * listing status, goods details or goods-pool membership. SendGoodsPutThread enqueues messages
 * through this service.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * 消息推送过来DEMO
 */

public class SendGoodsService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsGoodsService esGoodsService;
	public SendGoodsService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}
	@Override
	protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (null == jdResponseMessageContentDomain) {
			return "";
		}
		return jdResponseMessageContentDomain.getId().toString()+jdResponseMessageContentDomain.getType();
	}
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}
	/**
	 * Logs the whole message as JSON, then compares its type with three JdMessageType values in
	 * turn. Only the first match is dispatched. A type that matches none is ignored without any
	 * log or error. The message must be non-null, because getType is called on it directly.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain){
		logger.error("AbstractProcessService.doStart jdResponseMessageContentDomain",JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
		if(JdMessageType.putOrOffGoods.getType()==jdResponseMessageContentDomain.getType()){
			//修改上下架状态
			esGoodsService.putOrOffGoods(jdResponseMessageContentDomain);
		}else if(JdMessageType.updateGoodsInfo.getType()==jdResponseMessageContentDomain.getType()){
			//修改商品信息
			esGoodsService.updateGoodsInfo(jdResponseMessageContentDomain);
		}else if(JdMessageType.addOrRemoveGoods.getType()==jdResponseMessageContentDomain.getType()){
			//增加或删除京东商品池中的商品
			esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
		}
	}

}
