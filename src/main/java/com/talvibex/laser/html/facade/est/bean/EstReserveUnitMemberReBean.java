package com.talvibex.laser.html.facade.est.bean;

/** A reservation's member as est.estate.getReserveUnitMemberByCode answers it. */
public class EstReserveUnitMemberReBean extends EstReserveUnitMemberBean {

	private static final long serialVersionUID = 1L;
}
