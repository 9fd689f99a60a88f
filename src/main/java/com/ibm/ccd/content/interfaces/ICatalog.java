package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A catalog: the items of a primary spec, filed in a primary hierarchy, guarded by an access control
 * group; a lookup table is a catalog of a lookup spec. toDB stores it.
 */
public interface ICatalog extends IContainer
{
    void setName(String name);

    void setSpec(ISpec spec);

    void setObjectGroupId(int objectGroupId);

    ICategoryTree getPrimaryCategoryTree() throws AustinException;

    void setPrimaryCategoryTree(ICategoryTree tree);

    /** The path of the spec node whose value names an item; null when none is chosen. */
    String getDisplayAttribute();

    void setDisplayAttribute(String nodePath);

    /** Sets the display attribute by the node's id (a String; empty: none). */
    void setDisplayAttributeId(String nodeId);

    /** CATALOG or LOOKUP_TABLE. */
    String getType();

    CatalogTypeEnum getCatalogTypeEnum();

    boolean isLookupTable();

    /** True for a catalog of a workflow's collaboration area: of neither type CATALOG nor LOOKUP_TABLE. */
    boolean isCollaborationArea();

    /** The current version's id. */
    int getVersionId();

    /** True when this is the current version (not an older one being looked at). */
    boolean isLatest();

    /** True while a long operation (an import, a rollback) holds the catalog. */
    boolean isLocked();

    /** False for an older version or a locked catalog. */
    boolean isModifiable();

    /** The catalog's attributes (CatalogAttributeEnum, ContainerAttributeEnum): name to List of values. */
    HashMap getAttributes();

    void addToAttributeValues(String name, String value);

    void deleteAttribute(String name);

    /** Names of the catalog's scripts (the ContainerAttributeEnum script attributes that are set). */
    String[] getScriptNames();

    /**
     * Stores the catalog: mode 0 adds it (with its first version), 1 deletes it, 2 saves its
     * changes. Returns the number of catalogs changed.
     */
    int toDB(int mode) throws AustinException;

    // items (part C)

    /** The item of the id as it is in the catalog's version; null when it has none. */
    IItem getItemById(int itemId) throws AustinException;

    /** A new item of the catalog, not stored yet. */
    IItem newItem();

    /** The hierarchy of the id when it is one of the catalog's (primary or secondary); null otherwise. */
    ICategoryTree getCategoryTree(int ctrId) throws AustinException;

    /** The ids (as text) of the catalog's hierarchies, the primary first. */
    ArrayList getCategoryTreeListIds();

    /** The values (String) of a catalog attribute (CatalogAttributeEnum db name); null when not set. */
    ArrayList getAttributeValues(String name);

    /** The collaboration areas whose entries come from the catalog. */
    com.ibm.ccd.workflow.interfaces.ICollaborationArea[] getCollaborationAreas() throws AustinException;
}
