/*
 * Runtime method annotation carrying a tag array, empty by default, and an EventThread value that
 * is MAIN_THREAD unless set.
 */
package app.bus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Produce {

    Tag[] tags() default {};

    EventThread thread() default EventThread.MAIN_THREAD;
}
