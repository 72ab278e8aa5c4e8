/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.talvibex.laser.service.da.domain;

public class OrderTempDomain {
}
