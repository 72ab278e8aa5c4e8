/*
 * Subclass of PteBalanceopGoodsDomain that declares no members of its own.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteBalanceopGoodsReDomain extends PteBalanceopGoodsDomain {
}
