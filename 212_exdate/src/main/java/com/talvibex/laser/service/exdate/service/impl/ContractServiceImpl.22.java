package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pushes receipt bills to the K3 Cloud endpoint built from the tenant's K3CLOUDUrl setting. Each
 * method reports its outcome as the string "success" or "error" rather than throwing, so callers
 * must compare the returned string.
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    public String saveBondReceipt(OcContractDomain ocContractDomain) {

        // A null contract is only logged and reported as "error"; no request is made.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveBondReceipt", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if(null==umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        //直营店不推送AX
        if(null!=umUserinfoDomainBean&&StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            logger.error(SYS_CODE+"直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(SYS_CODE + ".saveBondReceipt：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // 1.获取cookies，为空则返回error
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveBondReceipt，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // 2.地址
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveBondReceipt，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        // LinkedHashMap keeps insertion order, so the serialized JSON lists IsAutoSubmitAndAudit,
        // NeedUpDateFields and Model in that order. The other maps use HashMap and have no fixed
        // key order.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        // An empty NeedUpDateFields list names no fields for a partial update. The whole Model is
        // sent as given.
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        // FID "0" asks K3 Cloud to create a new bill rather than update an existing one. The
        // contract bill code becomes the bill number.
        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKDLX12_SYS");
        mapStr1.put("FBillTypeID", mapStr2);

        // FDATE here and FPOSTDATE on the entry are both the time the payload is built, not a date
        // taken from the contract.
        mapStr1.put("FDATE", new Date());

        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);

        mapStr1.put("FPAYUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);

        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEDEPTID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");
        mapStr1.put("FCancelStatus", "A");
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        // Exactly one entry line is sent, so the bill total equals that line's amounts.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // The same amount fills the total, entry, local-currency and unverified amounts. This
        // matches because the exchange and settle rates above are "1". For example, 500.00 appears
        // four times as 500.00.
        mapStr13.put("FRECTOTALAMOUNTFOR", ocContractDomain.getDataBmoney());
        mapStr13.put("FRECAMOUNTFOR_E", ocContractDomain.getDataBmoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", ocContractDomain.getDataBmoney());
        mapStr13.put("FPOSTDATE", new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT", ocContractDomain.getDataBmoney());
        mapStr13.put("FCreditTypeNew", "定金(实收)");

        list.add(mapStr13);

        mapStr1.put("FRECEIVEBILLENTRY", list);

        // The full payload is logged before sending, so a failed push can be replayed from the
        // log.
        logger.error(SYS_CODE + ".推送金蝶保证推送金蝶定金收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        /*
         * 推送收款单信息
         */
        String returnResults = null;
        try {
            // Any exception during the post or the result check is logged with the payload and
            // turns into "error".
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger="推送金蝶定金收款单：";
            // The response is interpreted by CheckreturnResults. The label only prefixes its log
            // output, and a false result is reported as "error".
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".推送金蝶定金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }

    @Override
    public String saveCreditExpenditure(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveCreditExpenditure", "isnull");
            return "error";
        }
        // A missing pay amount is replaced with zero on the caller's own domain object, so the
        // entry is sent with 0 instead of null. The caller sees the change after this method
        // returns.
        if (null == ocContractDomain.getContractPayamoney()) {
            ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
        }
        logger.error(SYS_CODE + ".saveCreditExpenditure：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // 1.获取cookies，为空则返回error
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCreditExpenditure，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // 2.地址
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveCreditExpenditure，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type code is the only header value that differs from the bond receipt.
        mapStr2.put("FNUMBER", "SKDLX09_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEDEPTID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");
        mapStr1.put("FCancelStatus", "A");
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
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // All four amount fields take contractPayamoney. After the default above it is never null;
        // for example, 0 when it was unset.
        mapStr13.put("FRECTOTALAMOUNTFOR", ocContractDomain.getContractPayamoney());
        mapStr13.put("FRECAMOUNTFOR_E", ocContractDomain.getContractPayamoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", ocContractDomain.getContractPayamoney());
        mapStr13.put("FPOSTDATE", new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT", ocContractDomain.getContractPayamoney());
        mapStr13.put("FCreditTypeNew", "定金(实收)");
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);

        logger.error(SYS_CODE + ".推送信用支出收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        /*
         * 推送收款单信息
         */
        String returnResults = null;
        try {
            // This uses the same bondADD endpoint as the bond receipt. The two bills differ only
            // by payload content.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger="推送信用支出收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".推送信用支出收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }



}
