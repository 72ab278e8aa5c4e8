/*
 * Has the same two-list shape as AppOrderDomain, with IS_HEAD of OrderVoDomain and IT_ITEMS of
 * OrderItemVoDomain, but is a separate type, so a change to one is not reflected in the other.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AppRefOrderDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public AppRefOrderDomain() {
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
	 * The setter keeps the passed list reference rather than a copy, and no item is tied to any
	 * record in IS_HEAD.
	 */
	private List<OrderItemVoDomain> IT_ITEMS;

	public List<OrderItemVoDomain> getIT_ITEMS() {
		return IT_ITEMS;
	}

	public void setIT_ITEMS(List<OrderItemVoDomain> iT_ITEMS) {
		IT_ITEMS = iT_ITEMS;
	}
}
