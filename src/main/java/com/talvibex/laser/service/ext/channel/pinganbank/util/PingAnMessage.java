/*
 * Holds a message as a fixed header, a 122-character service header and a body, and converts
 * between that form and a single string. The string constructor decodes the header from the whole
 * text, reads the service header from characters 222 to 344 and keeps the rest as the body. encode
 * rebuilds the string from paramData rather than from body.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import java.util.List;

public class PingAnMessage {
    // 报文头
    private  PingAnReqHead head;
    // 功能头
    private  ServiceBody service;
    // 业务数据
    private String body;
    /**
     * encode joins these values into the body it sends; the body field itself is not used there.
     */
    private List<Object> paramData;

    public PingAnMessage(){

    }

    /**
     * Input shorter than 344 characters makes substring throw StringIndexOutOfBoundsException;
     * ChannelUserServiceImpl checks the same minimum.
     */
    public PingAnMessage(String context){
        head=PingAnReqHead.decode(context);
        String data=context.substring(222,344);
        service=ServiceBody.decode(data);
        body=context.substring(344);
    }

    public PingAnReqHead getHead() {
        return head;
    }

    public void setHead(PingAnReqHead head) {
        this.head = head;
    }

    public ServiceBody getService() {
        return service;
    }

    public void setService(ServiceBody service) {
        this.service = service;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<Object> getParamData() {
        return paramData;
    }

    public void setParamData(List<Object> paramData) {
        this.paramData = paramData;
    }

    public String encode(){
        StringBuffer sb = new StringBuffer();

            StringBuffer para = new StringBuffer();
            // Each value is followed by '&', so [A, B] gives "A&B&".
            for(Object obj:paramData){
                para.append(obj);
                para.append("&");
            }

        String bodyStr=para.toString();

        // Both lengths count the characters of bodyStr: a 50-character body gives a service length
        // of 50 and a head length of 172, which adds 122.
        String serviceStr =ServiceBody.encode(service.getTranFunc(),service.getMacAddress(),service.getRespCode(),service.getRespMsg(),service.getEndSign(),bodyStr.length(),service.getCounterId(),service.getThirdLogNo(),service.getTranQydm());
        String headStr=PingAnReqHead.encode(head.getCompanyBankCode(),bodyStr.length()+122,head.getOperatorCode(),head.getRequestSysNo(),head.getRespondMsg());
        sb.append(headStr);
        sb.append(serviceStr);
        sb.append(bodyStr);
        return sb.toString();
    }

}
