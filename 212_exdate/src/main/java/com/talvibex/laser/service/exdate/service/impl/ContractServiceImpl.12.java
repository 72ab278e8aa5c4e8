package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.GoodsSendNumBean;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoods;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ContractServiceImpl  extends BaseServiceImpl  implements ContractService{
    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    public String savecrpRechargeRepayment(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            logger.error(SYS_CODE, ".saveSendSgSendgoods.param is null");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain);
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // The exception is constructed but not thrown, so execution continues; if the bean is
            // null, the call to getUserinfoOcode below throws a NullPointerException.
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        String companyId = "";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // getUserinfoScope is called without a null check, so a user with no scope makes equals
        // throw. Any scope other than the two named ones falls through to GD01, the same as 华南.
        if (null != umUserinfoDomainBean && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            companyId = "JS14";
            map.put("companyId", companyId);
        } else if (null != umUserinfoDomainBean && umUserinfoDomainBean.getUserinfoScope().equals("华南")) {
            companyId = "GD01";
            map.put("companyId", companyId);
        } else {
            companyId = "GD01";
            map.put("companyId", companyId);
        }
        // The tenant's flag setting takes precedence; the hard-coded endpoint is used only when
        // the lookup returns null or an empty string.
        String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        if (StringUtils.isEmpty(url)) {
            url = "http://erp-test.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "CreateCustCreditTable");
        // This JsonStr is built while map holds only companyId; the fields put into map below
        // never reach mapMap, and the SOAP body serializes map again on its own.
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));
        String data = "yyyy/MM/dd";
        // SimpleDateFormat is not thread-safe, so it is created per call. A null getGmtCreate
        // makes format throw.
        SimpleDateFormat f = new SimpleDateFormat(data);
        map.put("OrgApplyCode", cpRechargeDomain.getRechargeUcode());
        map.put("TransDate", f.format(cpRechargeDomain.getGmtCreate()));
        map.put("Amount", cpRechargeDomain.getRechargeMoney());
        map.put("RepaymentCode", cpRechargeDomain.getRechargeCode());
        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());
        logger.error(SYS_CODE + ".savecrpRechargeRepayment.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append(
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateCustCreditTable</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");
        // Strips every backslash from the whole envelope, so escape characters inside the JSON
        // (for example an escaped quote in a field value) are removed before sending, not only
        // slashes the JSON binder may have escaped.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(
                SYS_CODE + ".savecrpRechargeRepayment.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeouts are 10000, presumably milliseconds. A blank reply counts as a failure,
            // the same as an IOException.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".savecrpRechargeRepayment.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".savecrpRechargeRepayment.IOException" + e,
                    JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2;
        try {
            // the response is parsed without DOCTYPE support so external entities cannot be resolved
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
            // mapStr2 stays null until Dom2Map succeeds, so the catch block below may log "null".
            mapStr2 = null;
        } catch (DocumentException | SAXException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // A malformed reply returns null rather than "error", so callers can get three
            // outcomes: "success", "error" and null.
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".savecrpRechargeRepayment.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)
                    + ".url" + url);
            // Each nesting level is turned back into JSON and parsed again as a map: Body, then
            // InboundMainResponse, then the InboundMainResult string, which itself holds JSON. A
            // missing level throws and ends in the generic "error".
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);

            // Only a retCode whose string form is exactly "200" counts as success; a number such
            // as 200.0 or a missing code yields "error".
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }

    public static void main1(String[] args) {

    }

    /**
     * Returns null when the domain or its userinfoCode is blank, or when the user service replies
     * with a blank string.
     */
    private UmUserinfoDomainBean makeUmuserinfo(CpRechargeDomain cpRechargeDomain) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (!EmptyUtil.isEmpty(cpRechargeDomain) && StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())) {
            HashMap<String, Object> userMap = new HashMap<>();
            userMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
            userMap.put("tenantCode", cpRechargeDomain.getTenantCode());
            String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode", userMap);
            if (StringUtils.isBlank(UmUserJson)) {
                return null;
            }
            userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);

        }
        return userinfoDomainBean;
    }

    private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode, String tenantCode) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        // The check passes if either code is present, and the exception is never thrown, so the
        // lookup runs even when both codes are blank.
        if (StringUtils.isBlank(userinfoCode) && StringUtils.isBlank(tenantCode)) {
            new ApiException("用户为空");
        }
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("userinfoCode", userinfoCode);
        userMap.put("tenantCode", tenantCode);
        String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode", userMap);
        if (StringUtils.isBlank(UmUserJson)) {
            return null;
        }
        userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);

        return userinfoDomainBean;
    }

    @Override
    public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
        return getString(ocContractDomain,"预售定金");
    }

    @Override
    public String sendSaveContractDeduction(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }



        // Zero is accepted here (>= 0), so a zero pay amount still sends a record with DataBmoney
        // of zero. The other deduction methods need an amount strictly greater than zero.
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>=0) {
            BigDecimal beduction = BigDecimal.ZERO;
            // Stores the negated amount, so a deduction of 500 is sent as -500.
            ocContractDomain.setDataBmoney(beduction.subtract(ocContractDomain.getContractPayamoney()));
            return getString(ocContractDomain,"预售订单");
        }else{
            logger.error(SYS_CODE + ".sendSaveContractDeduction.2",ocContractDomain.getContractBillcode());
            return "success";
        }
    }

    @Override
    public String sendSaveContractBack(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }
        //处理商品信息
        Map<String, BigDecimal> skuNoMap = new HashMap<>();
        // A null goods list throws here. A repeated skuNo keeps the last amount seen.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            skuNoMap.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain.getGoodsCamount());
        }
        // The early return happens after the goods map is built, so a null goods list fails even
        // when a deposit exists.
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            logger.error(SYS_CODE + ".sendSaveContractBack","有定金不返回回滚次数");
            return "success";
        }
        Map<String,Object> map=new HashMap<>();
        map.put("contractBillcode",ocContractDomain.getContractBbillcode());
        map.put("tenantCode",ocContractDomain.getTenantCode());
        Map<String,Object> pmap=new HashMap<>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        String orderGoodsJson=internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode",pmap);

        logger.error(SYS_CODE + ".sendOther.pmap", JsonUtil.buildNormalBinder().toJson(pmap));
        // Only stored goods whose skuNo appears in the incoming list are rolled back. Stored goods
        // that have no match are ignored.
        List<OcContractGoods> GoodsList=(List<OcContractGoods>)JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson, OcContractGoods.class);

        if (null == GoodsList) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }


        List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<>();
        for (OcContractGoods ocContractGoodsDomain:GoodsList ) {
            if (skuNoMap.containsKey(ocContractGoodsDomain.getSkuNo())) {
                GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
                goodsSendNumBean.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                goodsSendNumBean.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsCode());
                goodsSendNumBean.setTenantCode(ocContractGoodsDomain.getTenantCode());
                // These defaults change only the local copy and are not sent; the bean receives
                // the negated incoming amount instead.
                if(null==ocContractGoodsDomain.getGoodsCamount()){
                    ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);

                }if(null==ocContractGoodsDomain.getContractGoodsSendweight()){
                    ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
                }

                // The same negated quantity is used for both send number and send weight. For
                // example, an incoming amount of 3 gives -3 for each.
                BigDecimal bigDecimal = BigDecimal.ZERO.subtract(skuNoMap.get(ocContractGoodsDomain.getSkuNo()));
                goodsSendNumBean.setContractGoodsSendnum(bigDecimal);
                goodsSendNumBean.setContractGoodsSendweight(bigDecimal);
                goodsSendNumBeanList.add(goodsSendNumBean);
            }
        }
        Map<String, Object> apiParammap = new HashMap<>();
        apiParammap.put("goodsSendNumBeanList",JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
        try {
            getInternalRouter().inInvoke("oc.contract.updateSendNum", apiParammap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveContractBack.", ocContractDomain.getContractBillcode());
            return "error";
        }
    }
    @Override
    public String sendSaveContractBackDeduction(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", "isnull");
            return "error";
        }
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            // The refund is sent as a negative amount; the balance variant below sends it as a
            // positive value.
            ocContractDomain.setDataBmoney(BigDecimal.ZERO.subtract(ocContractDomain.getContractPayamoney()));
            return getString(ocContractDomain,"取消预售订单");
        }else {
        logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", ocContractDomain.getContractBillcode());
        return "success";
        }
    }

    @Override
    public String sendSaveContractBackDeductionBalance(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", "isnull");
            return "error";
        }
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            // Here the amount keeps its positive sign, unlike sendSaveContractBackDeduction, which
            // negates it.
            ocContractDomain.setDataBmoney(ocContractDomain.getContractPayamoney());
            return getReturnBalance(ocContractDomain,"取消预售订单");
        }else {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", ocContractDomain.getContractBillcode());
            return "success";
        }
    }

    @Override
    public String sendSaveRefundDeduction(OcRefundDomain ocRefundDomain) throws ApiException {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveRefundDeduction.1", "isnull");
            return "error";
        }
        return getRefund(ocRefundDomain);

    }

    @Override
    public String sendbackOfCheckContractDeduction(OcRefundDomain orderDataDomain) throws ApiException {
        if(null == orderDataDomain){
            logger.error(SYS_CODE + ".sendSaveRefundDeduction.1", "isnull");
            return "error";
        }
        Map<String,Object> ocRefundJson = new HashMap<>();
        Map<String,Object> ocRefundMap = new HashMap<>();
        ocRefundJson.put("refundCode",orderDataDomain.getRefundNcode());
        ocRefundJson.put("tenantCode",orderDataDomain.getTenantCode());
        ocRefundMap.put("map",JsonUtil.buildNonNullBinder().toJson(ocRefundJson));
        // The refund is looked up by RefundNcode, but the next step is sent with the code that
        // comes back from the lookup.
        OcRefundReDomain ocRefundReDomain=(OcRefundReDomain)getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, ocRefundMap);

        if (ocRefundReDomain==null){
            logger.info(SYS_CODE+".sendbackOfCheckContractDeduction",JsonUtil.buildNormalBinder().toJson(ocRefundMap));
            return "error";
        }

        boolean flag=true;
        String skuBarcode="";

        logger.error(SYS_CODE + ".sendbackOfCheckContractDeduction.flag",flag+".refundCode:"+orderDataDomain.getRefundNcode()+".skuBarcode"+skuBarcode);

        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("refundCode",ocRefundReDomain.getRefundCode());
        sendMap.put("tenantCode",orderDataDomain.getTenantCode());
        Map<String,Object> paramMap = new HashMap<>();
        // paramMap is always empty, so "map" carries only an empty JSON object.
        sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            // A failure is only logged and this method still returns "success", unlike
            // sendCheckOcrefundDeduction, which returns "error".
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendbackOfCheckContractDeduction", "ocRefundGoodsMap" + sendMap, e);
        }


        return  "success";
    }

    @Override
    public String sendCheckOcrefundDeduction(OcRefundDomain orderDataDomain) throws ApiException {
        if(null == orderDataDomain){
            logger.error(SYS_CODE + ".sendCheckOcrefundDeduction.1", "isnull");
            return "error";
        }
        String skuBarcode="";
        boolean flag = true;

        logger.error(SYS_CODE + ".sendCheckOcrefundDeduction.flag",flag+".refundCode:"+orderDataDomain.getRefundCode()+".skuBarcode"+skuBarcode);

        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("refundCode",orderDataDomain.getRefundCode());
        sendMap.put("tenantCode",orderDataDomain.getTenantCode());
        Map<String,Object> paramMap = new HashMap<>();
        sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendCheckOcrefundDeduction", "ocRefundGoodsMap" + sendMap, e);
            return "error";
        }
        return  "success";
    }

    @Override
    public String sendSaveContractCancel(OcContractDomain ocContractDomain) throws ApiException {
        if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".sendSaveContractCancel",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        String goodsApi = "oc.contract.updateSendNum";
        // A direction of -1 tells makeGoodsSendNum to reverse the quantities already sent for each
        // item on the contract.
        int dir = -1;

        List<GoodsSendNumBean> sendNumList = makeGoodsSendNum(ocContractDomain.getGoodsList(), dir);

        try {
            Map<String, Object> apiParammap = new HashMap<>();
            apiParammap.put("goodsSendNumBeanList",JsonUtil.buildNormalBinder().toJson(sendNumList));
            // internalInvoke returns a result that is ignored, so only a thrown exception counts
            // as a failure.
            internalInvoke(goodsApi,apiParammap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveContractCancel.2", JsonUtil.buildNormalBinder().toJson(ocContractDomain),e);
            return "error";
        }
    }
}
