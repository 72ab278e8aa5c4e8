package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";

    /**
     * Pushes the unsent remainder of a deposit-settled contract as a deposit receive bill and
     * returns "success" or "error".
     */
    @Override
    public String saveBalanceTurnRechargeContract(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract", "isnull");
            return "error";
        }
        // 校验用户
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(),
                sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // This exception is built but never thrown, so a missing user does not stop the
            // method; the null check on the next condition is what keeps the flow from failing
            // here.
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // Accounts whose quality type name contains the direct-store text are not sent here and
        // return "error" before any remote call.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract直营店不同步Ax,只同步wms");
            return "error";
        }
        // 校验保证金审零
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain",
                sendMap, OcContractReDomain.class);
        boolean flag = false;
        // Only the first contract returned is inspected; the deposit push goes ahead only if one
        // of its settlement lines has balance type "BZJ".
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList())) {
            if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())) {
                for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList()) {
                    if ("BZJ".equals(ocContractSettlDomain.getContractSettlBlance())) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        // Without a "BZJ" settlement line the call stops before login, so nothing is sent.
        if (!flag) {
            this.logger.error(SYS_CODE + ".不是保证金审零："
                    + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }
        this.logger.error(
                SYS_CODE + ".saveBalanceTurnRechargeContract：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // Login comes after the local checks so that rejected requests never open a remote
        // session; a blank cookie means the login failed.
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract，urk", "地址为空");
            return "error";
        }
        BigDecimal surplusMoney = BigDecimal.ZERO;
        // A null goods list makes this loop throw, and the exception escapes the method because it
        // sits outside the try.
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            // 未发货数量
            if (0 == sendgoodsGoodsDomain.getDataState()) {
                // A null shipped amount skips the whole line, so a line that shipped nothing
                // contributes nothing rather than its full money.
                if (null != sendgoodsGoodsDomain.getSendgoodsGoodsCamount()) {
                    // Adds, for each line that still has an unsent quantity, the unsent value:
                    // line money minus price times shipped amount. Example: money 1000, price 50,
                    // shipped 12 gives 1000 - 600 = 400 added to the total.
                    surplusMoney = surplusMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney().
                            subtract(sendgoodsGoodsDomain.getContractGoodsPrice().multiply(sendgoodsGoodsDomain.getSendgoodsGoodsCamount())));
                }
            }
        }
        // 开始同步
        Map<String, Object> paramMap = new HashMap<>();
        // Both methods send the same receive-bill form; they differ only in bill type, customer
        // code, amount source, credit type and endpoint.
        paramMap.put("formid", "AR_RECEIVEBILL");
        // Ordered maps keep the fields in insertion order in the JSON, so the header comes before
        // the entry list.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true); // 自动审核
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        // The update field list stays empty, so the request names no fields to update.
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        // An id of "0" is sent on every call together with the bill number from the source
        // document.
        mapStr1.put("FID", "0");// 内码
        mapStr1.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());// 充值单号
        mapStr1.put("FCustomerCreditBillno", "test"); // 客户信用单据号
        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type marks the receipt as a deposit; the credit repayment method sends a
        // different type.
        mapStr2.put("FNUMBER", "SKDLX11_SYS"); // 保证金
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date()); // 充值日期
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");// 客户
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());// 客户编码
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", sgSendgoodsDomain.getMschannelCode());// 客户编码
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");// 币别
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");// 付款组织
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");// 汇率
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");// 结算组织
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");// 销售组织
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");// 销售部门
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "王小明_GW000002_1");// 销售员
        mapStr1.put("FSALEERID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");// 单据状态
        mapStr1.put("FBUSINESSTYPE", "1");// 业务类型
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");// 汇率
        mapStr1.put("FCancelStatus", "A");// 作废状态
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");// 结算方式
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");// 款项用途
        mapStr13.put("FPURPOSEID", mapStr15);
        // The same computed total fills the total, entry, amount and unverified fields, so all
        // four always match. A total of zero is still sent.
        mapStr13.put("FRECTOTALAMOUNTFOR", surplusMoney);
        mapStr13.put("FRECAMOUNTFOR_E", surplusMoney);
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", surplusMoney);// 充值金额
        mapStr13.put("FPOSTDATE", new Date());// 充值日期
        mapStr13.put("FNOTVERIFICATEAMOUNT", surplusMoney);
        mapStr13.put("FCreditTypeNew", "保证金(实收)");// 信用类型
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        this.logger.error(SYS_CODE + ".推送金蝶保证金充值（保证金审零）" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // The request is posted to the deposit receipt path using the login cookie.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BondReceipt, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            //校验返回结果
            String Logger = "推送金蝶保证金充值（保证金审零）：";
            // A failed check on the reply returns "error"; any exception during the post or the
            // check is logged with the payload and also returns "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".推送金蝶保证金充值（保证金审零）" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

    /**
     * Pushes a credit repayment as a receive bill, then recalculates the credit quota; returns
     * "success" only if both steps succeed.
     */
    @Override
    public String sendSaveCpCreditRepayment(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment", "isnull");
            // The domain is null here, so this passes null to the status update.
            checkData(cpRechargeDomain, 9);
            return "error";
        }
        String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (EmptyUtil.isEmpty(url)) {
            // When the address is missing the record is flagged with status 9 before returning; a
            // later login failure returns without flagging.
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment", "回调地址为空");
            checkData(cpRechargeDomain, 9);
            return "error";
        }
        this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment："
                + JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        String cookies = DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
        // The customer code for the bill comes from the first matching user; with no match the
        // push is not sent.
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(SYS_CODE + ".sendSaveCpRecharge.queryResult", paramMap1.toString());
            return "error";
        }
        // When the recharge URL is blank it is filled with the recharge code. This changes the
        // caller's object before anything is sent.
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
            cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
        }
        UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true); // 自动审核
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");// 内码
        mapStr1.put("FBillNo", cpRechargeDomain.getRechargeCode());// 充值单号
        mapStr1.put("FCustomerCreditBillno", "test"); // 客户信用单据号
        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type marks a credit repayment, as opposed to the deposit type used above.
        mapStr2.put("FNUMBER", "SKDLX10_SYS"); // 信用还款
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date()); // 充值日期
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");// 客户
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", userinfoDomainBean.getUserinfoOcode());// 客户编码
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", userinfoDomainBean.getUserinfoOcode());// 客户编码
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");// 币别
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");// 付款组织
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");// 汇率
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");// 结算组织
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");// 销售组织
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");// 销售部门
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "王小明_GW000002_1");// 销售员
        mapStr1.put("FSALEERID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");// 单据状态
        mapStr1.put("FBUSINESSTYPE", "1");// 业务类型
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");// 汇率
        mapStr1.put("FCancelStatus", "A");// 作废状态
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");// 结算方式
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");// 款项用途
        mapStr13.put("FPURPOSEID", mapStr15);
        // The recharge money is sent unchanged into all four amount fields; a null amount is
        // passed through as it is.
        mapStr13.put("FRECTOTALAMOUNTFOR", cpRechargeDomain.getRechargeMoney());
        mapStr13.put("FRECAMOUNTFOR_E", cpRechargeDomain.getRechargeMoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", cpRechargeDomain.getRechargeMoney());// 充值金额
        mapStr13.put("FPOSTDATE", new Date());// 充值日期
        mapStr13.put("FNOTVERIFICATEAMOUNT", cpRechargeDomain.getRechargeMoney());
        mapStr13.put("FCreditTypeNew", "临时授信");// 信用类型
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        this.logger.error(SYS_CODE + ".保存信用还款信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // Repayments are posted to the balance add path, not the deposit receipt path.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.balanceADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            //校验返回结果
            String Logger = "保存信用还款信息：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            //信用额度重新计算
            String result = this.saveCpQuotaRecalculation("K3CLOUDAcctID");
            if(null==result || !"success".equals(result)){
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".保存信用还款信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }
}
