/*
 * Serves capital-flow pages and data: an overview page and JSON statistics, a paginated list of
 * outer account detail records, and an Excel export of the same records. The list and the export
 * share getOuterFaccountDtAll. It marks the query as ordered, resolves the tenant through
 * applyTenantCode, narrows the query to one member when memberInfo is given, and for front users
 * sets merchantCode to the session's own code. applyTenantCode lets an agent query a tenantCode
 * from the request only when that code is one of the agent's secondary tenants; otherwise the
 * session tenant is used. The export builds the workbook in memory and returns it as a byte array.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.custom.bean.CapitalConditions;
import com.talvibex.laser.html.custom.bean.CustomVdFaccountOuterDtAll;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantSecondaryRepository;
import com.talvibex.laser.html.facade.vd.bean.VdFaccountOuterDtAll;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/vd/capitalflow")
public class CapitalFlowCon extends SpringmvcController {

	@Resource
	private MmMerberRepository memberRepository;

	@Resource
	private VdFaccountRepository vdFaccountRepository;

	@Resource
	private TmTenantSecondaryRepository tmTenantSecondaryRepository;

	@Resource
	private TmTenantRepository tmTenantRepository;

	@Override
	protected String getContext() {

		return "capitalflow";
	}

	/**
	 * Header row of the export; the six entries line up with cell indexes 0 to 5 written in
	 * createCapitalFlowListWorkbook, so adding or reordering a column means changing both places.
	 */
	private static final String[] TITLES = {
			"创建时间",
			"类型 | 订单号",
			"账号",
			"金额(￥)",
			"状态",
			"余额"
	};

	/**
	 * Older search path that queries only when both dates, selectName and selectValue are all
	 * non-blank. The submitted filters are echoed into the model in every case, so the form keeps
	 * its values even when nothing is queried.
	 */
	@RequestMapping(value = "index")
	@Deprecated
	public String index(HttpServletRequest request, ModelMap mmap,
                        String orderDc, String faccountType, String startDate, String endDate, String selectName,
                        String selectValue) {

		// 查询条件齐全时才查询
		if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(endDate) && StringUtils.isNotBlank(selectName)
				&& StringUtils.isNotBlank(selectValue)) {

			String tenantCode = getTenantCode(request);

			Map<String, Object> map = new HashMap<String, Object>();
			// selectName becomes the query key, so the request chooses which member field is
			// searched.
			map.put(selectName, selectValue);
			map.put("tenantCode", tenantCode);
			SupQueryResult<MmMerberDomain> rs = memberRepository
					.queryMerberPage(map);

			// Zero or several matching members leave the list unset rather than picking one.
			if (rs != null && rs.getList() != null
					&& rs.getList().size() == 1) {

				MmMerberDomain merber = rs.getList().get(0);

				Map<String, Object> pmap = HtmlUtil.buildPage(request);
				pmap.put("orderDc", orderDc);
				// The account type is the member type with the requested faccountType appended,
				// e.g. member type "C" and faccountType "02" query "C02".
				pmap.put("faccountType", merber.getMerberType() + faccountType);
				pmap.put("startDate",
						DateUtils.getDateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
				pmap.put("endDate",
						DateUtils.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
				pmap.put("merchantCode", merber.getMerberCode());
				pmap.put("order", true);

				SupQueryResult<VdFaccountOuterDtAll> accountlist = vdFaccountRepository
						.queryOuterFaccountDtAll(pmap);
				// A null result leaves accountlist and pageTools out of the model, so the view
				// must handle their absence.
				if (accountlist != null) {
					mmap.addAttribute("accountlist", accountlist.getList());
					mmap.addAttribute("pageTools",
							buildPage(accountlist.getPageTools(), request));
				}

			}
		}

		mmap.addAttribute("startDate", startDate);
		mmap.addAttribute("endDate", endDate);
		mmap.addAttribute("orderDc", orderDc);
		mmap.addAttribute("faccountType", faccountType);
		mmap.addAttribute("selectName", selectName);
		mmap.addAttribute("selectValue", selectValue);

		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("index")
				.toString();
	}

	@RequestMapping(value = "/overview/page", method = RequestMethod.GET)
	public String overviewPage(HttpServletRequest request) {
		UserSession userSession = this.getUserSession(request);
		// Agent users are redirected to the agent commission page instead of seeing the overview.
		if (userSession.isAgentFlag()) {
			return "redirect:/web/manage/agent/commissioinInfo";
		}
		return this.getViewName("overview_new");
	}

	/**
	 * 账户余额
	 */
	@RequestMapping(value = "/account/balance")
	public Object accountBalance(HttpServletRequest request) {

		return null;
	}

	/**
	 * Returns order amount statistics as JSON, using the request parameters as the query.
	 * tenantCode is resolved by applyTenantCode, and merchantCode is added when the session has
	 * one, which narrows the totals to that merchant.
	 */
	@RequestMapping(value = "/overview/info", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public JsonReBean overview(HttpServletRequest request) {

		Map<String, Object> queryOverviewParams = HtmlUtil
				.getParameterMap(request);

		applyTenantCode(queryOverviewParams, request);

		if (this.getMerchantCode(request) != null) {
			queryOverviewParams.put("merchantCode", this.getMerchantCode(request));
		}
		// 账务订单金额统计
		List<Map<String, Object>> results = vdFaccountRepository
				.queryOuterFaccountDtOverviewMap(queryOverviewParams);

		return new JsonReBean(results);

	}

	@RequestMapping(value = "/overview/byday/info", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public JsonReBean overviewByDay(HttpServletRequest request) {

		Map<String, Object> queryOverviewParams = HtmlUtil
				.getParameterMap(request);

		// Unlike overview, the tenant is always taken from getTenantCode, overwriting any
		// tenantCode parameter, and no merchant filter is added.
		String tenantCode = this.getTenantCode(request);
		queryOverviewParams.put("tenantCode", tenantCode);
		// 账务订单金额统计
		List<Map<String, Object>> results = vdFaccountRepository
				.stateQuterFaccountDtOverviewByDay(queryOverviewParams);

		return new JsonReBean(results);
	}

	/**
	 * Renders the paginated list. For agents the model also gets the agent's secondary tenants,
	 * its own tenant and the chosen secondaryTenantCode for the tenant selector. The tenant
	 * actually queried is still decided later by applyTenantCode.
	 */
	@RequestMapping(value = "list", method = {RequestMethod.POST, RequestMethod.GET})
	public String list(@Valid CapitalConditions conditions,
                       ModelMap map,
                       HttpServletRequest request,
                       String tenantCode) {
		UserSession userSession = this.getUserSession(request);
		Map<String, Object> queryAccountOuterParams = HtmlUtil.buildPageMap(request, new String[]{"memberInfo"});
		if (userSession.isAgentFlag()) {
			if (StringUtils.isNotBlank(tenantCode)) {
				map.put("secondaryTenantCode", tenantCode);
			}
			Map<String, Object> secondaryQueryMap = new HashMap<>();
			secondaryQueryMap.put("tenantCode", this.getTenantCode(request));
			map.put("secondaryTenants",
					this.tmTenantSecondaryRepository.querySecondaryTenants(secondaryQueryMap));
			map.put("agentTenant", this.tmTenantRepository.getTenantByCache( this.getTenantCode(request)));
		}
		
		SupQueryResult<CustomVdFaccountOuterDtAll> accountResult = getOuterFaccountDtAll(conditions, queryAccountOuterParams, request);
		// A null or empty result sets neither accountlist nor pageTools.
		if (Objects.nonNull(accountResult) && !CollectionUtils.isEmpty(accountResult.getList())) {
			map.put("accountlist", accountResult.getList());
			map.put("pageTools", this.buildPage(accountResult.getPageTools(),
					request));
		}
		// Copying the mutated query map returns the effective filters, including the resolved
		// tenantCode and merchantCode, to the view.
		map.putAll(queryAccountOuterParams);
		// Put after putAll so the raw memberInfo from conditions replaces any same-named entry
		// from the query map.
		map.put("memberInfo", conditions.getMemberInfo());
		
		return getViewName("list");
	}

	/**
	 * Sends the export as an attachment with status 201 CREATED. Any exception while querying or
	 * writing is logged and answered with status 500 and a short UTF-8 message instead of a file.
	 */
	@RequestMapping(value = "download")
	public ResponseEntity<byte[]> downloadCapitalFlowList(HttpServletRequest request, CapitalConditions conditions) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		// The UTF-8 bytes of the file name are re-read as ISO-8859-1, so each byte becomes one
		// header character and the UTF-8 sequence passes through the header unchanged.
		headers.setContentDispositionFormData("attachment", new String("资金明细.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));

		// try-with-resources closes the stream only after toByteArray has copied its contents.
		try(ByteArrayOutputStream out = getCapitalFlowInfoAsStream(conditions, request)) {
			return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
		} catch(Exception e) {
			logger.error(e);
		}
		return new ResponseEntity<>("下载失败".getBytes(StandardCharsets.UTF_8), HttpStatus.INTERNAL_SERVER_ERROR);
	}

	private ByteArrayOutputStream getCapitalFlowInfoAsStream(CapitalConditions conditions, HttpServletRequest request) throws IOException {
		SupQueryResult<CustomVdFaccountOuterDtAll> queryResult = getOuterFaccountDtAll(conditions, HtmlUtil.getParameterMap(request), request);
		// A null query result is passed on as null, which the builder handles like an empty list.
		Workbook workbook = createCapitalFlowListWorkbook(Objects.nonNull(queryResult) ? queryResult.getList() :  null);
		// The whole workbook is written into memory, so export size is bounded by heap rather than
		// streamed.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out;
	}

	/**
	 * 创建excel
	 * @param vdFaccountOuterDtAllList list
	 * @return 返回workbook
	 */
	private Workbook createCapitalFlowListWorkbook(List<CustomVdFaccountOuterDtAll> vdFaccountOuterDtAllList) {
		WorkbookBuilder workbookBuilder = WorkbookBuilder.create()
				.createSheet("资金明细")
				.setTitle("资金明细", TITLES);
		// With no records the sheet holds only the title and header plus a placeholder message
		// from setUndefined.
		if(CollectionUtils.isEmpty(vdFaccountOuterDtAllList)) {
			return workbookBuilder.setUndefined("未查询到相关记录").build();
		}
		Workbook workbook = workbookBuilder.build();
		Sheet sheet = workbook.getSheetAt(workbook.getActiveSheetIndex());
		for(CustomVdFaccountOuterDtAll vd : vdFaccountOuterDtAllList) {
			// Each new row index is the current count of physical rows, which appends after the
			// builder's rows as long as those have no gaps. With rows 0 and 1 present, the first
			// record goes to index 2.
			Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
			row.createCell(0).setCellValue(vd.getGmtCreate() != null ? DateUtils.getDateString(vd.getGmtCreate(), "yyyy-MM-dd HH:mm:ss") : "");
			// Type description and business order number share one cell, separated by a comma; a
			// null order number is written as empty text.
			row.createCell(1).setCellValue(vd.getOrderDcDesc() + "," + StringUtils.stripToEmpty (vd.getBusinessOrderno()));
			row.createCell(2).setCellValue(StringUtils.stripToEmpty (vd.getFaccountOuterName()));
			// A missing amount or balance is exported as 0.
			row.createCell(3).setCellValue(vd.getOrderAmount() != null ? vd.getOrderAmount().doubleValue() : 0D);
			row.createCell(4).setCellValue(vd.getDataStateDesc());
			row.createCell(5).setCellValue(vd.getFaccountAfamount() != null ? vd.getFaccountAfamount().doubleValue(): 0D);
		}
		return workbook;
	}

	/**
	 * Decides which tenant a query runs against. A tenantCode already in params is kept only if
	 * the session is an agent and the secondary-tenant lookup for the session tenant and that code
	 * returns rows; otherwise it is overwritten with the session tenant. For example, an agent
	 * asking for one of its secondary tenants keeps it, while a non-agent sending any tenantCode
	 * gets its own.
	 */
	private void applyTenantCode(Map<String, Object> params, HttpServletRequest request) {
		UserSession userSession = this.getUserSession(request);
		Map<String, Object> secondaryQueryMap = new HashMap<>();
		secondaryQueryMap.put("tenantCode", this.getTenantCode(request));
		secondaryQueryMap.put("secondaryTenantCode", params.get("tenantCode"));
		// The conditions short-circuit left to right, so the repository lookup runs only for an
		// agent who supplied a tenantCode.
		if (!params.containsKey("tenantCode") || userSession == null || !userSession.isAgentFlag()
				|| this.tmTenantSecondaryRepository.querySecondaryTenants(secondaryQueryMap).isEmpty()) {
			params.put("tenantCode", this.getTenantCode(request));
		}
	}

	/**
	 * Unless exactly one member matches a non-blank memberInfo, an empty result is returned
	 * without querying accounts.
	 */
	private SupQueryResult<CustomVdFaccountOuterDtAll> getOuterFaccountDtAll(CapitalConditions conditions, Map<String, Object> queryAccountOuterParams, HttpServletRequest request) {
		queryAccountOuterParams.put("order", true);
		applyTenantCode(queryAccountOuterParams, request);
		if (StringUtils.isNotBlank(conditions.getMemberInfo())) {
			Map<String, Object> queryMerberParams = new HashMap<>();
			// Uses the tenant applyTenantCode just resolved, so an agent viewing a secondary
			// tenant searches that tenant's members.
			queryMerberParams.put("tenantCode", queryAccountOuterParams.get("tenantCode"));
			// Text that passes the mobile-number check is searched as a phone; anything else is
			// searched as a member code.
			if (StringUtils.isMobileNO(conditions.getMemberInfo())) {
				queryMerberParams.put("merberPhone", conditions.getMemberInfo());
			} else {
				queryMerberParams.put("merberCode", conditions.getMemberInfo());
			}
			SupQueryResult<MmMerberDomain> queryMerberPage = this.memberRepository.queryMerberPage(queryMerberParams);
			if (queryMerberPage == null || queryMerberPage.getList().size() != 1) {
				return new SupQueryResult<>();
			}
			queryAccountOuterParams.put("merchantCode", queryMerberPage
					.getList().get(0).getMerberCode());
		}

		UserSession userSession = this.getUserSession(request);
		// For front users this overrides any merchantCode set by the member lookup above, limiting
		// the query to their own code.
		if (userSession.isFront()) {
			queryAccountOuterParams.put("merchantCode", userSession.getUserPcode());
		}

		return this.vdFaccountRepository
				.queryOuterFaccountDtAll(queryAccountOuterParams, CustomVdFaccountOuterDtAll.class);
	}

}
