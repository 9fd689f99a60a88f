package com.ibm.ccd.common.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Properties;

import com.ibm.ccd.common.util.StringUtils;

/**
 * The program's texts and images. Texts come from messages.properties, keyed by the name of the
 * ResourceList constant; a text with arguments is a MessageFormat pattern, and a key without a
 * text shows as its own name. Images and button labels (*_IMAGE_*, *_MAP_*) are files under the
 * web root whose path follows from the constant's name, labelled with the constant's text.
 */
public class MessageBundle
{
    /**
     * The leading slash makes getResourceAsStream search from the root of the class path instead
     * of this class's package.
     */
    private static final String MESSAGES = "/messages.properties";

    /** Constant name by number (Integer to String), and number by name. */
    private static final HashMap names = new HashMap();
    private static final HashMap ids = new HashMap();
    private static final Properties texts = new Properties();
    /** Numbers given to names that are no ResourceList constant, from here upwards. */
    private static int nextId = 1000000;

    static
    {
        // getFields yields only public fields, inherited ones included, and only the static int
        // ones are kept. If two constants share a number, names keeps whichever is read last, and
        // getFields gives no fixed order.
        Field[] fields = ResourceList.class.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            Field f = fields[i];
            if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()))
            {
                try
                {
                    Integer id = Integer.valueOf(f.getInt(null));
                    names.put(id, f.getName());
                    ids.put(f.getName(), id);
                }
                catch (IllegalAccessException e)
                {
                    // Throwing from the static block fails class initialisation, so every later
                    // use of MessageBundle fails too.
                    throw new IllegalStateException(e.toString());
                }
            }
        }
        InputStream in = MessageBundle.class.getResourceAsStream(MESSAGES);
        if (in == null)
        {
            // A missing messages file stops the program here, not at the first lookup.
            throw new IllegalStateException(MESSAGES + " not found on the class path");
        }
        try
        {
            // Reading through a UTF-8 reader lets the file hold non-Latin text as is, where
            // Properties.load(InputStream) would read ISO-8859-1.
            texts.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot read " + MESSAGES + ": " + e);
        }
    }

    /** The number of a name; a name that is no constant gets a new number on first use. */
    public static synchronized int getId(String name)
    {
        Integer id = (Integer) ids.get(name);
        if (id == null)
        {
            id = Integer.valueOf(nextId++);
            ids.put(name, id);
            names.put(id, name);
        }
        return id.intValue();
    }

    /** The name of a number, or the number itself when nothing has that number. */
    public static synchronized String getName(int id)
    {
        String name = (String) names.get(Integer.valueOf(id));
        // For example, 5 with no constant gives "5", and getText then shows "5" as the text.
        return name == null ? String.valueOf(id) : name;
    }

    /** The text under a key, or the key itself when the messages file has none. */
    public static String getText(String key)
    {
        String text = texts.getProperty(key);
        return text == null ? key : text;
    }

    /** The text of a key filled with the arguments ({0}, {1}...); no arguments leave it as written. */
    public static String getMessage(int key, Object[] args)
    {
        // Number to constant name, name to text, then text to message.
        return format(getText(getName(key)), args);
    }

    public static String format(String text, Object[] args)
    {
        // Without arguments the text skips MessageFormat, so quotes and braces show exactly as
        // written. With arguments a literal single quote must be written as '' and braces must
        // match, or MessageFormat throws IllegalArgumentException.
        if (args == null || args.length == 0)
        {
            return text;
        }
        return new MessageFormat(text).format(args);
    }

    /** The text of a key, escaped to sit inside a JavaScript string in single or double quotes. */
    public static String getJavaScriptMessage(int key)
    {
        return StringUtils.escapeForJS(getMessage(key, null));
    }

    /** The image of an *_IMAGE_* or *_MAP_* key, labelled with the key's text. */
    public static Image getImage(int key)
    {
        return getImage(key, null);
    }

    /** As getImage(key), with a name scripts can reach it by (document.NAME). */
    public static Image getImage(int key, String name)
    {
        String keyName = getName(key);
        return new Image(getImagePath(keyName), getText(keyName), name);
    }

    /**
     * Path of an image under the web root, read off its key: AREA_IMAGE_NAME is
     * /images/area/name.gif, and the button AREA_MAP_NAME is /images/area/buttons/name.gif.
     */
    public static String getImagePath(String keyName)
    {
        // Example: A_B_IMAGE_C_D gives area "a_b" and rest "c_d", so /images/a_b/c_d.gif. A key
        // with neither marker, such as LOGO, gives /images/logo.gif.
        String lower = keyName.toLowerCase();
        // The first "_image_" wins; "_map_" is only looked for when there is none. Everything
        // before the marker, underscores included, is the area.
        int at = lower.indexOf("_image_");
        String folder = "";
        if (at < 0)
        {
            at = lower.indexOf("_map_");
            folder = "buttons/";
        }
        if (at < 0)
        {
            return "/images/" + lower + ".gif";
        }
        String area = lower.substring(0, at);
        String rest = lower.substring(lower.indexOf('_', at + 1) + 1);
        return "/images/" + area + "/" + folder + rest + ".gif";
    }

    /**
     * An image: its path and label. As text it is an img tag whose alt and title carry the label,
     * so a browser shows the label where the picture file is missing.
     */
    public static class Image
    {
        private final String src;
        private final String alt;
        private final String name;

        public Image(String src, String alt, String name)
        {
            this.src = src;
            this.alt = alt;
            this.name = name;
        }

        public String getSrc()
        {
            return src;
        }

        public String getAlt()
        {
            return alt;
        }

        public String toString()
        {
            // No size, no alignment, border 0.
            return toString(alt, -1, -1, null, 0, name);
        }

        /** The tag with a size (-1 leaves a side out) and an alignment (null for none). */
        public String toString(int width, int height, String align)
        {
            return toString(alt, width, height, align, 0, name);
        }

        /**
         * The tag with a label (null for the image's own), size (-1 leaves a side out), alignment,
         * border width and name (null for none).
         */
        public String toString(String label, int width, int height, String align, int border, String tagName)
        {
            StringBuffer sb = new StringBuffer(120);
            String l = StringUtils.escapeForHTML(label == null ? alt : label);
            // single quotes: pages also put the tag inside double-quoted script strings
            sb.append("<img src='").append(src).append('\'');
            sb.append(" alt='").append(l).append("' title='").append(l).append('\'');
            if (tagName != null && tagName.length() > 0)
            {
                sb.append(" name='").append(StringUtils.escapeForHTML(tagName)).append('\'');
            }
            // Zero is a real size; only a negative value leaves the attribute out.
            if (width >= 0)
            {
                sb.append(" width=").append(width);
            }
            if (height >= 0)
            {
                sb.append(" height=").append(height);
            }
            if (align != null && align.length() > 0)
            {
                sb.append(" align=").append(align);
            }
            // Border is always written, so 0 gives border=0 explicitly.
            sb.append(" border=").append(border).append('>');
            return sb.toString();
        }
    }
}
