/*
 * Loads specs from files and checks what was stored, either through the read-only tree view found
 * via the specs console or by reading the specs back through the catalog manager. Spec XML is
 * posted as a form field to enter_spec_to_db.jsp, while XML and XSD files are uploaded to
 * import_spec.jsp as multipart posts. The round-trip test builds a spec server-side and exports it
 * as XML and as XSD with impexp_spec.jsp. It re-imports both copies under the names suffixed X and
 * S, then compares node paths, full attributes for the XML copy and basic types plus a few
 * attributes for the XSD copy. A schema whose target namespace differs from the one posted must be
 * refused.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet.PageClient;

/**
 * Specs loaded from files: spec XML posted to enter_spec_to_db.jsp, and spec XML or XML schemas
 * uploaded to import_spec.jsp, as the specs console's exports (impexp_spec.jsp) write them.
 */
public class SpecImportPagesTest
{
    /** The spec of the name, opened read-only on spec_tree.jsp. */
    private static String view(PageClient c, String type, String name) throws Exception
    {
        // alpha=All lists specs of every first letter for the given type.
        String console = c.get("/ccd_content/specs_console.jsp?spec_type=" + type + "&alpha=All");
        Matcher m = Pattern.compile("name=\"spec_ids\" value=\"(\\d+)\">").matcher(console);
        // Fails the test when the name is not listed at all.
        int at = console.indexOf(name + "</td>");
        assertTrue(console, at > 0);
        // The search starts at the name, so it takes the first spec_ids checkbox after the name
        // cell. This relies on each row's checkbox following its name.
        m.region(at, console.length());
        assertTrue(m.find());
        return c.post("/ccd_content/spec_tree.jsp", "doit", "view", "specid", m.group(1));
    }

