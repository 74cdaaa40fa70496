/*
 * Prints an object's fields and the current stack trace to the console for debugging, and does
 * nothing on the web platform. logFields collects every field of the instance's runtime class,
 * including inherited ones, and hands them to ContainerUtils.matchAny with the printAllFields
 * matcher. Each matcher prints a field's name and its current value on the given object.
 */
package com.app.debug;

import app.core.PlatformUtils;
import app.functional.ContainerUtils;
import app.lookup.Matcher;
import app.reflect.ClassUtils;
import app.reflect.ReflectUtils;

import com.badlogic.gdx.utils.b.c;

import java.util.Date;

public final class ReflectionLogger {
    private static boolean enabled = true;
    private static boolean verbose = true;
    private static Date startDate = new Date();
    private static long lastLogTime;
    private static int counter;
    
    public static final Matcher<Object, c> printAllFields = new Matcher() {
        @Override
        public final boolean matches(Object source, Object arg) {
            // The element is cast to c, and its a member supplies the printed name.
            c field = (c) arg;
            Object value = ClassUtils.getFieldValue(field, source);
            System.out.println(" field " + field.a.getName() + " : " + value);
            // Always false, so this matcher never reports a match.
            return false;
        }
    };
    
    public static final Matcher<Object, c> printFilteredFields = new Matcher() {
        @Override
        public final boolean matches(Object source, Object element) {
            c field = (c) element;
            // Only fields that ReflectUtils.isSimpleType accepts are printed; the others are
            // passed over in silence.
            if(ReflectUtils.isSimpleType(field)) {
                Object value = ClassUtils.getFieldValue(field, source);
                System.out.println(" field " + field.a.getName() + " : " + value);
            }
            return false;
        }
    };
    
    public static void logFields(Object instance) {
        // Returns before any reflection on the web platform.
        if (PlatformUtils.isWeb()) return;
        
        ContainerUtils.matchAny(printAllFields, instance, ReflectUtils.getAllFields(instance.getClass()));
    }
    
    public static void logStackTrace() {
        if (!PlatformUtils.isWeb()) {
            // The exception is built only for its trace and is never thrown, so the caller's call
            // stack is printed to standard error.
            new Exception().printStackTrace();
        }
    }
}
