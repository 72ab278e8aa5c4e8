package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmChannelClear;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.OcReorderDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDetailsDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDomain;
import com.talvibex.laser.service.exdate.domain.ResourceStockDomain;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    public String saveUnlockInventory(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveUnlockInventory", "ocContractDomain is null");
            return "error";
        }
        //过滤组合商品
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // A null goodsList throws a NullPointerException here.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Only goods whose origin is "8" count as combination goods. If none are present,
            // nothing is sent and the method reports success.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsOrigin()) && StringUtils.equals("8", ocContractGoodsDomain.getGoodsOrigin())) {
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            }
        }
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocContractGoodsDomainList", "不是组合商品不处理");
            return "success";
        }

        //sku库存
        List<ResourceStockDomain> resourceGoodsList = new ArrayList<>();

        // Once at least one combination item exists, every goods line is sent, not only the
        // filtered ones. Each is marked editWay "2" for the stock rollback call.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            ResourceStockDomain resourceStockDomain = new ResourceStockDomain();

            resourceStockDomain.setSkuOldcode(ocContractGoodsDomain.getSkuOldcode());
            resourceStockDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
            resourceStockDomain.setSpuCode(ocContractGoodsDomain.getSpuCode());
            resourceStockDomain.setGoodsOldcode(ocContractGoodsDomain.getGoodsOldcode());
            resourceStockDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());
            resourceStockDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
            resourceStockDomain.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
            resourceStockDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
            resourceStockDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
            resourceStockDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
            resourceStockDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
            resourceStockDomain.setEditWay("2");
            resourceGoodsList.add(resourceStockDomain);
        }
        //参数
        Map<String, Object> StockMap = new HashMap<>();
        StockMap.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));

        //远程调用
        String occReorderStr = null;
        try {
            // A failed remote call is only logged. The empty result then makes the method return
            // "error" below.
            occReorderStr = (String) getInternalRouter().inInvoke("rs.resource.updateResourceStockChannelByBack", StockMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveUnlockInventory.occReorderStr", JsonUtil.buildNormalBinder().toJson(StockMap));
        }
        if (StringUtils.isEmpty(occReorderStr)) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        // Any non-null parsed reply counts as success. Its contents are not checked.
        OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(occReorderStr, OcReorderDomain.class);
        if (null == ocReorderDomain) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocReorderDomain", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        return "success";
    }

    @Override
    public String updateContractEffectiveDate(OcContractDomain ocContractDomain) throws ApiException {
        Map<String, Object> pareMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The effective date is set to the current server time, not a value taken from the
        // contract.
        map.put("contractEffectivedate", new Date());
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        pareMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        //远程调用
        String occReorderStr = null;
        try {
            // Failures of the remote update are only logged, and the method still returns
            // "success".
            occReorderStr = (String) getInternalRouter().inInvoke("oc.contract.updateDateByCode", pareMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateContractEffectiveDate", JsonUtil.buildNormalBinder().toJson(pareMap));
        }
        return "success";
    }


    @Override
    public String sendContractInventoryRollback(OcContractDomain ocContractDomain) throws ApiException {
        // This logs at error level on every call. When ocContractDomain is null it serialises
        // null.
        logger.error(SYS_CODE + ".sendContractInventoryRollback", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendContractInventoryRollback", "isnull");
            return "error";
        }
        BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
        // A null, zero or negative order amount means there is nothing to refund, and the method
        // returns success without touching any settlement line.
        if (null == dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0) {
            logger.error(SYS_CODE + ".sendContractInventoryRollback", "isnull");
            return "success";
        }
        //授信，余额退还
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            // "VD" and "CAS" lines both go back to the balance through getReturnBalance, while
            // "CRP" lines go back to credit through withdrawal. Any other type is left alone.
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
                // The continue keeps a "VD" line from also matching the later checks. Those checks
                // are exclusive anyway because the same field is compared with different values.
                getReturnBalance(ocContractDomain, "订单取消", ocContractSettlDomain.getContractSettlGmoney());
                continue;
            }
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                withdrawal(ocContractDomain, ocContractSettlDomain.getContractSettlGmoney(), "授信返还");
                continue;
            }
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {
                getReturnBalance(ocContractDomain, "订单取消", ocContractSettlDomain.getContractSettlGmoney());
            }
        }
        return "success";
    }

    @Override
    public String savecpTailersRechargeContractDomain(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain", "is null");
            return "error";
        }
        // The gatherbill endpoint is looked up per tenant. A blank setting throws before any
        // settlement line is processed.
        String url =FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");

        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The effective date is filled in on the caller's object when it is null, even though this
        // method never reads it afterwards.
        if (null == ocContractDomain.getContractEffectivedate()) {
            ocContractDomain.setContractEffectivedate(new Date());
        }
        SimpleDateFormat sparseTime = new SimpleDateFormat("yyyyMMdd");
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            // A null contractSettlBlance throws a NullPointerException here. Unlike
            // sendContractInventoryRollback, there is no blank check.
            if (ocContractSettlDomain.getContractSettlBlance().equals("VD")
                    || ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                logger.error(SYS_CODE + "余额不推送收款单");
                continue;
            }
            ReceiptDomain receiptDomain = new ReceiptDomain();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
            //用户信息
            Map<String, Object> mapStr = new HashMap<String, Object>();
            mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<UmUserinfoDomainBean> queryResult = this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.queryResult", paramMap.toString());
                map.put("查询不到当前用户", mapStr);
                continue;
            }

            // Only the first user returned for memberBcode is used.
            UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
            receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
            // The bill id, the bill number and the detail line id all use contractBillcode + "_1".
            // Every receipt built for one contract therefore carries the same identifiers, e.g.
            // "C001" gives "C001_1" each time.
            receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode() + "_1");
            receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());// 客户信息
            receiptDomain.setPk_deptid("1");
            receiptDomain.setBillMaker("HS");
            receiptDomain.setObjtype(1);
            receiptDomain.setPk_balatype("3");// 结算方式
            receiptDomain.setPk_busitype("AR02");// 业务流程类型
            receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
            receiptDomain.setPk_subjcode("101");
            receiptDomain.setIsreded("N");
            receiptDomain.setPk_tradetypeid("D2");
            receiptDomain.setPk_currtype("CNY");
            receiptDomain.setIsinit("N");
            receiptDomain.setBillno(ocContractDomain.getContractBillcode() + "_1");

            receiptDomain.setRate(1);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = null;
            try {
                // A null or unformattable gmtCreate is only printed, and the bill date is then
                // sent as null.
                format = sdf.format(ocContractDomain.getGmtCreate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiptDomain.setS_billDate(format);
            receiptDomain.setDr(0);

            CmFchannelBank cmFchannelBank = null;

            String recaccount = null;
            // The region check matches the exact string "华东". Any other value, including blank,
            // takes the "recaccountCRP" setting.
            if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")) {
                recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
            } else {
                recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
            }

            // A missing account setting skips this line. The reason goes into map, but map is
            // never returned or logged, so the skip only shows up in the failure entries written
            // to map.
            if (recaccount == null) {
                map.put("找不到余额的收款账户", "找不到余额的收款账户");
                continue;
            }
            ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
            receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode() + "_1");
            receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode() + "_1");//行号，唯一性
            // Only "CAS" lines get a receipt. All other settlement types reach the else branch and
            // are skipped, so the recaccount chosen above is overwritten or unused on every line
            // that gets this far.
            if (ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {
                CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
                if (null == cmChannelClear) {
                    map.put("找不到支付信息", ocContractDomain.getContractBillcode());
                    continue;
                }
                cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
                // The account resolved from the flag settings is discarded. The receipt account
                // comes only from the channel bank found for the payment channel.
                recaccount = null;
                if (null != cmFchannelBank) {
                    recaccount = cmFchannelBank.getBankCode();
                    receiptDomain.setRecaccount(recaccount);
                    receiptDomain.setIWS_BillType("1");  //单据类型
                    receiptDomain.setScomment("收到线上收款单" + userinfoDomainBean.getUserinfoOcode() + userinfoDomainBean.getUserinfoCompname() + "货款");
                    receiptDetailsDomain.setScomment("收到在线支付" + userinfoDomainBean.getUserinfoOcode() + userinfoDomainBean.getUserinfoCompname() + "订单:" + ocContractDomain.getContractBillcode() + "自营商品 货款:" + ocContractDomain.getDataBmoney());
                    List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<ReceiptDetailsDomain>();
                    receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
                    receiptDetailsDomain.setPk_tradetypeid("1");
                    receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());

                    receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
                    receiptDetailsDomain.setPk_subjcode("101");
                    receiptDetailsDomain.setRecaccount(recaccount);
                    receiptDetailsDomain.setDr(0);
                    receiptDetailsDomainList.add(receiptDetailsDomain);
                    receiptDomain.setLines(receiptDetailsDomainList);

                } else {
                    map.put("找不到" + cmChannelClear.getFchannelCode() + "的账户信息", cmChannelClear.getFchannelCode());
                    continue;
                }

            } else {

                continue;


            }

            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
            StringBuffer template = new StringBuffer();
            template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
            template.append("<soap:Body>");
            template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
            template.append("<methodName>CreategatherbillTable</methodName>");
            template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
            template.append("</InboundMain>");
            template.append("</soap:Body>");
            template.append("</soap:Envelope>");
            // Every backslash is stripped from the whole envelope, including any inside the
            // embedded JSON values.
            String templateJson = template.toString().replace("\\", "");
            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
            String xmlStr = null;
            try {
                // Both timeouts passed here are 10000. An IOException aborts the whole call with
                // an ApiException, while a blank reply also throws below.
                xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                throw new ApiException(SYS_CODE + ".savecpTailersRechargeContractDomain", e);
            }
            if (StringUtils.isBlank(xmlStr)) {
                throw new ApiException(SYS_CODE + ".savecpTailersRechargeContractDomain", "xmlStr is null");
            }

            Map<String, Object> mapStr2 = null;
            try {
                Document doc = null;
                try {
                    // DOCTYPE is refused so the response cannot pull in external entities
                    SAXReader reader = new SAXReader();
                    // Doctype declarations are refused so a response carrying a DTD fails to
                    // parse. The catch below then swallows the error, doc stays null and the outer
                    // catch returns "error".
                    reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    doc = reader.read(new StringReader(xmlStr));
                } catch (DocumentException | SAXException e) {
                }
                mapStr2 = XmlUtils.Dom2Map(doc);
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
                // The reply is walked Body -> InboundMainResponse -> InboundMainResult, with each
                // level re-serialised to JSON and parsed back into a map. A missing level makes a
                // later get return null, and the outer catch turns that exception into "error".
                String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
                String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
                Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
                Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
                Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
                // Only a present retCode other than "200" counts as failure. If retCode is absent,
                // the reply is accepted and the loop moves on to the next settlement line.
                if (null != bodyJsonStr5.get("retCode") && !bodyJsonStr5.get("retCode").toString().equals("200")) {
                    // Returning here abandons the remaining settlement lines, and receipts already
                    // posted for earlier lines are not undone.
                    return "error";
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
                return "error";
            }
        }
        return "success";
    }

}
