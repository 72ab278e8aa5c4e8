/*
 * Extends PfsModelTagDomain with a PfsHtmltag and a list of PfsModelTagvalue items. This list is a
 * separate field from the inherited list of PfsModelTagvalueDomain, and its element type differs.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import java.io.Serializable;
import java.util.List;

public class PfsModelTagReDomain extends PfsModelTagDomain implements Serializable {

	/**
	 * Fixed serialization version. Changing it breaks previously written streams.
	 */
	private static final long serialVersionUID = 1L;

	private PfsHtmltag pfsHtmltag;
	private List<PfsModelTagvalue> pfsModelTagvalueList;

	public PfsHtmltag getPfsHtmltag() {
		return pfsHtmltag;
	}

	public void setPfsHtmltag(PfsHtmltag pfsHtmltag) {
		this.pfsHtmltag = pfsHtmltag;
	}

	public List<PfsModelTagvalue> getPfsModelTagvalueList() {
		return pfsModelTagvalueList;
	}

	public void setPfsModelTagvalueList(List<PfsModelTagvalue> pfsModelTagvalueList) {
		this.pfsModelTagvalueList = pfsModelTagvalueList;
	}
}
