/*
 * Empty public class with no fields or methods, holding no state.
 */
package com.talvibex.laser.service.potential.margin.domain.service;

public class MarginBillDomainService {
}
