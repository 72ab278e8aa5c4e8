package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {

	/**
	 * Builds the channel-side SKU from a resource goods record and one of its SKUs. Returns null
	 * when a required argument is null or any copy step throws. It writes into rsSkuDomain,
	 * disChannel and disRsResourceGoodsDomain as side effects.
	 */
	private DisRsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, DisDgoods disDgoods,
			DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
		if (null == rsResourceGoodsReDomain || null == disChannel || null == disDgoods || null == disRsResourceGoodsDomain) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.param.");
			return null;
		}
		// The SKU takes its owner and origin fields from the goods record and its memberM fields
		// from the channel goods, before it is copied onto the result.
		rsSkuDomain.setUserEname(rsResourceGoodsReDomain.getUserEname());
		rsSkuDomain.setUserName(rsResourceGoodsReDomain.getUserName());
		rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
		rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
		rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
		rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
		rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());
		DisRsSkuDomain disRsSkuDomain = new DisRsSkuDomain();
		String dgoodsPut = disDgoods.getDgoodsPut();
		try {
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
			// Copy order matters: the SKU is copied after the goods record, so any property
			// present on both ends up with the SKU's value.
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);
			// A blank put value from the channel goods does not overwrite the value already copied
			// from the SKU or goods record.
			if (StringUtils.isNotBlank(dgoodsPut)) {
				disRsSkuDomain.setDgoodsPut(dgoodsPut);
			}
			disRsSkuDomain.setDgoodsPic(disDgoods.getDgoodsPic());
			disRsSkuDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());
			// Picture and remark are pushed back onto the channel goods so the goods and its SKU
			// carry the same values.
			disRsResourceGoodsDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
			disRsResourceGoodsDomain.setDgoodsRemark(disRsSkuDomain.getDgoodsRemark());

			disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
			disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
			// The "old" price, number and weight fields keep the resource SKU's values for
			// comparison after makePice and makeNum may change the current ones.
			disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetMakeprice());
			disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetNprice());
			disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());

			disRsSkuDomain.setGoodsOldnum(rsSkuDomain.getGoodsNum());
			disRsSkuDomain.setGoodsOldweight(rsSkuDomain.getGoodsWeight());
			// Show name, show number and SKU show number fall back to the plain name or number
			// when blank.
			disRsSkuDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname()) ? rsResourceGoodsReDomain.getGoodsShowname() : rsResourceGoodsReDomain.getGoodsName());
			disRsSkuDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno()) ? rsResourceGoodsReDomain.getGoodsShowno() : rsResourceGoodsReDomain.getGoodsNo());
			disRsSkuDomain.setSkuShowno(StringUtils.isNotBlank(rsSkuDomain.getSkuShowno()) ? rsSkuDomain.getSkuShowno() : rsSkuDomain.getSkuNo());
			disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
			disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
			disRsSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
			disRsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsNum());
			disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
			disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
			disRsSkuDomain.setChannelName(disChannel.getChannelName());

			disRsSkuDomain.setGoodsEnoughNum(rsSkuDomain.getGoodsEnoughNum());
			disRsSkuDomain.setGoodsShortNum(rsSkuDomain.getGoodsShortNum());
			disRsSkuDomain.setGoodsStressNum(rsSkuDomain.getGoodsStressNum());

			disRsSkuDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCode());
			disRsSkuDomain.setMemberName(disRsResourceGoodsDomain.getMemberName());

			if (StringUtils.isNotBlank(disChannel.getGoodsClass())) { // 优先级； 渠道配置>本地资源
				disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			disRsSkuDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
			disRsSkuDomain.setDgoodsUnum(disDgoods.getDgoodsUnum());
			// A null channel version is written back to the shared channel as 0, so later callers
			// see 0 and the subtraction below cannot unbox a null.
			if (null == disChannel.getChannelVer()) {
				disChannel.setChannelVer(0);
			}
			disRsSkuDomain.setChannelVer(disChannel.getChannelVer());
			if (null != disRsResourceGoodsDomain) {
				if (null == disRsResourceGoodsDomain.getChannelVer()) {
					disRsResourceGoodsDomain.setChannelVer(0);
				}
				// The goods record's channel version only moves forward: with a channel version of
				// 5 and a goods version of 3, the goods becomes 5; with 5 against 7 it stays 7.
				if (disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer() > 0) {
					disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
				}
			}
			// Goods types "24", "26" and "06" skip makePice and keep the prices copied from the
			// resource SKU; makeNum still runs for every type.
			if(!"24".equals(disRsResourceGoodsDomain.getGoodsType())
					&& !"26".equals(disRsResourceGoodsDomain.getGoodsType())
					&& !"06".equals(disRsResourceGoodsDomain.getGoodsType())
				) {
				makePice(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
			}
			makeNum(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", e);
			return null;
		}
		// These three prices are set after makePice, so they always hold the resource SKU's own
		// values.
		disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetNprice());
		disRsSkuDomain.setPricesetInsideprice(rsSkuDomain.getPricesetRefrice());
		disRsSkuDomain.setPricesetPro(rsSkuDomain.getPricesetPro());
		// 属性
		try {
			// Each child list is always set, empty when the source list is null or empty. Each
			// entry is a copy with its id cleared and a new UUID code, so saving it creates new
			// rows.
			List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<RsPropertiesValueDomain>();
			if (null != rsSkuDomain.getPropertiesList() && rsSkuDomain.getPropertiesList().size() > 0) {
				for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
					RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
					BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
					rsPropertiesValueDomain1.setPropertiesValueId(null);
					rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
					rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
				}
			}
			disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

			List<RsSpecValueDomain> rsSpecValueDomains = new ArrayList<RsSpecValueDomain>();
			if (null != rsSkuDomain.getSpecList() && rsSkuDomain.getSpecList().size() > 0) {
				for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
					RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
					BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
					rsSpecValueDomain1.setSpecValueId(null);
					rsSpecValueDomain1.setSpecValueCode(createUUIDString());
					rsSpecValueDomains.add(rsSpecValueDomain1);
				}
			}
			disRsSkuDomain.setSpecList(rsSpecValueDomains);

			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			if (null != rsSkuDomain.getRsGoodsFileDomainList() && rsSkuDomain.getRsGoodsFileDomainList().size() > 0) {
				for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
					RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
					BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
					rsGoodsFileDomain1.setGoodsFileId(null);
					rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
					// File copies also drop their goods and SKU codes, so they do not point back
					// at the resource goods.
					rsGoodsFileDomain1.setGoodsCode(null);
					rsGoodsFileDomain1.setSkuCode(null);
					rsGoodsFileDomains.add(rsGoodsFileDomain1);
				}
			}
			disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

			List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<RsGoodsRelDomain>();
			if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
				for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
					RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
					BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
					rsGoodsRelDomain1.setGoodsRelId(null);
					rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
					rsGoodsRelDomains.add(rsGoodsRelDomain1);
				}
			}
			disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", disChannel.getChannelCode() + "=" + disChannel.getChannelName(), e);
			return null;
		}
		return disRsSkuDomain;
	}

	/**
	 * Groups the channel goods records built for each channel by channel code. Returns null on a
	 * null goods record, an empty channel list, or a failed checkChannelEnd. Channels for which
	 * checkDisGoods yields null are logged and left out of the map.
	 */
	private Map<String, List<DisRsResourceGoodsDomain>> makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, List<DisChannel> channelList, String esrequestType) {
		if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param.", "param is null");
			return null;
		}
		if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(), channelList)) {

			logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.checkChannelEnd.", rsResourceGoodsReDomain.getChannelCode() + "=:="+rsResourceGoodsReDomain.getTenantCode()+"=:="+ JsonUtil.buildNormalBinder().toJson(channelList));
			return null;
		}
		List<DisRsResourceGoodsDomain> disList = null;
		Map<String, List<DisRsResourceGoodsDomain>> channelmap = new ConcurrentHashMap<String, List<DisRsResourceGoodsDomain>>();

		for (DisChannel disChannel : channelList) {
			DisRsResourceGoodsDomain disRsResourceGoodsDomain = checkDisGoods(rsResourceGoodsReDomain, disChannel, esrequestType);
			if (null != disRsResourceGoodsDomain) {
				// Several channels in the list may share one code; their records are added to the
				// same list.
				disList = channelmap.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<DisRsResourceGoodsDomain>();
					channelmap.put(disChannel.getChannelCode(), disList);
				}
				disList.add(disRsResourceGoodsDomain);
			} else {
				logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.disList", disChannel.getChannelCode());
			}
		}
		return channelmap;
	}

	/**
	 * Looks up a shop name for the goods' memberC code through an internal call. Returns null when
	 * the tenant is blank, the memberC code is blank or equal to memberCode, the lookup returns
	 * blank, or the call throws.
	 */
	private String makeScShope(String memberCcode,String memberCode,String channelCode,String tenantCode) {	
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
	
		//--------------------scshope 规则
		 
		try {
			
			if (!StringUtils.isNotBlank(memberCcode) || memberCcode.equals(memberCode)) {
				return null;
			}
			Map<String, Object> parammap = new HashMap<String,Object>();
			parammap.put("memberCode", memberCcode);			
			parammap.put("channelCode", channelCode);	
			parammap.put("tenantCode",tenantCode);
			String shopeName = internalInvoke(apiCode, parammap);
			if(!StringUtils.isNotBlank(shopeName)){
				return null;
			}
		 return shopeName;
		 } catch (Exception e) {
			 logger.error("rs.RsFlowdataServiceImpl.makeScShope.e",memberCcode+"="+channelCode, e);
			 return null;
		}
	}

	/**
	 * Internal API used by makeScShope; it is looked up by this code at call time.
	 */
	String apiCode = "sc.shopde.queryShopdeaByMemberCode";
}
