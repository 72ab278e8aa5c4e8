package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * <P>
 * PosTermParaAdminService
 * </p>
 * 
 */
public interface PosTermParaAdminService extends BaseService{

}
