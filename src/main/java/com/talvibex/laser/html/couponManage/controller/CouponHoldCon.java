/*
 * Serves the coupon-hold list page and an Excel export of the same query, both scoped to the
 * caller's tenant. Each path turns request parameters into a query map, swaps a phone number typed
 * into the member filter for the matching member code when one exists, and marks the query fuzzy
 * and ordered. The parameter data equal to "2" switches to the expired view: dataState 2 in the
 * query, the expired template for the page, and the expired sheet name and headers for the export.
 * Front users also get couponMemberCode set to their own user code as an extra filter.
 */
package com.talvibex.laser.html.couponManage.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponHoldReDomain;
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
 * 优惠券管理
 */
@Controller
@RequestMapping("/web/devcop/couponhold")
public class CouponHoldCon extends SpringmvcController {

	/**
	 * View names appended to the template path; list picks one by the data parameter.
	 */
	private static final String HTML_LIST = "couponholdList";
	private static final String HTML_LIST_EXPIRED="couponholdExpiredList";
	@Override
	protected String getContext() {
		return "couponhold";
	}

	@Autowired
	CouponRepository couponRepository;

	@Autowired
	DdRepository ddRepository;

	@Autowired
	MmMerberRepository merberRepository;

	/**
	 * 优惠劵列表
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value = "couponholdList")
	public String list(HttpServletRequest request, ModelMap map){
		Map<String, Object> pmap = HtmlUtil.buildPageMap(request);

		// The model keeps the raw title so the search box shows what was typed, while the query
		// gets the trimmed value.
		if(pmap.get("couponTitle")!=null){
			map.put("couponTitle",pmap.get("couponTitle"));
			pmap.put("couponTitle",pmap.get("couponTitle").toString().trim());
		}


		if(pmap.get("couponRuleType")!=null){
			map.put("couponRuleType",pmap.get("couponRuleType"));
		}

		if(pmap.get("couponHoldCode")!=null){
			map.put("couponHoldCode",pmap.get("couponHoldCode"));
		}
		if(pmap.get("couponType")!=null){
			map.put("couponType",pmap.get("couponType"));
		}

		// The memberCode field takes a phone number: if a member matches it in this tenant, the
		// member code replaces it, otherwise the trimmed input is queried as is. The model then
		// shows the resolved value, not the typed phone.
		if(pmap.get("memberCode")!=null) {
			MmMbuserReDomain user = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(), getTenantCode(request));
			if(user!=null){
				pmap.put("memberCode",user.getMerberCode());
			}else{
				pmap.put("memberCode",pmap.get("memberCode").toString().trim());
			}

			map.put("memberCode", pmap.get("memberCode"));
		}

		pmap.put("fuzzy",true);
		pmap.put("order",true);
		// Only the string "2" selects expired records; a missing or any other value falls back to
		// dataState 0, e.g. data=1 lists the same as no data at all.
		if(pmap.get("data")!=null&&pmap.get("data").equals("2")){
              pmap.put("dataState",2);
		}else {
			pmap.put("dataState",0);
		}
		pmap.put("tenantCode", getTenantCode(request));
		UserSession user = getUserSession(request);
		if (user.isFront()) {
            pmap.put("couponMemberCode", user.getUserPcode());
        }
		SupQueryResult<CopCouponHoldReDomain> rs = couponRepository.queryCouponHoldDetailedPage(pmap);
		
		// Fills in each row's phone with one member lookup per row; rows whose member code finds
		// no user keep whatever phone they already had.
		for(CopCouponHoldReDomain copCouponHoldReDomain: rs.getList()){
				MmMbuserReDomain mbuserReDomain = merberRepository.getMbuserByMerber(copCouponHoldReDomain.getMemberCode(), getTenantCode(request));
				if(mbuserReDomain!=null){
					copCouponHoldReDomain.setUserPhone(mbuserReDomain.getMbuserPhone());
				}
		}
		
		map.put("couponholdList", rs.getList());
        map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));

		// Dictionary lists feed the page's dropdowns and labels; they are read on every request,
		// not cached here.
		List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
		map.put("ruleTypeList", ruleTypeList);

		List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
		map.put("typeList", typeList);

		List<SfDd> ddList = ddRepository.queryDdList("CopCouponRule", "couponLstype");
		map.put("ddList", ddList);
		// Same test as the dataState choice above, so the template always matches the records
		// queried.
		if(pmap.get("data")!=null&&pmap.get("data").equals("2")) {
			return getFtlTempPath(request) + HTML_LIST_EXPIRED;
		}else {
			return getFtlTempPath(request) + HTML_LIST;
		}
	}
	
	 @RequestMapping(value = "/download")
	 public ResponseEntity<byte[]> downloadHoldInfo(HttpServletRequest request) {
		 HttpHeaders headers = new HttpHeaders();
	     headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
	     String fileName = "管理记录.xls";
	     // The UTF-8 bytes of the Chinese file name are reread as ISO-8859-1 so each byte passes
	     // unchanged into the header.
	     headers.setContentDispositionFormData("attachment", new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
	     try (ByteArrayOutputStream out = getHoldListInfoAsStream(request)) {
	            // A successful download answers with status 201 rather than 200.
	            return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
	    } catch (IOException ex) {
	            logger.error(ex);
	    }
		// Reached only after an IOException; the body is the failure text encoded with the
		// platform's default charset, sent under the same attachment headers.
		return new ResponseEntity<>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);			 
	 }
	 private ByteArrayOutputStream getHoldListInfoAsStream(HttpServletRequest request) throws IOException {
	    	
	    	// The map is rebuilt here only to read data, which chooses the sheet name and headers;
	    	// getCouponHoldList builds its own map for the query.
	    	Map<String, Object> pmap = HtmlUtil.buildPageMap(request);
		    Workbook workbook = createCouponHoldListWorkbook(getCouponHoldList(request),pmap.get("data"));
	        ByteArrayOutputStream out = new ByteArrayOutputStream();
	        workbook.write(out);
	        return out;
	    }
	 /**
	  * Builds the same filters as the list page, including the title trim and phone-to-member
	  * mapping, and returns only the page the query yields.
	  */
	 private List<CopCouponHoldReDomain> getCouponHoldList(HttpServletRequest request) {
			Map<String, Object> pmap = HtmlUtil.buildPageMap(request);
			if(pmap.get("couponTitle")!=null){
				pmap.put("couponTitle",pmap.get("couponTitle").toString().trim());
			}
			if(pmap.get("memberCode")!=null) {
				MmMbuserReDomain mbuser = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(), getTenantCode(request));
				if(mbuser!=null){
					pmap.put("memberCode",mbuser.getMerberCode());
				}else{
					pmap.put("memberCode",pmap.get("memberCode").toString().trim());
				}
			}
			pmap.put("fuzzy",true);
			pmap.put("order",true);
			pmap.put("tenantCode", getTenantCode(request));
			if(pmap.get("data")!=null&&pmap.get("data").equals("2")){
	              pmap.put("dataState",2);
			}else {
				pmap.put("dataState",0);
			}
			UserSession user = getUserSession(request);
			if (user.isFront()) {
	            pmap.put("couponMemberCode", user.getUserPcode());
	        }
			// Unlike the page, no phone is filled into these rows, so the export shows member
			// codes only.
			SupQueryResult<CopCouponHoldReDomain> rs = couponRepository.queryCouponHoldDetailedPage(pmap);
			return rs.getList();
	 }  
	 
	 /**
	  * Headers for the unused-record sheet; TITLES1 is the expired sheet's header row with one
	  * extra column at the end.
	  */
	 private static final String[] TITLES = {"优惠劵名称", "持券号", "生成时间","发劵时间", "有效期", "面额/折扣", "类型", "适用范围", "绑定用户"};
	 private static final String[] TITLES1 = {"优惠劵名称", "持券号", "生成时间", "发劵时间", "有效期", "面额/折扣", "类型", "适用范围", "绑定用户","所属活动"};
	 private Workbook createCouponHoldListWorkbook(List<CopCouponHoldReDomain> list,Object type) {
			String name="未使用记录";
			WorkbookBuilder builder =null;
			// The same data equals "2" test as the query, so an expired export gets the expired
			// sheet name and the longer header row.
			if(type!=null&&type.equals("2")) {
				name="过期记录";
				builder = WorkbookBuilder.create().createSheet(name).setTitle(name,TITLES1);
			}else {
				builder = WorkbookBuilder.create().createSheet(name).setTitle(name,TITLES);
			}
			// An empty or null list yields a workbook holding only the headers and a not-found
			// message.
			if (CollectionUtils.isEmpty(list)) {
	            return builder.setUndefined("未查询到相关记录").build();
	        }
			HSSFWorkbook workbook = builder.build();
			HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());
			
			 List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
			 List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
	         for (CopCouponHoldReDomain copCouponHoldReDomain : list) {
	        	// Each row is appended after the rows already present, so data starts below
	        	// however many title and header rows the builder wrote.
	        	Row row = ((Sheet) sheetAt).createRow(((Sheet) sheetAt).getPhysicalNumberOfRows());
	            row.createCell(0).setCellValue(copCouponHoldReDomain.getCopCoupon().getCouponTitle());
	            row.createCell(1).setCellValue(copCouponHoldReDomain.getCouponHoldCode());
	            row.createCell(2).setCellValue(DateUtil.getDateString(copCouponHoldReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
	            row.createCell(3).setCellValue(DateUtil.getDateString(copCouponHoldReDomain.getCouponGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
	            row.createCell(4).setCellValue(DateUtil.getDateString(copCouponHoldReDomain.getCopCoupon().getCouponVaildSdate(), "yyyy-MM-dd HH:mm:ss")+"至"+DateUtil.getDateString(copCouponHoldReDomain.getCopCoupon().getCouponVaildEdate(), "yyyy-MM-dd HH:mm:ss"));
	            // Type "2" is shown as a discount, e.g. amount 8.5 becomes "8.5折"; any other type
	            // shows the amount's plain string.
	            if("2".equals(copCouponHoldReDomain.getCopCoupon().getCouponType()))
	            	row.createCell(5).setCellValue(copCouponHoldReDomain.getCopCoupon().getCouponAmount()+"折");
	            else
	            	row.createCell(5).setCellValue(copCouponHoldReDomain.getCopCoupon().getCouponAmount().toString());
	            // The type label comes from the dictionary entry whose code matches; with no match
	            // the cell is never created, and with several matches the last one wins.
	            for (SfDd sfDd : typeList) {
	                if (copCouponHoldReDomain.getCopCoupon().getCouponType().equals(sfDd.getDdCode())) {
	                	row.createCell(6).setCellValue(sfDd.getDdValue());
	                }
	            }
	            // The scope column is filled only when the coupon has a rule, using the same
	            // last-match lookup as the type column.
	            if (copCouponHoldReDomain.getCopCoupon().getCouponRule() != null) {
	                for (SfDd sfDd : ruleTypeList) {
	                    if (sfDd.getDdCode().equals(copCouponHoldReDomain.getCopCoupon().getCouponRule().getCouponRuleType())) {
	                    	row.createCell(7).setCellValue(sfDd.getDdValue());
	                    }
	                }
	            }
	            row.createCell(8).setCellValue(copCouponHoldReDomain.getMemberCode());
	            	// For the expired export the bound-user cell is overwritten with an empty
	            	// string, so only unused-record sheets show the member code.
	            	if(type!=null&&type.equals("2")) {
	            		row.createCell(8).setCellValue("");
	            	}
	        }
			return workbook;
	 }
}
