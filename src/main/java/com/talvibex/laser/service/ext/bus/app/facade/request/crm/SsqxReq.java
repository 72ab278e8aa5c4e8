/*
 * Request with no fields and the same ns1:MT_getssqx_Req root as AreaInfoReq, so both marshal to
 * identical XML.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ns1:MT_getssqx_Req")
@XmlAccessorType(XmlAccessType.FIELD)
public class SsqxReq {
}
