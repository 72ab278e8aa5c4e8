package com.talvibex.laser.service.estate.service;

/**
 * EstateFactoryService: the contract EstateFactoryServiceImpl declares; it has no operations.
 */
public interface EstateFactoryService {

}
