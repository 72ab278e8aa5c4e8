package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueBean;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService  {

	public static String DISCHANNEL_TYPE_THRID="2";
	private RsFlowDataAssistService rsFlowDataAssistService;

	/**
	 * Builds display beans for the goods' property values, taking them from the domain object and
	 * falling back to a query by goods and tenant code. Returns null when the domain is null or no
	 * values exist either way, never an empty list.
	 */
	private List<RsPropertiesValueBean> makeRsPropertiesValue(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null==rsResourceGoodsReDomain){
			return null;
		}
		List<RsPropertiesValueDomain> propertiesValueList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
		if (ListUtil.isEmpty(propertiesValueList)){
			Map<String, Object> map = new HashMap<>();
			map.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
			map.put("tenantCode",rsResourceGoodsReDomain.getTenantCode());
			QueryResult<RsPropertiesValue> qlist=getRsPropertiesValueService().queryPropertiesValuePage(map);
			if (null != qlist && ListUtil.isNotEmpty(qlist.getList())){
 				propertiesValueList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(qlist.getList()), RsPropertiesValueDomain.class);
			}

		}
		if (ListUtil.isEmpty(propertiesValueList)){
			return null;
		}
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = new ArrayList<>();
		// One parameter map is reused for every lookup in the loop, so each call overwrites the
		// keys it needs and earlier keys stay in the map.
		Map<String, Object> map = new HashMap<>();
		for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
			RsPropertiesValueBean rsPropertiesValueBean = new RsPropertiesValueBean();
			// The bean is added before copying, so a copy that throws still leaves a partly filled
			// bean in the result rather than skipping it.
			rsPropertiesValueBeanList.add(rsPropertiesValueBean);
			try {
				BeanUtils.copyAllPropertys(rsPropertiesValueBean,rsPropertiesValueDomain);
			} catch (Exception e) {
			}
			if (StringUtils.isBlank(rsPropertiesValueBean.getPropertiesName())){
				map.put("propertiesCode",rsPropertiesValueBean.getPropertiesCode());
				map.put("tenantCode",rsPropertiesValueBean.getTenantCode());
				RsProperties rsProperties = getRsPropertiesService().getPropertiesByCode(map);
				if (null!=rsProperties){
					rsPropertiesValueBean.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
			// The raw value is the default display name. For type "0" the value holds an option
			// code and is replaced by the option name when that option is found.
			rsPropertiesValueBean.setPropertiesValueName(rsPropertiesValueBean.getPropertiesValueValue());
			if ("0".equals(rsPropertiesValueBean.getPropertiesValueType())){
				map.put("propertiesOptionCode",rsPropertiesValueBean.getPropertiesValueValue());
				map.put("tenantCode",rsPropertiesValueBean.getTenantCode());
				RsPropertiesOption rsPropertiesOption = getRsPropertiesService().getPropertiesOptionByCode(map);
				if (null!=rsPropertiesOption){
					rsPropertiesValueBean.setPropertiesValueName(rsPropertiesOption.getPropertiesOptionName());
				}
			}

		}
		return rsPropertiesValueBeanList;
	}

	/**
	 * Fills htmlMap with goods, class list, properties, specs, the SKU and related SKUs. Returns
	 * false, leaving htmlMap untouched, when any argument is null.
	 */
	private boolean makeHtml(RsFlowdata rsFlowData,RsSkuDomain rsSkuDomain,Map<String, Object> htmlMap,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null==rsFlowData || null==rsSkuDomain || null==rsResourceGoodsReDomain || null==htmlMap){
			return false;
		}
		htmlMap.put("goods", rsResourceGoodsReDomain);
		htmlMap.put("goodsClassList", queryByClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode(), rsResourceGoodsReDomain.getTenantCode()));

		List<RsPropertiesValueBean> rsPropertiesValueBeanList = makeRsPropertiesValue(rsResourceGoodsReDomain);

		// "propertiesList" may be null when the goods has no property values.
		htmlMap.put("propertiesList", rsPropertiesValueBeanList);
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList();
		Map<String, List<String>> specValueMap = new HashMap<>();
		// Spec values come from the domain when present. Otherwise they are queried using the
		// SKU's goods code as the spec bill number.
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			Map<String, Object> svMap = new HashMap<>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService().querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList() && rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {
					String specName = rsSpecValue.getSpecName();
					List<String> specValueList = specValueMap.get(specName);
					// Values are grouped by spec name, for example two rows "color" with "red" and
					// "blue" give color -> [red, blue]. A blank spec name is never stored, so its
					// values are dropped.
					if (null == specValueList || specValueList.size() == 0) {
						specValueList = new ArrayList<String>();
					}
					specValueList.add(rsSpecValue.getSpecValueValue());
					if (StringUtils.isNotBlank(specName)) {
						specValueMap.put(specName, specValueList);
					}
				}
			} else {
				logger.error("rs.RsFlowdataServiceImpl.makeHtml.RsSpecValue",rsFlowData.getFdCode());
			}
		} else {
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				String specName = rsSpecValueDomain.getSpecName();
				List<String> specValueList = specValueMap.get(specName);
				if (null == specValueList || specValueList.size() == 0) {
					specValueList = new ArrayList<String>();
				}
				specValueList.add(rsSpecValueDomain.getSpecValueValue());
				if (StringUtils.isNotBlank(specName)) {
					specValueMap.put(specName, specValueList);
				}
			}
		}
		htmlMap.put("spec", specValueMap);
		htmlMap.put("rsSku", rsSkuDomain);
        List<RsGoodsRelDomain> rsGoodsRelList=rsResourceGoodsReDomain.getRsGoodsRelDomainList();
        List<RsSkuDomain> rsSkuList=new ArrayList<>();
        if(ListUtil.isNotEmpty(rsGoodsRelList)){
        	for (RsGoodsRelDomain rsGoodsRel : rsGoodsRelList) {
        		// The flag "1" asks for the related goods without its related data. Only its
        		// presence is checked here.
        		RsResourceGoodsReDomain rsResourceGoodsReDomain1=this.rsFlowDataAssistService.getResourceGoodsByCodeAssist(getQueryParamMap("goodsCode,tenantCode,unwantedRelatedData",new Object[]{rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode(),"1"}));
				if(null!=rsResourceGoodsReDomain1){
                    QueryResult<RsSkuDomain> rsSkuList1= this.rsFlowDataAssistService.querySkuPageAssist(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode()}));
                    // Only the first SKU of each related goods is shown. Related goods without
                    // SKUs add nothing.
                    if(null!=rsSkuList1.getList() && rsSkuList1.getList().size()>0){
                        RsSkuDomain rsSku1=rsSkuList1.getList().get(0);
                        rsSkuList.add(rsSku1);
                    }
                }
			}
		}
        htmlMap.put("rsSkuRel", rsSkuList);
		return true;
	}
	/**
	 * Pushes the flow data to every center channel of the member. Returns true whenever the flow
	 * data is not null, whatever the individual pushes do.
	 */
	private boolean sendCentDisSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			return false;
		}

		List<DisChannel> centchannelList = queryCenterChannel(rsFlowData.getMemberCode(), rsFlowData.getTenantCode());
		if (ListUtil.isNotEmpty(centchannelList)) {
			for (DisChannel disChannel : centchannelList) {
				sendDisSku(rsFlowData, disChannel, true);
			}
		}
		return true;
	}
	/**
	 * Works out the target channels for one SKU flow record and adds the saved distribution
	 * records to rsDisflowdataList. Returns false only for bad input, an unknown channel, or
	 * missing SKU data on "skuinsert" and the list-based types. Data that cannot be found is
	 * logged and counted as handled (true).
	 */
	private boolean sendDisSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList,List<RsDisflowdata> rsDisflowdataList) {
		if (null==rsFlowData || null == rsDisflowdataList || null == rsSenddataList){
			return false;
		}
		String channelCode=rsFlowData.getChannelCode();
		if (StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel=getChannel(channelCode,rsFlowData.getTenantCode());
			if (null==disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}

			// A third-party channel is pushed as a single channel and skips all channel resolution
			// below.
			if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {//第三方渠道直接按单渠道推送
				return sendDisSku(rsFlowData, disChannel, false);
			}
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// Goods JSON carried on the flow record is preferred, so the SKU and goods lookups run
		// only when it is absent or has no SKUs.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {//有数据就用
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}


		Map<String, Object> map = new HashMap<>();
		map.put("skuCode",rsFlowData.getFdBizcode());
		map.put("tenantCode",rsFlowData.getTenantCode());

		RsSkuDomain rsSkuDomain =null;
		if (null == rsResourceGoodsReDomain ||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
				// A missing SKU is logged but returns true, so the record is treated as processed
				// rather than retried.
				return true;
			}

			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}

		}


		if (!"skuinsert".equals(rsFlowData.getEsrequestType()) && !"edit".equals(rsFlowData.getEsrequestType()) ||StringUtils.isBlank(rsFlowData.getChannelCode()) ) {
		}

		// If no channel is found, "skuinsert" and "edit" without a channel code retry with the
		// goods owner's member code when it differs from the flow member. "order" always retries
		// with the owner's code and no channel code.
		List<DisChannel> channelList= queryChannel(rsFlowData.getMemberCode(),rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if (ListUtil.isEmpty(channelList)) {
			if (("skuinsert".equals(rsFlowData.getEsrequestType()) || "edit".equals(rsFlowData.getEsrequestType()) )  && StringUtils.isBlank(rsFlowData.getChannelCode()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode()) && !rsResourceGoodsReDomain.getMemberMcode().equals(rsFlowData.getMemberCode())) {
				channelList = queryChannel(rsResourceGoodsReDomain.getMemberMcode(),rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
			if ("order".equals(rsFlowData.getEsrequestType())) {

				channelList= queryChannel(rsResourceGoodsReDomain.getMemberMcode(),null,rsFlowData.getTenantCode());

				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.orderChannelList",JsonUtil.buildNormalBinder().toJson(channelList));
			}
		}
		if (ListUtil.isEmpty(channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.channelList",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
			return true;
		}
		// Stops, still returning true, when checkChannelEnd rejects the channel list.
		if (!checkChannelEnd(rsFlowData.getChannelCode(),rsFlowData.getTenantCode(),channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.checkChannelEnd");
			return true;
		}
		List<RsDisflowdata> ctrrsDisflowdataList = null;
		String skuOldcode=rsFlowData.getFdBizcode();
		List<RsSenddata> skursSenddataList=null;
		if ("skudelete".equals(rsFlowData.getEsrequestType())){
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(skuOldcode,rsFlowData,channelList));
		} else if ("skuinsert".equals(rsFlowData.getEsrequestType())) {
			// getDisRsSkuList returns null on lookup failure and an empty map when nothing
			// applies. An empty map returns true and null returns false.
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {

				if (null!=channelmap) {
					logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList1",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
					return true;
				}

				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}

			ctrrsDisflowdataList = saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("edit".equals(rsFlowData.getEsrequestType())) {
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList2",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				// Same rule: an empty map counts as done and null counts as failure.
				return null!=channelmap;
			}
			ctrrsDisflowdataList = saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("order".equals(rsFlowData.getEsrequestType())) {
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList4",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return null!=channelmap;
			}
			ctrrsDisflowdataList=saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("skudeleteop".equals(rsFlowData.getEsrequestType()) || "skuadd".equals(rsFlowData.getEsrequestType())) {

			// The goods always has SKUs here, because the lookup above returns early when the list
			// is empty.
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if (ListUtil.isEmpty(rsSkuDomainList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList3",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				// A SKU with a null code in the list would throw here.
				if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			// Falls back to the SKU lookup when the flow's SKU is not among the goods' SKUs.
			if (null==rsSkuDomain) {
				rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			if ("skuadd".equals(rsFlowData.getEsrequestType())) {
				// "skuadd" is given goods data state 3. "skudeleteop" carries the flow's own
				// state.
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			} else {
				map.put("dataState",rsFlowData.getFdState());
			}
			//只推当前这一条sku
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData.getFdBizcode(),rsFlowData,channelList));

		} else if ("skudown".equals(rsFlowData.getEsrequestType())){
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(skuOldcode,rsFlowData,channelList));
		}


		if (ListUtil.isNotEmpty(skursSenddataList)) {
			rsSenddataList.addAll(skursSenddataList);
		}
		// Results are appended, so the caller's list gathers records across several calls.
		if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
			rsDisflowdataList.addAll(ctrrsDisflowdataList);
		}



		return true;
	}


	/**
	 * Returns null when the SKU or goods cannot be resolved or the goods has no SKUs. Otherwise it
	 * returns whatever makeDisSku builds for the channel list and request type.
	 */
	private Map<String,List<DisRsSkuDomain>> getDisRsSkuList(RsFlowdata rsFlowData,List<DisChannel> channelList) {
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		// JSON on the flow record is used as is. It is only rebuilt from the SKU and goods lookups
		// when absent.
		if (null == rsResourceGoodsReDomain){
			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsSkuDomain", map.toString());
				return null;
			}


			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (null == rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain", map.toString());
				return null;
			}
		}
        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)){
            logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain", rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
            return null;
		}

		Map<String,Object> map = new HashMap<>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsSkuDomain rsSkuDomain=null;
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			// A null SKU code in the goods list would throw here. A SKU not in the list is fetched
			// by code, and the fetch may still give null.
			if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain=rsSkuDomain2;
				break;
			}
		}
		if (null==rsSkuDomain) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
		}

		return makeDisSku(rsResourceGoodsReDomain,rsSkuDomain,channelList,rsFlowData.getEsrequestType());
	}




}
