/*
 * Subclass of PteBalanceopPmgoodslistDomain that declares no members of its own.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteBalanceopPmgoodslistReDomain extends PteBalanceopPmgoodslistDomain {
}
