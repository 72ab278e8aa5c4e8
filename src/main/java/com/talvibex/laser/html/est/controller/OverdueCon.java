/*
 * Serves the overdue views for reserve units. There are three paged lists: units not yet signed,
 * units not yet paid, and units with a loan not yet released. There is also a per-unit detail view
 * and a combined count. Each list endpoint starts from the request parameters and narrows users by
 * role through setSonUserCodes. It then forces the session's project and tenant and runs one
 * repository query. Each row is then rebuilt as an OverdueMember.Member from three more lookups.
 * The detail endpoint first reruns the matching list query through isInUserScope, so a unit is
 * shown only if the list would contain it. It then fills type-specific fields.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.vo.OverdueMember;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkReBean;
import com.talvibex.laser.html.facade.est.bean.EstFollow;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsBean;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.FlowLinkRepository;
import com.talvibex.laser.html.facade.est.repository.FollowRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 
 * 〈房产逾期〉
 */
@Controller
@RequestMapping("/web/est/overdue")
public class OverdueCon extends SpringmvcController {

    /**
     * Prefix for error log keys; the detail check logs under "est.overdue.con.details".
     */
    private static String CODE = "est.overdue.con";

    @Override
    protected String getContext() {
        return "overdue";
    }

    /**
     * These codes are the values of the overdueType parameter of detail. 1 selects the
     * reserve-unit (not signed) query, 2 the customer capital (not paid) query and 3 the payment
     * details (not loaned) query, in both isInUserScope and getOverdueTypeDetail.
     */
    private static final Integer overdueType_1 = 1;
    private static final Integer overdueType_2 = 2;
    private static final Integer overdueType_3 = 3;

    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    @Autowired
    private FlowLinkRepository flowLinkRepository;
    @Autowired
    private ReserveUnitMemberRepository reserveUnitMemberRepository;
    @Autowired
    private PaymentDetailsRepository paymentDetailsRepository;
    @Autowired
    private FollowRepository followRepository;
    @Autowired
    private CustomerCapitalRepository customerCapitalRepository;
    /**
     * Used only to resolve the sub-user codes that setSonUserCodes applies for roles 0001004 and
     * 0001006.
     */
    @Autowired
    private TeamRepository teamRepository;

    /**
     * 
     * @param request 列表
     * @param bizType
     * @return
     */
    @RequestMapping("not/signed/list.json")
    @ResponseBody
    public Object queryOverdueNotSignedPage(HttpServletRequest request, String bizType) {
        // Flow: read the session, resolve the project, build the filter, query one page of
        // not-signed units, then turn each unit into a Member with owner, date and house details.
        UserSession userSession = getUserSession(request);
        // The project comes from the user's stored project, not from the request; it is put into
        // the map after the request copy, so any projectCode sent by the client is overwritten.
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        // All request parameters, such as paging and search fields, go to the query. Only the keys
        // set below override what the client sent.
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());

        // Must run before the query; it may drop or replace userCode and userCodes taken from the
        // request, depending on the role.
        setSonUserCodes(userSession, paramMap);

        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", userSession.getTenantCode());
        paramMap.put("dataState", 1);
        SupQueryResult<EstReserveUnitBean> reserveUnitBeanSupQueryResult = reserveUnitRepository.queryOverdueNotSignedPage(paramMap);

        // An empty page returns a bare JsonResult with no rows, total or pageTools, rather than a
        // page with zero rows.
        if (reserveUnitBeanSupQueryResult == null || ListUtil.isEmpty(reserveUnitBeanSupQueryResult.getRows()))
            return new JsonResult();

