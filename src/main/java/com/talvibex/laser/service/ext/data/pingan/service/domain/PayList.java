package com.talvibex.laser.service.ext.data.pingan.service.domain;

import java.io.Serializable;

/**
 * One entry of the pay answer's payList (PayInfoVo); no caller reads its fields.
 */
public class PayList implements Serializable {

    private static final long serialVersionUID = 1L;
}
