/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * The page writer: text is encoded in the response's character encoding as it is written and
 * held in a buffer; pre-encoded text goes into the same buffer as it is. The buffer is sent to
 * the response when it is full (autoflush) or when the page ends, and can be cleared as long as
 * nothing has been sent to the browser.
 */
public class JspWriterImpl extends JspWriter implements ByteWriter
{
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final ServletResponse response;
    private ByteArrayOutputStream buffer;
    private boolean flushed = false;
    private boolean closed = false;

    public JspWriterImpl(ServletResponse response, int bufferSize, boolean autoFlush)
    {
        super(bufferSize, autoFlush);
        this.response = response;
        this.buffer = new ByteArrayOutputStream(Math.max(bufferSize, 256));
    }

    public void write(byte[] bytes, String text) throws IOException
    {
        append(bytes);
    }

    public void write(char[] cbuf, int off, int len) throws IOException
    {
        if (len == 0)
        {
            return;
        }
        append(new String(cbuf, off, len).getBytes(encoding()));
    }

    public void write(String s, int off, int len) throws IOException
    {
        append(s.substring(off, off + len).getBytes(encoding()));
    }

    private String encoding()
    {
        String enc = response.getCharacterEncoding();
        return (enc == null) ? "ISO-8859-1" : enc;
    }

    private void append(byte[] bytes) throws IOException
    {
        if (closed)
        {
            throw new IOException("The page writer is closed");
        }
        if (bufferSize > 0 && buffer.size() + bytes.length > bufferSize)
        {
            if (!autoFlush)
            {
                throw new IOException("The page buffer overflowed");
            }
            flushBuffer();
        }
        buffer.write(bytes, 0, bytes.length);
    }

    /** Sends what the buffer holds to the response. */
    private void flushBuffer() throws IOException
    {
        if (buffer.size() == 0)
        {
            return;
        }
        try
        {
            buffer.writeTo(response.getOutputStream());
        }
        catch (IllegalStateException writerInUse)
        {
            // the page wrote to response.getWriter() itself: the rest goes the same way
            response.getWriter().write(buffer.toString(encoding()));
        }
        buffer.reset();
        flushed = true;
    }

    public void newLine() throws IOException
    {
        write(LINE_SEPARATOR);
    }

    public void print(boolean b) throws IOException { write(String.valueOf(b)); }
    public void print(char c) throws IOException { write(String.valueOf(c)); }
    public void print(int i) throws IOException { write(String.valueOf(i)); }
    public void print(long l) throws IOException { write(String.valueOf(l)); }
    public void print(float f) throws IOException { write(String.valueOf(f)); }
    public void print(double d) throws IOException { write(String.valueOf(d)); }
    public void print(char[] s) throws IOException { write(s); }
    public void print(String s) throws IOException { write(String.valueOf(s)); }
    public void print(Object obj) throws IOException { write(String.valueOf(obj)); }

    public void println() throws IOException { newLine(); }
    public void println(boolean x) throws IOException { print(x); newLine(); }
    public void println(char x) throws IOException { print(x); newLine(); }
    public void println(int x) throws IOException { print(x); newLine(); }
    public void println(long x) throws IOException { print(x); newLine(); }
    public void println(float x) throws IOException { print(x); newLine(); }
    public void println(double x) throws IOException { print(x); newLine(); }
    public void println(char[] x) throws IOException { print(x); newLine(); }
    public void println(String x) throws IOException { print(x); newLine(); }
    public void println(Object x) throws IOException { print(x); newLine(); }

    /**
     * Drops the buffer, and what it handed to the response while the response still holds it;
     * fails when part of the page has already been sent to the browser.
     */
    public void clear() throws IOException
    {
        // The JSP API fails clear() once anything was flushed; this fails only on a committed
        // response and otherwise resets the response buffer.
        if (flushed)
        {
            if (response.isCommitted())
            {
                throw new IOException("The page buffer has already been flushed");
            }
            response.resetBuffer();
            flushed = false;
        }
        buffer.reset();
    }

    public void clearBuffer() throws IOException
    {
        buffer.reset();
    }

    public void flush() throws IOException
    {
        flushBuffer();
        if (flushed)
        {
            response.flushBuffer();
        }
    }

    public void close() throws IOException
    {
        if (!closed)
        {
            flushBuffer();
            closed = true;
        }
    }

    public int getRemaining()
    {
        return (bufferSize > 0) ? Math.max(0, bufferSize - buffer.size()) : 0;
    }
}
