/*
 * Creates tags on the remote WCP service and binds users to them, keeping each tag id as a user
 * qualification record whose key is "wcp" plus a code. creatWcpLabel looks up the tag id stored
 * for the user's parent code through getUserinfoQuaValue and posts a tag-creation request, adding
 * parentId when a value was found. It then saves the returned tagId under a new key through
 * internalInvoke. uploadOpenId reads the same parent key and posts the user's union id against
 * that tag, so it needs a stored value for that parent, such as one saved by creatWcpLabel. Both
 * methods return either ResultEnums.error's code or the response's errmsg as text.
 */
package com.talvibex.laser.service.ext.channel.dms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.dms.DmsAddress;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.dms.enums.ResultEnums;
import com.talvibex.laser.service.ext.channel.dms.enums.WcpUrlEnums;
import com.talvibex.laser.service.ext.channel.dms.service.WcpService;
import com.talvibex.laser.service.ext.channel.dms.utils.WcpRequestUtil;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WCP标签创建及用户与标签的绑定
 */
public class WcpServiceImpl extends BaseServiceImpl implements WcpService {

    private String SYS_CODE = "ervice.ext.channel.dms.WcpServiceImpl";

    @Override
    public String creatWcpLabel(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException {
        logger.error(SYS_CODE + "creatWcpLabel", "umUser is" + umUser);
        String resultStr = null;
        // The key is "wcp" followed by the parent code, so parent code "P1" gives "wcpP1";
        // uploadOpenId builds the same key to find the tag id.
        String key = "wcp" + umUserinfo.getUserinfoParentCode();

        String userinfoQuaValue = getUserinfoQuaValue(key, umUser.getTenantCode());
        logger.error(SYS_CODE + "creatWcpLabel", "userinfoQuaValue is" + userinfoQuaValue);

        Map<String, Object> paramMap = buildParamMap(umUser,userinfoQuaValue);
        logger.error(SYS_CODE + "creatWcpLabel", "paramMap is" + paramMap);
        // An exception from the post is printed and swallowed, which leaves resultStr null; the
        // flow still goes on to parse it.
        try {
            resultStr = WcpRequestUtil.doPostByJson(DmsAddress.wcpUrl+WcpUrlEnums.creatLabel.geturlMethod(),paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error(SYS_CODE + "creatWcpLabel", "jsonToMap is" + resultStr);
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(resultStr, String.class, Object.class);
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE + "creatWcpLabel", "jsonToMap is" + resultStr);
            return ResultEnums.error.getCode();
        }
        // Any errcode key in the response counts as a failure, whatever its value.
        if (jsonToMap.containsKey("errcode")) {
            logger.error(SYS_CODE + "creatWcpLabel", "creat fail");
            return ResultEnums.error.getCode();
        }

        //保存用户关系表
        String tagId = (String)jsonToMap.get("tagId");
        // With no tag stored for the parent, the new tag id is saved under the parent's own key;
        // otherwise it is saved under the user's id. For example, if nothing is stored for parent
        // P1, the result goes under "wcpP1". A later user U7 under P1 then gets a tag created with
        // parentId set to that value, saved under "wcpU7".
        String childKey =null;
        if(StringUtils.isEmpty(userinfoQuaValue))
            childKey ="wcp" + umUserinfo.getUserinfoParentCode();
        else
            childKey = "wcp" + umUser.getUserId();
        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain.setUserinfoQuaKey(childKey);
        umUserinfoQuaDomain.setUserinfoQuaVaule(tagId);
        umUserinfoQuaDomain.setTenantCode(umUser.getTenantCode());

        Map invokeMap = new HashMap();
        invokeMap.put("umUserinfoQuaDomain",JsonUtil.buildNonNullBinder().toJson(umUserinfoQuaDomain));
        // The result of the save is not inspected, so the caller gets the create call's errmsg
        // either way.
        internalInvoke("um.userinfoQua.saveUserinfoQua",invokeMap);
        // String.valueOf turns a missing errmsg into the text "null".
        return String.valueOf(jsonToMap.get("errmsg"));
    }

    @Override
    public String uploadOpenId(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException {
        if (umUser == null) {
            logger.error(SYS_CODE + "uploadOpenId", "umUser is null");
            return ResultEnums.error.getCode();}

        String key = "wcp" + umUserinfo.getUserinfoParentCode();

        String userinfoQuaValue = getUserinfoQuaValue(key, umUser.getTenantCode());
        // Only null is rejected here; an empty stored value would still be posted as the tagId.
        if (userinfoQuaValue == null) {
            logger.error(SYS_CODE + "uploadOpenId", "上级id不存在");
            return ResultEnums.error.getCode();
        }
        logger.error(SYS_CODE + "uploadOpenId", "userinfoQuaValue is" + userinfoQuaValue);

        Map<String, Object> paramMap = buildOpenIdToTagsParamMap(umUser,userinfoQuaValue);
        String resultStr = null;
        try {
            resultStr = WcpRequestUtil.doPostByJson(DmsAddress.wcpUrl+WcpUrlEnums.uploadOpenId.geturlMethod(),paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No errcode check is made here, so any non-empty response is reported through its errmsg.
        Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(resultStr, String.class, Object.class);
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE + "uploadOpenId", "jsonToMap is" + resultStr);
            return ResultEnums.error.getCode();
        }

        return String.valueOf(jsonToMap.get("errmsg"));
    }

    /**
     * Filters by tenant and key, sends the filter as JSON under "map" to the paged query service,
     * and returns the value of the first record listed. It returns null when no record matches.
     */
    private String getUserinfoQuaValue(String key, String tenantCode) {
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaKey", key);

        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<UmUserinfoQua> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", invokeMap, UmUserinfoQua.class);
        List<UmUserinfoQua> list = queryResutl.getList();
        String userinfoQuaVaule = null;
        if (ListUtil.isNotEmpty(list)) {
            userinfoQuaVaule = list.get(0).getUserinfoQuaVaule();
        }
        return userinfoQuaVaule;
    }

    /**
     * The request uses the fixed companyCode "qa" and passes the single union id string as
     * unionIds.
     */
    private Map<String, Object> buildOpenIdToTagsParamMap(UmUserDomain umUser, String userinfoQuaValue) {
        Map paramMap = new HashMap();
        paramMap.put("companyCode", "qa");
        paramMap.put("tagId", userinfoQuaValue);
        paramMap.put("unionIds", umUser.getUserUnionid());

        return paramMap;
    }

    private Map<String, Object> buildParamMap(UmUserDomain umUser,String value) {
        Map paramMap = new HashMap();
        paramMap.put("companyCode","qa");
        // A blank parent value leaves parentId out of the request entirely, rather than sending it
        // empty.
        if(StringUtils.isNotBlank(value))
            paramMap.put("parentId",value);
        paramMap.put("name",umUser.getUserName());

        return paramMap;
    }

    /**
     * Builds the URL by plain concatenation onto eOrderUrl, so requestUrl must carry any needed
     * separator. Both timeout arguments are 10000000. An IOException is printed and gives null,
     * while other exceptions propagate to the caller.
     */
    public Map<String,Object> webUtilRequest(String requestUrl, Map<String, Object> sendhttpParam) {
        String finalUrl = DmsAddress.eOrderUrl+requestUrl;
        try {
            String json = WebUtils.doPostByJson(finalUrl, sendhttpParam, 10000000, 10000000, null);
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
            return jsonToMap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
