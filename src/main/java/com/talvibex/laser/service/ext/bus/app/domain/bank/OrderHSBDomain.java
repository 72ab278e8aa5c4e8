/*
 * Declares a serializable subtype of BaseDomain that adds no fields or behaviour of its own beyond
 * a fixed serialVersionUID.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrderHSBDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public OrderHSBDomain() {
        super();
    }
}
