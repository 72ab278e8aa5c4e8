/*
 * Computes a 16-bit CRC with initial value 0xFFFF and the reflected polynomial 0xA001 (40961), and
 * returns it as 4 lower-case hex digits.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

public class CRC16Util
{

    public CRC16Util()
    {
    }

    public static String getCrc16(byte arr_buff[])
    {
        int len = arr_buff.length;
        int crc = 65535;
        for(int i = 0; i < len; i++)
        {
            // Given Java's operator precedence, this line keeps the high byte and XORs the next
            // input byte into the low byte.
            crc = crc & 65280 | crc & 255 ^ arr_buff[i] & 255;
            for(int j = 0; j < 8; j++)
                if((crc & 1) > 0)
                {
                    crc >>= 1;
                    crc ^= 40961;
                } else
                {
                    crc >>= 1;
                }

        }

        String result = Integer.toHexString(crc);
        // Short results are padded on the left, so a crc of 0x0A1B gives "a1b" and then "0a1b". An
        // empty array gives "ffff".
        if(result.length() < 4)
        {
            int l = 4;
            for(; l > result.length(); )
                result = "0" + result;

        }
        return result;
    }
}
