package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.engine.ContractCommitPollThread;
import com.talvibex.laser.service.contract.engine.ContractCommitService;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.engine.ContractEditPutThread;
import com.talvibex.laser.service.contract.engine.ContractPayPollThread;
import com.talvibex.laser.service.contract.engine.ContractPayService;
import com.talvibex.laser.service.contract.engine.ContractRecePollThread;
import com.talvibex.laser.service.contract.engine.ContractReceService;
import com.talvibex.laser.service.contract.engine.PprocessModelPutThread;
import com.talvibex.laser.service.contract.engine.PprocessPollThread;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.engine.PprocessService;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
  private static PprocessService pprocessService;
  private static Object lock = new Object();
  private OcContractFlowEngineService ocContractFlowEngineService;
  private OcCflowPprocessService ocCflowPprocessService;
  OcContractService ocContractService;
  /**
   * The service is created once per JVM and shared by all instances through a static field.
   * Creating it starts 100 poll threads. The lock keeps two first callers from each building their
   * own pool.
   */
  public PprocessService getPprocessService() {
      synchronized(lock){
          if(null==pprocessService){
        	  pprocessService=new PprocessService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<100;i++){
            	  pprocessService.addPollPool(new PprocessPollThread(pprocessService));
              }
          }
      }
      return pprocessService;
  }
  
  private static Object paylock = new Object();
  private static ContractPayService contractPayService;
  /**
   * This is lazily created once and shared, with 50 poll threads. It has its own lock, so it does
   * not wait on the other pools.
   */
  public ContractPayService getContractPayService() {
      synchronized(paylock){
          if(null==contractPayService){
        	  contractPayService=new ContractPayService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractPayService.addPollPool(new ContractPayPollThread(contractPayService));
              }
          }
      }
      return contractPayService;
  }
  private static Object commitlock = new Object();
  private static ContractCommitService contractCommitService;
  /**
   * This is lazily created once and shared, with 50 poll threads, under its own lock.
   */
  public ContractCommitService getContractCommitService() {
      synchronized(commitlock){
          if(null==contractCommitService){
        	  contractCommitService=new ContractCommitService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractCommitService.addPollPool(new ContractCommitPollThread(contractCommitService));
              }
          }
      }
      return contractCommitService;
  }
  private static Object recelock = new Object();
  private static ContractReceService contractReceService;
  /**
   * This is lazily created once and shared, with 50 poll threads, under its own lock.
   */
  public ContractReceService getContractReceService() {
      synchronized(recelock){
          if(null==contractReceService){
        	  contractReceService=new ContractReceService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractReceService.addPollPool(new ContractRecePollThread(contractReceService));
              }
          }
      }
      return contractReceService;
  }

    @Override
    public void queryPprocessLoadDb() {
    	 loadDb(null);
    }

    @Override
    public void queryPprocessExceptionLoadDb() {
    	loadDb(PprocessStartCon.EE.getCode());
    }

    /**
     * Queues one page of process records in the EE state, oldest first. The page can be narrowed
     * by node and tenant. Unlike loadDb, this method never loops over further pages.
     */
    @Override
    public void queryAppointPprocessExceptionLoadDb(String cflowNodeCode,String tenantCode,String rows) {
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", PprocessStartCon.EE.getCode());
        map.put("order", true);
        map.put("orderStr", "GMT_CREATE asc");
        QueryResult<OcCflowPprocess> result = null;
        int startRow = 0;
        map.put("startRow", startRow);
        // If rows is blank, the page size defaults to 10. A non-numeric rows value makes parseInt
        // throw NumberFormatException.
        int  newRows=10;
        if(StringUtils.isNotBlank(rows)){
        	newRows=Integer.parseInt(rows);
        }
        if(StringUtils.isNotBlank(cflowNodeCode)){
        	map.put("cflowNodeCode", cflowNodeCode);
        }
        if(StringUtils.isNotBlank(tenantCode)){
        	map.put("tenantCode", tenantCode);
        }
        map.put("rows",newRows);
        result = ocCflowPprocessService.queryCflowPprocessPage(map);
        if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
            getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
                    (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows()));
        }
    }
    /**
     * Loads process records page by page, oldest first, and hands each page to the put pool. The
     * default filter is dataState "0", and a non-null argument replaces it.
     */
    private void loadDb(Integer dataState) {
        try {
        	Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            if(null!=dataState){
            	  map.put("dataState", dataState);
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<OcCflowPprocess> result = null;
            int startRow = 0;
            boolean flag = true;
            // A page smaller than getPage(), or an empty result, ends the loop.
            do{
                startRow=getPprocessService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPprocessService().getPage());
                result = ocCflowPprocessService.queryCflowPprocessPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                	  startRow = result.getPageTools().getRecordCountNo();
                      getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
                              (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows()));
                      if(result.getRows().size()!=getPprocessService().getPage()){
                    	  flag=false;
                      }
                }else{
                	flag=false;
                }
             }while(flag);
            // The shared start row is reset after the load, so the next load starts over from the
            // beginning.
            getPprocessService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e", e);
        }
    }
	/**
	 * Returns true only when one of the roles returned for the user's roleCode has exactly the
	 * name "国际品牌经理". A blank user code returns false before any remote call is made.
	 */
	private boolean checkUserRole(OcContractDomain ocContractDomain){
		// 判断用户角色是否为国际品牌经理
		if(StringUtils.isBlank(ocContractDomain.getUserCode())){
			return false;
		}
		Map<String,Object> paramMap=new HashMap<>();
		paramMap.put("tenantCode",ocContractDomain.getTenantCode());
		paramMap.put("userCode",ocContractDomain.getUserCode());
		String userStr=internalInvoke("um.user.getUserByUserCode",paramMap);
		JSONObject jsonObject= JSONObject.json2object(userStr);
		Map<String,Object> rolePostParamMap=new HashMap<>();
		rolePostParamMap.put("tenantCode",ocContractDomain.getTenantCode());
		rolePostParamMap.put("roleCode",jsonObject.getString("roleCode"));
		paramMap.clear();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(rolePostParamMap));
		String roleResult=internalInvoke("up.permis.queryUpRoleInfo",paramMap);
		JSONArray roleJsonArray= JSONArray.json2array(roleResult);
		for(JSONObject object:roleJsonArray){
			if("国际品牌经理".equals(object.getString("roleName"))){
				return true;
			}
		}
		return false;
	}
	@Override
	public void updateAuditCall(Map<String, Object> map) throws ApiException {

	}

	@Override
	public void sendFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
		 List<OcCflowPprocessDomain> pprocessList=ocContractFlowEngineService.saveFlowNode(ocCflowPprocessDomain);
		 // The process domain's own callDataState takes precedence. The contract domain's value is
		 // reported only when the process value is blank.
		 if(StringUtils.isNotBlank(ocCflowPprocessDomain.getCallDataState())){
	        	ContractQueryCall.call("ocContract-state",ocCflowPprocessDomain.getContractBillcode()+ocCflowPprocessDomain.getTenantCode(),String.valueOf(ocCflowPprocessDomain.getCallDataState()));
	      }else if (StringUtils.isNotBlank(ocCflowPprocessDomain.getOcContractDomain().getCallDataState())){
	        	ContractQueryCall.call("ocContract-state",ocCflowPprocessDomain.getContractBillcode()+ocCflowPprocessDomain.getTenantCode(),String.valueOf(ocCflowPprocessDomain.getOcContractDomain().getCallDataState()));
	      }
	     
	     // The returned nodes are queued only when saveFlowNode produced at least one.
	     if(null!=pprocessList&&!pprocessList.isEmpty()){
	    	 getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
	     }
		 
	}

	@Override
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
		   // The batch is saved first and then queued. The returned code comes from the save step.
		   String code=ocContractService.saveBatchContract(ocContractDomainList);
		   OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		   return code;
	}

	@Override
	public Map<String,String> sendsaveContract(OcContractDomain ocContractDomain)throws ApiException {
		OcContract ocContract = ocContractService.saveContract(ocContractDomain);
		String code=ocContract.getContractBillcode();
		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		Map<String,String> map = new HashMap<>();
		  map.put("state","success");
		  map.put("code",code);
		return map;
	}

	@Override
	public String sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
	   List<OcContract> relist = ocContractService.saveContractEditBatch(ocContractEditDomainList);
	   // An empty save result returns null and queues nothing. Otherwise the billcode of the first
	   // saved contract is returned.
	   if(ListUtil.isEmpty(relist)){
		   return  null;
	   }
	   OcContractServiceImpl.getContractEditService().addPutPool(new ContractEditPutThread(OcContractServiceImpl.getContractEditService(),relist));
	   return relist.get(0).getContractBillcode();
	}
	
	@Override
	public  Map<String,Object> sendsaveContractRe(OcContractDomain ocContractDomain)throws ApiException {
		logger.info("sendsaveContractRe", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        OcContract ocContract = ocContractService.saveContract(ocContractDomain);
        String correlationId = ocContract.getContractBillcode()+ocContract.getTenantCode();
        SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
        long timeOut = 30000L;
        
        // The future is registered under billcode+tenantCode before the contract is queued, so a
        // state reported by the queued work finds a waiter. The same key format is used by
        // sendFlowNode when it reports states. The listed states cover both the success and the
        // error ranges tested later.
        ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4", timeOut);
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		// The result decides between success and error using oc_errDataState -1 and
		// oc_newDataState 1.
		return getContrant("ocContract-state",ocContract, oc_errDataState, oc_newDataState, syncTradeFuture);
	}

	/**
	 * Blank arguments or an unknown contract return success=false with a message, and no wait
	 * takes place. The wait then targets the payment states that checkOkDataState accepts for 2.
	 */
	@Override
	public Map<String,Object> sendCheckPay(String tenantCode, String contractBillcode) throws ApiException {
		Map<String,Object> remap=new HashMap<>();
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(contractBillcode)){
			remap.put("success", false);
			remap.put("msg", "参数为空");
			return remap;
		}
		OcContract ocContract=ocContractService.getContractOneByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContract){
			remap.put("success", false);
			remap.put("msg", "订单数据不存在");
			return remap;
		}
		return getContrantPay("ocContract-state",ocContract, oc_errDataState, contractDataState_pay_2);
	}

	@Override
	public String updateDelCode(OcContractDomain ocContractDomain) {
		// A new six-character code is generated and saved only when none exists, so an existing
		// code is never replaced. The method always returns "success".
		if(StringUtils.isBlank(ocContractDomain.getContractDelcode())){
			String randomCode = RandomUtils.generateRandom(6,0);
			ocContractDomain.setContractDelcode(randomCode);
			ocContractService.updateContract(ocContractDomain);
		}
		return "success";
	}

	/**
	 * The cached messages are checked in a fixed order: goods, deltime, pm, packagingfee,
	 * packingfee. Only the first non-blank message is put into remap. If none is found, remap
	 * keeps no errCode or errMsg.
	 */
	private  void getErrMsg(Map<String,Object> remap,String key){
		if(null==remap||StringUtils.isBlank(key)) return;
		String msg=DisUtil.get("goods-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.goods");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("deltime-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.deltime");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("pm-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.pm");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("packagingfee-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.packagingfee");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("packingfee-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.packingfee");
			remap.put("errMsg", msg);
			return ;
		}
		
		
		
		return ;
	}
	public Map<String,Object> getContrantPay(String type,OcContract ocContract,Integer errDataState,Integer newDataState){
		 Map<String,Object> remap=new HashMap<>();
		 remap.put("success", false);
		 if(null==ocContract){
			 remap.put("success", false);
		     remap.put("errCode", "oc.sendsaveContractRe.null");
		     remap.put("errMsg", "数据异常");
	         return remap;
	     }
		 remap.put("code", ocContract.getContractBillcode());
	     String tenantCode=ocContract.getTenantCode();
	     String contractBillcode=ocContract.getContractBillcode();
	     long currentTime = System.currentTimeMillis(); // 开始等待
		 long expireMillis = 30*1000;
		 Integer dataState=null;
		 Map<String,Object> map=new HashMap<>();
	 	 map.put("contractBillcode", contractBillcode);
	 	 map.put("tenantCode", tenantCode);
	 	 String key=contractBillcode+"-"+tenantCode;
		 // This loop polls the state every 50 ms until it is neither null nor undecided, or until
		 // 30 s have passed since the first read. A read that throws is logged and retried rather
		 // than ending the wait.
		 while (true) {		
			 if(checkOkDataState(dataState, errDataState, newDataState)||checkErrorDataState(dataState, errDataState, newDataState)){
				break;
			 } 
			 if ((System.currentTimeMillis() - currentTime) <= expireMillis) {
				    try {
						Thread.sleep(50L);
					} catch (InterruptedException e) {
						logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getContrant.sleep.ex",e);
					}
				    try{
				    	dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,null);
				    }catch(Exception e){
				    	logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getContrant.getCachStrByThread.ex",e);
				    	continue;
				    }
                    if(checkOkDataState(dataState, errDataState, newDataState)){
						return getContract(remap,ocContract);
                    }else if(checkErrorDataState(dataState, errDataState, newDataState)){	                    	
						getErrMsg(remap, key);				
						return remap;
                    }
			 }else {
				 // 超时后再取一次状态
				 dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,null);
				 if(checkOkDataState(dataState, errDataState, newDataState)){
						return getContract(remap,ocContract);
			     }else if(checkErrorDataState(dataState, errDataState, newDataState)){		                    	
						getErrMsg(remap, key);
						return remap;
		         }else{
				   break;
				 }
			 }
		 }
		 // This check can only pass when the loop ended on its first check, which happens if
		 // dataState was already decided before the loop began.
		 if(checkOkDataState(dataState, errDataState, newDataState)){
				return getContract(remap,ocContract);
		 }
		 remap.put("success", false);
		 remap.put("errCode", "oc.sendsaveContractRe.datastate");
		 remap.put("errMsg", "数据异常");
		 return remap;
	}
	
	  /**
	   * These are the bounds used by sendsaveContractRe. -1 and below mean error, and 1 or 2 mean
	   * success.
	   */
	  private static Integer oc_errDataState=-1;
	  private static Integer oc_newDataState=1;
	  
	  public Map<String,Object> getContrant(String type,OcContract ocContract,Integer errDataState,Integer newDataState,SyncTradeFuture syncTradeFuture){
		 Map<String,Object> remap=new HashMap<>();
		 remap.put("success", false);
		 if(null==ocContract){
			 remap.put("success", false);
		     remap.put("errCode", "oc.sendsaveContractRe.null");
		     remap.put("errMsg", "数据异常");
	         return remap;
	     }
		 remap.put("code", ocContract.getContractBillcode());
	     String tenantCode=ocContract.getTenantCode();
	     String contractBillcode=ocContract.getContractBillcode();
		 long expireMillis = 30*1000;
		 Integer dataState=null;
		 String key=contractBillcode+"-"+tenantCode;
		 dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,syncTradeFuture);
		 // A null state means no state arrived through the future or the cache within the wait. It
		 // is reported the same way as an undecided state.
		 if(null==dataState){
			 remap.put("success", false);
			 remap.put("errCode", "oc.sendsaveContractRe.datastate");
			 remap.put("errMsg", "数据异常");
			 return remap;
		 }
         if(checkOkDataState(dataState, errDataState, newDataState)){
			return getContract(remap,ocContract);
         }else if(checkErrorDataState(dataState, errDataState, newDataState)){	                    	
			getErrMsg(remap, key);				
			return remap;
         }
		 remap.put("success", false);
		 remap.put("errCode", "oc.sendsaveContractRe.datastate");
		 remap.put("errMsg", "数据异常");
		 return remap;
	  }

	/**
	 * Any state at or below errDataState counts as failure. With oc_errDataState -1, states -1,
	 * -2, -3, -4 and -5 all fail. A null state is never treated as an error.
	 */
	public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState) {
		return null != dataState && dataState <= errDataState;
	}
	/**
	 * These are the payment states. 2 enables the wider success set in checkOkDataState, and 30 is
	 * an extra accepted state in that set.
	 */
	private static Integer contractDataState_pay_2=2;
	private static Integer contractDataState_pay_30=30;
	/**
	 * This is the success test for a state read. When newDataState is 2, the states 2, 3, 4 and 30
	 * all count as success. Otherwise only newDataState and newDataState+1 count. For example,
	 * with oc_newDataState 1, states 1 and 2 succeed.
	 */
	public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState) {
		if(contractDataState_pay_2.intValue()==newDataState.intValue()){
			return  null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1
					 || dataState.intValue() == (newDataState.intValue() + 2)|| dataState.intValue() == contractDataState_pay_30.intValue());
		}
		return  null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == (newDataState.intValue() + 1));
	}

}
