package com.talvibex.laser.service.contract.service;

/**
 * Copier of contract controls; OcContractCtrlServiceImpl holds one (set by name) and calls no member yet.
 */
public interface ContractCtrlCopier {
}
