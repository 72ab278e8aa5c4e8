/*
 * Moves order, refund and shipment data between local records and outside services, and pulls
 * remote orders back in. Outbound calls take one of three shapes: requests sent through the
 * injected restTempfacade after getDdMap has loaded their settings; retail-order calls through a
 * new Esbfacade that carry a JSON bizcontent and a method name read with getDdFlag, with a literal
 * name used when the lookup is blank; and calls that nest maps under "request" or "list" and go to
 * a per-tenant URL with a per-tenant key and secret. getRetailOrderList and sendQueryContract each
 * first get an HttpCacheCode and then fetch cached pages. sendQueryContract passes each page to
 * saveContract, which builds new contracts from the rows. Most public methods report as a string:
 * "success", "error" or a message from the remote side.
 */
package com.talvibex.laser.service.ext.channel.asd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.ComConstants;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.inv.GoodsStockRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcEsbContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcRefundRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcSapContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.QueryAddContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.QueryContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.ro.RoRetailOrderRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsLogRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhFreightFeeRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhStockStateFeeRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.inv.GoodsStockResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.AsdContractAddResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.AsdContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.EsbContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.SapContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.ro.RoRetailOrderResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.sg.SgSendgoodsLogResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhFreightFeeResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStockStateResponse;
import com.talvibex.laser.service.ext.channel.asd.service.BusOrderService;
import com.talvibex.laser.service.ext.channel.asd.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Inherits from OrderBaseService the lookup and persistence helpers used throughout, such as
 * getDdMap, getDdFlag, queryOrderPage, queryGoodsRelPage, saveOrder and sendSendgoodsNext. No
 * method here writes to the instance fields, so calls share no state beyond the configuration
 * strings and the injected facades.
 */
public class BusOrderServiceImpl extends OrderBaseService implements BusOrderService {
	/**
	 * Prefix for log keys. Each entry adds a method name and a step after it, for example SYS_CODE
	 * + ".getFreight.param".
	 */
	private String SYS_CODE = "asddata.BusOrderServiceImpl";
	/**
	 * Log prefix used by the retail-order methods. It holds the same text as SYS_CODE, so both
	 * groups of entries appear under one prefix.
	 */
	private String SYS_CODE_YZ = "asddata.BusOrderServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(BusOrderServiceImpl.class);
	/**
	 * Dictionary code passed to getDdMap when loading request settings for a tenant.
	 * sendQueryContract also appends it to "asddata-", which gives "asddata-order".
	 */
	private String ddcode = "order";
	/**
	 * Runs requests initialised from getDdMap, and offers internalInvoke for named internal calls.
	 * Used for freight, stock, refund, shipment and shipment-log sends.
	 */
	@Autowired
	RestTempfacade restTempfacade;

	/**
	 * Shared facade used only by sendQueryContract and getAsdContractResponse. The other methods
	 * that use an Esbfacade each build a new one per call.
	 */
	@Autowired
	Esbfacade esbfacade;

