package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.sellercat.ShopCategory;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopdz.VopAddressConvertFourAreaByDetailStrRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuListPageRequest;
import com.jd.open.api.sdk.response.vopdz.VopAddressConvertFourAreaByDetailStrResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsBrand;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
	protected static Map<String, Object> brandMap = new HashMap<>();
	/**
	 * 分页获取商品池的skuIds，并将每页新增的sku放入发送队列
	 * @param client
	 * @param poolInfo
	 * @param disChannel
	 * @param tenantCode
	 * @param oldpoolSkubean
	 * @param isall
	 * @return
	 */
	private List<Long> getJdVopSkuIds(final JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel, String tenantCode, PoolSkubean oldpoolSkubean, boolean isall) throws Exception {

		// Without stored credentials no client can be built, so null is returned here, unlike the
		// empty list returned when a page call fails.
		if(null == oldpoolSkubean || MapUtil.isEmpty(oldpoolSkubean.getKeymap())){
			return null;
		}
		List<Long> skuIds = new ArrayList<Long>();
		int i = 1;
		String serverUrl = (String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret = (String) oldpoolSkubean.getKeymap().get("appSecret");

		// The bound i grows by one for every page that adds at least one new sku. Paging therefore
		// continues until a call fails or a page brings nothing new. For example, if pages 1 and 2
		// add skus and page 3 repeats them, the loop runs three times.
		for (int page = 0; page < i; page++) {

			// A token is fetched and a fresh client is built on every page. The client passed in
			// as a parameter is not used for paging.
			String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			// 创建API调用客户端
			JdClient client1 = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

			VopGoodsGetSkuListPageRequest getSkuListPageRequest = new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(i);

			VopGoodsGetSkuListPageResponse getSkuListPageResponse = client1.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));

			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult = getSkuListPageResponse.getOpenRpcResult();
			// A missing or unsuccessful result ends paging early. The caller then gets only the
			// skus collected so far, not an error.
			if (null == getSkuListResult) {
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult", getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if (!getSkuListResult.getSuccess()) {
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess", poolInfo.getBizPoolId() + "="
						+ poolInfo.getName() + "=" + i + "=" + getSkuListResult.getResultMessage());
				return skuIds;
			} else {
				i++;

				List<Long> items = getSkuListResult.getResult().getItems();

				List<Long> newitems = new ArrayList<Long>();

				boolean add = false;
				if (ListUtil.isNotEmpty(items)) {
					for (Long long1 : items) {
						// Skus already seen on earlier pages are skipped. newitems holds only this
						// page's additions, so each sku is queued at most once per call.
						if (!skuIds.contains(long1)) {

							skuIds.add(long1);
							newitems.add(long1);
							add = true;
						}
					}
				}
				// A page with no new skus is the stop condition. This also covers an empty page
				// and a page that only repeats earlier ids.
				if (!add) {
					return skuIds;
				}
				// In incremental mode each page's new skus are handed to the send queue at once,
				// instead of waiting for the full list. In full mode only the collected ids are
				// returned.
				if (!isall) {

					List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();

					PoolSkubean poolSkubean = new PoolSkubean();

					poolSkubean.setDisChannel(disChannel);
					poolSkubean.setPoolInfo(poolInfo);
					poolSkubean.setTenantCode(tenantCode);
					poolSkubean.setClient(client1);
					poolSkubean.setItems(newitems);
					poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
					// The shared static brandMap is passed along with each batch, so every queued
					// batch sees the same map.
					poolSkubean.setBrandMap(brandMap);
					// The class tree mapping is read from the remote cache again for every page.
					// Each batch therefore carries the mapping as it stood when that page was
					// queued.
					Map<String,String> inClasstreeCode = DisUtil.getRemotMapAll("inClasstreeCodeKey");
					poolSkubean.setInClasstreeCode(inClasstreeCode);
					poolSkubeanList.add(poolSkubean);

					getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
				}
			}
		}
		return skuIds;
	}

	/**
	 * 根据详情地址获取4级地址
	 * @param client
	 * @param addressDetail
	 * @return
	 */
	public QueryAreaFourIdOpenResp getAreaByDetailStr(JdClient client, String addressDetail) {
		com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.OpenRpcResult openRpcResult = null;
		QueryAreaFourIdOpenResp  addressInfo = null;
		try{
			VopAddressConvertFourAreaByDetailStrRequest request = new VopAddressConvertFourAreaByDetailStrRequest();
			request.setAddressDetailStr(addressDetail);
			VopAddressConvertFourAreaByDetailStrResponse response = client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult"+addressDetail,JsonUtil.buildNormalBinder().toJson(openRpcResult));
			if (null == openRpcResult) {
				logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult", response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + "getAreaByDetailStr.getSuccess",  openRpcResult.getResultMessage());
				return null;
			}
			
			addressInfo = openRpcResult.getResult();
			// A missing town id is replaced with 0. Callers always get a value for the fourth
			// address level when the lookup succeeds.
			if(null == addressInfo.getTownId()){
				addressInfo.setTownId(0l);
			}
			return addressInfo;
		}catch (Exception e) {
			logger.error(SYS_CODE + "getAreaByDetailStr.异常", e);
			return null;
		}
	}
	
	
	/**
	 * 获取goodsResp
	 * @param client
	 * @param skuId
	 * @return
	 * @throws Exception
	 */
	protected GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp( JdClient client, Long skuId) throws Exception {

		VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
		request.setSkuId(skuId);
		VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = client.execute(request);
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult getSkuDetailResult = getSkuDetailResponse
				.getOpenRpcResult();
		// A missing or unsuccessful result returns null rather than throwing. Only the client call
		// itself can raise an exception out of this method.
		if (null == getSkuDetailResult) {
			logger.error(SYS_CODE + "getSkuPoolInfoGoodsResp.openRpcResult", getSkuDetailResponse.getMsg());
			return null;
		}
		if (!getSkuDetailResult.getSuccess()) {
			logger.error(SYS_CODE + ".getSkuPoolInfoGoodsResp.getSuccess", getSkuDetailResult.getResultMessage());
			return null;
		}
		return getSkuDetailResult.getResult();

	}

	/** 
	* 方法描述：组装商品分类接口的发送参数
	* @param channelApiCode     发送的接口的编码
	* @param disChannel         接口对应的渠道Domian类
	* @param sendParam   发送的参数
	* @param configMap          调用接口的一些配置项集合
	* @param param
	* @return 
	*/
	@Override
	public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// All four inputs must be present and non-empty; otherwise null is returned and nothing is
		// sent.
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)){
			return null;
		}
		// The token is added before branching, so every class request carries it.
		sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
				disChannel.getMemberCode()));
		// The query-style class calls send a fixed field list instead of mapped parameters.
		if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode) || "cmc.disGoods.querySendClass".equals(channelApiCode)){
			List<String> fieldsList = new ArrayList<String>();
			defParam(fieldsList);
			sendParam.put("fields", fieldsList);
			// The generic signing keys are removed from both branches, so the request holds only
			// the token and the business fields.
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			return sendParam;
		}else{
			List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
			if (ListUtil.isEmpty(apiparamList)) {
				return sendParam;
			}
			for (DisChannelApiparam disChannelApiparam : apiparamList) {
				// For save and update, a parent id of "0" is sent unchanged. Any other parent id
				// is looked up and sent as the channel's category id, not the local one.
				if(("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsClass".equals(channelApiCode))  && "pid".equals(disChannelApiparam.getChannelApiparamKey())){
					String parentId = (String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
					if(!parentId.equals("0")){
						String jdParentId = getCategoryId((String) param.get("tenantCode"), (String) param.get("memberCode"), (String) param.get("channelCode"), parentId);
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), jdParentId);
					}else{
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), parentId);
					}
				}else{
					
					// Every other configured key is removed and put back with the same value,
					// which keeps it in the map. A key that was absent ends up mapped to null.
					sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
				}
			}
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			logger.error(SYS_CODE + ".send");
		}
		return sendParam;

	}
	/**
	 * 发送商品分类信息
	 * @param channelApiCode     发送的接口的编码
	 * @param disChannel         接口对应的渠道Domian类
	 * @param sendhttpParam   发送的参数
	 * @param configMap          调用接口的一些配置项集合
	 * @param param
	 * @return
	 */
	@Override
	public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Missing inputs are reported as the plain string "ERROR", the same value used for failed
		// calls.
		if(null == disChannel || null == sendhttpParam || null == configMap){
			return "ERROR";
		}
		String json = null;
		Map<String, Object> jsonToMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if(!"0".equals(jsonToMap.get("code")) || 0 == jsonToMap.size()){
			// For save calls, a failure response is followed by getSendGoodsClass. A result of
			// "SUCCESS" there is accepted as success.
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
				String sendGoodsClass = getSendGoodsClass(param, disChannel.getMemberCode(), disChannel.getTenantCode());
				if("SUCCESS".equals(sendGoodsClass)){
					return "SUCCESS";
				}
			}
			return "ERROR";
		}else{
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
				String data = (String) jsonToMap.get("data");
				Map<String, Object> dataMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
				Map<String, Object> resultaMap = (Map<String, Object>) dataMap.get("result");
				if(null == resultaMap){
					logger.error(SYS_CODE+".sendComSaveGoodsClass.resultaMap",sendhttpParam.toString()+"=="+configMap.toString()+"==="+"====="+json);
					// A duplicate-name rejection is resolved the same way: the existing class is
					// looked up instead of being reported as an error.
					if("-3".equals(dataMap.get("code")) && ((String) dataMap.get("msg")).contains("已经存在相同名称的同级分类，请检查后重试")){
						String sendGoodsClass = getSendGoodsClass(param, (String) param.get("memberCode"), (String) param.get("tenantCode"));
						if("SUCCESS".equals(sendGoodsClass)){
							return "SUCCESS";
						}
						return "ERROR";
					}
					return (String) dataMap.get("msg");
				}
				String id = (String) resultaMap.get("id");
				// The new channel id is stored against the local class code, so later lookups can
				// map between them.
				saveClassDictionary(disChannel, (String) param.get("memberCode"), ((RsGoodsClassDomain)param.get("rsGoodsClassDomain")).getGoodsClassCode(), id, (String) param.get("tenantCode"));
			}
			if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)){
				RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
				String data = (String) jsonToMap.get("data");
				Map<String, Object> dataMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
				List<ShopCategory> resultaList = (List<ShopCategory>) dataMap.get("result");
				if(ListUtil.isEmpty(resultaList)){
					logger.error(SYS_CODE+".getSendGoodsClass.resultaList",sendhttpParam.toString()+"=="+configMap.toString()+"==="+"====="+json+"*********"+String.valueOf(resultaList));
					return "ERROR";
				}else{
					Map<String, Object> map = new HashedMap();
					for (ShopCategory val : resultaList) {
						// Categories are keyed by their cid as a string, so they can be matched
						// against the local class code.
						map.put(String.valueOf(val.getCid()), val.getName());
					}
					if(null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())){
						// A dictionary entry is written only when the local class code equals one
						// of the returned category ids.
						if(map.containsKey(rsGoodsClassDomain.getGoodsClassCode())){
							saveClassDictionary(disChannel, (String) param.get("memberCode"), rsGoodsClassDomain.getGoodsClassCode(), rsGoodsClassDomain.getGoodsClassCode(), (String) param.get("tenantCode"));
						}
					}
				}
			}
		}
		return "SUCCESS";
	}
	
	/**
	 * These are the category fields requested by the query-style class calls.
	 */
	private void defParam(List<String> fieldsList) {
		fieldsList.add("ID");
		fieldsList.add("PID");
		fieldsList.add("SHOP_CATEGORY_NAME");
		fieldsList.add("SHOP_CATEGORY_LEVEL");
		fieldsList.add("SORT");
	}
	
	
	
	/**
	 * The brand code is looked up by name first. A new brand is saved only when no existing code
	 * is found, so repeated calls with the same name reuse one brand.
	 */
	private static String saveBrand(String brandName, String tenantCode){
		if(StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brandStr = (String) internalRouter.inInvoke("rs.brand.getBrandByName", mapP);
		RsBrand rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
		if(null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
			return rsBrand.getBrandCode();
		}
		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(brandName);
		rsBrandDomain.setTenantCode(tenantCode);
		Map<String, Object> map1 = new HashMap<>();
		map1.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		// The save call's return value is passed through as the brand code.
		return (String) internalRouter.inInvoke("rs.resource.sendSaveBrand", map1);
	}
	private static Map<String, Object> getBrandAll(String tenantCode){

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke("rs.brand.queryBrandPage", mapP);
		List<RsBrand> brandList = null;
		try {
			SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
			// An empty query result returns null, while an empty or failed conversion returns an
			// empty map. Callers may see either value when no brands exist.
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())){
				return null;
			}
			brandList = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
		} catch (Exception e) {}

		if(ListUtil.isEmpty(brandList)){
			return new HashMap<>();
		}
		Map<String, Object> mapRes = new HashMap<String, Object>();

		// The map is keyed by brand name. If two brands share a name, the later one's code wins.
		for (RsBrand rsBrand : brandList) {
			mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
		}
		return mapRes;
	}
}
