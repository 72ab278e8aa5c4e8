/*
 * Serves a member's shopping cart and checkout under /web/oc/cart, as rendered pages and JSON
 * replies. getOcShopping looks cart lines up by id together with the session member. Its result
 * serves as the ownership check for the delete, update and order actions, and it groups the chosen
 * lines by warehouse into packages with amount, weight and money totals. Both order endpoints save
 * that grouped cart as an order and then send a payment request to a remote service.
 * saveContract.json returns the cashier url from it, while addContract.json stores the trade
 * sequence number and links to topayOrder, which lists payment channels and accounts. The WeChat
 * endpoints show a payment page and draw its code as a QR image.
 */
package com.talvibex.laser.html.cart.controller;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.talvibex.laser.api.demo.ApiTest;
import com.talvibex.laser.api.domain.PtePtfchannel;
import com.talvibex.laser.api.domain.VdFaccountInfo;
import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.QueryOuterFaccountformRequest;
import com.talvibex.laser.api.request.QueryPtfchannelPageFormRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;
import com.talvibex.laser.api.response.QueryPtfchannelPageFormResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.cart.bean.OcContractGoods;
import com.talvibex.laser.html.cart.bean.OcPackage;
import com.talvibex.laser.html.cart.bean.OcShopping;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.constant.ShoppingTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 购物车
 *
 */
@Controller
@RequestMapping("/web/oc/cart")
@Layout(frameName = "indexapplication")
public class CartCon extends SpringmvcController{
	@Autowired
	private ContractRepository contractRepository;
	/**
	 * userRepository and mmUserRepository are two injections of the same type: the first serves
	 * the seller lookup in toPayOrder, the second the mmUser lookup.
	 */
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private ShoppingRepository shoppingRepository;
	@Autowired
	private ResourceRepository resourceRepository;
	@Autowired
	private MmMerberRepository memberRepository;
	@Autowired
	private SkuRepository skuRepository;
	@Autowired
	private MmUserRepository mmUserRepository;

