package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.common.CatalogToCatalogExport;

/**
 * The step of an export wizard where the user names the export: a text without the invalid
 * characters that no export of the company (to files or to a catalog) has.
 */
public class SelectExportName extends SelectStringBean
{
    private final StringBean bean;

    public SelectExportName(AustinContext ctx, StringBean bean, String invalidChars, String type)
    {
        super(ctx, bean, invalidChars, type);
        this.bean = bean;
    }

    public boolean select(HttpServletRequest request)
    {
        // Keeps the name from before this post so it can be put back if the new one is refused.
        String before = getElementValue();
        if (!super.select(request))
        {
            return false;
        }
        try
        {
            String name = getElementValue();
            // Checked against exports to files (Syndication) and to a catalog alike, so no name is
            // used by both kinds. An empty name is refused here as well.
            if (name.length() == 0 || Syndication.getByName(ctx, name) != null || CatalogToCatalogExport.getByName(ctx, name) != null)
            {
                setError(ctx.getMessage(name.length() == 0 ? ResourceList.ATTRIBUTE_INFO_NO_NAME_PROVIDED
                    : ResourceList.FILE_ERROR_EXISTING_EXPORT_NAME_ERROR));
                // Restores the earlier name, so a refused name does not stay in the bean.
                bean.setName(before);
                return false;
            }
        }
        catch (AustinException e)
        {
            setError(e.getMessage());
            return false;
        }
        return true;
    }
}
