package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelgoods_file; properties are its columns.
 */
public class RsChannelgoodsFile {
}
