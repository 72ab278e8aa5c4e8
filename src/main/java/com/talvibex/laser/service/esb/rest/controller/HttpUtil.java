/*
 * Bridges servlet requests and responses to the routing exchange. execute reads the
 * HttpServletRequest stored in the ProxyContext params, builds or reuses the ProxyMessage with a
 * SysMessage, fills the parameter map once, records multipart file metadata, and stores the
 * message as pack and proxyMessage. override keeps displaced method, version and app_id values in
 * sysParamMap. writeRetrn later reads format, charset and app_id back from that same map to set
 * the headers, status and body on the HttpServletResponse, so execute must run first for those
 * settings to apply.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Http接入报文转换<br>
 * execute 把 HttpServletRequest 转为可过路由的 ProxyMessage，writeRetrn 把 OutMessage 写回 HttpServletResponse。
 * <p>
 * 参数表 allParamMap 的来源，后者覆盖前者：
 * <ol>
 * <li>请求体 resStream（请求属性）为 JSON 对象时的各项；</li>
 * <li>请求参数（每项取首值；app_id 只取自请求属性；IGNORE_KEY 中的参数放入 sysParamMap）；</li>
 * <li>控制器提交的参数表 PARAM_POSTPARAM；</li>
 * <li>控制器写入的请求属性（路径变量：method、version、tenantCode、app_id、渠道代码等）。</li>
 * </ol>
 * method、version、app_id 被后来者覆盖时，原值存入 sysParamMap（路由按覆盖后的值，原值在参数合并时交给服务）。
 * 请求体原文另以参数 resStream 传递。
 */
public class HttpUtil {

	private static final OpenLogUtil logger = new OpenLogUtil(HttpUtil.class);

	/** ProxyContext 中 HttpServletRequest 的参数名 */
	public static final String PARAM_REQUEST = "request";
	/** ProxyContext 中 HttpServletResponse 的参数名 */
	public static final String PARAM_RESPONE = "response";
	/** ProxyContext 中控制器提交参数表（Map&lt;String, String&gt;）的参数名 */
	public static final String PARAM_POSTPARAM = "postParam";
	/** 请求体原文的属性名与参数名 */
	public static final String PARAM_RESSTREAM = "resStream";
	/** 请求头中签名等信息的属性名与参数名 */
	public static final String PARAM_RESHEADER = "resHeader";

	/** 结算渠道 */
	public static final String BANK_CHANNELCODE = "channelClearFchannel";
	/** 租户代码 */
	public static final String BANK_TENANTCODE = "tenantCode";
	/** 请求属性：不进入参数表、改放 sysParamMap 的请求参数名集合（Set&lt;String&gt;） */
	public static final String IGNORE_KEY = "ignoreKey";
	/** 渠道配置范围 */
	public static final String BANK_SCOPE = "fchannelConfigScope";
	/** 渠道代码 */
	public static final String BANK_FCHANNELCODE = "fchannelCode";
	/** 应用自定义路由请求标识 */
	public static final String BANK_MSGTYPE = "msgType";

	/** 由请求属性直接写入参数表的键 */
	private static final List<String> ATTR_KEYS = Collections.unmodifiableList(Arrays.asList(BANK_CHANNELCODE,
			BANK_SCOPE, BANK_FCHANNELCODE, "channelCode", "memberCode", BANK_TENANTCODE, BANK_MSGTYPE, "charset",
			PARAM_RESHEADER));
	/** 被覆盖时原值存入 sysParamMap 的系统参数 */
	private static final Set<String> SYS_KEYS = Collections
			.unmodifiableSet(new HashSet<String>(Arrays.asList("method", "version", "app_id")));

	private static final String APP_ID = "app_id";

	/**
	 * 转换请求为 ProxyMessage，放入 proxyContext 的 pack 与 proxyMessage
	 *
	 * @param proxyContext
	 * @return 无请求或上传文件失败时为 false
	 */
	@SuppressWarnings("unchecked")
	public static boolean execute(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		// The request must have been put into params under PARAM_REQUEST; without it execute
		// returns false before touching the OutMessage or pack.
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);
		if (null == request) {
			return false;
		}
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		String dire = proxyContext.getRouterDire();
		// A blank direction gives 0 and spaces are trimmed, so " 2" gives 2; a non-numeric
		// direction throws NumberFormatException.
		int routerDire = StringUtils.isBlank(dire) ? 0 : Integer.parseInt(dire.trim());

