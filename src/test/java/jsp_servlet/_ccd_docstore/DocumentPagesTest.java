/*
 * Reads document store entries through the admin JSP pages, using documents written directly with
 * the document store manager. newDocument makes each document in its own session and gives it a
 * nanoTime-based name, so runs do not collide. The tests then post a path to adm_view_document.jsp
 * or adm_browse_docstore.jsp and check the attributes, the audit trail, the content download,
 * folder listings, deletion and privilege refusals.
 */
package jsp_servlet._ccd_docstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.docstore.interfaces.IDoc;

import jsp_servlet.PageClient;

/**
 * Documents of the document store looked at on adm_view_document.jsp, their content downloaded.
 */
public class DocumentPagesTest
{
    /** A document stored by a user of its own session; its path. */
    static String newDocument(String folder, String text) throws Exception
    {
        // The session's database context is cleaned up in finally after the document is written.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            String path = folder + "/doc" + System.nanoTime() + ".txt";
            IDoc doc = ctx.getDocStoreMgr().create(path, false);
            doc.setContent(text);
            // The charset attribute set here is what the view page lists, and what the content
            // download declares.
            doc.setAttribute(DocAttrsEnum.CHARSET_ENUM, "UTF-8");
            return path;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aDocumentShowsItsAttributesAndAuditTrail() throws Exception
    {
        String path = newDocument("/viewed", "hello");
        String page = PageClient.loggedIn("admin", "admin").post("/ccd_docstore/adm_view_document.jsp", "docstore_selected_path", path);
        // The page is passed as the failure message, so a mismatch shows the rendered HTML.
        assertTrue(page, page.contains(">CHARSET</td><td width=\"70%\">UTF-8</td>"));
        assertTrue(page.contains("[Create]</td>"));
    }

    @Test
    public void getContentAnswersTheDocumentsBytesToWhoMayViewThem() throws Exception
    {
        // A non-ASCII character checks that the bytes come back decoded with the stored charset.
        String path = newDocument("/content", "h\u00e9llo");
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = c.post("/ccd_docstore/adm_view_document.jsp", "docstore_selected_path", path);
        // In DOTALL mode the pattern spans the whole page and keeps only the href of the Get
        // content link. If the link is missing, replaceAll returns the page unchanged and the next
        // check fails.
        String link = page.replaceAll("(?s).*<a target=_blank  href=\"([^\"]*)\">Get content.*", "$1");
        assertEquals("h\u00e9llo", c.get(link));
        // firstValue returns an Optional, and get throws if the header is absent.
        assertEquals("text/plain;charset=utf-8", c.last.headers().firstValue("Content-Type").get());
        assertTrue(c.get("/ccd_docstore/adm_view_document_content.jsp?docstore_selected_path=/content/none.txt").contains("The document /content/none.txt could not be read."));
        // a user who may open the page but not view the files of the document's group
        PageClient other = PageClient.newUser(PageClient.newRole("PAGE_OBJ_ADM_VIEW_DOCUMENT_CONTENT__view"));
        // The link is the same one the admin used, but this role lacks the group's file right, so
        // the answer is a privilege message naming the path.
        assertTrue(other.get(link).contains("Not enough privilege: " + path));
    }

    @Test
    public void aMissingDocumentIsReportedAndThePageRunsToItsEnd() throws Exception
    {
        String page = PageClient.loggedIn("admin", "admin").post("/ccd_docstore/adm_view_document.jsp", "docstore_selected_path", "/viewed/none.txt");
        assertTrue(page.contains("The document /viewed/none.txt could not be read."));
        // The server-time footer shows the page was rendered to its end after reporting the
        // missing document.
        assertTrue(page, page.contains("[Server (ms): "));
    }

    @Test
    public void aFolderListsItsDocumentsAndSubfolders() throws Exception
    {
        String folder = "/browsed" + System.nanoTime();
        String path = newDocument(folder, "a");
        newDocument(folder + "/inner", "b");
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = c.post("/ccd_docstore/adm_browse_docstore.jsp", "doit", "browse", "docstore_selected_path", folder + "/");
        // The name after the folder and its slash is what the listing links. For folder /browsed42
        // and path /browsed42/doc7.txt, the text is doc7.txt.
        assertTrue(page, page.contains(path.substring(folder.length() + 1) + "</a>"));
        assertTrue(page.contains(folder + "/inner"));
    }

    @Test
    public void aDeletedDocumentLeavesItsFolderAndAuditTrail() throws Exception
    {
        String folder = "/deleted" + System.nanoTime();
        String path = newDocument(folder, "a");
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = c.post("/ccd_docstore/adm_browse_docstore.jsp", "doit", "delete", "docstore_selected_path", path);
        assertFalse(page.contains(path.substring(folder.length() + 1) + "</a>"));
        // After deletion the document is no longer in the listing, and viewing its path reports
        // that it could not be read.
        assertTrue(c.post("/ccd_docstore/adm_view_document.jsp", "docstore_selected_path", path).contains("The document " + path + " could not be read."));
    }
}
