/*
 * Declares no methods, so implementing it requires no behaviour.
 */
package com.talvibex.laser.service.paytradeengine.service;

public interface PteMptradpdeService {
}
