package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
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
import com.talvibex.laser.service.contract.engine.ErrorPprocessModelPutThread;
import com.talvibex.laser.service.contract.engine.PprocessModelPutThread;
import com.talvibex.laser.service.contract.engine.PprocessPollThread;
import com.talvibex.laser.service.contract.engine.PprocessService;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

	private OcCflowPprocessService ocCflowPprocessService;
	OcContractService ocContractService;

	long timeOut=5000L;// 超时时间（毫秒）

	private static PprocessService pprocessService;

	private static Object lock = new Object();

	public PprocessService getPprocessService() {

		// 异步处理
		synchronized (lock) {
			if (null == pprocessService) {
				pprocessService = new PprocessService(
						(OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 500; i++)
					pprocessService.addPollPool(new PprocessPollThread(pprocessService));

			}
		}

		return pprocessService;
	}


	@Override
	public void queryPprocessLoadDb() {
		loadDb( PprocessStartCon.AN.getCode());
	}
	private void loadDb(Integer dataState) {
		Map<String, Object> map;
		try {

			map = new HashMap<String, Object>();
			map.put("dataState", dataState);
			// 按流程ID升序排序
			map.put("order", true);
			map.put("orderStr", "CFLOW_PPROCESS_ID asc");

			QueryResult<OcCflowPprocess> result = null;
			int startRow = 0;
			boolean flag = true;
			do {
				startRow = getPprocessService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getPprocessService().getPage());
				map.put("notCountFlag", "1");


				result = ocCflowPprocessService.queryCflowPprocessPage(map);
				logger.debug("===新日志loadDb", JSON.toJSONString(map) + "--" + (result.getRows()==null?0:result.getRows().size()));
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(), (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows(), dataState));
					if (result.getRows().size() != getPprocessService().getPage())
						flag = false;


				} else {
					flag = false;

				}

			} while (flag);

			// 处理完后，重置起始行
			getPprocessService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e", e);
		} finally {
		}

	}
	 private String dataCon="-1,-5,1,2,3,4,5,30,-2,-3,-4";
	    @Override
	    public void queryPprocessExceptionLoadDb() {
	    	loadDbEx( PprocessStartCon.EE.getCode());
	    }
	    private void loadDbEx(Integer dataState) {
	        Map<String, Object> map;
	        try {

	            map = new HashMap<String, Object>();
	            map.put("dataState", dataState);
	            // 按流程ID升序排序
	            map.put("order", true);
	            map.put("orderStr", "CFLOW_PPROCESS_ID asc");

	            QueryResult<OcCflowPprocess> result = null;
	            int startRow = 0;
	            boolean flag = true;
	            do {
	                startRow = getErrorPprocessService().getStartRow();
	                if (startRow >= 10000) {
	                    logger.info("loadDb", "已执行" + startRow + "条");
	                    return;
	                }
	                map.put("startRow", startRow);
	                map.put("rows", getErrorPprocessService().getPage());
	                map.put("notCountFlag", "1");


	                result = ocCflowPprocessService.queryCflowPprocessPage(map);
	                logger.debug("===新日志loadDb", JSON.toJSONString(map) + "--" + (result.getRows()==null?0:result.getRows().size()));
	                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
	                    startRow = result.getPageTools().getRecordCountNo();
	                    getErrorPprocessService().addPutPool(new ErrorPprocessModelPutThread(getErrorPprocessService(), (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows(), dataState));
	                    if (result.getRows().size() != getErrorPprocessService().getPage())
	                        flag = false;


	                } else {
	                    flag = false;
	                }
	            } while (flag);

	            // 处理完后，重置起始行
	            getErrorPprocessService().initStartRow();

	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e", e);
	        } finally {
	        }

	    }

    private static ContractCommitService contractCommitService;
