package com.ibm.ccd.common.context;

import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.menu.TopMenu2;
import java.util.Locale;
import java.util.Vector;

/**
 * The session context of a user. This holds only the resource, page and menu methods; the full
 * class merges them with the rest.
 */
public class AustinContext
{
    // resources, pages and menus
    public String getMessage(int key) { return MessageBundle.getMessage(key, null); }
    public String getMessage(int key, Object[] args) { return MessageBundle.getMessage(key, args); }
    public String getJavaScriptMessage(int key) { return MessageBundle.getJavaScriptMessage(key); }
    public String getMessageByIdAndLocale(int key, Locale locale) { return MessageBundle.getMessage(key, null); }
    public MessageBundle.Image getImage(int key) { return MessageBundle.getImage(key); }
    public MessageBundle.Image getImage(int key, String name) { return MessageBundle.getImage(key, name); }
    public MessageBundle.Image getMap(int key) { return MessageBundle.getImage(key); }
    public String getImageSrc(int key) { return MessageBundle.getImage(key).getSrc(); }
    public String getImageString(int key) { return MessageBundle.getImage(key).toString(); }
    public String getImageString(int key, int width, int height, int border) { return MessageBundle.getImage(key).toString(null, width, height, null, border, null); }
    public String getImageString(int key, int width, int height, String align) { return MessageBundle.getImage(key).toString(width, height, align); }
    public String getImageString(int key, String align, int border) { return MessageBundle.getImage(key).toString(null, -1, -1, align, border, null); }
    public String getImageString(int key, String align, String title, int border) { return MessageBundle.getImage(key).toString(title, -1, -1, align, border, null); }
    public String getImageString(int key, String alt, int width, int height, String align, int border) { return MessageBundle.getImage(key).toString(alt, width, height, align, border, null); }
    public String getImageString(int key, String alt, int width, int height, String align, String name) { return MessageBundle.getImage(key).toString(alt, width, height, align, 0, name); }
    public AustinPage getPage(int page) { return AustinPage.getPage(page); }
    public String getPageId(int page) { return AustinPage.getPage(page).getId(); }
    public String getPageURL(int page) { return AustinPage.getPage(page).getURL(); }
    public String getPageTitle(int page) { return AustinPage.getPage(page).getTitle(); }
    public String getPageDescription(int page) { return AustinPage.getPage(page).getDescription(); }
    public String getPageName(int page) { return AustinPage.getPage(page).getTitle(); }
    public boolean getPageAustinOnlyFlag(int page) { return AustinPage.getPage(page).getAustinOnlyFlag(); }
    public boolean getPageAustinOnlyFlag(String pageId) { return AustinPage.getPage(pageId).getAustinOnlyFlag(); }
    public boolean getPageAddFlag(int page) { return AustinPage.getPage(page).getAddFlag(); }
    public boolean getPageBookmarkableFlag(int page) { return AustinPage.getPage(page).getBookmarkableFlag(); }
    public String getPageColorScheme(int page) { return TopMenu2.getMenu(page).getColorSchemeName(); }
    public TopMenu2 getMenu(int page) { return TopMenu2.getMenu(page); }
    public Vector getTopMenus() { return TopMenu2.getTopMenus(); }
}
