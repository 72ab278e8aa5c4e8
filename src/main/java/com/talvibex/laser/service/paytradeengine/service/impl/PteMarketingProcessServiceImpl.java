package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.paytradeengine.service.PteMarketingProcessService;

/**
 * The marketing process the trade service holds; the trade service calls none of its methods.
 */
public class PteMarketingProcessServiceImpl implements PteMarketingProcessService {

}
