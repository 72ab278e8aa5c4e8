package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member's extended information (mm.merber.queryMberextendList) as the delivery page shows it: the member service's MmMberextend.
 */
public class MmMberextend extends com.talvibex.laser.service.merbermanage.model.MmMberextend {
}
