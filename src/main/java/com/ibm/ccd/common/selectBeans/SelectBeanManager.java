package com.ibm.ccd.common.selectBeans;

import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard: its steps (select beans) are chosen one after the other. The sequence (request
 * parameter "sequence", from 1) counts the steps of the whole array, hidden ones too: step i + 1
 * is bean i, and a sequence past the last step means every step is chosen (pages post their own
 * numbers past it, such as 5, for the work after). When a step's choice is posted (doit is its
 * select bean string; of two steps with the same string, the first at or after the posted
 * sequence), the bean takes it and the sequence becomes the next step's number, hidden or not.
 * Steps can be hidden (left out) and shown again by their index from 0; the step drawn as
 * current is the first shown at or after the sequence. The wizard draws its own form, posting
 * back to the page: the steps done with their choices and a link to change each, and the
 * current step's controls with its button.
 */
public class SelectBeanManager
{
    /** The request parameter of the position of the current step. */
    public static final String SEQUENCE = "sequence";

    /**
     * Name of the wizard's form; the change links' onclick scripts reach its fields through
     * document.sbm_form.
     */
    private static final String FORM = "sbm_form";

    private final AustinContext ctx;
    private final HttpServletRequest request;
    private final String title;
    private final String abortMessage;
    private final boolean showAllSteps;
    private final ISelectBean[] beans;
    private final boolean[] hidden;
    private final HashSet selectedNow = new HashSet();
    private int sequence;
    private boolean restarted = false;
    private String error = null;

    /**
     * The wizard of the request: abortMessage is shown when the user starts over (sequence -1),
     * showAllSteps shows the steps still to come too.
     */
    public SelectBeanManager(AustinContext ctx, HttpServletRequest request, int subMenu, String title, String abortMessage,
        boolean showAllSteps, ISelectBean[] beans)
    {
        this.ctx = ctx;
        this.request = request;
        this.title = title;
        this.abortMessage = abortMessage;
        this.showAllSteps = showAllSteps;
        this.beans = beans;
        this.hidden = new boolean[beans.length];
        // A sequence below 1 is taken as step 1. Only a negative one (the start-over link posts
        // -1) marks the wizard restarted, so that render shows abortMessage; 0 only resets.
        sequence = StringUtils.checkInt(request.getParameter(SEQUENCE), 1);
        if (sequence < 1)
        {
            restarted = sequence < 0;
            sequence = 1;
        }
        String doit = request.getParameter("doit");
        // The search for the posted doit starts at the posted step and wraps around. Of two steps
        // sharing a string, the one at or after the sequence gets the choice. Example: 4 beans at
        // sequence 3 are tried in the order 2, 3, 0, 1. Past the last step it starts at bean 0.
        int from = (sequence <= beans.length) ? sequence - 1 : 0;
        // With no doit nothing is chosen and the sequence stays. With no beans the loop never
        // runs, so the modulo below never divides by 0.
        for (int k = 0; doit != null && k < beans.length; k++)
        {
            int i = (from + k) % beans.length;
            if (doit.equals(beans[i].getSelectBeanString()))
            {
                if (beans[i].select(request))
                {
                    selectedNow.add(beans[i]);
                    // Step numbers start at 1, so i + 2 is the step after bean i, hidden or not;
                    // currentStep skips the hidden ones later. Example: bean 1 chosen gives
                    // sequence 3.
                    sequence = i + 2;
                }
                else
                {
                    error = beans[i].getError();
                    // A refused choice keeps the user on that step (number i + 1), and render
                    // shows the error.
                    sequence = i + 1;
                }
                // Only the first matching bean is asked, even if it refuses.
                break;
            }
        }
    }

    /** The number (from 1, hidden steps counted) of the step the user is at; past the last when done. */
    public int getSequence()
    {
        return sequence;
    }

    public void setSequence(int sequence)
    {
        // Kept at 1 or more so currentStep never reads hidden[-1].
        this.sequence = Math.max(sequence, 1);
    }

    public boolean isCurrentSequence(int sequence)
    {
        return this.sequence == sequence;
    }

    /** True when no step shown is left at or after the sequence. */
    public boolean isComplete()
    {
        // Hidden steps at the end count as done.
        return currentStep() > beans.length;
    }

    /** The number of the step drawn as current: the first shown at or after the sequence. */
    private int currentStep()
    {
        int s = sequence;
        // The bound is tested first; swapping the two tests would read past the array once the
        // sequence is past the last step.
        while (s <= beans.length && hidden[s - 1])
        {
            s++;
        }
        return s;
    }

