/*
 * An empty class with no fields and no methods, only the implicit constructor.
 */
package com.talvibex.laser.service.portal.domain;


public class UmUser {

}
