/*
 * Adds two more lists typed to the Re subclasses. They are separate fields from the inherited
 * lists, so a caller that fills only ocContractEditgoodsReDomainList still gets null from
 * getOcContractEditgoodsDomainList. The same holds for the settlement pair.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractEditReDomain extends OcContractEditDomain {
	private List<OcContractEditgoodsReDomain> ocContractEditgoodsReDomainList;
	private List<OcContractEditsettlReDomain> ocContractEditsettlReDomainList;

	public List<OcContractEditgoodsReDomain> getOcContractEditgoodsReDomainList() {
		return ocContractEditgoodsReDomainList;
	}

	public void setOcContractEditgoodsReDomainList(List<OcContractEditgoodsReDomain> ocContractEditgoodsReDomainList) {
		this.ocContractEditgoodsReDomainList = ocContractEditgoodsReDomainList;
	}

	public List<OcContractEditsettlReDomain> getOcContractEditsettlReDomainList() {
		return ocContractEditsettlReDomainList;
	}

	public void setOcContractEditsettlReDomainList(List<OcContractEditsettlReDomain> ocContractEditsettlReDomainList) {
		this.ocContractEditsettlReDomainList = ocContractEditsettlReDomainList;
	}
}
