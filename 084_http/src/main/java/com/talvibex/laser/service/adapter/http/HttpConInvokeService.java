/*
 * Sends a message as a form-encoded HTTP POST to one live instance of the target application and
 * turns the JSON reply into an OutMessage. channelSendMsg adds the method code, version and
 * charset to the message's parameters. It then asks getPointAppKeys for candidate app keys and
 * picks one at random with getRandom. getPointAppKeys reads two distributed-cache hashes: one maps
 * app keys to application codes, the other holds each key's registration JSON, read through
 * getRegeditBean. securityEncoder signs the outgoing parameters, securityDecoder checks the "sign"
 * field of a map-shaped reply, and handleInvokeId copies the reply's message level into the
 * request before the superclass handles it.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 调用http服务的默认实现
 */
public class HttpConInvokeService extends ProxyInvokeSupport {

	/**
	 * Prefix for every error code this class sets; each failure path appends its own suffix
	 * (.empty, .st, .rsp, .ex, .sign).
	 */
	private final static String sys_code = "ahttp.adapter.http.HttpInvoke";

	/**
	 * Returns an OutMessage in every case. Failures come back as an error code and message, and
	 * any exception inside the try becomes the ".ex" code.
	 */
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		try {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			if (null != invoke.getRetParam()) {
				logger.error(sys_code, "============http request fileParams:");
			}
			// A null map is swapped for an empty one so the puts below cannot hit null; otherwise
			// they write into whatever map getAllParamMap returned.
			Map<String, String> params = inMessage.getAllParamMap();
			if (null == params) {
				params = new HashMap<String, String>();
			}
			// Invoke-id parameters go in first, so any key they share with the fixed entries below
			// is overwritten: a caller-supplied "version", for example, ends up as "1.0".
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
			// The brace placeholders are filled in for the chosen app key at the replaceServiceUrl
			// call below.
			String url="http://{appIp}:{appPort}/{contextPath}/laserDirect/http/post";
			params.put("method",invoke.getApiProperty().getAppapiCode());
			params.put("version", "1.0");
			params.put("charset", "utf-8");
			// With a null app key, the fallback at the end of getPointAppKeys returns [null] when
			// no live instance matches. The st.get(0) null check turns that into the ".st" error.
			List<String> st=getPointAppKeys(inMessage.getToAppmanageIcode(), null);
			if (ListUtil.isEmpty(st) || null == st.get(0)){
				outMessage.setErrorCode(sys_code + ".st");
				outMessage.setMsg("服务为启动");
				return outMessage;
			}
			int len = st.size();
			// Picks an index from 0 to len-1; with three live keys it is 0, 1 or 2, each equally
			// likely.
			int i = getRandom(len);
			String appKey = st.get(i);
			url = RegeditUtil.replaceServiceUrl(appKey, url);
			logger.info(sys_code,"http request url:" + appKey+"=="+url);
			logger.info(sys_code,"http request params:" + params.keySet());
			rsp =  OkHttpUtil.httpPost(url, params, "application/x-www-form-urlencoded",
					invoke.getApiRouterProperty().getRouterCharset(), invoke.getApiRouterProperty().getRouterConnecttimeout(),
					invoke.getApiRouterProperty().getRouterReadtimeout());
			logger.info(sys_code, "http rsp:" + rsp);
			// A blank response sets neither a result nor an error code, so the caller gets an
			// empty OutMessage.
			if (StringUtils.isNotBlank(rsp)) {
				// A parsed success passes only its data object on as the result. A parsed failure
				// passes on the remote error code and message. Text that parses to null is kept
				// whole as the message under ".rsp".
				JsonReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(rsp, JsonReBean.class);
				if (null != jrb && jrb.isSuccess()) {
					outMessage.setReObj(jrb.getDataObj());
				} else if (null != jrb) {
					outMessage.setErrorCode(jrb.getErrorCode());
					outMessage.setMsg(jrb.getMsg());
				} else {
					outMessage.setErrorCode(sys_code + ".rsp");
					outMessage.setMsg(rsp);
				}
			}
		} catch (Exception e) {
			logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param"
					+ inMessage.getInvoke().getParams(), e);
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}

		return outMessage;
	}

	/**
	 * nextInt(max) already yields 0..max-1; taking that modulo max+1 and adding min 0 leaves it
	 * unchanged. max must be positive, or nextInt throws IllegalArgumentException.
	 */
	public static int getRandom(int max) {
		int min = 0;
		Random random = new Random();
		int s = random.nextInt(max) % (max - min + 1) + min;
		return s;
	}

	/**
	 * Prints one sample index, 0 or 1.
	 */
	public static void main(String[] args) {
		System.out.println(getRandom(2));

	}

	/**
	 * Cache hash keyed by app key whose values are compared with the application code in
	 * getPointAppKeys.
	 */
	public final static String APPMANAGE_KEY = "Appmanage-key-line";
	/**
	 * Cache hash keyed by app key whose values are registration JSON, parsed into RegeditBean.
	 */
	public final static String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";

	/**
	 * Returns null when the key has no cache entry or the entry is blank; otherwise it returns the
	 * parsed registration.
	 */
	public static RegeditBean getRegeditBean(String appmanageAppkey) {
		String js = DisUtil.getMap(VFOAPPMANAGE_LINEINFO, appmanageAppkey);
		if (StringUtils.isBlank(js)) {
			return null;
		}

		RegeditBean regeditBean = JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
		return regeditBean;
	}

	

	/**
	 * Liveness window in milliseconds: a registration counts as live for 60 seconds after its last
	 * date.
	 */
	public final static Long REGEDIT_OVER_TIME = 60000L;

	/**
	 * Returns the app keys of live instances of appmanageIcode. If the key hash is empty, only
	 * appmanageAppkey's own registration is checked. Otherwise each key mapped to appmanageIcode
	 * is kept when now <= lastDate + 60000: a key seen 60 000 ms ago is kept, one seen 60 001 ms
	 * ago is skipped. Keys without a registration are also skipped.
	 */
	public static List<String> getPointAppKeys(String appmanageIcode, String appmanageAppkey) {
		Map<String, String> appkeyMap = DisUtil.getMapAll(APPMANAGE_KEY);
		List<String> newAppKey = new ArrayList<String>();

		if (null == appkeyMap || appkeyMap.isEmpty()) {
			RegeditBean regeditBean = getRegeditBean(appmanageAppkey);
			if (null != regeditBean
					&& (System.currentTimeMillis() <= regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)) {
				newAppKey.add(appmanageAppkey);
			}

		} else {

			for (String key : appkeyMap.keySet()) {
				if (appmanageIcode.equals(appkeyMap.get(key))) {
					RegeditBean regeditBean = getRegeditBean(key);
					if (regeditBean != null) {
						if (System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {// 已过时间超过默认时间
							continue;
						}
						newAppKey.add(key);
					}
				}

			}
		}

		// The list is never empty. With no live match it holds appmanageAppkey itself, even when
		// that key is null or stale.
		if (newAppKey.isEmpty()) {
			newAppKey.add(appmanageAppkey);
		}
		return newAppKey;
	}

	protected boolean isDispatchAdapter() {
		return true;
	}

	// Todo 加解密
	public void securityEncoder(InMessage inMessage) {
		// An empty or null parameter map leaves the invoke unsigned. Otherwise the signing text
		// built from the parameters is signed through AuthUtil and stored on the invoke.
		Map<String, String> params = inMessage.getInvoke().getParams();
		if (MapUtil.isEmpty(params)) {
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(params);
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		inMessage.getInvoke().setSign(sign);
	}

	/**
	 * Checks only replies whose result text is a JSON object with at least one entry. Null,
	 * non-object or empty results pass through untouched.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if (outMessage == null || inMessage == null) {
			return;
		}
		Map<String, String> resultMap = null;
		if (outMessage.getReObj() == null) {
			return;
		}
		String resultJson = outMessage.getReObj().toString();
		if (!StringUtils.isMapJson(resultJson)) {
			return;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		if (MapUtil.isEmpty(resultMap)) {
			return;
		}
		String sign = resultMap.get("sign");

		// With no "sign" field, returnAuthCheck with null text and signature decides whether an
		// unsigned reply is accepted. When it is not, the result is cleared and ".sign" is set.
		if (StringUtils.isEmpty(sign)) {
			logger.error(sys_code, "securityDecoder sign is null");
			if (!AuthUtil.returnAuthCheck(inMessage, null, null)) {
				outMessage.setReObj(null);
				outMessage.setErrorCode(sys_code + ".sign");
				outMessage.setMsg("返回签名为空");
			}
			return;
		} else {
			// The signing text is rebuilt from the reply map and checked against its "sign" value.
			// On a mismatch the result is dropped and ".sign" is set.
			String plainText = AuthUtil.getSignCheckContentV1(resultMap);
			boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
			if (!checkFlag) {
				logger.error(sys_code, "validate sign fail plainTest " + plainText);
				outMessage.setReObj(null);
				outMessage.setErrorCode(sys_code + ".sign");
				outMessage.setMsg("验签失败");
			}
		}
	}

	/**
	 * In this class reObj holds the parsed data object rather than the raw response, so the level
	 * is read from its toString. Non-JSON results, or results without an invoke id, leave the
	 * level unchanged before the superclass step.
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		Object reObject = outMessage.getReObj();
		if (reObject != null) {
			String objectJson = reObject.toString();
			if (StringUtils.isMapJson(objectJson)) {
				EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class,
						new Class[] { String.class });
				if (null != jrb && null != jrb.getInvokeId()) {
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
		super.handleInvokeId(inMessage, outMessage);
	}

}
