// Stands in for the hardware security module (a Racal/Thales-style key device) that 429_hsm's
// RacalKeyServiceImpl talks to over TCP (hsm.properties: hsm.hostName, hsm.port): a plain TCP server
// that answers the commands the code sends (34, TI, TK, GI, A0, IA, GC, FI, FM, MS, E0, CC) with the
// JDK's crypto. Keys under its local master key (LMK) are "X" + hex of a 3DES-ECB encryption under a
// fixed test LMK; RSA private keys come back encrypted under the LMK. Unknown commands get error 68.
package com.talvibex.laser.stubs.hsm;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class HsmStandIn {

	private static final Logger logger = Logger.getLogger(HsmStandIn.class);

	/** the fixed test LMK (double length) */
	private static final byte[] LMK = hex("0123456789ABCDEFFEDCBA9876543210");

	private final SecureRandom random = new SecureRandom();
	private ServerSocket server;
	private int port;

	public HsmStandIn() {
		this.port = Integer.parseInt(ResourceBundle.getBundle("hsm").getString("hsm.port"));
	}

	public void start() {
		try {
			server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		} catch (Exception e) {
			// another instance in this JVM (a second test context) already serves the port
			logger.warn("HSM stand-in not started on port " + port + ": " + e.getMessage());
			return;
		}
		Thread t = new Thread(this::serve, "hsm-standin");
		t.setDaemon(true);
		t.start();
		logger.info("HSM stand-in listening on 127.0.0.1:" + port);
	}

	public void stop() {
		try {
			if (server != null) {
				server.close();
			}
		} catch (Exception e) {
		}
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				int len = in.readUnsignedShort();
				byte[] req = new byte[len];
				in.readFully(req);
				byte[] body = answer(req);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				out.write(body.length / 256);
				out.write(body.length % 256);
				out.write(body);
				OutputStream os = s.getOutputStream();
				os.write(out.toByteArray());
				os.flush();
			} catch (Exception e) {
				if (!server.isClosed()) {
					logger.warn("HSM stand-in: " + e.getMessage());
				}
			}
		}
	}

	/** one command (without the 2-byte length) -> its reply */
	byte[] answer(byte[] req) {
		String cmd = new String(req, 0, 2, StandardCharsets.ISO_8859_1);
		String s = new String(req, StandardCharsets.ISO_8859_1);
		String rsp = cmd.charAt(0) + String.valueOf((char) (cmd.charAt(1) + 1));
		try {
			switch (cmd) {
			case "34": {
				KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
				g.initialize(Integer.parseInt(s.substring(2, 6)));
				KeyPair kp = g.generateKeyPair();
				byte[] pri = lmkWrap(kp.getPrivate().getEncoded());
				byte[] pub = kp.getPublic().getEncoded();
				return cat(ascii(rsp + "00" + String.format("%04d", pri.length)), pri, pub);
			}
			case "TI": {
				// TI flag(1) keyLen(4) pubKey encoding(2) dataLen(4) data
				int kl = Integer.parseInt(s.substring(3, 7));
				PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Arrays.copyOfRange(req, 7, 7 + kl)));
				int p = 7 + kl + 2;
				int dl = Integer.parseInt(s.substring(p, p + 4));
				byte[] data = Arrays.copyOfRange(req, p + 4, p + 4 + dl);
				Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				c.init(Cipher.ENCRYPT_MODE, pub);
				byte[] ct = c.doFinal(data);
				return cat(ascii(rsp + "00" + String.format("%04d", ct.length)), ct);
			}
			case "TK": {
				// TK flag(1) keyLen(4) priKey dataLen(4) data; raw RSA, the whole block back
				int kl = Integer.parseInt(s.substring(3, 7));
				PrivateKey pri = priKey(Arrays.copyOfRange(req, 7, 7 + kl));
				int p = 7 + kl;
				int dl = Integer.parseInt(s.substring(p, p + 4));
				Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
				c.init(Cipher.DECRYPT_MODE, pri);
				byte[] clear = c.doFinal(Arrays.copyOfRange(req, p + 4, p + 4 + dl));
				return cat(ascii(rsp + "00" + String.format("%04d", clear.length)), clear);
			}
			case "GI": {
				// GI 01 01 0400 desLen(4) desKey ; 99 priLen(4) priKey: an RSA-wrapped key to the LMK
				int dl = Integer.parseInt(s.substring(10, 14));
				byte[] wrapped = Arrays.copyOfRange(req, 14, 14 + dl);
				int p = 14 + dl + 3;
				int pl = Integer.parseInt(s.substring(p, p + 4));
				PrivateKey pri = priKey(Arrays.copyOfRange(req, p + 4, p + 4 + pl));
				Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				c.init(Cipher.DECRYPT_MODE, pri);
				byte[] key = c.doFinal(wrapped);
				if (key.length != 16) {
					return ascii(rsp + "04");
				}
				return ascii(rsp + "00" + kcv(key) + "00000000" + lmkForm(key));
			}
			case "A0": {
				// A0 mod(1) keyType(3) X [zmk(33) X]: a new key under the LMK (and under the ZMK)
				byte[] key = newKey();
				String r = rsp + "00" + lmkForm(key);
				if (s.charAt(2) == '1') {
					r += underKey(s.substring(7, 40), key);
				}
				return ascii(r + check(key));
			}
			case "IA": {
				// IA zmk(33);XX0: a new ZPK under the ZMK and under the LMK
				byte[] key = newKey();
				return ascii(rsp + "00" + underKey(s.substring(2, 35), key) + lmkForm(key) + check(key));
			}
			case "FI": {
				byte[] key = newKey();
				return ascii(rsp + "00" + underKey(s.substring(3, 36), key) + lmkForm(key) + check(key));
			}
			case "GC": {
				// GC zmk(33) zpk(33, LMK);XX0: the ZPK under the ZMK
				byte[] key = fromLmk(s.substring(35, 68));
				return ascii(rsp + "00" + underKey(s.substring(2, 35), key) + check(key));
			}
			case "FM": {
				// FM sign(1) zmk(33) zek(33, LMK);XX0
				byte[] key = fromLmk(s.substring(36, 69));
				return ascii(rsp + "00" + underKey(s.substring(3, 36), key) + check(key));
			}
			case "MS": {
				// MS 0 1 1 1 key(33) dataLen(4) data(hex): the ANSI X9.19 MAC
				byte[] key = fromLmk(s.substring(6, 39));
				int dl = Integer.parseInt(s.substring(39, 43));
				byte[] data = hex(s.substring(43, 43 + dl * 2));
				return ascii(rsp + "00" + toHex(x919(key, data)));
			}
			case "E0": {
				// E0 block keyMode cipherMode keyType key(33) in out fillMode fillChar(4) fillType len(3, hex) data
				if (s.charAt(3) != '0') {
					return ascii(rsp + "10");
				}
				byte[] key = fromLmk(s.substring(6, 39));
				int dl = Integer.parseInt(s.substring(47, 50), 16);
				byte[] data = hex(s.substring(50, 50 + dl * 2));
				boolean decrypt = s.charAt(4) == '1';
				byte[] out = des3(key, data, decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE);
				return ascii(rsp + "00" + String.format("%04d", out.length) + toHex(out));
			}
			case "CC": {
				// CC zpkA(33) zpkB(33) 12 pinBlock(16) 01 01 card(12): the PIN block from zpkA to zpkB
				byte[] a = fromLmk(s.substring(2, 35));
				byte[] b = fromLmk(s.substring(35, 68));
				byte[] clear = des3(a, hex(s.substring(70, 86)), Cipher.DECRYPT_MODE);
				return ascii(rsp + "00" + "0401" + toHex(des3(b, clear, Cipher.ENCRYPT_MODE)));
			}
			default:
				return ascii(rsp + "68");
			}
		} catch (Exception e) {
			logger.warn("HSM stand-in " + cmd + ": " + e);
			return ascii(rsp + "15");
		}
	}

	/** a double-length key as the LMK form "X" + 32 hex */
	public static String lmkForm(byte[] key) {
		return "X" + toHex(des3(LMK, key, Cipher.ENCRYPT_MODE));
	}

	private static byte[] fromLmk(String lmkForm) {
		return des3(LMK, hex(lmkForm.substring(1)), Cipher.DECRYPT_MODE);
	}

	/** the key under the ZMK that is given in LMK form */
	private static String underKey(String zmkLmk, byte[] key) {
		return "X" + toHex(des3(fromLmk(zmkLmk), key, Cipher.ENCRYPT_MODE));
	}

	private static String kcv(byte[] key) {
		return toHex(des3(key, new byte[8], Cipher.ENCRYPT_MODE)).substring(0, 8);
	}

	/** the 16-character check field: key check value and padding */
	private static String check(byte[] key) {
		return kcv(key) + "00000000";
	}

	private byte[] newKey() {
		byte[] key = new byte[16];
		random.nextBytes(key);
		return key;
	}

	private static byte[] lmkWrap(byte[] der) {
		byte[] plain = new byte[(der.length + 2 + 7) / 8 * 8];
		plain[0] = (byte) (der.length / 256);
		plain[1] = (byte) (der.length % 256);
		System.arraycopy(der, 0, plain, 2, der.length);
		return des3(LMK, plain, Cipher.ENCRYPT_MODE);
	}

	private static PrivateKey priKey(byte[] wrapped) throws Exception {
		byte[] plain = des3(LMK, wrapped, Cipher.DECRYPT_MODE);
		int len = (plain[0] & 0xff) * 256 + (plain[1] & 0xff);
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Arrays.copyOfRange(plain, 2, 2 + len)));
	}

	/** ANSI X9.19: single-DES CBC with the left half, the last block 3DES */
	private static byte[] x919(byte[] key, byte[] data) {
		byte[] padded = Arrays.copyOf(data, Math.max(8, (data.length + 7) / 8 * 8));
		byte[] left = Arrays.copyOf(key, 8);
		byte[] block = new byte[8];
		for (int i = 0; i < padded.length; i += 8) {
			for (int j = 0; j < 8; j++) {
				block[j] ^= padded[i + j];
			}
			block = i + 8 < padded.length ? des(left, block) : des3(key, block, Cipher.ENCRYPT_MODE);
		}
		return block;
	}

	private static byte[] des(byte[] key, byte[] data) {
		return des3(cat(key, key), data, Cipher.ENCRYPT_MODE);
	}

	private static byte[] des3(byte[] key, byte[] data, int mode) {
		try {
			byte[] k = cat(key, Arrays.copyOf(key, 8));
			Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
			c.init(mode, new SecretKeySpec(k, "DESede"));
			return c.doFinal(data);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static byte[] cat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	private static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	public static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return b;
	}

	public static String toHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x & 0xff));
		}
		return sb.toString();
	}
}
