package com.talvibex.laser.html.facade.est.bean;

/**
 * A member (buyer) of a reservation as the pages read it (est.estate.queryReserveUnitMemberPage): the estate service's
 * EstReserveUnitMember.
 */
public class EstReserveUnitMemberBean extends com.talvibex.laser.service.estate.model.EstReserveUnitMember {

	private static final long serialVersionUID = 1L;
}
