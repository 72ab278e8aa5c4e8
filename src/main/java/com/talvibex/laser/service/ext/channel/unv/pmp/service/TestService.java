/*
 * Declares an empty interface with no methods in the service package.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.service;

public interface TestService {

}
