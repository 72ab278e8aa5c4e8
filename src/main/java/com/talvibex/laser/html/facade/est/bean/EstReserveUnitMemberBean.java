package com.talvibex.laser.html.facade.est.bean;

/** A reservation's member (buyer) as est.estate.*ReserveUnitMember* answer it: the estate service's model. */
public class EstReserveUnitMemberBean extends com.talvibex.laser.service.estate.model.EstReserveUnitMember {

	private static final long serialVersionUID = 1L;
}
