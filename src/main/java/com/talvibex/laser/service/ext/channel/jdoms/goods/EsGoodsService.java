package com.talvibex.laser.service.ext.channel.jdoms.goods;

import com.jcloud.jcq.protocol.Message;
import com.jd.open.api.sdk.JdClient;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * The JD logistics (ECLP) channel's goods handlers, as its queue services and its goods service call them:
 * the pool's skus and prices, and the goods messages.
 */
public interface EsGoodsService {

	void saveGoodsPool(PoolSkubean poolSkubean) throws Exception;

	void saveGoodsPrice(PoolSkubean poolSkubean);

	boolean saveVopJdSkuIds(PoolSkubean poolSkubean);

	void updateGoodsInfo(JdResponseMessageContentDomain messageContent);

	String updateJcqGoodsPrice(Message message, String tenantCode) throws UnsupportedEncodingException;

	String updateJcqGoodsInfo(Message message, String tenantCode) throws UnsupportedEncodingException;

	void putOrOffGoods(JdResponseMessageContentDomain messageContent);

	void addOrRemoveGoods(JdResponseMessageContentDomain messageContent);

	String updateGoodsPrice(JdResponseMessageContentDomain messageContent);

	String updateGoodsSku(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode);
}
