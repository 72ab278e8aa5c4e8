/*
 * Declares an interface with no methods, annotated as ApiService with id erpTestChannelService.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="erpTestChannelService",name="测试",description="测试")
public interface ErpTestChannelService {


}
