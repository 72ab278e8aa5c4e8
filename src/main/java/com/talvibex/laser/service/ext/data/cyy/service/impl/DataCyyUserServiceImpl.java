/*
 * Looks up a user by mobile number in an external member service, with every address and
 * credential read per tenant from a cached settings map. getClientUserVo first gets a token from
 * getAccessToken, then posts the mobile number with that token in a header. getDdFlag builds each
 * settings key for both calls. A blank token, blank response or non-zero code ends in null.
 */
package com.talvibex.laser.service.ext.data.cyy.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.api.DataCyyUserService;
import com.talvibex.laser.service.ext.data.cyy.service.Util.HttpUtils;
import com.talvibex.laser.service.ext.data.domain.UserVo;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DataCyyUserServiceImpl extends BaseServiceImpl implements DataCyyUserService{

    private static final String SYS_CODE = "DataCyyUserServiceImpl";
    private static String url = null;

    @Override
    public UserVo getUserVo(String mobile, String tenantCode) {
        return getClientUserVo(mobile,tenantCode);
    }



    /**
     * Returns null without calling the member endpoint when no token comes back. The endpoint is
     * the base address followed by the member-status path, and the JSON body holds only the mobile
     * key.
     */
    public UserVo getClientUserVo(String mobile,String tenantCode){

        String accessToken = getAccessToken(tenantCode);
        if(StringUtils.isBlank(accessToken)){
            return null;
        }
        // The base address is read for this tenant on each call.
        String queryMemberUrl = getDdFlag(tenantCode, "rcZgUrl", "rcZgUrl")+getDdFlag(tenantCode, "rcQueryMemberStatus", "rcQueryMemberStatus");
        Map<String,String> headers = new HashMap<>(1);
        Map<String,Object> fromMap = new HashMap<>(1);
        headers.put("token",accessToken);
        fromMap.put("mobile",mobile);
        String doPost = HttpUtils.doPost(queryMemberUrl, headers, JsonUtil.buildNormalBinder().toJson(fromMap));
        logger.error(SYS_CODE+".doPost","查询用户信息："+doPost);
        if(StringUtils.isNotBlank(doPost)){
            UserVo userVo = JSON.parseObject(doPost, UserVo.class);
            logger.error(SYS_CODE+".userVo","查询用户信息："+JSON.toJSONString(userVo));
            // Only code 0 counts as success; any other code is logged with the raw response and
            // falls through to null.
            if(userVo != null &&userVo.getCode().intValue() == 0){
                return userVo;
            }else{
                logger.error(SYS_CODE+".getClientUserVo","查询用户信息失败："+doPost);
            }
        }
        return null;
    }

    /**
     * Posts appId and appSecret as a map, not a JSON string as the member query does, to the base
     * address plus the token path. When code parses to 0 the data field is returned as a string;
     * otherwise the result is null.
     */
    public String getAccessToken(String tenantCode) {
        // Reads the tenant's base address into a local value used for the token call.
        String zgUrl = getDdFlag(tenantCode, "rcZgUrl", "rcZgUrl");
        String appId = getDdFlag(tenantCode, "rcZgAppId", "rcZgAppId");
        String appSecret = getDdFlag(tenantCode, "rcZgAppSecret", "rcZgAppSecret");
        String accessTokenUrl = getDdFlag(tenantCode, "rcZggetAccessToken", "rcZggetAccessToken");
        Map<String,String> headers = new HashMap<>();
        Map<String,Object> fromMap = new HashMap<>(2);
        fromMap.put("appId",appId);
        fromMap.put("appSecret",appSecret);
        String doPost = HttpUtils.doPost(zgUrl + accessTokenUrl, headers, fromMap);
        if(StringUtils.isNotBlank(doPost)){
            Map authMap = JSON.parseObject(doPost, Map.class);
            if(MapUtil.isNotEmpty(authMap)){
                if(authMap.get("code")!=null&&Integer.valueOf(authMap.get("code").toString())==0){
                    return authMap.get("data").toString();
                }else{
                    logger.error(SYS_CODE+".getAccessToken","获取 getAccessToken 失败："+doPost);
                }
            }
        }
        return null;
    }

    /**
     * Reads field tenant-type-code from the cached map DdFalgSetting-key. For example, tenant T1
     * with rcZgUrl reads T1-rcZgUrl-rcZgUrl. Any blank argument returns null before the lookup.
     */
    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode){
    	// Only the text between the first and last double quote is kept, and only when the last
    	// quote sits after index 0. A tenant wrapped in quotes is unwrapped, while a lone leading
    	// quote is left in place.
    	if(tenantCode != null && tenantCode.lastIndexOf("\"")>0) {
    		tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1, tenantCode.lastIndexOf("\""));
    	}
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }
}
