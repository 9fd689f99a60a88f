package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;

import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A spec map: how the nodes of a source (a spec or a catalog) map onto the nodes of a destination.
 */
public interface ISpecMap
{
    /**
     * The id the map is stored under. This is not the source or destination object id that
     * addMapping takes.
     */
    int getId();

    String getName();

    /**
     * Renames the map in memory only. toDB with mode 0 returns 0 when the name is already taken.
     */
    void setName(String name);

    /** The kind of map (SpecMapType db name). */
    String getType();

    /** What maps to what (source and destination kinds). */
    SpecMapType getMapType();

    /** The source: a catalog (an ICatalog), or a spec (getSpec() is the spec). */
    IContainer getSrcObject();

    /** The destination: a catalog (an ICatalog), or a spec (getSpec() is the spec). */
    IContainer getDstObject();

    int getVersionId();

    /**
     * Maps the destination node onto the source node (of the source catalog or spec of the id) and
     * the script that makes its value; no source node (-1) and no script take the mapping out.
     */
    void addMapping(int srcObjectId, int srcNodeId, int dstObjectId, int dstNodeId, String script);

    /** The source's attributes (CategorySpecAttrib), in spec order; with the flag, without groupings. */
    ArrayList getOrderedSrcObjectNodes(boolean leavesOnly);

    /** The destination's attributes (CategorySpecAttrib), in spec order; with the flag, without groupings. */
    ArrayList getOrderedDstObjectNodes(boolean leavesOnly);

    /**
     * Adds a row to the table for each destination attribute (and each extra one, CategorySpecAttrib):
     * its source (a drop-down ita_[node id] when editable), its script (ita_[node id]_script), an
     * arrow, the attribute and its type.
     */
    void displayAddModTable(TableBean table, String formName, boolean readOnly, ArrayList extraDstAttributes, boolean showSourceCombo);

    /** The script the table's links call (the expression editor of a destination attribute). */
    String displayJS();

    /** Stores the map: 0 adds (0 when the name is taken), 1 deletes, 2 saves. */
    int toDB(int mode) throws AustinException;
}
