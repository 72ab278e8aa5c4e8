/*
 * Forwards goods queries to a remote service through HttpClientUtil and hands back the typed
 * results it parses. The page query passes its parameter map through HttpClientUtil.checkPage,
 * posts it and logs the result as JSON. The card lookup serializes the whole list of maps into one
 * JSON body and returns the typed response unchanged.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.talvibex.laser.bus.ext.data.gst.response.CardStatus;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult3;
import com.talvibex.laser.bus.ext.data.gst.response.VirtualGoods;
import com.talvibex.laser.bus.ext.data.gst.service.GstGoodsService;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.JsonUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GstGoodsServiceImpl extends BaseServiceImpl implements GstGoodsService {
	
	
	
	
	private static final String SYS_CODE = "GstGoodsServiceImpl";
	
	private static final Logger logger = LoggerFactory.getLogger(GstGoodsServiceImpl.class);

	@Override
	public GstQueryResult<VirtualGoods> queryVirtualGoodsPage(	Map<String, Object> param) {
		// Runs before the post, so the map it checks is the same map that is sent to the endpoint.
		HttpClientUtil.checkPage(param);
		GstQueryResult<VirtualGoods> 	queryResult=
				HttpClientUtil.postToQueryResultByVirtualGoods(RequestUrl.queryVirtualGoodsPage,param);
		// The result is serialized only for this log line; the caller receives the object returned
		// by the post.
		logger.error(SYS_CODE+".queryVirtualGoodsPage.queryResult{}",JsonUtil.object2Json(queryResult));
		return queryResult;
	}

	@Override
	public GstQueryResult3<CardStatus> getCardInfo(List<Map<String, Object>> mapList) {
		// The whole list goes out as one JSON string, not as a parameter map like the page query.
		return HttpClientUtil.postToQueryResult3(RequestUrl.getCardInfo,JsonUtil.object2Json(mapList));

	}
}
