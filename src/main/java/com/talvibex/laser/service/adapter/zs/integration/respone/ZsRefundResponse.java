package com.talvibex.laser.service.adapter.zs.integration.respone;

/**
 * The answer of a push, read as ZsSendgoodsResponse reads it.
 */
public class ZsRefundResponse extends ZsSendgoodsResponse {

}
