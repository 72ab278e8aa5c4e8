/*
 * Bundles a list of level rules, a list of level rule numbers and one points record into a single
 * serializable object; each accessor stores or returns the reference it is given.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;

import java.io.Serializable;
import java.util.List;

public class UlDowmDomain extends BaseDomain implements Serializable  {
	
    
	private static final long serialVersionUID = -5767963195346116088L;
	/**
	 * The two lists are package-private, unlike the points field, so same-package code can reach
	 * them without the accessors.
	 */
	List<UlLevelRule> ulLevelRuleList;
    private UlLevelUpoints ulLevelUpoints;
	List<UlLevelRulenum> ulLevelRulenumList;

	public List<UlLevelRulenum> getUlLevelRulenumList() {
		return ulLevelRulenumList;
	}
	public void setUlLevelRulenumList(List<UlLevelRulenum> ulLevelRulenumList) {
		this.ulLevelRulenumList = ulLevelRulenumList;
	}
	public List<UlLevelRule> getUlLevelRuleList() {
		return ulLevelRuleList;
	}
	public void setUlLevelRuleList(List<UlLevelRule> ulLevelRuleList) {
		this.ulLevelRuleList = ulLevelRuleList;
	}
	public UlLevelUpoints getUlLevelUpoints() {
		return ulLevelUpoints;
	}
	public void setUlLevelUpoints(UlLevelUpoints ulLevelUpoints) {
		this.ulLevelUpoints = ulLevelUpoints;
	}
}
