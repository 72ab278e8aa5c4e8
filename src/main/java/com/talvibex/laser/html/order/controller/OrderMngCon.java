/*
 * Serves a tenant's order pages and JSON endpoints: lists, detail, checkout, payment, cancel,
 * delete, receipt confirmation, logistics trace and placing an order on a buyer's behalf. Reads go
 * through ContractRepository.queryContractPage with a parameter map built from the request and the
 * session user. Login, payment, member opening and account queries go through the shared BeijiaApi
 * client's execRequest. An order created by orderSave gets a payment trade whose sequence number
 * is written back onto the contract, and payForOhter and paymentCommit later send that sequence
 * number to the payment side. Remark updates, cancel, delete, receipt and orderDelete reload the
 * order and compare the session member code with its buyer or supplier code before changing it.
 */
package com.talvibex.laser.html.order.controller;

import com.talvibex.laser.api.domain.PtePtfchannel;
import com.talvibex.laser.api.domain.PtePtradeParticipant;
import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.QueryOuterFaccountformRequest;
import com.talvibex.laser.api.request.QueryPtfchannelPageFormRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.request.SendOpenMerberFormRequest;
import com.talvibex.laser.api.request.SendParticipantByPtradeFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;
import com.talvibex.laser.api.response.QueryPtfchannelPageFormResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.api.response.SendOpenMerberFormResponse;
import com.talvibex.laser.api.response.SendParticipantByPtradeFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.bm.logistics.bean.KdniaoResponse;
import com.talvibex.laser.html.facade.bm.logistics.repository.TraceRepository;
import com.talvibex.laser.html.facade.exchange.ExchangeConstants;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmAddressRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
 * 描述:订单控制类
 */
@Controller
@RequestMapping("/web/order/mng")
@Layout(frameName = "shenruiapplication")
public class OrderMngCon extends SpringmvcController {

	/**
	 * Source of every order read and write here: paged queries, single contracts, packages,
	 * creation, updates and state changes.
	 */
	@Autowired
	private ContractRepository contractRepository;
	/**
	 * Looks up goods SKUs, used to price new orders, to find the payee for payments and to fill
	 * the add-order page.
	 */
	@Autowired
	private ResourceRepository resourceRepository;
	/**
	 * Member and user lookups: the session member's record, buyers found by user name, and the
	 * supplier list for the add-order page.
	 */
	@Autowired
	private MmUserRepository mmUserRepository;
	/**
	 * Checks SMS verification codes for orderSave through checkverCode.
	 */
	@Autowired
	private RdrandomRepository rdrandomRepository;
	/**
	 * Supplies the session member's address shown on the print receipt.
	 */
	@Autowired
	private MmAddressRepository mmAddressRepository;
	/**
	 * Fetches the raw logistics trace JSON for a package in getTrace.
	 */
	@Autowired
	private TraceRepository traceRepository;
	/**
	 * Gives the coupon used on an order, so the H5 detail page can show the discount amount.
	 */
	@Autowired
	CouponRepository couponRepository;
	@Autowired
	protected String getContext() {
		return "order";
	}

	/**
	 * Single client instance shared by all requests and handlers; each login, payment, channel,
	 * account and member-opening call goes through its execRequest, and every response is cast to
	 * the matching response type.
	 */
	private BeijiaApi	util	= new BeijiaApi();

