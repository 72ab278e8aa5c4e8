/*
 * Runs as a background loop that pushes unprompted mock messages. After an initial 5 s wait it
 * checks once a second for flags in MockCache or the DisUtil cache. For each raised flag it builds
 * the configured message for a fixed transaction number, sends it through the internal router and
 * clears the flag. Its three collaborators are injected by CheckProcessManage from the service's
 * setters.
 */
package com.talvibex.laser.service.pos.mock.cups.process;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.pos.mock.cups.cache.MockCache;
import com.talvibex.laser.service.pos.mock.cups.config.BussinessConfig;
import com.talvibex.laser.service.pos.mock.cups.config.BussinessDomainDataConfig;
import com.talvibex.laser.service.pos.mock.cups.config.HandleDomainConfig;
import com.talvibex.laser.service.pos.mock.cups.constant.CacheTypeKey;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class CheckApplyKeyProcess implements Runnable  {

	private static final Logger logger = Logger.getLogger(CheckApplyKeyProcess.class);

	/**
	 * In milliseconds: 5000 before the first pass, then 1000 between passes.
	 */
	private static final int waitTime = 5000;
	private static final int loopTime = 1000;
	private static final String resetKeyTxnNum = "9041";
	private static final String changeDateTxnNum = "9011";
	private static final String changeDateEndTxnNum = "9021";
	private BussinessConfig bussinessConfig;
	
	private HandleDomainConfig handleDomainConfig;
	
	private InternalRouter internalRouter; 
	

	public void run() {
		logger.info("==============run()");
		try {
			Thread.sleep(waitTime);
		} catch (InterruptedException e) {
			logger.error("InterruptedException");
		}
		// The loop never exits; interrupts and any other exception are logged, and the next pass
		// still runs.
		while(true){
			try{
				Thread.sleep(loopTime);
				
				handleApplyKey();
				handleChangeDateBegin();

			}catch(InterruptedException e){
				logger.error("InterruptedException");
			}catch(Exception e){
				logger.error(e.getMessage(),e);
			}
		}
	}


	public void handleApplyKey(){
		String cacheValue= MockCache.getMockMap().get(CacheTypeKey.APPLY_KEY);
		if(cacheValue != null){
			logger.info("==============handleApplyKey() ==");
			// Field index whose first character is replaced by the cached key type.
			int keyTypeIndex = 53;

			String cacheKeyTypeValue= MockCache.getMockMap().get(CacheTypeKey.APPLY_KEY_TYPE);
			BussinessDomainDataConfig bussinessDomainDataConfig = bussinessConfig.getConfigMap().get(resetKeyTxnNum);
			String secRelatdCtrlInfo = bussinessDomainDataConfig.getConfigMap().get(keyTypeIndex);

			if(cacheKeyTypeValue != null){
				// Example: a stored value X23 and a key type of 2 send 223; a null key type sends
				// the stored value unchanged.
				bussinessDomainDataConfig.getConfigMap().put(keyTypeIndex, cacheKeyTypeValue+secRelatdCtrlInfo.substring(1));
			}

			try {
				generateMapAndSend(bussinessDomainDataConfig,resetKeyTxnNum);
			} finally {
				//重置数据
				bussinessDomainDataConfig.getConfigMap().put(keyTypeIndex, secRelatdCtrlInfo);
			}
			
			// Reached only after a successful send; on failure the flag stays and the next pass
			// retries. The key type entry is left in place.
			MockCache.getMockMap().remove(CacheTypeKey.APPLY_KEY);
		}
	}
	
	public void handleChangeDateBegin(){
		String cacheValue= DisUtil.get(CacheTypeKey.CHANGE_DATE);
		// Setting the flag back to 0 after sending makes each change to 1 produce exactly one
		// message.
		if(cacheValue != null && "1".equals(cacheValue)){
			BussinessDomainDataConfig bussinessDomainDataConfig = bussinessConfig.getConfigMap().get(changeDateTxnNum);
			generateMapAndSend(bussinessDomainDataConfig,changeDateTxnNum);
			DisUtil.set(CacheTypeKey.CHANGE_DATE, "0");
		}
	}
	
	public void handleChangeDateEnd(){
		String cacheValue= MockCache.getMockMap().get(CacheTypeKey.CHANGE_DATE_END);
		if(cacheValue != null){
			BussinessDomainDataConfig bussinessDomainDataConfig = bussinessConfig.getConfigMap().get(changeDateEndTxnNum);
			generateMapAndSend(bussinessDomainDataConfig,changeDateEndTxnNum);
			MockCache.getMockMap().remove(CacheTypeKey.CHANGE_DATE_END);
		}
	}
	
	/**
	 * Sends the configured values as they stand, so a -1 entry goes out literally, unlike in
	 * process. ConcurrentHashMap rejects null keys and values, so every configured index needs a
	 * name in handleDomainConfig and a non-null value.
	 */
	public void generateMapAndSend(BussinessDomainDataConfig bussinessDomainDataConfig,String txnNum){
		Map<Integer, String> dataConfigMap = bussinessDomainDataConfig.getConfigMap();
		Map<String,Object> resultMap = new ConcurrentHashMap<String,Object>();
		Iterator<Integer> it = dataConfigMap.keySet().iterator();
		while(it.hasNext()){
			Integer index = it.next();
			String value = dataConfigMap.get(index);
			String indexName = handleDomainConfig.getConfigMap().get(index);
			resultMap.put(indexName, value);
		}
		resultMap.put("txnNum", txnNum);
		System.out.println(" generateMapAndSend  resultMap process :"+resultMap);
		logger.info(" generateMapAndSend  resultMap process :"+resultMap);
		String jsonStr = JsonUtil.buildNormalBinder().toJson(resultMap);
		Map<String,Object> paramMap = new ConcurrentHashMap<String,Object>();
		// The router receives the whole message as one JSON string under the map parameter; its
		// reply is only logged.
		paramMap.put("map", jsonStr);
		
		Object reObject = this.internalRouter.inInvoke("pmock.comm.cupsSemiDuplexService-mock", "1.0", "0",paramMap);

		logger.info(" reObject :"+reObject);
	}

	public InternalRouter getInternalRouter() {
		return internalRouter;
	}

	public void setInternalRouter(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	public BussinessConfig getBussinessConfig() {
		return bussinessConfig;
	}

	public void setBussinessConfig(BussinessConfig bussinessConfig) {
		this.bussinessConfig = bussinessConfig;
	}


	public HandleDomainConfig getHandleDomainConfig() {
		return handleDomainConfig;
	}


	public void setHandleDomainConfig(HandleDomainConfig handleDomainConfig) {
		this.handleDomainConfig = handleDomainConfig;
	}



	
}
