/*
 * Builds the fixed K1 command, where only the length field can be changed. Splits the reply into a
 * length-prefixed first part and the remainder, and returns the two joined by a comma.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

public class SmK1Request extends SmRequest {
	private String cmd = "K1";
	private String keyLen = "0256";
	private String keyType = "3";

	private String type = "99";

    public void setKeyLen(String keyLen) {
        this.keyLen = keyLen;
    }
	
	@Override
	public byte[] toByteString() {
		String command = cmd + keyLen + keyType + type;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "4B323030") != -1) {
            // Doubled because each byte is two hex characters: two length-prefix bytes, the
            // header, then four marker bytes. With an empty header this is 12.
            int startLen = (2 + header.length() + 2 + 2) * 2;
            String priLenStr = response.substring(startLen, startLen + 8);
            int priLen = Integer.parseInt(new String(BCDASCIIUtil.fromASCIIToBCD((priLenStr.getBytes()))))*2;
            return response.substring(startLen + 8, startLen + 8 + priLen) + "," + response.substring(startLen + 8 + priLen);
        }
        return null;
	}

	@Override
	public String processResponse(byte[] response) {
        String result = new String(response);
        if (result.indexOf(header + "K200") != -1) {
            int startLen = 2 + header.length() + 2 + 2;
            String priLenStr = result.substring(startLen, startLen + 4);
            // Four ASCII digits count the first part's bytes. With "0128" and an empty header it
            // spans bytes 10 to 137, and the second part runs to the end.
            int priLen = Integer.parseInt(priLenStr);
            String priStr = BCDASCIIUtil.fromBCDToASCIIString(Arrays.copyOfRange(response, startLen + 4, startLen + 4 + priLen));
            String pubStr = BCDASCIIUtil.fromBCDToASCIIString(Arrays.copyOfRange(response, startLen + 4 + priLen, response.length));
            return priStr + "," + pubStr;
        }
        return null;
    }
	
}
