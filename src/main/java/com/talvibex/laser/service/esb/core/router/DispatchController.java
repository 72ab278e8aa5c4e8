/*
 * Forwards a message to another API through the internal router. ApiUtil resolves the invoke's
 * router service name to a target code, version and router direction, and these temporarily
 * replace the message's own. The invoke's return parameters are copied into the dispatch parameter
 * map, and paging values in a "map" parameter are turned into integers. After the internal call
 * the message's own method, version and direction are restored, so callers see it unchanged apart
 * from the dispatch map.
 */
package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.ApiUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dispatchController")
public class DispatchController extends ProxyInvokeSupport{		

	/**
	 * These are the keys in the paging map whose values are coerced to int before forwarding.
	 */
	private  static String ui_page = "page";
	private static String ui_rows = "rows";
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";	
	
	@SuppressWarnings("unchecked")
	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		//转发请求 将部分参数处理;
		if(null == inMessage || null == inMessage.getInvoke())
			return new OutMessage("BERROR","error");
		Invoke invoke = inMessage.getInvoke();
		ApiRouterProperty apiRouterProperty = invoke.getApiRouterProperty();
		// The original values are saved here so that the finally block can restore them.
		String method = inMessage.getParam("method");
		String version = inMessage.getParam("version");
		int routerDire = inMessage.getRouterDire();
		Map<String, String> api = ApiUtil.getApiMap(apiRouterProperty.getRouterServicename());
		String switchMethod = api.get("appapiCode");
		String switchVersion = api.get("appapiVersion");
		String switchRouterDire = api.get("routerDire");
		// Integer.valueOf throws NumberFormatException if the API map has no numeric routerDire.
		inMessage.setRouterDire(Integer.valueOf(switchRouterDire));
    	inMessage.getAllParamMap().put("method", switchMethod);
    	inMessage.getAllParamMap().put("version", switchVersion);
		
		RetParam retParam = invoke.getRetParam();
		if(null != retParam && null != retParam.getParamName()) {
			Map<String, Object> disParamMap = new HashMap<String, Object>();
			// Names and values are read at the same index i; blank names and null values are
			// skipped.
			for(int i = 0; i < retParam.getParamName().length; i++){
				Object name = retParam.getParamName()[i];
				if(null != name && StringUtils.isNotBlank(name.toString())
						&& null != retParam.getValue()[i]) {
					if(name.toString().equals("map")) {
						// The "map" value is changed in place: each paging key is removed and put
						// back as an int, so "20" becomes 20. A non-numeric value throws
						// NumberFormatException.
						Map<String, Object> map = (Map<String, Object>)retParam.getValue()[i];
						Object obj = map.remove(ui_rows);
						if(null != obj)
							map.put(ui_rows, Integer.valueOf(obj.toString()).intValue());
						obj = map.remove(ui_page);
						if(null != obj)
							map.put(ui_page, Integer.valueOf(obj.toString()).intValue());
						obj = map.remove(dao_startRow);
						if(null != obj)
							map.put(dao_startRow, Integer.valueOf(obj.toString()).intValue());
						obj = map.remove(dao_endRow);
						if(null != obj)
							map.put(dao_endRow, Integer.valueOf(obj.toString()).intValue());
						disParamMap.put(name.toString(), map);
					}else
						disParamMap.put(name.toString(), retParam.getValue()[i]);
				}
			}
			// An existing dispatch map is kept and merged, and these entries overwrite any of the
			// same name.
			if(null == inMessage.getDisParamMap())
				inMessage.setDisParamMap(disParamMap);
			else
				inMessage.getDisParamMap().putAll(disParamMap);
		}
			
		OutMessage outMessage;
		try {
			outMessage = getInternalRouter().inInvokeInMessage(inMessage);
		} finally {
			// Method, version and router direction are put back to their pre-dispatch values after the
			// internal call, whether it returns normally or throws.
			inMessage.getAllParamMap().put("method", method);
	    	inMessage.getAllParamMap().put("version", version);
	    	inMessage.setRouterDire(routerDire);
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
	protected boolean isDispatchAdapter() {
		
		return false;
	}

}
