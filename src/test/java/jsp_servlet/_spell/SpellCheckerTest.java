/*
 * Runs a headless Chromium through chromedriver, shared by the whole class, to drive the spell
 * checker popups opened from the script sandbox form, and separately posts to the spell service
 * with PageClient. logIn must run first so the browser has a session. openOn fills both fields,
 * starts the all-fields checker and switches to its window, returning the page's handle for
 * switching back. selected reads the word the checker has highlighted.
 */
package jsp_servlet._spell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.logging.Level;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;

import jsp_servlet.PageClient;

/**
 * The spell checker: its popups in a browser, opened on a form's text fields as the data entry
 * screens open them (tools.js), and the server they ask (/spell/SpellService).
 */
public class SpellCheckerTest
{
    private static ChromeDriver driver;
    private static String base;

    @BeforeClass
    public static void startBrowser() throws Exception
    {
        // The browser talks to the same server port that PageClient uses.
        base = "http://localhost:" + PageClient.port();
        java.util.logging.Logger.getLogger("org.openqa.selenium").setLevel(Level.SEVERE);
        ChromeOptions options = new ChromeOptions();
        options.setBinary("/usr/bin/chromium");
        // Popup blocking is turned off because the checker opens its own window from script; a
        // fresh temp profile keeps runs apart.
        options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--no-first-run",
            "--disable-background-networking", "--disable-popup-blocking",
            "--user-data-dir=" + java.nio.file.Files.createTempDirectory("chromium").toString());
        driver = new ChromeDriver(new ChromeDriverService.Builder().usingDriverExecutable(new File("/usr/bin/chromedriver"))
            .usingAnyFreePort().build(), options);
    }

    @AfterClass
    public static void stopBrowser()
    {
        if (driver != null)
        {
            driver.quit();
        }
    }

    /**
     * Submits by script, then polls at most 100 times 100 ms, about ten seconds, while the URL
     * still shows the login page; it returns quietly on timeout, and later steps fail instead.
     */
    private static void logIn()
    {
        driver.get(base + "/utils/enterLogin.jsp");
        driver.findElement(By.name("username")).sendKeys("admin");
        driver.findElement(By.name("password")).sendKeys("admin");
        ((JavascriptExecutor) driver).executeScript("document.forms['chk_login_form'].submit();");
        for (int i = 0; i < 100 && driver.getCurrentUrl().contains("enterLogin"); i++)
        {
            try { Thread.sleep(100); } catch (InterruptedException e) { }
        }
    }

    /** Opens the checker on the script sandbox's two text areas and waits for its window. */
    private static String openOn(String input, String script) throws Exception
    {
        driver.get(base + "/administration/adm_script_sandbox.jsp");
        String page = driver.getWindowHandle();
        ((JavascriptExecutor) driver).executeScript("var f = document.forms['sandbox']; f.script_input.value = arguments[0];"
            + " f.editor.value = arguments[1]; spellCheckAllwithForm(f);", input, script);
        // Waits at most about ten seconds for a second window; with exactly two handles, the one
        // that is not the page is the checker.
        for (int i = 0; i < 100 && driver.getWindowHandles().size() < 2; i++)
        {
            Thread.sleep(100);
        }
        for (String w : driver.getWindowHandles())
        {
            if (!w.equals(page))
            {
                driver.switchTo().window(w);
            }
        }
        return page;
    }

    private static String selected()
    {
        WebElement editor = driver.findElement(By.id("editorCtrl"));
        // The highlighted range of the checker's editor is the word under review.
        return (String) ((JavascriptExecutor) driver).executeScript(
            "var e = arguments[0]; return e.value.substring(e.selectionStart, e.selectionEnd);", editor);
    }

    @Test
    public void theCheckerOfAllFieldsCorrectsEachFieldAndGivesItsTextBack() throws Exception
    {
        logIn();
        // script_input is checked before editor, so "Helo" comes first, then "wrold".
        String page = openOn("Helo wrold", "a wrold of prodcts");
        assertEquals("Helo", selected());
        driver.findElement(By.name("ignoreBtn")).click();
        assertEquals("wrold", selected());
        ((JavascriptExecutor) driver).executeScript("document.getElementById('suggestionsCtrl').value = 'world';");
        // Change All also fixes "wrold" in the second field, so the next flagged word there is
        // "prodcts".
        driver.findElement(By.name("changeAllBtn")).click();
        // the second field: wrold is changed as in the first; prodcts is added to the dictionary
        assertEquals("prodcts", selected());
        assertEquals("a world of prodcts", driver.findElement(By.id("editorCtrl")).getAttribute("value"));
        driver.findElement(By.name("addToDictBtn")).click();
        // Adding a word raises an alert that must be accepted before the window can change.
        driver.switchTo().alert().accept();
        driver.switchTo().window(page);
        assertEquals("Helo world", driver.findElement(By.id("script_input")).getAttribute("value"));
        assertEquals("a world of prodcts", driver.findElement(By.id("editor")).getAttribute("value"));

        // the word added is known from now on (a field of its own opens the one-field checker)
        ((JavascriptExecutor) driver).executeScript("var f = document.forms['sandbox']; f.editor.value = 'prodcts and stuf';"
            + " spellCheck([f.editor]);");
        // Same wait and switch as openOn, for the one-field checker.
        for (int i = 0; i < 100 && driver.getWindowHandles().size() < 2; i++)
        {
            Thread.sleep(100);
        }
        for (String w : driver.getWindowHandles())
        {
            if (!w.equals(page))
            {
                driver.switchTo().window(w);
            }
        }
        assertTrue(driver.getCurrentUrl().endsWith("/spell/spell_checker.jsp"));
        // "prodcts" is now in the dictionary, so "stuf" is the first unknown word.
        assertEquals("stuf", selected());
        driver.findElement(By.name("Cancel")).click();
        driver.switchTo().window(page);
        // Cancel leaves the field's text unchanged.
        assertEquals("prodcts and stuf", driver.findElement(By.id("editor")).getAttribute("value"));
    }

    @Test
    public void theServerNamesTheUnknownWordsOfTheDictionaryChosen() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // Only "colour" is unknown to en_US; start is the zero-based offset, and "The " is 4
        // characters long.
        String us = c.post("/spell/SpellService", "locale", "en_US", "text", "The colour catalog, don't 4th");
        assertEquals("{ok: true, errors: [{word: 'colour', start: 4, suggestions: ['color', 'co lour', 'col our']}]}", us);
        String gb = c.post("/spell/SpellService", "locale", "en_GB", "text", "The colour catalog");
        // en_GB accepts "colour" and flags "catalog" at offset 11, the length of "The colour ".
        assertTrue(gb, gb.startsWith("{ok: true, errors: [{word: 'catalog', start: 11, suggestions: ['catalogue'"));
        assertEquals("{ok: false, error: 'no dictionary'}", c.post("/spell/SpellService", "locale", "fr_FR", "text", "Bonjour"));
        // A fresh client has no session, so the service refuses before any check.
        assertEquals("{ok: false, error: 'not logged in'}", new PageClient().post("/spell/SpellService", "locale", "en_US", "text", "x"));
    }
}
