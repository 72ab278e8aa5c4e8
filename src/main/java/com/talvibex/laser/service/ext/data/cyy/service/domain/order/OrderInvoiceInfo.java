package com.talvibex.laser.service.ext.data.cyy.service.domain.order;

import lombok.Data;

/**
 * The invoice part of the meal platform's order detail; no caller reads it.
 */
@Data
public class OrderInvoiceInfo {
}
