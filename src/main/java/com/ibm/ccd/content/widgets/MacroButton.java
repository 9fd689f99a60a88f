package com.ibm.ccd.content.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * The buttons of a data entry screen that run a script of a document store folder on the entry
 * shown (the entry preview scripts of scripts/entry_preview/): the scripts of the folder, and of
 * those the ones a catalog may use (a script naming a catalog by its CATALOG_ID attribute is that
 * catalog's only).
 */
public class MacroButton
{
    /**
     * Puts the paths of the folder's scripts (at any depth; as the folder is named, e.g.
     * scripts/entry_preview/a.js) in menuList and each path's name below the folder in menuMap.
     */
    public static void getScripts(AustinContext ctx, ArrayList menuList, HashMap menuMap, String dir) throws AustinException
    {
        String[] paths = ctx.getDocStoreMgr().getSubTree(dir);
        // Each subtree path loses its first character below, so a leading slash on dir is dropped
        // too, or no path would pass the prefix test.
        String folder = dir.startsWith("/") ? dir.substring(1) : dir;
        for (int i = 0; i < paths.length; i++)
        {
            String path = paths[i].substring(1);
            // A path already listed is skipped, so calling this again for an overlapping folder
            // lists each script once.
            if (path.startsWith(folder) && !menuList.contains(path))
            {
                menuList.add(path);
                // The name is what follows the folder, e.g. scripts/entry_preview/sub/a.js under
                // scripts/entry_preview/ gives sub/a.js.
                menuMap.put(path, path.substring(folder.length()));
            }
        }
    }

    /** Puts each script of menuList (of the folder) that the catalog may use in scriptMap, its path to its name. */
    public static void getDocPaths(AustinContext ctx, ICatalog ctg, String dir, Map scriptMap, ArrayList menuList, HashMap menuMap)
        throws AustinException
    {
        for (int i = 0; i < menuList.size(); i++)
        {
            String path = (String) menuList.get(i);
            // menuList may hold scripts of other folders; only those under this folder count.
            if (!path.startsWith(dir.startsWith("/") ? dir.substring(1) : dir))
            {
                continue;
            }
            String owner = ctx.getDocStoreMgr().get(path).getAttribute(DocAttrsEnum.CATALOG_ID_ENUM);
            // A missing or empty CATALOG_ID lets every catalog use the script; otherwise it must
            // equal the catalog id as a decimal string.
            if (owner == null || owner.length() == 0 || owner.equals(String.valueOf(ctg.getId())))
            {
                scriptMap.put(path, menuMap.get(path));
            }
        }
    }
}
