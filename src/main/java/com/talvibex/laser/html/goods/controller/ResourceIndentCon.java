/*
 * Serves the store purchase-order pages and JSON actions, scoped to the logged-in user's tenant.
 * Most handlers resolve the tenant from the session's user code through tenantRepository and fail
 * when none exists. They then build a parameter map for the contract, member or resource
 * repository. Page handlers fill the ModelMap and return getFtlTempPath plus a template name. The
 * ".json" handlers return an HtmlJsonReBean instead. Nearly every contract query and the contract
 * built by saveIndent pin contractTypepro to "2".
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/rs/indent")
public class ResourceIndentCon extends SpringmvcController {
	@Autowired
	ResourceRepository resourceRepository;
	@Autowired
	private ContractRepository contractRepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private SpuRepository spuRepository;
	@Autowired
	private PropertiesRepository propertiesRepository;
	@Autowired
	TenantRepository tenantRepository;

	@Override
	protected String getContext() {
		return "indent";
	}
	
	/**
	 *门店订单头部
	 * @param request
	 * @param map
	 * @param contractBillcode
	 * @param contractTypepro
	 * @param contractRemark
	 * @return
	 */
	@RequestMapping("index")
	public String getResource(HttpServletRequest request, ModelMap map,String contractBillcode,String contractTypepro,String contractRemark){
		UserSession user = getUserSession(request);
		// The tenant is looked up by the member code held in the session, not taken from the
		// session's own tenant code as storeList does.
		TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
		// buildPageMap seeds the map from the request (paging), and the tenant, order and state
		// filters are added on top.
		Map<String, Object> postmap =HtmlUtil.buildPageMap(request);
		postmap.put("tenantCode", tm.getTenantCode());
		postmap.put("order", true);
		// The type is set to "2" only when the caller gave none. The caller's values, including a
		// non-blank type, are echoed to the model below.
		if(StringUtils.isBlank(contractTypepro)) {
			postmap.put("contractTypepro", "2");
		}
		// Only contracts whose data state is 0, 6 or 7 are listed.
		List<Integer> dataquery = new ArrayList<Integer>();
		dataquery.add(0);
		dataquery.add(6);
		dataquery.add(7);
		postmap.put("dataList", dataquery);//6待提交，7待供应商商品
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
		// A null result or null list leaves "list" and "pageTools" unset, so the template must
		// cope with their absence.
		if(null != rs && null != rs.getList()){
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools() ,request));
		}
		map.addAttribute("contractBillcode", contractBillcode);
		map.addAttribute("contractTypepro", contractTypepro);
		map.addAttribute("contractRemark", contractRemark);
		return getFtlTempPath(request) + "index";
	}
    /***
     * 查询门店订单列表
     * @param request
     * @param map
     * @param contractBillcode
     * @param contractRemark
     * @param dataState
     * @return
     */
    @RequestMapping(value="storeList")
    public String storeList(HttpServletRequest request,ModelMap map,String contractBillcode,String contractRemark,Integer dataState)
    {  
    	
    	UserSession user = getUserSession(request);
        // Unlike getResource, this list also filters by the session's member code and uses the
        // session's tenant code directly. No data-state filter is applied here.
        Map<String, Object> postmap =HtmlUtil.buildPageMap(request);
    	postmap.put("memberBcode", user.getUserPcode());
    	postmap.put("tenantCode", user.getTenantCode());
    	postmap.put("order", true);
	 	postmap.put("contractTypepro", "2");
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
		if(null != rs && null != rs.getList()){
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools() ,request));
		}
		map.addAttribute("contractBillcode", contractBillcode);
		map.addAttribute("contractRemark", contractRemark);
		// dataState reaches only the model, not the query map built above.
		map.addAttribute("dataState", dataState);
        return getFtlTempPath(request)+"storeContractList";
    }
    /**
     * 查询门店订单信息
     * @param request
     * @param map
     * @param contractBillcode
     * @return Indent/getIndentInfo
     */
    @RequestMapping(value="getContractInfo")
    public String getContractInfo(HttpServletRequest request,ModelMap map,String contractBillcode){
    	
    	
    	UserSession user = getUserSession(request);
    	
    	// A plain HashMap is used, not buildPageMap, because a single contract is wanted rather
    	// than a page.
    	Map<String, Object> postmap = new HashMap<String, Object>();
    	postmap.put("tenantCode", user.getTenantCode());
    	postmap.put("memberBcode", user.getUserPcode());
    	postmap.put("contractBillcode", contractBillcode);
    	postmap.put("contractTypepro", "2");
    	// childFlag is passed with every single-contract lookup in this class. deleteContract
    	// later reads the package and goods lists from such a result.
    	postmap.put("childFlag", true);
    	
    	SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
    	// Exactly one match is required: zero or several hits both end in the "order does not
    	// exist" exception.
    	if(null != rs && null != rs.getList() && rs.getList().size() == 1){
    		map.addAttribute("oc", rs.getList().get(0));
    	}else{
    		throw new SupperApiException("查询订单不存在！");
    	}
    	return getFtlTempPath(request)+"getIndentInfo";
    }
    /**
     * 查询门店订单信息
     * @param request
     * @param map
     * @param contractBillcode
     * @return Indent/getIndentInfo
     */
    @RequestMapping(value="getIndentInfo")
    public String getIndentInfo(HttpServletRequest request,ModelMap map,String contractBillcode){
    	
    	UserSession user = getUserSession(request);
    	TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
    	
    	if(null == tm){
    		throw new SupperApiException("当前用户，没有查询到租户信息!");
    	}
    	
    	Map<String, Object> postmap = new HashMap<String, Object>();
    	postmap.put("tenantCode", tm.getTenantCode());
    	postmap.put("contractBillcode", contractBillcode);
    	postmap.put("contractTypepro", "2");
    	postmap.put("childFlag", true);
    	
    	SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
    	if(null != rs && null != rs.getList() && rs.getList().size() == 1){
    		map.addAttribute("oc", rs.getList().get(0));
    	}else{
    		throw new SupperApiException("查询订单不存在！");
    	}
    	return getFtlTempPath(request)+"getIndentInfo";
    }
    
    /**
     * 登录的租户下所有的门店数据
     * @param request
     * @param map
     * @return 进入新增订单
     */
    @RequestMapping(value="addIndent")
    public String addIndent(HttpServletRequest request,ModelMap map) {
    	UserSession user = getUserSession(request);
    	TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
		//获取门店列表
		List<MmMerber> station = queryMerberList(tm.getTenantCode(),"1");
		//获取供应商列表
		List<MmMerber> supplier = queryMerberList(tm.getTenantCode(),"");
		map.addAttribute("station", station);
		map.addAttribute("supplier", supplier);
		return getFtlTempPath(request)+"addIndent";
    }
    /**
     * 查询会员列表
     * @param tenantCode
     * @param merberServerType
     * @return
     */
    public List<MmMerber> queryMerberList(String tenantCode ,String merberServerType) {
    	Map<String, Object> paramMap = new HashMap<>();
    	if(StringUtils.isNotBlank(merberServerType))
    		paramMap.put("merberServerType", merberServerType);//会员服务类型	2供应商|1门店|3采购渠道
    	paramMap.put("merberType", "2");
    	paramMap.put("tenantCode", tenantCode);// 当前登录租户
    	SupQueryResult<MmMerber> queryResult=userRepository.getMerberPage(paramMap);
    	return queryResult.getList();
    }

    /**
     * 查询门店可售商品列表
     * @param request
     * @param map
     * @param skuName
     * @param pntreeCode
     * @param memberCcode 当前采购经销商
     * @return
     */
    @RequestMapping(value="goodsList")
    public String getResultList(HttpServletRequest request,ModelMap map,String skuName,String pntreeCode,String memberCcode)
    {   UserSession user = getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
    	Map<String, Object> postmap = new HashMap<>();
    	// Looks up the tenant's purchase-channel members (server type "3"). Only the first one
    	// found is used below.
    	postmap.put("merberServerType","3");
    	postmap.put("tenantCode", tm.getTenantCode());//当前登录的租户
    	SupQueryResult<MmMerber> mm = userRepository.getMerberPage(postmap);
    	if(null != mm && null != mm.getList() && mm.getList().size() != 0){
    		 // postmap is replaced with a fresh paging map, so the server-type filter above does
    		 // not leak into the SKU query.
    		 postmap = HtmlUtil.buildPageMap(request);
    		 postmap.put("tenantCode", tm.getTenantCode());//当前登录的租户
    		 postmap.put("memberCode", mm.getList().get(0).getMerberCode());//当前采购经销商
    		 postmap.put("saleChannel", "2");
	    	SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository.queryRsGoodsSku(postmap);
    		if(null != rs && null != rs.getList()){
    			map.addAttribute("list", rs.getList());
    			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
    		}
    	}else{
    		// With no purchase-channel member, the page fails here, and the category tree below is
    		// never loaded.
    		throw new SupperApiException("当前用户，没有mm用户信息!");
    	}
    	List<BsPntree> list = queryPntree(tm.getTenantCode());
    	map.addAttribute("pntreeList", list);
    	// The same category list is exposed both as objects and as JSON. The non-null binder drops
    	// null fields from the JSON.
    	map.addAttribute("pntreeListjson", JsonUtil.buildNonNullBinder().toJson(list));
    	map.addAttribute("memberCcode", memberCcode);
    	map.addAttribute("pntreeCode", pntreeCode);
    	// skuName, pntreeCode and memberCcode are only echoed to the model here and are not put
    	// into the SKU query map.
    	map.addAttribute("skuName", skuName);
        return getFtlTempPath(request)+"goodsList";
    }
    /**
     * 分类
     * @param tenantCode
     * @return
     */
    private List<BsPntree> queryPntree(String tenantCode) {
        List<BsPntree> list =  baseRepository.getClassify(tenantCode, null);
        return list;
    }

    /**
     * 保存合同
     * @param request
     * @param memberBcode 经销商编号
     * @param memberName 经销商名称
     * @param skuCodes 商品编号，逗号拼接
     * @param goodsNums 实际数量，逗号拼接
     * @return
     */
    @RequestMapping("saveIndent.json")
    @ResponseBody
    public HtmlJsonReBean saveIndent(HttpServletRequest request,String memberBcode,String memberName,String skuCodes,String goodsNums){
    	// All three of memberBcode, skuCodes and goodsNums must be non-blank. memberName may be
    	// blank.
    	if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(skuCodes) || StringUtils.isBlank(goodsNums)){
    		return new HtmlJsonReBean("error","请选择商品和卖家信息");
    	}
        UserSession user = getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
    	Map<String, Object> postmap = new HashMap<>();
    	postmap.put("merberServerType","3");
    	postmap.put("tenantCode", tm.getTenantCode());//当前登录的租户
    	// The member list is only checked for being non-empty. None of its fields are used when
    	// building the contract.
    	SupQueryResult<MmMbuser> mm = userRepository.queryMbuserPage(postmap);
    	if(null != mm && null != mm.getList() && mm.getList().size() != 0){
    		OcContractDomain ocContractDomain = new OcContractDomain();
    		ocContractDomain.setContractTypepro("2");
    		ocContractDomain.setMemberBcode(memberBcode);
			ocContractDomain.setMemberBname(memberName);
    		Map<String, Object> map = new HashMap<>();
    		map.put("tenantCode", tm.getTenantCode());//当前登录的租户
    		// The contract always has exactly one package, whose goods list is filled in the loop
    		// and later handed to addContract.
    		List<OcPackageDomain> packageList = new ArrayList<>();
    		ocContractDomain.setPackageList(packageList);//订单包
    		OcPackageDomain pack = new OcPackageDomain();
    		packageList.add(pack);
    		List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
    		pack.setContractGoodsList(contractGoodsList);//订单商品
    		BigDecimal contractMoney = BigDecimal.ZERO;
    		BigDecimal contractgoodsNum = BigDecimal.ZERO;//合同商品总数量
    		// skuCodes and goodsNums are parallel lists: entry i of each describes one line.
    		// goodsNums needs at least as many entries as skuCodes. Each quantity must parse as a
    		// BigDecimal, or the constructor throws.
    		String[] skuCodeArray = skuCodes.split(",");
    		String[] goodsNumArray = goodsNums.split(",");
    		for(int i=0;i<skuCodeArray.length;i++){
    			// The same map is reused for every SKU, and only skuCode changes between passes.
    			map.put("skuCode", skuCodeArray[i]);
    			SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository.queryRsGoodsSku(map);
    			// A SKU code that finds no resource is skipped silently. If none are found, the
    			// contract is still saved with zero totals and no goods.
    			if(null != rs && null != rs.getList() && rs.getList().size()>0){
					RsResourceGoodsReDomain rsgoods = rs.getList().get(0);
					OcContractGoodsDomain ocgoods = new OcContractGoodsDomain();
					contractGoodsList.add(ocgoods);
					// compareTo returns -1 when supply is less than the requested quantity. The
					// whole save is then abandoned with the goods name, before addContract is
					// called, so nothing is stored.
					if (rsgoods.getGoodsSupplynum().compareTo(new BigDecimal(goodsNumArray[i])) == -1){
						return new HtmlJsonReBean("error",rsgoods.getGoodsName()+" ");
					}
					try {
						// Resource fields are copied first, and the explicit setters below then
						// override the code, name and quantity. A copy failure is only logged, and
						// the line is kept.
						BeanUtils.copyAllPropertys(ocgoods, rsgoods);
					} catch (Exception e) {
						logger.error("InvoicingCon." + e.getMessage());
					} 
					ocgoods.setAppmanageIcode(ServletMain.getAppName());
					ocgoods.setGoodsCode(skuCodeArray[i]);
					ocgoods.setGoodsName(rsgoods.getGoodsName());//商品名称
					ocgoods.setGoodsCamount(new BigDecimal(goodsNumArray[i]));//商品数量
					// Money accumulates base price × quantity. For example, lines priced 3.50×2
					// and 10×1 give contractMoney 17.00 and contractgoodsNum 3.
					contractMoney = contractMoney.add(rsgoods.getPricesetBaseprice().multiply(new BigDecimal(goodsNumArray[i])));
					contractgoodsNum = contractgoodsNum.add(new BigDecimal(goodsNumArray[i]));
					// The remark and the member codes are overwritten on each found SKU, so the
					// header ends up carrying the values of the last SKU found.
					ocContractDomain.setContractRemark(rsgoods.getGoodsName());
					ocContractDomain.setMemberCcode(ocgoods.getMemberCcode());
					ocContractDomain.setMemberCname(ocgoods.getMemberCname());
					ocContractDomain.setMemberCode(ocgoods.getMemberCode());
					ocContractDomain.setMemberName(ocgoods.getMemberName());
				}
    		}
    		ocContractDomain.setContractMoney(contractMoney);
    		ocContractDomain.setTenantCode(tm.getTenantCode());
    		ocContractDomain.setGoodsNum(contractgoodsNum);
    		ocContractDomain.setAppmanageIcode(ServletMain.getAppName());
    		// addContract returns the new bill code. An empty code is treated as a failed save,
    		// and on success the code becomes the response data.
    		String contractBillcode = contractRepository.addContract(ocContractDomain,ocContractDomain.getPackageList().get(0).getContractGoodsList());
    		if(StringUtils.isEmpty(contractBillcode)) {
    			return new HtmlJsonReBean("error","保存订单失败");
    		}else {
    			return new HtmlJsonReBean(contractBillcode);
    		}
    		
    	}else{
    		throw new SupperApiException("当前用户，没有mm用户信息!");
    	}
    }
    
    /**
     * 提交订单
     * @param request
     * @param contractBillcode 订单编号
     * @return
     */
    @RequestMapping("updateState.json")
    @ResponseBody
    public HtmlJsonReBean updateState(HttpServletRequest request,String contractBillcode){
    	if(StringUtils.isBlank(contractBillcode)) {
    		return new HtmlJsonReBean("error","请选择订单");
    	}
        UserSession user = getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
    	Map<String, Object> postmap = new HashMap<>();
    	postmap.put("tenantCode", tm.getTenantCode());//当前登录的租户
    	postmap.put("contractBillcode", contractBillcode);
    	postmap.put("contractTypepro", "2");
    	postmap.put("childFlag", true);
    	// The contract must exist, uniquely, under this tenant and type before its state is
    	// changed.
    	SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
    	if(null != rs && null != rs.getList() && rs.getList().size() == 1){
    		// Passes state codes 6 and 0, as listed in the trailing comment. The repository's
    		// result is returned directly as the JSON response.
    		return contractRepository.updateContractDataState(rs.getList().get(0).getContractId(), 6, 0);//0..待供应商设置发货时间,1..供应商确认中,2..供应商确认失败,3..拒绝协议,4..待供货商设备,5..履约中,6待提交,7待供应商商品
    	}else{
    		throw new SupperApiException("查询订单不存在！");
    	}
    }
    
    /**
     * 删除订单
     * @param request
     * @param contractBillcode 订单编号
     * @return
     */
    @RequestMapping("deleteContract.json")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request,String contractBillcode){
    	if(StringUtils.isBlank(contractBillcode)) {
    		return new HtmlJsonReBean("error","请选择订单");
    	}
        UserSession user = getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());// 当前登录用户
		if(null == tm){
			throw new SupperApiException("当前用户，没有查询到租户信息!");
		}
    	Map<String, Object> postmap = new HashMap<>();
    	postmap.put("tenantCode", tm.getTenantCode());//当前登录的租户
    	postmap.put("contractBillcode", contractBillcode);
    	postmap.put("contractTypepro", "2");
    	postmap.put("childFlag", true);
    	SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
    	if(null != rs && null != rs.getList() && rs.getList().size() == 1){
    		// Passes codes -1, 0 and 3 together with the goods of the contract's first package.
    		// The found contract must therefore carry at least one package for get(0) to succeed.
    		return contractRepository.updateContractDataState(rs.getList().get(0).getContractId(), -1, 0, 3, rs.getList().get(0).getPackageList().get(0).getContractGoodsList());//0..待供应商设置发货时间,1..供应商确认中,2..供应商确认失败,3..拒绝协议,4..待供货商设备,5..履约中,6待提交,7待供应商商品
    	}else{
    		throw new SupperApiException("查询订单不存在！");
    	}
    }
}
