package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.locale.AustinPage;

/** The menu entry of one page: named by the page's title, with the page's id. */
public class SubMenu2 extends TopMenu2
{
    private final AustinPage page;

    SubMenu2(AustinPage page)
    {
        // The name key is the page id, but getName below uses the title instead. The null scheme
        // makes getColorSchemeName ask the parent.
        super(page.getId(), page.getId(), page.getNumber(), null);
        this.page = page;
    }

    public String getName()
    {
        return page.getTitle();
    }

    /**
     * The page number is the page's ResourceList constant.
     */
    public int getPageId()
    {
        return page.getNumber();
    }

    public AustinPage getPage()
    {
        return page;
    }
}
