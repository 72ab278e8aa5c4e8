/*
 * Spring MVC controller for the member shopping cart under /web/oc/newcart, covering listing,
 * adding, changing and deleting cart goods, the checkout pages, and turning either selected cart
 * rows or a single group-buy sku into an order. getOcShopping is the shared core: it reloads the
 * chosen cart rows, groups them by warehouse into packages and applies a member-level discount,
 * and placeOrder, saveContract.json and addContract.json all build on its result. Each order path
 * follows the same order of steps. It saves the order, records any coupon use, registers a payment
 * through the shared BeijiaApi client, and only then writes the returned trade sequence number
 * back onto the contract via updateOcContract. Per-tenant pricing settings come from SupDisUtil
 * entries under "DdFalgSetting-key": the member discount, the coupon-with-cashback switch and the
 * cashback script.
 */
package com.talvibex.laser.html.cart.controller;

import com.talvibex.laser.api.demo.ApiTest;
import com.talvibex.laser.api.request.QueryPtfchannelPageFormRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.QueryPtfchannelPageFormResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.cart.bean.OcContractGoods;
import com.talvibex.laser.html.cart.bean.OcPackage;
import com.talvibex.laser.html.cart.bean.OcShopping;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.constant.ShoppingTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.GoodsNumDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfoReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfolistReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceGinfoRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmAddressRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every handler resolves its template through getFtlTempPath and reads the tenant and the
 * logged-in user from the request.
 */
@Controller
@RequestMapping("/web/oc/newcart")
@Layout(frameName = "h5application")
public class NewCartCon extends SpringmvcController {

	@Autowired
	private MmAddressRepository addressRepository;

	@Autowired
	private ContractRepository contractRepository;
	
	@Autowired
	private MmMerberRepository memberRepository;
	
	@Autowired
	private MmUserRepository userRepository;
	
	/**
	 * Holds the cart rows; most handlers read or change cart data through it.
	 */
	@Autowired
	private ShoppingRepository shoppingRepository;
	
	@Autowired
	private ResourceRepository resourceRepository;
	
	@Autowired
	private SkuRepository skuRepository;


	@Autowired
	DdRepository ddRepository;
	/**
	 * Used by checkout to load a coupon by id and to record its use against an order bill code.
	 */
	@Autowired
	CouponRepository couponRepository;
	
	@Autowired
	ResourceGinfoRepository resourceGinfoRepository;

	/**
	 * Returns the fixed context name "cart".
	 */
	@Autowired
	protected String getContext() {
		return "cart";
	}

