package com.talvibex.laser.service.cd.domain;

/**
 * The file record as the file service takes it.
 */
public class FmFileDomainBean extends com.talvibex.laser.service.file.domain.FmFileDomainBean {

}
