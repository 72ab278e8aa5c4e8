/*
 * Saves channel-send records through an injected service and queues them for asynchronous sending.
 * Each save call hands the resulting list to a put-thread object, which is added to a pool taken
 * from a static accessor on ShChannelsendListServiceImpl or ShChannelsendServiceImpl.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.EsSendEnginePutThread;
import com.talvibex.laser.service.share.service.ShChannelsendBaseService;
import com.talvibex.laser.service.share.service.ShChannelsendListService;
import com.talvibex.laser.service.share.service.ShChannelsendService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class ShChannelsendBaseServiceImpl extends BaseServiceImpl implements ShChannelsendBaseService {

	protected static final String SYS_CODE = "sh.ShChannelsendBaseServiceImpl";
	/**
	 * The three services are set through setters and stay null until injected.
	 */
	private ShChannelsendService shChannelsendService;
    private ShChannelsendListService shChannelsendListService;
    
    /**清分明细*/
    private ShShsettlOplistService shShsettlOplistService;
    
    public ShShsettlOplistService getShShsettlOplistService() {
		return shShsettlOplistService;
	}

	public void setShShsettlOplistService(ShShsettlOplistService shShsettlOplistService) {
		this.shShsettlOplistService = shShsettlOplistService;
	}

	public ShChannelsendService getShChannelsendService() {
		return shChannelsendService;
	}

	public void setShChannelsendService(ShChannelsendService shChannelsendService) {
		this.shChannelsendService = shChannelsendService;
	}

	public ShChannelsendListService getShChannelsendListService() {
		return shChannelsendListService;
	}

	public void setShChannelsendListService(ShChannelsendListService shChannelsendListService) {
		this.shChannelsendListService = shChannelsendListService;
	}

	
	/**
	 * 保存数据，封装数据对象并入库
	 */
	@Override
	public void sendSaveChannelSend(ShChannelsend resChannelsend) {
		// The main record is saved first, and the detail list this returns is then queued by the
		// method below.
		List<ShChannelsendList> resChannelsendlistList=shChannelsendService.saveSendShChannelsend(resChannelsend);
		sendSaveChannelSendLists(resChannelsendlistList);
	}

	@Override
	public String sendSaveChannelSendLists(List<ShChannelsendList> resChannelsendlistList) {

		// A null or empty list queues nothing; the method returns null whatever happens.
		if (ListUtil.isNotEmpty(resChannelsendlistList)) {
			//保存渠道列表对象
			ShChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(ShChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
		}
		
		return null;
	}

	@Override
	public String sendChannelSendBatch(List<ShChannelsendDomain> resChannelsendDomainList) throws ApiException {
		// 保存主数据并保存接口明细数据,并封装List<ShChannelsend> resChannelsendList 好调用发送方法
		List<ShChannelsend> resChannelsendList = shChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
		// Only a non-empty saved list is queued. "success" is returned even when nothing was
		// queued.
		if (ListUtil.isNotEmpty(resChannelsendList)) {
			// 非无报文
			ShChannelsendServiceImpl.getSendService()
					.addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), resChannelsendList));
		}

		return "success";
	}

}
