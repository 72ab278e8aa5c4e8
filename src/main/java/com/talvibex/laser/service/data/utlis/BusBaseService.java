/*
 * Shared helpers for service subclasses: reading tenant-scoped flag settings from the SupDisUtil
 * map store, as a raw string or parsed into a map, taking a tenant segment out of a request URL,
 * and looking up a tenant's member code. checkParams guards string arguments by throwing on any
 * blank value. querycontractproPage calls an internal router API for paged contract properties and
 * rebuilds the result list as typed domain objects. getDdMap relies on the static getDdFlag for
 * its lookup, and the class keeps no instance state of its own.
 */
package com.talvibex.laser.service.data.utlis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.data.domain.OcContractproDomain;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class  BusBaseService extends BaseServiceImpl {

    public static final String SYS_CODE = "BusBaseService";



    /**
     * @Description:配置的标志数据
     */
    protected static String  getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
        // Strips surrounding quotes, e.g. "T1" quoted becomes T1 (first quote at 0, last at 3,
        // substring 1..3); a single quote past index 0 yields an empty string, which the blank
        // check then rejects.
        if(tenantCode != null && tenantCode.lastIndexOf("\"")>0){
            tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1,tenantCode.lastIndexOf("\""));
        }
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // Field key is tenant-type-code, e.g. T1-invoice-flag9.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String ddBizdata = SupDisUtil.getMap("DdFalgSetting-key", field);
        return ddBizdata;
    }
    /**
     * @Description: 配置的标志数据Map形式
     */
    protected  Map<String, Object> getDdMap(String tenantCode,String flagSettingType,String flagSettingCode){
        // This check runs on the raw tenant code, before getDdFlag strips any quotes.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String json = getDdFlag(tenantCode,flagSettingType,flagSettingCode);
        // The flag value is stored as JSON text, so it is parsed into a string-keyed map here.
        Map<String, Object> ddMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        return ddMap;
    }

    /**
     * @Description 获取请求带的名称
     */
    protected String getTenantCodeBuUrl(String url){
        if(StringUtils.isBlank(url)){
            return  null;
        }
        // Both schemes are removed so the host becomes the first path segment.
        String s = url.replace("http://", "").replace("https://", "");
        String[] str = s.split("/");
        if(str.length<=6){
            return null;
        }
        return str[6];
    }

    /**
     * @Description 获取租户对应的用户编码
     */
    protected String getTeananMemberCode(String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String memberCode = SupDisUtil.getMap( "tmtenant-user-code",tenantCode);
        return memberCode;
    }

    /**
     * @Description 校验参数 String
     */
    protected void checkParams(String... params) {
        // Only an explicitly null array reaches this; calling with no arguments passes an empty
        // array and succeeds.
        if (null == params) {
            throw new RuntimeException("checkParams params is null");
        }
        for (String param : params) {
            if (org.apache.commons.lang3.StringUtils.isBlank(param)) {
                throw new RuntimeException("request params is null");
            }
        }
    }

    /**
     * @Description 分页查询合同属性
     */
    public QueryResult<OcContractproDomain> querycontractproPage(Map<String, Object> map) {
        // logger is inherited from BaseServiceImpl.
        if (null == map) {
            logger.error(SYS_CODE + ".querycontractproPage.map");
            return null;
        }
        String apiCode = "oc.contractpro.querycontractproPage";
        Map<String, Object> paramMap = new HashMap<>();
        // The whole query map is sent as one JSON string under the parameter name "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String msg = (String) BaseAuth.internalRouter.inInvoke(apiCode, "1.0", "0",paramMap);
        // Parsing into the raw QueryResult leaves the list elements as generic JSON objects, not
        // domain instances.
        QueryResult result = (QueryResult)JSON.parseObject(msg,QueryResult.class);
        // The list is re-serialized and parsed with a TypeReference so each element becomes an
        // OcContractproDomain.
        String jsonString = JSON.toJSONString(result.getList());
        List<OcContractproDomain> ocContractproDomains = JSON.parseObject(jsonString, new TypeReference<List<OcContractproDomain>>() {
        });
        result.setList(ocContractproDomains);
        return result;

    }



    /**
     * Runs the same two-step list conversion on an embedded sample response and prints the first
     * element's contractproId.
     */
    public static void main(String[] args) {
        String msg="{\"total\":1,\"rows\":[{\"contractproId\":439,\"contractproBillcode\":\"887375914134802498\",\"contractBillcode\":\"2024111200000046\",\"contractBbillcode\":\"2024111200000046\",\"contractNbillcode\":null,\"contractNbbillcode\":null,\"contractproType\":null,\"contractproKey\":\"extInfo_rechargerInfo\",\"contractproName\":null,\"contractproValue\":\"13300000000\",\"contractproValue1\":null,\"contractproNum\":null,\"contractproNum1\":null,\"contractproRefrice\":null,\"contractproRefrice1\":null,\"gmtCreate\":\"2024-11-12 10:09:03\",\"gmtModified\":\"2024-11-12 10:09:03\",\"memo\":null,\"dataState\":0,\"appmanageIcode\":\"032\",\"tenantCode\":\"2021011200000001\"}],\"pageTools\":{\"pageSize\":10,\"startRow\":0,\"recordCount\":1,\"pageNo\":1,\"pageCount\":1,\"url\":\"\",\"recordCountNo\":0,\"sumMap\":null},\"list\":[{\"contractproId\":439,\"contractproBillcode\":\"887375914134802498\",\"contractBillcode\":\"2024111200000046\",\"contractBbillcode\":\"2024111200000046\",\"contractNbillcode\":null,\"contractNbbillcode\":null,\"contractproType\":null,\"contractproKey\":\"extInfo_rechargerInfo\",\"contractproName\":null,\"contractproValue\":\"13300000000\",\"contractproValue1\":null,\"contractproNum\":null,\"contractproNum1\":null,\"contractproRefrice\":null,\"contractproRefrice1\":null,\"gmtCreate\":\"2024-11-12 10:09:03\",\"gmtModified\":\"2024-11-12 10:09:03\",\"memo\":null,\"dataState\":0,\"appmanageIcode\":\"032\",\"tenantCode\":\"2021011200000001\"}]}\n";

        QueryResult result = (QueryResult)JSON.parseObject(msg,QueryResult.class);
        String jsonString = JSON.toJSONString(result.getList());
        List<OcContractproDomain> ocContractproDomains = JSON.parseObject(jsonString, new TypeReference<List<OcContractproDomain>>() {
        });
        System.out.println(ocContractproDomains.get(0).getContractproId());
    }



}
