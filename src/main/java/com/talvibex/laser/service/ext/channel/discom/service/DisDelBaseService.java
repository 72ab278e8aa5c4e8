/*
 * Routes delivery-channel requests for one channel implementation. Most public methods reject a
 * blank member or tenant code, copy the caller's fields into a new map tagged with a fixed
 * "cmc.disDel.*" API code, pass that map and code to sendCall, and cast the result.
 * saveSendDelState runs the other way: it resolves the channel and its per-API config for this
 * service's own channel code, verifies the signature, merges the fields, and then calls the
 * subclass hooks buildOrderParam and saveOrderParam in that order. The protected helpers give
 * subclasses remote lookups through getForObject and batch saves or updates through
 * internalInvoke, mostly sending lists and maps as JSON strings. The only instance state used is
 * the SYS_CODE prefix that starts every log key written here.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisDelService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the shared base for delivery-channel services. Concrete channels supply parameter
 * building, sending and saving through the abstract methods. Most public methods here only wrap
 * arguments and route them through sendCall under a fixed "cmc.disDel.*" API code.
 */
public abstract class DisDelBaseService extends DisBaseServiceImpl implements DisDelService {
	/**
	 * Prefix for the log keys in this class, followed by the method and the failing check, as in
	 * "cmc.DisDelBaseService.saveSendDelState.configMap". It is a private instance field that
	 * nothing here reassigns, so every instance logs under the same prefix.
	 */
	private String SYS_CODE = "cmc.DisDelBaseService";

