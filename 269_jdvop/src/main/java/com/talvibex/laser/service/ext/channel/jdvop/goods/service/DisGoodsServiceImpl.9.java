package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.GetCategoryInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.CheckAreaLimitGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.GetSkuImageGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.SkuImageItemGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckAreaLimitListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetCategoryInfoListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSellPriceRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuImageListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuStateListRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckAreaLimitListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetCategoryInfoListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuImageListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuStateListResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsClasstreeDomain;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsClasstree;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsPntree;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdBeanUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

	/**
	 * 查询京东pntreeCode
	 */
	public static String getPntreeCode(String tenantCode) {
		Map<String,Object> mapR = new HashMap<>();
		mapR.put("pntreeName","京东默认");
		mapR.put("tenantCode",tenantCode);

		Map<String,Object> mapP = new HashMap<>();
		mapP.put("map",JsonUtil.buildNormalBinder().toJson(mapR));
		InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);

		List<RsPntree> pntreeList = null;
		try {
			// The router returns JSON. The page wrapper is parsed first, and its list is then
			// re-serialised and parsed again so the elements become RsPntree objects rather than
			// generic maps.
			SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				return null;
			}
			pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
		}catch (Exception e){
		}

		if (ListUtil.isEmpty(pntreeList)){
			return null;
		}
		// Only the first matching pntree is used if several share the name and tenant.
		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * 查询资源树
	 * @param classtreeCode
	 * @param tenantCode
	 */
	private static RsClasstree checkClasstree(String classtreeCode, String tenantCode) {
		Map<String,Object> map1 = new HashMap<>();
		map1.put("tenantCode",tenantCode);
		map1.put("classtreeCode",classtreeCode);
		Map<String,Object> mapP = new HashMap<>();
		mapP.put("map",JsonUtil.buildNormalBinder().toJson(map1));
		RsClasstree rsClasstree = null;
		InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String classtreeStr = (String) internalRouter.inInvoke("rs.rsClasstree.getClasstreeByCode", mapP);
		// This returns null when the router returns nothing parseable for the code, so callers
		// must check for null.
		rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr,RsClasstree.class);
		return rsClasstree;
	}

	/**
	 * 保存资源树
	 * @param cid
	 * @param client
	 * @param disChannel
	 */
	private static Map<String, Object> saveClasstree(String cid, JdClient client, DisChannel disChannel, String pntreeCode) {
		com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.OpenRpcResult openRpcResult = null;
		List<GetCategoryInfoGoodsResp> getCategoryInfoGoodsResps = new ArrayList<>();
		try {
			// The incoming ids are semicolon-separated and are rejoined with commas for the
			// category request, e.g. "1;2;3" becomes "1,2,3". A single id passes through
			// unchanged.
			String[] split = cid.split(";");
			StringBuilder cids = null;
			for (String s : split) {
				if (null == cids){
					cids = new StringBuilder(s);
				}else {
					cids.append(",").append(s);
				}
			}
			VopGoodsGetCategoryInfoListRequest request=new VopGoodsGetCategoryInfoListRequest();
			// String.split always returns at least one element, so cids is never null here, even
			// for an empty string.
			assert null != cids;
			String cidsStr = cids.toString();
			request.setCategoryId(cidsStr);
			VopGoodsGetCategoryInfoListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				return null;
			}
			getCategoryInfoGoodsResps = openRpcResult.getResult();
			if (ListUtil.isEmpty(getCategoryInfoGoodsResps)){
				return null;
			}
		} catch (Exception e) {
			// Any failure of the remote category query, or an empty or unsuccessful result, yields
			// null rather than an empty map. Callers must handle null.
			return null;
		}
		return saveClasstreeList(getCategoryInfoGoodsResps, disChannel, pntreeCode);
	}

	/**
	 * 保存资源树
	 * @param categorysList
	 * @param disChannel
	 * @param pntreeCode
	 */
	private static Map<String, Object> saveClasstreeList(List<GetCategoryInfoGoodsResp> categorysList, DisChannel disChannel, String pntreeCode) {
		Map<String, Object> mapM = new HashMap<>();
		for (GetCategoryInfoGoodsResp categorys : categorysList) {
			RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
			rsClasstreeDomain.setClasstreeCode(String.valueOf(categorys.getCategoryId()));
			rsClasstreeDomain.setClasstreeName(categorys.getCategoryName());
			rsClasstreeDomain.setClasstreeParentcode("-1");
			// A parent id of 0 marks a top-level category, which is stored with parent code "-1".
			// Any other parent id is stored as its string form.
			if (categorys.getParentId() != 0){
				rsClasstreeDomain.setClasstreeParentcode(String.valueOf(categorys.getParentId()));
			}
			rsClasstreeDomain.setClasstreeLast("1");
			// Only level-2 categories are saved as non-leaf ("0") and bound to the pntree. Every
			// other level is saved as a leaf ("1") with no pntree code.
			if (categorys.getCategoryLevel() == 2){
				rsClasstreeDomain.setClasstreeLast("0");
				rsClasstreeDomain.setPntreeCode(pntreeCode);
				// When the caller passes no pntree code, it is looked up once per level-2
				// category, with one router call each time.
				if (StringUtils.isBlank(pntreeCode)){
					rsClasstreeDomain.setPntreeCode(getPntreeCode(disChannel.getTenantCode()));
				}
			}
			rsClasstreeDomain.setClasstreeType("5");
			rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
			rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
			rsClasstreeDomain.setMemberName(disChannel.getMemberName());
			Map<String,Object> mapR = new HashMap<>();
			mapR.put("rsClasstreeDomain",JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
			InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			internalRouter.inInvoke("rs.resource.sendSaveClasstree", mapR);
			// The returned map goes from category id to name for every category sent to save. The
			// save call's result is not checked, so a failed save still shows up here.
			mapM.put(String.valueOf(categorys.getCategoryId()),categorys.getCategoryName());
		}
		return mapM;
	}

	private List<RsGoodsFileDomain> getGoodsFile(String skuId, JdClient client, String tenantCode) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult openRpcResult = null;
		List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<>();
		try {
			VopGoodsGetSkuImageListRequest request=new VopGoodsGetSkuImageListRequest();
			request.setSkuId(skuId);
			VopGoodsGetSkuImageListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getGoodsFile.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getGoodsFile.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
			List<GetSkuImageGoodsResp> skuImageGoodsResps = openRpcResult.getResult();
			// An empty image list returns null, not an empty list, just like the error paths. An
			// empty list is returned only when no entry matches the sku.
			if (ListUtil.isEmpty(skuImageGoodsResps)){
				return null;
			}
			for (GetSkuImageGoodsResp skuImageGoodsResp : skuImageGoodsResps) {
				// If skuId is not numeric, the NumberFormatException lands in the catch and the
				// whole method returns null.
				long skuIdL = Long.valueOf(skuId);
				// Only images belonging to the requested sku are kept. Results for other sku ids
				// in the response are ignored.
				if (skuImageGoodsResp.getSkuId() == skuIdL){
					List<SkuImageItemGoodsResp> skuImageList = skuImageGoodsResp.getSkuImageList();
					for (SkuImageItemGoodsResp skuImage : skuImageList) {
						RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
						// The image URL is built from a fixed host and size prefix plus the short
						// path returned by the image API.
						rsGoodsFilesortDomain.setGoodsFileUrl("https://img13.360buyimg.com/n12/s550x550_jfs/"+skuImage.getShortPath());
						rsGoodsFilesortDomain.setTenantCode(tenantCode);
						goodsFilesortDomains.add(rsGoodsFilesortDomain);
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return goodsFilesortDomains;
	}


	/**
	 * Returns null on a transport error or an unsuccessful call. Otherwise it returns the raw
	 * result list, which may itself be null or empty.
	 */
	public List<GetSellPriceGoodsResp> getJdVopSellPrice(JdClient client, String skuIds) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.OpenRpcResult openRpcResult = null;
		try {
			VopGoodsGetSellPriceRequest request=new VopGoodsGetSellPriceRequest();
			request.setSkuId(skuIds);
			VopGoodsGetSellPriceResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getJdVopSellPrice.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getJdVopSellPrice.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".getJdVopSellPrice.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	public List<GetSkuStateGoodsResp> getSkuStateListRequest(JdClient client, String skuIds) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.OpenRpcResult openRpcResult ;
		try {
			VopGoodsGetSkuStateListRequest request=new VopGoodsGetSkuStateListRequest();
			request.setSkuId(skuIds);
			VopGoodsGetSkuStateListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getSkuStateList.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getSkuStateList.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".getSkuStateList.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	public List<CheckAreaLimitGoodsResp> checkAreaLimitListRequest(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, String skuIds, String areaStr) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.OpenRpcResult openRpcResult ;
		try {
			AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();
			// Without resolved area ids the region check cannot be made, so it returns null before
			// any remote call.
			if (null == areaFourIdOpenResp){
				return null;
			}
			GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
			getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
			ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<>();
			getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
			VopGoodsCheckAreaLimitListRequest request=new VopGoodsCheckAreaLimitListRequest();
			request.setSkuId(skuIds);
			// Only the four area ids and the sku ids are sent. The stock request objects built
			// above are not attached to this request.
			request.setCityId(areaFourIdOpenResp.getCityId());
			request.setCountyId(areaFourIdOpenResp.getCountyId());
			request.setProvinceId(areaFourIdOpenResp.getProvinceId());
			request.setTownId(areaFourIdOpenResp.getTownId());
			VopGoodsCheckAreaLimitListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".checkAreaLimitListRequest.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".checkAreaLimitListRequest.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".checkAreaLimitListRequest.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	public String getToken(DisChannel disChannel) {
		String tenantCode = disChannel.getTenantCode();
		String channelCode = disChannel.getChannelCode();
		String memberCode = disChannel.getMemberCcode();
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)){
			return null;
		}
		if(StringUtils.isBlank(memberCode)){
			memberCode = "";
		}
		String tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode",channelCode+"-"+memberCode+"-"+tenantCode);
		// The cache key is channelCode-memberCode-tenantCode, and a blank member code becomes
		// empty, so the key reads e.g. "CH01--T1". It reads getMemberCcode, not getMemberCode, so
		// it must match whatever wrote the token.
		if (StringUtils.isBlank(tokenStr)){
			return null;
		}
		DisOauthToken disOauthToken =(DisOauthToken) JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
		if (null == disOauthToken){
			return null;
		}
		return disOauthToken.getOauthTokenToken();
	}

	public String updateGoodsPrice(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		String content = jdResponseMessageContentDomain.getContent();
		Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
		String skuId;
		if (MapUtil.isNotEmpty(contentMap)){
			// The skuId value is turned into text through JSON, so a numeric id such as 123
			// becomes "123". A string value would keep its quotes, and then parseLong throws.
			skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
			List<Long> addGoodsVopIds = new ArrayList<>();
			addGoodsVopIds.add(Long.parseLong(skuId));
			JdClient client = getJdClient(jdResponseMessageContentDomain);
			// Price messages are handled by refreshing the whole sku through updateGoodsSku rather
			// than just updating the price.
			updateGoodsSku(client,addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());
		}
		// This always reports SUCCESS, even when the content is empty and nothing was updated.
		return "SUCCESS";
	}

	public boolean deleteVopMsgById(JdClient client, String msgIds) {
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult = null;
		try {
			VopMessageDeleteClientMsgByIdListRequest request=new VopMessageDeleteClientMsgByIdListRequest();
			request.setId(msgIds);
			VopMessageDeleteClientMsgByIdListResponse response=client.execute(request);
			// A missing result and an unsuccessful result both return false, so the caller can
			// keep the message for a retry. Exceptions are logged and also give false.
			if (null == response.getVopOrderRpcResult()){
				logger.error(SYS_CODE+".deleteVopMsgById.response.getVopOrderRpcResult()",response.getMsg());
				return false;
			}
			vopOrderRpcResult = response.getVopOrderRpcResult();
			if (vopOrderRpcResult.getSuccess()){
				return true;
			}else {
				logger.error(SYS_CODE+".deleteVopMsgById.vopOrderRpcResult.getSuccess()",vopOrderRpcResult.getResultMessage());
				return false;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".deleteVopMsgById.Exception",e);
			return false;
		}
	}
}
