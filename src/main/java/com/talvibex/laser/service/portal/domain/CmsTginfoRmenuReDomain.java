/*
 * Adds a list of nested CmsTginfoRmenuReDomain nodes to CmsTginfoRmenuDomain; the setter keeps the
 * caller's list reference, null included.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;
import java.util.List;

public class CmsTginfoRmenuReDomain extends CmsTginfoRmenuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CmsTginfoRmenuReDomain> children;

	public List<CmsTginfoRmenuReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<CmsTginfoRmenuReDomain> children) {
		this.children = children;
	}
}
