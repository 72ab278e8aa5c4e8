package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPricePutThread;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

	/**
	 * Goods status messages of types 4 and 16 are handed to the goods-ex pool. A failed query for
	 * either type returns "ERROR" at once, and any type not yet processed is not fetched. An empty
	 * result for one type only moves on to the next type.
	 */
	protected String synJdGoodsMessageCrm(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "4,16";
		String[] types = type.split(",");
		for (String messageType : types) {
			// The types are queried in order, 4 then 16, so a failure on 4 means 16 is not fetched
			// in this run.
			com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, messageType);
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
				return "ERROR";
			}
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
				logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + messageType + "=====vopBizTransMessageList=" + vopBizTransMessageList);
				continue;
			}
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				jdResponseMessageContentDomain.setDisChannel(dischannel);
				jdResponseMessageContentDomain.setKeyMap(keyMap);
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					getSendGoodsExService().addPutPool(new SendGoodsExPutThread(getSendGoodsExService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
					// This deletes every message in the fetched batch, not only the current one,
					// so it runs once per message that is copied and queued without throwing. A
					// message whose copy throws is still covered by a delete triggered by another
					// message.
					JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, client);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		}
		return "SUCCESS";
	}

	/**
	 * This follows the same flow as synJdGoodsMessageCrm, but each message is handed to the
	 * goods-down pool instead.
	 */
	protected String synJdGoodsMessageDown(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "4,16";
		String[] types = type.split(",");
		for (String messageType : types) {
			com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, messageType);
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
				return "ERROR";
			}
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
				logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + messageType + "=====vopBizTransMessageList=" + vopBizTransMessageList);
				continue;
			}
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				jdResponseMessageContentDomain.setDisChannel(dischannel);
				jdResponseMessageContentDomain.setKeyMap(keyMap);
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					getSendGoodsDownService().addPutPool(new SendGoodsDownPutThread(getSendGoodsDownService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
					// This deletes every message in the fetched batch on each pass, as in
					// synJdGoodsMessageCrm.
					JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, client);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		}
		return "SUCCESS";
	}

	/**
	 * Type 6 messages carry the client on the domain object, which the add/remove task can use. An
	 * empty batch returns "ERROR", unlike the status sync methods, which treat it as a skip.
	 */
	protected String synJdGoodsAddOrRemoveMessage(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "6";
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, type);
		if (null == openRpcResult || !openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (null != vopBizTransMessageList && !ListUtil.isEmpty(vopBizTransMessageList)) {
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					// Channel, key map and client are set after the bean copy, so copied
					// properties cannot overwrite them.
					jdResponseMessageContentDomain.setDisChannel(dischannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					jdResponseMessageContentDomain.setClient(client);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					int putPoolTask = getSendGoodsService().getPutPoolTask();
					// The backlog is read from the goods service's pool, but the task is added to
					// that same pool with the add/remove service as its handler.
					if (300 < putPoolTask) {

						logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
						// A skipped message is never deleted here. This method deletes nothing, so
						// every message fetched, queued or not, can be returned again by the next
						// query.
						continue;
					}

					getSendGoodsService().addPutPool(new SendAddOrRemoveGoodsPutThread(getSendAddOrRemoveGoodsService(), jdResponseMessageContentDomain));

				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		} else {
			logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + type + "=====vopBizTransMessageList=" + dischannel.getTenantCode() + vopBizTransMessageList);
			return "ERROR";
		}
		return "SUCCESS";
	}

	/**
	 * Type 6 messages are routed to the goods-down pool here, each deleted by its own id right
	 * after it is queued. An empty batch returns "ERROR".
	 */
	protected String synJdGoodsAddOrRemoveMessageCrm(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "6";
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, type);
		
		// 临时标志：缓存中配置了结果时，用其替代京东接口返回的结果
		String value = SupDisUtil.getMap("DdFalgSetting-key", dischannel.getTenantCode().concat("-").concat("openRpcResult").concat("-").concat("openRpcResult"));
		if(StringUtils.isNotBlank(value)){
			openRpcResult = (com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult) JsonUtil.buildNormalBinder().getJsonToObject(value, com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult.class);
		}
		
		if (null == openRpcResult || !openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + " .synJdGoodsAddOrRemoveMessageCrm： 京东返回信息错误");
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (null != vopBizTransMessageList && !ListUtil.isEmpty(vopBizTransMessageList)) {
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					
					jdResponseMessageContentDomain.setDisChannel(dischannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					int putPoolTask = getSendGoodsService().getPutPoolTask();
					if (300 < putPoolTask) {

						logger.error(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + ".putPoolTask ", putPoolTask);
						continue;
					}
					// 放入商品消息线程池中
					getSendGoodsDownService().addPutPool(new SendGoodsDownPutThread(getSendGoodsDownService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + ".deleteVopMsgById msgId", msgId);
					// Only the message just queued is deleted. Messages skipped by the pool limit
					// stay on the channel and come back on a later query.
					deleteVopMsgById(client, msgId);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsAddOrRemoveMessageCrm.synJdGoodsMessage ", e);
				}
			}
		} else {
			logger.error(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + " type=" + type + "=====vopBizTransMessageList=" + dischannel.getTenantCode() + vopBizTransMessageList);
			return "ERROR";
		}
		return "SUCCESS";
	}

	/**
	 * This splits a comma list into ids as given, with no trimming or filtering. "a,b" gives [a,
	 * b], an empty string gives one empty id, and null input throws.
	 */
	private static List<String> getGoodsIdList(String goodsIdStr) {
		String[] idStr = goodsIdStr.split(",");
		List<String> goodsIdList = new ArrayList<String>();
		for (String id : idStr) {
			goodsIdList.add(id);
		}
		return goodsIdList;
	}

	/**
	 * This returns null when the JSON cannot be parsed, so callers must handle null as well as an
	 * empty map.
	 */
	private static Map<String, Object> getMap(String result) {
		Map<String, Object> jsonToMap = null;

		try {
			jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
		} catch (Exception e) {
			return null;

		}
		return jsonToMap;
	}

	
	/**
	 * Price change messages are queued for the price pool, up to the backlog limit, and then only
	 * the queued ones are deleted. A failed query, an unsuccessful result or an empty batch each
	 * return "ERROR".
	 */
	protected String synJdVopGoodsPrice(JdClient client, DisChannel channel, Map<String, Object> configMap) {
		UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()), client);
		//错误
		if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
			return "ERROR";
		}

		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
		// getData is dereferenced without a null check, so a non-error bean is expected to carry
		// data.
		if (!openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return "ERROR";
		}
		
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (ListUtil.isEmpty(vopBizTransMessageList)) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
			
			String content = vopBizTransMessage.getContent();
			
			// Only content, type and id are copied from the message; no other fields are copied.
			JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(channel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessage", vopBizTransMessage.getType() +"======================"+ JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));

			int putPoolTask = getSendGoodsService().getPutPoolTask();
            // The backlog is read from the goods service's pool, but the task goes to the price
            // service's pool. Skipped messages are left out of the delete list, so they remain on
            // the channel for a later run.
            if (300 < putPoolTask) {
                logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
                continue;
            }
            
            getSendGoodsPriceService().addPutPool(new SendGoodsPricePutThread(getSendGoodsPriceService(), jdResponseMessageContentDomain));
            vopBizTransMessages.add(vopBizTransMessage);

		}
		
		// Only messages that were actually queued are deleted, in one call after the loop. If
		// every message was skipped, no delete call is made.
		if (ListUtil.isNotEmpty(vopBizTransMessages)) {
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages, client);
		}

		return "SUCCESS";
	}
	
	/**
	 * This is the same flow as synJdVopGoodsPrice, routed to the price-ex pool. Its log keys still
	 * use the synJdVopGoodsPrice name.
	 */
	protected String synJdVopGoodsPriceCrm(JdClient client, DisChannel channel, Map<String, Object> configMap) {
		UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()), client);
		//错误
		if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
			return "ERROR";
		}

		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
		if (!openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return "ERROR";
		}
		
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (ListUtil.isEmpty(vopBizTransMessageList)) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
			
			String content = vopBizTransMessage.getContent();
			
			JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(channel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessage", vopBizTransMessage.getType() +"======================"+ JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));

			int putPoolTask = getSendGoodsService().getPutPoolTask();
            // The limit is checked against the goods service's pool while the task goes to the
            // price-ex pool. Skipped messages are left out of the delete list.
            if (300 < putPoolTask) {
                logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
                continue;
            }
            
            getSendGoodsPriceExService().addPutPool(new SendGoodsPriceExPutThread(getSendGoodsPriceExService(), jdResponseMessageContentDomain));
            vopBizTransMessages.add(vopBizTransMessage);

		}
		
		// The batch delete is limited to the queued messages, so a message rejected by the pool
		// limit is retried on a later run.
		if (ListUtil.isNotEmpty(vopBizTransMessages)) {
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages, client);
		}

		return "SUCCESS";
	}

}
