/*
 * Serves the shopping-cart web pages and JSON endpoints under /web/oc/cart-bak: listing a member's
 * carts with totals, deleting or resizing cart lines, previewing an order, saving it and starting
 * payment. getOcShopping is the shared core: placeOrder, addContract.json and saveContract.json
 * all turn the selected cart-line ids into one OcShoppingReDomain, with the lines grouped into
 * per-warehouse packages and totals. A null from getOcShopping is reported as data that is gone or
 * already submitted. getOwnGoods guards delete and update by querying the line together with the
 * session member's code. saveContract.json saves through the shopping repository, logs in through
 * the API client to set a token cookie, registers a payment and returns its URL, while
 * addContract.json saves through htmlIBaseService and hands off to topayOrder, which loads the
 * contract and the payment channels.
 */
package com.talvibex.laser.html.cart.controller;

import com.talvibex.laser.api.demo.ApiTest;
import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.QueryPtfchannelPageFormRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.QueryPtfchannelPageFormResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.cart.bean.OcContractGoods;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ShoppingTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 */
@Controller
@RequestMapping("/web/oc/cart-bak")
@Layout(frameName = "indexapplication")
public class CartConBak extends SpringmvcController{
	
	/**
	 * Repositories injected by Spring; contractRepository and userRepository are read only by
	 * toPayOrder, shoppingRepository by every cart and order path, resourceRepository only by
	 * getGoods.
	 */
	@Autowired
	private ContractRepository contractRepository;
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private ShoppingRepository shoppingRepository;
	@Autowired
	private ResourceRepository resourceRepository;

	/**
	 * Returns the fixed context string "cart" for this controller.
	 */
	@Autowired
	protected String getContext() {
		return "cart";
	}

	@RequestMapping("index")
	public String getResource(HttpServletRequest request, ModelMap map){
		// The attribute is null when there is no user session or the query yields no list, so the
		// template must handle a missing cart.
		map.addAttribute("ocShopping", getCart(request));
		return getFtlTempPath(request)+"cartInfo";
	}
	
	/**
	 * 查询购物车商品
	 * @param request
	 * @param shoppingGoodsId
	 * @return
	 */
	@RequestMapping("getCart.json")
	@ResponseBody
	public HtmlJsonReBean getCart(HttpServletRequest request, Integer shoppingGoodsId){
		// Returns the same list the index page uses, so a caller without a session gets a bean
		// wrapping null rather than an error.
		return new HtmlJsonReBean(getCart(request));
	}	
	
