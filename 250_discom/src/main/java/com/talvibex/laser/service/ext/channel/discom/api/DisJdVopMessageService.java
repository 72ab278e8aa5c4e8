package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * <p>Instruction:京东vop消息处理</p>
 */
@ApiService(id = "disJdVopMessageService", name = "京东vop消息处理", description = "京东vop消息处理" )
public interface DisJdVopMessageService {
	//jdvop消息处理
	@ApiMethod(code = "cmc.disVop.jdVopMessageProcess",name = "jdvop消息处理器",paramStr="type,memberCode,tenantCode",description = "jdvop消息处理器" )
	public String jdVopMessageProcess(String type,String memberCode,String tenantCode);
	
}
