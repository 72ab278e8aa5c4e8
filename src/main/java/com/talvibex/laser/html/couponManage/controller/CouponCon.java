/*
 * Serves the coupon management pages under /web/devcop/coupon: listing, add and edit forms,
 * saving, changing state, granting coupons to members by phone, importing a member spreadsheet,
 * saving marketing settings and exporting to .xls. Page handlers fill the ModelMap with echoed
 * filters, dictionary lists from DdRepository and repository results, then return a template path
 * built by getFtlTempPath. Most queries are scoped by the request's tenant code, and when the
 * session user is a front user also by that user's pcode as memberCode. Export runs download, then
 * getTradeFlowListInfoAsStream, then either getCouponList with creatCouponListWorkbook or
 * getCouponHoldList with createCouponHoldListWorkbook.
 */
package com.talvibex.laser.html.couponManage.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.couponManage.bean.ImprotMerber;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponHoldReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReceiveDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingSetDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingSetReDomain;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponMarketingRepository;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ExcelReaderUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WorkbookBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = { "/web/devcop/coupon" })
public class CouponCon extends SpringmvcController {

    @Autowired
    CouponRepository    couponRepository;
    @Autowired
    DdRepository        ddRepository;
    @Autowired
    MmMerberRepository  merberRepository;
    @Autowired
    CouponMarketingRepository marketingRepository;

    protected String getContext() {
        return "coupon";
    }

