package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes resource-goods change events (RsFlowdata) to distribution channels and records one
 * RsDisflowdata per target. Esrequest types handled: insert, update, edit, delete, deleteop, add,
 * down.
 */
public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	public static String DISCHANNEL_TYPE_THRID = "2";
	
	
	private RsFlowDataAssistService rsFlowDataAssistService;
	
	/**
	 * Returns false only on bad input or when the goods record cannot be resolved; an empty
	 * channel list or a rejected end-level channel still returns true, so the caller treats those
	 * as done rather than failed. Results are appended to the two caller-supplied lists.
	 */
	private boolean sendDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList,List<RsDisflowdata> rsDisflowdataList) {
		if(null==rsFlowData||null==rsSenddataList||null==rsDisflowdataList){
			this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
			return false;
		}
		if(StringUtils.isNotBlank(rsFlowData.getChannelCode())){
			//判断指定渠道
			DisChannel disChannel =this.getChannel(rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			if(null==disChannel){
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.disChannel",rsFlowData.getChannelCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}
			// A named channel of type "2" is handed to the three-argument overload and nothing
			// below runs; other channel types continue through the normal path.
			if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
				return this.sendDisGoods(rsFlowData, disChannel, false);
			}
			
		}
		// 资源模型中查询出的商品，或者指定渠道就不计算这个
		RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
		// For insert events with no named channel, the goods record is resolved here first. The
		// JSON in fdBizcodestr wins and the service lookup is only the fallback. The later channel
		// fallbacks dereference this record, so it must be set before they run.
		if (StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if (null == rsResourceGoodsReDomain) {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}

		}
		// appmanageIcode names one target channel. When it resolves, it replaces the member-based
		// channel query; when it does not resolve, the code quietly falls back to that query.
		String toChannelCode = rsFlowData.getAppmanageIcode();//指定渠道编码
		DisChannel toDisChannel=null;
		if(StringUtils.isNotBlank(toChannelCode)){
			toDisChannel= this.getChannel(toChannelCode, rsFlowData.getTenantCode());
		}
		
		List<DisChannel> channelList= null;
		if(null!=toDisChannel){
			channelList = new ArrayList<DisChannel>();
			channelList.add(toDisChannel);
		}else{
			channelList = this.queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		
		// If the flow's own member has no channels, try the channels of the goods' upper member
		// (memberMcode), but only when that member differs from the flow's member.
		if (ListUtil.isEmpty(channelList)&& StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())) {
			//资源所属上级分销渠道
			channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		// Second attempt at the same upper-member fallback. It loads the goods record first if it
		// is still null, but only for insert events.
		if (ListUtil.isEmpty(channelList)) {
		// 资源模型中查询出的商品，或者指定渠道就不计算这个
			if (null==rsResourceGoodsReDomain&&"insert".equals(rsFlowData.getEsrequestType())) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
					rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
				}
				if(null==rsResourceGoodsReDomain){
					rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				}
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
					return false;
				}

			}
			if("insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){
				//资源所属上级分销渠道
				channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
		}
		// This condition repeats the fallback for insert events. For other request types it
		// short-circuits before rsResourceGoodsReDomain is touched.
		if(ListUtil.isEmpty(channelList)&&"insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){
			//资源所属上级分销渠道
			channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		// No channel at all counts as success: the event is logged and consumed without output.
		if (ListUtil.isEmpty(channelList)) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.channelList",":"+rsFlowData.getMemberCode()+"=:="+rsFlowData.getChannelCode()+"=:="+rsFlowData.getTenantCode());
			return true;
		}
		
		//不开发末级渠道
		if(!this.checkChannelEnd(rsFlowData.getChannelCode(),rsFlowData.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.checkChannelEnd");
			return true;
		}

		// The delete and down branches build flow records from the goods code alone and never need
		// the goods record. Every other branch loads it.
		String goodsOldcode = rsFlowData.getFdBizcode();
		List<RsSenddata> goodsrsSenddataList = null;
		List<RsDisflowdata> ctrrsDisflowdataList = null;
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(goodsOldcode, rsFlowData, channelList));
		} else if ("insert".equals(rsFlowData.getEsrequestType())
				|| "update".equals(rsFlowData.getEsrequestType())) {
			// Update events reach this point with the record still null, because the earlier loads
			// only ran for insert.
			if (null == rsResourceGoodsReDomain) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if (null == rsResourceGoodsReDomain) {
					if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
						rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
					}
					if(null==rsResourceGoodsReDomain){
						rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
					}
					if (null == rsResourceGoodsReDomain) {
						this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
						return false;
					}

				}
			}
			
			Map<String, List<DisRsResourceGoodsDomain>> channelmap = this.makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData
					.getEsrequestType());
			if (MapUtil.isNotEmpty(channelmap)) {
				ctrrsDisflowdataList =this.saveRsDisflowdata(this.makleGoodsRsDisflowdataDomainList(rsFlowData, channelmap));
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods","disRsResourceGoodsList is null");
			}
		} else if ("edit".equals(rsFlowData.getEsrequestType())) {
			if (null == rsResourceGoodsReDomain) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
					rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
				}
				if (null == rsResourceGoodsReDomain) {
					rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				}
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
					return false;
				}

			}
			
			
			Map<String, List<DisRsResourceGoodsDomain>>  channelmap= this.makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
			if (MapUtil.isNotEmpty(channelmap)) {
				ctrrsDisflowdataList =this.saveRsDisflowdata(this.makleGoodsRsDisflowdataDomainList(rsFlowData, channelmap));
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods","disRsResourceGoodsList is null");
			}
		} else if ("deleteop".equals(rsFlowData.getEsrequestType())||"add".equals(rsFlowData.getEsrequestType()) ) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			rsResourceGoodsReDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if (null == rsResourceGoodsReDomain) {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}
			// This dataState entry is written only into the local lookup map after the lookup is
			// done, so it does not reach the records saved below.
			if("add".equals(rsFlowData.getEsrequestType())){
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			}else{
				map.put("dataState", rsFlowData.getFdState());
			}
			
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(rsFlowData.getFdBizcode(), rsFlowData, channelList));
		} else if ("down".equals(rsFlowData.getEsrequestType())) {
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(goodsOldcode, rsFlowData,channelList));

		}

		
		// goodsrsSenddataList is never assigned in this method, so rsSenddataList is left
		// unchanged.
		if(ListUtil.isNotEmpty(goodsrsSenddataList)){
			rsSenddataList.addAll(goodsrsSenddataList);
		}
		if(ListUtil.isNotEmpty(ctrrsDisflowdataList)){
			rsDisflowdataList.addAll(ctrrsDisflowdataList);
		}
		

		return true;
	}
	

	

	/**
	 * 检查在下级渠道开发不需要
	 */
	private boolean checkChannelEnd(String channelCode,String tenantCode, List<DisChannel> channelList){
		if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(channelList)){
			return true;
		}
		// Reads the source channel from the distributed cache under the key
		// "channelCode-tenantCode".
		DisChannel oldDisChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		
		// A source channel with a real parent (channelPcode set and not "-1") always passes; only
		// top-level source channels are checked further.
		if(StringUtils.isNotBlank(oldDisChannel.getChannelPcode())&&!"-1".equals(oldDisChannel.getChannelPcode())){
			return true;
		}
		if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType())&&"2".equals(oldDisChannel.getChannelSort())) {
			return false;
		}
		
		// Blanks null member codes to "" on both sides so the equals comparisons below never throw
		// on them. This changes the channel objects themselves, not copies.
		for(DisChannel toDisChannel:channelList){
			if(null==toDisChannel.getMemberCcode()){
				toDisChannel.setMemberCcode("");
			}if (null == oldDisChannel.getMemberCcode()) {
				oldDisChannel.setMemberCcode("");
			}
			if(null==toDisChannel.getMemberCode()){
				toDisChannel.setMemberCode("");
			}if (null == oldDisChannel.getMemberCode()) {
				oldDisChannel.setMemberCode("");
			}
			
			// Type "0" source with a sort "0" target: blocked when the target's member and upper
			// member both equal the source's upper member and their memberCcode values also match.
			if ("0".equals(oldDisChannel.getChannelType()) && "0".equals(toDisChannel.getChannelSort())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberMcode())) {
				return false;
			}
			// Type "1" source with a sort "1" target: blocked when the target member equals the
			// source's upper member and their memberCcode values match.
			if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode()) ) {
				return false;
			}
			// Type "0" source with a sort "1" or "2" target: blocked when both memberCode and
			// memberCcode are the same.
			if("0".equals(oldDisChannel.getChannelType())&&("1".equals(toDisChannel.getChannelSort())||"2".equals(toDisChannel.getChannelSort()))&&
					oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
				return false;
			}
		}
		
		return true;
	}


	/**
	 * Builds the distribution SKUs for one SKU, grouped by channel code. Returns null on missing
	 * input or a blocked end-level channel. A channel whose goods check or build step fails is
	 * skipped, so the map can come back empty.
	 */
	private Map<String, List<DisRsSkuDomain>> makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, List<DisChannel> channelList, String esrequestType) {
		if(null==rsResourceGoodsReDomain||null==rsSkuDomain||ListUtil.isEmpty(channelList)){
			this.logger.error("rs.RsFlowdataServiceImpl.makeDisSku.makeDisSku");
			return null;
		}
		//不开发末级渠道
		if(!this.checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(),rsResourceGoodsReDomain.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.checkChannelEnd");
			return null;
		}
		Map<String, List<DisRsSkuDomain>> channelmap=new ConcurrentHashMap<String, List<DisRsSkuDomain>>() ;
		List<DisRsSkuDomain> disList = null;
		DisDgoods disDgoods = null;
		for (DisChannel disChannel : channelList) {
			// Goods with goodsPro "5" that carry related goods are checked against the channel
			// through that relation list instead of through the SKU itself.
			if ("5".equals(rsSkuDomain.getGoodsPro())
					&& ListUtil.isNotEmpty(rsSkuDomain
							.getRsGoodsRelDomainList())) {
				disDgoods = this
						.checkDisGoodsChannel(
								rsResourceGoodsReDomain,
								rsSkuDomain.getRsGoodsRelDomainList(),
								disChannel, esrequestType);
				if (null == disDgoods) {
					this.logger
							.error(
									"rs.RsFlowdataServiceImpl.makeDisSku.disDgoodspro5",
									rsSkuDomain.getSkuCode() + "="
											+ disChannel.getChannelCode() + "="
											+ disChannel.getChannelName());
					continue;
				}
			} else {
				disDgoods = this.checkDisGoodsChannel(rsResourceGoodsReDomain,
						rsSkuDomain, disChannel, esrequestType);
				if (null == disDgoods) {
					this.logger
							.error(
									"rs.RsFlowdataServiceImpl.makeDisSku.disDgoods",
									"disDgoods:" + rsSkuDomain.getSkuCode()
											+ "=" + disChannel.getChannelCode()
											+ "=" + disChannel.getChannelName());
					continue;
				}
			}

			DisRsResourceGoodsDomain disRsResourceGoodsDomain = this
					.makeDisGoods(rsResourceGoodsReDomain, disChannel,disDgoods, false);
			if (null == disRsResourceGoodsDomain) {
				this.logger.error(
						"rs.RsFlowdataServiceImpl.makeDisSku.disRsResourceGoodsDomain");
				continue;
			}
			DisRsSkuDomain disRsSkuDomain = this.makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,disRsResourceGoodsDomain);
			if (null == disRsSkuDomain) {
				this.logger
						.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsSkuDomain");
				continue;
			}

			// Several channels can share a channel code, so their SKUs are collected into one list
			// under that key.
			disList = channelmap.get(disChannel.getChannelCode());
			if (null == disList) {
				disList = new ArrayList<DisRsSkuDomain>();
				channelmap.put(disChannel.getChannelCode(), disList);
			}
			disList.add(disRsSkuDomain);

			// 修改商品分类
			if (StringUtils.isNotBlank(disChannel.getGoodsClass())) {
				disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			// channelMcode decides which member becomes the upper member: "0" takes the channel's
			// member, "1" takes the goods owner. Any other value keeps whatever makeDisSku set.
			if ("0".equals(disChannel.getChannelMcode())) {
				disRsSkuDomain.setMemberMcode(disChannel.getMemberMcode());
				disRsSkuDomain.setMemberMname(disChannel.getMemberMname());
			} else if ("1".equals(disChannel.getChannelMcode())) {
				disRsSkuDomain
						.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
				disRsSkuDomain
						.setMemberMname(rsResourceGoodsReDomain.getMemberName());
			}
			disRsSkuDomain.setGoodsOrigin(disRsResourceGoodsDomain.getGoodsOrigin());
			disRsSkuDomain.setMemberCcode(disRsResourceGoodsDomain.getMemberCcode());
			disRsSkuDomain.setMemberCname(disRsResourceGoodsDomain.getMemberCname());
			disRsSkuDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCode());
			
			disRsSkuDomain.setDisRsResourceGoodsDomain(disRsResourceGoodsDomain);
			// All edit flags start false. Only an "edit" request marks the SKU and the record as
			// edited, and goodsEdit stays false even then.
			disRsSkuDomain.setEditflag(false);
			disRsSkuDomain.setSkuEdit(false);
			disRsSkuDomain.setGoodsEdit(false);
			if("edit".equals(esrequestType)){
				disRsSkuDomain.setEditflag(true);
				disRsSkuDomain.setSkuEdit(true);
				
			}
			
		}
		return channelmap;
	}
	
}
