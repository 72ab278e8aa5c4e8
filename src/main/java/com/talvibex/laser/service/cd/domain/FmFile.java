package com.talvibex.laser.service.cd.domain;

/**
 * The stored file as the file service answers it.
 */
public class FmFile extends com.talvibex.laser.service.file.model.FmFile {

}
