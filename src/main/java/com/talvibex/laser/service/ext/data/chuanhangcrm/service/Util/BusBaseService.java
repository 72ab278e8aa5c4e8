/*
 * Helper base for the integration services: it reads per-tenant settings and member codes from the
 * SupDisUtil cache, and wraps remote platform APIs for refunds, orders, users and employees. Each
 * wrapper puts its arguments into a parameter map, turning domain objects and filter maps into
 * JSON strings, and calls internalInvoke, sendReSupObject or getForObject with a fixed API code.
 * Page queries nest their filters as JSON under the key "map", while single-record lookups pass
 * plain fields. The methods share no mutable state, so subclasses may call them in any order.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployee;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserReDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractGooodsResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractResponseVo;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Abstract holder of protected helpers that subclasses combine; it has no fields besides the
 * constant below and relies on the invoke methods and logger inherited from BaseServiceImpl.
 */
public abstract class BusBaseService extends BaseServiceImpl {

    /**
     * Prefix for the log tags written by the methods below, such as
     * "BusBaseService.saveOrder.ocContractDomain".
     */
    public static final String SYS_CODE = "BusBaseService";

    /**
     * Returns the raw setting string cached under "DdFalgSetting-key", or null when any argument
     * is blank; getDdMap parses this string into a map.
     */
    protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
        // A tenant code that still carries JSON quotes is cut down to the text between the first
        // and last quote, so a value like x"T1" becomes T1; a quote only at index 0 is left as it
        // is.
        if(tenantCode.lastIndexOf("\"") > 0)
            tenantCode = tenantCode.substring(tenantCode.indexOf("\"")+1,tenantCode.lastIndexOf("\""));
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The cache field joins the three parts with hyphens, e.g. tenant "T1", type "A", code "B"
        // gives "T1-A-B".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    /**
     * Same lookup as getDdFlag, but the cached string is parsed as a JSON object into a
     * String-to-Object map.
     */
    protected Map<String,Object> getDdMap(String tenantCode,String flagSettingType,String flagSettingCode){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String json = getDdFlag(tenantCode,flagSettingType,flagSettingCode);
        return (Map<String,Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }

    protected String getTenantCodeBuUrl(String url){
        if(StringUtils.isBlank(url)){
            return null;
        }
        // replace removes every occurrence of each scheme, not only a leading one, before the
        // split.
        String s = url.replace("http://", "").replace("https://", "");
        String str [] =  s.split("/");
        // At most six segments means no index 6, so null is returned instead of indexing out of
        // bounds; trailing empty segments are dropped by split and do not count.
        if(str.length <=6){
            return null;
        }
        return str[6];
    }

    /**
     * Reads the member code cached for the tenant under "tmtenant-user-code";
     * getOcContractGoodsDomains reads the same entry.
     */
    protected String getTeananMemberCode(String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }

    /**
     * description :判断参数是否为空
     *
     **/
    protected void checkParams(String... params) {

        // A null varargs array is rejected separately; an empty array passes, because the loop
        // then has nothing to check.
        if (null == params) {
            throw new RuntimeException("checkParams params is null");
        }
        // The first blank element stops the check with an exception, so no further elements are
        // examined.
        for (String param : params) {
            if (org.apache.commons.lang3.StringUtils.isBlank(param)) {
                throw new RuntimeException("request params is null");
            }
        }
    }

    /**
     * Builds one contract goods line per goods item in the response; the tenant's cached member
     * code fills both seller code fields, and the given user supplies the buyer code and company
     * name.
     */
    protected List<OcContractGoodsDomain> getOcContractGoodsDomains(String tenantCode, ContractResponseVo contractVo, UmUserinfoReDomain userinfoByCode) {
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        // Looked up once before the loop, since every line uses the same code.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        // 遍历明细
        for (ContractGooodsResponseVo contractVoGood : contractVo.getGoods()) {
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsType("49");
            // The incoming price is divided by 100 and rounded HALF_UP to two decimals, e.g. 199
            // gives 1.99 and 12345 gives 123.45; both price fields get the same value.
            ocContractGoodsDomain.setPricesetNprice(contractVoGood.getPrice().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            ocContractGoodsDomain.setPricesetAsprice(contractVoGood.getPrice().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            ocContractGoodsDomain.setContractGoodsGtype("2");
            ocContractGoodsDomain.setSkuName(contractVoGood.getGoodName());
            ocContractGoodsDomain.setGoodsName(contractVoGood.getGoodName());
            ocContractGoodsDomain.setDataPicpath("");
            // Quantity is set to zero, not taken from the goods item.
            ocContractGoodsDomain.setGoodsNum(new BigDecimal("0"));
            ocContractGoodsDomain.setTenantCode(tenantCode);
            ocContractGoodsDomain.setMemberCode(memberCode);
            ocContractGoodsDomain.setMemberName("\u798f\u5229\u5e73\u53f0");
            ocContractGoodsDomain.setMemberCcode(memberCode);
            ocContractGoodsDomain.setMemberCname("\u798f\u5229\u5e73\u53f0");
            ocContractGoodsDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
            ocContractGoodsDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
            contractGoodsList.add(ocContractGoodsDomain);
        }
        return contractGoodsList;
    }

    /**
     * 退款单创建
     * @param ocRefundDomain
     * @return
     */
    protected String sendSaveRefund(OcRefundDomain ocRefundDomain){
        // The refund is sent as a single JSON string parameter; the invoke result string is
        // returned without being parsed.
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";
        param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return this.internalInvoke(apiCode, param);
    }

    /**
     * 根据订单号和租户查询退款单
     * @param contractNbillcode
     * @return
     */
    protected List<OcRefundDomain> queryRefundPage(String contractNbillcode,String tenantCode){
        // Filters on order bill code and tenant; the filter map is serialized and nested under
        // "map", the shape this page API takes.
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("contractNbillcode", contractNbillcode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error(SYS_CODE + ".queryRefundPage.param", JsonUtil.buildNormalBinder().toJson(param));


        String contractStr = this.internalInvoke(apiCode, params);

        // QueryResult.class carries no element type, so the parsed list is written back to JSON
        // and read again as OcRefundDomain to get typed elements.
        QueryResult<OcRefund> refundQuery = (QueryResult<OcRefund>) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = (List<OcRefundDomain>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()),OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * 通过退款单号查询退款单
     * @param refundOcode
     * @return
     */
    protected List<OcRefundDomain> queryRefundOcodePage(String refundOcode,String tenantCode){
        // Same refund page API as queryRefundPage, but filtered by refund code; it logs under the
        // queryRefundPage tag.
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("refundOcode", refundOcode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error(SYS_CODE + ".queryRefundPage.param", JsonUtil.buildNormalBinder().toJson(param));


        String contractStr = this.internalInvoke(apiCode, params);

        // The same JSON round trip as in queryRefundPage turns the untyped page list into
        // OcRefundDomain objects.
        QueryResult<OcRefund> refundQuery = (QueryResult<OcRefund>) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = (List<OcRefundDomain>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()),OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * 保存订单信息
     * @param ocContractDomain
     * @return
     */
    protected String saveOrder(OcContractDomain ocContractDomain){
        // A null contract is logged and yields null without any remote call.
        if (null == ocContractDomain){
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询会员信息
     * @return
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map){
        // A null filter map returns null at once; unlike queryOrderPage, nothing is logged.
        if (null == map){
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // sendReSupObject turns the page response into a QueryResult whose elements are of the
        // given class.
        return this.sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }

    /**
     * 订单查询
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map){
        // A null filter map is logged and yields null without any remote call.
        if (null == map){
            logger.error(SYS_CODE + ".queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 更新会员信息
     * @param umUserinfoDomainBean
     * @return
     */
    protected String  updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean){
        // A null bean is logged and yields null; the update is sent as one JSON string parameter.
        if (null == umUserinfoDomainBean){
            logger.error(SYS_CODE + ".queryOrderPage.updateUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            return null;
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("umUserinfoDomainBean",  JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * 修改员工信息
     * @param orgEmployeeDomain
     * @return
     */
    protected String updateEmployee(OrgEmployeeDomain orgEmployeeDomain){
        // Same null handling as updateUserinfo, with a different log tag and API code.
        if (null == orgEmployeeDomain){
            logger.error(SYS_CODE + ".queryOrderPage.updateEmployee", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
            return null;
        }
        String apiCode = "org.ChannelsendBase.sendUpdateEmployee";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orgEmployeeDomain",  JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
        return this.internalInvoke(apiCode, paramMap);
    }


    /**
     * Single-record lookup: the code and tenant go as plain parameters rather than a nested "map",
     * and getForObject maps the response to the given class.
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return this.getForObject(apiCode,UmUserinfoReDomain.class , paramMap);
    }

    /**
     * Returns null if either code is blank; otherwise the user is fetched by user code within the
     * tenant.
     */
    protected UmUserReDomainBean getUserByCode(String userCode, String tenantCode){
        if (StringUtils.isBlank(userCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserByUserCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        return this.getForObject(apiCode,UmUserReDomainBean.class , paramMap);
    }

    /**
     * 获取员工信息
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    protected QueryResult<OrgEmployee> queryEmployeePage(String userinfoCode, String tenantCode){
        // Page query of employees filtered by user info code and tenant, with the filter nested
        // under "map".
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return this.sendReSupObject(apiCode, param, OrgEmployee.class);
    }


    /**
     * 获取员工信息
     * @param userCode
     * @param tenantCode
     * @return
     */
    protected QueryResult<OrgEmployee> queryEmployeeOnePage(String userCode, String tenantCode){
        // Same employee page API as queryEmployeePage, but filtered by user code instead of user
        // info code.
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return this.sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * 按ID更新订单信息
     * @param ocContractReDomain
     * @return
     */
    protected String updateContractReById(OcContractReDomain ocContractReDomain) {
        // No null check here; the domain is serialized as it is and sent.
        String apiCode = "oc.contract.updateContractReById";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        return this.internalInvoke(apiCode, paramMap);
    }


    /**
     * All three Integers are sent as strings; String.valueOf turns a null Integer into the text
     * "null".
     */
    protected String updateContractState(Integer contractSubId, Integer dataState,Integer oldDataState) {
        String apiCode = "oc.contract.updateContractState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractSubId", String.valueOf(contractSubId));
        paramMap.put("dataState", String.valueOf(dataState));
        paramMap.put("oldDataState", String.valueOf(oldDataState));
        return this.internalInvoke(apiCode, paramMap);
    }

}
