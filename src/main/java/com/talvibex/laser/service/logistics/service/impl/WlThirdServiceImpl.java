/*
 * Drives a stored shipment record through the Kdniao express API. It places an online order for
 * the trace, writes the returned waybill number back, and then subscribes that waybill for push
 * updates. Progress is kept in the trace's dataState: it is set to TRACE_DATA_STATE_1 after
 * ordering and to TRACE_DATA_STATE_2 after subscribing. Two scheduled methods re-run whichever
 * step is still stuck in state 0 or state 1. Trace queries go through a remote cache, and a
 * per-tenant edition flag chooses between the charged and the plain API calls, while incoming
 * pushes are stored as JSON with their trace lists reversed.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlTraceDomain;
import com.talvibex.laser.service.logistics.domain.WlTraceReDomain;
import com.talvibex.laser.service.logistics.kdniao.api.KdniaoInterfaceAPI;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoCommodity;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoEOrder;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoLogistic;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoOrder;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoPush;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoResponse;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoWaybill;
import com.talvibex.laser.service.logistics.kdniao.bean.Kdniaopeople;
import com.talvibex.laser.service.logistics.kdniao.enums.KdniaoResponseCodeEnum;
import com.talvibex.laser.service.logistics.model.WlTrace;
import com.talvibex.laser.service.logistics.service.WlThirdService;
import com.talvibex.laser.service.logistics.service.WlTraceService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 对接第三方物流
 */
public class WlThirdServiceImpl extends BaseServiceImpl implements WlThirdService {



	/**
	 * Prefix for the log tags written here; each tag appends the method name, as in
	 * "wl.LOGISTICS.WlThirdServiceImpl.orderTraces".
	 */
	public static final String SYS_CODE = "wl.LOGISTICS.WlThirdServiceImpl";
	@Autowired
	WlTraceService wlTraceService;

	/**
	 * Only the tenant and trace code are taken from the argument; sendSendTrace reads the record
	 * again by code, so the waybill is built from the stored data.
	 */
	@Override
	public void sendTraceToThird(WlTrace wlTrace) {
		if(wlTrace == null){
			logger.error(SYS_CODE+".sendTraceToThird", "参数为空!");
			return;
		}

		sendSendTrace(wlTrace.getTenantCode(), wlTrace.getTraceCode());

	}

	/**
	 * Places an online order for one stored trace. When the reply code is 100, it records the
	 * waybill number and print template and subscribes the waybill at once. Any other code is only
	 * logged, and the trace's state is not touched here, so loadSendTraces will pick it up again.
	 * A blank API reply returns silently.
	 */
	public void sendSendTrace(String tenantCode,String traceCode) {
		WlTrace wlTrace = getTrace(tenantCode, traceCode);
		if(wlTrace == null){
			logger.error(SYS_CODE+".sendTraceToThird", "参数为空!");
			return;
		}

		KdniaoWaybill kdniaoWaybill = makeKdnWaybill(wlTrace);
		String result = new KdniaoInterfaceAPI().orderOnlineByJson(kdniaoWaybill,wlTrace.getTenantCode()); //String json
		if (StringUtils.isBlank(result)) return;
		KdniaoEOrder kdniaoEOrder = JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoEOrder.class);  //快递鸟下单获取到的对象

