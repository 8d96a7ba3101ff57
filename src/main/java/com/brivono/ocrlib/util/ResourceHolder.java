/*
 * Loads images and strings bundled under /res on the classpath, and finds Android resource ids by
 * name through reflection on the app's generated R classes. DrawableResolver decodes an image and
 * wraps it as a nine-patch when its bitmap carries a nine-patch chunk, and as a plain bitmap
 * otherwise. StringResolver keeps a static map of strings parsed from an XML file chosen by
 * language. setLanguage must run before getString can return anything other than the key it was
 * given. Every id lookup returns -1 when the R class or field is absent.
 */
package com.brivono.ocrlib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 简化实现获取资源资源ID的代码
 */
public final class ResourceHolder
{
    /**
     * Reads classpath resources; the scan screens take their button images through it.
     */
    public static final ResourceHolder instance = new ResourceHolder();

    /** An image under /res/drawable on the classpath. */
    public Drawable getDrawable(String pathName) {
        return DrawableResolver.loadNinePatch(pathName);
    }

    @SuppressWarnings("deprecation")
    public final static class DrawableResolver
    {
        public static Drawable loadNinePatch(final String pathName)
        {
            // The path starts from the classpath root, so "btn.9.png" resolves to
            // /res/drawable/btn.9.png.
            final InputStream is = instance.getClass().getResourceAsStream("/res/drawable/" + pathName);
            final Bitmap bmp = BitmapFactory.decodeStream(is);
            byte[] chunk = bmp.getNinePatchChunk();
            // The Rect passed for padding is empty, so the nine-patch drawable adds no padding.
            if (chunk != null && NinePatch.isNinePatchChunk(chunk))
                return new NinePatchDrawable(bmp, chunk, new Rect(), pathName);
            else
                return new BitmapDrawable(bmp);
        }

        public static int getDrawableResId(Context context, String drawablename) {
            int resId = -1;
            try {
                // The nested class name is built from getPackageName, so this finds ids only if
                // the R class lives in that package.
                Class<?> d = Class.forName(context.getPackageName() + ".R$drawable");
                Field field = d.getField(drawablename);
                // R fields are static, so they are read with a null instance.
                resId = field.getInt(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resId;
        }
    }

    public final static class AnimResolver
    {
        public static int getAnimResId(Context context, String animname)
        {
            int resId = -1;
            try
            {
                // 使用反射机制加载资源
                Class<?> d = Class.forName(context.getPackageName() + ".R$anim");

                Field field = d.getField(animname);
                resId = field.getInt(null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return resId;
        }
    }

    public final static class StringResolver
    {
        public static final int LANGUAGE_CN = 0;
        public static final int LANGUAGE_EN = 1;
        public static final int LANGUAGE_AUTO = 2;

        /**
         * Only records the choice; strings are loaded when setLanguage is called.
         */
        public static int language = LANGUAGE_CN;
        private static final StringResolver instance = new StringResolver();
        private final static String CN_STRINGS_PATH = "/res/values/strings_cn.xml";
        private final static String EN_STRINGS_PATH = "/res/values/strings_en.xml";
        private final static Map<String, String> strings = new HashMap<String, String>();

        /**
         * 加载语言资源
         */
        public static void setLanguage(int lan) {
            language = lan;
            String langueFilePath = CN_STRINGS_PATH;
            // LANGUAGE_AUTO and any unknown value fall through to the Chinese file.
            switch (language) {
                case LANGUAGE_EN:
                    langueFilePath = EN_STRINGS_PATH;
                    break;
                case LANGUAGE_CN:
                default:
                    break;
            }
            InputStream is = ResourceHolder.instance.getClass().getResourceAsStream(langueFilePath);
            // A missing English file falls back to the Chinese file; if neither exists, the map is
            // left as it was.
            if (is == null) {
                is = ResourceHolder.instance.getClass().getResourceAsStream(CN_STRINGS_PATH);
            }
            if (is != null) {
                // The map is not cleared first, so keys absent from the new file keep their values
                // from an earlier load.
                XmlStringParser.parseStrings(strings, is);
            }
        }

        public static String getString(String resName, Object... args) {
            String result = strings.get(resName);
            // A string that is found is used as a String.format pattern, so a literal % in it must
            // be written as %%.
            if (result != null)
                return String.format(result, args);
            else
                return resName;
        }

        public static int getStringResId(Context context, String strname) {
            int resId = -1;
            try {
                // 使用反射机制加载资源
                Class<?> d = Class.forName(context.getPackageName() + ".R$string");
                Field field = d.getField(strname);
                resId = field.getInt(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resId;
        }
    }

    public final static class LayoutResolver
    {
        public static int getLayoutResId(Context context, String layoutname)
        {
            int resId = -1;
            try
            {
                // 使用反射机制加载资源
                Class<?> d = Class.forName(context.getPackageName() + ".R$layout");
                Field field = d.getField(layoutname);
                resId = field.getInt(null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return resId;
        }
    }

    public static int findIdResource(Context context, String idname)
    {
        int resId = -1;
        try
        {
            // 使用反射机制加载资源
            Class<?> d = Class.forName(context.getPackageName() + ".R$id");
            Field field = d.getField(idname);
            resId = field.getInt(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return resId;
    }

    public static View findViewByName(Activity activity, String name)
    {
        int id = findIdResource(activity, name);
        // The id is -1 when the name is unknown, and that value is passed to findViewById
        // unchanged.
        return activity.findViewById(id);
    }

    /**
     * Stored separately from DensityUtil's density field, with the same -1 meaning not yet read.
     */
    static float density = -1;

    public static int dipToPx(Context context, float dipValue) {
        if (density <= 0) density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest integer: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5.
        return (int) (dipValue * density + 0.5f);
    }

}
