/*
 * Exports the exporting user's settings listed in SETTINGS as one object named by that user, and
 * on import sets them for the user running it. exists is always true and delete does nothing, so
 * the object is only ever written over.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;

/**
 * The settings of the user who exports (locale, look, time zone, left pane and collaboration area
 * console choices), one object named by the user; the import gives them to the user who imports.
 */
public class MySettingsType extends EnvObjectType
{
    /**
     * Every setting is read and written under this one instance key.
     */
    private static final String INSTANCE = "DEFAULT_INSTANCE";

    private static final UserSettingEnum[] SETTINGS = { UserSettingEnum.LOCALE_ENUM, UserSettingEnum.LOOK_ENUM,
        UserSettingEnum.TIMEZONE_ENUM, UserSettingEnum.HIDE_LEFT_NAV_PANE_ENUM, UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM,
        UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM, UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM };

    public String getType()
    {
        return ExportTypeEnum.MYSETTINGS_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        ArrayList names = new ArrayList();
        names.add(ctx.getSecurityContext().getUsername());
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return true;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        for (int i = 0; i < SETTINGS.length; i++)
        {
            String v = ctx.getSecurityContext().getUserSettingValue(SETTINGS[i].db, INSTANCE);
            // Settings that come back null are left out of the element.
            if (v != null)
            {
                add(e, "Setting", SETTINGS[i].db, v);
            }
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        List settings = children(e, "Setting");
        for (int i = 0; i < settings.size(); i++)
        {
            Element s = (Element) settings.get(i);
            // Each Setting element's name is used as the setting key without being checked against
            // SETTINGS.
            ctx.getSecurityContext().setUserSettingValue(s.getAttribute("name"), INSTANCE, s.getTextContent());
        }
    }

    /** The settings are only ever set. */
    public void delete(AustinContext ctx, String name) throws Exception
    {
    }
}
