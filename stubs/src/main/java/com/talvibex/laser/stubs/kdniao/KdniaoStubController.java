// Stands in for the express-data services 360-363_logistics call: the Kdniao api (trace query,
// trace subscription, online waybill order; KdniaoInterfaceAPI) and the kuaidi100 trace query
// (WlExporgServiceImpl.queryExpInfoByPhone); served by the program under /stubs/kdniao/ and
// /stubs/kuaidi100/.
package com.talvibex.laser.stubs.kdniao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small express-data service. Kdniao: a form of RequestData, EBusinessID, RequestType and
 * DataSign = Base64(MD5hex(RequestData + key)) (key: the setting wl.kdniao.stub.app-key); a wrong
 * sign answers Success false. A trace query answers two steps made from the waybill number, a
 * subscription Success true, a waybill order a waybill number made from the order code (the same
 * order code twice: ResultCode 106). kuaidi100: customer, param and sign = upper-case
 * MD5(param + key + customer) (key: wl.kuaidi100.stub.key).
 */
@RestController
public class KdniaoStubController {

	private static final Set<String> ORDERED = new HashSet<String>();

	@Value("${wl.kdniao.stub.app-key:}")
	private String appKey;

	@Value("${wl.kuaidi100.stub.key:}")
	private String kuaidi100Key;

	/**
	 * RequestType is never read, so each signed request to this path is answered as a trace query,
	 * unlike Kdniao, which picks the service by RequestType; EBusinessID is only echoed back, not
	 * checked against the key.
	 */
	@PostMapping(value = "/stubs/kdniao/Ebusiness/EbusinessOrderHandle.aspx", produces = "application/json;charset=UTF-8")
	public String query(@RequestParam(value = "RequestData", required = false) String requestData,
			@RequestParam(value = "EBusinessID", required = false) String businessId,
			@RequestParam(value = "DataSign", required = false) String dataSign) {
		JSONObject ans = answer(businessId);
		JSONObject req = signed(requestData, dataSign, ans);
		if (null == req) {
			return ans.toJSONString();
		}
		String no = req.getString("LogisticCode");
		if (null == no || no.isEmpty()) {
			return fail(ans, "LogisticCode is empty");
		}
		ans.put("ShipperCode", req.getString("ShipperCode"));
		ans.put("LogisticCode", no);
		ans.put("Success", true);
		ans.put("State", "3");
		// The two steps, their fixed times and state 3 are made only from the waybill number,
		// whereas Kdniao answers the carrier's actual trace.
		JSONArray traces = new JSONArray();
		traces.add(step("2026-01-01 09:00:00", "已揽收 " + no));
		traces.add(step("2026-01-02 18:00:00", "已签收 " + no));
		ans.put("Traces", traces);
		return ans.toJSONString();
	}

	@PostMapping(value = "/stubs/kdniao/api/dist", produces = "application/json;charset=UTF-8")
	public String subscribe(@RequestParam(value = "RequestData", required = false) String requestData,
			@RequestParam(value = "EBusinessID", required = false) String businessId,
			@RequestParam(value = "DataSign", required = false) String dataSign) {
		JSONObject ans = answer(businessId);
		JSONObject req = signed(requestData, dataSign, ans);
		if (null == req) {
			return ans.toJSONString();
		}
		if (null == req.getString("LogisticCode") || req.getString("LogisticCode").isEmpty()) {
			return fail(ans, "LogisticCode is empty");
		}
		ans.put("Success", true);
		return ans.toJSONString();
	}

	@PostMapping(value = "/stubs/kdniao/api/Eorderservice", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam(value = "RequestData", required = false) String requestData,
			@RequestParam(value = "EBusinessID", required = false) String businessId,
			@RequestParam(value = "DataSign", required = false) String dataSign) {
		JSONObject ans = answer(businessId);
		JSONObject req = signed(requestData, dataSign, ans);
		if (null == req) {
			ans.put("ResultCode", "104");
			return ans.toJSONString();
		}
		String orderCode = req.getString("OrderCode");
		synchronized (ORDERED) {
			if (!ORDERED.add(orderCode)) {
				ans.put("ResultCode", "106");
				return fail(ans, "order exists");
			}
		}
		JSONObject order = new JSONObject();
		order.put("OrderCode", orderCode);
		order.put("ShipperCode", req.getString("ShipperCode"));
		// The waybill number is derived from the order code's hash, for example always the same
		// for the same code, instead of being assigned by the carrier as with Kdniao.
		order.put("LogisticCode", "KD" + Integer.toHexString(orderCode.hashCode()).toUpperCase());
		ans.put("Order", order);
		ans.put("Success", true);
		ans.put("ResultCode", "100");
		ans.put("PrintTemplate", "<html>" + order.getString("LogisticCode") + "</html>");
		return ans.toJSONString();
	}

	@PostMapping(value = "/stubs/kuaidi100/poll/query.do", produces = "application/json;charset=UTF-8")
	public String kuaidi100(@RequestParam(value = "customer", required = false) String customer,
			@RequestParam(value = "param", required = false) String param,
			@RequestParam(value = "sign", required = false) String sign) {
		JSONObject ans = new JSONObject();
		if (null == param || null == sign || !sign.equals(md5Hex(param + kuaidi100Key + customer).toUpperCase())) {
			ans.put("result", false);
			ans.put("returnCode", "400");
			ans.put("message", "sign error");
			return ans.toJSONString();
		}
		JSONObject req = JSONObject.parseObject(param);
		ans.put("message", "ok");
		ans.put("status", "200");
		ans.put("state", "3");
		ans.put("com", req.getString("com"));
		ans.put("nu", req.getString("num"));
		// One fixed signed-for step is answered for any company and number, whereas kuaidi100
		// answers the actual trace.
		JSONArray data = new JSONArray();
		JSONObject d = new JSONObject();
		d.put("time", "2026-01-02 18:00:00");
		d.put("context", "已签收 " + req.getString("num"));
		data.add(d);
		ans.put("data", data);
		return ans.toJSONString();
	}

	private JSONObject answer(String businessId) {
		JSONObject ans = new JSONObject();
		ans.put("EBusinessID", businessId);
		ans.put("UpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		ans.put("Success", false);
		return ans;
	}

	/** The request data when the sign fits, else null with the refusal put in the answer. */
	private JSONObject signed(String requestData, String dataSign, JSONObject ans) {
		if (null == requestData || null == dataSign) {
			fail(ans, "RequestData or DataSign is empty");
			return null;
		}
		String sign = Base64.getEncoder().encodeToString(md5Hex(requestData + appKey).getBytes(StandardCharsets.UTF_8));
		if (!sign.equals(dataSign)) {
			fail(ans, "sign error");
			return null;
		}
		return JSONObject.parseObject(requestData);
	}

	private String fail(JSONObject ans, String reason) {
		ans.put("Success", false);
		ans.put("Reason", reason);
		return ans.toJSONString();
	}

	private JSONObject step(String time, String station) {
		JSONObject s = new JSONObject();
		s.put("AcceptTime", time);
		s.put("AcceptStation", station);
		return s;
	}

	private static String md5Hex(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
