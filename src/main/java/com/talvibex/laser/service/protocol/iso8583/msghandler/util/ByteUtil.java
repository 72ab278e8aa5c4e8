/*
 * Turns domain text into bytes, either by BCD packing or as fixed-width text chosen by a type
 * code, or by string encoding with the platform default or a named charset.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.io.UnsupportedEncodingException;

public class ByteUtil
{

    public ByteUtil()
    {
    }

    public static void setByteArray(byte bytes[], byte value)
    {
        if(bytes != null)
            for(int i = 0; i < bytes.length; i++)
                bytes[i] = value;

    }

    public static byte[] getBytesByType(int type, byte stringBytes[], int length)
    {
        byte byteTmp[] = (byte[])null;
        // Types 2 and 3 are packed the same way, two ASCII digits per byte, and ignore length.
        // Every other type is passed with length to StringUtil.getFixLengthString, and the result
        // is encoded with the platform default charset.
        if(type == 2)
        {
        	byteTmp=BCDASCIIUtil.fromASCIIToBCD(stringBytes, 0,stringBytes.length, true) ;
            
        } else
        if(type == 3)
        {
        	byteTmp=BCDASCIIUtil.fromASCIIToBCD(stringBytes, 0, stringBytes.length, true) ;
        } else
        {
            String value = StringUtil.getFixLengthString(new String(stringBytes), length);
            byteTmp = value.getBytes();
        }
        return byteTmp;
    }

    public static byte[] getBytes(String val)
    {
        byte retBytes[] = (byte[])null;
        retBytes = val.getBytes();
        return retBytes;
    }

    public static byte[] getBytes(String val, String code)
    {
        byte retBytes[] = (byte[])null;
        try
        {
            retBytes = val.getBytes(code);
        }
        catch(UnsupportedEncodingException ex)
        {
            // An unknown charset name is rethrown as MessageParseException carrying code "96" and
            // the name, so callers handle a single exception type.
            throw new MessageParseException("96", " ByteUtil.getBytes,stringEncoding=" + code, ex);
        }
        return retBytes;
    }
}