	@Autowired
	protected String getContext() {
		return "cart";
	}
	/**
	 * 购物车主类
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = "index")
	public String getResource(HttpServletRequest request, ModelMap map) {

		// Calls the one-argument private getCart, so the attribute holds the member's cart list
		// with goodsMoney filled in, or null when there is no session or no result.
		map.addAttribute("ocShopping", getCart(request));

		return getFtlTempPath(request) + "cartInfo";
	}
	
	/**
	 * 获取购物车数据
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getCart.json")
	@ResponseBody
	public HtmlJsonReBean getCart(HttpServletRequest request,Integer shoppingGoodsId) {		
		// Returns the same list the index page renders, wrapped for a JSON reply.
		return new HtmlJsonReBean(getCart(request));
	}
	
	/**
	 * 删除购物车商品
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "deleteGoods.json")
	@ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request,Integer shoppingGoodsId) {		
		UserSession user = getUserSession(request);
		// Ownership check: the id is looked up together with the session member's pcode, so an id
		// of another member, or one already removed, yields null and nothing is deleted.
		if (getOcShopping(new Integer[]{shoppingGoodsId}, user.getUserPcode()) == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		return shoppingRepository.deleteShoppingGoods(shoppingGoodsId);
	}
	
	/**
	 * 更新购物车商品数量
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateGoods.json")
	@ResponseBody
	public HtmlJsonReBean updateGoods(HttpServletRequest request,Integer shoppingGoodsId,String goodsCode,Integer goodsNum,Integer goodWeight) {	
		UserSession user = getUserSession(request);
		// Same ownership lookup as deleteGoods; the returned object is reused below to read the
		// stored goods code.
		OcShopping owned = getOcShopping(new Integer[]{shoppingGoodsId}, user.getUserPcode());
		if (owned == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		// The goodsCode request value is replaced by the code stored on the single matched line
		// (one id gives one package holding one line), so the stock check uses the cart's own SKU.
		goodsCode = owned.getPackageList().get(0).getShoppingGoodsList().get(0).getGoodsCode();
		RsSkuReDomain rssku = skuRepository.getSkuByCode(getTenantCode(request), goodsCode);
		// BigDecimal.compareTo returns -1 when the supply is smaller, so supply 3 against goodsNum
		// 5 is refused while 5 against 5 passes.
		if(rssku.getGoodsSupplynum().compareTo(new BigDecimal(goodsNum)) == -1){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
		}
		
		// Only the count is sent; the weight argument is always zero here.
		return shoppingRepository.updateShoppingGoodsNum(shoppingGoodsId,new BigDecimal(goodsNum),BigDecimal.ZERO);
	}
	
	
	
	
	/**
	 * 获取购物车商品
	 * @return
	 */
	private List<OcShoppingReDomain> getCart(HttpServletRequest request) {
		// No session means no cart: null is returned and the callers pass it on to the page or the
		// JSON reply.
		UserSession user = getUserSession(request);
		if (user == null) {
			return null;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode", user.getUserPcode());
		// Only carts of type0 are listed, filtered to the member by memberBcode.
		map.put("shoppingType", ShoppingTypeEnum.type0.getCode());
		SupQueryResult<OcShoppingReDomain> rs =  shoppingRepository.queryShoppingPage(map);
		if (rs != null && rs.getList() != null) {
			for(OcShoppingReDomain oc : rs.getList()){
				BigDecimal goodsMoney = BigDecimal.ZERO;
				if(oc.getPackageList() != null){
					for(OcPackageDomain p :oc.getPackageList()){
						for(OcShoppingGoodsDomain g : p.getShoppingGoodsList() ){
							// Price rule shared with getOcShopping: makeprice wins when set, else
							// nprice. Example: nprice 10, makeprice null, amount 2 gives 20; a
							// further line at makeprice 8 times 3 makes goodsMoney 44.
							BigDecimal price = g.getPricesetMakeprice() == null ? g.getPricesetNprice() : g.getPricesetMakeprice();
							goodsMoney = price.multiply(g.getGoodsCamount()).add(goodsMoney);
						}
					}
				}
				// goodsMoney is recomputed on every load and replaces whatever the query returned.
				oc.setGoodsMoney(goodsMoney);
			}
			return rs.getList();
		}
		return null;
	}
	
	/**
	 * 下单
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = "saveContract.json")
	@ResponseBody
	public HtmlJsonReBean cashier(HttpServletRequest request,HttpServletResponse response,ModelMap map,String shoppingGoodsId,String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone,String contractInvoice) {		
		// shoppingGoodsId is a comma-separated id list such as "11,13"; each part goes through
		// Integer.valueOf, which throws before the try block on a non-numeric part.
		if (StringUtils.isBlank(shoppingGoodsId)) {
			return new HtmlJsonReBean("error", "参数为空！");
		}
		String url = ResourceUtil.getOut("laser", "","url");
		UserSession user = getUserSession(request);
		String[] ids = shoppingGoodsId.split(",");
		Integer[] shoppingid = new Integer[ids.length];
		for(int i=0;i<ids.length;i++){
			shoppingid[i] = Integer.valueOf(ids[i]);
		}
		// A null result means none of the ids match cart lines of this member, which the message
		// treats as an earlier submission of the same lines.
		OcShopping ocShopping = getOcShopping(shoppingid, user.getUserPcode());
		if (ocShopping == null) {
			return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		}
		
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		try {
			// Copies the grouped cart into the order domain, then adds the receipt details, the
			// app name and the tenant from the session.
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);
			ocShoppingDomain.setGoodsReceiptMem(goodsReceiptMem);
			ocShoppingDomain.setGoodsReceiptArrdess(goodsReceiptArrdess);
			ocShoppingDomain.setGoodsReceiptPhone(goodsReceiptPhone);
			ocShoppingDomain.setContractInvoice(contractInvoice);
			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(getUserSession(request).getTenantCode());
			// The seller member code is taken from the first line of the first package; package
			// order follows HashMap iteration in getOcShopping.
			ocShoppingDomain.setMemberCode(ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());
			// The order is saved before the login and payment calls; nothing in this method
			// reverses it when a later step fails, the caller only gets the error.
			String code = shoppingRepository.saveShoppingCartOrder(ocShoppingDomain);
			if(StringUtils.isBlank(code)){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
			}
			
			// Logs the session user in by name through ApiTest and stores the returned token in
			// the tokenkey cookie before the cashier call.
			LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			login.setTenantCode(user.getTenantCode());
			login.setUserName(user.getUserName());
			LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse)new ApiTest(url).execRequest(login,null);
			if(!loging.getSuccess()){
				return new HtmlJsonReBean("error", loging.getMsg());
			}
			CookieUtil.CreateCook(response, "tokenkey", loging.getTokenkey(), "yqb");
			//返回订单页
			String reback_url = getAllPathUrl(request,user.getTenantCode())+"/web/oc/contract/orderdetil?contractBillcode="+code;
			//调用收银台
			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			// The amount is goodsMoney, filled from ocShopping by copyAllPropertys, which is the
			// total over all packages.
			rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());
			rr.setPtradeType("03");
			rr.setPartnerCode(ocShoppingDomain.getMemberCode());
			rr.setBusinessOrderno(code);
			String memo = "";
			
			// The memo uses the goods names of the first package only, each followed by a comma.
			for(OcShoppingGoodsReDomain goods : ocShopping.getPackageList().get(0).getShoppingGoodsList()){
				memo += goods.getGoodsName()+",";
			}
			
			// Above 50 characters the memo is cut to the first 50, which can leave a trailing
			// comma or a split name. Otherwise the last comma is dropped, e.g. "Pen,Ink," becomes
			// "Pen,Ink". The list is never empty here, since getOcShopping returns null for no
			// lines.
			if(memo.length() > 50){
				memo = memo.substring(0, 50);
			}else{
				memo = memo.substring(0, memo.length() - 1);
			}
			
			rr.setPaymentMemo(memo);
			rr.setPaymentReturnurl(reback_url);
			rr.setOpuserCode(user.getUserPcode());
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(ocShoppingDomain.getTenantCode());
			rr.setMerchantCode(ocShoppingDomain.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setOpuserName(user.getUserName());
			
			SavePyamentToPteFormResponse rs = (SavePyamentToPteFormResponse) new ApiTest(url).execRequest(rr,null);
			if(!rs.getSuccess()){
				return new HtmlJsonReBean("error", rs.getMsg());
			}
			
			// On success the JSON carries the cashier url from the payment response; any exception
			// in the try block becomes an error reply with its message.
			return new HtmlJsonReBean(rs.getUrl());
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		}
	}
	
	/**
	 * 添加订单
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = "addContract.json")
	@ResponseBody
	public HtmlJsonReBean saveContract(HttpServletRequest request,ModelMap map,String shoppingGoodsId,String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone,String contractInvoice) {		
		// Same validation, ownership lookup and order save as cashier, but with no login step and
		// with BeijiaApi carrying the payment request.
		if (StringUtils.isBlank(shoppingGoodsId)) {
			return new HtmlJsonReBean("error", "参数为空！");
		}
		UserSession user = getUserSession(request);
		String[] ids = shoppingGoodsId.split(",");
		Integer[] shoppingid = new Integer[ids.length];
		for(int i=0;i<ids.length;i++){
			shoppingid[i] = Integer.valueOf(ids[i]);
		}
		OcShopping ocShopping = getOcShopping(shoppingid, user.getUserPcode());
		if (ocShopping == null) {
			return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		}
		
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);
			ocShoppingDomain.setGoodsReceiptMem(goodsReceiptMem);
			ocShoppingDomain.setGoodsReceiptArrdess(goodsReceiptArrdess);
			ocShoppingDomain.setGoodsReceiptPhone(goodsReceiptPhone);
			ocShoppingDomain.setContractInvoice(contractInvoice);
			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(getUserSession(request).getTenantCode());
			ocShoppingDomain.setMemberCode(ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());
			String contractBillcode = shoppingRepository.saveShoppingCartOrder(ocShoppingDomain);
			if(StringUtils.isBlank(contractBillcode)){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
			}

			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());
			rr.setPtradeType("03");
			rr.setPartnerCode(ocShoppingDomain.getMemberCode());
			rr.setBusinessOrderno(contractBillcode);
			String memo = "";
			for(OcShoppingGoodsReDomain goods : ocShopping.getPackageList().get(0).getShoppingGoodsList()){
				memo += goods.getGoodsName()+",";
			}
			
			if(memo.length() > 50){
				memo = memo.substring(0, 50);
			}else{
				memo = memo.substring(0, memo.length() - 1);
			}
			
			rr.setPaymentMemo(memo);
			rr.setPaymentReturnurl(getAllPathUrl(request,user.getTenantCode())+"/web/oc/contract/orderdetil?contractBillcode="+contractBillcode);
			rr.setOpuserCode(user.getUserPcode());
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(ocShoppingDomain.getTenantCode());
			rr.setMerchantCode(ocShoppingDomain.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setOpuserName(user.getUserName());
			// Unlike cashier, the payment response url is not returned; the trade sequence number
			// is written onto the saved order and the caller is sent to topayOrder.
			SavePyamentToPteFormResponse rs = (SavePyamentToPteFormResponse) new BeijiaApi().execRequest(rr,null);
			if(!rs.getSuccess()){
				return new HtmlJsonReBean("error", rs.getMsg());
			}
			//修改订单中的流水号
			updateOcContract(contractBillcode,user.getTenantCode(),rs.getPtradeSeqno());
			
			
			// Relative link to the pay page for this order, rendered by toPayOrder.
			return new HtmlJsonReBean("/web/oc/cart/topayOrder?contractBillcode="+contractBillcode);
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		}
	}
	
	@RequestMapping(value = "topayOrder")
	public String toPayOrder(HttpServletRequest request, ModelMap map,String contractBillcode){
		UserSession user = getUserSession(request);
		// Without a bill code neither the contract, the seller nor the payment options are loaded
		// and only mmUser is set; with one, getptfchannel runs whether or not the contract
		// matched.
		if(StringUtils.isNotBlank(contractBillcode)){
			Map<String,Object> pmap = new HashMap<String, Object>();
			pmap.put("contractBillcode", contractBillcode);
			pmap.put("tenantCode", getTenantCode(request));
			OcContract contract = contractRepository.getContract(pmap);
			// only the order's buyer or the member who placed it sees the order
			if(contract != null && (user.getUserPcode().equals(contract.getMemberBcode()) || user.getUserPcode().equals(contract.getGoodsSupplierCode()))){
				map.put("contract", contract);	
				// merber is the seller member named by the contract's memberCode, looked up in the
				// session's tenant.
				MmMerber merber = userRepository.getMerberByCode(contract.getMemberCode(), getUserSession(request).getTenantCode());
				map.put("merber", merber);
			}		
			
			//查询当前用户可用的支付信息
			getptfchannel(request, map);
			
		}
		
		// mmUser is loaded by userCode, whereas the ownership checks use userPcode.
		MmMbuser mmUser = mmUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
		map.addAttribute("mmUser", mmUser);
		return getFtlTempPath(request) + "pay_order";
	}
	
	/**
	 * Fills two model lists: payways with the payment channels offered for the tenant and the
	 * browser's pmode, and faccount with the user's own accounts that match non-bank channels.
	 */
	private void getptfchannel(HttpServletRequest request, ModelMap map){
		BeijiaApi util = new BeijiaApi();
		List<PtePtfchannel> list = new ArrayList<PtePtfchannel>();
		QueryPtfchannelPageFormRequest rr = new QueryPtfchannelPageFormRequest();
		rr.setTenantCode(getUserSession(request).getTenantCode());
		// The pmode is derived from the User-Agent by BrowTypeUtil, so the channel set can differ
		// between browsers.
		rr.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")));	
		rr.setFchannelDr("PAY");
		QueryPtfchannelPageFormResponse rs = (QueryPtfchannelPageFormResponse) util.execRequest(rr, null);
		if(rs.getSuccess()){
			list.addAll(rs.getList());
		}
		List<VdFaccountInfo> faccount = new ArrayList<VdFaccountInfo>();
		// Accounts are keyed by faccountType; with two accounts of one type, the later one in the
		// response wins.
		Map<String,VdFaccountInfo> account = new HashMap<>();
		QueryOuterFaccountformRequest faccountRequest = new QueryOuterFaccountformRequest();
		faccountRequest.setMerchantCode(getUserSession(request).getUserPcode());
		faccountRequest.setTenantCode(getUserSession(request).getTenantCode());
		QueryOuterFaccountformResponse faccountResponse = (QueryOuterFaccountformResponse)util.execRequest(faccountRequest, null);

		if(faccountResponse.getSuccess()){
			for(VdFaccountInfo v : faccountResponse.getList()){
				account.put(v.getFaccountType(), v);
			}
		}
		// Iterates the response list, not payways, so removing from payways inside the loop is
		// allowed. A channel whose actor code is not BANK leaves payways, and the user's account
		// of that channel type, if any, goes to faccount. Example: channel t1 (BANK) and t2
		// (other) with a t2 account give payways [t1] and faccount [t2 account].
		for(PtePtfchannel p : rs.getList()){
			if(!"BANK".equals(p.getDicActorCode())){
				list.remove(p);
				if(account.get(p.getFchannelType())!= null){
					faccount.add(account.get(p.getFchannelType()));
				}
			}
			//微信浏览器里不显示支付宝支付
			if("MicroMessenger".equals(BrowTypeUtil.getBrowExplorer(request.getHeader("User-Agent")))){
				if("alipay".equals(p.getFchannelType())){
					list.remove(p);
				}
			}
		}
		map.addAttribute("faccount", faccount);
		map.addAttribute("payways", list);
	}
	
	
	/**
	 * 点击“生成订单”跳转
	 * @param request
	 * @param map
	 * @param shoppingGoodsId
	 * @return
	 */
	@RequestMapping(value = "placeOrder")
	public String addContract(HttpServletRequest request, ModelMap map,@RequestParam("shoppingGoodsId") ArrayList<Integer> shoppingGoodsId,
													@RequestParam("checkbox") ArrayList<String> checkbox) {
		// The two parameters are parallel lists: checkbox.get(i) belongs to
		// shoppingGoodsId.get(i), and "0" marks an unselected line. Example: ids [11,12,13] with
		// checkbox ["1","0","1"] keeps [11,13].
		if(shoppingGoodsId == null){
			throw new SupperSysException("请选择商品信息！");
		}
		//从后往前删除，避免下标错位
		for(int i=checkbox.size()-1;i>=0;i--){
			if(checkbox.get(i).equals("0")){
				shoppingGoodsId.remove(i);
			}
		}
		// Rejects the request when every line was unchecked.
		if(shoppingGoodsId.size() == 0){
			throw new SupperSysException("请选择商品信息！");
		}
		UserSession user = getUserSession(request);
		
		Integer[] shoppingGoodsIds = shoppingGoodsId.toArray(new Integer[shoppingGoodsId.size()]);
		// Same member-scoped lookup as the JSON endpoints; null means the lines are gone or belong
		// to another member.
		OcShopping ocShopping = getOcShopping(shoppingGoodsIds, user.getUserPcode());
		if (ocShopping == null) {
			throw new SupperSysException("购物车数据已不存在或已提交成功，请刷新！");
		}

		map.addAttribute("ocShopping", ocShopping);
		
		//收货人地址查询
		List<MmAddress> list = getAddressList(user.getUserCode());
		//手机号中间四位****
		for(MmAddress address : list){
			// Keeps the first three and last four digits of an eleven-digit run and masks the four
			// between, e.g. 12345678901 becomes 123****8901; a phone without such a run is shown
			// unchanged. Only addressPhoneShow changes, and addressPhone keeps the full number.
			address.setAddressPhoneShow(address.getAddressPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}
		map.addAttribute("addresslist", list);
		

		return getFtlTempPath(request) + "placeOrder";
	}
	
	/**
	 * 收货人地址查询
	 * @param merberCode
	 * @return
	 */
	private List<MmAddress> getAddressList(String merberCode) {
		try {
			// Any failure is rethrown as SupperSysException carrying only the message of the
			// original exception.
			return memberRepository.getAddressBymerberCode(merberCode);
		} catch (Exception e) {
			throw new SupperSysException(e.getMessage());
		}		
	}
	
	/**
	 * 获取下单用的数据
	 * @param shoppingGoodsIds
	 * @param memberBcode
	 * @return
	 */
	private OcShopping getOcShopping(Integer[] shoppingGoodsIds, String memberBcode){
		// Both the ids and memberBcode go into the query, so only this member's lines come back;
		// the other methods rely on this as their ownership check.
		Map<String, Object> mmap = new HashMap<String, Object>();
		mmap.put("shoppingGoodsIds", shoppingGoodsIds);
		mmap.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingGoodsReDomain> rs = shoppingRepository.queryShoppingGoodsPage(mmap);
		
		OcShopping ocShopping = new OcShopping();
		
		BigDecimal shoppingCamount = BigDecimal.ZERO;
		BigDecimal shoppingCweight = BigDecimal.ZERO;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		
    	//获取商品列表
        if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
        	return null;
        }
        
        Map<String, List<OcShoppingGoodsReDomain>> packageMap = new HashMap<>();
        Map<String, BigDecimal> packagemountMap = new HashMap<>();
        Map<String, BigDecimal> packageweightMap = new HashMap<>();
        Map<String, BigDecimal> packagemoneyMap = new HashMap<>();
        // One pass groups lines by warehouseCode into four maps with the same keys: the lines and
        // their amount, weight and money sums. A null warehouseCode is a valid HashMap key, so
        // such lines form their own group.
        for(OcShoppingGoodsReDomain ocShoppingGoods : rs.getList()){
        	// goodsNum and goodsWeight are set from the stored camount and cweight, so the order
        	// page shows the cart's quantities.
        	ocShoppingGoods.setGoodsNum(ocShoppingGoods.getGoodsCamount());
        	ocShoppingGoods.setGoodsWeight(ocShoppingGoods.getGoodsCweight());
        	String warsehouseCode = ocShoppingGoods.getWarehouseCode();
			List<OcShoppingGoodsReDomain> goodsList = packageMap.get(warsehouseCode);
			BigDecimal mount = packagemountMap.get(warsehouseCode);
			BigDecimal weight = packageweightMap.get(warsehouseCode);
			BigDecimal money = packagemoneyMap.get(warsehouseCode);
			// First line of a warehouse: the list and all three sums start empty or at zero.
			if(goodsList == null){
				goodsList = new ArrayList<>();
				mount = new BigDecimal(0);
				weight = new BigDecimal(0);
				money = new BigDecimal(0);
			}
			goodsList.add(ocShoppingGoods);
			mount = mount.add(ocShoppingGoods.getGoodsCamount());
			// A missing weight adds nothing to the warehouse weight.
			if(ocShoppingGoods.getGoodsCweight() != null){
				 weight = weight.add(ocShoppingGoods.getGoodsCweight());
			}
			// Same price rule as getCart. Example: a W1 line of 2 at nprice 10 and one of 3 at
			// makeprice 8 give W1 amount 5 and money 44.
			BigDecimal price = ocShoppingGoods.getPricesetMakeprice() == null ? ocShoppingGoods.getPricesetNprice() : ocShoppingGoods.getPricesetMakeprice();
			money = money.add(price.multiply(ocShoppingGoods.getGoodsCamount()));
			packageMap.put(warsehouseCode, goodsList);
			packagemountMap.put(warsehouseCode, mount);
			packageweightMap.put(warsehouseCode, weight);
			packagemoneyMap.put(warsehouseCode, money);
        }
        
        List<OcPackage> packageList = null;
        if(!packageMap.isEmpty()){
        	packageList = new ArrayList<OcPackage>();
        	// Package order follows HashMap key order, not the order of the query result.
        	for (String key : packageMap.keySet()) {
        		OcPackage ocPackage = new OcPackage();
        		ocPackage.setShoppingGoodsList(packageMap.get(key));
        		// The contract goods list is made by serialising the shopping lines to JSON and
        		// reading them back as OcContractGoods, a separate list of another type built from
        		// the same data.
        		ocPackage.setContractGoodsList(JsonUtil.buildNormalBinder().getJsonToList(
        		JsonUtil.buildNormalBinder().toJson(packageMap.get(key)), OcContractGoods.class));
        		ocPackage.setGoodsMoney(packagemoneyMap.get(key));
        		ocPackage.setGoodsWeight(packageweightMap.get(key));
        		ocPackage.setGoodsNum(packagemountMap.get(key));
        		ocPackage.setMemberBcode(memberBcode);
        		
        		// Cart totals are the sums of the package totals, e.g. W1 money 44 plus W2 money 6
        		// gives goodsMoney 50.
        		shoppingCamount = shoppingCamount.add(packagemountMap.get(key));
        		shoppingCweight = shoppingCweight.add(packageweightMap.get(key));
        		goodsMoney = goodsMoney.add(packagemoneyMap.get(key));
        		packageList.add(ocPackage);
    		}
		}
        
        ocShopping.setPackageList(packageList);
        ocShopping.setShoppingCamount(shoppingCamount);
        ocShopping.setShoppingCweight(shoppingCweight);
        ocShopping.setGoodsMoney(goodsMoney);
        ocShopping.setMemberBcode(memberBcode);
        ocShopping.setMemberBcode(memberBcode);
        // Seller member fields are taken from the first line of the query result.
        ocShopping.setMemberCcode(rs.getList().get(0).getMemberCcode());
        ocShopping.setMemberCname(rs.getList().get(0).getMemberCname());
        ocShopping.setMemberCode(rs.getList().get(0).getMemberCode());
        ocShopping.setMemberName(rs.getList().get(0).getMemberName());
		
		return ocShopping;
	}
	
	
	/**
	 * Reads the contract by bill code and tenant, sets the trade sequence number from the payment
	 * response and saves it back; it runs inside the try block of saveContract, so a failure
	 * becomes an error reply.
	 */
	private void updateOcContract(String contractBillcode, String tenantCode,String ptradeSeqno){
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = contractRepository.getContract(map);
		contract.setPtradeSeqno(ptradeSeqno);
		contractRepository.updateContract(contract);
	}
	
	
	@RequestMapping(value = "weChatpaymentCommit")
	@Layout(frameName = "applicationForPrint")
	public String weChatPaymentCommit(HttpServletRequest request, ModelMap map,String code_url,String contractBillcode,String total_fee){
		// An empty code_url renders the same wechatPc page with only errorMsg set.
		if(StringUtils.isEmpty(code_url)){
			map.put("errorMsg", "系统错误");
			return getFtlTempPath(request) + "wechatPc";
		}
		// code_url is passed on under the key urlCode, the same name weChatpayQr takes as its
		// parameter.
		map.put("urlCode", code_url);
		map.put("contractBillcode", contractBillcode);
		map.put("total_fee",total_fee);
		return getFtlTempPath(request) + "wechatPc";
	}
	
	
	@RequestMapping(value = "weChatpayQr")
	public void weChatPayQRByPublic(HttpServletRequest request, HttpServletResponse response, String urlCode) {
		// An empty urlCode ends the request without writing an image.
		if(StringUtils.isEmpty(urlCode)){
			return;
		}
		try {
			// Hints ask for UTF-8 text, a one-module margin and the highest error-correction level
			// H; the symbol is requested at 300 by 300 pixels.
			Map<EncodeHintType,Object> hints=new HashMap<EncodeHintType,Object>();
			hints.put(EncodeHintType.CHARACTER_SET,"UTF-8");
			//二维码边距
			hints.put(EncodeHintType.MARGIN, 1);
			//加入容错长度
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
	        BitMatrix bitMatrix = new MultiFormatWriter().encode(urlCode, BarcodeFormat.QR_CODE, 300, 300,hints);
	        response.setDateHeader("Expires", -1);
	        response.setHeader("Cache-Control", "no-cache");
	        response.setHeader("Pragma", "no-cache");
	        response.setHeader("Content-Type", "image/jpeg");
	        BufferedImage image = toBufferedImage(bitMatrix);
	        ImageIO.write(image, "jpg", response.getOutputStream());
		} catch (Exception e) {
			// Errors are only printed; the client gets whatever was written so far, possibly
			// nothing.
			e.printStackTrace();
			
		}
	}
	
    /**
     * Paints each matrix module as one pixel: set modules black, all others white. TYPE_INT_RGB
     * has no alpha, so the FF top byte of each colour is ignored.
     */
    private BufferedImage toBufferedImage(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return image;
    }
    
    @RequestMapping(value = "payBack")
	@Layout(frameName = "applicationForPrint")
	public String weChatPaymentCommit(HttpServletRequest request, ModelMap map,String contractBillcode,Integer dataState){
    	map.put("contractBillcode", contractBillcode);
    	map.put("dataState", dataState);
		return getFtlTempPath(request) + "payBack";
	}

}
