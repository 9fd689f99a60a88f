/*
 * Holds one script error's place and message, which ScriptCache.buildScript creates for each
 * compile error plus a closing summary; toString turns it into the text used, such as the message
 * of the AustinException of a failed compile.
 */
package com.ibm.ccd.common.interpreter.engine;

import com.ibm.ccd.common.context.AustinContext;

/**
 * An error found when a script is compiled or run: where (line and column, 0 when unknown) and what.
 */
public class ScriptError
{
    /**
     * Null for buildScript's summary error, so toString starts with the message.
     */
    private final String scriptName;
    private final int line;
    private final int column;
    private final String message;

    public ScriptError(String scriptName, int line, int column, String message)
    {
        this.scriptName = scriptName;
        this.line = line;
        this.column = column;
        this.message = message;
    }

    public int getLine()
    {
        return line;
    }

    public String getMessage()
    {
        return message;
    }

    /**
     * The context is not used, so this gives the same text as toString().
     */
    public String toString(AustinContext ctx)
    {
        return toString();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        if (scriptName != null)
        {
            sb.append(scriptName).append(' ');
        }
        if (line > 0)
        {
            sb.append("line ").append(line);
            if (column > 0)
            {
                sb.append(", column ").append(column);
            }
            sb.append(": ");
        }
        return sb.append(message).toString();
    }
}
