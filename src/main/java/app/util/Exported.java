package app.util;

import java.lang.annotation.Documented;

/** Marks a member that is part of the public surface called from outside its package. */
@Documented
public @interface Exported {
}
