package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import java.net.URLDecoder;
import java.util.Date;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsBrand;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.bean.ImportGoods;
import com.talvibex.laser.html.facade.exchange.bean.Properties;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsPropertyEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesValueDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecValueDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpecRepository;
import com.talvibex.laser.html.facade.exchange.repository.SpuRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.authlogin.RequestUtil;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ExcelReaderUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.POIXMLDocumentPart;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFPictureData;
import org.apache.poi.hssf.usermodel.HSSFShape;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Holds no per-request state: its fields are injected repositories and fixed strings, so
 * concurrent requests share only those.
 */
@Controller
@RequestMapping("/web/rs/resource")
public class ResourceCon extends SpringmvcController {
	@Autowired
	ResourceRepository repository;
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
	@Autowired
	private FileRepository fileRepository;
	@Autowired
	private DdRepository ddRepository;
	@Autowired
	private CmsRepository cmsRepository;
	@Autowired
	private ContractRepository contractRepository;
	/**
	 * Compared against each entry of the imgData array in updateResource: "1" replaces the stored
	 * image whose id sits in the same slot of imgId with the new upload, and "2" deletes that
	 * image; the shown code takes no action for "0".
	 */
	public static final String IMG_DATA_0 = "0";
	
	public static final String IMG_DATA_1 = "1";
	
	public static final String IMG_DATA_2 = "2";
	
	
	@Autowired
	protected String getContext() {
		return "resource";
	}

