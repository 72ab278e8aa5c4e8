/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.talvibex.laser.service.adapter.ucc.model.sendgoodsInvoice;

import java.math.BigDecimal;
import java.util.Date;

public class Detailed {
}
