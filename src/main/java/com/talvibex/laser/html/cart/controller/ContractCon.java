/*
 * Spring MVC controller for a buyer's orders: listing and detail pages, cancelling, re-adding an
 * order's goods to the cart, starting payment, and receiving the payment system's signed status
 * callbacks. Each page or JSON handler scopes its queries by the request's tenant code, and most
 * also use the session user's code. The repositories do the persistence; the controller only
 * checks states and assembles query maps and domain beans. A typical order flows through
 * sendContract, which obtains a payment URL, and then through updateContract, which the payment
 * system calls back to move the order and any refund to their next states.
 */
package com.talvibex.laser.html.cart.controller;

import com.talvibex.laser.api.demo.ApiTest;
import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.cart.CartConstants;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfolistDomain;
import com.talvibex.laser.html.facade.exchange.domian.oc.OcRefundReDomain;
import com.talvibex.laser.html.facade.exchange.repository.CashSettlRepository;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description:订单操作相关处理
 */
@Controller
@RequestMapping("/web/oc/contract")
@Layout(frameName = "application")
public class ContractCon extends SpringmvcController {

	/**
	 * Used for reading contracts and their goods, for changing contract and refund states, and for
	 * saving contracts.
	 */
	@Autowired
	private ContractRepository			 contractRepository;

	/**
	 * Used only by the cash-payment callback to update cash settlement records for an order.
	 */
	@Autowired
	private CashSettlRepository			 cashSettlRepository;

	/**
	 * Receives the cart rows built by reAddCart.
	 */
	@Autowired
	private ShoppingRepository			 shoppingRepository;
	
	/**
	 * Used by getGoods to look up the current goods record for a goods code.
	 */
	@Autowired
	private ResourceRepository			 resourceRepository;
	
	
	@Autowired
    protected String getContext() {
        return "contract";
    }

    /**
     * Description:订单列表查询
     */
	@RequestMapping(value = "contractlist")
	public String contractList(HttpServletRequest request, ModelMap map,String dataState,String time){
		UserSession user = getUserSession(request);
		// HtmlUtil.buildPage starts the query map from the request, and the filters below are
		// added to it.
		Map<String, Object> mmap = HtmlUtil.buildPage(request);
		mmap.put("tenantCode", user.getTenantCode());
		mmap.put("memberBcode", user.getUserPcode());
		mmap.put("contractTypepro", "0");
		// With no time given, the list defaults to the last twelve months, and the value is echoed
		// back to the page as "-12".
		if(StringUtils.isBlank(time)){
			time="-12";
		}
		// The month offset is applied to today: with time "-12" and a current date of 2024-05-20
		// this yields "2023-05-20".
		String d=DateUtil.getAfterMonth(new Date(), Integer.valueOf(time),"yyyy-MM-dd");
		
		// Parsing the formatted string back gives a Date at the start of that day, so the time of
		// day does not narrow the range.
		Date date=DateUtil.getDateToString(d, "yyyy-MM-dd");
		mmap.put("fuzzy", true);
		mmap.put("startDate", date);
		mmap.put("childFlag", 1);
		mmap.put("order", true);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(mmap);
		// A null result or null list leaves "list" unset, and the template must cope with that.
		if (null != rs && null != rs.getList()) {
			map.addAttribute("list", rs.getList());
		}
		if (null != rs) {
			// Paging controls are built from the result's page tools whenever a result came back,
			// even if its list was null.
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		}
		map.addAttribute("dataState", dataState);
		map.addAttribute("time", time);
		return getFtlTempPath(request) + "contractList";
	}

	/**
     * Description:订单详情查询
     */
	@RequestMapping(value = "orderdetil")
	public String orderdetil(HttpServletRequest request, ModelMap map,String contractBillcode){
		Map<String, Object> mmap = new HashMap<>();
		mmap.put("contractBillcode", contractBillcode);
		mmap.put("tenantCode", getTenantCode(request));
		// Filtering by the session user's code limits the lookup to that user's own orders.
		mmap.put("memberBcode", getUserSession(request).getUserPcode());
		mmap.put("childFlag", 1);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(mmap);
		// Only the first matching row is shown; with no match the "contract" attribute is absent
		// and the template still renders.
		if (null != rs && null != rs.getList() && rs.getList().size() != 0) {
			map.addAttribute("contract", rs.getList().get(0));
		}
		return getFtlTempPath(request) + "orderdetil";
	}

