/*
 * Serves the storefront and member pages for goods: SKU listings, the goods detail page, supply
 * and demand listings, and the member screens that add, edit, submit, withdraw and delete resource
 * goods with their SKUs, properties, specs and images. Page handlers fill a ModelMap from the
 * repositories and return a template path built from getFtlTempPath plus a view name, while the
 * .json handlers return an HtmlJsonReBean or a plain object. Write paths first confirm that the
 * target goods belong to the session user within the request's tenant, mostly through
 * checkGoodsIds. Save and update turn client-posted delimited strings into SKU, property-value and
 * spec-value domains with generateSkuList, updateSkuList and setSpecValueList, and only then hand
 * the goods record to the repository.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.esclient.repository.SearchRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.bean.Properties;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesValueDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecValueDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpecRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.goods.bean.RsResourceGoods;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.authlogin.RequestUtil;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.es.AccurateQueryDomain;
import com.talvibex.laser.service.suppercore.es.HighLightFieldDomain;
import com.talvibex.laser.service.suppercore.es.SearchDomain;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Each handler's view name is appended to getFtlTempPath(request), and the layout set here is
 * overridden per method by indexapplication on the public pages.
 */
@Controller
@RequestMapping("/web/rs/resource")
@Layout(frameName = "application")
public class ResourceCon extends SpringmvcController {
	/**
	 * The FileRepository stores and reads goods images under the file_03 category, keyed by goods
	 * code.
	 */
	@Autowired
	FileRepository fileRepository;
	/**
	 * Goods reads and writes that go through this field include ownership checks, paging, submit,
	 * cancel and delete.
	 */
	@Autowired
	ResourceRepository repository;
	@Autowired
	private CmsRepository cmsRepository;
	@Autowired
	private SearchRepository searchRepository;
	@Autowired
	private ContractRepository contractRepository;
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private MmUserRepository userRepository;
	@Autowired
	private SpuRepository spuRepository;
	@Autowired
	private SpecRepository specRepository;
	@Autowired
	private PropertiesRepository propertiesRepository;
	@Autowired
	private SkuRepository skuRepository;
	/**
	 * Same repository type as the repository field; the listing and detail pages use this one for
	 * their goods lookups.
	 */
	@Autowired
	private ResourceRepository resourceRepository;
	@Autowired
	protected String getContext() {
		return "resource";
	}

	/**
	 * Advertising place codes are passed to getAdvertise and also serve as the model attribute
	 * names under which the ad lists reach the templates.
	 */
	private String place_list_one = "de000001";// 供求列表上广告位

	private String place_list_two = "de000002";// 供求列表下广告位
	// 供求详情部分
	private String place_info_one = "de000003";// 供求详情上广告位
	private String place_info_two = "de000004";// 供求详情下广告位

	/**
	 * Ad place shown on the goods detail page; its code is also the model key.
	 */
	private String place_detil_one = "hotdetil001";
	
	/**
	 * 商品查询
	 * @param request
	 * @param searchParam 商品名称
	 * @param pntreeCode 类目
	 * @param divParam
	 * @param map
	 * @return
	 */
	@RequestMapping("index")
	@Layout(frameName = "indexapplication")
	public String goodsList(HttpServletRequest request, String searchParam,ModelMap map, String pntreeCode,String divParam) {
		// The tenant comes from configuration, not from the request, so every visitor sees the
		// same tenant's SKUs.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		// A failed URL decode is swallowed, and the parameter then keeps its raw, still-encoded
		// value.
		try {
			if(StringUtils.isNotBlank(divParam)){
				divParam = URLDecoder.decode(divParam, "UTF-8");
			}
			if(StringUtils.isNotBlank(searchParam)){
				searchParam = URLDecoder.decode(searchParam, "UTF-8");
			}
		} catch (Exception e) {
		}
		 
		// Paging keys come from the request, and the keys put below are added on top of them.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("dataState",2);
		param.put("order", true);
		// Rows with no sort number sort last because the CASE gives them 1, then rows go by
		// ascending SORT_NO, then by newest SKU_HDATE first.
		param.put("orderStr", " case when sort_no is null then 1 else 0 end asc ,SORT_NO,SKU_HDATE desc");
		param.put("tenantCode", tenantCode);
		// Only SKUs whose sale channel is 0 or 1 are listed.
		List<String> saleChannelList = new ArrayList<String>();
		saleChannelList.add("0");
		saleChannelList.add("1");
		param.put("saleChannelList", saleChannelList);
		SupQueryResult<RsSkuReDomain> queryResult = skuRepository.querySkuPage(param);
		List<RsSkuReDomain> list = queryResult.getList();
		map.addAttribute("skuList", list);
		if(list!=null&&!list.isEmpty()){
			// SKUs carry no image of their own, so the image path of each SKU's goods is fetched
			// in one batch by goods code and copied onto the SKU.
			List<String> goodsCodeList = new ArrayList<>();
			for (RsSkuReDomain rsSkuReDomain : list) {
				String goodsCode = rsSkuReDomain.getGoodsCode();
				goodsCodeList.add(goodsCode);
				
			}
			// The map is keyed by goods code, so several SKUs of one goods all get the same
			// picture, and a SKU whose goods was not returned gets null.
			Map<String,String> picMap = new HashMap<>();
			List<RsResourceGoodsReDomain> goodsList = resourceRepository.queryResourceGoodsByCodes(goodsCodeList, tenantCode);
			if(goodsList!=null&&!goodsList.isEmpty()){
				for (RsResourceGoodsReDomain rsResourceGoodsReDomain : goodsList) {
					picMap.put(rsResourceGoodsReDomain.getGoodsCode(), rsResourceGoodsReDomain.getDataPicpath());
				}
				for (RsSkuReDomain rsSkuReDomain : list) {
					rsSkuReDomain.setDataPicPath(picMap.get(rsSkuReDomain.getGoodsCode()));
				}
			}
			
		}
		map.addAttribute("pageTools", buildPage(queryResult.getPageTools(), request));
		//常用分类
		List<BsPntree> pntreelist = baseRepository.getClassify(null, "");
		map.addAttribute("pntreelist", pntreelist);
		if(divParam!=null && !divParam.equals("")){
			map.addAttribute("divList", divParam);
		}
		map.addAttribute("pntreeCode", pntreeCode);
		return getFtlTempPath(request) + "index";
	}
	
