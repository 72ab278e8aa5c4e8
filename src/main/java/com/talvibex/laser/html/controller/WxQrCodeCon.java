/*
 * Spring MVC controller under /web/wx/qrcode that returns a WeChat QR-code image URL for a member
 * code and a type. generateWxQrCode picks the tenant and member, fetches the tenant's access token
 * and builds a "code#type" scene string. It then asks for a temporary string-scene ticket and
 * URL-encodes that ticket into a showqrcode link. The four public create*Ticket methods differ
 * only in the action name and in which of expiry, integer id and string scene they forward to
 * createTicket, which builds and posts the JSON body. Both HTTP helpers return null on any failure
 * instead of throwing.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.authlogin.impl.MicroMessenger;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 微信二维码生成
 */
@Controller
@RequestMapping(value = "/web/wx/qrcode")
public class WxQrCodeCon extends SpringmvcController {

	/**
	 * Supplies the context name "qrcode" that the SpringmvcController base class asks for.
	 */
	@Override
	protected String getContext() {
		return "qrcode";
	}

	/**
	 * Prefix for this controller's log messages.
	 */
	private static String CODE = "wx.qrcode.con";
	@Autowired
	private HtmlRouter htmlRouter;
	@Autowired
	private DdRepository ddRepository;
	@Autowired
	private DdFalgSettingRepository ddFalgSettingRepository;
	/**
	 * All three path segments are required, and each is read as a plain string.
	 */
	@RequestMapping(value = "generateWxQrCode/{tenantCode}/{code}/{type}", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean generateWxQrCode(HttpServletRequest request, @PathVariable("tenantCode") String tenantCode,
			@PathVariable("code") String code, @PathVariable("type") String type) {

		UserSession user = getUserSession(request);
		// When a session exists, the path values for code and tenantCode are discarded in favour
		// of the session's own, so only anonymous callers rely on the path.
		if (user != null) {
			logger.info(CODE + ".generateInvterQrCode.json,已登录状态，merberCode和tenantCode都取本人");
			code = user.getUserPcode();
			tenantCode = user.getTenantCode();
		}

		// A token is fetched for the resolved tenant on every request.
		String accessToken = new MicroMessenger().getaccessToken(tenantCode);
		// For example, code "M001" and type "2" give the scene string "M001#2".
		String sceneStr = code + "#" + type;

		String ticket = "";
		// Always a temporary string scene, with a fixed lifetime of 2592000 seconds.
		ticket = createTempTicketStr(accessToken, 2592000, sceneStr);

		String url = null;
		// A null ticket leaves url null, and the returned bean then wraps null.
		if (ticket != null) {
			try {
				// Encoding keeps any reserved characters in the ticket intact as a query value;
				// UTF-8 is a required charset, so the catch is not expected to run.
				url = "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + URLEncoder.encode(ticket, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				logger.error(CODE + ".generateWxQrCode", e);
			}
		}

		return new HtmlJsonReBean(url);
	}

	/**
	 * 微信二维码工具类 参数为整形 生成模式为临时
	 * 
	 * @param accessToken
	 *                        微信的凭证
	 * @param expireSeconds
	 *                        过期时间 单位为秒
	 * @param sceneId
	 *                        场景参数 整形参数值
	 * @return 返回的是ticket 可能为null
	 */
	public String createTempTicket(String accessToken, Integer expireSeconds, int sceneId) {
		// Passes an expiry and an integer id with no string scene.
		return createTicket(QR_SCENE, accessToken, expireSeconds, sceneId, null);
	}

	/**
	 * 微信二维码工具类 参数为字符串 生成模式为临时
	 * 
	 * @param accessToken
	 *                        微信的凭证
	 * @param expireSeconds
	 *                        过期时间 单位为秒
	 * @param sceneStr
	 *                        场景参数 字符串参数值
	 * @return 返回的是ticket 可能为null
	 */
	public String createTempTicketStr(String accessToken, Integer expireSeconds, String sceneStr) {
		return createTicket(QR_STR_SCENE, accessToken, expireSeconds, null, sceneStr);
	}

	/**
	 * 微信二维码工具类 参数为整形 生成模式为永久
	 * 
	 * @param accessToken
	 *                        微信的凭证
	 * @param sceneId
	 *                        场景参数 整形参数值
	 * @return 返回的是ticket 可能为null
	 */
	public String createForeverTicket(String accessToken, Integer sceneId) {
		// A null expiry means no expire_seconds key is sent.
		return createTicket(QR_LIMIT_SCENE, accessToken, null, sceneId, null);
	}

	/**
	 * 微信二维码工具类 参数为字符串 生成模式为永久
	 * 
	 * @param accessToken
	 *                        微信的凭证
	 * @param sceneStr
	 *                        场景参数 字符串参数值
	 * @return 返回的是ticket 可能为null
	 */
	public String createForeverTicketStr(String accessToken, String sceneStr) {
		return createTicket(QR_LIMIT_STR_SCENE, accessToken, null, null, sceneStr);
	}

	/**
	 * 微信长连接转短链接
	 * 
	 * @param accessToken
	 * @param longUrl
	 * @return 返回的是short_url 失败时为null
	 */
	public String shortUrlToLongUrl(String accessToken, String longUrl) {

		// 设置请求参数
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("access_token", accessToken);
		// 设置请求报文参数
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("action", "long2short");
		paramsMap.put("long_url", longUrl);

		// 构建请求URL
		String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/shorturl" + "?access_token=" + accessToken;

		String data = "";

		try {
			data = WebUtils.doPostByJson(url, paramsMap, 0, 0);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			// Both short_url and errcode must be present; errcode is compared as text, so an
			// Integer 0 becomes "0" and matches.
			if (MapUtil.isNotEmpty(jsonToMap) && jsonToMap.containsKey("short_url") && jsonToMap.containsKey("errcode")) {
				String errcode = String.valueOf(jsonToMap.get("errcode"));
				if ("0".equals(errcode)) {
					return String.valueOf(jsonToMap.get("short_url"));
				} else {
					logger.error(CODE + "", "长连接转短链接失败，错误码：" + errcode + "，错误原因" + jsonToMap.get("errmsg"));
					return null;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on an empty or incomplete response or after an IOException.
		return null;
	}

	/**
	 * These are the action_name values sent to the qrcode/create endpoint.
	 */
	private static final String QR_SCENE = "QR_SCENE";
	private static final String QR_STR_SCENE = "QR_STR_SCENE";
	private static final String QR_LIMIT_SCENE = "QR_LIMIT_SCENE";
	private static final String QR_LIMIT_STR_SCENE = "QR_LIMIT_STR_SCENE";
	private static final String LONG_TO_SHORT_URL_OK = "OK";

	/**
	 * 创建微信二维码ticket
	 * 
	 * @param actionName
	 *                        二维码类型
	 * @param expireSeconds
	 *                        过期时间 单位为秒
	 * @param sceneId
	 *                        场景Id 带此参数说明kind为整形 否则字符串
	 * @param sceneStr
	 *                        场景字符串
	 * @return 返回的是ticket 可能为null
	 */
	private String createTicket(String actionName, String accessToken, Integer expireSeconds, Integer sceneId, String sceneStr) {
		// 设置请求报文参数
		Map<String, Object> intMap = new HashMap<String, Object>();
		// A blank sceneStr is left out; for example createTempTicketStr("tok", 2592000, "M001#2")
		// yields
		// {"expire_seconds":2592000,"action_name":"QR_STR_SCENE","action_info":{"scene":{"scene_str":"M001#2"}}}.
		if (sceneId != null) {
			intMap.put("scene_id", sceneId);
		}
		if (StringUtils.isNotBlank(sceneStr)) {
			intMap.put("scene_str", sceneStr);
		}

		Map<String, Object> mapMap = new HashMap<String, Object>();
		mapMap.put("scene", intMap);

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The permanent variants pass null here, so their body has no expire_seconds.
		if (expireSeconds != null) {
			paramsMap.put("expire_seconds", expireSeconds);
		}
		paramsMap.put("action_name", actionName);
		paramsMap.put("action_info", mapMap);

		// 构建请求URL
		String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/qrcode/create" + "?access_token=" + accessToken;

		String data = "";

		try {

			Map<String, String> p = new HashMap<String, String>();
			p.put("body", JsonUtil.buildNormalBinder().toJson(paramsMap));
			System.out.println(paramsMap.toString());
			System.out.println(p.toString());

			// paramsMap itself is posted; the map p is only printed.
			data = WebUtils.doPostByJson(url, paramsMap, 0, 0);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
			// Success requires both ticket and url keys; only ticket is returned, and url is only
			// logged.
			if (MapUtil.isNotEmpty(jsonToMap) && jsonToMap.containsKey("ticket") && jsonToMap.containsKey("url")) {
				logger.info("获取临时二维码：ticket->", jsonToMap.get("ticket"));
				logger.info("获取临时二维码：url->", jsonToMap.get("url"));
				return String.valueOf(jsonToMap.get("ticket"));
			} else {
				return null;
			}

		} catch (IOException e) {
			// The IOException is swallowed, and control falls through to return null.
			e.printStackTrace();
		}

		return null;
	}
}
