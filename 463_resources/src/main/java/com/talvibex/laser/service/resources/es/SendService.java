/*
 * Forwards send-data records to the internal route rs.senddataBase.sendSaveSendRsSenddata, one
 * JSON string per record under the key rsSenddata. SendPutThread fills the base class queue, and
 * SendPollThread drains it and calls doStart for each record.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<RsSenddata> {
		private InternalRouter internalRouter;
		public SendService(InternalRouter internalRouter) {
			// The setup matches EsEngineService except that the base class executor gets 60, 60
			// instead of 100, 100.
			this.pollExecutor(60, 60, 30l, TimeUnit.SECONDS); 
			this.internalRouter=internalRouter;
		}

		protected void updateEnd() {
			
		}
		public void doStart(final RsSenddata rsSenddata) {
			if(null==rsSenddata) return;
			
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("rsSenddata",JsonUtil.buildNormalBinder().toJson(rsSenddata));
			internalRouter.inInvoke("rs.senddataBase.sendSaveSendRsSenddata", paramMap);

		}
		@Override
		protected String getKey(RsSenddata e) {
			if(null==e) return "";
			return e.getSenddataCode()+"-"+e.getTenantCode();
		}

		@Override
		protected boolean checkErrorEx(RsSenddata e) {
			return true;
		}
	}