	/**
	 * Forwards a contract to the internal call app.exOrder.sendSaveExOrder. Only a null contract
	 * gives "error"; after that the result is "success" whatever the call returns. The caller's
	 * contract object is changed in place: its channel code may be filled in and its tenant code
	 * may be replaced.
	 */
	@Override
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) {
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.ocContractDomain");
			return "error";
		}
		String tenantCode = ocContractDomain.getTenantCode();
		OcContractRequest ocContractRequest = new OcContractRequest();
		// Loads the tenant's order settings into the request. The host taken from it is what
		// getTenantCodeBuUrl maps to another tenant code a few lines below.
		ocContractRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		// 获取用户渠道code
		makeOcContractReDomain(ocContractDomain);
		// The original tenant code is recorded on the request, and the channel lookup above also
		// used it. Both must happen before the tenant code on the domain is replaced.
		ocContractRequest.setOrgTenantCode(ocContractDomain.getTenantCode());
		// If the request host maps to a non-blank tenant code, the contract is sent under that
		// code. A blank mapping keeps the caller's tenant.
		String t = getTenantCodeBuUrl(ocContractRequest.getHost());
		if (StringUtils.isNotBlank(t)) {
			ocContractDomain.setTenantCode(t);
		}
		// The same JSON text goes both into the request's send map and into paramMap. Only
		// paramMap is passed to internalInvoke.
		ocContractRequest.getSendMap().put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		logger.info(SYS_CODE + ".sendSaveExGoods.req",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The reply text is logged but not read, so a remote save that fails still ends in
		// "success".
		String s = restTempfacade.internalInvoke("app.exOrder.sendSaveExOrder",paramMap);
		logger.info(SYS_CODE + ".sendSaveExGoods.res",s);	
		return "success";
	}

	/**
	 * Asks the remote side for the freight cost of a goods list delivered to an area. A missing
	 * list, area or tenant, or a null reply, gives "error"; memberCode may be blank. An
	 * unsuccessful reply gives the remote message, and a successful one gives the fee as text, so
	 * callers can only tell a fee from a message by its content.
	 */
	@Override
	public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)
			throws ApiException {
		if (ListUtil.isEmpty(whGoodsBeanList) || (StringUtils.isBlank(areaStr)) || (StringUtils.isBlank(tenantCode))) {
			logger.error(SYS_CODE + ".getFreight.param");
			return "error";
		}
		WhFreightFeeRequest whFreightFeeRequest = new WhFreightFeeRequest();
		whFreightFeeRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		whFreightFeeRequest.setOrgTenantCode(tenantCode);
		// The tenant code mapped from the request host is sent when there is one. Otherwise the
		// caller's tenant code is sent, so the tenantCode entry is always filled from one or the
		// other.
		String t = getTenantCodeBuUrl(whFreightFeeRequest.getHost());
		if (StringUtils.isBlank(t)) {
			t= tenantCode;
		}
		// The goods list travels as a JSON string inside the send map, not as a nested structure.
		// The area, member and tenant go in as plain strings beside it.
		whFreightFeeRequest.getSendMap().put("whGoodsBeanList",JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whFreightFeeRequest.getSendMap().put("areaStr",areaStr);
		whFreightFeeRequest.getSendMap().put("memberCode",memberCode);
		whFreightFeeRequest.getSendMap().put("tenantCode",t);

		WhFreightFeeResponse whFreightFeeResponse = restTempfacade.execute(whFreightFeeRequest);
		if (null==whFreightFeeResponse) {
			logger.error(SYS_CODE + ".getFreight.whFreightFeeResponse");
			return "error";
		}
		if (!whFreightFeeResponse.getSuccess()) {
			logger.error(SYS_CODE + ".getFreight.whFreightFeeResponsemsg",whFreightFeeResponse.getMsg());
			return whFreightFeeResponse.getMsg();
		}
		// On success the result is the fee object's own toString.
		return whFreightFeeResponse.getFreightFee().toString();
	}

	/**
	 * Builds the same request as getFreight, but for the stock endpoint, and returns the goods
	 * list from the reply. Bad input, a null reply and an unsuccessful reply all give null, so a
	 * null result does not show which step failed.
	 */
	@Override
	public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr,
											 String memberCode, String tenantCode) throws ApiException{
		if (ListUtil.isEmpty(whGoodsBeanList) || (StringUtils.isBlank(areaStr)) || (StringUtils.isBlank(tenantCode))) {
			logger.error(SYS_CODE + ".getNewStockById.param");
			return null;
		}
		WhStockStateFeeRequest whStockStateFeeRequest = new WhStockStateFeeRequest();
		whStockStateFeeRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		whStockStateFeeRequest.setOrgTenantCode(tenantCode);
		String t = getTenantCodeBuUrl(whStockStateFeeRequest.getHost());
		if (StringUtils.isBlank(t)) {
			t= tenantCode;
		}
		whStockStateFeeRequest.getSendMap().put("whGoodsBeanList",JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whStockStateFeeRequest.getSendMap().put("areaStr",areaStr);
		whStockStateFeeRequest.getSendMap().put("memberCode",memberCode);
		whStockStateFeeRequest.getSendMap().put("tenantCode",t);

		WhStockStateResponse whStockStateResponse = restTempfacade.execute(whStockStateFeeRequest);
		if (null==whStockStateResponse) {
			logger.error(SYS_CODE + ".getNewStockById.whStockStateResponse");
			return null;
		}
		if (!whStockStateResponse.getSuccess()) {
			logger.error(SYS_CODE + ".getNewStockById.whStockStateResponse",whStockStateResponse.getMsg());
			return null;
		}
		List<WhGoodsBean> beans = whStockStateResponse.getWhGoodsBeanList();
		return beans;
	}

	/**
	 * Pulls the current day's retail orders for the fixed tenant code in two calls. The first is a
	 * list call that returns an HttpCacheCode; the second fetches page PageIndex of that cached
	 * result. For each returned order, if its state differs from that of the stored shipment with
	 * the same bill code, the shipment is advanced with sendSendgoodsNext. A blank biz_Content or
	 * PageIndex gives null.
	 */
	@Override
	public String getRetailOrderList(String access_token,String biz_Content,String PageIndex) {
		if (StringUtils.isBlank(biz_Content) || StringUtils.isBlank(PageIndex)) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.param");
			return null;
		}
		// The outside method name comes from configuration under the fixed tenant code. A blank
		// lookup falls back to the literal list method "RetailExt.GetOrderList".
		String method = getDdFlag("732452492612382786","GetYZOrderList","GetYZOrderList");
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ +".getRetailOrderList.缓存读取配置失败.method");
			method = "RetailExt.GetOrderList";
		}
		Esbfacade invoicefacade = new Esbfacade("",null,null,null);

		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		// Request settings are loaded for the fixed tenant with ComConstants.AND_APPKEY as both
		// the dictionary code and the key. The other retail-order calls use the same pairing.
		retailOrderRequest.init(getDdMap("732452492612382786",ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));

		Map<String,Object> map = new HashMap<>();
		// Filters on order states 1, 2 and 3, sent as an array rather than a list.
		map.put("fOrderState", Arrays.asList(1,2,3).toArray());
		// 当天零点
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The window starts at local midnight today. For example, at 14:30:45 the hours, minutes
		// and seconds are cleared, and because the format has no millisecond field the sent text
		// ends in 00:00:00 of the same day.
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		map.put("fStartTime",simpleDateFormat.format(date));
		// 次日零点
		Calendar instance = Calendar.getInstance();
		// The window ends at midnight of the next day: one calendar day is added and the time is
		// cleared. The query therefore covers one local day, and Calendar handles a month or year
		// rollover.
		instance.add(Calendar.DATE,1);
		Date time = instance.getTime();
		time.setHours(0);
		time.setMinutes(0);
		time.setSeconds(0);
		map.put("fEndTime",simpleDateFormat.format(time));

		// The filter map is serialised to JSON and becomes the bizcontent of the first call.
		retailOrderRequest.setBizcontent(JsonUtil.buildNormalBinder().toJson(map));
		retailOrderRequest.setOutsideApiUrl(method);
		retailOrderRequest.setClientid(null);
		retailOrderRequest.setClientsecret(null);
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.retailOrderResponse");
			return "error";
		}	

		// The cache code is read from the reply's data map. Without it, the remote errcode and
		// errmsg are passed to makeErrorReturn and become the result.
		Map<String,Object> dataObjMap = retailOrderResponse.getDataObjMap();
		String httpCacheCode = (String) dataObjMap.get("HttpCacheCode");
		if (StringUtils.isBlank(httpCacheCode)) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.api.param2");
			return makeErrorReturn((String)dataObjMap.get("errcode"),(String)dataObjMap.get("errmsg"));
		}
		// A second configured method reads one page of the cached result. A blank lookup falls
		// back to the literal page method.
		String method_page = getDdFlag("732452492612382786","GetYZCachePage","GetYZCachePage");
		if (StringUtils.isBlank(method_page)) {
			logger.error(null, SYS_CODE_YZ +".getRetailOrderList.缓存读取配置失败.method_page");
			method_page = "VipCardExt.GetHttpCachePageData";
		}
		Map<String,String> content = new HashMap<>();
		content.put("HttpCacheCode",httpCacheCode);
		content.put("PageIndex",PageIndex);
		// The same request object is reused with a new bizcontent and method. The settings loaded
		// by init carry over to the page call.
		retailOrderRequest.setBizcontent(JsonUtil.buildNormalBinder().toJson(content));
		retailOrderRequest.setOutsideApiUrl(method_page);
		retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.retailOrderResponse");
			return "error";
		}
		Map<String, Object> resultMap = retailOrderResponse.getDataObjMap();
		// The rows of the page sit under "data". Each row is read for fInnerBillNo and fState.
		List<Map<String, Object>> datalist = (List<Map<String, Object>>) resultMap.get("data");

		for(Map<String,Object> value:datalist){
			//判断订单状态 状态一样不进行下单
			Map<String,Object> mapStr = new HashMap<>();
			// Looks up the fixed tenant's shipments whose contractBillcode equals the remote
			// fInnerBillNo. Orders with no stored shipment are passed over.
			mapStr.put("tenantCode","732452492612382786");
			mapStr.put("contractBillcode",value.get("fInnerBillNo"));
			QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = querySgSendgoodsPage(mapStr);

			if (ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())){
				String sendgoodsCode = null;
				if (ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())) {
                     sendgoodsCode = sgSendgoodsReDomainQueryResult.getList().get(0).getSendgoodsCode();
					// The states are compared as strings, so an Integer 2 and the text "2" count
					// as equal. On a mismatch, for example stored 1 against remote 3, the first
					// shipment found is advanced.
					if (!String.valueOf(sgSendgoodsReDomainQueryResult.getList().get(0).getDataState()).equals(String.valueOf(value.get("fState")))){
						sendSendgoodsNext(sendgoodsCode, "732452492612382786", null);
					}
				}
			}
		}
		// Reached even when some advances did not succeed, because the result of sendSendgoodsNext
		// is not read.
		return "success";
	}

	/**
	 * 订单因某些原因取消后
	 * 将订单废除
	 */
	@Override
	public String sendCancelRetailOrder(SgSendgoodsReDomain sgSendgoodsDomain) {

		// A null shipment is rejected before any configuration is read.
		if (null == sgSendgoodsDomain) {
			logger.error(SYS_CODE_YZ + ".sendCancelRetailOrder","isnull");
			return "error";
		}
		
        // The tenant code is required because it selects the configured cancel method. The request
        // settings themselves are still loaded for the fixed tenant code further down.
        if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
			logger.error(sgSendgoodsDomain.getTenantCode(), SYS_CODE_YZ + ".sendCancelRetailOrder.params.TenantCode为空");
			return makeErrorReturn(sgSendgoodsDomain.getTenantCode(), "参数有误");
		}
		String method = getDdFlag(sgSendgoodsDomain.getTenantCode(),"sendCancelRetailOrder","cancelRetailOrder");

		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ +".sendCancelRetailOrder.缓存读取配置失败.method");
			method = "RetailExt.CancelOrder";
		}
		Map<String,Object> params = new HashMap<>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		// The shipment's create time is sent as eight digits in yyyyMMdd form, so gmtCreate must
		// be set. The time of day is dropped.
		String format = simpleDateFormat.format(sgSendgoodsDomain.getGmtCreate());
		params.put("fOptDateStr",format);
		// The contract bill code is sent both as the inner bill number and as the payment id.
		params.put("fInnerBillNo",sgSendgoodsDomain.getContractBillcode());
		params.put("fPayGUID",sgSendgoodsDomain.getContractBillcode());
		Esbfacade invoicefacade = new Esbfacade("",null,null,null);
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		retailOrderRequest.init(getDdMap("732452492612382786",ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));
		retailOrderRequest.setBizcontent(JsonUtil.buildNormalBinder().toJson(params));
		retailOrderRequest.setOutsideApiUrl(method);

			RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		logger.error(SYS_CODE_YZ + ".sendCancelRetailOrder.retailOrderResponse.json",JsonUtil.buildNormalBinder().toJson(retailOrderResponse));

		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".sendCancelRetailOrder.retailOrderResponse");
			return "error";
		}
		Map<String,Object> dataObjMap = retailOrderResponse.getDataObjMap();
		// Success needs errcode to be the string "0". A numeric 0 in the map does not equal that
		// string and counts as failure.
		if (!"0".equals(dataObjMap.get("errcode"))) {
			logger.error(SYS_CODE_YZ + ".sendCancelRetailOrder.retailOrderResponse", "取消失败");
			return "error";
		}
		return "success";
	}


	/**
	 * 将该零售订单导入新零售中
	 * 0.验证参数
	 * 1.校验发送参数属性必填
	 * 2.组装完整参数发送
	 * 3.检查响应结果
	 */
	@Override
	public String sendSaveRetailOrder(SgSendgoodsReDomain sgSendgoodsDomain) {
		//0.验证参数
		if (sgSendgoodsDomain==null){
			// A null shipment is reported through makeErrorReturn, not as plain "error" like the
			// later failures.
			logger.error(SYS_CODE + ".sendSaveRetailOrder.params");
			return makeErrorReturn(null, "参数为空");
		}
		logger.error(SYS_CODE+".sgSendgoodsDomain.",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		//1.校验发送参数属性必填
		Esbfacade invoicefacade = new Esbfacade("",null,null,null);
		// The method name is configured per tenant of the shipment, while the request settings are
		// loaded for the fixed tenant code. A blank lookup falls back to "RetailExt.InsertOrder".
		String method = getDdFlag(sgSendgoodsDomain.getTenantCode(),"sendSaveRetailOrder","sendSaveRetailOrder");
		if (StringUtils.isBlank(method)) {
			logger.error(SYS_CODE_YZ +".insertRetailOrder.缓存读取配置失败.method");
			method = "RetailExt.InsertOrder";
		}
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		retailOrderRequest.init(getDdMap("732452492612382786",ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));
		Map<String,Object> biz_Content = new HashMap<String,Object>();
		// Guarded values such as the valid date, pick-up date, money and post fee are put into the
		// map only when non-null. Unguarded fields such as fDeliverMode, fShopNo and fRemark are
		// put even when null.
		biz_Content.put("fBillNo",sgSendgoodsDomain.getContractBillcode());
		if (null!=sgSendgoodsDomain.getSendgoodsVaildate()) {
			biz_Content.put("fOptDateTime", sgSendgoodsDomain.getSendgoodsVaildate());
		}
		if (null!=sgSendgoodsDomain.getSendgoodsSddate()) {
			biz_Content.put("fDistillTime", sgSendgoodsDomain.getSendgoodsSddate());
		}
		biz_Content.put("fDeliverMode", sgSendgoodsDomain.getContractPumode());
		biz_Content.put("fShopNo", sgSendgoodsDomain.getMemberCname());
		biz_Content.put("fReserveShopNo", sgSendgoodsDomain.getMemberCcode());
		biz_Content.put("fAddress", sgSendgoodsDomain.getGoodsReceiptArrdess());
		biz_Content.put("fClientName", sgSendgoodsDomain.getMemberBname());
		biz_Content.put("fPhone", sgSendgoodsDomain.getGoodsReceiptPhone());
		// The local data state and the next-bill state are sent as the remote state and assist
		// sign, and the goods class as the source type.
		biz_Content.put("fState", sgSendgoodsDomain.getDataState());
		biz_Content.put("fAssistSign", sgSendgoodsDomain.getDataOpnextbillstate());
		biz_Content.put("fSourceType", sgSendgoodsDomain.getGoodsClass());
		if (null!=sgSendgoodsDomain.getDataBmoney()) {
			biz_Content.put("fPayMoney", sgSendgoodsDomain.getDataBmoney());
		}
		biz_Content.put("fPayModeNo", sgSendgoodsDomain.getFaccountName());
		// Each settlement line becomes a map holding fPayMoney and fPayModeNo, with a key left out
		// when its value is null. A line with neither value still adds an empty map.
		List<SgSendgoodsSettlDomain> settlList = sgSendgoodsDomain.getSgSendgoodsSettlDomainList();
		if (null!=settlList) {
			List<Map<String,Object>> list = new ArrayList();
			for(SgSendgoodsSettlDomain ocContractSettlDomain:settlList){
				Map<String,Object> map_s = new HashMap<String,Object>();
				if (null!=ocContractSettlDomain.getContractSettlPmoney()) {
					map_s.put("fPayMoney",ocContractSettlDomain.getContractSettlPmoney());
				}
				if (null!=ocContractSettlDomain.getContractSettlBlance()) {
					map_s.put("fPayModeNo",ocContractSettlDomain.getContractSettlBlance());
				}
				list.add(map_s);
			}
			// The payment list is turned into a JSON string before it is placed in the map, so it
			// is encoded a second time inside the outer bizcontent. The details list further down
			// stays a list.
			biz_Content.put("fPayMoneyList", JsonUtil.buildNormalBinder().toJson(list));
		}else{
			logger.error(SYS_CODE_YZ +".sendSaveRetailOrder.fPayMoneyList为空");
		}
		biz_Content.put("fRemark", sgSendgoodsDomain.getSendgoodsRemark());
		if (null!=sgSendgoodsDomain.getGoodsLogmoney()) {
			biz_Content.put("fPostFee", sgSendgoodsDomain.getGoodsLogmoney());
		}
		if (null!=sgSendgoodsDomain.getMemberBcode()) {
			biz_Content.put("fVipId", sgSendgoodsDomain.getMemberBcode());
		}
		// Each goods line maps barcode, SKU code and number, quantity, price, unit, remark and
		// contract-goods money to the remote detail keys. Null values are left out line by line.
		List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
		if (null!=goodsList) {
			List<Map<String,Object>> list = new ArrayList();
			//2.组装完整参数发送
			for(SgSendgoodsGoodsDomain ocContractGoodsDomain:goodsList) {
				Map<String, Object> ocContractGoodsMap = new HashMap<String, Object>();
				if (null != ocContractGoodsDomain.getSkuBarcode()) {
					ocContractGoodsMap.put("fBarCode", ocContractGoodsDomain.getSkuBarcode());
				}
				if (null != ocContractGoodsDomain.getSkuCode()) {
					ocContractGoodsMap.put("fInvId", ocContractGoodsDomain.getSkuCode());
				}
				if (null != ocContractGoodsDomain.getSkuNo()) {
					ocContractGoodsMap.put("fInvNo", ocContractGoodsDomain.getSkuNo());
				}
				if (null != ocContractGoodsDomain.getGoodsCamount()) {
					ocContractGoodsMap.put("fBillQty", ocContractGoodsDomain.getGoodsCamount());
				}
				if (null != ocContractGoodsDomain.getPricesetNprice()) {
					// The same price fills both fMoney and fStdSprice.
					ocContractGoodsMap.put("fMoney", ocContractGoodsDomain.getPricesetNprice());
				}
				if (null != ocContractGoodsDomain.getPricesetNprice()) {
					ocContractGoodsMap.put("fStdSprice", ocContractGoodsDomain.getPricesetNprice());
				}
				if (null != ocContractGoodsDomain.getPartsnameNumunit()) {
					ocContractGoodsMap.put("fUnitName", ocContractGoodsDomain.getPartsnameNumunit());
				}
				if (null != ocContractGoodsDomain.getGoodsRemark()) {
					ocContractGoodsMap.put("fLineRemark", ocContractGoodsDomain.getGoodsRemark());
				}
				if (null != ocContractGoodsDomain.getContractGoodsMoney()) {
					ocContractGoodsMap.put("fDiscount_amount", ocContractGoodsDomain.getContractGoodsMoney());
				}
				list.add(ocContractGoodsMap);
			}
			biz_Content.put("details", list);
		}
		if (null==biz_Content) {
			logger.error(SYS_CODE_YZ+".参数转化错误.sendSaveRetailOrder.OcContractGoodsDomain");
			return "error";
		}
		retailOrderRequest.setBizcontent(JsonUtil.buildNormalBinder().toJson(biz_Content));
		//3.检查响应结果
		retailOrderRequest.setOutsideApiUrl(method);
		// Sent through executeDoGet with the configured method, like the other retail-order calls.
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		logger.error(SYS_CODE_YZ + ".retailOrderResponse.retailOrderResponse",JsonUtil.buildNormalBinder().toJson(retailOrderResponse));
		if (retailOrderResponse==null){
			logger.error(SYS_CODE_YZ +".insertRetailOrder.retailOrderResponse");
			return "error";
		}
		logger.error(SYS_CODE_YZ +".insertRetailOrder.retailOrderResponse.Json", JsonUtil.getNotDefJsonUtil().toJson(retailOrderResponse));
		// A reply without a data map, or with an errcode other than the string "0", ends in
		// "error".
		Map<String, Object> dataObjMap = retailOrderResponse.getDataObjMap();
		if (dataObjMap==null){
			logger.error(SYS_CODE_YZ +".insertRetailOrder.retailOrderResponse.convertToMap");
			return "error";
		}
		if (!"0".equals(dataObjMap.get("errcode"))){
			logger.error(SYS_CODE_YZ +".insertRetailOrder.retailOrderResponse.导入失败");
			return "error";
		}
		return "success";
	}

	/**
	 * 订单状态变更
	 */
	@Override
	public String sendUpdateOrderState(SgSendgoodsReDomain sgSendgoodsDomain) {
		// A null shipment gives "error" before the method name is read.
		if (null==sgSendgoodsDomain) {
			logger.error(SYS_CODE_YZ + ".UpdateOrderState.retailOrderResponse","isnull");
			return "error";
		}
		Map<String,Object> biz_Content = new HashMap<>();
		// The method name is looked up before the field checks. A blank lookup falls back to
		// "RetailExt.sendUpdateOrderState".
		String method = getDdFlag(sgSendgoodsDomain.getTenantCode(),"UpdateOrderState","UpdateOrderState");
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ +".UpdateOrderState.缓存读取配置失败.method");
			method = "RetailExt.sendUpdateOrderState";
		}
		// Bill code, state and create time are all required, checked in that order. Each missing
		// value gives the same parameter-error result through makeErrorReturn.
		if (null==sgSendgoodsDomain.getContractBillcode()){
			logger.error(null,SYS_CODE_YZ + ".sendUpdateOrderState.ContractBillcode为空");
			return makeErrorReturn(null,"参数错误！");
		}
		biz_Content.put("fInnerBillNo",sgSendgoodsDomain.getContractBillcode());
		if (null==sgSendgoodsDomain.getDataState()){
			logger.error(null,SYS_CODE_YZ + ".sendUpdateOrderState.DataState为空");
			return makeErrorReturn(null,"参数错误！");
		}
		biz_Content.put("fState",sgSendgoodsDomain.getDataState());
		if (null==sgSendgoodsDomain.getGmtCreate()){
			logger.error(null,SYS_CODE_YZ + ".sendUpdateOrderState.DataState为空");
			return makeErrorReturn(null,"参数错误！");
		}
		// Unlike sendCancelRetailOrder, the create time goes in as a Date, and the JSON binder
		// decides how it is written, not a yyyyMMdd pattern.
		biz_Content.put("fOptDateStr",sgSendgoodsDomain.getGmtCreate());

		Esbfacade invoicefacade = new Esbfacade("",null,null,null);
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		retailOrderRequest.init(getDdMap("732452492612382786",ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));
		retailOrderRequest.setBizcontent(JsonUtil.buildNormalBinder().toJson(biz_Content));
		retailOrderRequest.setOutsideApiUrl(method);

		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);

		// Only a null reply counts as failure. errcode is not checked here, so an update the
		// remote side rejects still returns "success".
		if (retailOrderResponse==null){
			logger.error(SYS_CODE_YZ +".sendUpdateOrderState.retailOrderResponse",null);
			return "error";
		}

		return "success";
	}

	/**
	 * Passes the caller's biz_Content unchanged as the bizcontent of a stock query for the fixed
	 * tenant code. The result is the reply's message text. A blank token or content gives null,
	 * and a null reply gives "error".
	 */
	@Override
	public String getGoodsStock(String access_token,String biz_Content) {
		if (StringUtils.isBlank(access_token) || StringUtils.isBlank(biz_Content)) {
			logger.error(SYS_CODE_YZ + ".getGoodsStock.param");
			return null;
		}
		Esbfacade invoicefacade = new Esbfacade("",null,null,null);
		// A blank configured method falls back to "VipCardParty3.qryStock".
		String method = getDdFlag("732452492612382786","getGoodsStock","getGoodsStock");
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ +".getGoodsStock.缓存读取配置失败.method");
			method = "VipCardParty3.qryStock";
		}
		GoodsStockRequest goodsStockRequest = new GoodsStockRequest();
		goodsStockRequest.init(getDdMap("732452492612382786",ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));
		Map<String,Object> map = new HashMap<>();

		goodsStockRequest.setBizcontent(biz_Content);
		goodsStockRequest.setOutsideApiUrl(method);
		GoodsStockResponse goodsStockResponse = invoicefacade.executeDoGet(goodsStockRequest);
		if (null == goodsStockResponse) {
			logger.error(SYS_CODE_YZ + ".getGoodsStock.goodsStockResponse");
			return "error";
		}
		return goodsStockResponse.getMsg();
	}

	/**
	 * Prefix of the remote cache key that holds a tenant's access token. For tenant T the key read
	 * is "tokenasdAppidAppkey-T".
	 */
	String tokenkey = "tokenasdAppidAppkey-";
	/**
	 * Lists remote orders for a tenant between start and end, optionally filtered by states, then
	 * walks every cached page and saves new orders through saveContract. A null first reply gives
	 * "error", and an unsuccessful one gives the remote message. Otherwise the result is "success"
	 * once every page has been tried, even if some pages were skipped.
	 */
	@Override
	public String sendQueryContract(String tenantCode,String fOrderState,Integer fSourceType,String start,String end){

		//读取token
		String key = tokenkey + tenantCode;
		// The token is put into both accessToken and access_token on each of the two requests.
		String tokenValue = DisUtil.getRemot(key);
		QueryAddContractRequest queryAddUserinfoRequest = new QueryAddContractRequest();
		queryAddUserinfoRequest.setAccessToken(tokenValue);
		queryAddUserinfoRequest.setAccess_token(tokenValue);
		queryAddUserinfoRequest.setMethod("RetailExt.GetOrderList");
		// Settings are loaded under the key "asddata-" + ddcode, which gives "asddata-order".
		queryAddUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata-"+ddcode));
		// A blank bound defaults through DateUtil.getAfterDate with an offset of -1 for the start
		// and 1 for the end, counted from now and written as yyyy-MM-dd.
		if (StringUtils.isBlank(start)){
			start = DateUtil.getAfterDate(new Date(),-1,"yyyy-MM-dd");
		}
		if (StringUtils.isBlank(end)){
			end = DateUtil.getAfterDate(new Date(),1,"yyyy-MM-dd");
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("fStartTime",start);
		paramMap.put("fEndTime",end);
		if (StringUtils.isNotBlank(fOrderState)){
			// A comma list such as "1,2,3" becomes [1, 2, 3]. A part that is not a number, or has
			// spaces around it, makes Integer.valueOf throw NumberFormatException, which is not
			// caught here.
			String[] str = fOrderState.split(",");
			List<Integer> stateList = new ArrayList<>();
			for(String s:str){
				stateList.add(Integer.valueOf(s));
			}
			paramMap.put("fOrderState",stateList);

		}

		// The bounds are set both as request fields and inside the JSON bizcontent.
		queryAddUserinfoRequest.setfStartTime(start);
		queryAddUserinfoRequest.setfEndTime(end);
		queryAddUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap));
		AsdContractAddResponse asdUserinfoAddResponse = esbfacade.executeDoGet(queryAddUserinfoRequest);

		if (null==asdUserinfoAddResponse) {
			logger.error(SYS_CODE+".sendQueryContract.asdUserinfoAddResponse.null");
			return "error";
		}
		if (!asdUserinfoAddResponse.getSuccess()) {
			logger.error(SYS_CODE+".sendQueryContract.asdUserinfoAddResponse.error",asdUserinfoAddResponse.getMsg());
			return asdUserinfoAddResponse.getMsg();
		}
		QueryContractRequest queryUserinfoRequest = new QueryContractRequest();
        queryUserinfoRequest.setMethod("VipCardExt.GetHttpCachePageData");
        queryUserinfoRequest.setAccess_token(tokenValue);
        queryUserinfoRequest.setAccessToken(tokenValue);
		queryUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata-"+ddcode));
		boolean flag = true;
		// paramMap1 and queryUserinfoRequest are shared by every page fetch.
		// getAsdContractResponse rewrites PageIndex in both before each call.
		Map<String,Object> paramMap1 = new HashMap<>();
		paramMap1.put("HttpCacheCode",asdUserinfoAddResponse.getHttpCacheCode());
		queryUserinfoRequest.setHttpCacheCode(asdUserinfoAddResponse.getHttpCacheCode());
		logger.info(SYS_CODE+".sendQueryCp.for",asdUserinfoAddResponse.getPageCount());
		// Pages are numbered from 1 up to the page count in the first reply. For example, a count
		// of 3 fetches pages 1, 2 and 3, and a count of 0 fetches none.
		for (int startPage = 1;startPage<=asdUserinfoAddResponse.getPageCount().intValue() ; startPage++) {
			AsdContractResponse asdUserinfoResponse = getAsdContractResponse(queryUserinfoRequest, paramMap1, startPage);

			// A null page reply is skipped without a retry.
			if (null == asdUserinfoResponse) {
				logger.error(SYS_CODE+".sendQueryContract.asdUserinfoResponse.null");
				continue;
			}
			// An unsuccessful page is fetched once more with the same index. If the retry is null
			// or also unsuccessful, that page is skipped and its rows are never saved.
			if (!asdUserinfoResponse.getSuccess()) {
				logger.error(SYS_CODE+".sendQueryContract.asdUserinfoResponse.error",asdUserinfoResponse.getMsg());
				// 失败时重试一次
				asdUserinfoResponse = getAsdContractResponse(queryUserinfoRequest, paramMap1, startPage);
				if (null == asdUserinfoResponse) {
					continue;
				}

				if (!asdUserinfoResponse.getSuccess()) {
					continue;
				}
			}

			// Empty pages are logged with their index and skipped.
			if (null == asdUserinfoResponse.getData() || !ListUtil.isNotEmpty(asdUserinfoResponse.getData())) {
				logger.error(SYS_CODE+".sendQueryContract.asdUserinfoResponse.data",startPage);
				continue;
			}

			//保存一个页面
			saveContract(asdUserinfoResponse.getData(),tenantCode);
		}

		return "success";
	}

	/**
	 * Turns one page of remote order rows into local contracts. Rows whose fInnerBillNo already
	 * exists as a contractObillcode are skipped, as are rows whose fVipID matches no user. Each
	 * row needs fInnerBillNo and fVipID, because toString is called on them directly. Failures
	 * inside saveOrder are logged and the loop moves on; every return is "success".
	 */
	private String saveContract(List<Map<String,Object>> data,String tenantCode) {
		if (null == data || ListUtil.isEmpty(data)) {
			return "success";
		}
		// omap and oremap are reused across rows. Each row overwrites the one key that changes
		// before the lookup.
		Map<String,Object> omap = new HashMap<>();
		omap.put("tenantCode",tenantCode);
		Map<String,Object> oremap = new HashMap<>();
		oremap.put("tenantCode",tenantCode);
		QueryResult<OcContractReDomain> qre = null;
		for (Map<String, Object> map : data) {
			//查询订单是否存在
			oremap.put("contractObillcode", map.get("fInnerBillNo").toString());
			qre = queryOrderPage(oremap);
			// An order that is already stored is skipped, so running the same page again does not
			// create duplicates.
			if (null != qre && ListUtil.isNotEmpty(qre.getList())) {
				continue;
			}
			
			//查询这个人
			omap.put("userinfoOcode", map.get("fVipID").toString());
			List<UmUserinfoDomain> q = queryExUserUserinfoByMap(omap);
			UmUserinfoDomain umUserinfoDomain = null;
			if (null != q && ListUtil.isNotEmpty(q)) {
				// The first matching user supplies the member codes and the company name.
				umUserinfoDomain = q.get(0);
				//匹配字段,制造合同
				OcContractDomain ocContractDomain = new OcContractDomain();
				//会员主编码
				ocContractDomain.setMemberMcode(umUserinfoDomain.getMemberMcode());
				//会员名称
				ocContractDomain.setMemberMname(umUserinfoDomain.getMemberMcode());

				ocContractDomain.setMemberBcode(umUserinfoDomain.getUserinfoCode());
				ocContractDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
				ocContractDomain.setTenantCode(tenantCode);
				// Every contract built here has type "99", a goods count of one, and one package
				// holding one goods line.
				ocContractDomain.setContractType("99");			
				//下单时间
				ocContractDomain.setContractRemark(String.valueOf(map.get("fOptDateStr")));
				ocContractDomain.setDataBmoney(BigDecimal.ZERO);
				ocContractDomain.setContractInmoney(BigDecimal.ZERO);
				ocContractDomain.setContractMoney(BigDecimal.ZERO);
				//fSubscription 订单定金
				if (null != map.get("fSubscription")) {
					// The deposit is read through Double: for example, "12.5" gives 12.5, and that
					// amount fills the paid, in and total money. Text that is not a number throws
					// NumberFormatException outside the try block below, which ends saveContract
					// and the page loop.
					ocContractDomain.setDataBmoney(BigDecimal.valueOf(Double.valueOf(map.get("fSubscription").toString())));
					ocContractDomain.setContractInmoney(BigDecimal.valueOf(Double.valueOf(map.get("fSubscription").toString())));
					ocContractDomain.setContractMoney(BigDecimal.valueOf(Double.valueOf(map.get("fSubscription").toString())));
				}
				ocContractDomain.setContractObillcode(String.valueOf(map.get("fInnerBillNo")));
				ocContractDomain.setGoodsNum(BigDecimal.ONE);
				// String.valueOf turns a missing value into the text "null", so fields set this
				// way are never Java null.
				ocContractDomain.setContractNbillcode(String.valueOf(map.get("fReserveID")));
				// The reserve time is set from a Date or from text in yyyy-MM-dd HH:mm:ss. A value
				// that cannot be read leaves the field unset.
				if (null != map.get("fReserveTime")) {
					try {			
						ocContractDomain.setContractValidate(parseRemoteTime(map.get("fReserveTime")));
					}catch(Exception e) {
						
					}
				}
				if (null != map.get("fSubscription")) {
					ocContractDomain.setDataBmoney(BigDecimal.valueOf(Double.valueOf(map.get("fSubscription").toString())));
				}else {
					ocContractDomain.setDataBmoney(BigDecimal.ZERO);
				}
				
				ocContractDomain.setGoodsSupplierName(String.valueOf(map.get("fDistillFilialeId")));
				ocContractDomain.setMemberCname(String.valueOf(map.get("fReserveFilialeId")));
				ocContractDomain.setGoodsReceiptArrdess(String.valueOf(map.get("fAddress")));
				ocContractDomain.setContractPumode("1");
				// A missing fDeliver leaves the mode at "1".
				if (Boolean.TRUE.equals(map.get("fDeliver"))) {
					ocContractDomain.setContractPumode("2");
				}
				ocContractDomain.setContractPumode(String.valueOf(map.get("fDistillTime")));
				ocContractDomain.setGoodsReceiptPhone(String.valueOf(map.get("fPhone")));		
				if (null != map.get("fObtainTime")) {
					try {			
						ocContractDomain.setContractEffectivedate(parseRemoteTime(map.get("fObtainTime")));
					}catch(Exception e) {
						
					}
				}
				

				//商品列表
				List<OcPackageDomain> ocPackageDomainList = new ArrayList<OcPackageDomain>();
				// The package and the goods line follow the deposit: quantity one, with money,
				// in-money, price and unit price all equal to the deposit. A deposit of 12.5 gives
				// one line priced 12.5.
				ocContractDomain.setPackageList(ocPackageDomainList);
				OcPackageDomain ocPackageDomain = new OcPackageDomain();
				ocPackageDomainList.add(ocPackageDomain);
				ocPackageDomain.setTenantCode(ocContractDomain.getTenantCode());
				//fSubscription 订单定金
				ocPackageDomain.setGoodsMoney(ocContractDomain.getDataBmoney());
				ocPackageDomain.setGoodsNum(BigDecimal.ONE);
				ocPackageDomain.setGoodsInmoney(ocContractDomain.getDataBmoney());
				ocPackageDomain.setGoodsMoney(ocContractDomain.getDataBmoney());
				
				List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
				OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
				ocContractGoodsDomainList.add(ocContractGoodsDomain);
				ocPackageDomain.setContractGoodsList(ocContractGoodsDomainList);
				ocContractGoodsDomain.setContractGoodsMoney(ocContractDomain.getDataBmoney());
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractDomain.getDataBmoney());
				// fDeliverManID supplies the SKU number, the goods number, the SKU code and the
				// goods code alike.
				ocContractGoodsDomain.setSkuNo(String.valueOf(map.get("fDeliverManID")));
				ocContractGoodsDomain.setGoodsNo(String.valueOf(map.get("fDeliverManID")));
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ONE);
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ONE);
				ocContractGoodsDomain.setPricesetNprice(ocContractDomain.getDataBmoney());
				ocContractGoodsDomain.setContractGoodsGtype("0");
				//商品单价
				ocContractGoodsDomain.setContractGoodsPrice(ocContractDomain.getDataBmoney());
				ocContractGoodsDomain.setSkuCode(String.valueOf(map.get("fDeliverManID")));
				ocContractGoodsDomain.setGoodsCode(String.valueOf(map.get("fDeliverManID")));
				
				String userinfoCode = "";
				try {
					//保存
					userinfoCode = saveOrder(ocContractDomain);
					if (StringUtils.isBlank(userinfoCode)) {
						logger.error(SYS_CODE + ".saveContract.userinfoCode");
						continue;
					}
				} catch (ApiException e) {
					logger.error(SYS_CODE + ".saveContract.e",e);
					continue;
				}catch (Exception e) {
					logger.error(SYS_CODE + ".saveContract.e1",e);
					continue;
				}
			}else {
				// Rows with no matching user are logged together with the query map and skipped.
				logger.error(SYS_CODE + ".saveContract.userinfo",omap.toString());
				continue;
			}
		}
		return "success";
	}

	/**
	 * A Date is returned unchanged, and null, blank or unreadable text gives null instead of an
	 * exception. A new formatter is made on each call, so threads share no formatter state.
	 */
	private static Date parseRemoteTime(Object value) {
		if (value instanceof Date) {
			return (Date) value;
		}
		if (null == value || StringUtils.isBlank(value.toString())) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value.toString());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fetches one cached page. It writes the page index into the shared map and the request,
	 * serialises the map as bizcontent, and runs the request through the injected esbfacade.
	 * Because the inputs are changed in place, a retry with the same index sends the same page
	 * again.
	 */
	private AsdContractResponse getAsdContractResponse(QueryContractRequest queryUserinfoRequest,
															   Map<String, Object> paramMap1,
															   int startPage) {
		paramMap1.put("PageIndex",startPage);
		queryUserinfoRequest.setPageIndex(startPage);
		queryUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap1));
		AsdContractResponse asdUserinfoResponse = esbfacade.executeDoGet(queryUserinfoRequest);
		return asdUserinfoResponse;
	}

	/**
	 * Fills the contract's channel code from the distribution channel found for its memberCcode
	 * and tenant. A null contract, a blank memberCcode or no channel leaves the contract
	 * unchanged.
	 */
	private void makeOcContractReDomain(OcContractReDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return;
		}
		String memberCcode = ocContractDomain.getMemberCcode();
		if (StringUtils.isBlank(memberCcode)) {
			return;
		}
		DisChannelReDomain disChannelReDomain = getDisChannelByMemberCcode(memberCcode, ocContractDomain.getTenantCode());
		if (null == disChannelReDomain) {
			return;
		}
		ocContractDomain.setChannelCode(disChannelReDomain.getChannelOcode());
	}

	/**
	 * Sends a refund through restTempfacade after copying the domain's properties onto a request
	 * initialised for its tenant. A null input, a failed copy or a null reply gives "error". An
	 * unsuccessful reply gives the remote message, and otherwise the result is "success".
	 */
	@Override
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain){
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE+".sendSaveBusRefund.ocRefundDomain");
			return "error";
		}
		String tenantCode = ocRefundDomain.getTenantCode();
		OcRefundRequest ocRefundRequest = new OcRefundRequest();
		ocRefundRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		try {
			BeanUtils.copyAllPropertys(ocRefundRequest, ocRefundDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusRefund.e",e);
			return "error";
		}
		OcRefundResponse ocRefundResponse = restTempfacade.execute(ocRefundRequest);
		if (null == ocRefundResponse) {
			logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse");
			return "error";
		}
		if(!ocRefundResponse.getSuccess()){
			logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse",ocRefundResponse.getMsg());
			return ocRefundResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Same flow as sendSaveBusRefund, for a shipment. Its log keys use the name
	 * sendSaveBusWarehouse.
	 */
	@Override
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
		if (null == sgSendgoodsDomain) {
			logger.error(SYS_CODE+".sendSaveBusSendgoods.sgSendgoodsDomain");
			return "error";
		}
		String tenantCode = sgSendgoodsDomain.getTenantCode();
		SgSendgoodsRequest sgSendgoodsRequest = new SgSendgoodsRequest();
		sgSendgoodsRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsRequest, sgSendgoodsDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusWarehouse.e",e);
			return "error";
		}
		SgSendgoodsResponse sgSendgoodsResponse = restTempfacade.execute(sgSendgoodsRequest);
		if (null == sgSendgoodsResponse) {
			logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse");
			return "error";
		}
		if(!sgSendgoodsResponse.getSuccess()){
			logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse",sgSendgoodsResponse.getMsg());
			return sgSendgoodsResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Same flow as sendSaveBusRefund, for a shipment log entry.
	 */
	@Override
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain) {
		if (null == sgSendgoodsLogDomain) {
			logger.error(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogDomain");
			return "error";
		}
		String tenantCode = sgSendgoodsLogDomain.getTenantCode();
		SgSendgoodsLogRequest sgSendgoodsLogRequest = new SgSendgoodsLogRequest();
		sgSendgoodsLogRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsLogRequest, sgSendgoodsLogDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.e",e);
			return "error";
		}
		SgSendgoodsLogResponse sgSendgoodsLogResponse = restTempfacade.execute(sgSendgoodsLogRequest);
		if (null == sgSendgoodsLogResponse) {
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse");
			return "error";
		}
		if(!sgSendgoodsLogResponse.getSuccess()){
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse",sgSendgoodsLogResponse.getMsg());
			return sgSendgoodsLogResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Builds a return entry of order type THRK for the refund and posts it with the tenant's
	 * configured key, secret and refund URL. Goods whose goodsPro is "5" are expanded into their
	 * related goods of relation type "3"; other goods each become one line. If any such goods has
	 * no relations, nothing is sent and the result is "error".
	 */
	@Override
	public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain){
		logger.error(SYS_CODE+".sendSaveBusRefundToEsb.ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocRefundDomain.getTenantCode(), "EsbRefundUrl", "EsbRefundUrl");
		String EsbWarehouseCode = getDdFlag(ocRefundDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocRefundDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");
		// The facade and the request both receive the same URL, key and secret read above.
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> request = new HashMap<>();
		Map<String, Object> entryOrder = new HashMap<>();
		entryOrder.put("entryOrderCode", ocRefundDomain.getRefundCode());
		entryOrder.put("orderType", "THRK");
		entryOrder.put("warehouseCode", EsbWarehouseCode);
		entryOrder.put("ownerCode", EsbOwnerCode);
		Map<String, Object> orderLines = new HashMap<>();
		List<Map<String, Object>> orderLineList = new ArrayList<>();
		// The refund goods list must be non-null, because the loop over it is not guarded.
		List<OcRefundGoodsDomain> refundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		for (OcRefundGoodsDomain goods:refundGoodsList){
			if ("5".equals(goods.getGoodsPro())){
				Map<String,Object> relmap = new HashMap<>();
				relmap.put("tenantCode",ocRefundDomain.getTenantCode());
				relmap.put("goodsCode",goods.getGoodsCode());
				relmap.put("goodsRelType","3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if (null==relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE+".sendInvoice.esbContractResponse,relQueryResult is null",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()){
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("itemCode", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ownerCode", EsbOwnerCode);
					orderLine.put("itemName", rsGoodsRelReDomain.getGoodsName());
					// An expanded line's quantity is the goods count times the relation count, for
					// example 2 × 3 = 6. Plain lines use refundGoodsNum instead of goodsCamount.
					orderLine.put("planQty", goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			}else{
				Map<String, Object> orderLine = new HashMap<>();
    			orderLine.put("ownerCode", EsbOwnerCode);
				orderLine.put("itemName", goods.getGoodsName());
				orderLine.put("itemCode", goods.getSkuNo());
				orderLine.put("planQty", goods.getRefundGoodsNum());
				orderLineList.add(orderLine);
			}
		}
		// Payload shape: request holds entryOrder and orderLines, and orderLines holds the
		// orderLine list.
		orderLines.put("orderLine", orderLineList);
		request.put("entryOrder", entryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);

		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// Once the payload is sent, only a null or unsuccessful reply gives "error".
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()){
			return "error";
		}

		return "success";
	}

	@Override
	public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain) {

		logger.error(SYS_CODE+".sendSaveBusRefundConfirmToEsb.ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		 if (null == ocRefundDomain) {
		 return  "error";
		 }
		 String esbKey = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKey", "EsbKey");
		 String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		 String url = getDdFlag(ocRefundDomain.getTenantCode(), "EsbOutConfirmUrl", "EsbOutConfirmUrl");
		 String KUNNR = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKUNNR", "EsbKUNNR");
		 String NAME1 = getDdFlag(ocRefundDomain.getTenantCode(), "EsbNAME1", "EsbNAME1");
		 String LGORT = getDdFlag(ocRefundDomain.getTenantCode(), "EsbLGORT", "EsbLGORT");
		 String WERKS = getDdFlag(ocRefundDomain.getTenantCode(), "EsbWERKS", "EsbWERKS");
		 Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcSapContractRequest ocSapContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<>();
		List<Map<String, Object>> list = new ArrayList<>();
		List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		// The date is taken once, so every line carries the same FKDAT.
		String date = getDate();
		int POSEX = 0;
		for (OcRefundGoodsDomain goods : ocRefundGoodsList) {
			if ("5".equals(goods.getGoodsPro())){
				Map<String,Object> relmap = new HashMap<>();
				relmap.put("tenantCode",ocRefundDomain.getTenantCode());
				relmap.put("goodsCode",goods.getGoodsCode());
				relmap.put("goodsRelType","3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if (null==relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE+".sendSaveBusRefundConfirmToEsb.esbContractResponse,relQueryResult is null",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()){
					POSEX = POSEX+1;
        			Map<String, Object> orderLine = new HashMap<>();
        			orderLine.put("BSTKD",ocRefundDomain.getRefundCode());
        			orderLine.put("POSEX",POSEX);
        			orderLine.put("AUART","ZG02");
        			orderLine.put("KUNNR",KUNNR);
        			orderLine.put("NAME1",NAME1);
        			orderLine.put("FKDAT",date);
        			orderLine.put("MATNR",rsGoodsRelReDomain.getSkuNo());
        			orderLine.put("ARKTX",rsGoodsRelReDomain.getGoodsName());
					// An expanded line's amount is the related unit price times the expanded
					// quantity. For example, price 10 with 2 × 3 = 6 units gives WRBTR 60.
					BigDecimal multiply = goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG",multiply);
        			orderLine.put("ACTPR",rsGoodsRelReDomain.getPricesetNprice());
					orderLine.put("WRBTR",rsGoodsRelReDomain.getPricesetNprice().multiply(multiply));
        			orderLine.put("WERKS",WERKS);
        			orderLine.put("LGORT",LGORT);
        			list.add(orderLine);
				}
			}else {
				POSEX = POSEX+1;
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("BSTKD",ocRefundDomain.getRefundCode());
				orderLine.put("POSEX",POSEX);
				orderLine.put("AUART","ZG02");
				orderLine.put("KUNNR",KUNNR);
				orderLine.put("NAME1",NAME1);
				orderLine.put("FKDAT",date);
				orderLine.put("MATNR",goods.getSkuNo());
				orderLine.put("ARKTX",goods.getGoodsName());
				orderLine.put("KWMENG",goods.getGoodsCamount());
				orderLine.put("ACTPR",goods.getPricesetNprice());
				// Plain lines use the goods' own price and goodsCamount, for example 4.5 × 2 =
				// 9.0.
				orderLine.put("WRBTR",goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
				orderLine.put("WERKS",WERKS);
				orderLine.put("LGORT",LGORT);
				list.add(orderLine);
			}


		}
		map.put("list", list);
		ocSapContractRequest.setMap(map);
		ocSapContractRequest.setClientsecret(esbSecret);
		ocSapContractRequest.setClientid(esbKey);
		ocSapContractRequest.setHost(url);
		SapContractResponse sapContractResponse = invoicefacade.execute(ocSapContractRequest);
		if (null == sapContractResponse) {
			logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.esbContractResponse");
			return "error";
		}
		if (!sapContractResponse.getSuccess()){
			return "error";
		}
		return "success";

	}
	

	@Override
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE+".sendContractDomainToEsb.ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOrderUrl", "EsbOrderUrl");
		String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");
		String EsbSourcePlatformCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbSourcePlatformCode", "EsbSourcePlatformCode");
		String EsbLogisticsCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbLogisticsCode", "EsbLogisticsCode");
		String EsbShopNick = getDdFlag(ocContractDomain.getTenantCode(), "EsbShopNick", "EsbShopNick");
		String EsbSenderInfo = getDdFlag(ocContractDomain.getTenantCode(), "EsbSenderInfo", "EsbSenderInfo");

		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> request = new HashMap<>();
		Map<String, Object> deliveryOrder = new HashMap<>();
		deliveryOrder.put("deliveryOrderCode", ocContractDomain.getContractBillcode());
		deliveryOrder.put("orderType", "XSDD");
		deliveryOrder.put("warehouseCode", EsbWarehouseCode);
		deliveryOrder.put("ownerCode", EsbOwnerCode);
		deliveryOrder.put("sourcePlatformCode", EsbSourcePlatformCode);
		deliveryOrder.put("logisticsCode", EsbLogisticsCode);
		deliveryOrder.put("shopNick", EsbShopNick);
		Map<String, Object> orderLines = new HashMap<>();

		Map<String, Object> senderInfo = new HashMap<>();
		// Sender info is held in configuration as a JSON object. It is parsed into a map and
		// attached only when configured.
		if (StringUtils.isNotBlank(EsbSenderInfo)){
			senderInfo = (Map) JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
		    deliveryOrder.put("senderInfo",senderInfo);
		}
		

		Map<String, Object> receiverInfo = new HashMap<>();
		receiverInfo.put("name", ocContractDomain.getGoodsReceiptMem());
		receiverInfo.put("mobile", ocContractDomain.getGoodsReceiptPhone());
		// The receiver address comes from contract properties with key "address" that hold a JSON
		// address. If several are present, the last one parsed wins.
		if (ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())){
			for (OcContractproDomain ocContractproDomain : ocContractDomain.getOcContractproDomainList()){
				if(!"address".equals(ocContractproDomain.getContractproKey())){
					continue;
				}
				UmAddressReDomain umAddressReDomain = (UmAddressReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractproDomain.getContractproValue(), UmAddressReDomain.class);
				if (null == umAddressReDomain){
					continue;
				}
				receiverInfo.put("province", umAddressReDomain.getProvinceName());
		        receiverInfo.put("city", umAddressReDomain.getCityName());
				// The detail address joins the non-blank parts with no separators. For example,
				// province P, city C and detail D give "PCD".
				String detailAddress = "";
				if (StringUtils.isNotBlank(umAddressReDomain.getProvinceName())){
                    detailAddress =  umAddressReDomain.getProvinceName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getCityName())){
					detailAddress =  detailAddress + umAddressReDomain.getCityName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getAreaName())){
					detailAddress =  detailAddress + umAddressReDomain.getAreaName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getRoadName())){
					detailAddress =  detailAddress + umAddressReDomain.getRoadName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getAddressDetail())){
					detailAddress =  detailAddress + umAddressReDomain.getAddressDetail();
				}
				receiverInfo.put("detailAddress", detailAddress);
			}
		}
		// Fallback when no address property produced a detail address. If the comma-separated
		// receipt address has more than three parts, it supplies the province, the city and the
		// joined detail: "A,B,C,D,E" gives A, B and "ABCDE". Three parts or fewer leave these
		// fields unset.
		if (null==receiverInfo.get("detailAddress")){
			String[] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
			if (split.length>3) {
				receiverInfo.put("province", split[0]);
				receiverInfo.put("city", split[1]);
				String detailAddress = "";
				for(String str : split){
					detailAddress = detailAddress+str;
				}
				receiverInfo.put("detailAddress", detailAddress);
			}
		}
		deliveryOrder.put("receiverInfo", receiverInfo);
		List<Map<String,Object>> orderLineList = new ArrayList<>();
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// The goods list must be non-null. Lines carry only itemCode and planQty, and related
		// goods give goodsCamount × goodsRelNum.
		for (OcContractGoodsDomain goods:goodsList){
			if ("5".equals(goods.getGoodsPro())){
				Map<String,Object> relmap = new HashMap<>();
				relmap.put("tenantCode",ocContractDomain.getTenantCode());
				relmap.put("goodsCode",goods.getGoodsCode());
				relmap.put("goodsRelType","3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				// Any "5" goods without relations stops the send with "error" before anything is
				// posted.
				if (null==relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE+".sendInvoice.esbContractResponse,relQueryResult is null",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()){
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("itemCode",rsGoodsRelReDomain.getSkuNo());
					orderLine.put("planQty",goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			}else{
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("itemCode",goods.getSkuNo());
				orderLine.put("planQty",goods.getGoodsCamount());
				orderLineList.add(orderLine);
			}
		}
		orderLines.put("orderLine", orderLineList);
		request.put("deliveryOrder", deliveryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);

		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()){
			return "error";
		}
		return "success";
	}

	/**
	 * Builds the same outbound-order payload as sendContractDomainToEsb from values set inline,
	 * with no configuration, address property or related goods. It prints the JSON, posts it and
	 * prints success or error.
	 */
	public static void main(String[] args) {

		String esbKey = "YOUR_ESB_KEY";
		String esbSecret = "YOUR_ESB_SECRET";
		String url = "https://esb.example:31443/100000000000000000/CWMS/stockoutCreate/1.0.0";
		String EsbWarehouseCode = "WH01";
		String EsbOwnerCode = "OWNER01";
		String EsbSourcePlatformCode = "B2C";
		String EsbLogisticsCode = "B2C";
		String EsbShopNick = "B2C";
		String EsbSenderInfo = "";

		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setGoodsReceiptArrdess("陕西,宝鸡市,陈仓区,磻溪镇,测试");
		ocContractDomain.setGoodsReceiptMem("测试用户");
		ocContractDomain.setGoodsReceiptPhone("13800000000");
		ocContractDomain.setContractBillcode("DS2022081515040000002");
		List<OcContractGoodsDomain> goodsDomains = new ArrayList<>();
		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		ocContractGoodsDomain.setSkuNo("SKU20220804001");
		ocContractGoodsDomain.setGoodsCamount(new  BigDecimal("1"));
		goodsDomains.add(ocContractGoodsDomain);
		ocContractDomain.setGoodsList(goodsDomains);

		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> request = new HashMap<>();
		Map<String, Object> deliveryOrder = new HashMap<>();
		deliveryOrder.put("deliveryOrderCode", ocContractDomain.getContractBillcode());
		deliveryOrder.put("orderType", "XSDD");
		deliveryOrder.put("warehouseCode", EsbWarehouseCode);
		deliveryOrder.put("ownerCode", EsbOwnerCode);
		deliveryOrder.put("sourcePlatformCode", EsbSourcePlatformCode);
		deliveryOrder.put("logisticsCode", EsbLogisticsCode);
		deliveryOrder.put("shopNick", EsbShopNick);
		Map<String, Object> orderLines = new HashMap<>();

		Map<String, Object> senderInfo = new HashMap<>();
		if (StringUtils.isNotBlank(EsbSenderInfo)){
			senderInfo = (Map) JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
			deliveryOrder.put("senderInfo",senderInfo);
		}


		Map<String, Object> receiverInfo = new HashMap<>();
		receiverInfo.put("name", ocContractDomain.getGoodsReceiptMem());
		receiverInfo.put("mobile", ocContractDomain.getGoodsReceiptPhone());
		// The inline address has five comma-separated parts, so the split branch fills the
		// province, the city and the joined detail.
		String[] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
		if (split.length>3) {
			receiverInfo.put("province", split[0]);
			receiverInfo.put("city", split[1]);
			String detailAddress = "";
			for(String str : split){
				detailAddress = detailAddress+str;
			}
			receiverInfo.put("detailAddress", detailAddress);
		}
		deliveryOrder.put("receiverInfo", receiverInfo);
		List<Map<String,Object>> orderLineList = new ArrayList<>();
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		for (OcContractGoodsDomain goods:goodsList){
			Map<String, Object> orderLine = new HashMap<>();
			orderLine.put("itemCode",goods.getSkuNo());
			orderLine.put("planQty",goods.getGoodsCamount());
			orderLineList.add(orderLine);
		}
		orderLines.put("orderLine", orderLineList);
		request.put("deliveryOrder", deliveryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);
		System.out.println(JsonUtil.buildNormalBinder().toJson(map));
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (esbContractResponse.getSuccess()){
			System.out.println("success");
		}else {
			System.out.println("error");
		}
	}
	/**
	 * Asks the tenant's cancel URL to cancel the outbound XSDD order for the contract bill code,
	 * with cancelType "out". The request is a flat map with no goods lines.
	 */
	@Override
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE+".sendContractDomainEndToEsb.ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "error";
		}

		 String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		 String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		 String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOderCancelUrl", "EsbOderCancelUrl");
		 String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		 String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> request = new HashMap<>();
		request.put("warehouseCode", EsbWarehouseCode);
		request.put("ownerCode", EsbOwnerCode);
		request.put("orderCode", ocContractDomain.getContractBillcode());
		request.put("orderType", "XSDD");
		request.put("cancelType", "out");

		map.put("request", request);

		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()){
			return "error";
		}
		return "success";
	}

	/**
	 * Returns today's date as digits. SimpleDateFormat prints in full a year given with any letter
	 * count other than two, so "yyy" gives the same as "yyyy", for example eight digits for a
	 * four-digit year.
	 */
	private static String getDate() {

		SimpleDateFormat df = new SimpleDateFormat("yyyMMdd");// 设置日期格式
		return df.format(new Date());
	}
	
	/**
	 * Same line layout, numbering and amounts as sendSaveBusRefundConfirmToEsb, for a contract.
	 * Lines take the contract bill code and order type ZG01, and the goods list must be non-null.
	 */
	@Override
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain) {
		
		logger.error(SYS_CODE+".sendContractDomainConfirmToEsb.ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return  "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOutConfirmUrl", "EsbOutConfirmUrl");
		String KUNNR = getDdFlag(ocContractDomain.getTenantCode(), "EsbKUNNR", "EsbKUNNR");
		String NAME1 = getDdFlag(ocContractDomain.getTenantCode(), "EsbNAME1", "EsbNAME1");
		String LGORT = getDdFlag(ocContractDomain.getTenantCode(), "EsbLGORT", "EsbLGORT");
		String WERKS = getDdFlag(ocContractDomain.getTenantCode(), "EsbWERKS", "EsbWERKS");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcSapContractRequest ocEsbContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<>();
		List<Map<String, Object>> list = new ArrayList<>();
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		String date = getDate();
		int POSEX = 0;
		for (OcContractGoodsDomain goods : goodsList) {
			if ("5".equals(goods.getGoodsPro())){
				Map<String,Object> relmap = new HashMap<>();
				relmap.put("tenantCode",ocContractDomain.getTenantCode());
				relmap.put("goodsCode",goods.getGoodsCode());
				relmap.put("goodsRelType","3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if (null==relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE+".sendInvoice.esbContractResponse,relQueryResult is null",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()){
					POSEX = POSEX+1;
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("BSTKD",ocContractDomain.getContractBillcode());
					orderLine.put("POSEX",POSEX);
					orderLine.put("AUART","ZG01");
					orderLine.put("KUNNR",KUNNR);
					orderLine.put("NAME1",NAME1);
					orderLine.put("FKDAT",date);
					orderLine.put("MATNR",rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ARKTX",rsGoodsRelReDomain.getGoodsName());
					BigDecimal multiply = goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG",multiply);
					orderLine.put("ACTPR",rsGoodsRelReDomain.getPricesetNprice());
					orderLine.put("WRBTR",rsGoodsRelReDomain.getPricesetNprice().multiply(multiply));
					orderLine.put("WERKS",WERKS);
					orderLine.put("LGORT",LGORT);
					list.add(orderLine);
				}
			}else {
				POSEX = POSEX+1;
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("BSTKD",ocContractDomain.getContractBillcode());
				orderLine.put("POSEX",POSEX);
				orderLine.put("AUART","ZG01");
				orderLine.put("KUNNR",KUNNR);
				orderLine.put("NAME1",NAME1);
				orderLine.put("FKDAT",date);
				orderLine.put("MATNR",goods.getSkuNo());
				orderLine.put("ARKTX",goods.getGoodsName());
				orderLine.put("KWMENG",goods.getGoodsCamount());
				orderLine.put("ACTPR",goods.getPricesetNprice());
				orderLine.put("WRBTR",goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
				orderLine.put("WERKS",WERKS);
				orderLine.put("LGORT",LGORT);
				list.add(orderLine);
			}
		}
		map.put("list", list);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// Only a null or unsuccessful reply gives "error". The reply body is not read any further.
		SapContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()){
			return "error";
		}
		return "success";
		
	}

}
