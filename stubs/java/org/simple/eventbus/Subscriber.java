// Stand-in for AndroidEventBus (org.simple:androideventbus), not served by Maven Central:
// only the members this app uses, written from its callers.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a one-parameter method that receives the events posted with its tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * This tag has no default, unlike the library's.
     */
    String tag();
}
