/*
 * Forwards contract, order-cancel and return orders to a warehouse gateway over HTTP, and takes in
 * batches of shipment, refund-receipt and one-click-delivery records as JSON strings. Each sender
 * method rejects a null argument and runs a private check method that returns a semicolon-joined
 * list of missing-field messages. It then builds a request with a fixed API method name, executes
 * it through HttpFormfacade and wraps the outcome with JbsUtils.getSuccessMap or getErrorMap. Two
 * of the check methods also call an internal user-info query through the router and overwrite the
 * member B code on the domain object, and this runs before setDataBody, so the replaced code is
 * what gets sent. The batch methods parse the JSON into a list, validate item by item and stop at
 * the first invalid item.
 */
package com.talvibex.laser.service.wms.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.domain.OcContractDomain;
import com.talvibex.laser.service.wms.domain.OcRefundDomain;
import com.talvibex.laser.service.wms.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.wms.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.wms.facade.http.HttpFormfacade;
import com.talvibex.laser.service.wms.facade.request.JbsWmsCancelShipmentRequest;
import com.talvibex.laser.service.wms.facade.request.JbsWmsChargebackRequest;
import com.talvibex.laser.service.wms.facade.request.JbsWmsContractECRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.wms.service.ContractService;
import com.talvibex.laser.service.wms.utils.JbsUtils;
import com.talvibex.laser.service.wms.utils.ParamsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统服务(合同接口)
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

	/**
	 * Tag passed as the first argument to every logger call in this class.
	 */
	private String SYS_CODE = "jbsWms.SendDataServiceImpl";
	/**
	 * Fixed tenant code used as the tenant filter in user-info lookups and stamped onto each
	 * parsed shipment and refund record.
	 */
	private static final String TENANT_CODE = "2019071800001392";

	private String SUCCESS = "success";
	private String FAIL = "fail";
	/**
	 * Router API code for the user-info page query made by checkContract and checkocRefundDomain.
	 */
	String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";
	String saveSgSendgoodsApiCode = "sg.sendgoods.saveSgSendgoods";


	/**
	 * Returns a JSON result string rather than throwing. A null or empty argument, a failed check,
	 * a missing or unsuccessful response and any exception inside the try each give an error map.
	 * Only a response whose getSuccess is true gives a success map, and that map holds the whole
	 * response as JSON.
	 */
	@Override
	public String sendContractEC(OcContractDomain ocContractDomain)throws IOException{
		// Checked outside the try block because the catch handler reads
		// ocContractDomain.getContractBillcode().
		if(EmptyUtil.isEmpty(ocContractDomain) ){
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}

		logger.error(SYS_CODE + ".sendContractEC", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

		// Declared outside the try so the catch block can log whatever response was received; it
		// stays null if the failure happens before or inside execute.
		JbsWmsPurInWhNoticeResponse execute=null;
		try {
			// Besides validating, this may replace the member B code with a looked-up value, which
			// then goes out in the request body set below.
			String msg = checkContract(ocContractDomain);
			if(StringUtils.isNotBlank(msg)) {
				// The contract bill code is passed as the error detail so the caller can tell
				// which contract was rejected.
				return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));
			}

			String url = "http://wms-gateway.example/open/edi/qimen";
			// A new facade is built on each call, with the gateway address written inline; the
			// same address appears in all three sender methods.
			HttpFormfacade httpFormfacade=new HttpFormfacade(url);
			JbsWmsContractECRequest jbsWmsContractECRequest = new JbsWmsContractECRequest();
			jbsWmsContractECRequest.setApiMethodName("swift.ec.order.create");
			jbsWmsContractECRequest.setDataBody(ocContractDomain);
			execute=httpFormfacade.execute(jbsWmsContractECRequest);

			// A null response and one with getSuccess false take the same branch and produce the
			// same message, so only the log shows which case occurred.
			if(null==execute||!execute.getSuccess()){
				logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(execute));
				return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));
			}

			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));

		}catch (Exception e){
			logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(execute));
			e.printStackTrace();
			return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));

		}
	}


	/**
	 * Same flow as sendContractEC, but it only requires the contract bill code and tenant code and
	 * sends the order-cancel API method; no member lookup happens here.
	 */
	@Override
	public String sendCancelShipment(OcContractDomain ocContractDomain)throws IOException{
		if(EmptyUtil.isEmpty(ocContractDomain) ){
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}

		logger.error(SYS_CODE + ".sendCancelShipment", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

		JbsWmsPurInWhNoticeResponse execute=null;
		try {
			String msg = checkCancelShipment(ocContractDomain);
			if(StringUtils.isNotBlank(msg)) {
				return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));
			}

			String url = "http://wms-gateway.example/open/edi/qimen";
			HttpFormfacade httpFormfacade=new HttpFormfacade(url);
			JbsWmsCancelShipmentRequest jbsWmCancelShipmentRequest=new JbsWmsCancelShipmentRequest();
			jbsWmCancelShipmentRequest.setApiMethodName("swift.order.cancel");
			jbsWmCancelShipmentRequest.setDataBody(ocContractDomain);
			execute=httpFormfacade.execute(jbsWmCancelShipmentRequest);

			if(null==execute||!execute.getSuccess()){
				logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(execute));
				return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));
			}

			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));

		}catch (Exception e){
			logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(execute));
			e.printStackTrace();
			return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(ocContractDomain.getContractBillcode()));

		}
	}

	/**
	 * Same flow for return orders built from an OcRefundDomain; error details carry the refund
	 * code instead of the contract bill code.
	 */
	@Override
	public String sendChargeback(OcRefundDomain ocRefundDomain)throws IOException{
		if(EmptyUtil.isEmpty(ocRefundDomain)){
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}

		logger.error(SYS_CODE + ".sendChargeback", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		JbsWmsPurInWhNoticeResponse execute=null;
		try {
			// Uses checkocRefundDomain, the full return-order check with the member lookup, not
			// checkOcRefundDomain, which the receiving batch uses.
			String msg = checkocRefundDomain(ocRefundDomain);
			if(StringUtils.isNotBlank(msg)) {
				return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
			}

			String url = "http://wms-gateway.example/open/edi/qimen";
			HttpFormfacade httpFormfacade=new HttpFormfacade(url);
			JbsWmsChargebackRequest jbsWmChargebackRequest=new JbsWmsChargebackRequest();
			jbsWmChargebackRequest.setApiMethodName("swift.ec.return.order.create");
			jbsWmChargebackRequest.setDataBody(ocRefundDomain);
			execute=httpFormfacade.execute(jbsWmChargebackRequest);
			if(null==execute||!execute.getSuccess()){
				logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(execute));
				return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
			}

			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));

		}catch (Exception e){
			logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(execute));
			e.printStackTrace();
			return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));

		}
	}


	/**
	 * Takes a JSON array of shipment records; a blank string and one that parses to an empty list
	 * both give the same "param is null" error.
	 */
	@Override
	public String sendOrderShip(String data) {
		if(StringUtils.isBlank(data)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		// Unchecked cast; the binder is asked for SgSendgoodsReDomain elements.
		List<SgSendgoodsReDomain> jsonToList =(List<SgSendgoodsReDomain>)JsonUtil.buildNormalBinder().getJsonToList(data, SgSendgoodsReDomain.class);
		if(ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.error(SYS_CODE + ".sendOrderShip", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));

		// Collects the codes of items whose serialization step threw, each as "code>异常;". For
		// example, failures on S1 and S3 give "ErrorWhNo:S1>异常;S3>异常;" in the final error map.
		String errorCodes = "";
		for(SgSendgoodsReDomain sgSendgoodsReDomain :jsonToList) {
			// Stamped before the check, so the tenant check runs against the fixed tenant code
			// rather than any value in the input.
			sgSendgoodsReDomain.setTenantCode(TENANT_CODE);
			String  msg = checkSgSendgoodsReDomain(sgSendgoodsReDomain);
			// Returns on the first invalid item; items before it have already gone through the
			// loop body, and later items are not looked at.
			if(StringUtils.isNotBlank(msg)) {

				return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain.getSendgoodsCode()));

			}

			Map<String, Object> sendMap = new HashMap<>();

			// Only exceptions from serializing and logging reach the catch; those are recorded in
			// errorCodes and the loop moves on to the next item.
			try {
				sendMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));

				logger.error(SYS_CODE,".toService--sgSendgoodsReDomain" +JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));

			} catch (Exception e) {
				errorCodes += (sgSendgoodsReDomain.getSendgoodsCode()+">异常;");
				e.printStackTrace();
				logger.error(SYS_CODE,"save Data Exception");
			}
		}
		// Success is returned only when every item passed the check and none threw.
		if(StringUtils.isNotBlank(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorWhNo:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Same batch flow as sendOrderShip for refund-receipt records, checked with
	 * checkOcRefundDomain and keyed by refund code in errors.
	 */
	@Override
	public String sendChargebackReceiving(String data) {
		if(StringUtils.isBlank(data)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		List<OcRefundDomain> jsonToList =(List<OcRefundDomain>)JsonUtil.buildNormalBinder().getJsonToList(data, OcRefundDomain.class);
		if(ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.error(SYS_CODE + ".sendChargebackReceiving", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));

		String errorCodes = "";
		for(OcRefundDomain ocRefundDomain :jsonToList) {
			ocRefundDomain.setTenantCode(TENANT_CODE);
			String  msg = checkOcRefundDomain(ocRefundDomain);
			if(StringUtils.isNotBlank(msg)) {

				return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));

			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				sendMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				logger.error(SYS_CODE,".toService--ocRefundDomain" +JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

			} catch (Exception e) {
				errorCodes += (ocRefundDomain.getRefundCode()+">异常;");
				e.printStackTrace();
				logger.error(SYS_CODE,"save Data Exception");
			}
		}
		if(StringUtils.isNotBlank(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorWhNo:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}





	/**
	 * Batch flow over plain maps instead of domain objects. No tenant code is stamped here, so
	 * each map must bring its own tenantCode to pass checkClickDelivery.
	 */
	@Override
	public String sendOneClickDelivery(String dataStr) {
		if(StringUtils.isBlank(dataStr)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		// Each element is parsed as a raw Map, so values are read by key and turned into strings
		// with ParamsUtils.getString.
		List<Map<String, Object> > jsonToList = (List<Map<String, Object>>)JsonUtil.buildNormalBinder().getJsonToList(dataStr, Map.class);
		if(ListUtil.isEmpty(jsonToList)) {
			logger.error(SYS_CODE, "接收数据转List 为 null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.error(SYS_CODE + ".sendChargebackReceiving", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(jsonToList));
		String errorCodes = "";
		for(Map<String, Object> map :jsonToList) {
			String msg = checkClickDelivery(map);
			if(StringUtils.isNotBlank(msg)) {
				// The contract bill code taken from the map identifies the failing item in the
				// error detail.
				return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ParamsUtils.getString(map.get("contractBillcode"))));
			}
			Map<String, Object> sendMap = new HashMap<>();
			try {
				sendMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(map));
				logger.error(SYS_CODE,".toService--map" +JsonUtil.buildNormalBinder().toJson(map));
				
			} catch (Exception e) {
				errorCodes += (ParamsUtils.getString(map.get("contractBillcode"))+">异常;");
				e.printStackTrace();
				logger.error(SYS_CODE,"save Data Exception");
			}
		}
		if(StringUtils.isNotBlank(errorCodes)) {
			return JbsUtils.getErrorMap("部分数据处理失败", "ErrorWhNo:" + errorCodes);
		}
		return JbsUtils.getSuccessMap("");
	}

	/**
	 * Builds the message by appending one entry per missing key, so a map lacking both
	 * contractBillcode and tenantCode yields "ContractBillcode为空;TenantCode为空;". An empty return
	 * value means the map passed.
	 */
	private String checkClickDelivery(Map<String, Object> map) {
		String msg = "";
		if(StringUtils.isBlank(ParamsUtils.getString(map.get("contractBillcode")))) {
			msg += "ContractBillcode为空;";
		}
		if(EmptyUtil.isEmpty(ParamsUtils.getString(map.get("expressCode")))) {
			msg += "expressCode为空;";
		}
		if(EmptyUtil.isEmpty(ParamsUtils.getString(map.get("expressName")))) {
			msg += "expressName为空;";
		}
		if(EmptyUtil.isEmpty(ParamsUtils.getString(map.get("packageBillno")))) {
			msg += "packageBillno为空;";
		}
		if(StringUtils.isBlank(ParamsUtils.getString(map.get("tenantCode")))) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Light check used by sendChargebackReceiving that covers the contract bill code, refund date
	 * and tenant code. The refund date is tested with EmptyUtil.isEmpty rather than a string blank
	 * check.
	 */
	private String checkOcRefundDomain(OcRefundDomain ocRefundDomain) {
		String msg = "";
		if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
			msg += "ContractBillcode为空;";
		}
		if(EmptyUtil.isEmpty(ocRefundDomain.getRefundDate())) {
			msg += "DataState为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}
	/**
	 * Requires seven things of a shipment record, including a non-empty goods line list; every
	 * miss is reported together, in the order checked.
	 */
	private String checkSgSendgoodsReDomain(SgSendgoodsReDomain sgSendgoodsReDomain) {
		String msg = "";
		if(StringUtils.isBlank(sgSendgoodsReDomain.getPackageBillno())) {
			msg += "PackageBillno为空;";
		}
		if(StringUtils.isBlank(sgSendgoodsReDomain.getSendgoodsCode())) {
			msg += "SendgoodsCode为空;";
		}
		if(StringUtils.isBlank(sgSendgoodsReDomain.getContractBillcode())) {
			msg += "ContractBillcode为空;";
		}
		if(StringUtils.isBlank(sgSendgoodsReDomain.getContractBbillcode())) {
			msg += "ContractBbillcode为空;";
		}
		if(StringUtils.isBlank(sgSendgoodsReDomain.getDataState())) {
			msg += "DataState为空;";
		}
		if(StringUtils.isBlank(sgSendgoodsReDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		if(ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
			msg += "SgSendgoodsGoodsReDomainList为空;";
		}
		return msg;
	}
	/**
	 * Full return-order check for sendChargeback. Required fields are appended to msg in order,
	 * and a member B code, when present, is swapped for the matching user's external code.
	 */
	private String checkocRefundDomain(OcRefundDomain ocRefundDomain) {
		String msg = "";
		if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
			msg += "ContractBillcode为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getRefundCode())) {
			msg += "RefundCode为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getRefundUsertype())) {
			msg += "RefundUsertype为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getMemberCode())){
			msg += "MemberCode为空;";
		}
		// The lookup runs whenever a member B code is set, even when earlier checks have already
		// failed, and it never adds to msg.
		if(StringUtils.isNotBlank(ocRefundDomain.getMemberBcode())) {
			// replace the member's code with the user's external code
			Map<String, Object> paramsMap=new HashMap<>();
			Map<String, Object> map=new HashMap<>();
			map.put("userInfoCode", ocRefundDomain.getMemberBcode());
			map.put("tenantCode", TENANT_CODE);
			// The query filter is sent as a JSON string under the key "map", built with the
			// non-null binder.
			paramsMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
			// Unchecked cast of the router result.
			QueryResult<UmUserinfoReDomainBean> list = (QueryResult<UmUserinfoReDomainBean>) getInternalRouter().inInvoke(queryUserinfoPageApiCode, paramsMap);

			// Only the first row is used; with no rows or a null result, the original member B
			// code is kept unchanged.
			if(list != null && list.getList() != null && list.getList().size() >0) {
				ocRefundDomain.setMemberBcode(list.getList().get(0).getUserinfoOcode());
			}
		}
		if(StringUtils.isBlank(ocRefundDomain.getContractPmode())) {
			msg += "ContractPmode为空;";
		}
		// Numbers are checked only for null, so zero passes.
		if(ocRefundDomain.getGoodsNum()==null) {
			msg += "GoodsNum为空;";
		}
		if(ocRefundDomain.getGoodsWeight()==null) {
			msg += "GoodsWeight为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getGoodsReceiptPhone())) {
			msg += "GoodsReceiptPhone为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getGoodsReceiptArrdess())) {
			msg += "GoodsReceiptArrdess为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getGoodsReceiptMem())) {
			msg += "GoodsReceiptMem为空;";
		}
		// Null and empty goods lists are both rejected.
		if(ocRefundDomain.getOcRefundGoodsDomainList() == null || ocRefundDomain.getOcRefundGoodsDomainList().size() == 0) {
			msg += "OcRefundGoodsDomainList为空;";
		}
		if(StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}


	/**
	 * Contract check used by sendContractEC; it covers ContractBillcode through TenantCode and
	 * does the same member B code lookup as checkocRefundDomain.
	 */
	private String checkContract(OcContractDomain ocContractDomain) {
		String msg = "";
		if(StringUtils.isBlank(ocContractDomain.getContractBillcode())){
			msg += "ContractBillcode为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
			msg += "MemberCode为空;";
		}
		if(StringUtils.isNotBlank(ocContractDomain.getMemberBcode())) {
			// replace the member's code with the user's external code
			Map<String, Object> paramsMap=new HashMap<>();
			Map<String, Object> map=new HashMap<>();
			map.put("userInfoCode", ocContractDomain.getMemberBcode());
			map.put("tenantCode", TENANT_CODE);
			paramsMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
			QueryResult<UmUserinfoReDomainBean> list = (QueryResult<UmUserinfoReDomainBean>) getInternalRouter().inInvoke(queryUserinfoPageApiCode, paramsMap);

			if(list != null && list.getList() != null && list.getList().size() >0) {
				ocContractDomain.setMemberBcode(list.getList().get(0).getUserinfoOcode());
			}
		}
		if(StringUtils.isBlank(ocContractDomain.getContractType())) {
			msg += "ContractType为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getContractPmode())) {
			msg += "ContractPmode为空;";
		}
		// Null-only checks: a goods count, weight or amount of zero passes.
		if(ocContractDomain.getGoodsNum() == null) {
			msg += "GoodsNum为空;";
		}
		if(ocContractDomain.getGoodsWeight() == null) {
			msg += "GoodsWeight为空;";
		}
		if(ocContractDomain.getContractGmoney() == null) {
			msg += "ContractGmoney为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getGoodsReceiptPhone())) {
			msg += "GoodsReceiptPhone为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getGoodsReceiptArrdess())) {
			msg += "GoodsReceiptArrdess为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getGoodsReceiptMem())) {
			msg += "GoodsReceiptMem为空;";
		}
		if(ocContractDomain.getGoodsList() == null || ocContractDomain.getGoodsList().size() == 0) {
			msg += "GoodsList为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}

	/**
	 * Minimal check for cancellation: only the contract bill code and tenant code must be
	 * non-blank.
	 */
	private String checkCancelShipment(OcContractDomain ocContractDomain) {
		String msg = "";
		if(StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
			msg += "ContractBillcode为空;";
		}
		if(StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}
}
