/*
 * Opens expression_editor.jsp for a spec map attribute through posted form fields and checks the
 * HTML it returns. The first test builds a file spec and a primary spec in a database session,
 * opens the editor, then posts the same fields again with the action switched to validation and an
 * expression added. The other tests check the privilege warning and the right-to-left layout that
 * the language parameter selects.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.element.interfaces.IMutableSpec;

import jsp_servlet.PageClient;

/**
 * The expression editor as the spec map page opens it for a destination attribute: the source
 * spec's attributes to pick from, and an expression validated before it goes back to the map.
 */
public class ExpressionEditorTest
{
    @Test
    public void aValidExpressionGoesBackToTheMapAndAnInvalidOneIsRefusedWithItsText() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        IMutableSpec file;
        IMutableSpec primary;
        try
        {
            // Both specs are created inside the try so that cleanUp releases the database context
            // even if a creation fails.
            file = CategoryMapsTest.spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "title" });
            primary = CategoryMapsTest.spec(ctx, SpecTypeEnum.PRIMARY_SPEC_ENUM.db, new String[] { "sku" });
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The attribute is found by its path, the spec's name followed by /sku.
        int sku = primary.getINode(primary.getName() + "/sku").getId();
        // Name and value pairs in turn; form_element_handle names the map form's field that should
        // receive the expression.
        String[] opened = { "doit", "edit", "editor_type", "SCRIPTLET", "map_type", "FILE_SPEC_CATALOG_SPEC_MAP", "src_spec_id", "" + file.getId(),
            "dst_spec_id", "" + primary.getId(), "attrib_id", "" + sku, "form_element_handle", "document.spec_map_form.ita_" + sku + "_script" };
        PageClient admin = PageClient.newUser(1);
        String page = admin.post("/utils/expression_editor.jsp", opened);
        // The source spec's title attribute is listed, with its quotes HTML-escaped.
        assertTrue(page.indexOf("itemValidatedAttrs[&quot;" + file.getName() + "/title&quot;]") >= 0);
        assertTrue(page.indexOf("onclick='check_expr(); return false'") >= 0);

        // Copies the 14 opening fields into 16 slots. Slot 1 is the value paired with doit, so the
        // action changes from edit to validation, and slots 14 and 15 carry the d_rule name and
        // the expression.
        String[] posted = new String[opened.length + 2];
        System.arraycopy(opened, 0, posted, 0, opened.length);
        posted[1] = "validate_obm_expr";
        posted[opened.length] = "d_rule";
        posted[opened.length + 1] = "\"SKU-\" + 1";
        page = admin.post("/utils/expression_editor.jsp", posted);
        // A valid expression is handed back through returnToParent, and the textarea keeps its
        // text escaped.
        assertTrue(page.indexOf("returnToParent(\"\", document.expr_edit_form.d_rule.value)") >= 0);
        assertTrue(page.indexOf("&quot;SKU-&quot; + 1</textarea>") >= 0);

        // The same array is reused with only the expression swapped for an unbalanced one.
        posted[opened.length + 1] = "((";
        page = admin.post("/utils/expression_editor.jsp", posted);
        // The error is shown and the rejected text stays in the textarea.
        assertTrue(page.indexOf("showFormError(\"Invalid script\")") >= 0 && page.indexOf(">((</textarea>") >= 0);
    }

    @Test
    public void aUserWithoutTheViewPrivilegeGetsTheWarningInsteadOfTheEditor() throws Exception
    {
        // The user gets a freshly made role rather than role 1, so the page's privilege check
        // refuses it.
        PageClient c = PageClient.newUser(PageClient.newRole());
        String page = c.post("/utils/expression_editor.jsp", "doit", "edit", "editor_type", "SCRIPTLET");
        assertTrue(page, page.contains("You do not have privilege to access this page."));
        assertFalse(page.contains("expr_edit_form"));
    }

    @Test
    public void theLanguageParameterGivesTheLanguageThenTheCountry() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String page = admin.post("/utils/expression_editor.jsp", "doit", "edit", "editor_type", "SCRIPTLET", "language", "ar_SA");
        // ar_SA is split into language ar and country SA, and the Arabic language makes the page
        // right-to-left.
        assertTrue(page, page.contains("<html  dir=\"RTL\" >"));
    }
}