		String resultCode = kdniaoEOrder.getResultCode();
		if(KdniaoResponseCodeEnum.CODE_100.getCode().equals(resultCode)){
			WlTraceDomain wlTraceDomain = new WlTraceDomain();
			try {
				BeanUtils.copyAllPropertysNotNull(wlTraceDomain, wlTrace);
			} catch (Exception e) {
			}
			KdniaoOrder order = kdniaoEOrder.getOrder();
			// With no order object there is no waybill to record, so the method returns before
			// writing anything and the trace stays eligible for resending.
			if(order == null){
				logger.error(SYS_CODE+".sendTraceToThird", "KdniaoOrder is null");
				return;
			}
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("traceBillno", order.getLogisticCode());
			map.put("tracePrintTemplate", kdniaoEOrder.getPrintTemplate());
			map.put("traceState", 0);
			map.put("dataState", LogisticsConstants.TRACE_DATA_STATE_1);
			// Sets the waybill number, print template, traceState 0 and dataState
			// TRACE_DATA_STATE_1, passing TRACE_DATA_STATE_0 as the second argument. This write
			// comes before orderTraces, so a failed subscription leaves the record in state 1,
			// where loadOrderTraces finds it.
			wlTraceService.updateTraceMap(wlTrace.getTraceId(), LogisticsConstants.TRACE_DATA_STATE_0, map);
			// The waybill number comes from the reply, not from wlTrace, because wlTrace was
			// loaded before the update above and does not hold it.
			orderTraces(wlTrace.getTraceId(), wlTrace.getExpressCode(), order.getLogisticCode(), wlTrace.getTenantCode());
		}else{
			try {
				// Looks up the enum constant by name, e.g. code "105" looks up CODE_105. A code
				// with no matching constant, including null (which becomes "CODE_null"), makes
				// valueOf throw IllegalArgumentException, and the raw code is logged instead.
				logger.error(SYS_CODE+".sendTraceToThird", KdniaoResponseCodeEnum.valueOf("CODE_" + resultCode).getMsg());
			} catch (IllegalArgumentException e) {
				logger.error(SYS_CODE+".sendTraceToThird", "resultCode:" + resultCode);
			}
		}

	}


	/**
	 * 推送信息订阅
	 * @param expressCode 快递公司编码
	 * @param traceBillno	运单号
	 * @param tenantCode 租户编码
	 */

	@Override
	public void orderTraces(Integer traceId, String expressCode, String traceBillno, String tenantCode) {
		logger.info("订阅开始,【"+expressCode+"】运单号:"+traceBillno);
		// All four values are needed: the state update uses the id, and the subscription call uses
		// the express code, waybill and tenant. Any blank value ends the call with only a log
		// entry.
		if(traceId == null || StringUtil.isBlank(expressCode) || StringUtil.isBlank(traceBillno) || StringUtil.isBlank(tenantCode)){
			logger.error(SYS_CODE+".orderTraces", "参数为空");
			return;
		}
		String result = new KdniaoInterfaceAPI().orderTracesSubByJson(expressCode, traceBillno,tenantCode);
		KdniaoResponse kdniaoResponse = JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);
		if(kdniaoResponse.getSuccess()){

			// On success, passes TRACE_DATA_STATE_2 and TRACE_DATA_STATE_1 for the trace, which
			// removes it from the set loadOrderTraces re-subscribes. On failure the state is left
			// as is, so the next scheduled run retries it.
			wlTraceService.updateTraceState(traceId, LogisticsConstants.TRACE_DATA_STATE_2, LogisticsConstants.TRACE_DATA_STATE_1);
			logger.info(SYS_CODE+".orderTraces", "【"+expressCode+"】运单号:"+traceBillno+",订阅成功");
		} else {
			logger.error(SYS_CODE+".orderTraces", kdniaoResponse.getReason());

		}
		logger.info("订阅结束,【"+expressCode+"】运单号:"+traceBillno);

	}




	/*
	 * 制造出快递鸟运单对象
	 */
	private KdniaoWaybill makeKdnWaybill(WlTrace wlTrace){
		// Copies the express code, trace code and pay type, then fills the receiver and sender
		// from the matching traceR* and traceS* fields of the trace.
		KdniaoWaybill kdniaoWaybill = new KdniaoWaybill();
		kdniaoWaybill.setShipperCode(wlTrace.getExpressCode());  //快递公司编码
		kdniaoWaybill.setOrderCode(wlTrace.getTraceCode()); //订单编号
		kdniaoWaybill.setPayType(wlTrace.getTracePaytype()); //邮费支付方式

		Kdniaopeople receiver = new Kdniaopeople();
        receiver.setName(wlTrace.getTraceRName());
        receiver.setMobile(wlTrace.getTraceRMobile());
		receiver.setTel(wlTrace.getTraceRTel());
		receiver.setProvinceName(wlTrace.getTraceRProvincename());
		receiver.setCityName(wlTrace.getTraceRAreaname());  //区县
		receiver.setExpAreaName(wlTrace.getTraceRCityname());  //城市
        receiver.setAddress(wlTrace.getTraceRAddress());

		Kdniaopeople sender =new Kdniaopeople();
		sender.setName(wlTrace.getTraceSName());
        sender.setMobile(wlTrace.getTraceSMobile());
        sender.setTel(wlTrace.getTraceSTel());
		sender.setProvinceName(wlTrace.getTraceSProvincename());
		sender.setCityName(wlTrace.getTraceSAreaname());
        sender.setExpAreaName(wlTrace.getTraceSCityname());
        sender.setAddress(wlTrace.getTraceSAddress());

		kdniaoWaybill.setReceiver(receiver);
		kdniaoWaybill.setSender(sender);

		//获取快递单品详细
		String goodsStr = wlTrace.getTraceGoods();
		// The goods are stored on the trace as a JSON array string and are parsed here into
		// KdniaoCommodity items for the order request.
		kdniaoWaybill.setCommodity(JsonUtil.buildNormalBinder().getJsonToList(goodsStr, KdniaoCommodity.class));
		return kdniaoWaybill;
	}

	/**
	 * Looks up one trace by the tenantCode and traceCode pair and returns whatever getTraceByCode
	 * returns, including null when nothing matches.
	 */
	private WlTrace getTrace(String tenantCode,String traceCode){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("traceCode", traceCode);
		return wlTraceService.getTraceByCode(map);

	}

	/**
	 * 定时补偿
	 */
	@Override
	public synchronized void loadOrderTraces() {
		// Selects traces in TRACE_DATA_STATE_1, which have a waybill but no subscription yet.
		// Because the method is synchronized, two runs on this instance never walk their batches
		// at the same time.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("dataState", LogisticsConstants.TRACE_DATA_STATE_1);
		QueryResult<WlTrace> queryResult = wlTraceService.queryTracePage(map);
		if(null == queryResult || queryResult.getList() == null || queryResult.getList().isEmpty()) return;

		// Each trace runs in its own try block, so one failing subscription is logged and the rest
		// of the batch still runs.
		for(WlTrace trace : queryResult.getList()){
			try {
				orderTraces(trace.getTraceId(),trace.getExpressCode(), trace.getTraceBillno(), trace.getTenantCode());
			} catch (Exception e) {
				logger.error("定时补单订阅失败",e);
			}
		}
	}

	/**
	 * 定时补偿
	 */
	@Override
	public void loadSendTraces() {
		// Selects traces still in TRACE_DATA_STATE_0 and repeats the full order-then-subscribe
		// flow for each one by tenant and trace code. As in loadOrderTraces, failures are caught
		// per trace.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("dataState", LogisticsConstants.TRACE_DATA_STATE_0);
		QueryResult<WlTrace> queryResult = wlTraceService.queryTracePage(map);
		if(null == queryResult || queryResult.getList() == null || queryResult.getList().isEmpty()) return;

		for(WlTrace trace : queryResult.getList()){
			try {
				sendSendTrace(trace.getTenantCode(),trace.getTraceCode());
			} catch (Exception e) {
				logger.error("定时补单订阅失败",e);
			}
		}
	}



	/**
	 * Returns a trace query reply as JSON with its entries in reverse order. It returns null when
	 * an argument is blank or when no usable reply can be obtained.
	 */
	@Override
	public String getThirdTraceByCode(String tenantCode, String expressCode, String traceBillno) {
		if (StringUtil.isBlank(tenantCode) ||StringUtil.isBlank(expressCode) ||StringUtil.isBlank(traceBillno) ) {
			logger.error(SYS_CODE+".getThirdTraceByCode", " param is null. 【tenantCode=" + tenantCode + "】【expressCode=" + expressCode + "】【traceBillno=" + traceBillno + "】");
			return null;
		}
		// The cache key is the plain concatenation of the three values, e.g. tenant "T1", express
		// "SF" and waybill "123" give "T1SF123".
		String key = tenantCode + expressCode + traceBillno;
		String result = SupDisUtil.getRemot(key);
		// Reads the tenant's edition flag from the "DdFalgSetting-key" map under
		// "<tenant>-wl-edition"; only the exact value "pay" selects the charged API.
		String edition = DisUtil.getRemotMap("DdFalgSetting-key", tenantCode + "-wl-edition");

		//如果缓存中数据为空,从第三方api中获取
		if(StringUtil.isBlank(result)){
			if (StringUtils.isNotBlank(edition) && "pay".equals(edition)) {
				String mobile = null;
				// For express code "SF", the charged call also receives the tail of the receiver's
				// mobile from getMobile; for other carriers the mobile stays null.
				if ("SF".equals(expressCode)) {
					mobile = getMobile(expressCode, traceBillno);

				}
				result = new KdniaoInterfaceAPI().getOrderTracesByJsonWithCharge(expressCode, traceBillno, mobile, tenantCode);
			}else {

				result = new KdniaoInterfaceAPI().getOrderTracesByJson(expressCode, traceBillno, tenantCode);
			}

			KdniaoResponse fetched = StringUtil.isBlank(result) ? null : JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);
			if (fetched == null) return null;
			// Only replies with Success true are cached, with a 3600 expiry. A failed lookup is
			// therefore fetched again on the next request instead of being served from the cache.
			if (Boolean.TRUE.equals(fetched.getSuccess())) SupDisUtil.set(key, result, 3600);
		}
		// 解析快递鸟返回的数据
		KdniaoResponse resultResponse = JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);
		// Cached and fresh replies both arrive here as raw JSON. The stored copy keeps the API's
		// order, so the reversal below is done on every call.
		if (resultResponse == null) return null;

		// 倒序处理数据
		List<KdniaoLogistic> traces = new ArrayList<>();
		List<KdniaoLogistic> list = resultResponse.getTraces();
		if(list != null && !list.isEmpty()){
			// Walks the list backwards, e.g. entries [A, B, C] become [C, B, A]. A null or empty
			// list gives an empty list in the output, not null.
			for(int i= list.size()-1;i>-1;i--){
				traces.add(list.get(i));
			}
		}
		resultResponse.setTraces(traces);

		//返回前端
		return JsonUtil.buildNormalBinder().toJson(resultResponse);
	}

	/**
	 * Subscribes a waybill, picking the charged or plain call by the tenant's edition flag in the
	 * same way as getThirdTraceByCode. On success it fetches the current traces through
	 * getThirdTraceByCode, which may come from the cache. It stores them with dataState
	 * TRACE_DATA_STATE_2 through updateTraceList and returns the domain it wrote. Blank input or a
	 * failed subscription returns null.
	 */
	@Override
	public WlTraceReDomain orderKdniao(String expressCode, String traceBillno, String tenantCode) {
		logger.info("订阅开始,【"+expressCode+"】运单号:"+traceBillno);
		if(StringUtil.isBlank(expressCode) || StringUtil.isBlank(traceBillno) || StringUtil.isBlank(tenantCode)){
			logger.error(SYS_CODE+".orderTraces", "参数为空");
			return null;
		}
		String result;
		String edition = DisUtil.getRemotMap("DdFalgSetting-key", tenantCode + "-wl-edition");

		if (StringUtils.isNotBlank(edition) && "pay".equals(edition)) {
			String mobile = null;
			if ("SF".equals(expressCode)) {
				mobile = getMobile(expressCode, traceBillno);

			}
			result = new KdniaoInterfaceAPI().orderTracesSubByJsonWithCharge(expressCode, traceBillno, mobile, tenantCode);
		}else {

			result = new KdniaoInterfaceAPI().orderTracesSubByJson(expressCode, traceBillno,tenantCode);
		}
		KdniaoResponse kdniaoResponse = JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);

		if(kdniaoResponse.getSuccess()){
			//查询物流数据
			String queryResult = getThirdTraceByCode(tenantCode, expressCode, traceBillno); //String json

			List<WlTraceDomain> wlTraceList = new ArrayList<>();
			// 进行数据库更新操作
			WlTraceReDomain wlTraceReDomain = new WlTraceReDomain();
			// The record is identified only by waybill and express code. Its trace dynamic is the
			// reversed JSON from getThirdTraceByCode, or null if that lookup returned nothing.
			wlTraceReDomain.setTraceBillno(traceBillno);
			wlTraceReDomain.setExpressCode(expressCode);
			wlTraceReDomain.setTraceDynamic(queryResult);
			wlTraceReDomain.setDataState(LogisticsConstants.TRACE_DATA_STATE_2);
			wlTraceList.add(wlTraceReDomain);

			wlTraceService.updateTraceList(wlTraceList);
			logger.info(SYS_CODE+".orderTraces", "【"+expressCode+"】运单号:"+traceBillno+",订阅成功");

			return wlTraceReDomain;

		} else {
			logger.error(SYS_CODE+".orderTraces", "订阅失败："+kdniaoResponse.getReason());

		}
		// Reached only after a failed subscription, because the success path has already returned.
		logger.info("订阅结束,【"+expressCode+"】运单号:"+traceBillno);

		return null;
	}

	/**
	 * 推送接口
	 * @param RequestData
	 * @return
	 */
	@Override
	public String pushTraces(String RequestData) {
		// Handles a push callback. Each pushed entry becomes a WlTraceReDomain keyed by waybill
		// and express code, holding its reversed traces as JSON. All entries are written in one
		// updateTraceList call, and a JSON acknowledgement is returned; blank input returns null.
		String responseResult = null;
		logger.error("--------接收推送消息-----------","RequestData==="+RequestData);
		if(StringUtils.isBlank(RequestData)){
			logger.error("pushTraces", "param is null  【RequestData-----"+RequestData+ "】");
			return responseResult;
		}
		KdniaoPush kdniaoPush = JsonUtil.buildNormalBinder().getJsonToObject(RequestData,KdniaoPush.class);
		List<KdniaoResponse> data = kdniaoPush.getData();
		List<WlTraceDomain> traceList = new ArrayList<>();

		// The same list holds the reversed traces for every pushed entry in turn.
		List<KdniaoLogistic> traces = new ArrayList<>();
		for (KdniaoResponse kdniaoResponse:data){
			WlTraceReDomain wlTrace = new WlTraceReDomain();
			List<KdniaoLogistic> list = kdniaoResponse.getTraces();
			if (null != list && ! list.isEmpty()) {
				for(int i= list.size()-1;i>-1;i--){
					traces.add(list.get(i));
				}
			}
			kdniaoResponse.setTraces(traces);
			String jsonTrace = JsonUtil.buildNormalBinder().toJson(kdniaoResponse);   //先对一项物流信息解析,得到Json对象
			wlTrace.setTraceBillno(kdniaoResponse.getLogisticCode());   //装入运单号
			wlTrace.setExpressCode(kdniaoResponse.getShipperCode());  //装入快递编码
			wlTrace.setTraceDynamic(jsonTrace);
			traceList.add(wlTrace);
			// Clearing after toJson stops entries from piling up across iterations. Serialising
			// must happen before this line, because each response object points to this same list
			// and sees it emptied.
			traces.clear();
		}
		logger.error("pushTraces.json", "traceList===="+traceList);
		wlTraceService.updateTraceList(traceList);
		logger.error("pushTraces.json", "更新数据");
		String EBusinessID = kdniaoPush.getEBusinessID();
		// A local formatter is made per call, since SimpleDateFormat keeps internal state and must
		// not be shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat();// 格式化时间
		sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		// The acknowledgement is built by string concatenation. It echoes EBusinessID as is, so a
		// null ID appears as the text null, along with the current local time and Success true.
		responseResult = "{\"EBusinessID\":\"" + EBusinessID + "\",\"UpdateTime\":\"" + sdf.format(date) + "\",\"Success\":true,\"Reason\":\"\"}";
		logger.error("pushTraces.json", "-----发送响应-----"+responseResult);
		return responseResult;

	}

	/**
	 * Returns the last four characters of the receiver's mobile for the trace found by express
	 * code and waybill, e.g. "13800001234" gives "1234". A mobile shorter than four characters is
	 * returned whole, and a missing trace or blank mobile gives null.
	 */
	private String getMobile(String expressCode, String traceBillno) {
		Map<String, Object> map = new HashMap<>();
		map.put("expressCode", expressCode);
		map.put("traceBillno", traceBillno);
		WlTrace wlTrace = wlTraceService.getTraceByCode(map);
		if (wlTrace == null || StringUtils.isBlank(wlTrace.getTraceRMobile())) return null;
		String mobile = wlTrace.getTraceRMobile();
		if (mobile.length() >= 4) mobile = mobile.substring(mobile.length()-4);
		return mobile;
	}
}
