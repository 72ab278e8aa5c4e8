package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 京东vop消息处理
 */
@ApiService(id = "disJdVopMessageService", name = "京东vop消息处理", description = "京东vop消息处理")
public interface DisJdVopMessageService {
	
	/**
	 * 消息处理器接口
	 * @param type
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disVop.jdVopMessageProcess", name = "jdvop消息处理器", paramStr = "type,memberCode,tenantCode", description = "jdvop消息处理器")
	public String jdVopMessageProcess(String type,  String memberCode, String tenantCode);

	/**
	 * 消息处理器接口
	 * @param content
	 * @param memberCode 
	 * @param tenantCode 
	 * @return
	 */
	@ApiMethod(code = "cmc.disVop.sendMessage", name = "消息处理", paramStr = "content,memberCode,tenantCode", description = "jdvop消息处理器")
	public String sendMessage(String content, String memberCode, String tenantCode);

}
