/*
 * Packs a company's chosen objects into a zip that holds one XML file per object and a control
 * file, unpacks such a zip into a folder, repacks part of it, and brings it into a company. export
 * writes each object's file and its Object element (with action, file and Requires children) in
 * the selection's order, and writes the control file last. unzip and readControl turn the zip back
 * into a folder and a map of kind to Entry lists. rezip copies only the kept objects with a
 * cut-down control file. importArchive walks the kinds in EnvObjectType.getTypes() order, one
 * transaction per object, and counts the objects done, skipped and failed.
 */
package com.ibm.ccd.envexpimp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.content.impexp.SpecXMLWriter;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The zip file of an environment export: its control file (CONTROL_FILE) lists each object by
 * kind with what the import does with it (action), the file in the zip that holds it and the
 * objects it needs; each object is an XML file of its own (&lt;kind&gt;/&lt;n&gt;.xml). The
 * import reads the control file of the unpacked zip and makes, updates or deletes each object,
 * kind by kind in ExportTypeEnum's order.
 */
public class EnvArchive
{
    /**
     * Name of the control file at the top of the zip: export and rezip write it as the last entry,
     * and readControl, rezip and importArchive read it from the unpacked folder.
     */
    public static final String CONTROL_FILE = "ImportEnvControl.xml";

    /** One object of the control file. */
    public static class Entry
    {
        /**
         * Kind name as given by the Type element's name attribute; it is also the key of the map
         * that readControl returns.
         */
        public final String type;
        public final String name;
        /**
         * importArchive compares it with ValidActionModeForType's DELETE, CREATE and UPDATE; any
         * other value makes the object file be read in, whether or not the object exists.
         */
        public final String action;
        /**
         * Path of the object's XML inside the zip, such as <kind>/3.xml; importArchive resolves it
         * against the unpacked folder.
         */
        public final String file;
        /** What the object needs (ObjTypeAndNames). */
        public final List requires = new ArrayList();

        /**
         * Package-private; readControl fills requires after making the entry.
         */
        Entry(String type, String name, String action, String file)
        {
            this.type = type;
            this.name = name;
            this.action = action;
            this.file = file;
        }
    }

