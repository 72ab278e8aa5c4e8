/*
 * Declares the split-settlement lifecycle of apply, complete and cancel, each a separate call
 * taking a CmChannelClear and returning a ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

@ApiService(id="channelSpService",name="分账",description="")
public interface ChannelSpService {
	
	/**
	 * Apply starts a split; complete and cancel, per their annotation names, finish the split or
	 * abandon it.
	 */
	@ApiMethod(code="cmc.channelSp.channelSpStart", name="分账申请", paramStr="cmChannelClear",description="")
	 public ChannelRest channelSpStart(CmChannelClear cmChannelClear);
	
	@ApiMethod(code="cmc.channelSp.channelSpEnd", name="分账完成", paramStr="cmChannelClear",description="")
	 public ChannelRest channelSpEnd(CmChannelClear cmChannelClear);
	
	@ApiMethod(code="cmc.channelSp.channelSpCannel", name="分账取消", paramStr="cmChannelClear",description="")
	 public ChannelRest channelSpCannel(CmChannelClear cmChannelClear);

}
