/*
 * Saves a batch of send-goods data-list records through the data-list service, then queues the
 * saved records on the send engine for asynchronous processing. Saving always happens first;
 * queuing happens only when records came back.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.send.EsSendEnginePutThread;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDataBaseService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDatalistService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class SgSendgoodsDataBaseServiceImpl extends BaseServiceImpl implements SgSendgoodsDataBaseService {
    public static final String SYS_CODE = "sg.SgSendgoodsDataBaseServiceImpl";

    /**
     * Injected through the setter and used for the synchronous save.
     */
    SgSendgoodsDatalistService sgSendgoodsDatalistService;

    /**
     * 设置发货数据列表服务
     *
     * @param sgSendgoodsDatalistService
     */
    public void setSgSendgoodsDatalistService(SgSendgoodsDatalistService sgSendgoodsDatalistService) {
        this.sgSendgoodsDatalistService = sgSendgoodsDatalistService;
    }


    @Override
    public String sendSaveDatalistListBatch(List<SgSendgoodsDatalistDomain> sgSendgoodsDatalistDomainList) throws ApiException {
        // An ApiException from the save propagates before anything is queued.
        List<SgSendgoodsDatalist> sgSendgoodsDatalistList=sgSendgoodsDatalistService.saveSendgoodsDatalistBatch(sgSendgoodsDatalistDomainList);
        // The engine comes from a static accessor on SgSendgoodsDatalistServiceImpl and is not
        // injected here. An empty or null result queues nothing.
        if(ListUtil.isNotEmpty(sgSendgoodsDatalistList)){
            // 交给发送引擎异步处理
            SgSendgoodsDatalistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(SgSendgoodsDatalistServiceImpl.getEsSendEngineService(),sgSendgoodsDatalistList));
        }
        // The result is "" whether or not records were queued.
        return "";
    }

}
