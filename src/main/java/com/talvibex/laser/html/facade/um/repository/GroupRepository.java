package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.um.bean.GroupBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The sales groups of a team (um.user.*Group*) as the app's group pages use them. Saving, changing and dissolving go to
 * the user service's group pushes; the member counts to the relation service (um.user.queryGroupMemberCount), the page of
 * groups to the group service (um.group.queryGroupPage).
 */
@Repository
public class GroupRepository extends SupperFacade {

	/** saves the group (um.user.sendSaveGroup) */
	public HtmlJsonReBean saveGroup(GroupBean groupBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.sendSaveGroup");
		pmap.putParamToJson("umGroupDomain", groupBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** writes the group over the one of its code (um.user.updateGroupRe) */
	public HtmlJsonReBean updateGroup(GroupBean groupBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateGroupRe");
		pmap.putParamToJson("umGroupDomain", groupBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** dissolves the group of the code and tenant (um.user.deleteGroupByCodeRe) */
	public HtmlJsonReBean deleteGroup(String groupCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.deleteGroupByCodeRe");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("groupCode", groupCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the groups of map's conditions with their members counted (um.user.queryGroupMemberCount) */
	public Object queryGroupMemberCount(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryGroupMemberCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
	}

	/** a page of the groups of map's conditions (um.group.queryGroupPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<GroupBean> queryGroupPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.group.queryGroupPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, GroupBean.class);
	}
}
