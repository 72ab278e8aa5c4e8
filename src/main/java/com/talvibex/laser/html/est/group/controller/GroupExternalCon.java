/*
 * Spring MVC controller under /web/ex/um/group that creates, updates, deletes, state-changes and
 * lists user groups. Create, update, delete and both list queries go through GroupRepository. The
 * state change calls the backend directly, after loading the group and matching its tenant. Each
 * operation except the state change takes the tenant code from the session user and puts it on the
 * bean or the query map. This keeps requests within the caller's tenant.
 */
package com.talvibex.laser.html.est.group.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.um.bean.GroupBean;
import com.talvibex.laser.html.facade.um.repository.GroupRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/um/group")
public class GroupExternalCon extends SpringmvcController {
    /**
     * Prefix for log keys, so addSave logs under "um.group.con.addSave".
     */
    private static String CODE = "um.group.con";

    @Override
    protected String getContext() {
        return "group";
    }

    @Resource
    private GroupRepository groupRepository;

    @Resource
    private TeamRepository teamRepository;

    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody GroupBean groupBean) {
        // A group without at least one member user code is rejected before the session is read.
        if (null == groupBean ||ListUtil.isEmpty(groupBean.getUserCodes()) ) {
            logger.error(CODE + ".addSave", "小组相关数据为空");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "小组相关数据为空");
        }
        UserSession user = getUserSession(request);
        // The creator's code, real name and tenant come from the session and overwrite any values
        // sent in the body.
        groupBean.setUserCode(user.getUserCode());
        groupBean.setUserName(user.getUserRelname());
        groupBean.setTenantCode(user.getTenantCode());
        return groupRepository.saveGroup(groupBean);
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, @RequestBody GroupBean groupBean) {
        UserSession user = getUserSession(request);
        if (null == groupBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is forced from the session; every other field in the body is passed to
        // updateGroup as sent.
        groupBean.setTenantCode(user.getTenantCode());
        return groupRepository.updateGroup(groupBean);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String groupCode) {
        UserSession user = getUserSession(request);
        if (StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".delSave", "groupCode param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入需解散的小组数据为空");
        }

        // The group is deleted by code together with the caller's tenant, not by id.
        return groupRepository.deleteGroup(groupCode, user.getTenantCode());
    }


    /**
     * 状态变更
     *
     * @param request
     * @param groupId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String groupId, String dataState, String oldDataState) {
        if (StringUtils.isBlank(groupId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("um.group.getGroup");
        gmap.putParam("groupId", Integer.valueOf(groupId));
        // The group is loaded first so its tenant can be compared before the state is changed.
        GroupBean oldGroup = (GroupBean) htmlIBaseService.senReObject(gmap, GroupBean.class);
        // A missing group, or one whose tenant differs from the request's tenant, gets the same
        // "null" error, and no update is sent.
        if (oldGroup == null || !getTenantCode(request).equals(oldGroup.getTenantCode())) {
            logger.error(CODE + ".startSave", "group not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.group.updateGroupState");
        pmap.putParam("groupId", Integer.valueOf(groupId));
        // Each of the three values is converted with Integer.valueOf, so a non-numeric value
        // throws before the update call.
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 小组查询控件
     * @param request
     * @return
     */
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            // The tenant from the session is written over any tenantCode parameter the request
            // carried.
            param.put("tenantCode", user.getTenantCode());
        }
        // Pages groups through the repository's member-count query, with exact matching because
        // fuzzy is false.
        return new HtmlJsonReBean(groupRepository.queryGroupMemberCount(param));
    }

    @RequestMapping(value = "groupMemberList.json")
    @ResponseBody
    public HtmlJsonReBean groupMemberList(HttpServletRequest request) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("tenantCode", user.getTenantCode());
        }
        SupQueryResult<GroupBean> result = groupRepository.queryGroupPage(param);
        // Only the list from the page result is wrapped in the response.
        return new HtmlJsonReBean(result.getList());
    }
}
