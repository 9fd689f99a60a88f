package com.ibm.ccd.common.austinBeans;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * The input parameter values a script is run with: a document of the document store in the
 * script's parameters folder (params/ and the script's path), holding one value per path of the
 * script's input spec (a multi-occurrence node's values as path#0, path#1...), stored as
 * properties text, with the input spec's id as its ATTR_SPEC_ID.
 */
public class InputParamsDocBean
{
    private String type = "";
    private String dir = "/params/";
    private String name = "";
    private String inputSpecId = null;
    /**
     * Spec path to value. Both are Strings after fromDb, but setAttributes may bring other types.
     */
    private HashMap attributes = new HashMap();

    /** The folder of a script's parameter documents. */
    public static String getParamsDir(String scriptPath)
    {
        // Both "scripts/a" and "/scripts/a" give "/params/scripts/a/".
        return "/params" + (scriptPath.startsWith("/") ? "" : "/") + scriptPath + "/";
    }

    /** What the values are for, as the wizard shows it (an AvailableBeanTypes label). */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = (type == null) ? "" : type;
    }

    public String getDir()
    {
        return dir;
    }

    /** The folder the document is in (a trailing '/' is added when missing). */
    public void setDir(String dir)
    {
        // Null or "" falls back to "/params/".
        String d = (dir == null || dir.length() == 0) ? "/params/" : dir;
        // The trailing '/' lets getPath join folder and name directly.
        this.dir = d.endsWith("/") ? d : d + "/";
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = (name == null) ? "" : name;
    }

    /** The document's path; "" before it is named. */
    public String getPath()
    {
        // With no name, "" is given, so the path never ends at the folder itself.
        return (name.length() == 0) ? "" : dir + name;
    }

    /** The id of the input spec, as text; null when none is set. */
    public String getInputSpecId()
    {
        return inputSpecId;
    }

    public void setInputSpecId(String inputSpecId)
    {
        this.inputSpecId = inputSpecId;
    }

    /** Spec path (String) to value (String). */
    public HashMap getAttributes()
    {
        return attributes;
    }

    public void setAttributes(HashMap attributes)
    {
        this.attributes = (attributes == null) ? new HashMap() : attributes;
    }

    /** Sets the value of a path (null removes it). */
    public void setAttribute(String path, String value)
    {
        if (value == null)
        {
            attributes.remove(path);
        }
        else
        {
            attributes.put(path, value);
        }
    }

    /** Points the bean at the parameters of the script: its folder and input spec; no document picked once the folder changes. */
    public void setForScript(AustinContext ctx, ScriptBean script)
    {
        // The old folder is kept to tell whether the script changed.
        String before = dir;
        setDir(getParamsDir(script.getPath()));
        setInputSpecId(script.getInputSpecId());
        // The same script keeps the document and values picked. Another folder clears them, since
        // a document of one script's folder does not belong to another.
        if (!dir.equals(before))
        {
            setName("");
            attributes = new HashMap();
        }
    }

    /** Reads the values and the input spec of the document. */
    public void fromDb(AustinContext ctx) throws AustinException
    {
        IDoc doc = ctx.getDocStoreMgr().get(getPath());
        Properties p = new Properties();
        try
        {
            p.load(new StringReader(doc.getContent()));
        }
        catch (IOException e)
        {
            throw new AustinException(e.getMessage());
        }
        // The copy holds keys and values as Properties read them, all Strings.
        attributes = new HashMap(p);
        String spec = doc.getAttribute(DocAttrsEnum.ATTR_SPEC_ID_ENUM);
        // A document without the attribute keeps the spec id set before, such as the one from
        // setForScript.
        if (spec != null)
        {
            inputSpecId = spec;
        }
    }

    /** Stores the values as the document of the path. */
    public void toDB(AustinContext ctx) throws AustinException
    {
        Properties p = new Properties();
        for (Iterator i = attributes.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            // Null keys and values are skipped, because Properties, a Hashtable, rejects null.
            if (e.getKey() != null && e.getValue() != null)
            {
                // String.valueOf lets values of other types given through setAttributes be stored
                // as text.
                p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        StringWriter text = new StringWriter();
        try
        {
            // store writes a timestamp comment line even with a null comment; load skips comment
            // lines.
            p.store(text, null);
        }
        catch (IOException e)
        {
            throw new AustinException(e.getMessage());
        }
        IDoc doc = ctx.getDocStoreMgr().create(getPath(), false);
        doc.setContent(text.toString());
        // With no spec id, the attribute is left as it is.
        if (inputSpecId != null)
        {
            doc.setAttribute(DocAttrsEnum.ATTR_SPEC_ID_ENUM, inputSpecId);
        }
    }
}
