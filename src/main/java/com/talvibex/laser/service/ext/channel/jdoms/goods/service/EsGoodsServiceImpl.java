/*
 * Takes goods-change notifications from an external sales channel and pushes the resulting changes
 * into the internal resource-goods service through the inherited internal router. Queue messages
 * (updateJcqGoodsPrice, updateJcqGoodsInfo) are parsed as JSON and matched to a local SKU or goods
 * record by skuNo and the tenant's DisChannel. They are then enriched by a remote call through
 * JdApi, using an OAuth token read from the DisUtil cache. Content-map messages (putOrOffGoods,
 * addOrRemoveGoods, updateGoodsInfo) decode a JdResponseMessageContentDomain and call the shelve,
 * sold-out or SKU-update routes directly. Queue paths report "SUCCESS" or "ERROR" strings, while
 * shelving and deleting rethrow route failures as ApiException.
 */
package com.talvibex.laser.service.ext.channel.jdoms.goods.service;

import com.alibaba.fastjson.JSONObject;
import com.jcloud.jcq.protocol.Message;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ApiSkuDetail;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ImageInfo;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList.ApiSkuPriceInfo;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList.PriceInfo;
import com.jd.open.api.sdk.response.cloudtrade.CtpWarePriceGetSkuPriceInfoListResponse;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuDetailResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.jdoms.JdJosConstants;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdjos.goods.service.DisGoodsServiceImpl;
import com.talvibex.laser.service.ext.channel.jdoms.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdApi;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdBeanUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Spring bean; logger, getInternalRouter, getForObject, getDisChannel, getSkuBySkuNo,
 * getPntreeCode and the three-argument getToken are inherited, since none is declared here.
 */
@Service
public class EsGoodsServiceImpl extends DisGoodsServiceImpl implements EsGoodsService {

	/**
	 * One JdApi instance per bean, shared by every price and detail fetch made through this
	 * service.
	 */
	private JdApi jdApi = new JdApi();
    
    /**
     * Prefix for every log line written here, followed by the method name, so entries can be
     * traced to their method.
     */
    private String SYS_CODE = "jdoms.EsGoodsServiceImpl";

 
 	/**
 	 * Route used by all three skuNo lookup helpers to fetch a GoodsBean.
 	 */
 	private final static String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
 	
 	
    
    /**
     * Used both for pool removal and for taking goods off shelf when the status is "0".
     */
    private final static String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    private final static String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutGoods";
    /**
     * Route called when the status is "1" to put goods back on shelf.
     */
    private final static String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveGoods";
    private final static String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateResourceGoods";

	/**
	 * Route that writes an EditSkuDomain built from a remote SKU detail; its result is cast to
	 * String.
	 */
	private final static String RESOURCE_UPDATE_CODE = "rs.resourceGoods.updateSkuByEdit";
	
	

	@Override
	public void saveGoodsPool(PoolSkubean poolSkubean)throws Exception {
		// Delegates to the inherited saveGoodsSku; any exception it throws propagates to the
		// caller.
		saveGoodsSku(poolSkubean);
	}

	
	@Override
	public void saveGoodsPrice(PoolSkubean poolSkubean){
		// A null bean ends the call with no effect.
		if(null == poolSkubean){
			return;
		}
		poolSkubean.getPoolInfo();
		poolSkubean.getDisChannel();
		
		poolSkubean.getClient();
	}


	@Override
	public boolean saveVopJdSkuIds(PoolSkubean poolSkubean) {
		return true;
		
	}

	@Override
	public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		
		String content = jdResponseMessageContentDomain.getContent();

		// An empty or undecodable content map skips the whole update silently.
		Map<String, Object> contentMap  =  JdBeanUtil.getJdContentMap(content);
		
		String skuId = null;

