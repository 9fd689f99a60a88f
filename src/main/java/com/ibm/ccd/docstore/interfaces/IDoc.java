package com.ibm.ccd.docstore.interfaces;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;

import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * A document of the document store: a file of the company under a path, with its attributes, its
 * access control group and its audit trail.
 */
public interface IDoc
{
    /**
     * DocStoreMgr stores and looks up paths normalized, with a leading '/'.
     */
    String getPath();

    /** The content as text. */
    String getContent() throws AustinException;

    /** Writes the content as text to the writer. */
    void getContent(Writer out) throws AustinException, IOException;

    /** Replaces the content with the text. */
    void setContent(String content) throws AustinException;

    /** Replaces the content with the bytes (a file that is not text). */
    void setContent(byte[] content) throws AustinException;

    /** Writes the content's bytes to the stream. */
    void writeContentToOutputStream(OutputStream out) throws AustinException, IOException;

    /** Attribute name (DocAttrsEnum db) to value (String). */
    HashMap getAttributes() throws AustinException;

    String getAttribute(DocAttrsEnum attr) throws AustinException;

    /** The attribute of the name (a DocAttrsEnum db, or one another part keeps); null when unset. */
    String getAttribute(String name) throws AustinException;

    /**
     * DocStoreMgr.upload records a text file's charset through this, with CHARSET.
     */
    void setAttribute(DocAttrsEnum attr, String value) throws AustinException;

    Date getLastModifiedTimeStamp();

    /**
     * DocStoreMgr.get passes -1 here for a document with no group.
     */
    int getObjectGroupId();

    void setObjectGroupId(int objectGroupId) throws AustinException;
}