    @Test
    public void postedSpecXmlBecomesASpec() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Posted" + System.nanoTime();
        // code is marked as the primary key, and color is a string enumeration with the values red
        // and blue.
        String stored = c.post("/ccd_content/enter_spec_to_db.jsp", "xml", "<spec name=\"" + name + "\" type=\"LKP_SPEC\"><node name=\"code\" primaryKey=\"true\">"
            + "<attribute name=\"TYPE\" value=\"STRING\"/></node><node name=\"color\"><attribute name=\"TYPE\" value=\"STRING_ENUMERATION\"/>"
            + "<attribute name=\"STRING_ENUMERATION\" value=\"red\"/><attribute name=\"STRING_ENUMERATION\" value=\"blue\"/></node></spec>");
        // The greedy (?s).* keeps the href of the page's last link. Following it must return the
        // stored XML with the spec's name.
        assertTrue(c.get(stored.replaceAll("(?s).*<a href=\"([^\"]*)\".*", "$1")).contains("<spec name=\"" + name + "\""));
        String page = view(c, "LKP_SPEC", name);
        assertTrue(page.contains("Primary key: " + name + "/code"));
        assertTrue(page.contains("String enumeration: red,blue"));
    }

    @Test
    public void anUploadedSchemaGivesNodesTheirTypesAndOccurrences() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Shop" + System.nanoTime();
        // sku is a string, price is an optional decimal, and dims repeats without bound and holds
        // an int w.
        String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:shop\"><xs:element name=\"Product\">"
            + "<xs:complexType><xs:sequence><xs:element name=\"sku\" type=\"xs:string\"/>"
            + "<xs:element name=\"price\" type=\"xs:decimal\" minOccurs=\"0\"/>"
            + "<xs:element name=\"dims\" maxOccurs=\"unbounded\"><xs:complexType><xs:sequence><xs:element name=\"w\" type=\"xs:int\"/>"
            + "</xs:sequence></xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>";
        // toplevelnamespace matches the schema's targetNamespace, and sku becomes the primary key.
        String page = c.postFile("/ccd_content/import_spec.jsp", "file", "shop.xsd", xsd, "doit", "import", "filetype", "XSD", "specname", name,
            "spectype", "PRIMARY_SPEC", "primary_key_path", "sku", "toplevelnamespace", "urn:shop");
        assertTrue(page, page.contains("Spec was uploaded from file"));
        page = view(c, "PRIMARY_SPEC", name);
        assertTrue(page.contains("Primary key: " + name + "/sku"));
        // xs:decimal is shown as Number.
        assertTrue(page.contains("&#8226; price</td><td valign=top>Number</td>"));
        // maxOccurs="unbounded" is stored as a maximum occurrence of 999999.
        assertTrue(page.contains("Max occurrence: 999999"));
        // xs:int is shown as Integer.
        assertTrue(page.contains("&#8226; w</td><td valign=top>Integer</td>"));
    }

    @Test
    public void aNumberRestrictedToValuesIsANumberEnumeration() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Sizes" + System.nanoTime();
        String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:sizes\"><xs:element name=\"Box\">"
            + "<xs:complexType><xs:sequence><xs:element name=\"code\" type=\"xs:string\"/><xs:element name=\"size\"><xs:simpleType>"
            + "<xs:restriction base=\"xs:integer\"><xs:enumeration value=\"1\"/><xs:enumeration value=\"2\"/><xs:enumeration value=\"3\"/>"
            + "</xs:restriction></xs:simpleType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>";
        String page = c.postFile("/ccd_content/import_spec.jsp", "file", "sizes.xsd", xsd, "doit", "import", "filetype", "XSD", "specname", name,
            "spectype", "PRIMARY_SPEC", "primary_key_path", "code", "toplevelnamespace", "urn:sizes");
        assertTrue(page, page.contains("Spec was uploaded from file"));
        page = view(c, "PRIMARY_SPEC", name);
        // An xs:integer restricted to listed values becomes a Number enumeration with the values
        // 1,2,3.
        assertTrue(page, page.contains("&#8226; size</td><td valign=top>Number enumeration</td><td valign=top>Number enumeration: 1,2,3 "));
    }

    /** The spec's nodes by their path below its name. */
    private static TreeMap nodes(ISpec spec)
    {
        // A TreeMap sorts by path, so the key sets of two specs compare equal whenever they hold
        // the same paths.
        TreeMap nodes = new TreeMap();
        for (Iterator i = spec.getPathMap().values().iterator(); i.hasNext();)
        {
            INode node = (INode) i.next();
            // Keys are relative paths, such as "sku" for the primary key node, so specs stored
            // under different names still share keys.
            nodes.put(node.getRelativePath(), node);
        }
        return nodes;
    }

    @Test
    public void aSpecExportedAsXmlOrXsdIsImportedBackUnderAnotherName() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        // The spec is built in the session of the user whose client later exports it.
        AustinContext ctx = EnqueueTest.sessionOf(c);
        String name = "Exported" + System.nanoTime();
        try
        {
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName(name);
            spec.setType(SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
            IMutableNode sku = spec.getMutableRootNode().addChild("sku");
            sku.setAttributeValue("TYPE", "STRING");
            sku.setAttributeValue("MAX_LENGTH", "20");
            // The primary key is set from the id the sku node gets when it is added.
            spec.setPrimaryKeyNodeId(sku.getId());
            IMutableNode color = spec.getMutableRootNode().addChild("color");
            color.setAttributeValue("TYPE", "STRING_ENUMERATION");
            color.setAttributeValue("STRING_ENUMERATION", "red,blue");
            IMutableNode dims = spec.getMutableRootNode().addChild("dims");
            // dims has no TYPE of its own, only a maximum occurrence, and w sits below it.
            dims.setAttributeValue("MAX_OCCURRENCE", "999999");
            IMutableNode w = dims.addChild("w");
            w.setAttributeValue("TYPE", "INTEGER");
            // A validation rule script travels as an attribute, which the XML comparison below
            // checks.
            w.setAttributeValue("VALIDATION_RULE", "var ok = true;\nok;");
            spec.toDB(0);
        }
        finally
        {
            // Cleanup runs even if building or storing the spec throws.
            ctx.getDBContext().cleanUp();
        }
        // The first column of the first row returned is the spec's id.
        String id = String.valueOf(((Object[]) PageClient.query("SELECT spc_id FROM tctg_spc_specification WHERE spc_name = ?", name).get(0))[0]);
        String xml = c.post("/ccd_content/impexp_spec.jsp", "doit", "exportXML", "spec_ids", id);
        // The XML upload names no filetype and is stored as name + "X".
        assertTrue(c.postFile("/ccd_content/import_spec.jsp", "file", "spec.xml", xml, "doit", "import", "specname", name + "X")
            .contains("Spec was uploaded from file"));
        String xsd = c.post("/ccd_content/impexp_spec.jsp", "doit", "exportXSD", "spec_ids", id);
        // The XSD upload is given sku as the primary key path and is stored as name + "S".
        assertTrue(c.postFile("/ccd_content/import_spec.jsp", "file", "spec.xsd", xsd, "doit", "import", "filetype", "XSD", "specname",
            name + "S", "primary_key_path", "sku").contains("Spec was uploaded from file"));

        TreeMap original = nodes(ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId()));
        ISpec fromXml = ctx.getCatalogMgr().getMutableSpecByName(name + "X", ctx.getCompanyId());
        // The XML copy keeps sku as its primary key.
        assertEquals("sku", fromXml.getINode(fromXml.getPrimaryKeyNodeId()).getRelativePath());
        TreeMap xmlNodes = nodes(fromXml);
        TreeMap xsdNodes = nodes(ctx.getCatalogMgr().getMutableSpecByName(name + "S", ctx.getCompanyId()));
        // Both imports must give exactly the original's node paths.
        assertEquals(original.keySet(), xmlNodes.keySet());
        assertEquals(original.keySet(), xsdNodes.keySet());
        for (Iterator i = original.keySet().iterator(); i.hasNext();)
        {
            String path = (String) i.next();
            INode node = (INode) original.get(path);
            // The XML copy must match every attribute, while the XSD copy is held only to the
            // basic type; the checks after the loop cover the attributes the XSD does carry.
            assertEquals(path, node.getAttributes(), ((INode) xmlNodes.get(path)).getAttributes());
            assertEquals(path, node.getBasicType(), ((INode) xsdNodes.get(path)).getBasicType());
        }
        INode color = (INode) xsdNodes.get("color");
        assertEquals("red,blue", color.getAttributeValue("STRING_ENUMERATION"));
        assertEquals("20", ((INode) xsdNodes.get("sku")).getAttributeValue("MAX_LENGTH"));
        assertEquals("999999", ((INode) xsdNodes.get("dims")).getAttributeValue("MAX_OCCURRENCE"));
        // The session opened for reading the specs back is cleaned up at the end.
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void aSchemaOfAnotherNamespaceIsRefused() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // The schema targets urn:other while the post asks for urn:shop, so the upload must fail.
        String page = c.postFile("/ccd_content/import_spec.jsp", "file", "other.xsd", "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"urn:other\"><xs:element name=\"A\" type=\"xs:string\"/></xs:schema>", "doit", "import", "filetype", "XSD",
            "toplevelnamespace", "urn:shop");
        assertTrue(page.contains("Error uploading the spec"));
    }
}
