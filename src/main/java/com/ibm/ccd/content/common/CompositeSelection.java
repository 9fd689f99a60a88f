/*
 * Intersects two selections of one catalog. It takes its container and name from the first
 * selection and keeps the first selection's item order. Both arguments must be Selection
 * instances, since the constructor casts them.
 */
package com.ibm.ccd.content.common;

import java.util.HashSet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * The items two selections of one catalog both hold, in the first one's order.
 */
public class CompositeSelection extends Selection
{
    private final Selection first;
    private final Selection second;

    public CompositeSelection(AustinContext ctx, ISelection first, ISelection second) throws AustinException
    {
        super(ctx, first.getContainer());
        this.first = (Selection) first;
        this.second = (Selection) second;
        this.name = first.getName();
    }

    public int[] getItemIds() throws AustinException
    {
        int[] a = first.getItemIds();
        int[] b = second.getItemIds();
        // Hashing the second selection's ids makes each membership test constant time.
        HashSet in = new HashSet();
        for (int i = 0; i < b.length; i++)
        {
            in.add(Integer.valueOf(b[i]));
        }
        int n = 0;
        // The array is sized for the worst case and trimmed to n below. An id repeated in the
        // first selection is kept each time it appears.
        int[] both = new int[a.length];
        for (int i = 0; i < a.length; i++)
        {
            if (in.contains(Integer.valueOf(a[i])))
            {
                both[n++] = a[i];
            }
        }
        int[] result = new int[n];
        System.arraycopy(both, 0, result, 0, n);
        return result;
    }
}
