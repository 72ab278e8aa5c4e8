/*
 * Request with no fields, marshalled as an empty ns1:MT_getlistagents_Req root element.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ns1:MT_getlistagents_Req")
@XmlAccessorType(XmlAccessType.FIELD)
public class ListAgentReq {
}
