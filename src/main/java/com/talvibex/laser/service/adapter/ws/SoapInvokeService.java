/*
 * Sends a routed call to a SOAP web service through WsdlUtil and wraps the first returned value in
 * an OutMessage, returning coded error messages for null input or any exception.
 */
package com.talvibex.laser.service.adapter.ws;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;

public class SoapInvokeService extends ProxyInvokeSupport {
    private final static String sys_code = "aws.adapter.ws.HttpInvoke";

    @Override
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null==inMessage){
            return new OutMessage(sys_code+".empty", "信息为空");
        }
        Object out = null;
        OutMessage outMessage = null;
        try {
            outMessage = new OutMessage();
            Invoke invoke = inMessage.getInvoke();
            // The router service name is passed as the WSDL location, and the return parameter's
            // value is passed as the call arguments.
            out = WsdlUtil.wsClient(invoke.getRouterServiceName(),invoke.getRouterMethodName(),invoke.getApiRouterProperty().getRouterServicetns(),invoke.getApiRouterProperty().getRouterMethodtns(),invoke.getRetParam().getValue());
        }catch (Exception e){
            // A null Invoke or router property also lands here, since its NullPointerException is
            // caught.
            return new OutMessage(sys_code+".ex", "调用异常");
        }
        outMessage.setReObj(out);
        return outMessage;
    }

    @Override
    public void securityEncoder(InMessage inMessage) {
    }

    @Override
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

    }
}
