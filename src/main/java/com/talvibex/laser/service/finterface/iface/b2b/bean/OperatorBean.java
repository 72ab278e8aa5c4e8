package com.talvibex.laser.service.finterface.iface.b2b.bean;

import java.io.Serializable;

/**
 * Bean: operator of an interface request (InterfaceRequest.operatorBean); its callers only pass it on.
 */
public class OperatorBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
