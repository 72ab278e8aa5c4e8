package com.talvibex.laser.html.facade.vd.bean;

/** A line of an account's flow (vd.faccountOuter.queryOuterFaccountDtAll) as the capital flow pages read it. */
public class VdFaccountOuterDtAll extends com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll {

	private static final long serialVersionUID = 1L;
}
