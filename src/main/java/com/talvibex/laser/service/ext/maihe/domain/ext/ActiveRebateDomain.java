/*
 * Carries a rebate's two type codes, points name, fee remark, points users and points goods as
 * plain properties, with nothing that validates or links them.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;

import java.util.List;

/**
 * The rebate of an activity application: its type (ActiveAdutiEnums/ActiveEnums), compliance type
 * (ComplianceRebEnums), points users and goods.
 */
public class ActiveRebateDomain {

	/**
	 * Both type fields are free strings, and no check ties them to the enum codes named above, so
	 * any text, including null, is kept as given.
	 */
	private String rebType;
	private String complianceRebType;
	private String upointsName;
	private String activeFeeRemark;
	/**
	 * The two list setters keep the passed reference, not a copy, so the caller and this object
	 * share one list, and a list that was never set stays null rather than empty.
	 */
	private List<RebPointsUsersDomain> rebPointsUsersDomainList;
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;

	public String getRebType() {
		return rebType;
	}

	public void setRebType(String rebType) {
		this.rebType = rebType;
	}

	public String getComplianceRebType() {
		return complianceRebType;
	}

	public void setComplianceRebType(String complianceRebType) {
		this.complianceRebType = complianceRebType;
	}

	public String getUpointsName() {
		return upointsName;
	}

	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
	}

	public String getActiveFeeRemark() {
		return activeFeeRemark;
	}

	public void setActiveFeeRemark(String activeFeeRemark) {
		this.activeFeeRemark = activeFeeRemark;
	}

	public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
		return rebPointsUsersDomainList;
	}

	public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		this.rebPointsUsersDomainList = rebPointsUsersDomainList;
	}

	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}

	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}
}
