/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.talvibex.laser.service.payengine.domain;

public class PeDicSettingDomain {
}
