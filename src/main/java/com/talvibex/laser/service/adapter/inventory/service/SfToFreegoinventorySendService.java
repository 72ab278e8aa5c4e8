package com.talvibex.laser.service.adapter.inventory.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 实时库存推送
 */
@ApiService(id = "sfToFreegoinventorySendService", name = "实时库存推送", description = "实时库存推送")
public interface SfToFreegoinventorySendService {

	/**
	 * 保存库存
	 * @param logistics_interface
	 * @param data_digest
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.rs.saveInventory", name = "保存库存", paramStr = "logistics_interface,data_digest", description = "保存库存")
	public String sendinventory(String logistics_interface,String data_digest)throws ApiException;
	
	
}
