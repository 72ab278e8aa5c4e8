/*
 * Spring MVC endpoints under /laserDis take incoming channel callbacks and pass them to the
 * inherited invoke routine. Every handler funnels into execl. execl resolves a routing direction
 * from the cached HTTP connection servers by icode, then normalises the body: URL-decoding
 * non-JSON text and turning non-java.lang JSON values into JSON strings. It stores the parsed map,
 * the raw body and the routing fields as request attributes before calling invoke. Handlers differ
 * only in the API code, member code and methodType they pass. The /djsw route has no tenant in its
 * path and instead derives one from the request host through BaseInterUtil cache lookups.
 */
package com.talvibex.laser.service.esb.rest.dis.controller;

import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/laserDis")
public class DisHttpController extends HttpDisSupper {

	private static final SupperLogUtil logger = new SupperLogUtil(DisHttpController.class);

	/**
	 * Direction string returned by injectionRouterDire whenever no usable direction exists: blank
	 * icode, empty server cache, no HTTP servers, no icode match, or a matched server with a null
	 * direction.
	 */
	private static final String ROUTER_ERROR = "8";

	@SuppressWarnings("unused")
	private static final long serialVersionUID = -3303989459344719626L;

	/**
	 * API code for the plain post and get callbacks; execl stores it as the 'method' request
	 * attribute.
	 */
	private String tokenApi="cmc.disOauth.updateTokenFormal";

	/**
	 * Used by postmsg and ordermsg, and by /djsw for every jddjtype except pushDeliveryStatus.
	 */
	private String orderApi="cmc.disOrder.saveSendOrderStateFormal";

	/**
	 * Used only by the refundmsg route.
	 */
	private String refundApi="cmc.disRefund.saveSendRefundStateFormal";


	/**
	 * Used by delmsg, and by /djsw when jddjtype is pushDeliveryStatus.
	 */
	private String delApi="cmc.disDel.saveSendDelStateFormal";

	/**
	 * POST callback that carries a member code; forwards it with tokenApi and no methodType.
	 */
	@RequestMapping(value = "/http/post/{icode}/{channelCode}/{memberCode}/{tenantCode}", method = RequestMethod.POST)
	public void execute(HttpServletRequest request,
                        HttpServletResponse response,
                        @PathVariable("icode") String icode,
                        @PathVariable("channelCode") String channelCode,
                        @PathVariable("memberCode") String memberCode,
                        @PathVariable("tenantCode") String tenantCode,
                        @RequestBody(required = false) String resStream) {

		execl(request, response, icode, channelCode,  memberCode,  tenantCode,  resStream,tokenApi,null);
	}

