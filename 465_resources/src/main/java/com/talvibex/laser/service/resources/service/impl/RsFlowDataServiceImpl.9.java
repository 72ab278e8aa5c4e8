package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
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

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	private RsFlowDataAssistService rsFlowDataAssistService;

	/**
	 * This field is hidden inside sendDisSku and sendDisGoods, which each declare a local apiCode
	 * for the channel-send batch call.
	 */
	String apiCode = "sc.shopde.queryShopdeaByMemberCode";

	/**
	 * Fills in the channel-side show number and images for a SKU from the distribution cache. It
	 * does nothing when the SKU or its channel code is null or blank.
	 */
	private void makeInfo(RsSkuDomain rsSkuDomain) {
		if(null==rsSkuDomain){
			return;
		}
		
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
			return ;
		}
		 // The cache key is channelCode-1-skuNo-tenantCode, where 1 marks a SKU entry. For
		 // example, channel C1, SKU S9 and tenant T0 give "C1-1-S9-T0".
		 String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-"
					+ rsSkuDomain.getTenantCode());
		 if (StringUtils.isNotBlank(showInfo)) {
			// The cached value is '|'-separated, and a SKU only uses field 0 as its show number. A
			// blank field 0 leaves the existing value in place.
			String[] skuShownoS = showInfo.split("\\|");
				if (null != skuShownoS && skuShownoS.length > 0 && StringUtils.isNotBlank(skuShownoS[0])) {
				    rsSkuDomain.setSkuShowno(skuShownoS[0]);
				}
		}
		 List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-"
					+ rsSkuDomain.getTenantCode(), RsGoodsFileDomain.class);
		 if(ListUtil.isNotEmpty(disFile)){
			List<RsGoodsFileDomain> goodsFile=new ArrayList<RsGoodsFileDomain>();
			// Each cached file is copied into a new object, and its file and goods codes are
			// cleared so they don't carry the cached entity's identity. If a copy throws, that
			// file is skipped without any trace.
			for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
				RsGoodsFileDomain rsGoodsFileDomain  = new RsGoodsFileDomain();
				try{
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
					rsGoodsFileDomain.setGoodsFileCode(null);
					rsGoodsFileDomain.setGoodsCode(null);
					goodsFile.add(rsGoodsFileDomain);
				 }catch(Exception e){
					 
				 }
			}
			// The SKU's file list is replaced only when the cache has files. An empty or missing
			// cache entry keeps the current list.
			rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
		}
		
	}

	/**
	 * 商品信息包装
	 * @param rsResourceGoodsDomain
	 */
	private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if(null==rsResourceGoodsDomain){
			return;
		}
		
		if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
			return ;
		}
		 String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode());
		 if (StringUtils.isNotBlank(showInfo)) {
			String[] skuShownoS = showInfo.split("\\|");
				// Each field is applied only if it is present and not blank, so a short value like
				// "a|b" sets only the show number.
				if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])) {
				    rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
				}
				if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])) {
				    rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
				}
				if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])) {
					rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
				}
				if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])) {
					rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
				}
		}
		//添加图片
		List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-"
				+ rsResourceGoodsDomain.getTenantCode(), RsGoodsFileDomain.class);
		if(ListUtil.isNotEmpty(disFile)){
			List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<>();
			for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
				RsGoodsFileDomain rsGoodsFileDomain  = new RsGoodsFileDomain();
				try{
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
					rsGoodsFileDomain.setGoodsFileCode(null);
					rsGoodsFileDomain.setGoodsCode(null);
					rsGoodsFileDomainList.add(rsGoodsFileDomain);
				 }catch(Exception e){

				 }
			}
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
		}
	}

	/**
	 * 发送渠道
	 * @param rsFlowdata
	 * @param disChannel
	 * @param centFlag - true是中心模式
	 * @return
	 */
	private boolean sendDisSku(RsFlowdata rsFlowdata, DisChannel disChannel, boolean centFlag) {
		// Returns false for an unusable input. Several "nothing to send" cases below return true
		// instead, so a true result does not mean a message was sent.
		if(null==rsFlowdata||null==disChannel){
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel");
			return false;
		}
		String apiCode  = "dis.channelsendBase.sendChannelsendBatch";
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		String channelsendTxt="";
		Map<String,Object> datamap = new HashMap<String,Object>();

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// If the flow record already carries serialized goods JSON, that is used. Otherwise the
		// SKU and then its goods are loaded by code.
		if(StringUtils.isNotBlank(rsFlowdata.getFdBizcodestr())){
			rsResourceGoodsReDomain= (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowdata.getFdBizcodestr(),RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain=null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("skuCode",rsFlowdata.getFdBizcode());
		map.put("tenantCode",rsFlowdata.getTenantCode());
		if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			//查询单个sku信息
			rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
				// A SKU or goods record that no longer exists is treated as handled, returning
				// true rather than false.
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}

		//中心模式，数据封装
		if(centFlag && null !=rsResourceGoodsReDomain){
			setShowInfo(rsResourceGoodsReDomain);
		}

		// These four request types form the delete path. It sends the SKU and goods without
		// checking channel eligibility.
		if( "delete".equals(rsFlowdata.getEsrequestType()) || "skudelete".equals(rsFlowdata.getEsrequestType())|| "deleteop".equals(rsFlowdata.getEsrequestType())|| "skudeleteop".equals(rsFlowdata.getEsrequestType())){
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.delrsSkuDomainList");
				return false;
			}

			//找到当前sku
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				// getSkuCode() is called on every list entry, so an entry with a null SKU code
				// throws a NullPointerException.
				if(rsSkuDomain2.getSkuCode().equals(rsFlowdata.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.delrsSkuDomain");
				return false;
			}

			datamap.put("rsSku",rsSkuDomain);
			//中心模式启动，实时获取分销可见信息shopdeShow
			if(centFlag && null !=rsSkuDomain){
				makeInfo(rsSkuDomain);
			}
			datamap.put("rsResourceGoods",rsResourceGoodsReDomain);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(datamap);

		}else{//创建或更新
			if(null==rsResourceGoodsReDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertrsResourceGoodsReDomain");
				return false;

			}
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertrsrsSkuDomainList");
				return false;
			}

			//找到当前sku
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				if(rsSkuDomain2.getSkuCode().equals(rsFlowdata.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			// If the SKU is not in the goods' SKU list, it is loaded directly by its code.
			if(null==rsSkuDomain){
				//重新获取
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.indertrsSkuDomain",map.toString());
				return false;
			}
			//中心模式启动，实时获取分销可见信息shopdeShow
			if(centFlag && null !=rsSkuDomain){
				makeInfo(rsSkuDomain);
			}

			datamap.put("rsSku",rsSkuDomain);
			// A null result means this SKU is not published to this channel. That counts as
			// handled (true), and nothing is sent.
			DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain, disChannel, rsFlowdata.getEsrequestType());

			//查询当前sku要发布的渠道
			if(null ==disDgoods){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertdisDgoods",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
				return true;
			}
			datamap.put("rsResourceGoods",rsResourceGoodsReDomain);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(datamap);

		}

		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());//渠道编号
		disChannelsendDomain.setChannelsendDir(rsFlowdata.getEsrequestType());//接口名
		disChannelsendDomain.setChannelsendTxt(channelsendTxt);//发送内容
		disChannelsendDomain.setChannelsendType("RsSku");//内容类型
		disChannelsendDomain.setTenantCode(rsFlowdata.getTenantCode());
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		disChannelsendDomainList.add(disChannelsendDomain);
		// Each call sends a one-element batch of type "RsSku", tagged with the request type as its
		// direction.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
		internalInvoke(apiCode, paramMap);

		return true;
	}

	/**
	 * 发送sku 版本
	 * @param rsFlowdata
	 * @param disChannel
	 * @param centFlag
	 * @return
	 */
	private boolean sendDisGoods(RsFlowdata rsFlowdata, DisChannel disChannel, boolean centFlag) {
		if(null==rsFlowdata||null==disChannel){
			return false;
		}

		String apiCode  = "dis.channelsendBase.sendChannelsendBatch";
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		// For delete types the stored JSON is forwarded unchanged, with no lookup and no channel
		// check.
		String channelsendTxt=rsFlowdata.getFdBizcodestr();
		if( "delete".equals(rsFlowdata.getEsrequestType()) || "skudelete".equals(rsFlowdata.getEsrequestType())|| "deleteop".equals(rsFlowdata.getEsrequestType())|| "skudeleteop".equals(rsFlowdata.getEsrequestType())){
			channelsendTxt=rsFlowdata.getFdBizcodestr();
		}else{
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("goodsCode",rsFlowdata.getFdBizcode());
			map.put("tenantCode",rsFlowdata.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
			if(StringUtils.isNotBlank(rsFlowdata.getFdBizcodestr())){
				rsResourceGoodsReDomain= (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowdata.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if(null==rsResourceGoodsReDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}
			//中心模式，数据封装
			if(centFlag){
				setShowInfo(rsResourceGoodsReDomain);
			}

			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			// Goods without any SKUs return false, but goods whose SKUs all fail the channel check
			// return true further down.
			if(ListUtil.isEmpty(rsSkuDomainList)){
				return false;
			}

			// Only SKUs that pass the channel check are kept, and this filtered list replaces the
			// goods' SKU list before it is serialized.
			List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				//校验该sku是否可以发往该渠道
				DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain2, disChannel, rsFlowdata.getEsrequestType());
				if(null ==disDgoods){
					// Ineligible SKUs are logged at debug level only and skipped.
					logger.debug("rs.RsFlowdataServiceImpl.sendDisGoods.rsSkuDomain2",rsSkuDomain2.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
					continue;
				}

				//中心模式启动，实时获取分销可见信息shopdeShow
				if(centFlag){
					makeInfo(rsSkuDomain2);
				}

				disRsSkuDomainList.add(rsSkuDomain2);
			}
			if(ListUtil.isEmpty(disRsSkuDomainList)){
				return true;
			}
			rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);

		}
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());//渠道编号
		disChannelsendDomain.setChannelsendDir(rsFlowdata.getEsrequestType());//接口名
		disChannelsendDomain.setChannelsendTxt(channelsendTxt);//发送内容
		disChannelsendDomain.setChannelsendType("RsResourceGoods");//内容类型
		disChannelsendDomain.setTenantCode(rsFlowdata.getTenantCode());
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		disChannelsendDomainList.add(disChannelsendDomain);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
		internalInvoke(apiCode, paramMap);


		return true;
	}

	/**
	 * 中心化渠道走这个方法
	 *
	 * @param rsFlowdata
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendCentDisGoods(RsFlowdata rsFlowdata, List<RsSenddata> rsSenddataList) {
		if(null==rsFlowdata||null==rsSenddataList){
			logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
			return false;
		}
		List<DisChannel> centchannelList =queryCenterChannel(rsFlowdata.getMemberCode(),rsFlowdata.getTenantCode());

		if(ListUtil.isNotEmpty(centchannelList)){
			for (DisChannel disChannel : centchannelList) {
				// The result from each channel is ignored, so this returns true even when every
				// send fails.
				sendDisGoods(rsFlowdata,disChannel,true);
			}
		}
		return true;
	}
}
