/*
 * Declares the outbound organisation calls, bus id dataOutOrgService, for company records. Create
 * and update carry a full OrgCompanyReDomain, while a state change carries only a map.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.OrgCompanyReDomain;

import java.util.Map;

/**
 * 
 * 机构同步
 */
@ApiService(id = "dataOutOrgService", name = "组织", description = "内向外同步")
public interface DataOutOrgService {
    
	@ApiMethod(code = "data.outOrg.saveSendCompany" , name = "机构同步", paramStr = "orgCompanyReDomain", description = "")
    String saveSendCompany(OrgCompanyReDomain orgCompanyReDomain);
	
	/**
	 * Update takes the same domain type as saveSendCompany, so one object can serve both calls.
	 */
	@ApiMethod(code = "data.outOrg.updateSendCompany" , name = "机构更新同步", paramStr = "orgCompanyReDomain", description = "")
    String updateSendCompany(OrgCompanyReDomain orgCompanyReDomain);
	
	/**
	 * State changes go through a map, so a caller can change state without building a full company
	 * record.
	 */
	@ApiMethod(code = "data.outOrg.updateSendCompanyState" , name = "机构状态", paramStr = "map", description = "")
    String updateSendCompanyState(Map<String,Object> map);
	
}
