/*
 * Channel implementation that routes messages to local Spring beans. channelSendMsg hands the
 * InMessage to SpringRouterUtil.send, and makeReturnBody turns the returned object into a string
 * body. Security encoding and decoding do nothing for this channel.
 */
package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;

import org.springframework.stereotype.Service;

@Service("springImpl")
public class SpringImpl extends ProxyInvokeSupport {
	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		boolean clearFlag =false;
		// The invoke id is copied from the message only when the thread has none, and clearFlag
		// lets only this call clear it afterwards, so an outer caller's id survives nested sends.
		if(Local.getInvokeId()==null && inMessage.getInvokeId()!=null){
			clearFlag=true;
			Local.setInvokeId(inMessage.getInvokeId());
		}
		OutMessage outMessage = SpringRouterUtil.send(inMessage);
		if(clearFlag){
			Local.clear();
		}
		return outMessage;
	}

	@Override
	public void securityEncoder(InMessage inMessage) {

	}

	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

	}

	@Override
	public String makeReturnBody(Object reObj) {
		String res=null;
		if(null!=reObj){
			Class<?> clazz=reObj.getClass();
			String cname=clazz.getName();
			// java.lang values such as String or Integer use their string form (42 gives "42");
			// other objects are serialized to JSON, and a null result stays null.
			if(null!=cname && cname.indexOf("java.lang.")==0){
				res=String.valueOf(reObj);
			}else{
				res= JsonUtil.buildNormalBinder().toJson(reObj);
			}
		}
		return res;
	}

}
