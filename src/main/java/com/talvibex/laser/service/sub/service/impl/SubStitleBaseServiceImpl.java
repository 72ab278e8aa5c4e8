/*
 * Saves subscription data through injected services and then queues the saved rows on a static
 * send-engine service as a new put task via addPutPool, so engine work is only queued after the
 * data exists. There are three send paths: channel sends, a tenant's active user subscriptions,
 * and a single user-subscription list entry. Each path has its own engine holder class and
 * put-thread type. The three services are set through setters and must be injected before the
 * matching method is called. The two send methods returning String give null for rejected input or
 * no data and "success" otherwise.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.ches.EsSendEnginePutThread;
import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.sub.model.SubUsersub;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubChannelsendService;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;
import com.talvibex.laser.service.sub.service.SubUsersubListService;
import com.talvibex.laser.service.sub.service.SubUsersubService;
import com.talvibex.laser.service.sub.userSub.SubEsSendEnginePutThread;
import com.talvibex.laser.service.sub.userSub.SubuserChannelsendlistServiceImpl;
import com.talvibex.laser.service.sub.userSublist.SubuserListChannelsendlistServiceImpl;
import com.talvibex.laser.service.sub.userSublist.SubuserListEsSendEnginePutThread;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubStitleBaseServiceImpl extends BaseServiceImpl
    implements SubStitleBaseService{
	/**
	 * Prefix for the log keys written by this class.
	 */
	private static final String SYS_CODE = "sub.SubStitleBaseServiceImpl";
	    private SubChannelsendService subChannelsendService;
	    private SubUsersubService subUsersubService;
	    private SubUsersubListService subUsersubListService;
	    public void setSubUsersubListService(SubUsersubListService subUsersubListService) {
	        this.subUsersubListService = subUsersubListService;
	    }
	    public void setSubUsersubService(SubUsersubService subUsersubService) {
	        this.subUsersubService = subUsersubService;
	    }
	    public void setSubChannelsendService(SubChannelsendService subChannelsendService) {
	        this.subChannelsendService = subChannelsendService;
	    }
	    @Override
	    public void sendSaveChannelsend(SubChannelsend subChannelsend) {
	        // The save returns the list rows to send, and only a non-empty list is queued; a null
	        // or empty result ends the call quietly.
	        List<SubChannelsendlist> subChannelsendlistList = subChannelsendService.saveSendChannelsend(subChannelsend);
	        if(ListUtil.isNotEmpty(subChannelsendlistList)) {
	            // The same engine service instance is used to queue the task and is also passed
	            // into the put thread.
	            SubChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(SubChannelsendlistServiceImpl.getEsSendEngineService(),subChannelsendlistList));
	        }
	    }
	    @Override
	    public String sendQuerySubuser(String tenantCode) {
	        if(StringUtils.isBlank(tenantCode)){
	            logger.error(SYS_CODE+".sendQuerySubuser","tenantCode is null");
	            return null;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        // Only rows of this tenant with dataState 0 are read.
	        map.put("dataState", 0);
	        QueryResult<SubUsersub> usersubQueryResult = subUsersubService.queryUsersubPage(map);
	        // A null result or an empty page is logged with the query map and yields null instead
	        // of "success".
	        if(null == usersubQueryResult || ListUtil.isEmpty(usersubQueryResult.getList())){
	            logger.error(SYS_CODE+".sendQuerySubuser.usersubQueryResult", map);
	            return null;
	        }
	        List<SubUsersubList> subChannelsendlist = new ArrayList<SubUsersubList>();
	        for (SubUsersub subUsersub:usersubQueryResult.getList()) {
	            // Each subscription is saved on its own: an exception is logged and the loop goes
	            // on, so one failure drops only that subscription's rows from the batch.
	            try {
	                List<SubUsersubList> listDomains = subUsersubService.saveSubStitle(subUsersub);
	                if (ListUtil.isNotEmpty(listDomains)) {
	                    subChannelsendlist.addAll(listDomains);
	                }
	            } catch (Exception e) {
	                logger.error(SYS_CODE + ".sendQuerySubuser.e", e);
	
	            }
	        }
	        // All collected rows go to the engine as one put task; if every save failed or
	        // returned nothing, no task is queued but "success" is still returned.
	        if(ListUtil.isNotEmpty(subChannelsendlist)) {
	            SubuserChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new SubEsSendEnginePutThread(SubuserChannelsendlistServiceImpl.getEsSendEngineService(),subChannelsendlist));
	        }
	        return "success";
	    }
	    @Override
	    public String sendUpdateSubUserList(SubUsersubList subUsersubListDomain){
	        if(null == subUsersubListDomain){
	            logger.error("sendUpdateSubUserListChannelsend","subUsersubListDomaint is null");
	            return null;
	        }
	        SubUsersubList usersubListDomain = subUsersubListService.updateSendUsersubList(subUsersubListDomain);
	        // Only a non-null updated entry is queued; a null from the update still returns
	        // "success".
	        if(null != usersubListDomain){
	            SubuserListChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new SubuserListEsSendEnginePutThread(SubuserListChannelsendlistServiceImpl.getEsSendEngineService(),usersubListDomain));
	        }
	        return "success";
	    }
	    @Override
	    public String startSendUpdateSubUserList(SubUsersubList subUsersubListDomain){
	        // Delegates with no null check and returns whatever updateUserSubListByEmail returns.
	        return subUsersubListService.updateUserSubListByEmail(subUsersubListDomain);
	    }
	    
}
