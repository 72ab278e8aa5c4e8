package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";




	/**
	 * 同步京东vop商品价格降降价信息
	 * 1,先通过FlagSetting 查看有没有获取到京东更新信息,没有再经行查询
	 * 2,获取订阅消息没有被处理过的消息，并对其进行更新，
	 * 3,更新后向远程订阅消息中删除已处理过的商品价格下降信息
	 * @param client
	 * @return
	 */
	protected String synJdVopGoodsPriceDown(JdClient client,DisChannel disChannel,Map<String,Object> configMap){
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = null;
		//1
		String value = SupDisUtil.getMap("DdFalgSetting-key",disChannel.getTenantCode().concat("-").concat("openRpcResult").concat("-").concat("openRpcResult"));
		// A cached result under this tenant key is used in place of a fresh query to the remote
		// message queue; it is parsed as the same OpenRpcResult type that queryJdMessage returns.
		if(StringUtils.isNotBlank(value)) openRpcResult = (com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult) JsonUtil.buildNormalBinder().getJsonToObject(value,com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult.class);
		else {


			//2
			UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()),client);
			// An ERROR code from queryJdMessage ends the run before getData is read.
			if(ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())){
				logger.error(SYS_CODE+".synJdVopGoodsPriceDown.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
				return "ERROR";
			}
			openRpcResult = openRpcResultUtilResultBean.getData();
			// A remote failure flag also stops the run; nothing is queued or deleted.
			if(!openRpcResult.getSuccess()){
				logger.error(SYS_CODE+".synJdVopGoodsPriceDown.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
				return "ERROR";

			}


		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		// An empty or null message list is reported as ERROR rather than as a finished run.
		if(ListUtil.isEmpty(vopBizTransMessageList)){
			logger.error(SYS_CODE+".synJdVopGoodsPriceDown.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		//3
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for(VopBizTransMessage vopBizTransMessage:vopBizTransMessageList){
			String content = vopBizTransMessage.getContent();
			JdResponseMessageContentDomain jdResponseMessageContentDomain =new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(disChannel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE+".synJdVopGoodsPriceDown.vopBizTransMessage",vopBizTransMessage.getType()+"======================" +JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
			int getPoolTask=getSendGoodsService().getPutPoolTask();
        	// When the put pool already holds more than 300 tasks, the message is skipped and also
        	// left out of the delete list, so it stays on the remote queue for a later run.
        	if(300<getPoolTask){
        		logger.error(SYS_CODE + " .putPoolTask ", getPoolTask);
        		continue;
        	}
			getSendGoodsPriceDownService().addPutPool(new
			SendGoodsPriceDownPutThread(getSendGoodsPriceDownService(),jdResponseMessageContentDomain));
			// Only messages handed to the pool are collected, so only those are deleted remotely
			// afterwards.
			vopBizTransMessages.add(vopBizTransMessage);
		}
		// Deletion runs after all messages are queued, not after their tasks finish, so a task
		// that fails later will not see its message again.
		if(ListUtil.isNotEmpty(vopBizTransMessages)){
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages,client);
		}

		return "SUCCESS";
	}

	/**
	 * 日期之前的订阅消息删除
	 * @param type
	 * @param endDate
	 * @param jdClient
	 * @return
	 */
	public String deleteVopMsgByDateAndType(String type,String endDate,JdClient jdClient){
		// Type may list several message types separated by commas; each is cleared in turn.
		String[] types = type.split(",");
		int flag = 0;
		for(String messageType:types){
			String deleteResult = loopDeleteMessage(messageType,endDate,jdClient);
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.deleteResult",deleteResult);
		}
		// Every type is attempted and only logged; the method returns "ERROR" whatever the outcome
		// of the loops.
		return "ERROR";
	}


	/**
	 * Repeatedly fetches messages of one type and deletes those created before endDate, until a
	 * fetch returns nothing older. The count adds up across rounds. An empty fetch returns "ERROR"
	 * even after earlier rounds deleted messages.
	 */
	public String loopDeleteMessage(String messageType,String endDate,JdClient jdClient){
		Integer count = 0;
		while(true){
			UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(messageType,jdClient);
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResultUtilResultBean.getData().getResult();
			System.out.println(JsonUtil.buildNormalBinder().toJson(openRpcResultUtilResultBean));
			if(ListUtil.isEmpty(vopBizTransMessageList)){
				return "ERROR";
			}
			Date compareDate = null;
			try {
				// endDate must match yyyy-MM-dd HH:mm:ss; it is parsed on every round, and a bad
				// value stops the loop with a message instead of an exception.
				compareDate =DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss");
			} catch (Exception e) {
				return "时间格式错，请传入：yyyy-MM-dd HH:mm:ss";
			}
			StringBuffer messageId = new StringBuffer();
			for(VopBizTransMessage vopBizTransMessage:vopBizTransMessageList){
				Date created = vopBizTransMessage.getCreated();
				// Only messages strictly older than endDate are picked; one created at exactly
				// endDate is kept.
				if(compareDate.compareTo(created)>0){
					count++;
					messageId.append(vopBizTransMessage.getId()).append(",");
				}
			}

			// Returns once a fetched batch has nothing older than endDate; the text reports the
			// running count.
			if(messageId.length() == 0)
				return "type"+messageType+"处理完成！！！！共 "+count+"条";

			// Drops the trailing comma so the ids form a comma-separated list.
			String messageIds = messageId.delete(messageId.lastIndexOf(","),messageId.length()).toString();
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.count",count);
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.messageIds",messageIds);
			boolean deleteResult = JdInterfaceUtil.deleteVopMsgById(jdClient,messageIds);
			// A failed remote delete stops the loop; messages already deleted in earlier rounds
			// stay deleted.
			if(!deleteResult)
				return "京东消息删除失败";
		}
	}


	/**
	 * 获取上下架状态有变的商品，并对其进行 状态更新
	 *
	 * @param client
	 * @param disChannel
	 * @return
	 */
	protected String synJdVopGoodsState(JdClient client,DisChannel disChannel){
		int starRow = 0;
		int rows = 100;
		//所有需要同步数据商品 数量
		QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = queryJdGoodsList(starRow,rows,disChannel);
		long total = resourceGoodsReDomainQueryResult.getTotal();
		List<RsResourceGoodsReDomain> resourceGoodsReDomainList = resourceGoodsReDomainQueryResult.getList();
		//第一页执行
		sendUpdateGoodsPutOrOffState(resourceGoodsReDomainList,client,disChannel);
		// Rounds up so a partial last page is still read: total 201 gives 3 pages, total 200 gives
		// 2.
		long pageCount = total % rows == 0 ? total / rows : total / rows + 1;
		for (long i = 2; i <= pageCount; i++) {
			// Page i starts at row (i - 1) * 100; with total 250 and rows 100 there are 3 pages
			// starting at rows 0, 100 and 200. The fixed 100 only lines up with the paging while
			// rows stays 100.
			starRow = ((Integer.valueOf(String.valueOf(i)))-1) * 100;
			QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResultLoop = queryJdGoodsList(starRow,rows,disChannel);
			List<RsResourceGoodsReDomain> resourceGoodsReDomainListLoop = resourceGoodsReDomainSupQueryResultLoop.getList();
			sendUpdateGoodsPutOrOffState(resourceGoodsReDomainListLoop,client,disChannel);
		}
		return "SUCCESS";
	}


	protected List<Integer> changeDelJdVopSkuIdsToDelGoodsIds(List<String> delJdVopSkuIds,DisChannel disChannel){
		List<Integer> delGoodsIds = new ArrayList<Integer >();
		for(String delJdVopSkuId:delJdVopSkuIds){
			RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(delJdVopSkuId,disChannel);
			// Only goods whose DataOpbillstate is 1 are put on the delete list; missing goods are
			// skipped.
			if(null ==goodsBean || 1 != goodsBean.getDataOpbillstate()) continue;
			delGoodsIds.add(goodsBean.getGoodsId());
		}
		logger.error(SYS_CODE+".changeDelJdVopSkuIdsToDelGoodsIds.delGoodsIds.size", delGoodsIds.size());
		return delGoodsIds;
	}
	

	/**
	 * 	获取 可售商品
	 * 	获取 去除可售状态的商品
	 * 	对可售状态为真的商品进行其他属性审核
	 * 	将所有不可售的商品进行商品下架
	 * @param list
	 * @param client
	 * @param disChannel
	 * @return
	 */
	protected String sendUpdateGoodsPutOrOffState(List<RsResourceGoodsReDomain> list,JdClient client,DisChannel disChannel){
		if(ListUtil.isEmpty(list)) {
			logger.error(SYS_CODE+".sendUpdateGoodsPutOrOffState: 商品列表为空", JsonUtil.buildNonDefaultBinder().toJson(list));
			return "ERROR";
		}
		StringBuffer skuIds = new StringBuffer();
		for(RsResourceGoodsReDomain rsResourceGoodsReDomain:list){
			String skuId = rsResourceGoodsReDomain.getGoodsNo();
			skuIds.append(skuId).append(",");
		}
		// The list is non-empty at this point, so a trailing comma is always there to remove.
		skuIds.deleteCharAt(skuIds.lastIndexOf(","));
		OpenRpcResult openRpcResult= queryCheckSaleGoods(client,skuIds.toString());

		//解析2004，直接删除商品
		if("2004".equals(openRpcResult.getResultCode())){
			logger.error(SYS_CODE+".openRpcResult2004");
			String message = openRpcResult.getResultMessage();
			StringBuffer messageBuffer = new StringBuffer(message);
			// Keeps only the text before the first "不在" and splits it on commas; each piece is
			// used as a SKU id. If "不在" is absent, indexOf returns -1 and delete throws
			// StringIndexOutOfBoundsException.
			messageBuffer.delete(messageBuffer.indexOf("不在"),messageBuffer.length());
			String[] skuIdsError = messageBuffer.toString().split(",");
			List<String> delGoodsVopIds = new ArrayList<>();
			for(int i = 0 ; i < skuIdsError.length;i++){
				delGoodsVopIds.add(skuIdsError[i]);
			}
			List<Integer>delGoodsIds = changeDelJdVopSkuIdsToDelGoodsIds(delGoodsVopIds,disChannel);
			delGoodsByGoodsIds(delGoodsIds);
			return "SUCCESS";
		}
		List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = openRpcResult.getResult();

		List<Long> saleStateTrueList = new ArrayList<>();
		List<Integer> delGoodsIds = new ArrayList<>();
		for(CheckSkuSaleGoodsResp checkSkuSaleGoodsResp:checkSkuSaleGoodsRespList){
			// Sale state 1 goes on to a detail lookup below; state 2, or a ban cause containing
			// "下架", marks the goods for deletion; any other state is ignored.
			if(1 == checkSkuSaleGoodsResp.getSaleState()){
				saleStateTrueList.add(checkSkuSaleGoodsResp.getSkuId());
				continue;
			}
			if(2 == checkSkuSaleGoodsResp.getSaleState() || (null != checkSkuSaleGoodsResp.getBanCause() && checkSkuSaleGoodsResp.getBanCause().contains("下架"))){
				RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(String.valueOf(checkSkuSaleGoodsResp.getSkuId()),disChannel);
				if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()) {
					delGoodsIds.add(goodsBean.getGoodsId());
				}
				// The SKU id is parsed as an Integer and added next to the goods id found above,
				// so a non-opbill or unknown SKU still contributes its own id. SKU ids beyond the
				// int range throw NumberFormatException here.
				delGoodsIds.add(Integer.valueOf(String.valueOf(checkSkuSaleGoodsResp.getSkuId())));
				continue;
			}
			continue;
		}
		for(Long skuId:saleStateTrueList){
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult1 = queryJdvopGoodsDetailInfo(client,String.valueOf(skuId));
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp =openRpcResult1.getResult();
			// A sellable SKU whose detail state is 0 is still deleted, provided the stored goods
			// has opbill state 1.
			if(0 == getSkuPoolInfoGoodsResp.getSkuState()){
				RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(String.valueOf(getSkuPoolInfoGoodsResp.getSkuId()),disChannel);
				if(null == goodsBean || 1 != goodsBean.getDataOpbillstate()) continue;
				delGoodsIds.add(goodsBean.getGoodsId());
			}
		}
		delGoodsByGoodsIds(delGoodsIds);
		return "SUCCESS";
	}




	/**
	 * page is passed straight through as startRow, so it is a row offset, not a page number. Only
	 * goodsType 40 and goodsOrigin 0 for the channel's tenant are selected.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryJdGoodsList(int page,int rows,DisChannel disChannel){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", rows);
		map.put("startRow", page);
		map.put("goodsType", "40");
		map.put("goodsOrigin", "0");
		map.put("tenantCode", disChannel.getTenantCode());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
		QueryResult<RsResourceGoodsReDomain>    resourceGoodsReDomainQueryResult =(QueryResult<RsResourceGoodsReDomain>)sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",param,RsResourceGoodsReDomain.class);
		return resourceGoodsReDomainQueryResult;
	}

	/**
	 * 根据sku更新商品信息
	 * @param client
	 * @param skuId
	 * @param disChannel
	 * @param tenantCode
	 * @return
	 */
	public String updateGoodsSku(JdClient client, List<Long> skuId,DisChannel disChannel,String tenantCode) {
		// The loop stops at the first SKU whose detail lookup throws or returns null and reports
		// SUCCESS, so later SKUs in the list are not updated.
		for (Long skuids : skuId) {
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
			try {
				jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client,skuids);
			} catch (Exception e1) {
				logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.e1", e1);
				return "SUCCESS";
			}
			if(null == jdVopGoodsInfo){
				logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.null", skuId);
				return "SUCCESS";
			}
			// The pntree code depends only on tenantCode but is looked up again for every SKU;
			// when it is blank the method returns ERROR before updating that SKU.
			String pntreeCode = getPntreeCode(tenantCode);
			if (StringUtils.isBlank(pntreeCode)) {
				logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode");
				return "ERROR";
			}
			updateInformation(client, jdVopGoodsInfo, disChannel, tenantCode, pntreeCode,String.valueOf(skuids));
		}
		return "SUCCESS";
	}
}
