/*
 * Serves the broker's customer-report screens: the report form, the broker's own report list with
 * details and paging JSON, and a search page. Each view name is built from getFtlTempPath plus a
 * template name. The form collects candidate projects from a projectCode parameter and, when blank
 * is my_c, from the tenant's partner-project relations. It also adds a two-level tree of intention
 * options built by queryHouseIntention and optionally marked by getHouseIntention. The list and
 * search endpoints take userCode from the session and fix dataState to 1 before querying reports,
 * so a broker only sees their own reports.
 */
package com.talvibex.laser.html.estbroker.report.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.bean.EstState;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.EstIntentionRepository;
import com.talvibex.laser.html.facade.est.repository.EstStateRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/estbroker/report")
@Layout(frameName = "h5application")
public class RecReport extends SpringmvcController {

    /**
     * Injected request used only by the one-argument getReportMemberPhone; handler methods use
     * their own request parameter, which shadows this field.
     */
    @Autowired
    private HttpServletRequest request;
    @Autowired
    private DdCacheRepository ddCacheRepository;
    @Autowired
    private PtProjectRepository ptProjectRepository;
    @Autowired
    private ReportRepository reportRepository;
    @Autowired
    private MmMerberRepository mmMerberRepository;
    @Autowired
    private EstIntentionRepository estIntentionRepository;
    @Autowired
    private EstStateRepository estStateRepository;
    @Autowired
    private PtProjectRelationRepository ptProjectRelationRepository;
    // 报备地址
    @RequestMapping(value = "page")
    public String requestRecReport(HttpServletRequest request, ModelMap modelMap) {

        // 获取项目编号
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        List<ProjectReBean> projects = new ArrayList<ProjectReBean>();
        // The whole parameter map is passed to the lookup, and the project is added only when a
        // projectCode parameter exists and the lookup returns a bean.
        if (paramMap.containsKey("projectCode")) {
            ProjectReBean projectReBean = ptProjectRepository.getProjectByCode(paramMap);
            if (projectReBean != null) {
                projects.add(projectReBean);
            }
        }// 获取意向楼盘
        // biz_type estbroker makes queryHouseIntention append the intention-level options,
        // pre-marked as selected.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("biz_type", "estbroker");
        // 获取合作项目
        if (paramMap.containsKey("blank") && String.valueOf(paramMap.get("blank")).equals("my_c")) {
            // areaCode is null here, so the partner projects are filtered only by the tenant's
            // configured default area, if one exists.
            List<ProjectReBean> projectRelation = queryProjectRelation(request, null);
            if (ListUtil.isNotEmpty(projectRelation)) {

                projects.addAll(projectRelation);

            }

        }

        modelMap.put("projects", projects);
        // Both codes are null, so getHouseIntention returns the option tree without marking any
        // member's choices.
        modelMap.put("houseIntentions", getHouseIntention(param, null, null));
        return getFtlTempPath(request) + "report_rec";
    }

