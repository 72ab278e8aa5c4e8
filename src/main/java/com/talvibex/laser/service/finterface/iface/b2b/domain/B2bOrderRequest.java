/*
 * Adds nothing to InterfaceRequest but its own type and serial version, for B2B order requests.
 */
package com.talvibex.laser.service.finterface.iface.b2b.domain;

import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

/**
 * B2B 订单请求
 */
public class B2bOrderRequest  extends InterfaceRequest{
	private static final long serialVersionUID = -7276104802546875690L;

}
