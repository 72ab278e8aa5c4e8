/*
 * Builds random 10-character passwords from ASCII letters and digits using SecureRandom, drawing
 * again until the whole string fits the pattern.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

public class PasswordRanUtil {
    private static final String PASSWORD_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int PASSWORD_LENGTH = 10;

    /**
     * matches() requires the entire string to be one run of uppercase, then lowercase, then
     * digits, e.g. "ABcdefg123" passes but "aBcdefg123" does not.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("[A-Z]+[a-z]+\\d+");

    public synchronized static String generateStrongPassword() {
        Random random = new SecureRandom();
        StringBuilder passwordBuilder = new StringBuilder();
        String password = null;
        while (passwordBuilder.length() < PASSWORD_LENGTH) {
            int index = random.nextInt(PASSWORD_CHARS.length());
            passwordBuilder.append(PASSWORD_CHARS.charAt(index));
        }
        password = passwordBuilder.substring(0, PASSWORD_LENGTH);
        // Each retry discards the whole candidate and draws ten fresh characters; there is no
        // retry limit.
        while (!PASSWORD_PATTERN.matcher(password).matches()) {
            passwordBuilder.setLength(0); // 重新生成密码
            password = null;
            while (passwordBuilder.length() < PASSWORD_LENGTH) {
                int index = random.nextInt(PASSWORD_CHARS.length());
                passwordBuilder.append(PASSWORD_CHARS.charAt(index));
            }
            password = passwordBuilder.substring(0, PASSWORD_LENGTH);
        }



        return password;
    }
}
