/*
 * Serves tenant-scoped web pages and JSON endpoints for recharge requests made on a member's
 * behalf. It can list them, create them, list unaudited ones for review, approve or reject them,
 * and export them as an Excel sheet. Most handlers first resolve the caller's tenant from the
 * session user's partner code through TenantRepository and put that tenant code into each
 * repository call. A phone number entered by the operator becomes a member code by trying a
 * full-phone member lookup and then, failing that, the first matching mobile user. Listed
 * recharges are enriched with the member's phone before they are rendered or exported.
 */
package com.talvibex.laser.html.recharge.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.cp.bean.CpRecharge;
import com.talvibex.laser.html.facade.cp.domain.CpBankCardReDomain;
import com.talvibex.laser.html.facade.cp.domain.RequestObject;
import com.talvibex.laser.html.facade.cp.repository.CpBankCardRepository;
import com.talvibex.laser.html.facade.cp.repository.ReChargeRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WorkbookBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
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
@RequestMapping("/web/cp/rechargeuline")
public class RechargeUlineCon extends SpringmvcController {

	@Autowired
	private VdFaccountRepository vdFaccountRepository;

	@Autowired
	private ReChargeRepository reChargeRepository;

	@Autowired
	private TenantRepository tenantRepository;

	@Autowired
	MmMerberRepository merberRepository;

	@Autowired
	CpBankCardRepository bankCardRepository;

	@Override
	protected String getContext() {
		return "rechargeuline";
	}

