package com.ibm.ccd.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a stream (a request body, a process's output) line by line as UTF-8 text.
 */
public class AustinReader extends BufferedReader
{
    public AustinReader(InputStream in)
    {
        // The charset is fixed, not the platform default, so text reads the same on every server.
        super(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
