/*
 * Computes a time-based one-time code. The current epoch seconds divided by period form an 8-byte
 * big-endian counter. The counter is signed with a Mac of the given algorithm under the raw key.
 * The digest is cut to 31 bits and reduced to a zero-padded decimal string of digit characters.
 */
package com.jaldavan.npf.sdk.core;

import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacOtp {
    /**
     * Powers of ten for 0 to 8 digits; a digit outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] DIGIT_DIVISORS = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    public static String generateCode(byte[] key, int period, int digit, String algorithm) {
        // period must be non-zero or the division throws; for example, period 30 at 95 seconds
        // after the epoch gives counter 3, padded to 0000000000000003.
        String counter = Long.toHexString(Calendar.getInstance().getTimeInMillis() / 1000 / period).toUpperCase(Locale.US);
        while (counter.length() < 16) {
            counter = "0" + counter;
        }
        // A leading "10" keeps the zero-padded bytes; the first byte is dropped again below
        byte[] counterBytes = new BigInteger("10" + counter, 16).toByteArray();
        byte[] counterBytes2 = new byte[counterBytes.length - 1];
        System.arraycopy(counterBytes, 1, counterBytes2, 0, counterBytes2.length);
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, "RAW"));
            byte[] digest = mac.doFinal(counterBytes2);
            // Dynamic truncation: 31 bits read at the offset given by the last nibble of the digest
            int offset = digest[digest.length - 1] & 15;
            // For example, a 31-bit value of 1234567 gives 234567 with digit 6, and with digit 8
            // it stays 1234567, which is padded below to 01234567.
            int truncatedHash = ((digest[offset + 3] & 255) | ((digest[offset] & Byte.MAX_VALUE) << 24) | ((digest[offset + 1] & 255) << 16) | ((digest[offset + 2] & 255) << 8)) % DIGIT_DIVISORS[digit];
            String codeOutput = Integer.toString(truncatedHash);
            while (codeOutput.length() < digit) {
                codeOutput = "0" + codeOutput;
            }
            return codeOutput;
        } catch (GeneralSecurityException e) {
            // An unknown algorithm or an unusable key surfaces as an unchecked exception, so
            // callers need no throws clause.
            throw new UndeclaredThrowableException(e);
        }
    }
}
