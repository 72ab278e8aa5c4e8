/*
 * Processes queued EmChannelSendList items by saving each one through EmChannelSendListService. In
 * doStart, a non-blank message from saveApiSendChannelsendlist counts as a failure. The method
 * then calls updateChannelsendListStateByCode with the tenant code, the list code and a memo map
 * that holds the message, and throws. EsSendEnginePollThread catches that exception and moves the
 * item to the error queue. The getKey method builds each item's key from the list code and the
 * tenant code.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.em.service.EmChannelSendListService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class EsSendEngineService extends BaseProcessService<EmChannelSendList> {

    private EmChannelSendListService emChannelSendListService;
    
    public EmChannelSendListService getEmChannelSendListService() {
		return emChannelSendListService;
	}

	public void setEmChannelSendListService(EmChannelSendListService emChannelSendListService) {
		this.emChannelSendListService = emChannelSendListService;
	}

	private InternalRouter          internalRouter;
    

    public EsSendEngineService(EmChannelSendListService emChannelSendListService, InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        this.emChannelSendListService=emChannelSendListService;
    }

    protected void updateEnd() {

    }

    public void doStart(EmChannelSendList resChannelsendlist) throws Exception {
    	String msg=emChannelSendListService.saveApiSendChannelsendlist(resChannelsendlist);
    	if(StringUtils.isNotBlank(msg)){
    		Map<String, Object> map=new HashMap<String, Object>();
    		map.put("memo", msg);
    		// The item's getDataState value is passed for both state arguments, alongside the memo
    		// map.
    		emChannelSendListService.updateChannelsendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
            throw new Exception(msg);
    	}
    }


    @Override
    protected String getKey(EmChannelSendList t) {
        if (null == t)
            return "";
        // For example, list code L01 and tenant T1 give L01-T1, and a null item gives an empty
        // string.
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(EmChannelSendList t) {
		return true;
	}

}
