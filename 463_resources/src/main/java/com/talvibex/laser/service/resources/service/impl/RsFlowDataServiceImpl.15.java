package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {
	
	
	
	private RsFlowDataAssistService rsFlowDataAssistService;
	
	
	private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode"; //查询商品范围缓存
	
	 /**
	  * Maps spec code to spec value for the sku's name; returns null when the sku, the goods
	  * domain or the sku name is missing, or no spec values are known.
	  */
	 private Map<String, String> getSpec(RsResourceGoodsReDomain rsResourceGoodsReDomain,
			RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			return null;
		}
		if (null == rsResourceGoodsReDomain) {
			return null;
		}
		String skuName = rsSkuDomain.getSkuName();
		if (StringUtils.isBlank(skuName)) { // 为空 不一起刷新
			return null;
		}
		// Spec values already carried on the goods domain are preferred; the spec value service is
		// only queried when that list is empty.
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList(); // 先从域里面获取
		Map<String, String> specValueMap = new HashMap<String, String>();
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			Map<String, Object> svMap = new HashMap<String, Object>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService()
					.querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList()
					&& rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {
					// Keyed by spec value, so two specs sharing a value keep only the last spec
					// code seen.
					specValueMap.put(rsSpecValue.getSpecValueValue(), rsSpecValue.getSpecCode());
				}
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.rsSpecValueListResult", svMap.toString());
			}
		} else {
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				specValueMap.put(rsSpecValueDomain.getSpecValueValue(), rsSpecValueDomain.getSpecCode());
			}
		}
		// No spec values at all means nothing can be matched, so null is returned rather than an
		// empty map.
		if (MapUtil.isEmpty(specValueMap)) {
			return null;
		}
		
		Map<String, String> specCodeMap = new HashMap<String, String>();
		// Sku names hold spec values joined by "/"; each value found in specValueMap becomes an
		// entry of spec code to value, and unknown values are dropped.
		String[] specStr = skuName.split("/");
		for (String value : specStr) {
			String value1 = specValueMap.get(value);
			if (StringUtils.isNotBlank(value1)) {
				specCodeMap.put(value1, value);
			}
		}
		
		return specCodeMap;
	}
	 

	
	
	
	/**
	 * Recomputes stock for the bundles that contain the flow data's sku and adds the resulting
	 * send data to rsSenddataList; false only when rsFlowData is null, otherwise true even when
	 * lookups fail.
	 */
	private boolean sendNumMrSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			return false;
		}
		// A null list is replaced locally, so results appended to it are not visible to the
		// caller.
		if (null == rsSenddataList) {
			rsSenddataList = new ArrayList<RsSenddata>();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		RsSkuDomain rsSkuDomain = null;
		rsSkuDomain = rsFlowDataAssistService
				.getSkuByCodeAssist(map);
		if (null == rsSkuDomain) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
			return true;
		}
		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		rsResourceGoodsReDomain = rsFlowDataAssistService
				.getResourceGoodsByCodeAssist(map);
		if (null == rsResourceGoodsReDomain
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain.null",
					map.toString());
			return true;
		}
		Map<String, Object> relMap=new HashMap<String, Object>();
		// Relation type "3" rows for this sku number and channel give the bundle skus that include
		// it.
		relMap.put("goodsRelType", "3");
		relMap.put("skuNo", rsSkuDomain.getSkuNo());
		relMap.put("channelCode", rsSkuDomain.getChannelCode());
		relMap.put("tenantCode", rsFlowData.getTenantCode());
		QueryResult< RsGoodsRel> rsGoodsRelQueryResult=getRsGoodsOtherService().queryGoodsRelPage(relMap);
		if(null==rsGoodsRelQueryResult||ListUtil.isEmpty(rsGoodsRelQueryResult.getList())){
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsGoodsRelQueryResult.null",
					relMap.toString());
			return true;
		}
		List<ResourceStockDomain> setResourceGoodsList=new ArrayList<ResourceStockDomain>();
		Map<String, Object> mrRelMap=new HashMap<String, Object>();
		for(RsGoodsRel rsGoodsRel:rsGoodsRelQueryResult.getList()){
			if(StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())){
				continue;
			}
			// The same map is reused each pass; both keys are overwritten so no earlier value
			// survives.
			mrRelMap.put("goodsSkuCode", rsGoodsRel.getGoodsSkuCode());
			mrRelMap.put("tenantCode", rsFlowData.getTenantCode());
			// Fetches every component relation of the bundle, whose supplies together decide its
			// stock.
			QueryResult< RsGoodsRel> mrRsGoodsRelQueryResult=getRsGoodsOtherService().queryGoodsRelPage(mrRelMap);
			if(null==mrRsGoodsRelQueryResult||ListUtil.isEmpty(mrRsGoodsRelQueryResult.getList())){
				this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.mrRsGoodsRelQueryResult",
						map.toString());
				continue;
			}
			
			RsSku rsSku=getRsSkuService().getSkuByCode(getQueryMapParam("skuCode,tenantCode", 
					new Object[]{rsGoodsRel.getGoodsSkuCode(), rsGoodsRel.getTenantCode()})); //货品SKU
			if(null==rsSku){
				continue;
			}
			// No channel code is passed, so the bundle's own goods and sku codes are used.
			setResourceGoodsList.add(create(rsSku, null, null, mrRsGoodsRelQueryResult.getList()));
		}
		if(ListUtil.isNotEmpty(setResourceGoodsList)){
			// Type "5" matches the type set on each ResourceStockDomain in create.
			List<RsSenddata> rsSenddata=getRsResourceGoodsService().updateResourceStock(setResourceGoodsList,
					"5");
			if (ListUtil.isNotEmpty(rsSenddata)) {
				rsSenddataList.addAll(rsSenddata);
			}
		}
		return true;
	}
	
	
	/**
	 * 获取主商品库存
	 * @param rsSku
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @param relList
	 * @return
	 */
	private ResourceStockDomain create(RsSku rsSku, ResourceStockDomain parentResourceStockDomain, String channelCode,
			List<RsGoodsRel> relList) {
		if (null == rsSku) {
			return null;
		}
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		if (StringUtils.isBlank(channelCode)) {
			resourceStockDomain.setGoodsCode(rsSku.getGoodsCode());
			resourceStockDomain.setSkuCode(rsSku.getSkuCode());
		} else {
			QueryResult<RsSku> qlist = getRsSkuService().querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode", 
					new Object[]{rsSku.getSkuNo(), channelCode, rsSku.getTenantCode()})); //货品SKU
			if (null==qlist || ListUtil.isEmpty(qlist.getList())) {
				return null;
			}
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}
		
		
		// Missing quantity and weight are set to zero on the passed sku itself, so the caller's
		// object is changed.
		if (null == rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}

		for (RsGoodsRel rsGoodsRel : relList) {
			RsSku relRsSku = getRsSkuService().getSkuByCode(getQueryMapParam("skuCode,tenantCode", 
					new Object[]{rsGoodsRel.getSkuCode(), rsGoodsRel.getTenantCode()})); //货品SKU
			// Supply per bundle: supply 10 with rel num 3 gives 3.3333 (four decimal places); a
			// zero or null rel num, or a null related SKU, throws here.
			BigDecimal divide  = relRsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(), 4);
			if(null==resourceStockDomain.getGoodsNum()){
				resourceStockDomain.setGoodsNum(divide);
			} else if (-1 == divide.compareTo(resourceStockDomain.getGoodsNum())) {
				resourceStockDomain.setGoodsNum(divide);
			}
		}
		
		
		// Stock is truncated to a whole number, so 3.3333 becomes 3; if relList is empty the stock
		// stays null and this line throws.
		resourceStockDomain.setGoodsNum(new BigDecimal(resourceStockDomain.getGoodsNum().intValue()));
		resourceStockDomain.setTenantCode(rsSku.getTenantCode());
		resourceStockDomain.setType("5");
		return resourceStockDomain;
	}
	
	
	
	private final String cacheChannel = "DisChannel-channelCode";
	private final String keyChannel = "sendSaveDgoodsUpdatecache";
	
	
	private String cachekey = "DisDpriceConf-channelCode";
    
	private String cachekey_value = "DisDpriceConf-channelCode-value";


	private String cacheDgoods = "DisDgoods-channelCode";
	
	@Override
	public void sendSaveDgoodsUpdateSuccess() {
		
		
		Map<String,String> channelMap = DisUtil.getRemotMapAll(cacheChannel);
		if(MapUtil.isEmpty(channelMap)){
			this.logger.error("sendSaveDgoodsUpdateSuccess------channelMap is null");
			return;
		}
		
		Set<String> keySet = channelMap.keySet();
		for(String value :keySet) {
			String skuNos = "";
			String dataState = "";
			DisChannel disChannel =JsonUtil.buildNormalBinder().getJsonToObject(channelMap.get(value), DisChannel.class);
			if(null== disChannel) {
				this.logger.error("disChannel is null======",channelMap.get(value));
				continue;
			}
			// Status is keyed by tenant then channel, while the goods cache below is keyed by
			// channel then tenant.
			String json = DisUtil.getMap(keyChannel, disChannel.getTenantCode()+"-"+disChannel.getChannelCode());
			if(StringUtils.isBlank(json)) {
				continue;
			}
			Map<String, String> hashMap = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,String.class);
			dataState = hashMap.get("dataState");
			this.logger.error("开始处理渠道------"+disChannel.getChannelCode());
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("channelCode", disChannel.getChannelCode());
			map.put("tenantCode", disChannel.getTenantCode());
			map.put("channelsendApiApicode", "DisRsResourceGoods");//发送商品同步的API
			// One row is enough to learn whether any sync flow data is still pending.
			map.put("startRow", 0);
			map.put("endRow", 1);
			QueryResult<RsFlowdata> rsFlowdataQueryResult =  queryRsFlowdataPage(map);
			//说明同步已经结束
			if(ListUtil.isEmpty(rsFlowdataQueryResult.getList()) && "0".equals(dataState)) {
				
				//拼接sku
				Map<String, String> mapAll = SupDisUtil.getRemotMapAll(cacheDgoods);
				// A missing channel entry gives a null dgoods, and the scope list is then skipped
				// so all skus of the member are counted.
				String dgoodsJson = mapAll.get(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
				DisDgoods dgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(dgoodsJson, DisDgoods.class);
				StringBuffer stringBuffer = new StringBuffer();
				if(null != dgoodsDomain) {
					
					// 获取商品范围list
					Map<String, String> mapAll1 = SupDisUtil.getRemotMapAll(cacheScopelist + "-" + dgoodsDomain.getDgoodsCode()
							+ "-" + dgoodsDomain.getTenantCode());
					int i = 1;
					if(MapUtil.isNotEmpty(mapAll1)) {
						
					
					// Scope values are joined with commas and no trailing comma, e.g. "A,B,C" for
					// three entries.
					Iterator<String> iterator = mapAll1.keySet().iterator();
					
					while (iterator.hasNext()) {

						String k = (String) iterator.next();
						DisDgoodsScopelist scopelistReDomain = JsonUtil.buildNormalBinder()
								.getJsonToObject(mapAll1.get(k), DisDgoodsScopelist.class);
						stringBuffer.append(scopelistReDomain.getDgoodsScopelistValue());
						if(i<mapAll1.size()) {
							stringBuffer.append(",");
						}
						i++;
						

					}
				}
				
					
				}
				skuNos=stringBuffer.toString();
				long allSkuCount = 0;
				long channelSkuCount = 0;
					HashMap<String, Object> parm = new HashMap<>();
					// Counts the member's skus in bill state 1; the member code comes from the C
					// member for channel sort "1", otherwise the M member.
					parm.put("dataOpbillstate", 1);
					if("1".equals(disChannel.getChannelSort())) {
						parm.put("memberCode", disChannel.getMemberCcode());
					}else {
						parm.put("memberCode", disChannel.getMemberMcode());	
					}
					
					parm.put("tenantCode", disChannel.getTenantCode());
					if(StringUtils.isNotBlank(skuNos)) {
						parm.put("skuNo", skuNos);
					}
				
				
				parm.put("startRow", 0);
				// Only the total is read from this query.
				parm.put("endRow", 0);
				QueryResult<RsSkuDomain>  rsSkuDomainQueryResult= getRsSkuService().querySkuPage(parm);
				allSkuCount =rsSkuDomainQueryResult.getTotal();
				
					parm = new HashMap<>();
					parm.put("channelCode", disChannel.getChannelCode());
					parm.put("tenantCode", disChannel.getTenantCode());
					if(StringUtils.isNotBlank(skuNos)) {
						parm.put("skuNo", skuNos);
					}
					 rsSkuDomainQueryResult= getRsSkuService().querySkuPage(parm);
					 channelSkuCount =rsSkuDomainQueryResult.getTotal();
					
				
				hashMap.put("countNum", String.valueOf(allSkuCount));
				hashMap.put("successNum", String.valueOf(channelSkuCount));
				// Fail count is total minus the skus already in the channel; it can go negative
				// when the channel holds more than the member set.
				hashMap.put("failNum", String.valueOf(allSkuCount-channelSkuCount));
				
				if(allSkuCount == channelSkuCount) {
					hashMap.put("dataState", "1");
				}else {
					hashMap.put("dataState", "1");
				}
				DisUtil.setMap(keyChannel, disChannel.getTenantCode()+"-"+disChannel.getChannelCode(), JsonUtil.buildNonNullBinder().toJson(hashMap));
				
				}
		}
		
	}
	
	

}
