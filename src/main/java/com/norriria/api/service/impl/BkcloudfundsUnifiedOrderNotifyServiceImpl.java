/*
 * Handles a unified-order notification. It converts the XML text into a request object and keeps
 * that object's request head. It passes the notify model to saveNotify, then hands the resulting
 * flag and the head to the shared request handler, whose getSignResult output becomes the reply
 * string.
 */
package com.norriria.api.service.impl;

import com.norriria.api.domain.RequestHead;
import com.norriria.api.domain.model.notify.BkcloudfundsUnifiedOrderNotifyModel;
import com.norriria.api.internal.parser.xml.XmlConverter;
import com.norriria.api.manage.CommomRequstHandle;
import com.norriria.api.request.notify.BkcloudfundsUnifiedOrderNotifyRequest;
import com.norriria.api.service.MybankNotifyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name bkcloudfundsUnifiedOrderNotifyService, which other beans can use
 * to select this implementation of MybankNotifyService by name.
 */
@Service("bkcloudfundsUnifiedOrderNotifyService")
public class BkcloudfundsUnifiedOrderNotifyServiceImpl implements MybankNotifyService {

    @Autowired
    private CommomRequstHandle commomRequstHandle;
    @Override
    public String notifyHandle(String xmlContext,String function) throws Exception {
    BkcloudfundsUnifiedOrderNotifyRequest unifiedOrderNotifyRequest =
    XmlConverter.getInstance().toResponse(xmlContext, BkcloudfundsUnifiedOrderNotifyRequest.class);
    // The head is kept aside because getSignResult needs it to build the reply after the model has
    // been processed.
    RequestHead head = unifiedOrderNotifyRequest.getBkcloudfundsUnifiedOrderNotify().getRequestHead();

    //业务逻辑处理
    boolean flag = saveNotify(unifiedOrderNotifyRequest.getBkcloudfundsUnifiedOrderNotify().getBkcloudfundsUnifiedOrderNotifyModel());

        //收单结果通知结果验签验签
        return commomRequstHandle.getSignResult(flag,head);
    }

    private boolean saveNotify(BkcloudfundsUnifiedOrderNotifyModel bkcloudfundsUnifiedOrderNotifyModel) {
        return true;
    }
}
