package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * A wizard step where the user picks a script of the script bean's kind (the documents in the
 * kind's folder of the document store); picking it reads the script into the bean. The scripts
 * offered may be filtered on their document attributes. Extra buttons open the script editor
 * (edit_script.jsp) in a new window: 1 to write a new script of the kind, 2 also to edit the one
 * picked.
 */
public class SelectScript extends AbstractSelectBean
{
    private final ScriptBean bean;
    private int extraButtons;
    private String[] filterNames = null;
    private String[] filterValues = null;
    private boolean[] filterEquals = null;

    public SelectScript(AustinContext ctx, ScriptBean bean, int extraButtons)
    {
        super(ctx, ctx.getMessage(ResourceList.QUEUE_INFO_SCRIPT));
        this.bean = bean;
        this.extraButtons = extraButtons;
    }

    /** With editable, the step offers both the new and the edit button. */
    public SelectScript(AustinContext ctx, ScriptBean bean, boolean editable)
    {
        this(ctx, bean, editable ? 2 : 0);
    }

    public String getSelectBeanString()
    {
        // The script type suffix gives steps for different script kinds on one page different
        // keys.
        return super.getSelectBeanString() + "_" + bean.getScriptType();
    }

    public void setExtraButtons(int extraButtons)
    {
        this.extraButtons = extraButtons;
    }

    /** Only the scripts whose attribute names[i] holds values[i]. */
    public void filterByAttributes(String[] names, String[] values)
    {
        // All true, so every filter requires equality.
        boolean[] equals = new boolean[names.length];
        java.util.Arrays.fill(equals, true);
        filterByAttributes(names, values, equals);
    }

    /** Only the scripts whose attribute names[i] holds values[i] (equals[i] true) or does not (false). */
    public void filterByAttributes(String[] names, String[] values, boolean[] equals)
    {
        // The arrays are kept as given. values and equals are indexed like names, so they must be
        // at least as long.
        filterNames = names;
        filterValues = values;
        filterEquals = equals;
    }

    /** The names of the scripts offered; null when there is none. */
    public String[] getScriptsList()
    {
        // Reads the document store again on each call.
        String[] names = getOptions()[0];
        return (names.length == 0) ? null : names;
    }

    protected String[][] getOptions()
    {
        try
        {
            String dir = bean.getDir();
            String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(dir);
            ArrayList names = new ArrayList();
            for (int i = 0; i < files.length; i++)
            {
                // Each file is fetched to check its attributes, one document store read per file.
                if (matches(ctx.getDocStoreMgr().get(files[i][0])))
                {
                    // The folder prefix is cut off, so the option is the name relative to
                    // bean.getDir(). This assumes each path starts with dir.
                    names.add(files[i][0].substring(dir.length()));
                }
            }
            String[] n = (String[]) names.toArray(new String[0]);
            // The script name serves as both value and label.
            return new String[][] { n, n };
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the scripts of " + bean.getDir(), e);
        }
    }

    private boolean matches(IDoc doc) throws AustinException
    {
        for (int i = 0; filterNames != null && i < filterNames.length; i++)
        {
            // An unknown attribute name or an unset attribute counts as not equal, so that script
            // passes only a filter with equals false.
            DocAttrsEnum attr = DocAttrsEnum.getEnumFromDbName(filterNames[i]);
            String value = (attr == null) ? null : doc.getAttribute(attr);
            boolean equal = value != null && value.equals(filterValues[i]);
            if (equal != filterEquals[i])
            {
                return false;
            }
        }
        return true;
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The name must be set before fromDb, which reads the script under that name. If the
            // read fails, the name has already changed.
            bean.setName(value);
            bean.fromDb(ctx);
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the script " + value, e);
        }
    }

    protected String chosenValue()
    {
        return bean.getName();
    }

    public String getInput()
    {
        String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_SCRIPT) + "?script_type=" + bean.getScriptType();
        StringBuffer sb = new StringBuffer(super.getInput());
        if (extraButtons >= 1)
        {
            // &amp; is used because the URL sits inside an HTML attribute.
            sb.append(" <a href=\"").append(url).append("&amp;doit=new_script\" target=\"_blank\">")
                .append(ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON)).append("</a>");
        }
        // The edit button appears only once a script is picked; this needs bean.getName() to be
        // non-null.
        if (extraButtons >= 2 && bean.getName().length() > 0)
        {
            // The name is HTML-escaped so that a quote cannot end the href attribute.
            sb.append(" <a href=\"").append(url).append("&amp;doit=edit&amp;script_name=").append(StringUtils.escapeForHTML(bean.getName()))
                .append("\" target=\"_blank\">").append(ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON)).append("</a>");
        }
        return sb.toString();
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
