package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides the status-change paths for goods: each path writes the new state, records outgoing
 * messages for the goods and its SKUs, and then re-sends messages for related goods.
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;
	
    /**
     * Returns null if the goods is null or the update fails. Otherwise it returns the message
     * records built here, which may be an empty list. dataState and oldDataState must both be
     * non-null, because they are unboxed with intValue().
     */
    private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map, Boolean sendSku)  {
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
   	   	String tenantCode=rsResourceGoods.getTenantCode();
   		String requestType = "";     
   	    Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0 ;
   	    // The checks run in order and the first match wins. Entering state 2 gives "insert",
   	    // leaving state 2 gives "down", entering GOODS_DATA_STATE_NO gives "deleteop", and leaving
   	    // it gives "add". Any other transition leaves requestType empty, so no message is saved
   	    // for the goods itself.
   	    if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()){
   	    	requestType="insert";
	    	// Only the move into state 2 sets the billing state to 1. Every other transition keeps
	    	// 0, and that value later decides whether related goods are re-sent.
	    	dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
	    }else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
	    // The in-memory object is updated as well as the database row, so that saveSenddata and
	    // updateSkuPass see the new state and timestamp.
	    Date goodsHdate = getSysDate();
	    rsResourceGoods.setGoodsHdate(goodsHdate);
        rsResourceGoods.setDataState(dataState);
	    rsResourceGoods.setDataOpbillstate(dataOpbillstate);
   	    
	    Map<String, Object> reusltMap=new HashMap<String, Object>();
	    reusltMap.put("oldDataState",oldDataState);
	    reusltMap.put("dataState",dataState);
	    reusltMap.put("dataOpbillstate",dataOpbillstate);
	    // This compares references with ==, not values, so goodsHdate is only written when
	    // dataState is the same Integer instance as the constant. An equal but separately boxed
	    // value skips it.
	    if(dataState == ResourcesConstants.GOODS_DATA_STATE_2){
	    	reusltMap.put("goodsHdate",goodsHdate);
	    }
	    reusltMap.put("tenantCode",tenantCode);
	    reusltMap.put("goodsCode",goodsCode);
	    reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
	    reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
	    reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
	    reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
        logger.error("paramMap="+map);
	    // Entries from the caller's map are added last, so they overwrite any key set above,
	    // including dataState and dataOpbillstate.
	    if(MapUtil.isNotEmpty(map)){
	    	reusltMap.putAll(map);
	    }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
        	 rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		// The first saved record's code becomes the parent code for the SKU messages,
        		// which links them to this goods message. If no goods message was saved, the
        		// parent stays null.
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
                // The SKU update always runs when goodsOrsku is true. sendSku only controls
                // whether its messages are added to the returned list.
                if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
            }
            if ( dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
                //查询同步状态的sku
                Map<String, Object> skumap =new  HashMap<String, Object>();
                skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
                skumap.put("tenantCode",tenantCode);
                skumap.put("goodsCode",goodsCode);
                QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
                //没有同步状态的sku，并且要商品上传通过
                if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
                    Map<String, Object> gmap =new  HashMap<String, Object>();
                    gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
                    gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
                    gmap.put("tenantCode",tenantCode);
                    gmap.put("goodsCode",goodsCode);
                    gmap.put("goodsId",rsResourceGoods.getGoodsId());
                    if (!updateGoods(gmap)) {
                        return rsSenddataDomainList;
                    }
                }
            }
            
        }

        // Related goods are only handled when the billing state stayed 0, meaning the transition
        // was anything except entering state 2.
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	// 重发消息给关联商品
            Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
            queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
            queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
            queryGoodsRelParam.put("tenantCode", tenantCode);
            // A blank channel code is turned into "" so that the equals comparison below does not
            // throw on null. The query above already ran with the original value.
            if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
                rsResourceGoods.setChannelCode("");
            }
            QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
            if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
                List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
                // 查询关联的被关联商品，编辑发送消息
                for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
                    if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
                        rsGoodsRel.setChannelCode("");
                    }
                	// Relations on the same channel as this goods are skipped entirely. They are
                	// neither deleted nor re-sent.
                	if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
                		continue;
                	}
                	
                	// Relations of type "3" are kept. Every other type is deleted before the
                	// related goods is re-sent.
                	if(!"3".equals(rsGoodsRel.getGoodsRelType())){
	                    // 删除关联关系
	                    rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
                	}
                	
                	
                	//进行编辑发送消息
                	 RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
                    // A related goods that cannot be found by code and tenant is skipped.
                    // Otherwise one "update" message is saved for it, without SKU messages.
                    if(null!=relrsResourceGoods){
                        List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
                        relrsResourceGoodsList.add(relrsResourceGoods);
                        List<RsSenddataDomain> relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
                        if(ListUtil.isNotEmpty(relSenddataList)){
                            rsSenddataDomainList.addAll(relSenddataList);
                        }
                    }
                }
            }
        }

        return rsSenddataDomainList;
    }
    
    /**
     * This is the same flow as updateGoodsPass, but it is keyed on state 4 instead of state 2. It
     * also does not write oldDataState to the update map.
     */
    private List<RsSenddataDomain> updateGoodsPassHdSj(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map,Boolean sendSku){
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
    	String tenantCode=rsResourceGoods.getTenantCode();
    	String requestType = "";    	
    	Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0 ;
        // The same ordered mapping applies: entering state 4 gives "insert" with billing state 1,
        // leaving state 4 gives "down", and the GOODS_DATA_STATE_NO transitions give "deleteop" or
        // "add".
        if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
            requestType = "insert";
            dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() ==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "deleteop";
        } else if (oldDataState.intValue() ==ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
        Date goodsHdate = getSysDate();
        rsResourceGoods.setGoodsHdate(goodsHdate);rsResourceGoods.setDataState(dataState);
        rsResourceGoods.setDataOpbillstate(dataOpbillstate);
        
        Map<String, Object> reusltMap=new HashMap<String, Object>();
        reusltMap.put("dataState",dataState);
        reusltMap.put("dataOpbillstate",dataOpbillstate);
        // This is a reference comparison, so goodsHdate is only written when dataState is the same
        // instance as the constant.
        if(dataState == ResourcesConstants.GOODS_DATA_STATE_4){
        	reusltMap.put("goodsHdate",goodsHdate);
        }
        reusltMap.put("tenantCode",tenantCode);
        reusltMap.put("goodsCode",goodsCode);
        reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
        reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
        reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
        reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
        logger.error("paramMap="+map);
        if(MapUtil.isNotEmpty(map)){
        	reusltMap.putAll(map);
        }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
        	 rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
        		if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
        	}
        	// Unlike the state-2 paths, this one looks for SKUs in billing state 0. When none are
        	// found, the goods is reset to state 0.
        	if (dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_4.intValue()) {
        		//查询同步状态的sku
        		Map<String, Object> skumap =new  HashMap<String, Object>();
        		skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        		skumap.put("tenantCode",tenantCode);
        		skumap.put("goodsCode",goodsCode);
        		QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
        		//没有上传状态的sku，并且要商品上传通过
        		if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
        			Map<String, Object> gmap =new  HashMap<String, Object>();
        			gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
        			gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        			gmap.put("tenantCode",tenantCode);
        			gmap.put("goodsCode",goodsCode);
        			gmap.put("goodsId",rsResourceGoods.getGoodsId());
        			if (!updateGoods(gmap)) {
        				return rsSenddataDomainList;
        			}
        		}
        	}
        }
        
        // This only runs when the transition was not into state 4. Blank channels are normalised
        // to "", same-channel relations are skipped, relations not of type "3" are deleted, and
        // the related goods are re-sent as "update".
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
        	queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
        	queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
        	queryGoodsRelParam.put("tenantCode", tenantCode);
        	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
        		rsResourceGoods.setChannelCode("");
        	}
        	QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
        	if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
        		List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
        		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
        			if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
        				rsGoodsRel.setChannelCode("");
        			}
        			if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
        				continue;
        			}
        			if(!"3".equals(rsGoodsRel.getGoodsRelType())){
            			rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
        			}
        			
        			//进行编辑发送消息
        			RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
        		    if(null!=relrsResourceGoods){
        		    	List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
        		    	relrsResourceGoodsList.add(relrsResourceGoods);
        		    	List<RsSenddataDomain> relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
        		    	if(ListUtil.isNotEmpty(relSenddataList)){
        		    		rsSenddataDomainList.addAll(relSenddataList);
        		    	}
        		    }
        		}
        	}
        }
        return rsSenddataDomainList;
    }
    
    /**
     * This matches updateGoodsPass except that dataOpbillstate starts at 1 and not 0. Every
     * transition therefore stores billing state 1, and the related-goods step at the end never
     * runs. It also does not log the caller's map.
     */
    private List<RsSenddataDomain> updateGoodsPassHd(RsResourceGoods rsResourceGoods, boolean goodsOrsku, Integer dataState,Integer oldDataState,Map<String, Object> map,Boolean sendSku)  {
    	if(null==rsResourceGoods){
    		return null;
    	}
    	String goodsCode=rsResourceGoods.getGoodsCode();
   	   	String tenantCode=rsResourceGoods.getTenantCode();
   		String requestType = "";     
   	    // Because of this starting value, every call writes billing state 1, not just the move
   	    // into state 2.
   	    Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
   	    if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()){
   	    	requestType="insert";
	    	dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1 ;
	    }else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()){
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
	    Date goodsHdate = getSysDate();
	    rsResourceGoods.setGoodsHdate(goodsHdate);
	    rsResourceGoods.setDataState(dataState);
	    rsResourceGoods.setDataOpbillstate(dataOpbillstate);
   	    
	    Map<String, Object> reusltMap=new HashMap<String, Object>();
	    reusltMap.put("oldDataState",oldDataState);
	    reusltMap.put("dataState",dataState);
	    reusltMap.put("dataOpbillstate",dataOpbillstate);
	    if(dataState == ResourcesConstants.GOODS_DATA_STATE_2){
	    	reusltMap.put("goodsHdate",goodsHdate);
	    }
	    reusltMap.put("tenantCode",tenantCode);
	    reusltMap.put("goodsCode",goodsCode);
	    reusltMap.put("goodsId",rsResourceGoods.getGoodsId());
	    reusltMap.put("pricesetType",rsResourceGoods.getPricesetType());
	    reusltMap.put("goodsTopnum",rsResourceGoods.getGoodsTopnum());
	    reusltMap.put("goodsMinnum",rsResourceGoods.getGoodsMinnum());
	    if(MapUtil.isNotEmpty(map)){
	    	reusltMap.putAll(map);
	    }
        if (!updateGoods(reusltMap)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsPass.updateGoods", reusltMap.toString());
            return null;
        }
        //发送消息
        List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> rsSenddataList=null;
        String senddataParentcode=null;
        if(StringUtils.isNotBlank(requestType)){
        	List<RsResourceGoods> goodsList=new ArrayList<RsResourceGoods>();
        	goodsList.add(rsResourceGoods);
            rsSenddataList=saveSenddata(goodsList,requestType,goodsOrsku);
        	if(ListUtil.isNotEmpty(rsSenddataList)){
        		senddataParentcode=rsSenddataList.get(0).getSenddataCode();
        		rsSenddataDomainList.addAll(rsSenddataList);
        	}
        }
        if(goodsOrsku){
        	rsSenddataList=updateSkuPass(rsResourceGoods,dataState,oldDataState,senddataParentcode);
        	if (ListUtil.isNotEmpty(rsSenddataList)) {
                if (sendSku) {
                    rsSenddataDomainList.addAll(rsSenddataList);
                }
            }
            if ( dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
                //查询同步状态的sku
                Map<String, Object> skumap =new  HashMap<String, Object>();
                skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
                skumap.put("tenantCode",tenantCode);
                skumap.put("goodsCode",goodsCode);
                QueryResult<RsSku>  qlist =rsSkuService.querySkuOnePage(skumap);
                //没有同步状态的sku，并且要商品上传通过
                if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
                    Map<String, Object> gmap =new  HashMap<String, Object>();
                    gmap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_0);
                    gmap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
                    gmap.put("tenantCode",tenantCode);
                    gmap.put("goodsCode",goodsCode);
                    gmap.put("goodsId",rsResourceGoods.getGoodsId());
                    if (!updateGoods(gmap)) {
                        return rsSenddataDomainList;
                    }
                }
            }
        }
        // As written, dataOpbillstate is always 1 in this method, so this block is not reached.
        if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0.intValue()){
        	Map<String, Object> queryGoodsRelParam = new HashMap<String, Object>();
        	queryGoodsRelParam.put("goodsRelGcode", rsResourceGoods.getGoodsCode());
        	queryGoodsRelParam.put("channeCode", rsResourceGoods.getChannelCode());
        	queryGoodsRelParam.put("tenantCode", tenantCode);
        	if(StringUtils.isBlank(rsResourceGoods.getChannelCode())){
        		rsResourceGoods.setChannelCode("");
        	}
        	QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(queryGoodsRelParam);
        	if(null!=rsGoodsRelQueryResult && null != rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
        		List<RsGoodsRel> rsGoodsRelList = rsGoodsRelQueryResult.getList();
        		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
        			if(StringUtils.isBlank(rsGoodsRel.getChannelCode())){
        				rsGoodsRel.setChannelCode("");
        			}
        			if(rsResourceGoods.getChannelCode().equals(rsGoodsRel.getChannelCode())){
        				continue;
        			}
        			
        			if(!"3".equals(rsGoodsRel.getGoodsRelType())){
	        			rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
        			}
        			
        			//进行编辑发送消息
        			RsResourceGoods relrsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
        		    if(null!=relrsResourceGoods){
        		    	List<RsResourceGoods>  relrsResourceGoodsList=new ArrayList<RsResourceGoods>();
        		    	relrsResourceGoodsList.add(relrsResourceGoods);
        		    	List<RsSenddataDomain>  relSenddataList=saveSenddata(relrsResourceGoodsList,"update",false);
        		    	if(ListUtil.isNotEmpty(relSenddataList)){
        		    		rsSenddataDomainList.addAll(relSenddataList);
        		    	}
        		    }
        		}
        	}
        }
        return rsSenddataDomainList;
    }
    
    // 按商品租户查找渠道配置并处理，处理成功即停止
    private void makeMsc(RsResourceGoods goodsInfoDomain) {
        if(null == goodsInfoDomain){
            return;
        }
        // Each entry in the cache map holds a JSON list of channel configs. Entries are matched to
        // the tenant by searching the key for "-" followed by the tenant code.
        Map<String, String> mscMschannelConfigMap = DisUtil.getMapAll("MscMschannel-mschannelCode");
        if(null != mscMschannelConfigMap && !mscMschannelConfigMap.isEmpty()){
            Iterator<String> iterator = mscMschannelConfigMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // This is a substring match, so a tenant code that begins another tenant's code
                // after the "-" also matches.
                if(key.indexOf("-" + goodsInfoDomain.getTenantCode()) < 0){  // 只处理属于该商品租户的渠道配置
                    continue;
                }
                String value = mscMschannelConfigMap.get(key);
                if(StringUtils.isBlank(value)){
                    continue;
                }
                List<MscMschannelConfigDomain> list = JsonUtil.buildNormalBinder().getJsonToList(value,MscMschannelConfigDomain.class);
                if(null != list && !list.isEmpty()){
                    // The overload's result decides whether to stop. The first config list that
                    // returns true ends the scan. HashMap key order decides which list is tried
                    // first.
                    if(makeMsc(goodsInfoDomain, list)){
                        break;
                    }
                }
            }
        }
    }



}