	/**
	 * This guards the abstract builder. A blank API code is logged and returns null, so a
	 * subclass's buildComOrderParam never sees a blank code from this path.
	 */
	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
		}
		// Whatever the subclass returns, null included, reaches the caller unchanged. The other
		// four arguments are not checked here, so a null channel or map is left to the subclass to
		// handle.
		return this.buildComOrderParam(channelApiCode , disChannel, sendParam, configMap, param);
	};
	/**
	 * 类似于构建统一参数
	 * @param channelApiCode	接口
	 * @param disChannel		渠道
	 * @param sendParam			发送参数
	 * @param configMap			接口配置
	 * @param param				共同参数
	 * @return
	 */
	public abstract Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);
	
	/**
	 * Abstract send step, reached from sendComParam only after the blank-code check. Its Object
	 * result goes back to the caller with no cast, so each channel decides what type it returns.
	 */
	public abstract Object sendComOrder(String channelApiCode,DisChannel disChannel, Map<String,Object> sendhttpParam,  Map<String,String> configMap,Map<String,Object> param);
	/**
	 * Guards the send step the same way buildComParam guards building. A blank API code is logged
	 * under the ".sendComParam.channelApiCode" key and returns null before sendComOrder runs. A
	 * null here can therefore mean either a rejected code or a null from the subclass.
	 */
	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".sendComParam.channelApiCode");
			return null;
		}
		return this.sendComOrder( channelApiCode, disChannel,  sendhttpParam,   configMap,param);
	}
	
	/**
	 * Subclass hook called only from saveSendDelState, after the signature check. It receives the
	 * merged map holding channelApiCode, newChannelCode, tenantCode, the resolved memberCode and
	 * the caller's own fields. A null or empty result makes saveSendDelState log and return null
	 * without saving anything.
	 */
	public abstract Map<String, Object> buildOrderParam(Map<String, Object> dicMap);
	
	/**
	 * Subclass hook whose String result becomes saveSendDelState's result on success. It gets the
	 * API code, the resolved channel, the built payload as sendhttpParam, the channel config, and
	 * the merged source map as param.
	 */
	public abstract String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);
	
	/**
	 * It does nothing for a null channel or an empty list. The channel is only a guard here, and
	 * it is not sent. The list goes to the remote batch save as one JSON string.
	 */
	protected void saveOrder(List<DisContractDomain> disContractDomainList, DisChannel disChannel){
		if (null == disChannel || ListUtil.isEmpty(disContractDomainList)) {
			return;
		}
		// Unlike the lookups below, this request carries no tenant or channel key, only the
		// serialized list. The remote side can learn those only from the fields inside each
		// contract.
		String this_APP_CODE = "dis.channelsendBase.saveContractBatch";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disContractDomainList", JsonUtil.buildNormalBinder().toJson(disContractDomainList));
		this.internalInvoke(this_APP_CODE, paramMap);
	}
	
	/**
	 * Lookup is by the contract's nb bill code within tenant and channel. Any blank key returns
	 * null without a remote call, so callers cannot tell "bad input" from "not found".
	 */
	protected DisContractDomain getContractByNbCode(String tenantCode, String contractNbillcode, DisChannel disChannel){
		// The channel is null-checked first. Besides acting as a guard, this keeps
		// disChannel.getChannelCode() below from throwing a NullPointerException.
		if (null == disChannel ||
				StringUtils.isBlank(tenantCode) 
				|| StringUtils.isBlank(contractNbillcode)) {
			return null;
		}
		String this_APP_CODE = "dis.contract.getContractByNbCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		// The channel code is read from the passed channel, not from this service's
		// getChannelCode, so the lookup scope follows whichever channel the caller hands in.
		paramMap.put("channelCode", disChannel.getChannelCode());
		return this.getForObject(this_APP_CODE, DisContractDomain.class, paramMap);
	}
	
	/**
	 * This is like getContractByNbCode but keyed on the contract bill code. The same null result
	 * covers both blank input and no match.
	 */
	protected DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode, DisChannel disChannel){
		if (null == disChannel ||
				StringUtils.isBlank(tenantCode) 
				|| StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		// The key set matches getContractByNbCode except for the bill-code key,
		// "contractBillcode", so the two lookups differ only in which stored code they match.
		String this_APP_CODE = "dis.contract.getContractDomainByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("channelCode", disChannel.getChannelCode());
		return this.getForObject(this_APP_CODE, DisContractDomain.class, paramMap);
	}
	
	/**
	 * The remote update is given both the new and the old data state. The extra map is sent as
	 * JSON, so a null map is serialized instead of being skipped. Blank tenant or bill code, or a
	 * null channel, makes this a silent no-op.
	 */
	protected void updateOrder(String tenantCode, String contractNbillcode, Integer dataState, Integer oldDataState, Map<String, Object> map, DisChannel disChannel){
		if (null == disChannel ||
				StringUtils.isBlank(tenantCode) 
				|| StringUtils.isBlank(contractNbillcode)) {
			return;
		}
		String this_APP_CODE = "dis.channelsendBase.sendUpdateContractStateByNbCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractNbillcode", contractNbillcode);
		// Neither state is checked, so a null dataState or oldDataState goes into the request as a
		// null entry. Only the tenant, the bill code and the channel decide whether the call is
		// made.
		paramMap.put("dataState", dataState);
		paramMap.put("channelCode", disChannel.getChannelCode());
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(this_APP_CODE, paramMap);
	}
	
	/**
	 * The channel code is passed as is and is not checked for blank, unlike the other three keys.
	 * Any of those three being blank returns null without a lookup.
	 */
	protected GoodsBean getResourceBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode){
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode) 
				|| StringUtils.isBlank(memberCcode)
				|| StringUtils.isBlank(skuNo)) {
			return null;
		}
		String this_APP_CODE = "rs.resourceGoods.getResourceBySkuNo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("skuNo", skuNo);
		paramMap.put("memberCode", memberCode);
		paramMap.put("memberCcode", memberCcode);
		paramMap.put("channelCode", channelCode);
		return this.getForObject(this_APP_CODE, GoodsBean.class, paramMap);
	}
	
	/**
	 * Refunds are batch-saved as one JSON string. A null channel or an empty list makes this a
	 * no-op.
	 */
	protected void saveRefund(List<DisRefundDomain> disRefundDomainList, DisChannel disChannel){
		if (null == disChannel || ListUtil.isEmpty(disRefundDomainList)) {
			return;
		}
		// Same shape as saveOrder: only the JSON list is sent, and the channel argument serves
		// solely for the null check.
		String this_APP_CODE = "dis.channelsendBase.sendSaveRefundBatch";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disRefundDomainList", JsonUtil.buildNormalBinder().toJson(disRefundDomainList));
		this.internalInvoke(this_APP_CODE, paramMap);
	}
	
	/**
	 * The refund is found by its o-code within tenant and channel. Blank input returns null, the
	 * same as not found.
	 */
	protected DisRefundDomain getRefundByOCode(String tenantCode, String refundOcode, DisChannel disChannel){
		if (null == disChannel ||
				StringUtils.isBlank(tenantCode) 
				|| StringUtils.isBlank(refundOcode)) {
			return null;
		}
		String this_APP_CODE = "dis.refund.getRefundByOcode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("refundOcode", refundOcode);
		paramMap.put("channelCode", disChannel.getChannelCode());
		return this.getForObject(this_APP_CODE, DisRefundDomain.class, paramMap);
	}
	/**
	 * Template for the map-taking wrappers below. Only memberCode and tenantCode are checked, so a
	 * null map passes the check and then fails in HashMap.putAll with a NullPointerException. The
	 * caller's map is copied into a new one and is not itself changed.
	 */
	@Override
	public String getSendOrderLog(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getSendOrderLog";
		// The API code goes in first, so a caller field named channelApiCode replaces it in the
		// map. sendCall still receives the literal code as its own argument, so the two values can
		// then differ.
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		// memberCode and tenantCode are written after the merge, so the arguments win over
		// same-named caller fields. For example, map {memberCode:"M1", orderId:"9"} with argument
		// memberCode "M2" leaves memberCode "M2" and orderId "9" in dicMap.
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		// The result is cast to String. A non-String result from sendCall throws
		// ClassCastException here.
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow as getSendOrderLog. A null result means either a blank member or tenant code or a
	 * null from sendCall, and the two cannot be told apart here. A caller that needs to know must
	 * check the codes before calling.
	 */
	@Override
	public String updateSendOrderAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Extra caller keys pass through untouched beside the three fixed ones, so sendCall sees the
	 * caller's field names exactly as given.
	 */
	@Override
	public String updateSendOrderAddTips(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderAddTips";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The copy is shallow: dicMap holds the same value objects as the caller's map. A mutable
	 * value changed later through dicMap is therefore also changed as seen from the caller's map.
	 */
	@Override
	public String updateSendOrderAdjust(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderAdjust";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * A String returned by sendCall is passed through as is. A null passes the cast and comes back
	 * as null, while any other type throws ClassCastException at the cast.
	 */
	@Override
	public String updateSendOrderDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The blank check runs before any map is built, so a rejected call builds no map and never
	 * reaches sendCall.
	 */
	@Override
	public String updateSendOrderNoAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderNoAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Example: memberCode "M1", tenantCode "T1" and map {orderId:"42"} give sendCall the map
	 * {channelApiCode:"cmc.disDel.updateSendOrderOK", orderId:"42", memberCode:"M1",
	 * tenantCode:"T1"}, together with that same code as its second argument.
	 */
	@Override
	public String updateSendOrderOK(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderOK";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * A caller map carrying tenantCode "T9" while the argument is "T1" still reaches sendCall with
	 * tenantCode "T1", because the argument is written after the merge.
	 */
	@Override
	public String updateSendOrderPickCode(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderPickCode";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * An empty caller map is accepted and yields just the three fixed keys. Only a null map fails,
	 * and it fails inside putAll.
	 */
	@Override
	public String updateSendOrderPlatDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderPlatDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * No field inside the caller's map is checked here. Whether the fields this API needs are
	 * present is left to sendCall and what lies behind it.
	 */
	@Override
	public String updateSendOrderPrint(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderPrint";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The guard, merge and String cast follow getSendOrderLog. Only the API code differs, and it
	 * is both the map entry and the second sendCall argument.
	 */
	@Override
	public String updateSendOrderReceiveAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderReceiveAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Caller values may be any Object. They are copied by reference and not converted to strings
	 * before sendCall.
	 */
	@Override
	public String updateSendOrderReceiveNoAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderReceiveNoAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * A caller entry whose value is null is kept as a null entry, since HashMap accepts null
	 * values. It is not dropped before sendCall.
	 */
	@Override
	public String updateSendOrderUserAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderUserAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same guard and merge as the neighbouring wrappers. The code string here is the only thing
	 * that tells sendCall which operation to run.
	 */
	@Override
	public String updateSendOrderUserCanelAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderUserCanelAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * As with the other wrappers, a blank member or tenant code returns null with no logging,
	 * unlike saveSendDelState, which logs each early return.
	 */
	@Override
	public String updateSendOrderUserNoAccept(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendOrderUserNoAccept";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Follows the getSendOrderLog flow. The caller's map is never written to, so the same map can
	 * be reused for later wrapper calls.
	 */
	@Override
	public String remindReply(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.remindReply";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The merged map is a fresh HashMap built on each call, so concurrent calls on one service
	 * instance share no per-call map.
	 */
	@Override
	public String getOrderActDetail(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getOrderActDetail";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow. Example: map {daySeq:"5"} with memberCode "M1" and tenantCode "T1" reaches
	 * sendCall as those four keys plus channelApiCode.
	 */
	@Override
	public String getOrderIdByDaySeq(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getOrderIdByDaySeq";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same guard, merge and String cast as getOrderIdByDaySeq, under a separate code. Any range
	 * fields the caller puts in the map go through unchanged.
	 */
	@Override
	public String getOrderIdByDaySeqSection(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getOrderIdByDaySeqSection";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Returns null without a call when either code is blank. Otherwise the result is whatever
	 * String sendCall gives for this code.
	 */
	@Override
	public String untreatedRemind(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.untreatedRemind";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow as the other map-taking wrappers. No paging or list handling is done here, and any
	 * list-shaped result arrives as a single String.
	 */
	@Override
	public String untreatedCancelList(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.untreatedCancelList";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The caller's fields are forwarded as they are. Any conversion of an order number happens
	 * behind sendCall, not in this method.
	 */
	@Override
	public String convertOrderNum(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.convertOrderNum";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Takes a bill code instead of a map, so no caller fields are merged and putAll cannot throw
	 * here. contractNbillcode itself is not checked, and a null or blank value is sent to sendCall
	 * as given.
	 */
	@Override
	public String getPartRefundDetail(String contractNbillcode, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getPartRefundDetail";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.put("contractNbillcode", contractNbillcode);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow as getOrderIdByDaySeq, with its own code. The caller supplies whatever lookup keys
	 * that code needs through the map.
	 */
	@Override
	public String getOrderDaySeq(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getOrderDaySeq";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Map-taking wrapper. Unlike getPartRefundDetail, the bill code, if needed, travels inside the
	 * caller's map rather than as an argument.
	 */
	@Override
	public String partrefundApply(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.partrefundApply";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same shape as getPartRefundDetail with its own code. The map sendCall gets holds exactly
	 * four keys: channelApiCode, contractNbillcode, memberCode and tenantCode.
	 */
	@Override
	public String partRefundFoodsDetail(String contractNbillcode, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.partRefundFoodsDetail";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.put("contractNbillcode", contractNbillcode);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Guard, merge and String cast as in getSendOrderLog. A caller key named channelApiCode would
	 * replace the report code in the map but not the sendCall argument.
	 */
	@Override
	public String getHandleReportRecord(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getHandleReportRecord";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow. Example: map {orderId:"7", tenantCode:"X"} with tenantCode "T1" sends tenantCode
	 * "T1", because the argument overwrites the caller's value.
	 */
	@Override
	public String getOrderSettlement(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getOrderSettlement";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Follows the common wrapper flow. A null return may come from the blank-code guard as well as
	 * from sendCall.
	 */
	@Override
	public String urgeDispatching(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.urgeDispatching";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same guard and merge. Whatever mode or flag the caller sets is passed only inside the map
	 * and not checked here.
	 */
	@Override
	public String updateOrderSelfMention(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateOrderSelfMention";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow as updateOrderSelfMention under its own code. The two methods differ only in the
	 * API code string they send.
	 */
	@Override
	public String updateOrderSerllerDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateOrderSerllerDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow again. This code and updateOrderSerllerDelivery's are separate strings, so
	 * sendCall can route them differently.
	 */
	@Override
	public String updateOrderModifySellerDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateOrderModifySellerDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Map-taking wrapper. Pairs by name with getHandleReportRecord, but each builds its own map
	 * and neither calls the other.
	 */
	@Override
	public String sendOrderHandleReport(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.sendOrderHandleReport";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Guard, merge and cast as in getSendOrderLog. Nothing is removed locally; the delete is
	 * whatever sendCall performs for this code.
	 */
	@Override
	public String deleteSendDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.deleteSendDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The domain object is stored whole under "sgSendgoodsDomain" rather than serialized or
	 * merged, so sendCall receives the live object. A null domain is not checked and goes in as a
	 * null value.
	 */
	@Override
	public String saveSendDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.saveSendDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.put("sgSendgoodsDomain", sgSendgoodsDomain);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Differs from saveSendDelivery only in the API code. The map has the same four keys, with the
	 * domain kept as an object.
	 */
	@Override
	public String updateSendDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.put("sgSendgoodsDomain", sgSendgoodsDomain);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * The only wrapper here whose result is cast to SgSendgoodsDomain instead of String. A result
	 * of any other type throws ClassCastException, while null passes through.
	 */
	@Override
	public SgSendgoodsDomain getSendCannelDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getSendCannelDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (SgSendgoodsDomain)sendCall(dicMap, channelApiCode, memberCode, tenantCode);
	}
	/**
	 * Common wrapper flow. Any area or position fields travel inside the caller's map under the
	 * caller's own key names.
	 */
	@Override
	public String getDeliveryArea(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getDeliveryArea";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same guard and merge. The location result is returned as raw text, with no parsing into
	 * coordinates here.
	 */
	@Override
	public String getLocationHorseman(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getLocationHorseman";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Same flow. Whatever evaluation fields the caller supplies are passed on without checks for
	 * presence or range.
	 */
	@Override
	public String saveEvaluateHorseman(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.saveEvaluateHorseman";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Builds the same four-key map as saveSendDelivery. The result is returned as text with no
	 * conversion to a boolean, so the caller interprets sendCall's String.
	 */
	@Override
	public String checkIsDelivery(SgSendgoodsDomain sgSendgoodsDomain,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.checkIsDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.put("sgSendgoodsDomain", sgSendgoodsDomain);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Common wrapper flow. The status comes back as sendCall's String, and no dictionary mapping
	 * such as getSgSendgoodsState is applied.
	 */
	@Override
	public String getDeliveryStatus(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.getDeliveryStatus";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	/**
	 * Map-taking counterpart of getSendCannelDelivery, but its result is cast to String rather
	 * than to SgSendgoodsDomain.
	 */
	@Override
	public String updateSendCannelDelivery(Map<String,Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.updateSendCannelDelivery";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	
	/**
	 * Entry point for an inbound delivery-state push. Each failure returns early with its own
	 * result: null for an empty input map or an empty built payload, "ERROR" when the channel or
	 * its config is missing, and a fixed failure text when the signature does not verify.
	 */
	@Override
	public String saveSendDelState(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".saveSendDelState.map", "param is null ");
			return null;
		}
		// The channel code is this service's own, not a value from the map, so a caller's fields
		// cannot redirect the channel or config lookup.
		String channelCode = this.getChannelCode();
		// Both codes are cast straight from the map, so a non-String value there throws
		// ClassCastException before any check runs.
		String memberCode = (String)map.get("memberCode"); 
		// tenantCode is not checked for blank here. A missing value goes on to getDisChannel, and
		// the outcome depends on that lookup.
		String tenantCode = (String)map.get("tenantCode");
		// The channel is found by tenant plus this service's own channel code. When no channel
		// matches, the caller gets the literal "ERROR" rather than null.
		DisChannel disChannel = this.getDisChannel(tenantCode, channelCode);
		if (null == disChannel) {
			logger.error(SYS_CODE + ".saveSendDelState.disChannel", tenantCode  + "-" + channelCode);
			return "ERROR";
		}
		// A blank member code falls back to the channel's member code.
		if (StringUtils.isBlank(memberCode)) {
			memberCode = disChannel.getMemberCode();
		}
		//接口   发货\仓储  渠道api
		String channelApiCode = "cmc.disDel.saveSendDelState";
	
		// Config is looked up per tenant, channel and API code. It is needed both for signature
		// checking and for the later send, so without it the method stops with "ERROR".
		Map<String, String> configMap  = this.getChannelConfig(tenantCode, channelCode, channelApiCode);
		if (MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".saveSendDelState.configMap", tenantCode + "-" + channelCode + "-" + channelApiCode);
			return "ERROR";
		}
		
		//验签
		if (!this.getDisSignService().verifySign(map, configMap)) {
			logger.error(SYS_CODE + ".saveSendDelState.verifySign", map.toString() + "=" + tenantCode + "-" + channelCode + "-" + channelApiCode);
			return "验签失败";
		}
		
		// The fixed keys go in first and the caller's map is merged last, so any of these keys the
		// caller also sent replace the ones set here. memberCode is put again after the merge, so
		// the code resolved above (the map's own when not blank, else the channel's) is kept.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("channelApiCode", channelApiCode);
		paramMap.put("newChannelCode", channelCode);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.putAll(map);
		paramMap.put("memberCode", memberCode);
		// The subclass turns the merged map into the channel-specific payload. An empty result
		// stops the flow with null, and nothing is saved.
		Map<String, Object> sendparam = this.buildOrderParam(paramMap);
		
		if (MapUtil.isEmpty(sendparam)) {
			logger.error(SYS_CODE + ".saveSendDelState.", "sendparam is null ");
			return null;
		}
		
		// The saved record gets both the built payload and the merged source map, so the subclass
		// can read original fields that the payload does not carry.
		return this.saveOrderParam(channelApiCode, disChannel, sendparam, configMap, paramMap);
	}
	
	/**
	 * Lookup is by send-goods code. Note that the remote key is spelled "sendgoodsCode". Blank
	 * input returns null.
	 */
	protected SgSendgoodsReDomain getSgSendGoodsByCode(String tenantCode, String sendGoodsCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(sendGoodsCode)){
			return null;
		}
		String apiCode = "sg.sendgoods.getSendgoodsReDomainByCode";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("sendgoodsCode", sendGoodsCode);
		return this.getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
	}
	
	/**
	 * This attaches the log list to the passed domain, changing the caller's object, before it is
	 * serialized. So the JSON text includes the logs. The identifying fields are copied from the
	 * domain, while the directory and data type come from the arguments.
	 */
	protected SgSendgoodsDataDomain makeSgSendgoodsData(SgSendgoodsReDomain sgSendgoodsDomain, List<SgSendgoodsLogDomain> sgLogList, 
			String sendgoodsDataDir, String sgDataType){
		if (null == sgSendgoodsDomain) {
			return null;
		}
		sgSendgoodsDomain.setSgSendgoodsLogDomainList(sgLogList);
		SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
		// Serialization happens after the log list is set. Moving the setter below this line would
		// leave the logs out of the stored text.
		sgSendgoodsDataDomain.setSendgoodsDataTxt(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		sgSendgoodsDataDomain.setSendgoodsDataDir(sendgoodsDataDir);
		// The identifying fields are copied from the domain after serialization, so they match the
		// state captured in the JSON text. The log list is not copied separately and exists only
		// inside that text.
		sgSendgoodsDataDomain.setAppmanageIcode(sgSendgoodsDomain.getAppmanageIcode());
		sgSendgoodsDataDomain.setMemberBcode(sgSendgoodsDomain.getMemberBcode());
		sgSendgoodsDataDomain.setMemberBname(sgSendgoodsDomain.getMemberBname());
		sgSendgoodsDataDomain.setMemberCcode(sgSendgoodsDomain.getMemberCcode());
		sgSendgoodsDataDomain.setMemberCname(sgSendgoodsDomain.getMemberCname());
		sgSendgoodsDataDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
		sgSendgoodsDataDomain.setMemberName(sgSendgoodsDomain.getMemberName());
		sgSendgoodsDataDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
		sgSendgoodsDataDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
		sgSendgoodsDataDomain.setChannelCode(sgSendgoodsDomain.getChannelCode());
		// The data type comes from the argument, not from the domain, so one domain can be stored
		// under different types by separate calls.
		sgSendgoodsDataDomain.setSendgoodsDataType(sgDataType);
		return sgSendgoodsDataDomain;
	}
	
	/**
	 * The parameter is named sendGoodsCode but is sent as "contractNbbillcode". The lookup is by
	 * contract nb bill code.
	 */
	protected SgSendgoodsReDomain getSendgoodsReDomainByNbbillcode(String tenantCode, String sendGoodsCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(sendGoodsCode)){
			return null;
		}
		String apiCode = "sg.sendgoods.getSendgoodsReDomainByNbbillcode";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("contractNbbillcode", sendGoodsCode);
		return this.getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
	}
	
	/**
	 * An empty or null list is logged and skipped. Otherwise the whole list goes as one JSON
	 * string in a single batch call.
	 */
	protected void sendSaveSgSendGoodsState(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList){
		if (ListUtil.isEmpty(sgSendgoodsDataDomainList)) {
			// The list itself is handed to the logger alongside the key, so the entry can show
			// whether it was null or empty.
			logger.error(SYS_CODE + ".sendSaveSgSendGoodsState ", sgSendgoodsDataDomainList);
			return;
		}
		String apiCode = "sg.sendgoods.sendSgSendgoodsDataBatch";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("sgSendgoodsDataDomainList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDataDomainList));
		this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * This maps a channel status to the send-goods data state through the dictionary, using type
	 * "SgSendgoods" and field "status". No entry gives null, logged only at debug level.
	 */
	protected String getSgSendgoodsState(String tenantCode, String channelCode, String status){
		String dataState = this.getDictionaryDisValue(tenantCode, channelCode, "SgSendgoods", "status", status);
		// A blank dictionary value is treated the same as a missing entry, so callers never
		// receive an empty state string from this method.
		if (StringUtils.isBlank(dataState)) {
			logger.debug(SYS_CODE + ".getSgSendgoodsState.dataState", channelCode + "-" + status + "-" + tenantCode);
			return null;
		}
		return dataState;
	}

	/**
	 * Guard, merge and String cast follow getSendOrderLog. The value returned is sendCall's result
	 * for the dicMap built here.
	 */
	@Override
	public String shippingFee(Map<String, Object> map,String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.shippingFee";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * A null result covers both blank codes and a null from sendCall.
	 */
	@Override
	public String getOrderStatus(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The API code is "cmc.disDel.orderStatus", which differs from the method name, so any
		// config must be keyed on that code.
		String channelApiCode="cmc.disDel.orderStatus";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * Follows the common wrapper flow. Example: map {orderId:"3"} with memberCode "M1" and
	 * tenantCode "T1" reaches sendCall as those keys plus channelApiCode
	 * "cmc.disDel.preparationMealComplete".
	 */
	@Override
	public String preparationMealComplete(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.preparationMealComplete";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * Same flow as preparationMealComplete with its own code. The caller's map must not be null,
	 * because putAll runs before any other use.
	 */
	@Override
	public String delivering(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.delivering";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * Same guard, merge and String cast. Only the code sent differs from the neighbouring state
	 * wrappers.
	 */
	@Override
	public String arrived(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.arrived";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * Same flow. The status text is returned as sendCall produced it, with no mapping through the
	 * dictionary.
	 */
	@Override
	public String viewstatus(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.viewstatus";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}

	/**
	 * Common wrapper flow. Any tracking fields pushed by the caller are forwarded inside the
	 * merged map without checks.
	 */
	@Override
	public String logisticsPush(Map<String, Object> map,String memberCode, String tenantCode) {
		
		if (StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode="cmc.disDel.logisticsPush";
		Map<String,Object> dicMap = new HashMap<String,Object>();
		dicMap.put("channelApiCode", channelApiCode);
		dicMap.putAll(map);
		dicMap.put("memberCode", memberCode);
		dicMap.put("tenantCode", tenantCode);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(dicMap));
		
		return (String) sendCall(dicMap, channelApiCode, memberCode, tenantCode); 
	}
	
	/**
	 * All three values are required. A missing one is logged with the three values joined by "=:="
	 * and no update is made. The values are wrapped as JSON under the single key "map".
	 */
	protected void updatePackageBillNoBycode(String tenantCode,String sendgoodsCode,String packageBillno){
		// All three values are checked before any map is built, so a partial update is never sent.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(packageBillno)){
			logger.error(SYS_CODE + ".updatePackageBillNoBycode.param.null",tenantCode+"=:="+sendgoodsCode+"=:="+packageBillno);
			return;
		}
		String apiCode = "sg.sendgoods.updatePackageBillNoBycode";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("packageBillno", packageBillno);
		map.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * This uses the non-default binder, unlike the others here that use the normal binder, so the
	 * JSON is built differently for this update.
	 */
	protected void updateSendgoodsReDomain(SgSendgoodsDomain sgSendgoodsDomain){
		if(null==sgSendgoodsDomain){
			logger.error(SYS_CODE + ".updateSendgoodsReDomain.param.null");
			return;
		}
		String apiCode = "sg.sendgoods.updateSendgoods";
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("sgSendgoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain));
		this.internalInvoke(apiCode, map);
	}

}
