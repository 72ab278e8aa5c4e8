/*
 * Serves a tenant's web pages and JSON calls for cash withdrawals: lists and reviews withdrawal
 * records, starts a withdrawal for a member, marks withdrawals paid, and exports records as an
 * .xls file. Each handler finds the tenant from the session user's parent code and limits its
 * queries by that tenant code. A phone number typed into a filter becomes a member code first, and
 * when no member matches it falls back to the first matching member user. Submitting is a two-call
 * sequence: getVerCode sends a code to the member's bound phone, then withdrawCommit checks that
 * code and the balance before posting the request. The export repeats the list filtering in
 * getWithdrawList and draws rows in createTradeFlowListWorkbook.
 */
package com.talvibex.laser.html.withdraw.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.cp.bean.CpWithdraw;
import com.talvibex.laser.html.facade.cp.domain.CpBankCardReDomain;
import com.talvibex.laser.html.facade.cp.domain.RequestObject;
import com.talvibex.laser.html.facade.cp.repository.CpBankCardRepository;
import com.talvibex.laser.html.facade.cp.repository.CpWithdrawRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/cp/withdrawCash")
public class WithdrawCashCon extends SpringmvcController {

    @Autowired
    VdFaccountRepository vdFaccountRepository;

    @Autowired
    RdrandomRepository rdrandomRepository;

    @Autowired
    MmUserRepository mmUserRepository;

    @Autowired
    CpBankCardRepository cpBankCardRepository;
    @Autowired
    CpWithdrawRepository cpWithdrawRepository;
    @Autowired
    PtfchannelRepository ptfchannelRepository;
    @Autowired
    TenantRepository tenantRepository;

    @Autowired
    MmMerberRepository mmMerberRepository;

    /**
     * Returns the fixed context name "withdrawCash" that this controller hands to its base class.
     */
    @Override
    protected String getContext() {
        return "withdrawCash";
    }

