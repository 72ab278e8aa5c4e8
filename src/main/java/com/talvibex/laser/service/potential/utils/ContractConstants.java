/*
 * Holds the system code string pt.POTENTIAL, the same text as PotentialConstants.SYS_CODE.
 */
package com.talvibex.laser.service.potential.utils;

/**
 * 合同相关常量
 */
public class ContractConstants {
    public static final String SYS_CODE = "pt.POTENTIAL";
}
