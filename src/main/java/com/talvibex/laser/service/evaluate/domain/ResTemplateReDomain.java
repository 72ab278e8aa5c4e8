/*
 * Adds one more list to the template properties, templateValuesReList of
 * ResTemplateValuesReDomain. It is stored and returned by reference and is independent of both
 * inherited value lists.
 */
package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;
import java.util.List;

/**
 * ResTemplateReDomain: the properties its callers get and set.
 */
public class ResTemplateReDomain extends ResTemplateDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ResTemplateValuesReDomain> templateValuesReList;

	public List<ResTemplateValuesReDomain> getTemplateValuesReList() {
		return templateValuesReList;
	}

	public void setTemplateValuesReList(List<ResTemplateValuesReDomain> templateValuesReList) {
		this.templateValuesReList = templateValuesReList;
	}
}