    /**
     * 查询合作项目
     *
     * @param request
     * @param areaCode
     * @return
     */
    public List<ProjectReBean> queryProjectRelation(HttpServletRequest request, String areaCode) {

        // Requires a logged-in session; the tenant code drives both the cache lookup and the
        // relation query.
        UserSession user = this.getUserSession(request);
        String tenantCode = user.getTenantCode();

        // 获取该租户下经纪人默认城市编号 项目配置
        String brokerDefaultAreaCode =
                SupDisUtil.getDisCache().getMap("DdFalgSetting-key",
                        tenantCode + "-" + "estbroker" + "-" + "brokerDefaultAreaCode");
        // 如果有配置则用配置的城市编号
        if (!StringUtils.isEmpty(brokerDefaultAreaCode)) {
            // A configured default overrides the caller's areaCode. For tenant T1 the entry is
            // read from map DdFalgSetting-key under key T1-estbroker-brokerDefaultAreaCode.
            areaCode = brokerDefaultAreaCode;
        }

        // 根据城市编号、租户编号获取合作项目
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("areaCode", areaCode);
        // Only relations with dataState 0 are requested.
        param.put("dataState", 0);
        SupQueryResult<PtProjectRelationReDomain> queryProjectRelationResult =
                ptProjectRelationRepository.queryProjectRelationPage(param, true, false);
        // Returns null rather than an empty list when nothing is found; requestRecReport guards
        // the result with ListUtil.isNotEmpty before adding it.
        if (queryProjectRelationResult != null &&
                ListUtil.isNotEmpty(queryProjectRelationResult.getList())) {
            List<PtProjectRelationReDomain> projectRelations = queryProjectRelationResult.getList();
            List<ProjectReBean> list = new ArrayList<ProjectReBean>();
            ProjectReBean projectReBean = null;

            String projectName = "";
            String projectCode = "";
            // Each relation becomes a lightweight project: relation name as projectName, relation
            // bill number as projectCode, relation tenant as tenantCode.
            for (PtProjectRelationReDomain projectRelation : projectRelations) {
                projectReBean = new ProjectReBean();
                projectName = projectRelation.getRelationName();
                projectCode = projectRelation.getRelationBillno();
                projectReBean.setProjectName(projectName);
                projectReBean.setProjectCode(projectCode);
                projectReBean.setTenantCode(projectRelation.getRelationTenantCode());
                list.add(projectReBean);
            }

            return list;
        }

        return null;
    }

    /*
     *登录后我的报备
     */
    @RequestMapping(value = "my/list")
    public String queryReportScreeningPage(HttpServletRequest request, ModelMap modelMap) {
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        // The first page sorts with rptDateSort 2; the loading.json paging endpoint does not set
        // this value.
        paramMap.put("rptDateSort", 2);
        UserSession userSession = this.getUserSession(request);
        // Put after copying the request parameters, so the session's userCode overrides any
        // userCode sent by the client.
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("dataState", 1);
        SupQueryResult<EstReport> supQueryResult = reportRepository.queryReportScreeningPage(paramMap);
        // Model attributes are set only when rows exist, so the template must handle reportList
        // and pageTools being absent.
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            modelMap.put("reportList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }

        return getFtlTempPath(request) + "my_custormer";
    }

    @RequestMapping(value = "/details")
    public String getCustormerDetails(HttpServletRequest request, ModelMap modelMap) {
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());

        paramMap.containsKey("reportCode");
        // The report is looked up by its reportCode field using the request's reportCode value.
        EstReport estReport = reportRepository.getReportByCode("reportCode", paramMap.get("reportCode"), null, 1);
        // When the report is missing or belongs to another user, the details template is rendered
        // without a report in the model.
        if (estReport == null || !this.getUserSession(request).getUserCode().equals(estReport.getUserCode())) {
            return getFtlTempPath(request) + "my_custormer_details";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("projectCode", estReport.getProjectCode());
        param.put("tenantCode", estReport.getTenantCode());
        ProjectReBean projectReBean = ptProjectRepository.getProjectByCode(param);
        if (projectReBean != null) {
            estReport.setProjectName(projectReBean.getProjectName());
        }
        // The same map is reused, so the state query filters on projectCode, tenantCode,
        // memberCode and stateType 2 together.
        param.put("memberCode", estReport.getMemberCode());
        param.put("stateType", 2);
        SupQueryResult<EstState> supQueryResult = estStateRepository.listQueryPage(param);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
            modelMap.put("stateList", supQueryResult.getList());
        }
        modelMap.put("report", estReport);
        return getFtlTempPath(request) + "my_custormer_details";
    }

