/*
 * Implements EstateFactoryService with no methods of its own; it only holds an injected
 * EstReportMapper field.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.service.EstateFactoryService;

import org.springframework.beans.factory.annotation.Autowired;

public class EstateFactoryServiceImpl  implements EstateFactoryService {

    @Autowired
    private EstReportMapper estReportMapper;

}
