/*
 * Runs as a task that fills in courier details on a contract's packages and forwards the contract
 * to the "mns.ser.sendOrderDomain" service. It copies the package name and mode from the
 * send-goods record onto every package, serializes the contract to JSON, and calls the service
 * through the internal router. The entry, the payload and the reply are each logged.
 */
package com.talvibex.laser.service.sendgoods.Thread;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

public class SendGoodsWxMessageThreadImpl extends BaseServiceImpl implements Runnable {

	/**
	 * Prefix for the keys of all three log calls in run.
	 */
	private static final String SYS_CODE = "sg.SendGoodsWxMessageThreadImpl";
	
    private OcContractReDomain contractReDomain;
    private SupperLogUtil logger;
    private SgSendgoodsDomain sgSendgoodsDomain;

    private InternalRouter internalRouter;

    public SendGoodsWxMessageThreadImpl(OcContractReDomain contractReDomain, SupperLogUtil logger, SgSendgoodsDomain sgSendgoodsDomain, InternalRouter internalRouter) {
        this.contractReDomain = contractReDomain;
        this.logger = logger;
        this.sgSendgoodsDomain=sgSendgoodsDomain;
        this.internalRouter=internalRouter;
    }

    @Override
    public void run() {
        // Logs the bill code and data state as "code-state", or null when there is no contract.
        logger.error(SYS_CODE +".SendGoodsWxMessageThreadImpl.sendOrderDomain.进入微信发送通知", contractReDomain == null ? null : contractReDomain.getContractBillcode() + "-" +contractReDomain.getDataState());
        //添加物流信息
        if(contractReDomain!=null&&ListUtil.isNotEmpty(contractReDomain.getPackageList())){
            // The send-goods record is read once per package, so it must be non-null whenever the
            // package list has entries.
            for(OcPackageDomain ocPackageDomain:contractReDomain.getPackageList()){
                ocPackageDomain.setExpressName(sgSendgoodsDomain.getPackageName());
                ocPackageDomain.setExpressCode(sgSendgoodsDomain.getPackageMode());
            }
        }
        Map<String, Object> sendMap = new HashMap<>();
        // The JSON text is the map's only entry, under the key "ocContractDomain".
        sendMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractReDomain));
        logger.error(SYS_CODE +".SendGoodsWxMessageThreadImpl.sendOrderDomain.ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractReDomain));
        // The reply is cast to String, so any other return type throws ClassCastException inside
        // run.
        String resMsg = (String)internalRouter.inInvoke("mns.ser.sendOrderDomain", sendMap);
        logger.error(SYS_CODE +".sendSgSendgoodsCheckGoods.contractReDomain", resMsg);
    }
}
