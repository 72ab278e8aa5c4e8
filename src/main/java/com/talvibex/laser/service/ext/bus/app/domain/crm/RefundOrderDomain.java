/*
 * Has the same IS_HEAD and IT_ITEMS list pair as AppOrderDomain and AppRefOrderDomain, in a
 * separate serializable BaseDomain subtype.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RefundOrderDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public RefundOrderDomain() {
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
	 * Both lists are stored and returned as the caller's own references. Nothing matches items to
	 * headers or rejects null or empty lists.
	 */
	private List<OrderItemVoDomain> IT_ITEMS;

	public List<OrderItemVoDomain> getIT_ITEMS() {
		return IT_ITEMS;
	}

	public void setIT_ITEMS(List<OrderItemVoDomain> iT_ITEMS) {
		IT_ITEMS = iT_ITEMS;
	}
    
    
}
