/*
 * Serves a page listing issued coupons and an Excel download of the same records. The list handler
 * and the export helper each build a query map from request parameters. Each then swaps a
 * phone-number member filter for the matching member code when one exists, sets the tenant, and
 * adds couponMemberCode for front-side logins before calling queryCouponReceiveDetailedPage. The
 * page variant echoes filters back into the model and fills in user phones and dictionary lists.
 * The export variant adds fuzzy and dataState, turns the rows into a one-sheet .xls workbook, and
 * streams it from downloadReceiveInfo.
 */
package com.talvibex.laser.html.couponManage.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReceiveReDomain;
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
 * 优惠券领券
 */
@Controller
@RequestMapping("/web/devcop/couponreceive")
public class CouponReceiveCon extends SpringmvcController {
    @Override
    protected String getContext(){
        return "couponreceive";
    }

    @Autowired
    CouponRepository couponRepository;

    @Autowired
    DdRepository ddRepository;

    @Autowired
    MmMerberRepository merberRepository;

    @RequestMapping(value = "couponreceiveList")
    public String list(HttpServletRequest request, ModelMap map){
        Map<String, Object> pmap = HtmlUtil.buildPageMap(request);

        // The ModelMap gets the untrimmed input so the form shows what the user typed, while pmap
        // is trimmed for the query.
        if(pmap.get("couponTitle")!=null){ //优惠券标题
            map.put("couponTitle",pmap.get("couponTitle"));
            pmap.put("couponTitle", pmap.get("couponTitle").toString().trim());
        }
        if(pmap.get("couponRuleType")!=null){//规则类型
            map.put("couponRuleType",pmap.get("couponRuleType"));
        }
        if(pmap.get("couponHoldCode")!=null){//持券号
            map.put("couponHoldCode",pmap.get("couponHoldCode"));
        }
        if(pmap.get("couponType")!=null){ //优惠券类型
            map.put("couponType",pmap.get("couponType"));
        }
        if(pmap.get("memberCode")!=null){ //会员账号
            // memberCode is first treated as a phone number within the tenant; if a member is
            // found, the query uses that member's code, otherwise the trimmed input is used as the
            // code itself.
            MmMbuserReDomain user = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(),getTenantCode(request));
            if(user!=null) {
                pmap.put("memberCode",user.getMerberCode());
            }else{
                pmap.put("memberCode", pmap.get("memberCode").toString().trim());
            }
            // The model gets the resolved value, so after a phone match the search box shows the
            // member code rather than the phone.
            map.put("memberCode",pmap.get("memberCode"));
        }

        pmap.put("order", true);
        pmap.put("tenantCode",getTenantCode(request));

        // 前台商登录
        UserSession user = getUserSession(request);
        // For a front-side login, couponMemberCode is taken from the session user's pcode and is
        // added on top of any filters from the request.
        if (user.isFront()) {
            
            pmap.put("couponMemberCode",user.getUserPcode());
        }

