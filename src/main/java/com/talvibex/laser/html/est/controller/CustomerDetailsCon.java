/*
 * Serves JSON customer-detail views for an estate report. Each endpoint looks up the report by its
 * code, checks it against the caller's role and ownership, and passes it to one shared assembly
 * routine. Assembly gathers member, extension, intention, consultant report, project, follow,
 * visit, phone and cognitive-channel data through PostParamMap service calls and injected
 * repositories, and folds it into a CustomerDetails result. Helpers that take no request argument
 * reach the current session through the injected request. Refusals come back as an error bean
 * carrying a message.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.est.bean.BsCollBean;
import com.talvibex.laser.html.est.bean.CustomerDetails;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.est.bean.IntentionReBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.facade.mm.bean.VisitingReBean;
import com.talvibex.laser.html.est.merber.controller.VisitingCon;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户详情
 *
 */
@Controller
@RequestMapping("/web/est/customer")
public class CustomerDetailsCon extends SpringmvcController {

    /**
     * Source of the reserve-unit member rows whose phones feed the phones list in the info map.
     */
    @Autowired
    private ReserveUnitMemberRepository reserveUnitMemberRepository;

    /**
     * Supplies the member extension read for its three phone fields in getReportRelationPhone.
     */
    @Autowired
    private MmUserRepository mmUserRepository;

    /**
     * Supplies the cognitive-channel dictionary used to label the report.
     */
    @Autowired
    private DdCacheRepository ddCacheRepository;

    /**
     * Injected request used by saveState and isFocusCollReport, which take no request parameter,
     * to reach the current session; Spring resolves it to the request being served.
     */
    @Autowired
    private HttpServletRequest request;



    @Override
    protected String getContext() {
        return null;
    }

    /**
     * 获取客户详情
     *
     * @param reportCode
     * @param bizType    项目来源
     * @return
     */
    @RequestMapping(value = "details.json")
    @ResponseBody
    public HtmlJsonReBean get(HttpServletRequest request, @RequestParam String reportCode, @RequestParam(required = false) String bizType) {
        // The project code comes from the caller's own project setting, not from the report, and
        // is only used later to scope the bound-phone lookup in getInfoMap.
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        UserSession userSession = getUserSession(request);
        ReportCon reportCon = new ReportCon();
        reportCon.htmlIBaseService = htmlIBaseService;
        // Looks up the report only by report code within the session tenant; the project and role
        // filters are passed as null.
        ReportReBean reportReBean = reportCon.getReportByCode("reportCode", reportCode, null, null, userSession.getTenantCode());
        if (reportReBean == null) {
            return new HtmlJsonReBean("error", "未报备");
        }
        /**区分标识*/
        String roleCode = userSession.getRoleCode();
        // Callers whose session role is 0001001 or 0001003 may only see their own reports.
        boolean ownDataOnly = "0001001".equals(roleCode) || "0001003".equals(roleCode);
        if (StringUtils.isNotBlank(bizType)) {
            // A bizType swaps in the role mapped by EstateConstants. Because the session result is
            // ORed in, bizType can add the restriction but never remove it.
            roleCode = EstateConstants.getRoleCodeByBizType(bizType);
            ownDataOnly = ownDataOnly || "0001001".equals(roleCode) || "0001003".equals(roleCode);
        }
        // Restricted callers need a report that both belongs to them and has dataState 1; for
        // example, their own report in dataState 2 is refused as not existing.
        if (ownDataOnly && !(reportReBean.getUserCode().equals(userSession.getUserCode()) && reportReBean.getDataState().equals(1))) {
            return new HtmlJsonReBean("error", "客户不存在");
        }
        // The session extensions must hold a role map with a roleType string. A caller with
        // roleType 4 gets a state entry recorded against the report before the details are built.
        Map<String, Object> obj = (Map<String, Object>) getUserSession(request).getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        String roleType = (String) role.get("roleType");
        boolean flag = "4".equals(roleType);
        if (flag) {
            // Records the state with the report's current dataState and the request tenant, so
            // merely viewing the details has this side effect.
            saveState(reportReBean.getReportCode(), reportReBean.getProjectCode(), "鉴定", getTenantCode(request), reportReBean.getDataState());
        }
        return getDetailsAssembly(request, projectCode, userSession, reportReBean);
    }

