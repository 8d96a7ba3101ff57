package cn.miletro.c;

import java.io.IOException;

/**
 * Converts a body from one form to another (request object to body, response body to object).
 */
public interface Converter {
    Object convert_2(Object obj) throws IOException;
}
