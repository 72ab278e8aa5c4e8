// Stands in for the MYbank open-api SDK (renamed com.norriria.api): the handler of the bank's
// notifications. A notification goes to the MybankNotifyService bean named after its function
// (ant.mybank.bkcloudfunds.unified.order.notify -> bkcloudfundsUnifiedOrderNotifyService); the
// answer is the <response> with the result, signed SHA256withRSA with the merchant key the client
// was made with (DefaultMybankClient), unsigned when it has none.
package com.norriria.api.manage;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import com.norriria.api.MybankApiException;
import com.norriria.api.domain.RequestHead;
import com.norriria.api.service.MybankNotifyService;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.XmlUtil;

public class CommomRequstHandle {

	private static volatile String privateKey;

	/** the merchant's private key (Base64 PKCS#8) the answers are signed with */
	public static void setPrivateKey(String key) {
		privateKey = key;
	}

	@SuppressWarnings("unchecked")
	public String notifyRequstHandle(String xml) throws MybankApiException {
		Map<String, Object> document = XmlUtil.buildNormalBinder().getJsonToMap(xml, String.class, Object.class);
		Object request = null == document ? null : document.get("request");
		Object head = request instanceof Map ? ((Map<String, Object>) request).get("head") : null;
		Object function = head instanceof Map ? ((Map<String, Object>) head).get("Function") : null;
		if (null == function) {
			throw new MybankApiException("no Function in " + xml);
		}
		String[] names = String.valueOf(function).replaceFirst("^ant\\.mybank\\.", "").split("\\.");
		StringBuilder bean = new StringBuilder(names[0]);
		for (int i = 1; i < names.length; i++) {
			bean.append(Character.toUpperCase(names[i].charAt(0))).append(names[i].substring(1));
		}
		try {
			MybankNotifyService service = (MybankNotifyService) SpringApplicationContextUtil.getBean(bean + "Service");
			return service.notifyHandle(xml, String.valueOf(function));
		} catch (MybankApiException e) {
			throw e;
		} catch (Exception e) {
			throw new MybankApiException("notify " + function + " failed", e);
		}
	}

	public String getSignResult(boolean flag, RequestHead head) throws MybankApiException {
		String response = "<response id=\"response\"><head><Version>" + head.getVersion() + "</Version><Appid>" + head.getAppid()
				+ "</Appid><Function>" + head.getFunction() + "</Function><RespTime>"
				+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "</RespTime><ReqMsgId>" + head.getReqMsgId()
				+ "</ReqMsgId></head><body><RespInfo><ResultStatus>" + (flag ? "S" : "F") + "</ResultStatus><ResultCode>"
				+ (flag ? "0000" : "9999") + "</ResultCode></RespInfo></body></response>";
		String signature = "";
		if (null != privateKey && !privateKey.isEmpty()) {
			try {
				Signature rsa = Signature.getInstance("SHA256withRSA");
				rsa.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey))));
				rsa.update(response.getBytes(StandardCharsets.UTF_8));
				signature = "<Signature>" + Base64.getEncoder().encodeToString(rsa.sign()) + "</Signature>";
			} catch (Exception e) {
				throw new MybankApiException("sign failed", e);
			}
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><document>" + response + signature + "</document>";
	}
}