        SupQueryResult<CopCouponReceiveReDomain> rs = couponRepository.queryCouponReceiveDetailedPage(pmap);
        // One member lookup is made per row of the returned page to fill userPhone; a row whose
        // member is not found keeps its phone unset.
        for (CopCouponReceiveReDomain copCouponReceiveReDomain : rs.getList()) {
        		 MmMbuserReDomain mbuserReDomain = merberRepository.getMbuserByMerber(copCouponReceiveReDomain.getMemberCode(),getTenantCode(request));
        		if (mbuserReDomain!=null) {
					copCouponReceiveReDomain.setUserPhone(mbuserReDomain.getMbuserPhone());
				}

		}
        map.put("couponreceiveList", rs.getList());
        map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));

        // 规则类型dd
        List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule","couponRuleType");
        // Dictionary lists let the template turn rule-type, coupon-type and range-type codes into
        // labels.
        map.put("ruleTypeList",ruleTypeList);

        // 优惠券类型dd
        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon","couponType");
        map.put("typeList",typeList);

        // 范围类型dd
        List<SfDd> ddList = ddRepository.queryDdList("CopCouponRule","couponLstype");
        map.put("ddList",ddList);

        // The query is the same either way; only a data value equal to the string "2" switches the
        // view to the expired-holdings template.
        if((pmap.get("data")!=null)&&(pmap.get("data").equals("2"))) {
            return getFtlTempPath(request)+"couponholdExpiredList";
        }

        return getFtlTempPath(request)+"couponreceiveList";
    }

    /**
     * 导出所有数据
     */
    @RequestMapping(value = "/download")
    public ResponseEntity<byte[]> downloadReceiveInfo(HttpServletRequest request){
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // The UTF-8 bytes of the Chinese file name are re-read as ISO-8859-1 so the header carries
        // those raw bytes unchanged for the browser to decode.
        headers.setContentDispositionFormData("attachment", new String("管理记录.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // try-with-resources closes the buffer only after toByteArray has copied its contents into
        // the response body.
        try (ByteArrayOutputStream out = getReceiveListInfoAsStream(request);) {
            return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
        } catch (IOException e) {
            logger.error(e);
            // On failure the body is the message bytes in the platform default charset, with
            // status 500 and the same attachment headers.
            return new ResponseEntity<>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * The whole workbook is built and written into memory before any byte is returned.
     */
    private ByteArrayOutputStream getReceiveListInfoAsStream(HttpServletRequest request) throws IOException {
        Workbook workbook = createCouponReceiveListWorkbook(getCouponReceiveList(request));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out;
    }

    /**
     * Repeats the list handler's filter handling, but nothing is echoed into a model, and fuzzy
     * and dataState are added before the same paged query.
     */
    private List<CopCouponReceiveReDomain> getCouponReceiveList (HttpServletRequest request) {
        Map<String, Object> pmap = HtmlUtil.buildPageMap(request);
        if(pmap.get("couponTitle")!=null){
            pmap.put("couponTitle", pmap.get("couponTitle").toString().trim());
        }
        if(pmap.get("memberCode")!=null){
            MmMbuserReDomain mbuser = merberRepository.getMbuserByPhone(pmap.get("memberCode").toString().trim(),getTenantCode(request));
            if(mbuser!=null) {
                pmap.put("memberCode",mbuser.getMerberCode());
            }else{
                pmap.put("memberCode", pmap.get("memberCode").toString().trim());
            }
        }
        pmap.put("fuzzy", true);
        pmap.put("order", true);
        pmap.put("tenantCode",getTenantCode(request));
        // dataState 2 pairs with data "2" (the expired view in list); any other or missing value
        // gives 0.
        if((pmap.get("data")!=null)&&(pmap.get("data").equals("2"))) {
            pmap.put("dataState",2);
        } else {
            pmap.put("dataState", 0);
        }

        // 前台商登录
        UserSession user = getUserSession(request);
        if (user.isFront()) {

            pmap.put("couponMemberCode",user.getUserPcode());
        }

        SupQueryResult<CopCouponReceiveReDomain> rs = couponRepository.queryCouponReceiveDetailedPage(pmap);

        return rs.getList();
    }

    /**
     * Order must match cell indices 0 to 9 in createCouponReceiveListWorkbook; a new column needs
     * both changed.
     */
    private static final String[] TITLES = {"优惠劵名称","持券号", "生成时间", "发劵时间", "有效期", "面额/折扣", "类型", "适用范围","绑定用户","渠道"};

    private Workbook createCouponReceiveListWorkbook(List<CopCouponReceiveReDomain> list) {
        final String name = "所有记录";
        WorkbookBuilder builder = null;

        builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
        // A null or empty list gives a sheet with the title row and a "no records" message, and
        // skips the dictionary queries.
        if (CollectionUtils.isEmpty(list)) {
            return builder.setUndefined("未查询到相关记录").build();
        }

        HSSFWorkbook workbook = builder.build();
        // The active sheet is the one just created by the builder, so rows go under its title.
        HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());

        // 规则类型dd
        List<SfDd> ruleTypeList = ddRepository.queryDdList("CopCouponRule","couponRuleType");
        // 优惠券类型dd
        List<SfDd> typeList = ddRepository.queryDdList("CopCoupon","couponType");
        for (CopCouponReceiveReDomain copCouponReceiveReDomain : list) {
            // The new row index is the current physical row count, so each record is appended
            // after the title rows and the earlier records.
            Row row = sheetAt.createRow(((Sheet)sheetAt).getPhysicalNumberOfRows());
            row.createCell(0).setCellValue(copCouponReceiveReDomain.getCopCoupon().getCouponTitle());
            row.createCell(1).setCellValue(copCouponReceiveReDomain.getCouponHoldCode());
            row.createCell(2).setCellValue(DateUtil.getDateString(copCouponReceiveReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
            row.createCell(3).setCellValue(DateUtil.getDateString(copCouponReceiveReDomain.getCouponGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
            // The validity period is one cell, formatted as start date, the character 至, then end
            // date.
            row.createCell(4).setCellValue(DateUtil.getDateString(copCouponReceiveReDomain.getCopCoupon().getCouponVaildSdate(),"yyyy-MM-dd HH:mm:ss")+"至"+DateUtil.getDateString(copCouponReceiveReDomain.getCopCoupon().getCouponVaildEdate(),"yyyy-MM-dd HH:mm:ss"));

            // Coupon type "2" is a discount, shown as the amount plus 折 (amount 8.5 gives "8.5折");
            // any other type shows the bare amount.
            if("2".equals(copCouponReceiveReDomain.getCopCoupon().getCouponType())){ //优惠券折扣
                row.createCell(5).setCellValue(copCouponReceiveReDomain.getCopCoupon().getCouponAmount()+"折");
            }else {
                row.createCell(5).setCellValue(copCouponReceiveReDomain.getCopCoupon().getCouponAmount().toString());
            }
            // Cell 6 is written for each dictionary entry whose code matches; with no match the
            // cell is never created.
            for (SfDd sfDd:typeList) { //优惠券类型
                if(copCouponReceiveReDomain.getCopCoupon().getCouponType().equals(sfDd.getDdCode())){
                    row.createCell(6).setCellValue(sfDd.getDdValue());
                }
            }

            // The range column is filled only when the coupon has a rule and its rule type matches
            // a dictionary code.
            if (copCouponReceiveReDomain.getCopCoupon().getCouponRule()!=null){
                for (SfDd sfDd:ruleTypeList) { //规则类型
                    if(sfDd.getDdCode().equals(copCouponReceiveReDomain.getCopCoupon().getCouponRule().getCouponRuleType())){
                        row.createCell(7).setCellValue(sfDd.getDdValue());
                    }
                }
            }
            // Column 8 shows the member code; the export does not look up phones as the list page
            // does.
            row.createCell(8).setCellValue(copCouponReceiveReDomain.getMemberCode());
            row.createCell(9).setCellValue(copCouponReceiveReDomain.getCouponChannel());

        }
        return workbook;
    }
}
