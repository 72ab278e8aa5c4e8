package com.talvibex.laser.service.ext.channel.fxg.po;

/**
 * 售后凭证
 */
public class ReturnAfterSaleEvidencePo {
}
