package com.talvibex.laser.html.facade.pte.bean;

/**
 * A tenant's payment channel as the pay trade engine answers it (pte.ptfchannel.*).
 */
public class PtePtfchannelDomain extends com.talvibex.laser.service.paytradeengine.model.PtePtfchannel {
}
