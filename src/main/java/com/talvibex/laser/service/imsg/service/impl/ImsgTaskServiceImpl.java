/*
 * Scheduled jobs over push messages: one sends pending messages and one moves old ones into a
 * history table. autoSendPushmsg fetches pending messages with data state 0 and passes each to
 * imsgPushmsgService.executeSend. It logs each failure, so the remaining messages are still sent.
 * batchTransferToPushmsgHistory reads an age and a batch size from DisUtil settings, counts
 * messages older than that age and calls executeTransfer in batches. executeTransfer copies each
 * batch into history records that share one time-based batch number and passes them to
 * imsgPushmsgHistoryService.
 */
package com.talvibex.laser.service.imsg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.imsg.model.ImsgPushmsg;
import com.talvibex.laser.service.imsg.model.ImsgPushmsgHistory;
import com.talvibex.laser.service.imsg.service.ImsgPushmsgHistoryService;
import com.talvibex.laser.service.imsg.service.ImsgPushmsgService;
import com.talvibex.laser.service.imsg.service.ImsgTaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 *  
 * 定时任务
 *  
 */  
public class ImsgTaskServiceImpl extends BaseServiceImpl  implements ImsgTaskService {
	
	public static final String SYS_CODE = "imsg.IMSG.ImsgPushmsgServiceImpl";
	
	private ImsgPushmsgService imsgPushmsgService;
	
	private ImsgPushmsgHistoryService imsgPushmsgHistoryService;
	
	public void setImsgPushmsgService(ImsgPushmsgService imsgPushmsgService) {
		this.imsgPushmsgService = imsgPushmsgService;
	}

	public void setImsgPushmsgHistoryService(ImsgPushmsgHistoryService imsgPushmsgHistoryService) {
		this.imsgPushmsgHistoryService = imsgPushmsgHistoryService;
	}
	
	/**
	 * Synchronized so overlapping triggers on this instance do not fetch and send the same pending
	 * list at the same time.
	 */
	@Override
	public synchronized void autoSendPushmsg() throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dataState", 0);
		// Each run asks for rows 0 to 1000 of the pending messages; anything beyond waits for a
		// later run.
		paramMap.put("startRow", 0);
		paramMap.put("endRow", 1000);
		List<ImsgPushmsg> mnsMnslistList = imsgPushmsgService.queryPushmsgWaitSend(paramMap);
		if(mnsMnslistList==null||mnsMnslistList.isEmpty()){
			return;
		}
		for(ImsgPushmsg imsgPushmsg : mnsMnslistList){
			try {
				imsgPushmsgService.executeSend(imsgPushmsg);
			} catch (Exception e) {
				this.logger.error("ImsgTaskServiceImpl.autoSendPushmsg.error");
			}
		}		
		return;
	}
	/**
	 * 归档功能，
	 * 将符合归档规则的数据批量迁移到归档表
	* @param beginRow
	* @param batchNum
	* @param anyDay
	 */
	private void executeTransfer(int beginRow, int batchNum, int anyDay) {
		
		// Callers always pass 0 as beginRow, so each batch asks for the first batchNum matching
		// records. anyDay is the negative day offset the caller prepares.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("startRow", beginRow);
		paramMap.put("endRow", batchNum);
		paramMap.put("anyDay", anyDay);//N 天前
		List<ImsgPushmsg> imsgPushmsgs = imsgPushmsgService.queryPushmsgWaitTransfer(paramMap);
		//执行迁移操作
		String transferBatchNum = DateUtil.getDateString(new Date(), "yyyyMMddHHmmss");//归档批次号
		
		// Every record of one call shares a batch number built from the current time to the second
		// in yyyyMMddHHmmss form.
		List<ImsgPushmsgHistory> histories = new ArrayList<ImsgPushmsgHistory>();
		List<Integer> pushmsgIds = new ArrayList<Integer>();
		ImsgPushmsgHistory history;
		for(ImsgPushmsg imsgPushmsg : imsgPushmsgs){
			history = new ImsgPushmsgHistory();
			//对象属性对拷转换
			try {
				// A record that fails to copy is skipped: it is neither added to the history list
				// nor to the id list.
				BeanUtils.copyAllPropertys(history, imsgPushmsg);
				history.setTransferBatchNum(transferBatchNum);
				histories.add(history);
				pushmsgIds.add(imsgPushmsg.getPushmsgId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//归档
		boolean succ = imsgPushmsgHistoryService.savePushmsgHistoryList(histories);
		if(!succ) {
			//删除原记录
			imsgPushmsgService.deletePushmsgByIds(pushmsgIds);
		}
	}
	@Override
	public void batchTransferToPushmsgHistory() throws ApiException {
		
		Integer anyDay = Integer.valueOf(DisUtil.getMap("DdFalgSetting-key", "00000000-imsg-pushmsgTransferDay"));//获取天数设置
		Integer basicNum = Integer.valueOf(DisUtil.getMap("DdFalgSetting-key", "00000000-imsg-pushmsgTransferTotal"));//获取基数设置
		// A positive setting becomes a negative day offset. Example: 7 gives -7, and 0 falls back
		// to -30.
		if(anyDay != null && anyDay!=0) {
			anyDay = -anyDay;
		} else {
			anyDay = -30;
		}
		// A batch size of 0 falls back to 10000.
		if(basicNum == 0) {
			basicNum = 10000;
		}
		//查询N天前有多少数据
		int count = 0;
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("anyDay", anyDay);
		count = imsgPushmsgService.countAnyDayData(map);
		if(count > 0) {
			// Example with basicNum 10000: a count of 25000 gives 25000/10000 = 2. The loop then
			// runs at 25000, 15000 and 5000, requesting three batches of 10000. A count of 4000
			// gives 0, and one batch of 4000 is requested.
			if(count/basicNum > 0) {
				while (count >0) {
					this.executeTransfer(0, basicNum, anyDay);
					count -= basicNum;
				}
			} else {
				this.executeTransfer(0, count, anyDay);
			}
		} else {
			logger.info("ImsgTaskServiceImpl.batchTransferToPushmsgHistory."+Math.abs(anyDay)+"天前未产生消息记录");
		}
	}

}