    /**
     * Builds the CustomerDetails payload shared by both endpoints. The report passed in may be
     * replaced by a related consultant or broker report during intention handling. Every later
     * step then works on that replacement: project name, phone, follow flag, visit count and the
     * report returned.
     */
    private HtmlJsonReBean getDetailsAssembly(HttpServletRequest request, String projectCode, UserSession userSession, ReportReBean reportReBean) {
        CustomerDetails custDetails = new CustomerDetails();
        String memberCode = reportReBean.getMemberCode();
        String tenantCode = reportReBean.getTenantCode();
        PostParamMap<String, Object> pmap = null;
        pmap = new PostParamMap("mm.merber.getMerberByCode");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("merberCode", memberCode);
        parmMap.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", parmMap);
        // Fetches the member by the member code and tenant taken from the report.
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
        // A missing member or a report with no member code ends assembly with an error.
        if (merberBean == null || StringUtils.isBlank(reportReBean.getMemberCode())) {
            return new HtmlJsonReBean("error", "无此客户信息");
        }
        MmMberextendBean mberextendBean = null;

        if (merberBean != null) {
            // The extension lookup is keyed by member code alone, without a tenant.
            PostParamMap<String, Object> parmPost = new PostParamMap("mm.merber.getMberextendByCode");
            parmMap = new HashMap<>();
            parmMap.put("merberCode", merberBean.getMerberCode());
            parmPost.putParamToJson("map", parmMap);
            mberextendBean = (MmMberextendBean) htmlIBaseService.senReObject(parmPost, MmMberextendBean.class);
        }
        if (mberextendBean != null) {
            // Only non-blank extension values overwrite; blank ones leave the member bean and
            // details untouched.
            if (!StringUtils.isBlank(mberextendBean.getMbextendSex())) {
                merberBean.setMbextendSex(mberextendBean.getMbextendSex());
            }
            if (!StringUtils.isBlank(mberextendBean.getMbextendSource())) {
                custDetails.setCustomerSource(mberextendBean.getMbextendSource());
            }
            if (!StringUtils.isBlank(mberextendBean.getReportRemark())) {
                custDetails.setReportRemark(mberextendBean.getReportRemark());
            }
        }

        // 准备用户信息
        String userCode = userSession.getUserCode();
        PostParamMap<String, Object> params = new PostParamMap("um.user.getUserByCode");
        params.putParam("userCode", userCode);
        UserBean user = (UserBean) htmlIBaseService.senReObject(params, UserBean.class);

        //准备意向信息
        IntentionBean intention = getIntention(reportReBean.getMemberCode(), reportReBean.getProjectCode());

        //意向等级大于1，并且报备，和报备的客户为中介有关
        if (intention != null && null != intention.getIntentionContent() && Integer.parseInt(intention.getIntentionContent()) > 1) {
            // Reached only when the intention content, read as an integer, exceeds 1, so the
            // content must be numeric text: "3" qualifies, "1" does not. When the report was filed
            // under role 0001001 or BK00001, the consultant fields come from this member's report
            // in the same project under role 0001003.
            if (reportReBean.getRoleCode() != null && ("0001001".equals(reportReBean.getRoleCode()) || "BK00001".equals(reportReBean.getRoleCode()))) {
                ReportReBean report = getReportByCode("memberCode", reportReBean.getMemberCode(), reportReBean.getProjectCode(),"0001003", null, getTenantCode(request));
                if (report != null) {
                    // A consultant report in dataState 2 marks the customer as assigning; any
                    // state still fills the consultant name, date and state.
                    if (report.getDataState().equals(2)) {
                        custDetails.setAssigning("yes");
                    }
                    custDetails.setPropConsultantName(report.getReportUname());
                    custDetails.setPropConsultantEdate(report.getReportEdate());
                    custDetails.setCustomerState(report.getDataState());
                } else {
                    // No consultant report means the customer is still to be assigned.
                    custDetails.setAssigning("yes");
                }
            } else {
                // Otherwise the current report itself counts as the consultant's, and its own
                // state, date and name fill the consultant fields.
                if (reportReBean.getDataState().equals(2)) {
                    custDetails.setAssigning("yes");
                }
                custDetails.setPropConsultantEdate(reportReBean.getReportEdate());
                custDetails.setPropConsultantName(reportReBean.getReportUname());
                custDetails.setCustomerState(reportReBean.getDataState());

                // Looks for reports on the same member and project under role 0001001 and under
                // BK00001.
                ReportReBean report = getReportByCode("memberCode", reportReBean.getMemberCode(), reportReBean.getProjectCode(),"0001001", null, getTenantCode(request));
                ReportReBean reportBroker = getReportByCode("memberCode", reportReBean.getMemberCode(), reportReBean.getProjectCode(),"BK00001", null, getTenantCode(request));
                // If neither exists and the report is a 0001003 one, the current report is kept.
                if (report == null && reportBroker == null && reportReBean.getRoleCode() != null && reportReBean.getRoleCode().equals("0001003")) {
                    custDetails.setPropConsultantName(reportReBean.getReportUname());
                } else {
                    if (report != null) {
                        reportReBean = report;
                    }
                    // Checked after the 0001001 report, so when both exist the BK00001 report wins
                    // and becomes the report returned to the client.
                    if (reportBroker != null) {
                        reportReBean = reportBroker;
                    }
                }
            }
        } else {
            // A missing intention, null content, or content of 1 or below all mark the customer as
            // assigning.
            custDetails.setAssigning("yes");
        }
        // Built from the intention found before any report replacement.
        List<SfDdReBean> ddList = getSfDdReBeans(intention);
        if (!StringUtils.isBlank(reportReBean.getProjectCode())) {
            ProjectBean project = getProject(reportReBean.getProjectCode());
            if (project != null) {
                reportReBean.setProjectName(project.getProjectName());
            }
        }
        reportReBean.setMerberPhone(merberBean.getMerberPhone());
        // The follow flag is checked against the current user's collection, not against the
        // report's owner.
        reportReBean.setIsFocus(isFocusCollReport(reportReBean.getMemberCode()));
        custDetails.setIntentionTList(ddList);
        // The member name shown comes from the final report, which may be the replacement, and
        // overrides the name held on the member record.
        merberBean.setMemberName(reportReBean.getMemberName());
        custDetails.setMmMerber(merberBean);
        custDetails.setReport(reportReBean);
        custDetails.setIntention(intention);
        int countVisiting = countVisiting(reportReBean.getMemberCode(), reportReBean.getProjectCode());
        custDetails.setCountVisiting(countVisiting);
        // Visit records are fetched for the member and project with the other filters unset. The
        // first row's creation time is taken as the last reception time, so the value depends on
        // the row order VisitingCon returns.
        SupQueryResult<VisitingReBean> visitingBeanSupQueryResult = new VisitingCon(htmlIBaseService).getVisitingReBeanSupQueryResult(request, null, reportReBean.getMemberCode(), reportReBean.getProjectCode(), null, null, false);
        if (visitingBeanSupQueryResult != null && visitingBeanSupQueryResult.getRows().size() > 0) {
            custDetails.setLastReceptionTime(DateUtils.parseDateTime(visitingBeanSupQueryResult.getRows().get(0).getGmtCreate()));
        }

        // Phone info uses the caller's project code from the endpoint plus the original report's
        // member and tenant, not those of any replacement report.
        custDetails.setInfo(getInfoMap(memberCode, projectCode, tenantCode));
        // Reads the cognitive channel from the final report.
        getCognitiveChannelTag(custDetails, reportReBean);
        return new HtmlJsonReBean(custDetails);
    }

