/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.talvibex.laser.service.cdp.domain;

public class JournalAccountDomains {
}
