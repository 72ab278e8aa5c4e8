/*
 * Saves contract send data through two injected services, then hands the saved records to engine
 * services taken statically from OcSendcontractDatalistServiceImpl and
 * OcSendcontractDataServiceImpl. The batch list path submits an EsSendEnginePutThread to a put
 * pool, and the single-record path puts the record on a queue. The Re variant only saves. Both
 * services must be set through their setters before use.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistDomain;
import com.talvibex.laser.service.contract.es.EsSendEnginePutThread;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.contract.service.OcSendcontractDataService;
import com.talvibex.laser.service.contract.service.OcSendcontractDatalistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class OcSendDataBaseServiceImpl extends BaseServiceImpl implements OcSendDataBaseService{
	
	  public static final String SYS_CODE = "oc.CONTRACT.OcSendDataBaseServiceImpl"; 
	  /**
	   * Package-private and injected by the setters below; none of the methods checks them for
	   * null.
	   */
	  OcSendcontractDatalistService ocSendcontractDatalistService;
	  OcSendcontractDataService ocSendcontractDataService;
    public void setOcSendcontractDataService(
			OcSendcontractDataService ocSendcontractDataService) {
		this.ocSendcontractDataService = ocSendcontractDataService;
	}

	public void setOcSendcontractDatalistService(
			OcSendcontractDatalistService ocSendcontractDatalistService) {
		this.ocSendcontractDatalistService = ocSendcontractDatalistService;
	}

	@Override
    public String sendSaveDatalistListBatch(List<OcSendcontractDatalistDomain> ocSendcontractDatalistDomainList) throws ApiException {
       List<OcSendcontractDatalist> ocSendcontractDatalistList= ocSendcontractDatalistService.saveSendcontractDatalistBatch(ocSendcontractDatalistDomainList);
       if (ListUtil.isNotEmpty(ocSendcontractDatalistList)) {
    	   OcSendcontractDatalistServiceImpl.getEsSendEngineService()
      .addPutPool(new EsSendEnginePutThread(OcSendcontractDatalistServiceImpl.getEsSendEngineService(),ocSendcontractDatalistList));
   	}
       return "";
    }
    @Override
    public String synSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException {
          OcSendcontractData sendcontractData= ocSendcontractDataService.saveSendcontractData(ocSendcontractDataDomain);
          if (null==sendcontractData) {
			return null;
		}

          OcSendcontractDataServiceImpl.getEsEngineService().putQueue(sendcontractData);
	return sendcontractData.getSendcontractDataCode();
    }
    
    @Override
    public OcSendcontractData synSendcontractDataRe(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException {
		logger.error("11"+JsonUtil.buildNonDefaultBinder().toJson(11111111));
    	OcSendcontractData sendcontractData= ocSendcontractDataService.saveSendcontractData(ocSendcontractDataDomain);
	return sendcontractData;
    }
    
}
