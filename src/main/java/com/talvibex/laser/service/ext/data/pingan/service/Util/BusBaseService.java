/*
 * Shared helpers for subclass services. They read tenant-scoped settings and member codes from the
 * SupDisUtil cache, pull a tenant code out of a request URL and validate string parameters. They
 * also convert contract goods from a response into contract goods domains and call refund APIs
 * through the inherited internalInvoke. The class holds no instance state, so the helpers can be
 * called in any order. getDdMap builds on getDdFlag, and the goods converter repeats the
 * tenant-to-member lookup of getTeananMemberCode. Both refund queries use one API code and differ
 * only in their filter fields.
 */
package com.talvibex.laser.service.ext.data.pingan.service.Util;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractGooodsResponseVo;
import com.talvibex.laser.service.ext.data.pingan.service.response.ContractResponseVo;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BusBaseService extends BaseServiceImpl {

    /**
     * 模块编号
     */
    public static final String SYS_CODE = "BusBaseService";

    /**
     * 根据租户号,业务标志 获取地灯type ,code
     * @param tenantCode  租户代码
     * @param flagSettingType 标志类型
     * @param flagSettingCode 标志编码
     * @return
     */
    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // 租户代码被引号包裹时（如 "20201222000000001"），取引号内的部分
        if (tenantCode != null && tenantCode.lastIndexOf("\"") > 0) {
            // Example: a tenant code 123 wrapped in double quotes has its first quote at 0 and its
            // last at 4, so substring(1, 4) yields 123. A string whose only quote is at index 0
            // fails the > 0 test and is kept as is.
            tenantCode = tenantCode.substring(tenantCode.indexOf("\"") + 1, tenantCode.lastIndexOf("\""));
        }
        // Checked after unquoting, so a value that is only a pair of quotes becomes empty and
        // returns null.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field key joins tenant, type and code with hyphens, e.g. T1, A and B give T1-A-B,
        // looked up under the fixed DdFalgSetting-key map.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 根据租户号,业务标志 获取地灯type ,code  包装成map
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Same blank guard as getDdFlag, but applied before unquoting, so a quoted tenant code
        // passes here and is unwrapped inside getDdFlag.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        // The cached value is parsed as a JSON object into a String-to-Object map.
        return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }

    /**
     * 通过请求访问地址获取租户code
     * @param url
     * @return
     */
    protected String getTenantCodeBuUrl(String url) {
       if (StringUtils.isBlank(url)) {
           return null;
       }
       String stripped = url.replace("http://", "").replace("https://", "");
       String[] segments = stripped.split("/");
       // Fewer than seven segments means there is no tenant position, so null is returned instead
       // of an index exception.
       if (segments.length <= 6) {
           return null;
       }
       return segments[6];

    }

    /**
     *根据租户代码获取用户代码
     * @param tenantCode
     * @return
     */
    protected String getTeananMemberCode(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Reads the tenant's member code from the tmtenant-user-code cache map;
        // getOcContractGoodsDomains uses the same lookup.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }

    /**
     * Throws RuntimeException for a null varargs array and for any null, empty or whitespace-only
     * element. Returns normally when all pass, including when no arguments are given.
     */
    protected void checkParams(String... params) {
        if (null == params) {
            throw new RuntimeException("checkParams params is null");
        }
        for (String param : params) {
            if (org.apache.commons.lang3.StringUtils.isBlank(param)) {
                throw new RuntimeException("request params is null");
            }
        }
    }

    /***
     * 封装合同商品
     * @param tenantCode
     * @param contractVo
     * @param userinfoByCode
     * @return
     */
    protected List<OcContractGoodsDomain> getOcContractGoodsDomains(String tenantCode, ContractResponseVo contractVo, UmUserinfoReDomain userinfoByCode) {
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        // Looked up once and reused for every goods line as both the member code and the member C
        // code.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        // An empty goods list gives an empty result list.
        for (ContractGooodsResponseVo contractVoGood : contractVo.getGoods()) {
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsType("49");
            // The incoming price is divided by 100 and rounded half-up to two decimals, e.g. 1999
            // becomes 19.99 and 5 becomes 0.05. The same value feeds both price fields.
            ocContractGoodsDomain.setPricesetNprice(contractVoGood.getPrice().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            ocContractGoodsDomain.setPricesetAsprice(contractVoGood.getPrice().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            ocContractGoodsDomain.setContractGoodsGtype("2");
            ocContractGoodsDomain.setSkuName(contractVoGood.getGoodName());
            ocContractGoodsDomain.setGoodsName(contractVoGood.getGoodName());
            ocContractGoodsDomain.setDataPicpath("");
            // intValue drops any fraction, so a quantity of 2.7 becomes 2.
            ocContractGoodsDomain.setGoodsNum(new BigDecimal(contractVoGood.getQuantity().intValue()));
            ocContractGoodsDomain.setGoodsSupplynum(new BigDecimal("10"));
            ocContractGoodsDomain.setPricesetMakeprice(null);
            ocContractGoodsDomain.setTenantCode(tenantCode);
            ocContractGoodsDomain.setMemberCode(memberCode);
            ocContractGoodsDomain.setMemberName("福利平台");
            ocContractGoodsDomain.setMemberCcode(memberCode);
            ocContractGoodsDomain.setMemberCname("福利平台");
            // The B member comes from the passed user info, while the member and C member use the
            // fixed name with the tenant's cached code.
            ocContractGoodsDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
            ocContractGoodsDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
            contractGoodsList.add(ocContractGoodsDomain);
        }
        return contractGoodsList;
    }

    /**
     * 推送退款
     * @param ocRefundDomain
     * @return
     */
    protected String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> param = new HashMap<String, Object>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";
        // The domain is sent as a JSON string under the ocRefundDomain key, and the raw response
        // string is returned unparsed.
        param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return internalInvoke(apiCode, param);
    }

    /**
     * 查询退款单
     * @return
     */
    protected List<OcRefundReDomain> queryRefundPage() {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.refund.queryRefundPage";
        // The filter map is serialized to JSON and wrapped under the map key before the call.
        param.put("extendedField2","0");
        param.put("tenantCode","2021011200000001");
        Map<String, Object> params = new HashMap<>(2);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        this.logger.error("BusBaseService.queryRefundPage.param", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        // QueryResult is parsed as a raw type, so the list is written back to JSON and read again
        // as OcRefundReDomain to get typed elements.
        QueryResult<OcRefund> refundQuery = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundReDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(refundQuery.getList()), OcRefundReDomain.class);
        return refundDomainList;
    }

    /**
     * 获取合同提交退款的订单
     * @return
     */
    protected List<OcRefundReDomain> queryRefundrefundCodePage(String contractNbillcode,String tenantCode) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.refund.queryRefundPage";
        // Same API and conversion as queryRefundPage, but filtered by the contract bill code as
        // refund code and by the given tenant.
        param.put("refundCode",contractNbillcode);
        param.put("tenantCode",tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        this.logger.error("BusBaseService.queryRefundPage.param", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcRefund> refundQuery = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundReDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(refundQuery.getList()), OcRefundReDomain.class);
        return refundDomainList;
    }
}
