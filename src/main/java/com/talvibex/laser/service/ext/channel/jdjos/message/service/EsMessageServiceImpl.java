/*
 * Exposes DisMessageServiceImpl's inherited behaviour under the EsMessageService type, adding
 * nothing.
 */
package com.talvibex.laser.service.ext.channel.jdjos.message.service;

import com.talvibex.laser.service.ext.channel.jdjos.message.EsMessageService;

public class EsMessageServiceImpl extends DisMessageServiceImpl implements EsMessageService {

}
