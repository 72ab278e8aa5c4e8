/*
 * Carries two lists in one serializable BaseDomain subtype: IS_HEAD holds OrderVoDomain records
 * and IT_ITEMS holds OrderItemVoDomain records.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AppOrderDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public AppOrderDomain() {
        super();
    }

    private List<OrderVoDomain> IS_HEAD;

	public List<OrderVoDomain> getIS_HEAD() {
		return IS_HEAD;
	}

	public void setIS_HEAD(List<OrderVoDomain> iS_HEAD) {
		IS_HEAD = iS_HEAD;
	}


	/**
	 * IT_ITEMS is independent of IS_HEAD: nothing matches items to a header. The setter keeps the
	 * caller's list itself, and either list may be null until set.
	 */
	private List<OrderItemVoDomain> IT_ITEMS;

	public List<OrderItemVoDomain> getIT_ITEMS() {
		return IT_ITEMS;
	}

	public void setIT_ITEMS(List<OrderItemVoDomain> iT_ITEMS) {
		IT_ITEMS = iT_ITEMS;
	}


}