	/**
	 * Supplier-side list: filters on goodsSupplierCode equal to the session member code, so it
	 * shows orders this member placed or supplies. The three list handlers build almost the same
	 * map and differ only in which member field they filter on and which template they render.
	 */
	@RequestMapping(value = { "orderList/type1" })
	public String getOrderList(HttpServletRequest request, ModelMap map) {
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		// The supplier code comes from the session, not the request, so the list stays limited to
		// the logged-in member.
		pmap.put("goodsSupplierCode", getUserSession(request).getUserPcode());
		pmap.put("tenantCode", getTenantCode(request));
		pmap.put("childFlag", 1);
		pmap.put("contractTypepro", "0");
		pmap.put("order", true);
		String timePoint = request.getParameter("timePoint");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");
		// A non-blank timePoint wins over any startDate and endDate in the request; a value other
		// than Today, Yesterday or Lastweek adds no date filter at all.
		if (StringUtils.isNotBlank(timePoint)) {
			// Today: the start is today's date formatted as yyyy-MM-dd, so it spans from the start
			// of the day, and the end is the current moment.
			if (timePoint.equals("Today")) {
				pmap.put("startDate", DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate", new Date());
			} else if (timePoint.equals("Yesterday")) {
				// Yesterday: the start is the date one day back and the end is today's date at day
				// precision, which together cover the whole previous day.
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate",
						DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"),
								"yyyy-MM-dd"));
			} else if (timePoint.equals("Lastweek")) {
				// Lastweek: the start is seven days back with time of day kept, and the end is
				// now, giving a rolling seven-day window.
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -7, "yyyy-MM-dd HH:mm:ss"),
								"yyyy-MM-dd HH:mm:ss"));
				pmap.put("endDate", new Date());
			}
		} else {
			// Explicit dates are only read when no timePoint is sent; each is reformatted as
			// yyyy-MM-dd HH:mm:ss and added only if non-blank.
			if (StringUtils.isNotBlank(startDate)) {
				pmap.put("startDate",
						DateUtil.getDateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
			}
			if (StringUtils.isNotBlank(endDate)) {
				pmap.put("endDate", DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
			}
		}

		// Drops null and empty values so blank form fields do not reach the query as empty
		// filters.
		clearMap(pmap);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);
		// Camount must run after the page query above, because it removes page, rows, startRow and
		// endRow from this same map to total the whole result set.
		map.addAttribute("allmoney", Camount(pmap));
		if (rs != null) {
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
			map.addAttribute("list", rs.getList());
		}

		// Raw request values are echoed back to the model so the template can refill the search
		// form; they are the unformatted inputs, not the values in pmap.
		map.addAttribute("contractBillcode", request.getParameter("contractBillcode"));
		map.addAttribute("dataState", request.getParameter("dataState"));
		map.addAttribute("memberName", request.getParameter("memberName"));
		map.addAttribute("memberCname", request.getParameter("memberCname"));
		map.addAttribute("goodsReceiptPhone", request.getParameter("goodsReceiptPhone"));
		map.addAttribute("startDate", request.getParameter("startDate"));
		map.addAttribute("endDate", request.getParameter("endDate"));
		map.addAttribute("timePoint", request.getParameter("timePoint"));

		return getFtlTempPath(request) + "orderList";
	}
	/**
	 * Tenant-wide query page: same filters as the supplier list but with no member code filter, so
	 * every order of the tenant that matches the form is listed.
	 */
	@RequestMapping(value = { "orderList/type3" })
	public String orderQuery(HttpServletRequest request, ModelMap map) {
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		pmap.put("tenantCode", getTenantCode(request));
		pmap.put("childFlag", 1);
		pmap.put("contractTypepro", "0");
		pmap.put("order", true);
		String timePoint = request.getParameter("timePoint");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");
		if (StringUtils.isNotBlank(timePoint)) {
			if (timePoint.equals("Today")) {
				pmap.put("startDate", DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate", new Date());
			} else if (timePoint.equals("Yesterday")) {
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate",
						DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"),
								"yyyy-MM-dd"));
			} else if (timePoint.equals("Lastweek")) {
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -7, "yyyy-MM-dd HH:mm:ss"),
								"yyyy-MM-dd HH:mm:ss"));
				pmap.put("endDate", new Date());
			}
		} else {
			if (StringUtils.isNotBlank(startDate)) {
				pmap.put("startDate",
						DateUtil.getDateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
			}
			if (StringUtils.isNotBlank(endDate)) {
				pmap.put("endDate", DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
			}
		}

		clearMap(pmap);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);
		map.addAttribute("allmoney", Camount(pmap));
		if (rs != null) {
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
			map.addAttribute("list", rs.getList());
		}

		map.addAttribute("contractBillcode", request.getParameter("contractBillcode"));
		map.addAttribute("dataState", request.getParameter("dataState"));
		map.addAttribute("memberName", request.getParameter("memberName"));
		map.addAttribute("goodsReceiptPhone", request.getParameter("goodsReceiptPhone"));
		map.addAttribute("goodsSupplierName", request.getParameter("goodsSupplierName"));
		map.addAttribute("memberCname", request.getParameter("memberCname"));
		map.addAttribute("startDate", request.getParameter("startDate"));
		map.addAttribute("endDate", request.getParameter("endDate"));
		map.addAttribute("timePoint", request.getParameter("timePoint"));

		return getFtlTempPath(request) + "orderQuery";
	}
	/**
	 * Lists orders whose memberCcode equals the session member code; tenant code is taken from the
	 * session rather than from the request as the other two lists do.
	 */
	@RequestMapping(value = { "orderList/type2" })
	public String orderSupplier(HttpServletRequest request, ModelMap map) {
		UserSession user=getUserSession(request);
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		pmap.put("tenantCode", user.getTenantCode());
		// memberCcode is the same field orderSave fills from the SKU's member, so this page shows
		// orders placed against this member's goods.
		pmap.put("memberCcode", user.getUserPcode());
		pmap.put("childFlag", 1);
		pmap.put("contractTypepro", "0");
		pmap.put("order", true);
		String timePoint = request.getParameter("timePoint");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");
		if (StringUtils.isNotBlank(timePoint)) {
			if (timePoint.equals("Today")) {
				pmap.put("startDate", DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate", new Date());
			} else if (timePoint.equals("Yesterday")) {
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd"), "yyyy-MM-dd"));
				pmap.put("endDate",
						DateUtil.getDateToString(DateUtil.getDateStr("yyyy-MM-dd"),
								"yyyy-MM-dd"));
			} else if (timePoint.equals("Lastweek")) {
				pmap.put(
						"startDate",
						DateUtil.getDateToString(
								DateUtil.getAfterDate(new Date(), -7, "yyyy-MM-dd HH:mm:ss"),
								"yyyy-MM-dd HH:mm:ss"));
				pmap.put("endDate", new Date());
			}
		} else {
			if (StringUtils.isNotBlank(startDate)) {
				pmap.put("startDate",
						DateUtil.getDateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
			}
			if (StringUtils.isNotBlank(endDate)) {
				pmap.put("endDate", DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
			}
		}

		clearMap(pmap);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);
		map.addAttribute("allmoney", Camount(pmap));
		if (rs != null) {
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
			map.addAttribute("list", rs.getList());
		}

		map.addAttribute("contractBillcode", request.getParameter("contractBillcode"));
		map.addAttribute("dataState", request.getParameter("dataState"));
		map.addAttribute("memberName", request.getParameter("memberName"));
		map.addAttribute("goodsSupplierName", request.getParameter("goodsSupplierName"));
		map.addAttribute("goodsReceiptPhone", request.getParameter("goodsReceiptPhone"));
		map.addAttribute("startDate", request.getParameter("startDate"));
		map.addAttribute("endDate", request.getParameter("endDate"));
		map.addAttribute("timePoint", request.getParameter("timePoint"));

		return getFtlTempPath(request) + "orderSupplier";
	}
	/**
	 *
	 * 待付款，待发货，已完成
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = { "myOrderListByState" })
	@Layout(frameName = "h5application")
	public String getMyOrderListByState(HttpServletRequest request, ModelMap map) {
		// Renders the buyer's order list page filtered on memberBcode, the buyer code that
		// orderSave sets on new orders.
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		pmap.put("memberBcode", getUserSession(request).getUserPcode());
		pmap.put("tenantCode", getTenantCode(request));
		pmap.put("contractTypepro", "0");
		pmap.put("childFlag", 1);
		pmap.put("order", true);

		// A blank dataState is removed so an empty tab does not filter on an empty state; the cast
		// assumes any value present is a String.
		if (StringUtils.isBlank((String) pmap.get("dataState"))) {
			pmap.remove("dataState");
		}

		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);
		if (rs != null) {
			map.addAttribute("list", rs.getList());
		}
		return getFtlTempPath(request) + "myOrderListByState";
	}

	/**
	 * JSON paging feed for the buyer list; both page and rows are required, and a missing one
	 * returns an error instead of a default.
	 */
	@RequestMapping(value = { "myOrderListByState.json" })
	@ResponseBody
	public HtmlJsonReBean getMyOrderListByState(HttpServletRequest request, Integer page, Integer rows, String dataState) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		if (page == null || rows == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		}
		// Converts page numbers to a row offset, e.g. page 3 with 10 rows gives startRow 20, so
		// page 1 starts at 0.
		pmap.put("startRow", (page - 1) * rows);
		pmap.put("rows", rows);
		pmap.put("memberBcode", getUserSession(request).getUserPcode());
		pmap.put("tenantCode", getTenantCode(request));
		// Unlike the page version, which asks only for contract type "0", this feed also includes
		// type "3".
		pmap.put("contractTypeproList", Arrays.asList("0", "3"));
		pmap.put("childFlag", 1);
		pmap.put("order", true);
		if (StringUtils.isNotBlank(dataState)) {
			// dataState must be numeric when present; a non-numeric value throws
			// NumberFormatException from Integer.valueOf.
			pmap.put("dataState", Integer.valueOf(dataState));
		}
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);
		if (rs != null) {
			return new HtmlJsonReBean(rs.getList());
		}
		return new HtmlJsonReBean();
	}

	/**
	 *
	 * 我的订单 显示全部订单 待付款，待发货，已完成的tab
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = { "myOrderList" })
	@Layout(frameName = "h5application")
	public String getMyOrderList(HttpServletRequest request, ModelMap map) {
		// Only passes the chosen tab number on to the template; no orders are queried here.
		map.put("tabNum", request.getParameter("tabNum"));
		return getFtlTempPath(request) + "h5orderList";
	}
	/**
	 * 获取订单详情
	 * 
	 * @param request
	 * @param map
	 * @param contractBillcode
	 *            订单编码
	 * @return
	 */
	@RequestMapping(value = { "h5orderDetil" })
	@Layout(frameName = "h5application")
	public String orderdetil(HttpServletRequest request, ModelMap map,
			String contractBillcode) {
		// Loads the order by bill code within the request tenant, then hides it unless its buyer
		// code matches the session member.
		OcContract oc = getOcContractDetil(contractBillcode, getTenantCode(request));
		if (oc != null && !getUserSession(request).getUserPcode().equals(oc.getMemberBcode())) oc = null;
		map.addAttribute("oc", oc);
		// The coupon is looked up whether or not the order is visible, but its amount reaches the
		// model only when the order passed the buyer check.
		CopCouponUseReDomain couponUse = couponRepository.getCouponUseByOc(contractBillcode,getTenantCode(request));
		if(oc != null && couponUse != null){
			map.addAttribute("couponAmount", couponUse.getCouponAmount());
		}
		return getFtlTempPath(request) + "h5orderInfo";
	}

	@RequestMapping(value = { "orderDetil.json" })
	@ResponseBody
	public HtmlJsonReBean orderdetil(HttpServletRequest request,
			String contractBillcode) {
		// Returns null data, not an error, when the order is missing or belongs to another buyer,
		// since both cases set oc to null.
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空！");
		}
		OcContract oc = getOcContractDetil(contractBillcode, getTenantCode(request));
		if (oc != null && !getUserSession(request).getUserPcode().equals(oc.getMemberBcode())) oc = null;
		return new HtmlJsonReBean(oc);
	}
	@RequestMapping(value = { "orderDelete.json" })
	@ResponseBody
	public HtmlJsonReBean orderDelete(HttpServletRequest request,
			Integer contractId) {
		if (contractId == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号不能为空!");
		}
		// only the order's buyer or the member who placed it may delete it
		PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("oc.contract.getContract");
		gmap.putParam("contractId", contractId);
		// Loads by numeric id through the base service, not the repository; a missing order and a
		// foreign order give the same message so the caller cannot tell them apart.
		OcContract oc = (OcContract) htmlIBaseService.senReObject(gmap, OcContract.class);
		String userPcode = getUserSession(request).getUserPcode();
		if (oc == null || (!userPcode.equals(oc.getMemberBcode()) && !userPcode.equals(oc.getGoodsSupplierCode()))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		}
		return contractRepository.deleteContract(contractId);
	}

	/**
	 * 给别人付款获取URL
	 * 
	 * @param request
	 * @param response
	 * @param contractBillcode
	 *            订单code
	 * @return
	 */
	@RequestMapping(value = { "paying.json" })
	@ResponseBody
	public HtmlJsonReBean payForOhter(HttpServletRequest request,
			HttpServletResponse response, String contractBillcode) {
		// Builds a payment link for an unpaid order. Only an order in
		// ExchangeConstants.dataState_0 proceeds; any other state, or no order, returns the
		// already-paid message.
		OcContract oldcontract = getOcContractDetil(contractBillcode, getTenantCode(request));
		// 判读该订单是否需要支付
		if (oldcontract != null
				&& ExchangeConstants.dataState_0 == oldcontract.getDataState()) {
			String tenantCode = getTenantCode(request);
			UserSession user = getUserSession(request);
			// The member's server type later picks which orderList/typeN page the payment returns
			// to, so the member must exist.
			MmMerber merber = mmUserRepository.getMerberByCode(user.getUserPcode(),
					user.getTenantCode());
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			// Prices and payee come from the first goods line of the first package; the order must
			// have at least one of each or this line throws.
			map.put("skuCode",
					(oldcontract.getPackageList().get(0)
							.getContractGoodsList().get(0)).getGoodsCode());
			SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository.queryRsGoodsSku(map);
			if (rs == null || rs.getList().size() == 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架或删除");
			}
			RsResourceGoodsReDomain goods = rs.getList().get(0);

			LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			login.setTenantCode(user.getTenantCode());
			login.setUserName(user.getUserName());
			// Logs in as the session user by name to get a token key; the token is appended to the
			// final payment URL.
			LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse) util.execRequest(login, null);

			if (!loging.getSuccess()) {
				return new HtmlJsonReBean("error", loging.getMsg());
			}

			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			rr.setOrderAmount(oldcontract.getContractMoney().toString());

			rr.setPtradeType("03");
			rr.setPartnerCode(goods.getMemberCode());
			// The business order number and the source trade number are both the sequence number
			// that orderSave stored on the contract.
			rr.setBusinessOrderno(oldcontract.getPtradeSeqno());
			// Memo is goods name, "x" and quantity cut to 50 characters, e.g. name Tea and
			// quantity 2 give Teax2.
			rr.setPaymentMemo(getStrLeng(
					new StringBuilder(String.valueOf(goods.getGoodsName())).append("x")
							.append(oldcontract.getGoodsNum()).toString(), 50));
			rr.setOpuserCode(user.getUserPcode());
			rr.setOpuserName(user.getUserName());
			rr.setPtradpdeCode("PAYMENTREPLACE");
			rr.setTenantCode(tenantCode);
			rr.setMerchantCode(goods.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setPtradeOldseqno(oldcontract.getPtradeSeqno());// 源交易流水号
			// 计算返现
			Map<String,Object> paramMap = new HashMap<String,Object>();
			paramMap.put("orderAmount", oldcontract.getContractMoney());
			paramMap.put("pricesetBaseprice", goods.getPricesetBaseprice());
			// A positive cashback from the tenant's script is passed to the payment as extension
			// JSON transferAmount; zero, negative or null sends no extension.
			BigDecimal amount = calBackAmount(paramMap,user.getTenantCode());
			if(amount != null && amount.compareTo(BigDecimal.ZERO)>0){
				rr.setExtension("{\"transferAmount\":\"" + amount + "\"}");
			}
			// Returns the payer to the order list matching their server type, e.g. type 2 gives
			// /web/order/mng/orderList/type2.
			rr.setPaymentReturnurl(getAllPathUrl(request, tenantCode)
					+ "/web/order/mng/orderList/type" + merber.getMerberServerType());

			SavePyamentToPteFormResponse ss = (SavePyamentToPteFormResponse) util
					.execRequest(rr, null);
			if (!ss.getSuccess()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ss.getMsg());
			}
			// The caller gets the payment URL with the login token key and application name
			// appended as query parameters.
			return new HtmlJsonReBean(ss.getUrl() + "&tokenkey="
					+ loging.getTokenkey() + "&appId="
					+ ServletMain.getAppName());

		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该订单不存在或已经支付！");
		}
	}

	// ---------------------------checkOut start
	// 获取订单信息

	@RequestMapping(value = { "h5checkOut" })
	@Layout(frameName = "h5application")
	public String h5checkOut(HttpServletRequest request, ModelMap map,
			String contractBillcode) {
		// H5 checkout: shows the order, the allowed pay channels and account balances from
		// getptfchannel, and the session's member user record.
		UserSession user = getUserSession(request);
		OcContract oc = getOcContractDetil(contractBillcode, user.getTenantCode());
		map.addAttribute("oc", oc);
		// Adds payways and faccount to the model; both lists depend on the request's User-Agent.
		getptfchannel(request, map);
		MmMbuser mmUser = mmUserRepository.getMmMbuser(user.getUserCode(),user.getTenantCode());
		map.addAttribute("mmUser", mmUser);
		return getFtlTempPath(request) + "h5checkOut";
	}

	// 更新订单备注信息
	@RequestMapping(value = { "updateRemark.json" })
	@ResponseBody
	public HtmlJsonReBean updateRemark(HttpServletRequest request, ModelMap map,
			String contractBillcode, String contractRemark) {
		// Both blank checks test contractBillcode, so a blank contractRemark is accepted and
		// clears the remark.
		if (StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		}
		UserSession user = getUserSession(request);
		OcContract oc = getOcContractDetil(contractBillcode, user.getTenantCode());
		// only the order's buyer or the member who placed it may change it
		if (oc == null || (!user.getUserPcode().equals(oc.getMemberBcode()) && !user.getUserPcode().equals(oc.getGoodsSupplierCode()))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		}
		// The whole reloaded contract is written back with only the remark changed.
		oc.setContractRemark(contractRemark);
		return contractRepository.updateContract(oc);
	}

	@RequestMapping(value = { "checkOut" })
	public String checkOut(HttpServletRequest request, ModelMap map,
			String contractBillcode) {
		// PC checkout: the same order and pay channel data as h5checkOut, without the member user
		// record.
		UserSession user = getUserSession(request);
		OcContract oc = getOcContractDetil(contractBillcode, user.getTenantCode());
		map.addAttribute("oc", oc);
		getptfchannel(request, map);
		return getFtlTempPath(request) + "checkOut";
	}

	// 获取支付机构和可用余额
	private void getptfchannel(HttpServletRequest request, ModelMap map) {
		// Builds two lists for checkout: payways, holding the remaining channels such as bank
		// ones, and faccount, holding internal account balances matched to non-bank channels.
		List<PtePtfchannel> list = new ArrayList<PtePtfchannel>();
		QueryPtfchannelPageFormRequest rr = new QueryPtfchannelPageFormRequest();
		rr.setTenantCode(getUserSession(request).getTenantCode());
		// The channel pay mode is derived from the User-Agent, so desktop and mobile browsers may
		// be offered different channels.
		rr.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")));
		rr.setFchannelDr("PAY");
		QueryPtfchannelPageFormResponse rs = (QueryPtfchannelPageFormResponse) util
				.execRequest(rr, null);

		if (rs.getSuccess()) {
			list.addAll(rs.getList());
		}

		List<VdFaccountInfo> faccount = new ArrayList<VdFaccountInfo>();
		// Balances are keyed by account type so each non-bank channel can find its account through
		// its channel type; a duplicate type keeps the last entry.
		Map<String, com.talvibex.laser.api.domain.VdFaccountInfo> account = new HashMap<String, com.talvibex.laser.api.domain.VdFaccountInfo>();
		QueryOuterFaccountformRequest faccountRequest = new QueryOuterFaccountformRequest();
		faccountRequest.setMerchantCode(getUserSession(request).getUserPcode());
		faccountRequest.setTenantCode(getUserSession(request).getTenantCode());
		QueryOuterFaccountformResponse faccountResponse = (QueryOuterFaccountformResponse) util
				.execRequest(faccountRequest, null);
		if (faccountResponse.getSuccess()
				&& faccountResponse.getList() != null
				&& !faccountResponse.getList().isEmpty()) {
			for (com.talvibex.laser.api.domain.VdFaccountInfo v : faccountResponse
					.getList()) {
				account.put(v.getFaccountType(), v);
			}
		}

		// Walks the channel response list while removing from the separate payways copy, so
		// removals do not disturb this loop.
		for (PtePtfchannel p : rs.getList()) {
			if (!"BANK".equals(p.getDicActorCode())) {
				// Every non-bank channel leaves payways; if an account matches its type it
				// reappears in faccount instead.
				list.remove(p);
				if (account.get(p.getFchannelType()) != null) {

					account.get(p.getFchannelType()).setFchannelBankImgurl(
							p.getFchannelBankImgurl());
					// An account is offered when its balance is a positive number or its type is
					// not 102; e.g. type 102 with 0.00 is hidden, with 5 is shown, and any other
					// type is shown even at zero.
					if (StringUtils.isNotBlank(account.get(p.getFchannelType())
							.getFaccountAmount())
							&& new BigDecimal(account
									.get(p.getFchannelType()).getFaccountAmount())
									.compareTo(BigDecimal.ZERO) > 0
							|| !account.get(p.getFchannelType()).getFaccountType()
							.equals("102")) {
						VdFaccountInfo vd = new VdFaccountInfo();
						try {
							// A property copy into the web-layer VdFaccountInfo; on failure the
							// error is logged and the partly filled copy is still added.
							BeanUtils.copyAllPropertys(vd,
									account.get(p.getFchannelType()));
						} catch (Exception e) {
							logger.error("getptfchannel.copyVdFaccountInfo",
									e.getMessage());
						}
						vd.setDicActorCode(p.getDicActorCode());
						faccount.add(vd);
					}
				}
			}
			// Inside a WeChat browser the alipay channel is dropped from payways.
			if ("MicroMessenger".equals(BrowTypeUtil.getBrowExplorer(request
					.getHeader("User-Agent")))
					&& "alipay".equals(p.getFchannelType())) {
				list.remove(p);
			}
			// Cash channels are never offered at checkout.
			if ("cash".equals(p.getFchannelType())) {
				list.remove(p);
			}
		}

		map.addAttribute("faccount", faccount);
		map.addAttribute("payways", list);

	}

	@RequestMapping(value = { "paymentCommit.json" })
	@ResponseBody
	public HtmlJsonReBean paymentCommit(HttpServletRequest request,
			String ptradeList, String contractBillcode,String paypwd) {
		// Pays an order with one or more participants given as JSON. A bank participant pays
		// whatever the non-bank participants do not cover; without one the non-bank amounts must
		// match the order exactly.
		if (StringUtils.isBlank(ptradeList) || StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		List<PtePtradeParticipant> list = JsonUtil.buildNormalBinder()
				.getJsonToList(ptradeList, PtePtradeParticipant.class);
		OcContract oc = getOcContractDetil(contractBillcode,
				getTenantCode(request));
		if (oc == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		}
		// Orders placed for a customer carry pay mode "1"; paying switches them to "0" and saves
		// that before the payment request is sent.
		if ("1".equals(oc.getContractPmode())) {
			oc.setContractPmode("0");
			contractRepository.updateContract(oc);
		}
		// Mode "1" means no bank channel; it becomes "0" as soon as a BANK participant appears.
		String fchannelMode = "1";
		BigDecimal b = BigDecimal.ZERO;
		PtePtradeParticipant bank = null;
		PtePtradeParticipant market = null;

		// Each participant needs a non-null dicActorCode; if several are BANK, the last one is
		// kept.
		for (PtePtradeParticipant p : list) {
			if (p.getDicActorCode().equals("BANK")) {
				fchannelMode = "0";
				bank = p;
			} else {
				// Each non-bank participant triggers a password check, so an order paid only by
				// bank never needs paypwd.
				if(!this.checkPwd(request,paypwd)){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "支付密码校验失败！");
				}
				// Non-bank amounts are summed as BigDecimal; a non-numeric orderAmount throws
				// NumberFormatException.
				b = b.add(new BigDecimal(p.getOrderAmount()));
				if (p.getDicActorCode().equals("BUY_M")) {
					market = p;
				}
			}
		}
		if (bank == null) {
			// compareTo ignores scale, so 100.0 and 100.00 count as equal; any other difference
			// rejects the payment.
			if(oc.getContractMoney().compareTo(b)!=0){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道金额与订单金额不一致!");
			}
		} else {
			// The bank pays the remainder, e.g. order 100 with 30 from balances sets the bank
			// amount to 70.
			bank.setOrderAmount((oc.getContractMoney()).subtract(b).toString());
		}
	
		UserSession user = getUserSession(request);
		SendParticipantByPtradeFormRequest rr = new SendParticipantByPtradeFormRequest();
		rr.setPtradeSeqno(oc.getPtradeSeqno());
		rr.setFchannelMode(fchannelMode);
		rr.setTenantCode(user.getTenantCode());
		rr.setPartList(list);
		rr.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")));

		// Extension values are gathered here and sent only if any were added.
		Map<String, Object> map = new HashMap<String, Object>();
		if (market != null) {
			// A BUY_M participant adds transferAmount "0".
			map.put("transferAmount", "0");
		}

		// Bank payments add the client IP; wechatjs also adds the session openId, and wechatwap
		// adds the wap type, site URL and application name.
		if (bank != null) {
			map.put("client_ip", this.getClientIp(request));
			if (bank.getFchannelCode().equals("wechatjs")) {
				map.put("openId", user.getOpenId());
			}
			if (bank.getFchannelCode().equals("wechatwap")) {
				map.put("wap_type", "Wap");
				map.put("wap_url", this.getRequestservice(request));
				map.put("wap_name", ServletMain.getAppName());
			}
		}
		if (!map.isEmpty()) {
			rr.setExtension(JsonUtil.buildNormalBinder().toJson(map));
		}

		SendParticipantByPtradeFormResponse rs = (SendParticipantByPtradeFormResponse) util
				.execRequest(rr, null);
		// A null response and a failed one both return an error, the null case with a fixed
		// message.
		if (rs == null || !rs.getSuccess()) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, rs == null ? "支付请求失败" : rs.getMsg());
		}

		// 微信二维码需处理
		if ((bank != null) && (bank.getFchannelCode().equals("wechatpc"))) {
			// For the wechatpc channel the caller gets only the QR code URL taken from the XML in
			// the response, not the raw HTML.
			String htmlStr = makeWxpcUrl(rs.getHtmlStr());
			return new HtmlJsonReBean(htmlStr);
		}
		return new HtmlJsonReBean(rs.getHtmlStr());

	}

	// -----------------------------------checkOut end
	// 添加订单
	@RequestMapping(value = { "orderAdd" })
	public String orderAdd(HttpServletRequest request, ModelMap map) {
		// Lists SKUs sold on sale channel "1" with paging, plus the tenant's members of server
		// type 2 as suppliers.
		Map<String, Object> pmap = HtmlUtil.buildPage(request);
		pmap.put("tenantCode", getTenantCode(request));
		pmap.put("saleChannel", "1");
		SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository
				.queryRsGoodsSku(pmap);
		if (rs != null) {
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		}
		map.addAttribute("supplier", querySupplier(getTenantCode(request)));
		map.addAttribute("skuCode", request.getParameter("skuCode"));
		map.addAttribute("skuName", request.getParameter("skuName"));
		map.addAttribute("memberName", request.getParameter("memberName"));
		return getFtlTempPath(request) + "orderAdd";
	}
	 /**取消订单
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value={"cancle.json"})
	@ResponseBody
	public HtmlJsonReBean cancle(HttpServletRequest request,String contractBillcode){
		 // a blank code would query the whole tenant and take its first order
		 if (StringUtils.isBlank(contractBillcode)) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		 }
		 // cancel, delete and receipt share the same lookup: exact bill code within the tenant
		 // with childFlag 1, first match only, then the buyer or supplier check.
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("childFlag",1);
		 map.put("contractBillcode", contractBillcode);
		 map.put("tenantCode", getTenantCode(request));
		 SupQueryResult<OcContract> rs = contractRepository.queryContractPage(map);
		 if(rs== null ||rs.getList() == null || rs.getList().size() == 0){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 OcContract oc = rs.getList().get(0); 
		 // only the order's buyer or the member who placed it may change it
		 String userPcode = getUserSession(request).getUserPcode();
		 if (!userPcode.equals(oc.getMemberBcode()) && !userPcode.equals(oc.getGoodsSupplierCode())) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 // Sets state 9 and passes the goods lines of the first package along; the order must have
		 // at least one package.
		 return contractRepository.updateContractDataState(oc.getContractId(),9, 0,3,oc.getPackageList().get(0).getContractGoodsList());
	 }
	 
	  /**删除订单
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value={"delete.json"})
	@ResponseBody
	public HtmlJsonReBean delete(HttpServletRequest request,String contractBillcode){
		 // a blank code would query the whole tenant and take its first order
		 if (StringUtils.isBlank(contractBillcode)) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		 }
		 // Logical delete sets state -1 and passes the current state, and is allowed only from 7,
		 // 8 or 9; e.g. an order in state 3 is refused.
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("childFlag",1);
		 map.put("contractBillcode", contractBillcode);
		 map.put("tenantCode", getTenantCode(request));
		 SupQueryResult<OcContract> rs = contractRepository.queryContractPage(map);
		 if(rs== null ||rs.getList() == null || rs.getList().size() == 0){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 OcContract oc = rs.getList().get(0);
		 // only the order's buyer or the member who placed it may change it
		 String userPcode = getUserSession(request).getUserPcode();
		 if (!userPcode.equals(oc.getMemberBcode()) && !userPcode.equals(oc.getGoodsSupplierCode())) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 
		 //删除的限制（订单确认收货（7），已取消（9），已过期（8）可以删除）
		 if(oc.getDataState() != 9 && oc.getDataState() != 7 && oc.getDataState() != 8){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不能删除");
		 }
		 //逻辑删除
		 return contractRepository.updateContractDataState(oc.getContractId(),-1, oc.getDataState());
	 }
	 
	
	    /**确认收货
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value={"receipt.json"})
	@ResponseBody
	public HtmlJsonReBean receipt(HttpServletRequest request,String contractBillcode){
		 // a blank code would query the whole tenant and take its first order
		 if (StringUtils.isBlank(contractBillcode)) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		 }
		 // Moves the order to state 7 only from 6 or 3, passing the current state along with the
		 // new one.
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("childFlag",1);
		 map.put("contractBillcode", contractBillcode);
		 map.put("tenantCode", getTenantCode(request));
		 SupQueryResult<OcContract> rs = contractRepository.queryContractPage(map);
		 if(rs== null ||rs.getList() == null || rs.getList().size() == 0){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 OcContract oc = rs.getList().get(0);
		 // only the order's buyer or the member who placed it may change it
		 String userPcode = getUserSession(request).getUserPcode();
		 if (!userPcode.equals(oc.getMemberBcode()) && !userPcode.equals(oc.getGoodsSupplierCode())) {
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
		 }
		 
		 //能点确认收货的：数据状态应该在（6、3）
		 if(oc.getDataState() != 6 && oc.getDataState() != 3){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态不能确认收货!");
		 }
		 return contractRepository.updateContractDataState(oc.getContractId(),7, oc.getDataState());//设置为已确认收货
	 }
	@RequestMapping(value = { "getOcContractState.json" })
	@ResponseBody
	public HtmlJsonReBean getOcContractState(HttpServletRequest request,
			String contractBillcode) {
		// Polls the order up to 10 times, one second apart, so a request can block for about ten
		// seconds while waiting for payment to be recorded.
		int i=0;
		while (i<10) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", contractBillcode);
			map.put("tenantCode", getTenantCode(request));
			SupQueryResult<OcContract> rs = contractRepository.queryContractPage(map);
			if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息不存在！");
			}
			OcContract oc = rs.getList().get(0);
			// A state of 2 or more that is not 9 counts as paid and is returned at once; state 9
			// keeps polling.
			if (oc.getDataState() >= 2&&oc.getDataState()!=9) {
				return new HtmlJsonReBean(oc.getDataState());
			}
			i++;
			// An interrupt only ends the current wait; the loop still runs its remaining tries.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Reached after all ten reads showed an unpaid or cancelled state.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "支付还未成功");
	}
	
	@RequestMapping(value={"printReceipt"})
	@Layout(frameName = "applicationForPrint")
	public String getPrintReceipt(HttpServletRequest request,ModelMap map,String contractBillcode){
		// A blank bill code throws with an empty message instead of rendering the page.
		if(StringUtils.isBlank(contractBillcode)){
			throw new SupperApiException("");
		}
		UserSession user = getUserSession(request);	
		// Takes the first of the session member's addresses queried with flag "1".
		List<MmAddress> rslist= mmAddressRepository.getAddressPage(user.getUserPcode(), getTenantCode(request),"1");
		if(rslist!=null&&rslist.size()>0){
			map.put("address", rslist.get(0));
		}		
		OcContract oc = this.getOcContractDetil(contractBillcode, getTenantCode(request));
		map.addAttribute("oc", oc);
		
		
		MmMerber mm= mmUserRepository.getMerberByCode(user.getUserPcode(),getTenantCode(request));
		map.addAttribute("mm", mm);
		
		QueryOuterFaccountformRequest rr = new QueryOuterFaccountformRequest();
		// The order must exist, since its buyer code is read here; the first account returned for
		// that buyer is shown on the receipt.
		rr.setMerchantCode(oc.getMemberBcode());
		rr.setTenantCode(getTenantCode(request));
		QueryOuterFaccountformResponse rs = (QueryOuterFaccountformResponse)util.execRequest(rr,null);

		if (rs.getSuccess()&&rs.getList()!=null&&!rs.getList().isEmpty()) {
			map.addAttribute("vdFaccountInfo", rs.getList().get(0));
		} 

		return getFtlTempPath(request) + "receipt";
	}
	/**
	 * 代客下订单
	 * 
	 * @param request
	 * @param response
	 * @param goodsCode
	 *            商品SkuCode
	 * @param goodsNum
	 *            商品数量
	 * @param mbuserPhone
	 *            买方电话
	 * @param verCode
	 *            验证码
	 * @return
	 */
	@RequestMapping(value = { "orderSave.json" })
	@ResponseBody
	public HtmlJsonReBean orderSave(HttpServletRequest request,
			HttpServletResponse response, String goodsCode, String goodsNum,
			String mbuserPhone, String verCode) {
		// Places an order for a buyer identified by phone and verification code, creating the
		// buyer if needed, then starts a payment and stores its trade number on the order. The
		// order is saved before the payment request, so a failed payment leaves an order with no
		// trade number.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(goodsNum)
				|| StringUtils.isBlank(mbuserPhone)
				|| StringUtils.isBlank(verCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空!");
		}
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();
		// The code is checked against the phone with check type "0".
		if (!this.checkverCode(mbuserPhone, verCode, tenantCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误!");
		}
		// May be null; the supplier name then falls back to the session user name.
		MmMerber mm= mmUserRepository.getMerberByCode(user.getUserPcode(),tenantCode);

		// The buyer's user name is the phone number, matching what the opening call below sets.
		MmMbuser mmUser = getUser(mbuserPhone, tenantCode);
		if (mmUser == null) {

			// Opens a new member of type "1" with the phone as both phone and user name; a failure
			// aborts before any order is saved.
			SendOpenMerberFormRequest rr = new SendOpenMerberFormRequest();
			rr.setMerberPhone(mbuserPhone);
			rr.setUserName(mbuserPhone);
			rr.setTenantCode(tenantCode);
			rr.setMerberType("1");
			SendOpenMerberFormResponse rs = (SendOpenMerberFormResponse) util
					.execRequest(rr, null);
			if (!rs.getSuccess()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, rs.getMsg());
			}
			// Only the member code and name are filled, which is all the later steps read from
			// this object.
			mmUser = new MmMbuser();
			mmUser.setMerberCode(rs.getMerberCode());
			mmUser.setMbuserName(mbuserPhone);
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuCode", goodsCode);
		SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository.queryRsGoodsSku(map);
		if (rs == null || rs.getList() == null || rs.getList().isEmpty()) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不存在!");
		}
		// The first SKU found supplies prices and the payee member codes.
		RsResourceGoodsReDomain goods = rs.getList().get(0);
		OcContractDomain contract = new OcContractDomain();
		contract.setAppmanageIcode(ServletMain.getAppName());
		contract.setTenantCode(tenantCode);
		contract.setMemberCcode(goods.getMemberCcode());
		contract.setMemberCname(goods.getMemberCname());
		contract.setMemberCode(goods.getMemberCode());// 收款人
		contract.setMemberName(goods.getMemberName());
		// The session member becomes the goods supplier, which is what the supplier list and the
		// ownership checks compare against.
		contract.setGoodsSupplierCode(user.getUserPcode());
		contract.setContractTypepro(ContractTypeProEnum.type0.getCode());
		if(mm!=null){
			contract.setGoodsSupplierName(mm.getMerberCompname());
		}else{
			contract.setGoodsSupplierName(user.getUserName());
		}
		contract.setContractPmode("1"); //代客下单
		contract.setMemberBcode(mmUser.getMerberCode());// 付款人 （买方
		contract.setMemberBname(mbuserPhone);
		contract.setGoodsNum(new BigDecimal(goodsNum));
		contract.setGoodsReceiptPhone(mbuserPhone);// 收货人电话
		// Amount is quantity times make price, or times normal price when make price is null; e.g.
		// 3 at 19.90 gives 59.70.
		contract.setContractMoney(new BigDecimal(goodsNum).multiply(goods
				.getPricesetMakeprice() == null ? goods.getPricesetNprice() : goods
				.getPricesetMakeprice()));
		// Minutes allowed for payment are read per tenant from the cache; a non-numeric value
		// makes Integer.valueOf throw.
		String value = SupDisUtil.getMap("DdFalgSetting-key", tenantCode
				+ "-paytime-orderDuration");
		if (StringUtil.isBlank(value)) {
			value = "1440";// 默认24小时
		}
		// Payment deadline is now plus that many minutes, e.g. 1440 minutes puts it one day ahead.
		contract.setContractPaydate(DateUtils.addMinutes(new Date(),
				Integer.valueOf(value)));
		// 计算返现
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("orderAmount", contract.getContractMoney());
		paramMap.put("pricesetBaseprice", goods.getPricesetBaseprice());
		// Cashback is stored on the contract only when positive, and the same value is passed to
		// the payment further down.
		BigDecimal amount = calBackAmount(paramMap,user.getTenantCode());
		 
		if(amount != null && amount.compareTo(BigDecimal.ZERO)>0){
			contract.setCashback(amount);
		}
		
		// Each order gets exactly one package holding exactly one goods line, which is the shape
		// payForOhter and cancel read with get(0).
		List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>(); // 包裹
		OcPackageDomain OcPackageDomain1 = new OcPackageDomain();
		packageList.add(OcPackageDomain1);

		List<OcContractGoodsDomain> shoppingGoodsList = new ArrayList<OcContractGoodsDomain>(); // 商品详情
		OcContractGoodsDomain ocGoods = new OcContractGoodsDomain();
		try {
			// Copies matching SKU fields onto the goods line; a copy failure is logged and the
			// line is saved with what was copied.
			BeanUtils.copyAllPropertys(ocGoods, goods);
		} catch (Exception e) {
			logger.error("", e.getMessage());
		}
		contract.setPackageList(packageList);
		OcPackageDomain1.setContractGoodsList(shoppingGoodsList);
		// Quantity and the counted amount are both set from the requested quantity.
		ocGoods.setGoodsCamount(new BigDecimal(goodsNum));
		ocGoods.setGoodsNum(new BigDecimal(goodsNum));

		ocGoods.setAppmanageIcode(ServletMain.getAppName());
		ocGoods.setGoodsRemark("");// 商品备注信息
		ocGoods.setMemberBcode(mmUser.getMerberCode()); // 付款方
		ocGoods.setMemberBname(mmUser.getMbuserName());
		shoppingGoodsList.add(ocGoods);

		// Returns the new bill code, used as the payment's business order number and in the return
		// URL.
		String contractBillcode = contractRepository.addContract(contract,
				shoppingGoodsList);

		// Logs in as the operator by name; unlike payForOhter, the token is not added to the
		// returned URL.
		LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
		login.setBrowType("WEB");
		login.setTenantCode(user.getTenantCode());
		login.setUserName(user.getUserName());
		LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse) util
				.execRequest(login, null);

		if (!loging.getSuccess()) {
			return new HtmlJsonReBean("error", loging.getMsg());
		}

		SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
		rr.setOrderAmount(contract.getContractMoney().toString());
		rr.setPtradeType("03");
		rr.setPartnerCode(goods.getMemberCode());
		rr.setBusinessOrderno(contractBillcode);
		rr.setPaymentMemo(getStrLeng(
				new StringBuilder(String.valueOf(goods.getGoodsName())).append("x")
						.append(goodsNum).toString(), 50));
		// The buyer, not the operator, is the payment's operating user, with trade product code
		// PAYMENT.
		rr.setOpuserCode(contract.getMemberBcode());// 默认付款人 （买家）
		rr.setPtradpdeCode("PAYMENT");
		rr.setTenantCode(tenantCode);
		rr.setMerchantCode(goods.getMemberCode());
		rr.setFchannelPmodeCode("WEB");
		rr.setOpuserName(contract.getMemberBname());
		if(amount != null && amount.compareTo(BigDecimal.ZERO)>0){
			rr.setExtension("{\"transferAmount\":\"" + amount + "\"}");
		}
		// After paying, the buyer returns to the H5 detail page of this order.
		rr.setPaymentReturnurl(getRequestservice(request)
				+ request.getContextPath()
				+ "/web/order/mng/h5orderDetil?contractBillcode="
				+ contractBillcode);

		SavePyamentToPteFormResponse ss = (SavePyamentToPteFormResponse) util
				.execRequest(rr, null);
		if (ss.getSuccess()) {
			// Writes the new trade sequence number onto the order; payForOhter and paymentCommit
			// send this number later.
			updateOcContract(contractBillcode, tenantCode, ss.getPtradeSeqno());
			return new HtmlJsonReBean(ss.getUrl());
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ss.getMsg());
		}

	}

	// 判断用户是否已存在
	private MmMbuser getUser(String mbuserName, String tenantCode) {
		// Returns the first user with this user name in the tenant, or null when there is none.
		List<MmMbuser> list;
		list = mmUserRepository.checkUserName(mbuserName, tenantCode);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	// 更新订单的流水号
	private void updateOcContract(String contractBillcode, String tenantCode,
			String ptradeSeqno) {
		// Reloads the contract by bill code and tenant, sets the trade number and writes the whole
		// contract back; the contract must exist.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = contractRepository.getContract(map);
		contract.setPtradeSeqno(ptradeSeqno);
		contractRepository.updateContract(contract);
	}

	// 根据订单号获取订单详情
	private OcContract getOcContractDetil(String contractBillcode,
			String tenantCode) {
		// Shared single-order lookup by bill code and tenant with childFlag 1; returns the first
		// match or null. It does not check who owns the order.
		Map<String, Object> mmap = new HashMap<String, Object>();
		mmap.put("contractBillcode", contractBillcode);
		mmap.put("tenantCode", tenantCode);
		mmap.put("childFlag", 1);
		SupQueryResult<OcContract> rs = contractRepository
				.queryContractPage(mmap);
		if (rs != null && rs.getList() != null && !rs.getList().isEmpty()) {
			return rs.getList().get(0);
		}
		return null;
	}
	
	/**
	 * 交易码校验
	 * @param request
	 * @param pwd 支付密码
	 * @return
	 */
	private boolean checkPwd(HttpServletRequest request,String pwd){
		// Returns false for a blank password, when no member user is found for the session member,
		// or when the stored value is null.
		if(StringUtils.isBlank(pwd)){
			return false;
		}
		UserSession userSession = this.getUserSession(request);
		// Queries member users by the session member code and tenant and checks only the first
		// result.
		PostParamMap<String, Object> paramMap = new PostParamMap("mm.merber.queryMbuserPage");
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("merberCode", userSession.getUserPcode());	
		map.put("tenantCode", userSession.getTenantCode());
		paramMap.putParamToJson("map", map);
		SupQueryResult<MmMbuser> supQueryResult = htmlIBaseService.sendReSupObject(paramMap, MmMbuser.class);
		if (supQueryResult!=null&&supQueryResult.getList()!=null&&!supQueryResult.getList().isEmpty()){
			MmMbuser mmMbuser= supQueryResult.getList().get(0);
			if(mmMbuser.getMbuserPypw()==null){
				return false;
			}
			if(mmMbuser.getMbuserPypw().length()<32){
				if(mmMbuser.getMbuserPypw().equals(pwd)){
					return true;
				}
			}else{
				if(MD5Util.saltMD5Verify(pwd, mmMbuser.getMbuserPypw())){
					return true;
				}
			}

		}
		return false;
	}
	
	/**check whether verCode is correct
	 * @param mbuserPhone
	 * @param verCode
	 * @param tenantCode
	 * @return
	 */
	private boolean checkverCode(String mbuserPhone,String verCode,String tenantCode){
		// The result map must hold a Boolean under flag; a missing flag fails when unboxed.
		Map<String, Object> result  = rdrandomRepository.check("0",mbuserPhone, tenantCode, verCode);
		return (Boolean) result.get("flag");
	}
	private String getStrLeng(String str, Integer length) {
		// Empty input gives null, a null length returns the string unchanged, and a longer string
		// is cut, e.g. 60 characters with length 50 keep the first 50.
		if (StringUtils.isEmpty(str)) {
			return null;
		}
		if (length == null) {
			return str;
		}
		if (str.length() > length) {
			return str.substring(0, length);
		}
		return str;
	}

	/**
	 * 查询入驻商家
	 * 
	 * @param tenantCode
	 * @return
	 */
	private List<MmMerber> querySupplier(String tenantCode) {
		// Members with server type "2" in the tenant; null when the query gives no result.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberServerType", "2");
		map.put("tenantCode", tenantCode);
		SupQueryResult<MmMerber> rs = mmUserRepository.getMerberPage(map);
		if (rs != null && rs.getList() != null) {
			return rs.getList();
		}
		return null;
	}
	private void clearMap(Map<String, Object> map) {
		// Removes entries whose value is null, an empty string, or an empty collection, map or
		// array; numbers, booleans and dates always stay.
		Set<String> set = map.keySet();
		Iterator<String> iterator = set.iterator();
		// Removal goes through the iterator so the map can shrink while being walked without a
		// ConcurrentModificationException.
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			Object value = map.get(obj);
			if (value instanceof String) {
				String str = (String) value;
				if (StringUtils.isEmpty(str)) {
					iterator.remove();
				}
			} else if (value instanceof Collection) {
				Collection<?> col = (Collection<?>) value;
				if (col == null || col.isEmpty()) {
					iterator.remove();
				}
			} else if (value instanceof Map) {
				Map<?, ?> temp = (Map<?, ?>) value;
				if (temp == null || temp.isEmpty()) {
					iterator.remove();
				}
			} else if (value instanceof Object[]) {
				Object[] array = (Object[]) value;
				if (array == null || array.length <= 0) {
					iterator.remove();
				}
			} else if (value == null) {
				iterator.remove();
			}
		}
	}

	private BigDecimal Camount(Map<String, Object> pmap) {
		if (pmap == null) {
			return null;
		}
		// Removing the paging keys makes the query return every matching order; this changes the
		// caller's map too.
		pmap.remove("page");
        pmap.remove("rows");
        pmap.remove("startRow");
        pmap.remove("endRow");
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(pmap);

		if (rs != null && rs.getList() != null && rs.getList().size() != 0) {
			BigDecimal sum = BigDecimal.ZERO;
			for (OcContract oc : rs.getList()) {
				// 只统计状态不小于3且未取消的订单
				if (oc.getDataState() >= 3 && oc.getDataState() != 9) {
					// Only states 3 and above, except 9, are counted; e.g. orders in states 2, 3,
					// 9 and 7 worth 10, 20, 5 and 30 total 50.
					sum = sum.add(oc.getContractMoney());
				}
			}
			return sum;
		} else {
			return BigDecimal.ZERO;
		}

	}
	
	/**
	 * 计算返现
	 * @param paramMap
	 * @param tenantCode
	 * @return
	 */
	public BigDecimal calBackAmount(Map<String,Object> paramMap,String tenantCode){
		// The tenant's cashback script is read from the cache under the key built from the tenant
		// code; no script means no cashback.
		String script = SupDisUtil.getMap("DdFalgSetting-key", 
				new StringBuilder().append(tenantCode).append("-").append("exchange-backAmountScript").toString());
		if(StringUtils.isBlank(script)){
			return null;
		}
		// The script is evaluated with orderAmount and pricesetBaseprice; a null result is logged
		// and gives null.
		Object amount = ScriptUtil.evel(script, paramMap);
		if(amount == null){
			logger.error("OrderMngCon.calBackAmount.error", script);
			return null;
		}
		BigDecimal backAmount = null;
		// A result that is not a valid number is logged and gives null, so callers must handle
		// null as well as zero.
		try{
			backAmount = new BigDecimal(amount.toString());
		}catch(Exception e){
			logger.error("OrderMngCon.calBackAmount.error", e);
		}
		return backAmount;
	}

	 /**
	 * 物流信息
	 */
	 @RequestMapping(value={"getTrace"})
	 @Layout(frameName = "h5application")
	 public String getTrace(HttpServletRequest request,ModelMap map,String contractBillcode){
		 // Only the first package's carrier and bill number are traced; with no package, or a
		 // blank trace, the page renders without trace data.
		 List<OcPackageDomain> packageList = contractRepository.queryPackageByContractCode(contractBillcode, getTenantCode(request));
		 if(packageList != null && !packageList.isEmpty()){
			 String packageMode = packageList.get(0).getPackageMode();
			 String packageBillno = packageList.get(0).getPackageBillno();
			 String result = traceRepository.getTrace(getTenantCode(request), packageMode, packageBillno);
			 if(StringUtils.isNotBlank(result)){
				 KdniaoResponse resultResponse =  JsonUtil.buildNormalBinder().getJsonToObject(result, KdniaoResponse.class);
				 map.put("resultResponse", resultResponse);
				 String shipperCode = resultResponse.getShipperCode();
				 // The carrier's display name is looked up in the cache by the shipper code from
				 // the trace.
				 map.put("expressName", SupDisUtil.getMap("WlExpress-key", shipperCode));
			 }
		 }
		 
		 return getFtlTempPath(request)+"expressDetail";
	 }
	
	
	/**
	 * 微信支付PC端的特殊处理
	 * 
	 * @param htmlStr
	 * @return
	 */
	private String makeWxpcUrl(String htmlStr) {
		// Cuts the text from <xml> through </xml> inclusive; both tags must be present or
		// substring throws.
		String xml = htmlStr.substring(htmlStr.indexOf("<xml>"),
				htmlStr.indexOf("</xml>") + "</xml>".length());
		if (StringUtils.isNotBlank(xml)) {
			Map<String, String> map = XmlUtil.getMapFromXML(xml);
			// Returns only the code_url value, which is null if the XML lacks it.
			return map.get("code_url");
		}
		return htmlStr;
	}
}
