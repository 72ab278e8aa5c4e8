package com.talvibex.laser.service.domain.client.oc.mode;

/**
 * A goods line of the contract, in a contract the client reads (OcContract.ocContractGoods).
 * No caller reads a member of it yet, so it has none.
 */
public class OcContractGoods {
}
