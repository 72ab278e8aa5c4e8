package com.talvibex.laser.service.ext.channel.chinapay.util;

import com.chinapay.secss.SecssUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The merchants' signing set-ups by account, and the auto-submitting form a front pay hands the
 * browser.
 */
public class ChinaPayUtils {

	private static final Logger logger = LoggerFactory.getLogger(ChinaPayUtils.class);

	public static Map<String, SecssUtil> cpConfig = new ConcurrentHashMap<String, SecssUtil>();

	/**
	 * merInfo: JSON of account to "merchant id#path of the merchant's security properties"; each
	 * account whose properties load is set up in cpConfig.
	 */
	@SuppressWarnings("unchecked")
	public static void initCPconfig(String tenantCode, String merInfo) {
		if (StringUtils.isBlank(merInfo)) {
			return;
		}
		Map<String, String> merInfoMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(merInfo,
				String.class, String.class);
		if (null == merInfoMap) {
			return;
		}
		for (Map.Entry<String, String> e : merInfoMap.entrySet()) {
			String[] split = e.getValue().split("#");
			if (split.length < 2) {
				continue;
			}
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(split[1])) {
				properties.load(in);
			} catch (Exception ex) {
				logger.error("ChinaPayUtils.initCPconfig", tenantCode + "=" + e.getKey(), ex);
				continue;
			}
			SecssUtil secssUtil = new SecssUtil();
			if (secssUtil.init(properties)) {
				cpConfig.put(e.getKey(), secssUtil);
			} else {
				logger.error("ChinaPayUtils.initCPconfig.init", tenantCode + "=" + e.getKey() + "=" + secssUtil.getErrMsg());
			}
		}
	}

	/** An HTML form of the fields posting to action, submitted by script on load. */
	public static String buildRequest(Map<String, String> sParaTemp, String action, String method, String buttonName) {
		StringBuilder sbHtml = new StringBuilder();
		sbHtml.append("<form id=\"chinapaysubmit\" name=\"chinapaysubmit\" action=\"").append(action)
				.append("\" method=\"").append(method).append("\">");
		for (Map.Entry<String, String> e : sParaTemp.entrySet()) {
			sbHtml.append("<input type=\"hidden\" name=\"").append(e.getKey()).append("\" value=\"")
					.append(null == e.getValue() ? "" : e.getValue().replace("\"", "&quot;")).append("\"/>");
		}
		sbHtml.append("<input type=\"submit\" value=\"").append(buttonName).append("\" style=\"display:none;\"></form>");
		sbHtml.append("<script>document.forms['chinapaysubmit'].submit();</script>");
		return sbHtml.toString();
	}
}
