/*
 * Processing side of the batch product load: each queued request carries a parameter map plus one
 * product record. doStart logs the whole request as JSON, then passes both parts to
 * SksDisAllprodService.sendSaveSksDisAllprod.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReqDomain;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class BatchLoadService extends BaseProcessService<SksDisAllprodReqDomain> {
      
		private SksDisAllprodService sksDisAllprodService;
	public  BatchLoadService(SksDisAllprodService sksDisAllprodService){
		this.sksDisAllprodService=sksDisAllprodService;

		
	}
	    @Override
	    protected void updateEnd() {

	    }
	

		public void doStart(SksDisAllprodReqDomain  sksDisAllprodReqDomain ) {

	      // Both parts are read without checks, so a missing map or record is passed on as null
	      // rather than rejected here.
	      Map<String, Object> map =sksDisAllprodReqDomain.getMap();
	      SksDisAllprodReDomain  sksDisAllprodReDomain= sksDisAllprodReqDomain.getSksDisAllprodReDomain();
		  String info=JsonUtil.buildNormalBinder().toJson(sksDisAllprodReqDomain);
	  
			logger.error("AbstractProcessService.sendSaveSksDisAllproddoStart",info);
	    	
			sksDisAllprodService.sendSaveSksDisAllprod(map,sksDisAllprodReDomain);
		}

		@Override
		protected String getKey(SksDisAllprodReqDomain t) {
			if(null == t){
				return "";
			}
			// Joins the embedded record's id and tenant code, e.g. id 7 and tenant A give "7-A"; a
			// request with no embedded record throws here.
			return t.getSksDisAllprodReDomain().getId()+"-"+t.getSksDisAllprodReDomain().getTenantCode();
		}
		@Override
		protected boolean checkErrorEx(SksDisAllprodReqDomain t) {
			// No request is ever flagged as an error here.
			return false;
		}


}
