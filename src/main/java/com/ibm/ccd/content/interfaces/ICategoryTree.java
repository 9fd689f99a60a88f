package com.ibm.ccd.content.interfaces;

import java.util.HashMap;
import java.util.List;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A hierarchy (category tree): categories under a root, described by a primary spec, guarded by an
 * access control group. toDB stores it.
 */
public interface ICategoryTree extends IContainer
{
    /**
     * The hierarchy's name.
     */
    void setName(String name);

    /**
     * The id of the access control group that guards the hierarchy.
     */
    void setObjectGroupId(int objectGroupId);

    /**
     * The primary spec that describes the categories.
     */
    void setSpec(ISpec spec);

    /** CATEGORY_TREE or ORGANIZATION_TREE. */
    String getType();

    /**
     * True for the hierarchy of a collaboration area: an area works on it, or a catalog of neither
     * type CATALOG nor LOOKUP_TABLE files its entries in it.
     */
    boolean isCollaborationArea() throws AustinException;

    /**
     * The root category, which toDB mode 0 makes with the hierarchy.
     */
    ICategory getRootCategory() throws AustinException;

    /** The category of the id; null when the hierarchy has none. */
    ICategory getCategory(int categoryId) throws AustinException;

    /** All the hierarchy's categories, its root first, in the order they were made. */
    com.ibm.ccd.content.common.CategorySet getCategorySet() throws AustinException;

    /** The spec node whose value names a category (the spec's primary key when none is chosen); null when there is none. */
    INode getDisplayAttribute();

    /**
     * Sets the display attribute by the node's id, given as text.
     */
    void setDisplayAttributeId(String nodeId);

    /** The spec node that holds a category's path (the display attribute when none is chosen); null when there is none. */
    INode getPathAttribute();

    /**
     * The current version's id.
     */
    int getVersionId();

    /**
     * True when this is the current version, not an older one being looked at.
     */
    boolean isLatest();

    /**
     * True while a long operation holds the hierarchy.
     */
    boolean isLocked();

    HashMap getAttributes();

    /**
     * Adds a value to the attribute's values; setAttributeValue makes one value the only one.
     */
    void addToAttributeValues(String name, String value);

    void deleteAttribute(String name);

    /**
     * Names of the hierarchy's scripts.
     */
    String[] getScriptNames();

    /**
     * Stores the hierarchy: mode 0 adds it (with its root category and first version), 1 deletes
     * it, 2 saves its changes; what is wrong goes to the errors and nothing is stored. Returns the
     * number of hierarchies changed.
     */
    int toDB(int mode, EntryValidationErrors errors) throws AustinException;

    // paths

    /**
     * The paths of the categories of the ids (text) in the version, each {display path, raw path,
     * id path} (see ICategory.getFullDisplayPathsAndRawPathsSorted); a category the hierarchy lacks is left out.
     */
    List getDisplayPathsForCategories(List categoryIds, int versionId, String displayDelimiter, String rawDelimiter, String prefix)
        throws AustinException;

    /** The map of this hierarchy's categories onto the destination hierarchy's (empty when none is stored). */
    ICategoryTreeMap getCategoryTreeMap(ICategoryTree dstTree);

    /**
     * Why the hierarchy cannot be deleted (a catalog files its items in it, a categorization map or
     * a location attribute definition uses it); null when it can. With the flag, the reason is
     * written for the user (HTML-safe).
     */
    String checkIfCanDelete(boolean forDisplay) throws AustinException;

    /** True when items may be filed only in categories without children. */
    boolean itemsOnlyOnLeaves();

    /**
     * Sets whether items may be filed only in categories without children.
     */
    void itemsOnlyOnLeaves(boolean onlyOnLeaves);

    /** The first value of an attribute (ContainerAttributeEnum...); null when not set. */
    String getAttributeValue(String name);

    /** Sets an attribute to the one value (an empty value unsets it). */
    void setAttributeValue(String name, String value);

    /** True for the attributes the program keeps itself (not shown among the user's attributes). */
    boolean isSystemAttribute(String name);
}
