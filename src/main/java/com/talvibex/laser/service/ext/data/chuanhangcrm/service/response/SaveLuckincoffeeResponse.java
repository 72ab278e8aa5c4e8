package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a SaveLuckincoffeeRequest (a coupon voucher sent to the coffee api).
 */
public class SaveLuckincoffeeResponse extends SupperResponse {
}
