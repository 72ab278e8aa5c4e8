package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.WhWarehouse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Pushes a contract to one of two external order systems: a K3 Cloud sale order built as JSON, or
 * an order-creation SOAP call whose payload is JSON. Both methods report their outcome as a string
 * rather than by throwing.
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    public String saveFreightContract(OcContractDomain ocContractDomain) {
        // 校验参数
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveFreightContract", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".saveFreightContract.SendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        // 首先获取 k3 cookies
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveFreightContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }

        // 获取路径 默认用这个code
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveFreightContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        Map<String, Object> data = new HashMap<String, Object>();
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        mapStr1.put("FNUMBER", "XSDD01_SYS"); //默认销售订单类型
        paramMap.put("Model", mapStr);
        // The sale order is submitted and audited in the same save call.
        paramMap.put("IsAutoSubmitAndAudit", true);
        paramMap.put("Creator", "String");// 创建人
        data.put("data", paramMap);
        data.put("formid", "SAL_SaleOrder");
        mapStr.put("FBillTypeID", mapStr1);// 单据类型
        mapStr.put("FBillNo", ocContractDomain.getContractBillcode()); //单据编号
        mapStr.put("FDate", new Date()); //单据日期
        Map<String, Object> mapStr2 = new HashMap<String, Object>();
        mapStr2.put("FNumber", "100");
        mapStr.put("FSaleOrgId", mapStr2);// 销售组织

        Map<String, Object> mapStr3 = new HashMap<String, Object>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr.put("FCustId", mapStr3); //客户

        String FSalerId = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveFreightContract，urk", "地址为空");
            return "error";
        }

        Map<String, Object> mapStr4 = new HashMap<String, Object>();
        mapStr4.put("FNumber", FSalerId);
        mapStr.put("FSalerId", mapStr4); //业务员

        Map<String, Object> FoutletMap = new HashMap<String, Object>();
        FoutletMap.put("FNumber", "BMK01");
        mapStr.put("Foutlets", FoutletMap); //销售机构

        Map<String, Object> mapStr5 = new HashMap<String, Object>();
        mapStr5.put("FNumber", "PRE001");
        mapStr.put("FSettleCurrId", mapStr5); //币别
        Map<String, Object> mapStr6 = new HashMap<String, Object>();
        mapStr6.put("FNumber", "HLTX01_SYS");
        mapStr.put("FEXCHANGETYPEID", mapStr6); //汇率类型


        // Contract type 50 maps to FOrdertype 5. Any other or blank type maps to 2.
        if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && ocContractDomain.getContractType().equals("50")) {
            mapStr.put("FOrdertype", "5");
        } else {
            mapStr.put("FOrdertype", "2");
        }


        // The finance block repeats the currency and rate type from the header, with a fixed rate
        // of 1.
        Map<String, Object> mapStr10 = new HashMap<String, Object>();
        mapStr10.put("FExchangeRate", "1"); //固定折换率
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<String, Object>();
        FEXCHANGETYPEIDMap.put("FNumber", "HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID", FEXCHANGETYPEIDMap); //汇率类型
        Map<String, Object> FSettleCurrIdMap = new HashMap<String, Object>();
        FSettleCurrIdMap.put("FNumber", "PRE001");
        mapStr10.put("FSettleCurrId", FSettleCurrIdMap); //币别

        mapStr.put("FSaleOrderFinance", mapStr10);                //财务信息 固定值

        mapStr.put("Fnote", ocContractDomain.getContractRemark());//备注
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        mapStr.put("FSaleOrderEntry", list);
        // 明细
        Map<String, Object> mapStr7 = new LinkedHashMap<String, Object>();
        Map<String, Object> mapStr8 = new HashMap<String, Object>();
        mapStr8.put("FNumber", "B70000556");
        mapStr7.put("FMaterialId", mapStr8);                               //物料id  默认值
        mapStr7.put("Fcode", "7000055601");                                       //规格型号 默认值
        mapStr7.put("FQty", "1");                                          //数量   默认值 1
        // The order always has one line with quantity 1, so this unit price is the order total.
        mapStr7.put("FTaxPrice", ocContractDomain.getDataBmoney());      //含税单价
        mapStr7.put("FEntryTaxRate", "13");                                //税率  固定值 13
        mapStr7.put("FDeliveryDate", new Date());                          //交货日期   默认时间
        Map<String, Object> mapStr11 = new HashMap<String, Object>();
        mapStr11.put("FNumber", "次");
        mapStr7.put("FUnitID", mapStr11);                       //单位       固定单位是次
        Map<String, Object> mapStr12 = new HashMap<String, Object>();
        mapStr12.put("FNumber", "BMK01");
        mapStr7.put("FSOStockId", mapStr12);                       //交货仓库 固定仓库   BMK01
        list.add(mapStr7);


        logger.error(SYS_CODE + ".金蝶运费订单发货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data) + "url:" + url + K3CloundConfig.Contract);
        String returnResults = null;
        try {
            // The endpoint is the tenant base URL plus the fixed Contract path.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Contract, JsonUtil.buildNormalBinder().toJson(data), cookies);
            String Logger = "金蝶运费订单发货单返回参数：";
            // "success" is returned only when the result check passes. Any exception during the
            // post or the check gives "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            logger.error(SYS_CODE + ".checkSuccess", checkSuccess);
            if (!checkSuccess) {  //false 错误提示
                return "error";
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveSendReceipt.金蝶运费订单发货单报错" + JsonUtil.buildNonDefaultBinder().toJson(data), e);
            return "error";
        }
    }

    @Override
    public String saveAxFreightContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE, ".saveAxFreightContract.param is null");
            return "error";
        }
        // 根据客户编码 去查询会员信息
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }

        // 根据会员信息中的区域获取仓库编码：华南、华中为ZZ1，华东为ZZ2，其余为TM6
        String warehouseCode = null;
        if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && (umUserinfoDomainBean.getUserinfoScope().equals("华南") || umUserinfoDomainBean.getUserinfoScope().equals("华中"))) {
            warehouseCode = "ZZ1";

        } else if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            warehouseCode = "ZZ2";
        } else {
            warehouseCode = "TM6";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapMap = new HashMap<String, Object>();
        // 根据仓库编码 去查询仓库信息
        WhWarehouse whWarehouse = checkWarehouseInfo(warehouseCode, ocContractDomain.getTenantCode());
        if (null == whWarehouse) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.whWarehouse is null");
            return "error";
        }

        map.put("companyId", whWarehouse.getMemberUrl()); // xml参数中的公司id，取仓库信息中的memberUrl字段
        // For 华东 this overrides the memberUrl-based companyId set just above with the fixed JS14.
        if (null != umUserinfoDomainBean.getUserinfoScope() && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            map.put("companyId", "JS14");
        }
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        // If the tenant flag setting yields nothing, this fixed endpoint is used.
        if (StringUtils.isEmpty(url)) {
            url = "http://order-test.example:3131/WebService.asmx?op=InboundMain";
        }


        mapMap.put("MethodName", "CreateSalesOrderB2B");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));


        List<Map<String, Object>> mapList = new ArrayList<>();

        // This value must match sourceId on the line below. Billcode 120 gives "0_120" in both
        // places.
        map.put("salesId", "0_" + ocContractDomain.getContractBillcode());              //订单号 唯一，字符串格式 例：0_120
        map.put("comment", ocContractDomain.getMemo());                                 //备注
        // For type 07 the contract remark replaces the memo set on the line above.
        if ("07".equals(ocContractDomain.getContractType())) {
            map.put("comment", ocContractDomain.getContractRemark());                         //备注
        }


        //订单类型 itemType，运费订单为9
        if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && ocContractDomain.getContractType().equals("50")) {
            map.put("itemType", 9); //运费订单传9
        } else if (StringUtils.equals(ocContractDomain.getContractType(), "07") && StringUtils.equals(ocContractDomain.getContractProperty(), "1")) {
            map.put("itemType", 7);
        } else if (StringUtils.equals(ocContractDomain.getContractType(), "07") && StringUtils.equals(ocContractDomain.getContractProperty(), "2")) {
            map.put("itemType", 8);
        }


        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());//"所属会员的ocode"
        map.put("locationid", whWarehouse.getWarehouseCode());             //仓库id 取自仓库信息
        map.put("salesPoolId", "批发订单");
        map.put("preSalesId", null);
        map.put("internal", 0);
        map.put("inCompany", "");
        map.put("inWarehouse", "");
        map.put("custAddress", ocContractDomain.getGoodsReceiptArrdess());              //收货地址
        String paymentType = null;
        // 支付方式 根据结算明细拼接
        if ("07".equals(ocContractDomain.getContractType())) {
            HashMap<String, Object> setMap = new HashMap<>();
            setMap.put("tenantCode", ocContractDomain.getTenantCode());
            setMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            HashMap<String, Object> pm = new HashMap<>();
            pm.put("map", JsonUtil.buildNonNullBinder().toJson(setMap));
            // Only for type 07 is the settlement list reloaded from the contract service. If the
            // query returns null, whatever list the caller passed in is kept.
            QueryResult<OcContractSettlDomain> result = getQueryResutl("oc.contract.queryContractSettlPage", pm, OcContractSettlDomain.class);
            if (result != null) {
                ocContractDomain.setOcContractSettlList(result.getList());
            }
        }
        // The payment type is built in list order, one token per settlement. For example, CRP then
        // VD gives "授信_余额_", trailing underscore included. PM rows and unrecognised codes add
        // nothing, and if nothing matches the value stays null.
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettl : ocContractDomain.getOcContractSettlList()) {
                if (ocContractSettl.getContractSettlBlance().equals("PM")) {
                    continue;
                } else if (ocContractSettl.getContractSettlBlance().equals("CRP")) {
                    if (StringUtils.isNotBlank(paymentType)) {
                        paymentType += "授信_";
                    } else {
                        paymentType = "授信_";
                    }
                } else if (ocContractSettl.getContractSettlBlance().equals("VD")) {
                    if (StringUtils.isNotBlank(paymentType)) {
                        paymentType += "余额_";
                    } else {
                        paymentType = "余额_";
                    }
                } else if (ocContractSettl.getContractSettlBlance().equals("CAS")) {
                    // Any CAS row whose opemo is not "ylcashier" is labelled 银联钱包.
                    if (ocContractSettl.getContractSettlOpemo().equals("ylcashier")) {
                        if (StringUtils.isNotBlank(paymentType)) {
                            paymentType += "在线支付_";
                        } else {
                            paymentType = "在线支付_";
                        }
                    } else {
                        if (StringUtils.isNotBlank(paymentType)) {
                            paymentType += "银联钱包_";
                        } else {
                            paymentType = "银联钱包_";
                        }
                    }
                }
            }
        }
        map.put("paymentType", paymentType);
        map.put("Lines", mapList);
        Map<String, Object> mapJson = new HashMap<String, Object>();
        mapJson.put("itemId", "70000556");                                               //商品编码固定的
        mapJson.put("size", "");                                                      //规格型号固定的
        mapJson.put("ItemBarCode", "70000556");               //条码固定的
        // For type 07 the fixed item code 70000556 is replaced by the contract's goods bill
        // number, for both itemId and barcode.
        if ("07".equals(ocContractDomain.getContractType())) {
            mapJson.put("itemId", ocContractDomain.getGoodsPbillno());                                               //商品编码
            mapJson.put("ItemBarCode", ocContractDomain.getGoodsPbillno());
        }
        mapJson.put("qty", "1");                                                      //数量 固定的
        mapJson.put("price", ocContractDomain.getDataBmoney());                                                  //单价
        mapJson.put("sourceId", "0_" + ocContractDomain.getContractBillcode());       //订单号 唯一，字符串格式 例：0_120
        mapList.add(mapJson);
        logger.error(SYS_CODE + ".saveAxFreightContract.map" + JsonUtil.buildNonDefaultBinder().toJson(map));

        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B</methodName>");
        // The JSON goes in as plain element text with no XML escaping. The JSON is built from map
        // at this point, so every map field has to be set before this line.
        template.append("<JsonStr>"+ JsonUtil.buildNonDefaultBinder().toJson(map)+"</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        // Every backslash in the whole envelope is stripped, including escapes the JSON binder
        // wrote. A value containing a quote, for example a"b, is serialised as a\"b and arrives as
        // a"b.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(SYS_CODE + ".saveAxFreightContract.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeouts are 5 * 1000 = 5000 ms. A blank reply is treated the same as a failed
            // call.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 5 * 1000, 5 * 1000, null);
            if (StringUtils.isBlank(xmlStr)) {

                logger.error(SYS_CODE + ".saveAxFreightContract.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {

            logger.error(SYS_CODE + ".saveAxFreightContract.IOException" + e, JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            // 禁止 DOCTYPE，防止外部实体注入
            SAXReader reader = new SAXReader();
            // Rejecting any DOCTYPE makes the parse fail on documents that declare entities. That
            // failure lands in the catch below.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
        } catch (DocumentException | SAXException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // This path returns null, not "error". Callers can therefore see three results:
            // "success", "error" and null.
            return null;
        }
        try {
            // 解析xml
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveAxFreightContract.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
            // 解析soap:Body
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            // 解析InboundMainResponse
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            // 解析InboundMainResult
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Only a retCode whose text is exactly "200" counts as success. A missing retCode or
            // any other code gives "error".
            if (null != bodyJsonStr5.get("retCode") && bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "success";
            }
            return "error";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }
}
