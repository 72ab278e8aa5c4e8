package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.estate.service.EstCollService;

/**
 * EstCollService: the service of EstCollServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estCollService", name = "EstCollService", description = "EstCollService")
public interface EstCollService extends BaseService {

}
