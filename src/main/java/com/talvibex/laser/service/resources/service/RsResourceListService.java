package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

public interface RsResourceListService extends BaseService {
}
