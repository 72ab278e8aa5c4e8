/*
 * Coordinates settlement work by delegating storage to the oplist, settlement and settlement-user
 * services, then handing the resulting send records to a shared send pool. The pool is reached
 * through the static getSendService of ShChannelsendServiceImpl for ShChannelsend lists (wrapped
 * in ChannelSendPutThread), or of ShShsettlOplistServiceImpl for saved oplists (wrapped in
 * SendPutThread). saveShsettlUser first saves a settlement record, then saves the user tied to the
 * code that save returned. updateShShsettlList queries lists in an old state, moves each one to a
 * new state, and queues every resulting send record in one thread.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlListMap;
import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.SendPutThread;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * share服务实现类
 *
 */
public class ShShsettlBaseServiceImpl extends BaseServiceImpl implements ShShsettlBaseService {

    /**
     * Prefix for every log key written by this class, so each log entry names its method.
     */
    private static final String SYS_CODE = "sh.ShShsettlBaseServiceImpl";
    
	/**
	 * The three services are injected through the setters below and are used without null checks.
	 */
	private ShShsettlOplistService shShsettlOplistService;
	
	ShShsettlUserService shShsettlUserService;
	
	ShShsettlService shShsettlService;
	
	public void setShShsettlUserService(ShShsettlUserService shShsettlUserService) {
		this.shShsettlUserService = shShsettlUserService;
	}
	
	public void setShShsettlService(ShShsettlService shShsettlService) {
		this.shShsettlService = shShsettlService;
	}

	public void setShShsettlOplistService(ShShsettlOplistService shShsettlOplistService) {
		this.shShsettlOplistService = shShsettlOplistService;
	}
	
	/**
	 * Saves and then queues; when the save yields a null or empty list, nothing is put in the
	 * pool.
	 */
	@Override
	public void autoSendList(ShShsettlOplist shShsettlOplist) {
		//保存待发送实体
		List<ShChannelsend> shShsettlListList = shShsettlOplistService.saveSendList(shShsettlOplist);
    	//加入发送池
    	if(ListUtil.isNotEmpty(shShsettlListList)){
    		ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(),shShsettlListList));
    	}
	}
	
	/**
	 * Same save as autoSendList, but nothing is queued; the caller gets the records to send
	 * itself.
	 */
	@Override
	public List<ShChannelsend> sendSaveSendList(ShShsettlOplist shShsettlOplist) {
		return shShsettlOplistService.saveSendList(shShsettlOplist);
	}
	
	
	@Override
	public void sendSaveTransferList(ShShsettlList shShsettlList) {
		 shShsettlOplistService.saveSendTransferList(shShsettlList);
	}


	@Override
	public String syncShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {

		// Bad input is reported by the returned string "error" rather than by an exception.
		if(null == shShsettlOplistBean){
			return "error";
		}
		if(StringUtils.isBlank(shShsettlOplistBean.getMemberBcode())){
			this.logger.error(SYS_CODE + ".syncShsettlOplistBatch", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
			return "error";
		}
		// A single bean is wrapped in a one-element list so the batch save can be reused.
		List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList<ShShsettlOplistBean>();
		shShsettlOplistBeanList.add(shShsettlOplistBean);
		
		List<ShShsettlOplist> list = shShsettlOplistService.saveShsettlOplistBatchRe(shShsettlOplistBeanList);
		
		if(ListUtil.isNotEmpty(list)){
			 
			// Saved oplists go to the oplist service's pool, not the channel-send pool used
			// elsewhere in this class.
			ShShsettlOplistServiceImpl.getSendService().addPutPool(new SendPutThread(ShShsettlOplistServiceImpl.getSendService(),list));
				
        }else{
        	// An empty save is only logged; the method still returns "success" below.
        	this.logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
        }
		
		return "success";
	}

	@Override
	public String saveShsettlUser(ShShsettlUserBean shShsettlUserBean) throws ApiException {
		// A null bean gives null, where the other methods of this class answer "error".
		if(null == shShsettlUserBean){
			return null;
		}
		ShShsettlDomain shShsettlDomain = new ShShsettlDomain();
		try {
			// A failed copy is ignored; the member fields set below are filled from the bean in
			// any case.
			BeanUtils.copyAllPropertys(shShsettlDomain, shShsettlUserBean);
		} catch (Exception e) {
		}
		shShsettlDomain.setMemberCode(shShsettlUserBean.getMemberBcode());
		shShsettlDomain.setMemberName(shShsettlUserBean.getMemberBname());
		// The settlement name is taken from the same member B name as memberName.
		shShsettlDomain.setShsettlName(shShsettlUserBean.getMemberBname());
		String code = shShsettlService.saveShsettl(shShsettlDomain);
		
		// The bean is used directly as the user domain, so setting the settlement code also
		// changes the caller's object.
		ShShsettlUserDomain shShsettlUserDomain = shShsettlUserBean;
		shShsettlUserDomain.setShsettlCode(code);
		shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
		return code;
	}

	@Override
	public String updateShShsettlList(ShShsettlListMap shShsettlListMap) throws ApiException {
		if(null == shShsettlListMap){
			this.logger.error(SYS_CODE + ".updateShShsettlList.shShsettlListMap", "shShsettlListMap is null");
			return "error";
		}
		// The query filters on the old state (getOldDataState); the target state, getDataState, is
		// applied per list in the loop below.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", shShsettlListMap.getTenantCode());
		map.put("shsettlOplistOp", shShsettlListMap.getShsettlOplistOp());
		map.put("shsettlType", shShsettlListMap.getShsettlType());
		map.put("dataState", shShsettlListMap.getOldDataState());
		this.logger.error(SYS_CODE + "updateShShsettlList.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));
		QueryResult<ShShsettlList> shShsettlListQueryResult=shShsettlOplistService.queryShsettlListPage(map);
		// Finding nothing to update counts as success, and is only logged.
		if(null==shShsettlListQueryResult || ListUtil.isEmpty(shShsettlListQueryResult.getList())){
			this.logger.error(SYS_CODE+ ".updateShShsettlList.shShsettlListQueryResult.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));
			return "success";
		}
		
		List<ShChannelsend> shShsettlListList = new ArrayList<ShChannelsend>();
		for (ShShsettlList shShsettlList: shShsettlListQueryResult.getList()) {
			// The list's current state is passed as the expected old state and the map's state as
			// the new one, with no extra map; each call may return send records.
			List<ShChannelsend> shChannelsends = shShsettlOplistService.updateShsettlListStateByCodeToSend(shShsettlList.getTenantCode(), shShsettlList.getShsettlListCode(), shShsettlListMap.getDataState(), shShsettlList.getDataState(), null);
			this.logger.error(SYS_CODE+ "updateShShsettlList.shChannelsends-tenantCode-shsettlListCode-dataState-oldDataState", JsonUtil.buildNormalBinder().toJson(shChannelsends)+"---"+shShsettlList.getTenantCode()+"---"+shShsettlList.getShsettlListCode()+"---"+shShsettlListMap.getDataState()+"---"+shShsettlList.getDataState());
			if(ListUtil.isNotEmpty(shChannelsends)){
				shShsettlListList.addAll(shChannelsends);
			}
		}
		// All lists' records are queued in one thread, not one thread per list.
		if(ListUtil.isNotEmpty(shShsettlListList)){
    		ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(),shShsettlListList));
    	}
		return "success";
	}
}
