package com.ibm.ccd.rendering.interfaces;

/**
 * How a stand-alone widget is drawn: with debug on, each part is framed with its name.
 */
public interface IRenderer
{
    /**
     * Turns the named frames on or off for later drawing.
     */
    void setDebug(boolean debug);

    boolean isDebug();
}
