/*
 * Declares a class with no fields or methods of its own.
 */
package com.talvibex.laser.service.paytradeengine.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CreateWord {
}
