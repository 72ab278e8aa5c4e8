package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One Spu element of Spus; nothing reads its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spu")
public class Spu {
}
