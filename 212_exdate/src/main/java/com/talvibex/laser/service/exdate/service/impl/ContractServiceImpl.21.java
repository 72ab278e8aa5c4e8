package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pushes recharge records to a remote receipt-bill service as AR_RECEIVEBILL documents. Every
 * public method reports its outcome as the string "success" or "error" and does not throw for
 * ordinary failures.
 */
public class ContractServiceImpl  extends BaseServiceImpl  implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";


    /**
     * Sends a balance-type receipt bill. Direct-store users return "success" without any remote
     * call. Missing input, an empty gatherbillUrl setting, a failed login, an empty user query or
     * a rejected push all return "error".
     */
    @Override
    public String sendSaveCpRecharge(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain){
            this.logger.error(SYS_CODE+".sendSaveCpRecharge", "isnull");
            // checkData is still called with the null domain here, so it has to accept a null
            // argument.
            checkData(cpRechargeDomain,9);
            return "error" ;
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null==umUserinfoDomainBean|| StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+ JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        // Direct stores ("直营店" in the quality type name) are synced elsewhere, so they count as
        // success. This check must stay ahead of the URL and login steps so those stores never
        // need a configured URL or a session.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                &&umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            this.logger.error(SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        // The URL comes from the tenant's "gatherbillUrl" setting. K3CloundConfig.balanceADD is
        // appended to it when posting.
        String url =  FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "gatherbillUrl","gatherbillUrl");

        if (EmptyUtil.isEmpty(url)){
            this.logger.error(SYS_CODE+".sendSaveCpRecharge", "回调地址为空");
            checkData(cpRechargeDomain,9);
            return "error" ;
        }
        logger.error(SYS_CODE+".sendSaveCpRecharge："+JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        // The login must succeed before the user query runs. A blank cookie string means no
        // session, so nothing is built or sent.
        String cookies= DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE+".sendSaveCpRecharge，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        // The user filter is passed as a JSON string under the key "map", not as separate
        // parameters.
        Map<String, Object> queryParamMap = new HashMap<>();
        queryParamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        // The user is looked up again here. Its first row supplies the customer number
        // (userinfoOcode) used for both the contact unit and the pay unit.
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), queryParamMap, UmUserinfoDomainBean.class);
        if (null!= queryResult && !ListUtil.isEmpty(queryResult.getList())){
            // A blank rechargeUrl is filled with the recharge code. This changes the caller's
            // object, even though the bill below does not read the field.
            if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
                cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
            }
            // Only the first row is used. If several users match, whichever the query returns
            // first wins.
            UmUserinfoDomainBean umUserinfoDomainBean1 = queryResult.getList().get(0);
            Map<String, Object> paramMap =new HashMap<>();
            paramMap.put("formid","AR_RECEIVEBILL");
            // LinkedHashMap keeps the keys in the order they are put, so the serialized JSON lists
            // fields in that order.
            LinkedHashMap<String, Object> data =new LinkedHashMap<>();
            data.put("IsAutoSubmitAndAudit",true);
            List<Map<String, Object>> needUpdateFields = new ArrayList<>();
            LinkedHashMap<String, Object> model = new LinkedHashMap<>();
            // needUpdateFields is always sent empty.
            data.put("NeedUpDateFields",needUpdateFields);
            data.put("Model",model);
            paramMap.put("data",data);
            model.put("FID","0");
            // The recharge code becomes the bill number. Sending the same recharge twice reuses
            // the same bill number.
            model.put("FBillNo",cpRechargeDomain.getRechargeCode());
            model.put("FCustomerCreditBillno","test");
            //单据类型
            HashMap<String, Object> FBillTypeID =new HashMap<>();
            FBillTypeID.put("FNUMBER","SKDLX01_SYS");
            model.put("FBillTypeID",FBillTypeID);
            // FDATE and FPOSTDATE both take the current time when the bill is built, not any date
            // carried by the recharge.
            model.put("FDATE",new Date());
            model.put("FCONTACTUNITTYPE","BD_Customer");
            HashMap<String, Object> fcontactunit =new HashMap<>();
            fcontactunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FCONTACTUNIT",fcontactunit);
            model.put("FPAYUNITTYPE","BD_Customer");
            HashMap<String, Object> ffpayunit =new HashMap<>();
            ffpayunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FPAYUNIT",ffpayunit);
            HashMap<String, Object> fcurrencyid =new HashMap<>();
            fcurrencyid.put("FNumber","PRE001");
            model.put("FCURRENCYID",fcurrencyid);
            HashMap<String, Object> fpayorgid =new HashMap<>();
            fpayorgid.put("FNumber","100");
            model.put("FPAYORGID",fpayorgid);
            model.put("FSETTLERATE","1");
            HashMap<String, Object> fsettleorgid =new HashMap<>();
            fsettleorgid.put("FNumber","100");
            model.put("FSETTLEORGID",fsettleorgid);
            HashMap<String, Object> fsaleorgid =new HashMap<>();
            fsaleorgid.put("FNumber","100");
            model.put("FSALEORGID",fsaleorgid);
            HashMap<String, Object> fsaledeptid =new HashMap<>();
            fsaledeptid.put("FNumber","BM000002");
            model.put("FSALEDEPTID",fsaledeptid);
            HashMap<String, Object> fsaledeptid2 =new HashMap<>();
            fsaledeptid2.put("FNumber","王明_GW000002_1");
            model.put("FSALEDEPTID",fsaledeptid2);
            model.put("FDOCUMENTSTATUS","Z");
            model.put("FBUSINESSTYPE","1");
            model.put("FISINIT",false);
            model.put("FEXCHANGERATE","1");
            model.put("FCancelStatus","A");
            HashMap<String, Object> fsettlecur =new HashMap<>();
            fsettlecur.put("FNumber","PRE001");
            model.put("FSETTLECUR",fsettlecur);
            model.put("FIsWriteOff",false);
            HashMap<String, Object> fsettlemainbookid =new HashMap<>();
            fsettlemainbookid.put("FNumber","PRE001");
            model.put("FSETTLEMAINBOOKID",fsettlemainbookid);

            //分录
            List<Map<String, Object>> entryList = new ArrayList<>();
            LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
            HashMap<String, Object> fsettletypeid =new HashMap<>();
            fsettletypeid.put("FNumber","JSFS37_SYS");
            entry.put("FSETTLETYPEID",fsettletypeid);
            HashMap<String, Object> fpurposeid =new HashMap<>();
            fpurposeid.put("FNumber","SFKYT01_SYS");
            entry.put("FPURPOSEID",fpurposeid);
            // The same recharge money fills the total, entry amount, local amount and not-verified
            // amount. For example, a 500 recharge sends 500 in all four fields.
            entry.put("FRECTOTALAMOUNTFOR",cpRechargeDomain.getRechargeMoney());
            entry.put("FRECAMOUNTFOR_E",cpRechargeDomain.getRechargeMoney());
            HashMap<String, Object> faccountid =new HashMap<>();
            faccountid.put("FNumber","2002022309100074074");
            entry.put("FACCOUNTID",faccountid);
            entry.put("FRECAMOUNT_E",cpRechargeDomain.getRechargeMoney());
            entry.put("FPOSTDATE",new Date());
            entry.put("FNOTVERIFICATEAMOUNT",cpRechargeDomain.getRechargeMoney());
            // This credit type, "余额类型", is what marks the bill as balance rather than bond. It
            // must stay different from the value in sendSaveCpRechargeByBond.
            entry.put("FCreditTypeNew","余额类型");
            // Each bill carries exactly one entry line.
            entryList.add(entry);
            model.put("FRECEIVEBILLENTRY",entryList);
            logger.error(SYS_CODE+".推送金蝶保证金收款单"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String returnResults = null;
            try {
                // Any exception from the post or from checking the response is caught below and
                // turns into "error". Nothing is retried.
                returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.balanceADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
                String Logger ="推送金蝶保证金收款单：";
                // CheckreturnResults decides success from the response body. A false result
                // returns "error" even though the HTTP call completed.
                Boolean checkSuccess= CheckreturnResults(returnResults,Logger);
                if (!checkSuccess){
                    return "error";
                }
            } catch (Exception e1) {
                logger.error(SYS_CODE+".推送金蝶保证金收款单"+ JsonUtil.buildNonDefaultBinder().toJson(paramMap), e1);
                return "error" ;
            }
            return "success";
        }else {
            logger.error(SYS_CODE+".sendSaveCpRecharge.queryResult", paramMap1.toString());
            return "error" ;
        }
    }

    /**
     * Sends a bond receipt bill. The flow is the same as sendSaveCpRecharge except for the URL
     * setting, endpoint, bill type and credit type. A null domain returns "error" without calling
     * checkData.
     */
    @Override
    public String sendSaveCpRechargeByBond(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain){
            this.logger.error(SYS_CODE+".sendSaveCpRechargeByBond", "isnull");
            return "error" ;
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null==umUserinfoDomainBean|| StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+ JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                &&umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            this.logger.error(SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(SYS_CODE+".sendSaveCpRechargeByBond："+JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        // Here the login happens before the URL lookup, the reverse of sendSaveCpRecharge. A blank
        // cookie string therefore returns "error" even when no URL is configured.
        String cookies= DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // This method uses the tenant's "K3CLOUDUrl" setting, not "gatherbillUrl".
        // K3CloundConfig.BondReceipt is appended to it when posting.
        String url=FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        Map<String, Object> queryParamMap = new HashMap<>();
        queryParamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), queryParamMap, UmUserinfoDomainBean.class);
        if (null!= queryResult && !ListUtil.isEmpty(queryResult.getList())){
            if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
                cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
            }
            UmUserinfoDomainBean umUserinfoDomainBean1 = queryResult.getList().get(0);
            Map<String, Object> paramMap =new HashMap<>();
            paramMap.put("formid","AR_RECEIVEBILL");
            LinkedHashMap<String, Object> data =new LinkedHashMap<>();
            data.put("IsAutoSubmitAndAudit",true);
            List<Map<String, Object>> needUpdateFields = new ArrayList<>();
            LinkedHashMap<String, Object> model = new LinkedHashMap<>();
            data.put("NeedUpDateFields",needUpdateFields);
            data.put("Model",model);
            paramMap.put("data",data);
            model.put("FID","0");
            model.put("FBillNo",cpRechargeDomain.getRechargeCode());
            model.put("FCustomerCreditBillno","test");
            //单据类型
            HashMap<String, Object> FBillTypeID =new HashMap<>();
            // Bill type SKDLX11_SYS distinguishes bond receipts from the SKDLX01_SYS balance
            // receipts.
            FBillTypeID.put("FNUMBER","SKDLX11_SYS");
            model.put("FBillTypeID",FBillTypeID);
            model.put("FDATE",new Date());
            model.put("FCONTACTUNITTYPE","BD_Customer");
            HashMap<String, Object> fcontactunit =new HashMap<>();
            fcontactunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FCONTACTUNIT",fcontactunit);
            model.put("FPAYUNITTYPE","BD_Customer");
            HashMap<String, Object> ffpayunit =new HashMap<>();
            ffpayunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FPAYUNIT",ffpayunit);
            HashMap<String, Object> fcurrencyid =new HashMap<>();
            fcurrencyid.put("FNumber","PRE001");
            model.put("FCURRENCYID",fcurrencyid);
            HashMap<String, Object> fpayorgid =new HashMap<>();
            fpayorgid.put("FNumber","100");
            model.put("FPAYORGID",fpayorgid);
            model.put("FSETTLERATE","1");
            HashMap<String, Object> fsettleorgid =new HashMap<>();
            fsettleorgid.put("FNumber","100");
            model.put("FSETTLEORGID",fsettleorgid);
            HashMap<String, Object> fsaleorgid =new HashMap<>();
            fsaleorgid.put("FNumber","100");
            model.put("FSALEORGID",fsaleorgid);
            HashMap<String, Object> fsaledeptid =new HashMap<>();
            fsaledeptid.put("FNumber","BM000002");
            model.put("FSALEDEPTID",fsaledeptid);
            HashMap<String, Object> fsaledeptid2 =new HashMap<>();
            fsaledeptid2.put("FNumber","王明_GW000002_1");
            model.put("FSALEDEPTID",fsaledeptid2);
            model.put("FDOCUMENTSTATUS","Z");
            model.put("FBUSINESSTYPE","1");
            model.put("FISINIT",false);
            model.put("FEXCHANGERATE","1");
            model.put("FCancelStatus","A");
            HashMap<String, Object> fsettlecur =new HashMap<>();
            fsettlecur.put("FNumber","PRE001");
            model.put("FSETTLECUR",fsettlecur);
            model.put("FIsWriteOff",false);
            HashMap<String, Object> fsettlemainbookid =new HashMap<>();
            fsettlemainbookid.put("FNumber","PRE001");
            model.put("FSETTLEMAINBOOKID",fsettlemainbookid);

            //分录
            List<Map<String, Object>> entryList = new ArrayList<>();
            LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
            HashMap<String, Object> fsettletypeid =new HashMap<>();
            fsettletypeid.put("FNumber","JSFS37_SYS");
            entry.put("FSETTLETYPEID",fsettletypeid);
            HashMap<String, Object> fpurposeid =new HashMap<>();
            fpurposeid.put("FNumber","SFKYT01_SYS");
            entry.put("FPURPOSEID",fpurposeid);
            entry.put("FRECTOTALAMOUNTFOR",cpRechargeDomain.getRechargeMoney());
            entry.put("FRECAMOUNTFOR_E",cpRechargeDomain.getRechargeMoney());
            HashMap<String, Object> faccountid =new HashMap<>();
            faccountid.put("FNumber","2002022309100074074");
            entry.put("FACCOUNTID",faccountid);
            entry.put("FRECAMOUNT_E",cpRechargeDomain.getRechargeMoney());
            entry.put("FPOSTDATE",new Date());
            entry.put("FNOTVERIFICATEAMOUNT",cpRechargeDomain.getRechargeMoney());
            // The credit type "保证金(实收)" marks this entry as a bond rather than a balance amount.
            entry.put("FCreditTypeNew","保证金(实收)");
            entryList.add(entry);
            model.put("FRECEIVEBILLENTRY",entryList);
            logger.error(SYS_CODE+".推送金蝶保证金收款单"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String returnResults = null;
            try {
                // Failures here follow the same path as the balance push: an exception or a failed
                // result check returns "error".
                returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BondReceipt, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
                String Logger ="推送金蝶保证金收款单：";
                Boolean checkSuccess= CheckreturnResults(returnResults,Logger);
                if (!checkSuccess){
                    return "error";
                }
            } catch (Exception e1) {
                logger.error(SYS_CODE+".推送金蝶保证金收款单"+ JsonUtil.buildNonDefaultBinder().toJson(paramMap), e1);
                return "error" ;
            }
            return "success";
        }else {
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond.queryResult", paramMap1.toString());
            return "error" ;
        }

    }
}