    /**
     * Sets the customer's cognitive-channel label by matching the report's numeric channel against
     * the codes of dictionary table EstReport, column cognitiveChannel, in ascending order. For
     * example, channel 3 takes the value of the first entry whose code parses to 3. An empty
     * dictionary, a null channel, or a channel of 0 or less leaves the label unset.
     */
    void getCognitiveChannelTag(CustomerDetails customerDetails, ReportReBean reportReBean) {
        List<com.talvibex.laser.html.facade.est.bean.SfDdReBean> ddBeans = ddCacheRepository.queryDdList("EstReport", "cognitiveChannel", null, "up");
        if (ddBeans == null || ddBeans.size() <= 0) {
            return;
        }
        if (reportReBean.getCognitiveChannel() != null) {
            int cognitiveChannel = reportReBean.getCognitiveChannel();
            if (cognitiveChannel > 0) {
                for (com.talvibex.laser.html.facade.est.bean.SfDdReBean dd : ddBeans) {
                    if (cognitiveChannel == Integer.valueOf(dd.getDdCode())) {
                        customerDetails.setCognitiveChannelTag(dd.getDdValue());
                        break;
                    }
                }
            }
        }
    }


    /**
     * Wraps the bound-phone lookup in a fresh map, so the caller always gets a non-null map, which
     * is empty when no phones are found.
     */
    private Map<String, Object> getInfoMap(String memberCode, String projectCode, String tenantCode) {
        Map<String, Object> infoMap = new HashMap<>();
        //查询绑定的手机号列表
        Map<String, Object> reportRelationPhonesMap = getReportRelationPhone(memberCode, projectCode, tenantCode);
        if (reportRelationPhonesMap != null) {
            infoMap.putAll(reportRelationPhonesMap);
        }
        return infoMap;
    }