    /**
     * Parses the file into a DOM and returns its root element; the parser is set to reject any
     * file that declares a DOCTYPE, so such a control or object file throws.
     */
    private static Element readXml(File file) throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(file).getDocumentElement();
    }

    /**
     * Writes the company's objects of the selection (kind to object name to action, in the
     * order an import makes them) into the zip file.
     */
    public static void export(AustinContext ctx, LinkedHashMap selection, File zip) throws Exception
    {
        // The control document is built in memory over the whole run and only written once every
        // object file is in the zip; its root records the exporting company's code.
        Document control = SpecXMLWriter.newDocument();
        Element root = control.createElement("ImportEnvControl");
        root.setAttribute("company", ctx.getSecurityContext().getCompanyCode());
        control.appendChild(root);
        // Makes the zip's folder, if it is missing, before the output stream opens the file.
        zip.getParentFile().mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try
        {
            for (Iterator t = selection.entrySet().iterator(); t.hasNext();)
            {
                Map.Entry kind = (Map.Entry) t.next();
                EnvObjectType type = EnvObjectType.get((String) kind.getKey());
                Element te = EnvObjectType.add(root, "Type", type.getType(), null);
                // n numbers the objects of each kind from 1, so the second object of a kind goes
                // to <kind>/2.xml; object names never reach the path.
                int n = 0;
                for (Iterator o = ((Map) kind.getValue()).entrySet().iterator(); o.hasNext();)
                {
                    Map.Entry object = (Map.Entry) o.next();
                    String name = (String) object.getKey();
                    String file = type.getType() + "/" + (++n) + ".xml";
                    Element oe = EnvObjectType.add(te, "Object", name, null);
                    oe.setAttribute("action", (String) object.getValue());
                    oe.setAttribute("file", file);
                    // Each dependency group becomes one Requires element per name, each carrying
                    // the group's kind as type, so readControl later rebuilds one ObjTypeAndNames
                    // per name rather than one per group.
                    List deps = type.getDependencies(ctx, name);
                    for (int i = 0; i < deps.size(); i++)
                    {
                        ObjTypeAndNames d = (ObjTypeAndNames) deps.get(i);
                        for (Iterator dn = d.getNames().iterator(); dn.hasNext();)
                        {
                            EnvObjectType.add(oe, "Requires", (String) dn.next(), null).setAttribute("type", d.getType());
                        }
                    }
                    // Each object gets a document of its own whose root Object element carries
                    // type and name; the kind's write adds the rest.
                    Document doc = SpecXMLWriter.newDocument();
                    Element e = doc.createElement("Object");
                    e.setAttribute("type", type.getType());
                    e.setAttribute("name", name);
                    doc.appendChild(e);
                    type.write(ctx, name, e);
                    out.putNextEntry(new ZipEntry(file));
                    out.write(SpecXMLWriter.write(doc).getBytes("UTF-8"));
                    out.closeEntry();
                }
            }
            // The control file can only be written after the loop, because its Object elements are
            // complete only once every object has been visited.
            out.putNextEntry(new ZipEntry(CONTROL_FILE));
            out.write(SpecXMLWriter.write(control).getBytes("UTF-8"));
            out.closeEntry();
        }
        finally
        {
            // Closing in finally also closes the file stream under the zip stream when an object's
            // write throws; what was written until then stays in the file.
            out.close();
        }
    }

    /** Unpacks the zip file into the folder; the paths of the files unpacked. */
    public static String[] unzip(File zip, File dir) throws IOException
    {
        ArrayList files = new ArrayList();
        // The canonical folder path plus a separator, so a sibling folder such as /tmp/ab does not
        // pass the prefix check for /tmp/a.
        String top = dir.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try
        {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry())
            {
                File f = new File(dir, entry.getName());
                // An entry whose name resolves outside the folder, such as ../x, stops the whole
                // unzip with an IOException; files unpacked before it stay on disk.
                if (!f.getCanonicalPath().startsWith(top))
                {
                    throw new IOException("entry outside the archive: " + entry.getName());
                }
                // Directory entries only make the folder and are not listed in the result.
                if (entry.isDirectory())
                {
                    f.mkdirs();
                    continue;
                }
                // Parent folders are made here because an entry such as <kind>/1.xml can come
                // without a directory entry of its own.
                f.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(f);
                try
                {
                    // ZipInputStream reports the end at the current entry's end, so only that
                    // entry's bytes land in the file.
                    copy(in, out);
                }
                finally
                {
                    out.close();
                }
                files.add(f.getPath());
            }
        }
        finally
        {
            in.close();
        }
        return (String[]) files.toArray(new String[files.size()]);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        // Copies in chunks of 8 KB until read gives no more bytes, which is -1 at the end of a zip
        // entry or stream.
        byte[] buf = new byte[8192];
        for (int n = in.read(buf); n > 0; n = in.read(buf))
        {
            out.write(buf, 0, n);
        }
    }

    /** The objects of the control file: kind to its entries (Entry), in the control file's order. */
    public static LinkedHashMap readControl(File controlFile) throws Exception
    {
        // LinkedHashMap keeps the Type elements' order. A kind listed twice keeps its first
        // position but only its later entries, because put replaces the list.
        LinkedHashMap map = new LinkedHashMap();
        Element root = readXml(controlFile);
        List types = EnvObjectType.children(root, "Type");
        for (int i = 0; i < types.size(); i++)
        {
            Element te = (Element) types.get(i);
            ArrayList entries = new ArrayList();
            map.put(te.getAttribute("name"), entries);
            List objects = EnvObjectType.children(te, "Object");
            for (int k = 0; k < objects.size(); k++)
            {
                Element oe = (Element) objects.get(k);
                Entry entry = new Entry(te.getAttribute("name"), oe.getAttribute("name"), oe.getAttribute("action"), oe.getAttribute("file"));
                List reqs = EnvObjectType.children(oe, "Requires");
                for (int r = 0; r < reqs.size(); r++)
                {
                    Element re = (Element) reqs.get(r);
                    // Each Requires element becomes its own ObjTypeAndNames with a single name.
                    ObjTypeAndNames d = new ObjTypeAndNames(re.getAttribute("type"));
                    d.addName(re.getAttribute("name"));
                    entry.requires.add(d);
                }
                entries.add(entry);
            }
        }
        return map;
    }

    /**
     * Writes a zip of the unpacked archive's objects that the selection keeps (kind to the names
     * kept), with a control file of only those.
     */
    public static void rezip(File dir, LinkedHashMap control, Map selection, File zip) throws Exception
    {
        Element old = readXml(new File(dir, CONTROL_FILE));
        Document doc = SpecXMLWriter.newDocument();
        // Shallow import copies the old root with its attributes, such as company, but without
        // children, so only the kept Types and Objects are added back.
        Element root = (Element) doc.importNode(old, false);
        doc.appendChild(root);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try
        {
            List types = EnvObjectType.children(old, "Type");
            for (int i = 0; i < types.size(); i++)
            {
                Element te = (Element) types.get(i);
                // A kind missing from the selection is dropped along with its Type element; a kind
                // mapped to an empty list keeps an empty Type element.
                List kept = (List) selection.get(te.getAttribute("name"));
                if (kept == null)
                {
                    continue;
                }
                Element copy = (Element) root.appendChild(doc.importNode(te, false));
                List objects = EnvObjectType.children(te, "Object");
                for (int k = 0; k < objects.size(); k++)
                {
                    Element oe = (Element) objects.get(k);
                    // Objects are matched by name only, and a kept object keeps its file path, so
                    // the numbering can have gaps such as 1.xml and 3.xml.
                    if (kept.contains(oe.getAttribute("name")))
                    {
                        // Deep import carries the object's action, file and Requires children over
                        // unchanged.
                        copy.appendChild(doc.importNode(oe, true));
                        out.putNextEntry(new ZipEntry(oe.getAttribute("file")));
                        InputStream in = new FileInputStream(new File(dir, oe.getAttribute("file")));
                        try
                        {
                            copy(in, out);
                        }
                        finally
                        {
                            in.close();
                        }
                        out.closeEntry();
                    }
                }
            }
            // The control file again goes last, after every kept object's file.
            out.putNextEntry(new ZipEntry(CONTROL_FILE));
            out.write(SpecXMLWriter.write(doc).getBytes("UTF-8"));
            out.closeEntry();
        }
        finally
        {
            out.close();
        }
    }

    /**
     * Brings the objects of the unpacked archive into the company, each in a transaction of its
     * own: CREATE makes one the company does not have, UPDATE changes one it has, CREATE_OR_UPDATE
     * does either, DELETE deletes one it has. The run's debug log tells what was done with each;
     * the summary comes back, and an exception when an object failed.
     */
    public static String importArchive(AustinContext ctx, File dir, RunningInfoPlus run) throws Exception
    {
        LinkedHashMap control = readControl(new File(dir, CONTROL_FILE));
        // Kinds are walked in getTypes() order, not in the control file's order, so only kinds
        // that getTypes lists are imported.
        List order = EnvObjectType.getTypes();
        int done = 0;
        int skipped = 0;
        int failed = 0;
        for (int t = 0; t < order.size(); t++)
        {
            List entries = (List) control.get(order.get(t));
            EnvObjectType type = EnvObjectType.get((String) order.get(t));
            // A kind that has no entries in the control file gives a null list, and the loop then
            // does nothing for it.
            for (int i = 0; entries != null && i < entries.size(); i++)
            {
                // A stop request returns the counts so far without throwing, even when some
                // objects have already failed.
                if (run != null && run.isStopRequested())
                {
                    return summary(done, skipped, failed);
                }
                Entry e = (Entry) entries.get(i);
                String what = e.type + " " + e.name + " (" + e.action + "): ";
                try
                {
                    // Each object runs in a transaction of its own, so a failure rolls back only
                    // that object and the loop goes on with the next.
                    ctx.getDBContext().useTransaction();
                    boolean exists = type.exists(ctx, e.name);
                    String result;
                    // DELETE removes the object if present. CREATE on an existing object, or
                    // UPDATE on a missing one, is skipped. Every other case, CREATE_OR_UPDATE
                    // among them, reads the file and creates or updates according to exists.
                    if (ValidActionModeForType.DELETE.equals(e.action))
                    {
                        result = exists ? "deleted" : "not there";
                        if (exists)
                        {
                            type.delete(ctx, e.name);
                        }
                    }
                    else if ((exists && ValidActionModeForType.CREATE.equals(e.action))
                        || (!exists && ValidActionModeForType.UPDATE.equals(e.action)))
                    {
                        result = exists ? "there already, left as it is" : "not there, not made";
                    }
                    else
                    {
                        // The object's file is read only in this branch, so deleted and skipped
                        // objects need no file in the folder.
                        type.read(ctx, e.name, readXml(new File(dir, e.file)), exists);
                        result = exists ? "updated" : "created";
                    }
                    ctx.getDBContext().commit();
                    // Counts come from the result text: "not there" (skipped create or missing
                    // delete) and "there already" count as skipped, while "deleted", "updated" and
                    // "created" count as done.
                    if (result.startsWith("not there") || result.startsWith("there"))
                    {
                        skipped++;
                    }
                    else
                    {
                        done++;
                    }
                    log(run, what + result);
                }
                catch (Exception ex)
                {
                    // The exception's message goes to the log, and the loop carries on with the
                    // next object.
                    ctx.getDBContext().rollback();
                    failed++;
                    log(run, what + "failed: " + ex.getMessage());
                }
                if (run != null)
                {
                    // Progress is the number of objects handled so far, counted across all kinds.
                    run.setProgress(done + skipped + failed);
                }
            }
        }
        String summary = summary(done, skipped, failed);
        // Failures become an AustinException only after every object has been tried; the objects
        // that succeeded stay committed.
        if (failed > 0)
        {
            throw new AustinException(summary);
        }
        return summary;
    }

    private static String summary(int done, int skipped, int failed)
    {
        // The counts fill the message's parameters in the order done, skipped, failed, each as a
        // string.
        return MessageBundle.format(MessageBundle.getText("ENVEXPIMP_INFO_IMPORT_SUMMARY"),
            new Object[] { String.valueOf(done), String.valueOf(skipped), String.valueOf(failed) });
    }

    private static void log(RunningInfoPlus run, String line)
    {
        if (run != null)
        {
            run.debug(line);
        }
    }

    /** Deletes the folder and what it holds. */
    public static void deleteDir(File dir)
    {
        // listFiles gives null when dir is not a folder or cannot be read, and then only
        // dir.delete() is tried.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                deleteDir(files[i]);
            }
            else
            {
                // The result of delete is not checked; a folder that still holds files is left in
                // place without an error.
                files[i].delete();
            }
        }
        dir.delete();
    }
}
