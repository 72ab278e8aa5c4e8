/*
 * API contract for the real-time inventory push: one method that takes two strings and returns a
 * string.
 */
package com.talvibex.laser.service.adapter.inventorySend;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "sfToFreegoinventorySendService", name = "实时库存推送", description = "实时库存推送")
public interface SfToFreegoinventorySendService {
	/**
	 * 实时库存推送--请求xml--> ApiService(对象转换) --> 保存库存
	 */
	@ApiMethod(code = "omns.rs.saveInventory", name = "保存库存", paramStr = "logistics_interface,data_digest", description = "保存库存")
	String sendinventory(String logistics_interface, String data_digest)
            throws ApiException;
}
