/*
 * Acts as a helper layer over the resource services: each method fetches the service bean it needs
 * and forwards the call. Every service bean is looked up by name from the Spring context on first
 * use and kept in a field, so methods can be called in any order. Most methods forward one call
 * unchanged. getPropertiesName joins a goods item's property values into one dash-separated label,
 * turning option codes into option names. The two tree methods build three-level category trees
 * from repeated paged queries that share one parameter map.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsRtagService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataAssistServiceImpl extends BaseServiceImpl implements RsFlowDataAssistService{
	public static final String SYS_CODE = ".RsFlowDataAssistServiceImpl";
	
	/**
	 * Each service field stays null until the first method that needs it resolves it by bean name.
	 * Later calls reuse the stored reference instead of looking it up again.
	 */
	private RsResourceGoodsService resourceGoodsService;
	private RsSkuService rsSkuService;
	private RsClasstreeService rsClasstreeService;
	private RsGoodsClassService rsGoodsClassService;
	private RsPropertiesValueService rsPropertiesValueService;
	private RsPropertiesService rsPropertiesService;
	
	@Override
	public RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> map) {
		// Lazy lookup: the bean name string must match the registered Spring bean, or the cast and
		// later call will fail at runtime.
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// The map's keys go straight to the goods service, so their meaning and the lookup rules
		// are set there.
		return resourceGoodsService.getResourceGoodsByCode(map);
	}

	@Override
	public RsSkuDomain getSkuByCodeAssist(Map<String, Object> map) {
		if(null == rsSkuService){
			rsSkuService = (RsSkuService)ApplicationContextUtil.getService("rsSkuService");
		}
		return rsSkuService.getSkuDomainByCode(map);
	}
	
	@Override
	public QueryResult<RsSkuDomain> querySkuPageAssist(Map<String, Object> map) {
		if(null == rsSkuService){
			rsSkuService = (RsSkuService)ApplicationContextUtil.getService("rsSkuService");
		}
		// Any paging or filter keys in the map are read by the sku service. This method only
		// resolves the service and returns its page unchanged.
		return rsSkuService.querySkuPage(map);
	}
	
	/**
	 * Builds a label from the property rows of one goods item. It needs both the value service,
	 * which lists the rows, and the properties service, which resolves option codes.
	 */
	@Override
	public String getPropertiesName(String tenantCode, String goodsCode) {
		if(null == rsPropertiesValueService){
			rsPropertiesValueService = (RsPropertiesValueService)ApplicationContextUtil.getService("rsPropertiesValueService");
		}
		if(null == rsPropertiesService){
			rsPropertiesService = (RsPropertiesService)ApplicationContextUtil.getService("rsPropertiesService");
		}
		String propertiesName = "";
		// Each row is a string map read through the keys propertiesValueType and
		// propertiesValueValue. A null or empty list leaves the label empty.
		List<Map<String,String>> mapList = rsPropertiesValueService.queryPropertiesByGoods(tenantCode, goodsCode);
		if(null != mapList && mapList.size() > 0){
			for(Map<String,String> map:mapList){
				String propertiesValueType = map.get("propertiesValueType");
				String propertiesValueValue = map.get("propertiesValueValue");
				// Rows with a blank type or a blank value add nothing to the label.
				if(StringUtils.isBlank(propertiesValueValue) || StringUtils.isBlank(propertiesValueType)){
					continue;
				}
				// Type "0" means the value is an option code, which is looked up by tenant and
				// code and replaced by its option name. Any other type adds the raw value.
				// Example: a row (0, code of option "Red") then a row (1, "XL") builds "-Red-XL".
				if("0".equals(propertiesValueType)){
					Map<String,Object> optionMap = getQueryParamMap("tenantCode,propertiesOptionCode",new Object[]{tenantCode, propertiesValueValue});
					RsPropertiesOption rsPropertiesOption = rsPropertiesService.getPropertiesOptionByCode(optionMap);
					// If no option matches the code, the row is silently dropped rather than
					// adding its code.
					if(null != rsPropertiesOption){
						propertiesName += "-"+rsPropertiesOption.getPropertiesOptionName();
					}
				}else{
					propertiesName += "-"+propertiesValueValue;
				}
			}
		}
		// Each part was added with a leading dash, so one character is stripped: "-Red-XL" becomes
		// "Red-XL". With no parts, "" is returned.
		if(StringUtils.isNotBlank(propertiesName)){
			return propertiesName.substring(1);
		}
		return propertiesName;
	}
	
	/**
	 * Loads only three levels: roots (parent code "-1"), their children and their grandchildren.
	 * Nodes below the third level are not fetched.
	 */
	@Override
	public List<RsClasstree> queryAllClasstreeAssist(String channelCode, String memberCode, String tenantCode) {
		if(null == rsClasstreeService){
			rsClasstreeService = (RsClasstreeService)ApplicationContextUtil.getService("rsClasstreeService");
		}
		// One map serves every query, and only classtreeParentcode is overwritten between calls.
		// The channel, member and tenant filters therefore apply at all levels.
		Map<String, Object> param = new HashMap<>();
		param.put("classtreeParentcode", "-1");
		param.put("channelCode", channelCode);
		param.put("memberCode", memberCode);
		param.put("tenantcode", tenantCode);
		// Costs one query for the roots, one per root, and one per child. For example, 3 roots
		// with 4 children each make 1 + 3 + 12 = 16 queries.
		QueryResult<RsClasstree> rootPage = rsClasstreeService.queryClasstreePage(param);
		List<RsClasstree> rootList = rootPage.getRows();
		if(null != rootList && rootList.size() > 0){
			for(RsClasstree rsClasstreeTemp1:rootList){
				param.put("classtreeParentcode", rsClasstreeTemp1.getClasstreeCode());
				QueryResult<RsClasstree> childPage = rsClasstreeService.queryClasstreePage(param);
				List<RsClasstree> childList = childPage.getRows();
				if(null != childList && childList.size() > 0){
					for(RsClasstree rsClasstreeTemp2:childList){
						param.put("classtreeParentcode", rsClasstreeTemp2.getClasstreeCode());
						QueryResult<RsClasstree> grandChildPage = rsClasstreeService.queryClasstreePage(param);
						// Grandchildren are attached as returned, and their own childList is never
						// set here.
						rsClasstreeTemp2.setChildList(grandChildPage.getRows());
					}
				}
				// Assigned even when the child list is null or empty, so callers must check it
				// before iterating.
				rsClasstreeTemp1.setChildList(childList);
			}
		}
		return rootList;
	}
	
	@Override
	public List<RsGoodsClass> queryAllGoodsClassAssist(String channelCode, String memberCode, String tenantCode) {
		// Without a tenant code the method returns null rather than an empty list.
		if (StringUtils.isBlank(tenantCode)) {
        	return null;
		}
		// When neither a member nor a channel is given, the member code is taken from the
		// "tmtenant-user-code" map entry for the tenant.
		if (StringUtils.isBlank(memberCode) && StringUtils.isBlank(channelCode)) {
			memberCode = DisUtil.getMap("tmtenant-user-code", tenantCode);
		}
		if(null == rsGoodsClassService){
			rsGoodsClassService = (RsGoodsClassService)ApplicationContextUtil.getService("rsGoodsClassService");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("goodsClassParentcode", "-1");
		// The hide flag "0" and the GOODS_CLASS_ORDER ascending sort stay in the shared map.
		// Children and grandchildren are therefore filtered and sorted the same way as roots.
		param.put("goodsClassHide", "0");

		param.put("memberCode", memberCode);
		param.put("channelCode", channelCode);
		param.put("tenantCode", tenantCode);
		param.put("order", true);
		param.put("orderStr", "GOODS_CLASS_ORDER asc");
		QueryResult<RsGoodsClass> rootPage = rsGoodsClassService.queryGoodsClassPage(param);
		List<RsGoodsClass> rootList = rootPage.getRows();
		if(null != rootList && rootList.size() > 0){
			for(RsGoodsClass rsGoodsClassTemp1:rootList){
				// Overwriting the parent code on the shared map changes the filter for every later
				// query in both loops.
				param.put("goodsClassParentcode", rsGoodsClassTemp1.getGoodsClassCode());
				QueryResult<RsGoodsClass> childPage = rsGoodsClassService.queryGoodsClassPage(param);
				List<RsGoodsClass> childList = childPage.getRows();
				if(null != childList && childList.size() > 0){
					for(RsGoodsClass rsGoodsClassTemp2:childList){
						param.put("goodsClassParentcode", rsGoodsClassTemp2.getGoodsClassCode());
						QueryResult<RsGoodsClass> grandChildPage = rsGoodsClassService.queryGoodsClassPage(param);
						// As with the class tree, only three levels are filled, and third-level
						// nodes keep whatever childList they came with.
						rsGoodsClassTemp2.setChildList(grandChildPage.getRows());
					}
				}
				rsGoodsClassTemp1.setChildList(childList);
			}
		}
		return rootList;
	}

	/**
	 * 保存goods
	 * @param rsResourceGoodsDomain
	 * @return goodsCode
	 */
	@Override
	public String saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		resourceGoodsService.saveResourceGoods(rsResourceGoodsDomain);
		// The code is read from the same domain object after saving, so any code the save assigns
		// to that object is what the caller receives.
		return rsResourceGoodsDomain.getGoodsCode();
	}

	/**
	 * 保存goods
	 * @param goodsList
	 */
	@Override
	public void saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList){
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// The whole list is handed over in one call, and any per-item handling is done by the
		// goods service.
		resourceGoodsService.saveResourceGoodsBatch(goodsList);
	}
	
	/**
	 * 保存goods
	 * @param goodsList
	 */
	@Override
	public void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList){
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Uses the goods service's savePassResourceGoodsBatch entry rather than
		// saveResourceGoodsBatch. Otherwise it works like the batch save above.
		resourceGoodsService.savePassResourceGoodsBatch(goodsList);
	}
	
	/**
	 * 保存商品映射关系
	 * @param disRsResourceGoodsList
	 * @throws ApiException 
	 */
	@Override
	public void saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Any ApiException from the goods service propagates to the caller unchanged.
		resourceGoodsService.saveDisResourceGoods(disRsResourceGoodsList);
	}
	
	/**
	 * 保存sku映射关系
	 * @param disRsSkuList
	 * @throws ApiException 
	 */
	@Override
	public void saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Sku mappings are saved through the goods service, not the sku service.
		resourceGoodsService.saveDisSku(disRsSkuList);
	}

	/**
	 * 下架渠道sku
	 * @param skuOldcode
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@Override
	public void updateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// The old sku code, channel and tenant are passed in that order. Swapping them would
		// target a different record or none.
		resourceGoodsService.updateDisCannelSku(skuOldcode, channelCode, tenantCode);
	}
	
	/**
	 * 下架渠道商品
	 * @param goodsOldcode
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@Override
	public void updateDisCannelGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Same argument order as the sku variant, but keyed by the old goods code.
		resourceGoodsService.updateDisCannelGoods(goodsOldcode, channelCode, tenantCode);
	}
	
	/**
	 * 删除渠道sku
	 * @param skuOldcode
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@Override
	public void deleteDisSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Removal is done entirely by the goods service, and this method adds no checks of its
		// own.
		resourceGoodsService.deleteDisSku(skuOldcode, channelCode, tenantCode);
	}
	
	/**
	 * 删除渠道商品
	 * @param goodsOldcode
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@Override
	public void deleteDisGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		resourceGoodsService.deleteDisGoods(goodsOldcode, channelCode, tenantCode);
	}
	
	/**
	 * 保存修改sku映射关系
	 * @param disRsSkuList
	 */
	@Override
	public void saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Unlike saveDisSku, this edit path declares no checked exception.
		resourceGoodsService.saveDisSkuEdit(disRsSkuList);
		
	}
	
	/**
	 * 下架渠道商品
	 * @param map
	 */
	@Override
	public void updateDisCannelGoodsState(Map<String, Object> map) {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Map-based variant: the goods service decides which keys identify the goods and the new
		// state.
		resourceGoodsService.updateDisCannelGoodsState(map);
	}
	
	/**
	 * 下架渠道sku
	 * @param map
	 */
	@Override
	public void updateDisCannelSkuState(Map<String, Object> map) {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Map-based counterpart for skus, also forwarded unchanged.
		resourceGoodsService.updateDisCannelSkuState(map);
	}
	@Override
	public RsResourceGoodsReDomain getResourceGoodsByCodeNewAssist(Map<String, Object> map) {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Makes the same goods service call as getResourceGoodsByCodeAssist, so both return
		// identical results for the same map.
		return resourceGoodsService.getResourceGoodsByCode(map);
	}

	@Override
	public List<RsResourceGoods> queryResourceGoodsByCodeAssist(Map<String, Object> map) {
		if(null == resourceGoodsService){
			resourceGoodsService = (RsResourceGoodsService)ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		// Returns the list from queryResourceGoodsReModePage directly, with no QueryResult
		// wrapper.
		return resourceGoodsService.queryResourceGoodsReModePage(map);
	}

	@Override
	public List<RsGoodsRtag> queryGoodsRtagByCodeAssist(Map<String, Object> map) {
		// Same lazy lookup as the other services, using the field declared at the end of the
		// class.
		if(null == rsGoodsRtagService){
			rsGoodsRtagService = (RsGoodsRtagService)ApplicationContextUtil.getService("rsGoodsRtagService");
		}
		QueryResult<RsGoodsRtag> queryResult = rsGoodsRtagService.queryGoodsRtagPage(map);
		// Reads getList rather than getRows, and returns null when the service gives no result.
		return null == queryResult ? null : queryResult.getList();
	}

	/**
	 * Resolved on first use by queryGoodsRtagByCodeAssist, and null until then.
	 */
	private RsGoodsRtagService rsGoodsRtagService;
}
