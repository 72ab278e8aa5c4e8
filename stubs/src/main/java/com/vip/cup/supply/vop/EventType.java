// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): the goods
// message's event type, with only the values 313_service's message handlers dispatch on.
package com.vip.cup.supply.vop;

public enum EventType {
	PROD_CREATE, ON_OFF_SHELF, PRICE_CHANGE, PDC_CHANGE, PROD_DELETE
}
