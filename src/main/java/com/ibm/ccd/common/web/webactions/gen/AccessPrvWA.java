package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * What the actions on the access privileges of a role to a catalog or hierarchy share: the
 * container (its id under the parameter idParam) and the role they are about.
 */
abstract class AccessPrvWA extends WebAction
{
    private final String formName;

    /**
     * idParam must match the one getForm is given, or the script sets a field the form lacks.
     */
    AccessPrvWA(AustinContext ctx, String formName, String idParam, int containerId, int roleId, String roleName)
    {
        super(ctx);
        this.formName = formName;
        setParameter(idParam, String.valueOf(containerId));
        // A negative role id sets no role, so the role fields keep the form's empty values.
        if (roleId >= 0)
        {
            setParameter("roleid", String.valueOf(roleId));
            // A null role name posts empty.
            setParameter("rolename", (roleName == null) ? "" : roleName);
        }
    }

    protected String getFormName()
    {
        return formName;
    }

    /** The action's form: doit, the container and the role, posted to the page. */
    static String getForm(AustinContext ctx, BackLink backLink, String formName, int page, String doit, String idParam)
    {
        // These names must match the ones the constructor sets.
        return getFormAndJS(ctx, backLink, formName, page, doit, new String[] { idParam, "roleid", "rolename" }, false);
    }
}