	/**
	 * Renders the management list. The tenant code is put after the request parameters are copied
	 * into the page map, so it replaces any tenantCode sent by the client.
	 */
	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap modelMap, String merberCode, String startDate,
			String endDate, String page, Integer selectTime) {
		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());

		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("tenantCode", tm.getTenantCode());
		Object merberPhone = param.get("merberPhone");
		// When neither lookup finds the phone, userCode is never set and the query is not narrowed
		// by member at all. The list then covers the whole tenant, not an empty result.
		if (merberPhone != null && !merberPhone.equals("")) { // 查询手机号码
			MmMerber merber = this.merberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
			if (merber != null) {
				param.put("userCode", merber.getMerberCode());
			} else {
				Map<String, Object> map = new HashMap<>();
				map.put("mbuserPhone", merberPhone);
				map.put("tenantCode", tm.getTenantCode());
				List<MmMbuserReDomain> list = this.merberRepository.queryMbuserPage(map).getList();
				if (ListUtil.isNotEmpty(list)) {
					param.put("userCode", list.get(0).getMerberCode());
				}
			}
			modelMap.put("merberPhone", merberPhone);
		}
		//获取最近几天数据
		if (selectTime != null) {
			modelMap.put("selectTime", selectTime);
			String sdate = DateUtil.getAfterDate(new Date(), selectTime, "yyyy-MM-dd");
			param.put("startDate", sdate + " 00:00:00");
			param.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		} else {
			if (StringUtils.isNotBlank(startDate)) {
				param.put("startDate", startDate);
			}
			if (StringUtils.isNotBlank(endDate)) {
				param.put("endDate", endDate);
			}
		}
		param.put("order", true);
		param.put("fuzzy", true);
		SupQueryResult<CpRecharge> rs = reChargeRepository.list(param);
		List<CpRecharge> rechargeList = rs.getList();
		if (ListUtil.isNotEmpty(rechargeList)) {
			// One mobile-user lookup per listed row. A row keeps an unset phone when no mobile
			// user matches its user and tenant codes.
			for (CpRecharge cpRecharge : rechargeList) {
				MmMbuserReDomain mbuserReDomain = this.merberRepository.getMbuserByMerber(cpRecharge.getUserCode(),
						cpRecharge.getTenantCode());
				if (mbuserReDomain != null) {
					cpRecharge.setMerberPhone(mbuserReDomain.getMbuserPhone());
				}
			}
		}
		modelMap.addAttribute("list", rs.getList());
		// 分页
		modelMap.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		// The model receives the raw request dates, not the selectTime-derived ones, so the form
		// shows what the operator typed.
		modelMap.addAttribute("merberCode", merberCode);
		modelMap.addAttribute("startDate", startDate);
		modelMap.addAttribute("endDate", endDate);
		return getFtlTempPath(request) + "index";
	}

	/**
	 * Creates a recharge request. Despite its name, merberCode holds what the operator entered and
	 * is resolved like a phone number before use.
	 */
	@RequestMapping("saveRecharge.json")
	@ResponseBody
	public HtmlJsonReBean index(HttpServletRequest request, String merberCode, String money, String name,
			String cardNumber) {

		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());
		if (StringUtils.isBlank(merberCode) || StringUtils.isBlank(money)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值对象或金额不能为空");
		}
		// A non-numeric money value makes the BigDecimal constructor throw NumberFormatException.
		// Of numeric input, "0" and "-5" are rejected by the sign check, while "10.5" passes.
		BigDecimal amount = new BigDecimal(money.trim());
		if (amount.signum() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值金额必须大于0");
		}
		// The same two-step resolution as the list pages, except that here an unresolved member
		// ends the request with an error.
		MmMerber merber = this.merberRepository.getMerberByAllPhone(merberCode, tm.getTenantCode());
		if (merber == null) {
			Map<String, Object> map = new HashMap<>();
			map.put("mbuserPhone", merberCode);
			map.put("tenantCode", tm.getTenantCode());
			List<MmMbuserReDomain> list = this.merberRepository.queryMbuserPage(map).getList();
			if (!ListUtil.isNotEmpty(list)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值对象不存在");
			}
			merberCode = list.get(0).getMerberCode();
		} else {
			merberCode = merber.getMerberCode();
		}
		// The account type code is the member code's first character plus "01", so a member code
		// "M123" gives "M01". merberCode must be non-empty here or substring throws.
		List<VdFaccountInfo> vdlist = vdFaccountRepository.queryOuterFaccount(merberCode,
				merberCode.substring(0, 1) + "01", tm.getTenantCode());
		// The outer account number of the first returned account is required as the recharge
		// target. A missing list, a null entry or a null number all yield the same error.
		if (vdlist == null || vdlist.size() == 0 || vdlist.get(0) == null
				|| vdlist.get(0).getFaccountOuterNo() == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "充值账户信息异常！");
		}

		// The channel, classify, mode and request-type fields are fixed constants for every
		// request made here. The user name is filled with the member code as well.
		RequestObject requestObject = new RequestObject();
		requestObject.setUserCode(merberCode);
		requestObject.setUserName(merberCode);
		requestObject.setMoney(amount);
		requestObject.setFaccountId(vdlist.get(0).getFaccountOuterNo());
		requestObject.setAppmanageIcode(ServletMain.getAppName());
		requestObject.setPartnerCode(user.getUserPcode());
		requestObject.setTenantCode(tm.getTenantCode());
		requestObject.setFchannelCode("cash");
		requestObject.setFchannelClassifyCode("cash");
		requestObject.setFchannelPmodeCode("WEB");
		requestObject.setFchannelMode("1");
		requestObject.setRequestType("01");
		requestObject.setUserbankName(name);
		requestObject.setUserbankNo(cardNumber);
		// cardNumber must be non-null because its length is passed to the lookup. Bank card code
		// and name are set only when a card record matches.
		CpBankCardReDomain bankCard = this.bankCardRepository.getBankCardByNo(cardNumber, cardNumber.length());
		if (bankCard != null) {
			requestObject.setBankcardCode(bankCard.getBankcardCode());
			requestObject.setBankcardName(bankCard.getBankcodeBankname());
		}
		reChargeRepository.saveRechargeUnline(requestObject);
		// A default bean is returned as success once the repository call returns.
		return new HtmlJsonReBean();
	}

	/**
	 * 代充审核
	 *
	 * @param request
	 * @param modelMap
	 * @param startDate
	 * @param endDate
	 * @param page
	 * @return
	 */
	@RequestMapping("auditList")
	public String auditList(HttpServletRequest request, ModelMap modelMap, String startDate, String endDate,
			String page) {
		// Lists recharges awaiting audit, resolving the phone filter the same way as index.
		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		Object merberPhone = param.get("merberPhone");
		if (merberPhone != null && !merberPhone.equals("")) { // 查询手机号码
			MmMerber merber = this.merberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
			if (merber != null) {
				param.put("userCode", merber.getMerberCode());
			} else {
				Map<String, Object> map = new HashMap<>();
				map.put("mbuserPhone", merberPhone);
				map.put("tenantCode", tm.getTenantCode());
				List<MmMbuserReDomain> list = this.merberRepository.queryMbuserPage(map).getList();
				if (ListUtil.isNotEmpty(list)) {
					param.put("userCode", list.get(0).getMerberCode());
				}
			}
			modelMap.put("merberPhone", merberPhone);
		}
		// rechargeCode stays in the query map as a filter; it is copied to the model only so the
		// form can redisplay it.
		Object rechargeCode = param.get("rechargeCode");
		if (rechargeCode != null && !rechargeCode.equals("")) {
			modelMap.put("rechargeCode", rechargeCode);
		}

		param.put("tenantCode", tm.getTenantCode());
		if (StringUtils.isNotBlank(startDate)) {
			param.put("startDate", startDate);
		}
		if (StringUtils.isNotBlank(endDate)) {
			param.put("endDate", endDate);
		}
		// Here selectTime comes from the request map and is parsed with Integer.parseInt, so a
		// non-numeric value throws. When present, it overwrites any explicit dates set just above.
		Object selectTime = param.get("selectTime");
		if (selectTime != null && !selectTime.equals("")) {
			modelMap.put("selectTime", selectTime);
			String sdate = DateUtil.getAfterDate(new Date(), Integer.parseInt(selectTime.toString()), "yyyy-MM-dd");
			param.put("startDate", sdate + " 00:00:00");
			param.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		}
		// State 0 is the value the export labels as not yet audited, so this page shows only
		// pending requests.
		param.put("dataState", 0);
		param.put("order", true);
		param.put("fuzzy", true);
		SupQueryResult<CpRecharge> rs = reChargeRepository.list(param);
		List<CpRecharge> rechargeList = rs.getList();
		if (ListUtil.isNotEmpty(rechargeList)) {
			if (ListUtil.isNotEmpty(rechargeList)) {
				for (CpRecharge cpRecharge : rechargeList) {
					MmMbuserReDomain mbuserReDomain = this.merberRepository.getMbuserByMerber(cpRecharge.getUserCode(),
							cpRecharge.getTenantCode());
					if (mbuserReDomain != null) {
						cpRecharge.setMerberPhone(mbuserReDomain.getMbuserPhone());
					}
				}
			}
		}
		modelMap.addAttribute("list", rechargeList);
		// 分页
		modelMap.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		modelMap.addAttribute("startDate", startDate);
		modelMap.addAttribute("endDate", endDate);

		return getFtlTempPath(request) + "auditList";
	}

	/**
	 * 审核 充值申请
	 *
	 * @param request
	 * @param rechargeCodes
	 * @return
	 */
	@RequestMapping("audit.json")
	@ResponseBody
	public HtmlJsonReBean auditList(HttpServletRequest request, String rechargeCodes) {
		// Audits each comma-separated code in order but returns only the last repository result;
		// earlier results are discarded. "A,B" audits A then B and returns B's bean. String.split
		// drops trailing empty segments, so "A,B," also handles two codes.
		if (StringUtils.isBlank(rechargeCodes)) {
			return new HtmlJsonReBean("error", "参数为空");
		}
		String[] rechargeCode = rechargeCodes.split(",");
		HtmlJsonReBean reBean = null;
		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());
		for (String code : rechargeCode) {
			Map<String, Object> param = new HashMap<>();
			param.put("rechargeCode", code);
			param.put("tenantCode", tm.getTenantCode());
			reBean = reChargeRepository.auditRechargeUnline(param);
		}
		return reBean;
	}

	/**
	 * 驳回 充值申请
	 *
	 * @param request
	 * @param rechargeCodes
	 * @return
	 */
	@RequestMapping("recall.json")
	@ResponseBody
	public HtmlJsonReBean recall(HttpServletRequest request, String rechargeCodes) {
		// Rejects each listed request by looking it up within the tenant and setting its state to
		// 2, which the export labels as failed. The loop stops at the first code with no match and
		// returns an error, but codes before it have already been updated.
		if (StringUtils.isBlank(rechargeCodes)) {
			return new HtmlJsonReBean("error", "参数为空");
		}
		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());
		String[] rechargeCode = rechargeCodes.split(",");
		HtmlJsonReBean reBean = null;
		for (String code : rechargeCode) {
			Map<String, Object> param = new HashMap<>();
			param.put("tenantCode", tm.getTenantCode());
			param.put("rechargeCode", code);
			SupQueryResult<CpRecharge> rs = reChargeRepository.list(param);
			if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
				return new HtmlJsonReBean("error", "参数为空");
			}
			// Only the first matching record's id is updated when a code matches more than one
			// row.
			reBean = reChargeRepository.updateRechargeState(rs.getList().get(0).getRechargeId(), 2, 0);
		}
		return reBean;
	}

	/**
	 * 查询列表 下载excel文档
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("/download")
	public ResponseEntity<byte[]> downloadTradeFlowInfo(HttpServletRequest request) {
		// Streams the export as a binary attachment. The file name's UTF-8 bytes are reinterpreted
		// as ISO-8859-1 so the header carries those raw bytes. Success is answered with status 201
		// (CREATED).
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		headers.setContentDispositionFormData("attachment",
				new String("代充服务.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
		try (ByteArrayOutputStream out = getTradeFlowListInfoAsStream(request)) {
			return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
		} catch (IOException e) {
			logger.error(e);
			// The failure body uses the platform default charset, not UTF-8.
			return new ResponseEntity<>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Header labels, one per cell index 0 to 7 written for each record in
	 * createTradeFlowListWorkbook.
	 */
	private static final String[] TITLES = { "流水号", "充值时间", "用户代码","汇款人", "汇款账号", "所属银行", "金额", "状态" };

	private ByteArrayOutputStream getTradeFlowListInfoAsStream(HttpServletRequest request) throws IOException {
		Map<String, Object> map = HtmlUtil.getParameterMap(request);

        // The "type" request parameter must be present, or toString on the missing value throws.
        Workbook workbook = createTradeFlowListWorkbook(getCpRechargeList(request), map.get("type").toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out;
	}

	/**
	 * Builds the export list from request parameters with the same phone and selectTime rules as
	 * the pages. Here the tenant code comes from getTenantCode(request), not from the tenant
	 * looked up above. Returns null rather than an empty list when nothing matches.
	 */
	private List<CpRecharge> getCpRechargeList(HttpServletRequest request) {
		Map<String, Object> map = HtmlUtil.getParameterMap(request);
		Object merberPhone = map.get("merberPhone");
		UserSession user = this.getUserSession(request);
		TmTenantReDomain tm = this.tenantRepository.getTenantByMerberCode(user.getUserPcode());
		if (merberPhone != null && !merberPhone.equals("")) { // 查询手机号码
			MmMerber merber = this.merberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
			if (merber != null) {
				map.put("userCode", merber.getMerberCode());
			} else {
				Map<String, Object> map1 = new HashMap<>();
				map1.put("mbuserPhone", merberPhone);
				map1.put("tenantCode", tm.getTenantCode());
				List<MmMbuserReDomain> list = this.merberRepository.queryMbuserPage(map1).getList();
				if (ListUtil.isNotEmpty(list)) {
					map.put("userCode", list.get(0).getMerberCode());
				}
			}
		}
		Object selectTime = map.get("selectTime");
		if (selectTime != null && !selectTime.equals("")) {
			String sdate = DateUtil.getAfterDate(new Date(), Integer.parseInt(selectTime.toString()), "yyyy-MM-dd");
			map.put("startDate", sdate + " 00:00:00");
			map.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		}

		map.put("tenantCode", getTenantCode(request));
		map.put("order", true);
		SupQueryResult<CpRecharge> queryResult = reChargeRepository.list(map);
		if (ListUtil.isNotEmpty(queryResult.getList())) {
			List<CpRecharge> rechargeList = queryResult.getList();
			for (CpRecharge cpRecharge : rechargeList) {
				MmMbuserReDomain mbuserReDomain = this.merberRepository.getMbuserByMerber(cpRecharge.getUserCode(),
						cpRecharge.getTenantCode());
				if (mbuserReDomain != null) {
					cpRecharge.setMerberPhone(mbuserReDomain.getMbuserPhone());
				}
			}
			return rechargeList;
		} else {
			return null;
		}
	}

	/**
	 * Type "0" names the sheet for management and type "1" for audit. Any other value leaves the
	 * sheet name as an empty string.
	 */
	private Workbook createTradeFlowListWorkbook(List<CpRecharge> list, String type) {
		String name = "";
		if (type.equals("0")) {
			name = "代充管理";
		}
		if (type.equals("1")) {
			name = "代充审核";
		}
		WorkbookBuilder builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
		// A null or empty list gives a sheet with only the title and a no-records message.
		if (CollectionUtils.isEmpty(list)) {
			return builder.setUndefined( "未查询到相关记录").build();
		} else {
			HSSFWorkbook workbook = builder.build();
			HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());
			for (CpRecharge cpRecharge : list) {

				// Each new row's index equals the sheet's current physical row count, so records
				// are appended after the rows already there: the builder's title rows, then
				// earlier records.
				Row row = sheetAt.createRow(sheetAt.getPhysicalNumberOfRows());
				row.createCell(0).setCellValue(cpRecharge.getRechargeCode());
				row.createCell(1).setCellValue(DateUtil.getDateString(cpRecharge.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
				row.createCell(2).setCellValue(cpRecharge.getMerberPhone());
				row.createCell(3).setCellValue(cpRecharge.getUserbankName());
				row.createCell(4).setCellValue(cpRecharge.getUserbankNo());
				row.createCell(5).setCellValue(cpRecharge.getBankcardName());
				row.createCell(6).setCellValue(cpRecharge.getRechargeMoney().toString());
				// The status column is filled only for type "0". States outside 0, 1, 2 and 5
				// leave that cell uncreated.
				if (type.equals("0")) {
					if (cpRecharge.getDataState() == 0) {
						row.createCell(7).setCellValue("未审核");
					} else if (cpRecharge.getDataState() == 1) {
						row.createCell(7).setCellValue("审核通过");
					} else if (cpRecharge.getDataState() == 2) {
						row.createCell(7).setCellValue("失败");
					} else if (cpRecharge.getDataState() == 5) {
						row.createCell(7).setCellValue("充值成功");
					}
				}
			}
			return workbook;
		}
	}

	/**
	 * Returns the matched bank card record for the given number, or whatever null the lookup
	 * yields, as the JSON body. cardNumber must be non-null because its length is taken.
	 */
	@RequestMapping("getBank.json")
	@ResponseBody
	public Object getBank(String cardNumber) {
		CpBankCardReDomain bankCard = bankCardRepository.getBankCardByNo(cardNumber, cardNumber.length());
		return bankCard;
	}
}
