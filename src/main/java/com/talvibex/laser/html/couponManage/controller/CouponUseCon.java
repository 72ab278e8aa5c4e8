/*
 * Serves a tenant's coupon-usage records as a paged HTML list and as an .xls download. Both paths
 * build a filter map from request parameters, trim the coupon title, and replace a phone number
 * sent as memberCode with the matching member code when one is found. They then limit the query to
 * the tenant, and front-end users to their own code, before calling queryCouponUseDetailPage. The
 * list view adds each record's phone and dictionary lists to the model. The export passes the
 * records to createCouponUseListWorkbook, and downloadUseInfo returns the workbook bytes.
 */
package com.talvibex.laser.html.couponManage.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseReDomain;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.WorkbookBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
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

/**
 * @type 使用记录Controller
 */
@Controller
@RequestMapping("/web/devcop/couponuse")
public class CouponUseCon extends SpringmvcController {
	@Autowired
	CouponRepository couponRepository;
	@Autowired
	DdRepository ddRepository;
	@Autowired
	MmMerberRepository merberRepository;

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.talvibex.laser.html.springmvc.SpringmvcController#getContext()
	 */
	@Override
	protected String getContext() {
		// Context name handed to SpringmvcController through this override.
		return "couponUse";
	}

	@RequestMapping(value = "couponUseList")
	public String list(HttpServletRequest request, ModelMap map) {
		try {
			// The filter values echoed into map let the template refill the search form; the query
			// itself only reads pmap.
			Map<String, Object> pmap = HtmlUtil.buildPageMap(request);
			if (pmap.get("couponTitle") != null) {
				map.put("couponTitle", pmap.get("couponTitle"));
				// The model keeps the title as typed, while the query gets the trimmed copy so
				// surrounding spaces don't spoil the match.
				pmap.put("couponTitle", pmap.get("couponTitle").toString().trim());
			}
			if (pmap.get("couponRuleType") != null) {
				map.put("couponRuleType", pmap.get("couponRuleType"));
			}
			if (pmap.get("couponHoldCode") != null) {
				map.put("couponHoldCode", pmap.get("couponHoldCode"));
			}
			if (pmap.get("couponType") != null) {
				map.put("couponType", pmap.get("couponType"));
			}
			if (pmap.get("memberCode") != null) {

				// memberCode may hold a phone number. If a member with that phone exists in this
				// tenant, the filter uses their member code; otherwise the trimmed input is used
				// as a member code directly. The form then shows the resolved value.
				MmMbuserReDomain user = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(),
						getTenantCode(request));
				if (user != null) {
					pmap.put("memberCode", user.getMerberCode());
				} else {
					pmap.put("memberCode", pmap.get("memberCode").toString().trim());
				}
				map.put("memberCode", pmap.get("memberCode"));
			}
			pmap.put("order", true);
			pmap.put("tenantCode", getTenantCode(request));
			// Only records with dataState 0 are listed here; the export can also ask for state 2.
			pmap.put("dataState", 0);
			UserSession user = this.getUserSession(request);
			// Front-end users are limited to records whose couponMemberCode is their own user
			// pcode; back-office users get no such limit.
			if (user.isFront()) {
				pmap.put("couponMemberCode", user.getUserPcode());
			}
			SupQueryResult<CopCouponUseReDomain> rs = couponRepository.queryCouponUseDetailPage(pmap);
			// Fills in each row's phone with one member lookup per record; rows whose member isn't
			// found are left unchanged.
			for (CopCouponUseReDomain copCouponUseReDomain : rs.getList()) {
				MmMbuserReDomain mbuserReDomain = merberRepository.getMbuserByMerber(copCouponUseReDomain.getMemberCode(), getTenantCode(request));
				if (mbuserReDomain != null) {
					copCouponUseReDomain.setUserPhone(mbuserReDomain.getMbuserPhone());
				}
			}
			map.put("couponUseList", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
			// Dictionary code/value lists for rule type, coupon type and lstype are passed to the
			// template alongside the records.
			List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
			map.put("ruleTypeList", ruleTypeList);
			List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
			map.put("typeList", typeList);
			List<SfDd> ddList = ddRepository.queryDdList("CopCouponRule", "couponLstype");
			map.put("ddList", ddList);
		} catch (Exception e) {
			logger.error(e);
		}
		return getFtlTempPath(request) + "couponUseList";
	}

