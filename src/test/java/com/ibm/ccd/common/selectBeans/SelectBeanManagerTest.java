/*
 * Drives SelectBeanManager through successive requests as a page would. Each request is a proxy
 * carrying sequence, doit and sbm_value parameters. A fresh manager is built over steps of
 * SelectStringBean that wrap StringBeans from SessionBeanBasket. The test then reads the sequence,
 * the chosen beans, completion and the rendered HTML. Because the StringBeans come from the
 * basket, a value taken in one request is still there when the next manager is built.
 */
package com.ibm.ccd.common.selectBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.SessionBeanBasket;

/**
 * The wizard's rules: a posted choice moves it to the next step shown, a refused one keeps the
 * step with its error, and the choices stay in the session beans for the next request.
 */
public class SelectBeanManagerTest
{
    private final AustinContext ctx = new AustinContext();

    /**
     * Takes name and value pairs in turn; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static HttpServletRequest request(String... nameValues)
    {
        final HashMap params = new HashMap();
        for (int i = 0; i < nameValues.length; i += 2)
        {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        return (HttpServletRequest) Proxy.newProxyInstance(SelectBeanManagerTest.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, new InvocationHandler()
            {
                // Answers getParameter from the map and getRequestURI with /page.jsp; every other
                // method returns null, which fails for any method with a primitive return type.
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    if (method.getName().equals("getParameter"))
                    {
                        return params.get(args[0]);
                    }
                    return method.getName().equals("getRequestURI") ? "/page.jsp" : null;
                }
            });
    }

    private ISelectBean[] steps(StringBean first, StringBean second, StringBean third)
    {
        // Each step gets # as its second string argument; the refused-choice test shows that a
        // value holding # is turned away with an error naming it.
        return new ISelectBean[] { new SelectStringBean(ctx, first, "#", "First"), new SelectStringBean(ctx, second, "#", "Second"),
            new SelectStringBean(ctx, third, "#", "Third") };
    }

    @Test
    public void aChoiceIsTakenAndTheWizardMovesToTheNextStepUntilAllAreChosen() throws Exception
    {
        StringBean a = SessionBeanBasket.getStringBean(ctx, "a");
        StringBean b = SessionBeanBasket.getStringBean(ctx, "b");
        StringBean c = SessionBeanBasket.getStringBean(ctx, "c");
        ISelectBean[] beans = steps(a, b, c);

        // With no parameters the wizard starts at sequence 1 and renders the first step's doit
        // button.
        SelectBeanManager m = new SelectBeanManager(ctx, request(), 1, "t", "", false, beans);
        assertEquals(1, m.getSequence());
        assertTrue(m.render(1, "t", "").contains("name=doit value=\"" + beans[0].getSelectBeanString() + "\""));

        // Posting step 1 with its doit and the value " one " stores the trimmed one in a and
        // advances to 2.
        m = new SelectBeanManager(ctx, request("sequence", "1", "doit", beans[0].getSelectBeanString(), "sbm_value", " one "),
            1, "t", "", false, steps(a, b, c));
        assertEquals(2, m.getSequence());
        assertEquals("one", a.getName());
        assertSame(a, SessionBeanBasket.getStringBean(ctx, "a"));

        beans = steps(a, b, c);
        // The doit names are read from the rebuilt steps, the same strings a rendered page would
        // post.
        m = new SelectBeanManager(ctx, request("sequence", "2", "doit", beans[1].getSelectBeanString(), "sbm_value", "two"), 1, "t",
            "", false, beans);
        assertTrue(m.isBeanSelected(beans[1]));
        assertFalse(m.isBeanSelected(beans[0]));
        // With the third step hidden the wizard counts as complete at sequence 3, and the page
        // shows both chosen values.
        m.hideBean(2);
        assertTrue(m.isComplete());
        assertTrue(m.isCurrentSequence(3));
        String page = m.render(1, "t", "");
        assertTrue(page.contains(">one</td>") && page.contains(">two</td>"));
    }

    /**
     * The sequence counts hidden steps and is kept past the last step as posted; the step drawn
     * is the first shown from it; of two steps with one doit, the step posted takes the choice.
     */
    @Test
    public void theSequenceNumbersEveryStepAndAPostedStepTakesItsOwnChoice() throws Exception
    {
        StringBean a = SessionBeanBasket.getStringBean(ctx, "sa");
        StringBean c = SessionBeanBasket.getStringBean(ctx, "sc");
        ISelectBean[] beans = { new SelectStringBean(ctx, a, "#", "Same"), new SelectStringBean(ctx, new StringBean(), "#", "Hidden"),
            new SelectStringBean(ctx, c, "#", "Same") };
        // Both Same steps share this doit string, so the posted sequence decides which step takes
        // the value.
        String doit = beans[0].getSelectBeanString();
        // Sequence 2 with step 2 hidden sends the choice to step 3, bean c, and the sequence moves
        // past the last step to 4.
        SelectBeanManager m = new SelectBeanManager(ctx, request("sequence", "2", "doit", doit, "sbm_value", "dst"), 1, "t", "",
            false, beans);
        m.hideBean(1);
        assertEquals("dst", c.getName());
        assertEquals(4, m.getSequence());
        assertTrue(m.isComplete());

        // Sequence 1 puts the choice into a; the sequence becomes 2 even though that step is
        // hidden, and the page posts 3, the first step shown from there.
        m = new SelectBeanManager(ctx, request("sequence", "1", "doit", doit, "sbm_value", "src"), 1, "t", "", false, beans);
        m.hideBean(1);
        assertEquals("src", a.getName());
        assertEquals(2, m.getSequence());
        assertFalse(m.isComplete());
        assertTrue(m.render(1, "t", "").contains("name=sequence value=\"3\""));

        // A posted sequence past the end is kept as it is, and the wizard is complete.
        m = new SelectBeanManager(ctx, request("sequence", "5"), 1, "t", "", false, beans);
        assertTrue(m.isCurrentSequence(5) && m.isComplete());
    }

    @Test
    public void aRefusedChoiceKeepsTheStepWithItsErrorAndTheBeanAsItWas() throws Exception
    {
        StringBean a = SessionBeanBasket.getStringBean(ctx, "ra");
        a.setName("kept");
        ISelectBean[] beans = steps(a, new StringBean(), new StringBean());
        // a#b contains #, so the value is refused: the sequence stays at 1, the step is not
        // selected and a still holds kept.
        SelectBeanManager m = new SelectBeanManager(ctx, request("sequence", "1", "doit", beans[0].getSelectBeanString(),
            "sbm_value", "a#b"), 1, "t", "", false, beans);
        assertEquals(1, m.getSequence());
        assertFalse(m.isBeanSelected(beans[0]));
        assertEquals("kept", a.getName());
        assertTrue(m.render(1, "t", "").contains("Name cannot contain character: #"));
    }
}
