package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService{
    
    /**
     * Dgoods config is cached per channel and tenant under the key "channelCode-tenantCode", e.g.
     * "C1-T1". Blank codes or a cache miss return null.
     */
    private DisDgoods getDgoods(String channelCode, String tenantCode) {

    	if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDgoods.isnull", channelCode+ "-" + tenantCode);
			return null;
		}
    	
		DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", channelCode + "-" + tenantCode,
				DisDgoods.class);
		if (null == disDgoods) {
			logger.error("rs.RsFlowdataServiceImpl.checkDgoods.disDgoods", channelCode + "-" + tenantCode);
			return null;
		}
		return disDgoods;
    }
    
    /**
     * Flattens goods then SKU into one map through JSON. SKU fields are put second, so on a shared
     * name the SKU value wins.
     */
    private Map<String, Object> makeObject(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain) {
    	Map<String, Object> obj = new HashMap<String, Object>();
    	if(null != rsResourceGoodsReDomain) {
    		obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class));
    	}
    	
    	if(null != rsSkuDomain) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSkuDomain), String.class, Object.class));
		}
    	
    	return obj;
    }
    
    private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	private String cacheScopelistkey = cacheScopelist+"-key";
    
	/**
	 * All rules for this dgoods and tenant must pass. If "-child-" rules exist, they alone decide
	 * the rest and the plain set is never read. Otherwise the plain set is checked last. Keys look
	 * like "DisDgoodsScopelist-DgoodsCode-key-all-D1-T1", and values sit under the same name
	 * without "-key".
	 */
	private boolean checkDgoodsScopelist(DisDgoods disDgoods,Map<String, Object> obj) {
		if(null == disDgoods || MapUtil.isEmpty(obj)) {
			return false;
		}
		
		Map<String, String> keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-all-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		String vaulemap = cacheScopelist+"-all-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(!checkConf(keymap, vaulemap, obj, disDgoods)){
			return false;
		}
    	
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-child-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		vaulemap = cacheScopelist+"-child-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(MapUtil.isNotEmpty(keymap)) {
			return checkConf(keymap, vaulemap, obj, disDgoods);
		}
		
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		vaulemap = cacheScopelist+"-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(!checkConf(keymap, vaulemap, obj, disDgoods)){
			return false;
		}
		return true;
	}
	
	/**
	 * Resolves this channel's dgoods and rejects it when the request type is "edit" and editing is
	 * set to "0". Blank edit, put, unum and uprice flags default to "1" on the returned object
	 * before the scope rules run.
	 */
	private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain  rsSkuDomain,DisChannel disChannel,String esrequestType){
		if(null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.disChannel");
			return null;
		}
		DisDgoods Dgoods = checkDgoods(disChannel.getChannelCode(),disChannel.getTenantCode());
		if(null == Dgoods) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.disDgoods",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsEdit())) {
			Dgoods.setDgoodsEdit("1");
		}
		if("edit".equals(esrequestType)&&"0".equals(Dgoods.getDgoodsEdit())) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.edit",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsPut())) {
			Dgoods.setDgoodsPut("1");
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsUnum())) {
			Dgoods.setDgoodsUnum("1");
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsUprice())) {
			Dgoods.setDgoodsUprice("1");
		}
		
		Map<String, Object> obj = makeObject(rsResourceGoodsReDomain, rsSkuDomain);
		if(!checkDgoodsScopelist(Dgoods,obj)) {
			return null;
		}
		return Dgoods;
	}
	
	/**
	 * Bundle check: every related SKU must resolve and pass the channel rules, or the whole bundle
	 * yields null. The dgoods of the last related SKU is returned.
	 */
	private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain,List<RsGoodsRelDomain> rsGoodsRelDomainList,DisChannel disChannel,String esrequestType){
		if(ListUtil.isEmpty(rsGoodsRelDomainList)) {
			return null;
		}
		
		DisDgoods Dgoods = null;
		for(RsGoodsRelDomain rsGoodsRelDomain:rsGoodsRelDomainList) {
			// The SKU is looked up on the request channel with type "00" first. Failing that, it
			// falls back to sku no plus member on the goods' own channel.
			RsSku relrsSku = getRsSkuService().getSkuBySkuNoType(rsGoodsRelDomain.getSkuNo(), null, null, disChannel.getChannelCode(), "00",rsGoodsRelDomain.getTenantCode());
			if(null == relrsSku) {
				relrsSku = getRsSkuService().getSkuBySkuNo(rsGoodsRelDomain.getSkuNo(), rsGoodsRelDomain.getMemberCode(), null, rsResourceGoodsReDomain.getChannelCode(), rsGoodsRelDomain.getTenantCode());
				if(null == relrsSku) {
					logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.relrsSku",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+null+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
					return null;
				}
			}
			
			// Writes the resolved SKU code back onto the relation in the caller's list.
			rsGoodsRelDomain.setSkuCode(relrsSku.getSkuCode());
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			try {
				// A failed copy is only logged, and the check goes on with whatever fields were
				// copied.
				BeanUtils.copyAllPropertys(rsSkuDomain, relrsSku);
			} catch (Exception e) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.e",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
			}
			
			Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, esrequestType);
			if(null == Dgoods) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.disDgoods",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsGoodsRelDomain.getMemberCcode()+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
				return null;
			}

		}
		return Dgoods;
	}
    
    /**
     * Keeps only the SKUs that pass for the channel and replaces the goods' SKU list in place with
     * them. Returns null if none pass. The dgoods of the last passing SKU is used to build the
     * result.
     */
    private DisRsResourceGoodsDomain checkDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,String esrequestType) {
    	if(null == rsResourceGoodsReDomain || null == disChannel) {
    		logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.","param is null");
    		return null;
    	}
    	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.rsSkuDomainList.",
					"is null");
			return null;
		}
		DisDgoods Dgoods = null;
		DisDgoods dgoods = null;
		List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			// goodsPro "5" with relations is checked as a bundle through its related SKUs, not
			// through its own fields.
			if("5".equals(rsSkuDomain.getGoodsPro()) && ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain.getRsGoodsRelDomainList(),disChannel,esrequestType);
				if(null == Dgoods) {
					logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoodspro5",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
					continue;
				}else {
					dgoods = Dgoods;
					disRsSkuDomainList.add(rsSkuDomain);
					continue;
				}
			}
			
			Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain,disChannel,esrequestType);
			if(null == Dgoods) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoods",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
				continue;
			}else {
				dgoods = Dgoods;
				disRsSkuDomainList.add(rsSkuDomain);
			}
		}
		if(ListUtil.isEmpty(disRsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disRsSkuDomainList",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
			return null;
		}
		rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
		DisRsResourceGoodsDomain disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel, dgoods,true);
		if(null == disRsResourceGoodsDomain) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.null",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
			return null;
		}
		return disRsResourceGoodsDomain;
    }
    
   
    /**
     * Returns whether the cached rule addressed by keys passes for objValue. For "=" and "!=", the
     * key gets "-" plus objValue, so a rule key "goodsNo" and value "G1" look up "goodsNo-G1". A
     * rule hit in valuemap is kept in confObj so setReturn can copy its amounts onto mainObj.
     */
    private boolean cond(String keys,String valuemap,String term,Object objValue,Object mainObj) {
    	if(StringUtils.isBlank(valuemap)){
			return false;
		}
    	if(StringUtils.isBlank(term)) {
    		term = "=";
    	}
    	
    	boolean flag = true;
    	// Only equality terms fold the value into the key. The range terms read one entry per key
    	// and compare numbers.
    	if(term.equals("=")||term.equals("!=")) {
    		keys = keys+"-"+objValue;
    	}
    	String value = DisUtil.getRemotMap(valuemap, keys);
    	Object confObj = null;
    	// The cached JSON type depends on mainObj. The comparison then uses that entry's own value
    	// field, not the raw JSON. An unmatched mainObj type leaves value as the raw cached
    	// string.
    	if(mainObj instanceof DisDpriceDomain) {
    		DisDpriceConf disDpriceConf = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDpriceConf = (DisDpriceConf)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDpriceConf.class);
    			value = disDpriceConf.getDpriceConfValue();
    			confObj = disDpriceConf;
    		}
    		
    	}else if(mainObj instanceof DisDgoods) {
    		
    		if(StringUtils.isNotBlank(value)) {
    			DisDgoodsScopelist disDgoodsScopelist = (DisDgoodsScopelist)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
    			value = disDgoodsScopelist.getDgoodsScopelistValue();
    			confObj = disDgoodsScopelist;
        	}
    		
    	}else if(mainObj instanceof DisDgnumDomain) {
    		DisDgnumList disDgnumList = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDgnumList = (DisDgnumList)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgnumList.class);
        		value = disDgnumList.getDgnumListValue();
        		confObj = disDgnumList;
        	}
    		
    	}else if(mainObj instanceof DisDgoodsScopelist) {
    		DisDgoodsScopelist disDgoodsScopelist = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDgoodsScopelist = (DisDgoodsScopelist)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
    			value = disDgoodsScopelist.getDgoodsScopelistValue();
    			confObj = disDgoodsScopelist;
        	}
    	}
    	// For the numeric terms, a blank config value or a null objValue counts as 0. Both sides
    	// go through Integer.valueOf, so non-integer text throws NumberFormatException. "<" passes
    	// only when config < object, e.g. config 5 and object 8 passes, object 5 fails.
    	if("<".equals(term)) {
    		if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
    		if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())) {
    			flag =  false;
    		}
		}else if(">".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if(">=".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if("=<".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if("!=".equals(term)) {
			if(null == objValue) {
				objValue = "";
			}
			if(StringUtils.isNotBlank(value)) {
				flag = false;
			}
		}else {
			if(null == objValue) {
				objValue ="";
			}
			if(StringUtils.isBlank(value)) {
				flag = false;
			}
		}
    	
    	// Amounts are copied only on a pass with a parsed config entry. A failed rule never alters
    	// mainObj.
    	if(null != mainObj &&flag &&null != confObj) {
			setReturn(mainObj, confObj);
		}
    	return flag;
    }
    
    /**
     * Overrides values on mainObj only when the domain pro is "2" or the entry targets a specific
     * goodsNo or skuNo. Zero, negative and null amounts are ignored, so existing values stay.
     */
    private static void setReturn(Object mainObj,Object obj) {
    	if(null == mainObj || null == obj) {
    		return ;
    	}
    	if(mainObj instanceof DisDpriceDomain && obj instanceof DisDpriceConf) {
    		DisDpriceDomain disDpriceDomain = (DisDpriceDomain)mainObj;
    		DisDpriceConf disDpriceConf = (DisDpriceConf)obj;
    		if("2".equals(disDpriceDomain.getDpricePro())||"goodsNo".equals(disDpriceConf.getDpriceConfType())||"skuNo".equals(disDpriceConf.getDpriceConfType())) {
    			if(null != disDpriceConf.getDpriceConfPrice()&&disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO)>0) {
	    			disDpriceDomain.setDpriceNpriceBasis(disDpriceConf.getDpriceConfPrice());
	    		}
	    		
	    		if(null != disDpriceConf.getDpriceConfMprice()&&disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO)>0) {
	    			disDpriceDomain.setDpriceMakepriceBasis(disDpriceConf.getDpriceConfMprice());
	    		}
    		}
    		
    	}else if(mainObj instanceof DisDgnumDomain && obj instanceof DisDgnumList) {
    		DisDgnumDomain disDgnumDomain = (DisDgnumDomain)mainObj;
    		DisDgnumList disDgnumList = (DisDgnumList)obj;
    		if("2".equals(disDgnumDomain.getDgnumPro())||"goodsNo".equals(disDgnumList.getDgnumListType())||"skuNo".equals(disDgnumList.getDgnumListType())) {
    			if(null != disDgnumList.getDgnumListPrice()&&disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
    			}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
    				try {
						disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
					} catch (Exception e) {}
    			}
    			
    			if(null != disDgnumList.getDgnumListMax()&&disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
    			}
    			if(null != disDgnumList.getDgnumListMinx()&&disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
    			}
    		}
    	}
    	return ;
    }
    
    
    /**
     * The first number rule that matches wins, and later rules are not tried. An empty list or a
     * null SKU gives false.
     */
    private boolean makeNum(List<DisDgnumDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
		if(ListUtil.isEmpty(disDpriceList)||null == disRsSkuDomain) {
			return false;
		}
		for(DisDgnumDomain disDgnumDomain:disDpriceList) {
			if(makeDisDgnumDomain(disDgnumDomain, disRsSkuDomain, disRsResourceGoodsDomain)) {
				return true;
			}
		}
		return false;
	}
    
    /**
     * Same merge order as above: the SKU overrides the goods on shared field names.
     */
    private Map<String, Object> makeObject(DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
    	Map<String, Object> obj = new HashMap<String, Object>();
    	if(null != disRsResourceGoodsDomain) {
    		obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsResourceGoodsDomain), String.class, Object.class));
    	}
    	
    	if(null != disRsSkuDomain) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsSkuDomain), String.class, Object.class));
		}
    	
    	return obj;
    }
    
    private String cachekey_DisDgnumkey = "DisDgmcnumList-channelCode"+"-key";
	private String cachekey_DisDgnumvalue = "DisDgmcnumList-channelCode";
    
	
	
}
