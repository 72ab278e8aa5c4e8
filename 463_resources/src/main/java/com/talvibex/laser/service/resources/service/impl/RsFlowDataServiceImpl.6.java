package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueBean;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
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
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the distribution-channel SKU data and the HTML page model from resource flow records.
 */
public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

	/**
	 * 分销平台类型
	 */
	public static String DISCHANNEL_TYPE_THRID = "2";

	/**
	 * Helper service for SKU and goods lookups during flow processing.
	 */
	private RsFlowDataAssistService rsFlowDataAssistService;

	/**
	 * 发送html文件
	 * 
	 * @param htmlRelease
	 * @return
	 */
	private boolean sendHtml(HtmlRelease htmlRelease) {
		// The release is sent as JSON under the key "htmlRelease".
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(htmlRelease));
		try {
			getInternalRouter().inInvoke("pfs.htmlcont.sendHtmlcontOpData", "1.0", "0", paramMap);
			return true;
		} catch (Exception e) {
			// A failed router call is logged and reported as false. It is not rethrown.
			logger.error("rsFlowDataServiceImpl.sendHtml.ex", e);
			return false;
		}
	}

	/**
	 * Builds display beans for the goods' property values. It uses the list in the domain and
	 * falls back to querying by goods and tenant. Returns null when nothing is found.
	 */
	private List<RsPropertiesValueBean> makeRsPropertiesValue(
			RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsResourceGoodsReDomain){
			return null;
		}
		List<RsPropertiesValueDomain> propertiesValueList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
		if (ListUtil.isEmpty(propertiesValueList)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			// Query results are converted through JSON into the domain type so the copy below has
			// a single input type.
			QueryResult<RsPropertiesValue> qlist=getRsPropertiesValueService().queryPropertiesValuePage(map);
			if (null!=qlist && ListUtil.isNotEmpty(qlist.getList())){
				propertiesValueList=JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(qlist.getList()), RsPropertiesValueDomain.class);
			}
		}
		if (ListUtil.isEmpty(propertiesValueList)){
			return null;
		}
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = new ArrayList<RsPropertiesValueBean>();
		// One map serves every lookup in the loop. Keys set for an earlier item, such as
		// propertiesOptionCode, stay in it for later property lookups.
		Map<String, Object> map = new HashMap<String, Object>();
		for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
			RsPropertiesValueBean rsPropertiesValueBean = new RsPropertiesValueBean();
			// The bean is added before copying, and copy errors are swallowed. A failed copy still
			// leaves a partly filled bean in the result list.
			rsPropertiesValueBeanList.add(rsPropertiesValueBean);
			try {
				BeanUtils.copyAllPropertys(rsPropertiesValueBean, rsPropertiesValueDomain);
			} catch (Exception e) {
			}
			// The property name is looked up only when the copied value has none.
			if (StringUtils.isBlank(rsPropertiesValueBean.getPropertiesName())) {
				   
				map.put("propertiesCode", rsPropertiesValueBean.getPropertiesCode());
				map.put("tenantCode", rsPropertiesValueBean.getTenantCode());
				RsProperties rsProperties = getRsPropertiesService().getPropertiesByCode(map);
				if (null != rsProperties) {
					rsPropertiesValueBean.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
			// The raw value is the default display name. For option-type values ("0") it is
			// replaced by the option name when the option is found.
			rsPropertiesValueBean.setPropertiesValueName(rsPropertiesValueBean.getPropertiesValueValue());
			if ("0".equals(rsPropertiesValueBean.getPropertiesValueType())) {

				map.put("propertiesOptionCode", rsPropertiesValueBean.getPropertiesValueValue());
				map.put("tenantCode", rsPropertiesValueBean.getTenantCode());
				RsPropertiesOption rsPropertiesOption = getRsPropertiesService()
						.getPropertiesOptionByCode(map);

				if (null != rsPropertiesOption) {
					rsPropertiesValueBean.setPropertiesValueName(rsPropertiesOption.getPropertiesOptionName());
				}
			} 
		}
		return rsPropertiesValueBeanList;
	}

	/**
	 * Fills htmlMap with goods, class tree, properties, specs, current SKU and related SKUs.
	 * Returns false without touching the map if any argument is null.
	 */
	private boolean makeHtml(RsFlowdata rsFlowData, RsSkuDomain rsSkuDomain,
			Map<String, Object> htmlMap, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsSkuDomain || null == rsResourceGoodsReDomain
				|| null == htmlMap) {
			return false;
		}

		htmlMap.put("goods", rsResourceGoodsReDomain);
		htmlMap.put("goodsClassList",queryByClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode(), rsResourceGoodsReDomain.getTenantCode()));
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = makeRsPropertiesValue(rsResourceGoodsReDomain);
		htmlMap.put("propertiesList", rsPropertiesValueBeanList);
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain
				.getRsSpecValueDomainList();
		Map<String, List<String>> specValueMap = new HashMap<String, List<String>>();
		// With no specs in the domain, spec values are loaded by goods code as the bill number.
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			
			Map<String, Object> svMap = new HashMap<String, Object>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService()
					.querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList()
					&& rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {

					String specName = rsSpecValue.getSpecName();
					List<String> specValueList = specValueMap.get(specName);
					// Values are grouped by spec name. For example, two rows named "color" with
					// values "red" and "blue" become color -> [red, blue]. Rows with a blank spec
					// name are never stored.
					if (null == specValueList || specValueList.size()==0)
						specValueList = new ArrayList<String>();
					specValueList.add(rsSpecValue.getSpecValueValue());

					if (StringUtils.isNotBlank(specName))
						specValueMap.put(specName, specValueList);
				}
			}else{
				// A missing spec list is only logged. The page is still built with an empty spec
				// map.
				logger.error("rs.RsFlowdataServiceImpl.makeHtml.RsSpecValue", rsFlowData.getFdCode());
			}
		}  else {
			
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {

				String specName = rsSpecValueDomain.getSpecName();
				List<String> specValueList = specValueMap.get(specName);
				if (null == specValueList || specValueList.size()==0)
					specValueList = new ArrayList<String>();
				specValueList.add(rsSpecValueDomain.getSpecValueValue());

				if (StringUtils.isNotBlank(specName))
					specValueMap.put(specName, specValueList);

			}
		}
		htmlMap.put("spec", specValueMap);
		htmlMap.put("rsSku", rsSkuDomain);
		List<RsGoodsRelDomain> rsGoodsRelList = rsResourceGoodsReDomain
				.getRsGoodsRelDomainList();
		List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
		if (ListUtil.isNotEmpty(rsGoodsRelList)) {

			for (RsGoodsRelDomain rsGoodsRel : rsGoodsRelList) {

				RsResourceGoodsReDomain rsResourceGoodsReDomain1=rsFlowDataAssistService.getResourceGoodsByCodeAssist(
						getQueryParamMap("goodsCode,tenantCode,unwantedRelatedData", new Object[] {
								rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode(), "1"})); 
				if (null == rsResourceGoodsReDomain1){
					continue;
				}
				QueryResult<RsSkuDomain> rsSkuList1= rsFlowDataAssistService.querySkuPageAssist(getQueryParamMap("goodsCode,tenantCode", new Object[] {
						rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode()}));
				// Only the first SKU of each related goods goes into rsSkuRel.
				if (null != rsSkuList1.getList() && rsSkuList1.getList().size() > 0) {
					RsSkuDomain rsSku1 = rsSkuList1.getList().get(0);
					rsSkuList.add(rsSku1);
				}
			}
		}
		htmlMap.put("rsSkuRel", rsSkuList);
		return true;
	}

	/**
	 * 发送渠道的商品
	 * 
	 * @param rsFlowData
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendCentDisSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		// The list argument is not used. Every centre channel of the member gets its SKU via the
		// overload with true.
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
	 * 发送渠道的商品
	 * 
	 * @param rsFlowData
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendDisSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			return false;
		}

		String channelCode = rsFlowData.getChannelCode();
		if (StringUtils.isNotBlank(channelCode)) {

			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if (null == disChannel) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}

			// Channel type "2" is handed to the per-channel overload with false and returns its
			// result, so none of the SKU logic below runs for it. Other channel types, or a blank
			// channel code, fall through to it.
			if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
				// 平台通知
				return sendDisSku(rsFlowData, disChannel, false);
			}
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// The goods snapshot embedded in the flow record is used when present. It is loaded by SKU
		// and then by goods only when it is absent or has no SKUs.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(
					rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsSkuDomain rsSkuDomain = null;
		if (null == rsResourceGoodsReDomain
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map); 
			if (null == rsSkuDomain) {
				// A SKU that no longer exists is treated as done, not as an error.
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
				return true;
			}

		 
			// goodsCode is added next to skuCode in the same map. The map is passed on later, with
			// dataState, to updateDisCannelSkuState.
			map.put("goodsCode", rsSkuDomain.getGoodsCode()); 
			rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map); 
			if (null == rsResourceGoodsReDomain
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}
		if ("skuinsert".equals(rsFlowData.getEsrequestType())
				|| "edit".equals(rsFlowData.getEsrequestType())){
			if (StringUtils.isBlank(rsFlowData.getChannelCode())) {
			}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),
				rsFlowData.getTenantCode());

		if (ListUtil.isEmpty(channelList)) {
			 
			// If no channel is found for the flow's member, insert and edit requests without a
			// channel code retry with the goods' own memberMcode. This happens only when
			// memberMcode is set and differs from the flow member.
			if (("skuinsert".equals(rsFlowData.getEsrequestType())
					|| "edit".equals(rsFlowData.getEsrequestType()))
					&& StringUtils.isBlank(rsFlowData.getChannelCode())
					&& StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())
					&& !rsResourceGoodsReDomain.getMemberMcode().equals(rsFlowData.getMemberCode())) {

				channelList = queryChannel(rsResourceGoodsReDomain.getMemberMcode(),
						rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
			if (ListUtil.isEmpty(channelList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.channelList",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}

		}
		  
		// Reached only when channelList is already non-empty after the fallback.
		if (ListUtil.isEmpty(channelList)) {
			return true;
		}

		String skuOldcode = rsFlowData.getFdBizcode();
		String tenantCode = rsFlowData.getTenantCode();

		List<RsSenddata> skursSenddataList = null;
		 
		// If the goods' channel fails checkChannelEnd, nothing is sent. true is still returned.
		if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(),
				channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.checkChannelEnd");
			return true;
		}
	 
		// The request type picks the operation. Unknown types send nothing and return true.
		if ("skudelete".equals(rsFlowData.getEsrequestType())) {
 
			skursSenddataList = getRsResourceGoodsService().deleteDisSku(skuOldcode, null, tenantCode);
		} else if ("skuinsert".equals(rsFlowData.getEsrequestType())) { 
			List<DisRsSkuDomain> disRsSkuList = getDisRsSkuList(rsFlowData, channelList);
			// Null and empty mean different things here. An empty list returns true because there
			// is nothing to send. Null means getDisRsSkuList could not load the SKU or goods, so
			// false is returned.
			if (ListUtil.isEmpty(disRsSkuList)) {
				if (null != disRsSkuList) {
					logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList1",
							channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			 
			skursSenddataList = getRsResourceGoodsService().saveDisSku(disRsSkuList);

		} else if ("edit".equals(rsFlowData.getEsrequestType())) { 
			List<DisRsSkuDomain> disRsSkuList = getDisRsSkuList(rsFlowData, channelList);
			if (ListUtil.isEmpty(disRsSkuList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList2",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			skursSenddataList = getRsResourceGoodsService().saveDisSkuEdit(disRsSkuList);

		} else if ("skudeleteop".equals(rsFlowData.getEsrequestType())
				|| "skuadd".equals(rsFlowData.getEsrequestType())) {
			 
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();

			// Unlike the other branches, an empty SKU list here reports failure.
			if (ListUtil.isEmpty(rsSkuDomainList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList3",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}

			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				// The SKU from the goods payload is preferred. The lookup below is used only if no
				// SKU code matches fdBizcode.
				if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
					rsSkuDomain = rsSkuDomain2;
					break;
				}
			}
			if (null == rsSkuDomain) {

				rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map);

			}

			if ("skuadd".equals(rsFlowData.getEsrequestType())) {
				// skuadd always writes GOODS_DATA_STATE_3. skudeleteop takes the state carried by
				// the flow record.
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			} else {
				map.put("dataState", rsFlowData.getFdState());
			}

			 
			skursSenddataList = getRsResourceGoodsService().updateDisCannelSkuState(map);
		} else if ("skudown".equals(rsFlowData.getEsrequestType())) {
 
			skursSenddataList = getRsResourceGoodsService().updateDisCannelSku(skuOldcode, null, tenantCode);
		} 
		// Results are added to the caller's list, so rsSenddataList must be non-null whenever a
		// branch produces send data.
		if (ListUtil.isNotEmpty(skursSenddataList)) {
			rsSenddataList.addAll(skursSenddataList);
		}

		return true;
	}

	/**
	 * Builds per-channel SKU records for insert and edit. Returns null whenever the goods or SKUs
	 * cannot be resolved.
	 */
	private List<DisRsSkuDomain> getDisRsSkuList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(
					rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		if (null == rsResourceGoodsReDomain) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsSkuDomain",map.toString());
				return null;
			} 
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			
			if (null == rsResourceGoodsReDomain
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain",map.toString());
				return null;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();

		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain",
					rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
 
		RsSkuDomain rsSkuDomain = null;
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
				rsSkuDomain = rsSkuDomain2;
				break;
			}
		}

		// If the SKU is not in the goods' list, it is loaded directly by code.
		if (null == rsSkuDomain) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
		}

		List<DisRsSkuDomain> disRsSkuList = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, channelList,
				rsFlowData.getEsrequestType());
		return disRsSkuList;
	}
 
}
