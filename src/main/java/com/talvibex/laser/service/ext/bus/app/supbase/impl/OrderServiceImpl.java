/*
 * Registers a Spring service bean that adds nothing of its own, so all of its behavior comes from
 * OrderBaseService.
 */
package com.talvibex.laser.service.ext.bus.app.supbase.impl;

import com.talvibex.laser.service.ext.bus.app.supbase.OrderBaseService;

import org.springframework.stereotype.Service;

@Service

public class OrderServiceImpl extends OrderBaseService {

}
