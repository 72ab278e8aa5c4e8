package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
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

/**
 * 商品流集合信息表Service实现
 * 
 */

public class RsFlowDataServiceImpl extends BaseServiceImpl
		implements RsFlowDataService {

	private RsFlowDataAssistService rsFlowDataAssistService;

	private boolean sendGoodsSkuHtml(HtmlRelease htmlRelease, RsFlowdata rsFlowData,
			RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == htmlRelease) {
			return false;
		}
		Map<String, Object> htmlMap = new HashMap<String, Object>();
		htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
		htmlMap.put("channelCode", rsFlowData.getChannelCode());
		htmlMap.put("memberCode", rsFlowData.getMemberCode());
		// For delete, the page payload holds only the request type, channel and member. No goods
		// or SKU data is needed.
		if (!"delete".equals(rsFlowData.getEsrequestType())) {
			if (null == rsResourceGoodsReDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml."+"rsResourceGoodsReDomain", rsFlowData.getFdCode());
				return false;
			}
			if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.getRsSkuDomainList", rsFlowData.getFdCode());
				return false;
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			// The goods page is built from the first SKU only. The other SKUs get their own pages
			// in sendGoodsHtml.
			RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
			if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.makeHtml", rsFlowData.getFdCode());
				return false;
			}
		}
		htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
		return sendHtml(htmlRelease);
	}

	private boolean sendGoodsHtml(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// A goods snapshot serialized into the flow record takes priority. The goods are looked up
		// by tenant and goods code only when there is no snapshot or it parses to null.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		return sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain);
	}

	private boolean sendGoodsHtml(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsResourceGoodsReDomain) {
			// Missing goods count as success, so sendGoods goes on to the index step instead of
			// failing.
			return true;
		}
		HtmlRelease htmlRelease = new HtmlRelease();
		htmlRelease.setTenantCode(rsFlowData.getTenantCode());
		htmlRelease.setHtmldataCode("RsResourceGoods");
		htmlRelease.setHtmldataFilename(rsFlowData.getFdBizcode() + ".html");
		htmlRelease.setHtmldataFilepath("goods");
		// The goods page must be published before any SKU page. If it fails, no SKU pages are
		// sent.
		if (!sendGoodsSkuHtml(htmlRelease, rsFlowData, rsResourceGoodsReDomain)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.sendGoodsSkuHtml", rsFlowData.getFdCode());
			return false;
		}
		String type = rsFlowData.getEsrequestType();
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			// Each SKU is sent with its own request type: SKUs not in DATA_OPBILLSTATE_1 go out as
			// "skudown" unless the flow is already down, delete or deleteop. This overwrites the
			// request type on the shared rsFlowData, so the original type is saved first and
			// restored for SKUs in state 1.
			if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
				if (!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")) {
					rsFlowData.setEsrequestType("skudown");
				}
			} else {
				rsFlowData.setEsrequestType(type);
			}

			boolean re = sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if (!re) {
				return re;
			}

		}
		return true;
	}

	private boolean sendGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// Same lookup order as sendGoodsHtml: the snapshot first, then lookup by code.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		// The ES index is written only after all pages are published.
		if (!sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain);
	}

	private boolean sendGoodsEs(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsResourceGoodsReDomain) {
			// Missing goods count as success, which ends sendGoods with true.
			return true;
		}
		StoreDomain storeDomain = new StoreDomain();
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		storeDomain.setRequestType(rsFlowData.getEsrequestType());
		// A goods record that is not in DATA_OPBILLSTATE_1 is indexed as "down", unless the flow
		// already removes it (down, delete, deleteop). The flow's own request type is not changed
		// here.
		if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate()&& !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete")&& !rsFlowData.getEsrequestType().equals("deleteop")) {
			storeDomain.setRequestType("down");

		}
		storeDomain.setBizType("goods");
		// Delete requests carry no store object, so only the type and ids are sent.
		if (rsFlowData.getEsrequestType().equals("delete") || rsFlowData.getEsrequestType().equals("deleteop")) {
			//不做组织操作添加数据
		} else {
			RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
			makeEsSku(rsResourceGoodsReDomain, storeDomain, rsSkuDomain);
		}

		// The document id is tenant code followed by goods code, for example "T1" + "G100" gives
		// "T1G100".
		storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
		storeDomain.setTenantCode(rsFlowData.getTenantCode());
		boolean re = sendEs(storeDomain);
		if (!re) {
			return re;
		}
		// The same store object is sent a second time under "goodsno". Its id joins tenant, goods
		// type, channel and goods number, for example "T1" + "0" + "C1" + "N9" gives "T10C1N9".
		storeDomain.setBizType("goodsno");
		storeDomain.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode()
				+ rsResourceGoodsReDomain.getGoodsNo());
		// This result is replaced by the first SKU send. It only decides the return value on the
		// RsResourceGoodsEdit path.
		re = sendEs(storeDomain);
		// Flows from the "RsResourceGoodsEdit" API stop after the goods and goodsno writes and
		// send no per-SKU documents.
		if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEdit"))
			return true;
		String type = rsFlowData.getEsrequestType();
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			// Same per-SKU rule as the page loop: the shared rsFlowData type is switched to
			// "skudown" or restored to the saved type before each SKU is sent. After the loop it
			// holds whatever the last SKU set.
			if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
				if (!type.equals("down") && !type.equals("delete") &&  !type.equals("deleteop")) {
					rsFlowData.setEsrequestType("skudown");
				}
			} else {
				rsFlowData.setEsrequestType(type);
			}
			re = sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if (!re) {
				return re;
			}

		}
		
		return true;
	}

	private boolean sendGoodsEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// Same lookup order: the snapshot first, then lookup by code.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain);
	}

	private void makeEsSkuStr(RsResourceGoodsReDomain rsResourceGoodsReDomain, EsSku esSku) {
		if (null == rsResourceGoodsReDomain || null == esSku) {
			return;
		}
		// The code and name lists stay parallel: index i of one matches index i of the other. The
		// goods-level warehouse is appended after the list entries.
		List<String> goodsWhCodeStr = new ArrayList<String>();
		List<String> goodsWhNameStr = new ArrayList<String>();
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
				goodsWhCodeStr.add(rsGoodsWhDomain.getWarehouseCode());
				goodsWhNameStr.add(rsGoodsWhDomain.getWarehouseName());
			}
		}
		if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getWarehouseCode())){
			goodsWhCodeStr.add(rsResourceGoodsReDomain.getWarehouseCode());
			goodsWhNameStr.add(rsResourceGoodsReDomain.getWarehouseName());
		}
		// The lists are set only when at least one code exists, so with no warehouses the copied
		// values stay.
		if (ListUtil.isNotEmpty(goodsWhCodeStr)) {
			esSku.setGoodsWhCodeStr(goodsWhCodeStr);
			esSku.setGoodsWhNameStr(goodsWhNameStr);
		}
		List<String> goodsShopCodeStr = new ArrayList<String>();
		List<String> goodsShopNameStr = new ArrayList<String>();
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsReDomain.getRsGoodsShopDomainList()) {
				goodsShopCodeStr.add(rsGoodsShopDomain.getGoodsClassCode());
				goodsShopNameStr.add(rsGoodsShopDomain.getGoodsClassName());
			}
		}
		if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getClasstreeShopcode())) {
			goodsShopCodeStr.add(rsResourceGoodsReDomain.getClasstreeShopcode());
			goodsShopNameStr.add(rsResourceGoodsReDomain.getClasstreeShopname());
		}
		if (ListUtil.isNotEmpty(goodsShopCodeStr)) {
			esSku.setGoodsShopCodeStr(goodsShopCodeStr);
			esSku.setGoodsShopNameStr(goodsShopNameStr);
		}
	}

	private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, StoreDomain storeDomain,
			RsSkuDomain rsSkuDomain) {
		if (null == rsResourceGoodsReDomain || null == storeDomain) {
			return;
		}

		EsSku esSku = new EsSku();
		// 设置spu内容
		try {
			// The goods fields are copied first, and the SKU copy then overwrites the fields they
			// share. If a copy throws, esSku keeps whatever was copied before the failure.
			BeanUtils.copyAllPropertys(esSku, rsResourceGoodsReDomain);
			if (null != rsSkuDomain) {
				BeanUtils.copyAllPropertys(esSku, rsSkuDomain);
			}
		} catch (Exception e) {
		}

		// The goods class falls back to the goods value when the SKU copy left it blank.
		if (StringUtils.isBlank(esSku.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
			esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
		}
		// 规格参数 		
		esSku.setSpecList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
		//仅goods类型时用spu的状态、图片和价格
		if ("goods".equals(storeDomain.getBizType())) {
			// For "goods" documents, the state and picture are taken from the goods again,
			// replacing the SKU values copied above.
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
			esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
			esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
			esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
			esSku.setDataState(rsResourceGoodsReDomain.getDataState());

			// A price is replaced only when the goods has one, so a null goods price keeps the SKU
			// price.
			if (null != rsResourceGoodsReDomain.getPricesetAsprice()) {
				esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetBaseprice()) {
				esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetInsideprice()) {
				esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeprice()) {
				esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeshow()) {
				esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
			}
			if (null != rsResourceGoodsReDomain.getPricesetPrefprice()) {
				esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetType()) {	
				esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
			}
		}

		// Runs after the copies, so the warehouse and shop lists override any copied values.
		makeEsSkuStr(rsResourceGoodsReDomain, esSku);
	
		// 设置sku内容
		if (null != rsSkuDomain) {
			esSku.setRsGoodsFileDomainList(rsSkuDomain.getRsGoodsFileDomainList());
		}
		if (null != rsSkuDomain) {
			esSku.setRsSpecValueMap(rsSkuDomain.getRsSpecValueMap());
		}
		esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
		esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
		esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
		esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
		esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
		esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
		esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
		esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
		esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
		// Null goods spec is stored as "" so the field is always present.
		esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec()?"":rsResourceGoodsReDomain.getGoodsSpec());
		// Sales volume defaults to zero when neither the goods nor the SKU set it.
		if(null == esSku.getGoodsSalesvolume())
			esSku.setGoodsSalesvolume(BigDecimal.ZERO);
		// Tenant and goods code are read from esSku after the copies, so SKU values win when the
		// SKU carries them.
		esSku.setPropertiesName(rsFlowDataAssistService.getPropertiesName(esSku.getTenantCode(), esSku.getGoodsCode()));
		Map<String, String> specCodeMap = getSpec(rsResourceGoodsReDomain, rsSkuDomain);
		String esSkuStr = "";
		// Spec codes are merged in as top-level keys of the serialized SKU and overwrite fields
		// with the same name. This is why the object goes through JSON to a map.
		if (MapUtil.isNotEmpty(specCodeMap)) {
			esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
			Map<String, Object> remap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(esSkuStr, String.class, Object.class);
			// If the JSON cannot be parsed back into a map, the document holds only the spec keys.
			if (null == remap) {
				remap = new HashMap<String, Object>();
			}
			remap.putAll(specCodeMap);
			esSkuStr = JsonUtil.buildNormalBinder().toJson(remap);
		} else {
			esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
		}
		storeDomain.setStoreObj(esSkuStr);

	}

}
