package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.AuditContractResultDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResAfterSalesDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResRebateDomain;
import com.talvibex.laser.service.yankon.oa.model.DisChannel;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.OrgCompany;
import com.talvibex.laser.service.yankon.oa.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.model.UmUserinfo;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAfterSalesRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAfterSalesResponse;
import com.talvibex.laser.service.yankon.oa.utils.http.HttpFormfacade;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    /**
     * 更据渠道查询渠道信息
     */
    private Map<String, String> getChannelMap(String channelCode) {
        Map dataMap = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(1);
        Map<String, Object> paramsMap = new HashMap<>(3);

        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("channelCode", channelCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<DisChannel> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannel.class);
        if (EmptyUtil.isEmpty(disChannelReDomainQueryResult) || ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.DisChannel.null:", "channelCode = " + channelCode);
            return null;
        }
        String memberCode = disChannelReDomainQueryResult.getList().get(0).getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.DisChannel.memberCode is null");
            return null;
        }
        // The same two maps are reused for every query, so they are cleared first. This keeps an
        // earlier step's keys, such as channelCode, out of the next query.
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("userinfoCode", memberCode);
        paramsMap.put("userinfoQuality", "depart");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<UmUserinfo> userinfoQueryResult = this.getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
        if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.userinfo.null:", "userinfoCode = " + memberCode);
            return null;
        }
        String departCode = userinfoQueryResult.getList().get(0).getDepartCode();
        if (StringUtils.isBlank(departCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.userinfo.departCode is null");
            return null;
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("departCode", departCode);
        paramsMap.put("userinfoSort", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
        if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.null:", "departCode = " + departCode);
            return null;
        }
        String companyCode = orgDepartQueryResult.getList().get(0).getCompanyCode();
        if (StringUtils.isBlank(companyCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.companyCode is null");
            return null;
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("companyCode", companyCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompany> companyResult = getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
        if (EmptyUtil.isEmpty(companyResult) || ListUtil.isEmpty(companyResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.null:", "departCode = " + departCode);
            return null;
        }
        // channelCode in the result is the department short code, not the channel code that was
        // passed in. orgCode is the company's O-code.
        dataMap.put("channelCode", orgDepartQueryResult.getList().get(0).getDepartShortcode());
        dataMap.put("orgCode", companyResult.getList().get(0).getCompanyOcode());
        return dataMap;

    }

    /**
     * 审核-回调
     */
    @Override
    public HtmlJsonReBean resAuditContract(String data) throws Exception {
        logger.info(SYS_CODE + ".resAuditContract.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resAuditContract.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        AuditContractResultDomain auditContractResultDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, AuditContractResultDomain.class);
        if (null == auditContractResultDomain) {
            logger.error(SYS_CODE + ".resAuditContract.toObj.null", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        // Every field of the parsed callback except remark must be filled. The names of the empty
        // fields are returned to the caller as error data.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(auditContractResultDomain, Arrays.asList("remark"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resAuditContract.参数校验为空", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> sendMap = new HashMap<>();
        paramsMap.put("contractBillcode", auditContractResultDomain.getContractCode());
        paramsMap.put("tenantCode", "568457092274532359");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        logger.error("resAuditContract.getQueryResutl.param:" + JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OcContractReDomain> contractReDomainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == contractReDomainQueryResult || ListUtil.isEmpty(contractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".resAuditContract.queryOcContract.Result.null", "查询订单数据为空" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询订单数据为空", auditContractResultDomain.getContractCode());
        }
        // paramsMap still holds contractBillcode and tenantCode from the lookup, and the "map"
        // entry is added next to them. The contract engine therefore receives the bill code as a
        // top-level parameter along with the result map.
        sendMap.clear();
        sendMap.put("result", auditContractResultDomain.getResult());
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
        // The engine's reply is only logged. The caller gets success whenever the contract exists,
        // even if the next step fails.
        String nextResult = internalInvoke("oc.contractEngine.sendContractNext", paramsMap);
        logger.info(SYS_CODE + ".resAuditContract.sendNext.param", nextResult + "***" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * APP售后工单接口
     */
    @Override
    public String appAfterSales(OcRefundDomain ocRefundDomain, Map<String, Object> map) throws Exception {
        logger.info(SYS_CODE + ".appAfterSales.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".appAfterSales.param.null:", "参数为空");
            return HtmlJsonReBean.ERRORCODE;
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppAfterSalesRequest appAfterSalesRequest = new AppAfterSalesRequest();
        String assStr = assAppAfterSalesRequest(appAfterSalesRequest, ocRefundDomain, map);
        if(StringUtils.isBlank(assStr)){
            logger.error(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.null:", "请求参数组装失败");
            return HtmlJsonReBean.ERRORCODE;
        }
        // The request is sent only after assembly has filled it in, because assembly mutates this
        // object in place.
        AppAfterSalesResponse execute = httpFormfacade.execute(appAfterSalesRequest);
        logger.info(SYS_CODE + ".appAfterSales.execute:",""+JsonUtil.buildNormalBinder().toJson(execute) );
        // A null response or a response that is not a success both return the error code.
        if(null!=execute && execute.isSuccess()){
            return "success";
        }
        logger.error(SYS_CODE+".appAfterSales.execute.", "三方返回失败"+ JsonUtil.buildNormalBinder().toJson(execute));
        return HtmlJsonReBean.ERRORCODE;
    }

    /**
     * 组装请求请求参数-- APP 售后
     */
    private String assAppAfterSalesRequest(AppAfterSalesRequest appAfterSalesRequest, OcRefundDomain ocRefundDomain, Map<String, Object> map) {
        logger.info(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // Returns null rather than throwing. The caller treats any blank return as a failed
        // assembly and sends nothing. An empty goods list also counts as failure, because the
        // title, warehouse and type are all taken from the first goods line.
        if(null == appAfterSalesRequest || null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            logger.error(SYS_CODE+".appAfterSales.assAppAfterSalesRequest.param.null","param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoCode",ocRefundDomain.getMemberBcode());
        userQueryMap.put("tenantCode", "568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map",JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = this.getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".assAppAfterSalesRequest.queryMap", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        // Exactly one user must match the member code. Both zero and more than one match abort the
        // assembly, so an ambiguous member is never sent.
        if(EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList()) || userReuslt.getList().size() > 1){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        // The title is the refund date as yyyyMMdd, a dash, and the member name. For example, a
        // refund on 5 March 2024 for member "ABC" under type 2 gives "20240305-ABC-换货".
        String title = DateUtil.getDateString(ocRefundDomain.getRefundDate(), "yyyyMMdd") + "-" + ocRefundDomain.getMemberBname();
        Integer refundGoodsType = ocRefundGoodsDomainList.get(0).getRefundGoodsType();
        // refundGoodsType is an Integer compared with ==, so it is unboxed, and a null type on the
        // first goods line throws NullPointerException. The type is read only from the first goods
        // line, and the title suffix and afsaType apply to the whole request even when later lines
        // differ. Types other than 1, 2 and 3 leave the title as date plus member name.
        if (refundGoodsType == 1) {
            title = title + "-折价";
        }
        if (refundGoodsType == 2) {
            title = title + "-换货";
        }
        if (refundGoodsType == 3) {
            title = title + "-维修";
        }
        appAfterSalesRequest.setRequestName(title);
        appAfterSalesRequest.setOperationCode("appAfterSales");
        appAfterSalesRequest.setWorkCode(ocRefundGoodsDomainList.get(0).getMschannelCode());
        appAfterSalesRequest.setAfsaTitle(title);
        appAfterSalesRequest.setCustName(ocRefundDomain.getMemberBname());
        appAfterSalesRequest.setCustCode(umUserinfoDomain.getUserinfoOcode());
        // Takes only characters 4 to 7 of the first goods line's warehouse code, so that code must
        // be at least 8 characters long. A null or shorter code throws an exception here, and that
        // exception propagates out of appAfterSales instead of becoming the blank-result error
        // return.
        appAfterSalesRequest.setWarehouseCode(ocRefundGoodsDomainList.get(0).getWarehouseCode().substring(4, 8));
        appAfterSalesRequest.setWarehouseName(ocRefundGoodsDomainList.get(0).getWarehouseName());
        appAfterSalesRequest.setContractCode(ocRefundDomain.getContractBillcode());
        appAfterSalesRequest.setAfsaCode(ocRefundDomain.getRefundOcode());
        appAfterSalesRequest.setAfsaOCode(ocRefundDomain.getRefundCode());
        appAfterSalesRequest.setAfsaType(refundGoodsType);
        appAfterSalesRequest.setOrgCode(umUserinfoDomain.getDepartCode());
        appAfterSalesRequest.setChannelCode(umUserinfoDomain.getUserinfoChannelcode());
        List<AppAfterSalesRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        String memberContactPhone = null;
        String memberContact = null;
        String memberContactQq = null;
        for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
            AppAfterSalesRequest.GoodsInfo goodsInfo = new AppAfterSalesRequest.GoodsInfo();
            goodsInfo.setAfsaGoodsCode(ocRefundGoodsDomain.getRefundGoodsCode());
            goodsInfo.setGoodsCode(ocRefundGoodsDomain.getGoodsNo());
            goodsInfo.setGoodsName(ocRefundGoodsDomain.getGoodsName());
            goodsInfo.setGoodsNumber(ocRefundGoodsDomain.getRefundGoodsNum1());
            goodsInfo.setAfsaPrice(ocRefundGoodsDomain.getRefundGoodsPrice());
            goodsInfo.setAfsaAmount(ocRefundGoodsDomain.getRefundGoodsAmt());
            goodsInfo.setPurchaseType(handleProCategory(ocRefundGoodsDomain.getPricesetType()));
            goodsInfo.setAfsaReason(ocRefundGoodsDomain.getRefundEx());
            goodsInfo.setAfsaAudit(ocRefundGoodsDomain.getMschannelName());
            goodsInfoList.add(goodsInfo);
            // The contact fields are overwritten on every pass, so only the last goods line's
            // contact, phone and QQ reach the request. Earlier lines' contacts are dropped.
            memberContactPhone = ocRefundGoodsDomain.getMemberContactPhone();
            memberContact = ocRefundGoodsDomain.getMemberContact();
            memberContactQq = ocRefundGoodsDomain.getMemberContactQq();
        }
        // The contact person is sent as contact name, a dash, and phone. The QQ value goes into
        // the phone field. If the goods list gave no contact, string concatenation sends the text
        // "null-null".
        appAfterSalesRequest.setConPerson(memberContact + "-" + memberContactPhone);
        appAfterSalesRequest.setConPhone(memberContactQq);
        appAfterSalesRequest.setGoodsInfoList(goodsInfoList);
        return "success";
    }


    /**
     * APP 售后单审批提交后回调
     */
    @Override
    public HtmlJsonReBean resAfterSales(String data) throws Exception {
        logger.info(SYS_CODE + ".resAfterSales.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resAfterSales.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        ResAfterSalesDomain resAfterSalesDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResAfterSalesDomain.class);
        if (null == resAfterSalesDomain) {
            logger.error(SYS_CODE + ".resAfterSales.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resAfterSalesDomain, Arrays.asList("remark","expressCode","expressCompany"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resAfterSales.参数校验为空", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }
        List<ResAfterSalesDomain.GoodsInfo> goodsInfo = resAfterSalesDomain.getGoodsInfo();
        List<OcRefundGoodsCallBean> ocRefundGoodsCallBeans = new ArrayList<>();
        // Each returned goods line becomes one callback bean carrying the shared process code,
        // refund code and express data. An empty goods list still sends an empty bean list.
        for(ResAfterSalesDomain.GoodsInfo info : goodsInfo){
            OcRefundGoodsCallBean ocRefundGoodsCallBean = new OcRefundGoodsCallBean();
            ocRefundGoodsCallBean.setRefundGoodsEmail(resAfterSalesDomain.getProcessCode());
            ocRefundGoodsCallBean.setRefundCode(resAfterSalesDomain.getAfsaOCode());
            ocRefundGoodsCallBean.setRefundGoodsCode(info.getAfsaGoodsCode());
            // Result "1" maps the refund goods to data state 2, and any other value maps them to
            // state 3. The old state is fixed at 1, so the callback only moves lines that are
            // still in state 1. The field check above must reject a null result, otherwise equals
            // throws.
            ocRefundGoodsCallBean.setDataState(resAfterSalesDomain.getResult().equals("1") ? 2 : 3);
            ocRefundGoodsCallBean.setOldDataState(1);
            ocRefundGoodsCallBean.setPackageBillno(resAfterSalesDomain.getExpressCode());
            ocRefundGoodsCallBean.setPackageMode(resAfterSalesDomain.getExpressCompany());
            ocRefundGoodsCallBean.setContractGoodsBoxprice(info.getDiscountAmount());
            ocRefundGoodsCallBean.setTenantCode("568457092274532359");
            ocRefundGoodsCallBeans.add(ocRefundGoodsCallBean);
        }
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundGoodsCallBeanList",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsCallBeans));
        // The engine's return value is ignored, and success is reported to the caller whatever the
        // engine does.
        internalInvoke("oc.refundEngine.sendRefundGoodsCall", pmap);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    @Override
    public HtmlJsonReBean resRebate(String data) throws Exception {
        logger.info(SYS_CODE + ".resRebate.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resRebate.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }

        ResRebateDomain resRebateDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResRebateDomain.class);
        // A null parse result is passed straight to the field check, unlike the other callbacks,
        // which test for null first. Every field except afsaCode and custName must be filled.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resRebateDomain, Arrays.asList("afsaCode","custName"));
        if(ListUtil.isNotEmpty(checkList)){
            logger.error(SYS_CODE + ".resRebate.param.null:", JsonUtil.buildNormalBinder().toJson(checkList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", checkList);
        }

        // a non-blank result describes why assembling the rebate data failed
        String assStr = assResRebateDomain(resRebateDomain);
        if(StringUtils.isNotBlank(assStr)){
            logger.error(SYS_CODE + ".resRebate.assStr:", "组装数据失败：" + assStr);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组装数据失败", assStr);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

}
