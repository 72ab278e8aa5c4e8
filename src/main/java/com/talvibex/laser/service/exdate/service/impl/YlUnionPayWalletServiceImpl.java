/*
 * Sends wallet requests to the payment gateway through GneteGatewayRequestUtils and turns the
 * replies into JSON text or account records. Registration, withdrawal and recharge all go through
 * ticket(), which checks the user id, builds the applyTicket parameters and hands them to
 * gateway(). gateway() parses the reply and raises ApiException on an I/O failure, a missing reply
 * or a non-success code. The balance query makes two gateway calls in a fixed order: it resolves
 * the wallet id first, then asks for the balance of that wallet.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.VdFaccountInfo;
import com.talvibex.laser.service.exdate.domain.WalletDillDomain;
import com.talvibex.laser.service.exdate.model.UnionPayDomain;
import com.talvibex.laser.service.exdate.service.YlUnionPayWalletService;
import com.talvibex.laser.service.exdate.test.GneteGatewayRequestUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 银联钱包: registration, recharge and withdrawal answer the gateway's ticket (the wallet page the user
 * is sent to, applyTicket of the gateway demo TransferDemoMain), the balance is the gateway's
 * queryWalletId + queryAcctBal; a reply code other than "00000" is an error. The bill and cash-flow
 * queries name no gateway service the project holds: they are refused.
 */
public class YlUnionPayWalletServiceImpl extends BaseServiceImpl implements YlUnionPayWalletService {

	/**
	 * Prefix of every ApiException code raised here; for example ".gateway" becomes
	 * "exdate.YlUnionPayWalletServiceImpl.gateway".
	 */
	private static final String SYS_CODE = "exdate.YlUnionPayWalletServiceImpl";

	/** the gateway's reply to method with bizContent; an error unless its rspCode is "00000" */
	private JSONObject gateway(String method, String bizContent) throws ApiException {
		JSONObject response;
		try {
			// The call's "response" field holds JSON as text, so it is parsed a second time; a
			// missing field ends up as a null response, which the check below rejects.
			response = JSONObject.parseObject(GneteGatewayRequestUtils.callGneteGateway(method, bizContent).getString("response"));
		} catch (IOException e) {
			throw new ApiException(SYS_CODE + ".gateway.e", e.getMessage(), e);
		}
		if (null == response || !"00000".equals(response.getString("rspCode"))) {
			// A null response reports the method name as its message, otherwise the gateway's own
			// rspResult text.
			throw new ApiException(SYS_CODE + ".gateway", null == response ? method : response.getString("rspResult"));
		}
		return response;
	}

	/** applyTicket for the map's extUserId (jumpType, callbackUrl, notifyUrl passed on) */
	private String ticket(Map<String, Object> map, String jumpType) throws ApiException {
		// The cast expects extUserId to be a String; any other type fails with ClassCastException
		// before the blank check.
		if (null == map || StringUtils.isBlank((String) map.get("extUserId"))) {
			throw new ApiException(SYS_CODE + ".ticket.null", "extUserId is null");
		}
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("extUserId", map.get("extUserId"));
		// A jumpType supplied by the caller overrides the default; withdrawal and recharge pass a
		// null default, so they send one only when the caller gives it.
		param.put("jumpType", null == map.get("jumpType") ? jumpType : map.get("jumpType"));
		param.put("callbackUrl", map.get("callbackUrl"));
		param.put("notifyUrl", map.get("notifyUrl"));
		// Returns the whole successful reply serialized back to JSON, not a single ticket field.
		return gateway("gnete.wextbc.WextbcTradeRpcService.applyTicket", JSON.toJSONString(param)).toJSONString();
	}

	@Override
	public String saveWalletRegistration(Map<String, Object> map) throws ApiException {
		// Registration is the only caller with a default jumpType, "1".
		return ticket(map, "1");
	}

	@Override
	public String saveWalletWithdrawal(Map<String, Object> map) throws ApiException {
		return ticket(map, null);
	}

	@Override
	public String saveWalletRecharge(Map<String, Object> map) throws ApiException {
		return ticket(map, null);
	}

	@Override
	public List<VdFaccountInfo> queryWalletPay(Map<String, Object> map) throws ApiException {
		if (null == map || StringUtils.isBlank((String) map.get("extUserId"))) {
			throw new ApiException(SYS_CODE + ".queryWalletPay.null", "extUserId is null");
		}
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("extUserId", map.get("extUserId"));
		// First call: maps the external user id to a wallet id, which the balance call below
		// needs; a blank id stops here with an error.
		String walletId = gateway("gnete.wextbc.WextbcQueryRpcService.queryWalletId", JSON.toJSONString(param)).getString("walletId");
		if (StringUtils.isBlank(walletId)) {
			throw new ApiException(SYS_CODE + ".queryWalletPay.wallet", "no wallet for " + map.get("extUserId"));
		}
		// the balance query travels in the gateway's envelope, its parameters in msgBody
		Map<String, Object> bal = new LinkedHashMap<String, Object>();
		bal.put("walletId", walletId);
		bal.put("isNeedPwd", "0");
		Map<String, Object> request = new LinkedHashMap<String, Object>();
		// A fresh random UUID with its dashes removed, giving 32 hex characters per request.
		request.put("reqSn", UUID.randomUUID().toString().replace("-", ""));
		request.put("msgBody", JSON.toJSONString(bal));
		// Second call: the balance reply also carries its data as JSON text in msgBody, so it is
		// parsed again.
		JSONObject body = JSONObject.parseObject(gateway("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryAcctBal",
				JSON.toJSONString(request)).getString("msgBody"));
		VdFaccountInfo info = new VdFaccountInfo();
		info.setFaccountOuterNo(walletId);
		// A null msgBody gives 0, and fastjson's getLongValue also answers 0 when avlblAmt is
		// absent, so a reply without the field reads as a zero balance.
		info.setFaccountAmount(BigDecimal.valueOf(null == body ? 0L : body.getLongValue("avlblAmt")));
		info.setTenantCode((String) map.get("tenantCode"));
		// The result always holds exactly one record.
		List<VdFaccountInfo> list = new ArrayList<VdFaccountInfo>();
		list.add(info);
		return list;
	}

	@Override
	public QueryResult<WalletDillDomain> queryWalletBillInfo(String extUserId, String tenantCode, Map<String, String> map) throws ApiException {
		// This method and the four after it throw unconditionally, so callers get an ApiException,
		// never an empty result.
		throw new ApiException(SYS_CODE + ".queryWalletBillInfo", "wallet bill service not available");
	}

	@Override
	public QueryResult<UnionPayDomain> queryUnionPayBillInfo(String tenantCode, Map<String, Object> map) throws ApiException {
		throw new ApiException(SYS_CODE + ".queryUnionPayBillInfo", "UnionPay bill service not available");
	}

	@Override
	public String queryCashFlow(Map<String, Object> map) throws ApiException {
		throw new ApiException(SYS_CODE + ".queryCashFlow", "cash flow service not available");
	}

	@Override
	public String autoPullUnionBillInfo() throws ApiException {
		throw new ApiException(SYS_CODE + ".autoPullUnionBillInfo", "UnionPay bill service not available");
	}

	@Override
	public String userPullUnionBillInfo(Map<String, Object> map) throws ApiException {
		throw new ApiException(SYS_CODE + ".userPullUnionBillInfo", "UnionPay bill service not available");
	}
}
