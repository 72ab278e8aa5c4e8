package com.talvibex.laser.service.ext.bus.data.supbase;

/**
 * Base of 220_data's ESB services (busEsbService, exEsb): the invoice look-ups and the invoice list's
 * state change their invoice request reads (the buyer's invoice title inv.userinv.getUserinvByCode,
 * inv.invlist.updateInvlistStateByCode), as InvoiceBaseService holds them.
 */
public abstract class EsbBaseService extends InvoiceBaseService {

}
