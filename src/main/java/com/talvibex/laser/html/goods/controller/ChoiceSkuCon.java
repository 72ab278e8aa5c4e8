/*
 * Serves the web pages and JSON endpoints for picking SKUs from a distribution channel, keeping
 * them in a per-member shopping cart, and turning selected cart lines into an order and payment.
 * Each request reads the logged-in UserSession, whose user code, and in most queries its tenant
 * code, scopes the repository calls. Cart lines are added by addCart, changed or removed by
 * updateGoods and deleteGoods, and read back with computed totals by getShopping. placeOrder and
 * paying.json both pass the chosen line ids to getOcShopping, which groups the lines into
 * per-warehouse packages with quantity, weight and money totals. paying.json then saves a contract
 * from that grouping and either updates the contract's state or requests a payment page URL, which
 * sendContract also does for an existing contract.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsTypeEnum;
import com.talvibex.laser.html.facade.exchange.constant.ShoppingTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.OcContractGoods;
import com.talvibex.laser.html.facade.exchange.domian.store.OcPackage;
import com.talvibex.laser.html.facade.exchange.domian.store.OcShopping;
import com.talvibex.laser.html.facade.exchange.domian.store.RsDisSkuDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.SupperApiException;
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
* 
* @Description: 资源中心
 */
@Controller
@RequestMapping("/web/rs/choicesku")
public class ChoiceSkuCon extends SpringmvcController{

	/**
	 * Source of SKU, category and channel distribution lookups; its queryDisAndSkuPage rows carry
	 * the per-channel prices and maximum order quantity used by addCart and updateGoods.
	 */
	@Autowired
	ResourceRepository resourceRepository;
	/**
	 * Used to look up a saved contract by bill code and tenant, and to change a contract's data
	 * state after checkout.
	 */
	@Autowired
	private ContractRepository contractRepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private SkuRepository skuRepository;
	@Autowired
	private PropertiesRepository propertiesRepository;
	/**
	 * Supplies the member's distribution channels that index offers for selection.
	 */
	@Autowired
	private DispenseChannelRepository dispenseChannelRepository;
	/**
	 * Backing store of the cart: cart headers, cart lines, line quantity updates and deletes, and
	 * the conversion of a grouped cart into a contract.
	 */
	@Autowired
	private ShoppingRepository shoppingRepository;
	@Autowired
	private MmMerberRepository memberRepository;
	
	@Override
	protected String getContext() {
		return "choicesku";
	}

