package com.ibm.ccd.connectivity.staging;

import java.util.HashMap;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.gendb.GenDocStaStagingArea;
import com.ibm.ccd.common.gendb.GenDocStaStagingAreaTable;
import com.ibm.ccd.connectivity.common.Distribution;

/**
 * A staging area: a folder of the document store that exports deliver files into and imports
 * take files from. Making one (commit) makes a distribution and a data source of the same name
 * that point at its folder.
 */
public class StagingArea
{
    /** The document store folder that holds the staging areas. */
    public static final String DIR = "/staging_area/";

    private final AustinContext ctx;
    private final String name;

    public StagingArea(AustinContext ctx, String name)
    {
        this.ctx = ctx;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /** The area's folder in the document store. */
    public String getDocStorePath()
    {
        // For the name "in" this gives "/staging_area/in/". The distribution and the data source
        // store this same path.
        return DIR + name + "/";
    }

    /**
     * Stores the new staging area with its distribution and data source. A name is needed, that
     * no staging area, distribution or data source of the company has.
     */
    public void commit() throws AustinException
    {
        // The name becomes a single folder under DIR, so blank names and names with '/' are
        // refused.
        if (name == null || name.trim().length() == 0 || name.indexOf('/') >= 0)
        {
            throw new AustinException("A staging area needs a name without '/'");
        }
        int cmp = ctx.getCompanyId();
        // All three names are checked before anything is inserted, so a clash leaves nothing
        // written.
        if (GenDocStaStagingAreaTable.getByName(ctx, cmp, name) != null || Distribution.getByName(ctx, cmp, name) != null
            || GenCtgDsoDataSourceTable.getByName(ctx, cmp, name) != null)
        {
            throw new AustinException("A staging area, distribution or data source named " + name + " exists");
        }
        GenDocStaStagingAreaTable.insert(ctx, new GenDocStaStagingArea(-1, cmp, name));

        Distribution d = new Distribution();
        d.setCompanyId(cmp);
        d.setName(name);
        d.setDistributionType(LocModeEnum.STAGING_AREA_ENUM.db);
        d.setPath(getDocStorePath());
        d.commitToDb(ctx);

        // The data source's details hold only its source path, encoded by DataSourceBean.
        HashMap details = new HashMap();
        details.put(DataSourceEnum.SOURCE_PATH_ENUM.db, getDocStorePath());
        GenCtgDsoDataSourceTable.insert(ctx, new GenCtgDsoDataSource(-1, cmp, name, DataSourceTypeEnum.STAGING_AREA_ENUM.db,
            DataSourceBean.encode(details)));
    }
}