	/**
	 * One payment client instance is shared by every request; cashier, saveContract and
	 * commitContract each send their payment registration through its execRequest.
	 */
	private BeijiaApi util = new BeijiaApi();

	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap map) {

		// Only the exact string "true" selects the edit template; any other value, or none, shows
		// the read-only cart.
		String editFlag = request.getParameter("editFlag");

		// getCart returns null when there is no session or no query result, so the total and list
		// attributes are then never set.
		List<OcShoppingReDomain> list = getCart(request);
		BigDecimal number = BigDecimal.ZERO;
		if (list != null && !list.isEmpty()) {
			for (OcShoppingReDomain ocShopping : list) {
				// The badge total is the sum of each shop's item count, so shops holding 3 and 2
				// items give number 5.
				number = number.add(ocShopping.getShoppingCamount());
			}
			map.addAttribute("number", number);
			map.addAttribute("shoppingList", list);

			if ("true".equals(editFlag)) {
				return getFtlTempPath(request) + "newcart/cartEdit";
			} else {
				return getFtlTempPath(request) + "newcart/cartInfo";
			}
		}

		return getFtlTempPath(request) + "newcart/cartInfo";
	}

	// 获取购物车信息
	@RequestMapping("getCart.json")
	@ResponseBody
	public HtmlJsonReBean getCart(HttpServletRequest request, Integer shoppingGoodsId) {
		// The data is null when the user is not logged in or the query returned nothing; the
		// shoppingGoodsId parameter plays no part in the result.
		return new HtmlJsonReBean(getCart(request));
	}

	// 删除购物车商品
	@RequestMapping("deleteGoods.json")
	@ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request, String shoppingGoodsIds) {
		// Expects a comma-separated id list such as "12,15", which becomes [12, 15]; any
		// non-numeric part throws NumberFormatException, which the catch turns into the generic
		// error reply.
		try {
			if (StringUtils.isBlank(shoppingGoodsIds)) {
				return new HtmlJsonReBean("error", "参数为空!");
			}

			List<Integer> idList = new ArrayList<Integer>();
			for (int i = 0; i < shoppingGoodsIds.split(",").length; i++) {
				String id = shoppingGoodsIds.split(",")[i];
				idList.add(Integer.parseInt(id));
			}
			return shoppingRepository.deleteShoppingGoods(idList);
		} catch (Exception e) {
			logger.error("deleteGoods.json==>", e);
			return new HtmlJsonReBean("error", "操作异常!");
		}
	}

	// 修改购物车商品数量
	@RequestMapping("updateGoods.json")
	@ResponseBody
	public HtmlJsonReBean updateGoods(HttpServletRequest request, Integer shoppingGoodsId, String goodsCode,
			Integer goodsNum, Integer goodWeight) {
		// Stock is checked at goods level, looked up by goodsCode, not per sku. Both the supply
		// count and the supply weight must cover the request, and the weight needed is goodsNum
		// times the unit weight.
		RsResourceGoodsReDomain rsgoods = this.getGoods(goodsCode);
		// A compareTo result of -1 means supply is below the request; equal supply passes, so
		// exactly 5 in stock allows goodsNum 5.
		if (rsgoods.getGoodsSupplynum().compareTo(new BigDecimal(goodsNum)) == -1) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
		}
		// With a unit weight of 0.5 and goodsNum 3, the supply weight must be at least 1.5.
		if (rsgoods.getGoodsSupplyweight().compareTo(new BigDecimal(goodsNum).multiply(rsgoods.getGoodsOneweight())) == -1) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品重量不足！");
		}
		
		// Saves the new count together with the recomputed total weight, so the weight stays count
		// times unit weight.
		return shoppingRepository.updateShoppingGoodsNum(shoppingGoodsId, new BigDecimal(goodsNum), new BigDecimal(goodsNum).multiply(rsgoods.getGoodsOneweight()));
	}

	// 修改购物车商品数量
	@RequestMapping("updateGoodsList.json")
	@ResponseBody
	public HtmlJsonReBean updateGoodsList(HttpServletRequest request, String goodsList) {
		// goodsList is a JSON object that maps a cart row id to its new quantity, for example
		// {"12":2,"15":1}, which becomes two GoodsNumDomain entries sent in a single batch call.
		try {
			if (StringUtil.isBlank(goodsList)) {
				return new HtmlJsonReBean("error", "参数为空!");
			}

			// A malformed JSON string or a non-integer key throws here and ends in the generic
			// "操作异常" reply.
			Map<Integer, BigDecimal> map = JsonUtil.buildNormalBinder().getJsonToMap(goodsList, Integer.class,
					BigDecimal.class);
			List<GoodsNumDomain> goodsNumList = new ArrayList<GoodsNumDomain>();
			for (Integer key : map.keySet()) {
				GoodsNumDomain goodsNumDomain = new GoodsNumDomain();
				goodsNumDomain.setId(key);
				goodsNumDomain.setNum(map.get(key));
				goodsNumList.add(goodsNumDomain);
			}

			return shoppingRepository.updateShoppingGoodsNumBatch(goodsNumList);
		} catch (Exception e) {
			logger.error("updateGoodsList.json==>", e);
			return new HtmlJsonReBean("error", "操作异常!");
		}
	}
	/**
	 * Looks up the resource goods record for the current tenant by goods code; updateGoods uses it
	 * for stock and unit weight.
	 */
	private RsResourceGoodsReDomain getGoods(String goodsCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", getTenantCode());
		return resourceRepository.getResourceGoodsByCode(getTenantCode(), goodsCode);
	}
	/**
	 * 获取购物车信息
	 * 
	 * @param request
	 * @return
	 */
	protected List<OcShoppingReDomain> getCart(HttpServletRequest request) {
		// Loads the current member's cart of type ShoppingTypeEnum.type0 and recomputes each
		// shop's goodsMoney before the list is returned.
		UserSession user = getUserSession(request);

		if (user == null) {
			return null;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode", user.getUserPcode());
		map.put("tenantCode", getTenantCode(request));
		// Limits the query to the plain cart type, so other shopping types stored under the same
		// member do not show up.
		map.put("shoppingType", ShoppingTypeEnum.type0.getCode());
		SupQueryResult<OcShoppingReDomain> rs = shoppingRepository.queryShoppingPage(map);
		if (rs != null && rs.getList() != null) {
			for (OcShoppingReDomain oc : rs.getList()) {
				BigDecimal goodsMoney = BigDecimal.ZERO;
				if (oc.getPackageList() != null) {
					for (OcPackageDomain p : oc.getPackageList()) {
						for (OcShoppingGoodsDomain g : p.getShoppingGoodsList()) {
							// goodsMoney is the sum of current price times quantity across every
							// package of the shop, so 10.00×2 plus 5.00×1 gives 25.00; member
							// discounts are not applied here.
							goodsMoney = g.getPricesetNprice().multiply(g.getGoodsCamount()).add(goodsMoney);
						}
					}
				}
				// Always overwrites goodsMoney; a shop with no package list ends up with ZERO.
				oc.setGoodsMoney(goodsMoney);
			}

			return rs.getList();
		}

		return null;
	}

	/**
	 * Deprecated checkout that takes the receipt fields as plain parameters. It saves the order
	 * remotely, adds cashback when it applies, and returns the payment trade sequence number, not
	 * the order bill code.
	 */
	@Deprecated
	// 结算生成订单，此方法废弃
	@RequestMapping("saveContract.json")
	@ResponseBody
	public HtmlJsonReBean cashier(HttpServletRequest request, HttpServletResponse response, String shoppingGoodsId,
			String goodsReceiptMem, String goodsReceiptArrdess, String goodsReceiptPhone, String contractInvoice,
			String scontractPmode) {

		if (StringUtils.isBlank(shoppingGoodsId)) {
			return new HtmlJsonReBean("error", "参数为空！");
		}
		// A blank payment mode defaults to "0".
		if (StringUtils.isBlank(scontractPmode)) {
			scontractPmode = "0";
		}

		UserSession user = getUserSession(request);
		// shoppingGoodsId is a comma-separated list of cart row ids such as "3,7"; a non-numeric
		// id throws NumberFormatException before the try block, so it is not caught here.
		String[] ids = shoppingGoodsId.split(",");
		Integer[] shoppingid = new Integer[ids.length];
		for (int i = 0; i < ids.length; i++) {
			shoppingid[i] = Integer.valueOf(ids[i]);
		}

		OcShopping ocShopping = getOcShopping(request, shoppingid, user.getUserPcode());

		// getOcShopping returns null once none of the ids remain in this member's cart, which is
		// why a second submission of the same rows is reported as a duplicate.
		if (ocShopping == null) {
			return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		}

		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);

			ocShoppingDomain.setGoodsReceiptMem(goodsReceiptMem);
			ocShoppingDomain.setScontractPmode(scontractPmode);
			ocShoppingDomain.setGoodsReceiptArrdess(goodsReceiptArrdess);
			ocShoppingDomain.setGoodsReceiptPhone(goodsReceiptPhone);
			ocShoppingDomain.setContractInvoice(contractInvoice);
			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(getUserSession(request).getTenantCode());
			// The seller code is taken from the first goods of the first package; getOcShopping
			// builds packages from a HashMap, so "first" is whatever that map iterates first.
			ocShoppingDomain.setMemberCode(
					ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());

			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("orderAmount", ocShoppingDomain.getGoodsMoney());
			paramMap.put("pricesetBaseprice", ocShopping.getBaseprice());
			// The cashback script receives the order amount and the summed base price; a null or
			// non-positive result leaves cashback unset.
			BigDecimal amount = calBackAmount(paramMap, user.getTenantCode());
			if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingDomain.setCashback(amount);
			}

			PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.saveShoppingCartOrder");
			pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);

			// The remote save returns the new order bill code, and a blank reply is taken as a
			// failed save.
			String code = htmlIBaseService.sendMesReJson(pmap);

			if (StringUtils.isBlank(code)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
			} else {
				// 调用第三方支付
				SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
				rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());// 订单金额
				rr.setPtradeType("03");
				rr.setPartnerCode(ocShoppingDomain.getMemberCode());// 卖家id
				rr.setBusinessOrderno(code);// 订单编码
				// Builds the payment description from the first package's goods names joined by
				// commas. Over 50 characters it is cut to the first 50; otherwise the trailing
				// comma is dropped, so "Tea,Cup," becomes "Tea,Cup".
				String memo = "";
				for (OcShoppingGoodsReDomain goods : ocShopping.getPackageList().get(0).getShoppingGoodsList()) {
					memo += goods.getGoodsName() + ",";
				}
				if (memo.length() > 50) {
					memo = memo.substring(0, 50);
				} else {
					memo = memo.substring(0, memo.length() - 1);
				}

				rr.setPaymentMemo(memo);// 描述
				rr.setPaymentReturnurl(
						getAllPathUrl(request, user.getTenantCode()) + "/web/order/mng/h5orderDetil?contractBillcode="
								+ code);// 支付结果页面
				rr.setOpuserCode(user.getUserPcode());// 用户id
				rr.setPtradpdeCode("PAYMENT");// 交易码
				rr.setTenantCode(ocShoppingDomain.getTenantCode());
				rr.setMerchantCode(ocShoppingDomain.getMemberCode());
				// The payment channel mode is derived from the request's User-Agent header.
				rr.setFchannelPmodeCode(BrowTypeUtil.getBrowType(request.getHeader("user-Agent")));
				rr.setOpuserName(user.getUserName());
				rr.setOrderShowurl(getAllPathUrl(request, user.getTenantCode())
						+ "/web/order/mng/h5orderDetil?contractBillcode=" + code);// 返回url
				// The extension carries {"transferAmount":"<cashback>"} only when cashback is
				// positive, matching the setCashback condition above.
				if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
					rr.setExtension("{\"transferAmount\":\"" + amount + "\"}");
				}
				SavePyamentToPteFormResponse rs = util.execRequest(rr, null);
				if (rs.getSuccess()) {
					// The trade sequence number is written onto the saved contract before it is
					// returned, so the contract always records the payment that was registered.
					updateOcContract(code, ocShoppingDomain.getTenantCode(), rs.getPtradeSeqno());
					return new HtmlJsonReBean(rs.getPtradeSeqno());
				} else {
					return new HtmlJsonReBean("error", rs.getMsg());
				}
			}
		} catch (Exception e) {
			// Any exception, including a missing session or an empty package list, is returned as
			// its message with the error code.
			return new HtmlJsonReBean("error", e.getMessage());
		}
	}

	// 新增订单
	@RequestMapping("addContract.json")
	@ResponseBody
	public HtmlJsonReBean saveContract(HttpServletRequest request, ModelMap map, Integer[] shoppingid,
			OcShoppingDomain ocShoppingDomain) {

		// Current checkout: the order fields arrive bound into ocShoppingDomain, the cart totals
		// are recomputed from the selected ids, and a coupon and cashback are applied. The method
		// then saves the order, records coupon use, registers payment, and returns the bill code.
		UserSession user = getUserSession(request);

		// 未绑定手机号不能下单
		if (StringUtil.isBlank(user.getUserPhone())) {
			// A user without a bound phone number is stopped before any cart or order work.
			return new HtmlJsonReBean("error", "请先绑定手机号!");
		}

		OcShopping ocShopping = getOcShopping(request, shoppingid, user.getUserPcode());

		if (ocShopping == null) {
			return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		}

		if (ocShoppingDomain == null) {
			ocShoppingDomain = new OcShoppingDomain();
		}
		try {
			// Copies only the non-null values of the recomputed cart, so its totals replace the
			// client's, while fields the cart lacks, such as the receipt details or couponId, stay
			// as the client sent them.
			BeanUtils.copyAllPropertysNotNull(ocShoppingDomain, ocShopping);

			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(getTenantCode(request));
			ocShoppingDomain.setMemberBname(user.getUserName());

			// When no supplier was given, the seller (the member code from the cart rows) is used
			// as the supplier.
			if (StringUtil.isBlank(ocShoppingDomain.getGoodsSupplierCode())) {
				ocShoppingDomain.setGoodsSupplierCode(ocShoppingDomain.getMemberCode());
				ocShoppingDomain.setGoodsSupplierName(ocShoppingDomain.getMemberName());
			}

			// 优惠券与返现是否一起使用的开关
			String couponFlag = SupDisUtil.getMap("DdFalgSetting-key", ocShopping.getTenantCode() + "-couponFlag-saveContract");
			CopCouponReDomain coupon = null;
			BigDecimal goodsMoney = ocShoppingDomain.getGoodsMoney();
			BigDecimal amount = null;
			// 查询优惠券
			if (ocShoppingDomain.getCouponId() != null) {
				// An unknown coupon id gives null here and the order simply goes ahead without a
				// coupon.
				coupon = couponRepository.getCoupon(ocShoppingDomain.getCouponId());
				if (coupon != null) {
					ocShoppingDomain.setCoupon(coupon);

					// An amountType of "0" is a fixed deduction. With goodsMoney 100 and a coupon
					// of 30, 70 remains and goodsPmoney is 30; a coupon of 120 leaves 0 payable
					// and a goodsPmoney of 100.
					if ("0".equals(coupon.getAmountType())) {
						if (goodsMoney.compareTo(coupon.getCouponAmount()) == -1) {
							ocShoppingDomain.setGoodsMoney(BigDecimal.ZERO);
							ocShoppingDomain.setGoodsPmoney(goodsMoney);
						} else {
							ocShoppingDomain.setGoodsMoney(goodsMoney.subtract(coupon.getCouponAmount()));
							ocShoppingDomain.setGoodsPmoney(coupon.getCouponAmount());
						}
					} else {
						// Any other amountType treats the coupon amount as tenths of the price. A
						// coupon amount of 8 on 100 leaves 80 payable and a goodsPmoney of 20.
						ocShoppingDomain
								.setGoodsMoney(goodsMoney.multiply(coupon.getCouponAmount().divide(new BigDecimal(10))));
						ocShoppingDomain.setGoodsPmoney(goodsMoney.subtract(ocShoppingDomain.getGoodsMoney()));
					}
				}
			}

			// 判断优惠券能否与返现一起使用
			if (coupon == null || (coupon != null && !"0".equals(couponFlag))) {
				// Cashback runs on the amount left after the coupon. It is skipped only when a
				// coupon was applied and the tenant switch is "0".
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("orderAmount", ocShoppingDomain.getGoodsMoney());
				paramMap.put("pricesetBaseprice", ocShopping.getBaseprice());
				amount = calBackAmount(paramMap, user.getTenantCode());
				if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
					ocShoppingDomain.setCashback(amount);
				}
			}

			PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.saveShoppingCartOrder");
			pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);

			// A coupon whose getCouponLstype is 2 that brings the payable amount to exactly zero
			// makes the save request carry successFlag 0 and the tenant code.
			if (coupon != null && 2 == coupon.getCouponLstype() && ocShoppingDomain.getGoodsMoney().compareTo(BigDecimal.ZERO)==0) {
				pmap.putParam("successFlag", 0);
				pmap.putParam("tenantCode", ocShoppingDomain.getTenantCode());
			}
			
			String contractBillcode = htmlIBaseService.sendMesReJson(pmap);
			// A blank bill code stops the flow before any coupon use or payment is recorded.
			if (StringUtils.isBlank(contractBillcode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
			}
			
			// 插入优惠券使用记录
			if (coupon != null) {
				// Coupon use is recorded only after the order has a bill code, and it stores the
				// original pre-coupon amount and the deduction.
				CopCouponUseDomain copCouponUseDomain = new CopCouponUseDomain();

				copCouponUseDomain.setCouponCode(coupon.getCouponCode());
				copCouponUseDomain.setCouponHoldCode(ocShoppingDomain.getCouponHoldCode());
				copCouponUseDomain.setMemberCode(user.getUserPcode());
				copCouponUseDomain.setOpBillno(contractBillcode);
				copCouponUseDomain.setOpType("contract");
				copCouponUseDomain.setTenantCode(getTenantCode(request));
				copCouponUseDomain.setOrderAmount(goodsMoney);
				copCouponUseDomain.setCouponAmount(ocShoppingDomain.getGoodsPmoney());

				couponRepository.saveCouponUse(copCouponUseDomain);
			        // The same zero-amount, type-2 case returns the bill code right away and skips
			        // payment registration.
			        if(2 == coupon.getCouponLstype() && ocShoppingDomain.getGoodsMoney().compareTo(BigDecimal.ZERO)==0){
			            return new HtmlJsonReBean(contractBillcode);
			        }
			}
			// 调用第三方支付
			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			// The payment amount is the amount left after the coupon; cashback is passed
			// separately in the extension, not subtracted here.
			rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());// 订单金额
			rr.setPtradeType("03");
			rr.setPartnerCode(ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());// 卖家id
			rr.setBusinessOrderno(contractBillcode);// 订单编码
			// The description uses the same 50-character rule as the deprecated checkout, built
			// from the first package's goods names.
			String memo = "";
			for (OcShoppingGoodsReDomain goods : ocShopping.getPackageList().get(0).getShoppingGoodsList()) {
				memo += goods.getGoodsName() + ",";
			}
			if (memo.length() > 50) {
				memo = memo.substring(0, 50);
			} else {
				memo = memo.substring(0, memo.length() - 1);
			}

			rr.setPaymentMemo(memo);// 描述
			rr.setPaymentReturnurl(getAllPathUrl(request, user.getTenantCode())
					+ "/web/order/mng/h5orderDetil?contractBillcode=" + contractBillcode);// 支付结果页面
			rr.setOpuserCode(user.getUserPcode());// 用户id
			rr.setPtradpdeCode("PAYMENT");// 交易码
			rr.setTenantCode(ocShoppingDomain.getTenantCode());
			rr.setMerchantCode(
					ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());
			rr.setFchannelPmodeCode(BrowTypeUtil.getBrowType(request.getHeader("user-Agent")));
			rr.setOpuserName(user.getUserName());
			rr.setOrderShowurl(getAllPathUrl(request, user.getTenantCode())
					+ "/web/order/mng/h5orderDetil?contractBillcode=" + contractBillcode);// 返回url

			if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
				rr.setExtension("{\"transferAmount\":\"" + amount + "\"}");
			}

			// 调用三方支付账户系统记录抵扣信息
			if (coupon != null && !Integer.valueOf(2).equals(coupon.getCouponLstype())) {
				// Sends the coupon deduction to the payment system as a "COUPON" actor for every
				// coupon type except 2; because Integer.valueOf(2).equals is used, a null type
				// also falls into this branch.
				Map<String, Object> couponMap = new HashMap<String, Object>();
				couponMap.put("opuserCode", user.getUserPcode());
				couponMap.put("dicActorCode", "COUPON");

				couponMap.put("faccountId", ocShoppingDomain.getCouponHoldCode());
				couponMap.put("faccountName", "优惠券");

				couponMap.put("fchannelCode", "coupon");
				couponMap.put("fchannelClassifyCode", coupon.getCouponType());
				couponMap.put("tenantCode", getTenantCode(request));

				// A fixed coupon reports its face amount, even when it exceeded the order; a
				// tenths coupon reports the computed deduction.
				if ("0".equals(coupon.getAmountType())) {
					couponMap.put("orderAmount", coupon.getCouponAmount());
				} else {
					couponMap.put("orderAmount", ocShoppingDomain.getGoodsPmoney());
				}
				map.put("tenantCode", getTenantCode(request));

				// The extension is JSON keyed by "COUPON", holding the account, channel and amount
				// fields built above.
				Map<String, Map<String, Object>> COUPON = new HashMap<String, Map<String, Object>>();
				COUPON.put("COUPON", couponMap);

				// 拓展字段,设置优惠券支付信息
				rr.setPtradeExtension(JsonUtil.buildNormalBinder().toJson(COUPON));
			}

			SavePyamentToPteFormResponse rs = util.execRequest(rr, null);

			// On success the trade sequence number is stored on the contract and the bill code,
			// not the sequence number, is returned.
			if (rs.getSuccess()) {
				updateOcContract(contractBillcode, ocShoppingDomain.getTenantCode(), rs.getPtradeSeqno());
				return new HtmlJsonReBean(contractBillcode);
			} else {
				return new HtmlJsonReBean("error", rs.getMsg());
			}

		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		}
	}

	// 立即支付页面
	@RequestMapping("topayOrder")
	public String toPayOrder(HttpServletRequest request, ModelMap map, String contractBillcode) {
		// A blank bill code renders the page with no contract, seller or payment methods.
		if (StringUtils.isNotBlank(contractBillcode)) {
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("contractBillcode", contractBillcode);
			OcContract contract = contractRepository.getContract(pmap);
			if (contract != null) {
				map.put("contract", contract);

				// Loads the seller member, taken from the contract's memberCode, for display.
				MmMerber merber = userRepository.getMerberByCode(contract.getMemberCode(), getUserSession(request).getTenantCode());

				map.put("merber", merber);
			}

			// The payment channel query goes to a URL read from configuration and lists the "PAY"
			// channels for mode "WEB" for this tenant.
			String url = ResourceUtil.getOut("laser", "", "url");
			QueryPtfchannelPageFormRequest rr = new QueryPtfchannelPageFormRequest();
			rr.setTenantCode(getUserSession(request).getTenantCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setFchannelDr("PAY");
			ApiTest api = new ApiTest(url);
			QueryPtfchannelPageFormResponse rs = api.execRequest(rr, null);
			map.put("payways", rs.getList());
		}

		return getFtlTempPath(request) + "pay_order";
	}

	// 去结算
	@RequestMapping("placeOrder")
	public String addContract(HttpServletRequest request, ModelMap map,
			@RequestParam(value = "shoppingGoodsId", required = true) String shoppingGoodsId) {
		// Checkout page for selected cart rows: it parses the comma-separated ids, rebuilds the
		// priced cart, and adds addresses, members and an optional coupon to the model.
		String tenantCode = getTenantCode(request);
		if (StringUtil.isBlank(shoppingGoodsId)) {
			throw new SupperSysException("请选择商品信息！");
		}
		UserSession user = getUserSession(request);
		Integer[] shoppingGoodsIds = new Integer[shoppingGoodsId.split(",").length];
		for (int i = 0; i < shoppingGoodsId.split(",").length; i++) {
			shoppingGoodsIds[i] = Integer.parseInt(shoppingGoodsId.split(",")[i]);
		}

		// Uses the same cart rebuild as order submission, so the prices shown already include the
		// member discount.
		OcShopping ocShopping = getOcShopping(request, shoppingGoodsIds, user.getUserPcode());

		// Throwing here, instead of rendering, covers rows that were deleted or already ordered.
		if (ocShopping == null) {
			throw new SupperSysException("购物车数据已不存在或已提交成功，请刷新！");
		}

		map.addAttribute("ocShopping", ocShopping);

		List<MmAddress> list = addressRepository.getAddressPage(user.getUserCode(), tenantCode, null);
		String addressCoode = request.getParameter("addressCode");
		// With an addressCode parameter the matching address is preselected; without one the first
		// address flagged "1" is. If nothing matches, no "addr" attribute is set.
		if (list != null && !list.isEmpty()) {
			for (MmAddress address : list) {
				if (StringUtil.isBlank(addressCoode)) {
					// 设置地址默认项
					String addressDefault = address.getAddressDefault();
					if (("1").equals(addressDefault)) {
						map.addAttribute("addr", address);
						break;
					}
				} else {
					if (addressCoode.equals(address.getAddressCode())) {
						map.addAttribute("addr", address);
						break;
					}
				}
			}
		}

		map.addAttribute("addresslist", list);

		// Loads members with the parameters shown, and repeats the query with "3" as the last
		// argument when the first returns nothing; the list goes to the page as JSON.
		List<MmMerberDomain> memberList = memberRepository.queryMerber(tenantCode, "2", 2, "1");
		
		if (memberList == null || memberList.isEmpty()) {
			memberList = memberRepository.queryMerber(tenantCode, "2", 2, "3");
		}
		
		map.addAttribute("memberList", JsonUtil.buildNormalBinder().toJson(memberList));
		
		map.addAttribute("shoppingGoodsId", shoppingGoodsId);
		// A coupon is loaded only when couponId is present and the order is not a group buy; a
		// non-numeric couponId throws NumberFormatException.
		if (request.getParameter("couponId") != null && !"groupbuy".equals(request.getParameter("contractType"))) {

			CopCouponReDomain coupon = couponRepository.getCoupon(Integer.parseInt(request.getParameter("couponId").toString()));
			if (coupon == null) {
				throw new SupperSysException("卡卷信息错误！");
			} else {
				map.addAttribute("coupon", coupon);
				map.addAttribute("couponJson", JsonUtil.buildNormalBinder().toJson(coupon));
				map.addAttribute("couponHoldCode", request.getParameter("couponHoldCode"));
			}
		}

		if ("groupbuy".equals(request.getParameter("contractType"))) {
			map.addAttribute("contractType", "groupbuy");
		}
		return getFtlTempPath(request) + "h5/placeOrder";
	}

	// 立即购买
	@RequestMapping("buyShopping.json")
	@ResponseBody
	public HtmlJsonReBean buyShopping(HttpServletRequest request, ModelMap map, String skuCode, BigDecimal goodsCamount) {
		// 添加购物车
		HtmlJsonReBean rs = this.addCart(request, skuCode, goodsCamount);

		// addCart's own error reply, for stock, ownership or a missing sku, is passed straight
		// back.
		if (!rs.isSuccess()) {
			return rs;
		}

		// addCart stores the sku code as the cart row's goodsCode, so the new row can be found
		// again by skuCode.
		OcShoppingGoodsDomain shoppingGoodsDomain = shoppingRepository.getShoppingGoodsByGoodsCode(getUserSession(request).getUserPcode(),
				getTenantCode(request), skuCode);

		Integer shoppingGoodsId = null;

		// A missing row leaves the id null, and that null is returned as the data.
		if (shoppingGoodsDomain != null) {
			shoppingGoodsId = shoppingGoodsDomain.getShoppingGoodsId();
		}

		// 查询商品ID信息
		return new HtmlJsonReBean(shoppingGoodsId);
	}

	/**
	 * Rebuilds a priced cart from the member's chosen cart row ids, or returns null when none are
	 * found. Rows are grouped by warehouseCode into packages with count, weight, discounted money
	 * and undiscounted money.
	 */
	private OcShopping getOcShopping(HttpServletRequest request, Integer[] shoppingGoodsIds, String memberBcode) {
		Map<String, Object> mmap = new HashMap<String, Object>();
		mmap.put("shoppingGoodsIds", shoppingGoodsIds);
		mmap.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingGoodsReDomain> rs = shoppingRepository.queryShoppingGoodsPage(mmap);

		mmap.clear();
		mmap.put("tenantCode", getTenantCode(request));
		mmap.put("merberCode", memberBcode);
		MmMerberDomain mmMerberDomain = memberRepository.getMerberByCode(mmap);

		// A null discount means the member gets no level discount and every price stays as listed.
		BigDecimal discount = getMerberRights(mmMerberDomain);

		OcShopping ocShopping = new OcShopping();

		BigDecimal shoppingCamount = BigDecimal.ZERO;
		BigDecimal shoppingCweight = BigDecimal.ZERO;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		BigDecimal goodsOldMoney = BigDecimal.ZERO;
		BigDecimal baseprice = BigDecimal.ZERO;
		if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
			return null;
		} else {
			Map<String, List<OcShoppingGoodsReDomain>> packageMap = new HashMap<String, List<OcShoppingGoodsReDomain>>();
			Map<String, BigDecimal> packagemountMap = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> packageweightMap = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> packagemoneyMap = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> packageOldmoneyMap = new HashMap<String, BigDecimal>();
			for (OcShoppingGoodsReDomain ocShoppingGoods : rs.getList()) {
				// Mirrors the cart quantity and weight into goodsNum and goodsWeight for the order
				// side.
				ocShoppingGoods.setGoodsNum(ocShoppingGoods.getGoodsCamount());
				ocShoppingGoods.setGoodsWeight(ocShoppingGoods.getGoodsCweight());
				String warsehouseCode = ocShoppingGoods.getWarehouseCode();
				List<OcShoppingGoodsReDomain> goodsList = packageMap.get(warsehouseCode);
				BigDecimal mount = packagemountMap.get(warsehouseCode);
				BigDecimal weight = packageweightMap.get(warsehouseCode);
				BigDecimal money = packagemoneyMap.get(warsehouseCode);
				BigDecimal oldmoney = packageOldmoneyMap.get(warsehouseCode);
				// baseprice adds base price times quantity over only the rows that have a base
				// price; it is the second input to the cashback script.
				if (ocShoppingGoods.getPricesetBaseprice() != null) {
					baseprice = baseprice.add(ocShoppingGoods.getPricesetBaseprice().multiply(ocShoppingGoods.getGoodsCamount()));
				}
				// The first row of a warehouse starts a new goods list and zeroed totals for that
				// warehouse.
				if (goodsList == null) {
					goodsList = new ArrayList<OcShoppingGoodsReDomain>();
					mount = new BigDecimal(0);
					weight = new BigDecimal(0);
					money = new BigDecimal(0);
					oldmoney = new BigDecimal(0);
				}
				goodsList.add(ocShoppingGoods);
				mount = mount.add(ocShoppingGoods.getGoodsCamount());// 数量
				if (ocShoppingGoods.getGoodsCweight() != null) {
					weight = weight.add(ocShoppingGoods.getGoodsCweight());// 重量
				}
				// The make price is preferred, with the current price as fallback; the
				// undiscounted total uses the same choice.
				if (ocShoppingGoods.getPricesetMakeprice() != null) {
					money = money.add(ocShoppingGoods.getPricesetMakeprice().multiply(ocShoppingGoods.getGoodsCamount()));// 总价
				} else {
					money = money.add(ocShoppingGoods.getPricesetNprice().multiply(ocShoppingGoods.getGoodsCamount()));// 总价
				}

				oldmoney = oldmoney.add((ocShoppingGoods.getPricesetMakeprice() != null ? ocShoppingGoods.getPricesetMakeprice() : ocShoppingGoods.getPricesetNprice()).multiply(ocShoppingGoods.getGoodsCamount()));// 总价
				// With a discount, the package money is reset to the running undiscounted total
				// times the discount. With 0.9 and rows of 10×2 and 5×1, oldmoney is 25 and money
				// ends at 22.5.
				if (discount != null) {
					money = oldmoney.multiply(discount);
				}
				packageMap.put(warsehouseCode, goodsList);
				packagemountMap.put(warsehouseCode, mount);
				packageweightMap.put(warsehouseCode, weight);
				packagemoneyMap.put(warsehouseCode, money);
				packageOldmoneyMap.put(warsehouseCode, oldmoney);
			}

			List<OcPackage> packageList = null;// 配送信息
			if (!packageMap.isEmpty()) {
				packageList = new ArrayList<OcPackage>();
				// Package order follows HashMap key iteration, not the order of the cart rows.
				for (String key : packageMap.keySet()) {
					OcPackage ocPackage = new OcPackage();
					ocPackage.setShoppingGoodsList(packageMap.get(key));

					// 获取合约商品信息
					List<OcContractGoods> contractGoodsList = JsonUtil.buildNormalBinder()
							.getJsonToList(JsonUtil.buildNormalBinder().toJson(packageMap.get(key)), OcContractGoods.class);

					// The contract goods are a JSON copy of the package's cart rows. Each keeps
					// its make price as nprice, and with a discount its make price becomes the
					// discounted one, so 10 at 0.9 shows nprice 10 and makeprice 9.
					for (OcContractGoods ocContractGoods : contractGoodsList) {
						ocContractGoods.setPricesetNprice(ocContractGoods.getPricesetMakeprice());
						if (discount != null && contractGoodsList != null && !contractGoodsList.isEmpty()) {
							ocContractGoods.setPricesetMakeprice(ocContractGoods.getPricesetMakeprice().multiply(discount));
						}
					}

					ocPackage.setContractGoodsList(contractGoodsList);
					ocPackage.setGoodsMoney(packagemoneyMap.get(key));
					ocPackage.setGoodsWeight(packageweightMap.get(key));
					ocPackage.setGoodsNum(packagemountMap.get(key));
					ocPackage.setMemberBcode(memberBcode);
					shoppingCamount = shoppingCamount.add(packagemountMap.get(key));

					if (packageweightMap.get(key) != null) {
						shoppingCweight = shoppingCweight.add(packageweightMap.get(key));
					}
					// The cart totals add up the package totals, so goodsMoney is discounted and
					// goodsOldMoney is not.
					goodsMoney = goodsMoney.add(packagemoneyMap.get(key));
					goodsOldMoney = goodsOldMoney.add(packageOldmoneyMap.get(key));
					packageList.add(ocPackage);
				}
			}

			ocShopping.setPackageList(packageList); // 配送单列表
			ocShopping.setShoppingCamount(shoppingCamount);
			ocShopping.setShoppingCweight(shoppingCweight);
			ocShopping.setGoodsMoney(goodsMoney);
			ocShopping.setMemberBcode(memberBcode);
			// Seller and buyer-side member fields are copied from the first returned row, so every
			// selected row is taken to share them.
			ocShopping.setMemberCcode(rs.getList().get(0).getMemberCcode());
			ocShopping.setMemberCname(rs.getList().get(0).getMemberCname());
			ocShopping.setMemberCode(rs.getList().get(0).getMemberCode());
			ocShopping.setMemberName(rs.getList().get(0).getMemberName());
			ocShopping.setBaseprice(baseprice);
			// goodsPmoney is the discount saved: 25 minus 22.5 gives 2.5 in the example above, and
			// 0 without a discount.
			ocShopping.setGoodsPmoney(goodsOldMoney.subtract(goodsMoney));

			return ocShopping;
		}
	}

	// 按会员等级读取折扣，未配置时返回null
	private BigDecimal getMerberRights(MmMerberDomain mmMerberDomain) {
		// Reads the discount rate for the member's level from the tenant settings; a null member
		// gives null.
		BigDecimal discount = null;
		if (mmMerberDomain != null) {
			Integer merberLeavel = mmMerberDomain.getMerberLevel();
			// A member with no level is treated as level 0.
			if (merberLeavel == null) {
				merberLeavel = 0;
			}
			// The key is the tenant code plus "-mm-merberLevel_" plus the level, so tenant T1 at
			// level 2 reads "T1-mm-merberLevel_2".
			String value = SupDisUtil.getMap("DdFalgSetting-key",
					mmMerberDomain.getTenantCode() + "-mm-merberLevel_" + merberLeavel);
			// The setting is used as a multiplier such as "0.9"; a blank value means no discount,
			// and a non-numeric one throws NumberFormatException to the caller.
			if (StringUtils.isNotBlank(value)) {
				discount = new BigDecimal(value);
			}
		}
		return discount;
	}

	// 加入购物车
	@RequestMapping(value = "addCart.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addCart(HttpServletRequest request, String skuCode, BigDecimal goodsNum) {
		// Adds a sku to the current member's cart after checking quantity, stock and ownership;
		// any exception is logged and returned as "操作异常".
		String tenantCode = getTenantCode(request);
		if (StringUtils.isBlank(skuCode)) {
			return new HtmlJsonReBean("error", "请选择加入购物车的商品!");
		}
		// A missing quantity means one item; zero or a negative quantity is rejected.
		if (goodsNum == null) {
			goodsNum = BigDecimal.ONE;
		}
		if (goodsNum.signum() <= 0) {
			return new HtmlJsonReBean("error", "商品数量必须大于零!");
		}

		try {
			RsSkuReDomain rsSkuReDomain = skuRepository.getSkuByCode(tenantCode, skuCode);
			
			if (rsSkuReDomain == null) {
				return new HtmlJsonReBean("error", "商品不存在!");
			}

			// 获取商品信息
			// 判断商品库是否足够
			String goodsCode = rsSkuReDomain.getGoodsCode();

			RsResourceGoodsReDomain rsgoods = resourceRepository.getResourceGoodsByCode(tenantCode, goodsCode);

			// Stock is checked on the sku's own supply count; a null count is treated as no stock.
			if (rsSkuReDomain.getGoodsSupplynum() == null) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
			}

			if (rsSkuReDomain.getGoodsSupplynum().compareTo(goodsNum) == -1) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
			}

			UserSession user = getUserSession(request);

			// The seller is compared with the logged-in user, so a member cannot add their own
			// goods.
			if (rsgoods.getMemberCode().equals(user.getUserPcode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己的商品！");
			}

			OcShoppingGoods goods = new OcShoppingGoods();
			// The goods fields are copied first and the sku fields second, so any non-null sku
			// value overwrites the goods value of the same name.
			BeanUtils.copyAllPropertysNotNull(goods, rsgoods);
			BeanUtils.copyAllPropertysNotNull(goods, rsSkuReDomain);

			goods.setGoodsName(rsSkuReDomain.getSkuName());
			goods.setGoodsRemark(rsSkuReDomain.getSkuName());
			// The cart row's goodsCode is the sku code, not the goods code; buyShopping depends on
			// this to find the row again.
			goods.setGoodsCode(skuCode);
			goods.setMemberCode(rsgoods.getMemberCode());
			goods.setMemberBcode(getUserSession(request).getUserPcode());
			goods.setMemberBname(getUserSession(request).getUserName());

			goods.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			goods.setPricesetMakeprice(rsSkuReDomain.getPricesetMakeprice());
			goods.setGoodsCamount(goodsNum);
			goods.setAppmanageIcode(ServletMain.getAppName());
			goods.setTenantCode(tenantCode);

			// The repository reply is returned as is, success or error.
			return shoppingRepository.saveOcShoppingGoods(goods);

		} catch (Exception e) {
			logger.error("addCart.json", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作异常");
		}
	}

	/**
	 * Reloads the contract by bill code and tenant and stores the payment trade sequence number on
	 * it. Callers run this only after payment registration has succeeded.
	 */
	private void updateOcContract(String contractBillcode, String tenantCode, String ptradeSeqno) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = contractRepository.getContract(map);
		contract.setPtradeSeqno(ptradeSeqno);
		contractRepository.updateContract(contract);
	}

	/**
	 * Returns the cashback for an order by running the tenant's configured script, which receives
	 * paramMap's orderAmount and pricesetBaseprice. The result is null when there is no script,
	 * the script yields null, or the result is not numeric.
	 */
	public BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
		// The key is the tenant code plus "-exchange-backAmountScript"; with no such setting, no
		// cashback applies.
		String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "exchange-backAmountScript");

		if (StringUtils.isBlank(script)) {
			return null;
		}
		Object amount = ScriptUtil.evel(script, paramMap);

		if (amount == null) {
			this.logger.error("OrderMngCon.calBackAmount.error", script);
			return null;
		}
		BigDecimal backAmount = null;
		try {
			// The script result is parsed from its string form, so a value such as 5.5 becomes
			// 5.5; a parse failure is logged and gives null.
			backAmount = new BigDecimal(amount.toString());
		} catch (Exception e) {
			this.logger.error("OrderMngCon.calBackAmount.error", e);
		}
		return backAmount;
	}

	/**
	 * Checkout page for buying one group-buy sku directly. It requires the sku, its goods and the
	 * group-buy info, and enforces the per-member purchase limit before showing addresses and
	 * members.
	 */
	@RequestMapping("buyDirect")
	public String buyDirect(HttpServletRequest request, ModelMap map, String skuCode, BigDecimal goodsCamount) {
		UserSession user = getUserSession(request);

		RsSkuReDomain sku = skuRepository.getSkuByCode(getTenantCode(request), skuCode);

		
		if (sku == null) {
			throw new SupperSysException("商品信息为空！");
		}

		RsResourceGoodsReDomain goods = resourceRepository.getResourceGoodsByCode(getTenantCode(request), sku.getGoodsCode());
		// The goods picture path is copied onto the sku for display.
		if (goods != null) {
			sku.setDataPicPath(goods.getDataPicpath());
		}
		if (goods == null) {
			throw new SupperSysException("商品信息为空！");
		}

		RsResourceGinfoReDomain ginfo = resourceGinfoRepository.getResourceGinfoByCode(goods.getGinfoCode(), goods.getTenantCode());
		
		if (ginfo == null) {
			throw new SupperSysException("团购信息不存在！");
		}

		// Counts this member's existing records for the group buy, to measure the limit.
		Map<String, Object> param = new HashMap<>();
		param.put("ginfoCode", ginfo.getGinfoCode());
		param.put("memberCode", user.getUserPcode());
		param.put("tenantCode", goods.getTenantCode());
		SupQueryResult<RsResourceGinfolistReDomain> res = resourceGinfoRepository.queryRsResourceGinfolistPage(param);
		// A null or 0 limit means no limit. Otherwise existing records plus the requested quantity
		// must not exceed it: with a limit of 3 and 2 records, buying 2 gives 4 and is rejected,
		// while buying 1 gives 3 and passes.
		if (ginfo.getGinfoLnum() != null && ginfo.getGinfoLnum() != 0 && ((res != null && ListUtil.isNotEmpty(res.getList()) ? res.getList().size() : 0) + goodsCamount.intValue() > ginfo.getGinfoLnum())) {
			throw new SupperSysException("超过限购次数！");
		}


		map.addAttribute("sku", sku);
		map.addAttribute("goodsCamount", goodsCamount);

		// Same address preselection as placeOrder: a matching addressCode, otherwise the first
		// address flagged "1".
		List<MmAddress> list = addressRepository.getAddressPage(user.getUserCode(), getTenantCode(request), null);
		String addressCoode = request.getParameter("addressCode");
		if (list != null && !list.isEmpty()) {
			for (MmAddress address : list) {
				if (StringUtil.isBlank(addressCoode)) {
					// 设置地址默认项
					String addressDefault = address.getAddressDefault();
					if (("1").equals(addressDefault)) {
						map.addAttribute("addr", address);
						break;
					}
				} else {
					if (addressCoode.equals(address.getAddressCode())) {
						map.addAttribute("addr", address);
						break;
					}
				}
			}
		}
		map.addAttribute("addresslist", list);
		List<MmMerberDomain> memberList = memberRepository.queryMerber(getTenantCode(request), "2", 2, "1");
		
		if (memberList == null || memberList.isEmpty()) {
			memberList = memberRepository.queryMerber(getTenantCode(request), "2", 2, "3");
		}
		map.addAttribute("memberList", JsonUtil.buildNormalBinder().toJson(memberList));

		if ("groupbuy".equals(request.getParameter("contractType"))) {
			map.addAttribute("contractType", "groupbuy");
		}

		// Renders a different template from the cart checkout, so this flow does not go through
		// getOcShopping.
		return getFtlTempPath(request) + "h5/newPlaceOrder";
	}

	// 生成订单
	@RequestMapping(value = "commitContract.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean commitContract(HttpServletRequest request, OcContractDomain ocContract, String skuCode, BigDecimal goodsCamount) {
		// Creates a group-buy order for one sku without the cart. It validates the group buy and
		// ownership, builds the contract locally, saves it, then registers payment and stores the
		// trade sequence number.
		UserSession user = getUserSession(request);
		String tenantCode = getTenantCode(request);

		// 获取商品信息
		RsSkuReDomain sku = skuRepository.getSkuByCode(tenantCode, skuCode);
		
		RsResourceGoodsReDomain goods = resourceRepository.getResourceGoodsByCode(tenantCode, sku.getGoodsCode());
		// Also loads the goods record referenced by goodsCodeOld; generateContract refuses to
		// build an order when it is missing.
		RsResourceGoodsReDomain oldGoods = resourceRepository.getResourceGoodsByCode(tenantCode, goods.getGoodsCodeOld());
		
		// Goods without a ginfoCode are not group-buy goods and are rejected.
		if (StringUtils.isEmpty(goods.getGinfoCode())) {
			return new HtmlJsonReBean("error", "团购商品不存在!");
		}
		RsResourceGinfoReDomain ginfo = resourceGinfoRepository.getResourceGinfoByCode(goods.getGinfoCode(), tenantCode);
		if (ginfo == null) {
			return new HtmlJsonReBean("error", "团购商品不存在!");
		}
		
		if (goods.getMemberCode().equals(getUserSession(request).getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己的商品！");
		}

		ocContract = generateContract(request, ocContract, sku, goods, oldGoods, goodsCamount);
		if (ocContract == null) {
			return new HtmlJsonReBean("error", "提交订单失败！");
		}
		// Unlike the cart flows, the contract is saved through the repository, which returns the
		// bill code.
		String contractBillcode = contractRepository.saveContract(ocContract);

		// 调用第三方支付
		SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
		// The payment amount is the full make-price total; this path applies no coupon or
		// cashback.
		rr.setOrderAmount(ocContract.getContractMoney().toString());// 订单金额
		rr.setPtradeType("03");
		rr.setPartnerCode(ocContract.getMemberCode());// 卖家id
		rr.setBusinessOrderno(contractBillcode);// 订单编码
		rr.setPaymentMemo(sku.getSkuName());// 描述
		rr.setPaymentReturnurl(getAllPathUrl(request, user.getTenantCode()) + "/web/order/mng/h5orderDetil?contractBillcode=" + contractBillcode);// 支付结果页面
		rr.setOpuserCode(user.getUserPcode());// 用户id
		rr.setPtradpdeCode("PAYMENT");// 交易码
		rr.setTenantCode(ocContract.getTenantCode());
		rr.setMerchantCode(ocContract.getMemberCode());
		rr.setFchannelPmodeCode(BrowTypeUtil.getBrowType(request.getHeader("user-Agent")));
		rr.setOpuserName(user.getUserName());
		// The order display URL comes from getRequestservice, not the order-detail URL used in the
		// return URL.
		rr.setOrderShowurl(getRequestservice(request));// 返回url
		
		SavePyamentToPteFormResponse rs = util.execRequest(rr, null);
		// On success the bill code is returned after the sequence number is stored; on failure the
		// payment message is returned and the saved contract is left as it is.
		if (rs.getSuccess()) {
			updateOcContract(contractBillcode, ocContract.getTenantCode(), rs.getPtradeSeqno());
			return new HtmlJsonReBean(contractBillcode);
		} else {
			return new HtmlJsonReBean("error", rs.getMsg());
		}
	}
	
	/**
	 * Builds an unsaved group-buy contract holding one package with one goods line from the sku
	 * and goods. It returns null when sku, goods or oldGoods is null, or when any step throws.
	 */
	private OcContractDomain generateContract(HttpServletRequest request, OcContractDomain ocContract, RsSkuReDomain sku, RsResourceGoodsReDomain goods, RsResourceGoodsReDomain oldGoods, BigDecimal goodsCamount) {
		try {
			UserSession user = getUserSession(request);
			if (sku == null || goods == null || oldGoods == null) {
				return null;
			}
			
			List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
			OcPackageDomain ocPackage = new OcPackageDomain();
			List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
			OcContractGoodsDomain contractGoods = new OcContractGoodsDomain();
			
			// Goods fields are copied first and sku fields second, so non-null sku values win.
			BeanUtils.copyAllPropertysNotNull(contractGoods, goods);
			BeanUtils.copyAllPropertysNotNull(contractGoods, sku);
			
			contractGoods.setMemberCode(goods.getMemberCode());
			contractGoods.setMemberName(goods.getMemberName());

			contractGoods.setMemberBcode(user.getUserPcode());
			if (StringUtils.isNotBlank(user.getUserNickname())) {
				contractGoods.setMemberBname(user.getUserNickname());
			} else {
				contractGoods.setMemberBname(user.getUserName());
			}
			
			// The contract line uses the sku's old sku code, not the current sku code.
			contractGoods.setGoodsCode(sku.getSkuCodeOld());
			contractGoods.setGoodsName(sku.getSkuName());
			contractGoods.setGoodsRemark(sku.getSkuName());
			
			contractGoods.setGoodsCamount(goodsCamount);
			contractGoods.setGoodsCweight(BigDecimal.ZERO);
			
			contractGoods.setPricesetNprice(sku.getPricesetNprice());
			contractGoods.setPricesetMakeprice(sku.getPricesetMakeprice());
			
			contractGoods.setAppmanageIcode(user.getAppmanageIcode());
			contractGoods.setTenantCode(user.getTenantCode());
			contractGoodsList.add(contractGoods);
			
			ocPackage.setContractGoodsList(contractGoodsList);
			// Package and contract money are make price times quantity, so make price 8, current
			// price 10 and quantity 3 give money 24 and contractHmoney 30.
			ocPackage.setGoodsMoney(sku.getPricesetMakeprice().multiply(goodsCamount));
			ocPackage.setGoodsWeight(BigDecimal.ZERO);
			ocPackage.setGoodsNum(goodsCamount);
			ocPackage.setMemberBcode(user.getUserPcode());
			if (StringUtils.isNotBlank(user.getUserNickname())) {
				ocPackage.setMemberBname(user.getUserNickname());
			} else {
				ocPackage.setMemberBname(user.getUserName());
			}
			packageList.add(ocPackage);
			
			// The buyer name is the nickname when one is set, otherwise the user name, the same
			// rule used for the goods line and the package.
			ocContract.setPackageList(packageList);
			ocContract.setMemberCode(goods.getMemberCode());
			ocContract.setMemberName(goods.getMemberName());
			ocContract.setMemberCcode(goods.getMemberCcode());
			ocContract.setMemberCname(goods.getMemberCname());
			ocContract.setMemberBcode(user.getUserPcode());
			if (StringUtils.isNotBlank(user.getUserNickname())) {
				ocContract.setMemberBname(user.getUserNickname());
			} else {
				ocContract.setMemberBname(user.getUserName());
			}
			// The group-buy code is stored as the contract's nbillcode, and the type is
			// ContractTypeProEnum.type3.
			ocContract.setContractNbillcode(goods.getGinfoCode());
			ocContract.setContractTypepro(ContractTypeProEnum.type3.getCode()); // 团购订单
			
			ocContract.setGoodsNum(goodsCamount);
			ocContract.setContractMoney(sku.getPricesetMakeprice().multiply(goodsCamount));
			ocContract.setContractHmoney(sku.getPricesetNprice().multiply(goodsCamount));
			ocContract.setContractRemark(sku.getSkuName());
            ocContract.setAppmanageIcode(user.getAppmanageIcode());
            ocContract.setTenantCode(getTenantCode(request));
            
            // The payment deadline is 30 minutes after the contract is built.
            ocContract.setContractPaydate(DateUtils.addMinutes(new Date(), 30));
            
            return ocContract;
		} catch (Exception e) {
			// A failure is logged and returned as null, which commitContract reports as "提交订单失败！".
			logger.error("generateContract==>", e);
			return null;
		}
	}
}