	/**
	 * Description:取消订单操作相关处理
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "cancle.json")
	@ResponseBody
	public HtmlJsonReBean cancle(HttpServletRequest request, String contractBillcode, Integer contractId) {
		UserSession user = getUserSession(request);
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		OcContract ocContract = contractRepository.getContract(map);
		// Only the member who placed the order may cancel it; a missing contract and a foreign
		// contract give the same error text.
		if (null == ocContract || !user.getUserPcode().equals(ocContract.getMemberBcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息查询失败！");
		}
		// The same map of bill code and tenant selects the order's goods lines, and these are
		// handed to the state update.
		SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
		if (null != rs && null != rs.getList() && rs.getList().size() != 0) {
			List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
			for (OcContractGoodsReDomain contractGoodsReDomain : rs.getList()) {
				OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
				try {
					// Copying converts each goods line to the plain domain type; a copy failure is
					// only logged, and the partly filled bean is still added.
					BeanUtils.copyAllPropertysNotNull(goodsDomain, contractGoodsReDomain);
				} catch (Exception e) {
					logger.error("cancle", e.getMessage());
				}
				list.add(goodsDomain);
			}
			// The repository's result bean is returned unchanged, so its code and message reach
			// the browser as-is.
			return contractRepository.updateContractDataState(ocContract.getContractId(), CartConstants.dataState_9, CartConstants.dataState_0, 3,list);
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息查询失败！");
		}
	}

	/**
	 * Description:重新购买操作相关处理
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "reAddCart.json")
	@ResponseBody
	public HtmlJsonReBean reAddCart(HttpServletRequest request, String contractBillcode) {
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
		// An order with no goods lines is reported with the same lookup-failure message as a
		// missing order.
		if (null != rs && null != rs.getList() && rs.getList().size() != 0) {
			for (OcContractGoodsDomain ocgoods : rs.getList()) {
				// Each line is checked against the live goods record, not against the data stored
				// on the order.
				RsResourceGoodsReDomain rsgoods=getGoods(getTenantCode(request),ocgoods.getGoodsCode());
				// A goods state other than 2 counts as delisted; the checks run inside the loop,
				// so lines saved before a failing line stay in the cart.
				if(rsgoods==null || rsgoods.getDataState().intValue()!=2){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品已下架，不能购买！");
				}
				if(rsgoods.getGoodsSupplynum()==null){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品数量不足！");
				}
				// compareTo returns -1 only when current supply is below the ordered quantity, so
				// an equal supply passes.
				if(rsgoods.getGoodsSupplynum().compareTo(ocgoods.getGoodsNum())==-1){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品数量可供量足！");
				}
				OcShoppingGoods goods=new OcShoppingGoods();
				try {
					// Copying first and then setting fields explicitly lets the values below
					// override anything copied from the goods record.
					BeanUtils.copyAllPropertysNotNull(goods, rsgoods);
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
				goods.setGoodsRemark(rsgoods.getGoodsName());
				goods.setGoodsCode(ocgoods.getGoodsCode());
				goods.setMemberCode(rsgoods.getMemberCode());
				goods.setMemberBcode(getUserSession(request).getUserPcode());
				goods.setPricesetNprice(rsgoods.getPricesetNprice());
				goods.setGoodsCamount(ocgoods.getGoodsNum());
				// Line weight is unit weight times the ordered quantity, for example 0.5 × 4 =
				// 2.0.
				goods.setGoodsCweight(rsgoods.getGoodsOneweight().multiply(ocgoods.getGoodsNum()));
				goods.setAppmanageIcode(ServletMain.getAppName());
				goods.setTenantCode(getTenantCode(request));
				shoppingRepository.saveOcShoppingGoods(goods);
			}
			return new HtmlJsonReBean();
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息查询失败！");
		}
	}
	
	/**
	 * Returns the goods record for the tenant and goods code, or whatever the repository gives for
	 * an unknown code; reAddCart treats null as delisted.
	 */
	private RsResourceGoodsReDomain getGoods(String tenantCode,String goodsCode){
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", goodsCode);
		return resourceRepository.getResourceGoodsByCode(tenantCode, goodsCode);
	}

