/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

/**
 * A page writer that also takes text already encoded in the page's original encoding.
 */
public interface ByteWriter
{
    /** Writes the pre-encoded bytes of text. */
    void write(byte[] bytes, String text) throws IOException;
}
