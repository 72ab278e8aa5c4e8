/*
 * Exposes integration endpoints that each take a JSON request string and answer with an
 * HtmlJsonReBean built by ChargeUtils. The read endpoints parse the body into a map and pass it
 * through makeDefPage first, because that step adds the tenant code, the row window and the
 * modified-time filter. They then run a platform query through getQueryResutl and convert each row
 * into a Res* domain, copying the source total and page tools. The write endpoints create or
 * update project records and attach goods to a stored project through internalInvoke. Static
 * lookup tables, filled once and afterwards only read, translate company codes, trade types and
 * customer states.
 */
package com.talvibex.laser.service.yankon.pms.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.pms.domain.AppProGoodsDomain;
import com.talvibex.laser.service.yankon.pms.domain.AppProjectDomain;
import com.talvibex.laser.service.yankon.pms.domain.GoodsListDomain;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.yankon.pms.domain.RebMemjob;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.yankon.pms.domain.ResGoodsDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResGoodsPriceDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResGoodsStanCostDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResInOrderInfoDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResProSendgoodsDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResSendGoodsPriceDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResUserInfoDomain;
import com.talvibex.laser.service.yankon.pms.domain.ResUserTaskDomain;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractInnerDt;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.yankon.pms.service.PmsTiming;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.salesplan.domain.SpSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 接口实现类
 */
public class PmsTimingImpl extends BaseServiceImpl implements PmsTiming {
    /**
     * Prefix put in front of log keys in this class so entries can be traced to it, for example
     * "yankonSap.PmsTimingImpl.resGoods.param".
     */
    private String SYS_CODE = "yankonSap.PmsTimingImpl";
    /**
     * Static, so it is shared by all instances; it is filled in the static block and only read
     * afterwards. appProject uses it to map an incoming company code to the code written onto the
     * contract goods. "1070" becomes "1000" and "1901" becomes "1900", the other four map to
     * themselves, and an unmapped code yields null.
     */
    private static Map<String, String> companyCodeMap = new HashMap<>(5);
    /**
     * Maps the incoming trade type to an order type: "2001" to "Z501", "2002" to "Z401", "2003" to
     * "Z400". appProject and putProject reject any trade type that has no entry here, so a new
     * trade type needs a new entry.
     */
    private static Map<String, String> sapOrderMap = new HashMap<>(4);
    /**
     * Translates the stored customer state into the state returned by resUserInfo: 0 stays 0 and 1
     * becomes -1. Any other state, or null, maps to null in the response.
     */
    private static Map<Integer, Integer> sapUserinfoBtate = new HashMap<>(2);
    YankonOcContractService yankonOcContractService;

    static {
        //公司编码转换
        companyCodeMap.put("1070", "1000");
        companyCodeMap.put("1600", "1600");
        companyCodeMap.put("1700", "1700");
        companyCodeMap.put("2600", "2600");
        companyCodeMap.put("2700", "2700");
        companyCodeMap.put("1901", "1900");
        //交易类型编码转换
        sapOrderMap.put("2001", "Z501");
        sapOrderMap.put("2002", "Z401");
        sapOrderMap.put("2003", "Z400");
        //sap客户状态转换
        sapUserinfoBtate.put(0, 0);
        sapUserinfoBtate.put(1, -1);
    }

    public YankonOcContractService getYankonOcContractService() {
        return yankonOcContractService;
    }

    public void setYankonOcContractService(YankonOcContractService yankonOcContractService) {
        this.yankonOcContractService = yankonOcContractService;
    }

