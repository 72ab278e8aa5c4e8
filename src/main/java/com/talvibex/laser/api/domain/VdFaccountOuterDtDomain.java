package com.talvibex.laser.api.domain;

/** A line of an outer account's flow as the open api answers it (vd.faccountOuter.*). */
public class VdFaccountOuterDtDomain extends com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain {

}
