/*
 * Gathers static helpers for theme and styled-attribute lookups for views, bean-style property
 * naming, reflective class loading and instantiation, radio power conversions between dBm and
 * watts, conversion of telephony CellInfo lists into RecordAntenna records, and scheduling of
 * daily repeating broadcasts. There are no fields, so the methods share no state and depend on
 * each other only through direct calls. Theme lookups go through resolveThemeValue, and getter and
 * setter naming go through decapitalize. newInstanceOf reports failures through makeAccessible,
 * rethrowWrapped, rethrowAsRuntime and getRootCause. convertCellInfos fills one record per cell
 * and hands it to addIfAbsent, which drops a record whose hashCode matches one already in the
 * list.
 */
package app.util;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.ClosedSubscriberGroupInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.receiver.AlarmNotificationReceiver;
import com.nortetia.unigeemf.receiver.AlarmPropositionReceiver;

import org.apache.commons.collections4.CollectionUtils;
import org.codehaus.jackson.map.introspect.AnnotatedMethod;
import org.modelmapper.internal.util.Types;
import org.modelmapper.spi.PropertyInfo;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.KotlinVersion;

import timber.log.Timber;

/**
 * The class is final and holds only static methods and no fields, so a call depends on another
 * only where one method here calls another.
 */
public final class AppUtils {
    /**
     * Returns the enclosing class only for a non-static nested class that is not declared inside a
     * method or constructor. A class whose getEnclosingMethod is non-null gives null, and so does
     * a static nested class. A top-level class also gives null, because getEnclosingClass is null
     * for it. A SecurityException or a null type argument ends in null instead of propagating.
     */
    public static Class<?> getOuterClass(Class<?> type) {
        try {
            // This check runs first, so a class declared inside a method gives null even when it
            // is not static.
            if (type.getEnclosingMethod() != null) {
                return null;
            }
            if (!Modifier.isStatic(type.getModifiers())) {
                return type.getEnclosingClass();
            }
        } catch (SecurityException securityException) {
            return null;
        } catch (NullPointerException nullPointerException) {
            return null;
        }
        return null;
    }

