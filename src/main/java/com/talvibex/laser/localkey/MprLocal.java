/*
 * Holds one shared string constant that joins a channel part and a tenant part with a hyphen.
 */
package com.talvibex.laser.localkey;

public class MprLocal {

	public static final String MPRICETENAMTCODE ="ChannelCode-TenantCode";//渠道对价关系

}