	/**
	 * Same as the four-segment POST route, but memberCode is forwarded as an empty string.
	 */
	@RequestMapping(value = "/http/post/{icode}/{channelCode}/{tenantCode}", method = RequestMethod.POST)
	public void execute(HttpServletRequest request,
                                HttpServletResponse response,
                                @PathVariable("icode") String icode,
                                @PathVariable("channelCode") String channelCode,
                                @PathVariable("tenantCode") String tenantCode,
                                @RequestBody(required = false) String resStream) {

		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream,tokenApi,null);
	}


	/**
	 * Shared pipeline for every handler. The routing direction is resolved from icode before the
	 * body is handled. invoke is called last, after every request attribute below has been
	 * written, and receives the request together with that direction.
	 */
	private void execl(HttpServletRequest request,
                       HttpServletResponse response,
                       String icode, String channelCode, String memberCode,
                       String tenantCode,String resStream,String apiCode,String methodType) {
		String routerDire = injectionRouterDire(icode);		//路由方向（转发方向）
		logger.info("DisHttpController.execl","渠道回调：" + "postData["+ JsonUtil.buildNormalBinder().toJson(request.getParameterMap())+"]"+"stream:["+resStream+"]");


		if(StringUtils.isNotBlank(resStream)){
			try {
				// A body that does not start with '{' is treated as URL-encoded text. A '%' not
				// followed by two hex digits is first escaped to '%25' so URLDecoder does not
				// reject it; for example 'a%zz' becomes 'a%25zz' and decodes back to 'a%zz'.
				if (resStream.trim().indexOf("{") != 0) {
					resStream=resStream.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
					resStream =URLDecoder.decode(resStream,"UTF-8");
				}
				logger.info("DisHttpController.resStream1",resStream);
			} catch (Exception e) {
				logger.error("DisHttpController.resStream",resStream,e);
			}
			// Only bodies that start with '{' after decoding are parsed into the param map. A
			// decoded form body such as 'a=1' reaches invoke only as the resStream attribute.
			if (StringUtils.isNotBlank(resStream)&&resStream.trim().indexOf("{") == 0){
				Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resStream, String.class, Object.class);
				if(MapUtil.isNotEmpty(map)){
					String classname = "";
					for(String key:map.keySet()){
						if (map.get(key) == null) {
							continue;
						}
						//判断是否为java.lang下的类型
						classname = map.get(key).getClass().getName();

						// A value whose class name lacks 'java.lang', such as a nested object or
						// array, is replaced by its JSON text, so {"data":{"x":1}} stores data as
						// a string. Top-level java.lang values stay as they are. Replacing values
						// of existing keys does not change the key set being iterated.
						if(classname.indexOf("java.lang") < 0) {
							//如果非java.lang下的类型，统一转成json字符串(避免map中的其它类型无法转换)
							map.put(key,JsonUtil.buildNormalBinder().toJson(map.get(key)));
						}
					}
					// methodType is added only when given, so the plain routes leave the key
					// absent. When given, it overwrites any methodType field that came in the
					// body.
					if(StringUtils.isNotBlank(methodType))
					map.put("methodType",methodType);
					request.setAttribute("param",map);
				}
			}
			// The decoded body is stored whether or not it was parsed as JSON.
			request.setAttribute("resStream", resStream);
		}

		// Any app_id already on the request is replaced by an empty string; getIgnoreKey also
		// lists app_id and version.
		request.removeAttribute("app_id");
		request.setAttribute("app_id", "");
		// methodType is stored even when null, and memberCode is empty for routes without that
		// path segment.
		request.setAttribute("methodType", methodType);			//订单类型区分
		request.setAttribute("memberCode", memberCode);			//客户标识
		request.setAttribute("channelCode", channelCode);//渠道标识
		request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);//租户标识
		// The handler's API code is stored as 'method', and version is fixed at '1.0'.
		request.setAttribute("method", apiCode);
		request.setAttribute("version", "1.0");

		logger.info("DisHttpController.invoke","======================="+routerDire +"," +apiCode);
		// Called even when routerDire is ROUTER_ERROR; the direction string is passed on
		// unchanged.
		invoke(request, response,routerDire);													//路由转换
	}
	/**
	 * Standalone check that parses a sample callback body with the same binder execl uses. It
	 * prints each top-level key with the runtime class of its value, which is the class name execl
	 * tests for 'java.lang'.
	 */
	public static void main(String[] args) {
		String resStream="{\"msg_type\":\"TRADE_CREATED\",\"msg_id\":\"3893864984350136974::100:1620823132:6956158359699588639\",\"channel\":\"DOUYIN\",\"shop_id\":4463798,\"order_id\":\"4796310534894683983\",\"create_time\":1620823132,\"data\":{\"shop_id\":4463798,\"order_status\":\"WAIT_BUYER_PAY\",\"create_time\":1620823132,\"sku_order_ids\":[4796310534894683983],\"order_detail\":{\"shop_id\":4463798,\"shop_name\":\"抖店开放平台测试专用店\",\"app_id\":13,\"open_id\":\"\",\"order_id\":\"4796310534894683983\",\"order_level\":2,\"trade_from\":2,\"trade_from_desc\":\"小店\",\"order_type\":0,\"order_type_desc\":\"普通订单\",\"trade_type\":0,\"trade_type_desc\":\"普通\",\"order_status\":1,\"order_status_desc\":\"待支付\",\"trade_status\":1,\"trade_status_desc\":\"待确认\",\"pay_time\":0,\"order_expire_time\":1800,\"finish_time\":0,\"create_time\":1620823132,\"update_time\":1620823132,\"cancel_reason\":\"\",\"buyer_words\":\"\",\"seller_words\":\"\",\"channel_type\":3,\"channel_type_desc\":\"头条\",\"sub_channel_type\":0,\"sub_channel_type_desc\":\"H5\",\"pay_type\":2,\"pay_no\":\"\",\"order_offtake\":10,\"pay_offtake\":10,\"post_offtake\":0,\"post_insurance_amount\":0,\"modify_amount\":0,\"modify_post_amount\":0,\"promotion_amount\":0,\"promotion_shop_amount\":0,\"promotion_platform_amount\":0,\"shop_cost_amount\":0,\"platform_cost_amount\":0,\"promotion_talent_amount\":0,\"promotion_pay_amount\":0,\"post_telphone\":\"13800000000\",\"post_receiver\":\"王小明\",\"exp_ship_time\":1620995932,\"ship_time\":0,\"post_addr\":{\"province\":{\"name\":\"浙江省\",\"id\":\"33\"},\"city\":{\"name\":\"杭州市\",\"id\":\"330100\"},\"district\":{\"name\":\"余杭区\",\"id\":\"330110\"},\"street\":{\"name\":\"塘栖镇\",\"id\":\"330110105\"},\"detail\":\"浙江省杭州市余杭区塘栖镇示例路1号101\"},\"logistics_info\":[],\"promotion_detail\":null,\"sku_order_list\":[{\"order_id\":\"4796310534894683983\",\"parent_order_id\":\"4796310534894683983\",\"order_level\":0,\"trade_from\":2,\"trade_from_desc\":\"小店\",\"order_type\":0,\"order_type_desc\":\"普通订单\",\"trade_type\":0,\"trade_type_desc\":\"普通\",\"order_status\":1,\"order_status_desc\":\"待支付\",\"trade_status\":1,\"trade_status_desc\":\"待确认\",\"pay_time\":0,\"order_expire_time\":1800,\"finish_time\":0,\"create_time\":1620823132,\"update_time\":1620823132,\"cancel_reason\":\"\",\"channel_type\":3,\"channel_type_desc\":\"头条\",\"sub_channel_type\":3,\"sub_channel_type_desc\":\"H5\",\"pay_type\":2,\"pay_no\":\"\",\"order_offtake\":10,\"pay_offtake\":10,\"post_insurance_amount\":0,\"modify_amount\":0,\"modify_post_amount\":0,\"promotion_amount\":0,\"promotion_shop_amount\":0,\"promotion_platform_amount\":0,\"shop_cost_amount\":0,\"platform_cost_amount\":0,\"promotion_talent_amount\":0,\"promotion_pay_amount\":0,\"shop_receivable_amount\":0,\"code\":\"\",\"post_telphone\":\"13800000000\",\"post_receiver\":\"王小明\",\"post_addr\":{\"province\":{\"name\":\"浙江省\",\"id\":\"33\"},\"city\":{\"name\":\"杭州市\",\"id\":\"330100\"},\"district\":{\"name\":\"余杭区\",\"id\":\"330110\"},\"street\":{\"name\":\"塘栖镇\",\"id\":\"330110105\"},\"detail\":\"浙江省杭州市余杭区塘栖镇示例路1号101\"},\"exp_ship_time\":1620995932,\"ship_time\":0,\"logistics_receipt_time\":0,\"confirm_receipt_time\":0,\"goods_type\":0,\"product_id\":3477889223493815822,\"sku_id\":1698188154119227,\"sku_specs\":[{\"name\":\"尺码\",\"value\":\"46\"},{\"name\":\"颜色\",\"value\":\"灰色\"}],\"first_cid\":20099,\"second_cid\":21609,\"third_cid\":0,\"fourth_cid\":0,\"out_sku_id\":\"\",\"supplier_id\":\"\",\"out_product_id\":\"0\",\"warehouse_ids\":[],\"out_warehouse_ids\":[],\"inventory_type\":\"\",\"inventory_type_desc\":\"\",\"reduce_stock_type\":1,\"reduce_stock_type_desc\":\"下单减库存\",\"origin_amount\":1,\"has_tax\":false,\"item_num\":10,\"sum_amount\":10,\"source_platform\":\"\",\"promotion_detail\":null,\"sku_order_tag_ui\":[{\"key\":\"supply_7day_return_label\",\"text\":\"7天\",\"hover_text\":\"\",\"tag_type\":\"\",\"help_doc\":\"https://school.jinritemai.com/doudian/web/article/101835?from=shop_article\",\"sort\":0}],\"product_pic\":\"https://sf3-ttcdn-tos.pstatp.com/obj/temai/a943652b03ee4519f735fb6299a2753dwww600-600\",\"is_comment\":0,\"product_name\":\"【测试商品勿拍】兰蔻电商文字图案单肩包 14494\",\"seller_remark_stars\":0}]},\"order_id\":\"4796310534894683983\"}}";
		Map<String, Object>  map = (Map)JsonUtil.buildNormalBinder().getJsonToMap(resStream, String.class, Object.class);

		if (MapUtil.isNotEmpty(map)) {
			for(String key:map.keySet()){
	            System.out.println(key);
	            System.out.println(map.get(key).getClass().getName());
	        }
		}
	}
	/**
	 * GET variant of the member-code route. The body is optional, so resStream may be null, and
	 * execl then skips all body handling and sets only the routing attributes.
	 */
	@RequestMapping(value = "/http/get/{icode}/{channelCode}/{memberCode}/{tenantCode}", method = RequestMethod.GET)
	public void get(HttpServletRequest request,
                    HttpServletResponse response,
                    @PathVariable("icode") String icode,
                    @PathVariable("channelCode") String channelCode,
                    @PathVariable("memberCode") String memberCode,
                    @PathVariable("tenantCode") String tenantCode,
                    @RequestBody(required = false) String resStream) {

		execl(request, response, icode, channelCode,  memberCode,  tenantCode,  resStream,tokenApi,null);
	}

	/**
	 * GET variant without a member code, forwarded as an empty string.
	 */
	@RequestMapping(value = "/http/get/{icode}/{channelCode}/{tenantCode}", method = RequestMethod.GET)
	public void get(HttpServletRequest request,
                            HttpServletResponse response,
                            @PathVariable("icode") String icode,
                            @PathVariable("channelCode") String channelCode,
                            @PathVariable("tenantCode") String tenantCode,
                            @RequestBody(required = false) String resStream) {

		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream,tokenApi,null);
	}


	/**
	 * No method is given on this mapping, so any HTTP method reaches it. It forwards with orderApi
	 * and no methodType.
	 */
	@RequestMapping("/http/postmsg/{icode}/{channelCode}/{tenantCode}")
	public void executeMsg(HttpServletRequest request,
                           HttpServletResponse response,
                           @PathVariable("icode") String icode,
                           @PathVariable("channelCode") String channelCode,
                           @PathVariable("tenantCode") String tenantCode,
                           @RequestBody(required = false) String resStream) {

		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream, orderApi,null);
	}

	/***
	 *订单比较特殊  数据推送时需要知道推送的是哪个状态
	 */
	@RequestMapping("/http/ordermsg/{icode}/{channelCode}/{methodType}/{tenantCode}")
	public void executeOrderMsg(HttpServletRequest request,
                           HttpServletResponse response,
                           @PathVariable("icode") String icode,
                           @PathVariable("channelCode") String channelCode,
                           @PathVariable("methodType") String methodType,
                           @PathVariable("tenantCode") String tenantCode,
                           @RequestBody(required = false) String resStream) {

		// The methodType path segment is forwarded both as a request attribute and, for JSON
		// bodies, as a methodType entry in the param map.
		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream, orderApi,methodType);
	}
	/***
	 *退款比较特殊  数据推送时需要知道推送的是哪个状态
	 */
	@RequestMapping("/http/refundmsg/{icode}/{channelCode}/{methodType}/{tenantCode}")
	public void executeRefundMsg(HttpServletRequest request,
                                HttpServletResponse response,
                                @PathVariable("icode") String icode,
                                @PathVariable("channelCode") String channelCode,
                                 @PathVariable("methodType") String methodType,
                                @PathVariable("tenantCode") String tenantCode,
                                @RequestBody(required = false) String resStream) {

		// Same flow as ordermsg but with refundApi.
		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream, refundApi,methodType);
	}
	/***
	 *物流比较特殊  数据推送时需要知道推送的是哪个状态
	 */
	@RequestMapping("/http/delmsg/{icode}/{channelCode}/{methodType}/{tenantCode}")
	public void executeDelMsg(HttpServletRequest request,
                                 HttpServletResponse response,
                                 @PathVariable("icode") String icode,
                                 @PathVariable("channelCode") String channelCode,
                                 @PathVariable("methodType") String methodType,
                                 @PathVariable("tenantCode") String tenantCode,
                                 @RequestBody(required = false) String resStream) {

		// Same flow as ordermsg but with delApi.
		execl(request, response, icode, channelCode,  "",  tenantCode,  resStream, delApi,methodType);
	}

	/**
	 * Host name the request was addressed to, as the servlet API reports it; null only for a null
	 * request.
	 */
	protected String getDomain(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		String domain = request.getServerName();
		return domain;
	}

	/**
	 * Servlet context path, which the servlet API gives as an empty string for the root context.
	 */
	protected String getContextPath(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		String contextPath = request.getContextPath();
		return contextPath;
	}

	/**
	 * The tenant is resolved from the request host with environment code 'web'. The
	 * TmProoapp-domain map is tried first, including its host fallback. The
	 * TmProappEnv-domain-code map is tried only when that yields nothing.
	 */
	@RequestMapping("/djsw/{jddjtype}")
	public void executeMsg(HttpServletRequest request,
						   HttpServletResponse response,
						   @PathVariable("jddjtype") String jddjtype,
                           @RequestBody(required = false) String resStream) {
		String domain = getDomain(request);
		if(StringUtils.isBlank(domain)){
			logger.error("DisHttpController.domain","domain is null");
			return;
		}
		String cacheTenantCode = "";
		String oauthEnvCode = "web";
		String contextPath = getContextPath(request);
		String cacheProappTenantCode = BaseInterUtil.getCacheComTenantCode("TmProoapp-domain", domain,contextPath, oauthEnvCode);
		if (StringUtils.isNotBlank(cacheProappTenantCode)) {
			// Cached values are comma-separated, and the tenant code is the second field; for
			// example 'x,T1,y' gives 'T1'.
			cacheTenantCode = cacheProappTenantCode.split(",")[1];
		} else {
			cacheProappTenantCode = BaseInterUtil.getCacheComTenantCode("TmProappEnv-domain-code", domain,contextPath, oauthEnvCode);
			if (StringUtils.isNotBlank(cacheProappTenantCode)) {
				cacheTenantCode = cacheProappTenantCode.split(",")[1];
			}
		}
		// Without a tenant code the callback is logged with its host and dropped, and invoke is
		// never called.
		if(StringUtils.isBlank(cacheTenantCode)){
			logger.error("DisHttpController.cacheTenantCode",domain);
			return;
		}
		String api=orderApi;
		// Only pushDeliveryStatus maps to delApi; any other jddjtype, including unknown ones, uses
		// orderApi.
		if("pushDeliveryStatus".equals(jddjtype)){
			api=delApi;
		}
		// icode is fixed at 'dis' and the channel at 'jddj', so the direction comes from the HTTP
		// server whose icode is 'dis'. jddjtype travels on as methodType.
		execl(request, response, "dis", "jddj",  "",  cacheTenantCode,  resStream, api,jddjtype );
	}
	/**
	 * Builds a new set on each call, naming app_id and version, the two attributes execl always
	 * sets to fixed values.
	 */
	@Override
	public Set<String> getIgnoreKey() {
		Set<String> keys = new HashSet<String>();
		keys.add("app_id");
		keys.add("version");
		return keys;
	}

	/**
	 * Reads the HTTP-type server list from LocalCache and returns the direction of the first entry
	 * whose connIcode equals icode, as a string; a match with direction 2 gives '2'.
	 */
	private String injectionRouterDire(String icode) {
		if (StringUtils.isBlank(icode)) { return ROUTER_ERROR; }

		Map<String, List<ConnServerProperty>> cspMap = LocalCache.getConnServerMap();
		if(MapUtil.isEmpty(cspMap)){ return ROUTER_ERROR; }

		List<ConnServerProperty> cspList = cspMap.get(VfinOpenConstants.SERVER_TYPE_HTTP);
		if(ListUtil.isEmpty(cspList)){ return ROUTER_ERROR; }

		for(ConnServerProperty connServerProperty : cspList){
			if(icode.equals(connServerProperty.getConnIcode())){
				Integer routerDire = connServerProperty.getRouterDire();
				// A matching server without a direction ends the search with ROUTER_ERROR rather
				// than checking later entries.
				if(routerDire == null) { return ROUTER_ERROR;}
				return routerDire.toString();
			}
		}
		return ROUTER_ERROR;
	}
}
