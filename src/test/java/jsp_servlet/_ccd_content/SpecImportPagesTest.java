package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Specs loaded from files: spec XML posted to enter_spec_to_db.jsp, and spec XML or XML schemas
 * uploaded to import_spec.jsp.
 */
public class SpecImportPagesTest
{
    /** The spec of the name, opened read-only on spec_tree.jsp. */
    private static String view(PageClient c, String type, String name) throws Exception
    {
        String console = c.get("/ccd_content/specs_console.jsp?spec_type=" + type + "&alpha=All");
        Matcher m = Pattern.compile("name=\"spec_ids\" value=\"(\\d+)\">").matcher(console);
        int at = console.indexOf(name + "</td>");
        assertTrue(console, at > 0);
        m.region(at, console.length());
        assertTrue(m.find());
        return c.post("/ccd_content/spec_tree.jsp", "doit", "view", "specid", m.group(1));
    }

    @Test
    public void postedSpecXmlBecomesASpec() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Posted" + System.nanoTime();
        String stored = c.post("/ccd_content/enter_spec_to_db.jsp", "xml", "<spec name=\"" + name + "\" type=\"LKP_SPEC\"><node name=\"code\" primaryKey=\"true\">"
            + "<attribute name=\"TYPE\" value=\"STRING\"/></node><node name=\"color\"><attribute name=\"TYPE\" value=\"STRING_ENUMERATION\"/>"
            + "<attribute name=\"STRING_ENUMERATION\" value=\"red\"/><attribute name=\"STRING_ENUMERATION\" value=\"blue\"/></node></spec>");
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
        String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:shop\"><xs:element name=\"Product\">"
            + "<xs:complexType><xs:sequence><xs:element name=\"sku\" type=\"xs:string\"/>"
            + "<xs:element name=\"price\" type=\"xs:decimal\" minOccurs=\"0\"/>"
            + "<xs:element name=\"dims\" maxOccurs=\"unbounded\"><xs:complexType><xs:sequence><xs:element name=\"w\" type=\"xs:int\"/>"
            + "</xs:sequence></xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>";
        String page = c.postFile("/ccd_content/import_spec.jsp", "file", "shop.xsd", xsd, "doit", "import", "filetype", "XSD", "specname", name,
            "spectype", "PRIMARY_SPEC", "primary_key_path", "sku", "toplevelnamespace", "urn:shop");
        assertTrue(page, page.contains("Spec was uploaded from file"));
        page = view(c, "PRIMARY_SPEC", name);
        assertTrue(page.contains("Primary key: " + name + "/sku"));
        assertTrue(page.contains("&#8226; price</td><td valign=top>Number</td>"));
        assertTrue(page.contains("Max occurrence: 999999"));
        assertTrue(page.contains("&#8226; w</td><td valign=top>Integer</td>"));
    }

    @Test
    public void aSchemaOfAnotherNamespaceIsRefused() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = c.postFile("/ccd_content/import_spec.jsp", "file", "other.xsd", "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"urn:other\"><xs:element name=\"A\" type=\"xs:string\"/></xs:schema>", "doit", "import", "filetype", "XSD",
            "toplevelnamespace", "urn:shop");
        assertTrue(page.contains("Error uploading the spec"));
    }
}
