package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	
	/**
	 * These values form the middle part of the channel cache keys.
	 */
	public static String DISCHANNEL_TYPE_THRID="2";
	
	public static String DISCHANNEL_SALE = "0";
	
	public static String DISCHANNEL_BUS = "2";

	/**
	 * 发送品牌信息
	 */
	public boolean sendDisMerBrand(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " +  rsSenddataList);
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();		
		// The channel code is optional. Only a code that is given must resolve to a cached
		// channel, otherwise the call fails.
		if(StringUtils.isNotBlank(channelCode)){
		DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
		if (null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
			return false;
		}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" +rsFlowData.getTenantCode());
            // Having no target channels is not a failure. The flow data is reported as handled
            // with nothing to send.
            return true;
        }
        String tenantCode = rsFlowData.getTenantCode();		
        List<RsSenddata> senddataList = null;
		// An unrecognised request type sends nothing and still returns true.
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			RsBrandDomain rsBrandDomain = null;
			if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if (null == rsBrandDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			// A delete passes no channel code, so the brand is removed by code within the tenant.
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(), null, tenantCode);
		} else if ("add".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);
			if (ListUtil.isEmpty(rsBrandDomains)) {
				// A null list means the brand JSON could not be parsed, so the flow data fails
				// with false. An empty list means there was nothing to distribute, which counts as
				// success.
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return false;
			}
				senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		} else if ("update".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);//获取分销信息
			if (ListUtil.isEmpty(rsBrandDomains)) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		// Results are appended to the caller's list, which must not be null when there is
		// something to add.
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	
	
	private boolean sendDisBrand(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " +  rsSenddataList);
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();		
		// The channel code is optional. Only a code that is given must resolve to a cached
		// channel, otherwise the call fails.
		if(StringUtils.isNotBlank(channelCode)){
		DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
		if (null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
			return false;
		}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" +rsFlowData.getTenantCode());
            // Having no target channels is not a failure. The flow data is reported as handled
            // with nothing to send.
            return true;
        }
        String tenantCode = rsFlowData.getTenantCode();		
        List<RsSenddata> senddataList = null;
		// An unrecognised request type sends nothing and still returns true.
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			RsBrandDomain rsBrandDomain = null;
			if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if (null == rsBrandDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			// A delete passes no channel code, so the brand is removed by code within the tenant.
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(), null, tenantCode);
		} else if ("add".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);
			if (ListUtil.isEmpty(rsBrandDomains)) {
				// A null list means the brand JSON could not be parsed, so the flow data fails
				// with false. An empty list means there was nothing to distribute, which counts as
				// success.
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return false;
			}
				senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		} else if ("update".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);//获取分销信息
			if (ListUtil.isEmpty(rsBrandDomains)) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		// Results are appended to the caller's list, which must not be null when there is
		// something to add.
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	
	private Map<String, List<RsGoodsClassDomain>> getDisRsGoodsClassList(RsFlowdata rsFlowData, List<DisChannel> channelList, String type) {
		RsGoodsClassDomain rsGoodsClassDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClassDomain.class);
		if (null == rsGoodsClassDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.rsGoodsClassDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, List<RsGoodsClassDomain>> map = new ConcurrentHashMap<String, List<RsGoodsClassDomain>>();
		// When the source record's channel fails the check, an empty map is returned. The caller
		// then has nothing to send, which is not an error.
		if(!checkChannelEnd(rsGoodsClassDomain.getChannelCode(), rsGoodsClassDomain.getTenantCode(), channelList)){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.checkChannelEnd");
			return map;
		}
		String channelCodeStr="";
		if("add".equals(type)){
			// Only "add" looks up copies of the class that already exist. Other types leave
			// channelCodeStr empty, so no channel is skipped for that reason.
			QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(getQueryParamMap("goodsClassCode,tenantCode", new Object[]{rsGoodsClassDomain.getGoodsClassCode(),rsGoodsClassDomain.getTenantCode()}));
			if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
				for(RsGoodsClass rsGoodsClass:queryResult.getList()){
					if(StringUtils.isNotBlank(rsGoodsClass.getChannelCode())){
						channelCodeStr=channelCodeStr+rsGoodsClass.getChannelCode()+",";
					}
				}
			}
		}
		List<RsGoodsClassDomain> disList = null;
		for (DisChannel disChannel : channelList) {
			if (checkDgoodsGcl(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				// For "add", channels whose code appears in the comma-joined list of channels that
				// already hold this goods class are skipped. For example, existing "C1" and "C2"
				// give "C1,C2,".
				if(channelCodeStr.contains(disChannel.getChannelCode()))
					continue;
				RsGoodsClassDomain rsGoodsClassDomain1 = makeRsGoodsClass(rsGoodsClassDomain, disChannel);
				if (null == rsGoodsClassDomain1)
					continue;
				// Each target channel gets its own list in the map, keyed by channel code and
				// created on first use.
				disList = map.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<RsGoodsClassDomain>();
					map.put(disChannel.getChannelCode(), disList);
				}
				disList.add(rsGoodsClassDomain1);
			}
		}
		return map;
	}
	
	private RsGoodsClassDomain makeRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, DisChannel disChannel) {
		if (null == rsGoodsClassDomain || null == disChannel)
			return null;
		RsGoodsClassDomain goodsClassDomain = new RsGoodsClassDomain();
		try {
			// A copy failure skips only this channel. The loop continues with the rest.
			BeanUtils.copyAllPropertys(goodsClassDomain, rsGoodsClassDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsGoodsClass.e", e);
			return null;
		}
		goodsClassDomain.setChannelCode(disChannel.getChannelCode());
		goodsClassDomain.setChannelName(disChannel.getChannelName());
		goodsClassDomain.setMemberCode(disChannel.getMemberCode());
		goodsClassDomain.setMemberName(disChannel.getMemberName());
		// Number and id are cleared so the copy is stored as a new record. The source number is
		// kept as the old number to link back to it.
		goodsClassDomain.setGoodsClassNo(null);
		goodsClassDomain.setGoodsClassId(null);
		goodsClassDomain.setGoodsClassOldno(rsGoodsClassDomain.getGoodsClassNo());
		return goodsClassDomain;
	}
	
	private Map<String, List<RsClasstreeDomain>> getDisRsClasstreeList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		RsClasstreeDomain rsClasstreeDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
		if (null == rsClasstreeDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsClasstreeList.rsClasstreeDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, List<RsClasstreeDomain>> map = new ConcurrentHashMap<String, List<RsClasstreeDomain>>();
		// When the source record's channel fails the check, an empty map is returned, which is not
		// an error.
		if(!checkChannelEnd(rsClasstreeDomain.getChannelCode(), rsClasstreeDomain.getTenantCode(), channelList)){
			return map;
		}
		List<RsClasstreeDomain> disList = null;
		for (DisChannel disChannel : channelList) {
			if (checkDgoodsCl(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				RsClasstreeDomain rsClasstreeDomain1 = makeRsClasstree(rsClasstreeDomain, disChannel);
				if (null == rsClasstreeDomain1)
					continue;
				disList = map.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<RsClasstreeDomain>();
					map.put(disChannel.getChannelCode(), disList);
				}
				disList.add(rsClasstreeDomain1);
			}
		}
		return map;
	}
	
	private RsClasstreeDomain makeRsClasstree(RsClasstreeDomain rsClasstreeDomain, DisChannel disChannel) {
		if (null == rsClasstreeDomain || null == disChannel)
			return null;
		RsClasstreeDomain classtreeDomain = new RsClasstreeDomain();
		try {
			BeanUtils.copyAllPropertys(classtreeDomain, rsClasstreeDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsClasstree.e", e);
			return null;
		}
		classtreeDomain.setChannelCode(disChannel.getChannelCode());
		classtreeDomain.setChannelName(disChannel.getChannelName());
		classtreeDomain.setMemberCode(disChannel.getMemberCode());
		classtreeDomain.setMemberName(disChannel.getMemberName());
		// Number and id are cleared so the copy is stored as a new record. The source number is
		// kept as the old number to link back to it.
		classtreeDomain.setClasstreeNo(null);
		classtreeDomain.setClasstreeId(null);
		classtreeDomain.setClasstreeOldno(rsClasstreeDomain.getClasstreeNo());
		return classtreeDomain;
	}
	
	private List<RsBrandDomain> getDisRsBrandList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		RsBrandDomain rsBrandDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
		if (null == rsBrandDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsBrandList.rsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsBrandDomain> disList = new ArrayList<RsBrandDomain>();
		// When the source record's channel fails the check, an empty list is returned. Callers
		// treat that as success with nothing to send.
		if(!checkChannelEnd(rsBrandDomain.getChannelCode(), rsBrandDomain.getTenantCode(), channelList)){
			return disList;
		}
		for (DisChannel disChannel : channelList) {
			if (checkDgoodsBm(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				RsBrandDomain rsBrandDomain1 = makeRsBrand(rsBrandDomain, disChannel);
				if (null != rsBrandDomain1)
					disList.add(rsBrandDomain1);
			}
		}
		return disList;
	}
	
	private RsBrandDomain makeRsBrand(RsBrandDomain rsBrandDomain, DisChannel disChannel) {
		if (null == rsBrandDomain || null == disChannel)
			return null;
		RsBrandDomain reBrand = new RsBrandDomain();
		try {
			// A copy failure skips only this channel. The loop continues with the rest.
			BeanUtils.copyAllPropertys(reBrand, rsBrandDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsBrand.e", e);
			return null;
		}
		reBrand.setChannelCode(disChannel.getChannelCode());
		reBrand.setChannelName(disChannel.getChannelName());
		reBrand.setMemberCode(disChannel.getMemberCode());
		reBrand.setMemberName(disChannel.getMemberName());
		// Number and id are cleared so the copy is stored as a new record. The source number is
		// kept as the old number to link back to it.
		reBrand.setBrandNo(null);
		reBrand.setBrandId(null);
		reBrand.setBrandOldno(rsBrandDomain.getBrandNo());
		return reBrand;
	}	
	
	
	/**
	 * 根据会员编码，获取销售渠道
	 */
	private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode) {
		// The cache key is member, channel kind and tenant joined by "-". For example, member "M1"
		// in tenant "T1" gives "M1-0-T1".
		return DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode + "-" + DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
	}
	/**
	 * 获取第三供应商渠道
	 */
	private List<DisChannel> queryThirdChannel( String memberCode,String tenantCode) {
		return DisUtil.getMapListJson("DisChannel-thirdmemberCode", memberCode + "-" + DISCHANNEL_TYPE_THRID + "-" + tenantCode, DisChannel.class);
	}
	private  String cacheonePcode="DisChannel-onepCode";
	/**
	 * 查询所有渠道
	 * @param memberCode
	 * @param channelCode
	 * @param tenantCode
	 * @return 渠道列表，参数无效时为null
	 */
	private List<DisChannel> queryChannel(String memberCode, String channelCode,String tenantCode) {
		return queryChannel( memberCode, channelCode,tenantCode,false);
	}
	
	/**
	 * 查询所有渠道
	 * @param memberCode
	 * @param channelCode
	 * @param tenantCode
	 * @param one 为true时使用DisChannel-onepCode缓存
	 * @return 渠道列表，参数无效时为null
	 */
	
	private List<DisChannel> queryChannel(String memberCode, String channelCode,String tenantCode,boolean one) {
		List<DisChannel> channelList=new ArrayList<DisChannel>();
		if (!StringUtils.isBlank(channelCode)){
			String key="DisChannel-pCode";
			if(one)
				key=cacheonePcode;
			List<DisChannel> memchannelList2 = DisUtil.getMapListJson(key, channelCode + "-" + tenantCode, DisChannel.class);
			// A hit in the parent-code cache is returned as is. The member-based lookups below are
			// then skipped entirely.
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return  channelList;
			}
			DisChannel  disChannel=this.getChannel(channelCode, tenantCode);
			if(null==disChannel){
				logger.error("rs.RsFlowdataServiceImpl.queryChannel.disChannel", channelCode + "-" + tenantCode);
				// Null, not an empty list, marks an unknown source channel. It is kept apart from
				// the valid case of no target channels.
				return null;
			}
			// 只接受channelPcode为空，或为-1且channeltempCode不为-1、channelType不为9的渠道
			if(!StringUtils.isBlank(disChannel.getChannelPcode())&&(!"-1".equals(disChannel.getChannelPcode())||"-1".equals(disChannel.getChanneltempCode())||"9".equals(disChannel.getChannelType()))){
				logger.error("rs.RsFlowdataServiceImpl.queryChannel.isNotBlank", disChannel.getChannelPcode() + "-" + disChannel.getChanneltempCode() + "-" + disChannel.getChannelType());
				return null;
			}
		}
		if ( StringUtils.isBlank(memberCode) ) {
			logger.error("rs.RsFlowdataServiceImpl.queryChannel.param.", " is null");
            return null;
        }
		
		// The member cache key for sale channels is memberCode-0-tenantCode.
		List<DisChannel> memchannelList = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
		if (ListUtil.isNotEmpty(memchannelList)) {
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel SubChannel1 : memchannelList) {
					// Without a source channel, only top-level channels become targets. Those are
					// the ones whose parent code is blank or "-1".
					if(StringUtils.isBlank(SubChannel1.getChannelPcode())||"-1".equals(SubChannel1.getChannelPcode()))
						channelList.add(SubChannel1);
				}
			}else{
				for (DisChannel SubChannel1 : memchannelList) {
					// With a source channel given, every member channel except the source itself
					// becomes a target, whatever its parent code.
					if(!channelCode.equals(SubChannel1.getChannelCode()))
						channelList.add(SubChannel1);
				}
			}
		}
		// Business channels are appended after sale channels, using the same filtering. A channel
		// in both caches appears twice.
		List<DisChannel> memchannelList1 = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_BUS + "-" + tenantCode, DisChannel.class);
		if (ListUtil.isNotEmpty(memchannelList1)) {
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel SubChannel1 : memchannelList1) {
					if(StringUtils.isBlank(SubChannel1.getChannelPcode())||"-1".equals(SubChannel1.getChannelPcode()))
						channelList.add(SubChannel1);
				}
			}else{
				for (DisChannel SubChannel1 : memchannelList1) {
					if(!channelCode.equals(SubChannel1.getChannelCode()))
						channelList.add(SubChannel1);
				}
			}
		}
		return channelList;
	}

	private DisChannel getChannel(String channelCode,String tenantCode){
		// Both codes are needed to build the cache key, so a blank one gives null without a
		// lookup.
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode))
			return null;
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		return memchannel;
	}
	
	
	
}
