package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CmChannelClear;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CmFchannelConfig;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.PtePtrade;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";


    /**
     * 确认销售合同
     */
    @Override
    public String saveConfirmAxFreightContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.param is null");
            return "error";
        }
        try {
            // Every call waits a fixed second before the user and warehouse lookups. If the wait
            // is interrupted, the trace is printed and processing continues.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        String warehouseCode = null;
        // The user scope picks the warehouse: 华南 or 华中 give ZZ1, 华东 gives ZZ2, and anything else,
        // blank included, gives TM6.
        if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && (umUserinfoDomainBean.getUserinfoScope().equals("华南") || umUserinfoDomainBean.getUserinfoScope().equals("华中"))) {
            warehouseCode = "ZZ1";
        } else if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            warehouseCode = "ZZ2";
        } else {
            warehouseCode = "TM6";
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // The warehouse is looked up by that code within the contract's tenant. Without a match
        // nothing is sent.
        WhWarehouse whWarehouse = checkWarehouseInfo(warehouseCode, ocContractDomain.getTenantCode());
        if (null == whWarehouse) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.whWarehouse is null");
            return "error";
        }
        // The companyId sent to the remote service is the warehouse's memberUrl, not the tenant or
        // the member code.
        map.put("companyId", whWarehouse.getMemberUrl());

        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        // When no CreateSalesOrderUrl setting exists for the tenant, this fixed endpoint is used.
        if (StringUtils.isEmpty(url)) {
            url = "http://test-server.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "PostSalesPackingSlip");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));

        List<Map<String, Object>> mapList = new ArrayList<>();

        // The salesId is the contract bill code with the prefix "0_".
        map.put("salesId", "0_" + ocContractDomain.getContractBillcode());
        map.put("isDelete", "0");
        map.put("isBack ", "0");
        logger.error(SYS_CODE + ".deliverydate", ocContractDomain.getContractEffectivedate());
        // The delivery date uses the contract effective date formatted as yyyy/MM/dd. Without one,
        // today's date is used in the same format.
        if (null != ocContractDomain.getContractEffectivedate()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String formatData = sdf.format(ocContractDomain.getContractEffectivedate());
            map.put("deliverydate", formatData);
        } else {
            new SimpleDateFormat();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String formatData = sdf.format(new Date());
            map.put("deliverydate", formatData);
        }
        map.put("Lines", mapList);
        Map<String, Object> mapJson = new HashMap<>();
        // By default the line carries item 70000556 with the same value as its barcode.
        mapJson.put("itemId", "70000556");
        mapJson.put("size", "");
        mapJson.put("ItemBarCode", "70000556");
        // For contract type "07", itemId becomes goodsPbillno, which must not be null because a
        // switch on a null String throws NullPointerException. Only the five listed codes change
        // the barcode. Any other code keeps the default barcode while itemId changes.
        if ("07".equals(ocContractDomain.getContractType())) {
            mapJson.put("itemId", ocContractDomain.getGoodsPbillno());
            switch (ocContractDomain.getGoodsPbillno()) {
                case "70000567": {
                    mapJson.put("ItemBarCode", "70000567");
                    break;
                }
                case "70000786": {
                    mapJson.put("ItemBarCode", "2000700007864");
                    break;
                }
                case "70000586": {
                    mapJson.put("ItemBarCode", "2000700005860");
                    break;
                }
                case "70000563": {
                    mapJson.put("ItemBarCode", "70000563");
                    break;
                }
                case "70000585": {
                    mapJson.put("ItemBarCode", "2000700005853");
                    break;
                }
            }
        }
        // The request always holds exactly one line, with quantity 1 and line number 0.
        mapJson.put("ActSalesQty", "1");
        mapJson.put("LineNumber", "0");
        mapList.add(mapJson);
        logger.error(SYS_CODE + ".saveConfirmAxFreightContract.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>PostSalesPackingSlip</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        //去掉报文中的反斜杠
        String templateJson = template.toString().replace("\\", "");

        String xmlStr = null;
        logger.error(SYS_CODE + ".saveConfirmAxFreightContract.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeout arguments are 5000. A blank reply and an IOException are both reported
            // as "error".
            xmlStr = WebUtils.doPostByXml(url, templateJson, 5000, 5000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".saveConfirmAxFreightContract.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".saveConfirmAxFreightContract.IOException" + e, JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            doc = DocumentHelper.parseText(xmlStr);
        } catch (DocumentException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // An unparsable response returns null rather than "error", so callers can get three
            // outcomes: "success", "error" or null.
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveConfirmAxFreightContract.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
            // The response is walked as Body, then InboundMainResponse, then InboundMainResult.
            // Each level is turned back into JSON and parsed into a map again. A missing level
            // throws inside this try, and the call returns "error".
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            // InboundMainResult is itself a JSON string, so its toString() is parsed once more to
            // reach retCode.
            Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Success needs retCode to be present and to read exactly "200" as a string. Anything
            // else, including a missing retCode, counts as failure.
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }


    /**
     * Returns null without a remote call when either argument is blank.
     */
    protected PtePtrade getPtradeByCode(String ptradeSeqno, String tenantCode) {
        if (StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "pte.ptrade.getPtradeByCode";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("ptradeSeqno", ptradeSeqno);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The query parameters travel as one JSON string under the key "map".
        return getForObject(apiCode, PtePtrade.class, paramMap);
    }


    /**
     *获取合同数据
     */
    public OcContractDomain getOccontract( SgSendgoodsDomain sgSendgoodsDomain){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        Map<String, Object> invokeMap = new HashMap<String,Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        OcContractDomain OcContractDomain = (OcContractDomain) getForObject("oc.contract.getContractByCode",OcContractDomain.class, invokeMap);
        if(null == OcContractDomain) {
            new ApiException("订单不存在" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap));
        }
        return OcContractDomain;
    }


    /**
     * 调用金蝶API 发送收款单
     */
    @Override
    public String saveSendReceipt(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendReceipt", "isnull");
            return "error";
        }
        // A login cookie for the tenant is needed before anything else. The same cookie is
        // attached to the receipt post.
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        //获取URL
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        //合同结算信息判断是否可以生成收款单
        if (ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
            logger.error(SYS_CODE + ".saveSendReceipt.isEmpty", "isnull");
            return "error";
        }
        //获取CAS结算信息 下面生成收款单会用到结算信息的金额
        OcContractSettlDomain ocContractSettlDomain = null;
        // Only the "CAS" settlement entry feeds the receipt amounts. If several match, the last
        // one wins. Each entry's settlement balance must be non-null, because equals is called on
        // it.
        for (OcContractSettlDomain SettlDomain : ocContractDomain.getOcContractSettlList()) {
            if (SettlDomain.getContractSettlBlance().equals("CAS")) {
                ocContractSettlDomain = SettlDomain;
            }
        }
        // Without a CAS entry the contract is settled by balance or credit. No receipt is sent and
        // the call still reports "success".
        if (null == ocContractSettlDomain) {
            logger.error(SYS_CODE +".saveSendReceipt", "余额授信不走收款单");
            return "success";
        }
        //查询渠道清算
        CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode());
        if (null == cmChannelClear) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmChannelClear", "contractBillcode" + ocContractDomain.getContractBillcode());
            return "error";
        }
        //查询用户信息
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".saveSendReceipt.queryResult", paramMap.toString());
            return "error";
        }
        //用户信息赋值
        UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
        //查询银行信息
        CmFchannelBank cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
        if (null == cmFchannelBank) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmFchannelBank.fchannelCode", cmChannelClear.getFchannelCode() + "userinfoDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(userinfoDomainBean));
            return "error";
        }
        //查询渠道参数
        CmFchannelConfig cmFchannelConfigr = getCmFchannelConfigr(cmChannelClear.getFchannelCode(), cmFchannelBank.getFchannelBankCode(), cmChannelClear.getTenantCode());
        if (null == cmFchannelConfigr) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmFchannelConfigr", cmChannelClear.getFchannelCode() + "fchannelBankCode" + cmFchannelBank.getFchannelBankCode() + "tenantCode" + cmChannelClear.getTenantCode());
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> ModelMap = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        // The receipt bill number is the contract bill code, so one contract maps to one receipt
        // number.
        ModelMap.put("FBillNo", ocContractDomain.getContractBillcode());
        Map<String, Object> FBillTypeIDMap = new HashMap<>();
        FBillTypeIDMap.put("FNUMBER", "SKDLX01_SYS");//收款单类型
        ModelMap.put("FBillTypeID", FBillTypeIDMap);
        ModelMap.put("FDATE", cmChannelClear.getGmtCreate());//单据日期
        ModelMap.put("FCONTACTUNITTYPE", "BD_Customer");//客户类型
        Map<String, Object> FCONTACTUNITMap = new HashMap<>();
        FCONTACTUNITMap.put("FNumber", userinfoDomainBean.getUserinfoOcode());//客户
        ModelMap.put("FCONTACTUNIT", FCONTACTUNITMap);
        ModelMap.put("FPAYUNITTYPE", "BD_Customer");//付款单位类型
        Map<String, Object> FPAYUNITMap = new HashMap<>();
        FPAYUNITMap.put("FNumber", userinfoDomainBean.getUserinfoOcode());//付款单位
        ModelMap.put("FPAYUNIT", FPAYUNITMap);
        Map<String, Object> FCURRENCYIDMap = new HashMap<>();
        FCURRENCYIDMap.put("FNumber", "PRE001");//币别
        ModelMap.put("FCURRENCYID", FCURRENCYIDMap);
        Map<String, Object> FPAYORGIDMap = new HashMap<>();
        FPAYORGIDMap.put("FNumber", "100");
        ModelMap.put("FPAYORGID", FPAYORGIDMap);
        ModelMap.put("FSETTLERATE", "1");
        Map<String, Object> FSETTLEORGIDMap = new HashMap<>();
        FSETTLEORGIDMap.put("FNumber", "100");//结算组织
        ModelMap.put("FSETTLEORGID", FSETTLEORGIDMap);
        Map<String, Object> FSALEORGIDMap = new HashMap<>();
        FSALEORGIDMap.put("FNumber", "100");//销售组织
        ModelMap.put("FSALEORGID", FSALEORGIDMap);
        Map<String, Object> FSALEERIDMap = new HashMap<>();
        FSALEERIDMap.put("FNumber", "示例员工_GW000002_1");//收款员
        ModelMap.put("FSALEERID", FSALEERIDMap);
        ModelMap.put("FDOCUMENTSTATUS", "Z");//单据状态
        ModelMap.put("FBUSINESSTYPE", "1");//业务类型
        ModelMap.put("FISINIT", "FALSE");//是否期初数据
        ModelMap.put("FEXCHANGERATE", "1");//汇率
        ModelMap.put("FCancelStatus", "A");//作废状态
        Map<String, Object> FSETTLECURMap = new HashMap<>();
        FSETTLECURMap.put("FNumber", "PRE001");//结算币别
        ModelMap.put("FSETTLECUR", FSETTLECURMap);
        ModelMap.put("FIsWriteOff", "FALSE");//是否核销
        Map<String, Object> FSETTLEMAINBOOKIDMap = new HashMap<>();
        FSETTLEMAINBOOKIDMap.put("FNumber", "PRE001");//主账簿
        ModelMap.put("FSETTLEMAINBOOKID", FSETTLEMAINBOOKIDMap);
        List<Map<String, Object>> list = new ArrayList<>();
        //单据体 收款单明细
        Map<String, Object> FRECEIVEBILLENTRYMap = new LinkedHashMap<>();
        Map<String, Object> FSETTLETYPEIDMap = new HashMap<>();
        FSETTLETYPEIDMap.put("FNumber", "JSFS37_SYS");//结算方式
        FRECEIVEBILLENTRYMap.put("FSETTLETYPEID", FSETTLETYPEIDMap);
        Map<String, Object> FPURPOSEIDMap = new HashMap<>();
        FPURPOSEIDMap.put("FNumber", "SFKYT01_SYS");//款项类型
        FRECEIVEBILLENTRYMap.put("FPURPOSEID", FPURPOSEIDMap);
        // The same CAS settlement amount fills the total received, the amount written off, the
        // amount received this time and the unverified amount.
        FRECEIVEBILLENTRYMap.put("FRECTOTALAMOUNTFOR", ocContractSettlDomain.getContractSettlGmoney());//合计实收
        FRECEIVEBILLENTRYMap.put("FRECAMOUNTFOR_E", ocContractSettlDomain.getContractSettlGmoney());//本次核销
        Map<String, Object> FACCOUNTIDMap = new HashMap<>();
        FACCOUNTIDMap.put("FNumber", cmFchannelConfigr.getFchannelConfigValue());//银行帐号
        FRECEIVEBILLENTRYMap.put("FACCOUNTID", FACCOUNTIDMap);
        FRECEIVEBILLENTRYMap.put("FRECAMOUNT_E", ocContractSettlDomain.getContractSettlGmoney());//本次实收
        FRECEIVEBILLENTRYMap.put("FPOSTDATE", cmChannelClear.getGmtCreate());//入账日期
        FRECEIVEBILLENTRYMap.put("FNOTVERIFICATEAMOUNT", ocContractSettlDomain.getContractSettlGmoney());//未核销金额
        list.add(FRECEIVEBILLENTRYMap);
        ModelMap.put("FRECEIVEBILLENTRY", list);
        data.put("Model", ModelMap);
        map.put("data", data);
        // AR_RECEIVEBILL identifies the receipt form. With IsAutoSubmitAndAudit set, the bill is
        // submitted and audited in the same request.
        map.put("formid", "AR_RECEIVEBILL");//单据类型收款单唯一标识
        map.put("IsAutoSubmitAndAudit", true);
        logger.error(SYS_CODE +".金蝶收款单请求参数：" + JsonUtil.buildNormalBinder().toJson(map));
        //发送数据请求主方法
        String returnResults = null;
        try {
            // Whether the call succeeded is decided only by CheckreturnResults on the response
            // text. Any exception while sending or checking returns "error".
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.receipt, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "金蝶收款单返回参数：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if(!checkSuccess){
               return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE +".金蝶收款单接口报错"  + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }
}
