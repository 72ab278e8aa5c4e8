package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * Esb同步内部
 *
 */
@ApiService(id = "exEsb", name = "Esb同步内部", description = "")
public interface ExEsbService {


}
