/*
 * Serializable BaseDomain subtype with one String field, EV_MTYPE. The field starts null and is
 * stored as given, with no check on its content.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class AppOrderReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public AppOrderReDomain() {
        super();
    }
    private String EV_MTYPE;

	public String getEV_MTYPE() {
		return EV_MTYPE;
	}

	public void setEV_MTYPE(String eV_MTYPE) {
		EV_MTYPE = eV_MTYPE;
	}
    
    
    
}
