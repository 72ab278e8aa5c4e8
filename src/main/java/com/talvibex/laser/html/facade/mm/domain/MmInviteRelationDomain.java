package com.talvibex.laser.html.facade.mm.domain;

/** An invitation (who invited whom) as the pages send it (mm.merber.saveInviteRelation): the member service's domain. */
public class MmInviteRelationDomain extends com.talvibex.laser.service.merbermanage.domain.MmInviteRelationDomain {

	private static final long serialVersionUID = 1L;

	/** the inviter, as the broker pages name it: the member service's inviteCode */
	public void setInviterCode(String inviterCode) {
		setInviteCode(inviterCode);
	}
}
