package com.talvibex.laser.bus.ext.data.wangdian.inv;

/**
 * An invoice list of the platform as the Wangdian bridge's invoice service takes it (wd.Invoice.*).
 */
public class InvInvlist extends com.talvibex.laser.service.invoice.model.InvInvlist {

}
