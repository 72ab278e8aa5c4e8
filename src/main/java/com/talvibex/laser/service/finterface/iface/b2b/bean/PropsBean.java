package com.talvibex.laser.service.finterface.iface.b2b.bean;

import java.io.Serializable;

/**
 * Bean: property of goods or a SKU sent to a B2B channel (propertiesList); its callers only pass it on.
 */
public class PropsBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
