package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.OcContractRequest;
import com.talvibex.laser.service.exdate.facade.response.OcContractResponse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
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


    @Override
    public String saveBalanceContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(this.SYS_CODE + ".saveBalanceContract", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        // Direct-store users end here with "success" and nothing is posted. The same check in
        // saveBalanceTurnContract returns "error" instead, so callers see different results for
        // the same user type.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {

            logger.error(this.SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(this.SYS_CODE + ".saveBalanceContract：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        //验证登陆状态
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(this.SYS_CODE + ".saveBalanceContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The base address comes from the tenant's flag settings, and the endpoint path is
        // appended to it when posting.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(this.SYS_CODE + ".saveBalanceContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");
        // LinkedHashMap keeps the JSON keys in insertion order, so the model fields are serialized
        // in the order they are added below.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");
        // The contract bill code becomes the bill number of the refund bill.
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX04_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        mapStr1.put("FISINIT", "false");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FSETTLERATE", 1.00);
        mapStr1.put("FRECTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr4);
        // FBUSINESSTYPE is already set above. The repeated put keeps the same value and its
        // original position in the LinkedHashMap.
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FEXCHANGERATE", 1.00);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        //退款 信息
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        // This second put replaces the earlier 1.00, so the posted FSETTLERATE is the string "1".
        mapStr1.put("FSETTLERATE", "1");
        //明细信息
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);//结算方式
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);//收款用途
        // Both refund amount fields carry the same contract amount, with no conversion, in line
        // with the 1.00 exchange rate above.
        mapStr13.put("FREFUNDAMOUNTFOR", ocContractDomain.getDataBmoney());//实退金额(原位)
        mapStr13.put("FREFUNDAMOUNTFOR_E", ocContractDomain.getDataBmoney());//实退金额
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);//内部账户
        mapStr13.put("FNOTE", "定金(实收)");//备注
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        // The payload is logged before sending, so a failed push can be matched to exactly what
        // was sent.
        logger.error(this.SYS_CODE + ".推送金蝶余额转定金产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        // The outcome depends only on CheckreturnResults. Any exception thrown while posting is
        // logged with the full payload and turned into "error".
        try {
            returnResults = HttpRequestUtil
                    .sendCookiesPost((url + K3CloundConfig.BalanceDD),
                            JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送金蝶余额转定金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(this.SYS_CODE + ".推送金蝶余额转定金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }

    }

    @Override
    public String saveBalanceTurnContract(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // Direct-store users get "error" here, not the "success" that saveBalanceContract returns
        // for the same case. Nothing is posted either way.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {

            logger.error(this.SYS_CODE + ".saveBalanceTurnContract直营店不同步Ax,只同步wms");
            return "error";
        }

        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The contract is looked up by bill code and tenant, with settleFlag "true", so that its
        // settlement rows come back with it.
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        boolean flag = false;
        Map<String, String> orderMap = new HashMap<>();
        // Only the first contract returned by the query is checked. The push goes ahead only if
        // one of its settlement rows has balance type "BZJ". An empty result or an empty
        // settlement list leaves the flag false.
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList()) && ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList()) {
                if ("BZJ".equals(ocContractSettlDomain.getContractSettlBlance())) {
                    flag = true;
                    break;
                }
            }

        }
        if (!flag) {
            // Without a "BZJ" settlement the delivery is skipped, nothing is sent, and "error" is
            // returned.
            logger.error(this.SYS_CODE + ".不是保证金审零：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }


        logger.error(this.SYS_CODE + ".saveBalanceTurnContract：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        //验证登陆状态
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The amount is summed only over goods lines with data state 0 and a non-null sent
        // quantity. Each line adds contract money minus unit price times sent quantity. For
        // example, money 100, price 20 and quantity 3 add 40. An empty goods list leaves the
        // amount at zero.
        BigDecimal surplusMoney = BigDecimal.ZERO;
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            if (0 == sendgoodsGoodsDomain.getDataState() && null != sendgoodsGoodsDomain.getSendgoodsGoodsCamount()) {
                surplusMoney = surplusMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney().subtract(sendgoodsGoodsDomain.getContractGoodsPrice().multiply(sendgoodsGoodsDomain.getSendgoodsGoodsCamount())));
            }
        }
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");
        // The bill number here is the delivery code, not the contract bill code used by
        // saveBalanceContract.
        mapStr1.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX05_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        mapStr1.put("FISINIT", "false");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FSETTLERATE", 1.00);
        mapStr1.put("FRECTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr4);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FEXCHANGERATE", 1.00);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        //退款 信息
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        // This replaces the earlier numeric FSETTLERATE, so the request carries the string "1".
        mapStr1.put("FSETTLERATE", "1");
        //明细信息
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);//结算方式
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);//收款用途
        // Both refund amount fields carry the computed remainder.
        mapStr13.put("FREFUNDAMOUNTFOR", surplusMoney);//实退金额(原位)
        mapStr13.put("FREFUNDAMOUNTFOR_E", surplusMoney);//实退金额
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);//内部账户
        mapStr13.put("FNOTE", "余额转保证金");//备注
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        logger.error(this.SYS_CODE + ".推送金蝶余额转保证金参数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            returnResults = HttpRequestUtil
                    .sendCookiesPost((url + K3CloundConfig.BalanceTrueADD),
                            JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送金蝶余额转保证金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(this.SYS_CODE + ".推送金蝶余额转保证金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }

    }


    /**
     * This is a manual paging loop against a fixed host. It is not called from this class.
     */
    public static void main111(String[] args) {
        String url = "http://203.0.113.10:8083";

        Httpfacade facade = new Httpfacade(url);
        OcContractRequest request = new OcContractRequest();
        request.setTopHttpMethod(UrlEnums.zybhOrder.getUrlMethed());

        Integer page = 1;
        Integer size = 10;
        //分页循环
        boolean flag = true;
        // Paging starts at page 1 with size 10. The loop stops at the first page that returns an
        // empty list.
        while (flag) {
            request.setPage(String.valueOf(page));
            request.setSize(String.valueOf(size));
            OcContractResponse execute = facade.execute(request);
            List<OcContractDomain> ocContractReDomainList = execute.getOcContractDomainList();
            if (ListUtil.isEmpty(ocContractReDomainList)) {
                flag = false;
                continue;
            }
            for (OcContractDomain ocContractDomain : ocContractReDomainList){

            }
            // The page number advances only after a non-empty page, so each page is requested
            // once.
            page++;
        }

    }

}
