/*
 * Declares one call that takes a PtePtrade and returns nothing.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;

public interface PteMnsService {

    void sendMnsOrder(PtePtrade p0);
}