		SysMessage sysMessage = new SysMessage();
		sysMessage.setRemoteHostIp(request.getRemoteAddr());
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		ProxyMessage inMessage = proxyContext.getProxyMessage();
		if (null == inMessage) {
			inMessage = new ProxyMessage();
		}
		inMessage.setRouterDire(routerDire);
		inMessage.setSysMessage(sysMessage);
		Map<String, String> allParamMap = inMessage.getAllParamMap();
		if (null == allParamMap) {
			allParamMap = new HashMap<String, String>();
		}
		// When the map already has entries, all four source steps and the opParam rebuild are
		// skipped, but the multipart step, makePage and makeDate below still run.
		if (allParamMap.isEmpty()) {// 防止重复转换
			Set<String> ignoreKey = (Set<String>) request.getAttribute(IGNORE_KEY);
			String resStream = getAttr(request, PARAM_RESSTREAM);

			// 1 请求体中的JSON对象
			JSONObject body = ApiInvokeUtil.parseJsonObject(resStream);
			if (null != body) {
				Map<String, String> bodyMap = ApiInvokeUtil.toParamMap(body);
				for (Map.Entry<String, String> entry : bodyMap.entrySet()) {
					// Body keys listed in ignoreKey are dropped outright, unlike request
					// parameters, which are kept in sysParamMap.
					if (null != ignoreKey && ignoreKey.contains(entry.getKey())) {
						continue;
					}
					allParamMap.put(entry.getKey(), entry.getValue());
				}
			}

			// 2 请求参数
			Map<String, String[]> ruestmap = request.getParameterMap();
			if (null != ruestmap) {
				for (Map.Entry<String, String[]> entry : ruestmap.entrySet()) {
					String key = entry.getKey();
					if (APP_ID.equals(key)) {// app_id 只取请求属性
						continue;
					}
					// Only the first value of a repeated parameter is kept, so ?a=1&a=2 gives a=1;
					// an empty value array gives null, which is still stored.
					String value = null == entry.getValue() || entry.getValue().length == 0 ? null
							: entry.getValue()[0];
					if (null != ignoreKey && ignoreKey.contains(key)) {
						inMessage.getSysParamMap().put(key, value);
					} else {
						override(inMessage, allParamMap, key, value);
					}
				}
			}

			// 3 控制器提交的参数
			Map<String, String> postParams = (Map<String, String>) proxyContext.paramsGet(PARAM_POSTPARAM);
			if (null != postParams) {
				for (Map.Entry<String, String> entry : postParams.entrySet()) {
					// Entries with a null key or value are skipped, so a controller cannot clear a
					// parameter this way.
					if (null != entry.getKey() && null != entry.getValue()) {
						override(inMessage, allParamMap, entry.getKey(), entry.getValue());
					}
				}
			}

			// 4 请求属性
			for (String key : ATTR_KEYS) {
				String value = getAttr(request, key);
				if (StringUtils.isNotBlank(value)) {
					// These keys are set with a plain put, so an overwritten value is not saved in
					// sysParamMap, and a blank attribute leaves the earlier value in place.
					allParamMap.put(key, value);
				}
			}
			for (String key : SYS_KEYS) {
				String value = getAttr(request, key);
				if (StringUtils.isNotBlank(value)) {
					// Trace for method: with body method=a, parameter method=b and attribute
					// method=c, the parameter step saves a in sysParamMap and this step replaces
					// it with b. The map ends with method=c, so sysParamMap holds the value from
					// just before the last override.
					override(inMessage, allParamMap, key, value);
				}
			}
			if (StringUtils.isNotBlank(resStream)) {
				// This is put last, so a non-blank original body replaces any resStream key from
				// the body, the parameters or postParam.
				allParamMap.put(PARAM_RESSTREAM, resStream);
			}

			Map<String, Object> outParamMap = new HashMap<String, Object>();
			for (Map.Entry<String, String> entry : allParamMap.entrySet()) {
				if (VfinOpenConstants.outparamMap.containsKey(entry.getKey())) {
					outParamMap.put(entry.getKey(), entry.getValue());
				}
			}
			inMessage.setOpParam(outParamMap);
		}
		if (request instanceof MultipartHttpServletRequest) {
			try {
				// uploadFile runs on every execute of a multipart request, even when the map was
				// filled earlier, and writes fileBeanList into the map.
				inMessage.setFileParams(
						uploadFile(((MultipartHttpServletRequest) request).getFileMap(), allParamMap));
			} catch (IOException e) {
				logger.error("HttpUtil.execute.uploadFile", e);
				// Returning false here leaves pack and proxyMessage unset for this call.
				return false;
			}
		}
		HtmlUtil.makePage(allParamMap);
		HtmlUtil.makeDate(allParamMap);
		inMessage.setAllParamMap(allParamMap);
		proxyContext.setPack(inMessage);
		proxyContext.setProxyMessage(inMessage);
		return true;
	}

	/**
	 * 覆盖参数；系统参数的不同原值存入 sysParamMap
	 */
	private static void override(ProxyMessage inMessage, Map<String, String> allParamMap, String key, String value) {
		String old = allParamMap.get(key);
		// Only a non-null old value of method, version or app_id that differs from the new one is
		// saved, so overriding with an equal value leaves sysParamMap untouched; other keys are
		// replaced without a trace.
		if (SYS_KEYS.contains(key) && null != old && !old.equals(value)) {
			inMessage.getSysParamMap().put(key, old);
		}
		allParamMap.put(key, value);
	}

	/**
	 * 取字符串类型的请求属性
	 */
	private static String getAttr(HttpServletRequest request, String key) {
		Object value = request.getAttribute(key);
		// Non-String attributes, such as the IGNORE_KEY set, read as null here.
		return value instanceof String ? (String) value : null;
	}

	/**
	 * 上传文件信息以JSON写入参数 fileBeanList，不返回文件项
	 */
	private static Map<String, FileItem> uploadFile(Map<String, MultipartFile> filMap, Map<String, String> allParamMap)
			throws IOException {
		if (null == filMap || filMap.isEmpty() || null == allParamMap) {
			return null;
		}
		List<FileBean> fileBeanList = new ArrayList<FileBean>();
		for (MultipartFile multipartFile : filMap.values()) {
			FileBean fileBean = new FileBean();
			fileBean.setBytes(multipartFile.getBytes());
			fileBean.setContentType(multipartFile.getContentType());
			String originalFilename = multipartFile.getOriginalFilename();
			if (StringUtils.isNotBlank(originalFilename)) {
				String[] types = originalFilename.split("\\.");
				// The extension is the text after the last dot, so report.v2.pdf gives pdf, and a
				// name without a dot gives the whole name.
				fileBean.setFileType(types[types.length - 1]);
			}
			fileBean.setName(multipartFile.getName());
			fileBean.setOriginalFilename(originalFilename);
			fileBean.setSize(multipartFile.getSize());
			fileBeanList.add(fileBean);
		}
		allParamMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
		// The result is always null, so setFileParams receives null and file content reaches
		// services only through the fileBeanList JSON.
		return null;
	}

	/**
	 * 写返回：out 为 true 时写整个 OutMessage 的 JSON，否则写 outMessage.getBody()<br>
	 * 格式与字符集取参数 format、charset，缺省为 json、UTF-8。
	 *
	 * @param proxyContext
	 * @param out
	 * @return 无响应对象或写出失败时为 false
	 */
	public static boolean writeRetrn(ProxyContext proxyContext, boolean out) {
		if (null == proxyContext) {
			return false;
		}
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		HttpServletResponse response = (HttpServletResponse) proxyContext.paramsGet(PARAM_RESPONE);
		if (null == response) {
			return false;
		}
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);

		ProxyMessage proxyMessage = proxyContext.getProxyMessage();
		Map<String, String> paramMap = null == proxyMessage ? null : proxyMessage.getAllParamMap();
		String type = null == paramMap ? null : paramMap.get("format");
		String charset = null == paramMap ? null : paramMap.get("charset");
		// The name is trimmed and must be supported, so " GBK " gives GBK while an unknown name
		// gives UTF-8.
		charset = StringUtils.isBlank(charset) || !isSupported(charset) ? "UTF-8" : charset.trim();
		if (StringUtils.isBlank(type)) {
			type = "json";
		}
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Content-Security-Policy", "default-src 'none'; sandbox");
		// A format of json in any letter case gives application/json; any other value becomes
		// text/ plus the format, so format=xml with no charset gives text/xml;charset=UTF-8.
		response.setContentType(("json".equalsIgnoreCase(type) ? "application/json" : "text/" + type) + ";charset="
				+ charset);

		// 区分调用方返回错误状态
		String appid = null == request ? null : getAttr(request, APP_ID);
		if (StringUtils.isBlank(appid) && null != paramMap) {
			appid = paramMap.get(APP_ID);
		}
		// Status 500 is set for a failed result to one specific app_id, or for the Http_ErrorCode
		// error code on any caller; in every other case the status is left unchanged.
		if ("jbs-sap".equals(appid) && !outMessage.isSuccess()) {
			response.setStatus(500);
		} else if ("Http_ErrorCode".equals(outMessage.getErrorCode())) {
			response.setStatus(500);
		}
		try {
			String restr = out ? JsonUtil.buildNormalBinder().toJson(outMessage) : outMessage.getBody();
			// A null body or JSON result is written as an empty string; any exception while
			// serializing or writing is logged and returns false.
			response.getWriter().print(null == restr ? "" : restr);
			return true;
		} catch (Exception e) {
			logger.error("HttpUtil.writeRetrn", e);
		}
		return false;
	}

	public static boolean writeRetrn(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		// Writes only the body, not the whole OutMessage.
		return writeRetrn(proxyContext, false);
	}

	private static boolean isSupported(String charset) {
		try {
			// Charset.isSupported throws for illegal names, and this maps that to false.
			return Charset.isSupported(charset.trim());
		} catch (RuntimeException e) {
			return false;
		}
	}

}
