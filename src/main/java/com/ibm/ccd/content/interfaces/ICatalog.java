package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A catalog: the items of a primary spec, filed in a primary hierarchy, guarded by an access control
 * group; a lookup table is a catalog of a lookup spec. toDB stores it.
 */
public interface ICatalog extends IContainer
{
    void setName(String name);

    void setSpec(ISpec spec);

    /**
     * The id of the access control group that guards the catalog.
     */
    void setObjectGroupId(int objectGroupId);

    /**
     * The primary hierarchy the items are filed in.
     */
    ICategoryTree getPrimaryCategoryTree() throws AustinException;

    void setPrimaryCategoryTree(ICategoryTree tree);

    /** The path of the spec node whose value names an item; null when none is chosen. */
    INode getDisplayAttribute();

    /**
     * Sets the display attribute by the node's path; setDisplayAttributeId sets it by the node's
     * id.
     */
    void setDisplayAttribute(String nodePath);

    /** Sets the display attribute by the node's id (a String; empty: none). */
    void setDisplayAttributeId(String nodeId);

    /** CATALOG or LOOKUP_TABLE. */
    String getType();

    CatalogTypeEnum getCatalogTypeEnum();

    /**
     * True for a lookup table, a catalog of a lookup spec.
     */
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

    /**
     * Adds a value to the attribute's list of values; setAttributeValue instead makes a value the
     * only one.
     */
    void addToAttributeValues(String name, String value);

    /**
     * Removes the attribute with all its values.
     */
    void deleteAttribute(String name);

    /** Names of the catalog's scripts (the ContainerAttributeEnum script attributes that are set). */
    String[] getScriptNames();

    /**
     * Stores the catalog: mode 0 adds it (with its first version), 1 deletes it, 2 saves its
     * changes. Returns the number of catalogs changed.
     */
    int toDB(int mode) throws AustinException;

    // items

    /** The item of the id as it is in the catalog's version; null when it has none. */
    IItem getItemById(int itemId) throws AustinException;

    /** A new item of the catalog, not stored yet. */
    IItem newItem();

    /** The hierarchy of the id when it is one of the catalog's (primary or secondary); null otherwise. */
    ICategoryTree getCategoryTree(int ctrId) throws AustinException;

    /** The ids (as text) of the catalog's hierarchies, the primary first. */
    ArrayList getCategoryTreeListIds();

    /** The values (String) of a catalog attribute (CatalogAttributeEnum, ContainerAttributeEnum or a user's name); empty when not set. */
    ArrayList getAttributeValues(String name);

    /** The first value of an attribute; null when not set. */
    String getAttributeValue(String name);

    /** Makes the value the attribute's only one (null or empty: the attribute is unset). */
    void setAttributeValue(String name, String value);

    /** True for the attributes the catalog keeps for itself (ordering, links, scripts, hierarchies...), false for the users' own. */
    boolean isSystemAttribute(String name);

    /** Whether the items are kept in an order of their own within their categories (attribute ORDERED). */
    boolean getOrdered();

    /**
     * Sets attribute ORDERED (see getOrdered).
     */
    void setOrdered(boolean ordered);

    /** True when the catalog holds no item (in its version). */
    boolean isEmpty() throws AustinException;

    /** Files the items also in the hierarchy (a secondary hierarchy). */
    void addToCategoryTreeList(ICategoryTree tree);

    /** The hierarchy is no longer one of the secondary hierarchies. */
    void removeFromCategoryTreeList(ICategoryTree tree);

    /**
     * Links the values of the node of the catalog's spec to the items of the other catalog (by
     * its node, the primary key): this catalog becomes a child of that one (MASTER_CATALOG_ID,
     * CHILD_CATALOG_IDS).
     */
    void addLinkedCatalog(int dstCatalogId, int srcNodeId, int dstNodeId) throws AustinException;

    /** Drops the link of the node. */
    void deleteLinkedCatalog(int srcNodeId) throws AustinException;

    /** The collaboration areas whose entries come from the catalog. */
    com.ibm.ccd.workflow.interfaces.ICollaborationArea[] getCollaborationAreas() throws AustinException;
}
