package com.ibm.ccd.element.common;

import java.util.HashMap;

import com.ibm.ccd.common.enums.gen.ScriptContextEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.IEntry;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * What the entries of catalogs and hierarchies (items, categories) share: the bindings a script
 * run on an entry finds about where the entry is worked on.
 */
public abstract class AbstractEntry implements IEntry
{
    /**
     * Binds the collaboration area and the step the entry is worked on in (colArea, step: null
     * outside a workflow) and the location it is looked at in (location: the category of the id in
     * the hierarchy; null when none is given).
     */
    public static void initScriptContextForWorkflowAndLocation(HashMap scriptContext, IStepAtPath step, ICollaborationArea area,
        ICategoryTree tree, int categoryId) throws AustinException
    {
        // All three keys are always put, null values included, so a script finds each binding even
        // outside a workflow.
        scriptContext.put(ScriptContextEnum.COLLABORATION_AREA_ENUM.db, area);
        scriptContext.put(ScriptContextEnum.STEP_ENUM.db, step);
        // The location is null when no tree is given or categoryId is -1.
        scriptContext.put(ScriptContextEnum.LOCATION_ENUM.db, (tree == null || categoryId == -1) ? null : tree.getCategory(categoryId));
    }
}
