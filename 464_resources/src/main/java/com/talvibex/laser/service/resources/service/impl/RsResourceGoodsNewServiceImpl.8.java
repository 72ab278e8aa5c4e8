package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
	private RsSkuService rsSkuService;
	
	private RsPropertiesService rsPropertiesService;
	
	private RsSpecValueService rsSpecValueService;
	
	private RsPropertiesValueService rsPropertiesValueService;
	
	private RsGoodsOtherService rsGoodsOtherService;
	
	/**
	 * Null-safe comparison by value via compareTo, so 1.0 and 1.00 count as equal; two nulls are
	 * equal, and one null is not.
	 */
	private static boolean bigDecimalEquals(BigDecimal big1,BigDecimal big2){
        return big1 == null? big2 == null:big2 != null && big1.compareTo(big2)==0;
    }
	
	
	/**
	 * Delegates to makeReDomain, which also loads the related files, relations, SKUs, properties
	 * and spec values; null input is logged and gives null.
	 */
	private RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods) {
		if(null == rsResourceGoods){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeReDoamin.rsResourceGoods");
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods);
		if( null == rsResourceGoodsReDomain){
			 return null;
		 }
		return rsResourceGoodsReDomain;
	}
	
	/**
	 * Copies only the plain fields with no related lists; a copy failure is logged and the partly
	 * filled object is still returned.
	 */
	private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if(null == rsResourceGoods){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeReDomian",e);
		}
		return rsResourceGoodsReDomain;
	}
	
	/**
	 * Builds the domain and fills its related lists, looked up by the goods code and tenant code
	 * of the given goods.
	 */
	public RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods) {
		if( null == rsResourceGoods){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
		if( null == rsResourceGoodsReDomain){
			 return null;
		}
		Map<String, Object> map = new HashMap<>();
		 map.put("goodsCode", rsResourceGoods.getGoodsCode());
		 map.put("tenantCode", rsResourceGoods.getTenantCode());
		 getGoodsRelationInfo(rsResourceGoodsReDomain, map);
		return rsResourceGoodsReDomain;
	}
	
	
	private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
		// Returns null instead of an empty list for no input, so callers must treat null and empty
		// the same.
		if(ListUtil.isEmpty(rsGoodsFileList)){
			return null;
		}
		List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
		for(RsGoodsFile rsGoodsFile:rsGoodsFileList){
			rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
		}
		return rsGoodsFileDomainList;
	}
	private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
		if(null == rsGoodsFile){
			return null;
		}
		RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
		try {
			// A failed copy is swallowed and a partly filled domain is still returned.
			BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
		} catch (Exception e) {
		}
		return rsGoodsFileDomain;
	}
	private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
		if(ListUtil.isEmpty(rsGoodsRelList)){
			return null;
		}
		List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
			rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
		}
		return rsGoodsRelDomainList;
	}
	private List<RsPropertiesValueDomain> makeRsPropertiesValueList(
			List<RsPropertiesValue> rsPropertiesValueList) {
		Map<String, Object> pmap = new HashMap<>();
		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<RsPropertiesValueDomain>();
		// No empty or null guard: a null list throws, and an empty list returns an empty list
		// rather than null as the sibling converters do.
		for(RsPropertiesValue rsPropertiesValue:rsPropertiesValueList){
			RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
			rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
			// Only a value with a blank name triggers a property lookup, one service call per such
			// value; pmap is reused and each pass overwrites both keys. A null element here
			// throws, because makeRsPropertiesValueDomain returns null for it.
			if( StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName())){
				pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
				pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
				RsProperties rsProperties=rsPropertiesService.getPropertiesByCode(pmap);
				if(null != rsProperties){
					rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
		}
		return rsPropertiesValueDomainList;
	}
	private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
		if(null == rsGoodsRel){
			return null;
		}
		RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
		try {
			BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
		} catch (Exception e) {
		}
		return rsGoodsRelDomain;
	}
	private RsPropertiesValueDomain makeRsPropertiesValueDomain(RsPropertiesValue rsPropertiesValue) {
		if(null == rsPropertiesValue){
			return null;
		}
		RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
		try {
			BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValue);
		} catch (Exception e) {
		}
		return rsPropertiesValueDomain;
	}

	private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
		if(ListUtil.isEmpty(rsSpecValueList)){
			return null;
		}
		List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
		for(RsSpecValue rsSpecValue:rsSpecValueList){
			rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
		}
		return rsSpecValueDomainList;
	}
	private RsSpecValueDomain makeRsSpecValueDomain(RsSpecValue rsSpecValue) {
		if(null == rsSpecValue){
			return null;
		}
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		try {
			BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValue);
		} catch (Exception e) {
		}
		return rsSpecValueDomain;
	}

	/**
	 * Fills the related lists of the domain in place. The map is shared and changed between
	 * queries, so the order of steps decides which filters each query sees.
	 */
	private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
		if( null == rsResourceGoodsReDomain || MapUtil.isEmpty(map) ){
			return;
		}
		//查询文件
		map.put("order", true);
		map.put("orderStr", "GOODS_FILE_ID asc");
		QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
		if(null != rsGoodsFileList ){
			rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
		}
		// Removes the ordering keys so the shared map does not carry the file ordering into the
		// later relation, SKU, property and spec queries.
		map.remove("order");
		map.remove("orderStr");
		QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
		if(null != rsGoodsRelList ){
			rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
		}
		map.put("validFlag", "true");
		// Unlike the other queries, the result itself is not null-checked here, so a null
		// QueryResult from querySkuPage throws; an empty list leaves the SKU list unset rather
		// than empty.
		QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
		if(null != rsSkuList.getList() && rsSkuList.getList().size() > 0 ){
			rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
		}
		// Removes validFlag so only the SKU query is restricted to valid rows; the property and
		// spec queries that reuse this map see no such key.
		map.remove("validFlag");
		
		QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
		//设置商品属性
		if(null != rsPropertiesValueList && !rsPropertiesValueList.getRows().isEmpty()){
			rsResourceGoodsReDomain.setRsPropertiesValueDomainList(makeRsPropertiesValueList(rsPropertiesValueList.getList()));
		}
		// Runs after the property-value query so that query is not filtered by specValueBillno;
		// the spec lookup gets both goodsCode and specValueBillno set to the same goods code.
		map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
		QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
		if(null != rsSpecValueList ){
			rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
		}
		
	}
	
	/**
	 * Reads the channel from the DisChannel-channelCode cache map using the key
	 * "channelCode-tenantCode", for example "C01-T01". A blank code or tenant gives null without a
	 * lookup.
	 */
	private Channel getChannel(String channelCode, String tenantCode) {
		if( StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// 获取渠道信息
		Channel memchannel = (Channel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, Channel.class);
		return  memchannel;
	}
	
	
	/**
	 * 获取本地商品组织成给渠道的商品信息
	 */
	private RsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,Channel disChannel,Boolean ifUpdate) {
		if( null == rsResourceGoodsReDomain || null == disChannel ){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.param","param is null");
			return null;
		}
		String nowChannelCode = rsResourceGoodsReDomain.getChannelCode();
		if(null == nowChannelCode){
			nowChannelCode = "";
		}
		// A goods item whose channel code already equals the target channel is not rebuilt for it
		// and yields null; a null channel code is treated as empty so the comparison cannot throw.
		if( nowChannelCode.equals(disChannel.getChannelCode())){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.nowChannelCode",nowChannelCode);
			return null;
		}
		RsResourceGoodsDomain disRsResourceGoodsDomain = new RsResourceGoodsDomain();
		
		try {
			BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
			disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
			disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
			disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
			disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
			// The channel goods class replaces the copied one only when it is not blank; otherwise
			// the source goods class stays.
			if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
				disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
			disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
			disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
			//分销渠道默认：11
			disRsResourceGoodsDomain.setGoodsOrigin("11");;
			// Defaults the channel version to 0 only when the copied goods has none.
			if(null == disRsResourceGoodsDomain.getChannelVer()){
				disRsResourceGoodsDomain.setChannelVer(0);
			}
			
			//规格关系
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
				for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsReDomain.getRsSpecValueDomainList()){
					RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
					BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
					// Each copied child has its id cleared and gets a new UUID code, so it becomes
					// a new record rather than pointing at the source row.
					rsSpecValueDomain1.setSpecValueId(null);
					rsSpecValueDomain1.setSpecValueCode(createUUIDString());
					rsSpecValueDomainList.add(rsSpecValueDomain1);
				}
				disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
			}
			//图片关系
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
				List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
				for(RsGoodsFileDomain rsGoodsFileDomain:rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
					RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
					BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
					rsGoodsFileDomain1.setGoodsFileId(null);
					rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
					// Files also lose their goods and SKU codes, so the copied files are not tied
					// to the source goods or SKU.
					rsGoodsFileDomain1.setGoodsCode(null);
					rsGoodsFileDomain1.setSkuCode(null);
					rsGoodsFileDomains.add(rsGoodsFileDomain1);
				}
				disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
			}
			//关联商品
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
				List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
				for(RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
					RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
					BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
					rsGoodsRelDomain1.setGoodsRelId(null);
					rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
					rsGoodsRelDomains.add(rsGoodsRelDomain1);
				}
				disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
			}
			//属性
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
				List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
				for(RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
					RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
					BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
					rsPropertiesValueDomain1.setPropertiesValueId(null);
					rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
					rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
				}
				disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomains);
			}
			//sku
			disRsResourceGoodsDomain.setRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList(),rsResourceGoodsReDomain,disChannel,disRsResourceGoodsDomain,ifUpdate));
			return disRsResourceGoodsDomain;
		} catch (Exception e) {
			// Any failure while copying the children or SKUs drops the whole goods item, logged
			// with the goods code and the channel code and name.
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName(),e);
			return null;
		}
	}

	/**
	 * Builds the channel SKUs one by one and skips any that makeDisSku returns as null. A null or
	 * empty input gives null, while input whose SKUs are all skipped gives an empty list.
	 */
	private List<RsSkuDomain> makeDisSkuList(List<RsSkuDomain> rsSkuDomainList,RsResourceGoodsReDomain rsResourceGoodsReDomain,Channel disChannel,RsResourceGoodsDomain disRsResourceGoodsDomain,Boolean ifUpdate) {
		if(ListUtil.isEmpty(rsSkuDomainList)  || null == disChannel
				|| null == disRsResourceGoodsDomain){
			return null;
		}
		List<RsSkuDomain> disRsSkuDomainList = new ArrayList<>();
		for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
			RsSkuDomain disRsSkuDomain = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disRsResourceGoodsDomain,ifUpdate);
			if(null != disRsSkuDomain){
				disRsSkuDomainList.add(disRsSkuDomain);
			}
		}
		return disRsSkuDomainList;
	}

	
}
