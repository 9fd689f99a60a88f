/*
 * Posts the company setup form as the administrator and checks which locales and currencies the
 * page shows as stored, then switches the company the administrator works on by its code. Each
 * setup post sends the full set of locales to keep, so a locale left out of a later post must come
 * back unchecked. The switching test inserts a company straight into the database after
 * PageClient.port has started the server, switches to it, and switches back to demo, whose roles
 * list must link Admin.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * The company pages of the administrator: the company's setup (locales and currencies) and the
 * company the administrator works on.
 */
public class CompanyPagesTest
{
    /**
     * The setup page; every post to it uses doit submit_changes.
     */
    private static final String SETUP = "/administration/company_attributes.jsp";

    @Test
    public void theCompanySetupStoresLocalesAndCurrenciesAndShowsThemAgain() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // company_locale is repeated for each locale to keep; currency_symbol_USD changes the
        // symbol of an existing code, while the new_currency pair adds one.
        String page = admin.post(SETUP, "doit", "submit_changes", "company_locale", "en_US", "company_locale", "fr_FR",
            "currency_symbol_USD", "US$", "new_currency_code", "chf", "new_currency_symbol", "Fr.");
        assertTrue(page.contains("Attributes saved successfully"));
        assertTrue(page.contains("value=\"fr_FR\" checked"));
        assertFalse(page.contains("value=\"de_DE\" checked"));
        // The code was posted as "chf" but must come back as CHF, so codes are stored in upper
        // case.
        assertTrue(page.contains("name=\"currency_symbol_CHF\" id=\"currency_symbol_CHF\" size=8 value=\"Fr.\""));
        assertTrue(page.contains("name=\"currency_symbol_USD\" id=\"currency_symbol_USD\" size=8 value=\"US$\""));

        // This post leaves out fr_FR and names CHF in currency_delete, so French must come back
        // unchecked and the CHF field gone.
        page = admin.post(SETUP, "doit", "submit_changes", "company_locale", "en_US", "currency_delete", "CHF");
        assertFalse(page.contains("currency_symbol_CHF"));
        assertFalse(page.contains("value=\"fr_FR\" checked"));
        assertTrue(admin.get(SETUP).contains("value=\"en_US\" checked"));
    }

    @Test
    public void aCurrencyIsAddedOnceByItsCode() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // Z followed by the remainder of nanoTime by 1000000; a nanoTime ending in 123456 gives
        // Z123456, so runs rarely reuse a code.
        String code = "Z" + (System.nanoTime() % 1000000);
        String page = admin.post(SETUP, "doit", "submit_changes", "company_locale", "en_US", "new_currency_code", code, "new_currency_symbol", "z1");
        assertFalse(page, page.contains("is not added"));
        // The same code in lower case with another symbol must be refused as a duplicate, keeping
        // the first symbol z1.
        page = admin.post(SETUP, "doit", "submit_changes", "company_locale", "en_US", "new_currency_code", code.toLowerCase(), "new_currency_symbol", "z2");
        assertTrue(page, page.contains("The currency " + code + " is not added: the company has a currency of that code."));
        assertTrue(page.contains("name=\"currency_symbol_" + code + "\" id=\"currency_symbol_" + code + "\" size=8 value=\"z1\""));
    }

    @Test
    public void theAdministratorSwitchesToAnotherCompanyByItsCode() throws Exception
    {
        // Starts the server, and with it the in-memory database, before DBContext is used
        // directly.
        PageClient.port();
        String code = "co" + System.nanoTime();
        DBContext db = new DBContext();
        try
        {
            // The id is taken from cmp_seq inside the insert, so the test never needs to know it.
            db.update("INSERT INTO tsec_cmp_company (cmp_id, cmp_code, cmp_name) VALUES (NEXT VALUE FOR cmp_seq, ?, ?)",
                new Object[] { code, "Company " + code });
        }
        finally
        {
            db.cleanUp();
        }
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String page = admin.post("/administration/adm_eff_company.jsp", "doit", "chg_eff", "req_eff_company_code", code);
        assertTrue(page.contains("Effective company set correctly: Company " + code));
        // After the switch the roles list must no longer link Admin, showing the page now reads
        // the new company.
        assertFalse(admin.get("/administration/sec_roles.jsp").contains(">Admin</a>"));

        // An unknown code must not give the success message.
        page = admin.post("/administration/adm_eff_company.jsp", "doit", "chg_eff", "req_eff_company_code", "no" + code);
        assertFalse(page.contains("Effective company set correctly"));
        // Switching back to demo restores the Admin link and leaves the session on demo.
        admin.post("/administration/adm_eff_company.jsp", "doit", "chg_eff", "req_eff_company_code", "demo");
        assertTrue(admin.get("/administration/sec_roles.jsp").contains(">Admin</a>"));
    }
}
