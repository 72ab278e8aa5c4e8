/*
 * Serves inventory pages and stock updates for the distribution channels assigned to the session
 * user. Each page handler first looks up the user's channels through dispenseChannelRepository and
 * throws SupperApiException if there are none. It picks the first channel when none is requested,
 * then pages goods or stock-sku records filtered by channel, member and tenant. setParamModel
 * copies request parameters into the model so query fields re-render. updateStore checks that the
 * channel belongs to the user, then posts one sku quantity with operation type 101 or 201,
 * returning error beans instead of throwing.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.domian.store.RsStoreSku;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.StoreGoodsRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 库存管理
 */
@Controller
@RequestMapping("/web/rs/inventory")
public class InventoryCon  extends SpringmvcController {
	
	@Autowired 
	DispenseChannelRepository dispenseChannelRepository;
	
	@Autowired 
	ResourceRepository repository;
	@Autowired 
	StoreGoodsRepository storeGoodsRepository;
	@Autowired
	private BaseRepository baseRepository;
	
	
	@Autowired
	protected String getContext() {
		return "inventory";
	}
	/**
	 * 管理库存入口
	 * @param request
	 * @param mmap
	 * @param channelCode
	 * @return
	 */
	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap mmap, String channelCode, String memberCode){
		
		// Fills the model as a side effect and throws SupperApiException when no channel is found
		// or the requested one is not assigned.
		getRsgoodsPage(request, mmap, channelCode, memberCode); 
		return this.getFtlTempPath(request) + "index";
	}
	
	private void getRsgoodsPage(HttpServletRequest request, ModelMap mmap,
			String channelCode, String memberCode) {
		UserSession user = getUserSession(request);
		List<DisChannelDomain> list = queryChannel(user);
		if(list==null || list.size()==0){
			throw new SupperApiException("index", "当前用户没有分配渠道");
		}
		// With no channelCode, the first channel and its member code are used, replacing any
		// memberCode that was passed.
		if(StringUtils.isEmpty(channelCode)){
			channelCode = list.get(0).getChannelCode();
			memberCode = list.get(0).getMemberCode();
		}else{
			// A given channelCode must match a channel; a blank memberCode matches any entry and
			// takes that entry's member code. For example, with (C1,M1) and (C1,M2), channelCode
			// C1 alone resolves to M1, and C1 with M2 selects the second entry.
			boolean found = false;
			for(DisChannelDomain d : list){
				if(channelCode.equals(d.getChannelCode()) && (StringUtils.isEmpty(memberCode) || memberCode.equals(d.getMemberCode()))){
					memberCode = d.getMemberCode();
					found = true;
					break;
				}
			}
			if(!found){
				throw new SupperApiException("index", "没有该渠道信息");
			}
		}
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		param.put("memberCode", memberCode);
		param.put("channelCode", channelCode);
		param.put("tenantCode", user.getTenantCode());
		param.put("children", true); //规格 信息多
		param.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> resource = repository.loadDomain(param);
		// pageTools is added whenever a result exists, even if its list is null; resource is added
		// only when the list is present.
		if( resource!=null && resource.getList()!=null ) {
			mmap.addAttribute("resource", resource.getList());
		}
		if(resource!=null){
			mmap.addAttribute("pageTools", buildPage(resource.getPageTools(), request));
		}
		mmap.addAttribute("disChannel", list);
		mmap.addAttribute("channelCode", channelCode);
		mmap.addAttribute("memberCode", memberCode);
		// Runs after the attributes above, so a request parameter such as channelCode or
		// memberCode replaces the resolved value with its raw first value.
		setParamModel(request, mmap);
	}
	/**
	 * 我的仓库
	 * @param request
	 * @param mmap
	 * @param channelCode
	 * @return 
	 */
	@RequestMapping("storeManager")
	public String goodsList(HttpServletRequest request, ModelMap mmap,
			String channelCode) {
		UserSession user = getUserSession(request);
		// Looks up channels by member and tenant only, unlike queryChannel, which also filters by
		// merchant code and sorts.
		SupQueryResult<DisChannelDomain> rs = queryChannelByMemberCode(user);
		if(rs==null ||rs.getList()==null || rs.getList().size()==0){
			throw new SupperApiException("index", "当前用户没有分配渠道");
		}
		if(StringUtils.isEmpty(channelCode)){
			channelCode = rs.getList().get(0).getChannelCode();
		}
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		// The member filter is always the session user, not a channel's member code.
		param.put("memberCode", user.getUserPcode());
		param.put("channelCode", channelCode);
		param.put("tenantCode", user.getTenantCode());
		param.put("children", true); //规格 信息多
		param.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> resource = repository.loadDomain(param);
		if( resource!=null && resource.getList()!=null ) {
			mmap.addAttribute("resource", resource.getList());
		}
		if(resource!=null){
			mmap.addAttribute("pageTools", buildPage(resource.getPageTools(), request));
		}
		mmap.addAttribute("disChannel", rs.getList());
		mmap.addAttribute("channelCode", channelCode);
		// Runs before the category attributes, so those keys are not replaced by request
		// parameters.
		setParamModel(request, mmap);
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request),null);
		mmap.addAttribute("pntreeList", pntreeList);
		mmap.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
		return this.getFtlTempPath(request) + "storeManager";
	}
	
	/**
	 * 更新库存
	 * @param request
	 * @param skuCode
	 * @param goodsNum
	 * @param storeGoodsBtype 操作类型，101 或 201
	 * @return
	 */
	@RequestMapping("skuStoreupdate.json")
	@ResponseBody
	public HtmlJsonReBean updateStore(HttpServletRequest request,String channelCode,
			String skuCode,BigDecimal goodsNum,String storeGoodsBtype){
		// All four inputs are required; goodsNum binds as a BigDecimal, and a null means it was
		// missing.
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(skuCode) || goodsNum==null || StringUtils.isBlank(storeGoodsBtype) ){
			return new HtmlJsonReBean("error","参数为空");
		}
		UserSession user = getUserSession(request);
		Map<String, Object> map = new HashMap<>();
		map.put("memberCode", user.getUserPcode());
		map.put("channelCode", channelCode);
		map.put("tenantCode", user.getTenantCode());
		// Confirms the channel is assigned to this user and tenant; the first match supplies the
		// channel name.
		SupQueryResult<DisChannelDomain> rs = dispenseChannelRepository.getDispenseChannelByMerberCode(map);
		if(rs==null || rs.getList()==null || rs.getList().size()==0 ){
			return new HtmlJsonReBean("error","没有该渠道信息");
		}
		// The repository takes parallel lists of sku codes and quantities, so single-element lists
		// post one sku.
		List<String> skuCodes = new ArrayList<>();
		skuCodes.add(skuCode);
		List<BigDecimal> goodsNums = new ArrayList<>();
		goodsNums.add(goodsNum);
		// For 101, the user and channel fill the first group of four arguments and the second
		// group is null; 201 fills the second group instead. Any other type is rejected.
		if("101".equals(storeGoodsBtype)){
			return repository.updateSkuStockRecord(skuCodes, goodsNums, storeGoodsBtype, user.getUserPcode(), user.getMerberCompname(), channelCode
					, rs.getList().get(0).getChannelName(), null, null, null, null
					, user.getTenantCode());	
		}else if("201".equals(storeGoodsBtype)){
			return repository.updateSkuStockRecord(skuCodes, goodsNums, storeGoodsBtype, null, null,null, null, user.getUserPcode(),
					user.getMerberCompname(), channelCode, rs.getList().get(0).getChannelName(),user.getTenantCode());	
		}else{
			return new HtmlJsonReBean("error","无效操作");
		}
		
	}
	/**
	 * 分销商品库存记录
	 * @param request
	 * @param mmap
	 * @param channelCode
	 * @return 
	 */
	@RequestMapping("getStockRecord")
	public String getStockRecord(HttpServletRequest request, ModelMap mmap,
			String channelCode,String memberBcode) {
		UserSession user = getUserSession(request);
		// Uses the same channel lookup as the index page and fails the page when it is empty.
		List<DisChannelDomain> list = queryChannel(user);
		if(list==null || list.size()==0){
			throw new SupperApiException("getStockRecord", "没有渠道信息");
		}
		mmap.addAttribute("disChannel", list);
		Map<String, Object> map1 = HtmlUtil.buildPageMap(request);
		// Only when channelCode is blank are the channel and member filters set explicitly from
		// the first channel; otherwise map1 has only what buildPageMap took from the request.
		if(StringUtils.isBlank(channelCode)){
			channelCode = list.get(0).getChannelCode();
			memberBcode = list.get(0).getMemberCode();
			map1.put("channelCode", list.get(0).getChannelCode());
			map1.put("memberBcode", list.get(0).getMemberCode());
		}
		map1.put("dataState", 0);
		map1.put("order", true);
		SupQueryResult<RsStoreSku>	rsStoreSku=storeGoodsRepository.queryStorePage(map1);
		// storeList and pageTools are set only for a non-empty result.
		if (rsStoreSku != null && rsStoreSku.getList() != null && rsStoreSku.getList().size()>0) {
		 	mmap.addAttribute("storeList", rsStoreSku.getList());
			mmap.addAttribute("pageTools", buildPage(rsStoreSku.getPageTools(), request));
		 }
		List<BsPntree> pntreeList = baseRepository.getClassify(getTenantCode(request),null);
        mmap.addAttribute("pntreeList", pntreeList);
        mmap.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
        // Maps each second-level category code to its name for display; top-level nodes are left
        // out, and a repeated code keeps the last name.
        Map<String , String> bsmap =new HashMap<String , String>();
        for(BsPntree p:pntreeList){
        	List<BsPntree> childlist = p.getChildren();
        	if(childlist!=null){
        		for(BsPntree cp:childlist){
        			bsmap.put(cp.getPntreeCode(), cp.getPntreeName());
        		}
        	}
        	
        }
        mmap.addAttribute("bsmap", bsmap);
		// Runs before channelCode and memberBcode are set, so the resolved values win over request
		// parameters here, the reverse of the index page.
		setParamModel(request, mmap);
		mmap.addAttribute("channelCode", channelCode);
		mmap.addAttribute("memberBcode", memberBcode);
		return this.getFtlTempPath(request) + "stockRecord";
	}
	
	private List<DisChannelDomain> queryChannel(UserSession user){
		Map<String, Object> map = new HashMap<>();
		// The user code is used as both merchant and member code, and the result is an unpaged
		// list.
		map.put("merchantCode", user.getUserPcode());
		map.put("memberCode", user.getUserPcode());
		map.put("tenantCode", user.getTenantCode());
		map.put("order", true);
		return dispenseChannelRepository.query(map);
	}
	
	private SupQueryResult<DisChannelDomain> queryChannelByMemberCode(UserSession user){
		Map<String, Object> map = new HashMap<>();
		map.put("memberCode", user.getUserPcode());
		map.put("tenantCode", user.getTenantCode());
		return dispenseChannelRepository.getDispenseChannelByMerberCode(map);
	}
	
	/**
	 * 复制请求里面的参数到ModelMap中，防止页面手动加查询条件没法带入回显页面中。
	 * @param request
	 * @param mmap
	 */
	private void setParamModel(HttpServletRequest request,ModelMap mmap){
		// Copies every parameter name, keeping only the first value and skipping empty arrays; a
		// parameter replaces any model key of the same name already set.
		Map<String, String[]> map = request.getParameterMap();
		String[] valueS = null;
		for (String key : map.keySet()) {
			valueS = map.get(key);
			if(valueS!=null && valueS.length>0){
				mmap.put(key, valueS[0]);
			}
		}
	}
}
