/*
 * Exposes one system code string as a compile-time constant, which Java inlines into the code that
 * reads it when that code is compiled.
 */
package com.talvibex.laser.service.rpa;

public class HdbrpaServerConstants {

    public final static String SYS_CODE = "hdbrpa";

}
