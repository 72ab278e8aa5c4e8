/*
 * Has the same single-list shape as ResGoodsWBDomain, but the list is named OT_FIT and typed to
 * ResGoodsWBReVoDomain elements. The list is held by reference and may be null.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class ResGoodsWBReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public ResGoodsWBReDomain() {
        super();
    }
    private List<ResGoodsWBReVoDomain> OT_FIT;

	public List<ResGoodsWBReVoDomain> getOT_FIT() {
		return OT_FIT;
	}

	public void setOT_FIT(List<ResGoodsWBReVoDomain> oT_FIT) {
		OT_FIT = oT_FIT;
	}
    
}