	@RequestMapping(value = "/download")
	public ResponseEntity<byte[]> downloadUseInfo(HttpServletRequest request) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		// The file name's UTF-8 bytes are re-read as ISO-8859-1 so each byte travels unchanged in
		// the header.
		headers.setContentDispositionFormData("attachment",
				new String("\u7ba1\u7406\u8bb0\u5f55.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
		// try-with-resources closes the buffer after toByteArray has copied it; success is
		// answered with status 201 (CREATED).
		try (ByteArrayOutputStream out = getUseListInfoAsStream(request);) {
			return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
		} catch (IOException e) {
			logger.error(e);
		}
		// Reached only after an IOException, since other exceptions propagate. The message bytes
		// use the platform default charset and go out with the octet-stream headers and status
		// 500.
		return new ResponseEntity<>("\u4e0b\u8f7d\u5931\u8d25".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	private ByteArrayOutputStream getUseListInfoAsStream(HttpServletRequest request) throws IOException {
		// Runs the filtered query and renders the whole workbook into memory before any bytes are
		// sent.
		Workbook workbook = createCouponUseListWorkbook(getCouponUseList(request));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out;
	}

	private List<CopCouponUseReDomain> getCouponUseList(HttpServletRequest request) {
		Map<String, Object> pmap = HtmlUtil.buildPageMap(request);
		if (pmap.get("couponTitle") != null) {
			pmap.put("couponTitle", pmap.get("couponTitle").toString().trim());
		}
		if (pmap.get("memberCode") != null) {
			MmMbuserReDomain mbuser = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(),
					getTenantCode(request));
			if (mbuser != null) {
				pmap.put("memberCode", mbuser.getMerberCode());
			} else {
				pmap.put("memberCode", pmap.get("memberCode").toString().trim());
			}
		}
		// Unlike the list view, the export sets fuzzy and picks dataState from the data parameter.
		// Exactly "2" gives 2, while "1" or an absent value gives 0.
		pmap.put("fuzzy", true);
		pmap.put("order", true);
		pmap.put("tenantCode", getTenantCode(request));
		if (pmap.get("data") != null && pmap.get("data").equals("2")) {
			pmap.put("dataState", 2);
		} else {
			pmap.put("dataState", 0);
		}
		UserSession user = this.getUserSession(request);
		if (user.isFront()) {
			pmap.put("couponMemberCode", user.getUserPcode());
		}
		// Uses the same paged query as the list, so the page settings built from the request
		// decide which records the export contains.
		SupQueryResult<CopCouponUseReDomain> rs = couponRepository.queryCouponUseDetailPage(pmap);
		return rs.getList();
	}

	/**
	 * Ten header labels, one for each of columns 0 to 9 written by createCouponUseListWorkbook.
	 */
	private static final String[] TITLES = { "\u4f18\u60e0\u52b5\u540d\u79f0", "\u6301\u5238\u53f7", "\u751f\u6210\u65f6\u95f4", "\u4f7f\u7528\u65f6\u95f4", "\u6709\u6548\u671f", "\u9762\u989d/\u6298\u6263", "\u7c7b\u578b", "\u9002\u7528\u8303\u56f4", "\u7ed1\u5b9a\u7528\u6237", "\u5173\u8054\u8ba2\u5355" };

	private Workbook createCouponUseListWorkbook(List<CopCouponUseReDomain> list) {
		String name = "\u4f7f\u7528\u8bb0\u5f55";
		WorkbookBuilder builder = null;
		builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
		// With a null or empty list, the sheet holds the headers plus one placeholder message, and
		// the dictionaries are never queried.
		if (CollectionUtils.isEmpty(list)) {
			return builder.setUndefined("\u672a\u67e5\u8be2\u5230\u76f8\u5173\u8bb0\u5f55").build();
		}
		HSSFWorkbook workbook = builder.build();
		HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());
		List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
		List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
		for (CopCouponUseReDomain copCouponUseReDomain : list) {
			// Each record is appended at the current physical row count, so it lands right after
			// the rows the builder made and any earlier records.
			Row row = ((Sheet) sheetAt).createRow(((Sheet) sheetAt).getPhysicalNumberOfRows());
			row.createCell(0).setCellValue(copCouponUseReDomain.getCopCoupon().getCouponTitle());
			row.createCell(1).setCellValue(copCouponUseReDomain.getCouponHoldCode());
			row.createCell(2).setCellValue(DateUtil.getDateString(copCouponUseReDomain.getCouponGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
			row.createCell(3).setCellValue(DateUtil.getDateString(copCouponUseReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
			// The validity column joins the start and end times, both formatted as yyyy-MM-dd
			// HH:mm:ss, with a separator between them.
			row.createCell(4).setCellValue(DateUtil.getDateString(copCouponUseReDomain.getCopCoupon().getCouponVaildSdate(), "yyyy-MM-dd HH:mm:ss") + "\u81f3"
					+ DateUtil.getDateString(copCouponUseReDomain.getCopCoupon().getCouponVaildEdate(), "yyyy-MM-dd HH:mm:ss"));
			// Type "2" amounts get a suffix, so an amount of 8.5 is written as 8.5 followed by it;
			// other types show the plain amount.
			if ("2".equals(copCouponUseReDomain.getCopCoupon().getCouponType())) {
				row.createCell(5).setCellValue(copCouponUseReDomain.getCopCoupon().getCouponAmount() + "\u6298");
			} else {
				row.createCell(5).setCellValue(copCouponUseReDomain.getCopCoupon().getCouponAmount().toString());
			}

			// Column 6 gets the dictionary label whose code equals the coupon type. With no match
			// the cell is never created, and with duplicate codes the last match wins.
			for (SfDd sfDd : typeList) {
				if (copCouponUseReDomain.getCopCoupon().getCouponType().equals(sfDd.getDdCode())) {
					row.createCell(6).setCellValue(sfDd.getDdValue());
				}
			}
			// Column 7 is filled only when the coupon has a rule whose rule type matches a
			// dictionary code.
			if (copCouponUseReDomain.getCopCoupon().getCouponRule() != null) {
				for (SfDd sfDd : ruleTypeList) {
					if (sfDd.getDdCode().equals(copCouponUseReDomain.getCopCoupon().getCouponRule().getCouponRuleType())) {
						row.createCell(7).setCellValue(sfDd.getDdValue());
					}
				}
			}
			// Columns 8 and 9 hold the raw member code and order number; the phone is not
			// exported.
			row.createCell(8).setCellValue(copCouponUseReDomain.getMemberCode());
			row.createCell(9).setCellValue(copCouponUseReDomain.getOpBillno());

		}
		return workbook;
	}
}