    /*
     *登录后我的报备分页
     */
    @ResponseBody
    @RequestMapping(value = "my/list/loading.json")
    public Object queryReportScreeningLoading(HttpServletRequest request, ModelMap modelMap) {
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        UserSession userSession = this.getUserSession(request);
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("dataState", 1);
        SupQueryResult<EstReport> supQueryResult = reportRepository.queryReportScreeningPage(paramMap);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            modelMap.put("reportList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }

        // Wraps the query result for the JSON response even when the result is null.
        return new HtmlJsonReBean(supQueryResult);
    }


    /*
     * 搜索页
     */
    @RequestMapping(value = "search/page")
    public String searchReport(HttpServletRequest request, ModelMap modelMap) {
        HtmlUtil.tranMap(request.getParameterMap());

        return getFtlTempPath(request) + "search";
    }

    /*
    * 查询列表
    * */
    @RequestMapping(value = "search/list")
    public String searchReportScreeningList(HttpServletRequest request, ModelMap modelMap) {
        // Same filters as the list page, but without rptDateSort, and the results render into the
        // search template.
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        UserSession userSession = this.getUserSession(request);
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("dataState", 1);
        SupQueryResult<EstReport> supQueryResult = reportRepository.queryReportScreeningPage(paramMap);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            modelMap.put("reportList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "search";
    }


    // 查询报备的单子，获取报备用户的手机号码
    public void getReportMemberPhone(SupQueryResult<EstReport> supQueryResult) {
        // Precondition: supQueryResult is non-null; the tenant code comes from the injected
        // request field.
        getReportMemberPhone(supQueryResult.getRows(), this.getTenantCode(this.request));
    }

    public void getReportMemberPhone(List<EstReport> reBeanList, String tenantCode) {
        // Null or empty input returns early without calling the member repository.
        if (reBeanList == null || reBeanList.size() == 0) {
            return;
        }

        // Codes are collected in report order; duplicates are not removed.
        List<String> merberCodes = new ArrayList<String>();
        for (EstReport reportR : reBeanList) {
            merberCodes.add(reportR.getMemberCode());
        }

        //查获客户是否存在
        List<MmMerber> merberList = mmMerberRepository.forGetMemberListByCodes(merberCodes, tenantCode);

        // Nested match of every report against every member. If several members share a code, the
        // last match sets the phone. Reports with no matching member keep their existing phone.
        if (merberList != null && merberList.size() > 0) {
            for (EstReport reportR : reBeanList) {
                for (MmMerber merber : merberList) {
                    if (merber == null) {
                        continue;
                    }
                    // Assumes each non-null member has a non-null member code.
                    if (merber.getMerberCode().equals(reportR.getMemberCode())) {
                        reportR.setMemberPhone(merber.getMerberPhone());
                    }
                }
            }
        }
    }

    /**
     * 意向楼盘获取
     *
     * @param requestMap
     * @param mbextendCode
     * @param memberCode
     * @return
     */

    public List<SfDdReBean> getHouseIntention(Map<String, Object> requestMap, String mbextendCode, String memberCode) {

        // Builds the unmarked option tree first; marking below only changes its child items in
        // place.
        List<SfDdReBean> ddReBeanList = queryHouseIntention(requestMap);

        Iterator<SfDdReBean> ddIter = ddReBeanList.iterator();
        // With neither code given, the tree is returned as queryHouseIntention built it.
        if (StringUtils.isBlank(mbextendCode) && StringUtils.isBlank(memberCode)) {
        } else {

            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode");

            Object objDd = null;

            // mbextendCode takes precedence over memberCode. The chosen key is written into the
            // caller's requestMap, which is then sent as JSON under map to the
            // mm.merber.getMberextendByCode service.
            if (!StringUtils.isBlank(mbextendCode)) {
                requestMap.put("mbextendCode", mbextendCode);
            } else if (!StringUtils.isBlank(memberCode)) {
                requestMap.put("merberCode", memberCode);
            }

            pmap.putParamToJson("map", requestMap);

            MmMberextendBean mberextendBean = (MmMberextendBean) htmlIBaseService.senReObject(pmap, MmMberextendBean.class);

            if (mberextendBean != null && !StringUtils.isBlank(mberextendBean.getMbextendOrder())) {
                // mbextendOrder is a comma-separated list of selected option codes, for example
                // A,C marks child options A and C with ddCodeInx 1. Entries are not trimmed, so A,
                // C would not match C.
                String[] array = mberextendBean.getMbextendOrder().split(",");
                for (; ddIter.hasNext(); ) {
                    SfDdReBean dd = ddIter.next();
                    // Only child options are scanned; top-level options are never marked here.
                    // Every top-level item has its list set by queryHouseIntention.
                    for (Iterator<SfDdReBean> iter = dd.getList().iterator(); iter.hasNext(); ) {
                        objDd = iter.next();
                        SfDdReBean sfdd = (SfDdReBean) objDd;
                        // 已选中的意向项标记出来
                        for (String orderCode : array) {
                            if (sfdd.getDdCode().equals(orderCode)) {
                                sfdd.setDdCodeInx(1);
                            }
                        }
                    }

                }

                return ddReBeanList;
            }
        }

        return ddReBeanList;
    }

    /**
     * Builds a two-level option tree. It fetches the MmMberextend.mbextendOrder options from the
     * sf.serviceflow.queryDdList service and, for estbroker, appends the cached mbextendIntLevel
     * options. An option with a non-blank remark becomes a child of the option whose ddCode equals
     * that remark.
     */
    public List<SfDdReBean> queryHouseIntention(Map<String, Object> requestMap) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", "MmMberextend");
        pmap.putParam("ddColumn", "mbextendOrder");

        List<SfDdReBean> sfDds = (List<SfDdReBean>) JsonUtil.buildNormalBinder().getJsonToList(
                htmlIBaseService.sendMesReJson(pmap), SfDdReBean.class);

        if ("estbroker".equals(requestMap.get("biz_type"))) {

            List<SfDdReBean> sfDdReBeanList = ddCacheRepository.queryDdList(
                    "MmMberextend", "mbextendIntLevel", null, "up"
            );

            // Intention-level options are all pre-marked as selected.
            for (SfDdReBean sfDd : sfDdReBeanList) {
                sfDd.setDdCodeInx(1);
            }

            sfDds.addAll(sfDdReBeanList);
        }

        Map<SfDdReBean, List<SfDdReBean>> listMap = new LinkedHashMap<SfDdReBean, List<SfDdReBean>>();
        List<SfDdReBean> list = new ArrayList<SfDdReBean>();
        SfDdReBean sfd;
        // 带备注的项是子项，备注为父项编码
        List<SfDdReBean> sfDdSubset = new ArrayList<SfDdReBean>();
        // First pass: options with a non-blank remark are moved out of sfDds into sfDdSubset,
        // leaving only top-level options in sfDds.
        for (java.util.Iterator<SfDdReBean> sfDdIter = sfDds.iterator(); sfDdIter
                .hasNext(); ) {
            sfd = sfDdIter.next();
            if (StringUtils.isBlank(sfd.getDdRemark())) {
            } else {
                sfDdSubset.add(sfd);
                sfDdIter.remove();
            }

        }
        SfDdReBean dd;
        // Second pass: each top-level option gets the children whose remark equals its code. A
        // child whose remark matches no top-level code is dropped. A child matching several
        // top-level options with the same code is attached to each of them.
        for (java.util.Iterator<SfDdReBean> sfDdIter = sfDds.iterator(); sfDdIter
                .hasNext(); ) {
            sfd = sfDdIter.next();
            List<SfDdReBean> fors = new ArrayList<SfDdReBean>();

            for (java.util.Iterator<SfDdReBean> ddTer = sfDdSubset
                    .iterator(); ddTer.hasNext(); ) {
                dd = ddTer.next();
                if (sfd.getDdCode().equals(dd.getDdRemark()))
                    fors.add(dd);
            }

            // Children are sorted by ddOrder ascending, so two children of parent P with orders 2
            // and 1 end up as [1, 2]; ddOrder must be non-null.
            Collections.sort(fors,new Comparator<SfDdReBean>(){
                @Override
                public int compare(SfDdReBean b1, SfDdReBean b2) {
                    return b1.getDdOrder().compareTo(b2.getDdOrder());
                }
            });

            listMap.put(sfd, fors);

            sfd.setList(fors);
            list.add(sfd);
        }

        // Top-level options keep the order the service returned, with intention-level options
        // after them.
        return list;
    }

    @Override
    protected String getContext() {
        return "report";
    }

}
