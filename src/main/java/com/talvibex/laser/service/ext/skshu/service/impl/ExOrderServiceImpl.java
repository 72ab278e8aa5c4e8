/*
 * Handles the external side of orders: saving orders, refunds, shipments and shipment logs,
 * running paged queries over them, and moving orders or refunds forward or back through their
 * states. Each public method first checks its input with a private check method that collects
 * every problem into one message string, where empty means valid. It then calls inherited
 * OrderBaseService operations such as saveOrder, orderNext, orderBack and the query pages, and
 * wraps the outcome with makeSuccessReturn or makeErrorReturn. Before saving, an order goes
 * through makeOcContractDomain, which fills member fields, zeroes missing amounts and builds one
 * package that totals the goods. A refund goes through makeOcRefundDomain, which matches its lines
 * against the stored order goods and recomputes the refund total.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExOrderService;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Holds no per-call state: the only instance field is the constant-like SYS_CODE, so the methods
 * share nothing between requests except what the inherited base service and SupDisUtil keep.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    /**
     * Prefix for every log key and for the error codes passed to makeErrorReturn, so a failing
     * step can be found by a key such as SKS.ExOrderServiceImpl.sendSaveExOrder.msg.
     */
    private String SYS_CODE = "SKS.ExOrderServiceImpl";
    
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);
    
    


	/**
	 * Saves an order pushed from outside. It checks for null and runs checkContract, then prepares
	 * the domain and saves it. It returns the new bill code through makeSuccessReturn. An
	 * ApiException is reported with its getErrMsg, and any other exception with getMessage.
	 */
	@Override
	public String sendSaveExOrder(OcContractDomain ocContractDomain) {
    	if(null==ocContractDomain){
    		logger.error(SYS_CODE+".sendSaveExOrder.ocContractDomain");
        	return makeErrorReturn(SYS_CODE+".sendSaveExOrder.ocContractDomain","参数为空");
    	}
    	String msg = checkContract(ocContractDomain);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveExOrder.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
    	}
    	try {
    		
    		// Must run before saveOrder, because it mutates the domain in place: member fields,
    		// zeroed goods amounts and the single package list. It iterates getGoodsList, which
    		// checkContract has already required to be non-empty.
    		this.makeOcContractDomain(ocContractDomain);
    		// A blank bill code from saveOrder is treated as a failed save even though no
    		// exception was thrown.
    		String contractBillcode = this.saveOrder(ocContractDomain);
    		if(StringUtils.isBlank(contractBillcode)){
    			logger.error(SYS_CODE+".sendSaveExOrder.contractBillcode");
    			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode","保存异常");
    		}
			return makeSuccessReturn(contractBillcode);
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
		}
	}

	/**
	 * Resolves an external bill code to the internal contractBillcode, then applies a state move.
	 * Type "AN" calls orderNext and type "AB" calls orderBack, with map passed through as extra
	 * data. Any other type is rejected only after the lookup has run. On success it returns the
	 * literal string "success" rather than a makeSuccessReturn wrapper. Unlike sendRefundState,
	 * map may be empty or null here.
	 */
	@Override
	public String sendContractState(String contractNbillcode, String channelCode,
			String tenantCode, String type, Map<String, Object> map) {
		if(StringUtils.isBlank(type)){
    		logger.error(SYS_CODE+".sendContractState");
        	return makeErrorReturn(SYS_CODE+".sendContractState","参数为空");
    	}
		String contractBillcode=null;
		// contractNbillcode, channelCode and tenantCode must all be non-blank. One message lists
		// every blank field.
		String msg=checkQueryContract(contractNbillcode, channelCode, tenantCode);
		if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveExOrder.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
    	}
		// The field names and the value array are given in the same order. If several orders
		// match, only the first row of the page is used.
		QueryResult<OcContractReDomain> qlist=queryOrderPage(this.getQueryMapParam("contractNbillcode,tenantCode,channelCode",
				new Object[]{contractNbillcode,tenantCode,channelCode}));
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode","订单号不存在");
		}
		contractBillcode=qlist.getList().get(0).getContractBillcode();
    	try {
			if(type.equals("AN")){
				this.orderNext(contractBillcode, tenantCode, map);
			}else if(type.equals("AB")){
				this.orderBack(contractBillcode, tenantCode, map);
			}else{
				return makeErrorReturn(SYS_CODE+".sendContractState.type", "type异常");
			}
			return "success";
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
		}
	}
	
	/**
	 * Refund counterpart of sendContractState, but it also requires a non-empty map. Here type
	 * "AN" leads to refundBack and type "AB" leads to refundNext. The refund is found by
	 * refundNcode, tenantCode and channelCode, and the first match's refundCode is used. Success
	 * again returns the literal "success".
	 */
	@Override
	public String sendRefundState(String refundNcode, String channelCode,
			String tenantCode, String type, Map<String, Object> map) {
		if(StringUtils.isBlank(type)||MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendRefundState");
        	return makeErrorReturn(SYS_CODE+".sendRefundState","参数为空");
    	}
		String refundCode=null;
		String msg=checkQueryRefund(refundNcode, channelCode, tenantCode);
		if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendRefundState.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendRefundState.msg", msg);
    	}
		QueryResult<OcRefundReDomain> qlist=queryRefundPage(this.getQueryMapParam("refundNcode,tenantCode,channelCode",
				new Object[]{refundNcode,tenantCode,channelCode}));
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			// The error text names the missing refundNcode, for example refundNcode[R1].
			return makeErrorReturn(SYS_CODE+".sendRefundState.msg", "refundNcode["+refundNcode+"]不存在! ");
		}
		refundCode=qlist.getList().get(0).getRefundCode();
    	try {
			if(type.equals("AN")){
				this.refundBack(refundCode, tenantCode, map);
			}else if(type.equals("AB")){
				this.refundNext(refundCode, tenantCode, map);
			}else{
				return makeErrorReturn(SYS_CODE+".sendRefundState.type", "type异常");
			}
			return "success";
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
		}
	}

	/**
	 * Saves a refund in three stages, and each stage can stop it. checkRefund validates the fields
	 * and rejects a reused refundOcode. makeOcRefundDomain fills the refund from its order and
	 * reconciles the amounts, and any message it returns aborts the save. saveRefund persists the
	 * refund, and a blank code from it counts as a failure.
	 */
	@Override
	public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
		if(null==ocRefundDomain){
    		logger.error(SYS_CODE+".sendSaveExRefund.ocRefundDomain");
        	return makeErrorReturn(SYS_CODE+".sendSaveExRefund.ocRefundDomain","参数为空");
    	}
    	String msg = checkRefund(ocRefundDomain);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveExRefund.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendSaveExRefund.msg", msg);
    	}
    	try {
    		// Besides filling fields, this resets refundMoney to the sum of the line amounts. If
    		// the header total differs, the returned message stops the save here.
    		msg=this.makeOcRefundDomain(ocRefundDomain);
    		if(StringUtils.isNotBlank(msg)){
        		logger.error(SYS_CODE+".sendSaveExRefund.makeOcRefundDomain", msg);
        		return makeErrorReturn(SYS_CODE+".sendSaveExRefund.makeOcRefundDomain", msg);
        	}
    		String refundCode = this.saveRefund(ocRefundDomain);
    		if(StringUtils.isBlank(refundCode)){
    			logger.error(SYS_CODE+".sendSaveExRefund.refundCode");
    			return makeErrorReturn(SYS_CODE+".sendSaveExRefund.refundCode","保存异常");
    		}
			return makeSuccessReturn(refundCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExRefund.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExRefund.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExRefund.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExRefund.e1", e.getMessage());
		}
	}

	/**
	 * Saves a shipment after checkSendgoods. It stamps the tenant's member code and the fixed
	 * member name "平台" onto the domain before saving.
	 */
	@Override
	public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		if(null==sgSendgoodsDomain){
    		logger.error(SYS_CODE+".sendSaveExSendgoods.sgSendgoodsDomain");
        	return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.sgSendgoodsDomain","参数为空");
    	}
    	String msg = checkSendgoods(sgSendgoodsDomain);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveExSendgoods.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.msg", msg);
    	}
    	String tenantCode = sgSendgoodsDomain.getTenantCode();
    	// getTeananMemberCode runs outside the try block below, so an exception from it reaches
    	// the caller instead of becoming an error return.
    	sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
    	sgSendgoodsDomain.setMemberName("平台");
    	try {
    		String sendgoodsCode = this.saveSendgoods(sgSendgoodsDomain);
    		if(StringUtils.isBlank(sendgoodsCode)){
    			logger.error(SYS_CODE+".sendSaveExSendgoods.sendgoodsCode");
    			return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.sendgoodsCode","保存异常");
    		}
			return makeSuccessReturn(sendgoodsCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExSendgoods.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExSendgoods.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.e1", e.getMessage());
		}
	}

	/**
	 * Saves a shipment log after checkSendgoodsLog. The log keys and error codes here carry the
	 * .sendSaveExOrder suffix, so search logs under that name when tracing this method.
	 */
	@Override
	public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if(null==sgSendgoodsLogDomain){
    		logger.error(SYS_CODE+".sendSaveExOrder.ocContractDomain");
        	return makeErrorReturn(SYS_CODE+".sendSaveExOrder.ocContractDomain","参数为空");
    	}
    	String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveExOrder.msg");
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
    	}
    	try {
    		String sendgoodsLogCode = this.saveSendgoodsLog(sgSendgoodsLogDomain);
    		if(StringUtils.isBlank(sendgoodsLogCode)){
    			logger.error(SYS_CODE+".sendSaveExOrder.sendgoodsLogCode");
    			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsLogCode","保存异常");
    		}
			return makeSuccessReturn(sendgoodsLogCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
		}
	}

	/**
	 * Runs a paged order query. tenantCode, startRow and rows are required. Five detail flags
	 * default to "true" when absent, and the caller's map is changed in place. A caller that sends
	 * settleFlag="false" keeps that value; one that omits it gets "true".
	 */
	@Override
	public String sendQueryExOcContract(Map<String, Object> map) {
    	if(MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendQueryExOcContract.map");
        	return makeErrorReturn(SYS_CODE+".sendQueryExOcContract.map","参数为空");
    	}
    	String msg = checkQueryMap(map);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendQueryExOcContract.msg");
    		return makeErrorReturn(SYS_CODE+".sendQueryExOcContract.msg", msg);
    	}
    	
    	// Each flag value is cast to String, so a flag sent as a Boolean fails with
    	// ClassCastException instead of being defaulted.
    	if(StringUtils.isBlank((String)map.get("childFlag"))){
    		map.put("childFlag", "true");
    	}
    	if(StringUtils.isBlank((String)map.get("goodsProFlag"))){
    		map.put("goodsProFlag", "true");
    	}
    	if(StringUtils.isBlank((String)map.get("sendGoodsFlag"))){
    		map.put("sendGoodsFlag", "true");
    	}
    	if(StringUtils.isBlank((String)map.get("packFlag"))){
    		map.put("packFlag", "true");
    	}
		if(StringUtils.isBlank((String)map.get("settleFlag"))){
    		map.put("settleFlag", "true");
    	}
        return makeSuccessReturn(queryOrderReDomainPage(map));
	}

	/**
	 * Paged refund query. An empty map returns null, not an error string. The two order flags
	 * default to "true" in the caller's map.
	 */
	@Override
	public String sendQueryExRefund(Map<String, Object> map) {
    	if(MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendQueryExRefund.map");
        	return null;
    	}
    	String msg = checkQueryMap(map);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendQueryExRefund.msg");
    		return makeErrorReturn(SYS_CODE+".sendQueryExRefund.msg", msg);
    	}
    	
    	if(StringUtils.isBlank((String)map.get("ocContractProFlag"))){
    		map.put("ocContractProFlag", "true");
    	}
    	if(StringUtils.isBlank((String)map.get("ocContractGoodsFlag"))){
    		map.put("ocContractGoodsFlag", "true");
    	}
        return makeSuccessReturn(queryRefundReDoaminPage(map));
	}

	/**
	 * Paged shipment query. Like sendQueryExRefund, it returns null for an empty map and defaults
	 * goodsFlag and goodsProFlag to "true".
	 */
	@Override
	public String sendQueryExSgSendgoods(Map<String, Object> map) {
    	if(MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendQueryExSgSendgoods.map");
        	return null;
    	}
    	String msg = checkQueryMap(map);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendQueryExSgSendgoods.msg");
    		return makeErrorReturn(SYS_CODE+".sendQueryExSgSendgoods.msg", msg);
    	}
        if(StringUtils.isBlank((String)map.get("goodsFlag"))){
    		map.put("goodsFlag", "true");
    	}
    	if(StringUtils.isBlank((String)map.get("goodsProFlag"))){
    		map.put("goodsProFlag", "true");
    	}
        return makeSuccessReturn(querySgSendgoodsPage(map));
	}
	/**
	 * Shared paging check for the query methods. tenantCode must be a non-blank String, while
	 * startRow and rows only need to be present. The input {tenantCode:"t"} yields "startRow为空!
	 * rows为空! ", and an empty result means the map passed.
	 */
	private String checkQueryMap(Map<String, Object> map) {
    	if(MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendQueryExSgSendgoods.map");
    		String msg="参数为空";
    		return msg;
    	}
    	String msg="";
		if(StringUtils.isBlank((String)map.get("tenantCode"))){
    		msg+="tenantCode为空! ";
    	}
    	if(null==map.get("startRow")){
    		msg+="startRow为空! ";
    	}
    	if(null==map.get("rows")){
    		msg+="rows为空! ";
    	}
    	return msg;
	}
	/**
	 * Validates an order before it is prepared and saved. The order needs contractType,
	 * tenantCode, a non-empty goodsList and a positive header goodsNum. Every failure is appended,
	 * so one reply can list several problems.
	 */
	private String checkContract(OcContractDomain ocContractDomain) {
		if(null==ocContractDomain){
			String msg="参数为空";
			return msg;
		}
		
		String msg="";
		if(StringUtils.isBlank(ocContractDomain.getContractType())){
			msg+="contractType为空! ";
		}
		if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			msg+="goodsList为空! ";
		}
		if(StringUtils.isBlank(ocContractDomain.getTenantCode())){
			msg+="tenantCode为空! ";
		}
		// compareTo ignores BigDecimal scale, so 0, 0.00 and any negative value are all rejected
		// here.
		if(null==ocContractDomain.getGoodsNum()||ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<=0){
			msg+="goodsNum为空或数据异常! ";
		}
		
		return msg;
	}
	
	/**
	 * Pure presence check with no lookup. Any blank argument adds its own message.
	 */
	private String checkQueryContract(String contractNbillcode,String channelCode,String tenantCode){
		String msg="";
		if(StringUtils.isBlank(contractNbillcode)){
			msg+="contractNbillcode为空! ";
		}
		if(StringUtils.isBlank(channelCode)){
			msg+="channelCode为空! ";
		}
		if(StringUtils.isBlank(tenantCode)){
			msg+="tenantCode为空! ";
		}
		return msg;
	}
	
	private String checkQueryRefund(String refundNcode,String channelCode,String tenantCode){
		String msg="";
		if(StringUtils.isBlank(refundNcode)){
			msg+="refundNcode为空! ";
		}
		if(StringUtils.isBlank(channelCode)){
			msg+="channelCode为空! ";
		}
		if(StringUtils.isBlank(tenantCode)){
			msg+="tenantCode为空! ";
		}
		return msg;
	}

	/**
	 * A shipment needs contractNbillcode and tenantCode. Nothing else is validated here.
	 */
	private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		if(null==sgSendgoodsDomain){
			String msg="参数为空";
			return msg;
		}
		
		String msg="";
		if(StringUtils.isBlank(sgSendgoodsDomain.getContractNbillcode())){
			msg+="contractNbillcode为空! ";
		}
		if(StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())){
			msg+="tenantCode为空! ";
		}
		return msg;
	}

	/**
	 * Same two required fields as checkSendgoods, applied to a shipment log.
	 */
	private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if(null==sgSendgoodsLogDomain){
			String msg="参数为空";
			return msg;
		}
		
		String msg="";
		if(StringUtils.isBlank(sgSendgoodsLogDomain.getContractNbillcode())){
			msg+="contractNbillcode为空! ";
		}
		if(StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())){
			msg+="tenantCode为空! ";
		}
		return msg;
	}

	/**
	 * Validates a refund. Either bill code is enough to find the order. tenantCode, refundType and
	 * a positive refundMoney are required, and there must be at least one refund line. Each line
	 * needs skuNo, contractGoodsGtype and a positive refundGoodsAmt.
	 */
	private String checkRefund(OcRefundDomain ocRefundDomain) {
		if(null==ocRefundDomain){
			String msg="参数为空";
			return msg;
		}
		
		String msg="";
		if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())&&
				StringUtils.isBlank(ocRefundDomain.getContractNbillcode())){
			msg+="contractBillcode和contractNbillcode都为空! ";
		}
		if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
			msg+="tenantCode为空! ";
		}
		if(StringUtils.isBlank(ocRefundDomain.getRefundType())){
			msg+="refundType为空! ";
		}
		// refundOcode is optional, but when given it must not already exist for the tenant. This
		// costs one refund query, and any returned row counts as a repeat.
		if(StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())){
			QueryResult<OcRefundReDomain> qlist=queryRefundPage(getQueryMapParam("refundOcode,tenantCode",
					new Object[]{ocRefundDomain.getRefundOcode(),ocRefundDomain.getTenantCode()}));
			if(null!=qlist&&ListUtil.isNotEmpty(qlist.getList())){
				msg+="refundOcode["+ocRefundDomain.getRefundOcode()+"]重复! ";
			}
		}
		
		if(null==ocRefundDomain.getRefundMoney()||ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO)<=0){
			msg+="refundMoney为空或数据异常! ";
		}
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			msg+="ocRefundGoodsDomainList为空! ";
		}else{
			// The counter is incremented before the checks, so messages number lines from 1, as in
			// "第1行skuNo为空! ".
			int i=0;
			for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
				i++;
				if(StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())){
					msg+="第"+i+"行skuNo为空! ";
				}
				if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())){
					msg+="第"+i+"行contractGoodsGtype为空! ";
				}
				if(null==ocRefundGoodsDomain.getRefundGoodsAmt()||ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO)<=0){
					msg+="第"+i+"行refundGoodsAmt为空或数据异常! ";
				}
			}
		}
		
		return msg;
	}

	/**
	 * Loads the order for a refund with childFlag "true" so its goods come back. It copies order
	 * properties onto the refund, then matches each refund line to an order goods row and copies
	 * that row's properties onto the line. Finally it checks the line total against the header
	 * total. It returns an error text on the first failure, or a mismatch message or empty string
	 * at the end. On every path that gets that far, refundMoney is replaced by the line sum.
	 */
	private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
		if(null==ocRefundDomain){
			String msg="参数为空";
			return msg;
		}
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			String msg="商品为空";
			return msg;
		}
		String msg="";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
		paramMap.put("childFlag", "true");
		// contractBillcode takes priority. contractNbillcode is used only when the internal code
		// is blank, which checkRefund guarantees is not true of both.
		if(StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())){
			paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		}else{
			paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
		}
		QueryResult<OcContractReDomain> qlist=queryOrderReDomainPage(paramMap);
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			logger.error(SYS_CODE+".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode()+"="+
					ocRefundDomain.getTenantCode()+"="+paramMap.toString());
			return "订单为空! "+paramMap.toString();
		}
		// refundMoney is read before the property copy below, so the comparison at the end uses
		// the value the caller sent.
		BigDecimal refundMoney=ocRefundDomain.getRefundMoney();
		OcContractReDomain ocContractReDomain=qlist.getList().get(0);
		try {
			BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode()+"="+
					ocRefundDomain.getTenantCode()+"="+paramMap.toString(),e);
			return "异常! "+paramMap.toString();
		}
		List<OcContractGoodsDomain> goodsList=ocContractReDomain.getGoodsList();
		if(ListUtil.isEmpty(goodsList)){
			logger.error(SYS_CODE+".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode()+"="+
					ocRefundDomain.getTenantCode()+"="+paramMap.toString());
			return "订单商品为空! "+paramMap.toString();
		}
		// Order goods are indexed by contractGoodsGtype + "-" + skuNo, for example "0-SKU1". If
		// two goods rows share a key, the later one wins. A null part becomes the text "null" on
		// both sides, so such keys still match each other.
		Map<String, OcContractGoodsDomain> contractgoodsMap=new HashMap<String, OcContractGoodsDomain>();
		for(OcContractGoodsDomain ocContractGoodsDomain:goodsList){
			contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype()+"-"+
					ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
		}
		BigDecimal reMoney=BigDecimal.ZERO;
		// Every refund line must find an order goods row with the same key; otherwise the method
		// stops and names the key. A failed property copy is ignored, and the line still counts
		// toward the sum.
		for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
			OcContractGoodsDomain ocContractGoodsDomain=
					contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype()+"-"+
							ocRefundGoodsDomain.getSkuNo());
			if(null==ocContractGoodsDomain){
				logger.error(SYS_CODE+".makeOcRefundDomain.ocContractGoodsDomain", 
						ocRefundGoodsDomain.getContractGoodsGtype()+"-"+ocRefundGoodsDomain.getSkuNo());
				return "订单商品异常! "+ocRefundGoodsDomain.getContractGoodsGtype()+"-"+ocRefundGoodsDomain.getSkuNo();
			}
			try {
				BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
			} catch (Exception e) {
			}
			// refundGoodsAmt is non-null and positive here because checkRefund ran first. Without
			// that, add would throw.
			reMoney=reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
		}

		// Lines of 3.00 and 7.00 sum to 10.00. A header of 10 passes, because compareTo ignores
		// scale, while a header of 12 produces the message, and the caller then refuses to save.
		if(null==refundMoney||refundMoney.compareTo(reMoney)!=0){
			msg+="明细金额与汇总金额";
		}
		ocRefundDomain.setRefundMoney(reMoney);
		return msg;
	}
	
	/**
	 * Passes when at least one of skuNo or skuCode is present, and returns the usual
	 * empty-string-or-message result.
	 */
	private String checkOcContractGoodsDomain(
			OcContractGoodsDomain ocContractGoodsDomain) {
		if(null==ocContractGoodsDomain){
			String msg="参数为空";
			return msg;
		}
		
		String msg="";
		if(StringUtils.isBlank(ocContractGoodsDomain.getSkuNo())&&
				StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())){
			msg+="skuNo和skuCode都为空! ";
		}
		return msg;
	}
	
	/**
	 * Paged express query. It performs only the paging check and sets no default flags, and an
	 * empty map returns null.
	 */
	@Override
	public String sendQueryExpress(Map<String, Object> map) {
    	if(MapUtils.isEmpty(map)){
    		logger.error(SYS_CODE+".sendQueryExpress.map");
        	return null;
    	}
    	String msg = checkQueryMap(map);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendQueryExpress.msg");
    		return makeErrorReturn(SYS_CODE+".sendQueryExpress.msg", msg);
    	}
        return makeSuccessReturn(queryExpressPage(map));
	}

	/**
	 * Advances an order from the bus. The bill code is read from the "sendgoodsCode" key of
	 * resStream. The order must exist for the tenant and have dataState 2. orderNext then receives
	 * the whole resStream as extra data, and its code is returned. No try block wraps this path,
	 * so exceptions propagate to the caller.
	 */
	@Override
	public String sendSaveBusOrderToEsb(Map<String,Object> resStream,String tenantCode) {
		logger.error(SYS_CODE+".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
    	String contractBillcode = (String) resStream.get("sendgoodsCode");
    	if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
    		logger.error(SYS_CODE+".sendSaveBusOrderToEsb.sendgoodsCode");
        	return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsCode","参数异常");
    	}
    	OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
    	if(null == orderByCode){
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsCode","订单号不存在");
    	}else if(2 != orderByCode.getDataState()){
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.dataState","订单状态错误");
    	}
    	String code = orderNext(contractBillcode, tenantCode,resStream);
    	return makeSuccessReturn(code);
	}

	/**
	 * Uses the same gate as sendSaveBusOrderToEsb, but reads the bill code from the
	 * "contractBillcode" key. It advances the order, not a refund, with orderNext.
	 */
	@Override
	public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode) {
		logger.error(SYS_CODE+".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
    	String contractBillcode = (String) resStream.get("contractBillcode");
    	if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
    		logger.error(SYS_CODE+".sendSaveBusOrderToEsb.contractBillcode");
        	return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsLogCode","参数异常");
    	}
    	OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
    	if(null == orderByCode){
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode","订单号不存在");
    	}else if(2 != orderByCode.getDataState()){
    		return makeErrorReturn(SYS_CODE+".sendSaveExOrder.dataState","订单状态错误");
    	}
    	String code = orderNext((String)resStream.get("contractBillcode"), tenantCode,resStream);
    	return makeSuccessReturn(code);
	}

	/**
	 * Applies a batch of status updates given as a JSON array of objects with orderNo and status.
	 * Entries with a blank field are skipped silently. Each status of "4", "5" or "6" advances an
	 * order one step only when its current dataState is exactly one lower. Other status values do
	 * nothing. The bill codes of orders that were not found are joined with commas and returned as
	 * the error code.
	 */
	@Override
	public String sendContractByStateList(String mapList) {
		logger.error(SYS_CODE+".sendContractByStateList.mapList", JsonUtil.buildNormalBinder().toJson(mapList));
		// Every entry is looked up under this one fixed tenant. The input carries no tenant of its
		// own.
		String tenantCode = "606480622092365916";
		if(StringUtils.isBlank(mapList)){
    		logger.error(SYS_CODE+".sendContractByStateList.mapList", "is null");
        	return makeErrorReturn(null, "参数异常");
    	}
		List<Map<String, Object>> dataObj = null;
		try {
			// orderNo and status are later cast to String, so both must arrive as JSON strings. A
			// numeric status such as 5 would throw ClassCastException inside the loop.
			dataObj = (List) JsonUtil.buildNormalBinder().getJsonToList(mapList, Map.class);
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendContractByStateList.parseError", mapList, e);
			return makeErrorReturn(null,"JSON解析异常");
		}
		if(ListUtil.isEmpty(dataObj)){
			logger.error(SYS_CODE+".sendContractByStateList.dataObj", "解析结果为空");
			return makeErrorReturn(null,"数据为空");
		}
		List<String> errors = new ArrayList<String>();
		for(int i=0;i<dataObj.size();i++){
			Map<String, Object> map = dataObj.get(i);
			List<String> errors1 = new ArrayList<String>();
			String contractBillcode = (String) map.get("orderNo");
	    	if(StringUtils.isBlank(contractBillcode)){
	    		continue;
	    	}
	    	String dataState = (String) map.get("status");
	    	if(StringUtils.isBlank(dataState)){
	    		continue;
	    	}
	    	OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
	    	if(null == orderByCode){
	    		logger.error(SYS_CODE+".sendContractByState.contractBillcode", contractBillcode);
	    		errors.add(contractBillcode);
	    		continue;
	    	}
	    	// The one-step guard makes repeats harmless. With {"orderNo":"A1","status":"5"}, an
	    	// order at state 4 gets orderNext, while one at state 3 or 5 is left unchanged.
	    	if("4".equals(dataState)){
	    		if(orderByCode.getDataState() == 3){
					logger.error(SYS_CODE+".sendContractByStateList.contractBillcode.str3"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
					orderNext(contractBillcode, tenantCode, null);
				}
	    	}else if("5".equals(dataState)){
	    		if(orderByCode.getDataState() == 4){
					logger.error(SYS_CODE+".sendContractByStateList.contractBillcode.str4"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
					orderNext(contractBillcode, tenantCode, null);
				}
	    	}else if("6".equals(dataState)){
	    		if(orderByCode.getDataState() == 5){
					logger.error(SYS_CODE+".sendContractByStateList.contractBillcode.str5"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
					orderNext(contractBillcode, tenantCode, null);
				}
	    	}
		}
		// Only orders that were not found are reported. Entries skipped for blank fields, and
		// those whose state did not match, still count as success.
		if(ListUtil.isNotEmpty(errors)){
			return makeErrorReturn(String.join(",", errors), "订单号查询不到");
		}
    	return makeSuccessReturn(null);
	}

	/**
	 * Sets an order's state on request from outside. After the repeat guard and the lookup, it
	 * branches on contractType, "QJD00" or anything else. Each branch tests every dataState value
	 * in turn, and each accepted value acts only when the current state matches. "QJD00" orders
	 * also accept "1" and "3" and take "5" from state 10. Other orders take "5" from state 2 and
	 * also accept "-1". A non-blank approvalOpinion is then stored whatever happened before.
	 */
	@Override
	public String sendContractByState(String contractBillcode, String tenantCode, String dataState, String approvalOpinion) {
		logger.error(SYS_CODE+".sendContractByState.contractBillcode"+contractBillcode, tenantCode+",dataState:"+dataState+",approvalOpinion:"+approvalOpinion);
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(dataState)){
    		logger.error(SYS_CODE+".sendContractByState.contractBillcode", "is null");
        	return makeErrorReturn(contractBillcode, "参数异常");
    	}
		// reject repeated requests for the same order and state within one second
		String key = contractBillcode+"="+dataState;
		String verificationCount = SupDisUtil.getRemot(key);
		if (StringUtils.isNotBlank(verificationCount)) {
			return makeErrorReturn(contractBillcode, "1秒同一转态多次请求");
		}
		// The key is set before the order lookup, so even a request for an unknown order blocks
		// the same order-and-state pair until the entry expires.
		SupDisUtil.set(key, key, 1);
    	OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
    	if(null == orderByCode){
    		logger.error(SYS_CODE+".sendContractByState.contractBillcode", contractBillcode);
    		return makeErrorReturn(contractBillcode,"订单号不存在");
    	}
    	if("QJD00".equals(orderByCode.getContractType())){
    		// "0" calls updateContractStateNew with no check on the current state.
    		if("0".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str1"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		updateContractStateNew(orderByCode);
	    	}
	    	if("2".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str21"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		// Moving to 2 is allowed only from state 1, and it passes a payment deadline when
	    		// one is configured.
	    		if(1 == orderByCode.getDataState()){
					Date nowdate = new Date();
					Map<String, Object> map=new HashMap<String,Object>();
					// The configured value is a number of minutes. A value of "30" puts now plus
					// 30 minutes into contractPaydate for orderNext. A blank value sends an empty
					// map, and a non-integer makes Integer.parseInt throw NumberFormatException.
					String paytime = getUrl(tenantCode, "contractPaydate", "contractPaydate");
					if (StringUtils.isNotBlank(paytime)) {
						Date paydate = DateUtils.addMinutes(nowdate, Integer.parseInt(paytime));
						map.put("contractPaydate", paydate);
					}
					logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str21"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode+"paytime"+paytime+map);
					orderNext(contractBillcode, tenantCode, map);
	    		}
	    	}
	    	if("1".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str3"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		// For "QJD00" orders, "1" steps back from state 10 and "5" steps forward from 10.
	    		// "3" and "11" act only from state 2.
	    		if(10 == orderByCode.getDataState()){
					orderBack(contractBillcode, tenantCode, null);
				}
	    	}
	    	if("5".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str4"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
				if(10 == orderByCode.getDataState()){
					orderNext(contractBillcode, tenantCode, null);
	    		}
	    	}
	    	if("3".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str5"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
				if(orderByCode.getDataState() == 2){
					orderNext(contractBillcode, tenantCode, null);
				}
	    	}
	    	if("11".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str61"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		if(2 == orderByCode.getDataState()){
					orderBack(contractBillcode, tenantCode, null);
	    		}
	    	}
	    	if("12".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str61"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
				if(1 == orderByCode.getDataState()) {
	    			String ihontime="8a8ace589467911101946c9c47da528c";
	    			// Only orders whose contractTypepro equals this fixed id advance on "12". The
	    			// map tells orderNext that the target is "12".
	    			if (ihontime.equals(orderByCode.getContractTypepro())) {
						Map<String, Object> map = new HashMap<>();
						map.put("dataStateStr", "12");
						orderNext(contractBillcode, tenantCode, map);
	    			}
				}
	    	}
    	}else{
    		// Branch for every contractType other than "QJD00". "0" and "2" behave as they do
    		// above.
    		if("0".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str6"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		updateContractStateNew(orderByCode);
	    	}
	    	if("2".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str7"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		if(1 == orderByCode.getDataState()){
					Date nowdate = new Date();
					Map<String, Object> map=new HashMap<String,Object>();
					String paytime = getUrl(tenantCode, "contractPaydate", "contractPaydate");
					if (StringUtils.isNotBlank(paytime)) {
						Date paydate = DateUtils.addMinutes(nowdate, Integer.parseInt(paytime));
						map.put("contractPaydate", paydate);
					}
					logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str71"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode+"paytime"+paytime+map);
					orderNext(contractBillcode, tenantCode, map);
	    		}
	    	}
	    	if("5".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str8"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		// In this branch, "5" advances from state 2 rather than from 10.
	    		if(2 == orderByCode.getDataState()){
					orderNext(contractBillcode, tenantCode, null);
	    		}
	    	}
	    	if("12".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str12"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
				if(1 == orderByCode.getDataState()){
					String ihontime="8a8ace589467911101946c9c47da528c";
					if(ihontime.equals(orderByCode.getContractTypepro())) {
						Map<String, Object> map = new HashMap<>();
						map.put("dataStateStr", "12");
						orderNext(contractBillcode, tenantCode, map);
					}
				}
	    	}
	    	if("11".equals(dataState)){
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str9"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		if(2 == orderByCode.getDataState()){
					orderBack(contractBillcode, tenantCode, null);
	    		}
	    	}
	    	// Like "0", "-1" calls updateContractStateNew without checking the current state.
	    	if("-1".equals(dataState)) {
	    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode.str10"+contractBillcode+"dataState"+orderByCode.getDataState(), tenantCode);
	    		updateContractStateNew(orderByCode);
	    	}
    	}
    	// Runs whether or not any transition above took place. It uses the stored bill code,
    	// tenant and contractEcflag rather than the request's arguments.
    	if(StringUtils.isNotBlank(approvalOpinion)){
    		logger.info(SYS_CODE+".sendContractByCancelState.approvalOpinion=="+approvalOpinion);
			updateContract(orderByCode.getContractBillcode(), orderByCode.getTenantCode(), orderByCode.getContractEcflag(), approvalOpinion);
    	}
    	return makeSuccessReturn(contractBillcode);
	}

	/**
	 * After checking that the order exists, steps it back with orderBack with no check on its
	 * current state, and returns the code orderBack gives.
	 */
	@Override
	public String sendContractByCancelState(String contractBillcode, String tenantCode, String dataState) {
		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode"+contractBillcode, tenantCode);
    	if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode", "is null");
        	return makeErrorReturn(contractBillcode, "参数异常");
    	}
    	OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
    	if(null == orderByCode){
    		logger.error(SYS_CODE+".sendContractByCancelState.contractBillcode", contractBillcode);
    		return makeErrorReturn(contractBillcode,"订单号不存在");
    	}
    	String code = orderBack(contractBillcode, tenantCode, null);
    	return makeSuccessReturn(code);
	}

	/**
	 * Creates an order from a raw map by converting it to OcContractDomain through a JSON round
	 * trip. The caller's contractBillcode must not already exist for the tenant. The domain must
	 * pass checkContract, and the member must exist as a user. The order is then prepared, saved
	 * at dataState 3, and the caller's own bill code is returned.
	 */
	@Override
	public String sendSaveOrder(Map<String, Object> resStream, String tenantCode) {
		logger.error(SYS_CODE+".sendSaveOrder", JsonUtil.buildNormalBinder().toJson(resStream));
		if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)){
    		return makeErrorReturn(null, "数据为空");
    	}
		OcContractDomain ocContractDomain=(OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), OcContractDomain.class);
    	if(null == ocContractDomain){
    		logger.error(SYS_CODE+".sendSaveOrder.ocContractDomain", JsonUtil.buildNormalBinder().toJson(resStream));
        	return makeErrorReturn(SYS_CODE+".sendSaveOrder.ocContractDomain","参数为空");
    	}
    	// The duplicate check uses the tenantCode argument, while the user lookup below uses the
    	// tenantCode inside the domain.
    	OcContractReDomain orderByCode = getOrderByCode(ocContractDomain.getContractBillcode(), tenantCode);
    	if(null != orderByCode){
    		logger.error(SYS_CODE+".sendSaveOrder.contractBillcode", ocContractDomain.getContractBillcode());
    		return makeErrorReturn(ocContractDomain.getContractBillcode(),"订单号存在");
    	}
    	String msg = checkContract(ocContractDomain);
    	if(StringUtils.isNotBlank(msg)){
    		logger.error(SYS_CODE+".sendSaveOrder.msg", msg);
    		return makeErrorReturn(SYS_CODE+".sendSaveOrder.msg",msg);
    	}
    	try {
    		// The incoming memberBcode is looked up as userinfoOcode, and the first match supplies
    		// the internal userinfoCode.
    		QueryResult<UmUserinfoReDomain> qlist=queryUserinfoPage(this.getQueryMapParam("userinfoOcode,tenantCode",
    				new Object[]{ocContractDomain.getMemberBcode(),ocContractDomain.getTenantCode()}));
    		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
    			logger.error(SYS_CODE+".sendSaveOrder.getList");
    			return makeErrorReturn(ocContractDomain.getContractBillcode(), "添加失败"+ocContractDomain.getMemberBcode()+"用户不存在");
    		}
    		// This must precede makeOcContractDomain, which copies memberBcode onto every goods
    		// line. Otherwise the lines would carry the external id.
    		ocContractDomain.setMemberBcode(qlist.getList().get(0).getUserinfoCode());
    		this.makeOcContractDomain(ocContractDomain);
    		// The order is stored at state 3, the state from which sendContractByStateList's
    		// status "4" advances.
    		ocContractDomain.setDataState(3);
    		String contractBillcode = this.saveOrder(ocContractDomain);
    		if(StringUtils.isBlank(contractBillcode)){
    			logger.error(SYS_CODE+".sendSaveOrder.contractBillcode");
    			return makeErrorReturn(SYS_CODE+".sendSaveOrder.contractBillcode", "保存异常"+ocContractDomain.getContractBillcode());
    		}
			// The return value of saveOrder is only checked for blank. The reply carries the bill
			// code that came in with the request.
			return makeSuccessReturn(ocContractDomain.getContractBillcode());
		} catch (ApiException e) {
			logger.error(SYS_CODE+".sendSaveOrder.e", e);
			return makeErrorReturn(SYS_CODE+".sendSaveOrder.e", e.getErrMsg()+"contractBillcode"+ocContractDomain.getContractBillcode());
		}catch (Exception e) {
			logger.error(SYS_CODE+".sendSaveOrder.e1", e);
			return makeErrorReturn(SYS_CODE+".sendSaveOrder.e1", e.getMessage()+"contractBillcode"+ocContractDomain.getContractBillcode());
		}
	}
	
	/**
	 * Prepares an order's goods for saving and wraps them in one package. On the first goods line,
	 * a blank order member is filled from that line. After that, any line with contractGoodsGtype
	 * "0" overrides the order member. For lines [gtype "1" member A, gtype "0" member B], the
	 * order ends with member B. The order's memberBcode is pushed down to every line.
	 */
	private void makeOcContractDomain(OcContractDomain ocContractDomain) {
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
    		}
			ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) 
					&& "0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}
			// The five amounts are zeroed when null because createpackgeByGoods sums them with
			// BigDecimal.add, which throws NullPointerException on a null argument.
			if(null==ocContractGoodsDomain.getGoodsNum()){
	    		ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
	    	}
	    	if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
	    		ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
	    	}
	    	if(null==ocContractGoodsDomain.getContractGoodsMoney()){
	    		ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
	    	}
	    	if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
	    		ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
	    	}
	    	if(null==ocContractGoodsDomain.getGoodsWeight()){
	    		ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
	    	}
		}
    	// All goods go into a single package, and the contract's package list is replaced by a
    	// list holding just that package.
    	OcPackageDomain ocPackageDomain = this.createpackgeByGoods(ocContractDomain);
    	ocPackageDomain.setContractGoodsList(ocContractDomain.getGoodsList());
		List<OcPackageDomain> packageList=new ArrayList<OcPackageDomain>();
		packageList.add(ocPackageDomain);
		ocContractDomain.setPackageList(packageList);
	}
	
	/**
	 * Builds the package for an order. It copies the contract's properties into a new package,
	 * silently ignoring a failed copy, then recomputes the totals from the goods lines. It returns
	 * null only for a null contract.
	 */
	private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain){
		if(ocContractDomain==null){
			return null;
		}
		OcPackageDomain ocPackageDomain=new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, ocContractDomain);
		} catch (Exception e) {
		}
		// The totals are reset to zero, so whatever the property copy put into them is discarded
		// before summing.
		ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
		ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
		ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
		ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
		ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
		if(null==ocPackageDomain.getGoodsNum()){
    		ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
    	}
    	if(null==ocPackageDomain.getGoodsWeight()){
    		ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
    	}
		if(null==ocPackageDomain.getGoodsMoney()){
    		ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
    	}
    	if(null==ocPackageDomain.getGoodsPmoney()){
    		ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
    	}
    	if(null==ocPackageDomain.getGoodsMoney()){
    		ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
    	}
    	if(null==ocPackageDomain.getPricesetRefrice()){
    		ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
    	}
    	// goodsInmoney is set from goodsMoney before goodsMoney grows, and both add the same
    	// Inmoney, so they stay equal. Lines with Inmoney 5 and 3 leave both at 5, then both at 8.
    	// goodsPmoney sums ContractGoodsMoney, and PricesetRefrice sums ContractGoodsPefinmoney.
    	for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));//商品个数
			ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));//总重量
			ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));//聚合金额
			ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));//单货包总金额包含聚合
			ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney())); //订单销售总金额合计
			ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
		}
		return ocPackageDomain;
	}

	

}
