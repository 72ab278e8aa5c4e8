/*
 * Serializable BaseDomain subtype wrapping one list, IT_FIT, of ResGoodsWBVoDomain elements. The
 * setter keeps the caller's list reference, and the getter returns it, null until set.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class ResGoodsWBDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public ResGoodsWBDomain() {
        super();
    }
    
    private List<ResGoodsWBVoDomain> IT_FIT;

	public List<ResGoodsWBVoDomain> getIT_FIT() {
		return IT_FIT;
	}

	public void setIT_FIT(List<ResGoodsWBVoDomain> iT_FIT) {
		IT_FIT = iT_FIT;
	}
    
}
