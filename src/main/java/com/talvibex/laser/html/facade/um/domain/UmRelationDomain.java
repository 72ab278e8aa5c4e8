package com.talvibex.laser.html.facade.um.domain;

/** A relation between users as the elevator pages send it (um.user.saveUserRelation): the user service's domain. */
public class UmRelationDomain extends com.talvibex.laser.service.user.domain.UmRelationDomain {

	private static final long serialVersionUID = 1L;
}
