package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDetailsDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.WhWarehouse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * Contract service implementation. Pushes refunds and recharge refunds as SOAP
 * requests and reads the reply.
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";

    /**
     * Pushes a refund to the remote order service as a CreateSalesOrderB2B SOAP call. The JSON
     * payload is embedded as text inside the JsonStr element. Returns "success" or "error", except
     * for the early exits noted below.
     */
    @Override
    public String saveRefundDomain(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE, ".saveRefundDomain.param is null");
            return "error";
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("refundCode", ocRefundDomain.getRefundNcode());
        objectMap.put("tenantCode", ocRefundDomain.getTenantCode());
        Map<String, Object> invokeMap1 = new HashMap<>();
        invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(objectMap));
        OcRefundReDomain ocRefundReDomain = getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class,
                invokeMap1);
        if (null == ocRefundReDomain) {
            logger.error(SYS_CODE, ".putASN" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap1));
            return "error";
        }
        // A refund whose data state is -1 is skipped but reported as "success", so callers treat
        // refused applications as handled rather than retrying them.
        if (null != ocRefundReDomain && ocRefundReDomain.getDataState() == -1) {
            logger.error(SYS_CODE, ".putASN.ocRefundReDomain已拒绝申请不推送");
            return "success";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocRefundDomain.getMemberBcode(),
                ocRefundDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // 用户不存在
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain.getMemberBcode()));
        }

        // 判断质量类型是否为直营店
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {
            logger.error(SYS_CODE + ".saveRefundDomain直营店不同步Ax,只同步wms");
            return "success";
        }

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // companyId is set only when a warehouse sequence number is present; otherwise the payload
        // carries no companyId key.
        if (StringUtils.isNotBlank(ocRefundDomain.getPtradeSeqno())) {
            WhWarehouse whWarehouse = checkWarehouseInfo(ocRefundDomain.getPtradeSeqno(), ocRefundDomain.getTenantCode());
            map.put("companyId", whWarehouse.getMemberUrl());
        }

        // The endpoint comes from tenant flag settings. When none is configured, the built-in test
        // address is used, so an unconfigured tenant still posts somewhere.
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "CreateSalesOrderUrl",
                "CreateSalesOrderUrl");
        if (StringUtils.isEmpty(url)) {
            url = "http://test.service.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "CreateSalesOrderB2B");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));
        List<Map<String, Object>> mapList = new ArrayList<>();
        map.put("salesId", ocRefundDomain.getRefundCode());
        map.put("comment", ocRefundDomain.getRefundMeo());
        map.put("itemType", 2);
        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());
        map.put("locationid", ocRefundDomain.getPtradeSeqno());
        map.put("salesPoolId", "批发退货");
        map.put("preSalesId", null);
        map.put("internal", 0);
        map.put("inCompany", "");
        map.put("inWarehouse", "");
        map.put("custAddress", ocRefundDomain.getGoodsReceiptArrdess());
        map.put("paymentType", "余额_");
        map.put("Lines", mapList);

        // One order line per refunded goods item; sourceId ties each line back to its refund code.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String, Object> mapJson = new HashMap<>();
            mapJson.put("itemId", ocRefundGoodsDomain.getGoodsNo());
            mapJson.put("size", "");
            mapJson.put("ItemBarCode", ocRefundGoodsDomain.getSkuBarcode());
            // Quantities go out negated, so a return of 3 units is sent as -3; this line and the
            // itemType of 2 are what mark the order as a return rather than a sale.
            mapJson.put("qty", BigDecimal.ZERO.subtract(ocRefundGoodsDomain.getRefundGoodsNum()));
            mapJson.put("price", ocRefundGoodsDomain.getPricesetNprice());
            mapJson.put("sourceId", ocRefundGoodsDomain.getRefundCode());
            mapList.add(mapJson);
        }
        logger.error(SYS_CODE + ".saveRefundDomain.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append(
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B" + "</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");
        // Strips every backslash from the whole envelope, so escape sequences the JSON serializer
        // put into any field value (escaped quotes or slashes in a comment or address) are removed
        // along with the rest before sending.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(SYS_CODE + ".saveRefundDomain.templateJson"
                + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Connect and read timeouts are both 10000, and a blank reply is treated as failure.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".saveRefundDomain.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".saveRefundDomain.IOException" + e,
                    JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }

        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            doc = DocumentHelper.parseText(xmlStr.toString());
        } catch (DocumentException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveRefundDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url"
                    + url);
            // The reply is unwrapped in stages, Body, then InboundMainResponse, then
            // InboundMainResult, by reserializing each level to JSON and parsing it back into a
            // map. InboundMainResult is itself a JSON string, so it is parsed once more to reach
            // retCode.
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class,
                    Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2,
                    String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Only a retCode whose text is exactly "200" counts as success; a missing code, any
            // other value, or a numeric value whose text differs (for example "200.0") returns
            // "error".
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
        return "success";
    }

    /**
     * Pushes a recharge refund as a CreategatherbillTable receipt. A missing URL setting throws an
     * ApiException; every other failure returns "error".
     */
    @Override
    public String savecpRechargeRefundDomain(OcRefundDomain ocRefundDomain) throws ApiException {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".savecpRechargeRefundDomain", "isnull");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        ReceiptDomain receiptDomain = new ReceiptDomain();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(),
                mapStr, UmUserinfoDomainBean.class);
        // The member is looked up by member code, and only the first match is used. If nothing is
        // found, the result is "error".
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            // 退款金额取负数
            BigDecimal refundMoney = BigDecimal.ZERO;
            // Refund money is sent as a negative amount: a refund of 150.00 becomes -150.00 on
            // both the header and the single detail line.
            refundMoney = refundMoney.subtract(ocRefundDomain.getRefundMoney());
            UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
            // 公司
            receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
            // 押金单号
            receiptDomain.setPk_gatherbill(ocRefundDomain.getRefundCode());
            // 客户编号
            receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
            // 部门编号
            receiptDomain.setPk_deptid("1");
            // 制单人
            receiptDomain.setBillMaker("HS");
            // 客户
            receiptDomain.setObjtype(1);
            // 收款账号
            String recaccount = null;
            // Receiving account precedence: the payment channel's bank code if one is found;
            // otherwise a tenant setting chosen by whether the member scope equals the East China
            // region name; otherwise the general account setting.
            CmFchannelBank cmFchannelBank = makeFchannelBank(ocRefundDomain.getFchannelCode(), userinfoDomainBean);
            if (null != cmFchannelBank) {
                //查询支付渠道
                recaccount = cmFchannelBank.getBankCode();
            } else if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())
                    && userinfoDomainBean.getUserinfoScope().equals("华东")) {
                //华东
                recaccount = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "recaccountVd", "recaccountVd");
            } else {
                //其他
                recaccount = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
            }
            // 汇率
            receiptDomain.setRate(1);
            // 银行账号
            receiptDomain.setRecaccount(recaccount);
            // 结算方式
            receiptDomain.setPk_balatype("3");
            // 业务类型
            receiptDomain.setPk_busitype("AR02");
            // 金额
            receiptDomain.setMoney(refundMoney);
            // 科目
            receiptDomain.setPk_subjcode("101");
            receiptDomain.setIsreded("N");
            // 单据类型
            receiptDomain.setPk_tradetypeid("D2");
            // 币种
            receiptDomain.setPk_currtype("CNY");
            // 是否期初
            receiptDomain.setIsinit("N");
            // 单据号
            receiptDomain.setBillno(ocRefundDomain.getRefundCode());

            // The bill date is formatted as yyyy-MM-dd HH:mm:ss. If formatting throws, for example
            // because no creation time is set, the date is left null and sending continues.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = null;
            try {
                format = sdf.format(ocRefundDomain.getGmtCreate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 单据日期
            receiptDomain.setS_billDate(format);
            // 删除标识
            receiptDomain.setDr(0);
            // IWS单据类型
            receiptDomain.setIWS_BillType("1");
            // A receipt always carries exactly one detail line, holding the same amount and
            // account as the header; the refund code serves as both the bill and item keys.
            List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<ReceiptDetailsDomain>();
            ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
            // 客户
            receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
            // 单据类型
            receiptDetailsDomain.setPk_tradetypeid("1");
            // 科目
            receiptDetailsDomain.setPk_subjcode("101");
            // 本币金额
            receiptDetailsDomain.setLocal_money_cr(refundMoney);
            // 金额
            receiptDetailsDomain.setMoney_cr(refundMoney);
            // 银行账号
            receiptDetailsDomain.setRecaccount(recaccount);

            // 押金单号
            receiptDetailsDomain.setPk_gatherbill(ocRefundDomain.getRefundCode());
            receiptDetailsDomain.setPk_gatheritem(ocRefundDomain.getRefundCode());
            receiptDetailsDomain.setDr(0);
            receiptDetailsDomainList.add(receiptDetailsDomain);
            receiptDomain.setLines(receiptDetailsDomainList);

            logger.error(
                    SYS_CODE + ".savecpRechargeRefundDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
            StringBuffer template = new StringBuffer();
            template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            template.append(
                    "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
            template.append("<soap:Body>");
            template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
            template.append("<methodName>CreategatherbillTable" + "</methodName>");
            template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
            template.append("</InboundMain>");
            template.append("</soap:Body>");
            template.append("</soap:Envelope>");
            // Same backslash stripping as the sales order push, applied to the serialized receipt.
            String templateJson = template.toString().replace("\\", "");
            logger.error(SYS_CODE + ".sendReturnSgSendgoods.templateJson"
                    + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
            String xmlStr = null;
            try {
                // Connect and read timeouts are 10000 each. A network error or a blank reply
                // returns "error".
                xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".savecpRechargeRefundDomain.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
            if (StringUtils.isBlank(xmlStr)) {
                return "error";
            }
            Document doc = null;
            Map<String, Object> mapStr2 = null;
            try {
                doc = DocumentHelper.parseText(xmlStr.toString());
            } catch (DocumentException e) {
            }
            try {
                mapStr2 = XmlUtils.Dom2Map(doc);
                logger.error(SYS_CODE + ".savecpRechargeRefundDomain.body"
                        + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
                String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body,
                        String.class, Object.class);
                String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
                Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2,
                        String.class, Object.class);
                Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
                // Success again requires retCode text to equal "200"; any unwrapping exception
                // maps to "error".
                Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
                if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                    return "error";
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
                return "error";
            }
        } else {
            logger.error(SYS_CODE + ".savecpRechargeRefundDomain.queryResult", paramMap.toString());
            return "error";
        }
        return "success";
    }

    /**
     * Prints the last five characters of a sample user code. It needs a code at least five
     * characters long, or substring throws.
     */
    public static void main22222(String args[]) {
        CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
        cpRechargeDomain.setUserCode("2022110900002030");
        int disLength = cpRechargeDomain.getUserCode().length();
        System.out.println(cpRechargeDomain.getUserCode().substring(disLength - 5, disLength));
    }

}