    /**
     * 资源商品查询
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resGoods(String data) throws Exception {
        // Returns a page of resource goods. The channel departments and tenant companies are
        // loaded once per call and handed to getReGoods, so converting a row needs no further
        // queries. The page total and page tools come from the source query, so paging matches the
        // request.
        logger.info(SYS_CODE + ".resGoods.param", data);
        Map jsonToMap = null;
        // Same parsing pattern in every read endpoint: a blank body becomes an empty map, so
        // makeDefPage still adds tenant and paging defaults and the query returns the first 100
        // rows unfiltered.
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        // makeDefPage returns a response only when startDate is malformed, and that error is
        // passed back without querying. Otherwise it has already added tenantCode, page, rows,
        // startRow and endRow to the map.
        if (defPageRe != null) {
            return defPageRe;
        }
        // getResourceGoodsPage also sets blobFlg, but only when it defaults goodsClass, so this
        // line is what sets it for callers that send their own goodsClass.
        jsonToMap.put("blobFlg", true);

        QueryResult<RsResourceGoodsReDomain> resourceGoodsPage = getResourceGoodsPage(jsonToMap);
        if (resourceGoodsPage != null && !ListUtil.isEmpty(resourceGoodsPage.getList())) {
            Map<String, Object> map = new HashMap<>();
            // Departments with parent code "-1" and userinfoSort "1" form the channel list.
            // getReGoods matches a goods channel name against their names to find the channel
            // short code.
            map.put("departPcode", "-1");
            map.put("userinfoSort", "1");
            List<OrgDepart> list = queryOrgDepartInfo(map).getList();       //渠道
            Map<String,Object> mapOrgInfo = new HashMap<>();
            mapOrgInfo.put("tenantCode","568457092274532359");
            // The tenant's companies and their user codes let getReGoods swap in a company's
            // organisation code for dealer goods. userinfoCodes is built once here rather than
            // once per row.
            List<OrgCompany> orgCompanies = queryOrgCompanyInfo(mapOrgInfo).getList();
            List<String> userinfoCodes = new ArrayList<>();                 //用户信息
            for (int i = 0; i < orgCompanies.size(); i++) {
                userinfoCodes.add(orgCompanies.get(i).getUserinfoCode());
            }

            //转化商品信息
            List<ResGoodsDomain> collect = resourceGoodsPage.getList().stream().map(p -> {
                return getReGoods(p, list, orgCompanies,userinfoCodes);
            }).collect(Collectors.toList());

            // A new result is built because the element type changes. List and rows hold the same
            // converted list, and total and pageTools are copied so the caller sees the source
            // query's paging.
            QueryResult<ResGoodsDomain> resourceGoodsPageRes = new QueryResult();
            resourceGoodsPageRes.setList(collect);
            resourceGoodsPageRes.setRows(collect);
            resourceGoodsPageRes.setTotal(resourceGoodsPage.getTotal());
            resourceGoodsPageRes.setPageTools(resourceGoodsPage.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resourceGoodsPageRes);
        }

        // A null or empty query result still answers success, with null data.
        return ChargeUtils.makeSuccessHtmlJson(null);
    }

    /**
     * 商品价格接口
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resGoodsPrice(String data) throws Exception {
        // Returns a page of member prices from the date-filtered price query and converts each row
        // with getResGoodsPrice. That method splits the stored channel name into organisation and
        // channel codes and looks up their names in the department and company lists loaded once
        // here.
        logger.info(SYS_CODE + ".resGoodsPrice.param", data);
        String orgCode = null;
        String channnelCode = null;
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }
        // The caller's channelCodeStr is copied into channelName as the filter value, because
        // price rows keep the combined organisation and channel code in their channel name (see
        // getResGoodsPrice). The channelCodeStr key also stays in the map and goes into the query.
        if(jsonToMap.get("channelCodeStr") != null){
            logger.info("channelCodeStr.input is error", jsonToMap.get("channelCodeStr").toString());
            String channelCodeStr = (String) jsonToMap.get("channelCodeStr");
            jsonToMap.put("channelName",channelCodeStr);
        }

        QueryResult<MpMpriceDomain> resourceGoodsPricePage = getResourceGoodsPircePage(jsonToMap);
        if (resourceGoodsPricePage != null && !ListUtil.isEmpty(resourceGoodsPricePage.getList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("departPcode", "-1");
            map.put("userinfoSort", "1");
            List<OrgDepart> list = queryOrgDepartInfo(map).getList();       //渠道
            Map<String,Object> mapOrgInfo = new HashMap<String,Object>();
            mapOrgInfo.put("tenantCode","568457092274532359");
            List<OrgCompany> orgCompanies = queryOrgCompanyInfo(mapOrgInfo).getList();       //组织

            //转化商品价格信息
            List<ResGoodsPriceDomain> collect = resourceGoodsPricePage.getList().stream().map(p -> {
                return getResGoodsPrice(p, list,orgCompanies);
            }).collect(Collectors.toList());


            QueryResult<ResGoodsPriceDomain> resourceGoodsPricePageRes = new QueryResult();
            resourceGoodsPricePageRes.setList(collect);
            resourceGoodsPricePageRes.setRows(collect);
            resourceGoodsPricePageRes.setTotal(resourceGoodsPricePage.getTotal());
            resourceGoodsPricePageRes.setPageTools(resourceGoodsPricePage.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resourceGoodsPricePageRes);
        }

        return ChargeUtils.makeSuccessHtmlJson(null);
    }

    /**
     * 客户信息
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resUserInfo(String data) throws Exception {
        // Returns a page of customers limited to the tenant's channel departments. Each customer
        // is enriched with its "busiMemCode" qualification before getUserInfo converts it.
        logger.info(SYS_CODE + ".resUserInfo.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }


        //组织所属渠道
        Map<String, Object> mapx = new HashMap<>();
        mapx.put("departPcode", "-1");
        mapx.put("userinfoSort", "1");
        mapx.put("tenantCode","568457092274532359");
        // Channel filter made of the short codes of all channel departments, duplicates removed
        // and joined by commas: ["10","20","10"] becomes "10,20". It replaces any
        // userinfoChannelcode the caller sent, and it is an empty string when no department comes
        // back.
        jsonToMap.put("userinfoChannelcode", queryOrgDepartInfo(mapx).getList().stream().map(OrgDepart::getDepartShortcode).distinct().collect(Collectors.joining(",")));
        QueryResult<UmUserinfoDomain> userInfoPage = getUserInfoPage(jsonToMap);
        if (userInfoPage != null && !ListUtil.isEmpty(userInfoPage.getList())) {
            // Makes one extra qualification query per customer, so a page of 100 customers makes
            // 100 such queries. Only the first matching qualification is used; its two values
            // become the dealer name and code in getUserInfo.
            for (UmUserinfoDomain umUserinfoDomain : userInfoPage.getList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("userinfoCode",umUserinfoDomain.getUserinfoCode());
                map.put("userinfoQuaKey","busiMemCode");
                QueryResult<UmUserinfoQua> userInfoQuaPage = getUserInfoQuaPage(map);
                if(ListUtil.isNotEmpty(userInfoQuaPage.getList())){
                    UmUserinfoQua userinfoQua = userInfoQuaPage.getList().get(0);
                    umUserinfoDomain.setUserinfoQuaVaule(userinfoQua.getUserinfoQuaVaule());
                    umUserinfoDomain.setUserinfoQuaVaule1(userinfoQua.getUserinfoQuaVaule1());
                }
            }
            List<ResUserInfoDomain> collect = userInfoPage.getList().stream().map(u -> {
                return getUserInfo(u);
            }).collect(Collectors.toList());
            QueryResult<ResUserInfoDomain> userInfoPageRes = new QueryResult();
            userInfoPageRes.setList(collect);
            userInfoPageRes.setRows(collect);
            userInfoPageRes.setTotal(userInfoPage.getTotal());
            userInfoPageRes.setPageTools(userInfoPage.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(userInfoPageRes);
        }
        return ChargeUtils.makeSuccessHtmlJson(null);
    }


    /**
     * 客户任务信息
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resUserTask(String data) throws Exception {
        // Returns a page of member jobs. Before getRebMemJobD converts them, each job is filled
        // with its four quarterly targets and one yearly target.
        logger.info(SYS_CODE + ".resUserTask.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }
        QueryResult<RebMemjob> rebMemjobPage = getRebMemJob(jsonToMap);
        if (rebMemjobPage != null && !ListUtil.isEmpty(rebMemjobPage.getList())) {
            for (RebMemjob rebMemjob : rebMemjobPage.getList()) {
                // Makes five queries per member, one per branch. Indices 0 to 3 ask for the
                // quarterly lists (memjobDatetype "2", names "1季度任务" to "4季度任务") and index 4 asks
                // for the annual list (memjobDatetype "3", "年度任务"). A target is set from the first
                // row only when the query total is non-zero; otherwise the field keeps whatever
                // the job already held.
                for (int i = 0; i < 5; i++) {
                    if (i == 0) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("memberCode",rebMemjob.getMemberCode());
                        map.put("memjobDatetype","2");
                        map.put("memjobListName","1季度任务");
                        QueryResult<RebMemjobList> rebMemjobListPage= getRebMemJobList(map);
                        if(rebMemjobListPage.getTotal() != 0){
                            rebMemjob.setTaskQ1(rebMemjobListPage.getList().get(0).getMemjobListNum());
                        }
                    }else if (i == 1){
                        Map<String,Object> map = new HashMap<>();
                        map.put("memberCode",rebMemjob.getMemberCode());
                        map.put("memjobDatetype","2");
                        map.put("memjobListName","2季度任务");
                        QueryResult<RebMemjobList> rebMemjobListPage= getRebMemJobList(map);

                        if(rebMemjobListPage.getTotal() != 0){
                            rebMemjob.setTaskQ2(rebMemjobListPage.getList().get(0).getMemjobListNum());
                        }
                    }else if (i == 2){
                        Map<String,Object> map = new HashMap<>();
                        map.put("memberCode",rebMemjob.getMemberCode());
                        map.put("memjobDatetype","2");
                        map.put("memjobListName","3季度任务");
                        QueryResult<RebMemjobList> rebMemjobListPage= getRebMemJobList(map);
                        if(rebMemjobListPage.getTotal() != 0){
                            rebMemjob.setTaskQ3(rebMemjobListPage.getList().get(0).getMemjobListNum());
                        }
                    }else if (i == 3){
                        Map<String,Object> map = new HashMap<>();
                        map.put("memberCode",rebMemjob.getMemberCode());
                        map.put("memjobDatetype","2");
                        map.put("memjobListName","4季度任务");
                        QueryResult<RebMemjobList> rebMemjobListPage= getRebMemJobList(map);
                        if(rebMemjobListPage.getTotal() != 0){
                            rebMemjob.setTaskQ4(rebMemjobListPage.getList().get(0).getMemjobListNum());
                        }
                    }else if (i == 4){
                        Map<String,Object> map = new HashMap<>();
                        map.put("memberCode",rebMemjob.getMemberCode());
                        map.put("memjobDatetype","3");
                        map.put("memjobListName","年度任务");
                        QueryResult<RebMemjobList> rebMemjobListPage= getRebMemJobList(map);
                        if(rebMemjobListPage.getTotal() != 0){
                            rebMemjob.setTaskYear(rebMemjobListPage.getList().get(0).getMemjobListNum());
                        }
                    }
                }

            }

            List<ResUserTaskDomain> collect = rebMemjobPage.getList().stream().map(u -> {
                return getRebMemJobD(u);
            }).collect(Collectors.toList());
            QueryResult<ResUserTaskDomain> resUserTaskDomainQueryResult = new QueryResult();
            resUserTaskDomainQueryResult.setList(collect);
            resUserTaskDomainQueryResult.setRows(collect);
            resUserTaskDomainQueryResult.setTotal(rebMemjobPage.getTotal());
            resUserTaskDomainQueryResult.setPageTools(rebMemjobPage.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resUserTaskDomainQueryResult);
        }
        return ChargeUtils.makeSuccessHtmlJson(null);
    }

    /**
     * SP_SCONTRACT,项目信息接口
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean appProject(String data) throws Exception {
        // Creates a project record from the request. It refuses a blank code, name, organisation
        // or channel, translates the trade type, and reports existing data when a project with the
        // same code is already stored. After saving, it reads the project back and answers with a
        // JSON AppProjectDomain that carries a data state.
        logger.info(SYS_CODE + ".appProject.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        logger.info("json->",jsonToMap.toString());

        SpScontractDomain spScontractDomain = new SpScontractDomain();
        spScontractDomain.setTenantCode("568457092274532359");

        // These three values are cast straight to String, so they stay null when absent. The
        // values below are converted to text instead.
        spScontractDomain.setMemberName((String)jsonToMap.get("businessManager"));
        spScontractDomain.setScontractCode((String)jsonToMap.get("projectIsCode"));
        spScontractDomain.setScontractName((String)jsonToMap.get("projectName"));

        // StringConvertUtil.valueOf keeps a missing value blank, so the blank checks below catch
        // it.
        spScontractDomain.setCompanyCode(StringConvertUtil.valueOf(jsonToMap.get("orgCode")));
        spScontractDomain.setCompanyShortname(StringConvertUtil.valueOf(jsonToMap.get("orgName")));
        spScontractDomain.setMschannelCode(StringConvertUtil.valueOf(jsonToMap.get("channelCode")));
        spScontractDomain.setMschannelName(StringConvertUtil.valueOf(jsonToMap.get("channelName")));
        // convertCustCode zero-pads the customer code to ten digits, so "12345" becomes
        // "0000012345".
        spScontractDomain.setEmployeeCode(convertCustCode(jsonToMap.get("custCode")));
        // String.valueOf turns a missing custName or tradeType into the text "null". The name is
        // stored as that text, while a tradeType of "null" is caught below and replaced by the
        // default.
        spScontractDomain.setEmployeeName(String.valueOf(jsonToMap.get("custName")));
        spScontractDomain.setContractType(String.valueOf(jsonToMap.get("tradeType")));

        logger.info("spScontractDomain.toShow",spScontractDomain);
        // The checks run in a fixed order and the first failure returns an error carrying the
        // offending value. A request missing both code and name therefore reports only the code.
        if (StringUtils.isBlank(spScontractDomain.getScontractCode())) {
            logger.error(SYS_CODE + ".spScontractDomain.getScontractCode()", "getScontractCode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "项目IS号为空",spScontractDomain.getScontractCode());
        }
        if (StringUtils.isBlank(spScontractDomain.getScontractName())) {
            logger.error(SYS_CODE + ".spScontractDomain.getScontractName()", "getScontractName is null");
            return ChargeUtils.makeErrorHtmlJson("error", "项目名称为空",spScontractDomain.getScontractName());
        }
        if (StringUtils.isBlank(spScontractDomain.getCompanyCode())) {
            logger.error(SYS_CODE + ".spScontractDomain.getCompanyCode()", "getCompanyCode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "销售组织编码为空",spScontractDomain.getCompanyCode());
        }
        if (StringUtils.isBlank(spScontractDomain.getCompanyShortname())) {
            logger.error(SYS_CODE + ".spScontractDomain.getCompanyShortname()", "getCompanyShortname is null");
            return ChargeUtils.makeErrorHtmlJson("error", "销售组织名称为空",spScontractDomain.getCompanyShortname());
        }
        if (StringUtils.isBlank(spScontractDomain.getMschannelCode())) {
            logger.error(SYS_CODE + ".spScontractDomain.getMschannelCode()", "getMschannelCode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "渠道编码为空",spScontractDomain.getMschannelCode());
        }
        if (StringUtils.isBlank(spScontractDomain.getMschannelName())) {
            logger.error(SYS_CODE + ".spScontractDomain.getMschannelName()", "getMschannelName is null");
            return ChargeUtils.makeErrorHtmlJson("error", "渠道名称为空",spScontractDomain.getMschannelName());
        }
        // A missing trade type defaults to "2003", which sapOrderMap turns into "Z400". A type
        // with no map entry, such as "2004", returns the translation error before anything is
        // stored.
        if (StringUtils.isBlank(spScontractDomain.getContractType()) ||spScontractDomain.getContractType().equals("null")) {
            spScontractDomain.setContractType("2003");
        }
        if (StringUtils.isBlank(sapOrderMap.get(spScontractDomain.getContractType()))) {
            logger.error(SYS_CODE + ".spScontractDomain.getContractType()", "getContractType tran error");
            return ChargeUtils.makeErrorHtmlJson("error", "交易类型转换有误",spScontractDomain.getContractType());
        }

        // From here on contractType holds the translated order type, so the saved project carries
        // "Z501", "Z401" or "Z400" rather than the incoming code.
        spScontractDomain.setContractType(sapOrderMap.get(spScontractDomain.getContractType()));

        // The duplicate check searches by the raw project code from the request. A total of 1 or
        // more answers success with dataState "0" and saves nothing.
        Map tempMap = new HashMap();
        tempMap.put("scontractCode", jsonToMap.get("projectIsCode"));
        QueryResult<SpScontractDomain> checkspScontractDomain = queryAppQueryProject(tempMap);
        if (checkspScontractDomain.getTotal() >= 1) {
            return ChargeUtils.makeSuccessHtmlJson("{\"msg\":\"数据已存在\",\"dataState\":\"0\"}");

        }

        // The save call's return string is not inspected; whether the save worked is judged by
        // reading the project back below.
        saveAppProject(spScontractDomain);

        QueryResult<SpScontractDomain> sspScontractDomain = queryAppQueryProject(tempMap);
        // If the project cannot be found after saving, the caller gets success with null data
        // rather than an error.
        if (sspScontractDomain.getTotal() < 1) {

            return ChargeUtils.makeSuccessHtmlJson(null);
        }
        OcContractDomain ocContractDomain = new OcContractDomain();
        ocContractDomain.setContractType(spScontractDomain.getContractType());
        ocContractDomain.setContractRemark(spScontractDomain.getScontractName());


        OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
        goodsDomain.setGoodsProperty1(companyCodeMap.get(spScontractDomain.getCompanyCode()));
        goodsDomain.setGoodsSpec4(spScontractDomain.getMschannelCode());
        goodsDomain.setDataPicpath(spScontractDomain.getScontractCode());

        ocContractDomain.setContractBillcode("1234");

        ocContractDomain.setGoodsList(Arrays.asList(goodsDomain));

        int dataState = 0;
        //返回提示 ，业务处理标识
        String ZAUFNRStr =null;

        if(ZAUFNRStr != null){
            dataState = 1;
        }

        if(ZAUFNRStr == null){
            dataState = 2;
        }

        if(ZAUFNRStr == null){
            dataState = 3;
        }

        AppProjectDomain appProjectDomain =new AppProjectDomain();
        appProjectDomain.setProjectOcode(ZAUFNRStr);
        //返回提示 ，业务处理标识
        appProjectDomain.setDataState(dataState);
        return ChargeUtils.makeSuccessHtmlJson(JsonUtil.buildNonNullBinder().toJson(appProjectDomain));
    }

    /**
     * 客户员编码转换
     * @param custCode
     * @return
     */
    private static String convertCustCode(Object custCode) {
        // Pads a customer code to ten digits with leading zeros, so 42 becomes "0000000042".
        // Non-digit text such as "A12" makes Long.valueOf throw NumberFormatException, and a code
        // longer than ten digits keeps its full length. A blank value is returned unchanged.
        String custCodeStr = StringConvertUtil.valueOf(custCode);
        if (StringUtils.isNotBlank(custCodeStr)) {
            custCodeStr = String.format("%010d", Long.valueOf(custCodeStr));
        }
        return custCodeStr;
    }

