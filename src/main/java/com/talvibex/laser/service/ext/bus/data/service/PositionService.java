/*
 * Spring service bean that declares no members and extends no class.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import org.springframework.stereotype.Service;

@Service
public class PositionService {

}
