/*
 * Creates and updates departments through the enterprise WeChat API at QywxAddress.qyapiUrl. Each
 * of the two working methods first fetches a new access token through
 * QywxAccessTokenUtil.getAccessToken. It then puts that token in place of the ACCESS_TOKEN text in
 * the endpoint URL, posts the given map as a JSON body with WebUtils.doPostByJson, and returns the
 * raw response text. No token is kept between calls, so every request first makes a token round
 * trip. The other interface methods return null without making any call.
 */
package com.talvibex.laser.service.qywx.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.qywx.QywxAddress;
import com.talvibex.laser.service.qywx.domin.MscMschannelDomain;
import com.talvibex.laser.service.qywx.domin.OrgDepart;
import com.talvibex.laser.service.qywx.domin.OrgDepartDomain;
import com.talvibex.laser.service.qywx.domin.UmGroupDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.qywx.domin.UpRoleReDomainBean;
import com.talvibex.laser.service.qywx.service.BusWeChatService;
import com.talvibex.laser.service.qywx.util.QywxAccessTokenUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.Map;

public class BusWeChatServiceImpl  extends BaseServiceImpl implements BusWeChatService {

    public String createDepartment(Map<String, Object> paramMap) throws IOException {
        // The whole map is serialised to JSON and logged before the token is fetched, so the
        // payload is recorded even if a later step fails.
        logger.error("推送数据进入" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String createDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/create?access_token=ACCESS_TOKEN";

        // A token is requested on every call; the third argument is passed as the agent id.
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);

        // When the token call fails, getAccessToken returns an empty string, so the URL ends in
        // access_token= and the failure shows up only in the API's response.
        createDepartmentUrl = createDepartmentUrl.replace("ACCESS_TOKEN", accessToken);

        // The response body is returned unparsed, so an API error reaches the caller as JSON text
        // and not as an exception; an IOException from the token or post call propagates.
        String result = WebUtils.doPostByJson(createDepartmentUrl, paramMap, 1000, 1000);
        return result;
    }
    /**
     * Follows the same token, replace and post sequence as createDepartment, but against the
     * update endpoint and without logging the payload.
     */
    public String updateDepartment(Map<String, Object> params) throws IOException {
        String updateDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/update?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        updateDepartmentUrl = updateDepartmentUrl.replace("ACCESS_TOKEN", accessToken);
        String result = WebUtils.doPostByJson(updateDepartmentUrl, params, 1000, 1000);
        return result; 
    }

    /**
     * Like each send method below, returns null without any remote call, so callers must handle a
     * null result.
     */
    @Override
    public String sendUserInfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        return null;
    }

    @Override
    public String sendAddUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        return null;
    }

    @Override
    public String sendAddPlatUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        return null;
    }

    @Override
    public String sendUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        return null;
    }

    @Override
    public String sendSaveDepart(OrgDepartDomain orgDepart) {
        return null;
    }

    @Override
    public String sendUpdateDepart(OrgDepart orgDepart) {
        return null;
    }

    @Override
    public String sendDeleteDepart(OrgDepart orgDepart) {
        return null;
    }

    @Override
    public String sendAddMscchannel(MscMschannelDomain mscMschannel) {
        return null;
    }

    @Override
    public String sendAddUpRole(UpRoleReDomainBean upRole) {
        return null;
    }

    @Override
    public String sendAddUmGroup(UmGroupDomain umGroup, String optype) {
        return null;
    }
}
