/*
 * Declares a signing and signature-verification pair exposed as ESB API methods, both taking the
 * same parameter map and string-valued configuration map; sign returns a String and verifySign a
 * boolean.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="disSignService", name="签名", description="")
public interface DisSignService {
	@ApiMethod(code="cmc.disSign.sign",name="签名",paramStr="paramMap,configMap",description="")
    String sign(Map<String, Object> paramMap, Map<String, String> configMap);

	@ApiMethod(code="cmc.disSign.verifySign",name="验签",paramStr="paramMap,configMap",description="")
    boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap);
}
