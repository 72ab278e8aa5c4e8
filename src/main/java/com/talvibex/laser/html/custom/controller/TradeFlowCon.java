/*
 * Serves trade-flow pages and an Excel export, all restricted by tenant. The paged listing and the
 * export both go through getPtePtradeSup, which decides which tenant and member the query may see
 * and then asks PtradeRepository for the rows. Agent sessions may look at one of their secondary
 * tenants, but only one that their own tenant is linked to. The export turns the same query into a
 * workbook whose nine columns follow TITLES, and a JSON endpoint returns income and expense stats
 * for a date range. The deprecated index page runs its own narrower search.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.custom.bean.CustomPtePtradeDomain;
import com.talvibex.laser.html.custom.bean.DateConditions;
import com.talvibex.laser.html.custom.bean.TradeConditions;
import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantSecondaryRepository;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WorkbookBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/pe/tradeflow")
public class TradeFlowCon extends SpringmvcController {

	@Resource
	private PtradeRepository ptradeRepository;

	@Resource
	private TmTenantSecondaryRepository tmTenantSecondaryRepository;

	@Resource
	private TmTenantRepository tmTenantRepository;

	@Resource
	private VdFaccountRepository vdFaccountRepository;

	@Override
	protected String getContext() {
		return "tradeflow";
	}

	/**
	 * The header row of the export and the "tableTitles" for the list view. The order must match
	 * the cell indexes 0–8 in createTradeFlowListWorkbook.
	 */
	private static final String[] TITLES = { "业务订单号", "支付订单号", "商品摘要", "买家用户名", "卖家编号", "订单金额", "交易类型", "交易时间", "交易状态" };

	@RequestMapping("index")
	@Deprecated
	public String index(HttpServletRequest request, ModelMap mmap, String startDate, String endDate, String ptradeSeqno, String businessOrderno, String merchantCode, String opuserCode,
			Integer dataState) {

		// Searches only when a payment order number or a business order number is given, or when a
		// user or merchant code comes with both dates. A merchant code with just a start date, for
		// example, gives the page with no list.
		if (StringUtils.isNotBlank(ptradeSeqno) || StringUtils.isNotBlank(businessOrderno) || ((StringUtils.isNotBlank(opuserCode) || StringUtils.isNotBlank(merchantCode))
				&& StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(endDate))) {
			String tenantCode = getTenantCode(request);
			Map<String, Object> map = HtmlUtil.buildPage(request);
			// Removes the dataState key from the paging map when the dataState parameter is null,
			// so the query is not filtered by state.
			if (dataState == null) {
				map.remove("dataState");
			}
			map.put("ptradeSeqno", ptradeSeqno);
			map.put("businessOrderno", businessOrderno);
			map.put("merchantCode", merchantCode);
			map.put("opuserCode", opuserCode);
			// Dates are reformatted to "yyyy-MM-dd HH:mm:ss" before the query. A blank date
			// becomes an empty string.
			map.put("startDate", StringUtils.isBlank(startDate) ? "" : DateUtils.getDateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
			map.put("endDate", StringUtils.isBlank(endDate) ? "" : DateUtils.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
			map.put("tenantCode", tenantCode);
			map.put("order", true);
			SupQueryResult<PtePtradeDomain> rs = ptradeRepository.query(map);
			if (rs != null) {
				mmap.addAttribute("tradelist", rs.getList());
				mmap.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
			}
		}
		// The inputs are echoed back whether or not a search ran.
		mmap.addAttribute("ptradeSeqno", ptradeSeqno);
		mmap.addAttribute("businessOrderno", businessOrderno);
		mmap.addAttribute("merchantCode", merchantCode);
		mmap.addAttribute("opuserCode", opuserCode);
		mmap.addAttribute("dataState", dataState);
		mmap.addAttribute("startDate", startDate);
		mmap.addAttribute("endDate", endDate);

		return getFtlTempPath(request) + "index";
	}

	@RequestMapping("list")
	public String tradeFlowList(HttpServletRequest request, ModelMap modelMap, String tenantCode) {
		UserSession userSession = getUserSession(request);
		// Holds the query parameters, and its entries are later copied into the model, so
		// "tableTitles" and "secondaryTenants" reach the view through this map.
		Map<String, Object> map = HtmlUtil.buildPageMap(request);
		map.put("tableTitles", TITLES);

		// 针对代理数据的查询
		if (userSession.isAgentFlag()) {
			// The requested tenant is only echoed here. Whether it is really used is decided in
			// getPtePtradeSup.
			if (StringUtils.isNotBlank(tenantCode)) {
				modelMap.put("secondaryTenantCode", tenantCode);
			}
			modelMap.put("agentTenant", tmTenantRepository.getTenantByCache(getTenantCode(request)));
			Map<String, Object> secondaryQueryMap = new HashMap<>();
			secondaryQueryMap.put("tenantCode", getTenantCode(request));
			map.put("secondaryTenants", tmTenantSecondaryRepository.querySecondaryTenants(secondaryQueryMap));
		}

		SupQueryResult<CustomPtePtradeDomain> ptradeDomainResult = getPtePtradeSup(map, getTenantCode(request), userSession);
		if (ptradeDomainResult != null) {
			modelMap.addAttribute("tradelist", ptradeDomainResult.getList());
			modelMap.addAttribute("pageTools", buildPage(ptradeDomainResult.getPageTools(), request));
		}
		// Copied last, so the paging parameters, titles and secondary tenants replace any model
		// entry with the same key.
		modelMap.putAll(map);
		return getViewName("list");
	}

	/**
	 * 账户概览-收入支出数据信息
	 * 
	 * @param conditions
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "overview/expenditure/info", produces = "application/json")
	@ResponseBody
	public JsonReBean revenueExpenditure(DateConditions conditions, HttpServletRequest request) {
		// A missing start date becomes one day before today, as a date only. A missing end date
		// becomes the end of today, so the default range covers yesterday up to now.
		if (StringUtils.isBlank(conditions.getStartDate())) {
			conditions.setStartDate(DateUtils.getDayInPast(Calendar.getInstance().getTime(), 1, "yyyy-MM-dd"));
		}
		if (StringUtils.isBlank(conditions.getEndDate())) {
			conditions.setEndDate(DateUtils.getEndOfDay(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"));
		}

		List<Map<String, Object>> expenditureList = ptradeRepository.statExpenditureInfo(conditions.getStartDate(), conditions.getEndDate(), getTenantCode(request), getMerchantCode(request));
		return new JsonReBean(expenditureList);
	}

	@RequestMapping("/download")
	public ResponseEntity<byte[]> downloadTradeFlowInfo(TradeConditions conditions, HttpServletRequest request) {
		{
			// 导出Excel
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
			// The UTF-8 bytes of the Chinese file name are read again as ISO-8859-1, so each byte
			// goes through the header as one character.
			headers.setContentDispositionFormData("attachment", new String("交易明细.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
			try (ByteArrayOutputStream out = getTradeFlowListInfoAsStream(request)) {
				return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
			} catch (IOException ioe) {
				logger.error(ioe);
			}
			// Reached only when writing the workbook throws an IOException. The error body uses
			// the platform default charset.
			return new ResponseEntity<>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}

	private ByteArrayOutputStream getTradeFlowListInfoAsStream(HttpServletRequest request) throws IOException {
		// Uses every request parameter as the query map, so the export follows the same filters as
		// the list page but has no paging map of its own.
		SupQueryResult<CustomPtePtradeDomain> ptradeDomainSupQueryResult = this.getPtePtradeSup(HtmlUtil.getParameterMap(request), getTenantCode(request), getUserSession(request));
		Workbook workbook = createTradeFlowListWorkbook(ptradeDomainSupQueryResult != null ? ptradeDomainSupQueryResult.getList() : null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out;
	}

	/**
	 * Keeps the caller's tenantCode only for an agent whose tenant has that tenant linked as a
	 * secondary. In every other case the session tenant is written over it. Example: agent A asks
	 * for tenant B, and the B row is found under A, so B is queried; if nothing is found, A is
	 * queried.
	 */
	private SupQueryResult<CustomPtePtradeDomain> getPtePtradeSup(Map<String, Object> map, String tenantCode, UserSession userSession) {
		Map<String, Object> secondaryQueryMap = new HashMap<>();
		secondaryQueryMap.put("tenantCode", tenantCode);
		secondaryQueryMap.put("secondaryTenantCode", map.get("tenantCode"));
		if (!userSession.isAgentFlag() || !map.containsKey("tenantCode")
				|| tmTenantSecondaryRepository.querySecondaryTenants(secondaryQueryMap).isEmpty()) {
			map.put("tenantCode", tenantCode);
		}
		// Front users are further limited to their own member code.
		if (userSession.isFront()) { // 商户查询商户下面信息
			map.put("merberCode", userSession.getUserPcode());
		}
		map.put("order", true);
		return ptradeRepository.query(map, CustomPtePtradeDomain.class);
	}

	private Workbook createTradeFlowListWorkbook(List<CustomPtePtradeDomain> ptePtradeDomains) {
		WorkbookBuilder builder = WorkbookBuilder.create().createSheet("交易明细").setTitle("交易明细", TITLES);
		// An empty or null list gives a one-sheet workbook that holds the titles and a "no records
		// found" message.
		if (CollectionUtils.isEmpty(ptePtradeDomains)) {
			return builder.setUndefined("未查询到相关记录").build();
		}
		// 构建工作簿
		HSSFWorkbook workbook = builder.build();
		HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex()); // 获取当前活跃的工作表
		// 设置数据内容
		for (CustomPtePtradeDomain pte : ptePtradeDomains) {
			// Each new row's index is the current physical row count, so data rows are added after
			// the title row.
			Row row = sheetAt.createRow(sheetAt.getPhysicalNumberOfRows());
			row.createCell(0).setCellValue(StringUtils.stripToEmpty(pte.getBusinessOrderno())); // 业务订单号
			row.createCell(1).setCellValue(StringUtils.stripToEmpty(pte.getPtradeSeqno())); // 支付订单号
			row.createCell(2).setCellValue(StringUtils.stripToEmpty(pte.getPaymentMemo())); // 商品摘要
			row.createCell(3).setCellValue(StringUtils.stripToEmpty(pte.getOpuserName())); // 买家用户名
			row.createCell(4).setCellValue(StringUtils.stripToEmpty(pte.getMerchantCode())); // 卖家编号
			// A missing amount is written as 0 instead of an empty cell.
			row.createCell(5).setCellValue(pte.getOrderAmount() != null ? pte.getOrderAmount().doubleValue() : 0d); // 订单金额
			row.createCell(6).setCellValue(pte.getPtradeTypeDesc()); // 交易类型
			row.createCell(7).setCellValue(pte.getGmtCreate() != null ? DateUtils.getDateString(pte.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"): "");  // 交易时间
			row.createCell(8).setCellValue(pte.getDataStateDesc()); // 交易状态
		}
		return workbook;
	}
}