private static ContractPayService contractPayService;
	private static Object paylock = new Object();
	private static Object commitlock = new Object();
	private static ContractReceService contractReceService;
	private static Object recelock = new Object();

	public ContractPayService getContractPayService() {
		synchronized (paylock) {
			if (null == contractPayService) {
				contractPayService = new ContractPayService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 30; i++)
					contractPayService.addPollPool(new ContractPayPollThread(contractPayService));
			}
		}
		return contractPayService;
	}

    public ContractCommitService getContractCommitService() {
        synchronized (commitlock) {
            if (null == contractCommitService) {
                contractCommitService = new ContractCommitService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
                for (int i = 0; i < 30; i++)
                    contractCommitService.addPollPool(new ContractCommitPollThread(contractCommitService));
            }
        }
        return contractCommitService;
    }

	public ContractReceService getContractReceService() {
		synchronized (recelock) {
			if (null == contractReceService) {
				contractReceService = new ContractReceService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 30; i++)
					contractReceService.addPollPool(new ContractRecePollThread(contractReceService));
			}
		}
		return contractReceService;
	}

    @Override
    public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        List<OcContract> relist = ocContractService.saveBatchContract(ocContractDomainList);
        if (ListUtil.isEmpty(relist)) {
            return null;
        }
        String code = relist.get(0).getContractBbillcode();
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));

        return code;
    }

    @Override
    public Map<String, String> sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
        OcContract ocContract = ocContractService.saveContract(ocContractDomain);
        String code = ocContract.getContractBillcode();
        List<OcContractDomain> ocContractDomainList = new ArrayList<>();
        ocContractDomainList.add(ocContractDomain);
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
        Map<String, String> map = new HashMap<>();
        map.put("state", "success");
        map.put("code", code);

        return map;
    }

	@Override
	public String sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
		List<OcContract> relist = ocContractService.saveContractEditBatch(ocContractEditDomainList);
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		OcContractServiceImpl.getContractEditService().addPutPool(new ContractEditPutThread(OcContractServiceImpl.getContractEditService(), relist));
		return relist.get(0).getContractBillcode();
	}

	@Override
	public Map<String,Object> sendsaveContractRe(OcContractDomain ocContractDomain) throws ApiException{
		OcContract ocContract =ocContractService.saveContract(ocContractDomain);
        String correlationId = ocContract.getContractBillcode() + "-" + ocContract.getTenantCode();
        SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
        ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, dataCon, timeOut);

		List<OcContractDomain> ocContractDomainList = new ArrayList<>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));

		return getContrant("ocContract-state", ocContract,oc_errDataState,oc_newDataState,syncTradeFuture);
	}

  @Override
    public Map<String,Object> sendBatchSaveContractRe(List<OcContractDomain> ocContractDomainList) throws ApiException{
      if (ListUtil.isEmpty(ocContractDomainList)) {
          return null;
      }
      List<OcContract> relist = ocContractService.saveBatchContract(ocContractDomainList);
      if (ListUtil.isEmpty(relist)) {
          return null;
      }
        return returnMap(ocContractDomainList, relist);
    }

    /**
     * 校验付款
     *
     * @param tenantCode
     * @param contractBillcode
     * @return
     * @throws ApiException
     */
    @Override
    public Map<String, Object> sendCheckPay(String tenantCode, String contractBillcode) throws ApiException{
        Map<String, Object> remap = new HashMap<>();
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(contractBillcode)){
            remap.put("success", false);
            remap.put("msg", "参数为空");
            return remap;
        }
        OcContract ocContract = ocContractService.getContractOneByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            remap.put("success", false);
            remap.put("msg", "订单数据不存在");
            return remap;
        }

        return getContrantPay("ocContract-state",ocContract, oc_errDataState, contractDataState_pay_2);
    }

    @Override
    public String updateDelCode(OcContractDomain ocContractDomain) {
        if (StringUtils.isBlank(ocContractDomain.getContractDelcode())) {
            String randomCode= RandomUtils.generateRandom(6,0);
            ocContractDomain.setContractDelcode(randomCode);
            ocContractService.updateContract(ocContractDomain);
        }
        return "success";
    }

    private void getErrMsg(Map<String, Object> remap,String key){
        if(null==remap||StringUtils.isBlank(key)){
            return;
        }
        String msg=DisUtil.get("goods-"+key);
        if (StringUtils.isNotBlank(msg)){
            remap.put("errCode", "oc.sendsaveContractRe.goods");
            remap.put("errMsg", msg);
            return;
        }
        msg=DisUtil.get("deltime-"+key);
        if (StringUtils.isNotBlank(msg)){
            remap.put("errCode", "oc.sendsaveContractRe.deltime");
            remap.put("errMsg", msg);
            return;
        }
        msg=DisUtil.get("pm-"+key);
        if (StringUtils.isNotBlank(msg)){
            remap.put("errCode", "oc.sendsaveContractRe.pm");
            remap.put("errMsg", msg);
            return;
        }
        msg=DisUtil.get("packagingfee-"+key);
        if (StringUtils.isNotBlank(msg)){
            remap.put("errCode", "oc.sendsaveContractRe.packagingfee");
            remap.put("errMsg", msg);
            return;
        }
        msg=DisUtil.get("packingfee-"+key);
        if (StringUtils.isNotBlank(msg)){
            remap.put("errCode", "oc.sendsaveContractRe.packingfee");
            remap.put("errMsg", msg);
            return;
        }
        return;
    }

    /**
     * 查询支付状态
     *
     * @param type
     * @param ocContract
     * @param errDataState
     * @param newDataState
     * @return
     */
    public Map<String,Object> getContrantPay(String type, OcContract ocContract, Integer errDataState, Integer newDataState) {
        Map<String,Object> remap = new HashMap<>();
        remap.put("success",false);
        if (null == ocContract) {
            remap.put("success",false);
            remap.put("errCode", "oc.sendsaveContractRe.null");
            remap.put("errMsg", "数据异常");
			return remap;
        }
		remap.put("code", ocContract.getContractBillcode());
        String tenantCode = ocContract.getTenantCode();
        String contractBillcode = ocContract.getContractBillcode();
        long currentTime = System.currentTimeMillis();// 当前时间长
        long expireMillis = 30000L;// 超时时间
        Integer dataState = null;
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);

        String key = contractBillcode + "-" + tenantCode;
        while (!checkErrorDataState(dataState, errDataState, newDataState)
                && !checkOkDataState(dataState, errDataState, newDataState)) {
            //防止进入死循环
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                dataState = getPayCachStrByThread(type, contractBillcode, tenantCode, errDataState, newDataState, expireMillis, null);
                if (checkOkDataState(dataState, errDataState, newDataState)) {
					return getContract(remap, ocContract);
                }
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
					getErrMsg(remap, key);
					return remap;
                }
                break;
            }
            try {
                dataState = getPayCachStrByThread(type, contractBillcode, tenantCode, errDataState, newDataState, expireMillis, null);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getContrant.getCachStrByThread.ex", e);
                continue;
            }
            if (checkOkDataState(dataState, errDataState, newDataState)) {
				return getContract(remap, ocContract);
            } else if (checkErrorDataState(dataState, errDataState, newDataState)) {
				getErrMsg(remap, key);
				return remap;
            }
        }
        if (checkOkDataState(dataState, errDataState, newDataState)) {
			return getContract(remap, ocContract);
		}

        remap.put("success",false);
        remap.put("errCode", "oc.sendsaveContractRe.datastate");
        remap.put("errMsg", "数据异常");
		return remap;
    }
    private static Integer  oc_errDataState=-1;
    private static Integer  oc_newDataState=1;
		public Map<String,Object> getContrant(String type,OcContract ocContract,Integer errDataState,Integer newDataState,SyncTradeFuture syncTradeFuture){
			Map<String,Object> remap = new HashMap<>();
			remap.put("success",false);
			if (null==ocContract) {
				remap.put("success",false);
				remap.put("errCode", "oc.sendsaveContractRe.null");
				remap.put("errMsg", "数据异常");
				return remap;
			}
			remap.put("code", ocContract.getContractBillcode());
			String tenantCode=ocContract.getTenantCode();
			String contractBillcode=ocContract.getContractBillcode();
			long expirse=timeOut;// 超时时间
			Integer dataState=null;

			String key=contractBillcode+"-"+tenantCode;

					dataState =getPayCachStrByThread(type, contractBillcode, tenantCode, errDataState, newDataState,expirse,syncTradeFuture);

			logger.info("dataState===",dataState);
			String newKey = ocContract.getContractType() + "-" + tenantCode;
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow",newKey, OcCflowReDomain.class);
			logger.info("ocCflowReDomain===",JsonUtil.buildNormalBinder().toJson(ocCflowReDomain));
			if(null!=ocCflowReDomain&&StringUtils.isNotBlank(ocCflowReDomain.getMemo())){
				Map<String,Object> dataObjMap=JsonUtil.buildNormalBinder().getJsonToMap(ocCflowReDomain.getMemo(),String.class,Object.class);
				if(MapUtil.isNotEmpty(dataObjMap)){
					if(!EmptyUtil.isEmpty(dataObjMap.get("dataStateStr"))&&dataState==Integer.valueOf(dataObjMap.get("dataStateStr").toString())){
						return getContract(remap,ocContract);
					}
				}

			}
			if(null==dataState){
				remap.put("success",false);
				remap.put("errCode", "oc.sendsaveContractRe.datastate");
				remap.put("errMsg", "数据异常");
				return remap;
			}
			if(checkOkDataState(dataState,errDataState,newDataState)){
				return getContract(remap,ocContract);
			}else if(checkErrorDataState(dataState,errDataState,newDataState)){
				getErrMsg(remap,key);
				return remap;
			}

			remap.put("success",false);
			remap.put("errCode", "oc.sendsaveContractRe.datastate");
			remap.put("errMsg", "数据异常");
			return remap;
		}
		public boolean checkErrorDataState(Integer dataState,Integer errDataState,Integer newDataState){
			if(dataState!=null&&dataState.intValue()<=errDataState.intValue()){
				return true;
			}
			return false;
		}
		private static Integer contractDataState_pay_2=2;

    private static Integer contractDataState_pay_30=30;
		public boolean checkOkDataState(Integer dataState,Integer errDataState,Integer newDataState){
		if(contractDataState_pay_2.intValue()==newDataState.intValue()){
            if(dataState!=null&&(dataState.intValue()==newDataState.intValue()||
                    dataState.intValue()==(newDataState.intValue()+1)||
                    dataState.intValue()==(newDataState.intValue()+2)||
                    dataState.intValue()==contractDataState_pay_30.intValue()
            )){
                return true;
            }
        }


			if(dataState!=null&&(dataState.intValue()==newDataState.intValue()||
									dataState.intValue()==(newDataState.intValue()+1)||
									dataState.intValue()==4||
									dataState.intValue()==8
										)){
				return true;
			}
			return false;
		}
		public Map<String,Object> getContract(Map<String,Object> remap,OcContract ocContract){
			if(null==ocContract||null==remap){
				return null;
			}
			remap.put("success",true);
			remap.put("contractBillcode",ocContract.getContractBillcode());
			remap.put("contractBbillcode",ocContract.getContractBbillcode());
			remap.put("contractType",ocContract.getContractType());
			remap.put("contractBlance",ocContract.getContractBlance());
			remap.put("contractPmode",ocContract.getContractPmode());
			remap.put("contractPaygmoney",ocContract.getContractPayamoney());
            remap.put("dataBmoney",ocContract.getDataBmoney());
			return remap;
		}
}
