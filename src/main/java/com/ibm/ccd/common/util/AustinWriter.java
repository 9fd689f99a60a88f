/*
 * Wraps a file as a UTF-8 writer, creating its parent folders first; write, flush and close pass
 * straight through, and close must be called to release the file.
 */
package com.ibm.ccd.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes a text file in UTF-8; the folders of its path are made when missing.
 */
public class AustinWriter
{
    private final Writer out;

    public AustinWriter(String path) throws IOException
    {
        File f = new File(path);
        if (f.getParentFile() != null)
        {
            // mkdirs' result is ignored; if the folders cannot be made, opening the
            // FileOutputStream below throws an IOException.
            f.getParentFile().mkdirs();
        }
        out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
    }

    public void write(String s) throws IOException
    {
        out.write(s);
    }

    public void flush() throws IOException
    {
        out.flush();
    }

    public void close() throws IOException
    {
        out.close();
    }
}
