/*
 * Interface holding a single tenant code whose value differs from the one in
 * JbsWmsServerConstants.
 */
package com.talvibex.laser.service.ims.common.constant;

public interface PlatformConstant {

    public final static String TENANT_CODE ="2022012800000001";
}
