/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.talvibex.laser.service.payengine.model;

public class PeDicSetting {
}
