/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talvibex.laser.service.sub.tcc_transaction;

public class TccImpl {
}
