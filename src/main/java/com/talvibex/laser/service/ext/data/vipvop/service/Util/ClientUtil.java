package com.talvibex.laser.service.ext.data.vipvop.service.Util;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.core.env.Environment;

/**
 * One call of the VOP open api: service (e.g. com.vip.cup.supply.vop.CupSupplyProductService), method
 * (getProdSpuList ...) and the request as JSON, for a tenant. doRequest posts it (form fields service,
 * method, appKey - the tenant's setting vipvop/appKey - and request) to the api address, the setting
 * vipvop.server-url, plus "/" service "/" method, and reads the JSON answer into the response class; an
 * unreachable api or an unreadable answer gives null.
 */
public class ClientUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(ClientUtil.class);

	private final String service;

	private final String method;

	private final String request;

	private final String tenantCode;

	public ClientUtil(String service, String method, String request, String tenantCode) {
		this.service = service;
		this.method = method;
		this.request = request;
		this.tenantCode = tenantCode;
	}

	public <T> T doRequest(Class<T> clazz) {
		String url = ((Environment) SpringApplicationContextUtil.getBean("environment")).getProperty("vipvop.server-url")
				+ "/" + service + "/" + method;
		String appKey = null == tenantCode ? null
				: SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-vipvop-appKey");
		try {
			String form = "service=" + enc(service) + "&method=" + enc(method) + "&appKey=" + enc(appKey)
					+ "&request=" + enc(request);
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = con.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
				byte[] b = new byte[4096];
				for (int n; null != in && (n = in.read(b)) > 0;) {
					body.write(b, 0, n);
				}
			}
			String answer = body.toString("UTF-8");
			logger.info("ClientUtil.doRequest", method + "=" + answer);
			return JsonUtil.json2Object(answer, clazz);
		} catch (Exception e) {
			logger.error("ClientUtil.doRequest.e", url, e);
			return null;
		}
	}

	private static String enc(String s) throws java.io.UnsupportedEncodingException {
		return null == s ? "" : URLEncoder.encode(s, "UTF-8");
	}
}
