package com.talvibex.laser.html.facade.pte.domain;

/**
 * A row of the trades' daily totals as the pay trade engine answers it (pte.ptradeDaily.statPtePtradeDaily,
 * statPtradeIncomeInTime): the engine's daily row.
 */
public class PtePtradeDailyReDomain extends com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily {
}
