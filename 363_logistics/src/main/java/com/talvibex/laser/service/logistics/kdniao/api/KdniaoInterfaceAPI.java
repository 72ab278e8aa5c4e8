/*
 * Builds requests for a remote logistics service and posts them. The requests are trace queries,
 * trace subscriptions, variants that also send a mobile number, and online waybill orders. Every
 * public method first validates its input with checkMsg or checkWaybill, and throws an
 * ApiException coded with SYS_CODE plus the method name when the returned message is non-blank.
 * Otherwise it builds a single-quoted JSON RequestData string, or serializes the waybill, and lets
 * KdniaoUtil.makeDefaultMap wrap it for the tenant. It then adds a RequestType code and posts to
 * one of three endpoints derived from a cached base URL, returning the raw response body unparsed.
 */
package com.talvibex.laser.service.logistics.kdniao.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoCommodity;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoWaybill;
import com.talvibex.laser.service.logistics.kdniao.bean.Kdniaopeople;
import com.talvibex.laser.service.logistics.service.WlTraceService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;

public class KdniaoInterfaceAPI extends BaseServiceImpl {
	@Autowired
	WlTraceService wlTraceService;

	public static final String SYS_CODE = "wl.LOGISTICS.KdniaoInterfaceAPI";

	/**
	 * Read once per instance from the DisUtil map. The three endpoint fields below are
	 * concatenated from it during field initialization, so this field must stay declared above
	 * them, and the endpoints stay fixed for the life of the instance.
	 */
	private String url = DisUtil.getMap("DdFalgSetting-key", "00000000-wl-kdniaoUrl");

	private String ReqURL = url + "/Ebusiness/EbusinessOrderHandle.aspx";

	private String OrderReqURL = url + "/api/dist";

	private String OnlineReqURL = url + "/api/Eorderservice";

	/**
	 * Json方式 查询订单物流轨迹
	 */
	public String getOrderTracesByJson(String expNo, String tenantCode) throws ApiException {
		// Passes the non-blank text "null" as expCode, so only the waybill number and tenant code
		// are really checked; this query sends no carrier code.
		String msg = checkMsg("null", expNo, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".getOrderTracesByJson", msg);

		}
		// esc stops a quote or backslash inside the number from ending the single-quoted value,
		// e.g. AB'1 is sent as AB\'1.
		String requestData = "{'LogisticCode':'" + esc(expNo) + "'}";

		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		// RequestType selects the remote operation; this overload sends no ShipperCode, unlike the
		// overload below.
		params.put("RequestType", "2002");