    /**
     * 列表
     *
     * @param map
     * @param request
     * @return
     */
    @RequestMapping("list")
    public String list(HttpServletRequest request, ModelMap map, String startDate, String endDate, String queryUserCode) {
        // The session user's parent code picks the tenant, and every query below is limited to
        // that tenant's code.
        UserSession user = this.getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.buildPageMap(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());
        paramMap.put("tenantCode", tm.getTenantCode());
        // A blank startDate is not put into the query map, and a selectTime below overwrites any
        // startDate set here.
        if (startDate != null && !startDate.equals("")) {
            paramMap.put("startDate", startDate);
        }
        //以手机号查会员编号
        Object merberPhone = paramMap.get("merberPhone");
        if (merberPhone != null && !merberPhone.equals("")) {
            // A member matched by phone wins. Only when none is found are member users searched,
            // and the first hit's member code is used. If both lookups fail, no userCode filter is
            // added and the list is not narrowed by phone.
            MmMerber merber = mmMerberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
            if (merber != null) {
                paramMap.put("userCode", merber.getMerberCode());
            } else {
                //根据用户手机号查询用户
                Map<String, Object> map1 = new HashMap<>();
                map1.put("mbuserPhone", merberPhone);
                map1.put("tenantCode", tm.getTenantCode());
                List<MmMbuserReDomain> list = mmMerberRepository.queryMbuserPage(map1).getList();
                if (ListUtil.isNotEmpty(list)) {
                    paramMap.put("userCode", list.get(0).getMerberCode());
                }
            }
            map.put("merberPhone", merberPhone);
        }
        Object withdrawCode = paramMap.get("withdrawCode");
        if (withdrawCode != null && !withdrawCode.equals("")) {
            map.put("withdrawCode", withdrawCode);
        }
        // Sets the order flag in the query map passed to the withdraw list call.
        paramMap.put("order", true);
        Object selectTime = paramMap.get("selectTime");
        if (selectTime != null) {
            map.put("selectTime", selectTime);
            // The start is the date that getAfterDate derives from today and the selectTime
            // number, taken from 00:00:00. For example, with the same offset the range runs from
            // that date at midnight up to the current second. The value must be an integer string,
            // or parseInt throws.
            String sdate = DateUtil.getAfterDate(new Date(), Integer.parseInt(selectTime.toString()), "yyyy-MM-dd");
            paramMap.put("startDate", sdate + " 00:00:00");
            paramMap.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));

        }
        SupQueryResult<CpWithdraw> supQueryResult = cpWithdrawRepository.list(paramMap);
        List<CpWithdraw> cpWithdrawList = supQueryResult.getList();
        if (ListUtil.isNotEmpty(cpWithdrawList)) {
            for (CpWithdraw cpWithdraw : cpWithdrawList
            ) {
                // Looks up each row's member user one at a time to fill the phone column. A row
                // with no matching user keeps its existing phone value.
                MmMbuserReDomain mbuserReDomain = mmMerberRepository.getMbuserByMerber(cpWithdraw.getUserCode(), cpWithdraw.getTenantCode());
                if (mbuserReDomain != null) {
                    cpWithdraw.setUserPhone(mbuserReDomain.getMbuserPhone());
                }
            }
        }

        // These echo the raw request values back to the page so the filter form keeps them. They
        // are not the computed range.
        map.addAttribute("queryUserCode", queryUserCode);
        map.addAttribute("startDate", startDate);
        map.addAttribute("endDate", endDate);
        map.addAttribute("withdrawList", cpWithdrawList);
        map.addAttribute("pageTools", super.buildPage(supQueryResult.getPageTools(), request));
        // The admin view uses the same base template path as this page but a different file name.
        return getFtlTempPath(request) + "index";

    }

    @RequestMapping("withdrawAdmin")
    public String withdrawAdmin(HttpServletRequest request, ModelMap map, String startDate, String endDate, String queryUserCode) {
        UserSession user = this.getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.buildPageMap(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());
        paramMap.put("tenantCode", tm.getTenantCode());
        if (startDate != null && !startDate.equals("")) {
            paramMap.put("startDate", startDate);
        }
        //以手机号查会员编号
        Object merberPhone = paramMap.get("merberPhone");
        if (merberPhone != null && !merberPhone.equals("")) {
            MmMerber merber = mmMerberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
            if (merber != null) {
                paramMap.put("userCode", merber.getMerberCode());
            } else {
                //根据用户手机号查询用户
                Map<String, Object> map1 = new HashMap<>();
                map1.put("mbuserPhone", merberPhone);
                map1.put("tenantCode", tm.getTenantCode());
                List<MmMbuserReDomain> list = mmMerberRepository.queryMbuserPage(map1).getList();
                if (ListUtil.isNotEmpty(list)) {
                    paramMap.put("userCode", list.get(0).getMerberCode());
                }
            }
            map.put("merberPhone", merberPhone);
        }
        Object withdrawCode = paramMap.get("withdrawCode");
        if (withdrawCode != null && !withdrawCode.equals("")) {
            map.put("withdrawCode", withdrawCode);
        }
        paramMap.put("order", true);
        // Unlike list, this view asks for withdrawals whose dataState is 3, the state that pay
        // later moves them from.
        paramMap.put("dataState",3);
        Object selectTime = paramMap.get("selectTime");
        if (selectTime != null) {
            map.put("selectTime", selectTime);
            String sdate = DateUtil.getAfterDate(new Date(), Integer.parseInt(selectTime.toString()), "yyyy-MM-dd");
            paramMap.put("startDate", sdate + " 00:00:00");
            // Here the end of the range is today at 00:00:00, not the current moment. Records
            // created today therefore fall outside a selectTime range.
            paramMap.put("endDate", DateUtil.getDateStr("yyyy-MM-dd") + " 00:00:00");

        }
        SupQueryResult<CpWithdraw> supQueryResult = cpWithdrawRepository.list(paramMap);

        List<CpWithdraw> cpWithdrawList = supQueryResult.getList();
        if (ListUtil.isNotEmpty(cpWithdrawList)) {
            for (CpWithdraw cpWithdraw : cpWithdrawList
            ) {
                MmMbuserReDomain mbuserReDomain = mmMerberRepository.getMbuserByMerber(cpWithdraw.getUserCode(), cpWithdraw.getTenantCode());
                if (mbuserReDomain != null) {
                    cpWithdraw.setUserPhone(mbuserReDomain.getMbuserPhone());
                }
            }
        }

        map.addAttribute("queryUserCode", queryUserCode);
        map.addAttribute("startDate", startDate);
        map.addAttribute("endDate", endDate);
        map.addAttribute("withdrawList", cpWithdrawList);
        map.addAttribute("pageTools", super.buildPage(supQueryResult.getPageTools(), request));
        return getFtlTempPath(request) + "withdrawAdmin";

    }

    @RequestMapping("withdraw")
    public String withdraw(HttpServletRequest request, ModelMap map, String merberCode) {
        // Without a member code, the empty withdraw form is shown and no account or channel data
        // is loaded.
        if (StringUtils.isBlank(merberCode)) {
            return getFtlTempPath(request) + "withdraw";
        }
        UserSession user = this.getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());
        // merberCode may hold a phone number. It is resolved first as a member phone, then as a
        // member-user phone, and replaced with the real member code before accounts are queried.
        // If neither lookup matches, the form is shown without data.
        MmMerber merber = mmMerberRepository.getMerberByAllPhone(merberCode, tm.getTenantCode());
        if (merber == null) {
            //根据用户手机号查询用户
            Map<String, Object> map1 = new HashMap<>();
            map1.put("mbuserPhone", merberCode);
            map1.put("tenantCode", tm.getTenantCode());
            List<MmMbuserReDomain> list = mmMerberRepository.queryMbuserPage(map1).getList();
            if (ListUtil.isNotEmpty(list)) {
                merberCode = list.get(0).getMerberCode();
            } else {
                return getFtlTempPath(request) + "withdraw";
            }

        } else {
            merberCode = merber.getMerberCode();
        }
        // An empty account type is passed, so the outer accounts of the member are listed in the
        // tenant without filtering by type.
        List<VdFaccountInfo> rs = vdFaccountRepository.queryOuterFaccount(merberCode, "", tm.getTenantCode());
        map.put("faccountOuter", rs);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("tenantCode", tm.getTenantCode());
        // Loads this tenant's enabled outbound bank channels so the form can offer a withdrawal
        // channel.
        pmap.put("dicActorCode", "BANK");
        pmap.put("fchannelDr", "OUT");
        pmap.put("dataState", 1);
        SupQueryResult<PtePtfchannelDomain> ptfchannel = ptfchannelRepository.queryPtfchannelPage(pmap);
        if (ptfchannel != null) {
            map.put("ptfchannelList", ptfchannel.getList());
        }
        // The resolved member code goes back to the page so the commit call can send it.
        map.put("merberCode", merberCode);
        return getFtlTempPath(request) + "withdraw";
    }

    /**
     * 根据卡号查询银行
     *
     * @param request
     * @param userBankNo
     * @return
     */
    @RequestMapping(value = "getBankcard.json")
    @ResponseBody
    public HtmlJsonReBean withdrawInterface(HttpServletRequest request, String userBankNo) {
        // Card numbers must be 15 to 20 characters long. For example, a 14-digit or 21-digit
        // number is rejected before any lookup.
        if (StringUtils.isBlank(userBankNo)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "银行卡号为空");
        }
        if (userBankNo.length() < 15 || userBankNo.length() > 20) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号长度不正确");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        List<CpBankCardReDomain> list = null;
        // Tries card prefixes from 9 characters down to 5 and stops at the first prefix that
        // matches exactly one bank record. For example, with "622848…" the first 9 characters are
        // tried, then 8, 7, 6, 5. A prefix that gives no rows or several rows moves on to the next
        // shorter one. If all five tries fail, the no-match error is returned.
        for (int i = 9; i > 4; i--) {
            map.put("bankcodeMark", userBankNo.substring(0, i));
            list = cpBankCardRepository.queryUserbankPage(map);
            if (list.size() == 1) {
                return new HtmlJsonReBean(list.get(0));
            }
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有匹配到银行");
    }

    @RequestMapping(value = "getVerCode.json")
    @ResponseBody
    public HtmlJsonReBean getVerCode(HttpServletRequest request, String mermberCode) {
        // Resolves the tenant in the same way as the commit call, so the code is sent to the same
        // user that withdrawCommit later checks against.
        UserSession userSession = this.getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(userSession.getUserPcode());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merberCode", mermberCode);
        map.put("tenantCode", tm.getTenantCode());
        SupQueryResult<MmMbuserReDomain> rs = mmMerberRepository.queryMbuserPage(map);
        if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员查询失败");
        }
        // 发送验证码
        MmMbuserReDomain mbuser = rs.getList().get(0);
        if (mbuser == null || StringUtils.isBlank(mbuser.getMbuserPhone())) {
            return new HtmlJsonReBean("error", "请先绑定手机号");
        }
        // The result map replaces the query map, and its "flag" entry reports whether the code was
        // sent.
        map = rdrandomRepository.getRandom("0", mbuser.getMbuserPhone(), ServletMain.getAppName(), mbuser.getTenantCode());
        if ((boolean) (map.get("flag"))) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean("error", "发送失败，请稍后再试！");
    }

    /**
     * 提现提交
     *
     * @param request
     * @param verCode
     * @param requestObject
     * @return
     */
    @RequestMapping(value = "withdrawCommit.json")
    @ResponseBody
    public HtmlJsonReBean withdrawCommit(HttpServletRequest request, String verCode, RequestObject requestObject, String merberCode, String faccountType) {

        //校验
        String str = checkpamp(verCode, requestObject);
        if (StringUtils.isNotBlank(str)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
        }
        UserSession userSession = this.getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(userSession.getUserPcode());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merberCode", merberCode);
        map.put("tenantCode", tm.getTenantCode());
        SupQueryResult<MmMbuserReDomain> rs = mmMerberRepository.queryMbuserPage(map);
        if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员查询失败");
        }
        // 校验
        MmMbuserReDomain mbuser = rs.getList().get(0);
        // The code is checked against the phone of the first member user found, matching the phone
        // that getVerCode sent to.
        map = rdrandomRepository.check("0", mbuser.getMbuserPhone(), mbuser.getTenantCode(), verCode);
        if (!((boolean) (map.get("flag")))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误！");// 验证码错误。
        }
        // 校验可用余额
        List<VdFaccountInfo> vd = vdFaccountRepository.queryOuterFaccount(merberCode, faccountType, mbuser.getTenantCode());

        if (vd != null && vd.size() != 0) {
            // The amount may equal the balance but not exceed it. For example, 100.00 against a
            // balance of 80.00 compares as greater than zero and is refused, while 80.00 passes.
            if (requestObject.getMoney().compareTo(vd.get(0).getFaccountAmount()) > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户余额不足！");
            }
            // The member's code fills both the user and partner fields of the request. The tenant
            // comes from the member user record, not from the session.
            requestObject.setUserCode(mbuser.getMerberCode());
            requestObject.setUserName(mbuser.getMbuserName());
            requestObject.setFaccountId(vd.get(0).getFaccountOuterNo());
            requestObject.setTenantCode(mbuser.getTenantCode());
            requestObject.setPartnerCode(mbuser.getMerberCode());
            requestObject.setFchannelCode("C1");
            requestObject.setRequestType("02");
            requestObject.setFchannelMode("1");
            requestObject.setRouterDir("0");
            requestObject.setAppId(ServletMain.getAppName());
            //根据User-Agent获取请求终端类型
            String fchannelPmodeCode = BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"));
            requestObject.setFchannelPmodeCode(fchannelPmodeCode);
            // The filled request object is sent as JSON under the "requestObject" parameter of the
            // sendWithdraw call, and that call's reply is returned to the page as is.
            PostParamMap<String, Object> paramMap = new PostParamMap<String, Object>("cp.trade.sendWithdraw");
            paramMap.putParamToJson("requestObject", requestObject);
            return htmlIBaseService.sendMesReBean(paramMap);
        }
        // No account for the given member and type is reported with the same message as a low
        // balance.
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户余额不足！");
    }

    private String checkpamp(String verCode, RequestObject requestObject) {
        // Collects every failed check rather than stopping at the first. For example, a null
        // request and a blank code give both messages in one string, and an empty string means the
        // input passed.
        StringBuffer str = new StringBuffer();
        if (requestObject == null) {
            str.append("参数为空，");
        } else if (requestObject.getMoney() == null || requestObject.getMoney().compareTo(BigDecimal.ZERO) <= 0) {
            str.append("提现金额必须大于0，");
        }
        if (StringUtils.isBlank(verCode)) {
            str.append("验证码不能为空，");
        }
        return str.toString();
    }

    @RequestMapping(value = "pay.json")
    @ResponseBody
    public HtmlJsonReBean pay(HttpServletRequest request, String ids) {
        if (StringUtils.isBlank(ids)) {
            return new HtmlJsonReBean("error", "参数为空");
        }
        // only withdrawals of the tenant the lists show may be paid; the state change itself wants state 3
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(this.getUserSession(request).getUserPcode());
        // ids is a comma-separated list of withdrawal ids, and each must parse as an int for the
        // state update.
        String[] withdrawIds = ids.split(",");
        HtmlJsonReBean reBean = null;
        // Withdrawals are handled in the order given. When one fails, the loop stops, but updates
        // already made to earlier ids are not rolled back.
        for (String id : withdrawIds) {
            PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("cp.withdraw.getWithdraw");
            gmap.putParam("withdrawId", id);
            // The withdrawal is fetched first so that its tenant can be compared with the session
            // tenant before its state is changed.
            CpWithdraw withdraw = (CpWithdraw) htmlIBaseService.senReObject(gmap, CpWithdraw.class);
            if (withdraw == null || !tm.getTenantCode().equals(withdraw.getTenantCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            // Requests the change of this withdrawal to state 5, with 3 as the expected state.
            reBean = cpWithdrawRepository.updateWithdrawState(Integer.parseInt(id), 5, 3);
            // a withdrawal that could not be paid is answered, not hidden behind a later one's success
            if (null != reBean && !reBean.isSuccess()) {
                return reBean;
            }
        }
        // When every update succeeds, the result of the last id is returned.
        return reBean;
    }

    @RequestMapping(value = "/download")
    public ResponseEntity<byte[]> downloadTradeFlowInfo(HttpServletRequest request) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // The Chinese file name is turned into UTF-8 bytes and read back as ISO-8859-1. The header
        // then carries the raw UTF-8 bytes, since header values are handled as ISO-8859-1.
        headers.setContentDispositionFormData("attachment",
                new String("提现服务.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        try (ByteArrayOutputStream out = getTradeFlowListInfoAsStream(request)) {
            // The sheet bytes are returned with status 201 and the octet-stream headers set above.
            return new ResponseEntity<>(out.toByteArray(), headers, HttpStatus.CREATED);
        } catch (IOException e) {
            logger.error(e);
            // On a write failure, the body is a short error text, while the attachment headers
            // stay the same.
            return new ResponseEntity<>("下载失败".getBytes(), headers, HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Column headings, in the same order as cell indexes 0 to 7 in createTradeFlowListWorkbook.
     * Changing one means changing the other.
     */
    private static final String[] TITLES = new String[]{"流水号", "提现银行", "账户名", "提现卡号",
            "提现账号","金额", "提现时间", "状态"};

    private ByteArrayOutputStream getTradeFlowListInfoAsStream(HttpServletRequest request) throws IOException {
        Map<String, Object> map = HtmlUtil.getParameterMap(request);
        // The request must carry a "type" parameter, because toString is called on it without a
        // null check. The same type picks both the end of the date range and the sheet layout.
        Workbook workbook = createTradeFlowListWorkbook(getWithdrawList(request), map.get("type").toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out;
    }

    /**
     * Repeats the filtering of the list pages but reads all request parameters without page
     * settings. No dataState is added here, so any state filter has to come from the request
     * parameters.
     */
    private List<CpWithdraw> getWithdrawList(HttpServletRequest request) {
        UserSession user = this.getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.getParameterMap(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());
        paramMap.put("tenantCode", tm.getTenantCode());
        //以手机号查会员编号
        Object merberPhone = paramMap.get("merberPhone");
        if (merberPhone != null && !merberPhone.equals("")) {
            MmMerber merber = mmMerberRepository.getMerberByAllPhone(merberPhone.toString(), tm.getTenantCode());
            if (merber != null) {
                paramMap.put("userCode", merber.getMerberCode());
            } else {
                //根据用户手机号查询用户
                Map<String, Object> map1 = new HashMap<>();
                map1.put("mbuserPhone", merberPhone);
                map1.put("tenantCode", tm.getTenantCode());
                List<MmMbuserReDomain> list = mmMerberRepository.queryMbuserPage(map1).getList();
                if (ListUtil.isNotEmpty(list)) {
                    paramMap.put("userCode", list.get(0).getMerberCode());
                }
            }
        }
        paramMap.put("order", true);
        Object selectTime = paramMap.get("selectTime");
        if (selectTime != null) {
            String sdate = DateUtil.getAfterDate(new Date(), Integer.parseInt(selectTime.toString()), "yyyy-MM-dd");
            paramMap.put("startDate", sdate + " 00:00:00");
            // Type "0" ends the range at the current second, like list, and any other type ends it
            // at today's midnight, like withdrawAdmin.
            if (paramMap.get("type") !=null && paramMap.get("type").equals("0") ) {
                paramMap.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
            } else {
                paramMap.put("endDate", DateUtil.getDateStr("yyyy-MM-dd") + " 00:00:00");
            }
        }
        SupQueryResult<CpWithdraw> supQueryResult = cpWithdrawRepository.list(paramMap);
        List<CpWithdraw> cpWithdrawList = supQueryResult.getList();
        if (ListUtil.isNotEmpty(cpWithdrawList)) {
            for (CpWithdraw cpWithdraw : cpWithdrawList
            ) {
                MmMbuserReDomain mbuserReDomain = mmMerberRepository.getMbuserByMerber(cpWithdraw.getUserCode(), cpWithdraw.getTenantCode());
                if (mbuserReDomain != null) {
                    cpWithdraw.setUserPhone(mbuserReDomain.getMbuserPhone());
                }
            }
        }

        return cpWithdrawList;
    }

    private Workbook createTradeFlowListWorkbook(List<CpWithdraw> list,String type) {
        // 创建有名字的sheet
        String name = "";
        // Type "0" names the sheet for management and "1" for review. Any other type leaves the
        // sheet name empty but still writes the rows.
        if (type.equals("0")) {
            name = "提现管理";
        }
        if (type.equals("1")) {
            name = "提现审核";
        }
        WorkbookBuilder builder = WorkbookBuilder.create().createSheet(name).setTitle(name, TITLES);
        if (CollectionUtils.isEmpty(list)) {
            // An empty or null list gives a sheet with the title row and a "no records found" note
            // instead of data rows.
            return builder.setUndefined("未查询到相关记录").build();
        }
        HSSFWorkbook workbook = builder.build();
        HSSFSheet sheetAt = workbook.getSheetAt(workbook.getActiveSheetIndex());
        for (CpWithdraw cpWithdraw : list) {
            // 创建表格行对象
            Row row = ((Sheet) sheetAt).createRow(((Sheet) sheetAt).getPhysicalNumberOfRows());
            // 流水号
            row.createCell(0).setCellValue(cpWithdraw.getWithdrawCode());
            // 提现银行
            row.createCell(1).setCellValue(cpWithdraw.getUserbankName());
            // 账户名
            row.createCell(2).setCellValue(cpWithdraw.getWithdrawName());
            // 提现卡号
            row.createCell(3).setCellValue(cpWithdraw.getUserbankNo());
            // 提现账号
            row.createCell(4).setCellValue(cpWithdraw.getUserPhone());
            // 金额
            row.createCell(5).setCellValue(cpWithdraw.getWithdrawMoney().toString());
            // 提现时间
            row.createCell(6).setCellValue(DateUtil.getDateString(cpWithdraw.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
            // 状态
            if (type.equals("0")) {
                // For type "0" only states 0, 3 and 5 get a label, and rows in any other state
                // leave the status cell empty.
                if (cpWithdraw.getDataState()== 0) {
                    row.createCell(7).setCellValue("提现处理中");
                } else if (cpWithdraw.getDataState() == 3) {
                    row.createCell(7).setCellValue("提现成功，未到账");
                } else if (cpWithdraw.getDataState() == 5) {
                    row.createCell(7).setCellValue("已完成");
                }
            }else {
                // For any other type the review export writes the fixed "unpaid" label without
                // checking the row's state.
                row.createCell(7).setCellValue("未付款");
            }
        }
        return workbook;
    }

}