    /** True when the request posted the bean's choice and the bean took it. */
    public boolean isBeanSelected(ISelectBean bean)
    {
        return selectedNow.contains(bean);
    }

    public void hideBean(int index)
    {
        // The index counts from 0, hidden steps included; one outside the array throws. The
        // sequence is left as it is; only currentStep and render see the change.
        hidden[index] = true;
    }

    public void showBean(int index)
    {
        hidden[index] = false;
    }

    public boolean isBeanVisible(int index)
    {
        return !hidden[index];
    }

    /** The index (from 0) of the bean among the steps; -1 when it is none of them. */
    public int getIndexForBean(ISelectBean bean)
    {
        for (int i = 0; i < beans.length; i++)
        {
            // Compared by identity, not equals.
            if (beans[i] == bean)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * The wizard's form: the steps done, each with its choice and a link back to it, the current
     * step with its controls and button, and (once every step is chosen) nothing more to ask.
     */
    public String render(int subMenu, String heading, String instructions)
    {
        int current = currentStep();
        ISelectBean currentBean = (current <= beans.length) ? beans[current - 1] : null;
        StringBuffer sb = new StringBuffer();
        sb.append("<form name=").append(FORM).append(" method=post action=\"")
            .append(StringUtils.escapeForHTML(request.getRequestURI())).append("\">\n");
        // Posts the step drawn as current, not the raw sequence, so the next request's doit search
        // starts at the step shown.
        sb.append("<input type=hidden name=").append(SEQUENCE).append(" value=\"").append(current).append("\">\n");
        // Submitting the form posts the current step's choice. The value is empty once every step
        // is chosen.
        sb.append("<input type=hidden name=doit value=\"")
            .append(currentBean == null ? "" : StringUtils.escapeForHTML(currentBean.getSelectBeanString())).append("\">\n");
        sb.append(new BackLink(request).getIntoForm());
        sb.append("<table class=\"selectBeans\" border=0 cellspacing=1 cellpadding=3>\n");
        sb.append("<tr><td class=\"tableTitle\" colspan=3>").append(heading == null || heading.length() == 0 ? title : heading)
            .append("</td></tr>\n");
        if (instructions != null && instructions.length() > 0)
        {
            sb.append("<tr><td colspan=3>").append(instructions).append("</td></tr>\n");
        }
        if (restarted && abortMessage != null && abortMessage.length() > 0)
        {
            sb.append("<tr><td colspan=3>").append(UtilBean.showResult(ctx, abortMessage)).append("</td></tr>\n");
        }
        if (error != null)
        {
            sb.append("<tr><td colspan=3>").append(UtilBean.showError(ctx, error)).append("</td></tr>\n");
        }
        for (int i = 0; i < beans.length; i++)
        {
            // Hidden steps are not drawn, even ones already chosen.
            if (hidden[i])
            {
                continue;
            }
            int step = i + 1;
            // The change link sets the sequence back to that step and clears doit, so no choice is
            // taken. The beans of later steps keep their choices.
            if (step < current)
            {
                sb.append("<tr><td nowrap><b>").append(beans[i].getTitle()).append("</b></td><td>")
                    .append(beans[i].getSelection()).append("</td><td>")
                    .append(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.COMMON_MAP_CHANGE),
                        "onclick='var f = document." + FORM + "; f." + SEQUENCE + ".value = " + step
                        + "; f.doit.value = \"\"; f.submit(); return false;'", false, null))
                    .append("</td></tr>\n");
            }
            else if (step == current)
            {
                Object label = beans[i].getButtonText();
                sb.append("<tr class=\"currentStep\"><td nowrap><b>").append(beans[i].getTitle()).append("</b></td><td>")
                    .append(beans[i].getInput()).append("</td><td>")
                    .append(UtilBean.getSubmitButtonJS(ctx, (label == null) ? ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON) : label,
                        "onclick='document." + FORM + ".submit(); return false;'", true, null))
                    .append("</td></tr>\n");
            }
            else if (showAllSteps)
            {
                sb.append("<tr><td nowrap style=\"color:#999999\">").append(beans[i].getTitle()).append("</td><td></td><td></td></tr>\n");
            }
        }
        sb.append("</table>\n</form>\n");
        return sb.toString();
    }
}
