/*
 * Builds mock responses for the transaction named by the request's txnNum. The configured field
 * values are copied into a new map, with -1 entries echoing the request, and the leftover request
 * fields are appended. A cached mock type may then override respCode, and an optional TxnProcessor
 * finishes the map. The setters also pass each dependency to CheckProcessManage, whose first use
 * starts the background sender thread.
 */
package com.talvibex.laser.service.pos.mock.cups;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.pos.mock.cups.config.BussinessConfig;
import com.talvibex.laser.service.pos.mock.cups.config.BussinessDomainDataConfig;
import com.talvibex.laser.service.pos.mock.cups.config.HandleDomainConfig;
import com.talvibex.laser.service.pos.mock.cups.constant.CacheTypeKey;
import com.talvibex.laser.service.pos.mock.cups.constant.MockType;
import com.talvibex.laser.service.pos.mock.cups.constant.RespCode;
import com.talvibex.laser.service.pos.mock.cups.process.CheckProcessManage;
import com.talvibex.laser.service.pos.mock.cups.processor.TxnProcessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/***
 * 银联服务mock
 */
public class CupsMockServiceImpl  implements CupsMockService{
	private static final Logger logger = Logger.getLogger(CupsMockServiceImpl.class);
	private BussinessConfig bussinessConfigMock;
	private HandleDomainConfig handleDomainConfig;


	private InternalRouter internalRouter; 
	
	
	/**
	 * Delay for the timeout mock type: 1000 * 60 = 60000 ms.
	 */
	private static final long timeOut = 1000 * 60;
	
	private static final String respCodeKeyName = "respCode";
	private static final String PRIMARY_DATA= "-1";
	
	public Map<String, Object> process(Map<String, Object> params) {
		logger.info("========CupsMockServiceImpl============CupsMockServiceImpl ");
		
		String txnNum = (String) params.get("txnNum");
		TxnProcessor processor = bussinessConfigMock.getTpConfigMap().get(txnNum);
		BussinessDomainDataConfig bussinessDomainDataConfig = bussinessConfigMock.getConfigMap().get(txnNum);
		// Keys are field indexes and values are the configured field contents; handleDomainConfig
		// maps each index to the key used in the request and response maps.
		Map<Integer, String> dataConfigMap = bussinessDomainDataConfig.getConfigMap();
		
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Iterator<Integer> it = dataConfigMap.keySet().iterator();
		while(it.hasNext()){
			Integer index = it.next();
			String value = dataConfigMap.get(index);
			String indexName = handleDomainConfig.getConfigMap().get(index);
			// Example: if index 11 is configured as -1 and named fieldA, a request fieldA of
			// 123456 is copied as the string 123456, and an absent one becomes an empty string.
			if(value.equals(PRIMARY_DATA)){
				Object valueObj = params.get(indexName);
				value = (valueObj!=null?valueObj.toString():"");
			}
			if("".equals(indexName)){
				logger.info("no name index: "+index);
			}
			resultMap.put(indexName, value);
			
			// Removing the key from the caller's map means putAll below adds only request fields
			// the config does not cover, so the request never overwrites configured values.
			params.remove(indexName);
			
		}
		logger.info("========resultMap: "+resultMap);
		resultMap.putAll(params);
		logger.info("========resultMap: "+resultMap);
		
		// With no cached mock type the default 00 contains no comma, so handleRespondByMockType
		// returns without touching respCode.
		String mockType = StringUtils.defaultString(DisUtil.get(CacheTypeKey.MOCK_TYPE),MockType.SUCCESS);
		handleRespondByMockType(mockType,resultMap,txnNum);
	
		// The processor runs last, so it sees, and may change, any respCode set by the mock type.
		if(processor!=null){
			processor.process(resultMap);
		}
		return resultMap;
	}
	
	

	
	/**
	 * Expects mockType as txnNum,respType; for example, X,05 puts RespCode.AMOUNT_OUT under
	 * respCode only when txnNum is X. Text after a second comma is ignored, and an unmatched
	 * respType leaves respCode as built.
	 */
	private void handleRespondByMockType(String mockType,Map<String,Object> params,String txnNum){
		if(mockType==null || txnNum==null){
			return ;
		}
		String[] txnResp = mockType.split(",");
		if(txnResp.length<2){
			return ;
		}
		if(!txnNum.equals(txnResp[0])){
			return ;
		}
		String respType  = txnResp[1];
		String keyName = respCodeKeyName;
		if(respType.equals(MockType.SUCCESS)){
			params.put(keyName, RespCode.SUCCESS);
		}else if(respType.equals(MockType.MAC_ERROR)){
			params.put(keyName, RespCode.MAC_ERROR);
		}else if(respType.equals(MockType.NOT_MAC_EXCEPTION)){
			params.put(keyName, RespCode.FORMAT_ERROR);
		}else if(respType.equals(MockType.SYSTEM_ERROR)){
			params.put(keyName, RespCode.SYS_ERROR);
		}else if(respType.equals(MockType.SYSTEM_TIME_OUT)){
			//超时
			try {
				// Holds the calling thread for a minute before answering with the success code; an
				// interrupt only ends the wait early.
				Thread.sleep(timeOut);
			} catch (InterruptedException e) {
				logger.info("InterruptedException");
			}
			params.put(keyName, RespCode.SUCCESS);
		}else if(respType.equals(MockType.AMOUNT_OUT)){
			params.put(keyName, RespCode.AMOUNT_OUT);
		}else if(respType.equals(MockType.NOT_ENOUGTH_AMOUNT)){
			params.put(keyName, RespCode.NOT_ENOUGTH_AMOUNT);
		}else if(respType.equals(MockType.PIN_ERROR)){
			params.put(keyName, RespCode.PIN_ERROR);
		}
	}

	public HandleDomainConfig getHandleDomainConfig() {
		return handleDomainConfig;
	}

	public void setHandleDomainConfig(HandleDomainConfig handleDomainConfig) {
		this.handleDomainConfig = handleDomainConfig;
		// setProcessConfig fills only slots that are still null, so the nulls passed for the other
		// two leave them untouched and the three setters can run in any order.
		CheckProcessManage.setProcessConfig(null, handleDomainConfig, null);
	}



	public BussinessConfig getBussinessConfigMock() {
		return bussinessConfigMock;
	}

	public void setBussinessConfigMock(BussinessConfig bussinessConfigMock) {
		this.bussinessConfigMock = bussinessConfigMock;
		CheckProcessManage.setProcessConfig(bussinessConfigMock, null,null);
	}

	public InternalRouter getInternalRouter() {
		return internalRouter;
	}

	public void setInternalRouter(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		CheckProcessManage.setProcessConfig(null, null,internalRouter);
	}
	
	
	
	
}
