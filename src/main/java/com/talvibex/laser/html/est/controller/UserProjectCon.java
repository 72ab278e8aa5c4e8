/*
 * Finds the project a user works on in a tenant with two service calls: first the user's team
 * code, then the projects for that user and team, returning the PROJECT_CODE of the first row or
 * null.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProjectCon {

    public  static String getUserProjectCode(HtmlIBaseService htmlIBaseService,String userCode,String tenantCode) {
        PostParamMap<String, Object> paramMap = null;
        paramMap = new PostParamMap("um.user.getTeamCodeByPhone");
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        paramMap.putParamToJson("map", map);
        // The team code is taken as the raw text of the service reply.
        String teamCode = htmlIBaseService.sendMesReJson(paramMap);
        //调用服务,获取项目CODE
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.queryByUserCode");
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("teamCode", teamCode);
        // dataState "0" limits the project query to records in that state.
        param.put("dataState", "0");
        param.put("tenantCode",tenantCode);
        pmap.putParamToJson("map", param);
        //取返回数据中的第一条记录
        List<Map<String, Object>> pros = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        String project = "";
        String projectCode = "";
        // Null or no rows gives null, so callers may get a null projectCode.
        if (pros != null && pros.size() > 0) {
            project = (String) pros.get(0).get("PROJECT_NAME");
            projectCode = (String) pros.get(0).get("PROJECT_CODE");
            return projectCode;
        }
        return null;
    }
}
