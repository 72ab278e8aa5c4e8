/*
 * Generates channel-send records for rebate-balance operations and hands them to the asynchronous
 * send pool. Each of the five methods calls one RebUpointsOpService method, which must be injected
 * through the setter first. It then wraps the resulting RebChannelsend list in a
 * RebChannelSendPutThread added to the send service that RebChannelsendServiceImpl exposes
 * statically. The first two methods return error for an empty list. The last three reject only
 * null, queue even an empty copy, and return success.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.service.RebUpointsOpBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * 余额返利，返利发放单
 * <p>所属模块：返利发放单</p>
 */
public class RebUpointsOpBaseServiceImpl extends BaseServiceImpl implements RebUpointsOpBaseService {
	private static final String SYS_CODE = "reb.RebUpointsOpBaseServiceImpl";

	/**
	 * The only collaborator. No getter is defined, so it is set through setRebUpointsOpService and
	 * read only inside this class.
	 */
	private RebUpointsOpService rebUpointsOpService;

	public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
		this.rebUpointsOpService = rebUpointsOpService;
	}

        /*
         * 返利发放单，完成后返利返利发放单数据，生成用户返利
         */
    	@Override
    	public String saveUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
    		// Only this method guards against a null domain. The other four pass their arguments
    		// straight to the op service.
    		if (null == rebUpointsOpDomain) {
    			logger.error(SYS_CODE + ".saveUpointsOpToPoints", "rebUpointsOpDomain is null");
    			return "error";
    		}
    		Map<String, Object> mapList = new HashMap<String, Object>();
    		Map<String, Object> paramMap = new HashMap<String, Object>();
    		List<RebChannelsend> list = rebUpointsOpService.saveSendUpointsOpToPoints(rebUpointsOpDomain);
    		// A null result returns error here. An empty one falls through to the same error and
    		// log tag below.
    		if (null == list) {
    			logger.error(SYS_CODE + ".saveUpointsOpToPoints.list");
    			return "error";
    		}
    		// For a non-empty batch, the list is queued as returned and the method reports
    		// success.
    		if(ListUtil.isNotEmpty(list)){
    			RebChannelsendServiceImpl.getSendService()
            	.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),list));
    			return "success";
    		}
    		logger.error(SYS_CODE + ".saveUpointsOpToPoints.list");
    		return "error";
        }
	
	/*
	 * 用户余额返利发放
	 * */
	@Override
	public String saveUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
		List<RebChannelsend> list = rebUpointsOpService.saveSendUpointsOp(rebUpointsOpDomain);
		// Uses the same null and empty rules as saveUpointsOpToPoints. Its log tags read
		// sendUpointsClear and syncShsettlOplistBatch, which are the strings to search for in
		// logs.
		if (null == list) {
			logger.error(SYS_CODE + ".sendUpointsClear.list");
			return "error";
		}
		if(ListUtil.isNotEmpty(list)){
			RebChannelsendServiceImpl.getSendService()
        	.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),list));
			return "success";
		}
		logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
		return "error"; 
	}
	
    
        /**
         * Unlike the two methods above, an empty list still counts as success: it is copied and
         * queued like any other batch.
         */
        @Override
        public String sendUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain)
				throws ApiException {
        	List<RebChannelsend> rebUpointsList = rebUpointsOpService.saveSendUpointsOpToPointsNew(rebUpointsOpDomain);
        	// Null is the only failure result, and no log is written for it.
        	if (null == rebUpointsList) {
				return "error"; 
			}
        	if(null!=rebUpointsList){
        		// The queued thread receives this fresh ArrayList rather than the list the service
        		// returned. The list is copied, but its RebChannelsend elements are shared.
        		List<RebChannelsend> channelsendArrayList=new ArrayList<RebChannelsend>();
        		channelsendArrayList.addAll(rebUpointsList);
        		RebChannelsendServiceImpl.getSendService()
        		.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),channelsendArrayList));
        	}
        	return "success";  
		}
	
	@Override
	@ApiMethod(code = "reb.upointsOpBase.sendUpointsOpByMemjobList", name = "结算单生成", paramStr = "rebMemjobListDomain", description = "结算单生成")
    public String sendUpointsOpByMemjobList(RebMemjobListDomain rebMemjobListDomain) throws ApiException {
		List<RebChannelsend> rebUpointsList = rebUpointsOpService.saveSendUpointsOpByMemjob(rebMemjobListDomain);
        	if (null == rebUpointsList) {
				return "error"; 
			}
        	if(null!=rebUpointsList){
        		List<RebChannelsend> channelsendArrayList=new ArrayList<RebChannelsend>();
        		channelsendArrayList.addAll(rebUpointsList);
        		RebChannelsendServiceImpl.getSendService()
        		.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),channelsendArrayList));
        	}
        	return "success"; 
	}
	
	 @Override
	 public String sendUpointsOpAudit(Integer upointsOpId, Integer dataState,
				Integer oldDataState, Map<String, Object> expmap)
				throws ApiException {
		 // Logs the op id at error level on every audit call, before any work is done.
		 logger.error(SYS_CODE + ".sendUpointsOpAudit.upointsOpId",upointsOpId);
		 // Passes dataState, oldDataState and expmap through unchanged. The returned send records
		 // are queued with the same copy-and-dispatch step as above.
		 List<RebChannelsend> rebUpointsList = rebUpointsOpService.saveUpointsOpAudit(upointsOpId, dataState, oldDataState, expmap);
	        	if (null == rebUpointsList) {
					return "error"; 
				}
	        	if(null!=rebUpointsList){
	        		List<RebChannelsend> channelsendArrayList=new ArrayList<RebChannelsend>();
	        		channelsendArrayList.addAll(rebUpointsList);
	        		RebChannelsendServiceImpl.getSendService()
	        		.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),channelsendArrayList));
	        	}
	        	return "success"; 
	}

}
