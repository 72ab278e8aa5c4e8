package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	private RsFlowDataAssistService rsFlowDataAssistService;

	
	//skuno 索引处理
	private boolean sendSkuEs(RsFlowdata rsFlowData){
		// A null record is a failure. A sku that cannot be found returns true, so it counts as
		// nothing to index rather than an error.
		if(null==rsFlowData){
			return false;
		}
		if(!rsFlowData.getEsrequestType().equals("delete")
				&&!rsFlowData.getEsrequestType().equals("deleteop")
				&&!rsFlowData.getEsrequestType().equals("skudelete")
				&&!rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
			// A goods domain serialized into fdBizcodestr is used first. The sku and goods lookups
			// below run only when it is absent or has no sku list.
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null;
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				 rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if (null == rsSkuDomain) {
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				 rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				// The flag is read before the sku query but applied after it. When the flag is
				// set, it replaces the queried list with only this sku.
				String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(),"goodsSku","goodsSku");
				Map<String, Object> resourceMap = new HashMap<String, Object>();
				resourceMap.putAll(map);
				resourceMap.remove("skuCode");
				// This lists the goods' skus with dataOpbillstate 1 only. The skuCode filter is
				// removed so the query is by goods, not by this sku.
				resourceMap.put("dataOpbillstate", 1);
				QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsFlowDataAssistService.querySkuPageAssist(resourceMap);
				if (rsSkuDomainQueryResult != null && CollectionUtils.isNotEmpty(rsSkuDomainQueryResult.getList())) {
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainQueryResult.getList());
				}
				if (StringUtils.isNotBlank(falg)) {
					List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
					rsSkuDomainList.add(rsSkuDomain);
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				}
				if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				// Picks the sku whose skuCode equals fdBizcode. If none matches, rsSkuDomain keeps
				// the looked-up sku on the fetched path, or stays null on the JSON path, in which
				// case makeSkuEs returns null and this method returns false.
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			// The record is temporarily rewritten as a goods "update" so that makeGoodsEs indexes
			// the parent goods. It must be restored before makeSkuEs, which reads the request type
			// and fdBizcode.
			String type=rsFlowData.getEsrequestType();
			String fdBizcode = rsFlowData.getFdBizcode();
			String fdBiztype=	rsFlowData.getFdBiztype();
			 rsFlowData.setEsrequestType("update");
			 rsFlowData.setFdBizcode(rsResourceGoodsReDomain.getGoodsCode());
			 rsFlowData.setFdBiztype("RsResourceGoods");
			 List<StoreDomain> goodsstoreDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,false);
			 // A null goods list is a failure. On that path the record is left in its rewritten
			 // goods state.
			 if(null == goodsstoreDomainList){
				 return false;
			 }
			 rsFlowData.setEsrequestType(type);
			 rsFlowData.setFdBizcode(fdBizcode);
			 rsFlowData.setFdBiztype(fdBiztype);
			 List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			 if(ListUtil.isEmpty(storeDomainList)){
				 return false;
			 }
			 // The goods documents are appended after the sku documents and go out in the same
			 // storeBatch call.
			 storeDomainList.addAll(goodsstoreDomainList);
			return sendEsList(storeDomainList);
		}else{
			// Delete types need no goods data. makeSkuEs rebuilds what it needs from the record
			// alone.
			List<StoreDomain> storeDomainList = makeSkuEs(null, null, rsFlowData);
			 if(ListUtil.isEmpty(storeDomainList)){
				 return false;
			 }
			return sendEsList(storeDomainList);
		}
	}

	@Override
	public boolean sendSkuEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if(null==rsFlowData){
			return false;
		}
		if(!rsFlowData.getEsrequestType().equals("delete")
				&&!rsFlowData.getEsrequestType().equals("deleteop")
				&&!rsFlowData.getEsrequestType().equals("skudelete")
				&&!rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = null;
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if (null == rsSkuDomain) {
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(),"goodsSku","goodsSku");
				Map<String, Object> resourceMap = new HashMap<String, Object>();
				resourceMap.putAll(map);
				resourceMap.remove("skuCode");
				resourceMap.put("dataOpbillstate", 1);
				QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsFlowDataAssistService.querySkuPageAssist(resourceMap);
				if (rsSkuDomainQueryResult != null && CollectionUtils.isNotEmpty(rsSkuDomainQueryResult.getList())) {
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainQueryResult.getList());
				}
				if (StringUtils.isNotBlank(falg)) {
					List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
					rsSkuDomainList.add(rsSkuDomain);
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				}
				if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			String type=rsFlowData.getEsrequestType();
			String fdBizcode = rsFlowData.getFdBizcode();
			String fdBiztype=	rsFlowData.getFdBiztype();
			rsFlowData.setEsrequestType("update");
			rsFlowData.setFdBizcode(rsResourceGoodsReDomain.getGoodsCode());
			rsFlowData.setFdBiztype("RsResourceGoods");
			List<StoreDomain> goodsstoreDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,false);
			if(null == goodsstoreDomainList){
				return false;
			}
			rsFlowData.setEsrequestType(type);
			rsFlowData.setFdBizcode(fdBizcode);
			rsFlowData.setFdBiztype(fdBiztype);
			List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if(ListUtil.isEmpty(storeDomainList)){
				return false;
			}
			storeDomainList.addAll(goodsstoreDomainList);
			return sendEsList(storeDomainList);
		}else{
			List<StoreDomain> storeDomainList = makeSkuEs(null, null, rsFlowData);
			if(ListUtil.isEmpty(storeDomainList)){
				return false;
			}
			return sendEsList(storeDomainList);
		}
	}

	/**
	 * Publishes the sku's static page. The sku and goods are resolved the same way as in
	 * sendSkuEs, but without the flag and the sku-list query.
	 */
	private boolean sendSkuHtml(RsFlowdata rsFlowData) {
		//中画页
		if (null == rsFlowData) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain = null;
		if (null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			// Returns true (skip) when the goods or its sku list is missing, so the loop below
			// always has a list to scan.
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
			if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain=rsSkuDomain2;
				break;
			}
		}
		return sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
	}

	private boolean sendSkuHtml(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		// A missing goods or sku is logged but returns true, so it is not reported as a failure.
		if (null != rsResourceGoodsReDomain && null != rsSkuDomain) {
			HtmlRelease htmlRelease = new HtmlRelease();
			htmlRelease.setTenantCode(rsSkuDomain.getTenantCode());
			htmlRelease.setHtmldataCode("RsSku");
			htmlRelease.setHtmldataFilename(rsSkuDomain.getSkuCode() + ".html");
			htmlRelease.setHtmldataFilepath("sku");
			Map<String, Object> htmlMap = new HashMap<String, Object>();
			htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
			htmlMap.put("channelCode", rsFlowData.getChannelCode());
			htmlMap.put("memberCode", rsFlowData.getMemberCode());

			// Delete types skip page rendering. The release is still sent, carrying the request
			// type in htmlcontOpparam.
			if (!"delete".equals(rsFlowData.getEsrequestType()) && !"skudelete".equals(rsFlowData.getEsrequestType())) {
				if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
					logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.makeHtml", rsFlowData.getFdCode());
					return false;
				}
			}

			htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
			if (!sendHtml(htmlRelease)) {
				logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.sendHtml", rsFlowData.getFdCode());
				return false;
			}

			return true;
		} else {
			logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.null");
			return true;
		}
	}
	
	/**查询标识配置**/
	protected String checkGoodsSku(String tenantCode,String flagSettingType,String flagSettingCode){
		// Returns null if any part is blank. Otherwise the field is tenant-type-code, e.g.
		// "T1-goodsSku-goodsSku", read from the "DdFalgSetting-key" map.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	private boolean sendSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
		if(ListUtil.isEmpty(storeDomainList)){
			return false;
		}
		return sendEsList(storeDomainList);
	}

	/**
	 * Returns a "sku" document keyed tenantCode+skuCode plus a "skuno" document keyed
	 * tenantCode+goodsType+channelCode+skuNo. For example, tenant "T1" and sku "S9" give the sku
	 * bizId "T1S9". Returns null when the data is unusable.
	 */
	private List<StoreDomain> makeSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		//skuno 索引 sku索引处理
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.rsFlowData");
			return null;
		}
		List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
		if(rsFlowData.getEsrequestType().equals("delete")
				||rsFlowData.getEsrequestType().equals("deleteop")
				||rsFlowData.getEsrequestType().equals("skudelete")
				||rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			StoreDomain storeDomain = new StoreDomain();
			storeDomainList.add(storeDomain);
			storeDomain.setRequestType("delete");
			storeDomain.setBizType(("sku"));
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			// For deletes, the sku id is built from fdBizcode, which holds the skuCode.
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
			StoreDomain storeDomainsku = new StoreDomain();
			try {
				BeanUtils.copyAllPropertys(storeDomainsku, storeDomain);
			} catch (Exception e) {}
			storeDomainsku.setBizType(("skuno"));
			// The incoming goods and sku arguments are discarded on delete. The skuno id can only
			// be built from a sku found in fdBizcodestr, so without it only the sku document is
			// deleted.
			rsResourceGoodsReDomain =null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			// The skuno id needs goodsType, channelCode and skuNo, which only the sku domain
			// supplies.
			if(null != rsSkuDomain){
				storeDomainsku.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getGoodsType() + rsSkuDomain.getChannelCode() + rsSkuDomain.getSkuNo());
				storeDomainList.add(storeDomainsku);
			}
			return storeDomainList;
		}else{
			if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null"+(null == rsSkuDomain ? null : rsSkuDomain.getSkuCode()));
				return null;
			}
			// An old data state below GOODS_DATA_STATE_0 stops indexing. The null return makes
			// callers report failure.
			if(null != rsSkuDomain.getOldDataState()){
				if(!(rsSkuDomain.getOldDataState().intValue()>=ResourcesConstants.GOODS_DATA_STATE_0.intValue())){
					logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null"+rsSkuDomain.getSkuCode());
					return null;
				}
			}
			// "order" is indexed as a plain "update". This changes the caller's record as well.
			if(rsFlowData.getEsrequestType().equals("order")){
				rsFlowData.setEsrequestType("update");
			}
			// sku处理
			StoreDomain storeDomain = new StoreDomain();
			storeDomainList.add(storeDomain);
			storeDomain.setRequestType(rsFlowData.getEsrequestType());
			storeDomain.setBizType("sku");
			if(!rsFlowData.getEsrequestType().equals("delete")
					&&!rsFlowData.getEsrequestType().equals("deleteop")
					&&!"skudelete".equals(rsFlowData.getEsrequestType())
					&&!"skudeleteop".equals(rsFlowData.getEsrequestType())){
				makeEsSku(rsResourceGoodsReDomain, storeDomain,rsSkuDomain);
			}
			// The bill state overrides the request type. State 0 forces "skudown" unless the type
			// is already a down type. State 1 turns a down request into "skuinsert".
			if(ResourcesConstants.DATA_OPBILLSTATE_0.intValue()==rsSkuDomain.getDataOpbillstate().intValue()
					&&!"skudown".equals(storeDomain.getRequestType())
					&&!"down".equals(storeDomain.getRequestType())
					
					){
				storeDomain.setRequestType("skudown");
			}
			else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSkuDomain.getDataOpbillstate().intValue()
					&&("skudown".equals(storeDomain.getRequestType())
							||"down".equals(storeDomain.getRequestType())
							)){
				storeDomain.setRequestType("skuinsert");
			}
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getSkuCode());
			// The skuno document is copied only after the request type and tenant are final, so
			// both documents carry the same operation. Only bizType and bizId differ.
			StoreDomain storeDomain1 = new StoreDomain();
			try {
				BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
			} catch (Exception e) {}
			storeDomainList.add(storeDomain1);
			storeDomain1.setBizType("skuno");
			//租户编码+类型+渠道+skuno
			storeDomain1.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getGoodsType() + rsSkuDomain.getChannelCode() + rsSkuDomain.getSkuNo());
			return storeDomainList;
		}
	}

	/**
	 * Publishes the page first and indexes only if that succeeds. Missing data counts as success.
	 */
	private boolean sendSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
			logger.error("rs.RsFlowdataServiceImpl.sendSku.null");
			return true;
		}
		if (!sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData)) {
			logger.error("rs.RsFlowdataServiceImpl.sendSku.sendHtml", rsFlowData.getFdCode());
			return false;
		}
		return sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
	}

	private boolean sendEsList(List<StoreDomain> storeDomainList) {
		if(ListUtil.isEmpty(storeDomainList)){
			return false;
		}
		Map<String, Object> paramMap1 = new HashMap<String, Object>();
		paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
		String result = (String)getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
		// An empty result or the literal "false" from storeBatch is treated as failure.
		if (StringUtils.isEmpty(result) || "false".equals(result)) {
			logger.error("rs.RsFlowdataServiceImpl.sendEs.result", result);
			return false;
		}
		return true;
	}
	
	private boolean sendHtml(HtmlRelease htmlRelease){

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(htmlRelease));
		// Any exception from the page service becomes a false return instead of propagating.
		try {
			getInternalRouter().inInvoke("pfs.htmlcont.sendHtmlcontOpData", "1.0", "0", paramMap);
		} catch (Exception e) {
			logger.error("rsFlowDataServiceImpl.sendHtml.ex",e);
			return false;
		}
		return true;
	}

}
