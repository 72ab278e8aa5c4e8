/*
 * Serves two JSON endpoints under /web/ex/qr/qrcode, each talking to the backend through
 * htmlIBaseService.senBySupRq. queryUpRoleInfo.json fetches roles whose parent is the session
 * user's role, retrying once with the controller's own tenant code when the first answer is null.
 * build_barcode.json produces the text for a QR code, not an image: a link to
 * /web/ex/um/user/redAddPerson on the same server whose query string carries the user's first
 * team, the chosen role, an add type, the tenant, a group code and a relation type, drawing on the
 * getTeamCode and getRoleCode lookups.
 */
package com.talvibex.laser.html.est.main.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.est.main.bean.UpRoleBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能描述：二维码controller
 **/
@Controller
@RequestMapping("/web/ex/qr/qrcode")
public class QRCodeCon extends SpringmvcController {
    /**
     * Prefix for log tags, giving for example "qr.qrcode.con.build_barcode".
     */
    private static String CODE = "qr.qrcode.con";

    @Override
    protected String getContext() {
        return "qr";
    }

    /**
     * 功能描述：查询上级角色，如果查询不到，使用默认租户再查询一次
     */
    @RequestMapping("queryUpRoleInfo.json")
    @ResponseBody
    public HtmlJsonReBean build_barcode(HttpServletRequest request){
        UserSession user = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.permis.queryUpRoleInfo");
        Map<String, Object> param = new HashMap<>();
        // Lookup keys are the session tenant and the session role as parent, so the result lists
        // roles below the caller's role.
        param.put("tenantCode", user.getTenantCode());
        param.put("parentRoleCode", user.getRoleCode());
        pmap.putParamToJson("map", param);
        Object obj = htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        // Only a null answer triggers the retry; an empty list is not null and is returned as it
        // is.
        if(obj==null){
            // Overwrites only tenantCode in the same map, keeping parentRoleCode, and
            // re-serializes it under "map" so the second call sees the new tenant.
            param.put("tenantCode", this.getTenantCode());
            pmap.putParamToJson("map", param);
            obj = htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        }
        return new HtmlJsonReBean(obj);
    }

    /**
     * 功能描述：生成二维码
    */
    @RequestMapping("build_barcode.json")
    @ResponseBody
    public HtmlJsonReBean build_barcode(HttpServletRequest request, @RequestBody UpRoleBean upRoleBean, HttpServletResponse response){
        UserSession user = getUserSession(request);
        //优先使用传入的bizCode、bizType，为空时使用roleCode、roleType
        String roleCode = "";//角色码
        String roleType = "";//等级
        String addType = "";//添加类型
        if (upRoleBean == null)
        {
            logger.error(CODE + ".build_barcode", "role is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加角色为空");
        }
        else{
            // Code and type each fall back on their own, so bizCode "B1" with an empty bizType and
            // roleType "2" yields code "B1" and type "2".
            roleCode = upRoleBean.getBizCode();
            roleType = upRoleBean.getBizType();
            if (StringUtils.isEmpty(roleCode)) {
                roleCode =  upRoleBean.getRoleCode();
            }
            if (StringUtils.isEmpty(roleType)) {
                roleType =  upRoleBean.getRoleType();
            }
        }
        String tenantCode = user.getTenantCode();
        String action = "/web/ex/um/user/redAddPerson";
        // Stripping the request URI from the full request URL leaves scheme, host and port; for
        // example a 60-character URL whose URI is 40 characters keeps the first 20. Appending the
        // context path and the action then gives the join link on the same server.
        StringBuffer requestUrl = new StringBuffer(request.getRequestURL());
        String project = request.getContextPath();
        StringBuffer imageContent = new StringBuffer(requestUrl.substring(0, requestUrl.length() - request.getRequestURI().length()));
        imageContent.append(project+ action);
        //搜索用户所在团队correcode
        PostParamMap<String, Object> pmap = null;
        // pmap is left null because both helpers build their own request; a non-null answer that
        // is not a List makes this cast throw.
        List<Map<String, Object>> teams = (List) getTeamCode(pmap, user);
        if (teams == null || teams.size() == 0){
            logger.error(CODE + ".build_barcode", "team is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
        }
        //取一个团队信息
        String teamCode = "";
        String companyCode = "";
        // The first team with a non-null, non-empty teamCode wins, and companyCode comes from that
        // same entry even when it is null; if none qualifies, teamCode stays "" and the check
        // below returns an error.
        for (Map<String, Object> team: teams) {
            if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))){
                teamCode = (String) team.get("teamCode");
                companyCode = (String) team.get("companyCode");
                break;
            }
        }
        //判断角色类型，添加类型
        List<Map<String, Object>> roles = (List) getRoleCode(pmap, roleCode);
        if (roles != null && roles.size() > 0) {
            addType = "addTeam";
        }
        // Fails with a general error when no usable team was found or neither bizCode nor roleCode
        // was supplied.
        if (teamCode == null || StringUtils.isEmpty(teamCode) || roleCode == null || StringUtils.isEmpty(roleCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "二维码生成出现错误");
        }
        // Parameters follow a fixed order; a null companyCode or groupCode becomes "", but
        // StringBuffer writes a null roleType or tenantCode as the text "null".
        imageContent.append("?companyCode=");
        imageContent.append(companyCode == null ? "" : companyCode);
        imageContent.append("&teamCode=");
        imageContent.append(teamCode);
        imageContent.append("&roleCode=");
        imageContent.append(roleCode);
        imageContent.append("&roleType=");
        imageContent.append(roleType);
        imageContent.append("&addType=");
        imageContent.append(addType);
        imageContent.append("&tenantCode=");
        imageContent.append(tenantCode);
        //二维码生成增加两个参数官方团队和关系类型
        String groupCode = upRoleBean.getGroupCode();
        // relationType is "2" whenever groupCode is non-empty and "1" otherwise, so groupCode "G7"
        // gives "&groupCode=G7&relationType=2".
        String relationType = "1";
        if(!StringUtils.isEmpty(groupCode)){
            relationType = "2";
        }
        imageContent.append("&groupCode=");
        imageContent.append(groupCode == null ? "" : groupCode);
        imageContent.append("&relationType=");
        imageContent.append(relationType);

        Map<String, Object> map = new HashMap<>();
        // Only the link text is returned, under the key QRCodePath.
        map.put("QRCodePath", imageContent.toString());
        return new HtmlJsonReBean(map);
    }

    /**
     * 功能描述：查询指定用户的团队信息
    */
    public Object getTeamCode(PostParamMap<String, Object> pmap, UserSession user){
        pmap = new PostParamMap<>("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userCode", user.getUserCode());
        pmap.putParamToJson("map", param);
        return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
    }

    /**
     * 功能描述：查询指定角色的下级角色信息
    */
    public Object getRoleCode(PostParamMap<String, Object> pmap, String roleCode){
        pmap = new PostParamMap<>("up.permis.queryUpRoleInfo");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("parentRoleCode", roleCode);
        pmap.putParamToJson("map", param);
        return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
    }

}
