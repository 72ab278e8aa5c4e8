/*
 * Keeps goods from the JD VOP channel in step with the local resource store, either by importing
 * SKUs from a pool or by handling single JD push messages. The pool entry points check a
 * PoolSkubean and pass it to import and pricing routines inherited from DisGoodsServiceImpl. Each
 * message handler turns the message content into a map, finds the local goods by its JD SKU number
 * through the internal router, and then adds, refreshes, reprices, shelves or sells out that
 * goods. The plain, Ex, Down and log variants share this path and differ in what they update and
 * in whether the JD message is deleted afterwards.
 */
package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdBeanUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title:jd service
 * </p>
 * Description：京东service
 * 
 *
 */
public class EsGoodsServiceImpl extends DisGoodsServiceImpl implements EsGoodsService{

    /**
     * Prefix for every log key written by this class, so that entries can be traced to the method
     * that wrote them, as in "jdvop.EsGoodsServiceImpl.saveGoodsPool.client".
     */
    private String SYS_CODE = "jdvop.EsGoodsServiceImpl";
    /**
     * 通过sku查询
     */
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";

    /**
     * 批量下架京东商品
     */
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    /**
     * 批量下架商品
     */
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutGoods";

    /**
     * Router code that puts goods back on shelf; sendUpdateShelveGoods and the type "1" branch of
     * soldOrShelveGoodsByGoodsIds send a "goodsIds" list to it.
     */
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveGoods";