		String result = KdniaoUtil.sendPost(ReqURL, params);
		return result;
	}

	/**
	 * Json方式 查询订单物流轨迹
	 */
	public String getOrderTracesByJson(String expCode, String expNo, String tenantCode) throws ApiException {
		String msg = checkMsg(expCode, expNo, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".getOrderTracesByJson", msg);
		}
		String requestData = "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) + "'}";

		// 租户隔离
		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		// Only this overload checks for a null map; it returns null instead of posting.
		if (params == null) {
			return null;
		}
		params.put("RequestType", "1002");
		String result = KdniaoUtil.sendPost(ReqURL, params);
		return result;
	}

	/**
	 * 订阅物流轨迹
	 */
	public String orderTracesSubByJson(String expCode, String expNo, String tenantCode) throws ApiException {
		String msg = checkMsg(expCode, expNo, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".orderTracesSubByJson", msg);

		}
		String requestData = "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) + "'}";

		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		params.put("RequestType", "1008");
		// Subscriptions post to the /api/dist endpoint rather than ReqURL.
		String result = KdniaoUtil.sendPost(OrderReqURL, params);
		return result;
	}

	/**
	 * 个性化单号查询物流情况
	 */
	public String getOrderTracesByJsonWithCharge(String expCode, String expNo, String mobile, String tenantCode)
			throws ApiException {

		String msg = checkMsg(expCode, expNo, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".getOrderTracesByJsonWithCharge", msg);
		}
		// The mobile argument is sent under the CustomerName key.
		String requestData = "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) + "','CustomerName':'" + esc(mobile)
				+ "'}";
		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		params.put("RequestType", "8001");
		String result = KdniaoUtil.sendPost(ReqURL, params);
		return result;
	}

	/**
	 * 个性化单号订阅物流轨迹
	 */
	public String orderTracesSubByJsonWithCharge(String expCode, String expNo, String mobile, String tenantCode)
			throws ApiException {

		String msg = checkMsg(expCode, expNo, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".orderTracesSubByJsonWithCharge", msg);
		}
		String requestData = "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) + "','CustomerName':'" + esc(mobile)
				+ "'}";

		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		params.put("RequestType", "8008");
		String result = KdniaoUtil.sendPost(OrderReqURL, params);
		return result;
	}

	/**
	 * 在线下单
	 */
	public String orderOnlineByJson(KdniaoWaybill kdniaoWaybill, String tenantCode) throws ApiException {
		// 订单参数
		String msg = checkWaybill(kdniaoWaybill, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".orderOnlineByJson", msg);
		}
		// Serialization runs after checkWaybill, so the OrderCode and ExpType defaults it fills in
		// are part of the request.
		String requestData = JsonUtil.buildNormalBinder().toJson(kdniaoWaybill);

		Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
		params.put("RequestType", "1007");
		String result = KdniaoUtil.sendPost(OnlineReqURL, params);
		return result;

	}

	/**
	 * 验证运单的数据
	 * 
	 * @param kdniaoWaybill
	 * @param tenantCode
	 */
	private String checkWaybill(KdniaoWaybill kdniaoWaybill, String tenantCode) {
		// Messages are appended instead of returned early, so one call reports every missing
		// field; an empty string means the waybill passed.
		String msg = "";
			// A null waybill returns one message at once, because every later check dereferences
			// it.
			if (kdniaoWaybill == null) {
			msg = "参数为空!";
			return msg;
		}
	
		if (StringUtil.isBlank(tenantCode)) {
			msg += "租户代码为空!";
		}
		if (kdniaoWaybill.getPayType() == null) {
			msg += "邮费支付方式为空!";
		}
		if (StringUtil.isBlank(kdniaoWaybill.getOrderCode())) {
			// A blank order code is not an error: it is replaced in place with createUUIDString(),
			// so the caller's object is changed.
			kdniaoWaybill.setOrderCode(createUUIDString());
		}
		if (StringUtil.isBlank(kdniaoWaybill.getShipperCode())) {
			msg += "快递公司编码为空!";
		}
		// 收件人
		Kdniaopeople receiver = kdniaoWaybill.getReceiver();
		// A null receiver gives one message and skips the receiver field checks.
		if (receiver == null) {
			msg += "收件人对象为空!";
		} else {
			if (StringUtil.isBlank(receiver.getName())) {
				msg += "收件人为空!";
			}
			// Either a telephone or a mobile number is enough; the message is added only when both
			// are blank.
			if (StringUtil.isBlank(receiver.getTel()) && StringUtil.isBlank(receiver.getMobile())) {
				msg += "收件人联系方式为空!";
			}
			if (StringUtil.isBlank(receiver.getProvinceName())) {
				msg += "收件省为空!";
			}
			if (StringUtil.isBlank(receiver.getCityName())) {
				msg += "收件市为空!";
			}
			if (StringUtil.isBlank(receiver.getAddress())) {
				msg += "收件人详细地址为空!";
			}
		}

		// 发件人
		Kdniaopeople sender = kdniaoWaybill.getSender();
		if (sender == null) {
			msg += "发件人信息为空!";
		} else {
			if (StringUtil.isBlank(sender.getName())) {
				msg += "发件人为空!";
			}
			if (StringUtil.isBlank(sender.getTel()) && StringUtil.isBlank(sender.getMobile())) {
				msg += "发件人联系方式为空!";
			}
			if (StringUtil.isBlank(sender.getProvinceName())) {
				msg += "发件省为空!";
			}
			if (StringUtil.isBlank(sender.getCityName())) {
				msg += "发件市为空!";
			}
			if (StringUtil.isBlank(sender.getAddress())) {
				msg += "发件人详细地址为空!";
			}
		}
		if (StringUtil.isBlank(kdniaoWaybill.getExpType())) {
			// A blank express type is defaulted to "1" rather than reported.
			kdniaoWaybill.setExpType("1");
		}
		List<KdniaoCommodity> goodsList = kdniaoWaybill.getCommodity();
		if (goodsList == null || goodsList.isEmpty()) {
			msg += "商品信息为空";

		} else {
			// 有可能多个商品，循环检查是什么
			for (KdniaoCommodity kdniaoCommodity : goodsList) {
				// break keeps this message from repeating when several goods lack names; goods
				// after the first unnamed one are not checked.
				if (StringUtil.isBlank(kdniaoCommodity.getGoodsName())) {
					msg += "商品名称为空!";
					break;
				}

			}
		}

		return msg;
	}

	/**
	 * 验证物流参数
	 * 
	 * @param expCode
	 * @param expNo
	 * @param tenantCode
	 */
	private String checkMsg(String expCode, String expNo, String tenantCode) {
		// Messages are concatenated in a fixed order: waybill number, carrier code, then tenant
		// code.
		String msg = "";
		if (StringUtils.isBlank(expNo)) {
			msg += "运单号为空!";
		}
		if (StringUtils.isBlank(expCode)) {
			msg += "快递公司代码为空!";
		}
		if (StringUtils.isBlank(tenantCode)) {
			msg += "租户代码为空!";
		}
		return msg;

	}

	/**
	 * 转义单引号字符串中的反斜杠和单引号
	 */
	private static String esc(String s) {
		// Backslashes are doubled before quotes are escaped; in the other order the backslash just
		// added for a quote would be doubled too, so a'b would become a\\'b instead of a\'b. A
		// null input returns null, which string concatenation then writes as the text null.
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
	}
}
