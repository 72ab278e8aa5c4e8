package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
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

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

    public static String DISCHANNEL_TYPE_THRID = "2";

    public static String DISCHANNEL_SALE = "0";

    public static String DISCHANNEL_CON = "1";

    public static String DISCHANNEL_BUS = "2";

    /**
     * Applies a brand flow record to the member's channels and appends the resulting send data to
     * rsSenddataList. Returns false for unusable input (null record, unknown channel, unparsable
     * delete payload, unparsable add payload). Returns true when there is simply nothing to do, so
     * only false marks the record as failed.
     */
    private boolean sendDisMerBrand(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList){

		if(null == rsFlowData){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " + rsSenddataList );
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();
		if(StringUtils.isNotBlank(channelCode)){
			// The channel code is optional, but if one is given it must resolve. An unknown code
			// fails the record instead of falling back to member channels.
			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if(null == disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
		}
		List <DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if(ListUtil.isEmpty(channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" + rsFlowData.getTenantCode());
			// No target channels is treated as success, so the record is not retried.
			return true;
		}
		String tenantCode = rsFlowData.getTenantCode();
		List<RsSenddata> senddataList = null;
		if("delete".equals(rsFlowData.getEsrequestType())){
			RsBrandDomain rsBrandDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if(null == rsBrandDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			// Delete passes a null second argument, so the delete is keyed by brand code and
			// tenant only, not scoped to one channel.
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(),null,tenantCode);
		}else if("add".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				// An empty list means the payload parsed but no channel qualified, which counts as
				// success. Null means the payload could not be parsed, which counts as failure.
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" +JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}else{
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return false;
				}
			}

			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}else if("update".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			// Unlike add, update treats both an unparsable payload and no qualifying channel as
			// success.
			if(ListUtil.isEmpty(rsBrandDomains)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	/**
	 * Same steps and results as sendDisMerBrand.
	 */
	private boolean sendDisBrand(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList){
		if(null == rsFlowData){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " + rsSenddataList );
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();
		if(StringUtils.isNotBlank(channelCode)){
			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if(null == disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
		}
		List <DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if(ListUtil.isEmpty(channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" + rsFlowData.getTenantCode());
			return true;
		}
		String tenantCode = rsFlowData.getTenantCode();
		List<RsSenddata> senddataList = null;
		if("delete".equals(rsFlowData.getEsrequestType())){
			RsBrandDomain rsBrandDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if(null == rsBrandDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(),null,tenantCode);
		}else if("add".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" +JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}else{
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return false;
				}
			}

			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}else if("update".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}

	/**
	 * Returns null when the payload cannot be parsed, and an empty list when the source channel
	 * fails checkChannelEnd. Otherwise it returns one copy per channel that passes checkDgoodsGcl
	 * and does not already hold the class.
	 */
	private List<RsGoodsClassDomain> getDisRsGoodsClassList(RsFlowdata rsFlowData,List<DisChannel> channelList,String type){
		RsGoodsClassDomain rsGoodsClassDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClassDomain.class);
		if(null == rsGoodsClassDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.rsGoodsClassDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsGoodsClassDomain> disList = new ArrayList<RsGoodsClassDomain>();
		if(!checkChannelEnd(rsGoodsClassDomain.getChannelCode(),rsGoodsClassDomain.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.checkChannelEnd");
			return disList;
		}
		QueryResult<RsGoodsClass> queryResult = null;
		// channel codes that already hold this goods class, comma separated
		String channelCodeStr = "";
		RsGoodsClassDomain rsGoodsClassDomain1 = null;
		if("add".equals(type)){
			queryResult = getRsGoodsClassService().queryGoodsClassPage(getQueryParamMap("goodsClassCode,tenantCode", new Object[]{rsGoodsClassDomain.getGoodsClassCode(),rsGoodsClassDomain.getTenantCode()}));
			// Only "add" collects existing holders. For other types channelCodeStr stays empty, so
			// no channel is skipped for already holding the class.
			if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList()))
				for(RsGoodsClass rsGoodsClass :queryResult.getList()){
					if(StringUtils.isNotBlank(rsGoodsClass.getChannelCode()))
						channelCodeStr=channelCodeStr+rsGoodsClass.getChannelCode()+",";
				}
		}
		boolean def = true;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsGcl(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			// This is a substring match on the comma-joined string. A code that is a prefix or
			// part of a longer existing code also counts as present and is skipped. For example,
			// "C1" is skipped when "C12," is held.
			if(channelCodeStr.contains(disChannel.getChannelCode()))
				continue;
                rsGoodsClassDomain1 = makeRsGoodsClass(rsGoodsClassDomain, disChannel);
                if(null != rsGoodsClassDomain1)
				disList.add(rsGoodsClassDomain1);
		}
		return disList;
	}

	/**
	 * Copies the source class onto a target channel. The number and id are cleared so a new record
	 * is created, and the source number is kept as the old number to link the copy back. Returns
	 * null if the copy fails.
	 */
	private RsGoodsClassDomain makeRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain,DisChannel disChannel){
		if(null == rsGoodsClassDomain || null == disChannel)
			return null;
		RsGoodsClassDomain goodsClassDomain = new RsGoodsClassDomain();
		try {
			BeanUtils.copyAllPropertys(goodsClassDomain, rsGoodsClassDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsGoodsClass.e",e);
			return null;
		}
		goodsClassDomain.setChannelCode(disChannel.getChannelCode());
		goodsClassDomain.setChannelName(disChannel.getChannelName());
		goodsClassDomain.setMemberCode(disChannel.getMemberCode());
		goodsClassDomain.setMemberName(disChannel.getMemberName());
		goodsClassDomain.setGoodsClassNo(null);
		goodsClassDomain.setGoodsClassId(null);
		goodsClassDomain.setGoodsClassOldno(rsGoodsClassDomain.getGoodsClassNo());
		return goodsClassDomain;
	}
	/**
	 * Returns null on an unparsable payload, and an empty list when the source channel fails
	 * checkChannelEnd. Channels are filtered by checkDgoodsCl, with no check for existing copies.
	 */
	private List<RsClasstreeDomain> getDisRsClasstreeList(RsFlowdata rsFlowData,List<DisChannel> channelList){
		RsClasstreeDomain rsClasstreeDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
		if(null == rsClasstreeDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsClasstreeList.rsClasstreeDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsClasstreeDomain> disList = new ArrayList<RsClasstreeDomain>();
		if(!checkChannelEnd(rsClasstreeDomain.getChannelCode(),rsClasstreeDomain.getTenantCode(),channelList)){
			return disList;
		}
		boolean def = true;
		RsClasstreeDomain rsClasstreeDomain1 = null;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsCl(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			rsClasstreeDomain1 = makeRsClasstree(rsClasstreeDomain, disChannel);
			if(null != rsClasstreeDomain1)
				disList.add(rsClasstreeDomain1);
		}
		return disList;
	}

	/**
	 * The number and id are cleared so the copy is saved as a new tree node, and the old number
	 * keeps the link to the source node.
	 */
	private RsClasstreeDomain makeRsClasstree(RsClasstreeDomain rsClasstreeDomain,DisChannel disChannel){
		if(null == rsClasstreeDomain || null == disChannel)
			return null;
		RsClasstreeDomain classtreeDomain = new RsClasstreeDomain();
		try {
			BeanUtils.copyAllPropertys(classtreeDomain, rsClasstreeDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsClasstree.e",e);
			return null;
		}
		classtreeDomain.setChannelCode(disChannel.getChannelCode());
		classtreeDomain.setChannelName(disChannel.getChannelName());
		classtreeDomain.setMemberCode(disChannel.getMemberCode());
		classtreeDomain.setMemberName(disChannel.getMemberName());
		classtreeDomain.setClasstreeNo(null);
		classtreeDomain.setClasstreeId(null);
		classtreeDomain.setClasstreeOldno(rsClasstreeDomain.getClasstreeNo());
		return classtreeDomain;
	}
	/**
	 * Returns null on an unparsable payload, and an empty list when the source channel fails
	 * checkChannelEnd. Otherwise it returns one brand copy per channel passing checkDgoodsBm.
	 */
	private List<RsBrandDomain> getDisRsBrandList(RsFlowdata rsFlowData,List<DisChannel> channelList){
		RsBrandDomain rsBrandDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
		if(null == rsBrandDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsBrandList.rsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsBrandDomain> disList = new ArrayList<RsBrandDomain>();
		if(!checkChannelEnd(rsBrandDomain.getChannelCode(),rsBrandDomain.getTenantCode(),channelList)){
			return disList;
		}
		boolean def = true;
		RsBrandDomain rsBrandDomain1 = null;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsBm(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			rsBrandDomain1 = makeRsBrand(rsBrandDomain, disChannel);
			if(null != rsBrandDomain1)
				disList.add(rsBrandDomain1);
		}
		return disList;
	}

	/**
	 * The number and id are cleared so each channel gets a new brand record, and the source number
	 * is kept as the old number.
	 */
	private RsBrandDomain makeRsBrand(RsBrandDomain rsBrandDomain,DisChannel disChannel){
		if(null == rsBrandDomain || null == disChannel)
			return null;
		RsBrandDomain reBrand = new RsBrandDomain();
		try {
			BeanUtils.copyAllPropertys(reBrand, rsBrandDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsBrand.e",e);
			return null;
		}
		reBrand.setChannelCode(disChannel.getChannelCode());
		reBrand.setChannelName(disChannel.getChannelName());
		reBrand.setMemberCode(disChannel.getMemberCode());
		reBrand.setMemberName(disChannel.getMemberName());
		reBrand.setBrandNo(null);
		reBrand.setBrandId(null);
		reBrand.setBrandOldno(rsBrandDomain.getBrandNo());
		return reBrand;
	}


	private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode){
		// The cache key is "member-0-tenant", using the sale channel type.
		return DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode + "-"+ DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
	}

	private List<DisChannel> queryThirdChannel(String memberCode, String tenantCode) {
		// The cache key is "member-2-tenant" under the third-party key name.
		return DisUtil.getMapListJson("DisChannel-thirdmemberCode", memberCode + "-"+ DISCHANNEL_TYPE_THRID + "-" + tenantCode, DisChannel.class);
	}


	private String cacheonePcode = "DisChannel-onepCode";
	private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode){
        return queryChannel( memberCode,channelCode,tenantCode,false);
    }
	/**
	 * Builds the target channel list for a flow record. Returns null when memberCode is blank or
	 * the given channel cannot be resolved, and an empty list when nothing is found; callers treat
	 * both as "nothing to send". With `one` set, the parent lookup uses the cacheonePcode key
	 * instead of "DisChannel-pCode".
	 */
	private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode, boolean one){

		if(StringUtils.isBlank(memberCode)){
			logger.error("rs.RsFlowdataServiceImpl.queryChannel.param." , " is null");
			return null;
		}

		List<DisChannel> channelList = new ArrayList<>();

		if(StringUtils.isNotBlank(channelCode)){
		    String key = "DisChannel-pCode";
		    if (one){
		        key = cacheonePcode;
            }

			// Child channels cached under "channelCode-tenantCode". When any exist they are the
			// whole answer and the member lookups below are skipped.
			List<DisChannel> memchannelList2 =  DisUtil.getMapListJson(key, channelCode + "-" + tenantCode , DisChannel.class);
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return channelList;
			}else{
				DisChannel disChannel = getChannel(channelCode, tenantCode);
				if(null == disChannel){
					logger.error("rs.RsFlowdataServiceImpl.queryChannel.disChannel", channelCode +"-" +tenantCode);
					return null;
				}else if(StringUtils.isNotBlank(disChannel.getChannelPcode())&&( !"-1".equals(disChannel.getChannelPcode())||"-1".equals(disChannel.getChanneltempCode()))){
					return null;
				}
			}
		}

		// Member channels are looked up in a fixed order: sale type "0", then the single con
		// channel "1", then bus type "2". The result keeps that order and is not de-duplicated.
		List<DisChannel> memchannelList =  DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-"+ DISCHANNEL_SALE + "-" + tenantCode , DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList)){
			// Without a channel code only top-level channels (blank or "-1" parent) are kept. With
			// one, every member channel of this type is taken.
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel : memchannelList){
					if(StringUtils.isBlank(disChannel.getChannelPcode())||"-1".equals(disChannel.getChannelPcode()))
						channelList.add(disChannel);
				}
			}else{
				channelList.addAll(memchannelList);
			}
		}

		// The con channel is a single cached object, not a list. It is added when no channel code
		// was given or when it is itself top-level.
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-memberCcode",	memberCode + "-"+ DISCHANNEL_CON + "-" + tenantCode,  DisChannel.class);
		if(null != memchannel && (StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode())))
			channelList.add(memchannel);

		memchannelList =  DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-"+ DISCHANNEL_BUS + "-" + tenantCode , DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList)){
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel : memchannelList){
					if(StringUtils.isBlank(disChannel.getChannelPcode())||"-1".equals(disChannel.getChannelPcode()))
						channelList.add(disChannel);
				}
			}else{
				channelList.addAll(memchannelList);
			}
		}

		return channelList;
	}

}
