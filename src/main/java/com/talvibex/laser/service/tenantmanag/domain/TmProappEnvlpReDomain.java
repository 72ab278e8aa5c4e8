/*
 * Serializable subclass of the TmProappEnvlp model that adds nothing beyond its own serialization
 * version stamp.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmProappEnvlp;
import java.io.Serializable;

public class TmProappEnvlpReDomain extends TmProappEnvlp implements Serializable {

	private static final long serialVersionUID = 891060755957081266L;

}
