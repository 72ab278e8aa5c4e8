package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.PtePtfchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Settles service-contract fees: it looks up the fee rate from payment-channel settings, charges
 * it against the member's outer account and splits the contract amount into a goods record and a
 * fee record.
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
	//服务合同
	OcContractService ocContractService;

	/**
	 * Returns "error" when the contract or the member's account is not found, and "success"
	 * otherwise, including when no fee applies. A blank fundType defaults to "02".
	 */
	@Override
	public String sendUpdateContracfee(String contractBillcode, String fundType, String feeName,
			String tenantCode, Map<String, Object> map) {
		//根据服务合同编号查找那合同
		OcContractReDomain ocContractReDomain =ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
		if(null==ocContractReDomain){
			return "error";
		}
		// Lookups always use pmode "web" and direction "pay". tginfoCode is empty, so the
		// tginfoCode tier in the channel lookup is always skipped.
		String fchannelPmodeCode="web";
		String fchannelDr="pay";
		String tginfoCode="";
		//商贸的频道
		String channelCode=ocContractReDomain.getChannelCode();
		//商贸的app
		String proappCode=ocContractReDomain.getAppmanageIcode();
		if(StringUtils.isBlank(fundType)){
			fundType="02";//手续费
		}
		List<PtePtfchannel> list = getPtfchannel(ocContractReDomain.getMemberCode(), fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
		Map<String, PtePtfmemchannellist> remap = getPtmemfchannel(ocContractReDomain.getMemberBcode(), tenantCode, fchannelDr);//人户特殊手续费
		PtePtfchannel payptePtfchannel=null;
		BigDecimal fchannelPay=null;
		if(null!=list){
			for(PtePtfchannel ptePtfchannel:list){
				// The first entry whose fundType matches wins, so the order of the returned list
				// decides the rate when several entries share a fundType.
				if(fundType.equals(ptePtfchannel.getFundType())){
					payptePtfchannel=ptePtfchannel;
					fchannelPay=ptePtfchannel.getFchannelPay();
					break;
				}
			}
		}
		// A member-specific rate, keyed by the matched fundType, overrides the channel rate, but
		// only when it holds a non-null rate. With no channel match there is nothing to override.
		if(MapUtil.isNotEmpty(remap)&&null!=payptePtfchannel){
			PtePtfmemchannellist ptePtfmemchannellist=remap.get(payptePtfchannel.getFundType());
			if(null!=ptePtfmemchannellist&&null!=ptePtfmemchannellist.getFchannelPay()){
				fchannelPay=ptePtfmemchannellist.getFchannelPay();
			}
		}
		//如果手续费为空，那就走免费
		if(null==fchannelPay||fchannelPay.compareTo(BigDecimal.ZERO)<0){
			return "success";
		}
		//计算实际手续费
		BigDecimal orderAmount = ocContractReDomain.getDataBmoney().multiply(fchannelPay).divide(new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_DOWN);

		// The account type is the first character of memberBcode followed by fundType, e.g. "X" +
		// "02" gives "X02". memberBcode must be non-empty here.
		String type=ocContractReDomain.getMemberBcode().substring(0, 1);
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(ocContractReDomain.getMemberBcode(), type+fundType, tenantCode);
		//账户为空不处理
		if(null==vdFaccountInfo){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.ocContractReDomain.","===memberBcode=="+ocContractReDomain.getMemberBcode()+"====faccountType==="+type+fundType);
			return "error";
		}
		//判断是否余额不足
		if(vdFaccountInfo.getFaccountAmount().subtract(orderAmount).compareTo(BigDecimal.ZERO)==-1){
			//余额不足处理
			orderAmount =vdFaccountInfo.getFaccountAmount();
		}
		List<OcContractSettlDomain> ocContractSettlDomainList=new ArrayList<OcContractSettlDomain>();
		//商品款
		BigDecimal dataBmoney=ocContractReDomain.getDataBmoney();
		// The goods amount is what is left after the possibly capped fee, e.g. 1000.00 - 6.00 =
		// 994.00.
		BigDecimal goodsMoeny =dataBmoney.subtract(orderAmount);
		OcContractSettlDomain ocContractSettlDomainStr=new OcContractSettlDomain();
		ocContractSettlDomainStr.setContractBillcode(ocContractReDomain.getContractBillcode());
		ocContractSettlDomainStr.setMemberBcode(ocContractReDomain.getMemberBcode());
		ocContractSettlDomainStr.setMemberBname(ocContractReDomain.getMemberBname());
		ocContractSettlDomainStr.setMemberCode(ocContractReDomain.getMemberCode());
		ocContractSettlDomainStr.setMemberName(ocContractReDomain.getMemberName());
		ocContractSettlDomainStr.setMemberCcode(ocContractReDomain.getMemberCcode());
		ocContractSettlDomainStr.setMemberCname(ocContractReDomain.getMemberCname());
		//服务合同结算类型（0结算,1退款）
		ocContractSettlDomainStr.setContractSettlType("0");
		// The goods record is marked "VD" with op number "01". The fee record below is marked
		// "FEE" and carries the fund type as its op number.
		ocContractSettlDomainStr.setContractSettlBlance("VD");
		//基本参数：0是系统,1是支付,2是提现
		ocContractSettlDomainStr.setContractPmode("0");
		ocContractSettlDomainStr.setContractSettlOpno("01");
		ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
		ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);
		ocContractSettlDomainStr.setTenantCode(ocContractReDomain.getTenantCode());
		ocContractSettlDomainStr.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
		ocContractSettlDomainList.add(ocContractSettlDomainStr);
		//手续费
			//金额大于0保存
		if(orderAmount.compareTo(BigDecimal.ZERO)>0){
			OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
			ocContractSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
			ocContractSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
			ocContractSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
			ocContractSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
			ocContractSettlDomain.setMemberName(ocContractReDomain.getMemberName());
			ocContractSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
			ocContractSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
			ocContractSettlDomain.setContractSettlType("0");//服务合同结算类型（0结算,1退款）
			ocContractSettlDomain.setContractSettlBlance("FEE");
			ocContractSettlDomain.setContractPmode("0");//基本参数：0是系统,1是支付,2是提现
			ocContractSettlDomain.setContractSettlPmoney(orderAmount);
			ocContractSettlDomain.setContractSettlGmoney(orderAmount);
			ocContractSettlDomain.setContractSettlOpno(fundType);//记录手续费类型
			// The rate itself is kept with the fee so the charge can be traced back to its
			// percentage.
			ocContractSettlDomain.setContractSettlOpemo(fchannelPay.toString());//记录手续费费率
			ocContractSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
			ocContractSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
			ocContractSettlDomainList.add(ocContractSettlDomain);
		}
		// The contract stores the goods amount and the fee. It is updated before the settlement
		// records are saved.
		ocContractReDomain.setContractAmoney(goodsMoeny);
		ocContractReDomain.setContractPayamoney(orderAmount);
		//更新合同实际金额
		ocContractService.updateContract(ocContractReDomain);
		//保存结算单
		ocContractService.saveContractSettlBatch(ocContractSettlDomainList);
		return "success";
	} 
	
	/**
	 * Returns only the first account the service lists for this merchant, type and tenant, or null
	 * when none is found.
	 */
	private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
		Map<String, Object> pmap=new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode",tenantCode);
		logger.info("vd.faccount.queryOuterFaccount.接口参数", com.alibaba.fastjson.JSONObject.toJSONString(pmap));
		List<VdFaccountInfo> list = (List<VdFaccountInfo>)readObj("vd.faccount.queryOuterFaccount", pmap,"list",new Object[]{VdFaccountInfo.class});
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	private VdFaccountInfo queryOuterFaccount(Map<String, Object> map){
		Map<String, Object> pmap=new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.info("vd.faccount.queryOuterFaccount.接口参数", pmap);
		QueryResult<VdFaccountInfo> queryResult = sendReSupObject("vd.faccountOuter.queryFaccountOuterPage", pmap,
				VdFaccountInfo.class);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}
	
	// 获取支付相关配置
	public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
		// pmode, tenant and direction are required, and a null result means no configuration. The
		// lookup tries channel-specific settings first, then the generic tiers, then the remote
		// service.
		if(StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)){
			return null;
		}
		// 通道code   需要考虑的维度有：tenantCode   memberCode   tginfoCode   channelCode  proappCode fchannelPmodeCode  fchannelDr
		List<PtePtfchannel> ptfchannelByChannel = getPtfchannelByChannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
		if(!CollectionUtils.isEmpty(ptfchannelByChannel)){
			return ptfchannelByChannel;
		}
		List<PtePtfchannel> qlist=null;
		String mpmemberCode="";
		if(StringUtils.isNotBlank(channelCode)) {
			// When the channel has an owning member, its code becomes an extra "-member" key
			// segment. Each tier then tries the key with that segment and retries without it.
			DisChannel disChannel=(DisChannel)SupDisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode ,DisChannel.class);
			if(null!=disChannel){
				 mpmemberCode="-"+disChannel.getMemberCode();
			}
		}
		//memberCode
		if(StringUtils.isNotBlank(memberCode)){
			// Tiers are tried in a fixed order: member, tginfoCode, channel, app, then tenant
			// only. The first non-empty list wins. For example, "web-M1-T1-MB-pay" is tried, then
			// "web-M1-T1-pay".
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//tginfoCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//channelCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(channelCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//proappCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(proappCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			// The tenant-wide key has no dimension code, e.g. "web-T1-pay".
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("fchannelDr", fchannelDr);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			// As a last resort the remote query filters only by pmode, tenant and direction, so
			// its result ignores the member, channel and app. An empty answer is logged and
			// returned as null.
			qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list",new Object[]{PtePtfchannel.class});
			if(null == qlist || qlist.isEmpty()){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayChannel.null", map.toString());
			return null;
			}
		}
		return qlist;
	}

	
	/**
	 * 根据渠道获取支付配置
	 */
	public List<PtePtfchannel> getPtfchannelByChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
		// This logs the parameters at error level so they appear in error logs.
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtfchannelByChannel.param:"+
				memberCode+"-"+fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr+"-"+tginfoCode+"-"+channelCode+"-"+proappCode);
		List<PtePtfchannel> qlist=null;
		String mpmemberCode="";
		if(StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel=(DisChannel)SupDisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode ,DisChannel.class);
			if(null!=disChannel){
				 mpmemberCode="-"+disChannel.getMemberCode();
			}
		}
		//memberCode
		if(StringUtils.isNotBlank(memberCode)){
			// These keys are the same as in getPtfchannel but carry the channel code as a prefix
			// in a separate cache map, e.g. "C1-web-M1-T1-pay".
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//tginfoCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//channelCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(channelCode)){
			// The channel code appears twice here: once as the prefix and once as the tier value.
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//proappCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(proappCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtfchannelByChannel.qlist.null");
			// 缓存中没有则调用接口查询
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("channelCode", channelCode);
			map.put("fchannelDr", fchannelDr);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			// Unlike the generic fallback, this remote query also filters by channelCode.
			qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list",new Object[]{PtePtfchannel.class});
			if(null == qlist || qlist.isEmpty()) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayChannel.null", map.toString());
				return null;
			}
		}
		return qlist;
	}
	

}
