package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.CheckAreaLimitGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckAreaLimitListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSellPriceRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuStateListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckAreaLimitListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuStateListResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl  extends  DisGoodsBaseService {
	
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
	
	/**
	 * Sends the comma-separated SKU ids in one request. Returns null when the call throws, when no
	 * RPC result comes back, or when the result reports failure, so callers cannot tell these
	 * cases apart.
	 */
	public  List<GetSellPriceGoodsResp>  getJdVopSellPrice(JdClient  client, String skuIds){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.OpenRpcResult openRpcResult=null;
		try {
			VopGoodsGetSellPriceRequest request = new VopGoodsGetSellPriceRequest();
            request.setSkuId(skuIds);
			VopGoodsGetSellPriceResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".getJdVopSellPrice.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".getJdVopSellPrice.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
            
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getJdVopSellPrice.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}
		return openRpcResult.getResult();
	}
	
	/**
	 * Only the first price entry is ever used, because both branches of the loop return. An empty
	 * or null list, a missing price-rule setting, or any exception all give null.
	 */
	public  BigDecimal  makePrice(List<GetSellPriceGoodsResp> result,JdClient  client, String skuIds){

		if (ListUtil.isEmpty(result)) {
			return null;
		}
		try {
			// The rule table is a JSON object stored in the dis cache. It maps a category key to a
			// scale factor given as a decimal string.
			String value = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-"
					+ "jdPriceRule" + "-" + "jdPriceRule");
			
			if(StringUtils.isBlank(value)) {                
				logger.error(SYS_CODE + ".makePrice.value is null");
				return null;
			}
			Map<String,String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value,String.class,String.class);
			
			if(MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".makePrice.jsonToMap is null");
				return null;
			}
		
			for (GetSellPriceGoodsResp getSellPriceGoodsResp : result) {
				// The SKU info is looked up with skuIds parsed as a single Long, so skuIds must
				// hold exactly one id here. Otherwise the parse throws and the catch returns null.
				com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client,Long.valueOf(skuIds));
				String jdVopCategory = jdVopGoodsInfo.getCategory();
				// The key into the rule table is the first ';'-separated segment of the category
				// string.
				String[] split = jdVopCategory.split(";");
				String lastClasstree = split[0];
				String scale = jsonToMap.get(lastClasstree);
				logger.error(SYS_CODE + ".makePrice.jdPrice",":skuNo:"+skuIds+":scale:"+scale+":getSellPriceGoodsResp.getJdPrice():"+getSellPriceGoodsResp.getJdPrice()+":scale:"+getSellPriceGoodsResp.getSalePrice());
				
				// The scale is applied only when a rule exists for the category and the jd price
				// is above the sale price. In every other case the sale price is returned
				// unchanged, with its scale untouched.
				if (StringUtils.isNotBlank(scale)&&getSellPriceGoodsResp.getJdPrice().compareTo(getSellPriceGoodsResp.getSalePrice())>0) {
					 // This computes salePrice + (jdPrice - salePrice) * scale. For example,
					 // jdPrice 120, salePrice 100 and scale 0.5 give 20 * 0.5 + 100 = 110,
					 // returned as 110.00.
					 BigDecimal jdPrice = (getSellPriceGoodsResp.getJdPrice().subtract(getSellPriceGoodsResp.getSalePrice())).multiply(new BigDecimal(scale)).add(getSellPriceGoodsResp.getSalePrice());
					 return jdPrice.setScale(2,RoundingMode.HALF_UP);
				}else{
					return getSellPriceGoodsResp.getSalePrice();
				}
			}
		}catch (Exception e) {
			logger.error(SYS_CODE + ".makePrice.e",e);
			return null;
		}
		return null;
	}
	
	/**
	 * This follows the same null-on-any-failure contract as getJdVopSellPrice.
	 */
	public  List<GetSkuStateGoodsResp>  getSkuStateListRequest(JdClient  client, String skuIds){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.OpenRpcResult openRpcResult=null;
		try {
			VopGoodsGetSkuStateListRequest request = new VopGoodsGetSkuStateListRequest();
            request.setSkuId(skuIds);
			VopGoodsGetSkuStateListResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".getSkuStateList.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".getSkuStateList.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSkuStateList.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}return openRpcResult.getResult();
	}
	
	/**
	 * Returns null without calling the remote service when no four-level area is given. Only the
	 * province, city, county and town ids from that area are sent with the request.
	 */
	public  List<CheckAreaLimitGoodsResp>  checkAreaLimitListRequest(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient  client, String skuIds,String areaStr){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.OpenRpcResult openRpcResult=null;
		try {
			AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();
			if(null ==areaFourIdOpenResp){
				return null;
			}
			GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
			getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
			List<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<SkuNumBaseGoodsReq>();
			getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
			VopGoodsCheckAreaLimitListRequest request = new VopGoodsCheckAreaLimitListRequest();
            request.setSkuId(skuIds);
            request.setCityId(areaFourIdOpenResp.getCityId());
            request.setCountyId(areaFourIdOpenResp.getCountyId());
            request.setProvinceId(areaFourIdOpenResp.getProvinceId());
            request.setTownId(areaFourIdOpenResp.getTownId());
			VopGoodsCheckAreaLimitListResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".checkAreaLimitListRequest.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".checkAreaLimitListRequest.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
		} catch (Exception e) {
			logger.error(SYS_CODE + ".checkAreaLimitListRequest.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}
		return openRpcResult.getResult();
	}
	
	/**
	 * Reads messages queried with type "6" and sorts them by their type field. Types other than 2,
	 * 4, 6, 11 and 16 are dropped.
	 */
	protected String synJdMsg(final DisChannel disChannel, final JdClient client) throws Exception {
		String tenantCode=disChannel.getTenantCode();
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = null;
		// A null query result means the call failed, so "ERROR" is returned. A result with success
		// false still returns "SUCCESS".
		openRpcResult = queryVopMsg(client,"6");
		if (null == openRpcResult) {
			return "ERROR";
		}
		if (openRpcResult.getSuccess()) {
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (ListUtil.isNotEmpty(vopBizTransMessageList)) {
				List<VopBizTransMessage> poolGoodsDelOrAddList = new ArrayList<VopBizTransMessage>();
				// These lists are final because the anonymous Runnables below read them.
				final List<VopBizTransMessage> poolGoodsInformationUpdateList = new ArrayList<VopBizTransMessage>();
				List<VopBizTransMessage> poolGoodsInvoiceOrAddList = new ArrayList<VopBizTransMessage>();
				final List<VopBizTransMessage> poolGoodsPutOrSoldList = new ArrayList<VopBizTransMessage>();
				List<VopBizTransMessage> poolGoodsPriceUpdateList = new ArrayList<VopBizTransMessage>();
				for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
					int type=vopBizTransMessage.getType();
					switch (type) {
					case 2://商品价格更新 
						poolGoodsPriceUpdateList.add(vopBizTransMessage);
						break;
					case 4://商品上下架变更通知
						poolGoodsPutOrSoldList.add(vopBizTransMessage);
						break;
					case 6://池子商品增删
						poolGoodsDelOrAddList.add(vopBizTransMessage);
						break;
					case 11://商品开票属性变化通知 
						poolGoodsInvoiceOrAddList.add(vopBizTransMessage);
						break;
					case 16://商品信息修改通知
						poolGoodsInformationUpdateList.add(vopBizTransMessage);
					}
				}
				
				//上下架信息
				if(ListUtil.isNotEmpty(poolGoodsPutOrSoldList)) {
					// Shelving updates run on a separate thread. The method returns before this
					// work finishes, and any exception thrown here never reaches the caller.
					new Thread(new Runnable() {  
						public void run() {  
							List<String> del2addGoodsNoList = new ArrayList<String>();
							Map<String, Object> contentMap = null;
							Map<String, Object> contentMapStr =null;
							String content = null;
							String skuId = null;
							String state = null;
							List<String> goodsIdList = null;
							// content, skuId, state and goodsIdList are declared outside the loop.
							// A message without usable content therefore reuses the values from
							// the previous message.
							for(VopBizTransMessage vopBizTransMessage : poolGoodsPutOrSoldList) {
								contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
								if (MapUtil.isNotEmpty(contentMapStr)) {
									Object content1 = contentMapStr.get("content");
									if (null != content1) {
										content = content1.toString();
									}}
								if (StringUtils.isNotBlank(content)) {
									contentMap = getMap(content);
									if (MapUtil.isNotEmpty(contentMap)) {
										logger.error(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
										// The id and state are taken as the JSON text of each
										// field, not as the raw value.
										skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
										goodsIdList = getGoodsIdList(skuId);
										state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
									}if (ListUtil.isNotEmpty(goodsIdList)) {
										logger.error(SYS_CODE + ".contentMap++++++++++="+JsonUtil.buildNonEmptyBinder().toJson(goodsIdList));
										soldOrShelveGoodsByGoodsIds(goodsIdList, state,tenantCode, disChannel);
									}
								}	
							}
						}  
			
					}).start();
					
				}
				//池子商品增删
				if(ListUtil.isNotEmpty(poolGoodsDelOrAddList)) {
					List<Long> addGoodsVopIds = new ArrayList<Long>();
					List<String> delGoodsVopIds = new ArrayList<String>();
					List<String> pageNums = new ArrayList<String>();
					Map<String, Object> contentMap = null;
					Map<String, Object> contentMapStr =null;
					String content = null;
					String skuId = null;
					String state = null;
					String page_num = null;
					// As in the shelving loop, these variables keep their values across iterations
					// when a message carries no content.
					for(VopBizTransMessage vopBizTransMessage : poolGoodsDelOrAddList) {
						contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
						if (MapUtil.isNotEmpty(contentMapStr)) {
							Object content1 = contentMapStr.get("content");
							if (null != content1) {
								content = content1.toString();
							}}
						if (StringUtils.isNotBlank(content)) {
							contentMap = getMap(content);
							if (MapUtil.isNotEmpty(contentMap)) {
								skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
								state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
								page_num = JsonUtil.buildNormalBinder().toJson(contentMap.get("page_num"));
							}
						}
						// Only state "1" adds a SKU to the pool. Any other value, including 0,
						// sends the SKU to the removal list.
						if("1".equals(state)) {//state 状态 0:没变化 1:加到池子内 2:从池子中踢出
							// skuId must be a numeric string here, or parseLong throws and aborts
							// synJdMsg.
							addGoodsVopIds.add(Long.parseLong(skuId));
							//新增商品ID     
							pageNums.add(page_num);
						}else {	
							delGoodsVopIds.add(skuId);
						}
					}
						if(ListUtil.isNotEmpty(addGoodsVopIds)) {
							List<GetSkuPoolInfoItemGoodsResp> result = new ArrayList<GetSkuPoolInfoItemGoodsResp>();
							List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
							// A single PoolSkubean and one shared list are reused for every page
							// number. Each SendDataPutThread is handed that same list, which grows
							// with every iteration and always holds the full set of added ids.
							PoolSkubean poolSkubean = new PoolSkubean();
							GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
							for(String page_nums : pageNums){
								poolSkubean.setDisChannel(disChannel);
								poolSkubean.setPoolInfo(poolInfo);
								poolSkubean.setTenantCode(tenantCode);
								poolSkubean.setClient(client);
								poolSkubean.setItems(addGoodsVopIds);
								poolSkubeanList.add(poolSkubean);
								getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(),poolSkubeanList));
							}	
					}
					if(ListUtil.isNotEmpty(delGoodsVopIds)) {
						List<Integer> delGoodsIds = new ArrayList<Integer>();
						for (String delGoodsId : delGoodsVopIds) {
							// SKUs with no matching local goods are skipped. Only goods found
							// locally are deleted by goods id.
							GoodsBean goodsBean = getGoodsBySkuNo(delGoodsId,disChannel);
							if (null != goodsBean) {
								RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
								delGoodsIds.add(rsResourceGoods.getGoodsId());
							}
						}
						delGoodsByGoodsIds(delGoodsIds);
					}
					
				}
				
				if(ListUtil.isNotEmpty(poolGoodsInformationUpdateList)) {
					// Information updates also run on a separate thread, detached from the return
					// value.
					new Thread(new Runnable() {  
						public void run() {  

							// addGoodsVopIds is created once for all messages and never cleared.
							// Each updateGoodsSku call therefore receives every goods number
							// collected so far.
							List<Long> addGoodsVopIds = new ArrayList<Long>();
							Map<String, Object> contentMap = null;
							Map<String, Object> contentMapStr =null;
							for(VopBizTransMessage vopBizTransMessage : poolGoodsInformationUpdateList) {
								String content = null;
								
								contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
								if (MapUtil.isNotEmpty(contentMapStr)) {
									Object content1 = contentMapStr.get("content");
									if (null != content1) {
										content = content1.toString();
									}}
								String skuId = null;
								if (StringUtils.isNotBlank(content)) {
									contentMap = getMap(content);
									if (MapUtil.isNotEmpty(contentMap)) {
										skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
									}
									// When the content map is empty, skuId is still null at this
									// point and is passed to the lookup as null.
									GoodsBean goodsBean =getGoodsBySkuNo(skuId,disChannel);
									logger.error(SYS_CODE + ".synJdMsgStr"+JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
									if (goodsBean != null) {
										RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
										// The goods number must parse as a Long, or the thread
										// stops at this message.
										addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));
										updateGoodsSku(client,addGoodsVopIds,disChannel,tenantCode);
									}
								}
							}
						}  
			
					}).start();
					
				}

			}
		}
		return "SUCCESS";
	}
	
	/**
	 * Message types 4 and 16 are processed in that order. If either query fails, "ERROR" is
	 * returned at once and later types are not processed. An empty type is skipped.
	 */
	protected String synJdGoodsMessage(DisChannel disChannel,JdClient jdClient, Map<String, Object> keyMap) {
		
		    String type="4,16";
	    	String[] types = type.split(",");
			for (String messageType : types) {
				com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(jdClient,messageType);
				
				if (null == openRpcResult || !openRpcResult.getSuccess()) {
					logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
					return "ERROR";
				}
				
				List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
				if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
					logger.error(SYS_CODE + ".synJdGoodsMessage type="+messageType+"=====vopBizTransMessageList="+vopBizTransMessageList);
					continue;
				}
				
				List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
				for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {

					JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
					jdResponseMessageContentDomain.setDisChannel(disChannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					
					try {
						// Each message is copied into its own domain object, together with the
						// channel and keyMap, and queued for asynchronous handling by the
						// send-goods service.
						BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
						jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
						getSendGoodsService().addPutPool(new SendGoodsPutThread(getSendGoodsService(),jdResponseMessageContentDomain));
						String msgId = jdResponseMessageContentDomain.getId()+"";
					
						logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
						// The whole fetched list is passed for deletion, and this runs once for
						// every message in it. A failure here is logged and the loop continues
						// with the next message.
						JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, jdClient);
					}catch (Exception e) {
						logger.error(SYS_CODE + " .synJdGoodsMessage " , e);
					}
				}
			}
		return "SUCCESS";
	}

}
