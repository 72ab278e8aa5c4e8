/*
 * Subclass of PteBalanceopPmgoodsDomain that declares no members of its own.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteBalanceopPmgoodsReDomain extends PteBalanceopPmgoodsDomain {
}
