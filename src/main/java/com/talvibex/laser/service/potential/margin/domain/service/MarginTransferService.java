/*
 * Empty public class; it declares no members and has no behavior.
 */
package com.talvibex.laser.service.potential.margin.domain.service;

public class MarginTransferService {
}
