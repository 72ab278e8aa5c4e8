/*
 * Extends PfsMemmodelTagDomain with one PfsHtmltag and a list of PfsMemmodelTagvalue items. Each
 * is stored and returned by reference through plain getters and setters.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTagvalue;
import java.io.Serializable;
import java.util.List;

public class PfsMemmodelTagReDomain extends PfsMemmodelTagDomain implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes Java serialization reject instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;

	private PfsHtmltag pfsHtmltag;
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through the
	 * getter.
	 */
	private List<PfsMemmodelTagvalue> pfsMemmodelTagvalueList;

	public PfsHtmltag getPfsHtmltag() {
		return pfsHtmltag;
	}

	public void setPfsHtmltag(PfsHtmltag pfsHtmltag) {
		this.pfsHtmltag = pfsHtmltag;
	}

	public List<PfsMemmodelTagvalue> getPfsMemmodelTagvalueList() {
		return pfsMemmodelTagvalueList;
	}

	public void setPfsMemmodelTagvalueList(List<PfsMemmodelTagvalue> pfsMemmodelTagvalueList) {
		this.pfsMemmodelTagvalueList = pfsMemmodelTagvalueList;
	}
}