    /**
     * SP_SCONTRACT,项目信息接口更新
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean putProject(String data) throws Exception {
        // Updates an existing project found by its project code. Only non-blank request fields
        // replace stored values, so omitted fields keep what was saved. An unknown project code
        // answers success with null data and writes nothing.
        logger.info(SYS_CODE + ".resUserTask.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }

        Map tempMap = new HashMap();
        // The cast requires projectIsCode, when present, to be a string value in the JSON.
        String projectIsCode = (String)jsonToMap.get("projectIsCode");
        logger.info("projectIsCode",projectIsCode);
        if (StringUtils.isBlank(projectIsCode)) {
            return ChargeUtils.makeErrorHtmlJson("error", "项目IS号为空", projectIsCode);
        }
        tempMap.put("scontractCode", projectIsCode);
        QueryResult<SpScontractDomain> sspScontractDomain = queryAppQueryProject(tempMap);
        if (sspScontractDomain.getTotal() < 1) {

            return ChargeUtils.makeSuccessHtmlJson(null);
        }

        SpScontractDomain spScontractDomain = new SpScontractDomain();
        // Copies the first stored project into a fresh domain, which is sent whole to the update
        // call. Fields absent from the request therefore go back with their stored values.
        BeanUtils.copyAllPropertys(spScontractDomain,sspScontractDomain.getList().get(0));

        if(StringUtils.isNotBlank((String)jsonToMap.get("projectName"))){
            spScontractDomain.setScontractName((String)jsonToMap.get("projectName"));
        }
        if(StringUtils.isNotBlank((String)jsonToMap.get("orgCode"))){
            spScontractDomain.setCompanyCode((String)jsonToMap.get("orgCode"));
        }

        if(StringUtils.isNotBlank((String)jsonToMap.get("orgName"))){
            spScontractDomain.setCompanyShortname((String)jsonToMap.get("orgName"));
        }

        if(StringUtils.isNotBlank((String)jsonToMap.get("channelCode"))){
            spScontractDomain.setMschannelCode((String)jsonToMap.get("channelCode"));
        }

        if(StringUtils.isNotBlank((String)jsonToMap.get("channelName"))){
            spScontractDomain.setMschannelName((String)jsonToMap.get("channelName"));
        }

        // Uses the same ten-digit padding as appProject, so a stored customer code keeps one
        // format however it was written.
        if(StringUtils.isNotBlank((String)jsonToMap.get("custCode"))){
            spScontractDomain.setEmployeeCode(convertCustCode(jsonToMap.get("custCode")));
        }

        if(StringUtils.isNotBlank((String)jsonToMap.get("custName"))){
            spScontractDomain.setEmployeeName((String)jsonToMap.get("custName"));
        }

        // The trade type is checked against sapOrderMap only when it is supplied. An unknown value
        // returns an error before any update, while an absent one keeps the stored order type.
        if(StringUtils.isNotBlank((String)jsonToMap.get("tradeType"))){
            if (StringUtils.isBlank(sapOrderMap.get((String) jsonToMap.get("tradeType")))) {
                logger.error(SYS_CODE + ".spScontractDomain.tradeType()", "tradeType tran error");
                return ChargeUtils.makeErrorHtmlJson("error", "交易类型转换有误",(String)jsonToMap.get("tradeType"));
            }
            spScontractDomain.setContractType(sapOrderMap.get((String)jsonToMap.get("tradeType")));
        }

        logger.info("spScontractDomain",spScontractDomain);

        updateAppProject(spScontractDomain);

        // An update answers with dataState 3 and uses the stored project's scontractScode as
        // projectOcode.
        int dataState = 3;

        AppProjectDomain appProjectDomain =new AppProjectDomain();
        appProjectDomain.setProjectOcode(spScontractDomain.getScontractScode());
        appProjectDomain.setDataState(dataState);
        return ChargeUtils.makeSuccessHtmlJson(JsonUtil.buildNonNullBinder().toJson(appProjectDomain));

    }

    /**
     * 项目商品信息接口
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean appProGoods(String data) throws Exception {
        // Adds goods to an existing project. It validates the body, resolves the customer through
        // getUserInfo, writes the customer's padded code and company name onto the project, builds
        // one goods row per requested item and saves them all in one batch call.
        logger.info(SYS_CODE + ".appProGoods.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error("yankonSap.data.param", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空",null);
        }

        AppProGoodsDomain proGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, AppProGoodsDomain.class);
        if(EmptyUtil.isEmpty(proGoodsDomain)){
            logger.error(SYS_CODE + ".appProGoods.paramTopMap", "jsonToMap is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数解析为空", null);
        }
        List<GoodsListDomain> goodsList = proGoodsDomain.getGoodsList();
        // A missing or empty goodsList is rejected before any lookup is made.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("yankonSap.goodsList", "goodsList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数goodsList解析为空",null);
        }

        Map userinfoMap = new HashMap();
        String custCode = convertCustCode(proGoodsDomain.getCustCode());
        userinfoMap.put("userinfoOcode", custCode);
        // The customer lookup uses the custCode as sent, together with organisation and channel.
        // Any miss returns an error that names the custCode.
        QueryResult<UmUserinfoDomain> userinfoDomainQueryResult =getUserInfo(proGoodsDomain.getOrgCode(),proGoodsDomain.getChannelCode(),proGoodsDomain.getCustCode());
        if (null == userinfoDomainQueryResult || ListUtil.isEmpty(userinfoDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".appReceAddress.getUserInfo.is.null", "查询用户信息为空,请检查orgCode、channelCode、custCode！custCode: " + proGoodsDomain.getCustCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", "custCode: " + proGoodsDomain.getCustCode());
        }

        //转换,查询是否存在
        if (StringUtils.isBlank(proGoodsDomain.getProjectIsCode())) {
            return ChargeUtils.makeErrorHtmlJson("error", "项目IS号为空", null);
        }
        Map tempMap = new HashMap();
        tempMap.put("scontractCode", proGoodsDomain.getProjectIsCode());
        QueryResult<SpScontractDomain> checkspScontractDomain = queryAppQueryProject(tempMap);
        if (checkspScontractDomain.getTotal() == 0) {
            return ChargeUtils.makeErrorHtmlJson(null, "操作成功", "项目IS号不存在");
        }

        // The project is updated before the goods are built. If goods assembly then fails, the
        // project already holds the new customer while no goods are saved.
        SpScontractDomain message = checkspScontractDomain.getList().get(0);
        message.setEmployeeCode(custCode);
        message.setEmployeeName(userinfoDomainQueryResult.getList().get(0).getUserinfoCompname());

        logger.info("spScontractDomain",message);
        updateAppProject(message);

        List<SpScontractGoodsDomain> spScontractGoodsDomainList = new ArrayList<>();
        //组装数据
        String msg = assSpScontractGoods(spScontractGoodsDomainList, proGoodsDomain, goodsList);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yankonSap.appProGoods.assSpScontractGoods", "error");
            return ChargeUtils.makeErrorHtmlJson("error", msg, null);
        }

        Map map = new HashMap();
        // The whole list goes to the batch save as one JSON string. Its return value is not
        // checked, so the response is "success" whenever assembly succeeded.
        map.put("spScontractGoodsDomainList", JsonUtil.buildNonNullBinder().toJson(spScontractGoodsDomainList));
        internalInvoke("sp.scontract.saveScontractGoodsBatch", map);

        return ChargeUtils.makeSuccessHtmlJson("success");
    }
    /**
     * Returns the customer page for a customer code within an organisation and channel. It returns
     * null when the code is blank or nothing matches, so callers need only a null-or-empty check.
     * The tenant is set here because this path does not go through makeDefPage.
     */
    public QueryResult<UmUserinfoDomain> getUserInfo(String orgCode, String channelCode, String userinfoOcode) {
        if (StringUtils.isBlank(userinfoOcode)) {
            logger.error(SYS_CODE + ".getUserInfo.param", userinfoOcode);
            return null;
        }
        //查询用户数据
        Map<String, Object> userQueryMap = new HashMap();
        userQueryMap.put("userinfoOcode", userinfoOcode);
        userQueryMap.put("departCode", orgCode);
        userQueryMap.put("userinfoChannelcode", channelCode);
        userQueryMap.put("tenantCode","568457092274532359");
        Map<String,Object> userMap = new HashMap<>();
        userMap.put("map",JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".getUserInfo.queryMap", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        return userReuslt;
    }


    /**
     * 入库订单信息
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resInOrderInfo(String data) throws Exception {
        // Pages inner contract detail rows and maps each one to ResInOrderInfoDomain field by
        // field through getResInOrderInfo.
        logger.info(SYS_CODE + ".resInOrderInfo.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }
        QueryResult<SpScontractInnerDt> spScontractInnerDtQueryResult = queryResInOrderInfo(jsonToMap);
        if (spScontractInnerDtQueryResult != null && !ListUtil.isEmpty(spScontractInnerDtQueryResult.getList())) {
            List<ResInOrderInfoDomain> collect = spScontractInnerDtQueryResult.getList().stream().map(p -> {
                return getResInOrderInfo(p);
            }).collect(Collectors.toList());
            QueryResult<ResInOrderInfoDomain> resInOrderInfo = new QueryResult();
            resInOrderInfo.setList(collect);
            resInOrderInfo.setRows(collect);
            resInOrderInfo.setTotal(spScontractInnerDtQueryResult.getTotal());
            resInOrderInfo.setPageTools(spScontractInnerDtQueryResult.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resInOrderInfo);
        }
        return ChargeUtils.makeSuccessHtmlJson(null);
    }

    private ResInOrderInfoDomain getResInOrderInfo(SpScontractInnerDt spScontractInnerDt) {
        ResInOrderInfoDomain resInOrderInfoDomain = new ResInOrderInfoDomain();
        resInOrderInfoDomain.setScontractScode(spScontractInnerDt.getScontractScode());
        resInOrderInfoDomain.setScontractInnerdtRemark(spScontractInnerDt.getScontractInnerdtRemark());
        resInOrderInfoDomain.setCompanyOcode(spScontractInnerDt.getCompanyOcode());
        // String.valueOf turns a null year into the text "null" rather than null.
        resInOrderInfoDomain.setFaccountYear(String.valueOf(spScontractInnerDt.getFaccountYear()));
        resInOrderInfoDomain.setKaccountPeriod(spScontractInnerDt.getKaccountPeriod());
        resInOrderInfoDomain.setPaccountDate(spScontractInnerDt.getPaccountDate());
        resInOrderInfoDomain.setFaccountSubject(spScontractInnerDt.getFaccountSubject());
        resInOrderInfoDomain.setFaccountSubjecttxt(spScontractInnerDt.getFaccountSubjecttxt());
        resInOrderInfoDomain.setFaccountMoney(spScontractInnerDt.getFaccountMoney());
        resInOrderInfoDomain.setFaccountInout(spScontractInnerDt.getFaccountInout());
        resInOrderInfoDomain.setFaccountCurrency(spScontractInnerDt.getFaccountCurrency());
        resInOrderInfoDomain.setGoodsNo(spScontractInnerDt.getGoodsNo());
        resInOrderInfoDomain.setFactoryOcode(spScontractInnerDt.getFactoryOcode());
        resInOrderInfoDomain.setGoodsNum(spScontractInnerDt.getGoodsNum());
        resInOrderInfoDomain.setGoodsUnit(spScontractInnerDt.getGoodsUnit());
        resInOrderInfoDomain.setProjectOcode(spScontractInnerDt.getProjectOcode());
        return resInOrderInfoDomain;
    }

    /**
     * 项目发货信息接口
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean resProSendgoods(String data) throws Exception {
        // Pages project shipment goods and converts them with convertSendgoodsToRes. An empty page
        // logs an error but still answers success with null data.
        logger.info(SYS_CODE + ".resProSendgoods.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }

        QueryResult<SpSendgoodsGoodsDomain> spSendgoodsPage = getSpSendgoodsPage(jsonToMap);
        if (ListUtil.isEmpty(spSendgoodsPage.getList())) {
            logger.error(SYS_CODE + ".resProSendgoods.spSendgoodsPage.getList", "spSendgoodsPage is null");
            return ChargeUtils.makeSuccessHtmlJson(null);
        }

        //转换
        List<SpSendgoodsGoodsDomain> sendgoodsGoodsDomainList = spSendgoodsPage.getList();
        List<ResProSendgoodsDomain> resProSendgoodsDomainlist = convertSendgoodsToRes(sendgoodsGoodsDomainList);
        QueryResult<ResProSendgoodsDomain> resProSendgoods = new QueryResult();
        resProSendgoods.setList(resProSendgoodsDomainlist);
        resProSendgoods.setRows(resProSendgoodsDomainlist);
        resProSendgoods.setTotal(spSendgoodsPage.getTotal());
        resProSendgoods.setPageTools(spSendgoodsPage.getPageTools());
        return ChargeUtils.makeSuccessHtmlJson(resProSendgoods);
    }
    @Override
    public HtmlJsonReBean resGoodsStanCost(String data) throws Exception {
        // Pages goods purchase prices and maps them to standard-cost rows. The query map is logged
        // as JSON after defaults are applied, so the log shows the tenant, row window and
        // gmtModifiedQstart actually sent.
        logger.info(SYS_CODE + ".resGoodsStanCost.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }
        logger.info(SYS_CODE + ".resGoodsStanCost.jsonToMap", JsonUtil.buildNonNullBinder().toJson(jsonToMap));
        QueryResult<RsGoodsPrice> rsGoodsPriceQueryResult = queryRsGoodsPrice(jsonToMap);
        if (rsGoodsPriceQueryResult != null && !ListUtil.isEmpty(rsGoodsPriceQueryResult.getList())) {
            List<ResGoodsStanCostDomain> collect = rsGoodsPriceQueryResult.getList().stream().map(p -> {
                return getResGoodsStanCost(p);
            }).collect(Collectors.toList());
            QueryResult<ResGoodsStanCostDomain> resGoodsStanCostDomainQueryResult = new QueryResult();
            resGoodsStanCostDomainQueryResult.setList(collect);
            resGoodsStanCostDomainQueryResult.setRows(collect);
            resGoodsStanCostDomainQueryResult.setTotal(rsGoodsPriceQueryResult.getTotal());
            resGoodsStanCostDomainQueryResult.setPageTools(rsGoodsPriceQueryResult.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resGoodsStanCostDomainQueryResult);
        }
        return ChargeUtils.makeSuccessHtmlJson(null);
    }


    @Override
    public HtmlJsonReBean resSendGoodsPrice(String data) throws Exception {
        // Pages shipped goods lines and maps each one to a send-goods price row through
        // getResSendGoodsPrice.
        logger.info(SYS_CODE + ".resSendGoodsPrice.param", data);
        Map jsonToMap = null;
        if (StringUtils.isBlank(data)) {
            jsonToMap = new HashMap();
        } else {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }
        //默认属性设置
        HtmlJsonReBean defPageRe = makeDefPage(jsonToMap);
        if (defPageRe != null) {
            return defPageRe;
        }
        QueryResult<SgSendgoodsGoods> sgSendgoodsGoodsQuery = sgSendgoodsGoodsQueryResult(jsonToMap);
        if (sgSendgoodsGoodsQuery != null && !ListUtil.isEmpty(sgSendgoodsGoodsQuery.getList())) {
            List<ResSendGoodsPriceDomain> collect = sgSendgoodsGoodsQuery.getList().stream().map(p -> {
                return getResSendGoodsPrice(p);
            }).collect(Collectors.toList());
            QueryResult<ResSendGoodsPriceDomain> resSendGoodsPriceDomainQueryResult = new QueryResult();
            resSendGoodsPriceDomainQueryResult.setList(collect);
            resSendGoodsPriceDomainQueryResult.setRows(collect);
            resSendGoodsPriceDomainQueryResult.setTotal(sgSendgoodsGoodsQuery.getTotal());
            resSendGoodsPriceDomainQueryResult.setPageTools(sgSendgoodsGoodsQuery.getPageTools());
            return ChargeUtils.makeSuccessHtmlJson(resSendGoodsPriceDomainQueryResult);
        }
        return ChargeUtils.makeSuccessHtmlJson(null);
    }


    private static ResSendGoodsPriceDomain getResSendGoodsPrice(SgSendgoodsGoods p) {
        ResSendGoodsPriceDomain resSendGoodsPriceDomain = new ResSendGoodsPriceDomain();
        resSendGoodsPriceDomain.setProjectOcode(p.getGoodsContract());
        resSendGoodsPriceDomain.setGoodsNo(p.getGoodsNo());
        resSendGoodsPriceDomain.setGoodsName(p.getGoodsName());
        // goodsSpec4 supplies the date returned as paccountDate. convertSendgoodsToRes reads the
        // same field as the send date.
        resSendGoodsPriceDomain.setPaccountDate(p.getGoodsSpec4());
        resSendGoodsPriceDomain.setGoodsMoney(p.getContractGoodsMoney());
        resSendGoodsPriceDomain.setGoodsNum(p.getGoodsCamount());
        return resSendGoodsPriceDomain;
    }

    private static ResGoodsStanCostDomain getResGoodsStanCost(RsGoodsPrice rsGoodsPrice) {
        ResGoodsStanCostDomain resGoodsStanCostDomain = new ResGoodsStanCostDomain();
        resGoodsStanCostDomain.setGoodsNo(rsGoodsPrice.getGoodsNo());
        resGoodsStanCostDomain.setFactoryOcode(rsGoodsPrice.getMemberCode());
        resGoodsStanCostDomain.setBuyType(rsGoodsPrice.getPricesetPtype());
        // String.valueOf turns a null price into the text "null". The factory code comes from
        // memberCode and the goods count from pricesetRate.
        resGoodsStanCostDomain.setPriceCost(String.valueOf(rsGoodsPrice.getPricesetNprice()));
        resGoodsStanCostDomain.setPriceUnit(String.valueOf(rsGoodsPrice.getPricesetNprice1()));
        resGoodsStanCostDomain.setGoodsRemark(rsGoodsPrice.getMemo());
        resGoodsStanCostDomain.setGoodsNum(rsGoodsPrice.getPricesetRate());
        return resGoodsStanCostDomain;
    }


    /**
     * 组装项目商品数据
     * @param spScontractGoodsDomainList
     * @param proGoodsDomain
     * @param goodsList
     * @throws Exception
     */
    private String assSpScontractGoods(List<SpScontractGoodsDomain> spScontractGoodsDomainList, AppProGoodsDomain proGoodsDomain, List<GoodsListDomain> goodsList) throws Exception {
        // One template domain carries the header fields shared by all items: project, brand,
        // organisation, channel, customer, and the price dates in goodsSpec and goodsSpec5. The
        // loop overwrites its per-item fields each round. Returns null when every item was built;
        // otherwise it returns the first error from copyResourceToGoods, and the items built
        // before it stay in the list.
        SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
        spScontractGoodsDomain.setTenantCode("568457092274532359");
        spScontractGoodsDomain.setScontractCode(proGoodsDomain.getProjectIsCode());                   //项目IS号
        spScontractGoodsDomain.setGinfoCode(proGoodsDomain.getBusiCode());                            //品牌
        spScontractGoodsDomain.setMemberCcode(proGoodsDomain.getOrgCode());                           //销售组织
        spScontractGoodsDomain.setMemberCname(proGoodsDomain.getOrgName());                           //销售组织名称
        spScontractGoodsDomain.setMschannelCode(proGoodsDomain.getChannelCode());                     //渠道
        spScontractGoodsDomain.setMschannelName(proGoodsDomain.getChannelName());                     //渠道名称
        spScontractGoodsDomain.setMemberCode(proGoodsDomain.getCustCode());                           //客户
        spScontractGoodsDomain.setGoodsSpec(proGoodsDomain.getPriceSdate());
        spScontractGoodsDomain.setGoodsSpec5(proGoodsDomain.getPriceEdate());

        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListDomain goodsListDomain = goodsList.get(i);
            String goodsNo = goodsListDomain.getGoodsNo();
            if (StringUtils.isNotBlank(goodsNo)) {
                // Goods numbers are padded to 18 digits, so "123" becomes "000000000000000123". A
                // non-numeric goods number throws NumberFormatException. A blank one stays blank,
                // which makes copyResourceToGoods return its parameter error.
                goodsNo = String.format("%018d", Long.valueOf(goodsNo));
            }
            spScontractGoodsDomain.setGoodsNo(goodsNo);                                                             // 商品编号
            spScontractGoodsDomain.setGoodsName(goodsListDomain.getGoodsName());                                    // 商品名称
            // intValue drops any fraction of the quantity, so 2.7 becomes 2. A null quantity
            // throws NullPointerException.
            spScontractGoodsDomain.setGoodsNum(java.math.BigDecimal.valueOf(goodsListDomain.getGoodsNum().intValue()));  // 商品数量
            spScontractGoodsDomain.setPricesetNprice(goodsListDomain.getGoodsPrice());                              // 商品单价
            spScontractGoodsDomain.setContractGoodsAppraise(goodsListDomain.getIfRebate());
            SpScontractGoodsDomain spScontractGoodsDomainCopy = new SpScontractGoodsDomain();
            // The resource lookup writes into this copy, not the template, so resource properties
            // cannot carry over into the next item.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainCopy, spScontractGoodsDomain);
            String msg = copyResourceToGoods(spScontractGoodsDomainCopy);

            if (StringUtils.isNotBlank(msg)) {
                return msg;
            }

            // The order of copies sets precedence. The resource-enriched copy goes first, then
            // goodsSupplynum is set to the requested quantity, then the template's non-null fields
            // go on top. Request values such as goodsName and pricesetNprice therefore win over
            // those from the resource goods.
            SpScontractGoodsDomain spScontractGoodsDomainNew = new SpScontractGoodsDomain();
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew, spScontractGoodsDomainCopy);
            spScontractGoodsDomainNew.setGoodsSupplynum(spScontractGoodsDomain.getGoodsNum());
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew, spScontractGoodsDomain);
            spScontractGoodsDomainList.add(spScontractGoodsDomainNew);

        }
        return null;
    }

    /**
     * 查询商品信息，存在，则覆盖拷贝，不存在则返回提示信息
     * @param spScontractGoodsDomain
     */
    private String copyResourceToGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws Exception {
        // Looks up the resource goods matching goods number, tenant, channel name and organisation
        // name, and copies its data onto the given domain. Returns null on success. When the query
        // is empty it returns a message naming organisation, channel and goods; when any of the
        // four keys is blank it returns a parameter error containing the query.
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("goodsNo", spScontractGoodsDomain.getGoodsNo());
            put("tenantCode", spScontractGoodsDomain.getTenantCode());
            put("channelName", spScontractGoodsDomain.getMschannelName());
            put("memberMname", spScontractGoodsDomain.getMemberCname());
            put("children", "true");
            put("blobFlg", true);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // 拷贝操作
        if (!StringUtils.isBlank(spScontractGoodsDomain.getGoodsNo()) &&
                !StringUtils.isBlank(spScontractGoodsDomain.getTenantCode()) &&
                !StringUtils.isBlank(spScontractGoodsDomain.getMschannelName()) &&
                !StringUtils.isBlank(spScontractGoodsDomain.getMemberCname())) {
            QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);

            if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
                RsResourceGoodsReDomain rsResourceGoodsReDomain = queryResutl.getList().get(0);
                // sku
                BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain, rsResourceGoodsReDomain.getSkuList().get(0));
                // 商品信息
                BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain, rsResourceGoodsReDomain);
                return null;
            }
            logger.error(SYS_CODE + ".appProGoods.copyResourceToGoods", JsonUtil.buildNormalBinder().toJson(sendMap));
            return spScontractGoodsDomain.getMemberCname() + "-" + spScontractGoodsDomain.getMschannelName() + "渠道商品" + spScontractGoodsDomain.getGoodsNo() + "不存在";
        }
        return "必要参数错误：" + JsonUtil.buildNormalBinder().toJson(queryMap);
    }

    /**
     * 项目发货商品赋值，非对象拷贝
     * @param sendgoodsGoodsDomainList
     * @return
     */
    private static List<ResProSendgoodsDomain> convertSendgoodsToRes(List<SpSendgoodsGoodsDomain> sendgoodsGoodsDomainList) {
        // Builds one response row per shipment goods, in input order. The result is never null;
        // empty input gives an empty list.
        List<ResProSendgoodsDomain> resProSendgoodsDomainlist = new ArrayList<>();
        for (int i = 0; i < sendgoodsGoodsDomainList.size(); i++) {
            ResProSendgoodsDomain resProSendgoodsDomain = new ResProSendgoodsDomain();
            SpSendgoodsGoodsDomain spSendgoodsGoodsDomain = sendgoodsGoodsDomainList.get(i);
            resProSendgoodsDomain.setProjectOCode(spSendgoodsGoodsDomain.getGoodsContract());
            resProSendgoodsDomain.setContractScode(spSendgoodsGoodsDomain.getContractNbbillcode());
            resProSendgoodsDomain.setSendGoodsDate(spSendgoodsGoodsDomain.getGoodsSpec4());
            resProSendgoodsDomain.setCustCode(spSendgoodsGoodsDomain.getMemberBcode());
            resProSendgoodsDomain.setOrgCode(spSendgoodsGoodsDomain.getMemberCcode());
            resProSendgoodsDomain.setGoodsNo(spSendgoodsGoodsDomain.getGoodsNo());
            resProSendgoodsDomain.setSendGoodsNum(spSendgoodsGoodsDomain.getSendgoodsGoodsCamount());
            resProSendgoodsDomainlist.add(resProSendgoodsDomain);
        }
        return resProSendgoodsDomainlist;
    }


    /**
     * 商品价格信息转换
     * @param goodsPriceReDomain
     * @return
     */
    private static ResGoodsPriceDomain getResGoodsPrice(MpMpriceDomain goodsPriceReDomain, List<OrgDepart> list,List<OrgCompany> orgCompanies) {
        // Copies all non-null properties first and then sets the mapped fields explicitly. A copy
        // failure is only printed, and the explicit fields are still set.
        ResGoodsPriceDomain resGoodsPriceDomain = new ResGoodsPriceDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(resGoodsPriceDomain, goodsPriceReDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resGoodsPriceDomain.setGoodsNo(goodsPriceReDomain.getMpriceOpcode());                      //商品编号

        //发送为渠道code，需转化为对应的组织编码、名称、渠道名称
        String substringZeroToFour = goodsPriceReDomain.getChannelName().substring(0,4);
        String substringFiveToLast = goodsPriceReDomain.getChannelName().substring(5);

        resGoodsPriceDomain.setOrgCode(substringZeroToFour);
        // Names come from the preloaded lists. With no match, orgName or channelName is left null
        // instead of failing.
        resGoodsPriceDomain.setOrgName(orgCompanies.stream().filter(orgCompany -> orgCompany.getCompanyOcode().equals(substringZeroToFour)).findFirst().map(OrgCompany::getCompanyName).orElse(null));
        resGoodsPriceDomain.setChannelCode(substringFiveToLast);

        String value  = list.stream()
                .filter(orgDepart -> orgDepart.getDepartShortcode().equals(substringFiveToLast))
                .map(OrgDepart::getDepartName).
                findFirst().orElse(null);
        resGoodsPriceDomain.setChannelName(value);                  //组织所属渠道
        // memberMcode must be numeric text. Otherwise Integer.valueOf throws, and the exception
        // fails the whole page.
        resGoodsPriceDomain.setCustType(Integer.valueOf(goodsPriceReDomain.getMemberMcode()));                   //客户类型
        resGoodsPriceDomain.setPrice1(goodsPriceReDomain.getMpricePrice());                         //价格1
        resGoodsPriceDomain.setPrice2(goodsPriceReDomain.getMpriceMprice());                        //价格2
        resGoodsPriceDomain.setPrice3(goodsPriceReDomain.getMpricePricedef());                      //价格3
        resGoodsPriceDomain.setPrice4(goodsPriceReDomain.getMpriceMpricedef());                     //价格4
        resGoodsPriceDomain.setStartTime(goodsPriceReDomain.getMpriceSydate());
        resGoodsPriceDomain.setEndTime(goodsPriceReDomain.getMpriceEydate());
        return resGoodsPriceDomain;
    }


    /**
     * goods对象赋值
     *
     * @param goodsReDomain
     * @return
     */
    private static ResGoodsDomain getReGoods(RsResourceGoodsReDomain goodsReDomain, List<OrgDepart> list,List<OrgCompany> orgCompanies,List<String> userinfoCodes) {
        // Converts one resource goods row. Non-null properties are copied first, then the response
        // fields are set explicitly, so the explicit mappings win.
        ResGoodsDomain resGoodsDomain = new ResGoodsDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(resGoodsDomain, goodsReDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resGoodsDomain.setGoodsNo(goodsReDomain.getGoodsNo());                          //商品编号
        if(!goodsReDomain.getGoodsRemark().isEmpty()){
            resGoodsDomain.setGoodsName(goodsReDomain.getGoodsName());                                     //商品名称
        }else{
            resGoodsDomain.setGoodsName(goodsReDomain.getGoodsRemark());
        }
        //物料所属经销商存在且为B2B-DEA时，组织取经销商对应的公司编码，否则取商品的组织
        if(userinfoCodes.contains(goodsReDomain.getMemberMcode()) && goodsReDomain.getGoodsClass().equals("B2B-DEA")){
            String companyOcode = orgCompanies.stream().filter(orgCompany -> orgCompany.getUserinfoCode().equals(goodsReDomain.getMemberMcode())).findFirst().map(OrgCompany::getCompanyOcode).orElse(null);
            resGoodsDomain.setOrgCode(companyOcode);
        }else{
            resGoodsDomain.setOrgCode(goodsReDomain.getGoodsProperty1());  //销售组织
        }
        resGoodsDomain.setOrgName(goodsReDomain.getMemberMname());                      //销售组织名称
        // The channel code is found by matching the goods' channel name to a department name; with
        // no match it is null.
        String value = list.stream().
                filter(orgDepart -> orgDepart.
                        getDepartName().
                        equals(goodsReDomain.getChannelName()))
                .map(OrgDepart::getDepartShortcode).findFirst().orElse(null);
        resGoodsDomain.setChannelCode(value);
        resGoodsDomain.setChannelName(goodsReDomain.getChannelName());                  //渠道名称
        resGoodsDomain.setGoodsSaleType(goodsReDomain.getGoodsProperty5());
        resGoodsDomain.setGoodsRemark(goodsReDomain.getGoodsRemark());                  //商品详情
        resGoodsDomain.setGoodsPic(goodsReDomain.getDataPic());                         //详情图
        resGoodsDomain.setGoodsVariant(goodsReDomain.getPartsnameName());               //品牌型号
        resGoodsDomain.setBidType(null);
        resGoodsDomain.setFactoryCode(goodsReDomain.getGoodsProperty2());               //厂家id
        resGoodsDomain.setClassTreeName(goodsReDomain.getClasstreeName());              //产品分类
        resGoodsDomain.setWareHouseCode(goodsReDomain.getWarehouseCode());              //供货仓库号
        resGoodsDomain.setWareHouseName(goodsReDomain.getWarehouseName());
        resGoodsDomain.setGoodsStanDate(goodsReDomain.getGoodsProperty4());             //标准有效期
        // Standard cost is allprice divided by pricesetPro, keeping allprice's scale with rounding
        // mode 4 (half up), so 100.00 over "3" gives "33.33". It is computed only when pricesetPro
        // is non-blank and allprice is non-null; otherwise it stays null. pricesetPro must be
        // whole-number text, and "0" throws ArithmeticException.
        String sCost = null;
        BigDecimal allprice = goodsReDomain.getPricesetAllprice();
        BigDecimal pricesetPro = BigDecimal.valueOf(1);
        if (StringUtils.isNotBlank(goodsReDomain.getPricesetPro()) && null != goodsReDomain.getPricesetAllprice()) {
            pricesetPro = BigDecimal.valueOf(Long.parseLong(goodsReDomain.getPricesetPro()));
            sCost = allprice.divide(pricesetPro,4).toString();
        }
        resGoodsDomain.setGoodsStanCost(sCost);                                           //标准成本
        resGoodsDomain.setGoodsState(goodsReDomain.getDataOpbillstate());                 //商品状态
        resGoodsDomain.setGoodsNature(goodsReDomain.getGoodsWebremark());                 //商品性质
        resGoodsDomain.setGoodsUnit(goodsReDomain.getPartsnameNumunit());                 //单位
        return resGoodsDomain;
    }


    /**
     * user赋值
     *
     * @param umUserinfoDomain
     * @return
     */
    private static ResUserInfoDomain getUserInfo(UmUserinfoDomain umUserinfoDomain) {
        // Maps a customer to its response row. The dealer code and name come from the
        // qualification values that resUserInfo set. A customer without that qualification returns
        // whatever those two fields already held after the property copy.
        ResUserInfoDomain resUserInfoDomain = new ResUserInfoDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(resUserInfoDomain, umUserinfoDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resUserInfoDomain.setCustCode(umUserinfoDomain.getUserinfoOcode());                          //用户id
        resUserInfoDomain.setCustName(umUserinfoDomain.getUserinfoCompname());                       //用户名称
        // The state goes through sapUserinfoBtate, so 1 is returned as -1 and any unmapped state
        // as null.
        resUserInfoDomain.setCustState(sapUserinfoBtate.get(umUserinfoDomain.getUserinfoBtate()));                         //客户状态
        resUserInfoDomain.setOrgCode(umUserinfoDomain.getDepartCode());                              //销售组织
        resUserInfoDomain.setOrgName(umUserinfoDomain.getDepartName());                              //组织名称
        resUserInfoDomain.setChannelCode(umUserinfoDomain.getUserinfoChannelcode());                 //渠道
        resUserInfoDomain.setChannelName(umUserinfoDomain.getUserinfoChannelname());                 //渠道名称
        resUserInfoDomain.setSubChannelCode(umUserinfoDomain.getUserinfoDischannelcode());           //客户渠道
        resUserInfoDomain.setSubChannelName(umUserinfoDomain.getUserinfoDischannelname());           //客户渠道名称
        resUserInfoDomain.setAreaName(umUserinfoDomain.getAreaName());                               //区域名称
        resUserInfoDomain.setProvName(umUserinfoDomain.getProvinceName());                           //省级名称
        resUserInfoDomain.setBusiMemCode(umUserinfoDomain.getUserinfoQuaVaule1());                   //经销商编号
        resUserInfoDomain.setBusiMemName(umUserinfoDomain.getUserinfoQuaVaule());                    //经销商名称
        resUserInfoDomain.setCustType(umUserinfoDomain.getUserinfoScope());                          //客户类型
        resUserInfoDomain.setComAddress(umUserinfoDomain.getCompanyAddress());                       //公司地址
        String userinfoCon = umUserinfoDomain.getUserinfoCon();                                      //联系人，为空时取userinfoCorp
        // The contact falls back to userinfoCorp when userinfoCon is blank, so the contact is null
        // only when both are blank or null.
        if (StringUtils.isBlank(userinfoCon)) {
            userinfoCon = umUserinfoDomain.getUserinfoCorp();
        }
        resUserInfoDomain.setConPerson(userinfoCon);
        resUserInfoDomain.setConPhone(umUserinfoDomain.getUserinfoConPhone());                       //联系人电话
        resUserInfoDomain.setUserCode(umUserinfoDomain.getUserinfoPhone());                          //登陆账号
        return resUserInfoDomain;
    }

    private static ResUserTaskDomain getRebMemJobD(RebMemjob rebMemjob) {
        // The year is taken from memjobName. The five targets are the values resUserTask filled
        // in; they are null where no list was found.
        ResUserTaskDomain resUserTaskDomain= new ResUserTaskDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(resUserTaskDomain, rebMemjob);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resUserTaskDomain.setUserCode(rebMemjob.getUserCode());
        resUserTaskDomain.setYear(rebMemjob.getMemjobName());
        resUserTaskDomain.setTaskQ1(rebMemjob.getTaskQ1());
        resUserTaskDomain.setTaskQ2(rebMemjob.getTaskQ2());
        resUserTaskDomain.setTaskQ3(rebMemjob.getTaskQ3());
        resUserTaskDomain.setTaskQ4(rebMemjob.getTaskQ4());
        resUserTaskDomain.setTaskYear(rebMemjob.getTaskYear());
        return resUserTaskDomain;
    }


    /**
     * 默认属性设置：时间条件转换、租户及分页参数
     *
     * @return
     */
    protected HtmlJsonReBean makeDefPage(Map<String, Object> param) throws Exception {
        // Prepares the query map used by every read endpoint: it checks and converts startDate,
        // forces the tenant code and sets a row window. It changes the map in place and returns
        // null on success; a non-null result is the error response to send back.
        if (null == param) {
            param = new HashMap<String, Object>();
        }

        String startDate = StringConvertUtil.valueOf(param.get("startDate"));
        //转换时间格式
        if (StringUtils.isNotBlank(startDate)) {
            // The accepted form is a four-digit year starting with 1 or 2, then a month and a day
            // of one or two digits, a space, and a 24-hour time with seconds. A value without the
            // time part fails.
            String pattern = "^([1-2][0-9][0-9][0-9]-[0-1]{0,1}[0-9]-[0-3]{0,1}[0-9])\\s(20|21|22|23|[0-1]\\d):[0-5]\\d:[0-5]\\d$";
            if (!startDate.matches(pattern)) {
                logger.error(SYS_CODE + ".startDate.ParseException", "startDate.ParseException");
                return ChargeUtils.makeErrorHtmlJson("error", "时间格式错误!", null);
            }

            // The accepted value is reformatted to yyyy-MM-dd HH:mm:ss and moved to
            // gmtModifiedQstart. startDate is removed, so only the modified-time filter reaches
            // the query.
            String dateString = DateUtils.getDateString(startDate, "yyyy-MM-dd HH:mm:ss");
            param.put("startDate", dateString);
            param.put("gmtModifiedQstart", param.get("startDate"));
            param.remove("startDate");
        }
        // Always overwritten, so any tenantCode sent in the request is replaced.
        param.put("tenantCode", "568457092274532359");
        // 默认分页大小
        int page = 1;
        int rows = 100;
        // With no page, the first page of 100 rows is used and any supplied rows is replaced by
        // 100, giving startRow 0 and endRow 100.
        if (null == param.get("page")) {
            param.put("page", page);
            param.put("rows", rows);
            param.put("startRow", (Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)));
            param.put("endRow", Long.valueOf(rows).intValue() * Long.valueOf(page).intValue());
            return null;
        }

        // A page given without rows keeps the default 100 rows.
        if (null == param.get("rows")) {
            param.put("rows", rows);
        } else {
            rows = Integer.valueOf(String.valueOf(param.get("rows")));
        }
        page = Integer.valueOf(String.valueOf(param.get("page")));
        // rows is capped at 1000 before the window is computed. Page 3 with rows 50 gives startRow
        // 100 and endRow 150; page 2 with rows 5000 becomes rows 1000, startRow 1000 and endRow
        // 2000. Non-numeric page or rows throws NumberFormatException, and page 0 gives a negative
        // startRow.
        if (rows > 1000) {
            rows = 1000;
            param.put("rows", rows);
        }

        param.put("startRow", (Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)));
        param.put("endRow", (Long.valueOf(rows).intValue()) * Long.valueOf(page).intValue());
        return null;
    }

    private QueryResult<RebMemjob> getRebMemJob(Map<String,Object> paramsMap){
        // The query helpers below share one pattern: the filter map is serialised as JSON without
        // nulls under the key "map" and passed to getQueryResutl with an API code and a result
        // class. Only the API code and the type differ.
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("reb.memjob.queryMemjobPage", map, RebMemjob.class);
    }


    private QueryResult<RebMemjobList> getRebMemJobList(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("reb.memjobList.queryMemjobListPage", map, RebMemjobList.class);
    }


    private QueryResult<UmUserinfoDomain> getUserInfoPage(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("um.user.queryUserinfoPage", map, UmUserinfoDomain.class);
    }

    public QueryResult<UmUserinfoQua> getUserInfoQuaPage(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", map, UmUserinfoQua.class);
    }


    /**
     * 查询商品价格
     * @param paramsMap
     * @return
     */
    private QueryResult<MpMpriceDomain> getResourceGoodsPircePage(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("mpr.mpMprice.queryMpMpricePageByDate", map, MpMpriceDomain.class);
    }

    /**
     * 查询项目信息
     * @param paramsMap
     * @return
     */
    private QueryResult<SpScontractDomain> queryAppQueryProject(Map<String,Object> paramsMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("sp.scontract.queryScontractPage", map, SpScontractDomain.class);
    }

    /**
     * 查询入库订单信息
     * @param paramsMap
     * @return
     */
    private QueryResult<SpScontractInnerDt> queryResInOrderInfo(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("sp.scontractinnerdt.queryScontractInnerDtPage", map, SpScontractInnerDt.class);
    }

    /**
     * 查询商品采购价格
     * @param paramsMap
     * @return
     */
    private QueryResult<RsGoodsPrice> queryRsGoodsPrice(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("rs.rsgoodsprice.queryRsGoodsPricePage", map, RsGoodsPrice.class);
    }

    /**
     * 保存项目信息
     * @param sPScontractDomain
     * @return
     */
    private String saveAppProject(SpScontractDomain sPScontractDomain) {
        // Serialises the project without null fields under the key "sPScontractDomain" and returns
        // internalInvoke's raw string, which appProject ignores.
        Map<String, Object> map = new HashMap<>();
        map.put("sPScontractDomain", JsonUtil.buildNonNullBinder().toJson(sPScontractDomain));
        return internalInvoke("sp.scontract.saveScontract", map);
    }
    /**
     * 更新项目信息
     * @param sPScontractDomain
     * @return
     */
    private String updateAppProject(SpScontractDomain sPScontractDomain) {
        Map<String, Object> map = new HashMap<>();
        // The JSON is logged before it is sent. putProject and appProGoods ignore the returned
        // string, so a failed update is not reported to their callers.
        String value = JsonUtil.buildNonNullBinder().toJson(sPScontractDomain);
        logger.info("valuedomain",value);
        map.put("sPScontractDomain",value );
        return internalInvoke("sp.scontract.updateScontract", map);
    }

    /**
     * 删除项目信息
     * @param scontractId
     * @return
     */
    private String deleteAppQueryProject(int scontractId) {
        Map<String, Object> map = new HashMap<>();
        map.put("scontractId", scontractId);
        return internalInvoke("sp.scontract.deleteScontract", map);
    }

    /**
     * 批量查询资源商品
     * @param paramsMap
     * @return QueryResult<RsResourceGoodsReDomain>
     */
    private QueryResult<RsResourceGoodsReDomain> getResourceGoodsPage(Map<String,Object> paramsMap) {
        Map<String, Object> map = new HashMap<>();
        // When goodsClass is blank it becomes "plat" and blobFlg is set. This changes the caller's
        // map as well, so the defaults also appear in anything that reads the map later.
        String goodsClass = (String) paramsMap.get("goodsClass");
        if(StringUtils.isBlank(goodsClass)){
            paramsMap.put("goodsClass","plat");
            paramsMap.put("blobFlg",true);
        }
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", map, RsResourceGoodsReDomain.class);
    }

    /**
     * 查询项目发货信息
     * @param paramsMap
     * @return QueryResult<SpSendgoodsGoodsDomain>
     */
    private QueryResult<SpSendgoodsGoodsDomain> getSpSendgoodsPage(Map<String,Object> paramsMap) {
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("sp.sendgoodsGoods.querySendgoodsGoodsPage", map, SpSendgoodsGoodsDomain.class);
    }


    private QueryResult<SgSendgoodsGoods> sgSendgoodsGoodsQueryResult(Map<String,Object> paramsMap){
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", map, SgSendgoodsGoods.class);
    }

    /**
     * 查询组织信息
     * @param paramsMap
     * @return
     */

    private QueryResult<OrgDepart> queryOrgDepartInfo(Map<String,Object> paramsMap){
        // resGoods, resGoodsPrice and resUserInfo use this to load channel departments. They
        // filter it by parent code and sort, not by any request field.
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
    }

    private QueryResult<OrgCompany> queryOrgCompanyInfo(Map<String,Object> paramsMap){
        // Used by resGoods and resGoodsPrice to load the tenant's companies, which supply
        // organisation names and dealer user codes.
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
    }

}
