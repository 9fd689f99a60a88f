/*
 * Carries document-store documents between the store and XML elements, named by path. write keeps
 * each known attribute with a value as an Attribute child and the bytes as Base64 in a Content
 * child, marked as text when they decode as UTF-8 with no NUL character. read creates the document
 * at the path and sets its content from that Content child. It sets the content as a String when
 * marked as text and as bytes otherwise, then applies the known attributes. getNames lists the
 * subtree under "/", and getNamesInDir lists one folder's subfolders followed by its files.
 */
package com.ibm.ccd.envexpimp.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * Documents of the document store, by path: a document's bytes and attributes. A folder (a path
 * ending with '/') stands for every document under it.
 */
public class DocStoreType extends EnvObjectType
{
    public String getType()
    {
        return ExportTypeEnum.DOCSTORE_ENUM.db;
    }

    /** Every document's path. */
    public List getNames(AustinContext ctx) throws Exception
    {
        return new ArrayList(Arrays.asList(ctx.getDocStoreMgr().getSubTree("/")));
    }

    /** The folders and then the documents right in the folder. */
    public static List getNamesInDir(AustinContext ctx, String dir) throws Exception
    {
        ArrayList names = new ArrayList(Arrays.asList(ctx.getDocStoreMgr().getDirsInDir(dir)));
        // Only the first column of each row, the file name, is used.
        String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(dir);
        for (int i = 0; i < files.length; i++)
        {
            names.add(files[i][0]);
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getDocStoreMgr().get(name, false) != null;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        IDoc doc = ctx.getDocStoreMgr().get(name);
        for (Iterator i = doc.getAttributes().entrySet().iterator(); i.hasNext();)
        {
            Map.Entry a = (Map.Entry) i.next();
            // Keys that DocAttrsEnum does not know by db name, and null values, are left out of
            // the element.
            if (a.getValue() != null && DocAttrsEnum.getEnumFromDbName((String) a.getKey()) != null)
            {
                add(e, "Attribute", (String) a.getKey(), (String) a.getValue());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.writeContentToOutputStream(bytes);
        Element content = add(e, "Content");
        // Content is always Base64-encoded, text or not, so read can decode every document the
        // same way.
        content.setTextContent(Base64.getEncoder().encodeToString(bytes.toByteArray()));
        try
        {
            // A fresh decoder reports malformed input by throwing, which leaves binary content
            // without the text mark; empty content decodes to "" and is marked as text.
            String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
            if (text.indexOf('\0') < 0)
            {
                content.setAttribute("text", "true");
            }
        }
        catch (CharacterCodingException notText)
        {
            // kept as bytes
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        // The same create call serves new and existing documents.
        IDoc doc = ctx.getDocStoreMgr().create(name, true);
        // Expects at least one Content child and uses only the first.
        Element content = (Element) children(e, "Content").get(0);
        // Trimming drops whitespace around the Base64 text, such as indentation in pretty-printed
        // XML.
        byte[] bytes = Base64.getDecoder().decode(content.getTextContent().trim());
        if ("true".equals(content.getAttribute("text")))
        {
            // Text-marked content is handed over as a String decoded from UTF-8, and other content
            // as the raw bytes.
            doc.setContent(new String(bytes, StandardCharsets.UTF_8));
        }
        else
        {
            doc.setContent(bytes);
        }
        List attrs = children(e, "Attribute");
        for (int i = 0; i < attrs.size(); i++)
        {
            Element a = (Element) attrs.get(i);
            // Attribute names that DocAttrsEnum does not know are skipped.
            DocAttrsEnum attr = DocAttrsEnum.getEnumFromDbName(a.getAttribute("name"));
            if (attr != null)
            {
                doc.setAttribute(attr, a.getTextContent());
            }
        }
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        ctx.getDocStoreMgr().delete(name);
    }
}
