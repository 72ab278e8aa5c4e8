/*
 * Wraps three calls to KdniaoInterfaceAPI: a trace query whose JSON answer is parsed and split
 * into one WlTraceDomain per step, a subscription that returns the raw answer, and an online
 * waybill order built from a WlTraceDomain. Each call makes a new KdniaoInterfaceAPI and passes
 * the tenant code through. Errors this class detects itself are thrown as ApiException tagged with
 * SYS_CODE and the method name.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.domain.WlTraceDomain;
import com.talvibex.laser.service.logistics.kdniao.api.KdniaoInterfaceAPI;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoCommodity;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoLogistic;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoResponse;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoWaybill;
import com.talvibex.laser.service.logistics.kdniao.bean.Kdniaopeople;
import com.talvibex.laser.service.logistics.service.WlApiService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The express-data service's calls (KdniaoInterfaceAPI) as api codes: a trace query, a trace
 * subscription and an online waybill order.
 */
public class WlApiServiceImpl extends BaseServiceImpl implements WlApiService {

	public static final String SYS_CODE = "wl.LOGISTICS.WlApiServiceImpl";

	/**
	 * One trace per step of the answer, in the order given; each step's JSON is its dynamic.
	 */
	@Override
	public List<WlTraceDomain> getOrderTraces(String expressCode, String traceBillno, String tenantCode) throws ApiException {
		String result = new KdniaoInterfaceAPI().getOrderTracesByJson(expressCode, traceBillno, tenantCode);
		KdniaoResponse kdniaoResponse = JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);
		// A missing success flag counts as failure because Boolean.TRUE.equals(null) is false;
		// when the answer does not parse, the raw text becomes the message, otherwise the
		// service's reason.
		if (null == kdniaoResponse || !Boolean.TRUE.equals(kdniaoResponse.getSuccess())) {
			throw new ApiException(SYS_CODE + ".getOrderTraces", null == kdniaoResponse ? result : kdniaoResponse.getReason());
		}
		List<WlTraceDomain> list = new ArrayList<WlTraceDomain>();
		// A successful answer with no traces gives an empty list, not null.
		if (null == kdniaoResponse.getTraces()) {
			return list;
		}
		for (KdniaoLogistic kdniaoLogistic : kdniaoResponse.getTraces()) {
			WlTraceDomain wlTraceDomain = new WlTraceDomain();
			wlTraceDomain.setExpressCode(expressCode);
			wlTraceDomain.setTraceBillno(traceBillno);
			wlTraceDomain.setTenantCode(tenantCode);
			// Only the step itself is kept, as JSON text; an answer with three steps yields three
			// domains in the same order that share expressCode, traceBillno and tenantCode and
			// differ only in traceDynamic.
			wlTraceDomain.setTraceDynamic(JsonUtil.buildNormalBinder().toJson(kdniaoLogistic));
			list.add(wlTraceDomain);
		}
		return list;
	}

	@Override
	public String orderTracesSub(String expressCode, String traceBillno, String tenantCode) throws ApiException {
		// The answer is returned unparsed, so success is not checked here.
		return new KdniaoInterfaceAPI().orderTracesSubByJson(expressCode, traceBillno, tenantCode);
	}

	@Override
	public String orderTracesWay(WlTraceDomain wlTraceDomain, String tenantCode) throws ApiException {
		if (null == wlTraceDomain) {
			throw new ApiException(SYS_CODE + ".orderTracesWay", "参数为空!");
		}
		KdniaoWaybill kdniaoWaybill = new KdniaoWaybill();
		kdniaoWaybill.setShipperCode(wlTraceDomain.getExpressCode());
		// The waybill order code comes from traceCode; for both parties only names, phones, area
		// and address are sent, not province or city codes.
		kdniaoWaybill.setOrderCode(wlTraceDomain.getTraceCode());
		kdniaoWaybill.setPayType(wlTraceDomain.getTracePaytype());
		Kdniaopeople receiver = new Kdniaopeople();
		receiver.setName(wlTraceDomain.getTraceRName());
		receiver.setMobile(wlTraceDomain.getTraceRMobile());
		receiver.setTel(wlTraceDomain.getTraceRTel());
		receiver.setProvinceName(wlTraceDomain.getTraceRProvincename());
		receiver.setCityName(wlTraceDomain.getTraceRCityname());
		receiver.setExpAreaName(wlTraceDomain.getTraceRAreaname());
		receiver.setAddress(wlTraceDomain.getTraceRAddress());
		Kdniaopeople sender = new Kdniaopeople();
		sender.setName(wlTraceDomain.getTraceSName());
		sender.setMobile(wlTraceDomain.getTraceSMobile());
		sender.setTel(wlTraceDomain.getTraceSTel());
		sender.setProvinceName(wlTraceDomain.getTraceSProvincename());
		sender.setCityName(wlTraceDomain.getTraceSCityname());
		sender.setExpAreaName(wlTraceDomain.getTraceSAreaname());
		sender.setAddress(wlTraceDomain.getTraceSAddress());
		kdniaoWaybill.setReceiver(receiver);
		kdniaoWaybill.setSender(sender);
		// traceGoods must be a JSON list that the binder can map to KdniaoCommodity objects; that
		// list becomes the waybill's commodity.
		kdniaoWaybill.setCommodity(JsonUtil.buildNormalBinder().getJsonToList(wlTraceDomain.getTraceGoods(), KdniaoCommodity.class));
		// tenantCode comes from the argument, not from wlTraceDomain, and the service's answer is
		// returned as raw text.
		return new KdniaoInterfaceAPI().orderOnlineByJson(kdniaoWaybill, tenantCode);
	}
}
