package com.talvibex.laser.service.adapter.sendgoods.parseXml.SfToResouce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * ItemResponse of the WMS goods answer (its items are not read).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ItemResponse")
public class ItemResponse {

}
