package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member as the pages list them (mm.merber.queryMerberPage): the member service's model.
 */
public class MmMerber extends com.talvibex.laser.service.merbermanage.model.MmMerber {
}
