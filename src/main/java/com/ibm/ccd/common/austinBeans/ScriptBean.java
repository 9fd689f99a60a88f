package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The script picked in a wizard step (SelectScript) or edited: a document of the document store
 * in the folder of its kind (ScriptTypeEnum dir), with the id of the spec it is for (its
 * ATTR_SPEC_ID attribute: the file spec of an import, the destination spec of an export, or the
 * script input spec whose values it is run with) and, for a catalog to catalog export, its
 * source and destination catalogs.
 */
public class ScriptBean
{
    /**
     * Defaults to import scripts; getDir and getPath follow whatever kind is set later.
     */
    private int scriptType = ScriptTypeEnum.IMPORT_ENUM.num;
    private String type = "";
    private String name = "";
    private String content = "";
    private String specId = null;
    private String sourceCatalogId = null;
    private String destinationCatalogId = null;
    private boolean needsInput = false;

    /** The kind (ScriptTypeEnum num) of the scripts the bean picks from. */
    public void setScriptType(int scriptType)
    {
        this.scriptType = scriptType;
    }

    public int getScriptType()
    {
        return scriptType;
    }

    /** What the script is for, as the wizard shows it (an AvailableBeanTypes label). */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = (type == null) ? "" : type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = (name == null) ? "" : name;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = (content == null) ? "" : content;
    }

    /** The document store folder of the kind's scripts (with a trailing '/'). */
    public String getDir()
    {
        ScriptTypeEnum kind = ScriptTypeEnum.getEnumFromNum(scriptType);
        // A num with no ScriptTypeEnum still gets a folder of its own, e.g. 42 gives
        // "/scripts/42/".
        return "/" + ((kind == null) ? "scripts/" + scriptType + "/" : kind.dir);
    }

    /** The script's document path; "" before a script is named. */
    public String getPath()
    {
        // E.g. name "run.js" with kind 42 gives "/scripts/42/run.js".
        return (name.length() == 0) ? "" : getDir() + name;
    }

    /** The id of the spec the script is for, as text; null when none. */
    public String getInputSpecId()
    {
        return specId;
    }

    /** The spec a new script of the bean is for (its ATTR_SPEC_ID). */
    public void setSpecId(AustinContext ctx, int specId)
    {
        this.specId = String.valueOf(specId);
        // needsInput is worked out only here and in fromDb; a later change of the spec's type is
        // not seen.
        needsInput = isInputSpec(ctx, this.specId);
    }

    public void setSourceCatalogId(int catalogId)
    {
        sourceCatalogId = String.valueOf(catalogId);
    }

    public void setDestinationCatalogId(int catalogId)
    {
        destinationCatalogId = String.valueOf(catalogId);
    }

    /** True when the script is run with input parameter values: its spec is a script input spec. */
    public boolean needInputParameters()
    {
        return needsInput;
    }

    /** Reads the script of the name: its content and its spec; a name with no script reads as an empty one. */
    public void fromDb(AustinContext ctx) throws AustinException
    {
        IDoc doc = ctx.getDocStoreMgr().get(getPath(), false);
        if (doc == null)
        {
            content = "";
            return;
        }
        content = doc.getContent();
        specId = doc.getAttribute(DocAttrsEnum.ATTR_SPEC_ID_ENUM);
        sourceCatalogId = doc.getAttribute(DocAttrsEnum.CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID_ENUM);
        destinationCatalogId = doc.getAttribute(DocAttrsEnum.CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID_ENUM);
        needsInput = isInputSpec(ctx, specId);
    }

    /** Stores the script under its name, with its spec and catalogs. */
    public void toDB(AustinContext ctx) throws AustinException
    {
        IDoc doc = ctx.getDocStoreMgr().create(getPath(), false);
        doc.setContent(content);
        // Null values are not written, so that attribute is left unset on the document.
        setAttribute(doc, DocAttrsEnum.ATTR_SPEC_ID_ENUM, specId);
        setAttribute(doc, DocAttrsEnum.CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID_ENUM, sourceCatalogId);
        setAttribute(doc, DocAttrsEnum.CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID_ENUM, destinationCatalogId);
    }

    private static void setAttribute(IDoc doc, DocAttrsEnum attr, String value) throws AustinException
    {
        if (value != null)
        {
            doc.setAttribute(attr, value);
        }
    }

    private static boolean isInputSpec(AustinContext ctx, String specId)
    {
        try
        {
            ISpec spec = ctx.getCatalogMgr().getSpecById(Integer.parseInt(specId));
            // A missing spec, or one of another type, means no input parameters.
            return spec != null && SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db.equals(spec.getType());
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        catch (AustinException e)
        {
            return false;
        }
    }

    public String toString()
    {
        return getPath();
    }
}