	/**
	 * Builds the SKU selection page: resolves the channels the member may use, picks the requested
	 * or first channel, then loads that channel's category tree and a page of SKUs with their
	 * distribution data.
	 */
	@RequestMapping("index")
	public String getResourceIndex(HttpServletRequest request,ModelMap map,String orderStr,String skuName,String pntreeCode,String channelCode){
		//获取登陆人店铺信息
		UserSession user = getUserSession(request);
		// The channel query is limited to the member, the tenant and records whose dataState is 0.
		Map<String, Object> pmap=new HashMap<String,Object>();
		pmap.put("memberCode", user.getUserPcode());
		pmap.put("tenantCode", user.getTenantCode());
		pmap.put("dataState", 0);
		SupQueryResult<DisChannelDomain> rs=dispenseChannelRepository.getDispenseChannelByMerberCode(pmap);
		// A member with no channel at all cannot use this page, so an exception is thrown rather
		// than an empty page being rendered.
		if(rs==null || rs.getList()==null || rs.getList().size()==0){
			throw new SupperApiException("getResourceIndex", "您没有渠道信息");
		}
		List<DisChannelDomain> channellist=new ArrayList<DisChannelDomain>();
		// Channels whose code equals DisChannelType.Type_ZC are dropped; if that leaves nothing
		// the same error as an empty result is raised.
		for(DisChannelDomain channel:rs.getList()){
			//排除 零册
			if(channel.getChannelCode().equals(DisChannelType.Type_ZC.getCode())){
				continue;
			}
			channellist.add(channel);
		}
		if(channellist.isEmpty()){
			throw new SupperApiException("getResourceIndex", "您没有渠道信息");
		}
		map.addAttribute("channellist", channellist);
		// With no channel in the request, the first remaining channel is used, so the page always
		// shows one channel's goods.
		if (StringUtils.isBlank(channelCode)) {
			channelCode=channellist.get(0).getChannelCode();
		}
		
		// The same parameter map is reused, so it is cleared to keep the channel query's dataState
		// from leaking into the category query.
		pmap.clear();
		pmap.put("channelCode", channelCode);
		pmap.put("memberCode", user.getUserPcode());
		pmap.put("goodsPro", GoodsProEnum.sp.getCode());
		pmap.put("goodsType", GoodsTypeEnum.type0.getCode());
		pmap.put("tenantCode", user.getTenantCode());
		// Loads the category tree for goods of the chosen channel and member; the attribute is
		// only set when rows come back, so the template must handle its absence.
		List<RsResourceGoodsReDomain> list = resourceRepository.queryPntreeBySaleList(pmap);
		if(list!=null && list.size()>0){
			map.addAttribute("pntreeList", list);
		}
		//获取分页参数
		Map<String, Object> postmap = HtmlUtil.buildPageMap(request);
		postmap.put("memberCode", user.getUserPcode());
		// 渠道
		postmap.put("channelCode", channelCode);
		//商品
		postmap.put("goodsPro", GoodsProEnum.sp.getCode());
		postmap.put("goodsType", GoodsTypeEnum.type0.getCode());
		postmap.put("tenantCode", user.getTenantCode());
		postmap.put("order", true);
		// When no sort is given, SKUs are listed by sales volume, highest first.
		if(StringUtils.isBlank(orderStr)){
			postmap.put("orderStr", "rs_sku.goods_salesvolume desc ");
		}
		
		//查询商品配货信息
		SupQueryResult<RsSkuDomain> rssku = resourceRepository.queryDisAndSkuPage(postmap);
		if(rssku !=null && rssku.getList() !=null && rssku.getList().size()>0){
			map.addAttribute("list", rssku.getList());
			map.addAttribute("pageTools", buildPage(rssku.getPageTools(), request));
		}
		// The search inputs are echoed back so the form keeps the user's choices, including the
		// channel that was defaulted above.
		map.addAttribute("orderStr", orderStr);
		map.addAttribute("skuName", skuName);
		map.addAttribute("pntreeCode", pntreeCode);
		map.addAttribute("channelCode", channelCode);
		return getFtlTempPath(request)+"index";
	}
	