	/**
	 * Loads one goods for the edit page, either through a SKU code sent as goodsCode (the SKU's
	 * goods code is then used) or through goodsId. Either kind of miss renders the updateResource
	 * template; a hit fills the model with the goods, member list, category tree (list and JSON),
	 * its SKUs, the SPU of the first SKU, attached files and the sale-channel setting, and renders
	 * updateResourceNew.
	 */
	@RequestMapping("getResource")
	public String getResource(HttpServletRequest request, ModelMap map, Integer goodsId) {
		String tenantCode = getTenantCode(request);
		RsResourceGoodsReDomain rsResourceGoods = null;
		// The goodsCode request parameter is looked up as a SKU code, not a goods code, and
		// outsiders is set whether or not that lookup finds anything.
		String goodsCode = request.getParameter("goodsCode");
		if (StringUtils.isNotBlank(goodsCode)) {
			RsSkuDomain sku = skuRepository.getSkuByCode(tenantCode, goodsCode);
			if(sku != null){
				rsResourceGoods = repository.getResourceGoodsByCode(tenantCode, sku.getGoodsCode());
			}
			map.put("outsiders", true);
			if (rsResourceGoods == null) {
				return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("updateResource").toString();
			}
		} else {
			rsResourceGoods = repository.getResourceGoodsById(goodsId);
		} 
		if (rsResourceGoods == null)
			return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("updateResource").toString();
		// Goods in data state 2 also get the outsiders flag, the same as a request that came in by
		// SKU code.
		if(rsResourceGoods.getDataState().intValue() == 2){
			map.put("outsiders", true);
		}
		map.addAttribute("resourceGoods", rsResourceGoods);
		map.addAttribute("merberList", queryMerberList(request));
		List<BsPntree> list = this.baseRepository.getClassify(tenantCode, null);
		map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));
		// The goods' own data state is passed as a filter to the SKU query; querySkuByGoods
		// returns null only when the repository gives back no result object.
		List<RsSkuReDomain> skuList = querySkuByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode(),
				rsResourceGoods.getDataState());
		if (!skuList.isEmpty()) {
			map.addAttribute("skulistJson", JsonUtil.buildNormalBinder().toJson(skuList));
			// Calls the JSON endpoint method directly with only spuCode set, so the lookup goes by
			// SPU code; a miss returns the string "{}", which the instanceof check turns into a
			// null spu.
			Object spuObj = getSpuContainChild(request, null, null, null, ((RsSkuReDomain)skuList.get(0)).getSpuCode());
			RsSpuDomain spu = (spuObj instanceof RsSpuDomain) ? (RsSpuDomain) spuObj : null;
			map.addAttribute("spu", spu);
			map.addAttribute("spuJson", JsonUtil.buildNormalBinder().toJson(spu));
			map.addAttribute("skuList", skuList);
			map.put("skuChannel", skuList.get(0).getSaleChannel());
			
		} 
		// Attachments are looked up under goodsCodeOld when it is non-blank, otherwise under
		// goodsCode; the same choice is made on the public detail page.
		String code = StringUtils.isBlank(rsResourceGoods.getGoodsCodeOld()) ? rsResourceGoods.getGoodsCode()
				: rsResourceGoods.getGoodsCodeOld();
		List<FileDomain> fileList = getFileByCode(code, tenantCode, "file_03");
		if (fileList != null && !fileList.isEmpty()) {
			for (FileDomain fileDomain : fileList) {
				String key = "filePath";
				String settingType = "0";
				// The public base path comes from the cached setting "<tenantCode>-0-filePath", so
				// tenant T001 reads T001-0-filePath. A non-blank fileUrl becomes httpPath +
				// platform file separator + fileUrl, and filePath then appends "/" + fileCode +
				// "." + fileCtype to that URL.
				String httpPath = SupDisUtil.getMap("DdFalgSetting-key", new StringBuilder(String.valueOf(tenantCode))
						.append("-").append(settingType).append("-").append(key).toString());
				String fileUrl = fileDomain.getFileUrl();
				if (StringUtils.isNotBlank(fileUrl))
					fileDomain.setFileUrl(new StringBuilder(String.valueOf(httpPath))
							.append(System.getProperties().getProperty("file.separator")).append(fileUrl).toString());
				fileDomain.setFilePath(new StringBuilder(String.valueOf(fileDomain.getFileUrl())).append("/")
						.append(fileDomain.getFileCode()).append(".").append(fileDomain.getFileCtype()).toString());
			} 
			map.addAttribute("fileList", fileList);
			map.addAttribute("fileListSize", Integer.valueOf(fileList.size()));
		} 
		// The sale channel comes from the tenant setting "<tenantCode>-exchange-saleChannel" and
		// defaults to "0" when absent or blank; addResource applies the same default.
		String saleChannel = SupDisUtil.getMap("DdFalgSetting-key", new StringBuilder(String.valueOf(getTenantCode(request))).append("-exchange-saleChannel").toString());
		if (StringUtils.isBlank(saleChannel)) {
			saleChannel = "0";
		}
		map.put("saleChannel", saleChannel);
		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("updateResourceNew").toString();
	}

	/**
	 * Lists platform goods: presets channelCode to the PLATFORM_GOODS code and hands over to
	 * queryResource, which fills the model.
	 */
	@RequestMapping({ "resourcelist" })
	public String resourcelist(HttpServletRequest request, ModelMap map) {
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("channelCode", DisChannelEnum.PLATFORM_GOODS.getCode());
		queryResource(request, map, pmap);
		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("resourcelist").toString();
	}

	/**
	 * Builds the paging map from the request, lets paramMap override it, then forces goodsType
	 * type0, fuzzy matching and a custom ordering before loading goods with goodsPro sp for the
	 * tenant. Filter values that were sent are echoed back into the model so the list form keeps
	 * them, together with the data-state dictionary, page tools and category tree.
	 */
	public void queryResource(HttpServletRequest request, ModelMap map, Map<String, Object> paramMap) {
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (paramMap != null) {
			param.putAll(paramMap);
		}
		param.put("goodsType", GoodsTypeEnum.type0.getCode());
		param.put("fuzzy", true);
		param.put("order", true);
		// Raw SQL ordering handed to the repository: the first CASE maps nonzero sort_no to -1 and
		// zero or null sort_no to 0 and sorts that descending; within each group rows with null
		// sort_no order by GMT_CREATE and the others by GMT_MODIFIED, newest first.
		param.put("orderStr",
				" case when  sort_no != 0 then -1 else 0 end desc ,case when sort_no is null then GMT_CREATE  else GMT_MODIFIED end desc");
		// An empty dataState from the form is removed so that it does not reach the query as a
		// filter on the empty string.
		Object dataState = param.get("dataState");
		if (dataState != null && !"".equals(dataState)) {
			map.put("dataState", dataState);
		} else {
			param.remove("dataState");
		}
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult = this.repository.loadDomain(getTenantCode(request),
				GoodsProEnum.sp.getCode(), param);
		Object goodsName = param.get("goodsName");
		if (goodsName != null) {
			map.put("goodsName", goodsName);
		}
		Object memberCname = param.get("memberCname");
		if (memberCname != null) {
			map.put("memberCname", memberCname);
		}
		Object pntreeCode = param.get("pntreeCode");
		if (pntreeCode != null) {
			map.put("pntreeCode", pntreeCode);
		}
		List<SfDd> ddList = this.ddRepository.queryDdList("RsResourceGoods", "dataState");
		map.put("ddList", ddList);
		map.addAttribute("resourcelist", supQueryResult.getList());
		map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		String dataOpbillstate = request.getParameter("dataOpbillstate");
		map.addAttribute("dataOpbillstate", StringUtils.isBlank(dataOpbillstate) ? "" : dataOpbillstate);
		List<BsPntree> pntreeList = this.baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("pntreeList", pntreeList);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(pntreeList));
	}

	/**
	 * Fetches members with merberType "2" for the current tenant through the member page query and
	 * returns the list held by that result.
	 */
	private List<MmMerber> queryMerberList(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("merberType", "2");
		paramMap.put("tenantCode", getTenantCode(request));
		SupQueryResult<MmMerber> queryResult = this.userRepository.getMerberPage(paramMap);
		return queryResult.getList();
	}

	/**
	 * Unlike the other lookups the tenant is taken from the request URL, and it is put after the
	 * caller's map, so a tenantCode inside that map is always overwritten.
	 */
	public SupQueryResult<RsResourceGoodsReDomain> queryResourcePage(HttpServletRequest request,
			Map<String, Object> map) {
		Map<String, Object> param = HtmlUtil.buildPage(request);
		String tenantCode = RequestUtil.getTenantCodeByURL(request, null);
		param.putAll(map);
		param.put("tenantCode", tenantCode);
		return this.repository.loadDomain(param);
	}

	/**
	 * Prepares the add form with the member list, category tree (list and JSON) and the
	 * sale-channel setting, defaulting to "0" as getResource does.
	 */
	@RequestMapping({ "addResource" })
	public String addResource(HttpServletRequest request, ModelMap map) {
		List<BsPntree> list = this.baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("merberList", queryMerberList(request));
		map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));
		String saleChannel = SupDisUtil.getMap("DdFalgSetting-key", new StringBuilder(String.valueOf(getTenantCode(request))).append("-exchange-saleChannel").toString());
		if (StringUtils.isBlank(saleChannel)) {
			saleChannel = "0";
		}
		map.put("saleChannel", saleChannel);
		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("addResourceNew").toString();
	}

	/**
	 * Single-file save: validates the name, copies member code and name into the Ccode/Cname pair
	 * when Ccode is blank, stores the file when it has non-blank content, and saves the goods with
	 * its spec and property values unpacked. A SupperSysException comes back as an error bean
	 * carrying its message, and an IOException while reading the upload yields the attachment
	 * error message.
	 */
	@RequestMapping(value = { "saveResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean saveResource(@RequestParam("file") MultipartFile file, HttpServletRequest request, RsResourceGoodsDomain rsResourceGoods) {
		try {
			UserSession userSession = getUserSession(request);
			String msg = checkResourceGoods(rsResourceGoods);
			if (StringUtils.isNotBlank(msg))
				return new HtmlJsonReBean("error", msg);
			if (StringUtils.isBlank(rsResourceGoods.getMemberCcode())) {
				rsResourceGoods.setMemberCcode(rsResourceGoods.getMemberCode());
				rsResourceGoods.setMemberCname(rsResourceGoods.getMemberName());
			}
			// The upload is decoded as a String only to test it for content; an empty or
			// whitespace-only file is therefore not stored and no picture path is set.
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			FileDomain fileDomain = null;
			if (StringUtils.isNotBlank(stringBuffer))
				fileDomain = this.fileRepository.saveFile(file, getUserSession(request).getTenantCode(), "file_03");
			rsResourceGoods.setGoodsPro(GoodsProEnum.sp.getCode());
			rsResourceGoods.setGoodsOneweight(BigDecimal.ZERO);
			rsResourceGoods.setTenantCode(userSession.getTenantCode());
			if (fileDomain != null)
				rsResourceGoods
						.setDataPicpath(
								new StringBuilder(String.valueOf(fileDomain.getFileUrl())).append("/")
										.append(fileDomain.getFileCode()).append(".").append(fileDomain.getFileCtype())
										.toString());
			// Both helpers read packed strings on the domain and attach the resulting lists to it
			// before the one save call.
			setSpecValueList(rsResourceGoods);
			setPropertiesValueList(rsResourceGoods);
			return this.repository.saveResourceGoods(rsResourceGoods);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} catch (IOException e) {
			return new HtmlJsonReBean("error", "附件上传出错");
		} 
	}
	
	//多文件上传/生成SKU
	@RequestMapping(value = { "saveResourceFile.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean saveResourceFile(@RequestParam("file") MultipartFile[] file, HttpServletRequest request, RsResourceGoodsDomain rsResourceGoods) {
		// Multi-image save that also builds SKUs. A blank member code falls back to the logged-in
		// user (real name preferred over user name), and Ccode/Cname fall back to the member. With
		// no propertieList one SKU is made from element 1 of the skus JSON array and its make
		// price becomes both goods prices; otherwise generateSkuList makes one SKU per row. All
		// images are size-checked before the goods is saved, then each non-empty image is stored
		// under the new goods code and the first becomes the picture path.
		try {
			UserSession userSession = getUserSession(request);
			String msg = checkResourceGoods(rsResourceGoods);
			if (StringUtils.isNotBlank(msg))
				return new HtmlJsonReBean("error", msg);
			if (StringUtil.isBlank(rsResourceGoods.getMemberCode())) {
				rsResourceGoods.setMemberCode(userSession.getUserPcode());
				String memberName = userSession.getUserName();
				if (StringUtils.isNotBlank(userSession.getUserRelname())) {
					memberName = userSession.getUserRelname();
				}
				if (StringUtils.isNotBlank(userSession.getUserRelname())) {
					memberName = userSession.getUserRelname();
				}
				rsResourceGoods.setMemberName(memberName);
			}
			if (StringUtil.isBlank(rsResourceGoods.getMemberCcode())) {
				rsResourceGoods.setMemberCcode(rsResourceGoods.getMemberCode());
				rsResourceGoods.setMemberCname(rsResourceGoods.getMemberName());
			}
			rsResourceGoods.setGoodsPro(GoodsProEnum.sp.getCode());
			rsResourceGoods.setGoodsType(GoodsTypeEnum.type0.getCode());
			rsResourceGoods.setGoodsOneweight(BigDecimal.ZERO);
			rsResourceGoods.setTenantCode(userSession.getTenantCode());
			rsResourceGoods.setAppmanageIcode(userSession.getAppmanageIcode());
			setSpecValueList(rsResourceGoods);
			List<RsSkuDomain> skuList = new ArrayList<>();
			// 规格为不存在
			if (StringUtils.isEmpty(rsResourceGoods.getPropertieList())) {
				// skus is a JSON array of comma-joined strings; element 0 is not read, so the
				// array needs at least two entries or get(1) throws, and element 1 must follow the
				// seven-field makeSku layout.
				List<String> skuValueList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(rsResourceGoods.getSkus(), String.class);
				String[] skuValue = skuValueList.get(1).split(",");
				RsSkuDomain sku = makeSku(skuValue, rsResourceGoods);
				skuList.add(sku);
				if(sku != null){
					rsResourceGoods.setGoodsNum(sku.getGoodsNum());
					rsResourceGoods.setPricesetNprice(sku.getPricesetMakeprice());
					rsResourceGoods.setPricesetAsprice(sku.getPricesetMakeprice());
				}
			// 规格为存在
			}else{
				// generateSkuList returns null when skus, propertieList or skuPropertie is blank.
				skuList = generateSkuList(rsResourceGoods);
			}
			
			if (skuList != null) {
				rsResourceGoods.setSkuList(skuList);
			}
			
			rsResourceGoods.setSkuList(skuList);
			// 2097152 bytes is 2 × 1024 × 1024, the 2M in the message. The check runs over every
			// file before anything is saved, so one oversized image rejects the request with no
			// goods written.
			for (MultipartFile checkFile : file) {
				if (!checkFile.isEmpty() && checkFile.getSize() > 2097152L) {
					return new HtmlJsonReBean("error", "图片大小不能大于2M");
				}
			}
			// The goods and its SKUs are saved first because the returned goods code is the owner
			// key under which the images are stored.
			String goodsCode = this.repository.saveResourceGoodsReCode(rsResourceGoods);
			List<FileDomain> fileList = new ArrayList<>();
			MultipartFile[] files = file;
			int length = file.length;
			for (int i = 0; i < length; i++) {
				MultipartFile multipartFile = files[i];
				if (!multipartFile.isEmpty()) {
					FileDomain fileDomain = this.fileRepository.saveFile(multipartFile,
							getUserSession(request).getTenantCode(), "file_03", goodsCode);
					fileList.add(fileDomain);
				}
			}
			// The saved record is reloaded by code and updated with the picture path of the first
			// stored image, counting only non-empty files in upload order.
			if (!fileList.isEmpty()) {
				RsResourceGoodsReDomain rsResourceGoodsRe = this.repository.getResourceGoodsByCode(rsResourceGoods.getTenantCode(), goodsCode);
				rsResourceGoodsRe
						.setDataPicpath(
								new StringBuilder(String.valueOf(((FileDomain) fileList.get(0)).getFileUrl())).append("/")
										.append(((FileDomain) fileList.get(0)).getFileCode()).append(".")
										.append(((FileDomain) fileList.get(0)).getFileCtype()).toString());
				this.repository.updateResourceGoods(rsResourceGoodsRe);
			}
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}
	
	/**
	 * Builds a new SKU from one comma-split row whose fields are name, nprice, makeprice,
	 * baseprice, goods number, goodsNo and barcode, in that order; "Red M,120,99,80,5,G01,6901"
	 * gives make price 99 and number 5. Non-null goods properties are copied in first and the row
	 * fields then override them. Fewer than seven fields throws ArrayIndexOutOfBoundsException, a
	 * non-numeric number throws NumberFormatException, and a failed property copy is only printed.
	 */
	private RsSkuDomain makeSku(String[] sku, RsResourceGoodsDomain rsResourceGoods) {
		if (sku == null || rsResourceGoods == null) {
			return null;
		}
		
		RsSkuDomain skuDomain = new RsSkuDomain();
		try {
			BeanUtils.copyAllPropertysNotNull(skuDomain, rsResourceGoods);
		} catch (Exception e) {
			e.printStackTrace();
		}
		skuDomain.setSkuName(sku[0]);
		// Each number is parsed as a double and converted with BigDecimal.valueOf, which uses the
		// double's string form, so "99.9" becomes 99.9.
		skuDomain.setPricesetNprice(BigDecimal.valueOf(Double.valueOf(sku[1]).doubleValue()));
		skuDomain.setPricesetMakeprice(BigDecimal.valueOf(Double.valueOf(sku[2]).doubleValue()));
		skuDomain.setPricesetBaseprice(BigDecimal.valueOf(Double.valueOf(sku[3]).doubleValue()));
		skuDomain.setGoodsNum(BigDecimal.valueOf(Double.valueOf(sku[4]).doubleValue()));
		skuDomain.setGoodsNo(sku[5]);
		skuDomain.setSkuBarcode(sku[6]);
		return skuDomain;
	}

	// 设置规格值列表
	private void setSpecValueList(RsResourceGoodsDomain rsResourceGoods) {
		// radioOption and inputOption share one format: entries separated by ";", each
		// "specGroupCode,specCode,value". Radio entries get specValueType "0" and input entries
		// "1", both with flag "1". Because both branches add to the same list object, when both
		// strings are present the goods ends up with one list holding the radio entries followed
		// by the input entries; when neither is present the list on the goods is left untouched.
		List<RsSpecValueDomain> rsSpecValueList = new ArrayList<>();
		if (StringUtils.isNotBlank(rsResourceGoods.getRadioOption())) {
			String[] radioOption = rsResourceGoods.getRadioOption().trim().split(";");
			String[] radioItems = radioOption;
			int length = radioOption.length;
			for (int i = 0; i < length; i++) {
				String radios = radioItems[i];
				// Each entry needs at least three comma fields; fewer throws
				// ArrayIndexOutOfBoundsException.
				String[] radio = radios.trim().split(",");
				RsSpecValueDomain specValueDomain = new RsSpecValueDomain();
				specValueDomain.setSpuCode(rsResourceGoods.getSpuCode());
				specValueDomain.setSpecGroupCode(radio[0]);
				specValueDomain.setSpecCode(radio[1]);
				specValueDomain.setSpecValueValue(radio[2]);
				specValueDomain.setTenantCode(rsResourceGoods.getTenantCode());
				specValueDomain.setSpecValueType("0");
				specValueDomain.setSpecValueFlag("1");
				rsSpecValueList.add(specValueDomain);
			} 
			rsResourceGoods.setRsSpecValueList(rsSpecValueList);
		} 
		if (StringUtils.isNotBlank(rsResourceGoods.getInputOption())) {
			String[] inputOption = rsResourceGoods.getInputOption().trim().split(";");
			String[] inputItems = inputOption;
			int length = inputOption.length;
			for (int i = 0; i < length; i++) {
				String inputs = inputItems[i];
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
			rsResourceGoods.setRsSpecValueList(rsSpecValueList);
		} 
	}

	// 设置属性值列表
	private void setPropertiesValueList(RsResourceGoodsDomain rsResourceGoods) {
		// Same scheme as setSpecValueList for properties, but each entry is
		// "propertiesCode,value", radio entries are separated by "/" and input entries by ";".
		// Radio values get type "0" and input values type "1", and both branches add to the one
		// list that is set on the goods.
		List<RsPropertiesValueDomain> propertiesValueList = new ArrayList<>();
		if (StringUtils.isNotBlank(rsResourceGoods.getRadioProperties())) {
			String[] radioProperties = rsResourceGoods.getRadioProperties().trim().split("/");
			String[] radioItems = radioProperties;
			int length = radioProperties.length;
			for (int i = 0; i < length; i++) {
				String radios = radioItems[i];
				String[] radio = radios.trim().split(",");
				RsPropertiesValueDomain propertiesValueDomain = new RsPropertiesValueDomain();
				propertiesValueDomain.setPropertiesCode(radio[0]);
				propertiesValueDomain.setPropertiesValueValue(radio[1]);
				propertiesValueDomain.setPropertiesValueType("0");
				propertiesValueDomain.setTenantCode(rsResourceGoods.getTenantCode());
				propertiesValueList.add(propertiesValueDomain);
			} 
			rsResourceGoods.setPropertiesValueList(propertiesValueList);
		} 
		if (StringUtils.isNotBlank(rsResourceGoods.getInputProperties())) {
			String[] inputProperties = rsResourceGoods.getInputProperties().trim().split(";");
			String[] inputItems = inputProperties;
			int length = inputProperties.length;
			for (int i = 0; i < length; i++) {
				String inputs = inputItems[i];
				String[] input = inputs.trim().split(",");
				RsPropertiesValueDomain propertiesValueDomain = new RsPropertiesValueDomain();
				propertiesValueDomain.setPropertiesCode(input[0]);
				propertiesValueDomain.setPropertiesValueValue(input[1]);
				propertiesValueDomain.setPropertiesValueType("1");
				propertiesValueDomain.setTenantCode(rsResourceGoods.getTenantCode());
				propertiesValueList.add(propertiesValueDomain);
			} 
			rsResourceGoods.setPropertiesValueList(propertiesValueList);
		} 
	}

	// 编辑资源
	@RequestMapping(value = { "updateResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean updateResource(@RequestParam("file") MultipartFile[] file, HttpServletRequest request, RsResourceGoodsDomain rsResourceGoods) {
		// Edits an existing goods. Slot i of the file array pairs with imgId[i] and imgData[i], so
		// both arrays need at least as many entries as there are file slots. After the images the
		// picture path is chosen, SKUs listed in deleteSkus are taken out, and the SKUs are either
		// rebuilt when newData is set or edited in place, before one repository update.
		try {
			String msg = checkResourceGoods(rsResourceGoods);
			if (StringUtils.isNotBlank(msg)) {
				return new HtmlJsonReBean("error", msg);
			}
			
			FileDomain fileDomain = null;
			String[] imgId = rsResourceGoods.getImgId();
			String[] imgData = rsResourceGoods.getImgData();
			List<FileDomain> fileList = new ArrayList<>();
			// Per slot: a non-empty file over 2M aborts the request, with images stored from
			// earlier slots left stored; otherwise it is stored under the goods code. If the slot
			// carries an image id, flag "1" copies the old image's creation time onto the new
			// upload, updates it and deletes the old record, and flag "2" deletes the old record.
			for (int i = 0; i < file.length; i++) {
				if (!file[i].isEmpty()) {
					if (file[i].getSize() > 2097152L) {
						return new HtmlJsonReBean("error", "图片大小不能大于2M");
					}
					fileDomain = this.fileRepository.saveFile(file[i], getUserSession(request).getTenantCode(),
							"file_03", rsResourceGoods.getGoodsCode());
					fileList.add(fileDomain);
				}
				if(!imgId[i].isEmpty()){
					if(imgData[i].equals(IMG_DATA_1)){
						FileDomain fileDomainRe = this.fileRepository.getFileById(Integer.parseInt(imgId[i]));
						fileDomain.setGmtCreate(fileDomainRe.getGmtCreate());
						this.fileRepository.updateFileByCode(fileDomain);
						this.fileRepository.deleteFile(fileDomainRe.getFileId());
					}
					if(imgData[i].equals(IMG_DATA_2)){
						this.fileRepository.deleteFile(Integer.parseInt(imgId[i]));
					}
				}
			}
			// A new upload in the first slot sets the picture path from the first stored file.
			if (fileList != null && !fileList.isEmpty()) {
				if(!file[0].isEmpty()){
					rsResourceGoods
							.setDataPicpath(
									new StringBuilder(String.valueOf(((FileDomain) fileList.get(0)).getFileUrl()))
											.append("/").append(((FileDomain) fileList.get(0)).getFileCode()).append(".")
											.append(((FileDomain) fileList.get(0)).getFileCtype()).toString());
				}
			}
			// When the first slot had no new file and its image was deleted, the picture path
			// falls back to the first file still stored under the goods code, with the tenant's
			// http base path and file separator put in front, as getResource builds file URLs.
			if (file.length > 0 && file[0].isEmpty() && imgData[0].equals(IMG_DATA_2)) {
				List<FileDomain> list = getFileByCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode(), "file_03");
				if (list != null && !list.isEmpty()) {
					String key = "filePath";
					String settingType = "0";
					String httpPath = SupDisUtil.getMap("DdFalgSetting-key", new StringBuilder(String.valueOf(rsResourceGoods.getTenantCode()))
							.append("-").append(settingType).append("-").append(key).toString());
					String fileUrl = list.get(0).getFileUrl();
					if (StringUtils.isNotBlank(fileUrl)) {
						fileUrl = new StringBuilder(String.valueOf(httpPath))
								.append(System.getProperties().getProperty("file.separator")).append(fileUrl).toString();
					}
					rsResourceGoods.setDataPicpath(
							new StringBuilder(String.valueOf(fileUrl)).append("/").append(list.get(0).getFileCode()).append(".")
							.append(list.get(0).getFileCtype()).toString());
				}
			}
			
			if (StringUtils.isNotBlank(msg))
				return new HtmlJsonReBean("error", msg);
			setSpecValueList(rsResourceGoods);
			// deleteSkus is a comma-separated list of SKU codes; blank codes are skipped and each
			// code that resolves to a SKU is passed to updateSkuState with -1 and 0.
			if (rsResourceGoods.getDeleteSkus() != null) {
				String[] skuCodes = rsResourceGoods.getDeleteSkus().trim().split(",");
				String[] codeItems = skuCodes;
				int length = skuCodes.length;
				for (int i = 0; i < length; i++) {
					String skuCode = codeItems[i];
					if (StringUtils.isNotBlank(skuCode)) {
						RsSkuReDomain sku = this.skuRepository.getSkuByCode(getTenantCode(request), skuCode);
						if (sku != null)
							this.skuRepository.updateSkuState(sku.getSkuId(), Integer.valueOf(-1), Integer.valueOf(0));
					}
				}
			}
			
			List<RsSkuDomain> skulist = new ArrayList<>();
			// A non-blank newData means the SKU set was rebuilt on the page: the goods' SKUs are
			// updated by goods code and its property values deleted before generateSkuList builds
			// the new rows; otherwise updateSkuList edits existing SKUs by code.
			if (StringUtils.isNotBlank(rsResourceGoods.getNewData())) {
				this.skuRepository.updateSkuStateByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
				this.propertiesRepository.deletePropertiesValueByGoods(rsResourceGoods.getGoodsCode(),
						rsResourceGoods.getTenantCode());
				skulist = generateSkuList(rsResourceGoods);
			} else {
				skulist = updateSkuList(rsResourceGoods);
			}
			rsResourceGoods.setSkuList(skulist);
			return this.repository.updateResourceGoods(rsResourceGoods);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 删除资源
	@RequestMapping(value = { "deleteResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean deleteResource(HttpServletRequest request, String goodsIds) {
		// goodsIds is a comma-separated list such as "3,7,12", parsed to [3, 7, 12]; a non-numeric
		// entry throws NumberFormatException, which is not a SupperSysException and so is not
		// turned into an error bean.
		try {
			if (StringUtils.isBlank(goodsIds))
				return new HtmlJsonReBean("error", "参数为空");
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < goodsIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(goodsIds.split(",")[i])));
			return this.repository.deleteResourceGoods(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 提交资源审核
	@RequestMapping(value = { "commitResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean commitResource(HttpServletRequest request, String goodsIds) {
		// Submits goods for review. Every loaded goods must be in data state 0 or the request is
		// refused before any update. For each goods the current number and weight (null read as
		// zero) are copied into the Ahnum and Ahweight fields and the originals set to zero, since
		// x.subtract(x) is zero: number 50 becomes Ahnum 50 and number 0. The list and the parsed
		// ids then go to one repository update with the session.
		try {
			List<RsResourceGoodsReDomain> resourceGoodsList = this.repository.queryResourceGoodsByIds(goodsIds);
			if (resourceGoodsList == null || resourceGoodsList.isEmpty())
				return new HtmlJsonReBean("error", "资源不存在!");
			for (RsResourceGoodsReDomain rsResourceGoods : resourceGoodsList) {
				if (rsResourceGoods.getDataState() != 0) {
					return new HtmlJsonReBean("error", "资源状态不正确!");
				}
				BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
				BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();
				BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
				goodsNum = (goodsNum == null) ? BigDecimal.ZERO : goodsNum;
				BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();
				goodsWeight = (goodsWeight == null) ? BigDecimal.ZERO : goodsWeight;
				goodsHangnum = (goodsHangnum == null) ? BigDecimal.ZERO : goodsHangnum;
				goodsHangweight = (goodsHangweight == null) ? BigDecimal.ZERO : goodsHangweight;
				rsResourceGoods.setGoodsAhnum(goodsNum);
				rsResourceGoods.setGoodsAhweight(goodsWeight);
				rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));
				rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));
			} 
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < goodsIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(goodsIds.split(",")[i])));
			UserSession userSession = getUserSession(request);
			return this.repository.updateAhResourceList(resourceGoodsList, idList, userSession);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 提交SKU审核
	@RequestMapping(value = { "commitSku.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean commitSku(HttpServletRequest request, String skuIds) {
		// Same flow as commitResource, for SKUs by id: every SKU must be in data state 0, number
		// and weight move into the Ah fields and the originals become zero before one repository
		// update.
		try {
			List<RsSkuReDomain> skuList = this.skuRepository.querySkuByIds(skuIds);
			if (skuList == null || skuList.isEmpty())
				return new HtmlJsonReBean("error", "资源不存在!");
			for (RsSkuReDomain rsSku : skuList) {
				if (rsSku.getDataState().intValue() != 0) {
					return new HtmlJsonReBean("error", "资源状态不正确!");
				}
				BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
				BigDecimal goodsHangweight = rsSku.getGoodsHangweight();
				BigDecimal goodsNum = rsSku.getGoodsNum();
				BigDecimal goodsWeight = rsSku.getGoodsWeight();
				goodsWeight = (goodsWeight == null) ? BigDecimal.ZERO : goodsWeight;
				goodsHangnum = (goodsHangnum == null) ? BigDecimal.ZERO : goodsHangnum;
				goodsHangweight = (goodsHangweight == null) ? BigDecimal.ZERO : goodsHangweight;
				rsSku.setGoodsAhnum(goodsNum);
				rsSku.setGoodsAhweight(goodsWeight);
				rsSku.setGoodsNum(goodsNum.subtract(goodsNum));
				rsSku.setGoodsWeight(goodsWeight.subtract(goodsWeight));
			} 
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < skuIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(skuIds.split(",")[i])));
			UserSession userSession = getUserSession(request);
			
			HtmlJsonReBean reBean = this.skuRepository.updateAhSkuList(skuList, idList, userSession);
			return reBean;
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 取消SKU审核
	@RequestMapping(value = { "cancelSku.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean cancelSku(HttpServletRequest request, String SkuIds) {
		// Ids are parsed as in deleteResource but with no blank check, so an empty SkuIds splits
		// into one empty string and parseInt throws NumberFormatException.
		try {
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < SkuIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(SkuIds.split(",")[i])));
			return this.skuRepository.updateCannelSkuList(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 删除SKU
	@RequestMapping(value = { "deleteSku.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean deleteSku(HttpServletRequest request, String skuIds) {
		// Refuses a blank list with the empty-parameter message, then deletes by the parsed ids in
		// one repository call.
		try {
			if (StringUtils.isBlank(skuIds))
				return new HtmlJsonReBean("error", "参数为空");
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < skuIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(skuIds.split(",")[i])));
			return this.skuRepository.deleteSku(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	// 取消资源审核
	@RequestMapping(value = { "cancelResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean cancelResource(HttpServletRequest request, String goodsIds) {
		// Cancels review for goods by id, parsed as in deleteResource without a blank check.
		try {
			List<Integer> idList = new ArrayList<>();
			for (int i = 0; i < goodsIds.split(",").length; i++)
				idList.add(Integer.valueOf(Integer.parseInt(goodsIds.split(",")[i])));
			return this.repository.cancelResource(idList);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	/**
	 * Returns an empty string when the goods passes, so callers test isNotBlank on the result; a
	 * null domain or a blank goods name yields a message instead.
	 */
	private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (rsResourceGoodsDomain == null)
			return "参数为空";
		String msg = "";
		if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName()))
			msg = msg + "商品名称为空!";
		return msg;
	}

	/**
	 * Finds an SPU with its child specs for the tenant and data state 0: by category plus brand
	 * when both are given, else by spuCode, and not at all when neither is given. Each spec then
	 * takes the value of every stored spec value with the same spec code, so with several matches
	 * the last one wins. A miss or any exception returns the string "{}" instead of the SPU, which
	 * getResource relies on.
	 */
	@RequestMapping(value = { "getSpuContainChild.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getSpuContainChild(HttpServletRequest request, String pntreeCode, String brandCode, String type,
			String spuCode) {
		try {
			RsSpuDomain spu = null;
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", getTenantCode(request));
			map.put("dataState", Integer.valueOf(0));
			if (StringUtils.isNotBlank(pntreeCode) && StringUtils.isNotBlank(brandCode)) {
				map.put("pntreeCode", pntreeCode);
				map.put("brandCode", brandCode);
				spu = this.spuRepository.getSpuContainChild(map);
			} else if (StringUtils.isNotBlank(spuCode)) {
				map.put("spuCode", spuCode);
				spu = this.spuRepository.getSpuContainChild(map);
			} 
			if (spu == null) {
				return "{}";
			}
			Map<String, Object> pmap = new HashMap<>();
			pmap.put("spuCode", spu.getSpuCode());
			pmap.put("tenantCode", getTenantCode(request));
			List<RsSpecValueDomain> rsSpecValueDomainList = this.specRepository.querySpecValuePage(pmap).getList();
			if (rsSpecValueDomainList != null && spu.getSpecList() != null)
				for (RsSpecDomain spec : spu.getSpecList()) {
					for (RsSpecValueDomain rsSpecValue : rsSpecValueDomainList) {
						if (spec.getSpecCode().equals(rsSpecValue.getSpecCode()))
							spec.setSpecValue(rsSpecValue.getSpecValueValue());
					} 
				}  
			return spu;
		} catch (Exception e) {
			return "{}";
		} 
	}

	/**
	 * Returns the properties defined for a category; with a goodsId, every option whose name
	 * equals one of that goods' stored property values is marked clicked so the page can preselect
	 * it. Any exception, such as one from an unknown goodsId, returns the string "{}".
	 */
	@RequestMapping(value = { "getPropertiesByPntree.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getProperties(HttpServletRequest request, String pntreeCode, Integer goodsId) {
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("pntreeCode", pntreeCode);
			map.put("tenantCode", getTenantCode(request));
			List<RsPropertiesDomain> propertiesList = this.propertiesRepository.queryPropertiesByPntree(map);
			if (goodsId != null) {
				RsResourceGoodsReDomain rsResourceGoods = this.repository.getResourceGoodsById(goodsId);
				List<String> propertiesValueList = queryPropertiesValueByGoods(rsResourceGoods.getGoodsCode(),
						rsResourceGoods.getTenantCode());
				if (propertiesList != null) {
					for (RsPropertiesDomain rsProperties : propertiesList) {
						List<RsPropertiesOptionDomain> propertiesOptionList = rsProperties.getPropertiesOptionList();
						if (propertiesOptionList != null) {
							for (RsPropertiesOptionDomain rsPropertiesOptionDomain : propertiesOptionList) {
								if (propertiesValueList != null)
									for (String value : propertiesValueList) {
										if (rsPropertiesOptionDomain.getPropertiesOptionName().equals(value))
											rsPropertiesOptionDomain.setClick(true);
									}  
							} 
						} 
					} 
					return propertiesList;
				} 
			} 
			return propertiesList;
		} catch (Exception e) {
			return "{}";
		} 
	}

	/**
	 * Passes goods code, tenant and data state to the SKU page query and returns its list.
	 */
	private List<RsSkuReDomain> querySkuByGoods(String goodsCode, String tenantCode, Integer dataState) {
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		SupQueryResult<RsSkuReDomain> queryResult = this.skuRepository.querySkuPage(map);
		if (queryResult != null) {
			return queryResult.getList();
		}
		return null;
	}



	/**
	 * Collects the property values of every given SKU into one list, in SKU order; an empty input
	 * list yields null rather than an empty list.
	 */
	private List<RsPropertiesValueDomain> getSkuPropertiesValue(List<RsSkuReDomain> skulist) {
		if (!skulist.isEmpty()) {
			List<RsPropertiesValueDomain> allProperties = new ArrayList<>();
			for (RsSkuReDomain rsSkuReDomain : skulist) {
				Map<String, Object> map = new HashMap<>();
				map.put("skuCode", rsSkuReDomain.getSkuCode());
				map.put("teantCode", rsSkuReDomain.getTenantCode());
				List<RsPropertiesValueDomain> skuProperties = this.propertiesRepository.queryPropertiesValuePage(map)
						.getList();
				if (!skuProperties.isEmpty())
					for (RsPropertiesValueDomain rsPropertiesValueDomain : skuProperties)
						allProperties.add(rsPropertiesValueDomain);
			}
			return allProperties;
		}
		return null;
	}

	/**
	 * Returns the repository list unchanged, null included.
	 */
	private List<String> queryPropertiesValueByGoods(String goodsCode, String tenantCode) {
		List<String> list = this.propertiesRepository.queryPropertiesValueByGoods(goodsCode, tenantCode);
		if (list != null)
			return list;
		return null;
	}

	private List<FileDomain> getFileByCode(String code, String tenantCode, String fileSort) {
		List<FileDomain> list = this.fileRepository.queryFile(fileSort, tenantCode, code);
		return list;
	}

	/**
	 * Deletes each file id in a comma-separated string; every entry must parse as an integer.
	 */
	private void deleteImg(String imgIds) {
		String[] imgId = imgIds.trim().split(",");
		String[] idItems = imgId;
		int length = imgId.length;
		for (int i = 0; i < length; i++) {
			String id = idItems[i];
			this.fileRepository.deleteFile(Integer.parseInt(id));
		}
	}


	/**
	 * Expands the property value lists posted from the page into every combination and returns
	 * each as a string array. propertieList is a JSON array of Properties; for colours [Red, Blue]
	 * and sizes [S, M] the result is [Red,S], [Red,M], [Blue,S], [Blue,M]. An empty or null parse
	 * result returns "{}".
	 */
	@RequestMapping(value = { "generateProperties.json" }, produces = { "application/json" })
	@ResponseBody
	public Object generateProperties(HttpServletRequest request, String propertieList) {
		List<Properties> list = (List<Properties>)JsonUtil.buildNormalBinder().getJsonToList(propertieList, Properties.class);
		if (list == null || list.isEmpty()) {
			return "{}";
		}
		
		List<String> reList = null;
		List<String[]> skuList = new ArrayList<>();
		reList = generateSku(list, 0);
		for (String re : reList) {
			String[] values = re.split(",");
			skuList.add(values);
		}
		return skuList;
	}

	/**
	 * Returns the goods' SKUs, each with skuProperties set to its property value strings, or null
	 * when the goods has no SKUs. The goods is loaded first only to read its data state for the
	 * SKU filter.
	 */
	@RequestMapping(value = { "querySkuList.json" }, produces = { "application/json" })
	@ResponseBody
	public Object querySkuList(HttpServletRequest request, String goodsCode) {
		RsResourceGoodsReDomain goodsReDomain = this.repository.getResourceGoodsByCode(getTenantCode(request),
				goodsCode);
		List<RsSkuReDomain> skuList = querySkuByGoods(goodsCode, getTenantCode(request), goodsReDomain.getDataState());
		if (!skuList.isEmpty()) {
			for (RsSkuReDomain rsSkuReDomain : skuList) {
				Map<String, Object> map = new HashMap<>();
				map.put("skuCode", rsSkuReDomain.getSkuCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				List<RsPropertiesValueDomain> propertiesValueList = this.propertiesRepository.queryPropertiesValuePage(map).getList();
				if (!propertiesValueList.isEmpty()) {
					List<String> value = new ArrayList<>();
					for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList)
						value.add(rsPropertiesValueDomain.getPropertiesValueValue());
					rsSkuReDomain.setSkuProperties(value);
				}
			}
			return skuList;
		}
		return null;
	}

	/**
	 * Deletes one SKU by code: the code is resolved to a record for the current tenant and removed
	 * by its id, or a data error is returned when no SKU matches.
	 */
	@RequestMapping(value = { "delSku.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean delSku(HttpServletRequest request, String skuCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("skuCode", skuCode);
		map.put("tenantCode", getTenantCode(request));
		RsSkuDomain sku = this.skuRepository.getSku(map);
		if (sku == null) {
			return new HtmlJsonReBean("error", "数据异常");
		}
		return this.skuRepository.deleteSku(sku.getSkuId());
	}

	/**
	 * Entry of a depth-first Cartesian product: each value of property 0 starts a prefix "value,"
	 * that the recursive overload extends through the remaining properties. With a single property
	 * the overload reaches i == size and adds the prefix with its trailing comma, such as "Red,",
	 * which split(",") later turns into [Red] because trailing empty strings are dropped. The list
	 * must be non-empty, as get(0) would throw.
	 */
	private List<String> generateSku(List<Properties> list, int i) {
		String res = "";
		List<String> relist = new ArrayList<>();
		List<String> value = list.get(i).getPropertiesvalue();
		for (int j = 0; j < value.size(); j++) {
			generateSku(list, i + 1, new StringBuilder(String.valueOf(res)).append(value.get(j)).append(",").toString(),
					relist);
		}
		return relist;
	}

	/**
	 * At the last property each value completes a combination without a trailing comma; earlier
	 * properties append "value," and recurse. For [[Red, Blue], [S, M]] the call with prefix
	 * "Red," at i = 1 adds "Red,S" and "Red,M". The i == size branch is reached only when the
	 * first level was also the last.
	 */
	private void generateSku(List<Properties> list, int i, String res, List<String> reList) {
		if (i != list.size()) {
			List<String> value = list.get(i).getPropertiesvalue();
			for (int j = 0; j < value.size(); j++) {
				if (i == list.size() - 1) {
					reList.add(new StringBuilder(String.valueOf(res)).append(value.get(j)).toString());
				} else {
					generateSku(list, i + 1,
							new StringBuilder(String.valueOf(res)).append(value.get(j)).append(",").toString(), reList);
				}
			} 
			return;
		} 
		reList.add(res);
	}

	/**
	 * Builds new SKUs from three parallel JSON arrays on the goods: skus (comma-joined makeSku
	 * rows), skuPropertie (comma-joined property values per row) and propertieList (Properties
	 * whose order gives the property codes). Element 0 of skus is skipped, index i of skus pairs
	 * with index i of skuPropertie, and value k of a row pairs with Properties k; blank rows are
	 * skipped. Along the way the goods gets the highest make price as Nprice, the lowest as
	 * Asprice and the summed number as goodsNum.
	 */
	private List<RsSkuDomain> generateSkuList(RsResourceGoodsDomain rsResourceGoods) {
		if (rsResourceGoods == null) {
			return null;
		}		
		String skus = rsResourceGoods.getSkus();
		String skuPropertie = rsResourceGoods.getSkuPropertie();
		String propertieList = rsResourceGoods.getPropertieList();
		String tenantCode = rsResourceGoods.getTenantCode();
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal pricesetNprice = BigDecimal.ZERO;
		BigDecimal pricesetAsprice = BigDecimal.ZERO;
		if (StringUtils.isNotBlank(skus) && StringUtils.isNotBlank(propertieList)
				&& StringUtils.isNotBlank(skuPropertie)) {
			List<Properties> propertiesList = (List<Properties>)JsonUtil.buildNormalBinder().getJsonToList(propertieList, Properties.class);
			List<String> skuList = (List<String>)JsonUtil.buildNormalBinder().getJsonToList(skus, String.class);
			List<String> skuProperties = (List<String>)JsonUtil.buildNormalBinder().getJsonToList(skuPropertie, String.class);
			List<RsSkuDomain> skuDomainList = new ArrayList<>();
			for (int i = 1; i < skuList.size(); i++) {
				if(StringUtils.isNotBlank(skuList.get(i))){
					String[] sku = ((String) skuList.get(i)).split(",");
					RsSkuDomain skuDomain = makeSku(sku, rsResourceGoods);
					
					if (skuDomain != null) {
						// BigDecimal.compareTo returns -1, 0 or 1, so == 1 means greater. Both
						// trackers start at zero and a zero Asprice counts as not yet set: make
						// prices 99, 120, 80 give Nprice 120 and Asprice 80, while after a SKU
						// priced 0 the next SKU's price replaces the minimum.
						if (skuDomain.getPricesetMakeprice().compareTo(pricesetNprice) == 1) {
							pricesetNprice = skuDomain.getPricesetMakeprice();
							rsResourceGoods.setPricesetNprice(pricesetNprice);
						}
						if (pricesetAsprice.compareTo(BigDecimal.ZERO) == 0
								|| skuDomain.getPricesetMakeprice().compareTo(pricesetAsprice) == -1) {
							pricesetAsprice = skuDomain.getPricesetMakeprice();
							rsResourceGoods.setPricesetAsprice(pricesetAsprice);
						}

						goodsNum = goodsNum.add(skuDomain.getGoodsNum());
						List<RsPropertiesValueDomain> propertiesValues = new ArrayList<>();
						// The k-th value of this row's property string is paired with the k-th
						// Properties entry; a row with more values than properties throws
						// IndexOutOfBoundsException.
						String[] propertie = ((String) skuProperties.get(i)).split(",");
						for (int k = 0; k < propertie.length; k++) {
							RsPropertiesValueDomain propertiesValueDomain = new RsPropertiesValueDomain();
							propertiesValueDomain.setPropertiesCode(((Properties) propertiesList.get(k)).getPropertiesCode());
							propertiesValueDomain.setPropertiesValueValue(propertie[k]);
							propertiesValueDomain.setPropertiesValueType("0");
							propertiesValueDomain.setTenantCode(tenantCode);
							propertiesValues.add(propertiesValueDomain);
						}
						skuDomain.setPropertiesList(propertiesValues);
						skuDomain.setChannelCode(rsResourceGoods.getChannelCode());
						skuDomainList.add(skuDomain);
					
					} 
				}
			}
			// goodsNum is set only when all three inputs are present; otherwise null is returned
			// and the goods number is left as it was.
			rsResourceGoods.setGoodsNum(goodsNum);
			return skuDomainList;
		} 
		return null;
	}
	
	/**
	 * Edits existing SKUs from the skus JSON array, skipping element 0. Each row is
	 * "skuCode,name,nprice,makeprice,baseprice,number,goodsNo,barcode"; the code loads the stored
	 * SKU for the tenant, so it must exist, and the other fields overwrite it along with the
	 * goods' sale channel. Prices and goodsNum roll up onto the goods as in generateSkuList; a
	 * blank skus returns null.
	 */
	private List<RsSkuDomain> updateSkuList(RsResourceGoodsDomain rsResourceGoods) {
		if (rsResourceGoods == null) {
			return null;
		}
		
		String skus = rsResourceGoods.getSkus();
		String tenantCode = rsResourceGoods.getTenantCode();
		String saleChannel = rsResourceGoods.getSaleChannel();
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal pricesetNprice = BigDecimal.ZERO;
		BigDecimal pricesetAsprice = BigDecimal.ZERO;
		if (StringUtils.isNotBlank(skus)) {
			List<String> skuList = (List<String>)JsonUtil.buildNormalBinder().getJsonToList(skus, String.class);
			List<RsSkuDomain> updateSkuList = new ArrayList<>();
			for (int i = 1; i < skuList.size(); i++) {
				String[] sku = (skuList.get(i)).split(",");
				Map<String, Object> map = new HashMap<>();
				map.put("skuCode", sku[0]);
				map.put("tenantCode", tenantCode);
				RsSkuDomain skuDomain = this.skuRepository.getSku(map);
				skuDomain.setSkuName(sku[1]);
				skuDomain.setPricesetNprice(BigDecimal.valueOf(Double.valueOf(sku[2]).doubleValue()));
				skuDomain.setPricesetMakeprice(BigDecimal.valueOf(Double.valueOf(sku[3]).doubleValue()));
				skuDomain.setPricesetBaseprice(BigDecimal.valueOf(Double.valueOf(sku[4]).doubleValue()));
				skuDomain.setGoodsNum(BigDecimal.valueOf(Double.valueOf(sku[5]).doubleValue()));
				skuDomain.setSaleChannel(saleChannel);
				
				if (skuDomain.getPricesetMakeprice().compareTo(pricesetNprice) == 1) {
					pricesetNprice = skuDomain.getPricesetMakeprice();
					rsResourceGoods.setPricesetNprice(pricesetNprice);
				}
				if (pricesetAsprice.compareTo(BigDecimal.ZERO) == 0
						|| skuDomain.getPricesetMakeprice().compareTo(pricesetAsprice) == -1) {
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
		}
		return null;
	}
	
	//商品批量导入
	@RequestMapping("resourceImport")
	public String resourceImport(HttpServletRequest request, ModelMap map){
		// Prepares the import page with the member list and the category tree as list and JSON.
		List<BsPntree> list = this.baseRepository.getClassify(getTenantCode(request), null);
		map.addAttribute("merberList", queryMerberList(request));
		map.addAttribute("pntreeList", list);
		map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));

		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("resourceImport").toString();
	
	}
	
	//商品批量导入
	public HtmlJsonReBean goodsImport(@RequestParam("file") MultipartFile file, HttpServletRequest request, RsResourceGoodsDomain rsResourceGoods){
		
		// Imports goods from the first sheet of a spreadsheet, mapping columns through the
		// dictionary entry "ExcelResourceGoodsUnit-impProperty". Rows without a name, base price
		// or nprice are skipped; the rest get one SKU priced from the row (nprice doubles as make
		// price), sale channel "1" and number 999 when the row gives none, and default property
		// values for the category. All kept rows go to the repository in one save.
		Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelResourceGoodsUnit-impProperty");
		if (MapUtil.isEmpty(columnMap)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到后台对应的属性,请联系管理员");
		}
		
		List<List<RsResourceGoodsDomain>> list = null;
		try{
			UserSession userSession = getUserSession(request);
			list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(),new RsResourceGoodsDomain(),  columnMap);
			logger.info("解析excel的sheet个数：" + list.size());
			if (ListUtil.isEmpty(list)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"导入失败，未读取到数据");
			}
			List<RsResourceGoodsDomain> resourceList = list.get(0);
			List<RsResourceGoodsDomain> newResourceList = new ArrayList<>();
            for (RsResourceGoodsDomain rsResourceGoodsDomain : resourceList) {
            	if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsName()) && rsResourceGoodsDomain.getPricesetBaseprice() != null
            			&& rsResourceGoodsDomain.getPricesetNprice() != null) {
            		// Member, category, product area and SPU come from the posted form, so every
            		// row of one upload shares them.
            		rsResourceGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            		rsResourceGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
                	rsResourceGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                	rsResourceGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());
                	rsResourceGoodsDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
                	rsResourceGoodsDomain.setPntreeName(rsResourceGoods.getPntreeName());
                	rsResourceGoodsDomain.setProductareaName(rsResourceGoods.getProductareaName());
                	rsResourceGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
                	rsResourceGoodsDomain.setGoodsPro(GoodsProEnum.sp.getCode());
        			rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
        			rsResourceGoodsDomain.setTenantCode(userSession.getTenantCode());
        			rsResourceGoodsDomain.setAppmanageIcode(userSession.getAppmanageIcode());
        			
        			RsSkuDomain skuDomain = new RsSkuDomain();
        			skuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
        			skuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        			skuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetNprice());
        			skuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
        			if(StringUtils.isNotBlank(rsResourceGoodsDomain.getSaleChannel())){
        				skuDomain.setSaleChannel(rsResourceGoodsDomain.getSaleChannel());
        			}else{
        				skuDomain.setSaleChannel("1");
        			}
        			if(rsResourceGoodsDomain.getGoodsNum() == null){
        				skuDomain.setGoodsNum(new BigDecimal("999"));
        			}else{
        				skuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        			}
        			skuDomain.setSpuCode(rsResourceGoods.getSpuCode());
        			List<RsPropertiesValueDomain> propertiesValueList = generatePropertieImport(rsResourceGoodsDomain.getPntreeCode(), userSession.getTenantCode());
        			if (ListUtil.isNotEmpty(propertiesValueList)) {
        				skuDomain.setPropertiesList(propertiesValueList);
    				}
        			rsResourceGoodsDomain.setSku(skuDomain);
        			newResourceList.add(rsResourceGoodsDomain);
        			
				}
			}
           logger.info("商品批量导入成功");
           return repository.saveResourceGoodsList(newResourceList);
		}catch (IOException e) {
			e.printStackTrace();
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
		}
	}
	
	/**
	 * Spreadsheet import with embedded pictures. The upload is opened twice, once for rows and
	 * once for pictures, each in try-with-resources. A first pass checks every qualifying row for
	 * a category and brand that exist by name and an SPU linking them that is not in data state
	 * -1, and the first failure returns its message before anything is saved. A second pass builds
	 * the goods with one SKU each; without pictures they are saved in one call.
	 */
	@RequestMapping(value = { "resourceImport.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean Import(@RequestParam("file") MultipartFile file, HttpServletRequest request, RsResourceGoodsDomain rsResourceGoods){
		Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelResourceGoodsUnit-impProperty");
		if (MapUtil.isEmpty(columnMap)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到后台对应的属性,请联系管理员");
		}
		
		List<List<ImportGoods>> list = null;
		try{
			UserSession userSession = getUserSession(request);
			try (InputStream excelIs = file.getInputStream()) {
				list = ExcelReaderUtils.parseExcelByStream(excelIs,new ImportGoods(),  columnMap);
			}
			List<Map<String, Object>> imgs = null;
			try (InputStream imgIs = file.getInputStream()) {
				imgs = importImg(imgIs);
			}
			logger.info("解析excel的sheet个数：" + list.size());
			if (ListUtil.isEmpty(list)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"导入失败，未读取到数据");
			}
			List<ImportGoods> impotList = list.get(0);
            for (ImportGoods importGoods : impotList) {
            	if (StringUtils.isNotBlank(importGoods.getGoodsName()) && importGoods.getPricesetBaseprice() != null
            			&& importGoods.getPricesetNprice() != null) {
            		Map<String,Object> map = new HashMap<>();
            		// Category and brand are resolved by name within the tenant, and their codes
            		// are kept on the row so the second pass reuses them without another lookup.
            		if (StringUtils.isBlank(importGoods.getPntreeName())) {
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getGoodsName() + "分类为空");
					}
            		BsPntree pntree = getPntreeByName(importGoods.getPntreeName(), getTenantCode(request));
            		if (pntree == null) {
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getPntreeName() + "分类不存在");
					}
            		importGoods.setPntreeCode(pntree.getPntreeCode());
            		map.put("pntreeCode", pntree.getPntreeCode());
            		if (StringUtils.isBlank(importGoods.getBrandName())) {
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getGoodsName() + "品牌为空");
					}
            		BsBrand brand = getBrandByName(importGoods.getBrandName(),getTenantCode(request));
            		if (brand == null) {
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getBrandName() + "品牌不存在");
					}
            		importGoods.setBrandCode(brand.getBrandCode());
            		map.put("brandCode", brand.getBrandCode());
            		map.put("tenantCode", getTenantCode(request));
					RsSpuReDomain spu = spuRepository.getSpuReByCode(map);
					if (spu == null) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getBrandName() + "和" + importGoods.getPntreeName() + "未关联");
					}
					// An SPU that exists but is in data state -1 gets the same not-linked message
					// as a missing one.
					if(spu.getDataState() == -1){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,importGoods.getBrandName() + "和" + importGoods.getPntreeName() + "未关联");
					}
					importGoods.setSpuCode(spu.getSpuCode());
				}
			}
            
            // The same name-and-price test as the first pass selects the rows, so both passes work
            // on the same rows and each built goods has its resolved codes.
            List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
            for (ImportGoods importGoods : impotList) {
            	if (StringUtils.isNotBlank(importGoods.getGoodsName()) && importGoods.getPricesetBaseprice() != null
            			&& importGoods.getPricesetNprice() != null) {
            		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            		rsResourceGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            		rsResourceGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
                	rsResourceGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                	rsResourceGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());
                	rsResourceGoodsDomain.setGoodsName(importGoods.getGoodsName());
					rsResourceGoodsDomain.setPntreeCode(importGoods.getPntreeCode());
					rsResourceGoodsDomain.setPntreeName(importGoods.getPntreeName());
                	rsResourceGoodsDomain.setProductareaName(rsResourceGoods.getProductareaName());
                	rsResourceGoodsDomain.setSpuCode(importGoods.getSpuCode());
                	rsResourceGoodsDomain.setGoodsPro(GoodsProEnum.sp.getCode());
        			rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
        			rsResourceGoodsDomain.setTenantCode(userSession.getTenantCode());
        			rsResourceGoodsDomain.setAppmanageIcode(userSession.getAppmanageIcode());
        			rsResourceGoodsDomain.setPricesetNprice(importGoods.getPricesetNprice());
        			rsResourceGoodsDomain.setPricesetMakeprice(importGoods.getPricesetNprice());
        			rsResourceGoodsDomain.setPricesetBaseprice(importGoods.getPricesetBaseprice());
        			rsResourceGoodsDomain.setProductareaName(importGoods.getProductareaName());
        			rsResourceGoodsDomain.setGoodsRemark(importGoods.getGoodsRemark());
        			rsResourceGoodsDomain.setGoodsProperty(GoodsPropertyEnum.ENTITY.getCode());
        			rsResourceGoodsDomain.setGoodsType(GoodsTypeEnum.type0.getCode());
        			// Goods and SKU both carry the PLATFORM_GOODS channel code, the code
        			// resourcelist passes to its query.
        			rsResourceGoodsDomain.setChannelCode(DisChannelEnum.PLATFORM_GOODS.getCode());
        			RsSkuDomain skuDomain = new RsSkuDomain();
        			skuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
        			skuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        			skuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetNprice());
        			skuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
        			skuDomain.setSpuCode(importGoods.getSpuCode());
        			skuDomain.setSkuBarcode(importGoods.getSkuBarcode());
        			if(StringUtils.isNotBlank(rsResourceGoodsDomain.getSaleChannel())){
        				skuDomain.setSaleChannel(rsResourceGoodsDomain.getSaleChannel());
        			}else{
        				skuDomain.setSaleChannel("1");
        			}
        			// When no number is set, both the SKU and the goods get 999 so the two agree.
        			if(rsResourceGoodsDomain.getGoodsNum() == null){
        				skuDomain.setGoodsNum(new BigDecimal("999"));
        				rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        			}else{
        				skuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        			}
        			// One default value per category property, each taken from that property's
        			// first option; a null result leaves the SKU without properties.
        			List<RsPropertiesValueDomain> propertiesValueList = generatePropertieImport(rsResourceGoodsDomain.getPntreeCode(), userSession.getTenantCode());
        			if (ListUtil.isNotEmpty(propertiesValueList)) {
        				skuDomain.setPropertiesList(propertiesValueList);
    				}
        			skuDomain.setChannelCode(DisChannelEnum.PLATFORM_GOODS.getCode());
        			rsResourceGoodsDomain.setSku(skuDomain);
        			goodsList.add(rsResourceGoodsDomain);
				}
            }
            // Pictures pair with goods by position: the i-th picture read from the sheet is stored
            // under the i-th code returned by saveResourceGoodsListReCode, so the two counts must
            // match and every picture must be within 2M before any goods is saved. Each saved
            // goods is then reloaded, given its picture path and written back in one batch update.
            if (ListUtil.isNotEmpty(imgs)) {
            	if(imgs.size() != goodsList.size()){
                	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"图片数量与商品数量不一致");
                }
            	for (Map<String, Object> img : imgs) {
            		if (((byte[])img.get("data")).length > 2097152) {
            			return new HtmlJsonReBean("error", "图片大小不能大于2M");
            		}
            	}
            	int i = 0;
            	List<String> codes = repository.saveResourceGoodsListReCode(goodsList);
            	List<RsResourceGoodsDomain> goodsListUpdate = new ArrayList<>();
            	for (Map<String, Object> map : imgs) {
            		FileDomain fileDomain = this.fileRepository.saveFile((byte[])map.get("data"), userSession.getTenantCode(), "file_03", codes.get(i),map.get("type").toString(),"");
            		RsResourceGoodsDomain goodsDomain = this.repository.getResourceGoodsByCode(getTenantCode(request),codes.get(i));
            		goodsDomain.setDataPicpath(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
					goodsListUpdate.add(goodsDomain);
					i++;
				}
            	logger.info("商品批量导入成功");
            	return repository.updateResourceGoodsList(goodsListUpdate);
			}
           logger.info("商品批量导入成功");
           return repository.saveResourceGoodsList(goodsList);
		}catch (IOException e) {
			e.printStackTrace();
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,e.getMessage());
		}
	}

	
	/**
	 * Editor upload endpoint: reads the part named imgFile and answers JSON, {error: 0, url:
	 * "<fileUrl>/<fileCode>.<fileCtype>"} on success, or {error: 1, message} when the content is
	 * blank or anything throws, including a missing imgFile part. The request must be multipart,
	 * as the cast runs before the try.
	 */
	@RequestMapping(value = {"/fileUpLoad"})
	@ResponseBody
	public String  fileUpLoad(HttpServletRequest request){
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		MultipartFile file = multipartRequest.getFile("imgFile");
		Map<String, Object> map = new HashMap<>();
		try{
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			if (StringUtils.isNotBlank(stringBuffer)){
				FileDomain fileDomain = this.fileRepository.saveFile(file, getUserSession(request).getTenantCode(), "");
				map.put("error", 0);
				map.put("url", fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
				return JsonUtil.buildNormalBinder().toJson(map);
			}else{
				map.put("error", 1);
				map.put("message", "上传文件为空");
				return JsonUtil.buildNormalBinder().toJson(map);
			}
		}catch(Exception e){
			map.put("error", 1);
			map.put("message", "上传文件失败");
			return JsonUtil.buildNormalBinder().toJson(map);
		}
	}
	
	/**
	 * Builds default property values for a category: one per property, using its first option as
	 * the value with type "0". Returns null when the category has no properties, and also when any
	 * single property has no options, so one empty property drops the defaults for all.
	 */
	private List<RsPropertiesValueDomain> generatePropertieImport(String pntreeCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", tenantCode);
		List<RsPropertiesDomain> propertiesList = this.propertiesRepository.queryPropertiesByPntree(map);
		
		List<RsPropertiesValueDomain> propertiesValueList = new ArrayList<>();
		if (ListUtil.isEmpty(propertiesList)) {
			return null;
		}
		for (RsPropertiesDomain rsPropertiesDomain : propertiesList) {
			if (ListUtil.isEmpty(rsPropertiesDomain.getPropertiesOptionList())) {
				return null;
			}
			RsPropertiesValueDomain valueDomain = new RsPropertiesValueDomain();
			valueDomain.setPropertiesCode(rsPropertiesDomain.getPropertiesCode());
			valueDomain.setPropertiesValueValue(rsPropertiesDomain.getPropertiesOptionList().get(0).getPropertiesOptionName());
			valueDomain.setPropertiesValueType("0");
			valueDomain.setTenantCode(tenantCode);
			propertiesValueList.add(valueDomain);
		}	
		return propertiesValueList;
	}
	
	/**
	 * Reads the pictures embedded in the first sheet and returns each as a map of "type"
	 * (suggested extension) and "data" (bytes), in drawing order. A stream without mark support is
	 * wrapped in an 8-byte PushbackInputStream so POI can peek at the header to tell OLE2 (.xls)
	 * from OOXML (.xlsx). Returns null when the workbook has no pictures and an empty list when
	 * the first sheet is neither HSSF nor XSSF.
	 */
	private List<Map<String, Object>> importImg(InputStream input){
		Workbook workbook = null;
		if (!input.markSupported()) {
			input = new PushbackInputStream(input, 8);
		}
		try {
			if ((POIFSFileSystem.hasPOIFSHeader(input)) || (POIXMLDocument.hasOOXMLHeader(input))) {
				workbook = WorkbookFactory.create(input);
			}else {  
                System.out.println("非法的输入流：当前输入流非OLE2流或OOXML流！");  
            }  
		} catch (IOException e) {
			System.out.println("创建表格工作簿对象发生IO异常！原因：" + e.getMessage());
			e.printStackTrace();
		} catch (InvalidFormatException e) {
			System.out.println("非法的输入流：当前输入流非OLE2流或OOXML流！");
			e.printStackTrace();
		}
		List<HSSFPictureData> pictures = (List<HSSFPictureData>) workbook.getAllPictures();
		if (ListUtil.isEmpty(pictures)) {
			return null;
		}
		List<Map<String, Object>> imgs = new ArrayList<>();
		Sheet sheet = workbook.getSheetAt(0);
		//解析xls格式图片
		if (sheet instanceof HSSFSheet) {
			HSSFSheet sheet1 = (HSSFSheet) sheet;
			for (HSSFShape shape : sheet1.getDrawingPatriarch().getChildren()) {  
			    if (shape instanceof HSSFPicture) {  
			        HSSFPicture pic = (HSSFPicture) shape;  
			        // HSSF picture indexes are 1-based while the getAllPictures list is 0-based,
			        // hence the minus one.
			        int pictureIndex = pic.getPictureIndex()-1;
			        HSSFPictureData picData = pictures.get(pictureIndex);
			        Map<String, Object> map = new HashMap<>();
			        String ext = picData.suggestFileExtension();
			        map.put("type", ext);
			        byte[] data = picData.getData();
			        map.put("data", data);
			        imgs.add(map);
			    }  
			} 
			return imgs;
		}else if(sheet instanceof XSSFSheet){
			XSSFSheet sheet1 = (XSSFSheet)sheet;
            // XSSF pictures live in drawing parts related to the sheet, so each related
            // XSSFDrawing is scanned and non-picture shapes are skipped.
            for (POIXMLDocumentPart dr : sheet1.getRelations()) {
                if (dr instanceof XSSFDrawing) {
                    XSSFDrawing drawing = (XSSFDrawing) dr;
                    List<XSSFShape> shapes = drawing.getShapes();
                    for (XSSFShape shape : shapes) {
                        if (!(shape instanceof XSSFPicture)) {
                            continue;
                        }
                        XSSFPicture pic = (XSSFPicture) shape;
                        Map<String, Object> map = new HashMap<>();
                        String ext = pic.getPictureData().suggestFileExtension();
    			        map.put("type", ext);
    			        byte[] data = pic.getPictureData().getData();
    			        map.put("data", data);
    			        imgs.add(map);
                    }
                }
            }
            return imgs;
		}else{
			return imgs;
		}
	}
	
	/**
	 * Name lookups used by the import, scoped to the tenant; null when no category or brand has
	 * that name.
	 */
	private BsPntree getPntreeByName(String pntreeName,String tenantCode){
		return baseRepository.getPntreeByName(pntreeName, tenantCode);
	}
	
	private BsBrand getBrandByName(String brandName,String tenantCode){
		return baseRepository.getBrandByName(brandName, tenantCode);
	}
	
	/**
	 * Sets the sort number of one goods; the list queries order by sort_no.
	 */
	@RequestMapping(value = { "topResource.json" }, produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean topResource(HttpServletRequest request,Integer goodsId,Integer sortNo) {
		try {
			return this.repository.updateGoodsSortNo(goodsId,sortNo);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		} 
	}

	/**
	 * Advertise place codes, used both as the argument to getAdvertise and as the model key of its
	 * result on the public pages.
	 */
	private String place_list_one = "de000001";// 供求列表上广告位

	private String place_list_two = "de000002";// 供求列表下广告位
	// 供求详情部分
	private String place_info_one = "de000003";// 供求详情上广告位
	private String place_info_two = "de000004";// 供求详情下广告位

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
		// Public product listing. The tenant comes from the "laser" resource setting, not the
		// session; divParam and searchParam are URL-decoded as UTF-8 and a decode failure leaves
		// them as sent. SKUs in data state 2 with sale channel 0 or 1 are paged, then each SKU
		// gets the picture path of its goods from one batched goods lookup.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		try {
			if(StringUtils.isNotBlank(divParam)){
				divParam = URLDecoder.decode(divParam, "UTF-8");
			}
			if(StringUtils.isNotBlank(searchParam)){
				searchParam = URLDecoder.decode(searchParam, "UTF-8");
			}
		} catch (Exception e) {
		}
		 
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("dataState",2);
		param.put("order", true);
		// Raw SQL ordering: SKUs with a sort number come first in ascending SORT_NO order, those
		// without follow, and ties are broken by SKU_HDATE newest first.
		param.put("orderStr", " case when sort_no is null then 1 else 0 end asc ,SORT_NO,SKU_HDATE desc");
		param.put("tenantCode", tenantCode);
		List<String> saleChannelList = new ArrayList<String>();
		saleChannelList.add("0");
		saleChannelList.add("1");
		param.put("saleChannelList", saleChannelList);
		SupQueryResult<RsSkuReDomain> queryResult = skuRepository.querySkuPage(param);
		List<RsSkuReDomain> list = queryResult.getList();
		map.addAttribute("skuList", list);
		if(list!=null&&!list.isEmpty()){
			List<String> goodsCodeList = new ArrayList<>();
			for (RsSkuReDomain rsSkuReDomain : list) {
				String goodsCode = rsSkuReDomain.getGoodsCode();
				goodsCodeList.add(goodsCode);
				
			}
			// Maps goods code to picture path so the SKUs are filled without one query per SKU; a
			// SKU whose goods was not returned gets null.
			Map<String,String> picMap = new HashMap<>();
			List<RsResourceGoodsReDomain> goodsList = repository.queryResourceGoodsByCodes(goodsCodeList, tenantCode);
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
	
	/**
	 * Public detail page for one SKU by skuCode, loading its goods, SPU, brand, property options,
	 * files, contracts and advert. The goodsCode argument is replaced by the SKU's goods code, and
	 * spuCode is only echoed into the model.
	 */
	@RequestMapping("goodsdetil")
	@Layout(frameName = "indexapplication")
	public String detil(HttpServletRequest request, ModelMap mmap,String goodsCode,String skuCode,String spuCode) {
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		RsSkuReDomain rsSkuReDomain = skuRepository.getSkuByCode(tenantCode, skuCode);
		RsResourceGoodsReDomain rs = repository.getResourceGoodsByCode(tenantCode, rsSkuReDomain.getGoodsCode());
		Map<String, Object> spuMap = new HashMap<>();
		spuMap.put("tenantCode", rsSkuReDomain.getTenantCode());
		spuMap.put("spuCode", rsSkuReDomain.getSpuCode());
		RsSpuDomain rsSpuDomain = spuRepository.getSpuByCode(spuMap);
		BsBrand bsBrand = null;
		if(rsSpuDomain!=null)
		    bsBrand = baseRepository.getBrandByCode(rsSpuDomain.getBrandCode(),tenantCode);
		
		 
		goodsCode = rsSkuReDomain.getGoodsCode();
		mmap.addAttribute("rs", rs);
		mmap.addAttribute("sku", rsSkuReDomain);
		mmap.addAttribute("goodsCode", goodsCode);
		mmap.addAttribute("spuCode", spuCode);
		mmap.addAttribute("skuCode", skuCode);
		mmap.addAttribute("bsBrand", bsBrand);
		Map<String, String> skusMap = initProperties(mmap,tenantCode,goodsCode);
		Map<String, String> skuMap = new HashMap<>();
		// This SKU's entry in skusMap looks like "c1:Black,c2:M"; it is split on "," and then on
		// ":" into {c1=Black, c2=M} so the page can mark the current options.
		if(skusMap != null && StringUtils.isNotBlank(skusMap.get(skuCode))){
			String skuProperties = skusMap.get(skuCode);
			for (int i = 0; i < skuProperties.split(",").length; i++) {
				skuMap.put(skuProperties.split(",")[i].split(":")[0], skuProperties.split(",")[i].split(":")[1]);
				
			}
			mmap.addAttribute("skuMap", skuMap);
		}
		String code = StringUtils.isBlank(rs.getGoodsCodeOld()) ? rs.getGoodsCode() : rs.getGoodsCodeOld();
		mmap.addAttribute("fileList", fileRepository.queryFile("file_03", rs.getTenantCode(), code));
		Map<String, Object> param = HtmlUtil.buildPage(request);
		SupQueryResult<OcContract> oc = contractRepository.queryContractByGoodsCode(goodsCode, param);
		// 查询合同人
		if (oc != null) {
			List<OcContract> list = new ArrayList();
			for (OcContract c : oc.getList()) {
				// Contracts in data state 0 or 9 are left out; for the rest the receipt member
				// name keeps its first character and the rest is replaced by the mask from
				// getStringLength, so "Alice" shows as "A*****".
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
		// Builds, for one goods, a map from SKU code to its "propertiesCode:value" pairs joined by
		// "," and a map from property code to the property with its distinct options, which goes
		// into the model as prosMap. Both are cached as JSON under "<tenant>-<goods>-skusStr" and
		// "-prosStr" for 600 seconds (10 × 60); the cache is used only when both keys are present,
		// and every call writes both again, restarting the expiry. Returns null, without adding
		// prosMap, when either code is blank or the goods has no property rows.
		if(StringUtil.isBlank(tenantCode)||StringUtil.isBlank(goodsCode))
			return null;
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
				rsPropertiesDomain.setPropertiesOptionList(propertiesOptionList);
				prosMap.put(propertiesCode, rsPropertiesDomain);
				
			}
			skusStr = JsonUtil.buildNormalBinder().toJson(skusMap);
			prosStr = JsonUtil.buildNormalBinder().toJson(prosMap);
		}else{
			skusMap = JsonUtil.buildNormalBinder().getJsonToMap(skusStr, String.class, String.class);
			prosMap = JsonUtil.buildNormalBinder().getJsonToMap(prosStr, String.class, RsPropertiesDomain.class);
		}
		mmap.addAttribute("prosMap", prosMap);
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-skusStr", skusStr, 10*60);
		SupDisUtil.set(tenantCode+"-"+goodsCode+"-prosStr", prosStr, 10*60);
		return skusMap;
	}

	/**
	 * Builds the mask placed after the first letter of a name; the loop appends five asterisks.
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
	}	@RequestMapping("demandinfo")
	@Layout(frameName = "indexapplication")
	public String demandinfo(HttpServletRequest request, ModelMap map,
			String goodsCode) {
		// Public info page for one goods code with its member, member extension and the two
		// info-page adverts; the tenant comes from the "laser" resource setting.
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
	
	/**
	 * Returns the brands linked to a category for the current tenant, serialized as JSON.
	 */
	@RequestMapping(value = { "getBrandByPntree.json" }, produces = { "application/json" })
	@ResponseBody
	public Object getBrandByPntree(HttpServletRequest request, String pntreeCode){
		Map<String, Object> map = new HashMap<>();
		map.put("pntreeCode", pntreeCode);
		map.put("tenantCode", getTenantCode(request));
		List<BsBrand> brandList = baseRepository.getBrandByPntree(map);
		return brandList;
	}
	
/**
	 * 广告
	 * 
	 * @param advertisePlaceNow
	 * @return
	 */
	private List<CmsAdvertise> getAdvertise(String advertisePlaceNow) {
		// Returns the advert list for a place code, or null when the repository gives back no
		// result.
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
		// Saves a goods entered in the back office for review: opbill state 0, or 2 when goodsType
		// is "1", the current time as goods date, zero single weight, tenant and app code from the
		// session, and member code "system". goodsType must be set, since equals is called on it.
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
		resourceGoodsDomain.setMemberCode("system");
		return repository.saveResourceGoods(resourceGoodsDomain);
	}
}
