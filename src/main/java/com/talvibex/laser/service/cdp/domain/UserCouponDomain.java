/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.talvibex.laser.service.cdp.domain;

import java.io.Serializable;

public class UserCouponDomain implements Serializable{

}