    /**
     *   优惠劵分页               
     */
    @RequestMapping("couponList")
    public String list(HttpServletRequest dataParam, ModelMap map) {
        // pmap is the query sent to the repository, while map is the model that echoes each filter
        // back so the search form keeps its values.
        Map<String, Object> pmap = HtmlUtil.buildPageMap(dataParam);
        if (pmap.get("couponTitle") != null) {
            map.put("couponTitle", pmap.get("couponTitle")); 
            // Only the query copy is trimmed; the model keeps the title exactly as typed.
            pmap.put("couponTitle", pmap.get("couponTitle").toString().trim());
        }
        if (pmap.get("dataState") != null) {
            map.put("dataState", pmap.get("dataState"));

        }
        if (pmap.get("couponType") != null) {
            map.put("couponType", pmap.get("couponType"));

        }
        if (pmap.get("couponRuleType") != null) {
            map.put("couponRuleType", pmap.get("couponRuleType"));

        }
        // startTime is only echoed here; unlike endTime it is not turned into a validity-date
        // query key.
        if (pmap.get("startTime") != null) {
            map.put("startTime", pmap.get("startTime"));
        }
        if (pmap.get("endTime") != null) {
            map.put("endTime", pmap.get("endTime"));
            // The end filter reaches the query as couponVaildEdate, converted from the submitted
            // text using the pattern yyyy-MM-dd HH:mm:ss.
            pmap.put("couponVaildEdate", DateUtil.getDateToString(pmap.get("endTime").toString(), "yyyy-MM-dd HH:mm:ss"));
        }
        pmap.put("fuzzy", true);
        pmap.put("order", true);
        pmap.put("tenantCode", getTenantCode(dataParam));
        UserSession user = getUserSession(dataParam);
        // A front user only sees coupons carrying their own pcode, and memberFlag tells the
        // template it is in that mode.
        if(user.isFront()){
        	pmap.put("memberCode", user.getUserPcode());
        	map.put("memberFlag", true);
        }
        // Each coupon on the page then costs one rule lookup and one marketing-set lookup, so a
        // page of 10 coupons makes 20 more repository calls.
        SupQueryResult<CopCouponReDomain> rs = couponRepository.queryCouponPage(pmap);
        List<CopCouponReDomain> couponList = new ArrayList<CopCouponReDomain>();
        if (ListUtil.isNotEmpty(rs.getList())) {
            for (CopCouponReDomain copCouponReDomain : rs.getList()) {
                Map<String, Object> nmap = new HashMap<String, Object>();
                nmap.put("couponRuleCode", copCouponReDomain.getCouponRuleCode());
                nmap.put("tenantCode", copCouponReDomain.getTenantCode());
                CopCouponRuleReDomain couponRule = couponRepository.getCouponRuleByCode(nmap);
                if (couponRule != null) {
                    copCouponReDomain.setCouponRuleType(couponRule.getCouponRuleType());
                    copCouponReDomain.setCouponRuleName(couponRule.getCouponRuleName());
                }
                // The rule-type filter runs in memory after the page was fetched, so a page can
                // hold fewer rows than the page size. For example, 3 matches out of 10 shows 3
                // rows, while the pager built from rs still counts the unfiltered rows. A coupon
                // whose rule was not found is dropped whenever this filter is set.
                if (pmap.get("couponRuleType") != null) {
                    if (copCouponReDomain.getCouponRuleType() != null && copCouponReDomain.getCouponRuleType().equals(pmap.get("couponRuleType").toString())) {
                        couponList.add(copCouponReDomain);
                    }
                } else {
                    couponList.add(copCouponReDomain);
                }

            }
        }
        for (CopCouponReDomain copCouponReDomain : couponList) {
            Map<String, Object> nmap = new HashMap<String, Object>();
            nmap.put("couponCode", copCouponReDomain.getCouponCode());
            nmap.put("tenantCode", copCouponReDomain.getTenantCode());
            List<CopMarketingSetReDomain> setList = marketingRepository.queryMarketingSetList(nmap);
            if (ListUtil.isNotEmpty(setList)) {
                // Only the first marketing set returned is attached to the coupon.
                copCouponReDomain.setMarketingSet(setList.get(0));
            }

        }

        map.put("couponList", couponList);
        map.addAttribute("pageTools", buildPage(rs.getPageTools(), dataParam));

        List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
        map.put("ruleTypeList", ruleTypeList);

        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
        map.put("typeList", typeList);

        List<SfDd> stateList = ddRepository.queryDdList("CopCoupon", "dataState");
        map.put("stateList", stateList);

        // pmap is cleared before reuse so the list filters and paging keys do not leak into the
        // marketing and drop-down queries below.
        pmap.clear();
        pmap.put("tenantCode", getTenantCode(dataParam));

        List<CopMarketingReDomain> marketingList = marketingRepository.queryMarketingList(pmap);
        map.put("marketingList", marketingList);

        // This second coupon query (model key couponlist, lowercase l) asks only for dataState 0
        // within the tenant, and within the member for front users. It carries no paging keys from
        // the request.
        pmap.put("dataState", 0);
        if(user.isFront()){
        	pmap.put("memberCode", user.getUserPcode());
        }
        map.put("couponlist", couponRepository.queryCouponPage(pmap).getList());

        return getFtlTempPath(dataParam) + "couponList";

    }

    /**
     *   跳添加页面              
     */
    @RequestMapping("addCoupon")
    public String addCoupon(HttpServletRequest dataParam, ModelMap map) {
    	// The rule drop-down offers only rules with dataState 0, limited to the user's own rules
    	// for a front user.
    	UserSession user = getUserSession(dataParam);
        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
        map.put("typeList", typeList);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("tenantCode", getTenantCode(dataParam));
        pmap.put("dataState", 0);
        if(user.isFront()){
        	pmap.put("memberCode", user.getUserPcode());
        }
        SupQueryResult<CopCouponRuleReDomain> rs = couponRepository.queryCouponRulePage(pmap);
        map.put("couponruleList", rs.getList());
        return getFtlTempPath(dataParam) + "couponIndex";
    }

