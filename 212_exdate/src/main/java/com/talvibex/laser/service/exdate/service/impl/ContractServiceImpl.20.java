package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {


    private String SYS_CODE = "exdata.ContractServiceImpl";

    /**
     * Parses a response body and succeeds only when Result.ResponseStatus.IsSuccess reads "true"
     * in any letter case. A missing or empty Result or ResponseStatus level is logged and gives
     * false. Logger is the label put in front of the logged body.
     */
    public Boolean CheckreturnResults(String returnResults,String Logger){
        logger.error(SYS_CODE+".CheckreturnResults", Logger+JsonUtil.buildNormalBinder().toJson(returnResults));
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResultMap = (Map<String, Object>)returnResultsMap.get("Result");
        if (MapUtil.isEmpty(ResultMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResponseStatusMap = (Map<String, Object>)ResultMap.get("ResponseStatus");
        if (MapUtil.isEmpty(ResponseStatusMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.ResponseStatusMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        // Boolean.valueOf maps any text other than "true" in any case to false, so "1" or "yes"
        // count as failure.
        String isSuccess =  ResponseStatusMap.get("IsSuccess").toString();
        Boolean checkSuccess = Boolean.valueOf(isSuccess);
        return checkSuccess;
    }

    /**
     * Same check with one level less: IsSuccess is read straight under Result, not under
     * Result.ResponseStatus. The response is not logged when the check passes.
     */
    public Boolean CheckreturnResultsIsSuccess(String returnResults,String Logger){
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".CheckreturnResultsIsSuccess.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResultMap = (Map<String, Object>)returnResultsMap.get("Result");
        if (MapUtil.isEmpty(ResultMap)){
            logger.error(SYS_CODE + ".CheckreturnResultsIsSuccess.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        String isSuccess =  ResultMap.get("IsSuccess").toString();
        return Boolean.valueOf(isSuccess);
    }


    @Override
    public String sendSavefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSavefund", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".sendSavefund："+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // The login runs first because the same cookies must go with the post below. A blank value
        // stops the push before any payload is built.
        String cookies = DmUtil.checkLogin(ocRefundDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        // The customer's Ocode becomes FCustId, so the push stops when no user is found for the
        // member code.
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocRefundDomain.getMemberBcode(), ocRefundDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods.umUserinfoDomainBean", "用户查询为空");
            return "error";
        }
        // The nesting is data{formid, data: paramMap{Model: mapStr, ...}}. mapStr is attached
        // before it is filled, and its later puts still reach the request because the same map
        // object is shared.
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> mapStr1 = new HashMap<>();
        mapStr1.put("FNUMBER","XSDD05_SYS");
        paramMap.put("Model",mapStr);
        paramMap.put("IsAutoSubmitAndAudit",true);
        paramMap.put("Creator","String");
        data.put("data",paramMap);
        data.put("formid","SAL_SaleOrder");
        mapStr.put("FBillTypeID",mapStr1);
        mapStr.put("FBillNo",ocRefundDomain.getRefundCode());
        mapStr.put("FDate",new Date());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNumber","100");
        mapStr.put("FSaleOrgId",mapStr2);
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber",umUserinfoDomainBean.getUserinfoOcode());
        mapStr.put("FCustId",mapStr3);

        // The salesperson number comes from tenant settings in the same way as the URL. A blank
        // value stops the push before anything is sent.
        String FSalerId = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(FSalerId)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber",FSalerId);
        mapStr.put("FSalerId",mapStr4);

        Map<String, Object> FoutletMap = new HashMap<>();
        // The same ptradeSeqno is sent both as the outlet header and as each line's FSOStockId.
        FoutletMap.put("FNumber",ocRefundDomain.getPtradeSeqno());
        mapStr.put("Foutlets",FoutletMap);
        //结算币别
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr.put("FSettleCurrId",mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber","HLTX01_SYS");
        mapStr.put("FEXCHANGETYPEID",mapStr6);

        // The finance sub-object repeats the currency and rate type set on the header, with a
        // fixed exchange rate of 1.
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FExchangeRate","1");
        //汇率
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<>();
        FEXCHANGETYPEIDMap.put("FNumber","HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID",FEXCHANGETYPEIDMap);
        //结算币别
        Map<String, Object> FSettleCurrIdMap = new HashMap<>();
        FSettleCurrIdMap.put("FNumber","PRE001");
        mapStr10.put("FSettleCurrId",FSettleCurrIdMap);
        //绑定
        mapStr.put("FSaleOrderFinance",mapStr10);
        //明细
        List<Map<String, Object>> list = new ArrayList<>();
        // The list is attached before the loop fills it. With no refund goods the request still
        // carries an empty FSaleOrderEntry array.
        mapStr.put("FSaleOrderEntry",list);
        if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
                // LinkedHashMap keeps the line fields in insertion order in the serialized JSON.
                Map<String, Object> mapStr7 = new LinkedHashMap<>();
                mapStr7.put("FReturnType","RETURN");
                Map<String, Object> mapStr8 = new HashMap<>();
                mapStr8.put("FNumber",ocRefundGoodsDomain.getSkuNo());
                mapStr7.put("FMaterialId", mapStr8);
                mapStr7.put("Fcode", ocRefundGoodsDomain.getSkuBarcode());
                // The quantity and tax price are copied as they are from the goods record, with no
                // sign change for a return.
                mapStr7.put("FQty", ocRefundGoodsDomain.getGoodsCamount());
                mapStr7.put("FEntryTaxRate","13");
                mapStr7.put("FDeliveryDate",new Date());

                Map<String, Object> mapStr11 = new HashMap<>();
                mapStr11.put("FNumber",ocRefundGoodsDomain.getPartsnameNumunit());
                mapStr7.put("FUnitID",mapStr11);

                mapStr7.put("FTaxPrice",ocRefundGoodsDomain.getPricesetNprice());

                Map<String, Object> mapStr12 = new HashMap<>();
                mapStr12.put("FNumber",ocRefundDomain.getPtradeSeqno());
                mapStr7.put("FSOStockId",mapStr12);

                list.add(mapStr7);
            }

        }
        logger.error(SYS_CODE + ".金蝶退货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data));
        String returnResults = null;
        // Any exception from the post or from parsing the reply is logged with paramMap and turned
        // into "error", so callers never see it thrown.
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url+ K3CloundConfig.Refund,JsonUtil.buildNormalBinder().toJson(data),cookies);

            String Logger = "金蝶退货单返回参数：";

            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);

            if (!checkSuccess){
                return "error";
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE + ".金蝶退货单报错" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }


    @Override
    public String saveSendBondReceipt(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendBondReceipt", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".saveSendBondReceipt："+ JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE + ".saveSendBondReceipt，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".saveSendBondReceipt，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid","AR_RECEIVEBILL");
        // LinkedHashMap keeps IsAutoSubmitAndAudit, NeedUpDateFields and Model in this order in
        // the JSON. NeedUpDateFields is always sent as an empty list.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit",true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();

        data.put("NeedUpDateFields",listStr);
        data.put("Model",mapStr1);
        paramMap.put("data",data);
        // FID "0" together with a bill number asks for a new bill to be saved rather than an
        // existing one updated.
        mapStr1.put("FID","0");
        mapStr1.put("FBillNo",ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno","test");
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER","SKDLX09_SYS");
        mapStr1.put("FBillTypeID",mapStr2);

        mapStr1.put("FDATE",new Date());
        mapStr1.put("FCONTACTUNITTYPE","BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber",ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT",mapStr3);

        mapStr1.put("FPAYUNITTYPE","BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber",ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT",mapStr4);

        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr1.put("FCURRENCYID",mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber","100");
        mapStr1.put("FPAYORGID",mapStr6);

        mapStr1.put("FSETTLERATE","1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber","100");
        mapStr1.put("FSETTLEORGID",mapStr7);

        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber","100");
        mapStr1.put("FSALEORGID",mapStr8);

        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber","BM000002");
        mapStr1.put("FSALEDEPTID",mapStr9);

        // This uses the same key as the entry above. HashMap.put replaces the earlier value, so
        // only this one is sent for FSALEDEPTID.
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber","王小明_GW000002_1");
        mapStr1.put("FSALEDEPTID",mapStr10);

        mapStr1.put("FDOCUMENTSTATUS","Z");
        mapStr1.put("FBUSINESSTYPE","1");
        mapStr1.put("FISINIT",false);

        mapStr1.put("FEXCHANGERATE","1");

        mapStr1.put("FCancelStatus","A");
        //结算币别
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber","PRE001");
        mapStr1.put("FSETTLECUR",mapStr11);

        mapStr1.put("FIsWriteOff",false);

        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber","PRE001");
        mapStr1.put("FSETTLEMAINBOOKID",mapStr12);

        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> mapStr13 = new LinkedHashMap<>();

        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID",mapStr14);

        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID",mapStr15);

        // The same DataBmoney value fills the total, entry, local and not-yet-verified amounts, so
        // the receipt is recorded as fully unverified at creation.
        mapStr13.put("FRECTOTALAMOUNTFOR",ocContractDomain.getDataBmoney());
        mapStr13.put("FRECAMOUNTFOR_E",ocContractDomain.getDataBmoney());

        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);

        mapStr13.put("FRECAMOUNT_E",ocContractDomain.getDataBmoney());
        mapStr13.put("FPOSTDATE",new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT",ocContractDomain.getDataBmoney());

        mapStr13.put("FCreditTypeNew","保证金(实收)");

        // There is always exactly one receipt entry, and it is attached to Model after being
        // filled.
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY",list);
        logger.error(SYS_CODE + ".推送金蝶保证推送金蝶保证金收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // Unlike sendSavefund, this posts paramMap, whose top level holds formid and data, not
            // a separate wrapper map.
            returnResults = HttpRequestUtil.sendCookiesPost(url+K3CloundConfig.BondReceipt,JsonUtil.buildNormalBinder().toJson(paramMap),cookies);
            String Logger = "推送金蝶保证金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess){
                return "error";
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE + ".推送金蝶保证金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

}
