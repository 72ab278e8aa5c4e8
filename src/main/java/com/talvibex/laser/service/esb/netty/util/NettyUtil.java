/*
 * Builds an InMessage from a parameter map that a Netty handler receives. The caller's map is
 * first changed in place: fixed method, version and charset values and the current timestamp are
 * written into it. Every entry is then copied into the message's full parameter map. Entries whose
 * keys appear in VfinOpenConstants.outparamMap are also copied into the op parameters. The message
 * carries a SysMessage holding the HTTP proxy type and the local network IP, and router direction
 * 0.
 */
package com.talvibex.laser.service.esb.netty.util;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jboss.netty.channel.ChannelHandlerContext;

public class NettyUtil {
	public static InMessage execute(ChannelHandlerContext ctx,Map<String, String> paramMap){
		// A null map gives a null result, and no message is built.
		if(paramMap==null)
			return null;
		// These puts overwrite any caller-supplied values for the same keys, so the fixed values
		// always reach the message.
		paramMap.put("method", "vpos.posp.forward");
		paramMap.put("version", "1.0");
		paramMap.put("charset", "UTF-8");
		Date nowDate = new Date();
		// SimpleDateFormat is not thread-safe, so a new one per call lets this static method run
		// on many threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		paramMap.put("timestamp",sdf.format(nowDate));
		
		SysMessage sysMessage = new SysMessage();
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		final InMessage inMessage = new InMessage();
		inMessage.setRouterDire(Integer.valueOf("0"));
		inMessage.setSysMessage(sysMessage);
		final Map<String, String> allParamMap = new HashMap<String, String>();
		final Map<String, Object> outParamMap = new HashMap<String, Object>();
		for (String key : paramMap.keySet()) {
			try {
				allParamMap.put(key,(paramMap.get(key) == null ? null : paramMap.get(key)));
				// Only keys known to outparamMap go into the op parameters; all keys, including
				// these, stay in allParamMap.
				if (VfinOpenConstants.outparamMap.containsKey(key)) {
					outParamMap.put(key, allParamMap.get(key));
				}
			} catch (Exception e) {
				
			}
		}

		inMessage.setOpParam(outParamMap);
		inMessage.setAllParamMap(allParamMap);
		return inMessage;
	}
}
