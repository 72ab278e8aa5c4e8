// Stands in for the airline HR api SDK's organisation answer (com.hnair.opcnet.api, not served by Maven Central): the organisations found (225_impl).
package com.hnair.opcnet.api.ods.hr;

import java.util.List;

public class HrOrgResponse {

	private List<HrOrg> orgs;

	public List<HrOrg> getOrgs() {
		return orgs;
	}

	public void setOrgs(List<HrOrg> orgs) {
		this.orgs = orgs;
	}
}