    /**
     *   优惠券新增或更新               
     */
    @RequestMapping("saveCoupon.json")
    @ResponseBody
    public HtmlJsonReBean saveCoupon(HttpServletRequest dataParam, CopCouponDomain couponDomain) {
        // An existing ID goes straight to update. The date conversion, tenant stamping and member
        // stamping below apply only to new coupons, so an update relies on the fields as
        // submitted.
        if (couponDomain.getCouponId() != null) {
            return couponRepository.updateCoupon(couponDomain);
        }
        // The form's startTime and endTime text, in the pattern yyyy-MM-dd HH:mm:ss, is converted
        // into the stored validity start and end.
        couponDomain.setCouponVaildSdate(DateUtil.getDateToString(couponDomain.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
        couponDomain.setCouponVaildEdate(DateUtil.getDateToString(couponDomain.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        couponDomain.setTenantCode(getTenantCode(dataParam));
        UserSession user = getUserSession(dataParam);
        // couponLstype is set to 2 only for front users; back-office saves leave it as submitted.
        if(user.isFront()){
        	couponDomain.setMemberCode(user.getUserPcode());
        	couponDomain.setCouponLstype(2);
        }
        return couponRepository.saveCoupon(couponDomain);

    }

    /**
     *   跳更新页面               
     */
    @RequestMapping("updateCoupon")
    public String updateCoupon(HttpServletRequest dataParam, Integer couponId, ModelMap map) {
        // The coupon must exist, because the result is dereferenced on the next line.
        CopCouponReDomain couponReDomain = couponRepository.getCoupon(couponId);
        // This is the reverse of saveCoupon: stored validity dates are formatted back into the
        // startTime and endTime text the form edits.
        couponReDomain.setStartTime(DateUtil.getDateString(couponReDomain.getCouponVaildSdate(), "yyyy-MM-dd HH:mm:ss"));
        couponReDomain.setEndTime(DateUtil.getDateString(couponReDomain.getCouponVaildEdate(), "yyyy-MM-dd HH:mm:ss"));
        map.put("coupon", couponReDomain);

        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
        map.put("typeList", typeList);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("tenantCode", getTenantCode(dataParam));
        pmap.put("dataState", 0);
        UserSession user = getUserSession(dataParam);
        if(user.isFront()){
        	pmap.put("memberCode", user.getUserPcode());
        }
        SupQueryResult<CopCouponRuleReDomain> rs = couponRepository.queryCouponRulePage(pmap);
        map.put("couponruleList", rs.getList());
        map.put("type", "info");
        return getFtlTempPath(dataParam) + "couponInfo";
    }

    /**
     *   优惠券   状态更新               
     */
    @RequestMapping("updateCouponState.json")
    @ResponseBody
    public HtmlJsonReBean updateCouponState(HttpServletRequest dataParam, Integer couponId) {
        // Passes the ID together with the fixed values -1 and 0; what they mean is decided inside
        // the repository.
        return couponRepository.updateCouponState(couponId, -1, 0);
    }

    /**
     * 优惠券数据导出    
     */
    @RequestMapping(value = "/download")
    public ResponseEntity<byte[]> downloadTradeFlowInfo(HttpServletRequest dataParam) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // The UTF-8 bytes of the file name are reread as ISO-8859-1, so the header carries those
        // raw bytes unchanged.
        headers.setContentDispositionFormData("attachment", new String("优惠券.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // try-with-resources closes the buffer after its bytes are copied. A successful download
        // answers with status 201 rather than 200.
        try (ByteArrayOutputStream out = getTradeFlowListInfoAsStream(dataParam)) {
            return new ResponseEntity<byte[]>(out.toByteArray(), headers, HttpStatus.CREATED);
        } catch (IOException e) {
            logger.error(e);
            return new ResponseEntity<byte[]>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /*向         会员          发送赠送优惠券*/
    @RequestMapping("grantCoupon.json")
    @ResponseBody
    public HtmlJsonReBean grantCoupon(HttpServletRequest dataParam, String couponCode, String[] merberPhones) {
        // Each non-blank phone is looked up first through getMerberByAllPhone, then through
        // getMbuserByPhone. A phone found by neither goes to errorList and is skipped, and blank
        // entries are ignored. merberPhones must be present, since the loop has no null guard.
        List<CopCouponReceiveDomain> list = new ArrayList<CopCouponReceiveDomain>();
        List<String> errorList = new ArrayList<String>();
        for (String merberPhone : merberPhones) {
            if (StringUtils.isNotBlank(merberPhone)) {
                CopCouponReceiveDomain couponReceive = new CopCouponReceiveDomain();
                couponReceive.setCouponCode(couponCode);
                MmMerber merber = merberRepository.getMerberByAllPhone(merberPhone, getTenantCode(dataParam));
                if (merber == null) {
                    MmMbuserReDomain mbuser = merberRepository.getMbuserByPhone(merberPhone, getTenantCode(dataParam));
                    if (mbuser == null) {
                        errorList.add(merberPhone);
                        continue;
                    } else {
                        couponReceive.setMemberCode(mbuser.getMerberCode());
                        couponReceive.setMemberPhone(mbuser.getMbuserPhone());
                    }
                } else {
                    couponReceive.setMemberCode(merber.getMerberCode());
                    couponReceive.setMemberPhone(merber.getMerberPhone());
                }

                couponReceive.setTenantCode(getTenantCode(dataParam));
                list.add(couponReceive);
            }
        }
        // Grants for the phones that were found are saved even when others failed, but then the
        // save result is dropped. For example, phones a and b with b unknown saves a and answers
        // error with "[b]会员不存在".
        if (ListUtil.isEmpty(errorList)) {
            return couponRepository.saveCouponReceiveList(list);
        } else {
            if (ListUtil.isNotEmpty(list)) {
                couponRepository.saveCouponReceiveList(list);
            }
            return new HtmlJsonReBean("error", errorList.toString() + "会员不存在");
        }

    }

    // The return type is Object because the handler answers with either an error bean or the
    // parsed row list.
    @RequestMapping("importMerber.json")
    @ResponseBody
    public Object importMerber(HttpServletRequest request, @RequestParam("file") MultipartFile file) {
        // The spreadsheet column-to-property mapping is read from the dictionary key
        // ExcelCouponMerberUnit-impProperty; without it nothing is parsed.
        Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelCouponMerberUnit-impProperty");
        if (MapUtil.isEmpty(columnMap)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到后台对应的属性,请联系管理员");
        }
        List<List<ImprotMerber>> list = null;
        try {
            list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(), new ImprotMerber(), columnMap);
            if (ListUtil.isEmpty(list)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入失败，未读取到数据");
            }
            // Only the first inner list from the parser is returned, and an empty one yields a
            // null body instead of an error bean.
            List<ImprotMerber> merberList = list.get(0);
            if (!ListUtil.isNotEmpty(merberList)) {
                return null;
            }
            return merberList;
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
    }

    @RequestMapping("saveMarketingSet.json")
    @ResponseBody
    public HtmlJsonReBean saveMarketingSet(HttpServletRequest dataParam, CopMarketingSetDomain copMarketingSetDomain) {

        // The start and end date text is converted with the same pattern as coupons, and the
        // tenant is stamped. No existing-ID check is made here before saving.
        copMarketingSetDomain.setMarketingSetSdate(DateUtil.getDateToString(copMarketingSetDomain.getStartDate(), "yyyy-MM-dd HH:mm:ss"));
        copMarketingSetDomain.setMarketingSetEdate(DateUtil.getDateToString(copMarketingSetDomain.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
        copMarketingSetDomain.setTenantCode(getTenantCode(dataParam));
        return marketingRepository.saveMarketingSet(copMarketingSetDomain);
    }

    private ByteArrayOutputStream getTradeFlowListInfoAsStream(HttpServletRequest request) throws IOException {
        Map<String, Object> pmap = HtmlUtil.getParameterMap(request);

        Workbook workbook = null;
        // Only type=all exports coupon batches; any other value, or none, exports coupon holdings.
        if ("all".equals(pmap.get("type"))) {
            List<CopCouponReDomain> couponList = getCouponList(request);
            workbook = creatCouponListWorkbook(couponList);
        } else {
            List<CopCouponHoldReDomain> couponHoldList = getCouponHoldList(request);
            workbook = createCouponHoldListWorkbook(couponHoldList);
        }

        // The whole workbook is written into memory, so the export size is bounded by heap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out;
    }

    private List<CopCouponHoldReDomain> getCouponHoldList(HttpServletRequest dataParam) {
        // Holdings are filtered by the raw request parameters plus tenant, with no member
        // restriction. Only the list part of the page result is exported.
        Map<String, Object> pmap = HtmlUtil.getParameterMap(dataParam);
        pmap.put("tenantCode", getTenantCode(dataParam));
        List<CopCouponHoldReDomain> couponHoldList = couponRepository.queryCouponHoldPage(pmap).getList();
        return couponHoldList;
    }

    // Eight headers, one per cell index 0 to 7 written in createCouponHoldListWorkbook.
    private static final String[] TITLES = { "优惠劵名称", "持券号", "有效期", "卡券兑换码", "适用范围", "状态", "面额/折扣", "使用条件" };

    private Workbook createCouponHoldListWorkbook(List<CopCouponHoldReDomain> list) {
        String name = "代金券";
        WorkbookBuilder builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
        // With no rows the sheet holds only the title and the no-records message.
        if (CollectionUtils.isEmpty(list)) {
            return builder.setUndefined("未查询到相关记录").build();
        }
        HSSFWorkbook workbook = builder.build();
        // Rows are appended at getPhysicalNumberOfRows, so each new row lands after whatever the
        // builder already wrote.
        HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());

        // The rule-type dictionary is loaded once per export rather than once per row.
        List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");

        for (CopCouponHoldReDomain copCouponHoldReDomain : list) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("couponCode", copCouponHoldReDomain.getCouponCode());
            map.put("tenantCode", copCouponHoldReDomain.getTenantCode());
            // When the coupon is not found, the rule lookup below runs with no couponRuleCode key
            // and the coupon-based cells are written empty.
            CopCouponReDomain copCoupon = couponRepository.getCouponByCode(map);
            if (copCoupon != null) {
                map.put("couponRuleCode", copCoupon.getCouponRuleCode());
            }
            CopCouponRuleReDomain couponRule = couponRepository.getCouponRuleByCode(map);

            Row row = sheetAt.createRow(sheetAt.getPhysicalNumberOfRows());
            row.createCell(0).setCellValue(copCoupon != null ? copCoupon.getCouponTitle() : "");
            row.createCell(1).setCellValue(copCouponHoldReDomain.getCouponHoldCode());
            row.createCell(2).setCellValue(copCoupon != null ? DateUtil.getDateString(copCoupon.getCouponVaildSdate(), "yyyy-MM-dd HH:mm:ss") + "至" + DateUtil.getDateString(copCoupon.getCouponVaildEdate(), "yyyy-MM-dd HH:mm:ss") : "");
            row.createCell(3).setCellValue(copCouponHoldReDomain.getCouponExcode());
            if (couponRule != null) {
                // Cell 4 gets the dictionary label whose code equals the rule type; if none
                // matches, cell 4 is never created.
                for (SfDd sfDd : ruleTypeList) {
                    if (sfDd.getDdCode().equals(couponRule.getCouponRuleType())) {
                        row.createCell(4).setCellValue(sfDd.getDdValue());
                    }
                }
                row.createCell(7).setCellValue(couponRule.getCouponRuleName());
            } else {
                row.createCell(4).setCellValue("");
                row.createCell(7).setCellValue("");
            }

            // dataState -1, 0 and 1 become three fixed labels; any other value leaves cell 5
            // empty.
            if (copCouponHoldReDomain.getDataState().equals("-1")) {
                row.createCell(5).setCellValue("未领取");
            } else if (copCouponHoldReDomain.getDataState().equals("0")) {
                row.createCell(5).setCellValue("已领取");
            } else if (copCouponHoldReDomain.getDataState().equals("1")) {
                row.createCell(5).setCellValue("已使用");
            }
            // Here the amount is always written as plain text, with no discount suffix, unlike the
            // batch export.
            row.createCell(6).setCellValue(copCoupon != null ? copCoupon.getCouponAmount().toString() : "");

        }
        return workbook;
    }

    // Twelve headers, one per cell index 0 to 11 written in creatCouponListWorkbook.
    private static final String[] NEWTITLES = { "优惠劵名称", "卡券批次号", "生成时间", "有效期", "总数量", "发放数量", "使用数量", "面额/折扣", "适用范围", "类型", "状态", "使用条件" };

    private Workbook creatCouponListWorkbook(List<CopCouponReDomain> list) {
        String name = "优惠券";
        WorkbookBuilder builder = WorkbookBuilder.create().createSheet(name).setTitle(name, NEWTITLES);
        if (CollectionUtils.isEmpty(list)) {
            return builder.setUndefined("未查询到相关记录").build();
        }
        HSSFWorkbook workbook = builder.build();
        HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());

        // All three dictionaries are loaded once before the row loop and then matched per row by
        // code.
        List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule", "couponRuleType");
        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon", "couponType");
        List<SfDd> stateList = ddRepository.queryDdList("CopCoupon", "dataState");
        for (CopCouponReDomain copCoupon : list) {
            Row row = sheetAt.createRow(sheetAt.getPhysicalNumberOfRows());
            row.createCell(0).setCellValue(copCoupon.getCouponTitle());
            row.createCell(1).setCellValue(copCoupon.getCouponCode());
            row.createCell(2).setCellValue(DateUtil.getDateString(copCoupon.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
            row.createCell(3).setCellValue(DateUtil.getDateString(copCoupon.getCouponVaildSdate(), "yyyy-MM-dd HH:mm:ss") + "至" + DateUtil.getDateString(copCoupon.getCouponVaildEdate(), "yyyy-MM-dd HH:mm:ss"));
            // Total, granted and used counts are written as numeric cells rather than text.
            row.createCell(4).setCellValue(copCoupon.getCouponSum().intValue());
            row.createCell(5).setCellValue(copCoupon.getCouponRnum().intValue());
            row.createCell(6).setCellValue(copCoupon.getCouponUnum().intValue());
            // Coupon type "2" shows the amount with the 折 suffix, so an amount of 8.5 becomes
            // "8.5折"; every other type shows the bare amount.
            if (copCoupon.getCouponType().equals("2")) {
                row.createCell(7).setCellValue(copCoupon.getCouponAmount() + "折");
            } else {
                row.createCell(7).setCellValue(copCoupon.getCouponAmount().toString());
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("couponRuleCode", copCoupon.getCouponRuleCode());
            map.put("tenantCode", copCoupon.getTenantCode());
            CopCouponRuleReDomain couponRule = couponRepository.getCouponRuleByCode(map);
            // With no rule found, cells 8 and 11 are not created at all.
            if (couponRule != null) {
                for (SfDd sfDd : ruleTypeList) {
                    if (sfDd.getDdCode().equals(couponRule.getCouponRuleType())) {
                        row.createCell(8).setCellValue(sfDd.getDdValue());
                    }
                }
                row.createCell(11).setCellValue(couponRule.getCouponRuleName());
            }
            for (SfDd sfDd : typeList) {
                if (sfDd.getDdCode().equals(copCoupon.getCouponType())) {
                    row.createCell(9).setCellValue(sfDd.getDdValue());
                }
            }
            for (SfDd sfDd : stateList) {
                // dataState is compared through toString because dictionary codes are strings.
                if (sfDd.getDdCode().equals(copCoupon.getDataState().toString())) {
                    row.createCell(10).setCellValue(sfDd.getDdValue());
                }
            }

        }
        return workbook;
    }

    // Uses the same tenant, order, fuzzy and member scoping as the list page, but takes raw
    // request parameters. It does not map endTime, does not apply the in-memory rule-type filter
    // and keeps only the list part of the page result, so the export can differ from the rows
    // shown on screen.
    private List<CopCouponReDomain> getCouponList(HttpServletRequest dataParam) {
        Map<String, Object> pmap = HtmlUtil.getParameterMap(dataParam);
        pmap.put("tenantCode", getTenantCode(dataParam));
        pmap.put("order", true);
        pmap.put("fuzzy", true);
        UserSession user = getUserSession(dataParam);
        if(user.isFront()){
        	pmap.put("memberCode", user.getUserPcode());

        }
        List<CopCouponReDomain> couponList = couponRepository.queryCouponPage(pmap).getList();
        return couponList;
    }
}
