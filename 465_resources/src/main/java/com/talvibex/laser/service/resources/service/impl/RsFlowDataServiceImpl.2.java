package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends  RsBaseServiceImpl  implements RsFlowDataService {
	private RsFlowDataAssistService rsFlowDataAssistService;

    private RsRessendApiService rsRessendApiService; 

	
	/**
	 * Routes one flow record by its api code to the matching sender. Returns null when the record
	 * is null or the chosen sender fails, otherwise a bean holding the send and distribution lists
	 * the sender filled in.
	 */
	private FlowReBean saveRsToEsAndStatic(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return null;
		}
		logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.start", JsonUtil.buildNormalBinder().toJson(rsFlowData));

		List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
		//供给分销
		List<RsDisflowdata> rsDisflowdataList = new ArrayList<RsDisflowdata>();
		// A null api code is set to "" so the equals chain below cannot throw; an empty or unknown
		// code falls through to the generic sendCom branch.
		if(null==rsFlowData.getChannelsendApiApicode()) {
			rsFlowData.setChannelsendApiApicode("");
		}
		FlowReBean flowReBean=new FlowReBean();
		// The lists are attached before dispatch, so items the senders add to them are visible
		// through the returned bean.
		flowReBean.setRsDisflowdataList(rsDisflowdataList);
		flowReBean.setRsSenddataList(rsSenddataList);
		if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEs")){
			//goods数据发es
			if(!sendGoodsEs(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
			
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSkuEs")){
			//sku数据发es
			if(!sendSkuEs(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsHtml")){
			//goods数据发html
			if(!sendGoodsHtml(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
			
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSkuHtml")){
			//sku数据发html
			if(!sendSkuHtml(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoods")){
			//goods数据发MA
			if(!sendGoods(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSku")){
			//sku数据发MA
			if(!sendSku(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("McRsSku")){
			//sku数据发MA
			if(!sendMcSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TypeRsSku")){
			//type数据发MA
			if(!saveTypeNum(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TypeInitRsSku")){
			//type数据发MA
			if(!saveTypeInitNum(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TcRsSku")){
			//tcSku数据发MA
			if(!sendTcSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "TcRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("MkRsSku")){
			//商品价格面值
			if(!sendMkSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "MkRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("NumRsSku")){
			//sku数据发redis
			if(!sendNumSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "NumRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsClasstree")){
			//classtree数据发MA
			if(!sendClass(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsClasstree");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsGoodsClass")){
			//GoodsClass数据发MA
			if(!sendGoodsClass(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsGoodsClass");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsGoodsClass")){
			//供给分类平台数据发给分销-标识状态
			if(!sendDisGoodsClass(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsGoodsClass");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsResourceGoods")){
			//供给分类平台数据发给分销
			if(!sendDisGoods(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsSku")){
			//供给sku平台数据发给分销
			if(!sendDisSku(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("CentDisRsResourceGoods")){
			//中心商品发分销
			if(!sendCentDisGoods(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "CentDisRsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("CentDisRsSku")){
			//中心sku发分销
			if(!sendCentDisSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "CentDisRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("outGoods")){
			//外部商品接口发MA
			if(!sendOutGoods(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "outGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("dataUpdate")){
			//sku主站数据更新传播 主站-》分销-》vms、mk 
			if(!sendDataUpdateGoods(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "dataUpdate");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("Updata")){
			//sku主站数据更新传播 主站-》分销-》vms、mk 
			if(!sendUpdateSku(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "Updata");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsBrand")){
			//仓储品牌定时同步数据
			if(!sendDisBrand(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsBrand");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisMerBradn")){
			//分销品牌定时同步数据
			if(!sendDisBrand(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisMerBradn");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RcRsSku")){
			//商品发佣金统计	
			if(!sendNumMrSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RcRsSku");
				return null;
			}
		}
		else if(rsFlowData.getChannelsendApiApicode().equals("RsGoodsRtag")){
			if(!sendGoodsRtagEs(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsGoodsRtag");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("Giftrel")){
			if(!sendGoodsGift(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "Giftrel");
				return null;
			}
		}else{
			if(!sendCom(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "com");
				return null;
			}
		}
		//删除资源数据
		int i=deleteFlowDataModel(rsFlowData.getFdCode(),rsFlowData.getTenantCode());
		// A delete count of zero means no row was removed, and then no finish copy is saved; the
		// bean is still returned as a success.
		if(i<=0)
			return flowReBean;
		Boolean getddflagsetting = getddflagsetting(rsFlowData.getTenantCode(),"rs_flowdata_finish","rs_flowdata_finish");
		if(getddflagsetting){
			RsFlowdataFinish rsFlowDataFinish = new RsFlowdataFinish();
			try {
				// A copy failure is swallowed, so the finish record may be saved with only partly
				// copied fields.
				BeanUtils.copyAllPropertys(rsFlowDataFinish, rsFlowData);
				// The id is cleared so the finish record gets its own key instead of reusing the
				// flow row's id.
				rsFlowDataFinish.setFdId(null);
			} catch (Exception e) {}
			saveRsFlowdataFinishModel(rsFlowDataFinish);
			logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end", rsFlowData.getFdCode());
		}
		return flowReBean;
	}
	
	//执行供给平台定时任务-----开关设置
	private Boolean getddflagsetting(String tenantCode,String flagSettingType,String flagSettingCode) {
		// Any blank argument turns the flag off outright, before any cache lookup.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return false;
		}
		//配置主键
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		// The key is tenant, type and code joined by "-", e.g. tenant "T1" gives
		// "T1-rs_flowdata_finish-rs_flowdata_finish"; when the tenant has no entry, the same type
		// and code are looked up under the default tenant "00000000".
		String mapStr = SupDisUtil.getMap("DdFalgSetting-key", key);
		//配置为空走默认配置
		if(StringUtils.isEmpty(mapStr)){
			key = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			mapStr = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		// Only a stored value other than "true" switches the flag off; a missing entry for both
		// tenant and default counts as on, so the finish record is written unless it is explicitly
		// disabled.
		if(!StringUtils.isEmpty(mapStr)&&!"true".equals(mapStr)){
			return false;
		}
		return true;
	}
	
	/**
	 * Sends every sku of the goods that owns the flow's sku, taking the goods from the JSON
	 * payload when it carries a sku list.
	 */
	private boolean sendUpdateSku(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return false;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		// When the payload has no sku list, the sku is looked up by the flow's biz code, then its
		// goods with all skus is loaded by the sku's goods code.
		if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map) ; 
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
				// A missing sku or goods is logged and treated as success, so the record is still
				// deleted rather than retried.
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		// Reached only when the parsed payload carried a non-empty list, so this branch stays
		// unreachable as long as the checks above hold.
		if(ListUtil.isEmpty(rsSkuDomainList)){
			return false;
		}
		// Stops at the first sku that fails, so later skus are not sent and the whole record
		// counts as failed.
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			if(!sendCom(rsSkuDomain2,rsFlowData,rsResourceGoodsReDomain)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Builds one sku's field map and pushes it to each resend api configured for the tenant and
	 * this flow's api code.
	 */
	private boolean sendCom(RsSkuDomain rsSkuDomain,RsFlowdata rsFlowData,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		
		if(null == rsSkuDomain || null == rsFlowData){
			return false;
		}
		Map<String, Object> map = new HashMap<>() ; 
		map.put("dataOpbillstate", rsSkuDomain.getDataOpbillstate());
		map.put("skuCode", rsSkuDomain.getSkuCode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		map.put("pricesetNprice",rsSkuDomain.getPricesetNprice());
		map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
		map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());		
		map.put("dataPic", rsSkuDomain.getDataPic());
		map.put("goodsName", rsSkuDomain.getGoodsName());
		map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
		map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
		map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
		map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
		map.put("skuNo", rsSkuDomain.getSkuNo());
		map.put("skuEocode", rsSkuDomain.getSkuEocode());
		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		map.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		map.put("memberCode", rsSkuDomain.getMemberCode());
		map.put("memberCcode", rsSkuDomain.getMemberCcode());
		map.put("channelCode", rsSkuDomain.getChannelCode());
		// This overwrites the flow's tenant code put above with the sku's own tenant code, so the
		// sku's value is what gets sent.
		map.put("tenantCode", rsSkuDomain.getTenantCode());

		Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
		QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
		// No configured api, or none left after structuring, means nothing to send and counts as
		// success.
		if(null == ressendApiResult || ListUtil.isEmpty(ressendApiResult.getList())){
			return true;
		}
		Map<String,Object> paranMap = new HashMap<String, Object>();
		paranMap.put("rsFlowData", rsFlowData);
		// Payload keys are merged next to the flow record so structureApi can use them when
		// building the api list; the sku map itself is sent unchanged.
		Map<String,Object> strMap =  JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), String.class,Object.class) ;
    	if(MapUtil.isNotEmpty(strMap)){
			paranMap.putAll(strMap);
		}
		List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), paranMap);
		if(ListUtil.isEmpty(listRessendApi)){
			return true;
		}
		
		for (RsRessendApi rsRessendApi : listRessendApi) {
			if(!sendDataUpdateGood(map,rsRessendApi.getRessendApiApicode())){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Propagates an update for every sku of a goods. For goods-type records without a payload the
	 * biz code is taken as a goods code; otherwise, or when that finds no skus, it is taken as a
	 * sku code and its goods is loaded.
	 */
	private boolean sendDataUpdateGoods(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return false;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		if("RsResourceGoods".equals(rsFlowData.getFdBiztype()) && null == rsResourceGoodsReDomain){
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
		}
		if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			// The map may already hold a goodsCode from the goods lookup; it is replaced below
			// once the sku is found.
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map) ; 
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsSkuDomain", map.toString());
				// Missing data is logged and reported as success, as in sendUpdateSku.
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if(ListUtil.isEmpty(rsSkuDomainList)){
			return false;
		}
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			if(!updateData(rsSkuDomain,rsFlowData)){
				return false;
			}
		}
		return true;
	}
	
}