		if (MapUtil.isNotEmpty(contentMap)){
		
			// skuId is the JSON text of the map's skuId value as produced by the binder, not its
			// toString.
			skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
			
			//获取商品信息
			GoodsBean goodsBean = getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
			
			// Unknown SKUs are logged and dropped before any client is built or token read.
			if(null == goodsBean){
				logger.error(SYS_CODE + ".updateGoodsInfo 通过skuId查询商品信息失败，skuId = " + skuId);
				return;
			}
			
			List<Long> addGoodsVopIds = new ArrayList<>();
			
			RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();  
			
			// goodsNo must be numeric text; Long.parseLong throws NumberFormatException otherwise,
			// and that escapes this method.
			addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));
			 //更新商品详情信息
			logger.info(SYS_CODE + ".updateGoodsInfo.updateGoodsSku========16================" + skuId);
			
			
			// The client combines the cached access token with serverUrl, appKey and appSecret
			// carried in the message's keyMap.
			JdClient client = getJdClient(jdResponseMessageContentDomain);
			
	        //更新商品详情信息
	        updateGoodsSku(client, addGoodsVopIds, jdResponseMessageContentDomain.getDisChannel(), jdResponseMessageContentDomain.getDisChannel().getTenantCode());
		}
	}
	
	@Override
	public String updateJcqGoodsPrice(Message message,String tenantCode) throws UnsupportedEncodingException {
		logger.info(SYS_CODE + ".消息体:",message.getBody());
		JSONObject.toJSONString(message);
		// The body bytes are decoded with the platform default charset, so the queue must send
		// text that charset can read.
		JSONObject jsonObject = JSONObject.parseObject(new String(message.getBody()));
		logger.info(SYS_CODE + ".消息体:",jsonObject);
		// The channel is resolved from the tenant plus the fixed JdJosConstants.channelCode;
		// without it no lookup or remote call is made.
		DisChannel disChannel = getDisChannel(tenantCode,JdJosConstants.channelCode);
		if(Objects.isNull(disChannel)) {
			logger.error(SYS_CODE + ".updateJcqGoodsPrice.getDisChannel 通过tenantCode查询disChannel失败，skuId = " + jsonObject.getString("skuId"));
			return "ERROR";
		}
		// The local SKU is fetched before the remote price call, so prices are only requested for
		// SKUs already known locally.
		RsSkuDomain goodsBean = getSkuBySkuNo(jsonObject.getString("skuId"), disChannel);
		if(null == goodsBean ){
			logger.error(SYS_CODE + ".updateJcqGoodsPrice 通过skuId查询商品信息失败，skuId = " + jsonObject.getString("skuId"));
			return "ERROR";
		}
		String skuId = jsonObject.getString("skuId");
		String customerId = jsonObject.getString("customerId");
		String channelId = jsonObject.getString("channelId");
		Set<Long> skuIds = new HashSet<Long>();
		// fastjson's getLongValue yields 0 for a missing skuId, so the request set then holds 0.
		skuIds.add(jsonObject.getLongValue("skuId"));
		CtpWarePriceGetSkuPriceInfoListResponse jcqSkuPrice = null;
		try {
			// customerId and channelId are parsed inside the try, so a missing or non-numeric
			// value raises NumberFormatException, which is caught and reported as "ERROR".
			jcqSkuPrice = jdApi.getJcqSkuPrice(getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()), "", Long.valueOf(customerId), Long.valueOf(channelId), skuIds);
			logger.info(SYS_CODE + ".updateJcqGoodsPrice.sku:" + skuId + ".getJcqSkuPrice.result:"+JSONObject.toJSONString(jcqSkuPrice));
		}catch (Exception e1) {
			logger.error(SYS_CODE + ".updateJcqGoodsPrice,sku:"+ skuId, ".e1", e1);
			return "ERROR";
		}
		// Exactly one skuId was requested, so only the first price entry is checked. Any null
		// result, unsuccessful call, empty list or failed entry returns "ERROR" without touching
		// local data.
		if(Objects.isNull(jcqSkuPrice.getResult()) || !jcqSkuPrice.getResult().getSuccess() || ListUtil.isEmpty(jcqSkuPrice.getResult().getData().getSkuPriceList()) || !jcqSkuPrice.getResult().getData().getSkuPriceList().get(0).getIsSuccess()) {
			logger.info(SYS_CODE + ".updateJcqGoodsPrice.sku:" + skuId + ".getJcqSkuPrice.failed");
			return "ERROR";
		}
        //更新商品价格信息
		return updateJcqGoodsPriceInformation(goodsBean, jcqSkuPrice.getResult().getData(), skuId, customerId, channelId);
	}
	
	public String updateJcqGoodsPriceInformation(RsSkuDomain goodsBean, ApiSkuPriceInfo apiSkuPriceInfo, String skuId, String customerId, String channelId) {
		
		// Null local prices are treated as zero so the compareTo calls below cannot fail on them.
		if(null == goodsBean.getPricesetNprice()){
			goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if(null == goodsBean.getPricesetAsprice()){
			goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}
		
		// No write happens when the local Nprice equals the remote skuPrice and the local Asprice
		// equals the remote backStagePrice. BigDecimal.compareTo ignores scale, so 10.0 and 10.00
		// count as equal and the call returns "SUCCESS".
		if(goodsBean.getPricesetNprice().compareTo(apiSkuPriceInfo.getSkuPriceList().get(0).getSkuPrice()) ==0 && goodsBean.getPricesetAsprice().compareTo(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice())) ==0){
			logger.error(SYS_CODE + ".updateJcqGoodsPriceInformation.skuid:" + skuId + ",PricesetNprice="+goodsBean.getPricesetNprice());
			return "SUCCESS";
		}
		
		// Only ids and prices are filled. With a backStagePrice of 25.80, Nprice, Makeprice,
		// Prefprice and Asprice are all set to 25.80.
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(skuId);
		editSkuDomain.setPricesetNprice(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()));
		editSkuDomain.setPricesetMakeprice(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()));
		editSkuDomain.setPricesetPrefprice(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()));
		editSkuDomain.setPricesetAsprice(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()));
		// The route expects the domain as a JSON string under the "editSkuDomain" key, not as an
		// object.
		String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.info(SYS_CODE + ".updateJcqGoodsPriceInformation.skuid:" + skuId + ".info:",json);
		try {
			Map<String, Object> updateMap = new HashMap<>();
			updateMap.put("editSkuDomain", json);
			// The bare route code is invoked; the skuId travels only inside editSkuDomain.
			this.getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
			return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".synJdVopPrice,skuid:" + skuId + ",e:",e);
			return "ERROR";
		}
	}
	
	/**
	 * 更新商品信息
	 * @param message
	 * @param tenantCode
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public String updateJcqGoodsInfo(Message message,String tenantCode) throws UnsupportedEncodingException {
		logger.info(SYS_CODE + ".消息体:",message.getBody());
		JSONObject jsonObject = JSONObject.parseObject(new String(message.getBody()));
		logger.info(SYS_CODE + ".消息体:",jsonObject);
		// skuId is read before filtering only so rejected messages can be logged with it.
		String skuId = jsonObject.getString("skuId");
		// 过滤非商品修改消息
		if(!skuChangeMessageDoFilter(jsonObject)){
			logger.info(SYS_CODE + ".updateJcqGoodsInfo.getDisChannel,数据过滤信息失败，skuId = " + skuId);
			return "ERROR";
		}
		//获取渠道信息
		DisChannel disChannel = getDisChannel(tenantCode,JdJosConstants.channelCode);
		if(Objects.isNull(disChannel)) {
			logger.info(SYS_CODE + ".updateJcqGoodsInfo.getDisChannel,获取dischannel信息失败，skuId = " + skuId );
			return "ERROR";
		}
		// A missing local goods record ends processing here, so details are only fetched for goods
		// already stored.
		GoodsBean goodsBean = getGoodsBySkuNoAndOuterSkuId(skuId, disChannel);
		if(Objects.isNull(goodsBean)) {
			logger.info(SYS_CODE + ".updateJcqGoodsInfo 通过skuId查询商品信息失败，skuId = " + skuId);
			return "ERROR";
		}
		Set<Long> addGoodsVopIds = new HashSet<Long>();
		// The set holds one id; getLongValue gives 0 if the value is absent, but the filter has
		// already required a non-blank skuId.
		addGoodsVopIds.add(jsonObject.getLongValue("skuId"));
		String customerId = jsonObject.getString("customerId");
		String channelId = jsonObject.getString("channelId");
		logger.info(SYS_CODE + ".updateJcqGoodsInfo========16================" + skuId);
		CtpWareSkuGetSkuDetailResponse jdJcqGoodsInfo = null;
		try {
			 //获取商品详情信息
			jdJcqGoodsInfo = jdApi.getSkuDetail(getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()), "", Long.valueOf(customerId), Long.valueOf(channelId), addGoodsVopIds);
			logger.info(SYS_CODE + ".updateJcqGoodsInfo.sku:" + skuId + ".getSkuDetail.result:"+skuId + JSONObject.toJSONString(jdJcqGoodsInfo));
	    }catch (Exception e1) {
	    	logger.error(SYS_CODE + ".updateJcqGoodsInfo,sku:" + skuId + "e1", e1);
	        return "ERROR";
	    }
		
		// A null result, an unsuccessful call or an empty detail list returns "ERROR" before any
		// write.
		if(Objects.isNull(jdJcqGoodsInfo.getResult()) || !jdJcqGoodsInfo.getResult().getSuccess() || ListUtil.isEmpty(jdJcqGoodsInfo.getResult().getData())){
			logger.info(SYS_CODE + ".updateJcqGoodsInfo.null,sku:",skuId);
			return "ERROR";
		}
			
	    // pntreeCode is derived from customerId by the inherited getPntreeCode; without it the
	    // edit is not sent.
	    String pntreeCode = getPntreeCode(customerId);
	    if(StringUtils.isBlank(pntreeCode)){
	    	logger.info(SYS_CODE + ".updateJcqGoodsInfo.pntreeCode","=====>pntreeCode");
	    	return "ERROR";
	    }
	    
	    // Only the first detail is used, matching the single skuId requested.
	    return updateJcqGoodsInformation(jdJcqGoodsInfo.getResult().getData().get(0),goodsBean, tenantCode,pntreeCode, skuId);
	}

	/**
	 * Returns true only when skuId, customerId and channelId are all non-blank and type is exactly
	 * "2".
	 */
	private boolean skuChangeMessageDoFilter(JSONObject jsonObject) {
        if (StringUtils.isBlank(jsonObject.getString("skuId"))) {
            return false;
        }
        // For example, {"skuId":"5","type":"1",...} is rejected here and logged. A missing
        // customerId or channelId is rejected below without a log line.
        if (StringUtils.isBlank(jsonObject.getString("type")) || !"2".equals(jsonObject.getString("type"))) {
        	logger.info(SYS_CODE + ".skuChangeMessageDoFilter.不是商品修改消息丢弃，skuId = " + jsonObject.getString("skuId"));
            return false;
        }
        if (StringUtils.isBlank(jsonObject.getString("customerId"))) {
            return false;
        }
        if (StringUtils.isBlank(jsonObject.getString("channelId"))) {
            return false;
        }
        return true;
	}

	/**
	 * 商品上下架
	 */
	@Override
	public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		
		logger.info(SYS_CODE + ".putOrOffGoods.e",jdResponseMessageContentDomain.getContent());
		
		// Expects the content map to carry skuId and state. State "0" takes goods off shelf, "1"
		// shelves them, and any other value changes nothing.
		String content = jdResponseMessageContentDomain.getContent();

		Map<String, Object> contentMap= JdBeanUtil.getJdContentMap(content);
		
		String skuId = null;

		String state = null;

		if (MapUtil.isNotEmpty(contentMap)){
			
			logger.info(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>" + JsonUtil.buildNonEmptyBinder().toJson(contentMap));
			
			// Both skuId and state are taken as the binder's JSON text of the map values, then
			// compared against "0" and "1" downstream.
			skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
			List<String> goodsIds = new ArrayList<>();
			// The single skuId is wrapped in a list because soldOrShelveGoodsByGoodsIds works on
			// lists.
			goodsIds.add(skuId);
			
			state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
			
			//商品上下架
			soldOrShelveGoodsByGoodsIds(goodsIds, state, jdResponseMessageContentDomain);
		}
	}

	/**
	 * 商品添加或删除
	 */
	@Override
	public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		
		String content = jdResponseMessageContentDomain.getContent();

		Map<String, Object> contentMap  =  JdBeanUtil.getJdContentMap(content);
		
		String skuId = null, pageNum = null;

		if (MapUtil.isNotEmpty(contentMap)){
		
			// skuId must be present in a non-empty map; toString on a missing key throws
			// NullPointerException.
			skuId = contentMap.get("skuId").toString();

			// One lookup serves both branches: it rejects duplicate adds for state "1" and
			// supplies the goodsId to delete for state "2".
			GoodsBean goodsBean = getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());

			List<Integer> goodsIds = new ArrayList<>();

			if(goodsBean != null){
				// Deletion is by the internal goodsId, not by the external skuId.
				goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
			}

			logger.error(SYS_CODE + ".addOrRemoveGoods contentMap= " + JsonUtil.buildNonEmptyBinder().toJson(contentMap));
			//商品添加
			//1=商品池新增
			if("1".equals(contentMap.get("state").toString())){

				// State "1" with an existing record is treated as already added and ignored.
				if(null != goodsBean) {
                    logger.error(SYS_CODE + ".addGoods 商品已经存在，skuId= " + skuId);
                    return;
                }

				logger.error(SYS_CODE + ".addGoods skuId= ", skuId);

                addGoodsBySkuId(Long.valueOf(skuId), jdResponseMessageContentDomain);
			//商品删除		
			//2=商品池删除
	        }else if("2".equals(contentMap.get("state").toString())){

                // State "2" for goods never stored locally is logged and ignored, since there is
                // nothing to delete.
                if(null == goodsBean){
                    logger.error(SYS_CODE + ".RemoveGoods 获取goodsBean 失败，skuId= " + skuId);
                    return;
                }

				logger.error(SYS_CODE + ".RemoveGoods goodsIds= ", JsonUtil.buildNonDefaultBinder().toJson(goodsIds));

				//删除商品
			    delGoodsByGoodsIds(goodsIds);
	        }
		}else {
			// Reached when the content decodes to an empty or null map; the raw content is logged
			// for diagnosis.
			logger.error(SYS_CODE + ".addOrRemoveGoods 京东返回消息内容错误，content= "+ content);
		}
	}

	/**
	 * 商品变价
	 */
	@Override
	public String updateGoodsPrice(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		return "SUCCESS";
	}
	
	

	private void delGoodsByGoodsIds(List<Integer> goodsIds) {
		logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
		// An empty list means no route call.
		if(ListUtil.isEmpty(goodsIds)){
			return;
		}
		Map<String,Object> params = new HashMap<>();
		try {
			
			params.put("goodsIds", goodsIds);
			logger.error(SYS_CODE + ".deletePromotioneToGoods.maps:",JsonUtil.buildNormalBinder().toJson(params));
	        // Deletion goes through the same route used for off-shelf.
	        this.getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);
	        
		} catch (Exception e) {
			// The failure is logged and rethrown as ApiException wrapping the cause, so callers
			// see the deletion fail.
			logger.error(SYS_CODE + ".delGoodsByGoodsIds:删除失败", e.getMessage());
			throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
		}
	}
	
	private void addGoodsBySkuId(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
	}

	/**
	 * 商品池上架或下架
	 * @param jdSkuIds
	 */
	private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuIds, String type, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		
		// Both guards return quietly with a log, so a blank state from putOrOffGoods does nothing.
		if(ListUtil.isEmpty(jdSkuIds)){
			logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:参数为空", jdSkuIds+"==="+type);
			return;
		}

		if(StringUtils.isBlank(type)){
			logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:参数为空", jdSkuIds+"==="+type);
			return;
		}
		
		// goodsIds accumulates across iterations and the route is called inside the loop. For
		// skuNos [a, b], the first call sends [idA] and the second sends [idA, idB].
		List<Integer> goodsIds = new ArrayList<>();
		for(String skuNo : jdSkuIds){
			//获取商品信息
			GoodsBean goodsBean = getGoodsBySkuNo(skuNo, jdResponseMessageContentDomain.getDisChannel());
			// SKUs with no local record are skipped and the loop goes on with the rest.
			if(goodsBean == null){
				logger.error(SYS_CODE + ".contentMap---------------" + JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
				continue;
			}
			
			goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
			
			logger.info(SYS_CODE + ".contentMap==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds));
			
	        if(ListUtil.isNotEmpty(goodsIds)) {
	            Map<String,Object> params  = new HashMap<>();
	            try {
	                /*
	        		* 商品上/下架-批量
	        		* 参数JSON：{
				 	*							"goodsIds":[282363]   商城商品ID
				 	*				}
	        		*/
	            	params.put("goodsIds", goodsIds);

	            	// "0" goes to the sold-out route and "1" to the shelve route. Other values
	            	// send nothing, but the loop still continues.
	            	if("0".equals(type)){ //下架操作
						logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps:",JsonUtil.buildNormalBinder().toJson(params));
						this.getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);

	            	}else if("1".equals(type)){ //上架操作
						logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.mapStr:",JsonUtil.buildNormalBinder().toJson(params));
		                this.getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
	                }

	            } catch (Exception e) {
					// A route exception stops the loop, and ApiException carries it to the caller;
					// ids after the failing one are not processed.
					logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:上/下架失败", e.getMessage());
					throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
	            }
	        }
		}
	}

    @Override
	public String updateGoodsSku(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
		return "SUCCESS";
		
	}


	
	/**
	 * 更新商品信息
	 * @param jdJcpGoodsInfo
	 * @param tenantCode
	 * @explain EditSkuDomain editSkuDomain goodsCode、spuCode对应的是rs_goods表
	 * skuCode对应的是rs_sku表
	 */
	public String updateJcqGoodsInformation(ApiSkuDetail jdJcpGoodsInfo, GoodsBean goodsBean, String tenantCode, String pntreeCode, String skuId) {
		
		EditSkuDomain editSkuDomain = new EditSkuDomain(); 
		// Only the first image path becomes the picture; with no images, dataPic stays unset.
		if(!ListUtil.isEmpty(jdJcpGoodsInfo.getImageInfos())) {
			editSkuDomain.setDataPic(jdJcpGoodsInfo.getImageInfos().get(0).getPath());
		}
		// 更新商品上下架
		if(!Objects.isNull(jdJcpGoodsInfo.getSkuBaseInfo().getSkuStatus())) {
			soldJcqOrShelveGoodsByGoodsIds(skuId, jdJcpGoodsInfo.getSkuBaseInfo().getSkuStatus());
		}
		RsResourceGoodsDomain rsResourceGoods = null;
		if(goodsBean != null) {
			rsResourceGoods = goodsBean.getRsResourceGoods();
			// 增加判断避免更新goodscode和spucode为空
			if(rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
				editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
			}
		}
		// A null categoryId becomes an empty classtree code rather than the text "null".
		editSkuDomain.setClasstreeCode(jdJcpGoodsInfo.getSkuBaseInfo().getCategoryId() == null ? "" : jdJcpGoodsInfo.getSkuBaseInfo().getCategoryId().toString());
		editSkuDomain.setPntreeCode(pntreeCode);
		editSkuDomain.setTenantCode(tenantCode);
		// Stock and supply are fixed at 999 and the price is left unset; price changes arrive
		// through the separate price message path.
		editSkuDomain.setGoodsNum(new BigDecimal("999"));
		editSkuDomain.setGoodsNum(new BigDecimal("999"));
		editSkuDomain.setPricesetNprice(null);
		// The remote skuId is used as goodsNo, goodsEocode and skuNo, which ties the local record
		// to the remote SKU.
		editSkuDomain.setGoodsNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsType("40");
		editSkuDomain.setGoodsPro("11");
		editSkuDomain.setGoodsEocode(String.valueOf(jdJcpGoodsInfo.getSkuId()));
		editSkuDomain.setTenantCode(editSkuDomain.getTenantCode());
		editSkuDomain.setGoodsNum(new BigDecimal("999"));
		editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		editSkuDomain.setGoodsNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsEocode(String.valueOf(jdJcpGoodsInfo.getSkuId()));
		editSkuDomain.setSkuNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
		Map<String, Object> goodsparamMap = new HashMap<>();
		// The edit is serialised with the non-null binder before being placed under
		// "editSkuDomain".
		goodsparamMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
		String resultGoods = null;
    	try {
    		logger.info(SYS_CODE+ ".updateJcqGoodsInformation,请求参数:"+ JSONObject.toJSONString(goodsparamMap));
    		// Any response from the route counts as success. Only an exception turns the result
    		// into "ERROR".
    		resultGoods = (String)this.getInternalRouter().inInvoke(RESOURCE_UPDATE_CODE, goodsparamMap);
    		logger.info(SYS_CODE + ".updateJcqGoodsInformation."+RESOURCE_UPDATE_CODE+editSkuDomain.getSkuId()+"更新商品result:", resultGoods);
    	}catch (Exception e) {
    		logger.error(SYS_CODE+ ".updateJcqGoodsInformation."+ editSkuDomain.getSkuId() +"更新商品异常" , e);
    		return "ERROR";
    	}
		return "SUCCESS";
	}
	
	

    /**
     * 商品上下架
     * @param skuNo
     * @param type
     */
    private void soldJcqOrShelveGoodsByGoodsIds(String skuNo, Integer type) {
    	// Uses the same sold-out and shelve routes as soldOrShelveGoodsByGoodsIds, but for one
    	// skuNo with an Integer status.
    	List<Integer> goodsIds = new ArrayList<>();
		GoodsBean goodsBean = getJcqGoodsBySkuNo(skuNo, null);
		// A missing record is logged and the status change is skipped without error.
		if (goodsBean == null) {
			logger.error(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.goodsBean---------------" + JsonUtil.buildNonEmptyBinder().toJson(goodsBean) + ",skuNo:"+skuNo);
			return;
		}
		goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
		logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.goodsBean==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds) + ",skuNo:"+skuNo);

		if (ListUtil.isNotEmpty(goodsIds)) {
			Map<String, Object> params = new HashMap<>();
			try {
				/*
				 * 商品上/下架-批量 参数JSON：{ "goodsIds":[282363] 商城商品ID }
				 */
				params.put("goodsIds", goodsIds);

				// The Integer is compared through String.valueOf, so a status of 0 maps to
				// off-shelf and 1 to shelve. A null status becomes "null" and matches neither
				// branch.
				if ("0".equals(String.valueOf(type))) { // 下架操作
					logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.params:",JsonUtil.buildNormalBinder().toJson(params) + ",skuNo:"+skuNo);
					this.getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);

				} else if ("1".equals(String.valueOf(type))) { // 上架操作
					logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.params:",JsonUtil.buildNormalBinder().toJson(params) + ",skuNo:"+skuNo);
					this.getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
				}

			} catch (Exception e) {
				// As in the list variant, failures are rethrown as ApiException after logging.
				logger.error(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds:上/下架失败,skuNo:"+skuNo, e.getMessage());
				throw new ApiException(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.ex", e);
			}
		}
	}
	
	private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
		
		// A blank skuNo or null channel returns null without querying, and callers treat that the
		// same as "not found".
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("skuNo", skuNo);
		// Both memberCode and memberCcode are filled from getMemberCcode, and channelCode is sent
		// explicitly as null.
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", null);
		params.put("tenantCode",disChannel.getTenantCode());
		logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));

		// getForObject maps the route result to GoodsBean; a null return means no matching goods.
		return (GoodsBean) getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);
	}
	
	private GoodsBean getJcqGoodsBySkuNo(String skuNo, DisChannel disChannel) {
		
		// Same guard and query as getGoodsBySkuNo; a null channel returns null before any route
		// call.
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("skuNo", skuNo);
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", null);
		params.put("tenantCode",disChannel.getTenantCode());
		logger.info(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));

		return (GoodsBean) getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);
	}
	
	private GoodsBean getGoodsBySkuNoAndOuterSkuId(String skuNo, DisChannel disChannel) {
		
		// Sends the same query as getGoodsBySkuNo; the name does not add any extra parameter.
		if (StringUtils.isBlank(skuNo) || null == disChannel) {
			return null;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("skuNo", skuNo);
		params.put("memberCode", disChannel.getMemberCcode());
		params.put("memberCcode", disChannel.getMemberCcode());
		params.put("channelCode", null);
		params.put("tenantCode",disChannel.getTenantCode());
		logger.info(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));

		return (GoodsBean) getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);
	}
	
	private JdClient getJdClient(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		String tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();

		String channelCode = jdResponseMessageContentDomain.getDisChannel().getChannelCode();

		// The member part of the token key comes from getMemberCcode, matching the lookups above.
		String memberCode = jdResponseMessageContentDomain.getDisChannel().getMemberCcode();
		
		String accessToken =  getToken(tenantCode, channelCode, memberCode);
		
		// keyMap values are cast to String, so a non-string entry throws ClassCastException. A new
		// client is built on each call, with nothing cached.
		String serverUrl = (String)jdResponseMessageContentDomain.getKeyMap().get("serverUrl");
		String appKey = (String)jdResponseMessageContentDomain.getKeyMap().get("appKey");

		String appSecret = (String)jdResponseMessageContentDomain.getKeyMap().get("appSecret");
		
		//实例化jdClient
		JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey,appSecret);

		return client;
	}
	
    public String getToken(DisChannel disChannel) {
		String tenantCode = disChannel.getTenantCode();
		
		String channelCode = disChannel.getChannelCode();
        
        String memberCode = disChannel.getMemberCcode();
        
		// Without tenant and channel codes no cache key can be formed, so null is returned.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			return null;
		}

		if (StringUtils.isBlank(memberCode)) {
			// A blank member code becomes "". For channel "C1", no member and tenant "T1", the key
			// is "C1--T1" rather than one containing "null".
			memberCode = "";
		}
		
		// Tokens are read from the remote cache map "DisOauthToken-channelCode", keyed
		// channel-member-tenant.
		String tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode", 
				channelCode +"-"+ memberCode +"-"+ tenantCode);
		// A missing cache entry or an unparseable token both yield null, so callers get null
		// rather than an exception.
		if (StringUtils.isBlank(tokenStr)) {
			return null;
		}
		DisOauthToken disOauthToken = JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
		if (null == disOauthToken) {
			return null;
		}
		return disOauthToken.getOauthTokenToken();
    }
   
}
