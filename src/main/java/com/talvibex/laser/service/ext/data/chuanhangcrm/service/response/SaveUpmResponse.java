package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The CRM's answer to its lock of miles for orders (SaveUpmRequest; answered Response/OrderInfo/Order with OrderNumber and ApprovalCode): its XML as body; errorCode "error" on failure.
 */
public class SaveUpmResponse extends SupperResponse {
}
