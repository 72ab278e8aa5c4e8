/*
 * Declares the service contract published through the ESB annotations: one method takes a request
 * field map and returns the mocked response map.
 */
package com.talvibex.laser.service.pos.mock.cups;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "cupsMockService", name = "MOCK核心服务", description = "MOCK核心服务")
public interface CupsMockService {
	@ApiMethod(code = "pmock.mock.cups", name = "消息处理", paramStr = "map", description = "")
	public Map<String, Object> process(Map<String, Object> params);

}