	@RequestMapping("goodsdetil")
	@Layout(frameName = "indexapplication")
	public String detil(HttpServletRequest request, ModelMap mmap,String goodsCode,String skuCode,String spuCode) {
		// The SKU is found by skuCode first, and the goods, SPU and brand are then derived from
		// it, so the goodsCode request parameter is replaced by the SKU's own goods code.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		RsSkuReDomain rsSkuReDomain = skuRepository.getSkuByCode(tenantCode, skuCode);
		RsResourceGoodsReDomain rs = resourceRepository.getResourceGoodsByCode(tenantCode, rsSkuReDomain.getGoodsCode());
		Map<String, Object> spuMap = new HashMap<>();
		spuMap.put("tenantCode", rsSkuReDomain.getTenantCode());
		spuMap.put("spuCode", rsSkuReDomain.getSpuCode());
		RsSpuDomain rsSpuDomain = spuRepository.getSpuByCode(spuMap);
		BsBrand bsBrand = null;
		// The brand stays null when no SPU matches the SKU's spuCode.
		if(rsSpuDomain!=null)
		    bsBrand = baseRepository.getBrandByCode(rsSpuDomain.getBrandCode(),tenantCode);
		
		 
		goodsCode = rsSkuReDomain.getGoodsCode();
		mmap.addAttribute("rs", rs);
		mmap.addAttribute("sku", rsSkuReDomain);
		mmap.addAttribute("goodsCode", goodsCode);
		mmap.addAttribute("spuCode", spuCode);
		mmap.addAttribute("skuCode", skuCode);
		mmap.addAttribute("bsBrand", bsBrand);
		// initProperties also puts prosMap into the model and returns skuCode to
		// "code:value,code:value" strings.
		Map<String, String> skusMap = initProperties(mmap,tenantCode,goodsCode);
		Map<String, String> skuMap = new HashMap<>();
		// The current SKU's string is split into a code-to-value map, so "C1:black,C2:M" becomes
		// {C1=black, C2=M}, which the template can use to preselect options; each pair must
		// contain a colon.
		if(skusMap != null && StringUtils.isNotBlank(skusMap.get(skuCode))){
			String skuProperties = skusMap.get(skuCode);
			for (int i = 0; i < skuProperties.split(",").length; i++) {
				skuMap.put(skuProperties.split(",")[i].split(":")[0], skuProperties.split(",")[i].split(":")[1]);
				
			}
			mmap.addAttribute("skuMap", skuMap);
		}
		// Files are looked up under the old goods code when one is set, otherwise under the
		// current goods code.
		String code = StringUtils.isBlank(rs.getGoodsCodeOld()) ? rs.getGoodsCode() : rs.getGoodsCodeOld();
		mmap.addAttribute("fileList", fileRepository.queryFile("file_03", rs.getTenantCode(), code));
		Map<String, Object> param = HtmlUtil.buildPage(request);
		SupQueryResult<OcContract> oc = contractRepository.queryContractByGoodsCode(goodsCode, param);
		// 查询合同人
		if (oc != null) {
			List<OcContract> list = new ArrayList();
			for (OcContract c : oc.getList()) {
				if (c.getDataState() != 0 && c.getDataState() != 9) {
					list.add(c);
					String name = c.getGoodsReceiptMem();
					if (name != null && !name.isEmpty()) {
						c.setGoodsReceiptMem(name.substring(0, 1) + getStringLength(name.length() - 1));
					}

				}
			}
			mmap.addAttribute("oclist", list);

		}
		// Ads for the detail place are loaded on each request.
		mmap.put(place_detil_one, getAdvertise(place_detil_one));
		return getFtlTempPath(request) + "goodsdetil";
	}
	
	/**
	 * 初始化商品属性至前台
	 * 
	 * @param mmap
	 * @param tenantCode
	 * @param goodsCode
	 * @return key skuCode  value 如： <颜色:黑色,尺寸:M,网络:全网通>
	 */
	private Map<String, String> initProperties(ModelMap mmap,String tenantCode,String goodsCode) {
		// Returns null, and puts nothing in the model, when tenant or goods code is blank or when
		// the goods has no property rows.
		if(StringUtil.isBlank(tenantCode)||StringUtil.isBlank(goodsCode))
			return null;
		// The two derived maps are cached as JSON under tenant-goods-skusStr and
		// tenant-goods-prosStr, and both must be present to skip the database query.
		String skusStr = SupDisUtil.get(tenantCode+"-"+goodsCode+"-skusStr");
		String prosStr = SupDisUtil.get(tenantCode+"-"+goodsCode+"-prosStr");
		Map<String, String> skusMap = null;
		Map<String, RsPropertiesDomain> prosMap = null;
		if(StringUtil.isBlank(skusStr) || StringUtil.isBlank(prosStr)){
			List<Map<String,String>> list = propertiesRepository.queryPropertiesByGoods(tenantCode, goodsCode);
			if (list == null || list.isEmpty()) {
				return null;
			}
			skusMap = new HashMap<>();
			prosMap = new HashMap<>();
			// proMap only records which code-value pairs have already become options, so each
			// option appears once per property even when many SKUs share it.
			Map<String,String> proMap = new HashMap<>();
			// 遍历商品的所有属性至skuCode
			for (Map<String, String> map : list) {
				String skuCode = (String) map.get("skuCode");
				String propertiesCode = (String) map.get("propertiesCode");
				String propertiesValueValue = (String) map.get("propertiesValueValue");
				String propertiesName = (String) map.get("propertiesName");
				//生成skusMap
				if(StringUtil.isBlank(skusMap.get(skuCode))){
					skusMap.put(skuCode, propertiesCode+":"+propertiesValueValue);
				}else{
					skusMap.put(skuCode, skusMap.get(skuCode)+","+propertiesCode+":"+propertiesValueValue);
				}
				
				RsPropertiesDomain rsPropertiesDomain;
				List<RsPropertiesOptionDomain> propertiesOptionList;
				//生成prosMap
				if(prosMap.get(propertiesCode)==null){
					rsPropertiesDomain = new RsPropertiesDomain();
					rsPropertiesDomain.setPropertiesCode(propertiesCode);
					rsPropertiesDomain.setPropertiesName(propertiesName);
					propertiesOptionList = new ArrayList<>();
				}else{
					rsPropertiesDomain = prosMap.get(propertiesCode);
					propertiesOptionList = rsPropertiesDomain.getPropertiesOptionList();
							
				}
				//生成属性单项
				if(StringUtil.isBlank(proMap.get(propertiesCode+"-"+propertiesValueValue))){
					RsPropertiesOptionDomain propertiesOptionDomain = new RsPropertiesOptionDomain();
					propertiesOptionDomain.setPropertiesCode(propertiesCode);
					propertiesOptionDomain.setPropertiesOptionName(propertiesValueValue);
					propertiesOptionList.add(propertiesOptionDomain);
					proMap.put(propertiesCode+"-"+propertiesValueValue, propertiesCode+"-"+propertiesValueValue);
				}
				// Reassigning the list and re-putting the domain is what stores a newly created
				// domain; for an existing one it leaves the same objects in place.
				rsPropertiesDomain.setPropertiesOptionList(propertiesOptionList);
				prosMap.put(propertiesCode, rsPropertiesDomain);
				
			}
			skusStr = JsonUtil.buildNormalBinder().toJson(skusMap);
			prosStr = JsonUtil.buildNormalBinder().toJson(prosMap);
		}else{
			// On a cache hit both maps are rebuilt from the cached JSON instead of the database.
			skusMap = JsonUtil.buildNormalBinder().getJsonToMap(skusStr, String.class, String.class);
			prosMap = JsonUtil.buildNormalBinder().getJsonToMap(prosStr, String.class, RsPropertiesDomain.class);
		}
		mmap.addAttribute("prosMap", prosMap);
		// Both entries are written again on every call with an expiry of 10*60, so a cache hit
		// also renews them.
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-skusStr", skusStr, 10*60);
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-prosStr", prosStr, 10*60);
		return skusMap;
	}