        // The rows are rebuilt as Member objects. The paging tools and total are copied unchanged
        // from the source page, so the counts still describe the underlying query.
        SupQueryResult<OverdueMember.Member> memberSupQueryResult = new SupQueryResult<>();
        List<OverdueMember.Member> membersResult = new ArrayList<>();
        for (EstReserveUnitBean reserveUnitBean : reserveUnitBeanSupQueryResult.getRows()) {
            String reserveUnitCode = reserveUnitBean.getReserveUnitCode();
            OverdueMember.Member member = new OverdueMember.Member();
            // 业主信息
            EstReserveUnitMemberBean reserveUnitMember = this.reserveUnitMemberRepository.getReserveUnitMainMemberName(reserveUnitCode, 0);
            // 认购时间
            EstFlowLinkReBean flowLinkBean = flowLinkRepository.getFlowLinkLast(reserveUnitCode);
            // Each row costs three more repository calls: main member with flag 0, last flow link,
            // and the unit itself. Name and phone come from the member; the date is the last flow
            // link's creation time.
            member.setMemberName(reserveUnitMember.getMemberName());
            member.setMemberPhone(reserveUnitMember.getMemberPhone());
            member.setReportCode(reserveUnitBean.getReportCode());
            member.setMemberCode(reserveUnitBean.getMemberCode());
            member.setDate(flowLinkBean.getGmtCreate());

            // The unit is fetched again by code and tenant only to build the house tag; if it is
            // not found, info holds just reserveUnitCode.
            EstReserveUnitReBean estReserveUnitBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, userSession.getTenantCode());
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("reserveUnitCode", reserveUnitCode);
            if (estReserveUnitBean != null) {
                infoMap.put("houseTag", getHouseTag(estReserveUnitBean));
            }
            member.setInfo(infoMap);
            membersResult.add(member);
        }
        memberSupQueryResult.setRows(membersResult);
        memberSupQueryResult.setPageTools(reserveUnitBeanSupQueryResult.getPageTools());
        memberSupQueryResult.setTotal(reserveUnitBeanSupQueryResult.getTotal());

        return new JsonResult(memberSupQueryResult);
    }

    /**
     * Asks the team repository for the sub-user codes of a single input user, the session user,
     * with queryManager false, scoped to the tenant. The list is returned as the repository gives
     * it, possibly null, which setSonUserCodes allows for.
     */
    private List<String> getSonUserCodesByUserCode(UserSession user) {
        Map<String, Object> param = new HashMap<>();
        List<String> inUserCodes = new ArrayList<>();
        inUserCodes.add(user.getUserCode());
        final String QUERYMANAGER = "queryManager";
        param.put(QUERYMANAGER, false);
        param.put("inUserCodes", inUserCodes);
        param.put("tenantCode", user.getTenantCode());
        List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);
        return userCodes;
    }

    /**
     * 
     * @param request 列表
     * @param bizType
     * @return
     */
    @RequestMapping("not/unpaid/list.json")
    @ResponseBody
    public Object queryOverdueNotUnpaidList(HttpServletRequest request, String bizType) {
        // Same pattern as the not-signed list, but rows come from the customer capital query as
        // maps, and fields are read by key.
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

        setSonUserCodes(userSession, param);

        final String BEYONDDAY = "beyondDay";
        // beyondDay 0 is also used by isInUserScope and getOverdueNotUnpaid, so the detail checks
        // query with the same value as this list.
        param.put(BEYONDDAY, 0);
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        // This list filters on the key reserveDataState, while the other two lists use dataState.
        param.put("reserveDataState", 1);
        SupQueryResult<Map<String, Object>> overdueNotUnpaidList = customerCapitalRepository.queryCustomerCapitalOrRes(param);

        if (overdueNotUnpaidList == null || ListUtil.isEmpty(overdueNotUnpaidList.getRows()))
            return new JsonResult();

        SupQueryResult<OverdueMember.Member> memberSupQueryResult = new SupQueryResult<>();
        List<OverdueMember.Member> membersResult = new ArrayList<>();
        for (Map<String, Object> reserveUnitBean : overdueNotUnpaidList.getRows()) {
            // Row values are cast to String; a non-String value under reserveUnitCode, reportCode
            // or memberCode throws ClassCastException.
            String reserveUnitCode = (String) reserveUnitBean.get("reserveUnitCode");
            OverdueMember.Member member = new OverdueMember.Member();
            // 业主信息
            EstReserveUnitMemberBean reserveUnitMember = this.reserveUnitMemberRepository.getReserveUnitMainMemberName(reserveUnitCode, 0);
            // 认购时间
            EstFlowLinkReBean flowLinkBean = flowLinkRepository.getFlowLinkLast(reserveUnitCode);
            member.setMemberName(reserveUnitMember.getMemberName());
            member.setMemberPhone(reserveUnitMember.getMemberPhone());
            member.setReportCode((String) reserveUnitBean.get("reportCode"));
            member.setMemberCode((String) reserveUnitBean.get("memberCode"));
            member.setDate(flowLinkBean.getGmtCreate());

            EstReserveUnitReBean estReserveUnitBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, userSession.getTenantCode());
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("reserveUnitCode", reserveUnitCode);
            if (estReserveUnitBean != null) {
                infoMap.put("houseTag", getHouseTag(estReserveUnitBean));
            }
            member.setInfo(infoMap);
            membersResult.add(member);
        }
        memberSupQueryResult.setRows(membersResult);
        memberSupQueryResult.setPageTools(overdueNotUnpaidList.getPageTools());
        memberSupQueryResult.setTotal(overdueNotUnpaidList.getTotal());

        return new JsonResult(memberSupQueryResult);
    }

    /**
     * Role rules for the user filter. For role 0001003, userCodes is removed and userCode is
     * forced to the session user, whatever the request sent. For roles 0001004 and 0001006,
     * userCodes becomes the session user's sub-user list. Any other role leaves the map as it is,
     * so the request's own userCode or userCodes pass through.
     */
    private void setSonUserCodes(UserSession userSession, Map<String, Object> param) {
        if (userSession.getRoleCode().equals("0001003")) {
            param.remove("userCodes");
            param.put("userCode", userSession.getUserCode());
        }
        if (userSession.getRoleCode().equals("0001004") || userSession.getRoleCode().equals("0001006")) {
            List<String> sonUserCodes = getSonUserCodesByUserCode(userSession);
            Object userCode = param.get("userCode");
            // Example: sub-users [A, B]. A request with userCode C loses userCode and keeps only
            // userCodes [A, B]. A request with userCode A keeps it alongside userCodes. A null
            // sub-user list also drops any requested userCode.
            if (userCode != null && (sonUserCodes == null || !sonUserCodes.contains(userCode))) {
                param.remove("userCode");
            }
            // Put even when the list is null, which replaces any userCodes the request sent.
            param.put("userCodes", sonUserCodes);
        }
    }

    /**
     * 
     * @param request 列表
     * @param bizType
     * @return
     */
    @RequestMapping("not/loan/list.json")
    @ResponseBody
    public Object queryOverdueNotLoanList(HttpServletRequest request, String bizType) {
        // Same pattern again, sourced from the payment details query joined with the reserve unit.
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

        setSonUserCodes(userSession, param);

        // acceptHandleState "10" is the same value used by isInUserScope, getOverdueNotLoan and
        // the count, so all four see the same set.
        param.put("acceptHandleState", "10");
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        param.put("dataState", 1);
        SupQueryResult<Map<String, Object>> overdueNotLoanList = paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(param);

        if (overdueNotLoanList == null || ListUtil.isEmpty(overdueNotLoanList.getRows()))
            return new JsonResult();

        SupQueryResult<OverdueMember.Member> memberSupQueryResult = new SupQueryResult<>();
        List<OverdueMember.Member> membersResult = new ArrayList<>();
        for (Map<String, Object> reserveUnitBean : overdueNotLoanList.getRows()) {
            String reserveUnitCode = (String) reserveUnitBean.get("reserveUnitCode");
            OverdueMember.Member member = new OverdueMember.Member();
            // 业主信息
            EstReserveUnitMemberBean reserveUnitMember = this.reserveUnitMemberRepository.getReserveUnitMainMemberName(reserveUnitCode, 0);
            // 认购时间
            EstFlowLinkReBean flowLinkBean = flowLinkRepository.getFlowLinkLast(reserveUnitCode);
            member.setMemberName(reserveUnitMember.getMemberName());
            member.setMemberPhone(reserveUnitMember.getMemberPhone());
            member.setReportCode((String) reserveUnitBean.get("reportCode"));
            member.setMemberCode((String) reserveUnitBean.get("memberCode"));
            member.setDate(flowLinkBean.getGmtCreate());

            EstReserveUnitReBean estReserveUnitBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, userSession.getTenantCode());
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("reserveUnitCode", reserveUnitCode);
            if (estReserveUnitBean != null) {
                infoMap.put("houseTag", getHouseTag(estReserveUnitBean));
            }
            member.setInfo(infoMap);
            membersResult.add(member);
        }
        memberSupQueryResult.setRows(membersResult);
        memberSupQueryResult.setPageTools(overdueNotLoanList.getPageTools());
        memberSupQueryResult.setTotal(overdueNotLoanList.getTotal());

        return new JsonResult(memberSupQueryResult);
    }

    /**
     * 
     * @param reserveUnitCode 客户认购订单详情
     * @param overdueType 逾期类型
     * @param bizType
     * @return
     */
    @RequestMapping("details.json")
    @ResponseBody
    public Object detail(HttpServletRequest request, String reserveUnitCode, Integer overdueType, String bizType) {
        // Both a type and a non-blank unit code are required; otherwise an error result is
        // returned before any lookup.
        if (overdueType == null || StringUtils.isBlank(reserveUnitCode)) {
            logger.error(CODE + ".details", "param is null");
            return JsonResult.error("param is null");
        }
        UserSession userSession = getUserSession(request);

        Map<String, Object> resultMap = new HashMap<>();

        Map<String, Object> tradeMap = new HashMap<>();

        EstReserveUnitReBean estReserveUnitBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, userSession.getTenantCode());
        // A missing unit and one outside the user's scope give the same error, so the response
        // does not tell them apart.
        if (estReserveUnitBean == null || !isInUserScope(userSession, reserveUnitCode, overdueType)) {
            return JsonResult.error("订单不存在");
        }
        // tradeTypeTag is looked up by reserve unit type in EstateConstants.flowLinkTypeMap and is
        // null when that type has no entry.
        tradeMap.put("tradeDate", estReserveUnitBean.getGmtModified());
        tradeMap.put("tradeTypeTag", EstateConstants.flowLinkTypeMap.get(estReserveUnitBean.getReserveUnitType()));
        tradeMap.put("houseTag", getHouseTag(estReserveUnitBean));
        // Adds the type tag and type-specific fields to tradeMap in place.
        getOverdueTypeDetail(reserveUnitCode, overdueType, userSession, tradeMap);

        resultMap.put("tradeInfo", tradeMap);
        // 获取最后一条跟进记录
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("opBillcode", reserveUnitCode);
        // Follow records of type 6 whose opBillcode is this unit, within the tenant.
        paramMap.put("followType", 6);
        paramMap.put("tenantCode", userSession.getTenantCode());
        List<EstFollow> followList = followRepository.listQuery(paramMap);
        // The key is always present; when no record exists the client receives followUpLast as
        // null.
        resultMap.put("followUpLast", null);
        if (followList != null && followList.size() > 0) {
            // The record at index 0 is used, so which one is shown depends on the order listQuery
            // returns.
            resultMap.put("followUpLast", followList.get(0));
        }
        return JsonResult.success(resultMap);
    }

    /**
     * For the roles filtered in setSonUserCodes, checks that the reserve unit appears in the
     * matching overdue list under the same user filtering.
     */
    private boolean isInUserScope(UserSession userSession, String reserveUnitCode, Integer overdueType) {
        // Roles other than the three filtered by setSonUserCodes pass at once, for any
        // overdueType.
        String roleCode = userSession.getRoleCode();
        if (!"0001003".equals(roleCode) && !"0001004".equals(roleCode) && !"0001006".equals(roleCode)) {
            return true;
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        // A fresh map holds no request userCode, so setSonUserCodes adds only the session user for
        // 0001003 or the sub-user list for 0001004 and 0001006.
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        setSonUserCodes(userSession, param);
        // Type 1 is checked on its own because that query returns beans, not maps. The unit is in
        // scope only if its exact code appears among the returned rows.
        if (overdueType_1.equals(overdueType)) {
            SupQueryResult<EstReserveUnitBean> signed = reserveUnitRepository.queryOverdueNotSignedPage(param);
            if (signed != null && signed.getRows() != null) {
                for (EstReserveUnitBean bean : signed.getRows()) {
                    if (reserveUnitCode.equals(bean.getReserveUnitCode())) {
                        return true;
                    }
                }
            }
            return false;
        }
        SupQueryResult<Map<String, Object>> result = null;
        if (overdueType_2.equals(overdueType)) {
            param.put("beyondDay", 0);
            result = customerCapitalRepository.queryCustomerCapitalOrRes(param);
        }
        if (overdueType_3.equals(overdueType)) {
            param.put("acceptHandleState", "10");
            result = paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(param);
        }
        // A type other than 1, 2 or 3 leaves result null, so for the filtered roles an unknown
        // type is treated as out of scope.
        if (result == null || result.getRows() == null) {
            return false;
        }
        for (Map<String, Object> row : result.getRows()) {
            if (reserveUnitCode.equals(row.get("reserveUnitCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each branch first writes the type tag and empty-string placeholders. The response then has
     * those keys even when the helper finds no matching row, and the helper overwrites them on a
     * match. The three values differ, so at most one branch applies.
     */
    private void getOverdueTypeDetail(String reserveUnitCode, Integer overdueType, UserSession userSession, Map<String, Object> tradeMap) {
        if (overdueType == overdueType_1) {
            // 0 1未签约 2未收款 3 未放款
            // 获取逾期时间
            tradeMap.put("overdueTypeTag", "逾期未签约");
            tradeMap.put("signingDate", "");
            getOverdueNotSigned(userSession, tradeMap, reserveUnitCode);
        }
        if (overdueType == overdueType_2) {
            tradeMap.put("overdueTypeTag", "逾期未付款");
            tradeMap.put("receipts", "");
            tradeMap.put("totalArrears", "");
            getOverdueNotUnpaid(userSession, tradeMap, reserveUnitCode);
        }
        if (overdueType == overdueType_3) {
            tradeMap.put("overdueTypeTag", "逾期未放款");
            tradeMap.put("shangDynastyBankTag", "");
            tradeMap.put("handlingProgress", "");
            getOverdueNotLoan(userSession, tradeMap, reserveUnitCode);
        }
    }

    /**
     * Joins building, unit and room with no separator and skips blank parts. For example, building
     * "3", unit "2" and room "1501" give "321501"; all blank gives "".
     */
    private String getHouseTag(EstReserveUnitReBean reserveUnitReBean) {
        String houseTag = "";
        if (StringUtils.isNotBlank(reserveUnitReBean.getBuildingNumber())) {
            houseTag += reserveUnitReBean.getBuildingNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getUnitNumber())) {
            houseTag += reserveUnitReBean.getUnitNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getRoomNumber())) {
            houseTag += reserveUnitReBean.getRoomNumber();
        }
        return houseTag;
    }

    /**
     * Queries by unit code, project and tenant, with no user or dataState filter. For each row
     * whose code matches, signingDate is written, so the last match wins.
     */
    void getOverdueNotSigned(UserSession userSession, Map<String, Object> tradeMap, String reserveUnitCode) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("reserveUnitCode", reserveUnitCode);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<EstReserveUnitBean> reserveUnitBeanSupQueryResult = reserveUnitRepository.queryOverdueNotSignedPage(paramMap);

        if (reserveUnitBeanSupQueryResult == null || ListUtil.isEmpty(reserveUnitBeanSupQueryResult.getRows()))
            return;
        for (EstReserveUnitBean estReserveUnitBean : reserveUnitBeanSupQueryResult.getRows()) {
            if (estReserveUnitBean.getReserveUnitCode().equals(reserveUnitCode)) {
                tradeMap.put("signingDate", estReserveUnitBean.getSigningDate());
            }
        }
    }

    /**
     * Arrears are derived as should-receive minus already-received. For example, 500000.0 −
     * 200000.0 gives totalArrears 300000.0, with receipts 200000.0. Both values must be non-null
     * Doubles, or the cast and subtraction throw.
     */
    void getOverdueNotUnpaid(UserSession userSession, Map<String, Object> tradeMap, String reserveUnitCode) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        final String BEYONDDAY = "beyondDay";
        param.put(BEYONDDAY, 0);
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<Map<String, Object>> overdueNotUnpaidList = customerCapitalRepository.queryCustomerCapitalOrRes(param);

        if (overdueNotUnpaidList == null || ListUtil.isEmpty(overdueNotUnpaidList.getRows()))
            return;

        for (Map<String, Object> reserveUnitBean : overdueNotUnpaidList.getRows()) {
            if (reserveUnitBean.get("reserveUnitCode").equals(reserveUnitCode)) {
                Double receivables = (Double) reserveUnitBean.get("shouldReceivables");
                Double receipts = (Double) reserveUnitBean.get("alreadyReceivables");
                Double totalArrears = receivables - receipts;
                tradeMap.put("receipts", receipts);
                tradeMap.put("totalArrears", totalArrears);
            }
        }

    }

    /**
     * For each row matching the unit, the payment details are loaded by that row's
     * paymentDetailsCode. The bank tag is set only if the record is found, but handlingProgress is
     * set to "未办理" for every match.
     */
    void getOverdueNotLoan(UserSession userSession, Map<String, Object> tradeMap, String reserveUnitCode) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitCode);
        param.put("acceptHandleState", "10");
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<Map<String, Object>> overdueNotUnpaidList = paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(param);

        if (overdueNotUnpaidList == null || ListUtil.isEmpty(overdueNotUnpaidList.getRows()))
            return;
        for (Map<String, Object> reserveUnitBean : overdueNotUnpaidList.getRows()) {
            if (reserveUnitBean.get("reserveUnitCode").equals(reserveUnitCode)) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("paymentDetailsCode", reserveUnitBean.get("paymentDetailsCode"));
                PaymentDetailsBean paymentDetailsBean = paymentDetailsRepository.getPaymentDetailsByCode(paramMap);
                if (paymentDetailsBean != null) {
                    tradeMap.put("shangDynastyBankTag", paymentDetailsBean.getShangDynastyBank());
                }
                tradeMap.put("handlingProgress", "未办理");
            }
        }

    }

    /**
     * 
     * @param request 列表
     * @param bizType
     * @return
     */
    @RequestMapping("page/count.json")
    @ResponseBody
    public Object pageOverdueCount(HttpServletRequest request, String bizType) {
        // Builds three counts with the same filters as the three lists, but from fresh maps, so no
        // request parameters apply. Each count is the pageTools recordCount of page 1, or 0 when
        // page 1 is empty.
        Map<String, Object> countResultMap = new HashMap<>();
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();

        // On an empty map, role 0001003 adds userCode, roles 0001004 and 0001006 add userCodes,
        // and other roles add nothing, so their counts cover the whole project.
        setSonUserCodes(userSession, paramMap);
        final String PAGE = "page";
        paramMap.put(PAGE, 1);

        setSonUserCodes(userSession, paramMap);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", userSession.getTenantCode());
        paramMap.put("dataState", 1);
        SupQueryResult<EstReserveUnitBean> reserveUnitBeanSupQueryResult = reserveUnitRepository.queryOverdueNotSignedPage(paramMap);

        if (reserveUnitBeanSupQueryResult == null || ListUtil.isEmpty(reserveUnitBeanSupQueryResult.getRows()))
            countResultMap.put("notSignedCount", 0);
        else
            countResultMap.put("notSignedCount", reserveUnitBeanSupQueryResult.getPageTools().getRecordCount());

        // 未付款
        Map<String, Object> param = new HashMap<>();
        // Same beyondDay and reserveDataState filters as the not-paid list.
        param.put(PAGE, 1);
        final String BEYONDDAY = "beyondDay";
        param.put(BEYONDDAY, 0);
        setSonUserCodes(userSession, param);
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        param.put("reserveDataState", 1);
        SupQueryResult<Map<String, Object>> overdueNotUnpaidList = customerCapitalRepository.queryCustomerCapitalOrRes(param);

        if (overdueNotUnpaidList == null || ListUtil.isEmpty(overdueNotUnpaidList.getRows()))
            countResultMap.put("notUnpaidCount", 0);
        else
            countResultMap.put("notUnpaidCount", overdueNotUnpaidList.getPageTools().getRecordCount());

        // 签约 逾期未放款

        Map<String, Object> paramT = new HashMap<>();
        param.put(PAGE, 1);
        // Same acceptHandleState and dataState filters as the not-loaned list.
        paramT.put("acceptHandleState", "10");

        setSonUserCodes(userSession, paramT);
        paramT.put("projectCode", projectCode);
        paramT.put("tenantCode", userSession.getTenantCode());
        paramT.put("dataState", 1);
        SupQueryResult<Map<String, Object>> overdueNotLoanList = paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(paramT);

        if (overdueNotLoanList == null || ListUtil.isEmpty(overdueNotLoanList.getRows()))
            countResultMap.put("notLoanCount", 0);
        else
            countResultMap.put("notLoanCount", overdueNotLoanList.getPageTools().getRecordCount());

        // The result holds notSignedCount, notUnpaidCount and notLoanCount, each 0 when its query
        // returns no rows.
        return JsonResult.success(countResultMap);
    }
}