    /**
     * Checks the bean, its pool info, its channel and its client in that order, logging and
     * returning at the first null. Only then does it call the inherited five-argument overload,
     * with the tenant code read from the channel rather than from the bean.
     */
    @Override
    public void saveGoodsPool(PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean", "===>parm is null");
            return;
        }
        GetSkuPoolInfoItemGoodsResp poolInfo = poolSkubean.getPoolInfo();
        if (null == poolInfo) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        DisChannel disChannel = poolSkubean.getDisChannel();
        if (null == disChannel) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        String tenantCode = disChannel.getTenantCode();
        JdClient client = poolSkubean.getClient();
        if (null == client) {
            logger.error(SYS_CODE + ".saveGoodsPool.client", "===>parm is null");
            return;
        }
        saveGoodsPool(poolInfo, disChannel, tenantCode, client,poolSkubean);
    }
    
    /**
     * Runs the same four null checks as saveGoodsPool but hands over to the inherited
     * saveGoodsPoolEx overload; its log keys still read saveGoodsPool.
     */
    @Override
	public void saveGoodsPoolEx(PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean", "===>parm is null");
            return;
        }
        GetSkuPoolInfoItemGoodsResp poolInfo = poolSkubean.getPoolInfo();
        if (null == poolInfo) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        DisChannel disChannel = poolSkubean.getDisChannel();
        if (null == disChannel) {
            logger.error(SYS_CODE + ".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        String tenantCode = disChannel.getTenantCode();
        JdClient client = poolSkubean.getClient();
        if (null == client) {
            logger.error(SYS_CODE + ".saveGoodsPool.client", "===>parm is null");
            return;
        }
        saveGoodsPoolEx(poolInfo, disChannel, tenantCode, client,poolSkubean);
    }
    

    /**
     * Only a null bean is rejected here; pool info, channel and client go to synJdVopPrice as they
     * are, and anything it throws is logged and not passed on to the caller.
     */
    @Override
    public void saveGoodsPrice(PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            return;
        }
        GetSkuPoolInfoItemGoodsResp poolInfo = poolSkubean.getPoolInfo();
        DisChannel disChannel = poolSkubean.getDisChannel();
        JdClient client = poolSkubean.getClient();

        try {
			synJdVopPrice(disChannel, client,poolInfo,poolSkubean);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGoodsPrice.e", e);
		}
    }
    
	/**
	 * Imports the SKU ids in the bean's item list through the inherited saveGoodsSkuStr, using the
	 * tenant code stored on the bean; addGoodsBySkuId reaches this method with a one-item list.
	 */
	@Override
	public boolean saveVopJdSkuIds(PoolSkubean poolSkubean) {
		
		return saveGoodsSkuStr(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(),poolSkubean.getClient(), poolSkubean.getItems(), poolSkubean);
	}
	
	/**
	 * Same hand-over as saveVopJdSkuIds, but through saveGoodsSkuStrlog; addGoodsBySkuIdlog is the
	 * caller inside this class.
	 */
	@Override
	public boolean saveVopJdSkuIdslog(PoolSkubean poolSkubean) {
		
		return saveGoodsSkuStrlog(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(),  poolSkubean.getTenantCode(),poolSkubean.getClient(), poolSkubean.getItems(), poolSkubean);
	}
	
	 /**
	  * Same hand-over again, through saveGoodsSkuStrEx; addGoodsBySkuIdEx is the caller inside
	  * this class.
	  */
	 @Override
	 public boolean saveVopJdSkuIdsEx(PoolSkubean poolSkubean) {
			
			return saveGoodsSkuStrEx(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(),poolSkubean.getClient(), poolSkubean.getItems(), poolSkubean);
		}

    /**
     * Standalone run that builds a JD client, asks for the detail of one fixed SKU and prints the
     * result as JSON; any exception ends the run with no output.
     */
    public static void main(String[] args) {
        GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        JdClient client = new DefaultJdClient("https://api.jd.com/routerjson",
          
                "YOUR_ACCESS_TOKEN", "YOUR_APP_KEY",
                "YOUR_APP_SECRET");
        try {
            VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
            request.setSkuId(100002858948L);
            VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse =
                            (VopGoodsGetSkuDetailInfoResponse) client.execute(request);
            OpenRpcResult getSkuDetailResult = getSkuDetailResponse.getOpenRpcResult();
            if (!getSkuDetailResult.getSuccess()) {

            }
            jdVopGoodsInfo = getSkuDetailResult.getResult();
            System.out.println(JsonUtil.buildNormalBinder().toJson(jdVopGoodsInfo));
        } catch (Exception e) {

        }
    }
    



    /**
     * Refreshes one goods from JD after a change message and then deletes that message, so JD
     * stops delivering it. If the content map is empty, nothing is refreshed but the message is
     * still deleted. If no local goods is found, the method returns before the delete.
     */
    @Override
    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
      	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	JdClient client = jdResponseMessageContentDomain.getClient();
    	if(MapUtil.isNotEmpty(contentMap)) {
    		// The skuId is turned into a string by the JSON binder rather than by toString, and
    		// that string becomes the SKU number for the lookup.
    		skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
	    	GoodsBean goodsBean =getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
	    	if(null == goodsBean) {
	    		logger.error(SYS_CODE+".updateGoodsInfo 通过skuId查询商品信息失败，skuId = "+ skuId);
	    		return;
	    	}
	    	List<Long> addGoodsVopIds= new ArrayList<Long>() ;
			RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
			// The local goods number is what gets refreshed, and it must parse as a long or a
			// NumberFormatException ends the handler before the delete.
			addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));

	    	logger.info(SYS_CODE+".updateGoodsInfo.updateGoodsSku========16================"+skuId);
	 		// A new client is built from the message's key map and channel token; the same client
	 		// is later used for the delete, replacing the one carried on the message.
	 		client=getJdClient(jdResponseMessageContentDomain);
			updateGoodsSku(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());
    	}
    	// On the empty-map path, the client used here is still the one carried on the message.
    	String msgId = jdResponseMessageContentDomain.getId()+"";
        logger.info(SYS_CODE+".deleteVopMsgById msgId",msgId);
         deleteVopMsgById(client,msgId);

    }
    
    /**
     * Same lookup and refresh as updateGoodsInfo, but through updateGoodsSkuEx, and the JD message
     * is never deleted on any path.
     */
    @Override
	public void updateGoodsInfoEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
  	String content = jdResponseMessageContentDomain.getContent();
	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
	String skuId =null;
	if(MapUtil.isNotEmpty(contentMap)) {
		skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
    	GoodsBean goodsBean =getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
    	if(null == goodsBean) {
    		logger.error(SYS_CODE+".updateGoodsInfo 通过skuId查询商品信息失败，skuId = "+ skuId);
    		return;
    	}
    	List<Long> addGoodsVopIds= new ArrayList<Long>() ;
		RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
		addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));

    	logger.info(SYS_CODE+".updateGoodsInfo.updateGoodsSku========16================"+skuId);
 		JdClient client=getJdClient(jdResponseMessageContentDomain);
 		updateGoodsSkuEx(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());
	}
    	
	}
    /**
     * Same lookup as updateGoodsInfo, but the refresh goes through updateGoodsSkuDown, and the JD
     * message is not deleted here.
     */
    @Override
	public void updateGoodsInfoDown(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
        	GoodsBean goodsBean =getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
        	if(null == goodsBean) {
        		logger.error(SYS_CODE+".updateGoodsInfoDown.updateGoodsInfo 通过skuId查询商品信息失败，skuId = "+ skuId);
        		return;
        	}
        	List<Long> addGoodsVopIds= new ArrayList<Long>() ;
    		RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
    		addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));

        	logger.info(SYS_CODE+".updateGoodsInfoDown.updateGoodsInfo.updateGoodsSku========16================"+skuId);
     		JdClient client=getJdClient(jdResponseMessageContentDomain);
      		updateGoodsSkuDown(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());
    	}
    	
	}
    /**
     * Handles a shelf-state message for one SKU. The "state" value is passed on as the type, with
     * "0" meaning sell out and "1" meaning shelve; soldOrShelveGoodsByGoodsIds deletes the JD
     * message afterwards. An empty content map does nothing and leaves the message in place.
     */
    @Override
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	logger.info(SYS_CODE+".putOrOffGoods.e",JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
    
    	
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	String state =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		logger.info(SYS_CODE+".contentMap>>>>>>>>>>>>>>>>"+ JsonUtil.buildNonEmptyBinder().toJson(contentMap));
    		skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
    		List<String> goodsIds = new ArrayList<String>();
    		goodsIds.add(skuId);
    	    // Both skuId and state come through the JSON binder, so the type tested downstream is
    	    // whatever string it produces for the state value.
    	    state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
    	    soldOrShelveGoodsByGoodsIds(goodsIds,state, jdResponseMessageContentDomain)  ;
    	}
    	

    }
    
    
	/**
	 * Same as putOrOffGoods, but soldOrShelveGoodsByGoodsIdsEx acts only on type "0" and never
	 * deletes the JD message.
	 */
	@Override
	public void putOrOffGoodsEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	logger.info(SYS_CODE+".putOrOffGoods.e",JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
    
    	
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	String state =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		logger.info(SYS_CODE+".contentMap>>>>>>>>>>>>>>>>"+ JsonUtil.buildNonEmptyBinder().toJson(contentMap));
    		skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
    		List<String> goodsIds = new ArrayList<String>();
    		goodsIds.add(skuId);
    	    state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
    	    soldOrShelveGoodsByGoodsIdsEx(goodsIds,state, jdResponseMessageContentDomain)  ;
    	}
    	

    }


    /**
     * Handles a pool add or remove message for one SKU. State "1" imports the SKU only when no
     * local goods has that SKU number yet; state "2" sells out an existing goods. Every path with
     * a non-empty content map deletes the JD message, including a state that is neither "1" nor
     * "2".
     */
    @Override
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	String tenantCode ="";
    	if(null != jdResponseMessageContentDomain && null != jdResponseMessageContentDomain.getDisChannel()) {
    		tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
    		
    	}
    	logger.error(SYS_CODE+".addOrRemoveGoods.e-"+tenantCode,JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
    	
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	String pageNum =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		// skuId and state are read with toString here, unlike the other handlers, so a message
    		// without either key throws a NullPointerException.
    		skuId =contentMap.get("skuId").toString();
    		GoodsBean goodsBean = getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
    		List<Integer> goodsIds = new ArrayList<Integer>();
    		if(goodsBean!=null) {
    	    	goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
    		}
    		String msgId = jdResponseMessageContentDomain.getId()+"";
    		logger.error(SYS_CODE+".addOrRemoveGoods contentMap= "+ tenantCode +"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
    		// Example: state "1" for SKU 100 that is already stored leads only to the message
    		// delete; if it is not stored, addGoodsBySkuId imports it first and the delete at the
    		// end follows.
    		if("1".equals(contentMap.get("state").toString())) {
    			if(null != goodsBean) {
    				logger.error(SYS_CODE+".addGoods 商品已经存在，skuId= "+ tenantCode +"--"+ skuId);
    				logger.info(SYS_CODE+".deleteVopMsgById msgId",msgId);
            	    deleteVopMsgById(jdResponseMessageContentDomain.getClient(),msgId);
            	    return;
    			}else {
    				logger.error(SYS_CODE+".addGoods skuId= "+ tenantCode +"--",skuId);
    	    		addGoodsBySkuId(Long.valueOf(skuId), jdResponseMessageContentDomain);
    			}
    		
    		}else if("2".equals(contentMap.get("state").toString())) {
    			if(null == goodsBean) {
    				logger.error(SYS_CODE+".RemoveGoods 获取goodsBean 失败，skuId= "+ tenantCode+"--" + skuId);
    				logger.info(SYS_CODE+".deleteVopMsgById msgId",msgId);
            	    deleteVopMsgById(jdResponseMessageContentDomain.getClient(),msgId);
            	    return;
    			    
    			}else {
    				logger.error(SYS_CODE+".RemoveGoods goodsIds= "+ tenantCode +"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
    				// Only goods whose dataOpbillstate is 1 are sent to sold-out; any other state
    				// is left as it is, but the message is still deleted.
    				if(null != goodsBean.getRsResourceGoods() && 1 == goodsBean.getRsResourceGoods().getDataOpbillstate()) {
        			    delGoodsByGoodsIds(goodsIds);
    				}

    			}
     		}
    		// If delGoodsByGoodsIds throws an ApiException, this delete is never reached and the
    		// message stays with JD.
    		logger.info(SYS_CODE+".deleteVopMsgById msgId",msgId);
    	    deleteVopMsgById(jdResponseMessageContentDomain.getClient(),msgId);
    	}else {
    		logger.error(SYS_CODE+".addOrRemoveGoods 京东返回消息内容错误，content="+tenantCode +"--"+content);
    	}
    
    }
    
    /**
     * Variant of addOrRemoveGoods that imports through addGoodsBySkuIdlog, sells out an existing
     * goods whatever its dataOpbillstate, and never deletes the JD message.
     */
    @Override
	public void addOrRemoveGoodslog(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	String tenantCode ="";
    	if(null != jdResponseMessageContentDomain && null != jdResponseMessageContentDomain.getDisChannel()) {
    		tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
    		
    	}
    	logger.error(SYS_CODE+".addOrRemoveGoodslog.e-"+tenantCode,JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
    	
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		skuId =contentMap.get("skuId").toString();
    		GoodsBean goodsBean = getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
    		List<Integer> goodsIds = new ArrayList<Integer>();
    		if(goodsBean!=null) {
    	    	goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
    		}
    		logger.error(SYS_CODE+".addOrRemoveGoodslog contentMap= "+ tenantCode +"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
    		if("1".equals(contentMap.get("state").toString())) {
    			if(null != goodsBean) {
    				logger.error(SYS_CODE+".addOrRemoveGoodslog 商品已经存在，skuId= "+ tenantCode +"--"+ skuId);
    				
            	    return;
    			}else {
    				logger.error(SYS_CODE+".addOrRemoveGoodslog skuId= "+ tenantCode +"--",skuId);
    	    		addGoodsBySkuIdlog(Long.valueOf(skuId), jdResponseMessageContentDomain);
    			}
    		
    		}else if("2".equals(contentMap.get("state").toString())) {
    			if(null == goodsBean) {
    				logger.error(SYS_CODE+".addOrRemoveGoodslog 获取goodsBean 失败，skuId= "+ tenantCode+"--" + skuId);
    				
            	    return;
    			    
    			}else {
    				logger.error(SYS_CODE+".addOrRemoveGoodslog goodsIds= "+ tenantCode +"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
    			   delGoodsByGoodsIds(goodsIds);
    			   
    			}
     		}
    	
    	}else {
    		logger.error(SYS_CODE+".addOrRemoveGoodslog 京东返回消息内容错误，content="+tenantCode +"--"+content);
    	}
    
    }
    
    /**
     * Variant of addOrRemoveGoods that imports through addGoodsBySkuIdEx, sells out without
     * checking dataOpbillstate, and never deletes the JD message.
     */
    @Override
	public void addOrRemoveGoodsEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	String tenantCode ="";
    	if(null != jdResponseMessageContentDomain && null != jdResponseMessageContentDomain.getDisChannel()) {
    		tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
    		
    	}
    	logger.error(SYS_CODE+".addOrRemoveGoods.e-"+tenantCode,JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
    	
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =null;
    	String pageNum =null;
    	if(MapUtil.isNotEmpty(contentMap)) {
    		skuId =contentMap.get("skuId").toString();
    		GoodsBean goodsBean = getGoodsBySkuNo(skuId, jdResponseMessageContentDomain.getDisChannel());
    		List<Integer> goodsIds = new ArrayList<Integer>();
    		if(goodsBean!=null) {
    	    	goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
    		}
    		logger.error(SYS_CODE+".addOrRemoveGoods contentMap= "+ tenantCode +"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
    		if("1".equals(contentMap.get("state").toString())) {
    			if(null != goodsBean) {
    				logger.error(SYS_CODE+".addGoods 商品已经存在，skuId= "+ tenantCode +"--"+ skuId);
    				
            	    return;
    			}else {
    				logger.error(SYS_CODE+".addGoods skuId= "+ tenantCode +"--",skuId);
    	    		addGoodsBySkuIdEx(Long.valueOf(skuId), jdResponseMessageContentDomain);
    			}
    		
    		}else if("2".equals(contentMap.get("state").toString())) {
    			if(null == goodsBean) {
    				logger.error(SYS_CODE+".RemoveGoods 获取goodsBean 失败，skuId= "+ tenantCode+"--" + skuId);
    				
            	    return;
    			    
    			}else {
    				logger.error(SYS_CODE+".RemoveGoods goodsIds= "+ tenantCode +"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
    			   delGoodsByGoodsIds(goodsIds);
    			   
    			}
     		}
    	
    	}else {
    		logger.error(SYS_CODE+".addOrRemoveGoods 京东返回消息内容错误，content="+tenantCode +"--"+content);
    	}
    
    }

    /**
     * 同步京东商品价格
     * 
     * @param jdResponseMessageContentDomain
     * @return
     */
    @Override
	public String updateGoodsPrice(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	// Works from the message's skuId and the channel token. The content map must hold "skuId",
    	// or toString throws before any of the ERROR returns can apply.
    	DisChannel disChannel=jdResponseMessageContentDomain.getDisChannel();
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =contentMap.get("skuId").toString();
    	JdClient client=JdInterfaceUtil.getJdClient(jdResponseMessageContentDomain, getToken(disChannel));
        RsSkuDomain goodsBean = getSkuBySkuNo(skuId, disChannel);
		if (null == goodsBean) {
		    logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuId);
		    return "ERROR";
		}

		// Null stored prices are treated as zero, so the comparison below cannot throw, and a
		// stored null counts as changed against any non-zero JD price.
		if (null == goodsBean.getPricesetNprice()) {
		    goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if (null == goodsBean.getPricesetAsprice()) {
		    goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}

		List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuId);
		if (null == jdVopSellPriceInfo) {
		    logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuId);
		    return "ERROR";
		}
		// makePrice is inherited and turns the JD sell price list into the value stored as
		// PricesetNprice; a null result means it could not do so.
		BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuId);
		if (null == bigDecimal) {
	        logger.error(SYS_CODE + ".synJdVopPrice.makePrice", skuId);
	        return "ERROR";
	   }
        // compareTo ignores scale, so a stored 10.00 matches a computed 10.0 and nothing is
        // written. Only the first entry of the JD list is compared.
        if (goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0
                        && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice",
                            skuId + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }
		// The edit carries the local SKU id and codes, the JD SKU number from the price reply, the
		// computed price, the JD price as the make price, and the sale price as both the
		// preferential price and the AS price.
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
		editSkuDomain.setPricesetNprice(bigDecimal);
		editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
		// 保存销售价
		editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());

		editSkuDomain.setMemberCode(disChannel.getMemberCode());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setTenantCode(disChannel.getTenantCode());
		String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.error(SYS_CODE + ".synJdVopPrice.info", json);
		// The edit is sent as JSON under the "editSkuDomain" key to the SKU edit router code.
		try {
		    Map<String, Object> updateMap = new HashMap<String, Object>();
		    updateMap.put("editSkuDomain", json);
		    // A failed update is logged, and ERROR is returned.
		    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".synJdVopPrice.e", e);
		    return "ERROR";
		}
    	return "SUCCESS";
        
    }

    /**
     * Returns salePrice as it is; jdPrice plays no part in the result.
     */
    private BigDecimal getSalePrice(BigDecimal salePrice, BigDecimal jdPrice) {
		return salePrice;
    }
	
 
	 /**
	  * Like updateGoodsPrice up to the unchanged-price check, then converts the price to a points
	  * price using the member's points settings. It writes that as the preferential price, moves
	  * the computed price into Baseprice and sets Nprice to zero. After the edit it sends the
	  * goods to sold-out.
	  */
	 @Override
	 public String updateGoodsPriceEx(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	DisChannel disChannel=jdResponseMessageContentDomain.getDisChannel();
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =contentMap.get("skuId").toString();
    	JdClient client=JdInterfaceUtil.getJdClient(jdResponseMessageContentDomain, getToken(disChannel));
        RsSkuDomain goodsBean = getSkuBySkuNo(skuId, disChannel);
		if (null == goodsBean) {
		    logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuId);
		    return "ERROR";
		}

		if (null == goodsBean.getPricesetNprice()) {
		    goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if (null == goodsBean.getPricesetAsprice()) {
		    goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}

		List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuId);
		if (null == jdVopSellPriceInfo) {
		    logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuId);
		    return "ERROR";
		}
		BigDecimal Nprice = makePrice(jdVopSellPriceInfo, client, skuId);
        if (null == Nprice) {
	        logger.error(SYS_CODE + ".synJdVopPrice.makePrice", skuId);
	        return "ERROR";
	   }
        if (goodsBean.getPricesetNprice().compareTo(Nprice) == 0
                        && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice",
                            skuId + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }

		EditSkuDomain editSkuDomain = new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
		editSkuDomain.setPricesetNprice(Nprice);
		editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
		// 保存售价
		editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());

		editSkuDomain.setMemberCode(disChannel.getMemberCode());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setTenantCode(disChannel.getTenantCode());
		
		// getupmPoints is inherited and looks up the points settings by member ccode and tenant;
		// an empty map returns ERROR before anything is written.
		Map<String, Object> map = getupmPoints(editSkuDomain.getMemberCcode(),editSkuDomain.getTenantCode());
    	if(MapUtil.isEmpty(map)){
    		logger.error(SYS_CODE + ".synJdVopPrice.getupmPoints", null);
    		return "ERROR";
    	}
    	
    	// All three keys must be present and hold decimal text; otherwise toString or the
    	// BigDecimal constructor throws here, outside the try block, instead of returning ERROR.
    	String pointsRemark = map.get("pointsRemark").toString();
    	String pointsLimit = map.get("pointsLimit").toString();
    	String pointsRatio = map.get("pointsRatio").toString();
    	
    	BigDecimal nprice = new BigDecimal(pointsRemark);//内部积分与元的比值
    	BigDecimal limit =  new BigDecimal(pointsLimit);//积分上限
    	BigDecimal ratio = new BigDecimal(pointsRatio);//积分比例
    	
    	// The points price is worked out from the sale price, the JD price and Refrice, which is
    	// never set on editSkuDomain in this method and so is compared as zero, plus the three
    	// points settings and the goods type.
    	BigDecimal bigDecimal = makePriceCrm(editSkuDomain.getPricesetAsprice(),editSkuDomain.getPricesetMakeprice(),null == editSkuDomain.getPricesetRefrice() ? BigDecimal.ZERO : editSkuDomain.getPricesetRefrice(),nprice,limit,ratio,goodsBean.getGoodsType());
	  	 if(null == bigDecimal){
			  logger.error(SYS_CODE + ".synJdVopPrice.makePriceCrm",null);
	  		  return "ERROR";
		   }
	  	 
	  	// Example: with Nprice 12 worked out by makePrice, the edit sent is Baseprice 12, Nprice 0
	  	// and Prefprice equal to the makePriceCrm result.
	  	editSkuDomain.setPricesetPrefprice(bigDecimal);//售价
		editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetNprice());//原售价
		editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
		String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.error(SYS_CODE + ".synJdVopPrice.info", json);
		try {
		    Map<String, Object> updateMap = new HashMap<String, Object>();
		    updateMap.put("editSkuDomain", json);
		    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
		    List<Integer> ids = new ArrayList<Integer>();
			// The goods is found again by SKU number after the edit. If none is found the id list
			// stays empty and delGoodsByGoodsIds returns without a call.
			GoodsBean goodsBean1= getGoodsBySkuNo(skuId,disChannel);
			if(null != goodsBean1) {
				Integer goodsId=goodsBean1.getRsResourceGoods().getGoodsId();
				ids.add(goodsId);
			}
			delGoodsByGoodsIds(ids);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".synJdVopPrice.e", e);
		    return "ERROR";
		}
    	return "SUCCESS";
        
    }
	
	
	
	 /**
	  * Like updateGoodsPrice, but the price list may come from a cache, the make price is written
	  * as zero, and after the edit jdPrice decides whether the goods is shelved or sold out.
	  */
	 @Override
	 public String updateGoodsPriceDown(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	DisChannel disChannel=jdResponseMessageContentDomain.getDisChannel();
    	String content = jdResponseMessageContentDomain.getContent();
    	Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
    	String skuId =contentMap.get("skuId").toString();
    	JdClient client=JdInterfaceUtil.getJdClient(jdResponseMessageContentDomain, getToken(disChannel));
    	List<GetSellPriceGoodsResp> jdVopSellPriceInfo =null;
        RsSkuDomain goodsBean = getSkuBySkuNo(skuId, disChannel);
		if (null == goodsBean) {
		    logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuId);
		    return "ERROR";
		}

		if (null == goodsBean.getPricesetNprice()) {
		    goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if (null == goodsBean.getPricesetAsprice()) {
		    goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}
		// The cache key is built only from the tenant code and fixed text, for example
		// "T1-getJdVopSellPrice-getJdVopSellPrice". When it holds a non-blank JSON list, that list
		// is used for this SKU and JD is not asked.
		String string = SupDisUtil.getMap("DdFalgSetting-key",
    			disChannel.getTenantCode().concat("-").concat("getJdVopSellPrice").concat("-").concat("getJdVopSellPrice"));
		if(StringUtils.isNotBlank(string)) {
			jdVopSellPriceInfo=JsonUtil.buildNormalBinder().getJsonToList(string, GetSellPriceGoodsResp.class);
		}else {
			jdVopSellPriceInfo = getJdVopSellPrice(client, skuId);
		}
		if (null == jdVopSellPriceInfo) {
		    logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuId);
		    return "ERROR";
		}
		BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuId);
		if (null == bigDecimal) {
	        logger.error(SYS_CODE + ".synJdVopPrice.makePrice", skuId);
	        return "ERROR";
	   }
        if (goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0
                        && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice",
                            skuId + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
		editSkuDomain.setPricesetNprice(bigDecimal);
		// Unlike the other two price handlers, the make price is written as zero and not as the JD
		// price.
		editSkuDomain.setPricesetMakeprice(new BigDecimal(0));
		// 保存售价
		editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());

		editSkuDomain.setMemberCode(disChannel.getMemberCode());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setTenantCode(disChannel.getTenantCode());
		String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.error(SYS_CODE + ".synJdVopPrice.info", json);
		try {
		    Map<String, Object> updateMap = new HashMap<String, Object>();
		    updateMap.put("editSkuDomain", json);
		    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
		    List<Integer> ids = new ArrayList<Integer>();
			GoodsBean goodsBean1= getGoodsBySkuNo(skuId,disChannel);
			
			// jdPrice is inherited and judges the new Nprice and AS price for this tenant and SKU
			// number; its boolean result chooses the shelf action below.
			boolean boo=jdPrice(editSkuDomain.getPricesetNprice(), editSkuDomain.getPricesetAsprice(),
        			editSkuDomain.getTenantCode(), editSkuDomain.getSkuNo(),"修改");
			if(null != goodsBean1) {
				
				RsResourceGoodsDomain rsResourceGoods = goodsBean1.getRsResourceGoods();
				ids.add(rsResourceGoods.getGoodsId());
				
				// Only two cases act. A true result with dataOpbillstate 0 shelves the goods, and
				// a false result with dataOpbillstate 1 sells it out. Every other pairing leaves
				// the shelf state as it is.
				if(boo && 0 == rsResourceGoods.getDataOpbillstate()) {
					sendUpdateShelveGoods(ids);
				}else if(!boo && 1 == rsResourceGoods.getDataOpbillstate()) {
				  delGoodsByGoodsIds(ids);
				}
			}
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".synJdVopPrice.e", e);
		    return "ERROR";
		}
    	return "SUCCESS";
        
    }

    /**
     * 批量商品下架
     * 
     * @param goodsIds
     */
     private void delGoodsByGoodsIds(List<Integer> goodsIds) {
        logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
        // An empty or null list returns without a router call. A failed call is rethrown as
        // ApiException, which the price handlers catch and turn into ERROR, while addOrRemoveGoods
        // lets it propagate.
        if (ListUtil.isEmpty(goodsIds)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("goodsIds", goodsIds);
            logger.error(SYS_CODE + ".deletePromotioneToGoods.maps:",JsonUtil.buildNormalBinder().toJson(params));
            getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".delGoodsByGoodsIds:删除失败", e.getMessage());
            throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
        }
    }

    /**
     * Mirror of delGoodsByGoodsIds that sends the ids to the shelve router code. Empty input
     * returns quietly, and a failure is rethrown as ApiException.
     */
    private void sendUpdateShelveGoods(List<Integer> goodsIds) {
    	 logger.error(SYS_CODE + ".sendUpdateShelveGoods:批量上价京东商品", goodsIds);
         if (ListUtil.isEmpty(goodsIds)) {
             return;
         }
         Map<String, Object> params = new HashMap<String, Object>();
         try {
             params.put("goodsIds", goodsIds);
             getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
         } catch (Exception e) {
             logger.error(SYS_CODE + ".sendUpdateShelveGoods:批量上价京东商品", e.getMessage());
             throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
         }		
	}
    

    /**
     * 保存商品
     * 
     * @param skuId
     * @param jdResponseMessageContentDomain
     */
    private void addGoodsBySkuId(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // The null check only logs. A null message or channel still reaches the getDisChannel and
        // getTenantCode calls below.
        if (null == skuId || null == jdResponseMessageContentDomain
                        || null == jdResponseMessageContentDomain.getDisChannel()) {
            logger.error(SYS_CODE + ".addGoodsBySkuIdStr", "skuId" + skuId + "jdResponseMessageContentDomain"
                            + JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
        }
        // The pool info is a new, empty response object. The import relies on the one-item SKU
        // list, the channel, the client and the key map set on the bean.
        PoolSkubean poolSkubean = new PoolSkubean();
        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel = jdResponseMessageContentDomain.getDisChannel();
        String tenantCode = disChannel.getTenantCode();
        JdClient client = getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items = new ArrayList<Long>();
        items.add(skuId);
        poolSkubean.setItems(items);

        logger.error(SYS_CODE + ".addGoodsBySkuId poolSkubeanList" + tenantCode + "--",
                        JsonUtil.buildNonEmptyBinder().toJson(poolSkubean));

        // The boolean result is not checked, so a failed import still leads to the message delete
        // in addOrRemoveGoods.
        saveVopJdSkuIds(poolSkubean);
    }
    
    

    /**
     * Builds the same one-SKU PoolSkubean as addGoodsBySkuId and imports it through
     * saveVopJdSkuIdslog; its null check also only logs.
     */
    private void addGoodsBySkuIdlog(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null == skuId || null == jdResponseMessageContentDomain
                        || null == jdResponseMessageContentDomain.getDisChannel()) {
            logger.error(SYS_CODE + ".addGoodsBySkuIdlog.addGoodsBySkuIdStr", "skuId" + skuId + "jdResponseMessageContentDomain"
                            + JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
        }
        PoolSkubean poolSkubean = new PoolSkubean();
        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel = jdResponseMessageContentDomain.getDisChannel();
        String tenantCode = disChannel.getTenantCode();
        JdClient client = getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items = new ArrayList<Long>();
        items.add(skuId);
        poolSkubean.setItems(items);

        logger.error(SYS_CODE + ".addGoodsBySkuIdlog poolSkubeanList" + tenantCode + "--",
                        JsonUtil.buildNonEmptyBinder().toJson(poolSkubean));

        saveVopJdSkuIdslog(poolSkubean);
    }
    

    /**
     * Builds the same one-SKU PoolSkubean as addGoodsBySkuId and imports it through
     * saveVopJdSkuIdsEx.
     */
    private void addGoodsBySkuIdEx(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null == skuId || null == jdResponseMessageContentDomain
                        || null == jdResponseMessageContentDomain.getDisChannel()) {
            logger.error(SYS_CODE + ".addGoodsBySkuIdStr", "skuId" + skuId + "jdResponseMessageContentDomain"
                            + JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
        }
        PoolSkubean poolSkubean = new PoolSkubean();
        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel = jdResponseMessageContentDomain.getDisChannel();
        String tenantCode = disChannel.getTenantCode();
        JdClient client = getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items = new ArrayList<Long>();
        items.add(skuId);
        poolSkubean.setItems(items);

        logger.error(SYS_CODE + ".addGoodsBySkuId poolSkubeanList" + tenantCode + "--",
                        JsonUtil.buildNonEmptyBinder().toJson(poolSkubean));

        saveVopJdSkuIdsEx(poolSkubean);
    }


    /**
     * 通过京东skuId上下架
     * 
     * @param jdSkuIds
     * @param type
     * @param jdResponseMessageContentDomain
     */
    
    private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuIds, String type,
                    JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // A blank type or an empty SKU list returns before the JD message is deleted. Otherwise
        // the message is deleted after the loop, even when no SKU matched a local goods.
        if (ListUtil.isEmpty(jdSkuIds) || StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:参数为空", jdSkuIds + "===" + type);
            return;
        }
        // crmFlag is read from the key map, with "true" as the only value that sets it.
        Map<String, Object> keyMap = jdResponseMessageContentDomain.getKeyMap();
        boolean crmFlag = false;
        if (MapUtil.isNotEmpty(keyMap)) {
        	crmFlag = "true".equals(String.valueOf(keyMap.get("crmFlag")));
        }
        List<Integer> goodsIds = new ArrayList<Integer>();
        // goodsIds keeps growing across the loop, so each router call sends every id found so far.
        // The single-SKU lists built by putOrOffGoods give one call with one id.
        for (String skuNo : jdSkuIds) {
            GoodsBean goodsBean = getGoodsBySkuNo(skuNo, jdResponseMessageContentDomain.getDisChannel());
            if (goodsBean == null) {
                logger.error(SYS_CODE + ".contentMap---------------"
                                + JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
            } else {
                goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
                logger.info(SYS_CODE + ".contentMap==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds));
                // Type "0" goes to the sold-out code and "1" to the shelve code; any other type
                // sends nothing, but the message is still deleted. A router failure is rethrown,
                // which skips the delete.
                if (ListUtil.isNotEmpty(goodsIds)) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    try {
                        params.put("goodsIds", goodsIds);
                        if ("0".equals(type)) {
                            logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps:",
                                            JsonUtil.buildNormalBinder().toJson(params));
                            getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
                        }else if("1".equals(type)) {
                            logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.mapStr:",
                                            JsonUtil.buildNormalBinder().toJson(params));
                            getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
                            
                        }
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:上/下架失败", e.getMessage());
                        throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
                    }
                }
            }
        }
        // The message id is the domain's id made into a string, so a null id becomes the text
        // "null".
        String msgId = jdResponseMessageContentDomain.getId()+"";
        logger.info(SYS_CODE+".deleteVopMsgById msgId",msgId);
         deleteVopMsgById(jdResponseMessageContentDomain.getClient(),msgId);
    }
    
    /**
     * Same lookup loop as soldOrShelveGoodsByGoodsIds, but only type "0" sends a router call, and
     * the JD message is never deleted.
     */
    private void soldOrShelveGoodsByGoodsIdsEx(List<String> jdSkuIds, String type,
            JdResponseMessageContentDomain jdResponseMessageContentDomain) {
if (ListUtil.isEmpty(jdSkuIds) || StringUtils.isBlank(type)) {
logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:参数为空", jdSkuIds + "===" + type);
return;
}
Map<String, Object> keyMap = jdResponseMessageContentDomain.getKeyMap();
boolean crmFlag = false;
if (MapUtil.isNotEmpty(keyMap)) {
crmFlag = "true".equals(String.valueOf(keyMap.get("crmFlag")));
}
List<Integer> goodsIds = new ArrayList<Integer>();
for (String skuNo : jdSkuIds) {
GoodsBean goodsBean = getGoodsBySkuNo(skuNo, jdResponseMessageContentDomain.getDisChannel());
if (goodsBean == null) {
logger.error(SYS_CODE + ".contentMap---------------"
        + JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
} else {
goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
logger.info(SYS_CODE + ".contentMap==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds));
if (ListUtil.isNotEmpty(goodsIds)) {
    Map<String, Object> params = new HashMap<String, Object>();
    try {
        params.put("goodsIds", goodsIds);
        if ("0".equals(type)) {
            logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps:",
                            JsonUtil.buildNormalBinder().toJson(params));
            getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
        }else if("1".equals(type)) {
            
          
            
        }
    } catch (Exception e) {
        logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:上/下架失败", e.getMessage());
        throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
    }
}
}
}
}


    /**
     * updateInformation is inherited and writes the fetched JD detail into the local goods under
     * the tenant's category tree code, keyed by the SKU number as a string.
     */
    @Override
    public String updateGoodsSku(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
       
        // SKUs are processed in order. A SKU whose JD fetch errors or comes back empty is
        // skipped, the rest are still updated and ERROR is returned at the end; a missing
        // category tree code returns ERROR at once.
        boolean failed = false;
        for (Long skuIds : skuId) {

            GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        try {
        	
        	  jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuIds);
		} catch (Exception e1) {
            logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.e1", e1);
            failed = true;
            continue;
		}
         
            if (null == jdVopGoodsInfo) {
                logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.null", skuId);
                failed = true;
                continue;
            }
            // The tree code is looked up again for each SKU. If it is blank, the method returns
            // ERROR and SKUs later in the list are not processed.
            String pntreeCode = getPntreeCode(tenantCode);
            if (StringUtils.isBlank(pntreeCode)) {
                logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode", "=====>pntreeCode");
                return "ERROR";
            }
            updateInformation(client, jdVopGoodsInfo, disChannel, tenantCode, pntreeCode,
                            String.valueOf(skuIds));
        }
        return failed ? "ERROR" : "SUCCESS";
    }
    
    
    
    
	/**
	 * Same loop and failure rules as updateGoodsSku, but each SKU is written through
	 * updateInformationEx; updateGoodsInfoEx is the caller inside this class.
	 */
	public String updateGoodsSkuEx(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
       
        boolean failed = false;
        for (Long skuIds : skuId) {

            GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        try {
        	
        	  jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuIds);
		} catch (Exception e1) {
            logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.e1", e1);
            failed = true;
            continue;
		}
         
            if (null == jdVopGoodsInfo) {
                logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.null", skuId);
                failed = true;
                continue;
            }
            String pntreeCode = getPntreeCode(tenantCode);
            if (StringUtils.isBlank(pntreeCode)) {
                logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode", "=====>pntreeCode");
                return "ERROR";
            }
            updateInformationEx(client, jdVopGoodsInfo, disChannel, tenantCode, pntreeCode,
                            String.valueOf(skuIds));
        }
        return failed ? "ERROR" : "SUCCESS";
    }
	
	/**
	 * Same loop and failure rules as updateGoodsSku, but each SKU is written through
	 * updateInformationDown, with log keys prefixed updateGoodsSkuDown.
	 */
	public String updateGoodsSkuDown(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
       
        boolean failed = false;
        for (Long skuIds : skuId) {

            GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        try {
        	
        	  jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuIds);
		} catch (Exception e1) {
            logger.error(SYS_CODE + ".updateGoodsSkuDown.saveGoods.jdVopGoodsInfo.e1", e1);
            failed = true;
            continue;
		}
         
            if (null == jdVopGoodsInfo) {
                logger.error(SYS_CODE + ".updateGoodsSkuDown.saveGoods.jdVopGoodsInfo.null", skuId);
                failed = true;
                continue;
            }
            String pntreeCode = getPntreeCode(tenantCode);
            if (StringUtils.isBlank(pntreeCode)) {
                logger.error(SYS_CODE + ".updateGoodsSkuDown.saveGoodsPool.pntreeCode", "=====>pntreeCode");
                return "ERROR";
            }
            updateInformationDown(client, jdVopGoodsInfo, disChannel, tenantCode, pntreeCode,
                            String.valueOf(skuIds));
        }
        return failed ? "ERROR" : "SUCCESS";
    }


    /**
     * Returns null without a remote call when the SKU number is blank or the channel is null.
     * Otherwise it asks the router for the goods with that SKU number in the channel's tenant, and
     * a null reply is returned as it is.
     */
    private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        // Both memberCode and memberCcode are filled from the channel's member ccode, and
        // channelCode is sent as null.
        params.put("memberCode", disChannel.getMemberCcode());
        params.put("memberCcode", disChannel.getMemberCcode());
        params.put("channelCode", null);
        params.put("tenantCode", disChannel.getTenantCode());
        logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
        GoodsBean goodsBean = getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);
        return goodsBean;
    }

    
    
    
    /**
     * Needs a message with a channel and a key map. The token comes from the inherited
     * three-argument getToken, using the member ccode as the member code.
     */
    private JdClient getJdClient(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    	String tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
         String channelCode = jdResponseMessageContentDomain.getDisChannel().getChannelCode();
         String memberCode = jdResponseMessageContentDomain.getDisChannel().getMemberCcode();
         String accessToken = getToken(tenantCode,channelCode,memberCode);
         // serverUrl, appSecret and appKey are cast straight from the key map, so a missing key
         // gives a null argument and a non-string value throws ClassCastException.
         String serverUrl = (String) jdResponseMessageContentDomain.getKeyMap().get("serverUrl");
         String appSecret = (String) jdResponseMessageContentDomain.getKeyMap().get("appSecret");
         String appKey = (String) jdResponseMessageContentDomain.getKeyMap().get("appKey");
      
		JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
		return client;
	}
    
    /**
     * 从缓存中读取渠道的授权token
     * 
     * @param disChannel
     * @return
     */
    public String getToken(DisChannel disChannel) {
        // The member code read here is the channel's member ccode.
        String tenantCode = disChannel.getTenantCode();
        String channelCode = disChannel.getChannelCode();
        String memberCode = disChannel.getMemberCcode();
        // Tenant and channel are required for the cache key. Without either, null is returned and
        // no cache read is made.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }
        // Example: channel C1, no member ccode and tenant T1 give the key "C1--T1" in the
        // DisOauthToken-channelCode map.
        String tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode",
                channelCode + "-" + memberCode + "-" + tenantCode);
        if (StringUtils.isBlank(tokenStr)) {
            return null;
        }
        DisOauthToken disOauthToken = (DisOauthToken) JsonUtil.buildNormalBinder()
                .getJsonToObject(tokenStr, DisOauthToken.class);
        if (null == disOauthToken) {
            return null;
        }
        // Null is returned when the cache entry is blank or cannot be read as a DisOauthToken;
        // otherwise the stored token string is returned.
        return disOauthToken.getOauthTokenToken();
    }

}
