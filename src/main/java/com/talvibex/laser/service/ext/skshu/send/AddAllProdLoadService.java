/*
 * Processing side of the full-product load: doStart writes the record to the log as JSON and asks
 * SksDisAllprodService to save it to Redis. The queue methods come from BaseProcessService.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class AddAllProdLoadService extends BaseProcessService<SksDisAllprodReDomain> {
		private SksDisAllprodService sksDisAllprodService;
	public  AddAllProdLoadService(SksDisAllprodService sksDisAllprodService){
		this.sksDisAllprodService=sksDisAllprodService;
	}
	    @Override
	    protected void updateEnd() {

	    }
	

		public void doStart(SksDisAllprodReDomain  sksDisAllprodReDomain ) {
			String info=JsonUtil.buildNormalBinder().toJson(sksDisAllprodReDomain);
			logger.error("AbstractProcessService.sendSaveSksDisAllproddoStart",info);
	    	
			sksDisAllprodService.sendSaveSksDisAllprodToRedis(sksDisAllprodReDomain);
		}

		@Override
		protected String getKey(SksDisAllprodReDomain t) {
			if(null == t){
				// A null record gets the empty key instead of throwing.
				return "";
			}
			// Joins id and tenant code with a dash, e.g. id 42 and tenant T1 give "42-T1".
			return t.getId()+"-"+t.getTenantCode();
		}
		@Override
		protected boolean checkErrorEx(SksDisAllprodReDomain t) {
			// No record is ever flagged as an error here.
			return false;
		}


}
