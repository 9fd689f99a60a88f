package com.ibm.ccd.envexpimp.view;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.envexpimp.common.DocStoreType;
import com.ibm.ccd.envexpimp.common.EnvArchive;
import com.ibm.ccd.envexpimp.common.EnvObjectType;
import com.ibm.ccd.envexpimp.common.HierarchyMapType;
import com.ibm.ccd.envexpimp.common.ObjTypeAndNames;
import com.ibm.ccd.envexpimp.common.ValidActionModeForType;

/**
 * What the environment export (mode EXPORT) or the selective environment import (mode IMPORT)
 * screens of a session work on: the kinds of object and the objects chosen, with what the import
 * is to do with each.
 * <p>
 * Export: the company's objects; every kind is chosen at first, with all its objects but those of
 * the document store, which are chosen by hand (a folder stands for the documents under it). The
 * screen checks what the objects chosen need, and makes the script that writes the zip file
 * (addObject for each object, then exportToDocStore), which is kept in the document store with
 * the report scripts.
 * <p>
 * Import: the objects of an unpacked zip file's control file, all chosen at first with the
 * action the export gave them; the objects they need are looked for among the chosen ones and in
 * the company, and the chosen ones make a new zip file, which the import job takes.
 * <p>
 * The screens post a selection (SelImpExpBean.getUserSelection) as items joined by '|', each its
 * URI-encoded parts joined by ':': a kind and its action (the kinds chosen), or an object's name,
 * its action and 1 or 0 (chosen or not; the objects shown).
 */
public class ImpExpExplorer
{
    public static final String EXPORT = "EXPORT";
    public static final String IMPORT = "IMPORT";
    /** The action of a kind whose objects have actions of their own. */
    public static final String PARTIAL = "PARTIAL";

    private final AustinContext ctx;
    private final boolean export;
    /** The kinds chosen: kind to its action. */
    private LinkedHashMap types;
    /** The objects the user chose or left out: kind to (name to action, null: left out). */
    private final HashMap choices = new HashMap();
    /** Export: objects added by a script (addObject), kind to (name to action). */
    private final LinkedHashMap added = new LinkedHashMap();
    /** Import: the unpacked zip file's folder and its control file's objects (kind to entries). */
    private File importDir;
    /**
     * Empty until parseControlFile, so an import lists no kinds before a control file is read.
     */
    private LinkedHashMap control = new LinkedHashMap();
    /**
     * Null until zipFile has run.
     */
    private String[] zipFilePath;

    public ImpExpExplorer(AustinContext ctx, String mode)
    {
        this.ctx = ctx;
        // Any mode but IMPORT, null included, makes an export.
        this.export = !IMPORT.equals(mode);
        if (export)
        {
            // An export starts with every kind chosen with CREATE_OR_UPDATE; an import has no
            // kinds until parseControlFile.
            types = new LinkedHashMap();
            List all = EnvObjectType.getTypes();
            for (int i = 0; i < all.size(); i++)
            {
                types.put(all.get(i), ValidActionModeForType.CREATE_OR_UPDATE);
            }
        }
    }

    public AustinContext getContext()
    {
        return ctx;
    }

    /** The kinds the screen lists: every kind (export), the control file's kinds (import). */
    public ArrayList getObjectTypes()
    {
        return export ? EnvObjectType.getTypes() : new ArrayList(control.keySet());
    }

    public String getTranslatedObjectType(String type)
    {
        return MessageBundle.getText("ENVEXPIMP_TYPE_" + type);
    }

    public String getTranslatedObjectSaveStatus(String type)
    {
        return MessageBundle.format(MessageBundle.getText("ENVEXPIMP_INFO_OBJECT_SELECTION_SAVED"), new Object[] { getTranslatedObjectType(type) });
    }

    // the selection

