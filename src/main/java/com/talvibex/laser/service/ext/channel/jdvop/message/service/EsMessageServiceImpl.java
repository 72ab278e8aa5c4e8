/*
 * Inherits all JD VOP message handling from DisMessageServiceImpl unchanged and adds the
 * EsMessageService type.
 */
package com.talvibex.laser.service.ext.channel.jdvop.message.service;

import com.talvibex.laser.service.ext.channel.jdvop.message.EsMessageService;

public class EsMessageServiceImpl extends DisMessageServiceImpl implements EsMessageService {

}
