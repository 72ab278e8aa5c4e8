package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopdz.VopAddressConvertFourAreaByDetailStrRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetGiftInfoSkuListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuListPageRequest;
import com.jd.open.api.sdk.response.vopdz.VopAddressConvertFourAreaByDetailStrResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetGiftInfoSkuListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPutThread;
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
	
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
	
	protected static Map<String, Object> brandMap=new HashMap<>();
	
	/**
	 * Reads skuId and the address ids from param before any check. A missing key throws
	 * NullPointerException. A non-numeric id throws NumberFormatException. townId is required here
	 * as well.
	 */
	private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getGiftInfoSkuList.OpenRpcResult getGiftInfoSkuList(JdClient client,DisChannel disChannel, Map<String, Object> param){
		String skuId = param.get("skuId").toString();//商品编号skuId是商品唯一表示，如：100090250290 *必填*
		Long provinceId =Long.valueOf((String) param.get("provinceId"));// 一级地址id *必填*
		Long cityId = Long.valueOf((String) param.get("cityId"));// 二级地址id *必填*
		Long countyId = Long.valueOf((String) param.get("countyId"));// 三级地址id *必填*
		Long townId = Long.valueOf((String) param.get("townId"));
		logger.error(SYS_CODE + "getSimilarSkuList .skuId", skuId);
		if (null == client) {
			logger.error(SYS_CODE + "getGiftInfoSkuList 获取京东客户端失败！", client);
			return null;
		}
		if (StringUtils.isBlank(skuId)) {
			logger.error(SYS_CODE + "getGiftInfoSkuList skuId 参数错误", skuId);
			return null;
		}

		VopGoodsGetGiftInfoSkuListRequest request = new VopGoodsGetGiftInfoSkuListRequest();
		request.setSkuId(skuId);// 商品编号skuId是商品唯一表示，如：100090250290 *必填*
		request.setProvinceId(provinceId);// 一级地址id *必填*
		request.setCityId(cityId);// 二级地址id *必填*
		request.setCountyId(countyId);// 三级地址id *必填*
		request.setTownId(townId);
		VopGoodsGetGiftInfoSkuListResponse response = null;
		try {

			// Call failures are printed and turned into a null return, the same as an absent
			// response. The result is returned even when it reports no success.
			response = client.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == response) {
			return null;
		}
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getGiftInfoSkuList.OpenRpcResult openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getGiftInfoSkuList openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
		return openRpcResult;
	}
	
	
	/**
	 * skuIds is passed as one string straight to the request. Blank input or no client gives null.
	 */
	protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult queryCheckSaleGoods(
			JdClient client, String skuIds) {

		logger.error(SYS_CODE + "queryCheckSaleGoods .skuIds", skuIds);
		if (null == client) {
			logger.error(SYS_CODE + "queryCheckSaleGoods 获取京东客户端失败！", client);
			return null;
		}
		if (StringUtils.isBlank(skuIds)) {
			logger.error(SYS_CODE + "queryCheckSaleGoods skuIds 参数错误", skuIds);
			return null;
		}
		VopGoodsCheckSkuSaleListRequest request = new VopGoodsCheckSkuSaleListRequest();
		request.setSkuId(skuIds);
		try {
			VopGoodsCheckSkuSaleListResponse response = client.execute(request);
			if (null == response) {
				logger.error(SYS_CODE + "queryCheckSaleGoods 查询京东vop商品可售性接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(response));
				return null;
			}
			OpenRpcResult openRpcResult = response.getOpenRpcResult();
			// Unlike queryJdvopGoodsDetailInfo, a failed or null result is logged but still
			// returned, so callers must check getSuccess themselves.
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + "queryCheckSaleGoods 查询京东vop商品可售性接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			}
			logger.error(SYS_CODE + "queryCheckSaleGoods openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return openRpcResult;
		} catch (Exception e) {
			logger.error(SYS_CODE + "queryCheckSaleGoods ", e);
		}
		return null;
	}
	
	/**
	 * Returns the result only when it is present and successful. All other outcomes, including
	 * exceptions, give null.
	 */
	protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult queryJdvopGoodsDetailInfo(
			JdClient client, String skuId) {

		if (null == client) {
			logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 获取京东客户端失败！", client);
			return null;
		}
		if (StringUtils.isBlank(skuId)) {
			logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo skuId 参数错误", skuId);
			return null;
		}
		VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
		// A skuId that is not numeric throws here and is caught below, giving null.
		request.setSkuId(Long.valueOf(skuId));
		try {
			VopGoodsGetSkuDetailInfoResponse response = client.execute(request);
			if (null == response) {
				logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(response));
				return null;
			}
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult = response.getOpenRpcResult();
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
				return null;
			}
			return openRpcResult;
		} catch (Exception e) {
			logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo ", e);
		}
		return null;
	}
	
	
	
	
	
	/**
	 * Pulls every SKU id in the pool with the price flag set, so paging queues no send jobs, then
	 * re-prices each SKU and pushes an edit only when the stored price or sale price differs.
	 */
	protected void synJdVopPrice(DisChannel disChannel, JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo, PoolSkubean poolSkubean) throws Exception {
			List<Long> vopJdSkuIds=getJdVopSkuIds(client,poolInfo,disChannel,null, poolSkubean, true);
			if(ListUtil.isEmpty(vopJdSkuIds)) {
				logger.error(SYS_CODE + ".synJdVopPrice.vopJdSkuIds",poolInfo.getBizPoolId()+"="+poolInfo.getName());
				return;
			}
			List<GetSellPriceGoodsResp> jdVopSellPriceInfo=null;
			for(Long vopJdSkuId:vopJdSkuIds) {
				RsSkuDomain goodsBean=getSkuBySkuNo(vopJdSkuId.toString(),disChannel);
				if(null == goodsBean) {
					logger.error(SYS_CODE + ".synJdVopPrice.goodsBean",vopJdSkuId.toString());
					continue;
				}
				// Missing stored prices are set to zero so the compareTo checks below cannot
				// throw. Any nonzero price from the service then counts as a change.
				if(null==goodsBean.getPricesetNprice()) {
					goodsBean.setPricesetNprice(BigDecimal.ZERO);
				}
				if(null==goodsBean.getPricesetAsprice()) {
					goodsBean.setPricesetAsprice(BigDecimal.ZERO);
				}
				jdVopSellPriceInfo=getJdVopSellPrice(client,vopJdSkuId.toString());
				// Only element 0 of the price list is read. A null list, or a zero salePrice or
				// jdPrice, skips this SKU. An empty list would throw here, and so would a null
				// price field.
				if(null == jdVopSellPriceInfo || jdVopSellPriceInfo.get(0).getSalePrice().compareTo(BigDecimal.ZERO)==0||
				jdVopSellPriceInfo.get(0).getJdPrice().compareTo(BigDecimal.ZERO)==0) {
					logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo",vopJdSkuId.toString());
					continue;
				}
				
				
				// A null from makePrice ends the whole run with a return, not a continue, so the
				// SKUs after this one are not re-priced in this call.
				BigDecimal newPrice=makePrice(jdVopSellPriceInfo,client,vopJdSkuId.toString());
				if(null==newPrice) {
					logger.error(SYS_CODE + ".synJdVopPrice.makePrice",vopJdSkuId.toString());
					return;
				}
				
				
				// The edit is skipped only when both the computed price and the sale price match
				// what is stored. For example, stored 10.00/12.00 against new 10.00/12.50 still
				// sends the edit.
				if(goodsBean.getPricesetNprice().compareTo(newPrice)==0&&
						goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice())==0) {
					logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice",vopJdSkuId.toString()+"="+jdVopSellPriceInfo.get(0).getJdPrice());
					continue;
				}
				EditSkuDomain editSkuDomain = new EditSkuDomain();
				editSkuDomain.setSkuId(goodsBean.getSkuId());
				editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
				editSkuDomain.setSkuCode(goodsBean.getSkuCode());
				editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
				editSkuDomain.setPricesetNprice(newPrice);
				editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
				editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
				editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
				editSkuDomain.setMemberCode(disChannel.getMemberCode());
				editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
				editSkuDomain.setTenantCode(disChannel.getTenantCode());
				String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
				logger.error(SYS_CODE + ".synJdVopPrice.info",json);
				// A failed update is logged and the loop goes on, so one bad SKU does not stop the
				// rest.
				try {
					Map<String, Object> updateMap = new HashMap<>();
					updateMap.put("editSkuDomain", json);
				
					getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
				
				} catch (Exception e) {
					logger.error(SYS_CODE + ".synJdVopPrice.e", e);
				}

			}
			
	}

	// 直接返回salePrice
	private BigDecimal getSalePrice(BigDecimal salePrice,BigDecimal jdPrice) {
		return salePrice;
		
	}
	
	
	/**
	 * Walks the pool page by page, starting at page 1. The loop bound grows with pageIndex, so
	 * paging stops only when a page adds no new id or a call fails. Returns null when there are no
	 * connection keys, otherwise the ids gathered so far.
	 */
	private List<Long> getJdVopSkuIds(JdClient client,GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel,String tenantCode, PoolSkubean oldpoolSkubean, boolean price) throws Exception {
		if(null==oldpoolSkubean||MapUtil.isEmpty(oldpoolSkubean.getKeymap())) return null;
		List<Long> skuIds=new ArrayList<>();
		int pageIndex=1;
		String serverUrl=(String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey=(String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret=(String) oldpoolSkubean.getKeymap().get("appSecret");
		// The token and client are rebuilt on every page, so the passed-in client is only a
		// parameter slot. The last client built is handed on to the send jobs.
		for(int i=0;i<pageIndex;i++) {
			String accessToken=getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
			VopGoodsGetSkuListPageRequest getSkuListPageRequest=new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(pageIndex);
			VopGoodsGetSkuListPageResponse getSkuListPageResponse=client.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult=getSkuListPageResponse.getOpenRpcResult();
			// On a missing or failed page, the ids already collected are returned rather than
			// null, so callers get partial results.
			if(null==getSkuListResult){
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult",getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if(!getSkuListResult.getSuccess()){
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess",poolInfo.getBizPoolId()+"="+poolInfo.getName()+"="+pageIndex+"="+getSkuListResult.getResultMessage());
				return skuIds;
			}
			pageIndex++;
			List<Long> items=getSkuListResult.getResult().getItems();
			List<Long> newitems=new ArrayList<>();
			boolean flag=false;
			if(ListUtil.isNotEmpty(items)) {
				for(Long item:items) {
					// The contains check is linear, so each page costs time proportional to ids
					// seen so far. It also makes a page that repeats earlier ids count as the end
					// of the pool.
					if(!skuIds.contains(item)) {
						skuIds.add(item);
						newitems.add(item);
						flag=true;
					}
				}
			}
			if(flag==false) {
				return skuIds;
			}
				
			// When price is false, each page's new ids are queued as a separate SendDataPutThread
			// job, so send work starts before paging finishes.
			if(price==false) {
				List<PoolSkubean> poolSkubeanList=new ArrayList<>();
				PoolSkubean poolSkubean=new PoolSkubean();
				poolSkubean.setDisChannel(disChannel);
				poolSkubean.setPoolInfo(poolInfo);
				poolSkubean.setTenantCode(tenantCode);
				poolSkubean.setClient(client);
				poolSkubean.setItems(newitems);
				poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
				// brandMap is static and the same instance goes into every job, so all jobs and
				// instances share one map.
				poolSkubean.setBrandMap(brandMap);
				Map<String, String> inClasstreeCode =DisUtil.getRemotMapAll("inClasstreeCodeKey");
				poolSkubean.setInClasstreeCode(inClasstreeCode);
				poolSkubeanList.add(poolSkubean);
				getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
			}
			
			
			
		}
		
		return skuIds;
	}
	
	
	
	/**
	 * Same paging and dedupe rules as getJdVopSkuIds, but new ids are queued on the Ex send
	 * service with SendDataExPutThread.
	 */
	private List<Long> getJdVopSkuIdsEx(JdClient client,GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel,String tenantCode, PoolSkubean oldpoolSkubean, boolean price) throws Exception {
		if(null==oldpoolSkubean||MapUtil.isEmpty(oldpoolSkubean.getKeymap())) return null;
		List<Long> skuIds=new ArrayList<>();
		int pageIndex=1;
		String serverUrl=(String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey=(String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret=(String) oldpoolSkubean.getKeymap().get("appSecret");
		for(int i=0;i<pageIndex;i++) {
			String accessToken=getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
			VopGoodsGetSkuListPageRequest getSkuListPageRequest=new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(pageIndex);
			VopGoodsGetSkuListPageResponse getSkuListPageResponse=client.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult=getSkuListPageResponse.getOpenRpcResult();
			if(null==getSkuListResult){
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult",getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if(!getSkuListResult.getSuccess()){
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess",poolInfo.getBizPoolId()+"="+poolInfo.getName()+"="+pageIndex+"="+getSkuListResult.getResultMessage());
				return skuIds;
			}
			pageIndex++;
			List<Long> items=getSkuListResult.getResult().getItems();
			List<Long> newitems=new ArrayList<>();
			boolean flag=false;
			if(ListUtil.isNotEmpty(items)) {
				for(Long item:items) {
					if(!skuIds.contains(item)) {
						skuIds.add(item);
						newitems.add(item);
						flag=true;
					}
				}
			}
			if(flag==false) {
				return skuIds;
			}
				
			if(price==false) {
				List<PoolSkubean> poolSkubeanList=new ArrayList<>();
				PoolSkubean poolSkubean=new PoolSkubean();
				poolSkubean.setDisChannel(disChannel);
				poolSkubean.setPoolInfo(poolInfo);
				poolSkubean.setTenantCode(tenantCode);
				poolSkubean.setClient(client);
				poolSkubean.setItems(newitems);
				poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
				poolSkubean.setBrandMap(brandMap);
				Map<String, String> inClasstreeCode =DisUtil.getRemotMapAll("inClasstreeCodeKey");
				poolSkubean.setInClasstreeCode(inClasstreeCode);
				poolSkubeanList.add(poolSkubean);
				getSendDataExService().addPutPool(new SendDataExPutThread(getSendDataExService(), poolSkubeanList));
			}
			
			
			
		}
		
		return skuIds;
	}
	
	
	
	/***
	 * 根据收货地址查询四级地址
	 */
	public QueryAreaFourIdOpenResp getAreaByDetailStr(JdClient client, String detailStr) {
		com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.OpenRpcResult openRpcResult=null;
		QueryAreaFourIdOpenResp addressInfo = null;
		long time1=0;
		try {
			VopAddressConvertFourAreaByDetailStrRequest request = new VopAddressConvertFourAreaByDetailStrRequest();
			request.setAddressDetailStr(detailStr);
			time1=System.currentTimeMillis();
			logger.error("getAreaByDetailStr.time.start",time1);
			VopAddressConvertFourAreaByDetailStrResponse response = client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult"+detailStr, JsonUtil.buildNormalBinder().toJson(openRpcResult));
			if( null == openRpcResult){
				logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult",response.getMsg());
				return null;
			}
			if(!openRpcResult.getSuccess()){
				logger.error(SYS_CODE + "getAreaByDetailStr.getSuccess",openRpcResult.getResultMessage());
				return null;
			}
			addressInfo=openRpcResult.getResult();
			// A missing town id becomes 0, so callers always get a non-null townId from a
			// successful lookup.
			if(null==addressInfo.getTownId()){
				addressInfo.setTownId(0L);
			}
		} catch (Exception e) {
			// time1 stays 0 if the failure happens before the call, so this logs the full epoch
			// millis, not an elapsed time.
			logger.error("getAreaByDetailStr.request.time",System.currentTimeMillis()-time1);
			logger.error(SYS_CODE + "dgetAreaByDetailStr.异常", e);
			logger.error(SYS_CODE + "dgetAreaByDetailStr.异常1", e.getCause());
			e.printStackTrace();
			return null;
		}
		return addressInfo;
	}

}