    /** The items of a posted selection, each its decoded parts. */
    private static List items(String selection)
    {
        ArrayList items = new ArrayList();
        // A null selection gives no items, and empty items (as in "a||b") are skipped.
        String[] parts = StringUtils.checkString(selection, "").split("\\|");
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i].length() == 0)
            {
                continue;
            }
            // The limit -1 keeps trailing empty parts, so "kind:" gives an empty action rather
            // than a one-part item. Parts are decoded only after splitting, so an encoded ':' or
            // '|' in a name does not split it.
            String[] fields = parts[i].split(":", -1);
            for (int k = 0; k < fields.length; k++)
            {
                fields[k] = StringUtils.unpackQueryString(fields[k]);
            }
            items.add(fields);
        }
        return items;
    }

    /** The kinds chosen become those posted (with their actions); false when one is unknown. */
    public boolean saveTypeSelection(SelImpExpBean bean)
    {
        LinkedHashMap chosen = new LinkedHashMap();
        List items = items(bean.getUserSelection());
        List known = getObjectTypes();
        for (int i = 0; i < items.size(); i++)
        {
            String[] item = (String[]) items.get(i);
            // A missing or empty action stands for CREATE_OR_UPDATE.
            String mode = (item.length > 1 && item[1].length() > 0) ? item[1] : ValidActionModeForType.CREATE_OR_UPDATE;
            // An action passes when it is PARTIAL, valid for the kind, or the kind has no valid
            // actions at all.
            if (!known.contains(item[0]) || !(PARTIAL.equals(mode) || ValidActionModeForType.isValid(item[0], mode)
                || ValidActionModeForType.getValidModesForType(item[0]).length == 0))
            {
                // A refused post leaves the kinds chosen before it untouched.
                return false;
            }
            chosen.put(item[0], mode);
        }
        // Rebuilt in the order of the kinds listed, not the order posted; kinds not posted are no
        // longer chosen.
        types = new LinkedHashMap();
        for (int i = 0; i < known.size(); i++)
        {
            if (chosen.containsKey(known.get(i)))
            {
                types.put(known.get(i), chosen.get(known.get(i)));
            }
        }
        return true;
    }

    /** The objects posted of the kind listed are chosen or left out, with their actions. */
    public boolean saveObjSelection(SelImpExpBean bean)
    {
        String type = bean.getObjectType();
        if (type == null || !getObjectTypes().contains(type))
        {
            return false;
        }
        // Choices add up over posts: an object not posted keeps what an earlier post gave it.
        HashMap choice = (HashMap) choices.get(type);
        if (choice == null)
        {
            choice = new HashMap();
            choices.put(type, choice);
        }
        List items = items(bean.getUserSelection());
        for (int i = 0; i < items.size(); i++)
        {
            String[] item = (String[]) items.get(i);
            // Items before a short one are already stored when false is returned.
            if (item.length < 3)
            {
                return false;
            }
            // An import keeps the control file's action whatever is posted; an export falls back
            // to CREATE_OR_UPDATE for an action the kind does not allow.
            String mode = export ? item[1] : actionOf(type, item[0]);
            if (export && !ValidActionModeForType.isValid(type, mode))
            {
                mode = ValidActionModeForType.CREATE_OR_UPDATE;
            }
            // A null value (left out) differs from no entry (not yet decided), so callers test
            // containsKey.
            choice.put(item[0], "1".equals(item[2]) ? mode : null);
        }
        return true;
    }

    /** The action a kind's object gets when the user did not choose one. */
    private String defaultAction(String type)
    {
        String mode = (String) types.get(type);
        return (mode == null || PARTIAL.equals(mode)) ? ValidActionModeForType.CREATE_OR_UPDATE : mode;
    }

    /** Import: the control file's action of the object. */
    private String actionOf(String type, String name)
    {
        EnvArchive.Entry e = entry(type, name);
        return (e == null) ? null : e.action;
    }

    private EnvArchive.Entry entry(String type, String name)
    {
        List entries = (List) control.get(type);
        for (int i = 0; entries != null && i < entries.size(); i++)
        {
            EnvArchive.Entry e = (EnvArchive.Entry) entries.get(i);
            if (e.name.equals(name))
            {
                return e;
            }
        }
        return null;
    }

    /** The action of the object when it is chosen, else null. */
    private String chosenAction(String type, String name)
    {
        if (!types.containsKey(type))
        {
            return null;
        }
        HashMap choice = (HashMap) choices.get(type);
        // The user's own choice wins, and a null one means left out even when the kind is chosen.
        if (choice != null && choice.containsKey(name))
        {
            return (String) choice.get(name);
        }
        if (!export)
        {
            return actionOf(type, name);
        }
        // A document-store entry is never chosen by default, only by itself or through a folder
        // above it.
        if (ExportTypeEnum.DOCSTORE_ENUM.db.equals(type))
        {
            // a document is chosen with the nearest folder above it that was chosen
            for (int slash = name.lastIndexOf('/', name.length() - 2); slash >= 0 && choice != null; slash = name.lastIndexOf('/', slash - 1))
            {
                String dir = name.substring(0, slash + 1);
                if (choice.containsKey(dir))
                {
                    return (String) choice.get(dir);
                }
            }
            return null;
        }
        // Any other kind's objects are chosen with the kind's action unless left out.
        return defaultAction(type);
    }

    /**
     * The objects of the kind listed (the folder listed, for the document store: "../" first below
     * the top), each with its action and whether it is chosen.
     */
    public ArrayList getObjectNamesByType(SelImpExpBean bean) throws Exception
    {
        String type = bean.getObjectType();
        ArrayList list = new ArrayList();
        if (type == null || !getObjectTypes().contains(type))
        {
            return list;
        }
        List names;
        if (export && ExportTypeEnum.DOCSTORE_ENUM.db.equals(type))
        {
            String dir = docStoreDir(bean.getDirName());
            bean.setDirName(dir);
            names = DocStoreType.getNamesInDir(ctx, dir);
            if (!"/".equals(dir))
            {
                // The "../" entry carries no action and is never chosen.
                list.add(new ObjNameModeAndStatus("../", null, false));
            }
        }
        else if (export)
        {
            names = EnvObjectType.get(type).getNames(ctx);
        }
        else
        {
            names = new ArrayList();
            List entries = (List) control.get(type);
            for (int i = 0; i < entries.size(); i++)
            {
                names.add(((EnvArchive.Entry) entries.get(i)).name);
            }
        }
        for (int i = 0; i < names.size(); i++)
        {
            String name = (String) names.get(i);
            String action = chosenAction(type, name);
            // The action shown is the chosen one, else the kind's default (export) or the control
            // file's (import).
            String shown = (action != null) ? action : export ? defaultAction(type) : actionOf(type, name);
            list.add(new ObjNameModeAndStatus(displayName(type, name), shown, action != null));
        }
        return list;
    }

    /** The folder of the document store to list: the posted one, "../" going up from the last. */
    private static String docStoreDir(String dirName)
    {
        // No folder means the top; "/a/b/../" becomes "/a/", "/a/../" becomes "/", and "x" becomes
        // "/x/".
        String dir = StringUtils.checkString(dirName, "/");
        if (dir.endsWith("../"))
        {
            String up = dir.substring(0, dir.length() - 3);
            int slash = up.lastIndexOf('/', up.length() - 2);
            // Going up from a folder just below the top, no '/' is found before the last one, so
            // the top is used.
            dir = (slash < 0) ? "/" : up.substring(0, slash + 1);
        }
        if (!dir.startsWith("/"))
        {
            dir = "/" + dir;
        }
        return dir.endsWith("/") ? dir : dir + "/";
    }

    /** A hierarchy map is shown by a map of its source's name to its destination's. */
    private static Object displayName(String type, String name)
    {
        if (!ExportTypeEnum.HIERARCHYMAPS_ENUM.db.equals(type))
        {
            return name;
        }
        String[] trees = HierarchyMapType.split(name);
        HashMap map = new HashMap();
        // The name split gives the source hierarchy first and the destination second.
        map.put(trees[0], trees[1]);
        return map;
    }

    /** The objects chosen: kind to (name to action), in the order an import makes them. */
    public LinkedHashMap getSelection() throws Exception
    {
        LinkedHashMap selection = new LinkedHashMap();
        // Kinds follow EnvObjectType.getTypes, not the order chosen, and a kind with nothing
        // chosen is left out.
        List order = EnvObjectType.getTypes();
        for (int t = 0; t < order.size(); t++)
        {
            String type = (String) order.get(t);
            LinkedHashMap objects = new LinkedHashMap();
            // Once a script has added objects of a kind, only those count for it, whatever the
            // screens chose.
            if (export && added.containsKey(type))
            {
                objects.putAll((Map) added.get(type));
            }
            else if (types != null && types.containsKey(type))
            {
                // An export reads the company's objects anew on each call.
                List names = export ? EnvObjectType.get(type).getNames(ctx) : namesOf(type);
                for (int i = 0; i < names.size(); i++)
                {
                    String action = chosenAction(type, (String) names.get(i));
                    if (action != null)
                    {
                        objects.put(names.get(i), action);
                    }
                }
            }
            if (!objects.isEmpty())
            {
                selection.put(type, objects);
            }
        }
        return selection;
    }

    private List namesOf(String type)
    {
        ArrayList names = new ArrayList();
        List entries = (List) control.get(type);
        for (int i = 0; entries != null && i < entries.size(); i++)
        {
            names.add(((EnvArchive.Entry) entries.get(i)).name);
        }
        return names;
    }

    /**
     * The objects chosen that need objects not chosen (which, for an import, the company lacks
     * too): kind to (object to its needs, ObjTypeAndNames); a hierarchy map is named by a map of
     * its source's name to its destination's. An import with nothing missing writes the zip file
     * of the objects chosen (zipFile).
     */
    public HashMap resolveDependency() throws Exception
    {
        LinkedHashMap selection = getSelection();
        HashMap missing = new HashMap();
        for (Iterator t = selection.entrySet().iterator(); t.hasNext();)
        {
            Map.Entry kind = (Map.Entry) t.next();
            String type = (String) kind.getKey();
            for (Iterator o = ((Map) kind.getValue()).keySet().iterator(); o.hasNext();)
            {
                String name = (String) o.next();
                // An object to be deleted needs nothing.
                if (ValidActionModeForType.DELETE.equals(((Map) kind.getValue()).get(name)))
                {
                    continue;
                }
                // Only chosen objects are looked at, so an import's entry is always found.
                List needs = export ? EnvObjectType.get(type).getDependencies(ctx, name) : entry(type, name).requires;
                ArrayList lacking = new ArrayList();
                for (int i = 0; i < needs.size(); i++)
                {
                    ObjTypeAndNames need = (ObjTypeAndNames) needs.get(i);
                    Map chosen = (Map) selection.get(need.getType());
                    ObjTypeAndNames lack = new ObjTypeAndNames(need.getType());
                    for (Iterator n = need.getNames().iterator(); n.hasNext();)
                    {
                        String needed = (String) n.next();
                        // A need is met by an object chosen with an action other than DELETE, or,
                        // for an import only, by one the company already has.
                        boolean there = (chosen != null && chosen.containsKey(needed) && !ValidActionModeForType.DELETE.equals(chosen.get(needed)))
                            || (!export && EnvObjectType.get(need.getType()).exists(ctx, needed));
                        if (!there)
                        {
                            lack.addName(needed);
                        }
                    }
                    if (!lack.getNames().isEmpty())
                    {
                        lacking.add(lack);
                    }
                }
                if (!lacking.isEmpty())
                {
                    HashMap byObject = (HashMap) missing.get(type);
                    if (byObject == null)
                    {
                        byObject = new HashMap();
                        missing.put(type, byObject);
                    }
                    // A hierarchy map's key is the map from displayName, not its stored name.
                    byObject.put(displayName(type, name), lacking);
                }
            }
        }
        // The zip file is written only when the import is complete; an export's is made by its
        // script.
        if (!export && missing.isEmpty())
        {
            zipFile();
        }
        return missing;
    }

    // export

    /** A script's choice: the object of the kind goes into the export with the action. */
    public void addObject(String type, String name, String action) throws AustinException
    {
        // An unknown kind or an action the kind does not allow adds nothing.
        if (EnvObjectType.get(type) == null || !ValidActionModeForType.isValid(type, action))
        {
            throw new AustinException(MessageBundle.format(MessageBundle.getText("ENVEXPIMP_ERROR_UNKNOWN_OBJECT"),
                new Object[] { type, name, action }));
        }
        LinkedHashMap objects = (LinkedHashMap) added.get(type);
        if (objects == null)
        {
            objects = new LinkedHashMap();
            added.put(type, objects);
        }
        if (ExportTypeEnum.DOCSTORE_ENUM.db.equals(type) && name.endsWith("/"))
        {
            String[] docs = ctx.getDocStoreMgr().getSubTree(name);
            for (int i = 0; i < docs.length; i++)
            {
                objects.put(docs[i], action);
            }
        }
        else
        {
            objects.put(name, action);
        }
        // From now on only the kinds a script added count as chosen.
        types = new LinkedHashMap(added);
    }

    /**
     * The script that exports the objects chosen; it is kept in the document store among the
     * report scripts (so that a report runs it as a job) and runs in the script sandbox as well.
     */
    public String generateScript() throws Exception
    {
        String time = ctx.getDateContext().formatAustinFilename(new Date());
        StringBuffer sb = new StringBuffer();
        sb.append("// Environment export of ").append(ctx.getSecurityContext().getCompanyCode()).append(", ").append(time).append("\n");
        // The generated script builds a fresh explorer in export mode, so the screen's choices
        // reach it only through the addObject lines.
        sb.append("var envExport = new Packages.").append(ImpExpExplorer.class.getName()).append("(ctx, \"EXPORT\");\n");
        LinkedHashMap selection = getSelection();
        for (Iterator t = selection.entrySet().iterator(); t.hasNext();)
        {
            Map.Entry kind = (Map.Entry) t.next();
            for (Iterator o = ((Map) kind.getValue()).entrySet().iterator(); o.hasNext();)
            {
                Map.Entry object = (Map.Entry) o.next();
                // Kind and name are escaped to fit inside a JavaScript string literal.
                sb.append("envExport.addObject(\"").append(StringUtils.escapeForJS((String) kind.getKey())).append("\", \"")
                    .append(StringUtils.escapeForJS((String) object.getKey())).append("\", \"").append(object.getValue()).append("\");\n");
            }
        }
        sb.append("var zipPath = envExport.exportToDocStore();\n");
        // The typeof test lets the script run where no out is defined, without a reference error.
        sb.append("if (typeof out != \"undefined\") out.println(zipPath);\n");
        // The last expression is the script's result, the zip file's path in the document store.
        sb.append("zipPath;\n");
        String script = sb.toString();
        // The script's file name carries the same time stamp as its header line.
        ctx.getDocStoreMgr().create("/" + ScriptTypeEnum.REPORT_ENUM.dir + "env_export_" + time, true).setContent(script);
        return script;
    }

    /** The folder this machine keeps the company's environment zip files in. */
    private File workDir()
    {
        return new File(FileUtils.getDirOffSupplierBase(ctx, ctx.getCompanyId(), "envexpimp"));
    }

    /**
     * Writes the zip file of the objects chosen: an export's of the company's objects, an
     * import's of the unpacked zip file's objects.
     */
    public void zipFile() throws Exception
    {
        String time = ctx.getDateContext().formatAustinFilename(new Date());
        File zip;
        if (export)
        {
            // The company code is escaped because it becomes part of a file name.
            zip = new File(workDir(), StringUtils.escapeFileName(ctx.getSecurityContext().getCompanyCode()) + "_env_" + time + ".zip");
            EnvArchive.export(ctx, getSelection(), zip);
        }
        else
        {
            // The new zip file sits beside the unpacked folder: "/w/env" gives "/w/env_" plus the
            // time stamp plus ".zip".
            zip = new File(importDir.getPath() + "_" + time + ".zip");
            HashMap kept = new HashMap();
            LinkedHashMap selection = getSelection();
            for (Iterator t = selection.entrySet().iterator(); t.hasNext();)
            {
                Map.Entry kind = (Map.Entry) t.next();
                // Only the names of each kind go to rezip; the actions stay in the control
                // entries.
                kept.put(kind.getKey(), new ArrayList(((Map) kind.getValue()).keySet()));
            }
            EnvArchive.rezip(importDir, control, kept, zip);
        }
        zipFilePath = new String[] { zip.getName(), zip.getPath() };
    }

    /** {name, path on this machine} of the zip file last written; null before. */
    public String[] getZipFilePath()
    {
        return zipFilePath;
    }

    /** A script's export: writes the zip file and keeps it in the document store; its path there. */
    public String exportToDocStore() throws Exception
    {
        zipFile();
        String path = "/archives/export/" + ctx.getDateContext().formatAustinFilename(new Date()) + "/" + zipFilePath[0];
        // The document-store path gets a folder of its own named after the upload time.
        ctx.getDocStoreMgr().upload(zipFilePath[1], path, null);
        // After the upload the local file is deleted, while zipFilePath still names it.
        new File(zipFilePath[1]).delete();
        return path;
    }

    // import

    /** Unpacks the zip file into the folder of its name (without .zip); the files unpacked. */
    public String[] unZip(String path) throws Exception
    {
        int dot = path.lastIndexOf('.');
        // "/w/env.zip" unpacks into "/w/env"; a path without a dot gets "_files" added instead.
        importDir = new File(dot < 0 ? path + "_files" : path.substring(0, dot));
        // An earlier unpack into the same folder is removed first so its files do not mix with the
        // new ones.
        EnvArchive.deleteDir(importDir);
        importDir.mkdirs();
        return EnvArchive.unzip(new File(path), importDir);
    }

    /**
     * Reads the control file of the unpacked zip file in the folder: kind to its objects
     * (EnvArchive.Entry); every kind and object is chosen.
     */
    public HashMap parseControlFile(String dir, String controlFile) throws Exception
    {
        importDir = new File(dir);
        control = EnvArchive.readControl(new File(controlFile));
        types = new LinkedHashMap();
        for (Iterator i = control.keySet().iterator(); i.hasNext();)
        {
            types.put(i.next(), ValidActionModeForType.CREATE_OR_UPDATE);
        }
        // Choices made for an earlier control file must not carry over to this one.
        choices.clear();
        // A shallow copy: the caller may change the map but shares the entry lists.
        return new HashMap(control);
    }
}
