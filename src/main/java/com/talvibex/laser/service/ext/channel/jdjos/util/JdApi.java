/*
 * Wraps two JD cloud-trade calls, the sku price list and the sku details, for one set of sku ids.
 * Both methods fill the same protocol fields (operator name, customer, channel and the app key
 * read from settings), attach their own parameter object, and run the request on a client that
 * getClient builds afresh for the given access token. Settings are looked up through the Spring
 * environment bean on every call, so nothing is cached between calls.
 */
package com.talvibex.laser.service.ext.channel.jdjos.util;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.SkuDetailParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.ApiSkuPriceInfoParam;
import com.jd.open.api.sdk.request.cloudtrade.CtpWarePriceGetSkuPriceInfoListRequest;
import com.jd.open.api.sdk.request.cloudtrade.CtpWareSkuGetSkuDetailRequest;
import com.jd.open.api.sdk.response.cloudtrade.CtpWarePriceGetSkuPriceInfoListResponse;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuDetailResponse;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

import java.util.Set;

import org.springframework.core.env.Environment;

/**
 * The JD cloud-trade calls the queue handlers make for one sku set (price list, sku details) with a
 * shop's token, at the gateway and app of the settings jdjos.server-url, jdjos.app-key and
 * jdjos.app-secret.
 */
public class JdApi {

	public CtpWarePriceGetSkuPriceInfoListResponse getJcqSkuPrice(String accessToken, String opName, Long customerId,
			Long channelId, Set<Long> skuIds) throws JdException {
		CtpWarePriceGetSkuPriceInfoListRequest request = new CtpWarePriceGetSkuPriceInfoListRequest();
		// Each SDK request package has its own CtpProtocol class, so the type is named in full to
		// keep it apart from the one getSkuDetail uses.
		com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol ctpProtocol = new com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol();
		ctpProtocol.setOpName(opName);
		ctpProtocol.setCustomerId(customerId);
		ctpProtocol.setChannelId(channelId);
		ctpProtocol.setAppKey(setting("jdjos.app-key"));
		request.setCtpProtocol(ctpProtocol);
		ApiSkuPriceInfoParam skuPriceInfoParam = new ApiSkuPriceInfoParam();
		skuPriceInfoParam.setSkuIdSet(skuIds);
		request.setSkuPriceInfoParam(skuPriceInfoParam);
		// A JdException from the SDK reaches the caller unchanged, and no retry is made.
		return getClient(accessToken).execute(request);
	}

	public CtpWareSkuGetSkuDetailResponse getSkuDetail(String accessToken, String opName, Long customerId, Long channelId,
			Set<Long> skuIds) throws JdException {
		CtpWareSkuGetSkuDetailRequest request = new CtpWareSkuGetSkuDetailRequest();
		com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.CtpProtocol ctpProtocol = new com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.CtpProtocol();
		ctpProtocol.setOpName(opName);
		ctpProtocol.setCustomerId(customerId);
		ctpProtocol.setChannelId(channelId);
		ctpProtocol.setAppKey(setting("jdjos.app-key"));
		request.setCtpProtocol(ctpProtocol);
		SkuDetailParam skuDetailParam = new SkuDetailParam();
		skuDetailParam.setSkuIdSet(skuIds);
		skuDetailParam.setDetailAssemblyType(0);
		request.setSkuDetailParam(skuDetailParam);
		return getClient(accessToken).execute(request);
	}

	private JdClient getClient(String accessToken) {
		// A new client per call binds the caller's access token, while the gateway address, app
		// key and secret come from settings.
		return new DefaultJdClient(setting("jdjos.server-url"), accessToken, setting("jdjos.app-key"), setting("jdjos.app-secret"));
	}

	private static String setting(String key) {
		// Spring's getProperty gives null for an unset key, and that null reaches the protocol or
		// the client as it is.
		return ((Environment) SpringApplicationContextUtil.getBean("environment")).getProperty(key);
	}
}