	/**
	 * Whatever length is passed in, the loop runs five times, so the result is always five
	 * asterisks.
	 */
	private String getStringLength(int length) {
		StringBuffer sb = new StringBuffer();
		if (length > 4) {
			length = 4;
		}
		for (int i = 0; i < 5; i++) {
			sb.append("*");

		}
		return sb.toString();
	}	/**
	 * 供求grid列表, 只返回供求信息
	 * 
	 * @param request
	 * @param map
	 * @param demandStr
	 * @return
	 */
	@RequestMapping("demandlist")
	@Layout(frameName = "indexapplication")
	public String demandList(HttpServletRequest request,
			ModelMap map, String demandStr) {
		// Lists supply and demand goods; with a search string it takes the rows from the search
		// service, otherwise from the database page.
		try {
			if(StringUtils.isNotBlank(demandStr)){
				demandStr = URLDecoder.decode(demandStr, "UTF-8");
			}
		} catch (Exception e) {
		}
		
		// The database page is always queried, even for a search, because its page tools are
		// reused and then overwritten with the search count.
		Map<String, Object> pmap = new HashMap<String, Object>();
		List<String> list = new ArrayList();
		list.add(GoodsProEnum.gy.getCode());
		list.add(GoodsProEnum.qg.getCode());
		pmap.put("goodsPros", list);
		pmap.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult = queryResourcePage(request, pmap);
		if(demandStr!=null && !demandStr.equals("") ){
			map.addAttribute("searchParam", demandStr);
			map.addAttribute("searchtype", "供求");
			SearchDomain searchDomain = new SearchDomain();
			// Search business type "0" is passed for supply and demand searches.
			searchDomain.setBizType("0");
			searchDomain.setSearchObj(demandStr);
			Map<String, Object> pageMap = HtmlUtil.buildPage(request);
			searchDomain.setPageMap(pageMap);
			Map<String, Object> result = searchRepository.tosearch(null, null,
					searchDomain);
			if(result!=null && !result.isEmpty()){
				// The Demand entry is turned into a map from count key to goods list by a JSON
				// round trip, so its values become RsResourceGoods objects.
				Map<String,List<RsResourceGoods>> demandMap = JsonUtil.buildNormalBinder().getJsonToMapByList(JsonUtil.buildNormalBinder().toJson(result.get("Demand")), String.class, RsResourceGoods.class);
				if(demandMap!=null && !demandMap.isEmpty()){
					for(Object key : demandMap.keySet()){
						List<RsResourceGoods> demandlist = demandMap.get(key);
						map.addAttribute("resourcelist", demandlist);
						SupPageTools page = supQueryResult.getPageTools();
						// The key is read as the hit count: a key of 37 sets page count, record
						// count and total to 37, and with several keys the last one wins.
						page.setPageCount(Integer.parseInt(key.toString()));
						page.setRecordCount(Integer.parseInt(key.toString()));
						supQueryResult.setPageTools(page);
						supQueryResult.setTotal(Long.parseLong(key.toString()));
					}
				}
			}
		}else{
			map.addAttribute("resourcelist", supQueryResult.getList());
		}
		
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		map.put(place_list_one, getAdvertise(place_list_one));
		map.put(place_list_two, getAdvertise(place_list_two));
		return getFtlTempPath(request) + "demandlist";
	}
	
