package com.huawei.hms.scankit.decoder;

import java.util.Map;

/**
 * Reads one kind of code from a binary image.
 */
public interface Reader {
    Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;
}
