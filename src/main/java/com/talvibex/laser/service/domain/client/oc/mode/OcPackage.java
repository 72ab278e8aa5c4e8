package com.talvibex.laser.service.domain.client.oc.mode;

/**
 * A package (parcel) of the contract, in a contract the client reads (OcContract.packageList).
 * No caller reads a member of it yet, so it has none.
 */
public class OcPackage {
}
