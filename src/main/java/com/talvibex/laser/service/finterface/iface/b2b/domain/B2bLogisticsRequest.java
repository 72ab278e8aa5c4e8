/*
 * Adds nothing to InterfaceRequest but its own type and serial version, for B2B logistics
 * requests.
 */
package com.talvibex.laser.service.finterface.iface.b2b.domain;

import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

/**
 * B2B 物流请求
 */
public class B2bLogisticsRequest extends InterfaceRequest{
	private static final long serialVersionUID = -7943152234942205648L;

}
