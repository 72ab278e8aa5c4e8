package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdd.QueryPromiseOpenProvider.response.predictSkuPromise.PredictSkuPromiseOpenResp;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.GetStockByIdGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.CheckAreaLimitGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopdd.VopOrderPredictSkuPromiseRequest;
import com.jd.open.api.sdk.request.vopkc.VopGoodsGetNewStockByIdRequest;
import com.jd.open.api.sdk.response.vopdd.VopOrderPredictSkuPromiseResponse;
import com.jd.open.api.sdk.response.vopkc.VopGoodsGetNewStockByIdResponse;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePutThread;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

	private String SYS_CODE="jdvop.DisGoodsServiceImpl";

	protected static Map<String, Object> brandMap = new HashMap<String, Object>();
	
	public String checkGoods(List<CheckGoodsBean> whGoodsBeanList,JdClient client, String areaStr) {
		// Builds a comma-separated SKU list for the batch calls, e.g. codes 100 and 200 give
		// "100,200"; an empty input list gives an empty string.
		String skuNo="";
		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
			if(StringUtils.isNotBlank(skuNo)){
				skuNo+=",";
			}
			skuNo+=whGoodsBean.getSkuEocode();
		}
		//商品状态
		Map<String,GetSkuStateGoodsResp> getSkuState=new HashMap<String, GetSkuStateGoodsResp>();
		Map<String,GetSellPriceGoodsResp> getPriceMap=new HashMap<String, GetSellPriceGoodsResp>();
		Map<String,CheckSkuSaleGoodsResp> checkSkuSaleMap=new HashMap<String, CheckSkuSaleGoodsResp>();
		Map<String,GetStockByIdGoodsResp> jdVopStockMap=new HashMap<String, GetStockByIdGoodsResp>();
		Map<String,CheckAreaLimitGoodsResp> checkAreaLimitListMap=new HashMap<String, CheckAreaLimitGoodsResp>();
		// The address string is resolved once and reused by the stock, area-limit and prediction
		// calls so all of them query the same four-level area.
		QueryAreaFourIdOpenResp areaFourIdOpenResp=getAreaByDetailStr(client, areaStr);
		List<GetSkuStateGoodsResp> skuStateListRequest=getSkuStateListRequest(client, skuNo);
		if(ListUtil.isNotEmpty(skuStateListRequest)){
			for (GetSkuStateGoodsResp getSkuStateGoodsResp : skuStateListRequest) {
				getSkuState.put(String.valueOf(getSkuStateGoodsResp.getSkuId()), getSkuStateGoodsResp);
			}
		}
		// Unlike the other batch calls, stock is requested per bean so each SKU's requested
		// quantity can be sent along with it.
		List<GetStockByIdGoodsResp> jdVopStocks=getJdVopStock(areaFourIdOpenResp, client, whGoodsBeanList);
		if(ListUtil.isNotEmpty(jdVopStocks)){
			for (GetStockByIdGoodsResp jdVopStock : jdVopStocks) {
				jdVopStockMap.put(String.valueOf(jdVopStock.getSkuId()), jdVopStock);
			}
		}
		List<GetSellPriceGoodsResp> jdVopSellPrices=getJdVopSellPrice(client, skuNo);
		if(ListUtil.isNotEmpty(jdVopSellPrices)){
			for (GetSellPriceGoodsResp jdVopSellPrice : jdVopSellPrices) {
				getPriceMap.put(String.valueOf(jdVopSellPrice.getSkuId()), jdVopSellPrice);
			}
		}
		List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsResps=sendCheckSaleGoods(client, skuNo);
		if(ListUtil.isNotEmpty(checkSkuSaleGoodsResps)){
			for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsResps) {
				checkSkuSaleMap.put(String.valueOf(checkSkuSaleGoodsResp.getSkuId()), checkSkuSaleGoodsResp);
			}
		}
		List<CheckAreaLimitGoodsResp> checkAreaLimitGoodsResps=checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);
		if(ListUtil.isNotEmpty(checkAreaLimitGoodsResps)){
			for (CheckAreaLimitGoodsResp checkAreaLimitGoodsResp : checkAreaLimitGoodsResps) {
				checkAreaLimitListMap.put(String.valueOf(checkAreaLimitGoodsResp.getSkuId()), checkAreaLimitGoodsResp);
			}
		}

		// Each remote result only overwrites a field when that SKU appears in the response; beans
		// missing from a response keep whatever value they already had.
		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

			if(MapUtil.isNotEmpty(getSkuState)){
				// Lookups use the SKU code string as sent, while keys were built with
				// String.valueOf of the returned SKU id, so a code with leading zeros or spaces
				// will not match and the field stays unset.
				GetSkuStateGoodsResp getSkuStateGoodsResp=getSkuState.get(whGoodsBean.getSkuEocode());
				if(null != getSkuStateGoodsResp){
					//商品状态
					whGoodsBean.setSkuState(getSkuStateGoodsResp.getSkuState());
				}
			}
			if(MapUtil.isNotEmpty(getPriceMap)){
				GetSellPriceGoodsResp getSellPriceGoodsResp=getPriceMap.get(whGoodsBean.getSkuEocode());
				if(null != getSellPriceGoodsResp){
					//销售价格
					whGoodsBean.setSalePrice(getSellPriceGoodsResp.getSalePrice());
				} 
			}
			if(MapUtil.isNotEmpty(checkSkuSaleMap)){
				CheckSkuSaleGoodsResp checkSkuSaleGoodsResp=checkSkuSaleMap.get(whGoodsBean.getSkuEocode());
				if(null != checkSkuSaleGoodsResp){
					//可售状态
					whGoodsBean.setSaleState(checkSkuSaleGoodsResp.getSaleState());
				}
			}
			if(MapUtil.isNotEmpty(jdVopStockMap)){
				GetStockByIdGoodsResp getStockByIdGoodsResp=jdVopStockMap.get(whGoodsBean.getSkuEocode());
				if(null != getStockByIdGoodsResp){
					whGoodsBean.setGoodsStockNum(getStockByIdGoodsResp.getRemainNum());
					// The numeric stock state type is stored in the fee field, so readers of fee
					// get the state code here (for example 33 becomes 33), not a charge.
					whGoodsBean.setFee(new BigDecimal(String.valueOf(getStockByIdGoodsResp.getStockStateType())));
					// Availability is decided by exact text match on the stock description; any
					// other text, including a null description, yields false.
					whGoodsBean.setFlag("有货".equals(getStockByIdGoodsResp.getStockStateDesc()));

					//库存状态为33、39、40时查询预测送达
					if (33 == getStockByIdGoodsResp.getStockStateType() ||
							39 == getStockByIdGoodsResp.getStockStateType() ||
							40 == getStockByIdGoodsResp.getStockStateType()) {
						skuPromise(areaFourIdOpenResp, client, whGoodsBean);
					}
				}
			}
			if(MapUtil.isNotEmpty(checkAreaLimitListMap)){
				CheckAreaLimitGoodsResp checkAreaLimitGoodsResp=checkAreaLimitListMap.get(whGoodsBean.getSkuEocode());
				if(null != checkAreaLimitGoodsResp){
					//区域限制
					whGoodsBean.setAreaRestrict(checkAreaLimitGoodsResp.getIsAreaRestrict());
				}
			}
		}
		// The same list passed in is mutated and then serialized, so the caller's beans also carry
		// the updated fields.
		return JsonUtil.buildNormalBinder().toJson(whGoodsBeanList);
	}
	 /**
	  * 预测下单
	  * @param checkGoodsBean 预检测对于数据
	  * @return
	  */	
	public String  orderPredictSkuPromise(CheckGoodsBean checkGoodsBean,JdClient client, String areaStr){
		// Returns null when no prediction comes back; a failure inside the prediction call also
		// ends as null rather than an exception.
		QueryAreaFourIdOpenResp areaFourIdOpenResp =getAreaByDetailStr(client,areaStr);

		PredictSkuPromiseOpenResp predictSkuPromiseOpenResp=orderPredictSkuPromise(areaFourIdOpenResp,client,checkGoodsBean);
		if(null == predictSkuPromiseOpenResp){
			return null;
		}

		return predictSkuPromiseOpenResp.getPredictContent();

	}

	/**
	 * 预测下单
	 */
	public void skuPromise(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, CheckGoodsBean checkGoodsBean) {

		PredictSkuPromiseOpenResp predictSkuPromiseOpenResp=orderPredictSkuPromise(areaFourIdOpenResp,client,checkGoodsBean);
		if(null != predictSkuPromiseOpenResp){
			checkGoodsBean.setPredictContent(predictSkuPromiseOpenResp.getPredictContent());
		}
	}
	/**
	 * 分仓库存查询接口
	 * @param areaFourIdOpenResp
	 * @param client
	 * @param whGoodsBeanList
	 * @return
	 */
	private static List<GetStockByIdGoodsResp> getJdVopStock(QueryAreaFourIdOpenResp areaFourIdOpenResp,JdClient client, List<CheckGoodsBean> whGoodsBeanList) {
		// Fully qualified because several SDK packages define a class with this simple name.
		com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult getNewStockResult=null;
		try{
		VopGoodsGetNewStockByIdRequest request=new VopGoodsGetNewStockByIdRequest();
		AreaBaseInfoGoodsReq areaBaseInfoGoodsReq=new  AreaBaseInfoGoodsReq();
		// Without a resolved area no stock request is sent and null is returned, which callers
		// treat like an empty result.
		if(null == areaFourIdOpenResp){
			return null;
		}
		areaBaseInfoGoodsReq.setCityId(areaFourIdOpenResp.getCityId());
		areaBaseInfoGoodsReq.setCountyId(areaFourIdOpenResp.getCountyId());
		areaBaseInfoGoodsReq.setProvinceId(areaFourIdOpenResp.getProvinceId());
		areaBaseInfoGoodsReq.setTownId(areaFourIdOpenResp.getTownId());
		GetStockByIdGoodsReq getStockByIdGoodsReq=new  GetStockByIdGoodsReq();
		getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
		ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs=new ArrayList<SkuNumBaseGoodsReq>();
		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

			SkuNumBaseGoodsReq skuNumBaseGoodsReq=new SkuNumBaseGoodsReq();
			// A SKU code that is not a valid long throws here; the catch below turns that into a
			// null result for the whole batch.
			skuNumBaseGoodsReq.setSkuId(Long.valueOf(whGoodsBean.getSkuEocode()));
			// Missing quantities default to 1 so every SKU still gets a stock answer.
			skuNumBaseGoodsReq.setSkuNumber(null == whGoodsBean.getGoodsNum() ?1:whGoodsBean.getGoodsNum().intValue());
			skuNumBaseGoodsReqs.add(skuNumBaseGoodsReq);
		}
		getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
		request.setGetStockByIdGoodsReq(getStockByIdGoodsReq);
		VopGoodsGetNewStockByIdResponse response =null;
			response =client.execute(request);
			getNewStockResult=response.getOpenRpcResult();
			if(null == getNewStockResult){
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(null == getNewStockResult){
			return null;
		}
		return getNewStockResult.getResult();
	}
	/**
	 * 预测下单
	 * @param areaFourIdOpenResp
	 * @param client
	 * @param checkGoodsBean
	 * @return
	 */
	private PredictSkuPromiseOpenResp orderPredictSkuPromise(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, CheckGoodsBean checkGoodsBean) {
		VopOrderPredictSkuPromiseRequest request=new VopOrderPredictSkuPromiseRequest();
		request.setSkuNum(checkGoodsBean.getGoodsNum());
		request.setSkuId(Long.valueOf(checkGoodsBean.getSkuEocode()));
		request.setCityId(areaFourIdOpenResp.getCityId());
		request.setCountyId(areaFourIdOpenResp.getCountyId());
		request.setProvinceId(areaFourIdOpenResp.getProvinceId());
		request.setTownId(areaFourIdOpenResp.getTownId());
		try {
			VopOrderPredictSkuPromiseResponse response = client.execute(request);
			// A null response or null RPC result also lands in the catch and yields null.
			return response.getOpenRpcResult().getResult();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(SYS_CODE+".orderPredictSkuPromise.request",JsonUtil.buildNormalBinder().toJson(request));
			logger.error(SYS_CODE+".orderPredictSkuPromise.e",e);
		}
		return null;
	}
		
	/**
	 * 获取商品状态
	 * @param client
	 * @param skuNo
	 * @return
	 */
	public String getSkuStateList(JdClient client, String skuNo) {
		List<GetSkuStateGoodsResp> jdVopSkuStateList=getSkuStateListRequest(client, skuNo);
		return JsonUtil.buildNormalBinder().toJson(jdVopSkuStateList);
	}
	
	
	/***
	 * JD更新货品价格,通过匹配货品的skuno(JD skuId)
	 * 匹配到JD销售上架的货品 往中台推送价格
	 * @param client
	 * @param price 价格
	 * @param disChannel 
	 */
	public String getupdatePriceByPrice(DisChannel disChannel,String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo, BigDecimal price) {
		// Returns "ERROR" when the SKU is unknown locally or the price lookup returns null, and
		// "SUCCESS" both when nothing changed and after a push attempt, even if the push failed.
		RsSkuDomain goodsBean=getSkuBySkuNo(skuNo, disChannel);
		if(null == goodsBean){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.goodsBean",skuNo);
			return "ERROR";
		}
		// Null local prices are treated as zero so the comparison below cannot throw on them.
		if(null == goodsBean.getPricesetNprice()){
			goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if(null == goodsBean.getPricesetAsprice()){
			goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}
		List<GetSellPriceGoodsResp> jdVopSellPriceInfo=getJdVopSellPrice(client,skuNo);
		if(null == jdVopSellPriceInfo){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.jdVopSellPriceInfo",skuNo);
			return "ERROR";
		}
		// Only the first returned price entry is used; an empty list here would throw. No update
		// is pushed when the local base price equals the reference price and the supplied price
		// equals the sale price.
		if(0 ==goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice())
				&&0==price.compareTo(jdVopSellPriceInfo.get(0).getSalePrice())){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.PricesetNprice",skuNo+"="+jdVopSellPriceInfo.get(0).getJdPrice());
			return "SUCCESS";
		}
		EditSkuDomain editSkuDomain=new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode()); 
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
		// The sale price fills the net, preferential, sale and base prices, while the reference
		// price becomes the make price.
		editSkuDomain.setPricesetNprice(jdVopSellPriceInfo.get(0).getSalePrice());
		
		editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
		editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetAsprice());
		editSkuDomain.setMemberCode(disChannel.getMemberCode());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setTenantCode(disChannel.getTenantCode());
		String json=JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.error(SYS_CODE+".getupdatePriceByPrice.info",json);
		try {
			Map<String, Object> updateMap =new HashMap<String, Object>();
			updateMap.put("editSkuDomain", json);
			// Push failures are only logged, so the method still reports success.
			getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getupdatePriceByPrice.e",e);
		}
		return "SUCCESS";
	}

	private String syncGoods(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap,
			String bizPoolIdStr) throws Exception {
		// Without a client nothing is synced and "ERROR" is returned.
		if (null == client) {
			return "ERROR";
		}
		List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);

		if (ListUtil.isEmpty(skuPoolList)) {
			//暂无商品信息
			logger.error(SYS_CODE + ".syncGoods.skuPoolList");
			return "SUCCESS";
		}
		logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
		List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
		Map<String, String> inClasstreeCode = new HashMap<String, String>();
		inClasstreeCode = initInClasstreeCode(disChannel);
		// The class-tree mapping is published to the shared cache under a fixed key as well as
		// handed to every pool bean.
		DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
		logger.error(SYS_CODE + ".syncGoods.start==============",
				"===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));
		for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {
			// With a filter string, pools are kept by substring match, so an id that is part of
			// another listed id also passes.
			if (StringUtils.isNotBlank(bizPoolIdStr) && bizPoolIdStr.indexOf(poolInfo.getBizPoolId()) < 0) {
				continue;
			}
			PoolSkubean poolSkubean = new PoolSkubean();
			poolSkubean.setClient(client);
			poolSkubean.setDisChannel(disChannel);
			poolSkubean.setPoolInfo(poolInfo);
			// Every pool bean shares the same static brand map, so changes made by worker threads
			// are visible across pools and later calls.
			poolSkubean.setBrandMap(brandMap);
			poolSkubean.setInClasstreeCode(inClasstreeCode);
			poolSkubean.setKeymap(keymap);

			poolSkubeanList.add(poolSkubean);
		}
		// The pools are queued for asynchronous processing; "SUCCESS" means queued, not finished.
		getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), poolSkubeanList));

		return "SUCCESS";
	}
}
