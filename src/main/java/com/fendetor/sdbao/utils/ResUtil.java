/*
 * Looks up app resources by name at run time. Each ID method calls Resources.getIdentifier with a
 * fixed type (color, anim, layout, string, xml and so on) and the app's own package name. The
 * value methods either take an id directly or first resolve a name through the matching ID method.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

public class ResUtil {
    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers of any ID
     * method must check for 0.
     */
    public static int getColorID(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    /**
     * For an unknown name the id is 0, and Resources.getColor then throws
     * Resources.NotFoundException.
     */
    public static int getColor(Context context, String name) {
        return context.getResources().getColor(getColorID(context, name));
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static int getAnimID(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public static int getAttrID(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public static int getDimenID(Context context, String name) {
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }

    /**
     * Returns the dimension in pixels, scaled by the current display metrics.
     */
    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int getDrawableID(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Like getColor by name, an unknown name gives id 0 and makes getDrawable throw.
     */
    public static Drawable getDrawable(Context context, String name) {
        return context.getResources().getDrawable(getDrawableID(context, name));
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    /**
     * Resolves the name with type "array" and reads it as an int array.
     */
    public static int[] getInteger(Context context, String name) {
        return context.getResources().getIntArray(context.getResources().getIdentifier(name, "array", context.getPackageName()));
    }

    public static int getLayoutID(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());

    }

    public static int getMipmap(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());

    }


    public static int getRawID(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /**
     * Throws Resources.NotFoundException when no string of that name exists.
     */
    public static String getString(Context context, String name) {
        return context.getResources().getString(getStringID(context, name));
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String[] getStringArray(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    public static int getStringID(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getStyleID(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * Uses type "id", which finds view ids declared in layouts, such as @+id/name.
     */
    public static int getWidgetID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }


    /**
     * An unknown name gives id 0, so getXml throws Resources.NotFoundException.
     */
    public static XmlResourceParser getXml(Context context, String name) {
        return context.getResources().getXml(getXmlID(context, name));
    }

    public static int getXmlID(Context context, String name) {
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());

    }

}