    /**
     * Reads the version of the Kotlin standard library at runtime. It gives null instead of
     * failing when the KotlinVersion class cannot be loaded.
     */
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            return null;
        }
    }

    /**
     * Resolves attr through resolveThemeValue and keeps defaultValue unless the resolved value has
     * the boolean type. An attribute whose type is an integer is therefore ignored, even when its
     * value is 1. Any non-zero data word counts as true.
     */
    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, attr);
        boolean bool = defaultValue;
        if (typedValue != null) {
            if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN)
                if (typedValue.data != 0) {
                    bool = true;
                } else {
                    bool = false;
                }
        }
        return bool;
    }

    /**
     * Parses the text as a double and accepts the closed range from -140 to 10. For example, "-85"
     * gives true and "20" gives false. Null or "abc" makes parseDouble throw, and the catch logs
     * this and gives false, so the boxed result is never null on these paths.
     */
    public static Boolean isRssiInRange(String rssi) {
        try {
            double rssiValue = Double.parseDouble(rssi);
            return rssiValue >= -140.0d && rssiValue <= 10.0d;
        } catch (Exception e) {
            Timber.e(e, "Could not check if rssi in range (potential parsing error). [value= " + rssi + "]");
            return false;
        }
    }

    /**
     * A resource id is first resolved through AppCompatResources.getColorStateList with the context. The TypedArray's own
     * lookup is used when there is no id or that call gives null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null)
                    return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Returns the raw data word of the resolved attribute, such as a color or a packed dimension,
     * with no check of its type. When the theme does not define the attribute, it throws
     * IllegalArgumentException. The message names the component and the attribute's resource name,
     * so a missing theme attribute fails loudly instead of taking a silent default.
     */
    public static int getThemeDataOrThrow(Context context, int attr, String componentName) {
        TypedValue typedValue = resolveThemeValue(context, attr);
        if (typedValue != null)
            return typedValue.data;
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    /**
     * Uses the view's own context theme. The view's canonical class name goes into the error
     * message, and an anonymous view class, which has no canonical name, is formatted as "null".
     */
    public static int getViewThemeData(View view, int attr) {
        return getThemeDataOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Uses the same lookup order as getColorStateList, applied to a TintTypedArray.
     * AppCompatResources is tried first when the index holds a resource id, and the array's own
     * getColorStateList is the fallback.
     */
    public static ColorStateList getTypedColorStateList(Context context, TintTypedArray tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            int resourceId = tintTypedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null)
                    return colorStateList;
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * Tries AppCompatResources.getDrawable first when the index holds a non-zero resource id. It
     * falls back to the TypedArray's getDrawable when the index has no id or the AppCompat call
     * gives null.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null)
                    return drawable;
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Maps an integer code to a PorterDuff mode: 3 gives SRC_OVER, 5 gives SRC_IN, 9 gives
     * SRC_ATOP, 14 gives MULTIPLY, 15 gives SCREEN and 16 gives ADD. Any other value, such as 0 or
     * 10, gives defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultMode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    // Only values other than 3, 5 and 9 reach this switch, because those three
                    // return through the enclosing if statements.
                    switch (value) {
                        default:
                            return defaultMode;
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Finds the longest start delay plus duration among the animators, inserts an animator of
     * exactly that length at index 0, and plays them all together. For example, one animator with
     * a 100 ms delay and 200 ms duration and another with no delay and 250 ms give 300 ms. The
     * caller's list is changed in place and its elements shift by one, so it must accept add(0,
     * ...).
     */
    public static void playTogetherWithTotalDuration(AnimatorSet animatorSet, List<Animator> animators) {
        int count = animators.size();
        long totalDuration = 0L;
        // An empty list leaves totalDuration at 0, and the spacer is then the only animator in the
        // set.
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Animating from 0 to 0 changes nothing on screen. This animator only fills the whole
        // span, so the set's overall length covers the longest child.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        animatorSet.playTogether(animators);
    }

    /**
     * Text that is null, empty or shorter than five characters gives two empty strings. Longer
     * text is split after its third character, so "abcde" gives "abc" and "de", and "abcdefg"
     * gives "abc" and "defg".
     */
    public static String[] splitPrefixAndRest(String prefix) {
        return (!TextUtils.isEmpty(prefix) && prefix.length() >= 5) ? new String[] { prefix.substring(0, 3), prefix.substring(3) } : new String[] { "", "" };
    }


    /**
     * Passing true asks the theme to follow references to their final value. A fresh TypedValue is
     * returned when the theme defines attr, and null otherwise. Every theme helper here relies on
     * this null to detect a missing attribute.
     */
    public static TypedValue resolveThemeValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    /**
     * Returns defaultValue only when the attribute does not resolve. No type check is made, so any
     * resolved attribute returns its data word as it is.
     */
    public static int getThemeDataOr(Context context, int attr, int defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, attr);
        int result = defaultValue;
        if (typedValue != null)
            result = typedValue.data;
        return result;
    }

    /**
     * Decides only by the class name's prefix, matching the cglib and Hibernate proxy packages.
     * Nothing about the class's structure is inspected.
     */
    public static boolean isProxyClass(Class<?> type) {
        String name = type.getName();
        return (name.startsWith("net.sf.cglib.proxy.") || name.startsWith("org.hibernate.proxy."));
    }

    /**
     * Requires the "is" prefix and a Boolean or boolean type from method.getRawType(). For example,
     * "isActive" gives "active", while a bare "is" gives null through decapitalize.
     */
    public static String booleanPropertyName(AnnotatedMethod method, String name) {
        if (name.startsWith("is")) {
            Class type = method.getRawType();
            // The text after "is" goes through decapitalize, so "isURL" on a boolean method gives
            // "url" and "isReady" gives "ready".
            return (type != Boolean.class && type != boolean.class) ? null : decapitalize(name.substring(2));
        }
        return null;
    }

    public static void collectInterfacesAndSupers(Class<?> type, Class<?> endBefore, Collection<Class<?>> result, boolean addSelf) {
        if (type == endBefore || type == null || type == Object.class)
            return;
        if (addSelf) {
            // An already collected type returns here before any recursion. A superinterface
            // reached twice is therefore walked only once, and the same check prevents repeated
            // work on shared parts of the hierarchy.
            if (result.contains(type))
                return;
            result.add(type);
        }
        for (Class<?> clazz : type.getInterfaces())
            collectInterfacesAndSupers(clazz, endBefore, result, true);
        collectInterfacesAndSupers(type.getSuperclass(), endBefore, result, true);
    }

    /**
     * Lowercases the run of leading characters whose lowercase form differs and stops at the first
     * character that is already lowercase. For example, "FooBar" gives "fooBar", "URLPath" gives
     * "urlpath" and "ID" gives "id". An empty name gives null, and a name starting with a digit or
     * an underscore comes back unchanged.
     */
    public static String decapitalize(String name) {
        if (name.length() == 0)
            return null;
        StringBuilder stringBuilder = null;
        for (int index = 0; index < name.length(); index++) {
            char c = name.charAt(index);
            char lower = Character.toLowerCase(c);
            // The first character that equals its lowercase form ends the scan, so only the
            // leading uppercase run is changed.
            if (c == lower)
                return (stringBuilder != null) ? stringBuilder.toString() : name;
            // The builder is created lazily on the first change, so a name that needs no change is
            // returned as the same instance without a copy.
            if (stringBuilder == null)
                stringBuilder = new StringBuilder(name);
            stringBuilder.setCharAt(index, lower);
        }
        // This line is reached only when every character had an uppercase form, as with "ID", or
        // when none was examined.
        return (stringBuilder != null) ? stringBuilder.toString() : name;
    }

    /**
     * Strips "get" and decapitalizes the rest, so "getFirstName" gives "firstName". A bare "get"
     * gives null through decapitalize. Two names are rejected. "getCallbacks" is rejected when it
     * returns an array whose component type lies in a cglib package. "getMetaClass" is rejected
     * when its non-array return type lies in the groovy.lang package.
     */
    public static String getterPropertyName(AnnotatedMethod method, String name) {
        if (name.startsWith("get")) {
            boolean skip;
            if ("getCallbacks".equals(name)) {
                skip = false;
                Class type = method.getRawType();
                if (type != null && type.isArray()) {
                    // A primitive component type has no package, so a method returning a primitive
                    // array is never rejected by this check.
                    Package typePackage = type.getComponentType().getPackage();
                    if (typePackage != null) {
                        String packageName = typePackage.getName();
                        if (packageName.startsWith("net.sf.cglib") || packageName.startsWith("org.hibernate.repackage.cglib"))
                            skip = true;
                    }
                }
                if (skip)
                    return null;
            } else if ("getMetaClass".equals(name)) {
                skip = false;
                Class type = method.getRawType();
                if (type != null &&
                        !type.isArray()) {
                    Package typePackage = type.getPackage();
                    if (typePackage != null && typePackage.getName().startsWith("groovy.lang"))
                        skip = true;
                }
                if (skip)
                    return null;
            }
            return decapitalize(name.substring(3));
        }
        return null;
    }

    /**
     * A "setMetaClass" whose type from method.getParameterClass(0) lies in a groovy.lang package is rejected. A
     * bare "set" gives null.
     */
    public static String setterPropertyName(AnnotatedMethod method) {
        String name = method.getName();
        if (name.startsWith("set")) {
            // decapitalize changes the leading uppercase run, so "setFirstName" gives "firstName"
            // and "setURL" gives "url".
            name = decapitalize(name.substring(3));
            if (name == null)
                return null;
            if ("metaClass".equals(name)) {
                boolean skip;
                Package typePackage = method.getParameterClass(0).getPackage();
                if (typePackage != null && typePackage.getName().startsWith("groovy.lang")) {
                    skip = true;
                } else {
                    skip = false;
                }
                if (skip)
                    return null;
            }
            return name;
        }
        return null;
    }

    /**
     * Lowercases only the first character, unless the first two characters are both uppercase, in
     * which case the name is kept as it is. For example, "FooBar" gives "fooBar", "URL" stays
     * "URL" and "A" gives "a". Null and empty names come back unchanged, which differs from
     * decapitalize, where an empty name gives null.
     */
    public static String decapitalizeUnlessAcronym(String name) {
        if (name != null && name.length() != 0) {
            if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0)))
                return name;
            char[] chars = name.toCharArray();
            chars[0] = Character.toLowerCase(chars[0]);
            name = String.valueOf(chars);
        }
        return name;
    }

    /**
     * Computes the straight-line distance with Math.hypot, which avoids overflow in the
     * intermediate squares. For example, (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float)Math.hypot((x2 - x1), (y2 - y1));
    }
    /**
     * A fraction of 0 gives start and a fraction of 1 gives end. For example, 0.25 between 0 and 8
     * gives 2. The fraction is not clamped, so values outside 0 to 1 extrapolate past the ends.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0F - fraction) * start;
    }

    /**
     * The tint color is chosen for the drawable's current state set, with 0 used when no state in
     * the list matches. The method returns null when either the tint or the mode is missing, so
     * the caller can clear any existing filter.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        return (tint == null || tintMode == null) ? null : new PorterDuffColorFilter(tint.getColorForState(drawable.getState(), 0), tintMode);
    }

    /**
     * Applies watts = 10^((dBm - 30) / 10). For example, "30" gives 1 W, "0" gives 0.001 W and
     * "-30" gives 0.000001 W. Null or unparseable text is logged and gives 0.0.
     */
    public static Double dbmToWatt(String pDbm) {
        try {
            return Math.pow(10.0, (Double.parseDouble(pDbm) - 30.0) / 10.0);
        } catch (Exception e) {
            Timber.e(e, "Could not convert value to watt. [value= " + pDbm + "]");
            return 0.0;
        }
    }

    /**
     * Applies the inverse formula, dBm = 10 * log10(watts) + 30. For example, 1 W gives 30 and
     * 0.001 W gives 0, so values round-trip through dbmToWatt.
     */
    public static Double wattToDbm(double pValue) {
        try {
            return 10 * Math.log10(pValue) + 30;
        } catch (Exception e) {
            Timber.e(e, "Could not convert value to dBm. [value= " + pValue + "]");
            return -140.0;
        }
    }

    /**
     * Scales the overlay color's own alpha by overlayAlpha, rounds it, and composites the result
     * over the background. For example, an opaque overlay with 0.5 gets alpha Math.round(127.5),
     * which is 128, and the output is about an even mix of the two colors.
     */
    public static int blendColor(int backgroundColor, int overlayColor, float overlayAlpha) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
    }

    /**
     * Adds each value arithmetically to the parsed starting number and returns the text form of
     * the double. For example, "-80" with 3.0 and 2.0 gives "-75.0". A null starting value is
     * treated as "0". Unparseable text, a null array or a null element makes a step throw, and the
     * catch logs this and returns the starting text.
     */
    public static String sumDbmValues(String dbm, Double... value) {
        try {
            dbm = dbm == null ? "0" : dbm;
            double totalDbm = Double.parseDouble(dbm);
            for (Double v : value) {
                totalDbm += v;
            }
            return String.valueOf(totalDbm);
        } catch (Exception e) {
            Timber.e(e, "Could not add values to target. [target=" + dbm + "] [values=" + Arrays.toString(value) + "]");
            return dbm;
        }
    }

    /**
     * Names without a dot are first compared with the nine primitive keywords, including void, and
     * those give the primitive Class objects. Otherwise the thread's context class loader is tried
     * with initialization, then Class.forName with the default loader. When both fail, the root
     * cause from the first attempt is preferred. It is rethrown directly when unchecked, and
     * otherwise wrapped in ClassNotFoundException. Errors such as NoClassDefFoundError are not
     * caught by these blocks and propagate.
     */
    public static Class<?> loadClassByName(String className) throws ClassNotFoundException {
        if(className.indexOf('.')<0){
            if ("int".equals(className))
                return int.class;
            if ("long".equals(className))
                return long.class;
            if ("float".equals(className))
                return float.class;
            if ("double".equals(className))
                return double.class;
            if ("boolean".equals(className))
                return boolean.class;
            if ("byte".equals(className))
                return byte.class;
            if ("char".equals(className))
                return char.class;
            if ("short".equals(className))
                return short.class;
            if ("void".equals(className))
                return void.class;
        }
        // Holds the first failure's root cause, so an error from the context loader is reported
        // even when the second attempt fails for a different reason.
        Throwable throwable = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader != null)
            try {
                return Class.forName(className, true, classLoader);
            } catch (Exception exception) {
                throwable = getRootCause(exception);
            }
        try {
            return Class.forName(className);
        } catch (Exception exception) {
            if (throwable == null)
                throwable = getRootCause(exception);
            if (throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            throw new ClassNotFoundException(throwable.getMessage(), throwable);
        }
    }

    /**
     * Follows getCause to the deepest throwable. A throwable without a cause is returned as it is.
     */
    public static Throwable getRootCause(Throwable throwable) {
        while (throwable.getCause() != null)
            throwable = throwable.getCause();
        return throwable;
    }

    /**
     * Appends each property name followed by a dot, including after the last one. For example,
     * properties a and b give "a.b.", and an empty list gives "".
     */
    public static String joinDotted(List<? extends PropertyInfo> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PropertyInfo item : list) {
            stringBuilder.append(item.getName());
            stringBuilder.append('.');
        }
        return stringBuilder.toString();
    }

    /**
     * Joins Types.toString of each property's member with "/" between entries and no trailing
     * separator. An empty list gives "".
     */
    public static String toSlashPath(List<? extends PropertyInfo> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            PropertyInfo item = list.get(index);
            if (index > 0)
                stringBuilder.append("/");
            stringBuilder.append(Types.toString(item.getMember()));
        }
        return stringBuilder.toString();
    }

    /**
     * The first item is appended through its own string form, and each later item through getName()
     * after a dot.
     */
    public static String toDottedPath(List<? extends PropertyInfo> list) {
        StringBuilder stringBuilder = new StringBuilder();
        String separator = "";
        for (PropertyInfo item : list) {
            Object part = item;
            stringBuilder.append(separator);
            // The separator is empty only on the first pass, which is why the first item keeps its
            // own string form and later ones switch to getName.
            if (!separator.equals(""))
                part = item.getName();
            stringBuilder.append(part);
            separator = ".";
        }
        return stringBuilder.toString();
    }

    /**
     * Always throws an IllegalArgumentException without a message, whatever value is passed,
     * including null. The generic return type lets a call stand where an expression of type T is
     * expected, though the method never returns.
     */
    public static <T> T fail(T value) {
        throw new IllegalArgumentException();
    }

    /**
     * Checks annotation, array, enum and primitive in that order and returns the first match. An
     * ordinary class or interface gives null.
     */
    public static String getClassKind(Class<?> type) {
        if (type.isAnnotation())
            return "annotation";
        if (type.isArray())
            return "array";
        if (type.isEnum())
            return "enum";
        if (type.isPrimitive())
            return "primitive";
        return null;
    }

    /**
     * The cast requires the member to be a Field, Method or Constructor. A SecurityException from
     * setAccessible is tolerated when the object is already accessible. Otherwise it becomes an
     * IllegalArgumentException that names the member, its declaring class and the reason.
     */
    public static void makeAccessible(Member member) {
        AccessibleObject accessibleObject = (AccessibleObject)member;
        try {
            accessibleObject.setAccessible(true);
        } catch (SecurityException e) {
            if (!accessibleObject.isAccessible()) {
                Class declaringClass = member.getDeclaringClass();
                throw new IllegalArgumentException("Can not access " + member + " (from class " + declaringClass.getName() + "; failed to set access: " + e.getMessage());
            }
        }
    }

    /**
     * Finds the declared no-argument constructor, makes it accessible when canFixAccess is true,
     * and invokes it. With canFixAccess false, a non-public constructor is refused. A missing
     * constructor and any failure while looking it up or invoking it all end in an exception,
     * never in a null result.
     */
    public static <T> T newInstanceOf(Class<T> clazz, boolean canFixAccess) {
        Constructor<T> noArgsCons = null;
        try {
            noArgsCons = clazz.getDeclaredConstructor();
            if (canFixAccess) {
                makeAccessible(noArgsCons);
            } else if (!Modifier.isPublic(noArgsCons.getModifiers())) {
                // This exception is caught by the generic catch below. rethrowWrapped passes it on
                // unchanged because it has no cause and is already a RuntimeException, and the
                // same happens to makeAccessible's exception.
                throw new IllegalArgumentException("Default constructor for " + clazz.getName() + " is not accessible (non-public?): not allowed to try modify access via Reflection: can not instantiate type");
            }

        }
        catch (NoSuchMethodException e) {
            // A missing constructor is not an error at this point. The null left here is turned
            // into the "no default constructor" exception just below.
            noArgsCons = null;
        }
        catch (Exception e2) {
            rethrowWrapped(e2, "Failed to find default constructor of class " + clazz.getName() + ", problem: " + e2.getMessage());
            // rethrowWrapped always throws, so this statement never runs. It lets Java's
            // reachability rules treat the catch block as ending abruptly, so noArgsCons stays
            // definitely assigned after the try.
            throw null;
        }
        if (noArgsCons == null) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " has no default (no arg) constructor");
        }
        try {
            // Exceptions thrown by the constructor arrive wrapped, and rethrowWrapped unwraps them
            // to the root cause. A RuntimeException from the constructor body therefore surfaces
            // as itself, and a checked exception becomes an IllegalArgumentException.
            return noArgsCons.newInstance();
        }
        catch (Exception e3) {
            rethrowWrapped(e3, "Failed to instantiate class " + clazz.getName() + ", problem: " + e3.getMessage());
            throw null;
        }
    }

    /**
     * Returns the value for chaining. For null, it throws an IllegalArgumentException whose
     * message is the given name followed by " cannot be null".
     */
    public static <T> T requireNonNullArg(T value, String name) {
        if (value == null)
            throw new IllegalArgumentException(name + " cannot be null");
        return value;
    }

    /**
     * Returns the value for chaining. For null, it throws a NullPointerException carrying exactly
     * the given message.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null)
            throw new NullPointerException(message);
        return value;
    }

    /**
     * Behaves like checkNotNull: null gives a NullPointerException with the message, and any other
     * value is returned unchanged.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null)
            throw new NullPointerException(message);
        return value;
    }

    /**
     * Never returns normally. RuntimeExceptions and Errors are rethrown as they are, and any
     * checked throwable is wrapped in an IllegalArgumentException with the message and the
     * original as its cause.
     */
    public static void rethrowAsRuntime(Throwable throwable, String message) {
        if (throwable instanceof RuntimeException)
            throw (RuntimeException)throwable;
        if (throwable instanceof Error)
            throw (Error)throwable;
        throw new IllegalArgumentException(message, throwable);
    }

    /**
     * Unwraps to the root cause before rethrowing, so wrapper exceptions around a failure are
     * dropped and only the innermost throwable is reported or wrapped.
     */
    public static void rethrowWrapped(Throwable throwable, String message) {
        rethrowAsRuntime(getRootCause(throwable), message);
        // Never reached, because rethrowAsRuntime always throws. It marks this method as ending
        // abruptly for readers and for Java's reachability rules.
        throw null;
    }

    /**
     * Acts only when the background is a MaterialShapeDrawable, whose elevation is set.
     */
    public static void setElevation(View view, float elevation) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable)drawable;
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Builds one new RecordAntenna for each CellInfo and tags it with a string naming the cell
     * subtype. Identity and signal-strength values are copied as strings, and the record is handed
     * to addIfAbsent at the end of its branch. A null or empty source does nothing. A cell whose
     * subtype matches no branch, or whose branch needs a newer API level, produces no record. An
     * Exception or Error thrown while converting one cell is logged, its record is not added, and
     * the loop continues with the next cell.
     */
    public static void convertCellInfos(List<CellInfo> source, List<RecordAntenna> antennas) {
        // The API level is read once and compared before getters from later releases are called.
        // Each getter also sits in its own NoSuchMethodError catch, so one missing method leaves
        // only that field unset and the rest of the record is still filled.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (CollectionUtils.isEmpty(source)) {
            return;
        }
        for (CellInfo cellInfo : source) {
            // A fresh record for each cell keeps values from one cell from carrying over into the
            // next.
            RecordAntenna antenna = new RecordAntenna();
            try {
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cl = (CellInfoGsm) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoGsm");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cl.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    // Signal fields are copied only when the cell reports a signal-strength
                    // object. Bit error rate needs Q, RSSI needs R and timing advance needs O,
                    // while the other fields are read on every level.
                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.Q) {
                            try {
                                antenna.setBitErrorRate(String.valueOf(cl.getCellSignalStrength().getBitErrorRate()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.R) {
                            try {
                                antenna.setRssi(String.valueOf(cl.getCellSignalStrength().getRssi()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.O) {
                            try {
                                antenna.setTimingAdvance(String.valueOf(cl.getCellSignalStrength().getTimingAdvance()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                    }

                    if (cl != null && cl.getCellIdentity() != null) {
                        CellIdentityGsm cig = cl.getCellIdentity();
                        if (currentAPIVersion >= Build.VERSION_CODES.N) {
                            try {
                                antenna.setArfcn(String.valueOf(cig.getArfcn()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.N) {
                            try {
                                antenna.setBsic(String.valueOf(cig.getBsic()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setCid(String.valueOf(cig.getCid()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLac(String.valueOf(cig.getLac()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMcc(cig.getMccString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMnc(cig.getMncString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        // This is the fallback when the string getter was skipped below P or gave
                        // null. The numeric MCC is turned into text as the platform reports it.
                        // The MNC block below follows the same pattern.
                        if (antenna.getMcc() == null) {
                            try {
                                antenna.setMcc(String.valueOf(cig.getMcc()));
                            } catch (NoSuchMethodError ignored) {}
                        }

                        if (antenna.getMnc() == null) {
                            try {
                                antenna.setMnc(String.valueOf(cig.getMnc()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMobileNetworkOperator(cig.getMobileNetworkOperator());
                            } catch (NoSuchMethodError ignored) {}
                        }

                    }
                    // The record is added only after all of its fields are set, so the hashCode
                    // compared in addIfAbsent reflects the complete record.
                    addIfAbsent(antenna,antennas);

                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cl = (CellInfoLte) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoLte");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cellInfo.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    if (cl != null && cl.getCellIdentity() != null) {
                        try {
                            // The band list starts empty, so below R, or when the cell reports no
                            // bands, setBands is skipped by the length check and the field stays
                            // unset.
                            int[] bands = new int[]{};
                            if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                bands = cl.getCellIdentity().getBands();
                            }
                            if (bands != null && bands.length > 0) {
                                antenna.setBands(Arrays.toString(bands));
                            }
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setBandwidth(String.valueOf(cl.getCellIdentity().getBandwidth()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setCi(String.valueOf(cl.getCellIdentity().getCi()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            // The closed subscriber group info is read only from R onward. When
                            // the cell reports none, the identity, indicator and home NodeB name
                            // fields are all left unset.
                            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = null;
                            if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                closedSubscriberGroupInfo = cl.getCellIdentity().getClosedSubscriberGroupInfo();
                            }
                            if (closedSubscriberGroupInfo != null) {
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    antenna.setCsgIdentity(String.valueOf(closedSubscriberGroupInfo.getCsgIdentity()));
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    antenna.setCsgIndicator(String.valueOf(closedSubscriberGroupInfo.getCsgIndicator()));
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    antenna.setHomeNodebName(closedSubscriberGroupInfo.getHomeNodebName());
                                }
                            }

                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.N) {
                            try {
                                antenna.setEarfcn(String.valueOf(cl.getCellIdentity().getEarfcn()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        // MCC and MNC use the same order as the GSM branch: the string getter from
                        // P, then the numeric getter when the record's value is still null.
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMcc(cl.getCellIdentity().getMccString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (antenna.getMcc() == null) {
                            try {
                                antenna.setMcc(String.valueOf(cl.getCellIdentity().getMcc()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMnc(cl.getCellIdentity().getMncString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (antenna.getMnc() == null) {
                            try {
                                antenna.setMnc(String.valueOf(cl.getCellIdentity().getMnc()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMobileNetworkOperator(cl.getCellIdentity().getMobileNetworkOperator());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setPci(String.valueOf(cl.getCellIdentity().getPci()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setTac(String.valueOf(cl.getCellIdentity().getTac()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.O) {
                            try {
                                antenna.setCqi(String.valueOf(cl.getCellSignalStrength().getCqi()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.O) {
                            try {
                                antenna.setRsrp(String.valueOf(cl.getCellSignalStrength().getRsrp()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.Q) {
                            try {
                                antenna.setRssi(String.valueOf(cl.getCellSignalStrength().getRssi()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.O) {
                            try {
                                antenna.setRsrq(String.valueOf(cl.getCellSignalStrength().getRsrq()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.O) {
                            try {
                                antenna.setRssnr(String.valueOf(cl.getCellSignalStrength().getRssnr()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setTimingAdvance(String.valueOf(cl.getCellSignalStrength().getTimingAdvance()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    addIfAbsent(antenna,antennas);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cl = (CellInfoWcdma) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoWcdma");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cl.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    if (cl != null && cl.getCellIdentity() != null) {
                        try {
                            antenna.setCid(String.valueOf(cl.getCellIdentity().getCid()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = null;
                            if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                closedSubscriberGroupInfo = cl.getCellIdentity().getClosedSubscriberGroupInfo();
                            }
                            if (closedSubscriberGroupInfo != null) {
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    try {
                                        antenna.setCsgIdentity(String.valueOf(closedSubscriberGroupInfo.getCsgIdentity()));
                                    } catch (NoSuchMethodError ignored) {}
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    try {
                                        antenna.setCsgIndicator(String.valueOf(closedSubscriberGroupInfo.getCsgIndicator()));
                                    } catch (NoSuchMethodError ignored) {}
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    antenna.setHomeNodebName(closedSubscriberGroupInfo.getHomeNodebName());
                                }
                            }

                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLac(String.valueOf(cl.getCellIdentity().getLac()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMcc(cl.getCellIdentity().getMccString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (antenna.getMcc() == null) {
                            try {
                                antenna.setMcc(String.valueOf(cl.getCellIdentity().getMcc()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMnc(cl.getCellIdentity().getMncString());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (antenna.getMnc() == null) {
                            try {
                                antenna.setMnc(String.valueOf(cl.getCellIdentity().getMnc()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        if (currentAPIVersion >= Build.VERSION_CODES.P) {
                            try {
                                antenna.setMobileNetworkOperator(cl.getCellIdentity().getMobileNetworkOperator());
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setPsc(String.valueOf(cl.getCellIdentity().getPsc()));
                        } catch (NoSuchMethodError ignored) {}
                        if (currentAPIVersion >= Build.VERSION_CODES.N) {
                            try {
                                antenna.setUarfcn(String.valueOf(cl.getCellIdentity().getUarfcn()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                    }
                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}

                        // Ec/No is read only from R. The other WCDMA signal fields are copied on
                        // every supported level.
                        if (currentAPIVersion >= Build.VERSION_CODES.R) {
                            try {
                                antenna.setEcNo(String.valueOf(cl.getCellSignalStrength().getEcNo()));
                            } catch (NoSuchMethodError ignored) {}
                        }
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    addIfAbsent(antenna,antennas);

                } else if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cl = (CellInfoCdma) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoCdma");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cl.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    // CDMA identity carries base station, network and system ids plus a latitude
                    // and longitude. All five are copied as text without any API check.
                    if (cl != null && cl.getCellIdentity() != null) {
                        try {
                            antenna.setBasestationId(String.valueOf(cl.getCellIdentity().getBasestationId()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setNetworkId(String.valueOf(cl.getCellIdentity().getNetworkId()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLatitude(String.valueOf(cl.getCellIdentity().getLatitude()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLongitude(String.valueOf(cl.getCellIdentity().getLongitude()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setSystemId(String.valueOf(cl.getCellIdentity().getSystemId()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setCdmaDbm(String.valueOf(cl.getCellSignalStrength().getCdmaDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setCdmaEcio(String.valueOf(cl.getCellSignalStrength().getCdmaEcio()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setCdmaLevel(String.valueOf(cl.getCellSignalStrength().getCdmaLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setEvdoDbm(String.valueOf(cl.getCellSignalStrength().getEvdoDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setEvdoEcio(String.valueOf(cl.getCellSignalStrength().getEvdoEcio()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setEvdoLevel(String.valueOf(cl.getCellSignalStrength().getEvdoLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setEvdoSnr(String.valueOf(cl.getCellSignalStrength().getEvdoSnr()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    addIfAbsent(antenna,antennas);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoTdscdma) {
                    CellInfoTdscdma cl = (CellInfoTdscdma) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoTdscdma");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cl.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    if (cl != null && cl.getCellIdentity() != null) {
                        try {
                            antenna.setCid(String.valueOf(cl.getCellIdentity().getCid()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = null;
                            if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                closedSubscriberGroupInfo = cl.getCellIdentity().getClosedSubscriberGroupInfo();
                            }
                            if (closedSubscriberGroupInfo != null) {
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    try {
                                        antenna.setCsgIdentity(String.valueOf(closedSubscriberGroupInfo.getCsgIdentity()));
                                    } catch (NoSuchMethodError ignored) {}
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    try {
                                        antenna.setCsgIndicator(String.valueOf(closedSubscriberGroupInfo.getCsgIndicator()));
                                    } catch (NoSuchMethodError ignored) {}
                                }
                                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                                    antenna.setHomeNodebName(closedSubscriberGroupInfo.getHomeNodebName());
                                }
                            }

                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setCpid(String.valueOf(cl.getCellIdentity().getCpid()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLac(String.valueOf(cl.getCellIdentity().getLac()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setMcc(cl.getCellIdentity().getMccString());
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setMnc(cl.getCellIdentity().getMncString());
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setMobileNetworkOperator(cl.getCellIdentity().getMobileNetworkOperator());
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setUarfcn(String.valueOf(cl.getCellIdentity().getUarfcn()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setRscp(String.valueOf(cl.getCellSignalStrength().getRscp()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    addIfAbsent(antenna,antennas);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
                    CellInfoNr cl = (CellInfoNr) cellInfo;
                    antenna.setCellConnectionStatus("cellInfoNr");
                    if (cl != null) {
                        try {
                            antenna.setRegistered(String.valueOf(cl.isRegistered()));
                        } catch (NoSuchMethodError ignored) {}
                    }

                    if (cl != null && cl.getCellSignalStrength() != null) {
                        try {
                            antenna.setDbm(String.valueOf(cl.getCellSignalStrength().getDbm()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setAsuLevel(String.valueOf(cl.getCellSignalStrength().getAsuLevel()));
                        } catch (NoSuchMethodError ignored) {}
                        try {
                            antenna.setLevel(String.valueOf(cl.getCellSignalStrength().getLevel()));
                        } catch (NoSuchMethodError ignored) {}
                    }
                    addIfAbsent(antenna,antennas);
                }
            } catch (Exception ex) {
                Timber.e(ex, "Could not convert cell info.");
            } catch (Error error) {
                Timber.e(error, "Could not convert cell info.");
            }
        }
    }

    /**
     * Parses the text and picks an icon by threshold. A value below -75 gives ic_exp_green, -75 up
     * to -40 inclusive gives ic_exp_yellow, and anything above -40 gives ic_exp_red. For example,
     * -80 gives green, -75 and -40 give yellow, and -30 gives red. Unparseable or null text is
     * logged and gives ic_exp_green.
     */
    public static int getSignalIcon(String rssiValue) {
        double rssi;
        try {
            rssi = Double.parseDouble(rssiValue);
        } catch (Exception e) {
            Timber.e(e, "Could not calculate range of dbm value (potential parsing error). [value= " + rssiValue + "]");
            return R.drawable.ic_exp_green;
        }

        if (rssi < -75) {
            return R.drawable.ic_exp_green;
        } else if (rssi <= -40) {
            return R.drawable.ic_exp_yellow;
        }
        return R.drawable.ic_exp_red;
    }

    public static void updateParentOffset(View view, MaterialShapeDrawable shapeDrawable) {
         // The offset is the sum of ViewCompat.getElevation over every View ancestor. It is updated only when
         // the drawable has elevation overlay enabled.
         if (shapeDrawable.isElevationOverlayEnabled()) {
            float parentElevation = 0.0F;
            // The walk stops at the first ancestor that is not a View, such as the window's root
            // parent. A detached view has no parent, so the sum stays 0.
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                View parentView = (View) viewParent;
                parentElevation += ViewCompat.getElevation(parentView);
            }
            shapeDrawable.setParentAbsoluteElevation(parentElevation);
        }
    }

    /**
     * Shows a short toast. Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares records only by hashCode. The antenna is appended unless some record already in the
     * list has the same hashCode, and equals is never consulted. All existing hashCodes are
     * collected on each call, so the cost grows linearly with the list.
     */
    public static void addIfAbsent(RecordAntenna antenna, List<RecordAntenna> antennas) {
        if (antennas == null) {
            antennas = new ArrayList<>();
        }
        List<Integer> idList = new ArrayList<>();
        for (RecordAntenna ant : antennas) {
            idList.add(ant.hashCode());
        }
        if (!idList.contains(antenna.hashCode())) {
            antennas.add(antenna);
        }
    }

    /**
     * Schedules a repeating broadcast to AlarmNotificationReceiver once a day at the given hour,
     * on the hour. The title is carried as a string extra, and "DAILY" is set as the intent's data
     * type.
     */
    public static void scheduleDailyAlarm(Context context, String title, int hour) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        // now holds the time at entry, so a target hour that has already passed today moves to
        // tomorrow. For example, at 10:30 with hour 9 the first alarm is tomorrow at 9:00. Seconds
        // and milliseconds keep their current values because only the hour and minute are set.
        if (calendar.before(now)) calendar.add(Calendar.DATE, 1);
        Intent intent = new Intent(context, AlarmNotificationReceiver.class);
        intent.putExtra("com.nortetia.unigeemf.EXTRA_MESSAGE", title);
        intent.setType("DAILY");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the matching PendingIntent and refreshes
        // its extras, so calling this again replaces the title instead of creating a second
        // pending broadcast.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at wall-clock time. Inexact repeating lets the system shift
        // each delivery to batch it with other alarms, so the hour is approximate. Scheduling with
        // the same PendingIntent replaces an earlier alarm for it.
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Schedules a daily repeating broadcast to AlarmPropositionReceiver at 4:00. It uses the same
     * rollover rule as scheduleDailyAlarm and a separate request code and intent type.
     */
    public static void scheduleFetchPropositionAlarm(Context context) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        calendar.set(Calendar.MINUTE, 0);
        // A call at 5:00 schedules the first run for 4:00 tomorrow, while a call at 3:00 schedules
        // it for 4:00 today.
        if (calendar.before(now)) calendar.add(Calendar.DATE, 1);
        Intent intent = new Intent(context, AlarmPropositionReceiver.class);
        intent.setType("com.nortetia.unigeemf.ACTION_FETCH_PROP");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Type 1 selects CutCornerTreatment. Every other value, including 0, selects RoundedCornerTreatment.
     */
    public static CornerTreatment createStrategy(int type) {
        switch (type) {
            default:
                return new RoundedCornerTreatment();
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            // ROUNDED leaves the switch and reaches the same rounded treatment that default
            // returns.
            case CornerFamily.ROUNDED:
                break;
        }
        return new RoundedCornerTreatment();
    }

    /**
     * Builds an animator that moves the widget's reveal info toward new RevealInfo(centerX,
     * centerY, endRadius). On Lollipop and later, a native circular reveal from the widget's
     * current radius to endRadius is played together with it. The widget must be a View for the
     * cast, and on those releases it must already hold a RevealInfo, or an IllegalStateException
     * is thrown. Below Lollipop, only the property animator is returned.
     */
    public static Animator createRevealAnimator(CircularRevealWidget circularRevealWidget, float centerX, float centerY, float endRadius) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(circularRevealWidget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The current radius is read before anything runs, so the native reveal starts exactly
            // where the widget's own reveal state starts.
            CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
            if (revealInfo != null) {
                float startRadius = revealInfo.radius;
                // The native reveal takes integer centers, so the float coordinates are truncated.
                // For example, 10.7 becomes 10.
                Animator animator = ViewAnimationUtils.createCircularReveal((View)circularRevealWidget, (int)centerX, (int)centerY, startRadius, endRadius);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimator, animator);
                return animatorSet;
            }
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        return objectAnimator;
    }

    /**
     * Compares the view's resolved layout direction, so the result reflects inherited and
     * locale-based direction, not only an explicit attribute.
     */
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