    /**
     * Returns the intention dictionary, limited to entries remarked member and in ascending order,
     * with the entry whose code equals the intention content flagged by ddCodeInx 1; for example,
     * content 2 flags the entry coded 2. With no intention nothing is flagged. The flag is set on
     * the same bean objects the dictionary query returned.
     */
    private List<SfDdReBean> getSfDdReBeans(IntentionBean intention) {
        List<SfDdReBean> sfDdReBeanList = DdCacheCon.queryDdList("EstIntention", "intentionContent", "member", "up", htmlIBaseService);
        List<SfDdReBean> ddList = new ArrayList<>();
        Iterator<SfDdReBean> i = sfDdReBeanList.iterator();
        if (intention != null) {
            while (i.hasNext()) {
                SfDdReBean sfd = i.next();
                if (sfd.getDdCode().equals(intention.getIntentionContent())) {
                    sfd.setDdCodeInx(1);
                }
            }
        }
        ddList.addAll(sfDdReBeanList);
        return ddList;
    }

    /**
     * 查询到访记录统计条数
     *
     * @param merberCode
     * @return
     */
    private int countVisiting(String merberCode, String projectCode) {
        // Counts visits for the member, sending the project code as opCode.
        PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.countVisiting");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberCode", merberCode);
        parmMap.put("opCode", projectCode);
        pmap.putParamToJson("map", parmMap);
        Integer countVisiting = (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
        return countVisiting;
    }

    /**
     * 通过一个参数查询报备信息
     *
     * @param columnName
     * @param value
     * @param projectCode
     * @return
     */
    private ReportReBean getReportByCode(String columnName, Object value, String projectCode,String roleCode ,Integer dataState, String tenantCode) {
        // Builds a report query keyed by a column name the caller chooses. projectCode, roleCode
        // and tenantCode are always sent, even when null, while dataState is sent only when given.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportByCode");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put(columnName, value);
        if (dataState != null) {
            parmMap.put("dataState", dataState);
        }
        parmMap.put("projectCode", projectCode);
        parmMap.put("roleCode", roleCode);
        parmMap.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", parmMap);
        return (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
    }

    /**
     * 通过一个参数查询项目信息
     *
     * @param projectCode
     * @return
     */
    private ProjectBean getProject(String projectCode) {
        // A blank project code skips the remote call and yields null.
        if (StringUtils.isBlank(projectCode)) {
            return null;
        }
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getProjectByCode");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("projectCode", projectCode);
        pmap.putParamToJson("map", parmMap);
        ProjectBean project = (ProjectBean) htmlIBaseService.senReObject(pmap, ProjectBean.class);
        return project;
    }

    /**
     * 保存主状态
     */
    private void saveState(String reportCode, String projectCode, String content, String tenantCode) {
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(), tenantCode, htmlIBaseService);
    }

