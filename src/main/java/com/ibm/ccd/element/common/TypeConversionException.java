package com.ibm.ccd.element.common;

import com.ibm.ccd.common.error.AustinException;

/**
 * A value that does not convert to the type of its spec node.
 */
public class TypeConversionException extends AustinException
{
    /**
     * It carries only a message, and as an AustinException it is caught wherever those are.
     */
    public TypeConversionException(String message)
    {
        super(message);
    }
}