	/**
	 * 删除购物车商品
	 * @param request
	 * @param shoppingGoodsId
	 * @return
	 */
	@RequestMapping("deleteGoods.json")
	@ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request, Integer shoppingGoodsId){
		UserSession user=getUserSession(request);
		// getOwnGoods returns null unless the line exists under this member's code, so a missing
		// session, a null id and another member's line all get the same message before anything is
		// deleted.
		if(user==null || getOwnGoods(shoppingGoodsId,user.getUserPcode())==null)return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		return shoppingRepository.deleteShoppingGoods(shoppingGoodsId);
	}
	
	/**
	 * 更新购物车信息
	 * @param request
	 * @param shoppingGoodsId
	 * @param goodsCode
	 * @param goodsNum
	 * @param goodWeight
	 * @return
	 */
	@RequestMapping("updateGoods.json")
	@ResponseBody
	public HtmlJsonReBean updateGoods(HttpServletRequest request, Integer shoppingGoodsId, String goodsCode, Integer goodsNum, Integer goodWeight){
		UserSession user=getUserSession(request);
		// Same ownership check as deleteGoods, done before stock is read so a foreign line is
		// never resized.
		if(user==null || getOwnGoods(shoppingGoodsId,user.getUserPcode())==null)return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		//查询商品信息
		RsResourceGoodsReDomain rsgoods=getGoods(getTenantCode(request), goodsCode);
		
		// compareTo gives -1 only when supply is below the request, so an equal amount passes;
		// with supply 10, goodsNum 10 passes and 11 is rejected.
		if(rsgoods.getGoodsSupplynum().compareTo(new BigDecimal(goodsNum))==-1)return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
		// Needed weight is goodsNum times the unit weight; 5 units of 2.5 need 12.5, so a supply
		// weight of 12 is rejected.
		if(rsgoods.getGoodsSupplyweight().compareTo(new BigDecimal(goodsNum).multiply(rsgoods.getGoodsOneweight()))==-1)return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品重量不足！");
		
		// The stored weight is recomputed from the count and unit weight exactly as in the check,
		// not taken from a client-sent weight.
		return shoppingRepository.updateShoppingGoodsNum(shoppingGoodsId, new BigDecimal(goodsNum), new BigDecimal(goodsNum).multiply(rsgoods.getGoodsOneweight()));
	}

	/**
	 * Loads the stock record by tenant and goods code; the result is used directly, so the checks
	 * in updateGoods read whatever the resource repository returns.
	 */
	private RsResourceGoodsReDomain  getGoods(String tenantCode,String goodsCode) {
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("goodsCode",goodsCode);
	
		return resourceRepository.getResourceGoodsByCode(tenantCode, goodsCode);

	}
	/**
	 * Lists the member's carts of shopping type type0, keyed by the session user's Pcode as
	 * memberBcode, and fills each cart's goodsMoney; returns null without a session or without a
	 * result list.
	 */
	private List<OcShoppingReDomain> getCart(HttpServletRequest request){
		UserSession user=getUserSession(request);
		if(user==null)return null;
		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("memberBcode", user.getUserPcode());
			map.put("shoppingType", ShoppingTypeEnum.type0.getCode());
		
		SupQueryResult<OcShoppingReDomain> rs=shoppingRepository.queryShoppingPage(map);
		
		if(rs!=null && rs.getList()!=null){
			for(OcShoppingReDomain oc:rs.getList()){
				//计数商品总价
				BigDecimal goodsMoney=BigDecimal.ZERO;
				if(oc.getPackageList()!=null){
					for(OcPackageDomain p:oc.getPackageList()){
						for(OcShoppingGoodsDomain g:p.getShoppingGoodsList()){
							goodsMoney=g.getPricesetNprice().multiply(g.getGoodsCamount()).add(goodsMoney);
						}
					}
				}
				
				oc.setGoodsMoney(goodsMoney);
			}
			
			return rs.getList();
		}
		
		return null;
	}

	
	/**
	 * Steps run in order: resolve the selected lines, save the order, log in for a token cookie,
	 * then register the payment under the new order code; any exception inside the try becomes an
	 * error bean carrying its message.
	 */
	@RequestMapping("saveContract.json")
	@ResponseBody
	public HtmlJsonReBean cashier(HttpServletRequest request,HttpServletResponse response,ModelMap map,String shoppingGoodsId,String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone,String contractInvoice){
		if(StringUtils.isBlank(shoppingGoodsId)) return new HtmlJsonReBean("error", "参数为空！");
		// Base URL for both ApiTest calls below.
		String url =  com.talvibex.laser.html.common.util.ResourceUtil.getOut("laser","","url");
		UserSession user=getUserSession(request);
		// Ids arrive comma-separated, e.g. "12,15" becomes [12, 15]; a non-numeric piece throws
		// here, before the try, so it is not turned into an error bean.
		String[] ids=shoppingGoodsId.split(",");
		Integer[] shoppingid=new Integer[ids.length];
		for(int i=0;i<ids.length;i++){
			shoppingid[i]=Integer.valueOf(ids[i]);
		}
		OcShoppingReDomain ocShopping=getOcShopping(shoppingid,user.getUserPcode());
		// A null means none of the ids still matches a line of this member, which is reported as a
		// repeat submission.
		if(ocShopping==null)return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		try {
			//属性拷贝
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);
			ocShoppingDomain.setGoodsReceiptMem(goodsReceiptMem);
			ocShoppingDomain.setGoodsReceiptArrdess(goodsReceiptArrdess);
			ocShoppingDomain.setGoodsReceiptPhone(goodsReceiptPhone);
			ocShoppingDomain.setContractInvoice(contractInvoice);
			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(this.getUserSession(request).getTenantCode());
			// getOcShopping only returns an object when at least one line matched, and each
			// package holds at least one line, so both get(0) calls have an element.
			ocShoppingDomain.setMemberCode(
					ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());

			String code = shoppingRepository.saveShoppingCartOrder(ocShoppingDomain);
			// A blank order code stops before any login or payment call.
			if(StringUtils.isBlank(code))return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
				
			// Logs in by user name through the API to get a token key, stored in the "tokenkey"
			// cookie; a failed login returns its message instead.
			LoginWithNameFormalRequest login=new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			login.setTenantCode(user.getTenantCode());
			login.setUserName(user.getUserName());
			LoginWithNameFormalResponse loging=new ApiTest(url).execRequest(login,null);;
			if(!loging.getSuccess()){
				return new HtmlJsonReBean("error",loging.getMsg());
			}
			CookieUtil.CreateCook(response, "tokenkey",loging.getTokenkey(), "yqb");

			// The payment return URL leads back to the order detail page for the new order code.
			String reback_url=request.getContextPath()+"/web/oc/contract/orderdetil?contractBillcode="+code;
			SavePyamentToPteFormRequest rr=new SavePyamentToPteFormRequest();
			// Amount is the goodsMoney summed over all packages in getOcShopping and copied over
			// by copyAllPropertys.
			rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());
			rr.setPtradeType("03");
			// Partner and merchant codes both take the member code set from the first cart line.
			rr.setPartnerCode(ocShoppingDomain.getMemberCode());
			rr.setBusinessOrderno(code);
			rr.setPaymentMemo(ocShoppingDomain.getShoppingRemark());
			rr.setPaymentReturnurl(reback_url);
			rr.setOpuserCode(user.getUserPcode());
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(ocShoppingDomain.getTenantCode());
			rr.setMerchantCode(ocShoppingDomain.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setOpuserName(user.getUserName());
			SavePyamentToPteFormResponse rs=new ApiTest(url).execRequest(rr,null);
			
			if(!rs.getSuccess())return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, rs.getMsg());
				
			// On success the bean's data is the payment URL from the response.
			return new HtmlJsonReBean(rs.getUrl());
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		} 
	}
	
	
	/**
	 * //加入订单
	 * @param request
	 * @param shoppingGoodsId
	 * @param goodsReceiptMem 联系人
	 * @param goodsReceiptArrdess 地址
	 * @param goodsReceiptPhone 手机号
	 */
	@RequestMapping("addContract.json")
	@ResponseBody
	public HtmlJsonReBean saveContract(HttpServletRequest request,ModelMap map,String shoppingGoodsId,String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone,String contractInvoice){
		// Resolves the lines and fills the domain exactly as cashier does, but no login or payment
		// happens here.
		if(StringUtils.isBlank(shoppingGoodsId)) return new HtmlJsonReBean("error", "参数为空！");
		
		UserSession user=getUserSession(request);
		String[] ids=shoppingGoodsId.split(",");
		Integer[] shoppingid=new Integer[ids.length];
		for(int i=0;i<ids.length;i++){
			shoppingid[i]=Integer.valueOf(ids[i]);
		}
		OcShoppingReDomain ocShopping=getOcShopping(shoppingid,user.getUserPcode());
		if(ocShopping==null)return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		try {
			//属性拷贝
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);
			ocShoppingDomain.setGoodsReceiptMem(goodsReceiptMem);
			ocShoppingDomain.setGoodsReceiptArrdess(goodsReceiptArrdess);
			ocShoppingDomain.setGoodsReceiptPhone(goodsReceiptPhone);
			ocShoppingDomain.setContractInvoice(contractInvoice);
			ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
			ocShoppingDomain.setTenantCode(this.getUserSession(request).getTenantCode());
			ocShoppingDomain.setMemberCode(ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());
			//保存订单信息
			PostParamMap<String,Object> pmap=new PostParamMap("oc.shopping.saveShoppingCartOrder");
			pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
			String contractBillcode=htmlIBaseService.sendMesReJson(pmap);
			// The returned path carries the new bill code to the topayOrder page.
			return new HtmlJsonReBean("/web/oc/cart/topayOrder?contractBillcode="+contractBillcode);
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		} 
	}
	
	//支付
	@RequestMapping("topayOrder")
	public String toPayOrder(HttpServletRequest request,ModelMap map,String contractBillcode){
		// A blank code renders the pay page with no contract, member or payment channels in the
		// model.
		if(StringUtils.isNotBlank(contractBillcode)){
			Map<String, Object> pmap=new HashMap<String, Object>();
			pmap.put("contractBillcode", contractBillcode);
			OcContract contract=contractRepository.getContract(pmap);
			// only the order's buyer or the member who placed it sees the order
			String userPcode=getUserSession(request).getUserPcode();
			// Contract and member details are added only for a matching user, but the payment
			// channel list below is queried whenever a code is given.
			if(contract!=null && (userPcode.equals(contract.getMemberBcode()) || userPcode.equals(contract.getGoodsSupplierCode()))){
				map.put("contract", contract);
				MmMerber merber=userRepository.getMerberByCode(contract.getMemberCode(),getUserSession(request).getTenantCode());
				map.put("merber", merber);
			}
			//商户支付方式
			String url=com.talvibex.laser.html.common.util.ResourceUtil.getOut("laser","","url");
			QueryPtfchannelPageFormRequest rr=new QueryPtfchannelPageFormRequest();
			rr.setTenantCode(getUserSession(request).getTenantCode());
			rr.setFchannelPmodeCode("WEB");
			// Channels are filtered by tenant, pay mode WEB and direction PAY, and the response
			// list goes to the page as payways.
			rr.setFchannelDr("PAY");
			QueryPtfchannelPageFormResponse rs=new ApiTest(url).execRequest(rr,null);
			map.put("payways", rs.getList());
		}
		return getFtlTempPath(request)+"pay_order";
	}
	
	/**
	 * 下单页面
	 * @param request
	 * @return
	 */
	@RequestMapping("placeOrder")
	public String addContract(HttpServletRequest request,ModelMap map,
			@RequestParam("shoppingGoodsId") ArrayList<Integer> shoppingGoodsId,
			@RequestParam("checkbox") ArrayList<String> checkbox
			){
		// The two lists run parallel by index, with checkbox "0" marking an unselected row.
		if(shoppingGoodsId==null)throw new SupperSysException("请选择商品信息！");
		
		//去除没有选中的信息（倒序删除，避免下标错位）
		for(int i=checkbox.size()-1;i>=0;i--){
			// With ids [7, 8, 9] and checkbox [1, 0, 1], index 1 is removed and [7, 9] remain.
			if(checkbox.get(i).equals("0"))
				shoppingGoodsId.remove(i);
		}
		
		// An empty selection after filtering gets the same message as a missing parameter.
		if(shoppingGoodsId.size()==0) throw new SupperSysException("请选择商品信息！");
		
		UserSession user=getUserSession(request);
		Integer[] shoppingGoodsIds=shoppingGoodsId.toArray(new Integer[shoppingGoodsId.size()]);
		
		OcShoppingReDomain ocShopping=getOcShopping(shoppingGoodsIds,user.getUserPcode());
		// Here a null result throws, so the page request fails instead of rendering an empty
		// order.
		if(ocShopping==null)throw new SupperSysException("购物车数据已不存在或已提交成功，请刷新！");
		map.addAttribute("ocShopping", ocShopping);
		
		//获取收/发货地址信息
		List<MmAddress> list=getAddressList(user.getUserCode());
		for (MmAddress address : list) {
			// The pattern masks the middle four of a 3+4+4 digit run, so 13812345678 shows as
			// 138****5678; a phone with no such run is left unchanged.
			address.setAddressPhoneShow(address.getAddressPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}
		map.addAttribute("addresslist", list);
		
		return getFtlTempPath(request)+"placeOrder";
	}

	/**
	 * Reads the member's addresses through htmlIBaseService; any failure is rethrown as
	 * SupperSysException with the same message, so placeOrder fails.
	 */
	private List<MmAddress> getAddressList(String merberCode){
		try{
			PostParamMap<String, Object> pamp=new PostParamMap<String, Object>("mm.merber.getAddressBymerberCode");
			pamp.putParam("merberCode", merberCode);
			return (List) htmlIBaseService.senReList(pamp, MmAddress.class);
		}catch (Exception e) {
			throw new SupperSysException(e.getMessage());
		}
	}
	
	/**
	 * Queries by both line id and member code, so only this member's line can match; returns the
	 * first match, or null when the id is null or nothing matches.
	 */
	private OcShoppingGoodsReDomain getOwnGoods(Integer shoppingGoodsId,String memberBcode){
		Map<String, Object> mmap=new HashMap<String, Object>();
		mmap.put("shoppingGoodsId", shoppingGoodsId);
		mmap.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingGoodsReDomain> rs=shoppingRepository.queryShoppingGoodsPage(mmap);
		return shoppingGoodsId==null || rs==null || rs.getList()==null || rs.getList().isEmpty() ? null : rs.getList().get(0);
	}
	
	/**
	 * Groups the selected lines by warehouse code into packages, each with summed amount, weight
	 * and money, and rolls those up into cart totals; returns null when no line of this member
	 * matches.
	 */
	private OcShoppingReDomain getOcShopping(Integer[] shoppingGoodsIds,String memberBcode){
		Map<String, Object> mmap=new HashMap<String, Object>();
		mmap.put("shoppingGoodsIds", shoppingGoodsIds);
		mmap.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingGoodsReDomain> rs=shoppingRepository.queryShoppingGoodsPage(mmap);
		
		OcShoppingReDomain ocShopping=new OcShoppingReDomain();
		BigDecimal shoppingCamount = BigDecimal.ZERO;
		BigDecimal shoppingCweight = BigDecimal.ZERO;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		
		if(rs==null || rs.getList() == null || rs.getList().size() == 0)return null;
			
			Map<String,List<OcShoppingGoodsDomain>> packageMap=new HashMap<String, List<OcShoppingGoodsDomain>>();
			Map<String,BigDecimal> packagemountMap=new HashMap<String, BigDecimal>();
			Map<String,BigDecimal> packageweightMap=new HashMap<String, BigDecimal>();
			Map<String,BigDecimal> packagemoneyMap=new HashMap<String, BigDecimal>();
			
			//遍历购物车商品，按仓库分组
			for(OcShoppingGoodsReDomain ocShoppingGoods:rs.getList()){
				//设置商品数量和重量
				ocShoppingGoods.setGoodsNum(ocShoppingGoods.getGoodsCamount());
				// The display number and weight are set from the stored amount and weight, so the
				// preview shows what is saved in the cart.
				ocShoppingGoods.setGoodsWeight(ocShoppingGoods.getGoodsCweight());
				String warsehouseCode = ocShoppingGoods.getWarehouseCode();
				List<OcShoppingGoodsDomain> goodsList=packageMap.get(warsehouseCode);
				BigDecimal mount=packagemountMap.get(warsehouseCode);
				BigDecimal weight=packageweightMap.get(warsehouseCode);
				BigDecimal money=packagemoneyMap.get(warsehouseCode);
				// The first line of a warehouse starts an empty list and zero totals; every line
				// then writes its updated list and sums back into the four maps.
				if(goodsList==null){
					goodsList=new ArrayList<OcShoppingGoodsDomain>();
					mount=new BigDecimal(0);
					weight=new BigDecimal(0);
					money=new BigDecimal(0);
				}
				((List) goodsList).add(ocShoppingGoods);
				mount=mount.add(ocShoppingGoods.getGoodsCamount());
				weight=weight.add(ocShoppingGoods.getGoodsCweight());
				// Lines A (2 × 10.00, weight 4) and B (1 × 5.00, weight 3) in one warehouse give
				// amount 3, weight 7 and money 25.00 for that package.
				money=money.add(ocShoppingGoods.getPricesetNprice().multiply(ocShoppingGoods.getGoodsCamount()));
				packageMap.put(warsehouseCode,goodsList);
				packagemountMap.put(warsehouseCode, mount);
				packageweightMap.put(warsehouseCode, weight);
				packagemoneyMap.put(warsehouseCode, money);
			}
			
			List<OcPackageDomain> packageList=null;
			if(!packageMap.isEmpty()){
				packageList=new ArrayList<OcPackageDomain>();
				// Keys come from a HashMap, so package order is not fixed, and neither is which
				// package comes first for callers using get(0).
				for(String key:packageMap.keySet()){
					OcPackageDomain ocPackage=new OcPackageDomain();
					ocPackage.setShoppingGoodsList(packageMap.get(key));
					// Contract goods are built by writing the package's lines to JSON and reading
					// them back as OcContractGoods.
					ocPackage.setContractGoodsList((List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(packageMap.get(key)),OcContractGoods.class));
					ocPackage.setGoodsMoney(packagemoneyMap.get(key));
					ocPackage.setGoodsWeight(packageweightMap.get(key));
					ocPackage.setGoodsNum(packagemountMap.get(key));
					ocPackage.setMemberBcode(memberBcode);
					// Cart totals are the sums of the package totals, so they equal the sums over
					// all matched lines.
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
			return ocShopping;
	}
}
