/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvibex.laser.service.external;

public class ExternalServerConstants {
}