	@RequestMapping("demandinfo")
	@Layout(frameName = "indexapplication")
	public String demandinfo(HttpServletRequest request, ModelMap map,
			String goodsCode) {
		// The tenant comes from configuration, and the member and member extension are both looked
		// up by the goods' member code.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		RsResourceGoodsReDomain goods = repository.getResourceGoodsByCode(
				tenantCode, goodsCode);
		map.addAttribute("goods", goods);
		MmMerber mmMerber = userRepository.getMerberByCode(goods.getMemberCode(), tenantCode);
		map.addAttribute("mmMerber", mmMerber);
		MmMberextend mberextend = userRepository.getMberextendByCode(goods.getMemberCode(), tenantCode);
		map.addAttribute("mberextend", mberextend);
		map.put(place_info_one, getAdvertise(place_info_one));
		map.put(place_info_two, getAdvertise(place_info_two));
		return getFtlTempPath(request) + "demandinfo";
	}
	
	@RequestMapping("getResource")
	public String getResource(HttpServletRequest request,ModelMap map,Integer goodsId){
		// The flag parameter is put into the model before the ownership check, so it reaches the
		// view even when the check fails.
		map.addAttribute("flag", request.getParameter("flag"));
		RsResourceGoodsReDomain rsResourceGoods = repository.getResourceGoodsById(goodsId);
		// When the goods is not owned by the session user in this tenant, the edit view is
		// returned without the goods data.
		if(!checkGoodsIds(request,goodsId+"")){
			return getFtlTempPath(request) + "updateResource";
		}
		map.addAttribute("resourceGoods", rsResourceGoods);
		String tenantCode = getTenantCode(request);
		List<BsPntree> list = queryPntree(tenantCode);
		map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));
		// SKUs are fetched with the goods' own data state, and the SPU with its spec values is
		// taken from the first SKU's spuCode.
		List<RsSkuReDomain> skuList = skuRepository.querySkuByGoods(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode(),rsResourceGoods.getDataState());
		if(!skuList.isEmpty()){
			map.addAttribute("skuList", skuList);
			map.addAttribute("skulistJson", JsonUtil.buildNormalBinder().toJson(skuList));
			// With only spuCode given, getSpuContainChild takes its spuCode branch.
			RsSpuDomain spu = (RsSpuDomain)getSpuContainChild(request, null, null, null, skuList.get(0).getSpuCode());
			map.addAttribute("spu", spu);
			map.addAttribute("spuJson", JsonUtil.buildNormalBinder().toJson(spu));
		}
		List<FileDomain> fileList = fileRepository.queryFile("file_03",rsResourceGoods.getTenantCode(),rsResourceGoods.getGoodsCode());
		if(fileList!=null&&!fileList.isEmpty()){
			// Each stored file URL is prefixed with the tenant's filePath setting and the platform
			// file separator, and filePath is then built as url/fileCode.fileCtype.
			for (FileDomain fileDomain : fileList) {
				String key = "filePath";
				String settingType = "0";
			    // The setting is read from the DdFalgSetting-key cache map under the key
			    // tenant-0-filePath.
			    String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+settingType+"-"+key);
			    
			    String fileUrl = fileDomain.getFileUrl();
				if(StringUtils.isNotBlank(fileUrl)){
					fileDomain.setFileUrl(httpPath+ System.getProperties().getProperty("file.separator")+fileUrl);
				}
				fileDomain.setFilePath(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			}
			map.addAttribute("fileList", fileList);
			map.addAttribute("fileListSize", fileList.size());
		}
		 
		// The tenant's exchange sale channel setting defaults to "0" when absent.
		String saleChannel = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request)+"-exchange-saleChannel");
		if(StringUtils.isBlank(saleChannel)){
			saleChannel = "0";
		}
		map.put("saleChannel", saleChannel);
		return getFtlTempPath(request) + "updateResource";
	}

	/**
	 * 资源grid列表, 只返回资源信息
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("resourcelist")
	public String resourcelist(HttpServletRequest request, ModelMap map) {
		// Lists only the session member's goods of the sp kind.
		Map<String,Object> pmap = new HashMap<String,Object>();
		pmap.put("memberCode", getUserSession(request).getUserPcode());
		pmap.put("goodsPro",GoodsProEnum.sp.getCode());
		pmap.put("order", true);
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult = queryResourcePage(request, pmap);
		map.addAttribute("resourcelist", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		String dataOpbillstate = request.getParameter("dataOpbillstate");
		map.addAttribute("dataOpbillstate", (StringUtils.isBlank(dataOpbillstate) ? "" : dataOpbillstate));
		return getFtlTempPath(request) + "resourcelist";
	}

	/**
	 * 商品列表分页查询
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	public SupQueryResult<RsResourceGoodsReDomain> queryResourcePage(HttpServletRequest request,Map<String, Object> map) {
		// Request paging keys come first, caller keys are merged over them, and tenantCode is put
		// last so a caller map cannot choose another tenant.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		String tenantCode = RequestUtil.getTenantCodeByURL(request, null);
		param.putAll(map);
		param.put("tenantCode", tenantCode);
		return repository.loadDomain(param);
	}

	@RequestMapping("addResource")
	public String addResource(HttpServletRequest request, ModelMap map) {
		// Gives the add form the tenant's categories, both as a list and as JSON for client-side
		// use, plus the sale channel setting, which defaults to "0".
		List<BsPntree> list = queryPntree(getTenantCode(request));
		map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));
		String saleChannel = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request)+"-exchange-saleChannel");
		if(StringUtils.isBlank(saleChannel)){
			saleChannel = "0";
		}
		map.put("saleChannel", saleChannel);
		return getFtlTempPath(request) + "addResource";
	}

	/**
	 * 查询类目
	 * 
	 * @return
	 */
	private List<BsPntree> queryPntree(String tenantCode) {
		// Category tree for one tenant, with no further filter.
		List<BsPntree> rs = baseRepository.getClassify(tenantCode, null);
		return rs;
	}
	/**
	 * 添加
	 * @param file
	 * @param request
	 * @param rsResourceGoods
	 * @return
	 */
	@RequestMapping(value = { "saveResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean saveResource(@RequestParam("file") MultipartFile[] file, HttpServletRequest request,
			RsResourceGoodsDomain rsResourceGoods) {
		// Only SupperSysException is turned into an error response; other exceptions leave the
		// method.
		try {
			//获取session
			UserSession userSession = getUserSession(request);
			
			// checkResourceGoods returns an empty string when the input is valid and accumulated
			// messages otherwise.
			String msg = checkResourceGoods(rsResourceGoods);
			if(StringUtils.isNotBlank(msg)){
				return new HtmlJsonReBean("error", msg);
			}
			
			// The owner is always the session user, whatever the form sent, and the contact member
			// defaults to the owner when no memberCcode was posted.
			rsResourceGoods.setMemberCode(userSession.getUserPcode());
			rsResourceGoods.setMemberName(userSession.getUserName());
			if(StringUtils.isBlank(rsResourceGoods.getMemberCcode())){
				rsResourceGoods.setMemberCcode(rsResourceGoods.getMemberCode());
				rsResourceGoods.setMemberCname(rsResourceGoods.getMemberName());
			}
			// New member goods are always saved as goods kind sp and goods type type0, with a zero
			// one-piece weight.
			rsResourceGoods.setGoodsPro(GoodsProEnum.sp.getCode());
			rsResourceGoods.setGoodsType(GoodsTypeEnum.type0.getCode());
			rsResourceGoods.setGoodsOneweight(BigDecimal.ZERO);
			rsResourceGoods.setTenantCode(userSession.getTenantCode());
			rsResourceGoods.setAppmanageIcode(userSession.getAppmanageIcode());
			//规则商品中 影响sku的属性或属性值
			setSpecValueList(rsResourceGoods);
			
			List<RsSkuDomain> skuList = new ArrayList<>();
			// When no property list is posted, exactly one SKU is built from element 1 of the skus
			// JSON array, whose comma fields are name, sale price, market price, cost price,
			// stock, goods number and barcode.
			if(StringUtils.isEmpty(rsResourceGoods.getPropertieList())){
				// 不含属性
				RsSkuDomain sku = new RsSkuDomain();
				List<String> skuValueList = JsonUtil.buildNormalBinder().getJsonToList(rsResourceGoods.getSkus(),String.class);
				// Element 0 of the skus array is not read; a row such as "X,10,20,5,3,N1,B1" gives
				// name X, prices 10, 20 and 5, stock 3, goods number N1 and barcode B1.
				String[] skuValue = skuValueList.get(1).split(",");
				sku.setSkuName(skuValue[0]);
				sku.setPricesetNprice(BigDecimal.valueOf(Double.valueOf(skuValue[1])));
				sku.setPricesetMakeprice(BigDecimal.valueOf(Double.valueOf(skuValue[2])));
				sku.setPricesetBaseprice(BigDecimal.valueOf(Double.valueOf(skuValue[3])));
				sku.setGoodsNum(BigDecimal.valueOf(Double.valueOf(skuValue[4])));
				sku.setSpuCode(rsResourceGoods.getSpuCode());
				sku.setSaleChannel(rsResourceGoods.getSaleChannel());
				rsResourceGoods.setGoodsNum(sku.getGoodsNum());
				// For a single SKU both goods price fields take the SKU's market price.
				rsResourceGoods.setPricesetNprice(sku.getPricesetMakeprice());
				rsResourceGoods.setPricesetAsprice(sku.getPricesetMakeprice());
				sku.setGoodsNo(skuValue[5]);
				sku.setSkuBarcode(skuValue[6]);
				skuList.add(sku);
			}else{
				// 含属性
				skuList = generateSkuList(rsResourceGoods);
			}
			if(skuList!=null){
				rsResourceGoods.setSkuList(skuList);
			}
			// 设置skuList
			rsResourceGoods.setSkuList(skuList);
			// All uploads are size-checked before the goods is saved, so an image over 2097152
			// bytes (2 MiB) rejects the request before any goods record is written.
			for (MultipartFile multipartFile : file) {
				if (!multipartFile.isEmpty() && multipartFile.getSize() > 2097152L) {
					return new HtmlJsonReBean("error", "图片大小不能大于2M");
				}
			}
			//执行添加
			String goodsCode = repository.saveResourceGoodsReCode(rsResourceGoods);
			//图片信息添加
			List<FileDomain> fileList = new ArrayList<FileDomain>();
			MultipartFile[] files = file;
			int length = file.length;
			for (int i = 0; i < length; i++) {
				MultipartFile multipartFile = files[i];
				if (!multipartFile.isEmpty()) {
					if (multipartFile.getSize() > 2097152L) {
						return new HtmlJsonReBean("error", "图片大小不能大于2M");
					}
					// Files are stored under the session tenant and the file_03 category; empty
					// upload slots are skipped.
					FileDomain fileDomain = fileRepository.saveFile(multipartFile, getUserSession(request).getTenantCode(),
							"file_03", goodsCode);
					fileList.add(fileDomain);
				}

			}
			// The first stored image becomes the goods' cover path url/fileCode.fileCtype, written
			// by a second update after a re-read of the saved goods.
			if (!fileList.isEmpty()) {
				RsResourceGoodsReDomain rsResourceGoodsRe = repository.getResourceGoodsByCode(rsResourceGoods.getTenantCode(), goodsCode);
				rsResourceGoodsRe.setDataPicpath(fileList.get(0).getFileUrl() + "/" + fileList.get(0).getFileCode() + "."
						+ fileList.get(0).getFileCtype());
				repository.updateResourceGoods(rsResourceGoodsRe);
			}
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	@RequestMapping("searchResource")
	@ResponseBody
	public Map<String, Object> searchResource(HttpServletRequest request, String bizType,
			@RequestParam Map<String, Object> searchmap) {
		// Builds a full-text search from the AllText parameter serialized as JSON, with optional
		// exact-match terms and goodsName highlighted, and returns the raw search result map.
		SearchDomain searchDomain = new SearchDomain();
		searchDomain.setBizType(bizType);
		Map<String, Object> pageMap = HtmlUtil.buildPage(request);
		searchDomain.setPageMap(pageMap);
		searchDomain.setSearchObj(JsonUtil.buildNormalBinder().toJson(searchmap.get("AllText")));
		
		List<AccurateQueryDomain> accurateQueryList = new ArrayList<AccurateQueryDomain>();
		AccurateQueryDomain accurateQueryDomain = (AccurateQueryDomain) searchmap.get("AccurateText");
		if(accurateQueryDomain!=null && !accurateQueryDomain.equals("")){
			accurateQueryList.add((AccurateQueryDomain) searchmap.get("AccurateText"));
			searchDomain.setAccurateQueryList(accurateQueryList);
		}
		List<HighLightFieldDomain> highLightFieldList = new ArrayList<HighLightFieldDomain>();
		HighLightFieldDomain highLightFieldDomain = new HighLightFieldDomain();
		highLightFieldDomain.setHighLightField("goodsName");
		highLightFieldList.add(highLightFieldDomain);
		searchDomain.setHighLightFieldList(highLightFieldList);
		return searchRepository.tosearch(null, null, searchDomain);
	}
	/**
	 * 删除资源
	 * 
	 * @param request
	 * @param goodsIds
	 * @return
	 */
	@RequestMapping(value = { "deleteResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean deleteResource(HttpServletRequest request, String goodsIds) {
		// Every listed goods must belong to the session user and request tenant, or the whole
		// batch is refused before anything is deleted.
		try {
			List<RsResourceGoodsReDomain> resourceList = repository.queryResourceGoodsByIds(goodsIds);
			List<Integer> idList = new ArrayList<>();
			if(resourceList!=null && !resourceList.isEmpty()){
				//获取登录的用户信息
				String tenantCode = getTenantCode(request);
				String userPcode = getUserSession(request).getUserPcode();
				
				for (RsResourceGoodsReDomain rsResourceGoodsReDomain : resourceList) {
					if(!userPcode.equals(rsResourceGoodsReDomain.getMemberCode())||!tenantCode.equals(rsResourceGoodsReDomain.getTenantCode())){
						return new HtmlJsonReBean("error", "数据异常");
					}
					idList.add(rsResourceGoodsReDomain.getGoodsId());
				}
			}
			// When no goods match the ids, the repository is called with an empty id list.
			return repository.deleteResourceGoods(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
	
	@RequestMapping(value = { "commitResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean commitResource(HttpServletRequest request, String goodsIds) {
		try {
			// Submitting requires all goods to be owned by the session user, and the loop below
			// also requires each to be in data state 0.
			if(!checkGoodsIds(request,goodsIds)){
				return new HtmlJsonReBean("error", "数据异常!");
			}
			
			List<RsResourceGoodsReDomain> resourceGoodsList = repository.queryResourceGoodsByIds(goodsIds);
			if(resourceGoodsList==null||resourceGoodsList.isEmpty()){
				return new HtmlJsonReBean("error", "资源不存在!");
			}
			for (RsResourceGoodsReDomain rsResourceGoods : resourceGoodsList) {
				if(rsResourceGoods.getDataState()!=0){
					return new HtmlJsonReBean("error", "资源状态不正确!");
				}
				BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
				BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();
				BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
				BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();
				// Missing weight, hang count and hang weight are treated as zero.
				goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
				goodsHangnum = goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum;
				goodsHangweight = goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight;
				// The current quantity and weight are copied to the Ah fields, and the live fields
				// are then set to zero because each value is subtracted from itself.
				rsResourceGoods.setGoodsAhnum(goodsNum);
				rsResourceGoods.setGoodsAhweight(goodsWeight);
				
				rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));
				rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));
			}
			List<Integer> idList = new ArrayList<Integer>();
			// goodsIds must be comma-separated integers, for example "3,7", and the repository
			// receives the parsed ids with the changed records and the session.
			for (int i =0 ;i<goodsIds.split(",").length;i++) {
				idList.add(Integer.parseInt(goodsIds.split(",")[i]));
			}
			UserSession userSession = getUserSession(request);
			return repository.updateAhResourceList(resourceGoodsList,idList,userSession);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
	/**
	 * 批量下货
	 * @param request
	 * @param goodsIds
	 * @return
	 */
	@RequestMapping(value = { "cancelResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean cancelResource(HttpServletRequest request,String goodsIds) {
		try {
			// Withdrawing applies the same ownership check and id parsing as submitting, without
			// the state check.
			if(!checkGoodsIds(request,goodsIds)){
				return new HtmlJsonReBean("error", "数据异常");
			}
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < goodsIds.split(",").length; i++) {
				idList.add(Integer.parseInt(goodsIds.split(",")[i]));
			}
			return repository.cancelResource(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}

	/**
	 * 资源数据信息校验
	 * 
	 * @return
	 */
	private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Only the goods name is required; messages are concatenated so more checks could add to
		// the same string.
		if(rsResourceGoodsDomain==null){
			return "参数为空";
		}
		String msg = "";
		
		if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())){
			msg += "商品名称为空!";
		}
		
		return msg;
	}

	/**
	 * 广告
	 * 
	 * @param advertisePlaceNow
	 * @return
	 */
	private List<CmsAdvertise> getAdvertise(String advertisePlaceNow) {
		// Returns null when the ad query returns no result object, so templates must handle a
		// missing list.
		SupQueryResult<CmsAdvertise> advertise = cmsRepository.queryAdvertisePage(advertisePlaceNow);
		if (advertise != null) {
			return advertise.getList();
		}
		return null;
	}
	/**
	 * 后台添加审核信息
	 * @param request
	 * @param resourceGoodsDomain
	 */
	public HtmlJsonReBean saveReview(HttpServletRequest request,RsResourceGoodsDomain resourceGoodsDomain){
		// Not mapped to a URL, so it only runs when another caller invokes it.
		UserSession userSession = getUserSession(request);
		//待审核
		resourceGoodsDomain.setDataOpbillstate(0);
		resourceGoodsDomain.setGoodsHdate(new Date());
		resourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		resourceGoodsDomain.setTenantCode(userSession.getTenantCode());
		resourceGoodsDomain.setAppmanageIcode(userSession.getAppmanageIcode());
		if(resourceGoodsDomain.getGoodsType().equals("1")){
			resourceGoodsDomain.setDataOpbillstate(2);
		}
		// Goods saved here are owned by the fixed member code system and not by the session user.
		resourceGoodsDomain.setMemberCode("system");
		return repository.saveResourceGoods(resourceGoodsDomain);
	}
	// 判断商品是否属于当前租户下的当前会员
	private boolean checkGoodsIds(HttpServletRequest request,String goodsIds) {
		// Returns false when no goods match and when any matched goods has another tenant or
		// member, so a mixed batch fails as a whole.
		List<RsResourceGoodsReDomain> resourceGoodsList = repository.queryResourceGoodsByIds(goodsIds);
		if(resourceGoodsList==null||resourceGoodsList.isEmpty()){
			return false;
		}
		
		String tenantCode = getTenantCode(request);
		String userPcode = getUserSession(request).getUserPcode();
		for (RsResourceGoodsReDomain rsResourceGoods : resourceGoodsList) {
			if (!tenantCode.equals(rsResourceGoods.getTenantCode()) || !userPcode.equals(rsResourceGoods.getMemberCode())) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 根据spuCode查询spu包含特征值 或 根据pntreeCode+brandCode查询spu包含特征值
	 * 
	 * @param request
	 * @param pntreeCode
	 * @param brandCode
	 * @return
	 */
	@RequestMapping(value = { "getSpuContainChild.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getSpuContainChild(HttpServletRequest request, String pntreeCode, String brandCode, String type,String spuCode) {
		// Any exception, and a missing SPU, produce the string "{}" instead of an SPU.
		try {
			RsSpuDomain spu = null;
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", getTenantCode(request));
			// Category plus brand takes precedence, and spuCode is used only when either of those
			// is blank.
			if (StringUtils.isNotBlank(pntreeCode) && StringUtils.isNotBlank(brandCode)) {
				map.put("pntreeCode", pntreeCode);
				map.put("brandCode", brandCode);
				map.put("tenantCode", getTenantCode(request));
				spu = spuRepository.getSpuContainChild(map);
			} else if (StringUtils.isNotBlank(spuCode)) {
				map.put("spuCode", spuCode);
				spu = spuRepository.getSpuContainChild(map);
			}
			if(spu == null)
				return "{}";
			// 查询当前spu是否存在对应的属性正文
			Map<String, Object> pmap = new HashMap<>();
			pmap.put("spuCode", spu.getSpuCode());
			pmap.put("tenantCode", getTenantCode(request));
			// Stored spec values for the SPU are copied onto its specs by matching specCode; when
			// several values share a code, the last one in the list wins.
			List<RsSpecValueDomain> rsSpecValueDomainList = specRepository.querySpecValuePage(pmap).getList();
			// 如果spu存在属性正文，赋值给当前spu的属性集合
			if(rsSpecValueDomainList != null && spu.getSpecList()!=null){
				for (RsSpecDomain spec : spu.getSpecList()) {
					for (RsSpecValueDomain rsSpecValue : rsSpecValueDomainList) {
						if(spec.getSpecCode().equals(rsSpecValue.getSpecCode())){
							spec.setSpecValue(rsSpecValue.getSpecValueValue());
						}
					}
				}
			}
			
			return spu;
		} catch (Exception e) {
			return "{}";
		}
	}
	
	@RequestMapping(value = { "getBrandByPntree.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getBrandByPntree(HttpServletRequest request, String pntreeCode){
		// Brands for one category in the request's tenant.
		Map<String, Object> map = new HashMap<>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", getTenantCode(request));
		List<BsBrand> brandList = baseRepository.getBrandByPntree(map);
		return brandList;
	}
	
	/**
	 * 根据类目查询对应的属性值
	 * 
	 * @param request
	 * @param pntreeCode
	 * @param goodsCode 商品编号； 用于判断该类目下的属性是否被该商品选中
	 * @return
	 */
	@RequestMapping(value = { "getPropertiesByPntree.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getProperties(HttpServletRequest request, String pntreeCode,String goodsCode) {
		// A blank category and any exception both produce "{}".
		try {
			if(StringUtil.isBlank(pntreeCode))
				return "{}";
			String tenantCode = getTenantCode(request);
			Map<String, Object> map = new HashMap<>();
			map.put("pntreeCode", pntreeCode);
			map.put("tenantCode", tenantCode);
			List<RsPropertiesDomain> propertiesList = propertiesRepository.queryPropertiesByPntree(map);
			// With a goods code, each option whose name equals any property value stored for that
			// goods is marked clicked, so the edit form shows the goods' current choices.
			if(StringUtils.isNotBlank(goodsCode)){
				List<String> propertiesValueList = propertiesRepository.queryPropertiesValueByGoods(goodsCode,tenantCode);
				if(propertiesValueList!=null && !propertiesValueList.isEmpty()){
					if(!propertiesList.isEmpty() && propertiesList!=null){
						for(RsPropertiesDomain rsProperties : propertiesList){
							List<RsPropertiesOptionDomain> propertiesOptionList = rsProperties.getPropertiesOptionList();
							if(propertiesOptionList!=null){
								for(RsPropertiesOptionDomain rsPropertiesOptionDomain : propertiesOptionList){
									for(String value : propertiesValueList){
										// Matching is by option name only, so equal names under
										// different properties are all marked.
										if(rsPropertiesOptionDomain.getPropertiesOptionName().equals(value)){
											rsPropertiesOptionDomain.setClick(true);
										}
									}
								}
							}
							
						
						}
						
					}
				}
			}
			
			return propertiesList;
		} catch (Exception e) {
			return "{}";
		}
	}
	/**
	 * 生成可选择的属性组合
	 * 
	 * @param request
	 * @param propertieList
	 *            属性对象集合的字符串
	 * @return
	 */
	@RequestMapping(value = { "generateProperties.json" }, produces = { "application/json" })
	@ResponseBody
	public Object generateProperties(HttpServletRequest request, String propertieList) {
		// Returns every combination of the posted property values, one String array per
		// combination, or "{}" when the list is empty or cannot be parsed.
		List<Properties> list = JsonUtil.buildNormalBinder().getJsonToList(propertieList, Properties.class);
		if (list != null && !list.isEmpty()) {
			List<String[]> skuList = new ArrayList<>();
			// generateSku starts at property index 0 and walks the properties in order, so the
			// first property varies slowest.
			List<String> reList = generateSku(list, 0);
			for (String re : reList) {
				// A single-property combination ends with a trailing comma, and split drops the
				// empty last field, so "red," gives ["red"].
				String[] values = re.split(",");
				skuList.add(values);
			}
			return skuList;
		}
		return "{}";
	}
	/**
	 * 根据goodsCode查询当前资源下的所有sku
	 * @param request
	 * @param goodsCode
	 * @return
	 */
	@RequestMapping(value = { "querySkuList.json" }, produces = { "application/json" })
	@ResponseBody
	public Object querySkuList(HttpServletRequest request, String goodsCode){
		// The goods is loaded only for its data state, which filters the SKUs; each SKU then gets
		// the list of its property values.
		RsResourceGoodsReDomain goodsReDomain = repository.getResourceGoodsByCode(getTenantCode(request), goodsCode);
		List<RsSkuReDomain> skuList = skuRepository.querySkuByGoods(goodsCode, getTenantCode(request),goodsReDomain.getDataState());
		if(!skuList.isEmpty()){
			for(RsSkuReDomain rsSkuReDomain : skuList){
				Map<String, Object> map = new HashMap<>();
				map.put("skuCode", rsSkuReDomain.getSkuCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				List<RsPropertiesValueDomain> propertiesValueList = propertiesRepository.queryPropertiesValuePage(map).getList();
				if(!propertiesValueList.isEmpty()){
					List<String> value = new ArrayList<>();
					for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
						value.add(rsPropertiesValueDomain.getPropertiesValueValue());
					}
					rsSkuReDomain.setSkuProperties(value);
				}
				
			}
			return skuList;
		}
		// Returns null, not an empty list, when the goods has no SKUs.
		return null;
	}
	
	@RequestMapping(value = { "delSku.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean delSku(HttpServletRequest request,String skuCode){
		// 根据skuCode查询对应的sku，然后删除
		Map<String, Object> map = new HashMap<>();
		map.put("skuCode", skuCode);
		map.put("tenantCode", getTenantCode(request));
		// The SKU is read twice because the id to delete comes from one lookup and the goods code
		// for the ownership check from the other.
		RsSkuDomain sku = skuRepository.getSku(map);
		RsSkuReDomain skuRe = skuRepository.getSkuByCode(getTenantCode(request), skuCode);
		if(sku==null||skuRe==null){
			return new HtmlJsonReBean("error", "数据异常");
		}
		RsResourceGoodsReDomain goodsRe = repository.getResourceGoodsByCode(getTenantCode(request), skuRe.getGoodsCode());
		// Only the session user who owns the SKU's goods may delete it.
		if(goodsRe==null||!getUserSession(request).getUserPcode().equals(goodsRe.getMemberCode())){
			return new HtmlJsonReBean("error", "数据异常");
		}
		return skuRepository.deleteSku(sku.getSkuId());
	}
	/**
	 * 生成sku
	 * 
	 * @return
	 */
	private List<String> generateSku(List<Properties> list, int i) {
		// Each value of property i starts a prefix ending in a comma, and the overload extends it;
		// the list must hold at least one property.
		String res = "";
		List<String> relist = new ArrayList<>();
		List<String> value = list.get(i).getPropertiesvalue();
		for (int j = 0; j < value.size(); j++) {
			generateSku(list, i+1, res+value.get(j)+",", relist);
		}
		return relist;
	}

	private void generateSku(List<Properties> list, int i, String res, List<String> reList) {
		// Reaching the end with a prefix happens only when there is one property, so that prefix
		// keeps its trailing comma.
		if(i==list.size()){
			reList.add(res);
			return;
		}
		// At the last property the value is appended without a comma, so [[red,blue],[S,M]] yields
		// red,S then red,M then blue,S then blue,M; a property with no values yields no
		// combinations.
		List<String> value = list.get(i).getPropertiesvalue();
		for (int j = 0; j < value.size(); j++) {
			if(i == list.size()-1){
				reList.add(res+value.get(j));
			}else{
				generateSku(list, i+1, res+value.get(j)+",", reList);
			}
		}
	}
	
	@RequestMapping(value = { "updateResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean updateResource(@RequestParam("file") MultipartFile[] file,HttpServletRequest request,RsResourceGoodsDomain rsResourceGoods){
		try{
			// The tenant is taken from the request, not the form, and only the session user who
			// owns the goods may update it.
			rsResourceGoods.setTenantCode(getTenantCode(request));
			RsResourceGoodsReDomain goodsRe = repository.getResourceGoodsByCode(getTenantCode(request), rsResourceGoods.getGoodsCode());
			if(goodsRe==null||!getUserSession(request).getUserPcode().equals(goodsRe.getMemberCode())){
				return new HtmlJsonReBean("error", "数据异常");
			}
			String msg = checkResourceGoods(rsResourceGoods);
			if(StringUtils.isNotBlank(msg)){
				return new HtmlJsonReBean("error", msg);
			}
			FileDomain fileDomain = null;
			// imgId and imgData are indexed by upload slot, so both arrays need at least as many
			// entries as there are file parts.
			String[] imgId = rsResourceGoods.getImgId(); 
			String[] imgData = rsResourceGoods.getImgData();
			List<FileDomain> fileList = new ArrayList<>();
			for (int i = 0; i < file.length; i++) {
				if(!file[i].isEmpty()){
						// The limit is 1024*1024*2 bytes, the same 2 MiB as on save, but here
						// earlier slots may already have been stored when a later one is too
						// large.
						if(file[i].getSize() > 1024*1024*2 ){
						return new HtmlJsonReBean("error", "图片大小不能大于2M");
					}
				fileDomain = fileRepository.saveFile(file[i], getUserSession(request).getTenantCode(),
						"file_03", rsResourceGoods.getGoodsCode());
				fileList.add(fileDomain);
				}
				// For a slot with an existing image id, imgData "1" means the new upload replaces
				// that file: the new record takes the old creation time, is updated by code, and
				// the old record is deleted.
				if(!imgId[i].isEmpty()){
			   if(imgData[i].equals("1")){
					FileDomain fileDomainRe = fileRepository.getFileById(Integer.parseInt(imgId[i]));		
					fileDomain.setGmtCreate(fileDomainRe.getGmtCreate());		
					fileRepository.updateFileByCode(fileDomain);		
					fileRepository.deleteFile(fileDomainRe.getFileId());
				} 
							}
				// imgData "2" means the existing image in that slot is deleted without a
				// replacement.
				if(!imgId[i].isEmpty() && imgData[i].equals("2")){
					fileRepository.deleteFile(Integer.parseInt(imgId[i]));
				}
	           }
			if(fileList!=null&&!fileList.isEmpty()){
				// The cover path changes only when slot 0 itself received a new file.
				if(!file[0].isEmpty()){
				rsResourceGoods.setDataPicpath(fileList.get(0).getFileUrl()+"/"+fileList.get(0).getFileCode()+"."+fileList.get(0).getFileCtype());
				}
			}
			// When slot 0 had no upload and its image was deleted, the cover becomes the first
			// remaining goods file, prefixed with the tenant's filePath setting.
			if(file.length>0 && file[0].isEmpty() && imgData[0].equals("2")){
				List<FileDomain> list = fileRepository.queryFile("file_03",rsResourceGoods.getTenantCode(),rsResourceGoods.getGoodsCode());
				if(list!=null&&!list.isEmpty()){
					String key = "filePath";
					String settingType = "0";
				    String httpPath = SupDisUtil.getMap("DdFalgSetting-key", rsResourceGoods.getTenantCode()+"-"+settingType+"-"+key);
					String fileUrl = list.get(0).getFileUrl();
					if(StringUtils.isNotBlank(fileUrl)){
						fileUrl = httpPath+ System.getProperties().getProperty("file.separator")+fileUrl;
					}
					rsResourceGoods.setDataPicpath(fileUrl+"/"+list.get(0).getFileCode()+"."+list.get(0).getFileCtype());
				}
			}
			if(StringUtils.isNotBlank(msg)){
				return new HtmlJsonReBean("error", msg);
			}
			// Spec values are parsed before the SKU work so they are sent with the same update.
			setSpecValueList(rsResourceGoods);
			/*
			 * 操作sku
			 * 1,将删除的sku状态更新为-1
			 * 2,判断要执行添加或修改操作
			 */
			if(rsResourceGoods.getDeleteSkus()!=null){
				String[] skuCodes = rsResourceGoods.getDeleteSkus().trim().split(",");
				for (String skuCode : skuCodes) {
					if(StringUtils.isNotBlank(skuCode)){
						RsSkuReDomain sku = skuRepository.getSkuByCode(getTenantCode(request), skuCode);
						if(sku!=null){
							skuRepository.updateSkuState(sku.getSkuId(),-1,0);
						}
					}
				}
			}
			List<RsSkuDomain> skulist = new ArrayList<>();
			// A non-blank newData replaces the SKU set: all SKUs of the goods go to state -1,
			// their property values are deleted, and SKUs are rebuilt from the posted rows.
			if(StringUtils.isNotBlank(rsResourceGoods.getNewData())){
				// 将sku状态更新为-1
				skuRepository.updateSkuStateByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
				// 删除所有属性值
				propertiesRepository.deletePropertiesValueByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
				// 生成sku添加表
				skulist = generateSkuList(rsResourceGoods);
			}else{
				// 此处只能修改
				skulist = updateSkuList(rsResourceGoods);
			}
			rsResourceGoods.setSkuList(skulist);
			return repository.updateResourceGoods(rsResourceGoods);
		}catch(SupperSysException e){
			return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	/**
	 * 生成SKU表单
	 * 需要skus字段，规则属性字段，商品属性字段
	 * 格式[["OPPODIY",1000,2000,3000,4000,"AAA111","BBB222"], ["s",1000,2000,3000,5000,"CCC333","DDD444"]]表示[SKU名称,售价,市场价,成本价,库存,商品货号,商品条码]
	 */
	private List<RsSkuDomain> generateSkuList(RsResourceGoodsDomain rsResourceGoods) {
		// skus, skuPropertie and propertieList are JSON arrays read in step, so element i of skus
		// and element i of skuPropertie describe the same SKU, and element 0 of each is never
		// read.
		if(rsResourceGoods == null)
			return null;
		String skus = rsResourceGoods.getSkus();
		String skuPropertie = rsResourceGoods.getSkuPropertie();
		String propertieList = rsResourceGoods.getPropertieList();
		String spuCode = rsResourceGoods.getSpuCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		String saleChannel = rsResourceGoods.getSaleChannel();
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal pricesetNprice = BigDecimal.ZERO;
		BigDecimal pricesetAsprice = BigDecimal.ZERO;
		if(StringUtils.isNotBlank(skus) && StringUtils.isNotBlank(propertieList) && StringUtils.isNotBlank(skuPropertie)){
			List<Properties> propertiesList = JsonUtil.buildNormalBinder().getJsonToList(propertieList,Properties.class);
			List<String> skuList = JsonUtil.buildNormalBinder().getJsonToList(skus,String.class);
			List<String> skuProperties = JsonUtil.buildNormalBinder().getJsonToList(skuPropertie, String.class);
			List<RsSkuDomain> skuDomainList = new ArrayList<>();
			// Blank rows are skipped; otherwise each row needs at least seven comma fields.
			for (int i = 1; i < skuList.size(); i++) {
				if(StringUtils.isNotBlank(skuList.get(i))){
					RsSkuDomain skuDomain = new RsSkuDomain();
					String[] sku = skuList.get(i).split(",");
					skuDomain.setSkuName(sku[0]);
					skuDomain.setPricesetNprice(BigDecimal.valueOf(Double.valueOf(sku[1])));
					skuDomain.setPricesetMakeprice(BigDecimal.valueOf(Double.valueOf(sku[2])));
					skuDomain.setPricesetBaseprice(BigDecimal.valueOf(Double.valueOf(sku[3])));
					skuDomain.setGoodsNum(BigDecimal.valueOf(Double.valueOf(sku[4])));
					skuDomain.setSpuCode(spuCode);
					skuDomain.setSaleChannel(saleChannel);
					//取最高市场价为pricesetNprice，最低市场价为pricesetAsprice
					if(skuDomain.getPricesetMakeprice().compareTo(pricesetNprice) == 1){
								pricesetNprice = skuDomain.getPricesetMakeprice();
								rsResourceGoods.setPricesetNprice(pricesetNprice);
					}
					// A running minimum of zero counts as unset, so a zero-price SKU followed by
					// one priced 500 leaves the minimum at 500.
					if(pricesetAsprice.compareTo(BigDecimal.ZERO) == 0){
								pricesetAsprice = skuDomain.getPricesetMakeprice();
								rsResourceGoods.setPricesetAsprice(pricesetAsprice);
					}else if(skuDomain.getPricesetMakeprice().compareTo(pricesetAsprice) == -1 && pricesetAsprice.compareTo(BigDecimal.ZERO)!=0){
								pricesetAsprice = skuDomain.getPricesetMakeprice();
								rsResourceGoods.setPricesetAsprice(pricesetAsprice);
					}
					// Goods stock is the sum of all SKU stocks, set on the goods after the loop.
					goodsNum = goodsNum.add(skuDomain.getGoodsNum());
					skuDomain.setGoodsNo(sku[5]);
					skuDomain.setSkuBarcode(sku[6]);
					List<RsPropertiesValueDomain> propertiesValues = new ArrayList<>();
					// The k-th comma value of a SKU's property row is paired with the k-th entry
					// of propertieList, so both must list properties in the same order.
					String[] propertie = skuProperties.get(i).split(",");
					for (int k = 0; k < propertie.length; k++) {
							RsPropertiesValueDomain propertiesValueDomain  = new RsPropertiesValueDomain();
							propertiesValueDomain.setPropertiesCode(propertiesList.get(k).getPropertiesCode());
							propertiesValueDomain.setPropertiesValueValue(propertie[k]);
							propertiesValueDomain.setPropertiesValueType("0");
							propertiesValueDomain.setTenantCode(tenantCode);
							propertiesValues.add(propertiesValueDomain);
						}
					skuDomain.setPropertiesList(propertiesValues);
					skuDomainList.add(skuDomain);
				}
			}
			rsResourceGoods.setGoodsNum(goodsNum);
			return skuDomainList;
		}else{
			// Returns null when any of the three inputs is blank, and callers then store a null
			// SKU list.
			return null;
		}
	}
	/**
	 * 修改SKU列表
	 * @param rsResourceGoods
	 * @return
	 */
	private List<RsSkuDomain> updateSkuList(RsResourceGoodsDomain rsResourceGoods) {
		if(rsResourceGoods == null)
			return null;
		// Rows here start with the existing SKU code, so each row has eight fields: code, name,
		// sale, market and cost prices, stock, goods number and barcode.
		String skus = rsResourceGoods.getSkus();
		String tenantCode = rsResourceGoods.getTenantCode();
		String saleChannel = rsResourceGoods.getSaleChannel();
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal pricesetNprice = BigDecimal.ZERO;
		BigDecimal pricesetAsprice =  BigDecimal.ZERO;
		if(StringUtils.isNotBlank(skus)){
			List<String> skuList = JsonUtil.buildNormalBinder().getJsonToList(skus,String.class);
			List<RsSkuDomain> updateSkuList = new ArrayList<>();
			// Element 0 is skipped as in generateSkuList, and each SKU is loaded by code and
			// tenant before its fields are overwritten.
			for (int i = 1; i < skuList.size(); i++) {
				//获取最新获取到的售价，市场价
				String[] sku = skuList.get(i).split(",");
				Map<String,Object> map = new HashMap<>();
				map.put("skuCode", sku[0]);
				map.put("tenantCode", tenantCode);
				RsSkuDomain skuDomain = skuRepository.getSku(map);
				skuDomain.setSkuName(sku[1]);
				skuDomain.setPricesetNprice(BigDecimal.valueOf(Double.valueOf(sku[2])));
				skuDomain.setPricesetMakeprice(BigDecimal.valueOf(Double.valueOf(sku[3])));
				skuDomain.setPricesetBaseprice(BigDecimal.valueOf(Double.valueOf(sku[4])));
				skuDomain.setGoodsNum(BigDecimal.valueOf(Double.valueOf(sku[5])));
				skuDomain.setSaleChannel(saleChannel);
				//取最高市场价为pricesetNprice，最低市场价为pricesetAsprice
				if(skuDomain.getPricesetMakeprice().compareTo(pricesetNprice) == 1){
							pricesetNprice = skuDomain.getPricesetMakeprice();
							rsResourceGoods.setPricesetNprice(pricesetNprice);
				}
				if(pricesetAsprice.compareTo(BigDecimal.ZERO) == 0){
							pricesetAsprice = skuDomain.getPricesetMakeprice();
							rsResourceGoods.setPricesetAsprice(pricesetAsprice);
				}else if(skuDomain.getPricesetMakeprice().compareTo(pricesetAsprice) == -1 && pricesetAsprice.compareTo(BigDecimal.ZERO)!=0){
							pricesetAsprice = skuDomain.getPricesetMakeprice();
							rsResourceGoods.setPricesetAsprice(pricesetAsprice);
				}
				goodsNum = goodsNum.add(skuDomain.getGoodsNum());
				skuDomain.setGoodsNo(sku[6]);
				skuDomain.setSkuBarcode(sku[7]);
				updateSkuList.add(skuDomain);
				
			}
			rsResourceGoods.setGoodsNum(goodsNum);
			return updateSkuList;
		}else{
			return null;
		}
	}

	private void setSpecValueList(RsResourceGoodsDomain rsResourceGoods) {
		/*
		 * 解析单选选项radioOption与输入项inputOption，
		 * 每项以";"分隔，项内格式：规格组编码,规格编码,规格值
		 */
		List<RsSpecValueDomain> rsSpecValueList = new ArrayList<>();
		// An item such as "G1,S1,blue" gives group G1, spec S1 and value blue; each item needs
		// three comma parts.
		if(StringUtils.isNotBlank(rsResourceGoods.getRadioOption())){
			String[] radioOption = rsResourceGoods.getRadioOption().trim().split(";");
			for (String radios : radioOption) {
				String[] radio = radios.trim().split(",");
				RsSpecValueDomain specValueDomain = new RsSpecValueDomain();
				specValueDomain.setSpuCode(rsResourceGoods.getSpuCode());
				specValueDomain.setSpecGroupCode(radio[0]);
				specValueDomain.setSpecCode(radio[1]);
				specValueDomain.setSpecValueValue(radio[2]);
				specValueDomain.setTenantCode(rsResourceGoods.getTenantCode());
				// Radio selections are stored with value type "0" and typed inputs with "1", both
				// with flag "1".
				specValueDomain.setSpecValueType("0");
				specValueDomain.setSpecValueFlag("1");
				rsSpecValueList.add(specValueDomain);
			}
			rsResourceGoods.setRsSpecValueList(rsSpecValueList);
		}
		if (StringUtils.isNotBlank(rsResourceGoods.getInputOption())) {
			String[] inputOption = rsResourceGoods.getInputOption().trim().split(";");
			for (String inputs : inputOption) {
				String[] input = inputs.trim().split(",");
				RsSpecValueDomain specValueDomain = new RsSpecValueDomain();
				specValueDomain.setSpuCode(rsResourceGoods.getSpuCode());
				specValueDomain.setSpecGroupCode(input[0]);
				specValueDomain.setSpecCode(input[1]);
				specValueDomain.setSpecValueValue(input[2]);
				specValueDomain.setTenantCode(rsResourceGoods.getTenantCode());
				specValueDomain.setSpecValueType("1");
				specValueDomain.setSpecValueFlag("1");
				rsSpecValueList.add(specValueDomain);
			}
			// Radio and input entries share one list, so when both are present the goods receives
			// them together, radio entries first.
			rsResourceGoods.setRsSpecValueList(rsSpecValueList);
		}
	}

}
