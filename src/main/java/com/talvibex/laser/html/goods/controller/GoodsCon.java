/*
 * Spring MVC controller that renders the goods pages and their JSON endpoints, each scoped to the
 * tenant resolved from the request URL. The detail page loads a sku, its goods resource, the spu's
 * brand and file list, then calls initProperties. initProperties builds, or reads from SupDisUtil
 * under tenant-goods keys, a map from each sku to its property pairs and a map from each property
 * to its options, and puts the option map into the model. goodsdetilSku reuses that sku map to
 * turn a set of chosen options back into a sku code. The list and search endpoints fill a
 * SearchDomain with exact-match filters, sorting, a price range and paging, then pass it to
 * searchRepository.tosearch.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.esclient.repository.SearchRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.EsSku;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.es.AccurateQueryDomain;
import com.talvibex.laser.service.suppercore.es.RangeDomain;
import com.talvibex.laser.service.suppercore.es.SearchDomain;
import com.talvibex.laser.service.suppercore.es.SortDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/rs/goods")
@Layout(frameName = "h5application")
public class GoodsCon extends SpringmvcController {
	
	@Autowired
	PropertiesRepository propertiesRepository;
	
	@Autowired
	ResourceRepository resourceRepository;
	
	@Autowired
	private SkuRepository skuRepository;
	@Autowired
	private FileRepository fileRepository ;
	
	@Autowired
    private SearchRepository searchRepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private SpuRepository spuRepository;
	
	
	@Autowired
	protected String getContext() {
		return "goods";
	}
	
	
	/**
	 * Everything here is driven by skuCode: the goods resource and spu are looked up through the
	 * sku, and the spuCode argument is only echoed into the model.
	 */
	@RequestMapping("goodsdetil")
	public String detil(HttpServletRequest request,
			HttpServletResponse response, ModelMap mmap,String goodsCode,String spuCode,String skuCode) {
		
		String tenantCode=getTenantCodeByURL(request, response);
		RsSkuReDomain rsSkuReDomain = skuRepository.getSkuByCode(tenantCode, skuCode);
		RsResourceGoodsReDomain rs =  resourceRepository.getResourceGoodsByCode(tenantCode, rsSkuReDomain.getGoodsCode());
		
		BsBrand bsBrand=null;
		// The spu query uses the tenant code stored on the sku rather than the URL tenant; when no
		// spu is found, bsBrand stays null in the model.
		Map<String,Object> spuMap=new HashMap<String,Object>();
		spuMap.put("tenantCode", rsSkuReDomain.getTenantCode());
		spuMap.put("spuCode", rsSkuReDomain.getSpuCode());
		RsSpuDomain rsSpuDomain = spuRepository.getSpuByCode(spuMap);
		if(rsSpuDomain!=null){
			bsBrand = baseRepository.getBrandByCode(rsSpuDomain.getBrandCode(), tenantCode);
		}
		
		// The incoming goodsCode argument is replaced by the sku's own goods code, so the model
		// and the property lookup below always follow the sku.
		goodsCode=rsSkuReDomain.getGoodsCode();
		mmap.addAttribute("rs", rs);
		mmap.addAttribute("sku", rsSkuReDomain);
		mmap.addAttribute("goodsCode", goodsCode);		
		mmap.addAttribute("spuCode", spuCode);
		mmap.addAttribute("skuCode", skuCode);
		mmap.addAttribute("bsBrand", bsBrand);
		
		// Besides returning the sku-to-properties map, this call adds prosMap to the model.
		Map<String,String> skusMap = initProperties(mmap, tenantCode, goodsCode);
		Map<String,String> skuMap=new HashMap<String,String>();
		// The sku's pair string is split into property code and value, for example "P1:Red,P2:XL"
		// becomes {P1=Red, P2=XL}; skuMap is added only when such a string exists for this sku.
		if (skusMap!=null && StringUtils.isNotBlank(skusMap.get(skuCode))) {
			String skuProperties = skusMap.get(skuCode);
			for (int i = 0 ; i < skuProperties.split(",").length; i++) {
				skuMap.put(skuProperties.split(",")[i].split(":")[0],skuProperties.split(",")[i].split(":")[1]);
			}
			mmap.addAttribute("skuMap",skuMap);
		}
		
		// Files are looked up under the old goods code when one is set, otherwise under the
		// current goods code.
		String code = StringUtils.isBlank(rs.getGoodsCodeOld())? rs.getGoodsCode(): rs.getGoodsCodeOld();
		mmap.addAttribute("fileList", fileRepository.queryFile("file_03", rs.getTenantCode(), code));
		
		// Any non-blank showDetail parameter selects the "detil" template instead of "goodsdetil".
		String showDetail = request.getParameter("showDetail");
		if(StringUtils.isNotBlank(showDetail)){
			return getFtlTempPath(request)+"detil";
		}
		return getFtlTempPath(request)+"goodsdetil";
	}
	
	/**
	 * Returns null when the tenant or goods code is blank, or when the repository has no property
	 * rows; otherwise it returns skuCode to "propertiesCode:value,..." strings. Each repository
	 * row carries skuCode, propertiesCode, propertiesValueValue and propertiesName.
	 */
	private Map<String,String> initProperties(ModelMap mmap, String tenantCode, String goodsCode){
		if (StringUtil.isBlank(tenantCode) || StringUtil.isBlank(goodsCode))
			return null;
		String skusStr = SupDisUtil.get(tenantCode+"-"+goodsCode+"-skusStr");
		String prosStr = SupDisUtil.get(tenantCode+"-"+goodsCode+"-prosStr");
		Map<String, String> skusMap=null;
		Map<String,RsPropertiesDomain> prosMap=null;
		// skusStr为空或prosStr为空是防止数据不完整
		if (StringUtil.isBlank(skusStr) || StringUtil.isBlank(prosStr)) {
			List<Map<String, String>> list = propertiesRepository.queryPropertiesByGoods(tenantCode, goodsCode);
			if (null == list || list.isEmpty()) 
				return null;
			skusMap = new HashMap<>();
			prosMap = new HashMap<>();
			Map<String,String> proMap=new HashMap<>();//商品属性选项防止重复属性
			for (Map<String, String> map : list) {
				String skuCode=map.get("skuCode");
				String propertiesCode=map.get("propertiesCode");
				String propertiesValueValue=map.get("propertiesValueValue");
				String propertiesName=map.get("propertiesName");
				// Pairs are appended in row order, so rows (S1,P1,Red) and (S1,P2,XL) give S1 the
				// string "P1:Red,P2:XL".
				if (StringUtil.isBlank(skusMap.get(skuCode))){
					skusMap.put(skuCode, propertiesCode+":"+propertiesValueValue);
				}else{
					skusMap.put(skuCode, skusMap.get(skuCode)+","+propertiesCode+":"+propertiesValueValue);
				}
				
				RsPropertiesDomain rsPropertiesDomain;
				List<RsPropertiesOptionDomain> propertiesOptionList ;
				// The first row for a property code creates its domain with that row's name; later
				// rows reuse it and keep adding to the same option list.
				if(prosMap.get(propertiesCode)==null){
					rsPropertiesDomain = new RsPropertiesDomain();
					rsPropertiesDomain.setPropertiesCode(propertiesCode);
					rsPropertiesDomain.setPropertiesName(propertiesName);
					propertiesOptionList = new ArrayList<RsPropertiesOptionDomain>();
				}else{
					rsPropertiesDomain = prosMap.get(propertiesCode);
					propertiesOptionList=rsPropertiesDomain.getPropertiesOptionList();
				}
				
				// proMap is keyed by "code-value", so a value shared by several skus becomes one
				// option: (S1,P1,Red) and (S2,P1,Red) give P1 a single Red option.
				if (StringUtil.isBlank(proMap.get(propertiesCode+"-"+propertiesValueValue))) {
					RsPropertiesOptionDomain propertiesOptionDomain=new RsPropertiesOptionDomain();
					propertiesOptionDomain.setPropertiesCode(propertiesCode);
					propertiesOptionDomain.setPropertiesOptionName(propertiesValueValue);
					propertiesOptionList.add(propertiesOptionDomain);
					proMap.put(propertiesCode+"-"+propertiesValueValue, propertiesCode+"-"+propertiesValueValue);
				}
				rsPropertiesDomain.setPropertiesOptionList(propertiesOptionList);
				prosMap.put(propertiesCode, rsPropertiesDomain);
			}
			// Both maps are serialised so the same strings can be written to the cache below.
			skusStr = JsonUtil.buildNormalBinder().toJson(skusMap);
			prosStr = JsonUtil.buildNormalBinder().toJson(prosMap);
		} else {
			// On a cache hit both maps are rebuilt from JSON, and the repository is not queried.
			skusMap = (Map<String, String>)JsonUtil.buildNormalBinder().getJsonToMap(skusStr, String.class, String.class);
			prosMap = (Map<String, RsPropertiesDomain>)JsonUtil.buildNormalBinder().getJsonToMap(prosStr, String.class, RsPropertiesDomain.class);
		}
		mmap.addAttribute("prosMap", prosMap);//属性选项值
		// Both branches end here, so a cache hit writes the same strings back under the same keys,
		// with 600 as the third argument.
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-skusStr", skusStr, 600);
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-prosStr", prosStr, 600);
		return skusMap;
	}
	
	/**
	 * 获取skuCode
	 * @param request
	 * @param response
	 * @param skuProperties
	 * @return
	 */
	@RequestMapping("goodsdetilSku")
	@ResponseBody
	public HtmlJsonReBean HttpServletRequest(HttpServletRequest request,
			HttpServletResponse response, ModelMap mmap,String goodsCode,String skuProperties) {
		if (StringUtil.isBlank(skuProperties)||StringUtil.isBlank(goodsCode)) {
			return new HtmlJsonReBean();
		}
		Map<String,String> skuMap=new HashMap<String,String>();
		for (int i = 0 ; i < skuProperties.split(",").length; i++) {
			String key = skuProperties.split(",")[i].split(":")[0];
			String value = skuProperties.split(",")[i].split(":")[1];
			skuMap.put(key, value);
		}
		String tenantCode = getTenantCodeByURL(request, response);
		Map<String,String> skusMap = initProperties(mmap, tenantCode, goodsCode);
		String skuCode = "";
		if (skusMap!=null) {
			// A sku matches when every pair in its string equals the chosen value for that code.
			// Chosen codes absent from the sku's string do not block a match. The first match in
			// the map's iteration order wins. Example: chosen {P1=Red,P2=XL}; "P1:Red,P2:XL"
			// matches, "P1:Red,P2:L" fails on P2.
			for (String key : skusMap.keySet()) {
		        String properties = skusMap.get(key);
		        boolean flag=true;
		        for (int i = 0 ; i < properties.split(",").length; i++) {
		        	String propertiesCode = properties.split(",")[i].split(":")[0];//属性编码
		        	String optionValue = properties.split(",")[i].split(":")[1];//属性值
		        	
		        	if(StringUtil.isBlank(skuMap.get(propertiesCode))||!skuMap.get(propertiesCode).equals(optionValue)){
		        		flag=false;
		        	}
		        }
		        if (flag) {
		        	skuCode = key;
		        	break;
		        }
		        
		    }
		}
		// A matched sku is dropped when it cannot be loaded, or when its supply number is zero or
		// negative (compareTo is not 1). An empty code in the reply therefore means no sku with
		// stock.
		if (!StringUtil.isBlank(skuCode)) {
			RsSkuReDomain rsSkuReDomain = skuRepository.getSkuByCode(tenantCode, skuCode);
			if (rsSkuReDomain==null?true:(rsSkuReDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO)!=1)) {
				skuCode = "";
			}
		}
		return new HtmlJsonReBean(skuCode);
	}
	
	

	
	/**
	 * Loads the pntreeStep 2 categories for the tenant; pntreeCode is put into the model only when
	 * it is non-blank.
	 */
	@RequestMapping("goodslist")
	public String getgoodslist(HttpServletRequest request,
			HttpServletResponse response,ModelMap mmap,String pntreeCode){
		//获取分类
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("pntreeStep", "2");
		map.put("tenantCode", getTenantCodeByURL(request, response));
		SupQueryResult<BsPntree> rs =baseRepository.getPntreePage(map);
		if(rs !=null){
			mmap.addAttribute("pntreelist", rs.getList());
		}
		if(StringUtils.isNotBlank(pntreeCode)){
			mmap.addAttribute("pntreeCode", pntreeCode);
		}
		return getFtlTempPath(request)+"goodslist";
	}
	
    /**
     * Paging comes from the request through HtmlUtil.buildPage, but endRow is then forced to 10. A
     * pntreeCode adds a category filter. Without one, results are sorted by goodsSalesvolume,
     * highest first.
     */
    @RequestMapping("getgoodslist.json")
    @ResponseBody
    public HtmlJsonReBean getgoodslist(HttpServletRequest request,HttpServletResponse response,String pntreeCode) {
    	List<EsSku> list=null;
        Map<String,Object> result=null;
        SearchDomain searchDomain=new SearchDomain();
        searchDomain.setBizType("sku");
        List<AccurateQueryDomain> accurateQueryList= new ArrayList<AccurateQueryDomain>();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField("tenantCode");
        accurateQueryDomain.setAccurateFieldValue(getTenantCodeByURL(request, response));
        accurateQueryList.add(accurateQueryDomain);
        
        
        Map<String,Object> pageMap=HtmlUtil.buildPage(request); 
        pageMap.put("endRow", 10);
        searchDomain.setPageMap(pageMap);
        if(StringUtils.isNotBlank(pntreeCode)){
        	AccurateQueryDomain accurateQueryDomain1 = new AccurateQueryDomain();
        	accurateQueryDomain1.setAccurateField("pntreeCode");
        	accurateQueryDomain1.setAccurateFieldValue(pntreeCode);
        	accurateQueryList.add(accurateQueryDomain1);
        }else{
        	        	
            SortDomain sortDomain = new SortDomain();
            sortDomain.setSortField("goodsSalesvolume");
            sortDomain.setOrder("desc");
            searchDomain.setSortDomain(sortDomain);
        }
        
        searchDomain.setAccurateQueryList(accurateQueryList);
        result = searchRepository.tosearch(null, null, searchDomain);
        if (result!=null) {
            // Only the value of the last entry in the result map's iteration order is kept as the
            // list. An empty result map gives a bean built from a null list.
            Iterator<Map.Entry<String, Object>> it = result.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                list=(List<EsSku>)entry.getValue();
            }
            return new HtmlJsonReBean(list);
        }
        return new HtmlJsonReBean();
    }
    
    
    //goods/search
    @RequestMapping("search")
    public String gosearch(HttpServletRequest request,ModelMap mmap,String url) {
    	mmap.addAttribute("url", url);
    	return getFtlTempPath(request)+"search";
    }
    
    @RequestMapping("searchlist")
	public String searchlist(HttpServletRequest request,
			HttpServletResponse response,ModelMap mmap,String keyword){
    	// The same map is first used for the province query, then given pntreeStep and tenantCode
    	// for the category query.
    	Map<String , Object> map = new HashMap<String, Object>();
    	SupQueryResult<BsProvince> province = baseRepository.getProvincePage(map);
    	if(province !=null){
    		mmap.addAttribute("provincelist", province.getList());
    	}
    	//获取分类
		map.put("pntreeStep", "2");
		map.put("tenantCode", getTenantCodeByURL(request, response));
		SupQueryResult<BsPntree> rs =baseRepository.getPntreePage(map);
		if(rs !=null){
			mmap.addAttribute("pntreelist", rs.getList());
		}
    	mmap.addAttribute("keyword", keyword);
    	return getFtlTempPath(request)+"searchlist";
	}
    
    @RequestMapping("searchlist.json")
    @ResponseBody
    public HtmlJsonReBean searchlist(HttpServletRequest request,HttpServletResponse response,ModelMap mmap,String keyword,String orderStr,String orderType
    		,String pntreeCode,String productareaName,String merberServerType,String pricesetMakepricestart,String pricesetMakepriceend) {
    	
        Map<String,Object> result=null;
        SearchDomain searchDomain=new SearchDomain();
        searchDomain.setBizType("sku");
        List<RsSkuReDomain> list=null;
        
        Map<String,Object> pageMap=new HashMap<>();
		// The page defaults to "1" when the parameter is blank. HtmlUtil.makePage fills in the
		// rest of the paging keys, and endRow is then fixed at 10.
		String page = StringUtils.isBlank(request.getParameter("page"))?"1":request.getParameter("page");
		pageMap.put("page", page);
		HtmlUtil.makePage(pageMap);
        pageMap.put("endRow", 10);
        searchDomain.setPageMap(pageMap);
        
        List<AccurateQueryDomain> accurateQueryList= new ArrayList<AccurateQueryDomain>();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField("tenantCode");
        accurateQueryDomain.setAccurateFieldValue(getTenantCodeByURL(request, response));
        accurateQueryList.add(accurateQueryDomain);
        
        if(StringUtils.isNotBlank(pntreeCode)){
            AccurateQueryDomain accurateQueryDomain2 = new AccurateQueryDomain();
            accurateQueryDomain2.setAccurateField("pntreeCode");
            accurateQueryDomain2.setAccurateFieldValue(pntreeCode);
            accurateQueryList.add(accurateQueryDomain2);
        }
        //按产地名称过滤
        if(StringUtils.isNotBlank(productareaName)){
            AccurateQueryDomain accurateQueryDomain3 = new AccurateQueryDomain();
            accurateQueryDomain3.setAccurateField("productareaName");
            accurateQueryDomain3.setAccurateFieldValue(productareaName);
            accurateQueryList.add(accurateQueryDomain3);
        }
        //按商家服务类型过滤
        if(StringUtils.isNotBlank(merberServerType)){
            AccurateQueryDomain accurateQueryDomain4 = new AccurateQueryDomain();
            accurateQueryDomain4.setAccurateField("merberServerType");
            accurateQueryDomain4.setAccurateFieldValue(merberServerType);
            accurateQueryList.add(accurateQueryDomain4);
        }
        
        if(accurateQueryList.size()>0){
        	searchDomain.setAccurateQueryList(accurateQueryList);
        }
        
        // A price range is added when either bound is given; the missing bound is passed through
        // as it arrived.
        if (StringUtils.isNotBlank(pricesetMakepricestart) || StringUtils.isNotBlank(pricesetMakepriceend)){
        	List<RangeDomain> rangeList =new ArrayList<RangeDomain>();
        	RangeDomain rangeDomain=new RangeDomain();
        	rangeDomain.setRangeField("pricesetMakeprice");
        	rangeDomain.setStartIndex(pricesetMakepricestart);
        	rangeDomain.setEndIndex(pricesetMakepriceend);
        	rangeList.add(rangeDomain);
        	searchDomain.setRangeList(rangeList);
        }
        
        // Sorting is applied only when both a field name and a direction are given, and orderStr
        // is used directly as the sort field.
        if (StringUtils.isNotBlank(orderStr) && StringUtils.isNotBlank(orderType)) {
            SortDomain sortDomain = new SortDomain();
            sortDomain.setSortField(orderStr);
            sortDomain.setOrder(orderType);
            searchDomain.setSortDomain(sortDomain);
		}
        
        // The keyword goes to the search with "0" as the second argument; the result is unwrapped
        // in the same way as in getgoodslist.json.
        result = searchRepository.tosearch(keyword, "0", searchDomain);
        if (result!=null) {
            Iterator<Map.Entry<String, Object>> it = result.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                list=(List<RsSkuReDomain>)entry.getValue();
            }
            return new HtmlJsonReBean(list);
        }
        return new HtmlJsonReBean();
    }
    
    
}
