package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.CrpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.model.CrpRecharge;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.EmptyUtil;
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

    @Override
    public String saveCpQuotaRecalculation(String tenantCode) throws ApiException {
        // Only null is rejected; an empty tenant code goes on to login and URL lookup.
        if(null == tenantCode){
            this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation", "isnull");
            return null;
        }
        // 登录验证
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCpQuotaRecalculation，cookies", "请求失败，请查看登录失败原因");
            return null;
        }
        String  url = FlagSettingUtils.getUrl(tenantCode,"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveCpQuotaRecalculation，urk", "地址为空");
            return null;
        }
        // DBID is read from the same settings source as the URL but is not checked for blank
        // before being sent.
        String DBID =FlagSettingUtils.getUrl(tenantCode,"DBID","DBID");
        Map<String, Object> map =  new HashMap<>();
        Map<String, Object> map1 =  new HashMap<>();
        map1.put("DBID", DBID);
        map.put("parameter",map1);
        String returnResults =null;
        try {
            // The body carries only the DBID under "parameter"; the recalculation covers no single
            // customer.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Recalculation, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "客户授信额度重算：";
            Map<String, Object> returnResultsMap =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
            // An empty or unparsable response gives null, which callers must treat apart from
            // "error".
            if (MapUtil.isEmpty(returnResultsMap) ) {
                this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            Map<String, Object> ResultMap = (Map<String, Object>)(returnResultsMap.get("Result"));
            if (MapUtil.isEmpty(ResultMap)) {
                this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            // Boolean.valueOf gives true only for "true" in any case, so "True" passes and "1" or
            // "yes" returns "error".
            String isSuccess = ResultMap.get("IsSuccess").toString();
            Boolean checkSuccess = Boolean.valueOf(isSuccess);
            if (!checkSuccess) {
                // "error" means the remote call answered but reported failure; null means no
                // usable answer.
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "saveCpQuotaRecalculation.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults), e);

            return null;
        }
    }

    @Override
    public String queryRepayment(String tenantCode, String userCode) throws ApiException {
        if(null == tenantCode){
            this.logger.error(SYS_CODE + ".queryRepayment", "isnull");
            return null;
        }
        // 登录验证
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".queryRepayment，cookies", "请求失败，请查看登录失败原因");
            return null;
        }
        String  url = FlagSettingUtils.getUrl(tenantCode,"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".queryRepayment，url", "地址为空");
            return null;
        }
        String DBID =FlagSettingUtils.getUrl(tenantCode,"DBID","DBID");
        Map<String, Object> map =  new HashMap<>();
        Map<String, Object> map1 =  new HashMap<>();
        map1.put("DBID", DBID);
        // userCode goes in as CustFnumber without a null check.
        map1.put("CustFnumber", userCode);
        map.put("parameter",map1);
        String returnResults =null;

        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.RepaymentDetails, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "客户待还款明细信息查询接口：";
            Map<String, Object> returnResultsMap =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap) ) {
                this.logger.error(SYS_CODE + ".queryRepayment.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            this.logger.info(SYS_CODE + ".queryRepayment.returnResultsMap is :" +  JsonUtil.buildNormalBinder().toJson(returnResultsMap));
            Map<String, Object> ResultMap = (Map<String, Object>)(returnResultsMap.get("Result"));
            if (MapUtil.isEmpty(ResultMap)) {
                this.logger.error(SYS_CODE + ".queryRepayment.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;
            }
            // A missing IsSuccess counts as failure, since Boolean.valueOf("false") is false; any
            // text other than "true", ignoring case, also yields false.
            String isSuccess ="false";
            if(null !=ResultMap.get("IsSuccess")){
                isSuccess = ResultMap.get("IsSuccess").toString();
            }
            Boolean checkSuccess = Boolean.valueOf(isSuccess);
            List<Map<String, Object>> ResponseStatusMap =(List<Map<String, Object>>) ResultMap.get("Data");
            if (ListUtil.isEmpty(ResponseStatusMap)) {
                this.logger.error(SYS_CODE + ".queryRepayment.ResponseStatusMap", Logger + JsonUtil.buildNormalBinder().toJson(ResultMap));
                return null;
            }
            // Success is tested only after the Data list is checked, so an empty Data logs the
            // whole Result map and a false IsSuccess with data present returns null without
            // logging.
            if (!checkSuccess) {
                return null;
            }

            // The Data list is returned as a JSON string built by the non-default binder.
            return JsonUtil.getNotDefJsonUtil().toJson(ResponseStatusMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "saveCpQuotaRecalculation.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults), e);

            return null;
        }
    }

    @Override
    public String saveBalanceToCredit(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if(null == sgSendgoodsDomain){
            this.logger.error(SYS_CODE + ".saveBalanceTurnContract", "isnull");
            // This method reports every failure as "error" and never returns null.
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain", sendMap,OcContractReDomain.class);
        boolean flag =false;
        // mapStr4 becomes the settlement organization entry of the refund bill built further down.
        Map<String, Object> mapStr4 = new HashMap<>();
        // Only the first contract returned is examined; the refund bill is pushed only when one of
        // its settlement lines has balance type "CRP".
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList())){
            if(ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())){
                for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())
                    if("CRP".equals(ocContractSettlDomain.getContractSettlBlance()))
                    {
                        flag =true;
                        break;
                    }
            }

        }
        // Contracts without a CRP settlement line stop here, before any login or outbound request
        // is made.
        if(!flag){
            this.logger.error(SYS_CODE + ".不是授信审零："  + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveBalanceTurnContract："  + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // 登录验证
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveBalanceTurnContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String  url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(),"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveBalanceTurnContract，urk", "地址为空");
            return "error";
        }

        Map<String, Object> paramMap =  new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");

        // LinkedHashMap keeps the keys in insertion order, so the serialized JSON lists
        // IsAutoSubmitAndAudit before Model.
        Map<String, Object> data =  new  LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        Map<String, Object> mapStr1 =  new  LinkedHashMap<>();
        data.put("Model", mapStr1);
        // mapStr1 is filled after it is placed in data; the map is shared by reference, so later
        // puts still reach paramMap.
        paramMap.put("data", data);
        // FID "0" asks the remote system to create a new bill rather than update one.
        mapStr1.put("FID", "0");//单据内码  0 新建
        Map<String, Object> mapStr2 =  new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX06_SYS");
        mapStr1.put("FBillTypeID",mapStr2);
        // FDATE is the moment of the call, not a date taken from the shipment.
        mapStr1.put("FDATE",new Date());
        mapStr1.put("FCONTACTUNITTYPE","BD_Customer");
        mapStr1.put("FISINIT", "false");
        //付款单位
        Map<String, Object> mapStr3 =  new HashMap<>();
        // The customer is given by the user's Ocode, looked up from the member code and tenant.
        mapStr3.put("FNumber",umUserinfoDomainBean.getUserinfoOcode());
        mapStr1.put("FCONTACTUNIT",mapStr3);
        // FBUSINESSTYPE is put here and again further down with the same value; the later put
        // overwrites it with "1".
        mapStr1.put("FBUSINESSTYPE","1");
        // FSETTLERATE is set here as the number 1.0 and later overwritten by the string "1", so
        // the string is what is sent.
        mapStr1.put("FSETTLERATE",1.0);
        mapStr1.put("FRECTUNITTYPE","BD_Customer");
        //结算组织
        mapStr4.put("FNumber","100");
        mapStr1.put("FSETTLEORGID",mapStr4);
        mapStr1.put("FBUSINESSTYPE","1");
        mapStr1.put("FEXCHANGERATE",1.0);
        Map<String, Object> mapStr5 =  new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr1.put("FCURRENCYID",mapStr5);
        Map<String, Object> mapStr6 =  new HashMap<>();
        mapStr6.put("FNumber","100");
        mapStr1.put("FPAYORGID",mapStr6);
        mapStr1.put("FSETTLERATE","1");

        List<Map<String, Object>> list= new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // The refund amount goes into both the amount and its _E field, so the two always carry
        // the same value.
        mapStr13.put("FREFUNDAMOUNTFOR",sgSendgoodsDomain.getRefundMoney());
        mapStr13.put("FREFUNDAMOUNTFOR_E",sgSendgoodsDomain.getRefundMoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);
        mapStr13.put("FNOTE","退款");
        // Exactly one entry line is sent per call, covering the full refund money.
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        this.logger.error(SYS_CODE + ".推送余额转授信参数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults =null;
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BalanceTrueADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送余额转授信单：";
            // CheckreturnResults decides success from the raw response text and the log prefix.
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".推送余额转授信收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

    /**
     * Looks up the recharge by code and tenant and, if found, moves the first match to dataState,
     * passing its current state as oldDataState.
     */
    public void checkData(CrpRechargeDomain crpRechargeDomain, Integer dataState) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> CpWithdrawJson =new HashMap<>();
        map.put("rechargeCode",crpRechargeDomain.getRechargeCode());
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        CpWithdrawJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<CrpRecharge> crpRechargeQueryResult = this.getQueryResutl("crp.send.queryCrpRechargePage", CpWithdrawJson, CrpRecharge.class);
        // When no recharge matches, nothing is updated and no error is raised.
        if(ListUtil.isNotEmpty(crpRechargeQueryResult.getList())){
            Map<String, Object> updateCrpRecharge = new HashMap<>();
            updateCrpRecharge.put("rechargeId",crpRechargeQueryResult.getList().get(0).getRechargeId().toString());
            // dataState must not be null, or toString throws here.
            updateCrpRecharge.put("dataState", dataState.toString());
            updateCrpRecharge.put("oldDataState", crpRechargeQueryResult.getList().get(0).getDataState().toString());
            updateCrpRecharge.put("map", null);
            this.logger.error(SYS_CODE+".savecpRechargeDomain.updateCrpRecharge" + JsonUtil.buildNonDefaultBinder().toJson(updateCrpRecharge));
            this.internalInvoke("crp.send.updateCrpRechargeState", updateCrpRecharge);
        }
    }

    @Override
    public String saveCrpCreditCustomers(CrpRechargeDomain crpRechargeDomain) {
        if(null == crpRechargeDomain){
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers", "isnull");
            return "error";
        }
        // The URL is checked before login, unlike the other methods, so a missing URL skips the
        // login call.
        String url = FlagSettingUtils.getUrl(crpRechargeDomain.getTenantCode(),"K3CLOUDUrl","K3CLOUDUrl");
        if(EmptyUtil.isEmpty(url)){
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers", "回调地址为空");
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers："  + JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));
        // 登录验证
        String cookies = DmUtil.checkLogin(crpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCpAffiliateCustomers，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String formid ="kd1e4913ed8da4665b154727f2a309291";
        // formid is a fixed literal, so this check cannot fail as written.
        if (StringUtils.isEmpty(formid)) {
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers.formid", "formid为空");
            return "error";
        }
        Map<String, Object> paramMap =  new HashMap<>();
        paramMap.put("formid", formid);

        Map<String, Object> data =  new  LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        Map<String, Object> mapStr1 =  new  LinkedHashMap<>();
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");//单据内码  0 新建
        // The recharge code becomes the remote bill number, tying the remote bill back to this
        // recharge.
        mapStr1.put("FBillNo", crpRechargeDomain.getRechargeCode());
        mapStr1.put("FNOTE",crpRechargeDomain.getMemo());//备注

        List<Map<String, Object>> list= new ArrayList<>();

        Map<String, Object> mapStr2 =  new LinkedHashMap<>();
        Map<String, Object> mapStr3 =  new HashMap<>();
        // The customer entry is identified by the user name, not by a code.
        mapStr3.put("FNumber", crpRechargeDomain.getUserinfoName());
        mapStr2.put("FCUSTIDB",mapStr3);//加盟商
        mapStr2.put("FPOSTDATE", new Date());// 申请日期
        // Every bill is sent as the regular credit type; the credit period comes from the recharge
        // start and end.
        mapStr2.put("FCreditTypeNew", "常规授信");
        mapStr2.put("FEffectiveDate", crpRechargeDomain.getRechargeStart());
        mapStr2.put("FExpiryDate", crpRechargeDomain.getRechargeEnd());
        // The credit line is the recharge money as given, with no conversion.
        mapStr2.put("FLineCredit",crpRechargeDomain.getRechargeMoney());//信用额度
        mapStr2.put("FEntryNote", crpRechargeDomain.getMemo());// 备注
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","PRE001");
        mapStr2.put("FCurrencyId", mapStr15);
        list.add(mapStr2);



        // A single entry is sent, so one call creates one credit line for one customer.
        mapStr1.put("FEntity", list);

        this.logger.error(SYS_CODE + ".保存加盟客户授信单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults =null;
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.CreditApplication, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "保存加盟客户授信单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".保存加盟客户授信单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

}
