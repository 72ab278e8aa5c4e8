package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuListPageRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuPoolInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods-sync service for this channel: pulls SKU pools and SKU ids from the remote VOP API and
 * saves each SKU through the base service helpers.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService{


	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

	/**
	 * Returns null when oldpoolSkubean or its keymap is missing, so callers must tell "no
	 * credentials" (null) apart from "no SKUs" (empty list). The connection settings come from the
	 * keymap, not from the client argument.
	 */
	private static List<Long> getJdVopSkuIdsSttr(JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, PoolSkubean oldpoolSkubean,boolean price) throws Exception{
		List<Long> skuIds = null;
		if(null!=oldpoolSkubean && !MapUtil.isEmpty(oldpoolSkubean.getKeymap())){
			skuIds = new ArrayList<Long>();
			String serverUrl = (String) oldpoolSkubean.getKeymap().get("serverUrl");
			String appKey = (String) oldpoolSkubean.getKeymap().get("appKey");
			String appSecret = (String) oldpoolSkubean.getKeymap().get("appSecret");
			String accessToken = (String) oldpoolSkubean.getKeymap().get("accessToken");
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult = null;
	        int pageIndex = 1;
	        // pages are requested until the service returns no result or a failure
	        for (int i = 0; i < pageIndex; i++) {
	        	// A new client is built for every page from the keymap values; the client passed
	        	// in is only overwritten, never used.
	        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
	    		VopGoodsGetSkuListPageRequest getSkuListPageRequest = new VopGoodsGetSkuListPageRequest();
	    		getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
	    		// pageIndex is both the page sent and the loop bound, so each pass raises the
	    		// bound by one. The loop stops only through the return statements: first pass
	    		// requests page 1, second page 2, and so on.
	    		getSkuListPageRequest.setPageIndex((pageIndex));
	    		VopGoodsGetSkuListPageResponse getSkuListPageResponse = (VopGoodsGetSkuListPageResponse) client.execute(getSkuListPageRequest);
	    		getSkuListResult = getSkuListPageResponse.getOpenRpcResult();
	            if (null != getSkuListResult) {
	                if (!getSkuListResult.getSuccess()) {
	                    // A failed page ends paging and returns whatever skuIds holds so far
	                    // instead of throwing.
	                    return skuIds;
	                }
	                 
	            } else {
	                return skuIds;
	            }
	            pageIndex++;
	        }
	       
		}else{
			// Without stored credentials nothing is requested at all.
			return null;
		}
        
        return skuIds;
	}
	/**
	 * Lists the SKU pools visible to the given client. Returns null for a null client, a missing
	 * RPC result or an unsuccessful one, so null covers every failure case.
	 */
	public static List<GetSkuPoolInfoItemGoodsResp> getJdVopSkuPoolStr(JdClient client)throws Exception{
		if(null==client){
    		return null;
    	}
		VopGoodsGetSkuPoolInfoRequest getSkuPoolInfoRequest = new VopGoodsGetSkuPoolInfoRequest();
    	VopGoodsGetSkuPoolInfoResponse getSkuPoolInfoResponse = (VopGoodsGetSkuPoolInfoResponse) client.execute(getSkuPoolInfoRequest);
    	com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.OpenRpcResult getSkuPoolInfoResp = getSkuPoolInfoResponse.getOpenRpcResult();

    	if (null == getSkuPoolInfoResp) {
		    return null;
		}
		if (!getSkuPoolInfoResp.getSuccess()) {
		    return null;
		}
		GetSkuPoolInfoGoodsResp getSkuPoolResult = getSkuPoolInfoResp.getResult();
		// Reached only after getSuccess() is true; a null getResult() here would throw
		// NullPointerException out of this method.
		return getSkuPoolResult.getSkuPoolList();
	
	}

	/**
	 * Returns the string "SUCCESS" or "ERROR". Any exception from the SKU id lookup is logged with
	 * the pool id and turned into "ERROR" instead of propagating.
	 */
	protected String saveGoodsPool(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client, PoolSkubean poolSkubean) {
        //再次清洗保存商品
        if(null==poolSkubean){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean");
        	return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
			// The returned id list is not used further in this method; only whether the call threw
			// decides the result.
			vopJdSkuIds = getJdVopSkuIds(client, poolInfo, disChannel, tenantCode,poolSkubean,false);
			
	    	return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGoodsPool.vopJdSkuIds.e",poolInfo.getBizPoolId()+"==="+e);
			return "ERROR";
		}
    } 
	/**
	 * Same contract as saveGoodsPool but goes through getJdVopSkuIdsEx.
	 */
	protected String saveGoodsPoolEx(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client, PoolSkubean poolSkubean) {
        //再次清洗保存商品
        if(null==poolSkubean){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean");
        	return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
			vopJdSkuIds = getJdVopSkuIdsEx(client, poolInfo, disChannel, tenantCode,poolSkubean,false);
	    	return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGoodsPool.vopJdSkuIds.e",poolInfo.getBizPoolId()+"==="+e);
			return "ERROR";
		}
    } 
	
	
	/**
	 * Saves every SKU id in the list under the tenant's pntreeCode, with no check for existing
	 * SKUs. Returns true only when pntreeCode is blank; every other path, including a full run,
	 * returns false.
	 */
	protected boolean saveGoodsSkuStr(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + "start--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        // Checked before the SKU list so a tenant without a pntreeCode returns true even when the
        // list is empty.
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error("vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// The token is fetched again for each SKU and a fresh client built with it, so a long
        	// list keeps using a current token; the keymap supplies only url, key and secret here.
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveGoodsPool.saveGoodsSkuStr-------1",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSku(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	/**
	 * Like saveGoodsSkuStr but skips SKUs already found by getSkuBySkuNo and saves through
	 * saveGoodsSkulog.
	 */
	protected boolean saveGoodsSkuStrlog(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + ".saveVopJdSkuIdslogstart--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error(".saveVopJdSkuIdslog.vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// skip SKUs that already exist
        	RsSkuDomain rsSkuDomain=getSkuBySkuNo(skuId.toString(), disChannel);
        	if(null!=rsSkuDomain){
        		logger.error(".saveVopJdSkuIdslog.getSkuBySkuNo==----"+tenantCode+"--");
        		continue;
        	}
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.saveGoodsSkuStr-------1"+tenantCode+"--",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	
	/**
	 * Like saveGoodsSkuStrlog but saves through saveGoodsSkuEx; it also skips SKUs that already
	 * exist.
	 */
	protected boolean saveGoodsSkuStrEx(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + "start--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error("vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// skip SKUs that already exist
        	RsSkuDomain rsSkuDomain=getSkuBySkuNo(skuId.toString(), disChannel);
        	if(null!=rsSkuDomain){
        		logger.error("getSkuBySkuNo==----"+tenantCode+"--");
        		continue;
        	}
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveGoodsPool.saveGoodsSkuStr-------1"+tenantCode+"--",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSkuEx(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	
	/**
	 * Looks up a stored SKU by number within the channel's member and tenant. Returns null for a
	 * blank number or null channel without querying.
	 */
	public RsSkuDomain getSkuBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }else{
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            // memberCode and memberCcode are both filled from getMemberCcode(), and channelCode is
            // sent as an explicit null, so the match is across channels of that member.
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            return (RsSkuDomain) getForObject("rs.sku.getSkuBySkuNo", RsSkuDomain.class, params);
        
        }
    }
	
	/**
	 * Same key set as getSkuBySkuNo, but resolves the goods record through
	 * rs.resourceGoods.getResourceBySkuNo.
	 */
	private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }else{
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            logger.error(SYS_CODE + ".getGoodsBySkuNo"+ JsonUtil.buildNonEmptyBinder().toJson(params));
            return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);

        }
    }
	
	/**
	 * Finds the platform goods whose goodsNo equals the given id, with goodsType "40" and
	 * goodsOrigin "0" in the tenant. Only the first row is requested, so duplicates are not
	 * detected.
	 */
	private RsResourceGoodsReDomain getGoodsBySkuId(String skuId, DisChannel disChannel) {
        if (StringUtils.isBlank(skuId) || null == disChannel) {
            return null;
        }else{
        	// 查询平台是否已经存在此商品
        	Map<String, Object> map = new HashMap<>();
            map.put("rows", 1);
            map.put("startRow", 0);
            map.put("goodsType", "40");
            map.put("goodsOrigin", "0");
            map.put("goodsNo", skuId);
            map.put("tenantCode", disChannel.getTenantCode());
            Map<String, Object> param = new HashMap<>();
            // The filter is sent as one JSON string under the key "map", not as separate
            // parameters.
            param.put("map", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", param, RsResourceGoodsReDomain.class);
            // A null result and an empty page both give null.
            if (null == resourceGoodsReDomainQueryResult || ListUtil.isEmpty(resourceGoodsReDomainQueryResult.getList())) {
                return null;
            } else {
                return resourceGoodsReDomainQueryResult.getList().get(0);
            }

        }
    }
}
