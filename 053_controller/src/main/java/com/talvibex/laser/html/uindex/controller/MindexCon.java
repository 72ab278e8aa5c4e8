/*
 * Serves a site's main pages under /web/mi/mindex: the home page, search results, goods detail and
 * finance pages, plus JSON endpoints for the classification tree, the public menu, and adding and
 * removing shopping-cart items. Page handlers fill the ModelMap from several repositories and
 * return getFtlTempPath(request) plus a fixed template name. JSON handlers wrap their data or
 * error message in HtmlJsonReBean. The injected repositories are shared by all requests, and index
 * calls the private querySkuPage helper to attach a goods picture path to each SKU.
 */
package com.talvibex.laser.html.uindex.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.DoclistBean;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.esclient.repository.SearchRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.uindex.bean.CmsDoclist;
import com.talvibex.laser.html.uindex.bean.RsResourceGoods;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * @desc HTM5 主页面
 *
 */
@Controller
@RequestMapping("/web/mi/mindex")
@Layout(frameName = "indexapplication")
public class MindexCon extends SpringmvcController {
	@Autowired
	private AuthService authService;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private ResourceRepository resourceRepository;
	@Autowired
	private CmsRepository cmsRepository;
	/**
	 * Because this field has the same name as its type, Java resolves every
	 * ShoppingRepository.xxx(...) call below to this injected instance, not to a static method.
	 */
	@Autowired
	private ShoppingRepository ShoppingRepository;
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private SearchRepository searchRepository;
	@Autowired
	private SkuRepository skuRepository;
	
	/**
	 * Passed to queryAdvertisePage to choose which advertisements index shows.
	 */
	public static final String Advertiseplace = "100003"; //首页广告位ID
	/**
	 * Passed as the second argument of getClassify; the first argument is always null here.
	 */
	public static final String pntreeType = "1";
	@Override
	@Autowired
	protected String getContext() {
		// Overrides the base controller's context name with the fixed value "mindex".
		return "mindex";
	}
	
	@RequestMapping(value = "getClassify.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getClassify(HttpServletRequest request) {
		return new HtmlJsonReBean(baseRepository.getClassify(null, pntreeType));
	}
	
	@RequestMapping(value = "getPubmenu.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getPubmenu(HttpServletRequest request) {
		// Names the remote query to call; the filters in param are serialized to JSON under the
		// key "map" before sending.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("up.permis.queryUpMenu");
		Map<String, Object> param = new ConcurrentHashMap<String, Object>();
		param.put("appmanageIcode", ServletMain.getAppName());
		param.put("menuShow", 0);
		param.put("menuType","0");
		// Only menus of the current application with menuShow 0, menuType "0" and parent code "-1"
		// are requested.
		param.put("menuParentCode","-1");
		pmap.putParamToJson("map",param);
		// senReList returns an untyped list, so the raw cast is what makes it a List<MenuBean>.
		List<MenuBean> menuList = (List) htmlIBaseService.senReList(pmap, MenuBean.class);
		return new HtmlJsonReBean(menuList);
	}
	
	
	@RequestMapping("index")
	public String index(HttpServletRequest request,HttpServletResponse response, ModelMap mmap) {
		// The tenant code comes from configuration here, while querySkuPage derives its own from
		// the request URL, so the SKU list may use a different tenant than the other home-page
		// blocks.
		String tenantCode = ResourceUtil.getOut("laser","","tenantCode");
		
		// First five SKUs; the value is null when no SKU matches.
		mmap.put("skuList", querySkuPage(request,response,0, 5));
		
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("startRow", 0);
		map.put("rows", 8);
		// The first 8 goods with dataOpbillstate 2 whose goods property is either the gy or the qg
		// code.
		map.put("dataOpbillstate", 2);
		ArrayList<String> list = new ArrayList<String>(); 
		list.add(GoodsProEnum.gy.getCode());
		list.add(GoodsProEnum.qg.getCode());
		map.put("goodsPros", list);
		map.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> gqgood = resourceRepository.loadDomain(tenantCode,"",map);
		// Each block adds its attribute only when the query returned a result, so the template
		// must handle a missing attribute.
		if(null != gqgood){
			mmap.addAttribute("gqgood", gqgood.getList());
		}
		//推荐会员企业
		map.clear();
		map.put("merberType", "2");
		map.put("startRow", 0);
		map.put("rows", 8);
		map.put("tenantCode", tenantCode);
		map.put("order", true);
		SupQueryResult<MmMerber> comp = userRepository.getMerberPage(map);
		if(null != comp){
			mmap.addAttribute("comp", comp.getList());
		}
		
		//查询广告
		SupQueryResult<CmsAdvertise> advertise = cmsRepository.queryAdvertisePage(Advertiseplace);
		if(null != advertise){
			mmap.addAttribute("advertise", advertise.getList());
		}
		
		//获取公告
		map.clear();
		map.put("startRow", 0);
		map.put("rows", 10);
		map.put("order", true);
		map.put("menuCode", "01000296");
		map.put("appmanageIcode", ServletMain.getAppName());
		map.put("dataOpbillstate", 1);
		SupQueryResult<DoclistBean> notice = cmsRepository.queryDoclistPage(map);
		if(null != notice){
			mmap.addAttribute("notice", notice.getList());
		}
		return getFtlTempPath(request) + "index";
	}

