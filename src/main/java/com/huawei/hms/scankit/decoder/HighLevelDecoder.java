package com.huawei.hms.scankit.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.Mode;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Turns the corrected data codewords of a QR symbol into text: a series of segments, each a mode
 * indicator, a character count and the characters (numeric, alphanumeric, byte or kanji), with ECI
 * and FNC1 indicators between them, up to the terminator or the end of the data.
 */
public final class HighLevelDecoder {
    /**
     * The value of an alphanumeric character is its index here: 0-9, A-Z, then space $ % * + - . /
     * :, 45 in all.
     */
    private static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();
    /**
     * The GS control character that a lone '%' becomes under FNC1.
     */
    private static final int GB_FNC1 = 0x1D;

    private HighLevelDecoder() {
    }

    public static DecoderResult decode(byte[] bytes, FormatInfo formatInfo, VersionInfo versionInfo,
            Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Reading starts at the first bit of the corrected data codewords.
        BitSource bits = new BitSource(bytes);
        StringBuilder result = new StringBuilder(50);
        try {
            // With no ECI, each byte segment's character set is guessed.
            CharacterSetECI currentCharacterSetECI = null;
            // Once any FNC1 indicator is read, it holds for all later segments.
            boolean fc1InEffect = false;
            Mode mode;
            do {
                if (bits.available() < 4) {
                    // Fewer than four bits left: the terminator may be left out.
                    mode = Mode.TERMINATOR;
                } else {
                    // forBits throws IllegalArgumentException for a value with no mode; it is
                    // caught below.
                    mode = Mode.forBits(bits.readBits(4));
                }
                if (mode == Mode.TERMINATOR) {
                    break;
                }
                if (mode == Mode.FNC1_FIRST_POSITION || mode == Mode.FNC1_SECOND_POSITION) {
                    fc1InEffect = true;
                } else if (mode == Mode.STRUCTURED_APPEND) {
                    // Sequence number and parity of a symbol in a series; not kept.
                    if (bits.available() < 16) {
                        throw NotFoundException.getInstance();
                    }
                    // Sequence number and parity, 16 bits, are read and dropped.
                    bits.readBits(16);
                } else if (mode == Mode.ECI) {
                    // A value with no known character set ends decoding as not found.
                    currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(parseECIValue(bits));
                    if (currentCharacterSetECI == null) {
                        throw NotFoundException.getInstance();
                    }
                } else {
                    // The count field's width depends on mode and version. E.g. numeric uses 10
                    // bits in versions 1-9, 12 in 10-26 and 14 in 27-40.
                    int count = bits.readBits(mode.getCharacterCountBits(versionInfo.toVersion()));
                    if (mode == Mode.NUMERIC) {
                        decodeNumericSegment(bits, result, count);
                    } else if (mode == Mode.ALPHANUMERIC) {
                        decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                    } else if (mode == Mode.BYTE) {
                        decodeByteSegment(bits, result, count, currentCharacterSetECI);
                    } else if (mode == Mode.KANJI) {
                        decodeKanjiSegment(bits, result, count);
                    } else {
                        // Any other mode, such as HANZI, ends decoding as not found.
                        throw NotFoundException.getInstance();
                    }
                }
            } while (true);
        } catch (IllegalArgumentException iae) {
            // An unknown mode, or more bits asked for than are left
            throw NotFoundException.getInstance();
        } catch (FormatException fe) {
            // getCharacterSetECIByValue throws this for values outside 0-899.
            throw NotFoundException.getInstance();
        }
        // The raw bytes are the data codewords as given, and the text is all segments joined.
        return new DecoderResult(bytes, result.toString());
    }

    /** Each 13-bit value is a Shift_JIS double byte with its offset taken off. */
    private static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws NotFoundException {
        // Checked first, so a count longer than the data fails before any bits are read.
        if (count * 13 > bits.available()) {
            throw NotFoundException.getInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            // The 13 bits hold high * 0xC0 + low. E.g. 0x0D9F splits into 0x12 and 0x1F, making
            // 0x121F, and the offset below turns that into 0x935F.
            int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
            if (assembledTwoBytes < 0x01F00) {
                // In the 0x8140 to 0x9FFC range
                assembledTwoBytes += 0x08140;
            } else {
                // In the 0xE040 to 0xEBBF range
                assembledTwoBytes += 0x0C140;
            }
            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }
        // The whole segment is converted at once as Shift_JIS.
        result.append(toText(buffer, StringUtils.SHIFT_JIS));
    }