	/**
	 * Description:异步修改订单操作相关处理
	 * 
	 * @param request
	 * @param response
	 * @param businessOrderno
	 * @param dataState
	 * @param payment_type
	 * @param ptradpdeCode
	 * @param cash_amount
	 * @param sign
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping(value = "updateContract.json")
	@ResponseBody
	public String updateContract(HttpServletRequest request, HttpServletResponse response, String businessOrderno,
			String dataState, String payment_type, String ptradpdeCode,
			String cash_amount, String sign,String tenantCode) {
		// 验签
		Map<String, String[]> contentmap = new HashMap<>(request.getParameterMap());
		// The signature is checked over a copy of every request parameter, so any tampered
		// parameter fails the whole callback with "false".
		BeijiaApi util = new BeijiaApi();
		boolean b=util.verify(contentmap);
		if(!b){
			return "false";
		}
		//商品现金支付
		if ("PAYMENTCASH".equals(ptradpdeCode)) {
			// Only states "3" and "5" settle the cash records; every other state still answers
			// "success" without changes.
			if (dataState.equals("3") || dataState.equals("5")) {
				//修改现金支付状态
				cashSettlRepository.updateCashSettlAll(tenantCode,businessOrderno);
			}
			return "success";
		} 
		//退货的
		else if (StringUtils.isNotBlank(ptradpdeCode) && ptradpdeCode.equals("PAYMENTBACK")) {
			Map<String, Object> map = new HashMap<>();
			map.put("refundCode", businessOrderno);
			map.put("tenantCode", tenantCode);
			// For refunds, businessOrderno carries the refund code rather than the order's bill
			// code.
			OcRefundReDomain refund= contractRepository.getRefundByCode(map);
			if(refund==null){
				logger.error("回调订单不存在，businessOrderno="+businessOrderno);
				return "false";
			}
			// The map keeps refundCode and tenantCode and gains the refund's contract bill code,
			// and the contract and goods queries below use it.
			map.put("contractBillcode", refund.getContractBillcode());
			OcContract ocContract = contractRepository.getContract(map);
			// Refund results are applied only while the order is in state 1; in any other state
			// the callback answers "false".
			if (null != ocContract && ocContract.getDataState() == 1) {
			SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
			if (null != rs && null != rs.getList() && rs.getList().size() != 0) {
				Integer date = null; // 修改订单结果状态
				Integer reDate = null; // 修改退款单结果状态
				//退款成功
				if (dataState.equals("3")) {
					reDate = 3;
				}  //退款异常
				else if(dataState.equals("5")) {
					date =4;
				    reDate = 5;
				}  //退款失败
				else if(dataState.equals("-1")) {
					date =5;
				    reDate = 2;
				}else if(dataState.equals("2")){
					logger.info("提交成功,dataState="+dataState);
					return "success";
				}else{
					logger.error("回调订单无效状态,dataState="+dataState);
					return "false";
				}
				//修改退款结果状态
				contractRepository.updateRefundState(refund.getRefundId(), reDate, refund.getDataState());
				//修改订单结果状态
				if(date!=null){
					// State 4 releases the goods: ordinary orders pass their goods lines, and
					// group-buy orders (type3) pass a group-buy entry instead.
					if(date.equals(4)){
						if(!ContractTypeProEnum.type3.getCode().equals(ocContract.getContractTypepro())){
							List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
							for (OcContractGoodsReDomain contractGoodsReDomain : rs.getList()) {
								OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
								try {
									BeanUtils.copyAllPropertysNotNull(goodsDomain, contractGoodsReDomain);
								} catch (Exception e) {
									logger.error("cancle", e.getMessage());
								}
								list.add(goodsDomain);
							}
							contractRepository.updateContractDataState(ocContract.getContractId(), date, 1,3,list);
						}else{
							//修改团购
							RsResourceGinfolistDomain ginfolistDomain=new RsResourceGinfolistDomain();
							ginfolistDomain.setGinfoCode(ocContract.getContractNbillcode());
							ginfolistDomain.setMemberCode(ocContract.getMemberBcode());
							ginfolistDomain.setMemberName(ocContract.getMemberBname());
							// The group-buy entry is keyed by the order's contractNbillcode and
							// gets list state "0" here, where the payment branch uses "1".
							ginfolistDomain.setGinfolistState("0");
							ginfolistDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
							ginfolistDomain.setTenantCode(ocContract.getTenantCode());
							contractRepository.updateContractDataStateForGroupbuy(ocContract.getContractId(), date,ocContract.getDataState(),ocContract.getContractTypepro(),ginfolistDomain);
						}
						// The effective date is set on the loaded contract, which is then saved
						// whole.
						ocContract.setContractEffectivedate(new Date());
						contractRepository.updateContract(ocContract);
					}else{
						// Order state 5 uses the shorter overload, which passes no goods lines.
						contractRepository.updateContractDataState(ocContract.getContractId(), date, 1);
					}
				}
			} else {
				logger.error("回调订单不存在,businessOrderno="+businessOrderno);
				return "false";
			}
			} else {
				logger.error("回调订单不存在，businessOrderno="+businessOrderno);
				return "false";
			}
			return "success";
		} 
		
		else {
			Map<String, Object> map = new HashMap<>();
			map.put("contractBillcode", businessOrderno);
			map.put("tenantCode", tenantCode);
			// For payments, businessOrderno is the order's own bill code, and only orders still in
			// state 0 are updated.
			OcContract ocContract = contractRepository.getContract(map);
			if (null != ocContract && ocContract.getDataState() == 0) {
				map.put("contractBillcode", businessOrderno);
				SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
				if (null != rs && null != rs.getList() && rs.getList().size() != 0) {
					map.put("contractId", ocContract.getContractId());
					Integer date = null;
					//支付成功
					if (dataState.equals("3") || dataState.equals("5")) {
						map.put("dataState", 3);
						date = 3;
					} else if (dataState.equals("-1")) {
						map.put("dataState", 2);
						date = 2;
					}else if(dataState.equals("2")){
						logger.info("提交成功，dataState="+dataState);
						return "success";
					}else{
						logger.error("回调订单无效状态，dataState="+dataState);
						return "false";
					}
					map.put("oldDataState", 0);
					if(!ContractTypeProEnum.type3.getCode().equals(ocContract.getContractTypepro())){
						List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
						for (OcContractGoodsReDomain contractGoodsReDomain : rs.getList()) {
							OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
							try {
								BeanUtils.copyAllPropertysNotNull(goodsDomain, contractGoodsReDomain);
							} catch (Exception e) {
								logger.error("cancle", e.getMessage());
							}
							list.add(goodsDomain);
						}
						// Same call shape as cancellation, but with expected prior state 0 and
						// flag 2.
						contractRepository.updateContractDataState(ocContract.getContractId(), date,0,2,list);
					}else{
						//修改团购
						RsResourceGinfolistDomain ginfolistDomain=new RsResourceGinfolistDomain();
						ginfolistDomain.setGinfoCode(ocContract.getContractNbillcode());
						ginfolistDomain.setMemberCode(ocContract.getMemberBcode());
						ginfolistDomain.setMemberName(ocContract.getMemberBname());
						// For a paid group-buy order the entry gets list state "1" and carries the
						// order's goods count.
						ginfolistDomain.setGinfolistState("1");
						ginfolistDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
						ginfolistDomain.setTenantCode(ocContract.getTenantCode());
						ginfolistDomain.setGoodsNum(ocContract.getGoodsNum());
						contractRepository.updateContractDataStateForGroupbuy(ocContract.getContractId(), date,ocContract.getDataState(),ocContract.getContractTypepro(),ginfolistDomain);
					}
					// A fresh contract holding only identifiers, the effective date and payment
					// details is saved, instead of the loaded one.
					OcContract oc = new OcContract();
					oc.setContractId(ocContract.getContractId());
					oc.setTenantCode(ocContract.getTenantCode());
					oc.setAppmanageIcode(ocContract.getAppmanageIcode());
					oc.setContractEffectivedate( new Date());
					if(StringUtils.isNotBlank(payment_type)){
						// The raw channel codes are stored as given, and a readable label list is
						// built from them.
						oc.setFchannelCode(payment_type);
						// Codes are comma-separated and unknown codes add no label; for example
						// "wechat,102" gives "微信支付,红包支付" once the trailing comma is removed.
						String[] type=payment_type.split(",");
						String faccountName="";
						for(String paytype:type){
							if("101".equals(paytype)||"201".equals(paytype)){
								faccountName=faccountName+"余额支付,";
							}else if("wechat".equals(paytype)){
								faccountName=faccountName+"微信支付,";
							}else if("alipay".equals(paytype)){
								faccountName=faccountName+"支付宝支付,";
							}else if("cash".equals(paytype)){
								faccountName=faccountName+"现金支付,";
								// The cash amount is used only when present and not the literal
								// text "null"; non-numeric text makes new BigDecimal throw
								// NumberFormatException out of the handler.
								if(StringUtils.isNotBlank(cash_amount) && !"null".equals(cash_amount)){
									oc.setCashAmount(new BigDecimal(cash_amount));
								}
							}else if("102".equals(paytype)){
								faccountName=faccountName+"红包支付,";
							}
						}
						// The length check avoids substring(0, -1) when no code matched.
						if(faccountName.length()>0){
							oc.setFaccountName(faccountName.substring(0,faccountName.length()-1));
						}
					}
					contractRepository.updateContract(oc);
				} else {
					logger.error("回调订单不存在，businessOrderno="+businessOrderno);
					return "false";
				}
			} else {
				logger.error("回调订单不存在，businessOrderno="+businessOrderno);
				return "false";
			}
			return "success";
		}

	}

	/**
	 * Description:发送订单信息到支付系统并生成支付URL
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "sendContract.json")
	@ResponseBody
	public HtmlJsonReBean sendContract(HttpServletRequest request, HttpServletResponse response,
			String contractBillcode) {
		UserSession user = getUserSession(request);
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean("error", "参数为空!");
		}
		// The payment API base URL is read from the "laser" resource settings and used for both
		// API calls below.
		String url = ResourceUtil.getOut("laser", "", "url");
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		OcContract ocContract = contractRepository.getContract(map);
		if (null == ocContract) {
			return new HtmlJsonReBean("error", "订单不存在！");
		}
		
		try {
			LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			login.setTenantCode(user.getTenantCode());
			login.setUserName(user.getUserName());
			// Logs in to the payment API under the session user's name, and the returned token is
			// stored as the "tokenkey" cookie for the browser.
			LoginWithNameFormalResponse loging = new ApiTest(url).execRequest(login, null);
			if (!loging.getSuccess()) {
				return new HtmlJsonReBean("error", loging.getMsg());
			}
			CookieUtil.CreateCook(response, "tokenkey", loging.getTokenkey(), "yqb");
			//成功界面
			String reback_url =getAllPathUrl(request, user.getTenantCode())+ "/web/oc/contract/orderdetil?contractBillcode=" + ocContract.getContractBillcode();
			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			// The order amount is sent as BigDecimal text, for example "128.50".
			rr.setOrderAmount(ocContract.getContractMoney().toString());
			rr.setPtradeType("03");
			rr.setPartnerCode(ocContract.getMemberCode());
			rr.setBusinessOrderno(ocContract.getContractBillcode());
			rr.setPaymentMemo(ocContract.getContractRemark());
			rr.setPaymentReturnurl(reback_url);
			rr.setOpuserCode(ocContract.getMemberBcode());
			// "PAYMENT" is neither of the two codes updateContract checks for, so callbacks that
			// carry it are handled as order payments.
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(ocContract.getTenantCode());
			rr.setMerchantCode(ocContract.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setOpuserName(ocContract.getMemberBname());
			SavePyamentToPteFormResponse rs = new ApiTest(url).execRequest(rr, null);
			if (!rs.getSuccess()) {
				return new HtmlJsonReBean("error", rs.getMsg());
			}
			// On success the payment URL becomes the bean's content; any exception is returned as
			// an error carrying only its message.
			return new HtmlJsonReBean(rs.getUrl());
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		}

	}

}
