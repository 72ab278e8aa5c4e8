/*
 * Spring service bean with no members of its own; everything it does is inherited from
 * ObjectService.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.core.support.ObjectService;

import org.springframework.stereotype.Service;

@Service
public class EmployeeService extends ObjectService {

}
