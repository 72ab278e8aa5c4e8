/*
 * Sends member mileage operations to an external CRM and reads its replies: saveUpm locks miles
 * for an order, updateUpm confirms the deduction with status "Y", relieveUpm releases it with
 * status "N", saveSendRefund, saveSendFail and saveSendFailTG return miles, and getUpm queries the
 * member's mileage record. Each call reads the CRM URL, channel type and key from tenant settings,
 * turns the member code into a CRM customer id through an internal lookup, builds a fresh
 * Crmfacade, and treats the facade's error code as failure. Calls must come in order: saveUpm
 * stores the CRM approval code on the order as contractObillcode, and the later calls read it back
 * through getContractDomain when their input lacks it. The class keeps no instance state of its
 * own, and most methods report their outcome as the strings "success" or "error".
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.api.DataOutUpmService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.apim.Crmfacade;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.Order;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderInfo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.Transaction;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.TransactionInfo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.ApiCodeEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.ReturnEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.GetUpmRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.SaveSendRefundRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.SaveUpmRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.UpdateUpmRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetUpmResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveSendRefundResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveUpmResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.UpdateUpmResponse;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.data.domain.UmUserinfo;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.ext.data.util.WXXmlToMapUtil;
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

import org.springframework.stereotype.Service;

/**
 * CRM里程相关服务
 */
@Service("dataOutUpmService")
public class DataOutUpmServiceImpl extends DateBaseService implements DataOutUpmService {
	/**
	 * Prefix for this class's log messages, so its lines can be picked out of a shared log.
	 */
	private static final String SYS_CODE = "DataOutUpmServiceImpl";

	/**
	 * Locks the order's miles in the CRM and, on a full reply, saves the CRM approval code back to
	 * the order. It returns "error" for a null domain, a debug match, a facade error or a reply
	 * that lacks any nested level or code. A failed member or supplier lookup instead throws
	 * ApiException from getUser, so callers must expect both outcomes.
	 */
	@Override
	public String saveUpm(OcContractReDomain ocContractReDomain) {
		if (null == ocContractReDomain) {
			return "error";
		}
		// A missing or non-positive mileage amount is only logged here and processing goes on. A
		// null value throws a NullPointerException further down, where the scale is set.
		if(null == ocContractReDomain.getPricesetRefrice() || ocContractReDomain.getPricesetRefrice().compareTo(BigDecimal.ZERO) < 1){
			logger.error(SYS_CODE+".saveUpm.ocContractReDomain"+ JsonUtil.buildNonNullBinder().toJson(ocContractReDomain));
		}
		
		//调试判断
		String testFlag = getDdFalgSetting(ocContractReDomain.getTenantCode(), "testFlag", "testFlag", "");
		// Debug switch. When the tenant's "testFlag" setting is JSON with flag "true", a type of
		// "锁定" and this member's code, the lock is refused with "error" and the CRM is never
		// called. This lets one user's failure path be tested.
		if(StringUtils.isNotBlank(testFlag)){
			//获取锁定或者扣减是否调试 以及调试用户
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(testFlag, String.class, String.class);
			// The switch is on only when "flag" is exactly the lowercase string "true"; values
			// such as "TRUE" or "1" leave it off, and the CRM call goes ahead.
			if (StringUtils.isNotBlank(jsonToMap.get("flag")) && "true".equals(jsonToMap.get("flag"))){
				String userinfoCode = jsonToMap.get("userinfoCode");
				// getMemberBcode is dereferenced here, so it must not be null once the debug flag
				// is on.
				if(ocContractReDomain.getMemberBcode().equals(userinfoCode) && "锁定".equals(jsonToMap.get("type"))){
					logger.error(SYS_CODE+".saveUpm---调试锁定里程");
					return "error";
				}
			}
		}
		
		//获取商品数量
		BigDecimal goodsNum =BigDecimal.ZERO;
		List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
		// ListUtil guards both a null and an empty goods list, so neither reaches the loop and the
		// count stays at zero.
		if(ListUtil.isNotEmpty(goodsList)){
			for(OcContractGoodsDomain ocContractGoodsDomain : goodsList){
				// Lines whose goods type is "1" are left out of the quantity count. For example,
				// lines of 2, 3 and a type "1" line of 1 give a redeem number of 5.
				if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
					continue;
				}
				// Each counted line must carry a goods amount, because BigDecimal.add does not
				// accept null.
				goodsNum = goodsNum.add(ocContractGoodsDomain.getGoodsCamount());
			}
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key"+ocContractReDomain.getAppmanageIcode(), "key"+ocContractReDomain.getAppmanageIcode(), "");
		}
		// The lock endpoint is tenant-wide and has no per-app variant, unlike the channel type and
		// key.
		String saveUpmUrl = getDdFalgSetting(ocContractReDomain.getTenantCode(), "saveUpmUrl", "saveUpmUrl", "");

