/*
 * Shared company and tenant values read by department saves and lookups.
 */
package com.talvibex.laser.service.ext.bus.data.constant;

/**
 * 固定值
 */
public interface SysConstant {

    String CompanyCode = "";

    String CompanyName = "";

    String CompanyTenantCode = "";



}