    /** Bytes in the ECI's character set, else in the one guessed from the bytes. */
    private static void decodeByteSegment(BitSource bits, StringBuilder result, int count,
            CharacterSetECI currentCharacterSetECI) throws NotFoundException {
        // Checked first, so a count longer than the data fails before any byte is read.
        if (8 * count > bits.available()) {
            throw NotFoundException.getInstance();
        }
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }
        String encoding;
        if (currentCharacterSetECI == null) {
            // Guessed from this segment's bytes alone, so two segments can get different charsets.
            encoding = StringUtils.guessEncoding(readBytes, null);
        } else {
            // The ECI constant's name is passed to String as the charset name. A name the JVM
            // lacks fails in toText.
            encoding = currentCharacterSetECI.name();
        }
        result.append(toText(readBytes, encoding));
    }

    private static String toText(byte[] bytes, String encoding) throws NotFoundException {
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException uee) {
            // An unsupported charset ends decoding as not found, with the JVM's message.
            throw NotFoundException.withMessage(uee.getMessage());
        }
    }

    private static char toAlphaNumericChar(int value) throws NotFoundException {
        // Values past 44 name no character. An 11-bit pair can reach 2047, so 2047 / 45 = 45 is
        // refused.
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw NotFoundException.getInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    /**
     * Two characters in 11 bits, a last odd one in 6. Under FNC1 a '%' stands for the GS separator
     * and "%%" for a '%'.
     */
    private static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count,
            boolean fc1InEffect) throws NotFoundException {
        // Only this segment's characters get the FNC1 rewrite.
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw NotFoundException.getInstance();
            }
            int nextTwoCharsBits = bits.readBits(11);
            // E.g. "AB": A = 10 and B = 11 are sent as 10 * 45 + 11 = 461, and 461 / 45 and 461 %
            // 45 give them back.
            result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
            result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw NotFoundException.getInstance();
            }
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    // Deleting the second '%' shifts the rest left, so the scan goes on past the
                    // '%' kept. E.g. "%%%" becomes '%' followed by GS.
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) GB_FNC1);
                    }
                }
            }
        }
    }

    /** Three digits in 10 bits, a last two in 7, a last one in 4. */
    private static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws NotFoundException {
        // E.g. count 8 reads two 10-bit groups, then the last two digits in 7 bits.
        while (count >= 3) {
            if (bits.available() < 10) {
                throw NotFoundException.getInstance();
            }
            int threeDigitsBits = bits.readBits(10);
            // 10 bits reach 1023, and values of 1000 and up are not three digits.
            if (threeDigitsBits >= 1000) {
                throw NotFoundException.getInstance();
            }
            // Digits 0-9 are the first ten entries of the alphanumeric table.
            result.append(toAlphaNumericChar(threeDigitsBits / 100));
            result.append(toAlphaNumericChar((threeDigitsBits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigitsBits % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7) {
                throw NotFoundException.getInstance();
            }
            int twoDigitsBits = bits.readBits(7);
            // 7 bits reach 127; only 0-99 are two digits.
            if (twoDigitsBits >= 100) {
                throw NotFoundException.getInstance();
            }
            result.append(toAlphaNumericChar(twoDigitsBits / 10));
            result.append(toAlphaNumericChar(twoDigitsBits % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw NotFoundException.getInstance();
            }
            int digitBits = bits.readBits(4);
            // 4 bits reach 15; only 0-9 are a digit.
            if (digitBits >= 10) {
                throw NotFoundException.getInstance();
            }
            result.append(toAlphaNumericChar(digitBits));
        }
    }

    /** An ECI designator of one, two or three bytes, told apart by its leading bits. */
    private static int parseECIValue(BitSource bits) throws NotFoundException {
        // Too few bits left makes readBits throw IllegalArgumentException, which decode turns into
        // not found.
        int firstByte = bits.readBits(8);
        // 0xxxxxxx: one byte, values 0-127.
        if ((firstByte & 0x80) == 0) {
            return firstByte & 0x7F;
        }
        // 10xxxxxx: two bytes carrying 14 bits, up to 16383.
        if ((firstByte & 0xC0) == 0x80) {
            int secondByte = bits.readBits(8);
            return ((firstByte & 0x3F) << 8) | secondByte;
        }
        // 110xxxxx: three bytes carrying 21 bits.
        if ((firstByte & 0xE0) == 0xC0) {
            int secondThirdBytes = bits.readBits(16);
            return ((firstByte & 0x1F) << 16) | secondThirdBytes;
        }
        // A first byte starting with 111 begins no designator.
        throw NotFoundException.getInstance();
    }
}
