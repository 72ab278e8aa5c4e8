package com.talvibex.laser.service.adapter.resource.domain;

/**
 * A spec value as the goods request fills it from the spec library.
 */
public class RsSpecValueReDomain extends RsSpecValueDomain {
}