	/**
	 * 添加到购物车
	 * @param request
	 * @param skuCode
	 * @return
	 */
	@RequestMapping(value = "addCart.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addCart(HttpServletRequest request,String skuCode,BigDecimal goodsNum,String channelCode,String channelName){
		// Adds one SKU to the member's cart for a channel. Returns an error bean for a blank SKU,
		// unknown goods, missing distribution data or a cart already holding another channel;
		// otherwise the repository's save result is returned.
		if(StringUtils.isBlank(skuCode)){
			return new HtmlJsonReBean("error","请选择加入购物车的商品!");
		}
		UserSession user = getUserSession(request);
		// A missing quantity means one unit.
		if(goodsNum==null){
			goodsNum=BigDecimal.ONE;
		}
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", skuCode);
			map.put("tenantCode", user.getTenantCode());
			// First confirms the SKU exists in the tenant's goods before looking at its
			// distribution data.
			SupQueryResult<RsResourceGoodsReDomain> rs=resourceRepository.queryRsGoodsSku(map);
			if(rs==null || rs.getList()==null || rs.getList().size()==0){
				return new HtmlJsonReBean("error","商品信息有误");
			}
			//查询库存信息
			map.put("channelCode", channelCode);
			map.put("memberCode", user.getUserPcode());
			SupQueryResult<RsSkuDomain> rssku = resourceRepository.queryDisAndSkuPage(map);
			if (rssku==null || rssku.getList()==null || rssku.getList().size()==0 ) {
				return new HtmlJsonReBean("error","配货信息未查询到");
			}
			
			// Cleared and rebuilt to read the member's existing cart of ShoppingTypeEnum.type1.
			map.clear();
			map.put("tenantCode", user.getTenantCode());
			map.put("memberBcode", user.getUserPcode());
			map.put("shoppingType", ShoppingTypeEnum.type1.getCode());
			SupQueryResult<OcShoppingReDomain> shopping=shoppingRepository.queryShoppingPage(map);
			// A cart holds goods from a single channel: if a cart exists and its first entry's
			// channel differs from the requested one, the add is refused.
			if (shopping!=null && shopping.getList()!=null && shopping.getList().size()>0 ) {
				if (!channelCode.equals(shopping.getList().get(0).getChannelCode())) {
					return new HtmlJsonReBean("error","购物车中有其他渠道商品，请先处理完成");
				}
			}
			
			// The first goods row supplies the line's base fields; properties are copied only
			// where non-null, and the fields set afterwards override the copy.
			RsResourceGoodsReDomain rsgoods=rs.getList().get(0);
			OcShoppingGoods goods = new OcShoppingGoods();

			BeanUtils.copyAllPropertysNotNull(goods, rsgoods);
			goods.setGoodsRemark(rsgoods.getGoodsName());
			goods.setGoodsCode(skuCode);
			// The seller code comes from the goods record, while the buyer code and name come from
			// the logged-in user.
			goods.setMemberCode(rsgoods.getMemberCode());
			goods.setMemberBcode(user.getUserPcode());
			goods.setMemberBname(user.getMerberCompname());
		   
			//价格设置 处理
			goods.setPricesetBaseprice(rssku.getList().get(0).getRsDisSku().getPricesetBaseprice());
			goods.setPricesetMakeprice(rssku.getList().get(0).getRsDisSku().getPricesetMakeprice());
			goods.setPricesetNprice(rssku.getList().get(0).getRsDisSku().getPricesetMakeprice());
		   

			// Both the current and the ordered quantity start at the requested amount; getShopping
			// and getOcShopping multiply prices by goodsCamount.
			goods.setGoodsCamount(goodsNum);
			goods.setGoodsNum(goodsNum);
			
			goods.setAppmanageIcode(ServletMain.getAppName());
			
			goods.setChannelCode(channelCode);

			goods.setChannelName(channelName);
			
			goods.setShoppingType(ShoppingTypeEnum.type1.getCode());
			return shoppingRepository.saveOcShoppingGoods(goods);
		} catch (Exception e) {
			throw new SupperSysException(e.getMessage());
		}
	}
	
	/**
	 * 进入查询购物车
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = "cartInfo")
	public String cartInfo(HttpServletRequest request,ModelMap map){
		// Renders the cart page; when getShopping returns null the "ocShopping" attribute is left
		// unset.
		UserSession user = getUserSession(request);
		List<OcShoppingReDomain> list=getShopping(user);
		if(list!=null){
			map.addAttribute("ocShopping", list);
		}
		return getFtlTempPath(request)+"cartInfo";
	}
	
	@RequestMapping(value="cartInfo.json")
	@ResponseBody
	public HtmlJsonReBean cartGoods(HttpServletRequest request,ModelMap map){
		// JSON form of the cart page data; a null list from getShopping is wrapped as is.
		UserSession user = getUserSession(request);
		List<OcShoppingReDomain> list=getShopping(user);
		return new HtmlJsonReBean(list);
	}
	/**
	 * Reads the member's type1 carts and sets each one's goodsMoney from its package lines. The
	 * unit price is the base price, else the make price, else the net price, times goodsCamount;
	 * for example base price null, make price 8 and amount 3 give 24. A cart without packages gets
	 * zero. Returns null when the query gives no list.
	 */
	private List<OcShoppingReDomain>getShopping(UserSession user){
		Map<String, Object> pmap=new HashMap<String,Object>();
		pmap.put("memberBcode", user.getUserPcode());
		pmap.put("shoppingType", ShoppingTypeEnum.type1.getCode());
		SupQueryResult<OcShoppingReDomain> rs=shoppingRepository.queryShoppingPage(pmap);
		if (rs!=null && rs.getList()!=null) {
			for (OcShoppingReDomain oc : rs.getList()) {
				BigDecimal goodsMoney=BigDecimal.ZERO;
				if (oc.getPackageList()!=null) {//包裹信息 
					for (OcPackageDomain p : oc.getPackageList()) {
						for (OcShoppingGoodsDomain g : p.getShoppingGoodsList()) {
							BigDecimal price = g.getPricesetBaseprice() == null ? g.getPricesetMakeprice():g.getPricesetBaseprice();
							if (price == null) {
								price = g.getPricesetNprice();
							}
							goodsMoney = price.multiply(g.getGoodsCamount()).add(goodsMoney);
						}
					}
				}
				oc.setGoodsMoney(goodsMoney);
			}
			return rs.getList();
		}
		return null;
	}
	
	
	
	@RequestMapping(value = "deleteGoods.json")
	@ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request,Integer shoppingGoodsId){
		// The line is deleted only after getOwnShoppingGoods finds it in a query filtered by the
		// current user's code, so a foreign or unknown id gets an error instead.
		UserSession user = getUserSession(request);
		if (getOwnShoppingGoods(shoppingGoodsId, user.getUserPcode()) == null) {
			return new HtmlJsonReBean("error","购物车商品不存在");
		}
		return shoppingRepository.deleteShoppingGoods(shoppingGoodsId);
	}
	
	@RequestMapping(value = "updateGoods.json")
	@ResponseBody
	public HtmlJsonReBean updateGoods(HttpServletRequest request,Integer shoppingGoodsId,String goodsCode,Integer goodsNum,Integer goodWeight,String channelCode){
				//查询库存信息
				UserSession user = getUserSession(request);
				// Changes a cart line's quantity. Reads the SKU's distribution row for the given
				// channel first, because its goodsDnum is the maximum quantity allowed.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("skuCode", goodsCode);
				map.put("tenantCode", user.getTenantCode());
				map.put("channelCode", channelCode);
				map.put("memberCode", user.getUserPcode());
				SupQueryResult<RsSkuDomain> rssku = resourceRepository.queryDisAndSkuPage(map);
				if (rssku==null || rssku.getList()==null || rssku.getList().size()==0 ) {
					return new HtmlJsonReBean("error","未查询到配货信息");
				}
				// The line must belong to the current user and hold the same goods code that was
				// sent, so the limit checked below is the one for the SKU actually in that line.
				OcShoppingGoodsReDomain ownGoods = getOwnShoppingGoods(shoppingGoodsId, user.getUserPcode());
				if (ownGoods == null || goodsCode == null || !goodsCode.equals(ownGoods.getGoodsCode())) {
					return new HtmlJsonReBean("error","购物车商品不存在");
				}
				RsDisSkuDomain disSkuDomain=rssku.getList().get(0).getRsDisSku();
				// A quantity above goodsDnum is refused with the limit in the message; for example
				// 12 against a limit of 10 is rejected, while 10 passes.
				if(new BigDecimal(goodsNum).compareTo(disSkuDomain.getGoodsDnum())>0){
					return new HtmlJsonReBean("error","最大订货量为:"+disSkuDomain.getGoodsDnum());
				}
				// The new quantity is stored with zero passed as the third amount.
				return shoppingRepository.updateShoppingGoodsNum(shoppingGoodsId,new BigDecimal(goodsNum),BigDecimal.ZERO);

	}
	
	
	
	
	/**
	 * 购物车提交订单
	 * 
	 * @param request
	 * @param map
	 * @param shoppingGoodsId
	 * @param checkbox
	 * @return
	 */
	@RequestMapping("placeOrder")
	public String addContract(HttpServletRequest request, ModelMap map,@RequestParam("shoppingGoodsId")ArrayList<Integer> shoppingGoodsId,@RequestParam("checkbox")ArrayList<String> checkbox)
			 {

		// shoppingGoodsId and checkbox are parallel request lists: entry i of checkbox marks
		// whether line i was selected, and "0" means not selected.
		if (shoppingGoodsId == null) {
			throw new SupperSysException("请选择商品信息！");
		}
		// 从后往前删除，避免删除后下标错位
		for (int i = checkbox.size() - 1; i >= 0; i--) {
			if (checkbox.get(i).equals("0")) {
				shoppingGoodsId.remove(i);
			}
		}
		if(shoppingGoodsId.size()==0){
			throw new SupperSysException("请选择商品信息！");
		}
		UserSession user = getUserSession(request);
		Integer[] shoppingGoodsIds = shoppingGoodsId
				.toArray(new Integer[shoppingGoodsId.size()]);
		// getOcShopping only sees lines belonging to the current user; a null result means the
		// lines are gone, for example because the order was already submitted.
		OcShopping ocShopping = getOcShopping(shoppingGoodsIds,user.getUserPcode());
		if(ocShopping == null){
			throw new SupperSysException("购物车数据已不存在或已提交成功，请刷新！");
		}
		map.addAttribute("ocShopping", ocShopping);
		return getFtlTempPath(request)+"placeOrder";
	}
	
	/**
	 * Turns a comma-separated list of cart line ids into a contract and then, based on the user's
	 * order type, either updates the new contract's state or returns a payment page URL. A value
	 * such as "5,7" gives the ids [5,7]; a non-numeric part makes Integer.valueOf throw.
	 */
	@RequestMapping(value = "paying.json")
	@ResponseBody
	public HtmlJsonReBean payforOhter(HttpServletRequest request,HttpServletResponse response,String shoppingGoodsId) {
		BeijiaApi util = new BeijiaApi("yqb");
		// 获取登陆人店铺信息
		UserSession user = getUserSession(request);
		String[] ids=shoppingGoodsId.split(",");
		Integer[] shoppingid=new Integer[ids.length];
		for(int i=0;i<ids.length;i++){
			shoppingid[i]=Integer.valueOf(ids[i]);
		}
		// The selected lines must still be in the user's cart; once saved as a contract they are
		// no longer found, so a null result is reported as a repeat submission.
		OcShopping ocShopping= getOcShopping(shoppingid,user.getUserPcode());
		if (ocShopping == null) {
			return new HtmlJsonReBean("error", "您已提交过，请勿重复提交！");
		}
		OcShoppingDomain ocShoppingDomain=new OcShoppingDomain();
		try {
			// Copies the grouped cart with its packages and totals into the domain object that the
			// contract save takes.
			BeanUtils.copyAllPropertys(ocShoppingDomain, ocShopping);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ocShoppingDomain.setAppmanageIcode(ServletMain.getAppName());
		ocShoppingDomain.setTenantCode(user.getTenantCode());
		// The seller code is taken from the first line of the first package.
		ocShoppingDomain.setMemberCode(ocShopping.getPackageList().get(0).getShoppingGoodsList().get(0).getMemberCode());
		
		// An empty contract bill code means the save failed and nothing further is done.
		String code = shoppingRepository.saveContractByOcShopping(ocShoppingDomain, ContractTypeProEnum.type2.getCode());
		if (StringUtils.isBlank(code)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交订单失败！");
		}
		
		
		// A blank order type or "2" skips payment: the new contract is read back by bill code and
		// tenant and its data state is updated with the values 3 and 0.
		if (StringUtils.isBlank(user.getOrderType())||"2".equals(user.getOrderType())) {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("contractBillcode", code);
			map.put("tenantCode", user.getTenantCode());
			OcContract oc=contractRepository.getContract(map);
			if(oc==null){
				return new HtmlJsonReBean("error","生成订单失败");
			}
			return contractRepository.updateContractDataState(oc.getContractId(),Integer.valueOf(3),Integer.valueOf(0));
		}else{
			// 登陆操作
			LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			login.setTenantCode(this.getTenantCode() + "," + user.getTenantCode());
			login.setUserName(user.getUserName());
			LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse) util.execRequest(login, null);
			if (loging.getSuccess() != true) {
				return new HtmlJsonReBean("error", loging.getMsg());
			}
			
			//支付信息
			BeijiaApi util2 = new BeijiaApi("vshop");
			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
			
				
			rr.setOrderAmount(ocShoppingDomain.getGoodsMoney().toString());
			rr.setPtradeType("03");
			rr.setPartnerCode(ocShoppingDomain.getMemberCode());
			rr.setBusinessOrderno(code);
			rr.setPaymentMemo(ocShoppingDomain.getShoppingRemark());
			rr.setOpuserCode(user.getUserPcode());
			rr.setOpuserName(user.getUserName());
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(user.getTenantCode());
			rr.setMerchantCode(ocShoppingDomain.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			// After payment the browser is sent back to the store's order list under this
			// application's context path.
			rr.setPaymentReturnurl(getRequestservice(request) + request.getContextPath() + "/web/rs/indent/storeList");
			SavePyamentToPteFormResponse ss = (SavePyamentToPteFormResponse) util2.execRequest(rr, null);
			// 返回接口url
			if (ss.getSuccess()) {
				// The returned payment URL already holds a query string, so the token and app id
				// are added with "&".
				return new HtmlJsonReBean(ss.getUrl() + "&tokenkey=" + loging.getTokenkey() + "&appId=yqb");
			}
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ss.getMsg());
		}
	}
	
	
	
	
	
	
	@RequestMapping(value = "sendContract.json")
	@ResponseBody
	public HtmlJsonReBean sendContract(HttpServletRequest request,HttpServletResponse response,String contractBillcode) {

		UserSession user = getUserSession(request);
		
		if(StringUtils.isBlank(contractBillcode)){
			return new HtmlJsonReBean("error","参数为空!");
		}
        BeijiaApi util = new BeijiaApi("yqb");

		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", user.getTenantCode());
		// 获取订单>> 合同信息
		OcContract ocContract = contractRepository.getContract(map);
		if (ocContract == null) {
			return new HtmlJsonReBean("error","订单不存在！");
		}

		
		try {
			// 登陆操作
			LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
			login.setBrowType("WEB");
			// Logs in with the same combined tenant code as paying.json so the returned token fits
			// the payment page URL.
			login.setTenantCode(this.getTenantCode() + "," + user.getTenantCode());
			login.setUserName(user.getUserName());

			LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse) util.execRequest(login,null);
			if (loging.getSuccess() != true) {
				return new HtmlJsonReBean("error",loging.getMsg());
			}
			BeijiaApi util2 = new BeijiaApi("vshop");
			
			String reback_url =  getRequestservice(request) + request.getContextPath() + "/web/rs/indent/storeList" ;
			// 封装数据
			SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();

			// Here the buyer code and name on the payment form come from the contract, not from
			// the session.
			rr.setOrderAmount(ocContract.getContractMoney().toString());
			rr.setPtradeType("03");
			rr.setPartnerCode(ocContract.getMemberCode());
			rr.setBusinessOrderno(ocContract.getContractBillcode());
			rr.setPaymentMemo(ocContract.getContractRemark());
			rr.setPaymentReturnurl(reback_url);
			rr.setOpuserCode(ocContract.getMemberBcode());
			rr.setPtradpdeCode("PAYMENT");
			rr.setTenantCode(ocContract.getTenantCode());
			rr.setMerchantCode(ocContract.getMemberCode());
			rr.setFchannelPmodeCode("WEB");
			rr.setOpuserName(ocContract.getMemberBname());
			SavePyamentToPteFormResponse rs = (SavePyamentToPteFormResponse) util2.execRequest(rr, null);
			if (!rs.getSuccess()){
				return new HtmlJsonReBean("error",rs.getMsg());
			}
			return new HtmlJsonReBean(rs.getUrl() + "&tokenkey=" + loging.getTokenkey() + "&appId=yqb");
		} catch (Exception e) {
			return new HtmlJsonReBean("error", e.getMessage());
		}

		
	}
	
	/**
	 * Returns the cart line with the given id only if the line query filtered by the buyer code
	 * returns it; a null id, a blank code or an empty result gives null. updateGoods and
	 * deleteGoods use it as their ownership check.
	 */
	private OcShoppingGoodsReDomain getOwnShoppingGoods(Integer shoppingGoodsId, String memberBcode) {
		if (shoppingGoodsId == null || StringUtils.isBlank(memberBcode)) {
			return null;
		}
		Map<String, Object> mmap = new HashMap<String, Object>();
		mmap.put("shoppingGoodsIds", new Integer[] { shoppingGoodsId });
		mmap.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingGoodsReDomain> rs = (SupQueryResult<OcShoppingGoodsReDomain>) shoppingRepository
				.queryShoppingGoodsPage(mmap);
		if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
			return null;
		}
		return rs.getList().get(0);
	}

	/**
	 * 在 购物车信息中 获取合同信息
	 * @param shoppingGoodsIds
	 * @param memberBcode
	 * @return
	 */
	private OcShopping getOcShopping(Integer[] shoppingGoodsIds,
			String memberBcode) {
		// Builds an OcShopping from the chosen cart lines of one buyer, grouping lines by
		// warehouse code into packages, or returns null when the lines or their cart header are
		// not found.
		Map<String, Object> mmap = new HashMap<String, Object>();
		mmap.put("shoppingGoodsIds", shoppingGoodsIds);
		mmap.put("memberBcode", memberBcode);
		//通过商品ids 去查询商品信息
		SupQueryResult<OcShoppingGoodsReDomain> rs = (SupQueryResult<OcShoppingGoodsReDomain>) shoppingRepository
				.queryShoppingGoodsPage(mmap);
		OcShopping ocShopping = new OcShopping();
		BigDecimal shoppingCamount = BigDecimal.ZERO;
		BigDecimal shoppingCweight = BigDecimal.ZERO;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		String shoppingRemark = "";
		// No matching lines, such as ids already submitted or owned by someone else, means there
		// is nothing to order.
		if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
			return null;
		}
		// The four maps share the warehouse code as key and hold, per warehouse, its lines and
		// running quantity, weight and money; a HashMap also accepts a null code, so lines without
		// a warehouse form one package.
		Map<String, List<OcShoppingGoodsReDomain>> packageMap = new HashMap<String, List<OcShoppingGoodsReDomain>>();
		Map<String, BigDecimal> packagemountMap = new HashMap<String, BigDecimal>();
		Map<String, BigDecimal> packageweightMap = new HashMap<String, BigDecimal>();
		Map<String, BigDecimal> packagemoneyMap = new HashMap<String, BigDecimal>();
		// 包装 梳理好明细

		for (OcShoppingGoodsReDomain ocShoppingGoods : rs.getList()) {
			// Copies the current amount and weight into goodsNum and goodsWeight so the contract
			// goods built from these lines carry them.
			ocShoppingGoods.setGoodsNum(ocShoppingGoods.getGoodsCamount());// 数量
			ocShoppingGoods.setGoodsWeight(ocShoppingGoods.getGoodsCweight());// 重量
			shoppingRemark += ocShoppingGoods.getGoodsName(); // 备注
			String warsehouseCode = ocShoppingGoods.getWarehouseCode();// 获取仓库code
			List<OcShoppingGoodsReDomain> goodsList = packageMap
					.get(warsehouseCode);
			BigDecimal mount = packagemountMap.get(warsehouseCode);
			BigDecimal weight = packageweightMap.get(warsehouseCode);
			BigDecimal money = packagemoneyMap.get(warsehouseCode);
			// The first line seen for a warehouse starts its list and its totals at zero.
			if (goodsList == null) {
				goodsList = new ArrayList<OcShoppingGoodsReDomain>();
				mount = new BigDecimal(0);
				weight = new BigDecimal(0);
				money = new BigDecimal(0);
			}
			goodsList.add(ocShoppingGoods);// 同一仓库添加商品
			mount = mount.add(ocShoppingGoods.getGoodsCamount());// 统计仓库中商品数量
			// A line without a weight adds nothing to the warehouse weight.
			if (ocShoppingGoods.getGoodsCweight() != null) {
				weight = weight.add(ocShoppingGoods.getGoodsCweight());// 统计仓库中商品重量
			}
			// Price fallback matches getShopping: base price, else make price, else net price. Two
			// lines in one warehouse, one with make price 10 and amount 2 and one with base price
			// 5 and amount 1, give money 25 and quantity 3.
			BigDecimal price = ocShoppingGoods.getPricesetBaseprice() == null ? ocShoppingGoods.getPricesetMakeprice() : ocShoppingGoods.getPricesetBaseprice();
			if (price == null) {
				price = ocShoppingGoods.getPricesetNprice();
			}
			money = money.add(price.multiply(
					ocShoppingGoods.getGoodsCamount()));// 统计仓库中商品金额
			packageMap.put(warsehouseCode, goodsList);
			packagemountMap.put(warsehouseCode, mount);
			packageweightMap.put(warsehouseCode, weight);
			packagemoneyMap.put(warsehouseCode, money);
		}
		// 订单包装
		List<OcPackage> packageList = null;
		if (!packageMap.isEmpty()) {
			packageList = new ArrayList<OcPackage>();
			// Each warehouse becomes one package; HashMap key order is unspecified, so package
			// order can differ between calls.
			for (String key : packageMap.keySet()) {
				OcPackage ocPackage = new OcPackage();
				ocPackage.setShoppingGoodsList(packageMap.get(key));
				// 同一个仓库商品为1个包装
				ocPackage.setContractGoodsList((List) JsonUtil.buildNormalBinder()
						.getJsonToList(
								JsonUtil.buildNormalBinder().toJson(
										packageMap.get(key)),
								OcContractGoods.class));
				ocPackage.setGoodsMoney(packagemoneyMap.get(key));
				ocPackage.setGoodsWeight(packageweightMap.get(key));
				ocPackage.setGoodsNum(packagemountMap.get(key));
				ocPackage.setMemberBcode(memberBcode);
				// The cart totals are the sums of the package totals.
				shoppingCamount = shoppingCamount
						.add(packagemountMap.get(key));
				shoppingCweight = shoppingCweight
						.add(packageweightMap.get(key));
				goodsMoney = goodsMoney.add(packagemoneyMap.get(key));
				packageList.add(ocPackage);
			}
		}
		// The remark is the concatenated goods names, cut to at most 30 characters and then
		// trimmed.
		ocShopping
				.setShoppingRemark(shoppingRemark.length() > 30 ? shoppingRemark
						.substring(0, 30).trim() : shoppingRemark.trim());
		ocShopping.setPackageList(packageList);
		ocShopping.setShoppingCamount(shoppingCamount);
		ocShopping.setShoppingCweight(shoppingCweight);
		ocShopping.setGoodsMoney(goodsMoney);
		ocShopping.setMemberBcode(memberBcode);
		Map<String, Object> map = new HashMap<String, Object>();
		// The header is looked up through the first line's cart code and tenant, so all chosen
		// lines are taken to belong to that one cart.
		map.put("shoppingCode", rs.getList().get(0).getShoppingCode());
		map.put("tenantCode", rs.getList().get(0).getTenantCode());
		SupQueryResult<OcShoppingReDomain> rsshopping = shoppingRepository
				.queryShoppingPage(map);
		if (rsshopping == null || rsshopping.getList() == null
				|| rsshopping.getList().size() == 0) {
			return null;
		}
		// Buyer, seller and channel fields are taken from the cart header, replacing the buyer
		// code set from the argument above.
		ocShopping.setMemberBcode(rsshopping.getList().get(0).getMemberBcode());
		ocShopping.setMemberCode(rsshopping.getList().get(0).getMemberCode());
		ocShopping.setMemberBname(rsshopping.getList().get(0).getMemberBname());
		ocShopping.setMemberName(rsshopping.getList().get(0).getMemberName());
		ocShopping.setChannelCode(rsshopping.getList().get(0).getChannelCode());
		ocShopping.setChannelName(rsshopping.getList().get(0).getChannelName());
		return ocShopping;

	
	}

}
