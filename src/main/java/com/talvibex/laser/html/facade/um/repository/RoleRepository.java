package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Roles (up.permis.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class RoleRepository extends SupperFacade {

	/** the roles the map selects (up.permis.queryUpRoleInfo) */
	@SuppressWarnings("unchecked")
	public List<UpRoleReDomainBean> queryUpRoleInfo(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpRoleInfo");
		pmap.putParamToJson("map", map);
		return (List<UpRoleReDomainBean>) htmlIBaseService.senReList(pmap, UpRoleReDomainBean.class);
	}
}