    /**
     * 保存主状态+状态码
     */
    private void saveState(String reportCode, String projectCode, String content, String tenantCode, Integer dataState) {
        // Records the state through StateCon as the current session user, with that user's code
        // and real name.
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(), tenantCode, dataState, htmlIBaseService);
    }

    /**
     * 客户信息
     * 是否关注
     *
     * @param memberCode
     * @return 客户是否关注 0 没有
     * 1 有
     */
    public int isFocusCollReport(String memberCode) {
        // Looks for a collection record pairing the member with the current user's code, sent as
        // opBillno; any record means followed (1), none means 0.
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("bs.coll.getCollByCode");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberCode", memberCode);
        parmMap.put("opBillno", userSession.getUserCode());
        pmap.putParamToJson("map", parmMap);
        BsCollBean coll = (BsCollBean) htmlIBaseService.senReObject(pmap, BsCollBean.class);
        return coll != null ? 1 : 0;
    }

    /**
     * 通过code查询意向信息
     *
     * @param merberCode
     * @return
     */
    private IntentionBean getIntention(String merberCode, String projectCode) {
        // A blank member code returns null without a remote call. The result is an IntentionReBean
        // returned as its IntentionBean type.
        if (!StringUtils.isBlank(merberCode)) {
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getIntentionByCode");
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("memberCode", merberCode);
            parmMap.put("projectCode", projectCode);
            pmap.putParamToJson("map", parmMap);
            return (IntentionReBean) htmlIBaseService.senReObject(pmap, IntentionReBean.class);
        }
        return null;
    }


    /**
     * Gathers every phone tied to the member: first the phones of reserve-unit member rows for the
     * project and tenant, then the extension's main and two extra phones when non-blank.
     * Duplicates are kept and the order follows that sequence; for example, one reserve-unit row
     * plus a main phone gives a two-item list. Returns null when no phone is found, otherwise a
     * map holding the list under phones.
     */
    Map<String, Object> getReportRelationPhone(String memberCode, String projectCode, String tenantCode) {
        Map<String, Object> memberPhones = new HashMap<>();
        List<String> phones = new ArrayList<>(); //客户所有的手机号
        //查询客户绑定的手机号
        SupQueryResult<EstReserveUnitMemberBean> supQueryResult = reserveUnitMemberRepository.getReserveUnitMemberByCode(
                memberCode, 1, projectCode, tenantCode);

        if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
            for (EstReserveUnitMemberBean reserveUnitMember : supQueryResult.getRows()) {
                // Reserve-unit phones are added without a blank check, unlike the extension phones
                // below.
                phones.add(reserveUnitMember.getMemberPhone());
            }
        }

        //查询客户的手机号
        MmMberextend mmMberextend = mmUserRepository.getMberextendByCode(memberCode, tenantCode);
        if (mmMberextend != null) {
            if (StringUtils.isNotBlank(mmMberextend.getMbextendPhone())) {
                phones.add(mmMberextend.getMbextendPhone());
            }
            if (StringUtils.isNotBlank(mmMberextend.getMbextendPhone1())) {
                phones.add(mmMberextend.getMbextendPhone1());
            }
            if (StringUtils.isNotBlank(mmMberextend.getMbextendPhone2())) {
                phones.add(mmMberextend.getMbextendPhone2());
            }
        }

        if (phones.size() > 0) {
            memberPhones.put("phones", phones);
        } else {
            return null;
        }
        return memberPhones;
    }

    /**
     * 查询已删除客户的详情
     *
     * @param reportCode
     * @return
     */
    @RequestMapping(value = "get/invalid/details.json")
    @ResponseBody
    public HtmlJsonReBean getDeleteCustomerDetails(HttpServletRequest request, @RequestParam String reportCode) {
        // Same lookup and assembly as get, but with no bizType handling and no state recording.
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        UserSession userSession = getUserSession(request);
        ReportCon reportCon = new ReportCon();
        reportCon.htmlIBaseService = htmlIBaseService;
        ReportReBean reportReBean = reportCon.getReportByCode("reportCode", reportCode, null, null, userSession.getTenantCode());
        if (reportReBean == null) {
            return new HtmlJsonReBean("error", "未报备");
        }
        // The restricted roles 0001001 and 0001003 may open only their own reports whose dataState
        // is neither 1 nor 2. For example, their own report in state 3 passes, while state 1, or
        // another user's report, is refused.
        if ((userSession.getRoleCode().equals("0001001") || userSession.getRoleCode().equals("0001003")) && !(reportReBean.getUserCode().equals(userSession.getUserCode()) && (!reportReBean.getDataState().equals(1) && !reportReBean.getDataState().equals(2)))) {
            return new HtmlJsonReBean("error", "客户不存在");
        }
        return getDetailsAssembly(request, projectCode, userSession, reportReBean);
    }

}
