package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a flow record into stock or count updates for one SKU, adding any data those updates
 * produce to the caller's send list.
 */
public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	
	private RsFlowDataAssistService rsFlowDataAssistService;
	
	/**
	 * Returns false only when an argument is null or the resolved goods has no SKU list. A SKU or
	 * goods that cannot be found is logged and returns true, so the record is treated as handled
	 * rather than retried.
	 */
	private boolean sendTcSku(final RsFlowdata rsFlowData,final List<RsSenddata> rsSenddataList){

		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			// A blank fdBizcodestr skips the parse, so the SKU and goods are read by skuCode and
			// tenantCode instead.
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				// This looks up the SKU first because its goodsCode is needed before the goods can
				// be fetched.
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				// The goodsCode from the SKU is added to the same map, so the goods query also
				// gets skuCode and tenantCode.
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			// The branch above already returns when this list is empty, so this check only catches
			// parsed JSON whose list is empty after all.
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			// rsSkuDomain is set here only when the SKU came from the lookup. Otherwise it is
			// matched by exact skuCode within the parsed goods.
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					// getSkuCode() is called on each entry, so an entry with a null skuCode throws
					// NullPointerException.
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			// If no entry matches, the SKU is looked up by code. That lookup can still return
			// null, and the null is passed on to saveTcNum.
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			// Only a non-empty result is appended, and earlier entries in the caller's list are
			// kept.
			List<RsSenddata> rersSenddataList=getRsResourceGoodsService().saveTcNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(rersSenddataList)){
				rsSenddataList.addAll(rersSenddataList);
			}
			return true;
		}
		return false;
	}
	/**
	 * Same resolution steps as sendTcSku, but the update is done with saveMinNum. The null,
	 * missing and empty cases return the same results.
	 */
	private boolean sendNumSku(final RsFlowdata rsFlowData,final List<RsSenddata> rsSenddataList){
		
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> numrSenddataList=getRsResourceGoodsService().saveMinNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(numrSenddataList)){
				rsSenddataList.addAll(numrSenddataList);
			}
			return true;
		}
		
		return false;
	}

	/**
	 * 保存sku类型数量
	 */
	private boolean saveTypeNum(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveTypeNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		
		return false;
	}
	/**
	 * 初始化保存sku类型数量
	 */
	private boolean saveTypeInitNum(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		if(null != rsFlowData &&  null !=rsSenddataList ){
			
			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			// Unlike the other methods, this fallback queries SKUs whose goodsCode equals
			// fdBizcode and takes the first one on the page. If the page is empty, rsSkuDomain
			// stays null.
			if(null ==rsSkuDomain){
				Map<String, Object> rsSkuDomainQuery=new HashMap<String, Object>();
				rsSkuDomainQuery.put("goodsCode", rsFlowData.getFdBizcode());
				rsSkuDomainQuery.put("tenantCode", rsFlowData.getTenantCode());
				QueryResult<RsSkuDomain> querySkuPage=rsFlowDataAssistService.querySkuPageAssist(rsSkuDomainQuery);
				// getList() is used without a null check on querySkuPage.
				if(ListUtil.isNotEmpty(querySkuPage.getList())){
					rsSkuDomain=querySkuPage.getList().get(0);
				}
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveTypeInitNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		
		return false;
	}

	/**
	 * Same resolution steps as sendTcSku, with the update done by saveMcNum.
	 */
	private boolean sendMcSku(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveMcNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		return false;
	}

	/**
	 * 推送sku信息
	 */
	private boolean sendSku(final RsFlowdata rsFlowData) {
		  
		if(null == rsFlowData) {
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain = null ;
		// If the JSON gives goods with SKUs, it is used as is and nothing is read from the store.
		if(null == rsResourceGoodsReDomain 
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}
		// Unlike the other methods, this loop also runs when the SKU came from the lookup. In that
		// case a matching entry replaces the looked-up SKU.
		for (RsSkuDomain newRsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
			if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain = newRsSkuDomain;
				break;
			}
		}
		// With no match after a JSON parse, rsSkuDomain is still null here, and it is passed on
		// with no further lookup.
		return sendSku(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
	}
	
	
}
