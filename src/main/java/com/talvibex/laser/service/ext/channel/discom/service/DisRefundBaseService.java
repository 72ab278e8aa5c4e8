/*
 * Refund handling for a distribution channel, shared by channel-specific subclasses. Each public
 * query or send method checks its member and tenant codes, packs its arguments into a parameter
 * map tagged with a fixed "cmc.disRefund.*" API code, passes the map to the parent's sendCall and
 * casts the result to the type that method returns. Inbound refund-state pushes go through
 * saveSendRefundState, which resolves the channel and its configuration and verifies the signature
 * before handing off to the build and save hooks. The protected helpers call internal services by
 * API code to read or update contracts, refunds and goods, and build refund goods and file records
 * from contract data. The only state the class holds is the log prefix.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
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
 * Concrete channels implement the five abstract hooks declared here; every other method is shared
 * and depends on the parent for channel lookup, config lookup, signing and the call helpers.
 */
public abstract class DisRefundBaseService extends DisBaseServiceImpl implements DisRefundService {

	/**
	 * Prefixed to each log key so a logged error names this class and the method that raised it.
	 */
	private String SYS_CODE = "cmc.DisRefundBaseService";

	/**
	 * Rejects a blank API code with an error log and a null return; otherwise returns whatever
	 * buildComRefundParam produces, passing every argument through unchanged and unchecked.
	 */
	@Override
	public Map<String,Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String,Object> sendParam,
			Map<String,String> configMap, Map<String,Object> param){
		if(StringUtils.isBlank(channelApiCode)){
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
		}
		return buildComRefundParam(channelApiCode, disChannel, sendParam, configMap, param);
	}

	/**
	 * Hook that builds the outbound request body for the given API code from the channel, its
	 * config and the caller's parameters.
	 */
	public abstract Map<String,Object> buildComRefundParam(String channelApiCode, DisChannel disChannel,
			Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> param);

	/**
	 * Hook that performs the actual send; the Object return lets each API code yield its own
	 * result type, which callers then cast.
	 */
	public abstract Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String,Object> sendParam,
			Map<String,String> configMap, Map<String,Object> param);

	/**
	 * Variant send hook with no prepared body; getJdRefundComponent casts its result to String and
	 * parses it as JSON, so implementations must return JSON text for that API code.
	 */
	public abstract Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String,String> configMap,
			Map<String,Object> param);
	
	/**
	 * Same blank-code guard as buildComParam, then delegates to sendComRefund with the HTTP
	 * parameters as the send body.
	 */
	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String,Object> sendhttpParam,
			Map<String,String> configMap, Map<String,Object> param){
		if(StringUtils.isBlank(channelApiCode)){
			logger.error(SYS_CODE + ".sendComParam.channelApiCode");
			return null;
		}
		return sendComRefund(channelApiCode, disChannel, sendhttpParam, configMap, param);
	}

	/**
	 * 查询退货单
	 * 
	 * @param memberCode
	 * @param tenantCode
	 * @param state
	 * @return
	 */
	@Override
	public QueryResult<DisRefundDomain> queryRefund(String memberCode, String tenantCode, String state, int pageNo, int pageSize) {
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.queryRefund";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("pageNo", pageNo);
		paramMap.put("pageSize", pageSize);
		paramMap.put("param", state);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		// The cast checks only the raw QueryResult type; a null from sendCall passes straight
		// through to the caller.
		return (QueryResult<DisRefundDomain>) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public QueryResult<DisRefundDomain> queryTimeRefund(Map<String,Object> map){
		if(MapUtil.isEmpty(map)){
			return null;
		}
		String memberCode = (String) map.get("memberCode");
		String tenantCode = (String) map.get("tenantCode");
		String channelApiCode = "cmc.disRefund.queryTimeRefund";
		map.put("channelApiCode", channelApiCode);
		return (QueryResult<DisRefundDomain>) sendCall(map, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public DisRefundDomain getSendRefund(String contractNbillcode, String refundOcode, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.getSendRefund";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		paramMap.put("refundOcode", refundOcode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (DisRefundDomain) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	/**
	 * Has no interface counterpart; returns the call result cast to a list of raw maps, or null
	 * for a blank member or tenant code.
	 */
	public List<Map<String,Object>> getRefundByOrderId(String contractNbillcode, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.getRefundByOrderId";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (List<Map<String,Object>>) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}
	
	@Override
	public String saveSendRefundState(Map<String,Object> map){
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE + ".saveSendRefundState.map");
			return null;
		}
		String channelCode = (String) map.get("channelCode");
		String memberCode = (String) map.get("memberCode");
		String tenantCode = (String) map.get("tenantCode");

		DisChannel disChannel = getDisChannel(tenantCode, channelCode);
		if(null == disChannel){
			logger.error(SYS_CODE + ".saveSendOrderState.disChannel", tenantCode + "-" + channelCode);
			return "ERROR";
		}
		// A push without memberCode falls back to the member code recorded on the channel.
		if(StringUtils.isBlank(memberCode)){
			memberCode = disChannel.getMemberCode();
		}
		String channelApiCode = "cmc.disRefund.saveSendRefundState";
		Map<String,String> configMap = getChannelConfig(tenantCode, channelCode, channelApiCode);
		if(MapUtil.isEmpty(configMap)){
			logger.error(SYS_CODE + ".saveSendRefundState.configMap", tenantCode + "-" + channelCode + "-" + channelApiCode);
			return "ERROR";
		}
		// The signature is checked over the unmerged inbound map, before any keys are added, so
		// the signed content is exactly what the channel sent.
		if(!getDisSignService().verifySign(map, configMap)){
			logger.error(SYS_CODE + ".saveSendRefundState.verifySign", map.toString() + "=" + tenantCode + "-" + channelCode + "-" + channelApiCode);
			return "验签失败";
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		// The incoming map is applied next, so its keys override the channelApiCode and
		// tenantCode set just above. The resolved memberCode is put back afterwards.
		paramMap.putAll(map);
		paramMap.put("memberCode", memberCode);
		// buildRefundParam receives the merged map; a null or empty result stops here with null
		// and saveRefundParam is never called.
		Map<String,Object> sendparam = buildRefundParam(paramMap);
		if(MapUtil.isEmpty(sendparam)){
			return null;
		}
		return saveRefundParam(channelApiCode, disChannel, sendparam, configMap, paramMap);
	}

	public abstract  Map<String,Object> buildRefundParam(Map<String,Object> paramMap);

	public abstract  String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String,Object> sendParam, Map<String,String> configMap, Map<String,Object> paramMap);

	/**
	 * The whole list is serialized to JSON under one key and sent in one batch call; disChannel
	 * serves only as a guard and is not sent.
	 */
	protected void saveRefund(List<DisRefundDomain> disRefundDomainList, DisChannel disChannel){
		if(null == disChannel || ListUtil.isEmpty(disRefundDomainList)){
			return;
		}

		String apiCode = "dis.channelsendBase.sendSaveRefundBatch";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("disRefundDomainList", JsonUtil.buildNormalBinder().toJson(disRefundDomainList));
		internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * The channel code narrows the contract lookup; a null channel or a blank tenant or bill code
	 * returns null without a call.
	 */
	protected DisContractDomain getContractByNbCode(String tenantCode, String contractNbillcode, DisChannel disChannel){

		if(null == disChannel){
			return null;
		}
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractNbillcode)){
			return null;
		}
		String apiCode = "dis.contract.getContractByNbCode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		paramMap.put("channelCode", disChannel.getChannelCode());
		return (DisContractDomain) getForObject(apiCode, DisContractDomain.class, paramMap);
	}

	/**
	 * Looks up by contract bill code and tenant alone, with no channel filter.
	 */
	protected DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)){
			return null;
		}
		String apiCode = "dis.contract.getContractDomainByCode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractBillcode", contractBillcode);
		return (DisContractDomain) getForObject(apiCode, DisContractDomain.class, paramMap);
	}

	/**
	 * Same guard pattern as getContractByNbCode, keyed by the refund's external code within the
	 * channel.
	 */
	protected DisRefundDomain getRefundByOCode(String tenantCode, String refundOcode, DisChannel disChannel){
		if(null == disChannel){
			return null;
		}
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(refundOcode)){
			return null;
		}
		String apiCode = "dis.refund.getRefundByOcode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("refundOcode", refundOcode);
		paramMap.put("channelCode", disChannel.getChannelCode());
		return (DisRefundDomain) getForObject(apiCode, DisRefundDomain.class, paramMap);
	}

	/**
	 * dataState and oldDataState may be null and are forwarded as they are; the extra map is sent
	 * as JSON text, and the call result is discarded.
	 */
	protected void updateRefund(String tenantCode, String refundOcode, Integer dataState, Integer oldDataState, Map<String,Object> map, DisChannel disChannel){
		if(null == disChannel){
			return;
		}
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(refundOcode)){
			return;
		}
		String apiCode = "dis.channelsendBase.sendUpdateRefundStateByOcode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("refundOcode", refundOcode);
		paramMap.put("dataState", dataState);
		paramMap.put("channelCode", disChannel.getChannelCode());
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		internalInvoke(apiCode, paramMap);
	}


	/**
	 * Member, member-C, tenant and SKU codes must all be non-blank, but channelCode is passed
	 * along even when blank.
	 */
	protected GoodsBean getResourceBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCcode)){
			return null;
		}
		if(StringUtils.isBlank(skuNo)){
			return null;
		}
		String apiCode = "rs.resourceGoods.getResourceBySkuNo";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("skuNo", skuNo);
		paramMap.put("memberCode", memberCode);
		paramMap.put("memberCcode", memberCcode);
		paramMap.put("channelCode", channelCode);

		return (GoodsBean) getForObject(apiCode, GoodsBean.class, paramMap);
	}

	@Override
	public String saveSendRefund(DisRefundDomain disRefundDomain, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.saveSendRefund";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("disRefundDomain", disRefundDomain);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public DisRefundDomain saveSendRefundAccept(Map<String,Object> map, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.saveSendRefundAccept";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.putAll(map);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		Object obj = sendCall(paramMap, channelApiCode, memberCode, tenantCode);
		if(null == obj){
			return null;
		}
		// A String reply is taken as an error message from the channel: it is logged and null is
		// returned instead of a domain.
		if( obj instanceof String){
			logger.error(SYS_CODE+".saveSendRefundAccept obj",obj.toString());
			return null;
		}
		return (DisRefundDomain) obj;
	}

	@Override
	public String updateSendRefundCannel(Map<String,Object> map, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.updateSendRefundCannel";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.putAll(map);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String updateSendRefundOk(Map<String,Object> map, String memberCode, String tenantCode){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.updateSendRefund";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.putAll(map);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	/**
	 * 根据channelcode与contractNbbillcode来查询退单信息
	 * 
	 * @param channelCode
	 * @param contractNbbillcode
	 * @param tenantCode
	 * @return
	 */
	protected OcRefund queryRefundByNbbillcode(String channelCode, String contractNbbillcode, String tenantCode){
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(contractNbbillcode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".queryRefundByNbbillcode.", channelCode + "=:=" + contractNbbillcode + "=:=" + tenantCode);
			return null;
		}
		String apiCode = "oc.refund.queryRefundPage";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("contractNbbillcode", contractNbbillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelCode", channelCode);
		Map<String,Object> param = new HashMap<>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<OcRefund> queryResult = getQueryResutl(apiCode, param, OcRefund.class);
		// A null result and an empty list both end in an error log and a null return.
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
			return queryResult.getList().get(0);
		}
		logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ", paramMap);
		return null;
	}

	/**
	 * 渠道中心查询退单
	 * 
	 * @param channelCode
	 * @param contractNbbillcode
	 * @param tenantCode
	 * @return
	 */
	protected List<DisRefundReDomain> queryDisRefundByNbbillcode(String channelCode, String contractNbbillcode, String tenantCode){
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(contractNbbillcode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".queryRefundByNbbillcode.", channelCode + "=:=" + contractNbbillcode + "=:=" + tenantCode);
			return null;
		}
		String apiCode = "dis.refund.queryRefundReDomainPage";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("contractNbbillcode", contractNbbillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelCode", channelCode);
		Map<String,Object> param = new HashMap<>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<DisRefundReDomain> queryResult = getQueryResutl(apiCode, param, DisRefundReDomain.class);
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
			return queryResult.getList();
		}
		logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ", paramMap);
		return null;
	}

	/**
	 * All three values must be non-blank; the update is sent without reading any result.
	 */
	protected void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate, String tenantCode){
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(dataOpnextbillstate) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".updateExtrinsicStateByRefundCode.", refundCode + "=:=" + dataOpnextbillstate + "=:=" + tenantCode);
			return;
		}

		String apiCode = "oc.refund.updateExtrinsicStateByRefundCode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("refundCode", refundCode);
		paramMap.put("dataOpnextbillstate", dataOpnextbillstate);
		paramMap.put("tenantCode", tenantCode);
		internalInvoke(apiCode, paramMap);
	}

	/**
	 * Uses plain null checks, so empty strings pass here, unlike the isBlank guards elsewhere; map
	 * itself may be null and is serialized as it is.
	 */
	protected void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String,Object> map){
		if(null == tenantCode || null == refundCode || null == channelCode || null == dataState || null == oldDataState){
			return;
		}
		String apiCode = "dis.channelsendBase.sendUpdateRefundStateByCode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("refundCode", refundCode);
		paramMap.put("channelCode", channelCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		internalInvoke(apiCode, paramMap);
	}

	/**
	 * Looks up the refund by contract bill code within the channel; a null channel or a blank code
	 * returns null.
	 */
	protected DisRefundReDomain getRefundByNbillcode(String tenantCode, String contractNbillcode, DisChannel disChannel){
		if(null == disChannel){
			return null;
		}
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractNbillcode)){
			return null;
		}
		String apiCode = "dis.refund.getRefundByNbillcode";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		paramMap.put("channelCode", disChannel.getChannelCode());
		return (DisRefundReDomain) getForObject(apiCode, DisRefundReDomain.class, paramMap);
	}

	/**
	 * Builds a refund line for the quantity still returnable. Example: goods amount 5 with 2
	 * already refunded gives a refund quantity of 3, and a null refunded count counts as 0, giving
	 * 5. The goods amount must be non-null or subtract throws.
	 */
	protected DisRefundGoodsDomain create(DisContractGoodsDomain disContractGoodsDomain){
		if(null == disContractGoodsDomain){
			logger.error(SYS_CODE + ".create.", "param is null");
			return null;
		}
		DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
		// A failed property copy is ignored, and the refund fields below are still set on whatever
		// was copied.
		try{
			BeanUtils.copyAllPropertys(disRefundGoodsDomain, disContractGoodsDomain);
		}catch(Exception e){
		}
		BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO : disContractGoodsDomain.getContractGoodsRefnum();

		BigDecimal allowNum = disContractGoodsDomain.getGoodsCamount().subtract(refnum);

		disRefundGoodsDomain.setRefundGoodsNum(allowNum);
		// Amount and price are taken from the contract line as they are, not scaled to the
		// returnable quantity.
		disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());
		disRefundGoodsDomain.setRefundGoodsWeight(BigDecimal.ZERO);
		disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());
		return disRefundGoodsDomain;
	}

	/**
	 * Indexes every contract goods line across all packages by SKU; a later line with the same SKU
	 * replaces an earlier one. Returns null when there are no packages, and an empty map when no
	 * package has goods.
	 */
	protected Map<String,DisContractGoodsDomain> getMap(DisContractDomain disContractDomain){
		if(null == disContractDomain || ListUtil.isEmpty(disContractDomain.getPackageList())){
			return null;
		}
		Map<String,DisContractGoodsDomain> map = new HashMap<>();
		for(DisPackageDomain disPackageDomain : disContractDomain.getPackageList()){
			if(ListUtil.isEmpty(disPackageDomain.getContractGoodsList())){
				continue;
			}
			for(DisContractGoodsDomain disContractGoodsDomain : disPackageDomain.getContractGoodsList()){
				map.put(disContractGoodsDomain.getSkuNo(), disContractGoodsDomain);
			}
		}
		return map;
	}

	/**
	 * Creates one file record per picture URL, in list order and keeping duplicates; each record
	 * starts as a copy of the refund's fields and then gets its URL.
	 */
	protected List<DisRefundFileDomain> createFile(List<String> pictures, DisRefundDomain disRefundDomain){
		if(ListUtil.isEmpty(pictures) || null == disRefundDomain){
			return null;
		}
		List<DisRefundFileDomain> disRefundFileDomainList = new ArrayList<>();
		for(String refundFileUrl : pictures){
			DisRefundFileDomain disRefundFileDomain = new DisRefundFileDomain();
			// A copy failure is logged and the record is still added, carrying only its URL.
			try{
				BeanUtils.copyAllPropertys(disRefundFileDomain, disRefundDomain);
			}catch(Exception e){
				logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
			}
			disRefundFileDomain.setRefundFileUrl(refundFileUrl);
			disRefundFileDomainList.add(disRefundFileDomain);
		}
		return disRefundFileDomainList;
	}

	@Override
	public String saveSendOcRefund(OcRefundReDomain ocRefundDomain, String memberCode, String tenantCode) {
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.saveSendOcRefund";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("ocRefundDomain", ocRefundDomain);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String queryVopAfsGetGoodsAttributes(String thirdApplyId,String orderId,String skuIds, String memberCode, String tenantCode ){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.queryVopAfsGetGoodsAttributes";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("thirdApplyId", thirdApplyId);
		paramMap.put("orderId", orderId);
		paramMap.put("skuIds", skuIds);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String queryOcRefundInfo(String thirdApplyId,String orderId, String memberCode, String tenantCode ){
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.queryOcRefundInfo";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("thirdApplyId", thirdApplyId);
		paramMap.put("orderId", orderId);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String saveSendOcRefundState(OcRefundReDomain ocRefundDomain, String memberCode, String tenantCode) {
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.saveSendOcRefundState";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("ocRefundDomain", ocRefundDomain);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String getAfsOutline(String thirdApplyId, String orderId, String skuId, String memberCode, String tenantCode) {
		if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.getAfsOutline";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("thirdApplyId", thirdApplyId);
		paramMap.put("orderId", orderId);
		paramMap.put("skuId", skuId);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String getJdRefundMessage(String memberCode, String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.getJdRefundMessage";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public String getJdRefundMessageComponent(String memberCode, String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
		String channelApiCode = "cmc.disRefund.getJdRefundMessageComponent";
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@Override
	public Map<String,Object> getJdRefundComponent(Map<String, Object> map) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// A missing channelCode or tenantCode is kept as null, so these checks reject it with an
		// error reply.
		String channelCode = null == map.get("channelCode") ? null : String.valueOf(map.get("channelCode"));
		if (StringUtils.isBlank(channelCode)) {
			resultMap.put("isSuccess", false);
			resultMap.put("msg", "channelCode is null");
			return resultMap;
		}
		// String.valueOf lets a non-String value pass, for example the number 100 becomes "100".
		String tenantCode = null == map.get("tenantCode") ? null : String.valueOf(map.get("tenantCode"));
		if (StringUtils.isBlank(tenantCode)) {
			resultMap.put("isSuccess", false);
			resultMap.put("msg", "tenantCode is null");
			return resultMap;
		}
		DisChannel disChannel = getDisChannel(tenantCode, channelCode);
		if (null == disChannel) {
			resultMap.put("isSuccess", false);
			resultMap.put("msg", "未获取到渠道缓存");
			return resultMap;
		}

		String channelApiCode = "cmc.disRefund.getJdRefundComponent";
		Map<String, String> configMap = getChannelConfig(tenantCode, channelCode, channelApiCode);
		if (MapUtil.isEmpty(configMap)) {
			resultMap.put("isSuccess", false);
			resultMap.put("msg", "未获取到渠道配置");
			return resultMap;
		}
		// Only the presence of expiredUrl is checked here; its value is left for the channel's
		// send hook to use.
		if (StringUtils.isBlank(configMap.get("expiredUrl"))) {
			resultMap.put("isSuccess", false);
			resultMap.put("msg", "expiredUrl配置为空");
			return resultMap;
		}
		// The caller's map itself is passed to the hook, and the reply is expected to be a JSON
		// string.
		String resultJson = (String) sendComRefundCom(channelApiCode, disChannel, configMap, map );
		// The parsed channel reply replaces the result map entirely, so on success the response
		// shape is whatever the channel returned.
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
		return resultMap;
	}
}