		// The buyer's member B code supplies the CRM customer id. This lookup throws rather than
		// returning "error" when the member cannot be found.
		UmUserinfo user = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberBcode());

		//供应商信息，取其企业码作为供应商码
		UmUserinfo supplier = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberCcode());
		// A new facade is built on every call from the URL and key just read, so no facade is
		// shared between calls or threads.
		Crmfacade apimfacade = new Crmfacade(saveUpmUrl, null,key);
		SaveUpmRequest saveUpmRequest = new SaveUpmRequest();
		List<OrderInfo> orderInfo = new ArrayList<OrderInfo>();
		saveUpmRequest.setChannelType(channelType);
		saveUpmRequest.setCustomerId(user.getUserinfoOcode());
		// Miles are sent to the CRM as whole numbers: the scale is cut to 0 with ROUND_DOWN, never
		// rounded up, so 1234.9 becomes "1234" and 0.7 becomes "0". The same string goes into both
		// the request total and the single order line, so the two always agree.
		String pricesetRefrice = String.valueOf(ocContractReDomain.getPricesetRefrice().setScale(0, BigDecimal.ROUND_DOWN));
		saveUpmRequest.setTotalRedeemMiles(pricesetRefrice);
		// A blank order remark falls back to the fixed lock description, so the CRM always
		// receives a non-empty description.
		saveUpmRequest.setRedeemDescription(StringUtils.isBlank(ocContractReDomain.getContractRemark())?"锁定里程":ocContractReDomain.getContractRemark());
		Order order = new Order();
		// String.valueOf turns a null money value into the text "null" rather than failing, and
		// the same holds for the bill code on the next line.
		order.setAddtionalInfo(String.valueOf(ocContractReDomain.getDataBmoney()));
		order.setOrderNumber(String.valueOf(ocContractReDomain.getContractBillcode()));
		order.setRedeemMiles(pricesetRefrice);
		// The summed quantity is cut to a whole number the same way, so 2.5 becomes "2". An empty
		// or missing goods list sends "0".
		order.setRedeemNumber(String.valueOf(goodsNum.setScale(0, BigDecimal.ROUND_DOWN)));
		// The supplier's corporate code, not its user code, identifies the supplier line to the
		// CRM.
		order.setSupplierCode(supplier.getUserinfoCorp());
		OrderInfo info = new OrderInfo();
		info.setOrder(order);
		orderInfo.add(info);
		saveUpmRequest.setOrderInfo(orderInfo);

		long startTime = System.currentTimeMillis();
		// The call is timed so the CRM latency for this bill code can be seen in the log.
		SaveUpmResponse execute = apimfacade.execute(saveUpmRequest);
		long endTime = System.currentTimeMillis();

		logger.error(SYS_CODE+".saveUpm.crm锁定里程耗时->"+ocContractReDomain.getContractBillcode()+":time->",(endTime-startTime));
		// The raw body is logged before any check, so the content of a failed or malformed reply
		// is still recorded.
		logger.error(SYS_CODE+".saveUpm.锁定里程body==>code:"+ocContractReDomain.getContractBillcode()+"-->", execute.getBody());
		// An error code from the facade means the call itself failed. In that case the XML body is
		// not parsed.
		if(ReturnEnums.error.getErrCode().equals(execute.getErrorCode())){
            logger.error(SYS_CODE+".saveUpm.body----------------" + execute.getBody());
		    return "error";
        }
        // The reply is walked as Response, then OrderInfo, then Order. A missing or empty level at
        // any step ends the call with "error" before any order is updated.
        Map<String, Object> body = WXXmlToMapUtil.multilayerXmlToMap(execute.getBody());
        Map<String, Object> response = (Map<String, Object>) body.get("Response");
        if(MapUtil.isEmpty(response)){
            logger.error(SYS_CODE+".saveUpm.respone is null" , body);
            return "error";
        }
        Map<String, Object> orderInfoResult = (Map<String, Object>) response.get("OrderInfo");
        if(MapUtil.isEmpty(orderInfoResult)){
            logger.error(SYS_CODE+".saveUpm.orderInfoResult is null" , response);
            return "error";
        }
        Map<String, Object> orderResult = (Map<String, Object>) orderInfoResult.get("Order");
        if(MapUtil.isEmpty(orderResult)){
            logger.error(SYS_CODE+".saveUpm.orderResult is null" , orderResult);
            return "error";
        }
        // Both values are read as strings from the innermost Order element of the reply.
        String orderNumber = (String) orderResult.get("OrderNumber");
        String approvalCode = (String) orderResult.get("ApprovalCode");

        // Both the CRM order number and the approval code are needed. Without the approval code,
        // later deduct, release and refund calls cannot name the transaction.
        if(StringUtils.isBlank(orderNumber) || StringUtils.isBlank(approvalCode)){
            logger.error(SYS_CODE+".saveUpm.=====",orderNumber +"=="+ approvalCode);
            return "error";
        }
        //将第三方订单号更新
        updateOrderObillcode(ocContractReDomain.getContractBillcode(), approvalCode, orderNumber, ocContractReDomain.getTenantCode());
        return "success";
	}

	/**
	 * This only writes when the bill code, tenant and third-party code are all present; otherwise
	 * it returns without a call. contractNbillcode is accepted but is not part of the request.
	 */
	protected void updateOrderObillcode(String contractBillcode, String contractObillcode, String contractNbillcode, String tenantCode) {
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)
		 || StringUtils.isBlank(contractObillcode)){
			return;
		}
		// Internal API that writes the third-party code onto the stored order, keyed by bill code
		// and tenant.
		String apiCode="oc.contract.updateContractContractNbillcodeCrm";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractBillcode",contractBillcode);
		paramMap.put("contractObillcode",contractObillcode);
		paramMap.put("tenantCode",tenantCode);
		// The result of the internal call is only logged.
		String s = (String) internalInvoke(apiCode, paramMap);
		logger.error(SYS_CODE+".updateOrderObillcode." + s, paramMap.toString());
	}

	/**
	 * 根据会员编码获取crm需要的会员信息
	 * @param tenantCode
	 * @param userinfoCode
	 */
	private UmUserinfo getUser(String tenantCode, String userinfoCode){
		//获取会员信息
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		// This is the same user lookup that getUpm makes. A blank reply or a reply that parses to
		// null both throw ApiException, so this method never returns null, and callers may
		// dereference the result directly.
		String userinfoStr = (String) internalInvoke(ApiCodeEnums.getUserinfoByUserCode.getApiCode(), paramMap);
		if(StringUtils.isBlank(userinfoStr)){
			throw new ApiException("会员信息为NULL");
		}
		//转为CRM的会员信息
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
		if(null == umUserinfo){
			throw new ApiException("umUserinfo is NULL");
		}
		return umUserinfo;
	}

	/**
	 * Confirms the deduction of miles that saveUpm locked, sending the approval code and bill code
	 * as one transaction with status "Y". Only the facade's error code decides the result; unlike
	 * saveUpm, the reply body is not parsed. It returns "error" for a null domain, a debug match,
	 * codes still missing after the reload, or a facade error.
	 */
	@Override
	public String updateUpm(OcContractReDomain ocContractReDomain) {
		if(null == ocContractReDomain){
			logger.error("updateUpm --ocContractReDomain is null");
			return "error";
		}
		//调试判断
		String testFlag = getDdFalgSetting(ocContractReDomain.getTenantCode(), "testFlag", "testFlag", "");
		if(StringUtils.isNotBlank(testFlag)){
			//获取锁定或者扣减是否调试 以及调试用户
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(testFlag, String.class, String.class);
			if (StringUtils.isNotBlank(jsonToMap.get("flag")) && "true".equals(jsonToMap.get("flag"))){
				String userinfoCode = jsonToMap.get("userinfoCode");
				// The debug switch matches type "扣减" here, so "锁定" only affects saveUpm.
				if(ocContractReDomain.getMemberBcode().equals(userinfoCode) && "扣减".equals(jsonToMap.get("type"))){
					logger.error(SYS_CODE+".saveUpm---调试扣减里程");
					return "error";
				}
			}
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key"+ocContractReDomain.getAppmanageIcode(), "key"+ocContractReDomain.getAppmanageIcode(), "");
		}
		String updateUpmUrl = getDdFalgSetting(ocContractReDomain.getTenantCode(), "updateUpmUrl", "updateUpmUrl", "");
		getDdFalgSetting(ocContractReDomain.getTenantCode(), "supplierCode", "supplierCode", "");
		UmUserinfo user = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberBcode());
		// The mileage is read from the caller's domain before it may be replaced below. A reloaded
		// order therefore does not change the miles sent.
		String pricesetRefrice = String.valueOf(ocContractReDomain.getPricesetRefrice().setScale(0, BigDecimal.ROUND_DOWN));
		// The bill code and approval code are reloaded from the order service when either one is
		// missing. If they are still blank after the reload, the call stops with "error". The
		// reload keeps the caller's bill code as its lookup key.
		if(StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			// The reload replaces the whole domain object. Channel, key, customer id and miles
			// were already taken from the caller's object, so only the two codes in the
			// transaction come from the stored order.
			ocContractReDomain = getContractDomain(ocContractReDomain.getContractBillcode(),ocContractReDomain.getTenantCode());
		}
		
		if(null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			logger.error(SYS_CODE+".updateUpm 第三方订单号不存在============error");
			logger.error(SYS_CODE+".updateUpm.getContractDomain = ",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			return "error";
		}

		Crmfacade apimfacade = new Crmfacade(updateUpmUrl, null,key);
		UpdateUpmRequest updateUpmRequest = new UpdateUpmRequest();
		List<TransactionInfo> transactionInfo = new ArrayList<TransactionInfo>();
		updateUpmRequest.setChannelType(channelType);
		updateUpmRequest.setCustomerId(user.getUserinfoOcode());
		updateUpmRequest.setTotalRedeemMiles(pricesetRefrice);
		// "Y" confirms the deduction. relieveUpm sends the same request with "N".
		updateUpmRequest.setStatus("Y");
		Transaction transaction =  new Transaction();
		// Both codes were checked as non-blank just above, so String.valueOf here only restates
		// them as text.
		transaction.setApprovalCode(String.valueOf(ocContractReDomain.getContractObillcode()));
		transaction.setOrderNumber(String.valueOf(ocContractReDomain.getContractBillcode()));
		transaction.setRedeemMiles(pricesetRefrice);
		TransactionInfo info = new TransactionInfo();
		info.setTransaction(transaction);
		transactionInfo.add(info);
		JsonUtil.buildNormalBinder().toJson(transactionInfo);

		updateUpmRequest.setTransactionInfo(transactionInfo);

		long startTime = System.currentTimeMillis();
		// The CRM call is the last step, so a failure leaves nothing to undo on this side.
		UpdateUpmResponse execution = apimfacade.execute(updateUpmRequest);
		long endTime = System.currentTimeMillis();
		logger.error(SYS_CODE+".updateUpm.crm扣减里程耗时->"+ocContractReDomain.getContractBillcode()+"time->",(endTime-startTime));

		logger.error(SYS_CODE+".updateUpm.扣减里程body==>"+ocContractReDomain.getContractBillcode()+"->", execution.getBody());
		// Any other error code, including a missing one, counts as "success", because only the
		// facade's error code is compared.
		if(ReturnEnums.error.getErrCode().equals(execution.getErrorCode())){
            logger.error(SYS_CODE+".updateUpm.error", JsonUtil.buildNonNullBinder().toJson(execution.getBody()));
		    return "error";
        }
		return "success";
	}

	/**
	 * Returns miles for a refund. The amount is summed from the refund's goods lines, the approval
	 * code is read from the stored order, and the result is sent without delay flag. It returns
	 * "error" for a null refund, an empty goods list, a missing order or a facade error, and
	 * "success" when the total is zero.
	 */
	@Override
	public String saveSendRefund(OcRefundReDomain ocRefundReDomain) {
		if(null == ocRefundReDomain){
			logger.error("saveSendRefund-- ocRefundReDomain is null");
			return "error";
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocRefundReDomain.getTenantCode(), "channelType"+ocRefundReDomain.getAppmanageIcode(), "channelType"+ocRefundReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocRefundReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocRefundReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocRefundReDomain.getTenantCode(), "key"+ocRefundReDomain.getAppmanageIcode(), "key"+ocRefundReDomain.getAppmanageIcode(), "");
		}
		String saveSendRefundUrl = getDdFalgSetting(ocRefundReDomain.getTenantCode(), "saveSendRefundUrl", "saveSendRefundUrl", "");

		UmUserinfo user = getUser(ocRefundReDomain.getTenantCode(), ocRefundReDomain.getMemberBcode());

		//获取退款里程
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsDomainList();
		// An empty or missing goods list counts as an error. A list whose lines are all skipped
		// instead reaches the zero check below and returns "success".
		if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
			logger.error(SYS_CODE+"saveSendRefund.ocRefundGoodsDomainList is null");
			return "error";
		}
		//退款里程
		BigDecimal refundMiles =BigDecimal.ZERO;
		//退款金额
		BigDecimal refundMoney = BigDecimal.ZERO;
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
			// Lines without a mileage price are skipped, and so are type "1" lines.
			if(null == ocRefundGoodsDomain.getPricesetRefrice()){
				continue;
			}
			if("1".equals(ocRefundGoodsDomain.getContractGoodsGtype())){
				logger.error(SYS_CODE+"saveSendRefund.赠品无法退款------");
				continue;
			}
			
			// For pricing type "3" with a positive refund price, that price is used. Otherwise the
			// mileage price is used. For example, lines of 2 × 150.5 and 1 × 99 give 400.5, which
			// is sent as "400". Each line needs a refund quantity.
			if(null != ocRefundGoodsDomain.getRefundGoodsPrice() 
					&& ocRefundGoodsDomain.getRefundGoodsPrice().compareTo(BigDecimal.ZERO)>0
					&&"3".equals(ocRefundGoodsDomain.getPricesetType())){
				refundMoney = ocRefundGoodsDomain.getRefundGoodsNum().multiply(ocRefundGoodsDomain.getRefundGoodsPrice());
			}else{
				refundMoney = ocRefundGoodsDomain.getRefundGoodsNum().multiply(ocRefundGoodsDomain.getPricesetRefrice());
			}
			// refundMoney holds only the current line's product; refundMiles carries the running
			// total across lines.
			refundMiles = refundMiles.add(refundMoney);
		}
		//退款里程为0，无需退还
		int compareTo = refundMiles.compareTo(BigDecimal.ZERO);
		// When the total is zero, for instance because every line was skipped, "success" is
		// returned without calling the CRM. A negative total is still sent.
		if(compareTo == 0){
			logger.error(SYS_CODE+"saveSendRefund.-------------》退款里程为0++"+ ocRefundReDomain.getRefundCode());
			return "success";
		}


		//查询订单以获取第三方订单号
		String contractBillcode = ocRefundReDomain.getContractBillcode();
		// The approval code comes from the stored order, not from the refund, because only
		// saveUpm's update records it.
		OcContractReDomain ocContractReDomain = getContractDomain(contractBillcode, ocRefundReDomain.getTenantCode());
		if(null == ocContractReDomain){
			logger.error(SYS_CODE+"saveSendRefund.-------------》退款订单不存在"+ ocRefundReDomain.getRefundCode());
			return "error";
		}
		Crmfacade apimfacade = new Crmfacade(saveSendRefundUrl, null,key);
		SaveSendRefundRequest saveSendRefundRequest = new SaveSendRefundRequest();
		saveSendRefundRequest.setChannelType(channelType);
		saveSendRefundRequest.setCustomerId(user.getUserinfoOcode());
		saveSendRefundRequest.setApprovalCode(ocContractReDomain.getContractObillcode());
		// The order number is the refund's own bill code, the same code used above to look up the
		// stored order.
		saveSendRefundRequest.setOrderNumber(ocRefundReDomain.getContractBillcode());
		// ROUND_DOWN cuts toward zero, so 400.5 is sent as "400" and a negative total of -2.7 is
		// sent as "-2".
		saveSendRefundRequest.setRefundMiles(String.valueOf(refundMiles.setScale(0, BigDecimal.ROUND_DOWN)));
		saveSendRefundRequest.setVoluntaryStatus("Y");
		// A blank refund explanation falls back to the fixed order-refund description.
		saveSendRefundRequest.setRefundDescription(StringUtils.isBlank(ocRefundReDomain.getRefundEx())?"订单退款":ocRefundReDomain.getRefundEx());


		long startTime = System.currentTimeMillis();
		SaveSendRefundResponse executive = apimfacade.execute(saveSendRefundRequest);
		long endTime = System.currentTimeMillis();

		logger.error(SYS_CODE+"saveSendRefund.crm退款里程耗时->"+ ocRefundReDomain.getRefundCode()+"time->",(endTime-startTime));

		logger.error(SYS_CODE+"saveSendRefund.退款里程body==>"+ ocRefundReDomain.getRefundCode()+"->", executive.getBody());
		if(ReturnEnums.error.getErrCode().equals(executive.getErrorCode())){
            logger.error(SYS_CODE+"saveSendRefund.saveSendRefund  error-" ,executive.getBody());
		    return "error";
        }
		return "success";
	}

	/**
	 * Returns the whole order's miles without delay, using the same refund endpoint as
	 * saveSendRefund but taking the amount from the order, not from goods lines. It returns
	 * "error" for a null domain, codes still missing after the reload, or a facade error. A failed
	 * member lookup throws ApiException.
	 */
	@Override
	public String saveSendFail(OcContractReDomain ocContractReDomain) {
		if(null == ocContractReDomain){
			logger.error("saveSendFail-- ocContractReDomain is null");
			return "error";
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key"+ocContractReDomain.getAppmanageIcode(), "key"+ocContractReDomain.getAppmanageIcode(), "");
		
		}
		// The same "saveSendRefundUrl" setting as the goods refund; only the amount source, the
		// delay flag and the description differ.
		String saveSendRefundUrl = getDdFalgSetting(ocContractReDomain.getTenantCode(), "saveSendRefundUrl", "saveSendRefundUrl", "");
		getDdFalgSetting(ocContractReDomain.getTenantCode(), "supplierCode", "supplierCode", "");
		UmUserinfo user = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberBcode());
		// The codes are reloaded from the stored order keyed by the caller's bill code, following
		// the same rule as updateUpm.
		if(StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			ocContractReDomain = getContractDomain(ocContractReDomain.getContractBillcode(),ocContractReDomain.getTenantCode());
		}
		if(null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			logger.error(SYS_CODE+".saveSendFail 第三方订单号不存在============error");
			logger.error(SYS_CODE+".saveSendFail.getContractDomain = ",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			return "error";
		}
		// The miles are read after the possible reload, so a reloaded order supplies both the
		// codes and the amount sent. The customer id was already resolved from the caller's member
		// code before that.
		Crmfacade apimfacade = new Crmfacade(saveSendRefundUrl, null,key);
		SaveSendRefundRequest saveSendRefundRequest = new SaveSendRefundRequest();
		saveSendRefundRequest.setChannelType(channelType);
		saveSendRefundRequest.setCustomerId(user.getUserinfoOcode());
		saveSendRefundRequest.setApprovalCode(ocContractReDomain.getContractObillcode());
		saveSendRefundRequest.setOrderNumber(ocContractReDomain.getContractBillcode());
		// The full order mileage is used here, not a per-goods sum, and it is truncated like the
		// other amounts.
		saveSendRefundRequest.setRefundMiles(String.valueOf(ocContractReDomain.getPricesetRefrice().setScale(0, BigDecimal.ROUND_DOWN)));
		saveSendRefundRequest.setVoluntaryStatus("Y");
		//立即退还里程
		saveSendRefundRequest.setNoDelayFlag("Y");
		saveSendRefundRequest.setRefundDescription("发券失败退还里程");

		long startTime = System.currentTimeMillis();
		SaveSendRefundResponse executive = apimfacade.execute(saveSendRefundRequest);
		long endTime = System.currentTimeMillis();

		logger.error(SYS_CODE+"saveSendFail.crm发券失败退还里程耗时->"+ ocContractReDomain.getContractBillcode()+"time->",(endTime-startTime));

		logger.error(SYS_CODE+"saveSendFail.发券失败退还里程body==>"+ ocContractReDomain.getContractBillcode()+"->", executive.getBody());
		// As in the other calls, only the facade's error code is checked; the reply body is logged
		// but never parsed.
		if(ReturnEnums.error.getErrCode().equals(executive.getErrorCode())){
            logger.error(SYS_CODE+"saveSendFail.saveSendFail  error-" ,executive.getBody());
		    return "error";
        }
		return "success";

	}
	/**
	 * This is the same as saveSendFail, except for the description used when a group purchase is
	 * cancelled.
	 */
	public String saveSendFailTG(OcContractReDomain ocContractReDomain) {
		if(null == ocContractReDomain){
			logger.error("saveSendFailTG-- ocContractReDomain is null");
			return "error";
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key"+ocContractReDomain.getAppmanageIcode(), "key"+ocContractReDomain.getAppmanageIcode(), "");
		
		}
		String saveSendRefundUrl = getDdFalgSetting(ocContractReDomain.getTenantCode(), "saveSendRefundUrl", "saveSendRefundUrl", "");
		getDdFalgSetting(ocContractReDomain.getTenantCode(), "supplierCode", "supplierCode", "");
		// The member is looked up before the reload, so a reloaded order never changes the
		// customer id that is sent.
		UmUserinfo user = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberBcode());
		if(StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			ocContractReDomain = getContractDomain(ocContractReDomain.getContractBillcode(),ocContractReDomain.getTenantCode());
		}
		if(null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractBillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractObillcode())){
			logger.error(SYS_CODE+".saveSendFailTG 第三方订单号不存在============error");
			logger.error(SYS_CODE+".saveSendFailTG.getContractDomain = ",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			return "error";
		}
		Crmfacade apimfacade = new Crmfacade(saveSendRefundUrl, null,key);
		SaveSendRefundRequest saveSendRefundRequest = new SaveSendRefundRequest();
		saveSendRefundRequest.setChannelType(channelType);
		saveSendRefundRequest.setCustomerId(user.getUserinfoOcode());
		saveSendRefundRequest.setApprovalCode(ocContractReDomain.getContractObillcode());
		saveSendRefundRequest.setOrderNumber(ocContractReDomain.getContractBillcode());
		// As in saveSendFail, this amount is read after the possible reload and is cut to a whole
		// number toward zero.
		saveSendRefundRequest.setRefundMiles(String.valueOf(ocContractReDomain.getPricesetRefrice().setScale(0, BigDecimal.ROUND_DOWN)));
		saveSendRefundRequest.setVoluntaryStatus("Y");
		//立即退还里程
		saveSendRefundRequest.setNoDelayFlag("Y");
		
		// Only this fixed description separates a cancelled group purchase from a failed issue in
		// the CRM.
		saveSendRefundRequest.setRefundDescription("团购取消退还里程");

		long startTime = System.currentTimeMillis();
		SaveSendRefundResponse executive = apimfacade.execute(saveSendRefundRequest);
		long endTime = System.currentTimeMillis();

		logger.error(SYS_CODE+"saveSendFailTG.crm团购取消退还里程耗时->"+ ocContractReDomain.getContractBillcode()+"time->",(endTime-startTime));

		logger.error(SYS_CODE+"saveSendFailTG.团购取消退还里程body==>"+ ocContractReDomain.getContractBillcode()+"->", executive.getBody());
		// A facade error is logged with the reply body and reported as "error"; any other result
		// is "success".
		if(ReturnEnums.error.getErrCode().equals(executive.getErrorCode())){
            logger.error(SYS_CODE+"saveSendFailTG.saveSendFail  error-" ,executive.getBody());
		    return "error";
        }
		return "success";

	}

	/**
	 * 查询订单信息（含第三方订单号）
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
	private OcContractReDomain getContractDomain(String contractBillcode, String tenantCode){
		// Internal API that returns an order, including its third-party code, by bill code.
		String apiCode = "oc.contract.getContractByCode";
		HashMap<String, Object> param = new HashMap<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		// The lookup keys travel as one JSON string under "map", not as separate parameters.
		param.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
		String OcContractReDomainStr = (String) internalInvoke(apiCode, param);
		// Callers treat a null result as a missing order, and updateUpm, relieveUpm and the fail
		// refunds also recheck both codes on it.
		OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(OcContractReDomainStr, OcContractReDomain.class);
		return ocContractReDomain;
	}

	/**
	 * Standalone manual call to the refund endpoint with fixed sample values. It runs outside the
	 * Spring context and prints the facade response as JSON.
	 */
	public static void main(String[] args) {
		Crmfacade apimfacade = new Crmfacade("http://crm-test.example:8080/CRM_API/api/Account/RedeemRefundForSupplierProduct", null,"YOUR_KEY");

		/**
		 * 退还里程
		 */

		SaveSendRefundRequest saveSendRefundRequest = new SaveSendRefundRequest();
		saveSendRefundRequest.setChannelType("DJZKJ");
		saveSendRefundRequest.setCustomerId("00000001");
		saveSendRefundRequest.setApprovalCode("87601511121301");
		saveSendRefundRequest.setOrderNumber("S2005113001");
		saveSendRefundRequest.setRefundMiles("1000");
		saveSendRefundRequest.setVoluntaryStatus("Y");
		saveSendRefundRequest.setRefundDescription("商品损坏");
		SaveSendRefundResponse executive = apimfacade.execute(saveSendRefundRequest);
		System.out.println(JsonUtil.buildNormalBinder().toJson(executive));
	}

	/**
	 * Queries a member's mileage record and returns the reply's ResultMsg map. Callers can
	 * recognise a failure by an "errorMessage" key in the returned map. It returns null for an
	 * empty map or a blank tenant, and throws ApiException when the user lookup fails or no
	 * customer id can be found.
	 */
	@Override
	public Map<String, Object> getUpm(Map<String, Object> map) {
		// start is reset before the CRM call, start2 times the whole method and start3 times the
		// facade call alone.
		long start = System.currentTimeMillis() ;
		long start2 = System.currentTimeMillis() ;

		if(MapUtil.isEmpty(map)){
			return null;
		}
		String tenantCode = (String) map.get("tenantCode");
		if(StringUtils.isBlank(tenantCode)){
			logger.error("tenantCode is null");
			return null;
		}
		// Only the tenant-wide channel type and key are used here, with no per-application lookup.
		String channelType = getDdFalgSetting(tenantCode, "channelType", "channelType", "");
		String key = getDdFalgSetting(tenantCode, "key", "key", "");
		String getUpmUrl = getDdFalgSetting(tenantCode, "getUpmUrl", "getUpmUrl", "");
		// When a user code is given, the whole input map is passed to the user lookup, and the
		// resulting id is written back into the caller's map as "customerId". Otherwise the caller
		// must supply "customerId" directly.
		if(null != map.get("userinfoCode")){
			// The whole input map, not just the user code and tenant, is sent as the lookup's
			// parameters.
			String userinfoStr = (String) internalInvoke(ApiCodeEnums.getUserinfoByUserCode.getApiCode(), map);
			logger.error(SYS_CODE+".getUpm.userinfoStr" ,(System.currentTimeMillis() - start));
			if(StringUtils.isBlank(userinfoStr)){
				throw new ApiException("会员信息为空", map.toString());
			}
			UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
			if(null == umUserinfo){
				throw new ApiException("umUserinfo is NULL");
			}
			// The caller's map is changed in place, so the same map used again will carry this
			// customer id.
			map.put("customerId", umUserinfo.getUserinfoOcode());
		}
		if(null == map.get("customerId")){
			throw new ApiException("会员id为空", map.toString());
		}
		
		start = System.currentTimeMillis() ;
		Crmfacade apimfacade = new Crmfacade(getUpmUrl, null,key);
		GetUpmRequest getUpmRequest = new GetUpmRequest();
		getUpmRequest.setChannelType(channelType);
		// The cast needs "customerId" to be a String when the caller supplies it directly.
		getUpmRequest.setCustomerId((String) map.get("customerId"));

		long start3 = System.currentTimeMillis() ;
		GetUpmResponse executget = apimfacade.execute(getUpmRequest);
		logger.error(SYS_CODE+".getUpm.execute==>",(System.currentTimeMillis() - start3));

		// On a facade error, only the facade's message is returned under "errorMessage"; the CRM
		// body is not parsed.
		if(ReturnEnums.error.getErrCode().equals(executget.getErrorCode())){
		    logger.error(SYS_CODE+"getUpm.GetUpmResponse.execute" + JsonUtil.buildNormalBinder().toJson(executget));
            Map<String, Object> result = new HashMap<>();
            result.put("errorMessage",executget.getMsg());
		    return result;
        }
        Map<String, Object> body = WXXmlToMapUtil.multilayerXmlToMap(executget.getBody());
		if(MapUtil.isEmpty(body)){
            Map<String, Object> result = new HashMap<>();
            result.put("errorMessage", "查询无结果");
            return result;
        }
		Map<String, Object> response = (Map<String, Object>) body.get("Response");
        if(MapUtil.isEmpty(response)){
            Map<String, Object> result = new HashMap<>();
            result.put("errorMessage", "Response查询无结果");
            return result;
        }

        // The three empty checks return distinct messages, so the returned text shows which level
        // of the reply was missing.
        Map<String, Object> resultMsg = (Map<String, Object>) response.get("ResultMsg");
        if(MapUtil.isEmpty(resultMsg)){
            Map<String, Object> result = new HashMap<>();
            result.put("errorMessage", "resultMsg查询无结果");
            return result;
        }
        logger.error(SYS_CODE+".getUpm.end" ,(System.currentTimeMillis() - start2));
		// The parsed ResultMsg map goes back to the caller unchanged, with whatever keys the CRM
		// sent.
		return resultMsg;
	}

	/**
	 * Releases miles that saveUpm locked, sending the same transaction as updateUpm but with
	 * status "N". This path has no debug switch, and a facade error returns "error" without a
	 * separate error log.
	 */
	@Override
	public String relieveUpm(OcContractReDomain ocContractReDomain) {
		if(null == ocContractReDomain){
			return "error";
		}
		//根据渠道号获取渠道类型，未配置时取默认配置
		String channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "channelType"+ocContractReDomain.getAppmanageIcode(), "");
		String key = null;
		if(StringUtils.isBlank(channelType)){
			channelType = getDdFalgSetting(ocContractReDomain.getTenantCode(), "channelType", "channelType", "");
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key", "key", "");
		}else{
			key = getDdFalgSetting(ocContractReDomain.getTenantCode(), "key"+ocContractReDomain.getAppmanageIcode(), "key"+ocContractReDomain.getAppmanageIcode(), "");
		
		}
		String updateUpmUrl = getDdFalgSetting(ocContractReDomain.getTenantCode(), "updateUpmUrl", "updateUpmUrl", "");
		getDdFalgSetting(ocContractReDomain.getTenantCode(), "supplierCode", "supplierCode", "");
		//根据会员编码查询会员
		UmUserinfo user = getUser(ocContractReDomain.getTenantCode(), ocContractReDomain.getMemberBcode());
		// As in updateUpm, the miles come from the caller's object before any reload, so a
		// reloaded order changes only the codes sent.
		String pricesetRefrice = String.valueOf(ocContractReDomain.getPricesetRefrice().setScale(0, BigDecimal.ROUND_DOWN));
		if(StringUtils.isBlank(ocContractReDomain.getContractObillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractBillcode())){
			ocContractReDomain = getContractDomain(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode());
		}
		
		if(null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractObillcode())
				||StringUtils.isBlank(ocContractReDomain.getContractBillcode())){
			logger.error(SYS_CODE+".relieveUpm.无第三方订单号====");
			logger.error(SYS_CODE+".relieveUpm.getContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			return "error";
		}
		Crmfacade apimfacade = new Crmfacade(updateUpmUrl, null,key);
		UpdateUpmRequest updateUpmRequest = new UpdateUpmRequest();
		List<TransactionInfo> transactionInfo = new ArrayList<TransactionInfo>();
		updateUpmRequest.setChannelType(channelType);
		updateUpmRequest.setCustomerId(user.getUserinfoOcode());
		updateUpmRequest.setTotalRedeemMiles(pricesetRefrice);
		// "N" is the only difference from the deduction request built in updateUpm.
		updateUpmRequest.setStatus("N");
		Transaction transaction =  new Transaction();
		transaction.setApprovalCode(String.valueOf(ocContractReDomain.getContractObillcode()));
		transaction.setOrderNumber(String.valueOf(ocContractReDomain.getContractBillcode()));
		transaction.setRedeemMiles(pricesetRefrice);
		TransactionInfo info = new TransactionInfo();
		info.setTransaction(transaction);
		transactionInfo.add(info);
		JsonUtil.buildNormalBinder().toJson(transactionInfo);

		updateUpmRequest.setTransactionInfo(transactionInfo);

		long startTime = System.currentTimeMillis();
		UpdateUpmResponse execution = apimfacade.execute(updateUpmRequest);
		long endTime = System.currentTimeMillis();
		logger.error(SYS_CODE+".relieveUpm.crm释放里程耗时->"+ ocContractReDomain.getContractBillcode()+"time->",(endTime-startTime));

		logger.error(SYS_CODE+".relieveUpm.释放里程body==>"+ ocContractReDomain.getContractBillcode()+"->", execution.getBody());
		// No reply body parsing is done; only the facade's error code separates "error" from
		// "success".
		if(ReturnEnums.error.getErrCode().equals(execution.getErrorCode())){
			return "error";
		}
		return "success";
	}


    /**
     * 获取接口地址
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    private String getUrl(String userinfoCode, String tenantCode) {
        // A blank tenant or user code returns null without a cache read.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        // The cache field has the form "tenant-user-", with a trailing dash. For example, "T1" and
        // "U9" give "T1-U9-".
        String field = tenantCode.concat("-").concat(userinfoCode).concat("-");
        // The value is read from the shared "DdFalgSetting-key" cache map under the composed
        // field, and null or blank values pass straight through to the caller.
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        logger.error(SYS_CODE+".getUrl",tenantCode+"="+userinfoCode+"="+value);
        return value;
    }
    
	/**
	 * Waits for the configured number of milliseconds and logs how long the wait took, so the
	 * caller can observe its own timeout behaviour. It always returns "success" once the wait
	 * ends.
	 */
	@Override
	public String testUpm() {
		long startTime = System.currentTimeMillis();
		
		//单位毫秒
		String testTimeOut = getDdFalgSetting("00000000", "testTimeOut", "testTimeOut", "");
		try {
			Thread.sleep(Long.valueOf(testTimeOut));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		long endTime = System.currentTimeMillis();
		logger.error(SYS_CODE+".testUpm.crm测试超时时间->",endTime-startTime);
		return "success";
	}

}
