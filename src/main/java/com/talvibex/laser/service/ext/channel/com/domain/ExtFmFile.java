package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The file record fm.file.saveFile answers.
 */
public class ExtFmFile extends com.talvibex.laser.service.file.model.FmFile {
}