	/**
	 * Returns null when the query fails or finds nothing; otherwise the same SKU list, with a
	 * picture path added to each entry.
	 */
	private List<RsSkuReDomain>  querySkuPage(HttpServletRequest request,HttpServletResponse response, Integer startRow, Integer rows) {
		String tenantCode = getTenantCodeByURL(request,response);
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("startRow", startRow);
		map.put("rows", rows);
		map.put("dataState", 2);
		map.put("order", true);
		// Rows with no sort_no go last; the rest are ordered by SORT_NO, then by SKU_HDATE newest
		// first.
		map.put("orderStr", " case when sort_no is null then 1 else 0 end asc ,SORT_NO,SKU_HDATE desc");
		map.put("tenantCode", tenantCode);
		List<String> saleChannelList = new ArrayList<>();
		saleChannelList.add("0");
		saleChannelList.add("1");
		map.put("saleChannelList", saleChannelList);
		SupQueryResult<RsSkuReDomain> queryResult = skuRepository.querySkuPage(map);
		if (queryResult == null) return null;
		List<RsSkuReDomain> list = queryResult.getList();
		if (list == null || list.isEmpty()) 
			return null;
		else {
			// Goods codes are collected for one batched lookup instead of one query per SKU;
			// repeated codes are added again.
			List<String> goodsCodeList = new ArrayList<>();
			for (RsSkuReDomain rsSkuReDomain : list) {
				String goodsCode = rsSkuReDomain.getGoodsCode();
				goodsCodeList.add(goodsCode);
			}
			Map<String, String> picMap = new HashMap<>();
			List<RsResourceGoodsReDomain> goodsList = resourceRepository.queryResourceGoodsByCodes(goodsCodeList, tenantCode);
			// When no goods are found the SKUs are returned without picture paths.
			if (goodsList == null || goodsList.isEmpty()) return list;
			else {
				for (RsResourceGoodsReDomain rsResourceGoodsReDomain : goodsList) {
					// If two goods share a code, the later one's picture path wins.
					picMap.put(rsResourceGoodsReDomain.getGoodsCode(), rsResourceGoodsReDomain.getDataPicpath());
				}
				for (RsSkuReDomain rsSkuReDomain : list) {
					// SKUs share the picture of their goods; e.g. SKUs A1 and A2 of goods G1 both
					// get G1's path, and a SKU whose goods was not found gets null.
					rsSkuReDomain.setDataPicPath((String)picMap.get(rsSkuReDomain.getGoodsCode()));
				}
				
			}
			return list;
		}
		
		
	}
	/**
	 * 搜索
	 * @param request
	 * @param mmap
	 * @param searchParam
	 * @param type
	 * @return
	 */
	@RequestMapping("tosearch")
	public String tosearch(HttpServletRequest request,ModelMap mmap,String searchParam,String type) {
		// Parameters arrive URL-encoded; if decoding throws, the exception is swallowed and the
		// value keeps its undecoded form.
		try {
			if(StringUtils.isNotBlank(searchParam)){
				searchParam = URLDecoder.decode(searchParam,"UTF-8");
			}
			if(StringUtils.isNotBlank(type)){
				type = URLDecoder.decode(type,"UTF-8");
			}
		} catch (Exception e) {
		}
		
		Map<String,Object> result = searchRepository.tosearch(searchParam,"0",null);
		// With no search result the page shows only the search term.
		if(null == result){
			mmap.addAttribute("searchParam", searchParam);
			return getFtlTempPath(request) + "search_result";
		}
		// The "Goods" entry is turned back into JSON and rebound as a map from a count string to a
		// list of goods.
		Map<String,List<RsResourceGoods>> resMap = (Map)JsonUtil.buildNormalBinder().getJsonToMapByList(JsonUtil.buildNormalBinder().toJson(result.get("Goods")), String.class, RsResourceGoods.class);
		if(null != resMap){
			// The key is used as the hit count: {"12": [...]} sets resourceCount "12" and
			// resourcelist, while {"0": []} sets only resourceCount "0". If there are several
			// keys, the last one iterated wins.
			for (Object key : resMap.keySet()) {
				List<RsResourceGoods> resourcelist =  resMap.get(key);
				mmap.addAttribute("resourceCount", key);
				if(!key.equals("0"))
					mmap.addAttribute("resourcelist", resourcelist);
			}
		}else
			mmap.addAttribute("resourceCount", "0");
		// Demand, Merber and Doc entries follow the same count-key pattern, each defaulting its
		// count to "0" when its map is null.
		Map<String,List<RsResourceGoods>> demandMap = (Map)JsonUtil.buildNormalBinder().getJsonToMapByList(JsonUtil.buildNormalBinder().toJson(result.get("Demand")), String.class, RsResourceGoods.class);
		if(null != demandMap){
			for (Object key : demandMap.keySet()) {
				List<RsResourceGoods> demandlist =  demandMap.get(key);
				mmap.addAttribute("demandCount", key);
				if(!key.equals("0"))
					mmap.addAttribute("demandlist", demandlist);
			}
		}else
			mmap.addAttribute("demandCount", "0");
		Map<String,List<MmMerber>> merberMap = (Map)JsonUtil.buildNormalBinder().getJsonToMapByList(JsonUtil.buildNormalBinder().toJson(result.get("Merber")), String.class, MmMerber.class);
		if(null != merberMap){
			for (Object key : merberMap.keySet()) {
				List<MmMerber> merberlist =  merberMap.get(key);
				mmap.addAttribute("merberCount", key);
				if(!key.equals("0"))
					mmap.addAttribute("merberlist", merberlist);
			}
		}else
			mmap.addAttribute("merberCount", "0");
		Map<String,List<CmsDoclist>> DocMap = (Map)JsonUtil.buildNormalBinder().getJsonToMapByList(JsonUtil.buildNormalBinder().toJson(result.get("Doc")), String.class, CmsDoclist.class);
		if(null != DocMap){
			for (Object key : DocMap.keySet()) {
				List<CmsDoclist> doclist =  DocMap.get(key);
				mmap.addAttribute("docCount", key);
				if(!key.equals("0"))
					mmap.addAttribute("doclist", doclist);
			}
		}else
			mmap.addAttribute("docCount", "0");
		mmap.addAttribute("searchParam", searchParam);
		return getFtlTempPath(request) + "search_result";
	}
	@RequestMapping("detil")
	public String detil(HttpServletRequest request,ModelMap mmap,String goodsCode) {
		// The goods is looked up by request tenant and code, and put into the model even if it is
		// null.
		RsResourceGoodsReDomain rs = resourceRepository.getResourceGoodsByCode(getTenantCode(request), goodsCode);
		mmap.addAttribute("rs", rs);
		return getFtlTempPath(request) + "detil";
	}
	@RequestMapping(value = "addCart.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addCart(HttpServletRequest request,String goodsCode, BigDecimal goodsNum) {
		if (StringUtils.isBlank(goodsCode)){
			return new HtmlJsonReBean("error","请选择加入购物车的商品!");
		}
		if(goodsNum == null){
			// A missing quantity defaults to one unit.
			goodsNum = BigDecimal.ONE;
		}
		// Zero and negative quantities are rejected.
		if(goodsNum.compareTo(BigDecimal.ZERO) <= 0){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入正确的商品数量！");
		}
		try {
			RsResourceGoodsReDomain rsgoods = resourceRepository.getResourceGoodsByCode(getTenantCode(request),goodsCode);
			if(rsgoods.getGoodsSupplynum() == null){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
			}
			// compareTo == -1 means stock is below the request, so supply 5 allows 5 but rejects
			// 6.
			if(rsgoods.getGoodsSupplynum().compareTo(goodsNum) == -1){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数量不足！");
			}
			UserSession user = getUserSession(request);
			// A buyer cannot add goods whose member code equals their own user pcode.
			if(rsgoods.getMemberCode().equals(user.getUserPcode())){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己的商品！");
			}
			OcShoppingGoods goods = new OcShoppingGoods();
			// The explicit setters below run after the bulk property copy, so their values take
			// precedence.
			BeanUtils.copyAllPropertysNotNull(goods, rsgoods); 
			goods.setGoodsRemark(rsgoods.getGoodsName()); 
			goods.setGoodsCode(goodsCode);
			goods.setMemberCode(rsgoods.getMemberCode());
			// memberBcode records the buyer, while memberCode stays the seller.
			goods.setMemberBcode(getUserSession(request).getUserPcode());
			goods.setPricesetNprice(rsgoods.getPricesetNprice());
			goods.setGoodsCamount(goodsNum);
			// Weight is unit weight times quantity, e.g. 2.5 × 4 = 10.0.
			goods.setGoodsCweight(rsgoods.getGoodsOneweight().multiply(goodsNum));
			goods.setAppmanageIcode(ServletMain.getAppName());
			goods.setTenantCode(getTenantCode(request));
			return ShoppingRepository.saveOcShoppingGoods(goods); 
		} catch (Exception e) {
			// Any failure in the lookup or save is rethrown as SupperSysException, keeping only
			// the message.
			throw new SupperSysException(e.getMessage());
		}
				
	}
	
	@RequestMapping("deleteGoods.json")
	@ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request,Integer shoppingGoodsId) {
		UserSession user = getUserSession(request);
		// A missing session, user code or item id gets the same "cart data no longer exists" reply
		// as an item that is not found.
		if (user == null || shoppingGoodsId == null || StringUtils.isBlank(user.getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Searching by both item id and buyer code means the delete proceeds only for an item in
		// the current user's cart.
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("memberBcode", user.getUserPcode());
		SupQueryResult<OcShoppingGoodsReDomain> rs = ShoppingRepository.queryShoppingGoodsPage(map);
		if (rs == null || rs.getList() == null || rs.getList().isEmpty()) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		return ShoppingRepository.deleteShoppingGoods(shoppingGoodsId);
	}
	
	@RequestMapping("financeIndex")
	public String financeIndex(HttpServletRequest request,ModelMap mmap){
		// Returns the finance template without adding model data.
		return getFtlTempPath(request) + "finance";
	}
	

}
