package com.talvibex.laser.service.oms.facade.response;

/**
 * One stock line of a warehouse stock query answer (JbsWmsQueryWhInfoResponse.dataObj); no caller reads its fields yet.
 */
public class JbsWmsQueryWhDetailInfoResponse {

}
